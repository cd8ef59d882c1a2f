package com.belrovio.entity;

/**
 * A product's video: the video address, its cover image and whether there is one ("1").
 */
public class DHCC_VideoInfoBean {

    private String videoUrl;
    private String imgUrl;
    private String isVideo;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsVideo() {
        return isVideo;
    }
}
