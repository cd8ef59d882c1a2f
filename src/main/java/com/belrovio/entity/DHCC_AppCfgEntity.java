/*
 * Holds the app configuration record as plain properties on top of the response fields inherited
 * from DHCC_BaseEntity, with one getter and setter per field and no other logic. Most switches and
 * keys are text and read as null until set. taobao_search_mode, app_login_mode, mobile_reg_switch
 * and app_set_grey are int and read as 0 until set. Renaming a field changes the key that a
 * name-based mapper such as Gson matches it to.
 */
package com.belrovio.entity;

public class DHCC_AppCfgEntity extends DHCC_BaseEntity {

    /**
     * Switch values are kept as text rather than boolean, so any test compares strings, and a
     * missing value reads as null, not false.
     */
    private String first_tbauth_switch;         // 淘宝授权注册开关
    private String keyword_direct;              // 关键词跳转
    private String order_profit;                // 撸单是否返利
    private String ad_message_push_status;      // 推广消息推送状态
    /**
     * Team order status and the team profit flag are separate fields, so each one is read on its
     * own.
     */
    private String team_order_status;           // 团队订单状态
    private String team_order_profit_status;    // 团队订单是否返利
    private String share_switch;                // 分享开关
    /**
     * Holds the words as one string; no parsing is done in this class.
     */
    private String search_box_words;            // 搜索框词语
    private String disable_hook;                // 禁用的hook
    private String loading_style;               // 启动loading样式
    /**
     * The keys for each platform sit side by side, and nothing in this class chooses between the
     * Android and iOS values; the caller picks which getter to read.
     */
    private String umeng_appkey;                // umeng app key
    private String umeng_appkey_ios;            // umeng app key ios
    private String baidu_android_appkey;        // 百度统计 Android key
    private String baidu_ios_appkey;            // 百度统计 ios key
    private String amap_ios_key;                // amap_key  ios
    private String amap_android_key;            // amap_key  android
    private String bd_map_android_appkey;       // 百度地图 Android key
    private String bd_map_ios_appkey;           // 百度地图 ios key
    private String taobao_goods_search;         // 淘宝商品搜索
    private String baidu_tongji_switch;         // 百度统计开关
    /**
     * The record number and its link are separate strings, and getBeian_url returns the link
     * alone.
     */
    private String beian_code;                  //域名备案号
    private String beian_url;                   //域名备案号跳转url
    private String native_top_content;          //顶部显示文案
    private String ios_bind_version;            //ios审核版本号
    /**
     * This field has no inline note; like the rest, it is plain text passed through its getter and
     * setter unchanged.
     */
    private String app_tencenturl;
    /**
     * The download addresses for each platform are separate fields, and nothing here picks one by
     * platform.
     */
    private String app_downurl_android;         //安卓下载地址
    private String app_downurl_ios;             //ios下载地址
    /**
     * Int fields default to 0 when no value is set, so 0 cannot be told apart from a missing
     * value.
     */
    private int    taobao_search_mode;          //淘宝搜索方式
    /**
     * Unlike the int modes nearby, this switch is text, so its test is a string comparison.
     */
    private String  fans_more_switch;            //粉丝更多开关
    private int app_login_mode;                  //app登录模式
    private int mobile_reg_switch;               //手机注册开关
    private String app_wx_bind_mobile;           //app微信登录绑定手机号
    private int app_set_grey;                      //app灰度


    /**
     * Accessors are plain passthroughs: the getter returns exactly what the setter or mapper
     * stored, null included.
     */
    public String getFans_more_switch() {
        return fans_more_switch;
    }

    public void setFans_more_switch(String fans_more_switch) {
        this.fans_more_switch = fans_more_switch;
    }

    public String getApp_tencenturl() {
        return app_tencenturl;
    }

    public void setApp_tencenturl(String app_tencenturl) {
        this.app_tencenturl = app_tencenturl;
    }

    public String getBeian_url() {
        return beian_url;
    }

