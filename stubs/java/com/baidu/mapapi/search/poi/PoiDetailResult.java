// Stand-in for the Baidu search SDK's PoiDetailResult (the real SDK is not served; never delivered here).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
