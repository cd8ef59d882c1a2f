/*
 * Holds a flat set of settings as private fields, each reached only through its own getter and
 * setter. There is no logic, validation or conversion between fields. Values come out exactly as
 * they were stored, so a caller reads a setting through its getter after setters or some mapper
 * have filled the object. Flag-like fields are split between int and String types, and numbers
 * such as the rate are kept as text, so each caller must know a field's type before comparing it.
 */
package com.belrovio.entity;

/**
 * 全局配置
 */
public class DHCC_CommonCfgEntity extends DHCC_BaseEntity {
    /**
     * Invitation settings are kept as text. invite_method and invite_require_code are not checked
     * against any allowed set here, so any string a setter receives is stored.
     */
    private String invite_require_code;
    private String share_image;
    private String team_disname;
    private String agent_disname;
    private String commission_jifenbao_name;
    /**
     * The rate is held as a String, not a number. A caller doing arithmetic must parse it and
     * handle null or non-numeric text itself.
     */
    private String commission_jifenbao_rate;
    private String commission_jifenbao_unit;
    /**
     * These two payment flags are int, so an unset value reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int alipay_bool;
    private int wxpay_bool;
    private int area_type;
    /**
     * Unlike alipay_bool and wxpay_bool, the _bool fields from here on are Strings. They are null
     * when unset and must be compared as text with equals rather than as numbers.
     */
    private String proxy_bool;
    private String team_bool;
    private String stocks_bool;
    private String invite_method;
    /**
     * predict is an int and reads 0 if never set.
     */
    private int predict;
    /**
     * The _mode fields are free text, and this class enforces no set of allowed values.
     */
    private String sign_mode;
    private String team_mode;
    private String broadcast_custom_mode;
    private String broadcast_recharge_mode;
    /**
     * Image, label and text fields from here on hold whatever string is set, with null as the
     * default.
     */
    private String find_img;
    private String fans_level_label;
    private String disc_direct_msg;
    private String dz_invitePage_text;
    /**
     * The five _banner fields are independent Strings, so setting one has no effect on the others.
     */
    private String broadcast_banner;
    private String zhineng_search_banner;
    private String agent_upgrade_banner;
    private String team_level_banner;
    private String version_upgrade_banner;
    /**
     * The four global_loading fields are stored independently, with no check that they agree with
     * one another.
     */
    private String global_loading_style;
    private String global_loading_mask_color;
    private String global_loading_mask_filter;
    private String global_loading_theme_color;
    /**
     * score_sys_switch is an int, while the next switch, index_shop_search_switch, is a String, so
     * the two cannot be tested the same way.
     */
    private int score_sys_switch;
    private String index_shop_search_switch;
    private int zhineng_geturl_switch;
    /**
     * adunion_insert_ad_num is a count held as an int. Nothing here bounds it, so negative values
     * are stored as given.
     */
    private int adunion_insert_ad_num;
    /**
     * team_contact_switch is a String but team_fans_profit_on below is an int: another pair of
     * flags with different types.
     */
    private String team_contact_switch;
    private int team_fans_profit_on;
    /**
     * native_meiqia_appkey is returned exactly as set; this class neither checks nor hides it.
     */
    private String native_meiqia_appkey;

    /**
     * Getters are not in field order, so look accessors up by name rather than by position.
     */
    public String getNative_meiqia_appkey() {
        return native_meiqia_appkey;
    }

    public int getTeam_fans_profit_on() {
        return team_fans_profit_on;
    }

    public String getTeam_contact_switch() {
        return team_contact_switch;
    }

    public String getDisc_direct_msg() {
        return disc_direct_msg;
    }

    public String getFans_level_label() {
        return fans_level_label;
    }

