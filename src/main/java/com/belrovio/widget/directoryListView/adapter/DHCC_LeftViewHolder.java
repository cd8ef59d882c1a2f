/*
 * Binds one DHCC_SortBean to a left-list row by showing its name and styling the row from its
 * selected flag. The three views are looked up once in the constructor and reused every time the
 * adapter rebinds this recycled holder.
 */
package com.belrovio.widget.directoryListView.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrovio.R;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleRecyclerAdapter;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleViewHolder;
import com.belrovio.widget.directoryListView.bean.DHCC_SortBean;

public class DHCC_LeftViewHolder extends DHCC_SimpleViewHolder<DHCC_SortBean> {
    public RelativeLayout rootLayout;
    public View lineView;
    public TextView titleView;

    /**
     * Passing the adapter makes the base class route row clicks to it. Each id must exist in the
     * inflated layout, or its field is null.
     */
    public DHCC_LeftViewHolder(View rootView, @Nullable DHCC_SimpleRecyclerAdapter<DHCC_SortBean> adapter) {
        super(rootView, adapter);
        rootLayout = rootView.findViewById(R.id.rl_root);
        lineView = rootView.findViewById(R.id.view_line);
        titleView = rootView.findViewById(R.id.tv_left);
    }

    @Override
    public void onBindItem(DHCC_SortBean item) {
        titleView.setText(item.name);
        // Both branches set the background and the line visibility because holders are recycled. A
        // selected row gets white with the line shown; any other row gets transparent with the
        // line removed from layout.
        if (item.selected) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            lineView.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            lineView.setVisibility(View.GONE);
        }
    }
}
