package com.belrovio.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.entity.DHCC_MtCityListBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The city list (assets/dhcc_mt_city_list.json: all cities in pinyin order, and the hot cities).
 */
public class DHCC_MeituanUtils {
    private static final String CITY_LIST_FILE = "dhcc_mt_city_list.json";

    /**
     * A fresh copy on every call: callers may change its lists.
     */
    public static DHCC_MtCityListBean getCityListBean(Context context) {
        DHCC_MtCityListBean bean = null;
        try (InputStream in = context.getAssets().open(CITY_LIST_FILE)) {
            bean = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), DHCC_MtCityListBean.class);
        } catch (IOException e) {
            // no list shipped: an empty one
        }
        if (bean == null) {
            bean = new DHCC_MtCityListBean();
        }
        if (bean.getAll_List() == null) {
            bean.setAll_List(new ArrayList<DHCC_MtCityBean>());
        }
        if (bean.getHot_List() == null) {
            bean.setHot_List(new ArrayList<DHCC_MtCityBean>());
        }
        return bean;
    }

    /**
     * The id of the city named city ("郑州" or "郑州市") in the province (when both are known), or "".
     */
    public static String getCityId(Context context, String province, String city) {
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        for (DHCC_MtCityBean bean : getCityListBean(context).getAll_List()) {
            String name = bean.getName();
            if (TextUtils.isEmpty(name) || !(city.equals(name) || city.equals(name + "市"))) {
                continue;
            }
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(bean.getPro_name()) && !province.startsWith(bean.getPro_name())) {
                continue;
            }
            return bean.getId();
        }
        return "";
    }
}
