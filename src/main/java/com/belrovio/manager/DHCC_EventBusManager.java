/*
 * Eager singleton that forwards register, unregister and post to the default EventBus, so a
 * subscriber registered here also receives events posted straight to EventBus.getDefault(), and
 * the other way round.
 */
package com.belrovio.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus.
 */
public class DHCC_EventBusManager {
    private static final DHCC_EventBusManager instance = new DHCC_EventBusManager();

    private DHCC_EventBusManager() {
    }

    public static DHCC_EventBusManager getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
