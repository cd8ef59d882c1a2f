/*
 * Turns Retrofit callbacks into two hooks: a response whose parsed body has rsp_code 0 goes to
 * onSuccess, while HTTP error statuses, missing bodies, nonzero rsp_code and call failures go to
 * onError. Both Retrofit entry points first read the weak Context reference and drop the result
 * when the context is gone or is a finishing Activity. DHCC_NetResponseInterceptor.intercept sees
 * each parsed body before the rsp_code check and can end delivery with no hook called.
 */
package com.belrovio.util.net;

import android.app.Activity;
import android.content.Context;

import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.model.net.DHCC_NetResponseInterceptor;
import com.belrovio.model.net.callback.DHCC_HttpResponseCode;
import com.belrovio.util.DHCC_LogUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 请求回调：rsp_code 为 0 时 onSuccess，其余（含网络错误）onError
 */
public class DHCC_NewSimpleHttpCallback<T extends DHCC_BaseEntity> implements Callback<T> {
    public static final String TAG = "NewSimpleHttpCallback";

    /**
     * A weak reference does not keep the Context from being collected; isContextGone reads it
     * again on each delivery.
     */
    public WeakReference<Context> contextRef;

    public DHCC_NewSimpleHttpCallback(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Does nothing by default; subclasses override it to receive bodies whose rsp_code is 0.
     */
    public void onSuccess(T entity) {
    }

    /**
     * Only logs by default; code is an HTTP status, the body's rsp_code, or a
     * DHCC_HttpResponseCode constant, depending on the path taken.
     */
    public void onError(int code, String msg) {
        DHCC_LogUtils.e(TAG, "onError(), code = " + code + ", msg = " + msg);
    }

    private boolean isContextGone() {
        Context context = contextRef.get();
        return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isContextGone()) {
            return;
        }
        T entity = response.body();
        // Checked before the body, so a non-2xx response always reports the HTTP status and reason
        // phrase.
        if (!response.isSuccessful()) {
            onError(response.code(), response.message());
            return;
        }
        if (entity == null) {
            onError(DHCC_HttpResponseCode.PARSE_ERROR, "empty response");
            return;
        }
        // When the interceptor returns true, neither onSuccess nor onError is called.
        if (DHCC_NetResponseInterceptor.intercept(entity)) {
            return;
        }
        if (entity.getRsp_code() == 0) {
            onSuccess(entity);
        } else {
            onError(entity.getRsp_code(), entity.getRsp_msg());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (isContextGone()) {
            return;
        }
        // An IOException is reported as NETWORK_ERROR; any other throwable becomes PARSE_ERROR,
        // with the throwable's message as msg.
        onError(t instanceof IOException ? DHCC_HttpResponseCode.NETWORK_ERROR : DHCC_HttpResponseCode.PARSE_ERROR, t.getMessage());
    }
}
