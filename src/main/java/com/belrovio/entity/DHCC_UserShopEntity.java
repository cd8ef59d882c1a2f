/*
 * A base entity with one int flag; DHCC_LiveUserUtils treats 1 as having a shop and any other
 * value as not.
 */
package com.belrovio.entity;

/**
 * 当前用户是否开通了小店：is_shop 1 是
 */
public class DHCC_UserShopEntity extends DHCC_BaseEntity {
    private int is_shop;

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }
}
