/*
 * Holds one API call for the debug overlay. The URL, parameters and result text are fixed when it
 * is built. The error text is set afterwards and stays null until then. The expanded flag starts
 * false and is toggled by whoever shows the entry.
 */
package com.belrovio.debugView;

/**
 * <pre>
 *     desc   : 调试悬浮窗接口信息
 * </pre>
 */
public class DHCC_ApiInfoBean {

    private String url;
    private String params;
    private String resultJson;
    private String error;
    private boolean expanded = false;

    public DHCC_ApiInfoBean(String url, String params, String resultJson) {
        this.url = url;
        this.params = params;
        this.resultJson = resultJson;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }

    public String getResultJson() {
        return resultJson;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
