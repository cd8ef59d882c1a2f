package com.belrovio.ad.listener;

/**
 * Listens to a reward or full-screen video ad; the ad manager takes it and the ad service is not
 * part of this app.
 */
public interface DHCC_OnAdPlayListener {
}
