/*
 * Holds a flat set of configuration values: Integer codes, String texts and switches, and one
 * nested DHCC_RouteInfoBean, on top of whatever DHCC_BaseEntity carries. Each value sits in a
 * private field that is read and written only through its matching getter and setter, with no
 * checks, defaults or conversions. Any field that has not been set stays null. No method depends
 * on another, so calls can come in any order.
 */
package com.belrovio.entity;

import com.belrovio.entity.common.DHCC_RouteInfoBean;

/**
 * Declares thirty fields of its own and inherits the rest from DHCC_BaseEntity. Nothing here reads
 * or overrides a base member, so changes to the base class reach this type unaltered.
 */
public class DHCC_GoodsInfoCfgEntity extends DHCC_BaseEntity{
    /**
     * Integer rather than int, like every numeric field here, so it starts as null. A caller that
     * unboxes it into an int, for example in a switch or an arithmetic comparison, throws
     * NullPointerException until a setter has stored a value.
     */
    private Integer detail_barrage;
    private Integer detail_style;
    private Integer goods_detail_switch;
    private Integer goodsinfo_ad_platform;
    private String goodsinfo_banner_image;
    /**
     * Switch-like values are split between two types: this one and goodsinfo_popup_switch and
     * goodsinfo_title_switch are String, while the function and price switches are Integer. A
     * String switch has to be compared with equals and an Integer one by value, and either kind
     * may be null.
     */
    private String goodsinfo_banner_switch;
    private String goodsinfo_buy_bg_color;
    private String goodsinfo_buy_bg_end_color;
    /**
     * Held as text, not as a number, and nothing here parses it. A caller doing arithmetic has to
     * parse it and handle null or non-numeric text itself.
     */
    private String goodsinfo_buy_btn_money;
    private String goodsinfo_buy_btn_text;
    private String goodsinfo_coupon_name;
    /**
     * The only nested object in this class. The field keeps whatever reference the setter was
     * given, so one DHCC_RouteInfoBean may be shared by several holders.
     */
    private DHCC_RouteInfoBean goodsinfo_extends;
    private Integer goodsinfo_function_fans_switch;
    private Integer goodsinfo_function_menu_switch;
    private Integer goodsinfo_his_price_switch;
    /**
     * goodsinfo_page_type and goodsinfo_page_type_special are independent fields with no link in
     * this class. Setting one never updates or clears the other.
     */
    private Integer goodsinfo_page_type;
    private Integer goodsinfo_page_type_special;
    /**
     * Stored exactly as given, with no URL check, so an empty or malformed string passes through
     * unchanged.
     */
    private String goodsinfo_page_url;
    private Integer goodsinfo_pdd_type;
    private String goodsinfo_popup_desc;
    private String goodsinfo_popup_icon;
    private String goodsinfo_popup_switch;
    private String goodsinfo_popup_title;
    private String goodsinfo_share_bg_color;
    private String goodsinfo_share_bg_end_color;
    private String goodsinfo_share_btn_text;
    private String goodsinfo_share_xcx;
    private String goodsinfo_title_switch;
    private String taobao_comment;
    private Integer upgrade_earn;

    /**
     * Like every getter here, it returns the stored field as is and substitutes no default when
     * the field is null.
     */
    public Integer getDetail_barrage() {
        return detail_barrage;
    }

    public Integer getDetail_style() {
        return detail_style;
    }

    public Integer getGoods_detail_switch() {
        return goods_detail_switch;
    }

    public Integer getGoodsinfo_ad_platform() {
        return goodsinfo_ad_platform;
    }

    public String getGoodsinfo_banner_image() {
        return goodsinfo_banner_image;
    }

    public String getGoodsinfo_banner_switch() {
        return goodsinfo_banner_switch;
    }

    public String getGoodsinfo_buy_bg_color() {
        return goodsinfo_buy_bg_color;
    }

