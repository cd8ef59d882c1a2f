// Stand-in for the Baidu search SDK's OnGetSuggestionResultListener (the real SDK is not served).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
