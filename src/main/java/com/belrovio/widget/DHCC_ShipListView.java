/*
 * A ListView that swaps in an internal placeholder adapter whenever the caller's adapter has no
 * rows, so an empty-state view appears as a list row next to the header views. setAdapter stores
 * the real adapter, installs either it or the placeholder, and registers one shared
 * DataSetObserver on it. Each change notification runs refreshAdapter, which switches between the
 * two adapters. The placeholder's single row is the view given to setEmptyView or setMyEmptyView,
 * sized to fill the height left below the visible headers.
 */
package com.belrovio.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belrovio.widget.common.DHCC_EmptyViewController;

/**
 * T only types the argument of setMyEmptyView.
 */
public class DHCC_ShipListView<T extends View & DHCC_EmptyViewController> extends ListView {
    public Context context;

    /**
     * The placeholder adapter, created when first needed and then reused.
     */
    private EmptyAdapter emptyAdapter;
    private View emptyView = null;
    private ListAdapter realAdapter;
    /**
     * A single observer, created on the first setAdapter and moved to each new adapter; every
     * change it hears runs refreshAdapter.
     */
    private DataSetObserver myDataSetObserver;

    public DHCC_ShipListView(Context context) {
        this(context,null);
    }

    public DHCC_ShipListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    public DHCC_ShipListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context =context;
    }
    /**
     * Calls ListView.setAdapter directly, skipping this class's override, so the observer and
     * realAdapter stay as they are.
     */
    private void setRealAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }
    private void refreshAdapter() {
        // Needs setAdapter to have run first, since realAdapter is read without a null check.
        if (this.realAdapter.getCount() == 0) {
            if (this.emptyAdapter == null) {
                this.emptyAdapter = new EmptyAdapter();
            }
            if (getAdapter() != this.emptyAdapter) {
                setRealAdapter(this.emptyAdapter);
                return;
            }
            return;
        }
        ListAdapter adapter = getAdapter();
        // With header or footer views, ListView returns a HeaderViewListAdapter wrapper, so it is
        // unwrapped before the comparison.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter != this.realAdapter) {
            setRealAdapter(this.realAdapter);
        }
    }
    /**
     * Does not call the ListView version; the view is shown as the placeholder row instead, and
     * the observer call reruns the adapter swap.
     */
    @Override
    public void setEmptyView(View view) {
        this.emptyView = view;
        if (this.myDataSetObserver != null) {
            this.myDataSetObserver.onChanged();
        }
    }
    /**
     * Switches the placeholder between one row and none; does nothing until the placeholder
     * exists.
     */
    public void setEnableEmptyView(boolean enabled) {
        if (enabled) {
            if (this.emptyAdapter != null) {
                this.emptyAdapter.setEmptyCount(1);
                this.emptyAdapter.notifyDataSetChanged();
                return;
            }
            return;
        } else if (this.emptyAdapter != null) {
            this.emptyAdapter.setEmptyCount(0);
            this.emptyAdapter.notifyDataSetChanged();
            return;
        }
        return;
    }
    public void setMyEmptyView(T view) {
        this.emptyView = view;
        if (this.myDataSetObserver != null) {
            this.myDataSetObserver.onChanged();
        }
    }
    public void setAdapter(ListAdapter listAdapter) {
        if (this.realAdapter != null && this.myDataSetObserver != null) {
            // Detaches the observer from the previous adapter, so that adapter's changes no longer
            // swap adapters.
            this.realAdapter.unregisterDataSetObserver(this.myDataSetObserver);
        }
        this.realAdapter = listAdapter;
        if (this.realAdapter.getCount() != 0) {
            super.setAdapter(listAdapter);
        } else {
            if (this.emptyAdapter == null) {
                this.emptyAdapter = new EmptyAdapter();
            }
            super.setAdapter(this.emptyAdapter);
        }
        if (this.myDataSetObserver == null) {
            this.myDataSetObserver = new DataSetObserver() {
                public void onChanged() {
                    DHCC_ShipListView.this.refreshAdapter();
                    super.onChanged();
                }
            };
        }
        // Registered on the caller's adapter in both branches, so filling an empty adapter later
        // swaps it back in.
        listAdapter.registerDataSetObserver(this.myDataSetObserver);
    }
    private class EmptyAdapter extends BaseAdapter {
        /**
         * One row by default, the row that carries the empty view.
         */
        private int emptyCount = 1;
        private EmptyAdapter() {
        }
        public void setEmptyCount(int count) {
            this.emptyCount = count;
        }
        public int getCount() {
            return this.emptyCount;
        }
        public Object getItem(int position) {
            return null;
        }
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (emptyView != null) {
                // The empty row fills the list height left after the visible header children. A
                // 1000 px list with visible headers of 200 and 150 px gives 650 px; if the view's
                // minimum height is larger than that, the row wraps its content instead.
                int headerViewsCount = getHeaderViewsCount();
                if (headerViewsCount > 0) {
                    double headersHeight = 0.0d;
                    for (int i = 0; i < headerViewsCount; i++) {
                        View childAt = DHCC_ShipListView.this.getChildAt(i);
                        if (childAt != null && childAt.getVisibility() == View.VISIBLE) {
                            headersHeight += childAt.getHeight();
                        }
                    }
                    int height = (int) (parent.getHeight() - headersHeight);
                    if (height > emptyView.getMinimumHeight()) {
                        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
                    } else {
                        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    }
                } else {
                    emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getHeight()));
                }
                // An empty listener makes the view clickable, so taps on it are taken by the view.
                emptyView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                    }
                });
                // The same empty view instance serves as the row every time.
                convertView = DHCC_ShipListView.this.emptyView;
            }
            // Without an empty view the row is a blank view, as the list takes no null row.
            return convertView != null ? convertView : new View(parent.getContext());
        }
    }
}