    public String getGoodsinfo_buy_bg_end_color() {
        return goodsinfo_buy_bg_end_color;
    }

    public String getGoodsinfo_buy_btn_money() {
        return goodsinfo_buy_btn_money;
    }

    public String getGoodsinfo_buy_btn_text() {
        return goodsinfo_buy_btn_text;
    }

    public String getGoodsinfo_coupon_name() {
        return goodsinfo_coupon_name;
    }

    /**
     * Returns the same DHCC_RouteInfoBean reference that was set, not a copy. Changes made through
     * the returned object therefore show up for every caller holding this entity.
     */
    public DHCC_RouteInfoBean getGoodsinfo_extends() {
        return goodsinfo_extends;
    }

    public Integer getGoodsinfo_function_fans_switch() {
        return goodsinfo_function_fans_switch;
    }

    public Integer getGoodsinfo_function_menu_switch() {
        return goodsinfo_function_menu_switch;
    }

    public Integer getGoodsinfo_his_price_switch() {
        return goodsinfo_his_price_switch;
    }

    public Integer getGoodsinfo_page_type() {
        return goodsinfo_page_type;
    }

    public Integer getGoodsinfo_page_type_special() {
        return goodsinfo_page_type_special;
    }

    public String getGoodsinfo_page_url() {
        return goodsinfo_page_url;
    }

    public Integer getGoodsinfo_pdd_type() {
        return goodsinfo_pdd_type;
    }

    public String getGoodsinfo_popup_desc() {
        return goodsinfo_popup_desc;
    }

    public String getGoodsinfo_popup_icon() {
        return goodsinfo_popup_icon;
    }

    public String getGoodsinfo_popup_switch() {
        return goodsinfo_popup_switch;
    }

    public String getGoodsinfo_popup_title() {
        return goodsinfo_popup_title;
    }

    public String getGoodsinfo_share_bg_color() {
        return goodsinfo_share_bg_color;
    }

    public String getGoodsinfo_share_bg_end_color() {
        return goodsinfo_share_bg_end_color;
    }

    public String getGoodsinfo_share_btn_text() {
        return goodsinfo_share_btn_text;
    }

    public String getGoodsinfo_share_xcx() {
        return goodsinfo_share_xcx;
    }

    public String getGoodsinfo_title_switch() {
        return goodsinfo_title_switch;
    }

    public String getTaobao_comment() {
        return taobao_comment;
    }

    public Integer getUpgrade_earn() {
        return upgrade_earn;
    }

    /**
     * Like every setter here, it overwrites the field with no validation. Null is accepted and
     * simply clears the value.
     */
    public void setDetail_barrage(Integer detail_barrage) {
        this.detail_barrage = detail_barrage;
    }

    public void setDetail_style(Integer detail_style) {
        this.detail_style = detail_style;
    }

    public void setGoods_detail_switch(Integer goods_detail_switch) {
        this.goods_detail_switch = goods_detail_switch;
    }

    public void setGoodsinfo_ad_platform(Integer goodsinfo_ad_platform) {
        this.goodsinfo_ad_platform = goodsinfo_ad_platform;
    }

    public void setGoodsinfo_banner_image(String goodsinfo_banner_image) {
        this.goodsinfo_banner_image = goodsinfo_banner_image;
    }

    public void setGoodsinfo_banner_switch(String goodsinfo_banner_switch) {
        this.goodsinfo_banner_switch = goodsinfo_banner_switch;
    }

    public void setGoodsinfo_buy_bg_color(String goodsinfo_buy_bg_color) {
        this.goodsinfo_buy_bg_color = goodsinfo_buy_bg_color;
    }

    public void setGoodsinfo_buy_bg_end_color(String goodsinfo_buy_bg_end_color) {
        this.goodsinfo_buy_bg_end_color = goodsinfo_buy_bg_end_color;
    }

