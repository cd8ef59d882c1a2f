/*
 * Holds the server the app talks to as a type and host pair, behind a lazily created singleton.
 * The first read builds the pair from the dhcc_host_type and dhcc_api_host string resources.
 * setHostEntity replaces it for every later read. Both methods lock the same instance, so a read
 * never runs during a switch.
 */
package com.belrovio.manager;

import android.content.Context;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.R;

/**
 * 服务器地址管理：默认取资源 dhcc_api_host / dhcc_host_type
 */
public class DHCC_HostManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile DHCC_HostManager instance;
    private HostEntity hostEntity;

    private DHCC_HostManager() {
    }

    public static DHCC_HostManager getInstance() {
        if (instance == null) {
            synchronized (DHCC_HostManager.class) {
                if (instance == null) {
                    instance = new DHCC_HostManager();
                }
            }
        }
        return instance;
    }

    public synchronized HostEntity getHostEntity() {
        // Null until the first read or a switch. Setting null makes the next read rebuild the pair
        // from resources.
        if (hostEntity == null) {
            Context context = DHCC_BaseApplication.getInstance();
            hostEntity = new HostEntity(context.getString(R.string.dhcc_host_type), context.getString(R.string.dhcc_api_host));
        }
        return hostEntity;
    }

    /**
     * 切换服务器
     */
    public synchronized void setHostEntity(HostEntity hostEntity) {
        this.hostEntity = hostEntity;
    }

    public static class HostEntity {
        private String type;
        private String host;

        public HostEntity(String type, String host) {
            this.type = type;
            this.host = host;
        }

        public String getType() {
            return type;
        }

        public String getHost() {
            return host;
        }
    }
}
