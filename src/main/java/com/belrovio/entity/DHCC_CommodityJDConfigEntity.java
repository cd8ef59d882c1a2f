package com.belrovio.entity;

/**
 * 商品分享配置的基类
 */
public class DHCC_CommodityJDConfigEntity {
}
