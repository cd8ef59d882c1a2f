/*
 * Holds four order counts, order_num0 to order_num3, each with a plain getter and setter.
 */
package com.belrovio.entity;

public class DHCC_CustomOrderNumEntity extends DHCC_BaseEntity {


    /**
     * order_num0 : 0
     * order_num1 : 0
     * order_num2 : 6
     * order_num3 : 0
     */

    private String order_num0;
    private String order_num1;
    private String order_num2;
    private String order_num3;

    /**
     * The counts are Strings, although the sample above shows digits. A caller summing them must
     * parse each one: the sample 0, 0, 6, 0 gives 6. The caller must also handle null for any
     * count never set.
     */
    public String getOrder_num0() {
        return order_num0;
    }

    public String getOrder_num1() {
        return order_num1;
    }

    public String getOrder_num2() {
        return order_num2;
    }

    public String getOrder_num3() {
        return order_num3;
    }

    public void setOrder_num0(String order_num0) {
        this.order_num0 = order_num0;
    }

    public void setOrder_num1(String order_num1) {
        this.order_num1 = order_num1;
    }

    public void setOrder_num2(String order_num2) {
        this.order_num2 = order_num2;
    }

    public void setOrder_num3(String order_num3) {
        this.order_num3 = order_num3;
    }
}
