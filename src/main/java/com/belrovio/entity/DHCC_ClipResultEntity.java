/*
 * Read-only answer to the clipboard check. No getter has a matching setter, so every value is
 * filled from outside, and an unfilled object reads null or 0. The answer holds a beian notice,
 * three int codes and one goods record. The goods record holds an optional earnings message of its
 * own.
 */
package com.belrovio.entity;

/**
 * Answer of the clipboard recognition: the beian notice, the goods the text names and how to show it.
 */
public class DHCC_ClipResultEntity extends DHCC_BaseEntity {

    /**
     * Null when the answer carries no notice.
     */
    private DHCC_BeianInfoBean beian_info;
    /**
     * status, goods_source and shear_plate_goods_style are ints, so a missing value reads 0 and
     * cannot be told apart from an explicit 0.
     */
    private int status;
    private int goods_source;
    private int shear_plate_goods_style;
    /**
     * Null when the answer names no goods, so callers check it before reading any goods field.
     */
    private OneGoodsInfoBean goodsinfo;

    public DHCC_BeianInfoBean getBeian_info() {
        return beian_info;
    }

    public int getStatus() {
        return status;
    }

    public int getGoods_source() {
        return goods_source;
    }

    public int getShear_plate_goods_style() {
        return shear_plate_goods_style;
    }

    public OneGoodsInfoBean getGoodsinfo() {
        return goodsinfo;
    }

    /**
     * Goods record as the answer gives it. Every price, amount and count field is a String, not a
     * number, so any arithmetic or comparison must parse the text first and allow null or empty
     * text. Several fields, such as biz_scene_id, fan_price_share, subsidy_price, is_pg, is_lijin
     * and goods_sign, share their names with fields of DHCC_CommodityInfoBean.
     */
    public static class OneGoodsInfoBean {

        /**
         * The record has no setters, only getters.
         */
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
        /**
         * type and is_collect are the only int fields in the record. They read 0 when absent.
         */
        private int type;
        /**
         * Flag-like fields such as is_pg, is_lijin, is_custom and is_video are strings, so they
         * are compared as text, and a missing one is null, not false.
         */
        private String is_pg;
        private String is_lijin;
        private String subsidy_amount;
        private int is_collect;
        private String shop_title;
        private String shop_id;
        private String quan_link;
        /**
         * Coupon start and end times are kept as raw text. Nothing here parses them or fixes their
         * format.
         */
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
        /**
         * Nested object, null when the answer leaves it out, so it is checked before its texts are
         * read.
         */
        private UpgradeEarnMsgBean upgrade_earn_msg;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getBiz_scene_id() {
            return biz_scene_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getImage() {
            return image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getFan_price_share() {
            return fan_price_share;
        }

        public String getSubsidy_price() {
            return subsidy_price;
        }

        public String getQuan_price() {
            return quan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public int getType() {
            return type;
        }

        public String getIs_pg() {
            return is_pg;
        }

        public String getIs_lijin() {
            return is_lijin;
        }

        public String getSubsidy_amount() {
            return subsidy_amount;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getQuan_link() {
            return quan_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getQuan_id() {
            return quan_id;
        }

        public String getSearch_id() {
            return search_id;
        }

        public String getIs_custom() {
            return is_custom;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getPer_face() {
            return per_face;
        }

        public String getNomal_fan_price() {
            return nomal_fan_price;
        }

        public String getPredict_status() {
            return predict_status;
        }

        public String getGoods_sign() {
            return goods_sign;
        }

        public String getVideo_link() {
            return video_link;
        }

        public String getIs_video() {
            return is_video;
        }

        public UpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }

        /**
         * Four plain texts with getters only. Each is null when absent.
         */
        public static class UpgradeEarnMsgBean {

            private String go;
            private String money;
            private String msg;
            /**
             * native_url is held as given. Nothing here checks its form.
             */
            private String native_url;

            public String getGo() {
                return go;
            }

            public String getMoney() {
                return money;
            }

            public String getMsg() {
                return msg;
            }

            public String getNative_url() {
                return native_url;
            }

        }
    }
}
