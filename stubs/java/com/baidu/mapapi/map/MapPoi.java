// Stand-in for the Baidu map SDK's MapPoi (the real SDK is not served): a POI tapped on the map.
package com.baidu.mapapi.map;

public class MapPoi {
}
