/*
 * Holds a set of link and text values plus two nested groups, MinaJumpContentBean and
 * PosterContentBean, on top of DHCC_BaseEntity. Every leaf value is a String that is stored and
 * returned as given. The nested objects are held by reference, so whoever fills this entity builds
 * them separately and passes them in. Nothing sets defaults, so any part left unset reads back as
 * null.
 */
package com.belrovio.entity;

/**
 * Ten of its twelve fields are plain Strings. The remaining two point to the nested classes
 * declared at the end of this class.
 */
public class DHCC_KSUrlEntity extends DHCC_BaseEntity{

    private String commandContent;
    private String cpsPid;
    private String kwaiUrl;
    /**
     * linkCode and linkUrl are independent fields; setting one never fills or clears the other.
     */
    private String linkCode;
    private String linkUrl;
    private String longContent;
    /**
     * Null until setMinaJumpContent is called. Readers must check it before calling getAppId or
     * getPageUrl on it.
     */
    private MinaJumpContentBean minaJumpContent;
    private String minaShortLink;
    private String nebulaKwaiUrl;
    /**
     * Also null until set. Its six poster values can only be read after a null check on this
     * field.
     */
    private PosterContentBean posterContent;
    private String shareToken;
    private String shortContent;

    public String getCommandContent() {
        return commandContent;
    }

    public String getCpsPid() {
        return cpsPid;
    }

    public String getKwaiUrl() {
        return kwaiUrl;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLongContent() {
        return longContent;
    }

    /**
     * Returns the stored nested object itself, so changes through it affect this entity.
     */
    public MinaJumpContentBean getMinaJumpContent() {
        return minaJumpContent;
    }

    public String getMinaShortLink() {
        return minaShortLink;
    }

    public String getNebulaKwaiUrl() {
        return nebulaKwaiUrl;
    }

    public PosterContentBean getPosterContent() {
        return posterContent;
    }

    public String getShareToken() {
        return shareToken;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setCommandContent(String commandContent) {
        this.commandContent = commandContent;
    }

    public void setCpsPid(String cpsPid) {
        this.cpsPid = cpsPid;
    }

    public void setKwaiUrl(String kwaiUrl) {
        this.kwaiUrl = kwaiUrl;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLongContent(String longContent) {
        this.longContent = longContent;
    }

    /**
     * Keeps the passed reference without copying it, so the caller and this entity share one
     * MinaJumpContentBean.
     */
    public void setMinaJumpContent(MinaJumpContentBean minaJumpContent) {
        this.minaJumpContent = minaJumpContent;
    }

    public void setMinaShortLink(String minaShortLink) {
        this.minaShortLink = minaShortLink;
    }

    public void setNebulaKwaiUrl(String nebulaKwaiUrl) {
        this.nebulaKwaiUrl = nebulaKwaiUrl;
    }

    public void setPosterContent(PosterContentBean posterContent) {
        this.posterContent = posterContent;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    /**
     * Static, so it can be created without an outer DHCC_KSUrlEntity instance and attached later
     * through setMinaJumpContent.
     */
    public static class MinaJumpContentBean {
        private String appId;
        private String pageUrl;

        public String getAppId() {
            return appId;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }
    }

    /**
     * Static for the same reason; it is attached through setPosterContent.
     */
    public static class PosterContentBean {
        private String itemImg;
        /**
         * Held as text. Nothing here parses it, so any arithmetic needs a parse with handling for
         * null or non-numeric values.
         */
        private String itemPrice;
        private String itemTitle;
        private String minaCode;
        private String promoterHeadImgUrl;
        private String promoterNickname;

        public String getItemImg() {
            return itemImg;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getMinaCode() {
            return minaCode;
        }

        public String getPromoterHeadImgUrl() {
            return promoterHeadImgUrl;
        }

        public String getPromoterNickname() {
            return promoterNickname;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setMinaCode(String minaCode) {
            this.minaCode = minaCode;
        }

        public void setPromoterHeadImgUrl(String promoterHeadImgUrl) {
            this.promoterHeadImgUrl = promoterHeadImgUrl;
        }

        public void setPromoterNickname(String promoterNickname) {
            this.promoterNickname = promoterNickname;
        }
    }
}
