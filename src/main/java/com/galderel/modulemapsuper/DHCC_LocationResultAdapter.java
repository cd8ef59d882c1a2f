/*
 * Shows map search suggestions in a list, one row per SuggestionInfo, putting each suggestion's
 * key into the location_key text and showing a null key as empty text. When a listener is set,
 * tapping a row hands that row's suggestion to it. The listener is read when a row is bound, so
 * setting it after rows are bound does not affect those rows until they are bound again.
 */
package com.galderel.modulemapsuper;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.widget.DHCC_RecyclerViewBaseAdapter;
import com.belrovio.widget.DHCC_ViewHolder;

import java.util.List;

public class DHCC_LocationResultAdapter extends DHCC_RecyclerViewBaseAdapter<SuggestionResult.SuggestionInfo> {
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SuggestionResult.SuggestionInfo suggestionInfo);
    }

    public void setAdapterItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DHCC_LocationResultAdapter(Context context, List<SuggestionResult.SuggestionInfo> list) {
        super(context, R.layout.dhcc_item_location_result, list);
    }

    @Override
    public void bindItem(DHCC_ViewHolder holder, SuggestionResult.SuggestionInfo suggestionInfo) {
        holder.setText(R.id.location_key, DHCC_StringUtils.nullToEmpty(suggestionInfo.getKey()));

        // Without a listener no root click handler is attached by this method.
        if (itemClickListener != null) {
            holder.setRootClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(suggestionInfo);
                }
            });
        }

    }


}
