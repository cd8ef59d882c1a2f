package com.belrovio.entity.common;

/**
 * One banner image: its address.
 */
public class DHCC_ImageEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
