/*
 * Holds two lists of DHCC_MtCityBean behind plain getters and setters.
 */
package com.belrovio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance works only if both list objects and every element in them are
 * serializable too.
 */
public class DHCC_MtCityListBean implements Serializable{
    private List<DHCC_MtCityBean> all_List;
    private List<DHCC_MtCityBean> hot_List;

    public List<DHCC_MtCityBean> getAll_List() {
        return all_List;
    }

    public List<DHCC_MtCityBean> getHot_List() {
        return hot_List;
    }

    public void setAll_List(List<DHCC_MtCityBean> all_List) {
        this.all_List = all_List;
    }

    public void setHot_List(List<DHCC_MtCityBean> hot_List) {
        this.hot_List = hot_List;
    }
}
