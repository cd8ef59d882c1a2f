/*
 * A base entity carrying two strings, host and xid, each null until set and reached through a
 * plain getter and setter.
 */
package com.belrovio.entity;

/**
 * H5 页面域名与 xid
 */
public class DHCC_H5HostEntity extends DHCC_BaseEntity {
    private String host;
    private String xid;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
