/*
 * Owns two OkHttp clients. The API client signs every request and, in debuggable builds, reports
 * each call to the debug tool. The download client is a plain one. getApiService builds the
 * Retrofit interface and rebuilds it whenever the host from DHCC_HostManager changes; its
 * callbacks are posted to the main thread. Download callbacks stay on OkHttp's worker thread.
 */
package com.belrovio.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.debugView.DHCC_ApiDataUtils;
import com.belrovio.manager.DHCC_HostManager;
import com.belrovio.model.net.DHCC_IBaseHttp;
import com.belrovio.model.net.factory.DHCC_RequestParamsFactory;
import com.belrovio.util.DHCC_CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：Retrofit 接口（签名请求头、主线程回调）与文件下载
 */
public class DHCC_NetManager {
    /**
     * volatile lets the double-checked locking in getInstance see only a fully built manager.
     */
    private static volatile DHCC_NetManager instance;
    private final OkHttpClient okHttpClient;
    /**
     * This client has no interceptor, so downloads carry no signed headers and skip the debug
     * reporting.
     */
    private final OkHttpClient downloadClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DHCC_ApiService apiService;
    /**
     * The host that the current apiService was built for; getApiService compares against it on
     * every call.
     */
    private String apiHost;

    public interface NewReqProgressCallBack extends Callback {
        void onProgress(Call call, long total, long downloaded);
    }

    public interface ReadTextListener {
        void onReadFailed(int errorType);

        void onTextRead(List<String> httpUrl, String content);
    }

    private DHCC_NetManager() {
        Dispatcher dispatcher = new Dispatcher();
        // MAX_REQUESTS caps how many API calls run at once; extra calls wait in the dispatcher
        // queue.
        dispatcher.setMaxRequests(DHCC_IBaseHttp.MAX_REQUESTS);
        okHttpClient = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(DHCC_IBaseHttp.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DHCC_IBaseHttp.READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return proceedSigned(chain);
                    }
                })
                .build();
        downloadClient = new OkHttpClient.Builder()
                .connectTimeout(DHCC_IBaseHttp.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DHCC_IBaseHttp.READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static DHCC_NetManager getInstance() {
        if (instance == null) {
            synchronized (DHCC_NetManager.class) {
                if (instance == null) {
                    instance = new DHCC_NetManager();
                }
            }
        }
        return instance;
    }

    /**
     * 服务器地址变化（DHCC_HostManager）时重建接口
     */
    public synchronized DHCC_ApiService getApiService() {
        String host = DHCC_HostManager.getInstance().getHostEntity().getHost();
        // synchronized stops two threads from each building a service for the same host change.
        // Callers get the current host only if they call this each time; a service kept from an
        // earlier call still points at the old host.
        if (apiService == null || !host.equals(apiHost)) {
            apiHost = host;
            apiService = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(okHttpClient)
                    .callbackExecutor(new Executor() {
                        // Retrofit delivers enqueue callbacks through this executor, so they run
                        // on the main thread.
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(DHCC_ApiService.class);
        }
        return apiService;
    }

    /**
     * 每个请求加上签名请求头；调试包把请求和结果交给调试悬浮窗
     */
    private Response proceedSigned(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Request.Builder builder = request.newBuilder();
        // header() replaces any header of the same name, so the signed values override ones
        // already set on the request.
        Map<String, String> headers = DHCC_RequestParamsFactory.createHeaders(url, null);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Context context = DHCC_BaseApplication.getInstance();
        // Release builds return here. The body copy and the reporting below happen only when the
        // app is debuggable.
        if (!DHCC_CommonUtils.isDebuggable(context)) {
            return chain.proceed(builder.build());
        }
        String params = "";
        if (request.body() != null) {
            // The body is copied into a Buffer to record it as UTF-8 text. With no body, params
            // stays "".
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            params = buffer.readUtf8();
        }
        Response response;
        try {
            response = chain.proceed(builder.build());
        } catch (IOException e) {
            // A network failure is reported with an empty response and then rethrown, so Retrofit
            // still sees the failure.
            DHCC_ApiDataUtils.sendApiDataWithError(context, url, params, "", e.getMessage());
            throw e;
        }
        // peekBody reads a copy of the body, so Retrofit can still read the response in full.
        String json = response.peekBody(Long.MAX_VALUE).string();
        if (response.isSuccessful()) {
            DHCC_ApiDataUtils.sendApiData(context, url, params, json);
        } else {
            // A response that is not 2xx is reported as an error labelled with its status, for
            // example "HTTP 404".
            DHCC_ApiDataUtils.sendApiDataWithError(context, url, params, json, "HTTP " + response.code());
        }
        return response;
    }

    /**
     * 下载文件到 dir/fileName，回调在网络线程；返回的请求可用于取消下载
     */
    public Call downloadFile(String url, final String fileName, final String dir, final NewReqProgressCallBack callBack) {
        Request request = new Request.Builder().url(url).build();
        Call call = downloadClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response that is not 2xx is closed and passed to onFailure as an IOException
                // such as "HTTP 500", so onResponse is reached only after a file is written.
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                File folder = new File(dir);
                if (!folder.exists()) {
                    // If the folder still does not exist after this, opening the output file
                    // throws and the catch reports it through onFailure.
                    folder.mkdirs();
                }
                // contentLength is -1 when the server sends no length, so onProgress can get a
                // total of -1 while downloaded keeps growing.
                long total = response.body().contentLength();
                long downloaded = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(new File(folder, fileName))) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        downloaded += len;
                        // Runs after each chunk of at most 8192 bytes, on the network thread.
                        callBack.onProgress(call, total, downloaded);
                    }
                } catch (IOException e) {
                    callBack.onFailure(call, e);
                    return;
                }
                // Reached only after try-with-resources has closed both streams, so the file is
                // complete by the time onResponse runs.
                callBack.onResponse(call, response);
            }
        });
        return call;
    }
}
