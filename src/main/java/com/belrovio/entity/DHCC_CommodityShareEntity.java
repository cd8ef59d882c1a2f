package com.belrovio.entity;

import java.io.Serializable;

/**
 * 商品分享页面的数据，经 Bundle 传给分享页
 */
public class DHCC_CommodityShareEntity implements Serializable {
}
