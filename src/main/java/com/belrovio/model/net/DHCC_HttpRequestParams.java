/*
 * Mutable description of one HTTP request (URL, headers, body, method, encryption flag and cancel
 * tag) that the params factory fills in and an HTTP implementation reads. The nested enum names
 * each method with a lowercase string value.
 */
package com.belrovio.model.net;

import java.util.HashMap;
import java.util.Map;

public class DHCC_HttpRequestParams {
    /**
     * 可以获取取消所有请求的取消标记
     */
    public Object tag;
    public String url;
    public Map<String, String> headers;
    public boolean encrypt;
    /**
     * get，post使用
     */
    public Object body;
    /**
     * 请求方式
     */
    public RequestType requestType;
    public Map<String, String> getHeaders() {
        return headers;
    }
    /**
     * Returns the body as a map only when it is a HashMap instance; any other body type, including
     * other Map implementations, yields null.
     */
    public Map<String, Object> getBodyMap() {
        return (body != null && body instanceof HashMap) ? (Map<String, Object>) body : null;
    }

    public Object getBody() {
        return body;
    }

    public Object getTag() {
        return tag;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setBody(Object body) {
        // A null argument is ignored, so an earlier body stays in place rather than being cleared.
        if (body == null) {
            return;
        }
        this.body = body;
    }
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public enum RequestType {
        GET("get"),
        POST("post"),
        UPLOAD_POST("upload_post"),
        /**
         * 下载
         */
        DOWN("down");

        private String type;

        RequestType(String type) {
            this.type = type;
        }

        /**
         * Returns the lowercase text given at construction; for example, GET gives get.
         */
        public String getValue() {
            return type;
        }
    }
}
