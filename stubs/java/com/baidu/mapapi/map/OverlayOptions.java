// Stand-in for the Baidu map SDK's OverlayOptions (the real SDK is not served).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
