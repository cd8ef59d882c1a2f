/*
 * Constants and plain data holders for uploading a short video or a media file. Parameter objects
 * carry local paths and metadata in; result objects carry an error code and remote identifiers
 * out. Listeners receive byte progress and the final result. Nothing here holds logic.
 */
package com.belrovio.util.live;

/**
 * 腾讯云短视频上传类型定义
 */
public class DHCC_TXUGCPublishTypeDef {

    /**
     * Zero means success; the other codes are named only by their numbers.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERR_1000 = 1000;
    public static final int CODE_ERR_1001 = 1001;
    public static final int CODE_ERR_1002 = 1002;
    public static final int CODE_ERR_1003 = 1003;
    public static final int CODE_ERR_1003_ALT = 1003;
    public static final int CODE_ERR_1004 = 1004;
    public static final int CODE_ERR_1005 = 1005;
    public static final int CODE_ERR_1006 = 1006;

    public static final class TXPublishParam {
        public String videoPath;
        public String coverPath;
        public String title;
        public String description;
        public String tags;
        /**
         * The two flags start with enableOriginal on and forceRetry off unless a caller changes
         * them.
         */
        public boolean enableOriginal = true;
        public boolean forceRetry = false;
    }

    public static final class TXPublishResult {
        public int errorCode;
        public String videoId;
        public String videoUrl;
        public String coverUrl;
        public String fileId;
    }

    public interface ITXVideoPublishListener {
        /**
         * Reports bytes sent against the total, so for example 512 of 2048 means a quarter is
         * done.
         */
        void onProgress(long uploadedBytes, long totalBytes);
        void onComplete(TXPublishResult result);
    }

    /**
     * The media counterpart of TXPublishParam, taking a file path and file name in place of the
     * title, description and tags.
     */
    public static final class TXMediaPublishParam {
        public String filePath;
        public String coverPath;
        public String fileName;
        public boolean enableOriginal = true;
        public boolean forceRetry = false;
    }

    public static final class TXMediaPublishResult {
        public int errorCode;
        public String fileId;
        public String videoUrl;
        public String coverUrl;
    }

    public interface ITXMediaPublishListener {
        void onProgress(long uploadedBytes, long totalBytes);
        void onComplete(TXMediaPublishResult result);
    }
}
