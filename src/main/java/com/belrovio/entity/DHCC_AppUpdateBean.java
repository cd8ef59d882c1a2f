/*
 * Read-only answer to the update check. No field has a setter, so values are filled from outside.
 * The int fields read 0 until filled.
 */
package com.belrovio.entity;

/**
 * 版本更新信息
 */
public class DHCC_AppUpdateBean extends DHCC_BaseEntity {

    private int status;//1：有新版本
    private String source_url;
    private int force;//1：强制升级
    private String content;
    private String update_type;//2：外部打开下载地址

    public int getStatus() {
        return status;
    }

    public String getSource_url() {
        return source_url;
    }

    public int getForce() {
        return force;
    }

    public String getContent() {
        return content;
    }

    public String getUpdate_type() {
        return update_type;
    }
}
