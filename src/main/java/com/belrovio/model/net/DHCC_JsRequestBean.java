/*
 * Entity carrying a request described by web page code: method type, URL, headers and params as
 * raw strings, and whether the body is JSON.
 */
package com.belrovio.model.net;

import com.belrovio.entity.DHCC_BaseEntity;

/**
 * 功能描述：WebView加载页面，h5传递的实体
 */
public class DHCC_JsRequestBean extends DHCC_BaseEntity {
    private String type;
    private String url;
    private String headers;
    private String params;
    private boolean isJsonBody;

    public String getHeaders() {
        return headers;
    }

    public String getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isJsonBody() {
        return isJsonBody;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    /**
     * The field is named isJsonBody, so the accessor pair is isJsonBody() and setJsonBody().
     */
    public void setJsonBody(boolean jsonBody) {
        isJsonBody = jsonBody;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
