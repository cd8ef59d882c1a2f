/*
 * Contract that every HTTP backend implements: post, upload, get, download with progress, and
 * cancellation by tag, plus shared limits.
 */
package com.belrovio.model.net;

import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.model.net.callback.DHCC_SimpleHttpCallback;

/**
 * 网络请求框架接口定义
 */

public interface DHCC_IBaseHttp {
    int MAX_REQUESTS = 100;//允许最大请求数
    /**
     * Both timeouts are in seconds, so 60 means one minute.
     */
    int CONNECT_TIMEOUT = 60;//单位为秒
    int READ_TIMEOUT = 60;//单位为秒

    <T extends DHCC_BaseEntity> void post(DHCC_HttpRequestParams params, DHCC_SimpleHttpCallback<T> callback);

    <T extends DHCC_BaseEntity> void uploadPost(DHCC_HttpRequestParams params, DHCC_SimpleHttpCallback<T> callback);

    <T extends DHCC_BaseEntity> void get(DHCC_HttpRequestParams params, DHCC_SimpleHttpCallback<T> callback);

    <T extends DHCC_BaseEntity> void download(String url, String path, String fileName, final DHCC_ReqProgressCallBack callBack);


    /**
     * Cancels the requests registered under the given tag, the same value params carry in their
     * tag field.
     */
    void cancel(String tag);
}
