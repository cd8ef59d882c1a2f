/*
 * Holds twenty String values, each reached through a plain getter and setter, on top of
 * DHCC_BaseModuleEntity. It implements Serializable so instances can be written with Java
 * serialization. Nothing converts, validates or defaults a value, so numeric-looking fields stay
 * text and unset ones read back as null. No method relies on another or on call order.
 */
package com.belrovio.entity;

import java.io.Serializable;

//用户商品数据
public class DHCC_MyShopItemEntity extends DHCC_BaseModuleEntity implements Serializable{

    /**
     * All twenty fields are Strings, so nothing here enforces that ids, counts or amounts are
     * numeric.
     */
    private String category_id;
    private String category_name;
    /**
     * category_name and category_name1 are separate fields with no link in this class; setting one
     * leaves the other as it was.
     */
    private String category_name1;
    /**
     * Held as text. Any arithmetic on it needs an explicit parse, with null and non-numeric input
     * handled by the caller.
     */
    private String commission;
    private String coupon;
    private String goods_id;
    private String goods_name;
    private String goods_rebate;
    /**
     * id and goods_id are independent fields, and neither is derived from the other.
     */
    private String id;
    private String image;
    private String index_name;
    /**
     * original_price, post_coupon_price, price and rebate_price are each stored separately. This
     * class never computes one from the others, so they stay consistent only if whoever sets them
     * keeps them so.
     */
    private String original_price;
    private String post_coupon_price;
    private String price;
    private String rebate_price;
    /**
     * sales and stock are text, so sorting them as strings puts "10" before "9". Compare them as
     * numbers only after parsing.
     */
    private String sales;
    private String shop_id;
    private String shop_name;
    private String stock;
    /**
     * Also a String, so the same text-versus-number ordering caveat applies if entries are ranked
     * by it.
     */
    private String weigh;

    /**
     * Like every getter here, it returns the stored reference unchanged, including null.
     */
    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_name1() {
        return category_name1;
    }

    public String getCommission() {
        return commission;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_rebate() {
        return goods_rebate;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIndex_name() {
        return index_name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPost_coupon_price() {
        return post_coupon_price;
    }

    public String getPrice() {
        return price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public String getSales() {
        return sales;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStock() {
        return stock;
    }

    public String getWeigh() {
        return weigh;
    }

    /**
     * Like every setter here, it assigns without checks, so null or empty strings are stored as
     * given.
     */
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_name1(String category_name1) {
        this.category_name1 = category_name1;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_rebate(String goods_rebate) {
        this.goods_rebate = goods_rebate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPost_coupon_price(String post_coupon_price) {
        this.post_coupon_price = post_coupon_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setWeigh(String weigh) {
        this.weigh = weigh;
    }
}
