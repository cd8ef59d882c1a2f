/*
 * Only a nested goods bean is declared, made Serializable so that it can travel in a Bundle.
 */
package com.belrovio.entity.live;

import java.io.Serializable;

public class DHCC_LiveGoodsTypeListEntity {

    /**
     * 直播商品，经 Bundle 传给直播商品详情页
     */
    public static class GoodsInfoBean implements Serializable {
    }
}
