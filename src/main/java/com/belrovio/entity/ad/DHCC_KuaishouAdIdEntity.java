package com.belrovio.entity.ad;

/**
 * The ad ids that the ad manager is initialised with.
 */
public class DHCC_KuaishouAdIdEntity {
}
