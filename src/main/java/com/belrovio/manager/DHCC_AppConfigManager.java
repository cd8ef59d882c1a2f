/*
 * A lazily created singleton holding the app template and the common config, and reading the
 * clipboard switch from DHCC_SPManager.
 */
package com.belrovio.manager;

import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.entity.DHCC_CommonCfgEntity;

public class DHCC_AppConfigManager {
    public static final String KEY_CLIPBOARD_DISABLED = "KEY_CLIPBOARD_DISABLED";
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile DHCC_AppConfigManager instance;
    // Empty until the config is loaded, never null: callers chain on them.
    private DHCC_AppTemplateEntity appTemplate = new DHCC_AppTemplateEntity();
    private DHCC_CommonCfgEntity config = new DHCC_CommonCfgEntity();

    public static DHCC_AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (DHCC_AppConfigManager.class) {
                if (instance == null) {
                    instance = new DHCC_AppConfigManager();
                }
            }
        }
        return instance;
    }

    public DHCC_AppTemplateEntity getAppTemplate() {
        return appTemplate;
    }

    public DHCC_CommonCfgEntity getConfig() {
        return config;
    }

    /**
     * The stored switch that turns clipboard recognition off.
     */
    public boolean isClipboardDisabled() {
        // Reads the stored flag on every call and defaults to false, so recognition stays on until
        // KEY_CLIPBOARD_DISABLED is saved as true.
        return DHCC_SPManager.getInstance().getBoolean(KEY_CLIPBOARD_DISABLED, false);
    }
}
