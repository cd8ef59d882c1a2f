/*
 * RecyclerView that switches visibility between itself and a separate empty view depending on
 * whether its adapter has items. setAdapter moves dataObserver from the old adapter to the new
 * one. The observer re-checks visibility on full changes, inserts and removals. Nothing toggles
 * until both an empty view and an adapter are set.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DHCC_EmptyRecyclerView extends RecyclerView {

    public static final String TAG = "EmptyRecyclerView";

    public View mEmptyView;

    public DHCC_EmptyRecyclerView(Context context) {
        super(context);
    }

    public DHCC_EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 根据数据是否为空切换空视图和列表的显示
     */
    public final void updateEmptyView() {
        if (mEmptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            // Zero items shows the empty view and hides the list with GONE; any items hide the
            // empty view instead.
            mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    /**
     * 监听数据变化的几种回调，主要是监听新数据的插入与删除
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        // Only the callbacks that can change the item count are handled; range-changed and moved
        // notifications leave the count the same.
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    /**
     * 在基类设置的 Adapter 的基础上添加对 AdapterDataObserver 的监听。
     */
    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first stops a replaced adapter from still driving this view's empty
            // state.
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        // This also runs for a null adapter, in which case updateEmptyView does nothing.
        updateEmptyView();
    }

    /**
     * 设置空Emptyview
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }
}
