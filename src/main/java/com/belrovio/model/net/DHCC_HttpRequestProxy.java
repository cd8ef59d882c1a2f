/*
 * Routes one request action to the shared HTTP implementation by its method type, passing the
 * caller's callback straight through; cancellation is likewise delegated by tag.
 */
package com.belrovio.model.net;

import com.belrovio.model.net.action.DHCC_IBaseAction;
import com.belrovio.model.net.callback.DHCC_SimpleHttpCallback;
import com.belrovio.model.net.factory.DHCC_HttpFactory;
import com.belrovio.util.DHCC_LogUtils;

/**
 * Http请求封装，通过定义请求和回调的Action，来实现请求和UI的解耦。
 */
public class DHCC_HttpRequestProxy {
    public static final String TAG = "HttpRequestProxy";

    public static void cancelRequest(String tag) {
        DHCC_HttpFactory.getHttp().cancel(tag);
    }

    public static void request(DHCC_IBaseAction baseAction, DHCC_SimpleHttpCallback baseCallback) {
        DHCC_LogUtils.debug(TAG, "request()");
        // Without an action or params, nothing is sent and the callback is never invoked; only an
        // error is logged.
        if (baseAction == null || baseAction.getParams() == null) {
            DHCC_LogUtils.error(TAG, "request(), baseAction or baseAction.getParams is null");
            return;
        }
        DHCC_IBaseHttp http = DHCC_HttpFactory.getHttp();
        // Switching on a null request type throws NullPointerException, so params must have their
        // type set; DOWN has no case of its own and falls through to post.
        switch (baseAction.getParams().getRequestType()) {
            case GET:
                http.get(baseAction.getParams(), baseCallback);
                break;
            case UPLOAD_POST:
                http.uploadPost(baseAction.getParams(), baseCallback);
                break;
            case POST:
            default:
                http.post(baseAction.getParams(), baseCallback);
        }

    }
}
