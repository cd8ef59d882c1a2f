/*
 * Shows DHCC_SortItem entries in the right-hand list as two kinds of rows. Each item's itemType
 * picks the layout and holder for its row, and clicks reach the base adapter's listeners.
 */
package com.belrovio.widget.directoryListView.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrovio.R;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleRecyclerAdapter;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleViewHolder;
import com.belrovio.widget.directoryListView.bean.DHCC_SortItem;
import com.belrovio.widget.directoryListView.contants.DHCC_ItemType;

public class DHCC_RightAdapter extends DHCC_SimpleRecyclerAdapter<DHCC_SortItem> {

    /**
     * Returns the item's own itemType, so the data decides which holder onCreateViewHolder builds
     * for that position.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public DHCC_SimpleViewHolder<DHCC_SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only BIG_SORT gets the big-sort holder and layout. SMALL_SORT and any other value fall
        // through to the small-sort holder.
        if (viewType == DHCC_ItemType.BIG_SORT) {
            return new DHCC_RightBigSortViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.dhcc_recyclerview_item_right_big_sort, parent, false),
                    this);
        }
        return new DHCC_RightSmallSortViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.dhcc_recyclerview_item_right_small_sort, parent, false),
                this);
    }
}
