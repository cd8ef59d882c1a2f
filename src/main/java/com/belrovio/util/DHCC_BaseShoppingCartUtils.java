/*
 * Checks a shop type code against the single value that marks a custom shop.
 */
package com.belrovio.util;

public class DHCC_BaseShoppingCartUtils {
    // 自营店铺（自定义店铺）的店铺类型
    private static final int SHOP_TYPE_CUSTOM = 1;

    public static boolean isCustomShop(int shopType) {
        return shopType == SHOP_TYPE_CUSTOM;
    }
}
