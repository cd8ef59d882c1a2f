/*
 * Holds video upload limits and a signature read by Gson. @SerializedName binds the
 * vod_limit_upload_second and vod_limit_upload_size keys to shorter field names, so renaming these
 * fields is harmless, while editing the annotation strings changes the keys read.
 */
package com.belrovio.entity;

import com.google.gson.annotations.SerializedName;

public class DHCC_VideoInfoEntity extends DHCC_BaseEntity {

    /**
     * 最大视频时长(秒)
     */
    @SerializedName("vod_limit_upload_second")
    private int maxDuration;
    /**
     * 最大视频大小
     */
    @SerializedName("vod_limit_upload_size")
    private int maxSize;

    /**
     * 签名
     */
    private String signature;

    /**
     * A missing key leaves 0 here and in getMaxSize.
     */
    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getSignature() {
        return signature;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
