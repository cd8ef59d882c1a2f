package com.belrovio.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.entity.DHCC_H5HostEntity;
import com.belrovio.util.net.DHCC_NetManager;
import com.belrovio.util.net.DHCC_NewSimpleHttpCallback;

/**
 * The host of the app's H5 pages, asked from the server once and kept.
 */
public class DHCC_BaseWebUrlHostUtils {
    private static String h5Host = "";
    private static String h5Xid = "";

    /**
     * The host (ending with "/") and the xid; the listener is not called when no host comes back.
     */
    public static void getH5Host(Context context, final GetH5HostListener listener) {
        if (!TextUtils.isEmpty(h5Host)) {
            listener.onGetHost(h5Host, h5Xid);
            return;
        }
        DHCC_NetManager.getInstance().getApiService().getH5Host().enqueue(new DHCC_NewSimpleHttpCallback<DHCC_H5HostEntity>(context) {
            @Override
            public void onSuccess(DHCC_H5HostEntity entity) {
                super.onSuccess(entity);
                if (TextUtils.isEmpty(entity.getHost())) {
                    return;
                }
                h5Host = entity.getHost().endsWith("/") ? entity.getHost() : entity.getHost() + "/";
                h5Xid = DHCC_StringUtils.nullToEmpty(entity.getXid());
                listener.onGetHost(h5Host, h5Xid);
            }
        });
    }

    /**
     * The H5 home page.
     */
    public static void getH5Url(Context context, final GetH5UrlListener listener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetHost(String host, String xid) {
                listener.onGetUrl(host + "index.html?xid=" + xid + "#/");
            }
        });
    }

    /**
     * A full url is handed on as it is; a path is put after the H5 host.
     */
    public static void matchUrl(Context context, final String url, final OnMatchUrlListener listener) {
        final String path = DHCC_StringUtils.formatUrl(url);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            listener.onMatch(path);
            return;
        }
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetHost(String host, String xid) {
                listener.onMatch(host + (path.startsWith("/") ? path.substring(1) : path));
            }
        });
    }

    public interface GetH5HostListener {
        void onGetHost(String host, String xid);
    }

    public interface GetH5UrlListener {
        void onGetUrl(String host);
    }

    public interface OnMatchUrlListener {
        void onMatch(String url);
    }
}
