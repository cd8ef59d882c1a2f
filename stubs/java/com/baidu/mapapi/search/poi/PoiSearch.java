// Stand-in for the Baidu search SDK's PoiSearch (the real SDK is not served; it asks the vendor's
// server). A city search returns one page of the table's places in the city whose name or address
// holds the keyword; none found is RESULT_NOT_FOUND. Answers arrive on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PlaceTable.Place> found = PlaceTable.search(option.city, option.keyword);
        int from = option.pageNum * option.pageCapacity;
        if (from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> page = new ArrayList<>();
            for (int i = from; i < Math.min(found.size(), from + option.pageCapacity); i++) {
                page.add(found.get(i).toPoiInfo());
            }
            result.allPoi = page;
        }
        final OnGetPoiSearchResultListener l = listener;
        if (l != null) {
            PlaceTable.deliver(new Runnable() {
                @Override
                public void run() {
                    l.onGetPoiResult(result);
                }
            });
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
