/*
 * Base for marquee adapters: it holds the item list, counts a null list as empty, leaves view
 * creation to subclasses, and offers a click hook that does nothing until overridden.
 */
package com.belrovio.widget;

import android.view.View;

import java.util.List;

public abstract class DHCC_UpDownMarqueeViewAdapter<T> {

    public List<T> items;
    public abstract View createView(DHCC_UpDownMarqueeView upDownMarqueeView, int index, T item);
    public DHCC_UpDownMarqueeViewAdapter(List<T> items) {
        this.items = items;
    }
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }
    public T getItem(int index) {
        return this.items.get(index);
    }
    public void onItemClick(int position, View itemView, T item) {
    }
}
