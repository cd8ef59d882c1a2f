/*
 * Builds request parameters: GET appends a map body as query parameters, POST and upload keep the
 * URL and encryption flag, and every request gets a common header set. Headers carry a seconds
 * timestamp, a random string, environment-based ids, consent-gated device data, an AES-encrypted
 * identifier blob and an MD5 signature. getPath supplies the lowercased path that selects the
 * token and enters the signature.
 */
package com.belrovio.model.net.factory;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.DHCC_CommonConstant;
import com.belrovio.config.DHCC_CommonConstants;
import com.belrovio.manager.DHCC_HostManager;
import com.belrovio.manager.DHCC_UserManager;
import com.belrovio.model.net.DHCC_HttpRequestParams;
import com.belrovio.util.DHCC_CommonUtils;
import com.belrovio.util.DHCC_LogUtils;
import com.belrovio.util.DHCC_UniAppUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DHCC_RequestParamsFactory {
    public static final String TAG = "RequestParamsFactory";

    /**
     * Example: a URL ending in /p?a=1 with map {b=2} gains &b=2. Empty keys or values are skipped,
     * and order follows map iteration.
     */
    public static String generateGetUrl(String oldUrl, Map<String, Object> getParams) {
        // An empty URL logs and returns an empty string, while a null map returns the URL
        // unchanged.
        if (TextUtils.isEmpty(oldUrl)) {
            DHCC_LogUtils.error(TAG, "generateGetUrl(), oldUrl is null");
            return "";
        }
        String url = oldUrl;
        if (getParams != null) {
            Uri uri = Uri.parse(oldUrl);
            Set<String> keys = getParams.keySet();
            Uri.Builder builder = uri.buildUpon();
            for (String key : keys) {
                String value = String.valueOf(getParams.get(key));
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.appendQueryParameter(key, value);
                }
            }
            url = builder.build().toString();
        }
        return url;
    }

    public static Map<String, String> createHeaders(String url, Map<String, String> header) {
        if (header == null) {
            // A null header map is replaced by a new one; a supplied map is filled in place and
            // returned.
            header = new HashMap<>();
        }
        // Time is whole seconds since the epoch, and the 11-character random string differs per
        // call; both also feed the signature.
        String srcTime = (System.currentTimeMillis() / 1000) + "";
        String svccustom = DHCC_CommonUtils.getRandomString(11);
        String cloudId = "";
        // The host type picks the cloud id here and the app key below, so both follow the current
        // environment.
        if (TextUtils.equals("RELEASE", DHCC_HostManager.getInstance().getHostEntity().getType())) {
            cloudId = "YOUR_CLOUD_ID";
        } else {
            cloudId = "YOUR_TEST_CLOUD_ID";
        }
        String os = Build.VERSION.RELEASE + "_" + android.os.Build.VERSION.SDK_INT;
        String device = "unknown";
        String srcIdentifier = "unknown";
        // Until privacy consent is recorded, device and phonetype stay unknown, and unknown also
        // enters the signature.
        if (DHCC_CommonConstant.privacyAgreed) {
            device = DHCC_CommonUtils.getDeviceId();
            srcIdentifier = android.os.Build.BRAND;
        }
        String path = getPath(url).toLowerCase();
        String appkey = TextUtils.equals("RELEASE", DHCC_HostManager.getInstance().getHostEntity().getType()) ? "YOUR_APP_KEY" : "YOUR_TEST_APP_KEY";
        String token;
        // Paths recognised as uni-app use that component's token; all others use the logged-in
        // user's token.
        if (DHCC_UniAppUtil.isUniAppPath(path)) {
            token = DHCC_UniAppUtil.getToken(DHCC_BaseApplication.getInstance());
        } else {
            token = DHCC_UserManager.getInstance().getToken();
        }
        header.put("os", os);
        header.put("custom", svccustom);
        header.put("cloudid", cloudId);
        header.put("time", srcTime);
        header.put("device", device);
        header.put("version", "v4.2.5.20250911");
        String channel = "unknown";
        if (!TextUtils.isEmpty(DHCC_CommonConstant.channel)) {
            channel = DHCC_CommonConstant.channel;
        }
        header.put("channel", channel);
        header.put("phonetype", srcIdentifier);
        header.put("apiversion", "1.0.0");
        header.put("appclient", "android");
        header.put("appversion", "2.0.0");
        // Collects optional device identifiers: imei and utdid only for non-uni-app paths, and
        // oaid for any path, all only with consent and device info enabled.
        JsonObject jsonObject = new JsonObject();

        if (DHCC_UniAppUtil.isUniAppPath(path)) {
            header.put("User-Agent", String.format("%s;@%s@%s@%s", System.getProperty("http.agent"),
                    cloudId,
                    "Demoapp_Android",
                    "v4.2.5.20250911"));
        } else {
            header.put("User-Agent", DHCC_CommonConstants.getUserAgent());
            if (DHCC_CommonConstant.privacyAgreed && DHCC_CommonConstant.deviceInfoEnabled) {
                if (!TextUtils.isEmpty(DHCC_CommonConstant.imei)) {
                    jsonObject.addProperty("imei", DHCC_CommonConstant.imei);
                }
                if (!TextUtils.isEmpty(DHCC_CommonConstant.utdid)) {
                    jsonObject.addProperty("utdid", DHCC_CommonConstant.utdid);
                }
            }
        }
        if (DHCC_CommonConstant.privacyAgreed && DHCC_CommonConstant.deviceInfoEnabled && !TextUtils.isEmpty(DHCC_CommonConstant.oaid)) {
            jsonObject.addProperty("oaid", DHCC_CommonConstant.oaid);
        }
        String keyStr = "1234567890abcdef";
        // Key and IV are the same string. replaceAll strips the whitespace and line breaks that
        // Base64.DEFAULT inserts, so the header value stays on one line.
        header.put("uuid", DHCC_AesUtils.aesEncrypt(jsonObject.toString(), keyStr, keyStr).replaceAll("[\\s*\t\n\r]", ""));
        header.put("native", "1");
        header.put("encrypt", "5");
        // The MD5 input is a plain concatenation in this exact order, so changing any part or the
        // order changes the sign value.
        header.put("sign", DHCC_AesUtils.md5(cloudId + appkey + path + srcTime + device + "v4.2.5.20250911" + token + svccustom));
        // The token header is added only when non-empty, though the token still enters the
        // signature above.
        if (!TextUtils.isEmpty(token)) {
            header.put("token", token);
        }
        return header;
    }

    /**
     * 生成请求参数
     */
    public static DHCC_HttpRequestParams createRequestParams(String url,
                                           DHCC_HttpRequestParams.RequestType requestType,
                                           Object body,
                                           Map<String, String> headerMap,
                                           boolean encrypt) {
        // GET builds the query URL from a Map body and does not set encrypt, while POST and
        // UPLOAD_POST keep the URL and set the flag. Headers are computed from the URL as passed,
        // before any query is added.
        DHCC_HttpRequestParams params = new DHCC_HttpRequestParams();
        switch (requestType) {
            case GET:
                if (body == null || body instanceof Map) {
                    params.setUrl(generateGetUrl(url, (Map) body));
                } else {
                    DHCC_LogUtils.log("Get request body is not support Object type.");
                }
                break;
            case UPLOAD_POST:
                params.setUrl(url);
                params.setEncrypt(encrypt);
                break;
            case POST:
                params.setUrl(url);
                params.setEncrypt(encrypt);
                break;
            default:
        }
        params.setBody(body);
        params.setRequestType(requestType);
        params.setHeaders(createHeaders(url, headerMap));
        return params;
    }

    public static DHCC_HttpRequestParams createSimpleRequestParams(String realUrl,
                                           DHCC_HttpRequestParams.RequestType type,
                                           Object body,
                                           boolean encrypt) {
        // Same as createRequestParams with no extra headers, so only the generated header set is
        // sent.
        return createRequestParams(realUrl, type, body,  null, encrypt);
    }

    /**
     * 从url中获取path
     */
    public static String getPath(String url) {
        String[] urlParts = url.split("//");
        int i = urlParts[1].indexOf("/");
        String path = urlParts[1].substring(i);
        //是否存在问号
        i = path.indexOf("?");
        if (i != -1) {
            String[] s = path.split("\\?");
            path = s[0];
        }
        return path;
    }
}
