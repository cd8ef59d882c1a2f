/*
 * Generic RecyclerView adapter base that holds the item list and routes binding and clicks through
 * DHCC_SimpleViewHolder. Subclasses only create holders. Binding hands the item at each position
 * to the holder's bind or bindPayload. The holder's listeners call back dispatchClick and
 * dispatchLongClick, which forward to whichever listener has been set.
 */
package com.belrovio.widget.directoryListView.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DHCC_SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<DHCC_SimpleViewHolder<T>> {
    public OnItemClickListener<T> itemClickListener;
    public OnItemLongClickListener<T> itemLongClickListener;
    /**
     * Kept by reference. Changes to the list show only after the adapter is notified.
     */
    public List<T> items;

    @Override
    public void onBindViewHolder(DHCC_SimpleViewHolder<T> simpleViewHolder, int position) {
        simpleViewHolder.bind(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(DHCC_SimpleViewHolder<T> simpleViewHolder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise the holder gets the payloads for a
        // partial update.
        if (payloads.isEmpty()) {
            simpleViewHolder.bind(items.get(position), position);
        } else {
            simpleViewHolder.bindPayload(items.get(position), position, payloads);
        }
    }

    /**
     * With no listener set, the click is dropped.
     */
    public void dispatchClick(T item, int position) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(item, position);
        }
    }

    public void dispatchLongClick(T item, int position) {
        if (this.itemLongClickListener != null) {
            this.itemLongClickListener.onItemLongClick(item, position);
        }
    }

    /**
     * Sends no change notification itself, so the caller notifies the adapter afterwards for the
     * view to update.
     */
    public void setItems(List<T> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return this.items == null ? 0 : this.items.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T clickedItem, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T item, int position);
    }
}
