/*
 * Hosts a com.tencent.smtt WebView that is configured, given clients, and then loads one fixed
 * page. Its WebViewClient keeps every link navigation inside the same view. Its WebChromeClient
 * turns a page's camera or microphone capture request into an Android runtime permission request
 * through the base activity's permission manager. It grants the page's request only after the user
 * approves.
 */
package com.belrovio.act;

import android.Manifest;
import android.text.TextUtils;

import com.belrovio.CommonWQPluginUtil;
import com.belrovio.DHCC_BaseActivity;
import com.belrovio.R;
import com.belrovio.manager.DHCC_PermissionManager;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class DHCC_OriginWebViewActivity extends DHCC_BaseActivity {

    public WebView webView;
    public int defaultSize = 288;

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_activity_webview_origin;
    }

    @Override
    public void initData() {
        CommonWQPluginUtil.run();
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        // Settings and clients are all applied before loadUrl at the end, so the first page load
        // already runs with them.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // The cache limit is given in bytes: 41943040 = 40 × 1024 × 1024, that is 40 MiB.
        settings.setAppCacheMaxSize(41943040);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);


        // Loading the URL in the same view and returning true keeps navigation here instead of
        // handing it to another app. Both overloads are overridden so the string-based and
        // request-based callbacks behave the same way.
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        // 设置 WebChromeClient 以处理权限请求
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The requested resource identifiers are scanned for video and audio capture, and
                // any other identifiers are ignored by this check.
                String [] resources = request.getResources();
                //如果请求麦克音和摄像头权限
                boolean allowVideo = false;
                boolean allowAudio = false;
                String tipMsg = "";
                String[] permissions = null;
                for (String resource : resources) {
                    if (TextUtils.equals("android.webkit.resource.VIDEO_CAPTURE", resource)) {
                        allowVideo = true;
                    }
                    if (TextUtils.equals("android.webkit.resource.AUDIO_CAPTURE", resource)) {
                        allowAudio = true;
                    }
                }
                //权限处理逻辑
                if (allowVideo && allowAudio) {
                    tipMsg = "我们需要获取摄像头权限，用于扫描二维码、拍摄图片或视频。\n" +
                            "我们需要获取录音权限，用于录音、语音播报。";
                    permissions = new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                } else if (allowVideo) {
                    tipMsg = "我们需要获取摄像头权限，用于扫描二维码、拍摄图片或视频。 ";
                    permissions = new String[] {Manifest.permission.CAMERA};
                } else if (allowAudio) {
                    tipMsg = "我们需要获取录音权限，用于录音、语音播报。";
                    permissions = new String[] {Manifest.permission.RECORD_AUDIO};
                }

                // A request with neither camera nor microphone needs no runtime permission, so all
                // of its resources are granted at once without prompting.
                if (permissions == null) {
                    request.grant(resources);
                    return;
                }
                // The grant happens only in onGranted, and it passes the full original resource
                // list rather than only the capture entries.
                getPermissionManager().requestPermissions(tipMsg, new DHCC_PermissionManager.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        //通过PermissionRequest#grant将权限授予WebView
                        request.grant(resources);
                    }
                }, permissions);
            }
        });
        // Loaded last so the settings and both clients above are already in place for this first
        // navigation.
        webView.loadUrl("https://h5.sample-shop.example/h5/demo/index.html?xid=a03e07&page=15#/");
        CommonWQPluginUtil.run();
    }

}
