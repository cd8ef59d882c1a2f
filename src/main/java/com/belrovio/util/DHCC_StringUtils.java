/*
 * Null-to-empty helpers (three with the same body) and a URL normaliser.
 */
package com.belrovio.util;

public class DHCC_StringUtils {

    public static String safeString(String str) {
        return str == null ? "" : str;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String valueOrEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Trims the url and gives a protocol-relative one ("//host/...") the https scheme.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
