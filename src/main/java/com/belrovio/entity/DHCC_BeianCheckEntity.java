/*
 * Response entity wrapping one DHCC_BeianInfoBean, which stays null until it is set.
 */
package com.belrovio.entity;

/**
 * 平台备案检查结果
 */
public class DHCC_BeianCheckEntity extends DHCC_BaseEntity {
    private DHCC_BeianInfoBean beian_info;

    public DHCC_BeianInfoBean getBeian_info() {
        return beian_info;
    }

    public void setBeian_info(DHCC_BeianInfoBean beian_info) {
        this.beian_info = beian_info;
    }
}
