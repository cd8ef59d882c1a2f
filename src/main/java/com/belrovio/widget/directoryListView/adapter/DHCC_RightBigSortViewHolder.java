/*
 * Binds a big-sort DHCC_SortItem by showing only its title. Row clicks reach the adapter through
 * the base holder.
 */
package com.belrovio.widget.directoryListView.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrovio.R;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleRecyclerAdapter;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleViewHolder;
import com.belrovio.widget.directoryListView.bean.DHCC_SortItem;

public class DHCC_RightBigSortViewHolder extends DHCC_SimpleViewHolder<DHCC_SortItem> {
    public TextView titleView;

    public DHCC_RightBigSortViewHolder(View rootView, @Nullable DHCC_SimpleRecyclerAdapter<DHCC_SortItem> adapter) {
        super(rootView, adapter);
        titleView = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public void onBindItem(DHCC_SortItem item) {
        // The title is set as it is, without the safeString call the small-sort holder makes.
        titleView.setText(item.title);
    }
}
