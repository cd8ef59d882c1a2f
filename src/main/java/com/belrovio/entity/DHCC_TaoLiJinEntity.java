/*
 * Carries one record of 32 String fields describing an item, its coupon data, start and end times,
 * counts, prices and status, each exposed through a plain getter and setter. No field is parsed,
 * validated or derived from another. Paired values such as end_time and end_time_text, or status
 * and status_text, can therefore disagree if only one of them is set. Every getter returns null
 * until its setter is called.
 */
package com.belrovio.entity;

public class DHCC_TaoLiJinEntity extends DHCC_BaseEntity {
    /**
     * Each time field here has a _text twin, and the class never converts between them. A caller
     * that sets coupon_end_time must also set coupon_end_time_text if both are later read.
     */
    private String coupon_end_time;
    private String coupon_end_time_text;
    private String coupon_id;
    private String coupon_link;
    private String coupon_price;
    private String coupon_start_time;
    private String coupon_start_time_text;
    private String custom_id;
    private String end_time;
    private String end_time_text;
    /**
     * error_info is only another string field. Setting it changes no other field and no getter
     * result.
     */
    private String error_info;
    /**
     * Prices are kept as strings, so any arithmetic on them needs parsing first. For example,
     * "30.00" and "5.00" must become numbers before "25.00" can be produced, and nothing here
     * checks that the stored prices agree with each other.
     */
    private String final_price;
    private String goods_image;
    private String goods_title;
    /**
     * The id is a String here, unlike the int id in DHCC_ShopItemEntity, so "007" and "7" stay
     * different values.
     */
    private String id;
    private String origin_id;
    private String origin_price;
    private String per_face;
    private String price;
    /**
     * Counts are strings too, and no check ties receive_num, surplus_num and total_num together.
     * Comparing them as text orders "10" before "9", so they should be parsed before any
     * comparison.
     */
    private String receive_num;
    private String start_time;
    private String start_time_text;
    private String status;
    private String status_text;
    private String subsidy_price;
    private String surplus_num;
    private String tkrates;
    private String tlj_name;
    private String tlj_pwd;
    private String total_num;
    /**
     * type and status are free strings with no enum or check limiting them. Any value the setter
     * receives is kept.
     */
    private String type;
    private String user_total_win_num;

    public String getCoupon_end_time() {
        return this.coupon_end_time;
    }

    public String getCoupon_end_time_text() {
        return this.coupon_end_time_text;
    }

    public String getCoupon_id() {
        return this.coupon_id;
    }

    public String getCoupon_link() {
        return this.coupon_link;
    }

    public String getCoupon_price() {
        return this.coupon_price;
    }

    public String getCoupon_start_time() {
        return this.coupon_start_time;
    }

    public String getCoupon_start_time_text() {
        return this.coupon_start_time_text;
    }

    public String getCustom_id() {
        return this.custom_id;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getEnd_time_text() {
        return this.end_time_text;
    }

    public String getError_info() {
        return this.error_info;
    }

    public String getFinal_price() {
        return this.final_price;
    }

    public String getGoods_image() {
        return this.goods_image;
    }

    public String getGoods_title() {
        return this.goods_title;
    }

    public String getId() {
        return this.id;
    }

    public String getOrigin_id() {
        return this.origin_id;
    }

    public String getOrigin_price() {
        return this.origin_price;
    }

    public String getPer_face() {
        return this.per_face;
    }

    public String getPrice() {
        return this.price;
    }

    public String getReceive_num() {
        return this.receive_num;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public String getStart_time_text() {
        return this.start_time_text;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatus_text() {
        return this.status_text;
    }

    public String getSubsidy_price() {
        return this.subsidy_price;
    }

    public String getSurplus_num() {
        return this.surplus_num;
    }

    public String getTkrates() {
        return this.tkrates;
    }

    public String getTlj_name() {
        return this.tlj_name;
    }

    public String getTlj_pwd() {
        return this.tlj_pwd;
    }

    public String getTotal_num() {
        return this.total_num;
    }

    public String getType() {
        return this.type;
    }

    public String getUser_total_win_num() {
        return this.user_total_win_num;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_end_time_text(String coupon_end_time_text) {
        this.coupon_end_time_text = coupon_end_time_text;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_link(String coupon_link) {
        this.coupon_link = coupon_link;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_start_time_text(String coupon_start_time_text) {
        this.coupon_start_time_text = coupon_start_time_text;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEnd_time_text(String end_time_text) {
        this.end_time_text = end_time_text;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public void setPer_face(String per_face) {
        this.per_face = per_face;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStart_time_text(String start_time_text) {
        this.start_time_text = start_time_text;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public void setTkrates(String tkrates) {
        this.tkrates = tkrates;
    }

    public void setTlj_name(String tlj_name) {
        this.tlj_name = tlj_name;
    }

    public void setTlj_pwd(String tlj_pwd) {
        this.tlj_pwd = tlj_pwd;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_total_win_num(String user_total_win_num) {
        this.user_total_win_num = user_total_win_num;
    }
}
