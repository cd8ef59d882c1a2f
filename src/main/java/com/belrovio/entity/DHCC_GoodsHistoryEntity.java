/*
 * Holds a goods' price history as a base entity; the nested bean is one point of the trend chart,
 * whose three string fields are read and written only through plain getters and setters.
 */
package com.belrovio.entity;

/**
 * Goods price history; each point of the trend chart carries a SalesRecordBean.
 */
public class DHCC_GoodsHistoryEntity extends DHCC_BaseEntity {

    /**
     * Every value of a point is kept as a string, so any parsing of the price or of timeX falls to
     * whoever draws the chart.
     */
    public static class SalesRecordBean {
        private String timeX;
        private String itemendprice;
        private String desc;

        public String getTimeX() {
            return timeX;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public void setItemendprice(String itemendprice) {
            this.itemendprice = itemendprice;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
