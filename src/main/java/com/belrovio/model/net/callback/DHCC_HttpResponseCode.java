/*
 * Named integer status codes shared by the networking layer: HTTP-style values, negative values
 * and numbered business codes. It holds only constants, which callers compare against response
 * codes; WAIT_ROUTE drives the delayed routing in the simple callback.
 */
package com.belrovio.model.net.callback;

/**
 * 常用Http请求code
 */
public class DHCC_HttpResponseCode {

    public static final int CODE_5011 = 5011;
    public static final int CODE_5012 = 5012;
    public static final int CODE_5013 = 5013;
    public static final int CODE_5014 = 5014;
    public static final int CODE_5015 = 5015;
    public static final int CODE_5016 = 5016;
    public static final int CODE_5017 = 5017;
    public static final int CODE_6007 = 6007;
    public static final int CODE_6008 = 6008;

    /**
     * 操作成功
     */
    public static final int OK = 200;
    public static final int NOT_FOUND = 404;
    public static final int INTERNAL_ERROR = 500;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int FAILURE = -1;
    /**
     * NETWORK_ERROR is in the simple callback's ignored list, so its message is never toasted
     * there.
     */
    public static final int NETWORK_ERROR = -2;
    public static final int PARSE_ERROR = -3;
    /**
     * 网络断开
     */
    public static final int NETWORK_DISCONNECTED = -1001;
    public static final int NETWORK_TIMEOUT = -1002;
    /**
     * 强制升级
     */
    public static final int FORCE_UPDATE = -1006;
    /**
     * 建议升级
     */
    public static final int UPDATE = 1;
    /**
     * UNAUTHORIZED and TOKEN_EXPIRED differ only in sign; the interceptor reacts only to the
     * positive 401.
     */
    public static final int UNAUTHORIZED = 401;
    public static final int TOKEN_EXPIRED = -401;
    /**
     * CODE_MINUS_4 is in the simple callback's ignored list, so it raises no toast.
     */
    public static final int CODE_MINUS_4 = -4;
    /**
     * 延时请求
     */
    public static final int WAIT_ROUTE = -40000;
    public static final int CODE_5000 = 5000;

    public static final int CODE_5001 = 5001;

    public static final int CODE_5002 = 5002;
    public static final int CODE_5003 = 5003;
    public static final int CODE_5004 = 5004;
    public static final int CODE_5005 = 5005;
    public static final int CODE_5006 = 5006;
    public static final int CODE_5007 = 5007;

    public static final int CODE_5008 = 5008;

    public static final int CODE_5009 = 5009;

    public static final int CODE_5010 = 5010;
}
