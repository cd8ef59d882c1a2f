/*
 * Holds twelve String values, each reached only through its own getter and setter, with no checks
 * or conversions. It extends no base entity and keeps no state beyond these fields. Any value not
 * set reads back as null.
 */
package com.belrovio.entity;

/**
 * Every field is a String, including those whose names suggest amounts or times. Callers that need
 * a number or a date must parse the text and handle null or bad input themselves.
 */
public class DHCC_JumpParamBean {

    /**
     * Kept as text, so a value such as "0.10" survives exactly as given, with no rounding from
     * floating point. Arithmetic needs an explicit parse.
     */
    private String amount;
    /**
     * Nothing here parses or formats this value; its layout is whatever the setter received.
     */
    private String create_time;
    private String miniProgramType;
    private String notify_type;
    private String order_sn;
    private String payStr;
    private String subject;
    /**
     * Stored as given, with no URL check.
     */
    private String url;
    private String xcx_appid;
    private String xcx_origin_id;
    private String xcx_path;
    private String xid;

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayStr() {
        return payStr;
    }

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public String getXcx_appid() {
        return xcx_appid;
    }

    public String getXcx_origin_id() {
        return xcx_origin_id;
    }

    public String getXcx_path() {
        return xcx_path;
    }

    public String getXid() {
        return xid;
    }

    /**
     * Like every setter in this class, it assigns directly. Null and empty strings are accepted
     * and stored unchanged.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXcx_appid(String xcx_appid) {
        this.xcx_appid = xcx_appid;
    }

    public void setXcx_origin_id(String xcx_origin_id) {
        this.xcx_origin_id = xcx_origin_id;
    }

    public void setXcx_path(String xcx_path) {
        this.xcx_path = xcx_path;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