    public void setGoodsinfo_buy_btn_money(String goodsinfo_buy_btn_money) {
        this.goodsinfo_buy_btn_money = goodsinfo_buy_btn_money;
    }

    public void setGoodsinfo_buy_btn_text(String goodsinfo_buy_btn_text) {
        this.goodsinfo_buy_btn_text = goodsinfo_buy_btn_text;
    }

    public void setGoodsinfo_coupon_name(String goodsinfo_coupon_name) {
        this.goodsinfo_coupon_name = goodsinfo_coupon_name;
    }

    /**
     * Stores the passed reference itself, so the caller and this entity share one
     * DHCC_RouteInfoBean from then on.
     */
    public void setGoodsinfo_extends(DHCC_RouteInfoBean goodsinfo_extends) {
        this.goodsinfo_extends = goodsinfo_extends;
    }

    public void setGoodsinfo_function_fans_switch(Integer goodsinfo_function_fans_switch) {
        this.goodsinfo_function_fans_switch = goodsinfo_function_fans_switch;
    }

    public void setGoodsinfo_function_menu_switch(Integer goodsinfo_function_menu_switch) {
        this.goodsinfo_function_menu_switch = goodsinfo_function_menu_switch;
    }

    public void setGoodsinfo_his_price_switch(Integer goodsinfo_his_price_switch) {
        this.goodsinfo_his_price_switch = goodsinfo_his_price_switch;
    }

    public void setGoodsinfo_page_type(Integer goodsinfo_page_type) {
        this.goodsinfo_page_type = goodsinfo_page_type;
    }

    public void setGoodsinfo_page_type_special(Integer goodsinfo_page_type_special) {
        this.goodsinfo_page_type_special = goodsinfo_page_type_special;
    }

    public void setGoodsinfo_page_url(String goodsinfo_page_url) {
        this.goodsinfo_page_url = goodsinfo_page_url;
    }

    public void setGoodsinfo_pdd_type(Integer goodsinfo_pdd_type) {
        this.goodsinfo_pdd_type = goodsinfo_pdd_type;
    }

    public void setGoodsinfo_popup_desc(String goodsinfo_popup_desc) {
        this.goodsinfo_popup_desc = goodsinfo_popup_desc;
    }

    public void setGoodsinfo_popup_icon(String goodsinfo_popup_icon) {
        this.goodsinfo_popup_icon = goodsinfo_popup_icon;
    }

    public void setGoodsinfo_popup_switch(String goodsinfo_popup_switch) {
        this.goodsinfo_popup_switch = goodsinfo_popup_switch;
    }

    public void setGoodsinfo_popup_title(String goodsinfo_popup_title) {
        this.goodsinfo_popup_title = goodsinfo_popup_title;
    }

    public void setGoodsinfo_share_bg_color(String goodsinfo_share_bg_color) {
        this.goodsinfo_share_bg_color = goodsinfo_share_bg_color;
    }

    public void setGoodsinfo_share_bg_end_color(String goodsinfo_share_bg_end_color) {
        this.goodsinfo_share_bg_end_color = goodsinfo_share_bg_end_color;
    }

    public void setGoodsinfo_share_btn_text(String goodsinfo_share_btn_text) {
        this.goodsinfo_share_btn_text = goodsinfo_share_btn_text;
    }

    public void setGoodsinfo_share_xcx(String goodsinfo_share_xcx) {
        this.goodsinfo_share_xcx = goodsinfo_share_xcx;
    }

    public void setGoodsinfo_title_switch(String goodsinfo_title_switch) {
        this.goodsinfo_title_switch = goodsinfo_title_switch;
    }

    public void setTaobao_comment(String taobao_comment) {
        this.taobao_comment = taobao_comment;
    }

    /**
     * Accepts any Integer, including zero, negatives and null. No range is enforced anywhere in
     * this class.
     */
    public void setUpgrade_earn(Integer upgrade_earn) {
        this.upgrade_earn = upgrade_earn;
    }
}
