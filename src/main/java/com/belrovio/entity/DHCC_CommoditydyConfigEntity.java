/*
 * Adds two boolean flags, false until set, to DHCC_CommodityJDConfigEntity. The accessors imply
 * the properties selectShortUrl and selectToken, while the fields themselves keep the is prefix.
 */
package com.belrovio.entity;

public class DHCC_CommoditydyConfigEntity extends DHCC_CommodityJDConfigEntity {
    private boolean isSelectShortUrl;
    private boolean isSelectToken;


    public boolean isSelectShortUrl() {
        return isSelectShortUrl;
    }

    public boolean isSelectToken() {
        return isSelectToken;
    }

    public void setSelectShortUrl(boolean selectShortUrl) {
        isSelectShortUrl = selectShortUrl;
    }

    public void setSelectToken(boolean selectToken) {
        isSelectToken = selectToken;
    }
}
