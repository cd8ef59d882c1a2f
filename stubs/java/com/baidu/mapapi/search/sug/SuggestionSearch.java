// Stand-in for the Baidu search SDK's SuggestionSearch (the real SDK is not served; it asks the
// vendor's server). Suggestions are the table's places in the city whose name or address holds
// the keyword; with none the list is null. Answers arrive on the main thread.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        List<PlaceTable.Place> found = PlaceTable.search(option.city, option.keyword);
        if (!found.isEmpty()) {
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            for (PlaceTable.Place place : found) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.address = place.address;
                info.pt = place.location;
                list.add(info);
            }
            result.allSuggestions = list;
        }
        final OnGetSuggestionResultListener l = listener;
        if (l != null) {
            PlaceTable.deliver(new Runnable() {
                @Override
                public void run() {
                    l.onGetSuggestionResult(result);
                }
            });
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
