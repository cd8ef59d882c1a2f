/*
 * Plain holder for one navigation request: a URL, an integer type, a page id and name, two
 * free-form page strings and a login flag. Fields are public and also reachable through getters
 * and setters, which read and write the same fields with no checks or copying.
 */
package com.belrovio.moblink;

public class DHCC_MoblinkBean {

    public boolean needLogin;//此次跳转是否需要登录
    public String url;//跳转链接
    /**
     * When unset, type stays 0 and needLogin stays false, Java's defaults for these field types.
     */
    public int type;//跳转类型
    public String pageParams;//页面参数
    public String pageExtra;//页面参数
    public String pageId;
    public String pageName;//页面名称

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public String getPageParams() {
        return pageParams;
    }

    public void setPageParams(String pageParams) {
        this.pageParams = pageParams;
    }

    public String getPageExtra() {
        return pageExtra;
    }

    public void setPageExtra(String pageExtra) {
        this.pageExtra = pageExtra;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
