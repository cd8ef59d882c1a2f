/*
 * Holds a set of customizable text strings, one field per text, with a getter and setter for each
 * and no logic between them. Most fields come in per-platform pairs, a _share_diy and a
 * _goods_share_diy, for taobao, pdd, jd, sn, vip, kuaishou, kaola and douyin. There are also
 * channel beian entries and several single texts. Every field is a String that stays null until
 * set, so callers need a fallback for any text not supplied.
 */
package com.belrovio.entity;

public class DHCC_DiyTextCfgEntity extends DHCC_BaseEntity {
    /**
     * Each platform's _goods_share_diy and _share_diy fields are separate, so changing one has no
     * effect on the other.
     */
    private String taobao_goods_share_diy;
    private String pdd_goods_share_diy;
    private String jd_goods_share_diy;
    private String sn_goods_share_diy;
    private String taobao_share_diy;
    private String pdd_share_diy;
    private String jd_share_diy;
    private String sn_share_diy;
    /**
     * popup_agreement_diy holds whatever text is set, with no length or format check.
     */
    private String popup_agreement_diy;
    /**
     * channel_beian_diy has no platform prefix, while the next three add pdd, jd and vip. There is
     * no taobao-specific counterpart among these fields.
     */
    private String channel_beian_diy;
    private String channel_pdd_beian_diy;
    private String channel_jd_beian_diy;
    private String channel_vip_beian_diy;
    private String vip_share_diy;
    private String vip_goods_share_diy;
    private String kuaishou_share_diy;
    private String kuaishou_goods_share_diy;
    private String kaola_share_diy;
    private String kaola_goods_share_diy;
    /**
     * brand_haohuo_diy stands alone, without a goods or share pair.
     */
    private String brand_haohuo_diy;
    private String douyin_share_diy;
    private String douyin_goods_share_diy;
    /**
     * The three fans texts and fan_price_text are independent Strings. fan_price_text lacks the
     * _diy suffix the other fields share.
     */
    private String fans_more_diy;
    private String fans_one_diy;
    private String fans_two_diy;
    private String fan_price_text;
    private String line_report_name_diy;   //线下报备名称

    /**
     * Getters and setters are grouped differently from the fields, so find an accessor by name.
     * Each getter returns the stored String, or null.
     */
    public String getLine_report_name_diy() {
        return line_report_name_diy;
    }

    public String getFans_more_diy() {
        return fans_more_diy;
    }

    public String getFans_one_diy() {
        return fans_one_diy;
    }

    public String getFans_two_diy() {
        return fans_two_diy;
    }

    public String getFan_price_text() {
        return fan_price_text;
    }

    /**
     * Returns the text as set, with no trimming or placeholder substitution.
     */
    public String getTaobao_goods_share_diy() {
        return taobao_goods_share_diy;
    }

    public String getPdd_goods_share_diy() {
        return pdd_goods_share_diy;
    }

    public String getJd_goods_share_diy() {
        return jd_goods_share_diy;
    }

    public String getSn_goods_share_diy() {
        return sn_goods_share_diy;
    }

    public String getTaobao_share_diy() {
        return taobao_share_diy;
    }

    public String getPdd_share_diy() {
        return pdd_share_diy;
    }

    public String getJd_share_diy() {
        return jd_share_diy;
    }

    public String getSn_share_diy() {
        return sn_share_diy;
    }

    /**
     * Returns the unprefixed channel text; the pdd, jd and vip variants below are read through
     * their own getters.
     */
    public String getChannel_beian_diy() {
        return channel_beian_diy;
    }

    public String getChannel_pdd_beian_diy() {
        return channel_pdd_beian_diy;
    }

    public String getChannel_jd_beian_diy() {
        return channel_jd_beian_diy;
    }

    public String getChannel_vip_beian_diy() {
        return channel_vip_beian_diy;
    }

    public String getVip_share_diy() {
        return vip_share_diy;
    }

    public String getVip_goods_share_diy() {
        return vip_goods_share_diy;
    }

    public String getKuaishou_share_diy() {
        return kuaishou_share_diy;
    }

    public String getKuaishou_goods_share_diy() {
        return kuaishou_goods_share_diy;
    }

    public String getKaola_share_diy() {
        return kaola_share_diy;
    }

    public String getKaola_goods_share_diy() {
        return kaola_goods_share_diy;
    }

    public String getBrand_haohuo_diy() {
        return brand_haohuo_diy;
    }

    public String getDouyin_share_diy() {
        return douyin_share_diy;
    }

