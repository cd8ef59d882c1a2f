/*
 * Registers one DRouter service mapping, so lookups of DHCC_ICommonRouterService resolve to
 * DHCC_CommonRouterServiceImpl.
 */
package com.didi.drouter.loader.host;

import com.belrovio.act.DHCC_CommonRouterServiceImpl;
import com.belrovio.act.DHCC_ICommonRouterService;
import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

public class ServiceLoader extends MetaLoader {
    @Override
    public void load(Map data) {
        put(DHCC_ICommonRouterService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DHCC_CommonRouterServiceImpl.class, null, "", null, 0, 0), data);
    }
}
