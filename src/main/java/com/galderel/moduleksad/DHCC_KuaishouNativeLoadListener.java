/*
 * Callback for a native ad load: success hands back the loaded wrapper, and failure carries no
 * reason.
 */
package com.galderel.moduleksad;

public interface DHCC_KuaishouNativeLoadListener {
    void onLoadSuccess(KsAdWrapper ksAdWrapper);

    void onLoadFailed();
}
