/*
 * A serializable route description with five fields and plain getters and setters; being
 * Serializable, it can be put into an Intent or a Bundle whole.
 */
package com.belrovio.entity.common;

import java.io.Serializable;

/**
 * 路由跳转信息：page 为路由页面名，wait 为跳转前等待的秒数
 */
public class DHCC_RouteInfoBean implements Serializable {
    private String type;
    private String page;
    private String page_name;
    /**
     * Kept as a raw string; any parsing of its content is left to whoever reads it.
     */
    private String ext_data;
    /**
     * An int, so when it is never set it reads 0.
     */
    private int wait;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getExt_data() {
        return ext_data;
    }

    public void setExt_data(String ext_data) {
        this.ext_data = ext_data;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }
}
