package com.belrovio.widget.barrageview;

/**
 * One barrage item: avatar image URL and text.
 */
public class DHCC_BarrageBean {
    private String avatar;
    private String content;

    public DHCC_BarrageBean(String avatar, String content) {
        this.avatar = avatar;
        this.content = content;
    }

    /**
     * Avatar image URL.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Barrage text.
     */
    public String getContent() {
        return content;
    }
}
