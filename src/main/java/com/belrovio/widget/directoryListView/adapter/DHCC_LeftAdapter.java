/*
 * Feeds DHCC_SortBean rows into the left-hand list and moves the selected flag from one row to
 * another, using the shared base adapter for binding and click dispatch.
 */
package com.belrovio.widget.directoryListView.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrovio.R;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleRecyclerAdapter;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleViewHolder;
import com.belrovio.widget.directoryListView.bean.DHCC_SortBean;

public class DHCC_LeftAdapter extends DHCC_SimpleRecyclerAdapter<DHCC_SortBean> {
    /**
     * Index of the row currently flagged selected. It starts at 0, so the first selectPosition
     * call clears row 0 and the list must not be empty.
     */
    public int selectedPosition;

    @Override
    public DHCC_SimpleViewHolder<DHCC_SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DHCC_LeftViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dhcc_recyclerview_item_search_sort_left, parent, false), this);
    }

    /**
     * Clears the old row's flag, sets the new one and notifies just those two rows so only they
     * rebind. Selecting the current position clears it and then sets it again, so it stays
     * selected.
     */
    public void selectPosition(int position) {
        items.get(selectedPosition).selected = false;
        notifyItemChanged(selectedPosition);
        items.get(position).selected = true;
        notifyItemChanged(position);
        selectedPosition = position;
    }
}
