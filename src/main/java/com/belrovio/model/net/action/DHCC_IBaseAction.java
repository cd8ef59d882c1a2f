/*
 * An action only has to supply the request parameters to send.
 */
package com.belrovio.model.net.action;

import com.belrovio.model.net.DHCC_HttpRequestParams;

public interface DHCC_IBaseAction {
    String RSA_KEY_NAME = "rsaEncryptKey";


    DHCC_HttpRequestParams getParams();
}
