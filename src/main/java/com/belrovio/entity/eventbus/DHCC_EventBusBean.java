package com.belrovio.entity.eventbus;

/**
 * An event on the bus: its type and an optional payload.
 */
public class DHCC_EventBusBean {
    private String type;
    private Object bean;

    public DHCC_EventBusBean(String type) {
        this.type = type;
    }

    public DHCC_EventBusBean(String type, Object bean) {
        this.type = type;
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public Object getBean() {
        return bean;
    }
}
