/*
 * Plain holder for three text values (a record link, a need flag and a platform name) with
 * passthrough getters and setters and no base response fields.
 */
package com.belrovio.entity;

public class DHCC_BeianInfoBean {


    /**
     * beian_url : https://beian.miit.gov.cn
     * need_beian : true
     * platform : wechat_app
     */

    private String beian_url;
    /**
     * The flag is text, so true arrives as a string, not a boolean.
     */
    private String need_beian;
    private String platform;

    public String getBeian_url() {
        return beian_url;
    }

    public void setBeian_url(String beian_url) {
        this.beian_url = beian_url;
    }

    public String getNeed_beian() {
        return need_beian;
    }

    public void setNeed_beian(String need_beian) {
        this.need_beian = need_beian;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
