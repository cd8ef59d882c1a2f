package com.belrovio.ad.listener;

/**
 * Listens to a splash ad; the ad manager takes it and the ad service is not part of this app.
 */
public interface DHCC_AdSplashAdListener {
}
