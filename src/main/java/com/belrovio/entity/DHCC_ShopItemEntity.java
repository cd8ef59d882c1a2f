/*
 * Describes a shop: its logo, name, avatar, a list of search keys and a list of goods entries.
 * Each goods entry is a GoodsListBean of strings plus an int id. Setters store the given values
 * without copying or checks, so both lists are shared by reference with whoever passed them in.
 */
package com.belrovio.entity;

import java.util.List;

public class DHCC_ShopItemEntity extends DHCC_BaseModuleEntity {
    private String avatar;
    /**
     * setGoods_list keeps the caller's list object itself, so adding to that list later changes
     * what getGoods_list returns. Passing null stores null.
     */
    private List<GoodsListBean> goods_list;
    private List<String> hot_keys;
    /**
     * Defaults to 0 before setId is called. The shop id and each goods id are separate int fields
     * with no link between them.
     */
    private int id;
    private String shop_logo;
    private String shop_name;

    public String getAvatar() {
        return this.avatar;
    }

    public List<GoodsListBean> getGoods_list() {
        return this.goods_list;
    }

    public List<String> getHot_keys() {
        return this.hot_keys;
    }

    public int getId() {
        return this.id;
    }

    public String getShop_logo() {
        return this.shop_logo;
    }

    public String getShop_name() {
        return this.shop_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setHot_keys(List<String> hot_keys) {
        this.hot_keys = hot_keys;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Price, rebate_price, commission and goods_rebate are Strings. Subtracting "2.00" from
     * "19.90", for example, needs parsing first, such as with new BigDecimal. Unlike the beans in
     * DHCC_PersonalizeEntity, this class does not implement Serializable.
     */
    public static class GoodsListBean {
        private String commission;
        private String goods_name;
        private String goods_rebate;
        private int id;
        private String image;
        private String price;
        private String rebate_price;

        public String getCommission() {
            return this.commission;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        public String getGoods_rebate() {
            return this.goods_rebate;
        }

        public int getId() {
            return this.id;
        }

        public String getImage() {
            return this.image;
        }

        public String getPrice() {
            return this.price;
        }

        public String getRebate_price() {
            return this.rebate_price;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_rebate(String goods_rebate) {
            this.goods_rebate = goods_rebate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRebate_price(String rebate_price) {
            this.rebate_price = rebate_price;
        }
    }
}