    public void setBeian_url(String beian_url) {
        this.beian_url = beian_url;
    }

    /**
     * Returns the raw text as stored, or null if the key was absent.
     */
    public String getFirst_tbauth_switch() {
        return first_tbauth_switch;
    }

    public void setFirst_tbauth_switch(String first_tbauth_switch) {
        this.first_tbauth_switch = first_tbauth_switch;
    }

    public String getKeyword_direct() {
        return keyword_direct;
    }

    public void setKeyword_direct(String keyword_direct) {
        this.keyword_direct = keyword_direct;
    }

    public String getAmap_ios_key() {
        return amap_ios_key;
    }

    public void setAmap_ios_key(String amap_ios_key) {
        this.amap_ios_key = amap_ios_key;
    }

    /**
     * Reads app_desc, one of the fields declared after the accessors; Java lets a method use a
     * field declared later in the class.
     */
    public String getApp_desc() {
        return app_desc;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public String getAmap_android_key() {
        return amap_android_key;
    }

    public void setAmap_android_key(String amap_android_key) {
        this.amap_android_key = amap_android_key;
    }


    public String getApp_sharetitle() {
        return app_sharetitle;
    }

    public void setApp_sharetitle(String app_sharetitle) {
        this.app_sharetitle = app_sharetitle;
    }


    public String getBd_map_android_appkey() {
        return bd_map_android_appkey;
    }

    public void setBd_map_android_appkey(String bd_map_android_appkey) {
        this.bd_map_android_appkey = bd_map_android_appkey;
    }


    public String getApp_logo_image() {
        return app_logo_image;
    }

    public void setApp_logo_image(String app_logo_image) {
        this.app_logo_image = app_logo_image;
    }

    public String getSearch_box_words() {
        return search_box_words;
    }

    public void setSearch_box_words(String search_box_words) {
        this.search_box_words = search_box_words;
    }

    public String getBd_map_ios_appkey() {
        return bd_map_ios_appkey;
    }

    public void setBd_map_ios_appkey(String bd_map_ios_appkey) {
        this.bd_map_ios_appkey = bd_map_ios_appkey;
    }


    public String getTeam_order_status() {
        return team_order_status;
    }

    public void setTeam_order_status(String team_order_status) {
        this.team_order_status = team_order_status;
    }

    /**
     * The earnings value is kept as text, not a number, so any arithmetic on it first needs a
     * parse that copes with null.
     */
    public String getUpgrade_earn() {
        return upgrade_earn;
    }

    public void setUpgrade_earn(String upgrade_earn) {
        this.upgrade_earn = upgrade_earn;
    }

    public String getOrder_profit() {
        return order_profit;
    }

    public void setOrder_profit(String order_profit) {
        this.order_profit = order_profit;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getAd_message_push_status() {
        return ad_message_push_status;
    }

    public void setAd_message_push_status(String ad_message_push_status) {
        this.ad_message_push_status = ad_message_push_status;
    }

    public String getTeam_order_profit_status() {
        return team_order_profit_status;
    }

    public void setTeam_order_profit_status(String team_order_profit_status) {
        this.team_order_profit_status = team_order_profit_status;
    }

    public String getShare_switch() {
        return share_switch;
    }

    public void setShare_switch(String share_switch) {
        this.share_switch = share_switch;
    }

    public String getApp_schema() {
        return app_schema;
    }

    public void setApp_schema(String app_schema) {
        this.app_schema = app_schema;
    }

    public String getDisable_hook() {
        return disable_hook;
    }

    public void setDisable_hook(String disable_hook) {
        this.disable_hook = disable_hook;
    }

    public String getLoading_style() {
        return loading_style;
    }

    public void setLoading_style(String loading_style) {
        this.loading_style = loading_style;
    }

    public String getUmeng_appkey() {
        return umeng_appkey;
    }

    public void setUmeng_appkey(String umeng_appkey) {
        this.umeng_appkey = umeng_appkey;
    }

    public String getUmeng_appkey_ios() {
        return umeng_appkey_ios;
    }

    public void setUmeng_appkey_ios(String umeng_appkey_ios) {
        this.umeng_appkey_ios = umeng_appkey_ios;
    }

    public String getBaidu_android_appkey() {
        return baidu_android_appkey;
    }

    public void setBaidu_android_appkey(String baidu_android_appkey) {
        this.baidu_android_appkey = baidu_android_appkey;
    }

    public String getBaidu_ios_appkey() {
        return baidu_ios_appkey;
    }

    public void setBaidu_ios_appkey(String baidu_ios_appkey) {
        this.baidu_ios_appkey = baidu_ios_appkey;
    }

    /**
     * These are the same plain passthroughs as above, written on one line each.
     */
    public String getTaobao_goods_search() { return taobao_goods_search; }

    public void setTaobao_goods_search(String taobao_goods_search) { this.taobao_goods_search = taobao_goods_search; }

    public String getBaidu_tongji_switch() { return baidu_tongji_switch; }

    public void setBaidu_tongji_switch(String baidu_tongji_switch) { this.baidu_tongji_switch = baidu_tongji_switch; }

    public String getBeian_code() { return beian_code; }

    public void setBeian_code(String beian_code) { this.beian_code = beian_code; }

    public String getNative_top_content() { return native_top_content; }

    public void setNative_top_content(String native_top_content) { this.native_top_content = native_top_content; }

    public String getIos_bind_version() { return ios_bind_version; }

    public void setIos_bind_version(String ios_bind_version) { this.ios_bind_version = ios_bind_version; }

    public String getApp_downurl_android() { return app_downurl_android; }

    public void setApp_downurl_android(String app_downurl_android) { this.app_downurl_android = app_downurl_android; }

    public String getApp_downurl_ios() { return app_downurl_ios; }

    public void setApp_downurl_ios(String app_downurl_ios) { this.app_downurl_ios = app_downurl_ios; }

    /**
     * Returns 0 when the mode was never set; this class does not define what each mode number
     * means.
     */
    public int getTaobao_search_mode() {
        return taobao_search_mode;
    }

    public void setTaobao_search_mode(int taobao_search_mode) {
        this.taobao_search_mode = taobao_search_mode;
    }

    /**
     * The force-update flag is text, so a check compares its string value; null means it was never
     * set.
     */
    public String getApp_force_update() {
        return app_force_update;
    }

    public void setApp_force_update(String app_force_update) {
        this.app_force_update = app_force_update;
    }

    public int getApp_login_mode() {
        return app_login_mode;
    }

    public void setApp_login_mode(int app_login_mode) {
        this.app_login_mode = app_login_mode;
    }

    /**
     * The registration switch is numeric, unlike the text switches above, so it is tested against
     * an int and reads 0 when unset.
     */
    public int getMobile_reg_switch() {
        return mobile_reg_switch;
    }

    public void setMobile_reg_switch(int mobile_reg_switch) {
        this.mobile_reg_switch = mobile_reg_switch;
    }

    /**
     * The grey setting is an int and reads 0 when unset.
     */
    public int getApp_set_grey() {
        return app_set_grey;
    }

    public void setApp_set_grey(int app_set_grey) {
        this.app_set_grey = app_set_grey;
    }

    /**
     * This value is text, not an int switch, so its test is a string comparison.
     */
    public String getApp_wx_bind_mobile() {
        return app_wx_bind_mobile;
    }

    public void setApp_wx_bind_mobile(String app_wx_bind_mobile) {
        this.app_wx_bind_mobile = app_wx_bind_mobile;
    }

    /**
     * The fields below are declared after the accessors but serve the same getters and setters
     * above; field order has no effect on access in Java.
     */
    private String app_name;            // APP名称
    private String app_schema;          // app启动协议
    private String app_sharetitle;      // App分享标题
    private String app_logo_image;      // App图标
    private String app_desc;            // App简介
    private String upgrade_earn;        // 升级收益
    private String app_force_update;    //app更新是否强制更新


}
