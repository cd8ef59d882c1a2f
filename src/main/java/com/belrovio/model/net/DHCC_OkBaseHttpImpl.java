/*
 * OkHttp implementation of the app's HTTP interface, shared as one lazily created instance with
 * one client. post, uploadPost and get each build a request from the params and pass it to
 * enqueue. enqueue runs it on OkHttp's threads, parses the body into the entity type the callback
 * declares and hands every outcome to deliver. deliver moves the result to the main thread, where
 * a response interceptor may swallow it before onResult and, for code 0, onSuccess run. Transport,
 * HTTP and parse failures reach onResult with their own codes and a null entity.
 */
package com.belrovio.model.net;

import android.os.Handler;
import android.os.Looper;

import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.entity.DHCC_ResultJumpEntity;
import com.belrovio.entity.common.DHCC_RouteInfoBean;
import com.belrovio.model.net.callback.DHCC_HttpResponseCode;
import com.belrovio.model.net.callback.DHCC_SimpleHttpCallback;
import com.belrovio.util.net.DHCC_NetManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * DHCC_IBaseHttp 的 OkHttp 实现
 */
public class DHCC_OkBaseHttpImpl implements DHCC_IBaseHttp {
    private static volatile DHCC_OkBaseHttpImpl instance;
    /**
     * One client serves all calls, so cancel can find calls by tag in its dispatcher. MAX_REQUESTS
     * and the timeouts come from the implemented interface.
     */
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private DHCC_OkBaseHttpImpl() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(MAX_REQUESTS);
        client = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static DHCC_OkBaseHttpImpl getInstance() {
        if (instance == null) {
            synchronized (DHCC_OkBaseHttpImpl.class) {
                if (instance == null) {
                    instance = new DHCC_OkBaseHttpImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public <T extends DHCC_BaseEntity> void post(DHCC_HttpRequestParams params, DHCC_SimpleHttpCallback<T> callback) {
        RequestBody body;
        Map<String, Object> map = params.getBodyMap();
        // A body map wins over a body object. Its entries go out as a form, and each value is
        // turned into text with String.valueOf, so a null value is sent as "null".
        if (map != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        } else if (params.getBody() != null) {
            // A String body is sent exactly as given; any other object is serialized by Gson. Both
            // go out as JSON.
            String json = params.getBody() instanceof String ? (String) params.getBody() : gson.toJson(params.getBody());
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            // With neither set, an empty form body is sent, because OkHttp's post needs a non-null
            // body.
            body = new FormBody.Builder().build();
        }
        enqueue(newRequest(params).post(body).build(), callback);
    }

    @Override
    public <T extends DHCC_BaseEntity> void uploadPost(DHCC_HttpRequestParams params, DHCC_SimpleHttpCallback<T> callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, Object> map = params.getBodyMap();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // File values become file parts named after the file, with a binary content type.
                // Every other value becomes a text field.
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        enqueue(newRequest(params).post(multipart.build()).build(), callback);
    }

    @Override
    public <T extends DHCC_BaseEntity> void get(DHCC_HttpRequestParams params, DHCC_SimpleHttpCallback<T> callback) {
        enqueue(newRequest(params).get().build(), callback);
    }

    @Override
    public <T extends DHCC_BaseEntity> void download(String url, final String path, final String fileName, final DHCC_ReqProgressCallBack callBack) {
        DHCC_NetManager.getInstance().downloadFile(url, fileName, path, new DHCC_NetManager.NewReqProgressCallBack() {
            @Override
            public void onProgress(Call call, long total, long downloaded) {
                // Passes downloaded before total, the reverse of the order in which the NetManager
                // callback receives them.
                callBack.onProgress(call, downloaded, total);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callBack.onResponse(call, response);
            }
        });
    }

    @Override
    public void cancel(String tag) {
        // Searches queued and running calls alike, so a tagged call is cancelled whether or not it
        // has started. A null tag cancels nothing. A cancelled call ends in enqueue's onFailure.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Request.Builder newRequest(DHCC_HttpRequestParams params) {
        Request.Builder builder = new Request.Builder().url(params.getUrl()).tag(params.getTag());
        if (params.getHeaders() != null) {
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    /**
     * 回调声明的实体类型
     */
    private static Type entityType(Object callback) {
        // Walks up the callback's class chain to the first superclass written as
        // DHCC_SimpleHttpCallback<X> and returns X. The type argument must be fixed in a subclass,
        // as in new DHCC_SimpleHttpCallback<DHCC_UserEntity>(){}. A plain instance has no such
        // superclass and falls back to DHCC_BaseEntity, so only the base fields are parsed.
        Class<?> cls = callback.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == DHCC_SimpleHttpCallback.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A wildcard or type variable cannot tell Gson what to build, so it falls back to
                // the base entity.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : DHCC_BaseEntity.class;
            }
            cls = cls.getSuperclass();
        }
        return DHCC_BaseEntity.class;
    }

    private <T extends DHCC_BaseEntity> void enqueue(Request request, final DHCC_SimpleHttpCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, DHCC_HttpResponseCode.NETWORK_ERROR, null, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body even on an HTTP error, which also closes it. A missing body
                // counts as empty text.
                String json = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status reaches the callback with the HTTP status as the code and
                    // OkHttp's status message.
                    deliver(callback, response.code(), null, response.message(), null);
                    return;
                }
                T entity;
                DHCC_RouteInfoBean route = null;
                try {
                    entity = gson.fromJson(json, entityType(callback));
                    // Only a WAIT_ROUTE code triggers a second parse of the same JSON, as
                    // DHCC_ResultJumpEntity, to get the jump config. Every other code delivers a
                    // null route.
                    if (entity != null && entity.getRsp_code() == DHCC_HttpResponseCode.WAIT_ROUTE) {
                        route = gson.fromJson(json, DHCC_ResultJumpEntity.class).getJump_config();
                    }
                } catch (RuntimeException e) {
                    deliver(callback, DHCC_HttpResponseCode.PARSE_ERROR, null, e.getMessage(), null);
                    return;
                }
                // Gson returns null for an empty body, so an empty successful response is reported
                // as a parse error.
                if (entity == null) {
                    deliver(callback, DHCC_HttpResponseCode.PARSE_ERROR, null, "empty response", null);
                    return;
                }
                // From here the server's own rsp_code and rsp_msg decide the outcome, not the HTTP
                // status.
                deliver(callback, entity.getRsp_code(), entity, entity.getRsp_msg(), route);
            }
        });
    }

    private <T extends DHCC_BaseEntity> void deliver(final DHCC_SimpleHttpCallback<T> callback, final int code, final T entity,
                                                      final String msg, final DHCC_RouteInfoBean route) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // When the interceptor claims a parsed entity, neither callback method runs.
                // Failures carry no entity, so they always reach the callback.
                if (entity != null && DHCC_NetResponseInterceptor.intercept(entity)) {
                    return;
                }
                callback.onResult(code, entity, msg, route);
                // onResult sees every outcome. onSuccess follows only for rsp_code 0 with an
                // entity, so a non-zero server code reaches onResult alone.
                if (code == 0 && entity != null) {
                    callback.onSuccess(entity);
                }
            }
        });
    }
}
