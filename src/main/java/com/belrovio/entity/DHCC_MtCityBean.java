package com.belrovio.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One city of the city list. Its section is the upper-case first letter of its pinyin, or the
 * pinyin itself for the "热门" head row.
 */
public class DHCC_MtCityBean implements Serializable {
    private String id;
    private String name;
    private String pro_name;
    private String pinyin;
    private String pinyin_all;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPinyin_all() {
        return pinyin_all;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        if (TextUtils.equals(pinyin, "热门")) {
            return pinyin;
        }
        return pinyin.substring(0, 1).toUpperCase();
    }
}
