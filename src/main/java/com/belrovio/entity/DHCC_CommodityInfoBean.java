/*
 * A mutable goods record that can travel between screens inside a Bundle because it implements
 * Serializable. Every field is a String, an int or a boolean, and all of these serialize. Each
 * field has a plain getter and setter. Everything except webType and collect is text, so prices
 * and flags arrive unparsed.
 */
package com.belrovio.entity;

import java.io.Serializable;

/**
 * One goods as the pages and dialogs hand it on (put into a Bundle as "commodity_info").
 */
public class DHCC_CommodityInfoBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
     * removing or retyping a field changes that value, and an object serialized before the change
     * can no longer be read back.
     */
    private String commodityId;
    private String biz_scene_id;
    private String name;
    private String subTitle;
    private String introduce;
    private String picUrl;
    /**
     * Price-like fields such as brokerage, coupon, originalPrice and realPrice are strings.
     * Formatting or arithmetic must parse them and allow null or empty text.
     */
    private String brokerage;
    private String fan_price_share;
    private String subsidy_price;
    private String coupon;
    private String originalPrice;
    private String realPrice;
    private String salesNum;
    /**
     * webType is an int and reads 0 until set.
     */
    private int webType;
    private String is_pg;
    private String is_lijin;
    private String subsidy_amount;
    /**
     * Here collect is a boolean, while the goods record of DHCC_ClipResultEntity holds is_collect
     * as an int. Copying between the two needs an explicit conversion.
     */
    private boolean collect;
    private String storeName;
    private String storeId;
    private String couponUrl;
    /**
     * Coupon start and end times are stored as raw text. Nothing here checks their order or
     * format.
     */
    private String couponStartTime;
    private String couponEndTime;
    private String activityId;
    private String search_id;
    private String is_custom;
    private String member_price;
    private String per_face;
    private String nomal_fan_price;
    private String predict_status;
    private String goods_sign;
    private String video_link;
    private String is_video;
    /**
     * upgrade_go, upgrade_money and upgrade_msg, together with native_url, follow the names of the
     * four texts that DHCC_ClipResultEntity nests in its UpgradeEarnMsgBean. This class holds them
     * as flat fields with no nested object.
     */
    private String upgrade_go;
    private String upgrade_money;
    private String upgrade_msg;
    private String native_url;

    public String getCommodityId() {
        return commodityId;
    }

    /**
     * Like every setter here, this stores the value as given, with no check, so null and empty
     * text are kept.
     */
    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getBiz_scene_id() {
        return biz_scene_id;
    }

    public void setBiz_scene_id(String biz_scene_id) {
        this.biz_scene_id = biz_scene_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getFan_price_share() {
        return fan_price_share;
    }

    public void setFan_price_share(String fan_price_share) {
        this.fan_price_share = fan_price_share;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public int getWebType() {
        return webType;
    }

    /**
     * Any int is accepted. No range is enforced here.
     */
    public void setWebType(int webType) {
        this.webType = webType;
    }

    public String getIs_pg() {
        return is_pg;
    }

    public void setIs_pg(String is_pg) {
        this.is_pg = is_pg;
    }

    public String getIs_lijin() {
        return is_lijin;
    }

    public void setIs_lijin(String is_lijin) {
        this.is_lijin = is_lijin;
    }

    public String getSubsidy_amount() {
        return subsidy_amount;
    }

    public void setSubsidy_amount(String subsidy_amount) {
        this.subsidy_amount = subsidy_amount;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * Only this field and webType are not text. A fresh bean reads false until this setter runs.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    /**
     * Both time setters take text as is. An end before the start is not refused.
     */
    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getIs_custom() {
        return is_custom;
    }

    public void setIs_custom(String is_custom) {
        this.is_custom = is_custom;
    }

    public String getMember_price() {
        return member_price;
    }

    /**
     * member_price, per_face and nomal_fan_price are set like the other prices: as text, unparsed.
     */
    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getPer_face() {
        return per_face;
    }

    public void setPer_face(String per_face) {
        this.per_face = per_face;
    }

    public String getNomal_fan_price() {
        return nomal_fan_price;
    }

    public void setNomal_fan_price(String nomal_fan_price) {
        this.nomal_fan_price = nomal_fan_price;
    }

    public String getPredict_status() {
        return predict_status;
    }

    public void setPredict_status(String predict_status) {
        this.predict_status = predict_status;
    }

    public String getGoods_sign() {
        return goods_sign;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getUpgrade_go() {
        return upgrade_go;
    }

    public void setUpgrade_go(String upgrade_go) {
        this.upgrade_go = upgrade_go;
    }

    public String getUpgrade_money() {
        return upgrade_money;
    }

    public void setUpgrade_money(String upgrade_money) {
        this.upgrade_money = upgrade_money;
    }

    public String getUpgrade_msg() {
        return upgrade_msg;
    }

    public void setUpgrade_msg(String upgrade_msg) {
        this.upgrade_msg = upgrade_msg;
    }

    public String getNative_url() {
        return native_url;
    }

    /**
     * The last setter has the same rule as the rest: the value is stored as given, and the bean
     * never validates or derives one field from another.
     */
    public void setNative_url(String native_url) {
        this.native_url = native_url;
    }
}
