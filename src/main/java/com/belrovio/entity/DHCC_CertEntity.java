/*
 * Holds an int switch and a list of domain and hash pairs on top of the base response fields.
 */
package com.belrovio.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DHCC_CertEntity extends DHCC_BaseEntity {


    /**
     * switch is a Java keyword, so the field is named switchX, and Gson's SerializedName maps the
     * JSON key switch onto it.
     */
    @SerializedName("switch")
    private int switchX;
    private List<ListBean> list;

    public int getSwitchX() {
        return switchX;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable so entries can travel with their Serializable parent entity.
     */
    public static class ListBean implements Serializable {

        private String domain;
        private String hash;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }
    }
}
