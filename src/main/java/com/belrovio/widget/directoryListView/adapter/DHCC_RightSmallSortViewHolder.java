/*
 * Binds a small-sort DHCC_SortItem: its title goes into a text view, and its image address goes to
 * the app's image loader, which draws a circular picture.
 */
package com.belrovio.widget.directoryListView.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrovio.R;
import com.belrovio.image.DHCC_ImageLoader;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleRecyclerAdapter;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleViewHolder;
import com.belrovio.widget.directoryListView.bean.DHCC_SortItem;

public class DHCC_RightSmallSortViewHolder extends DHCC_SimpleViewHolder<DHCC_SortItem> {
    public TextView titleView;
    public ImageView picView;

    public DHCC_RightSmallSortViewHolder(View rootView, @Nullable DHCC_SimpleRecyclerAdapter<DHCC_SortItem> adapter) {
        super(rootView, adapter);
        titleView = rootView.findViewById(R.id.tv_small);
        picView = rootView.findViewById(R.id.pic_small);
    }

    @Override
    public void onBindItem(DHCC_SortItem item) {
        // The title and the image address both pass through DHCC_StringUtils.safeString, so the
        // views get that helper's result instead of the raw fields.
        titleView.setText(DHCC_StringUtils.safeString(item.title));
        // The context comes from the row's root view. The trailing 0 is passed unchanged to the
        // loader.
        DHCC_ImageLoader.displayCircleImage(getContext(), picView, DHCC_StringUtils.safeString(item.imageUrl), 0);
    }
}
