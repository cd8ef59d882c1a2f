/*
 * Carries one outgoing message: content text, a numeric msg_type and a recipient to_user_name,
 * each with a plain getter and setter. msg_type is a boxed Integer, so it reads null until set.
 */
package com.belrovio.entity;

public class DHCC_CloudSendQMsg {
    private String content;
    private Integer msg_type;
    private String to_user_name;


    public String getContent() {
        return content;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsg_type(Integer msg_type) {
        this.msg_type = msg_type;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }
}
