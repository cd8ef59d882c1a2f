/*
 * Encodes text as UTF-8 bytes into single-line Base64; NO_WRAP leaves out line breaks.
 */
package com.belrovio.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DHCC_Base64Utils {

    /**
     * 文本转Base64
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
