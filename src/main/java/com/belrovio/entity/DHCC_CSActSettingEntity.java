/*
 * Holds the naming, rule and top background values for the group-buy, limited-time, presale and
 * seckill activity screens, layered on the response fields of DHCC_BaseEntity. Each field is plain
 * text passed through its getter and setter unchanged.
 */
package com.belrovio.entity;

public class DHCC_CSActSettingEntity extends DHCC_BaseEntity {


    /**
     * shop_group_name : 拼团
     * shop_group_rule : www.baidu.com
     * shop_group_top_bg : ....
     * shop_limittimesale_top_bg : ......
     * shop_presale_top_bg : .....
     * shop_seckill_top_bg : .....
     */

    private String shop_group_name;
    /**
     * Kept as plain text with no check; the example value has no scheme prefix, so it is not
     * guaranteed to be a complete link.
     */
    private String shop_group_rule;
    /**
     * The four background fields are independent, so any one of them may be null while the others
     * are set.
     */
    private String shop_group_top_bg;
    private String shop_limittimesale_top_bg;
    private String shop_presale_top_bg;
    private String shop_seckill_top_bg;

    public String getShop_group_name() {
        return shop_group_name;
    }

    public void setShop_group_name(String shop_group_name) {
        this.shop_group_name = shop_group_name;
    }

    public String getShop_group_rule() {
        return shop_group_rule;
    }

    public void setShop_group_rule(String shop_group_rule) {
        this.shop_group_rule = shop_group_rule;
    }

    public String getShop_group_top_bg() {
        return shop_group_top_bg;
    }

    public void setShop_group_top_bg(String shop_group_top_bg) {
        this.shop_group_top_bg = shop_group_top_bg;
    }

    public String getShop_limittimesale_top_bg() {
        return shop_limittimesale_top_bg;
    }

    public void setShop_limittimesale_top_bg(String shop_limittimesale_top_bg) {
        this.shop_limittimesale_top_bg = shop_limittimesale_top_bg;
    }

    public String getShop_presale_top_bg() {
        return shop_presale_top_bg;
    }

    public void setShop_presale_top_bg(String shop_presale_top_bg) {
        this.shop_presale_top_bg = shop_presale_top_bg;
    }

    public String getShop_seckill_top_bg() {
        return shop_seckill_top_bg;
    }

    public void setShop_seckill_top_bg(String shop_seckill_top_bg) {
        this.shop_seckill_top_bg = shop_seckill_top_bg;
    }
}
