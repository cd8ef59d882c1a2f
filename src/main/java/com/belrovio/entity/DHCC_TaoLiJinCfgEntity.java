/*
 * Holds one configuration record of eight Strings: two URL-named fields and six tao_cash_gift
 * fields for the banner, name, rule, switch, theme color and title. There is no constructor and no
 * logic beyond the accessors, so every getter returns null until its setter runs.
 */
package com.belrovio.entity;

public class DHCC_TaoLiJinCfgEntity extends DHCC_BaseEntity {
    private String native_url;
    private String tao_cash_gift_banner;
    private String tao_cash_gift_name;
    private String tao_cash_gift_rule;
    /**
     * The switch is text, not a boolean, so whether it counts as on is decided by callers
     * comparing its content.
     */
    private String tao_cash_gift_switch;
    /**
     * Stored as plain text. Nothing here checks its format before callers use it as a color.
     */
    private String tao_cash_gift_theme_color;
    private String tao_cash_gift_title;
    private String upgrade_url;

    public String getNative_url() {
        return this.native_url;
    }

    public String getTao_cash_gift_banner() {
        return this.tao_cash_gift_banner;
    }

    public String getTao_cash_gift_name() {
        return this.tao_cash_gift_name;
    }

    public String getTao_cash_gift_rule() {
        return this.tao_cash_gift_rule;
    }

    public String getTao_cash_gift_switch() {
        return this.tao_cash_gift_switch;
    }

    public String getTao_cash_gift_theme_color() {
        return this.tao_cash_gift_theme_color;
    }

    public String getTao_cash_gift_title() {
        return this.tao_cash_gift_title;
    }

    public String getUpgrade_url() {
        return this.upgrade_url;
    }

    public void setNative_url(String native_url) {
        this.native_url = native_url;
    }

    public void setTao_cash_gift_banner(String tao_cash_gift_banner) {
        this.tao_cash_gift_banner = tao_cash_gift_banner;
    }

    public void setTao_cash_gift_name(String tao_cash_gift_name) {
        this.tao_cash_gift_name = tao_cash_gift_name;
    }

    public void setTao_cash_gift_rule(String tao_cash_gift_rule) {
        this.tao_cash_gift_rule = tao_cash_gift_rule;
    }

    public void setTao_cash_gift_switch(String tao_cash_gift_switch) {
        this.tao_cash_gift_switch = tao_cash_gift_switch;
    }

    public void setTao_cash_gift_theme_color(String tao_cash_gift_theme_color) {
        this.tao_cash_gift_theme_color = tao_cash_gift_theme_color;
    }

    public void setTao_cash_gift_title(String tao_cash_gift_title) {
        this.tao_cash_gift_title = tao_cash_gift_title;
    }

    public void setUpgrade_url(String upgrade_url) {
        this.upgrade_url = upgrade_url;
    }
}
