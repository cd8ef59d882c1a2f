package com.belrovio.model.net;

import okhttp3.Call;
import okhttp3.Callback;

public interface DHCC_ReqProgressCallBack extends Callback {

    /**
     * 请求网络中
     *
     * @param progress 请求进度
     * @param total    总共需要的大小
     */
    void onProgress(Call call,long progress, long total);
}
