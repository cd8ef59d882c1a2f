/*
 * Helpers for hex encoding, AES/CBC/PKCS7 encryption and decryption with Base64 text, and MD5 hex
 * digests. The crypto methods take key and IV as parameters that shadow the class constants, so
 * the constants apply only when callers pass them in. Crypto failures are printed and turned into
 * null.
 */
package com.belrovio.model.net.factory;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DHCC_AesUtils {
    // AES解密所需的算法参数变量
    //密匙
    public static final String KEY = "12345678901234567890123456789012";
    //偏移向量
    public static final String IV = "1234567890123456";
    //字符集
    public static final String CHARSET = "UTF-8";

    //字节数组转十六进制字符串
    public static String bytesToHex(byte[] b) {
        // Each byte is masked with 0xFF to drop sign extension and left-padded to two lowercase
        // digits; for example, (byte)-1 gives ff and 10 gives 0a.
        String result = "";
        for (int i = 0; i < b.length; i++) {
            String hexString = Integer.toHexString(b[i] & 0xFF);
            if (hexString.length() == 1) {
                result += "0" + hexString;
            } else {
                result += hexString;
            }
        }
        return result;
    }

    /**
     * AES解密
     *
     * @return 解密结果
     */
    public static String aesDecrypt(String content, String KEY, String IV) {
        // KEY must encode to 16, 24 or 32 bytes and IV to 16; the decrypted bytes become a string
        // in the platform default charset.
        try {
            // 偏移向量
            IvParameterSpec vector =
                    new IvParameterSpec(IV.getBytes(CHARSET));
            // 密钥
            SecretKeySpec secretKey =
                    new SecretKeySpec(KEY.getBytes(CHARSET), "AES");
            // 获取Cipher实例（AES/CBC/PKCS7Padding 算法模式及填充方式）
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            // 初始化为解密模式的Cipher实例
            cipher.init(Cipher.DECRYPT_MODE, secretKey, vector);
            // 解密密文
            byte[] result = cipher.doFinal(
                    Base64.decode(content, Base64.DEFAULT));
            // 将解密结果转为字符串
            return new String(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES加密
     *
     * @return 加密结果
     */
    public static String aesEncrypt(String content, String KEY, String IV) {
        // Key, IV and content bytes use the platform default charset here; Base64.DEFAULT wraps
        // its output with line breaks, which callers may need to strip.
        try {
            // 偏移向量
            IvParameterSpec vector =
                    new IvParameterSpec(IV.getBytes());
            // 密钥
            SecretKeySpec secretKey =
                    new SecretKeySpec(KEY.getBytes(), "AES");
            // 获取Cipher实例（AES/CBC/PKCS7Padding 算法模式及填充方式）
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            // 初始化为加密模式的Cipher实例
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, vector);
            // 加密原文
            byte[] result = Base64.encode(
                    cipher.doFinal(content.getBytes()), Base64.DEFAULT);
            // 将加密结果转为字符串
            return new String(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //十六进制字符串转字节数组
    public static byte[] hexToBytes(String hex) {
        // Spaces are removed and digits uppercased before pairing, and an odd trailing digit is
        // dropped. For example, 0a ff becomes 0AFF, then bytes 10 and -1.
        hex = hex.trim();
        hex = hex.replace(" ", "");
        hex = hex.toUpperCase(Locale.US);
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            String subString = hex.substring(i * 2, i * 2 + 1) + hex.substring(i * 2 + 1, i * 2 + 2);
            // Integer.decode reads the 0x prefix as hex, and a non-hex pair throws
            // NumberFormatException.
            int result = Integer.decode("0x" + subString);
            bytes[i] = (byte) (result & 0xFF);
        }
        return bytes;

    }

    /**
     * 该方法用于通过明文字符串生成MD5
     *
     * @param text 明文
     * @return 密文
     */
    public static String md5(String text) {
        // Null or empty text returns an empty string rather than a digest.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte buf[] = messageDigest.digest(text.getBytes());
            String hexStr = "";
            for (int i = 0; i < buf.length; i++) {
                // Uses the same two-digit padding as bytesToHex, giving 32 lowercase hex
                // characters for the 16-byte digest.
                String tmp = Integer.toHexString(buf[i] & 0xff);
                if (tmp.length() == 1) {
                    tmp = "0" + tmp;
                }
                hexStr += tmp;
            }
            return hexStr;

        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return "";
    }

}
