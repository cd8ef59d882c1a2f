package com.belrovio.entity;

/**
 * 模块列表数据的基类
 */
public class DHCC_BaseModuleEntity {
}
