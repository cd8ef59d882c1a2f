/*
 * Wraps a single DHCC_RouteInfoBean in an entity. getJump_config returns null until setJump_config
 * stores one.
 */
package com.belrovio.entity;

import com.belrovio.entity.common.DHCC_RouteInfoBean;

public class DHCC_ResultJumpEntity extends DHCC_BaseEntity {

    private DHCC_RouteInfoBean jump_config;

    public DHCC_RouteInfoBean getJump_config() {
        return jump_config;
    }

    public void setJump_config(DHCC_RouteInfoBean jump_config) {
        this.jump_config = jump_config;
    }

}
