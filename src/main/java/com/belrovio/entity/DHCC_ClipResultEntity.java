package com.belrovio.entity;

/**
 * Answer of the clipboard recognition: the beian notice, the goods the text names and how to show it.
 */
public class DHCC_ClipResultEntity extends DHCC_BaseEntity {

    private DHCC_BeianInfoBean beian_info;
    private int status;
    private int goods_source;
    private int shear_plate_goods_style;
    private OneGoodsInfoBean goodsinfo;

    public DHCC_BeianInfoBean getBeian_info() {
        return beian_info;
    }

    public void setBeian_info(DHCC_BeianInfoBean beian_info) {
        this.beian_info = beian_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGoods_source() {
        return goods_source;
    }

    public void setGoods_source(int goods_source) {
        this.goods_source = goods_source;
    }

    public int getShear_plate_goods_style() {
        return shear_plate_goods_style;
    }

    public void setShear_plate_goods_style(int shear_plate_goods_style) {
        this.shear_plate_goods_style = shear_plate_goods_style;
    }

    public OneGoodsInfoBean getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(OneGoodsInfoBean goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public static class OneGoodsInfoBean {

        private String origin_id;
        private String biz_scene_id;
        private String title;
        private String sub_title;
        private String introduce;
        private String image;
        private String fan_price;
        private String fan_price_share;
        private String subsidy_price;
        private String quan_price;
        private String origin_price;
        private String price;
        private String coupon_price;
        private String sales_num;
        private int type;
        private String is_pg;
        private String is_lijin;
        private String subsidy_amount;
        private int is_collect;
        private String shop_title;
        private String shop_id;
        private String quan_link;
        private String coupon_start_time;
        private String coupon_end_time;
        private String quan_id;
        private String search_id;
        private String is_custom;
        private String member_price;
        private String per_face;
        private String nomal_fan_price;
        private String predict_status;
        private String goods_sign;
        private String video_link;
        private String is_video;
        private UpgradeEarnMsgBean upgrade_earn_msg;

        public String getOrigin_id() {
            return origin_id;
        }

        public void setOrigin_id(String origin_id) {
            this.origin_id = origin_id;
        }

        public String getBiz_scene_id() {
            return biz_scene_id;
        }

        public void setBiz_scene_id(String biz_scene_id) {
            this.biz_scene_id = biz_scene_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public void setFan_price(String fan_price) {
            this.fan_price = fan_price;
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

        public String getQuan_price() {
            return quan_price;
        }

        public void setQuan_price(String quan_price) {
            this.quan_price = quan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public void setSales_num(String sales_num) {
            this.sales_num = sales_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getQuan_link() {
            return quan_link;
        }

        public void setQuan_link(String quan_link) {
            this.quan_link = quan_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getQuan_id() {
            return quan_id;
        }

        public void setQuan_id(String quan_id) {
            this.quan_id = quan_id;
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

        public UpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }

        public void setUpgrade_earn_msg(UpgradeEarnMsgBean upgrade_earn_msg) {
            this.upgrade_earn_msg = upgrade_earn_msg;
        }

        public static class UpgradeEarnMsgBean {

            private String go;
            private String money;
            private String msg;
            private String native_url;

            public String getGo() {
                return go;
            }

            public void setGo(String go) {
                this.go = go;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getNative_url() {
                return native_url;
            }

            public void setNative_url(String native_url) {
                this.native_url = native_url;
            }

        }
    }
}
