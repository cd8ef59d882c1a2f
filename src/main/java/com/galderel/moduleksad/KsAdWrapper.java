package com.galderel.moduleksad;

/**
 * Holds a loaded ad of the ad service, handed from a load to its display. The ad service is not
 * part of this app, so nothing is loaded into it.
 */
public class KsAdWrapper {
}
