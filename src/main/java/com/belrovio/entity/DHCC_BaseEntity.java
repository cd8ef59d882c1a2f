/*
 * Carries the response envelope that the entity classes extend: message, status, code, request id,
 * timing text, version, signature, a paging flag and a raw data string, plus an optional image
 * byte array. It only stores values, and every accessor passes them through unchanged.
 * Implementing Serializable lets this class and its subclasses go through Java serialization.
 */
package com.belrovio.entity;

import java.io.Serializable;

public class DHCC_BaseEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits;
     * changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3711858225668785085L;
    private String rsp_msg;
    private int rsp_status;
    private String request_id;
    private int rsp_code;
    private String rsp_data;
    private String used_time;
    private String time;
    private String rsp_version;
    private String sign;
    /**
     * The array is stored and returned by reference, not copied, so changes to it after
     * setImgByteArray show through getImgByteArray.
     */
    private byte[] imgByteArray;

    public byte[] getImgByteArray() {
        return imgByteArray;
    }

    public void setImgByteArray(byte[] imgByteArray) {
        this.imgByteArray = imgByteArray;
    }

    public String getReqs() {
        return reqs;
    }

    public void setReqs(String reqs) {
        this.reqs = reqs;
    }

    /*是否存在更多*/
    private int has_more;

    private String reqs;

    /**
     * has_more is an int; like rsp_status and rsp_code, it reads 0 when absent, which looks the
     * same as a sent 0.
     */
    public int getHas_more() {
        return has_more;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getRsp_msg() {
        return rsp_msg;
    }

    public void setRsp_msg(String rsp_msg) {
        this.rsp_msg = rsp_msg;
    }

    public int getRsp_status() {
        return rsp_status;
    }

    public void setRsp_status(int rsp_status) {
        this.rsp_status = rsp_status;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public int getRsp_code() {
        return rsp_code;
    }

    public void setRsp_code(int rsp_code) {
        this.rsp_code = rsp_code;
    }

    public String getRsp_data() {
        return rsp_data;
    }

    public void setRsp_data(String rsp_data) {
        this.rsp_data = rsp_data;
    }

    public String getUsed_time() {
        return used_time;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRsp_version() {
        return rsp_version;
    }

    public void setRsp_version(String rsp_version) {
        this.rsp_version = rsp_version;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
