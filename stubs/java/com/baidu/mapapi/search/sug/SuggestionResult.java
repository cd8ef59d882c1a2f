// Stand-in for the Baidu search SDK's SuggestionResult (the real SDK is not served).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    List<SuggestionInfo> allSuggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }

    public static class SuggestionInfo {
        String key;
        String address;
        LatLng pt;

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }

        public LatLng getPt() {
            return pt;
        }
    }
}
