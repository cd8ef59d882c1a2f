/*
 * Re-indents a JSON object or array text by four spaces and puts the additional text and a line
 * separator in front of it. Text starting with neither bracket, or that fails to parse, is kept as
 * it is.
 */
package com.belrovio.debugView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 接口返回数据格式化
 * </pre>
 */
public class DHCC_ApiLogJsonUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static final String logHeader = "接口返回数据=";

    public static void prettyPrintLog(String json, String additional) {
        String indent = "    ";
        try {
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                // indent.length() is 4, so this is four-space indentation.
                json = jsonObject.toString(indent.length());
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                json = jsonArray.toString(indent.length());
            }

        } catch (Exception e) {

        }
        json = additional +LINE_SEPARATOR + json;
    }
}
