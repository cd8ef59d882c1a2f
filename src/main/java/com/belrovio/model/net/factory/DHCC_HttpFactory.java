/*
 * Single access point returning the shared OkHttp-based HTTP implementation instance.
 */
package com.belrovio.model.net.factory;

import com.belrovio.model.net.DHCC_IBaseHttp;
import com.belrovio.model.net.DHCC_OkBaseHttpImpl;

public class DHCC_HttpFactory {
    public static DHCC_IBaseHttp getHttp(){
        return DHCC_OkBaseHttpImpl.getInstance();
    }
}
