/*
 * Base row holder that ties an item view to its adapter's click callbacks. When built with an
 * adapter, it attaches one click listener and one long-click listener to the root view. Each bind
 * or bindPayload first stores the current item and position in both listeners and then calls the
 * overridable hook. A later tap therefore reports the item last bound to this recycled holder.
 */
package com.belrovio.widget.directoryListView.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DHCC_SimpleViewHolder<T> extends RecyclerView.ViewHolder {
    public DHCC_SimpleRecyclerAdapter<T> adapter;
    public ItemViewClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    public View rootView;

    public DHCC_SimpleViewHolder(View rootView) {
        this(rootView, null);
    }

    public DHCC_SimpleViewHolder(View rootView, @Nullable DHCC_SimpleRecyclerAdapter<T> adapter) {
        super(rootView);
        this.rootView = rootView;
        // Without an adapter, no listeners are attached and the fields stay null. bind then skips
        // updating them, and taps on the row do nothing.
        if (adapter != null) {
            clickListener = new ItemViewClickListener();
            rootView.setOnClickListener(clickListener);
            longClickListener = new OnItemLongClickListener();
            rootView.setOnLongClickListener(longClickListener);
            this.adapter = adapter;
        }
    }

    public Context getContext() {
        return this.rootView.getContext();
    }

    public void onBindItem(T item) {
    }

    public void onBindPayload(T item, List<Object> payloads) {
    }

    /**
     * Final so that subclasses cannot skip refreshing the listeners; they customise only
     * onBindItem.
     */
    public final void bind(T item, int position) {
        if (clickListener != null) {
            clickListener.item = item;
            clickListener.position = position;
        }
        if (longClickListener != null) {
            longClickListener.item = item;
            longClickListener.position = position;
        }
        onBindItem(item);
    }

    /**
     * Same as bind but calls onBindPayload. Its default is empty, so a subclass that gets payloads
     * without overriding it leaves the row unchanged.
     */
    public final void bindPayload(T item, int position, List<Object> payloads) {
        if (clickListener != null) {
            clickListener.item = item;
            clickListener.position = position;
        }
        if (longClickListener != null) {
            longClickListener.item = item;
            longClickListener.position = position;
        }
        onBindPayload(item, payloads);
    }

    public class ItemViewClickListener implements View.OnClickListener {
        public T item;
        public int position;

        public ItemViewClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Uses the item and position stored at the last bind. The position is only refreshed
            // when the holder is bound again.
            adapter.dispatchClick(item, position);
        }
    }


    public class OnItemLongClickListener implements View.OnLongClickListener {
        public T item;
        public int position;

        public OnItemLongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            adapter.dispatchLongClick(item, position);
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    }
}