    /**
     * Returns the primitive int, which is 0 when the field was never set.
     */
    public int getAlipay_bool() {
        return alipay_bool;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getInvite_require_code() {
        return invite_require_code;
    }

    public int getPredict() {
        return predict;
    }

    public String getTeam_disname() {
        return team_disname;
    }

    public String getAgent_disname() {
        return agent_disname;
    }

    public String getCommission_jifenbao_name() {
        return commission_jifenbao_name;
    }

    /**
     * Returns the raw rate text with no parsing or rounding.
     */
    public String getCommission_jifenbao_rate() {
        return commission_jifenbao_rate;
    }

    public String getCommission_jifenbao_unit() {
        return commission_jifenbao_unit;
    }

    public int getWxpay_bool() {
        return wxpay_bool;
    }

    public String getStocks_bool() {
        return stocks_bool;
    }

    public int getArea_type() {
        return area_type;
    }

    public String getProxy_bool() {
        return proxy_bool;
    }

    public String getTeam_bool() {
        return team_bool;
    }

    public String getInvite_method() {
        return invite_method;
    }

    public String getSign_mode() {
        return sign_mode;
    }

    public String getTeam_mode() {
        return team_mode;
    }

    public String getBroadcast_custom_mode() {
        return broadcast_custom_mode;
    }

    public String getBroadcast_recharge_mode() {
        return broadcast_recharge_mode;
    }

    public String getFind_img() {
        return find_img;
    }

    public String getDz_invitePage_text() {
        return dz_invitePage_text;
    }

    public String getBroadcast_banner() {
        return broadcast_banner;
    }

    public String getZhineng_search_banner() {
        return zhineng_search_banner;
    }

    public String getAgent_upgrade_banner() {
        return agent_upgrade_banner;
    }

    public String getTeam_level_banner() {
        return team_level_banner;
    }

    public String getVersion_upgrade_banner() {
        return version_upgrade_banner;
    }

    public String getGlobal_loading_style() {
        return global_loading_style;
    }

    public String getGlobal_loading_mask_color() {
        return global_loading_mask_color;
    }

    public String getGlobal_loading_mask_filter() {
        return global_loading_mask_filter;
    }

    public String getGlobal_loading_theme_color() {
        return global_loading_theme_color;
    }

    /**
     * Returns 0 when never set, unlike getIndex_shop_search_switch below, which returns null.
     */
    public int getScore_sys_switch() {
        return score_sys_switch;
    }
    public String getIndex_shop_search_switch() {
        return index_shop_search_switch;
    }

    public int getZhineng_geturl_switch() {
        return zhineng_geturl_switch;
    }

    public int getAdunion_insert_ad_num() {
        return adunion_insert_ad_num;
    }

    /**
     * Setters follow their own order and each only assigns its field, so calling them in any
     * sequence gives the same final state.
     */
    public void setZhineng_geturl_switch(int zhineng_geturl_switch) {
        this.zhineng_geturl_switch = zhineng_geturl_switch;
    }

    public void setIndex_shop_search_switch(String index_shop_search_switch) {
        this.index_shop_search_switch = index_shop_search_switch;
    }

    public void setScore_sys_switch(int score_sys_switch) {
        this.score_sys_switch = score_sys_switch;
    }

    public void setAdunion_insert_ad_num(int adunion_insert_ad_num) {
        this.adunion_insert_ad_num = adunion_insert_ad_num;
    }

    public void setAgent_disname(String agent_disname) {
        this.agent_disname = agent_disname;
    }

    public void setAgent_upgrade_banner(String agent_upgrade_banner) {
        this.agent_upgrade_banner = agent_upgrade_banner;
    }

    public void setAlipay_bool(int alipay_bool) {
        this.alipay_bool = alipay_bool;
    }

    public void setArea_type(int area_type) {
        this.area_type = area_type;
    }

    public void setBroadcast_banner(String broadcast_banner) {
        this.broadcast_banner = broadcast_banner;
    }

    public void setBroadcast_custom_mode(String broadcast_custom_mode) {
        this.broadcast_custom_mode = broadcast_custom_mode;
    }

    public void setBroadcast_recharge_mode(String broadcast_recharge_mode) {
        this.broadcast_recharge_mode = broadcast_recharge_mode;
    }

    public void setCommission_jifenbao_name(String commission_jifenbao_name) {
        this.commission_jifenbao_name = commission_jifenbao_name;
    }

    /**
     * Accepts any text as the rate, including null or a non-numeric string.
     */
    public void setCommission_jifenbao_rate(String commission_jifenbao_rate) {
        this.commission_jifenbao_rate = commission_jifenbao_rate;
    }

    public void setCommission_jifenbao_unit(String commission_jifenbao_unit) {
        this.commission_jifenbao_unit = commission_jifenbao_unit;
    }

    public void setDisc_direct_msg(String disc_direct_msg) {
        this.disc_direct_msg = disc_direct_msg;
    }

    public void setDz_invitePage_text(String dz_invitePage_text) {
        this.dz_invitePage_text = dz_invitePage_text;
    }

    public void setFans_level_label(String fans_level_label) {
        this.fans_level_label = fans_level_label;
    }

    public void setFind_img(String find_img) {
        this.find_img = find_img;
    }

    public void setGlobal_loading_mask_color(String global_loading_mask_color) {
        this.global_loading_mask_color = global_loading_mask_color;
    }

    public void setGlobal_loading_mask_filter(String global_loading_mask_filter) {
        this.global_loading_mask_filter = global_loading_mask_filter;
    }

    public void setGlobal_loading_style(String global_loading_style) {
        this.global_loading_style = global_loading_style;
    }

    public void setGlobal_loading_theme_color(String global_loading_theme_color) {
        this.global_loading_theme_color = global_loading_theme_color;
    }

    public void setInvite_method(String invite_method) {
        this.invite_method = invite_method;
    }

    public void setInvite_require_code(String invite_require_code) {
        this.invite_require_code = invite_require_code;
    }

    /**
     * Overwrites the key without checking its format or whether it is empty.
     */
    public void setNative_meiqia_appkey(String native_meiqia_appkey) {
        this.native_meiqia_appkey = native_meiqia_appkey;
    }

    public void setPredict(int predict) {
        this.predict = predict;
    }

    public void setProxy_bool(String proxy_bool) {
        this.proxy_bool = proxy_bool;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setSign_mode(String sign_mode) {
        this.sign_mode = sign_mode;
    }

    public void setStocks_bool(String stocks_bool) {
        this.stocks_bool = stocks_bool;
    }

    public void setTeam_bool(String team_bool) {
        this.team_bool = team_bool;
    }

    public void setTeam_contact_switch(String team_contact_switch) {
        this.team_contact_switch = team_contact_switch;
    }

    public void setTeam_disname(String team_disname) {
        this.team_disname = team_disname;
    }

    public void setTeam_fans_profit_on(int team_fans_profit_on) {
        this.team_fans_profit_on = team_fans_profit_on;
    }

    public void setTeam_level_banner(String team_level_banner) {
        this.team_level_banner = team_level_banner;
    }

    public void setTeam_mode(String team_mode) {
        this.team_mode = team_mode;
    }

    public void setVersion_upgrade_banner(String version_upgrade_banner) {
        this.version_upgrade_banner = version_upgrade_banner;
    }

    public void setWxpay_bool(int wxpay_bool) {
        this.wxpay_bool = wxpay_bool;
    }

    public void setZhineng_search_banner(String zhineng_search_banner) {
        this.zhineng_search_banner = zhineng_search_banner;
    }
}
