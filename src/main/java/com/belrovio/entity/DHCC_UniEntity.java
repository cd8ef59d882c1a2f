/*
 * Holds three strings, cloudid, sign_key and url, which are set together through the only
 * constructor. Because a constructor with arguments is declared, Java adds no no-argument
 * constructor, so each instance starts from those three values. The setters can replace any of
 * them afterwards.
 */
package com.belrovio.entity;

public class DHCC_UniEntity {
    private String cloudid;
    private String sign_key;
    private String url;

    public DHCC_UniEntity(String cloudid, String sign_key, String url) {
        this.cloudid = cloudid;
        this.sign_key = sign_key;
        this.url = url;
    }

    public String getCloudid() {
        return this.cloudid;
    }

    public String getSign_key() {
        return this.sign_key;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCloudid(String cloudid) {
        this.cloudid = cloudid;
    }

    public void setSign_key(String sign_key) {
        this.sign_key = sign_key;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