    public String getDouyin_goods_share_diy() {
        return douyin_goods_share_diy;
    }

    public String getPopup_agreement_diy() {
        return popup_agreement_diy;
    }

    /**
     * Setters also only assign, so any call order leaves the same final values.
     */
    public void setFans_more_diy(String fans_more_diy) {
        this.fans_more_diy = fans_more_diy;
    }

    public void setFans_one_diy(String fans_one_diy) {
        this.fans_one_diy = fans_one_diy;
    }

    public void setFans_two_diy(String fans_two_diy) {
        this.fans_two_diy = fans_two_diy;
    }

    public void setFan_price_text(String fan_price_text) {
        this.fan_price_text = fan_price_text;
    }

    public void setPopup_agreement_diy(String popup_agreement_diy) {
        this.popup_agreement_diy = popup_agreement_diy;
    }

    /**
     * Stores the report name text as given; a null argument clears a previously set value.
     */
    public void setLine_report_name_diy(String line_report_name_diy) {
        this.line_report_name_diy = line_report_name_diy;
    }

    /**
     * Platform setters from here on write one field each, so setting the taobao goods text leaves
     * taobao_share_diy unchanged.
     */
    public void setTaobao_goods_share_diy(String taobao_goods_share_diy) {
        this.taobao_goods_share_diy = taobao_goods_share_diy;
    }

    public void setPdd_goods_share_diy(String pdd_goods_share_diy) {
        this.pdd_goods_share_diy = pdd_goods_share_diy;
    }

    public void setJd_goods_share_diy(String jd_goods_share_diy) {
        this.jd_goods_share_diy = jd_goods_share_diy;
    }

    public void setSn_goods_share_diy(String sn_goods_share_diy) {
        this.sn_goods_share_diy = sn_goods_share_diy;
    }

    public void setTaobao_share_diy(String taobao_share_diy) {
        this.taobao_share_diy = taobao_share_diy;
    }

    public void setPdd_share_diy(String pdd_share_diy) {
        this.pdd_share_diy = pdd_share_diy;
    }

    public void setJd_share_diy(String jd_share_diy) {
        this.jd_share_diy = jd_share_diy;
    }

    public void setSn_share_diy(String sn_share_diy) {
        this.sn_share_diy = sn_share_diy;
    }

    /**
     * Each channel setter writes only its own platform's field, so setting channel_beian_diy does
     * not fill the pdd, jd or vip variants.
     */
    public void setChannel_beian_diy(String channel_beian_diy) {
        this.channel_beian_diy = channel_beian_diy;
    }

    public void setChannel_pdd_beian_diy(String channel_pdd_beian_diy) {
        this.channel_pdd_beian_diy = channel_pdd_beian_diy;
    }

    public void setChannel_jd_beian_diy(String channel_jd_beian_diy) {
        this.channel_jd_beian_diy = channel_jd_beian_diy;
    }

    public void setChannel_vip_beian_diy(String channel_vip_beian_diy) {
        this.channel_vip_beian_diy = channel_vip_beian_diy;
    }

    public void setVip_share_diy(String vip_share_diy) {
        this.vip_share_diy = vip_share_diy;
    }

    public void setVip_goods_share_diy(String vip_goods_share_diy) {
        this.vip_goods_share_diy = vip_goods_share_diy;
    }

    public void setKuaishou_share_diy(String kuaishou_share_diy) {
        this.kuaishou_share_diy = kuaishou_share_diy;
    }

    public void setKuaishou_goods_share_diy(String kuaishou_goods_share_diy) {
        this.kuaishou_goods_share_diy = kuaishou_goods_share_diy;
    }

    public void setKaola_share_diy(String kaola_share_diy) {
        this.kaola_share_diy = kaola_share_diy;
    }

    public void setKaola_goods_share_diy(String kaola_goods_share_diy) {
        this.kaola_goods_share_diy = kaola_goods_share_diy;
    }

    public void setBrand_haohuo_diy(String brand_haohuo_diy) {
        this.brand_haohuo_diy = brand_haohuo_diy;
    }

    public void setDouyin_share_diy(String douyin_share_diy) {
        this.douyin_share_diy = douyin_share_diy;
    }

    /**
     * Sets the last of the douyin pair. As with every setter here, null is accepted and stored.
     */
    public void setDouyin_goods_share_diy(String douyin_goods_share_diy) {
        this.douyin_goods_share_diy = douyin_goods_share_diy;
    }
}
