/*
 * Base RecyclerView adapter that binds a list of items through one layout and bindItem, and can
 * show a single full-size empty view in place of rows. The empty flag, recomputed by each
 * data-changing method, drives getItemViewType and onBindViewHolder. getItemCount checks the list
 * separately and reports one row when an emptyView is set and the list is empty. Each mutator
 * changes the list, then the flag, then notifies the RecyclerView, so rows are rebound against the
 * new state. Load-more support only adds or drops a trailing element, guarded by two flags, and
 * sends no notification.
 */
package com.belrovio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc RecyclerView适配器基类
 */
public abstract class DHCC_RecyclerViewBaseAdapter<T>
        extends RecyclerView.Adapter<DHCC_ViewHolder> {
    /**
     * 空白view
     */
    public static final int TYPE_EMPTY_VIEW = 1;
    public static final int TYPE_ITEM = 2;
    /**
     * 上下文
     */
    public Context context;
    public LayoutInflater inflater;
    public List<T> data;
    /**
     * 布局id
     */
    public int layoutId;
    public final int emptyType = TYPE_EMPTY_VIEW;
    public final int itemType = TYPE_ITEM;
    public View emptyView;
    /**
     * Computed in the constructor. Insert, add, append, clear, replace and removal recompute it.
     * Load-more rows leave it as is.
     */
    public boolean empty = true;
    /**
     * loadMoreEnabled gates both load-more methods; loadingMore records whether the trailing
     * load-more element is currently in the list.
     */
    public boolean loadMoreEnabled = false;
    public boolean loadingMore = false;

    public DHCC_RecyclerViewBaseAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
        // A null list becomes a new empty one; a non-null list is kept and changed in place, so
        // the caller's list changes along with the adapter.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        updateEmptyState();
    }

    public abstract void bindItem(DHCC_ViewHolder holder, T item);

    public void insertData(T t, int position) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Follows List.add, so position must lie between 0 and the current size.
        data.add(position, t);
        updateEmptyState();
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(T t) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(t);
        updateEmptyState();
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void appendData(List<T> lists) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // The old size is the first new position: 5 existing items plus 3 new ones notify
        // positions 5 to 7.
        int len = data.size();
        data.addAll(lists);
        updateEmptyState();
        if (len == 0 && emptyView != null) {
            // The empty view row is replaced, not pushed down.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(len, lists.size());
        }
    }

    @Override
    public int getItemCount() {
        // With no emptyView this is the list size; with one, a null or empty list still counts as
        // 1 row, e.g. 0 items give 1 and 4 items give 4.
        return emptyView == null ? data.size() : data == null || data.isEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the stored flag, not the list; other rows get the default type 0, which
        // onCreateViewHolder inflates from layoutId.
        if (empty) {
            return emptyType;
        }
        return super.getItemViewType(position);
    }

    public void addLoadMoreItem() {
        if (loadingMore || !loadMoreEnabled) {
            return;
        }
        loadingMore = true;
        if (data == null) {
            data = new ArrayList<>();
        }
        // The trailing element is a bare Object under an unchecked cast; the empty flag is not
        // recomputed and no notify call is made.
        data.add((T) new Object());
    }

    public final void updateEmptyState() {
        empty = data == null || data.isEmpty();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        data.clear();
        updateEmptyState();
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<T> getData() {
        return data;
    }

    public final void addEmptyPlaceholder() {
        // Only an empty list takes the placeholder; a list with items would bind it as an item.
        if (emptyView == null || (data != null && !data.isEmpty())) return;
        // The placeholder is a null element at index 0.
        T t = null;
        if (data != null) {
            data.add(0, t);
        } else {
            data = new ArrayList<>();
            data.add(t);
        }
        notifyDataSetChanged();
    }

    public final boolean isPlaceholderOnly() {
        // True only for a single null element, the shape addEmptyPlaceholder leaves in an empty
        // list.
        int len = data.size();
        return len == 1 && data.get(0) == null;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public void onBindViewHolder(DHCC_ViewHolder holder, int position) {
        // The empty row binds no data; it only stretches emptyView to fill the parent.
        if (empty && emptyView != null) {
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(layoutParams);
        } else {
            // Resyncs the flag when the list is empty but the flag says otherwise, e.g. after
            // setEmpty(false) or edits made through getData().
            if (data == null || data.isEmpty()) {
                empty = true;
                if (emptyView != null) {
                    ViewGroup.LayoutParams layoutParams =
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                                    .LayoutParams.MATCH_PARENT);
                    emptyView.setLayoutParams(layoutParams);
                }
            } else {
                T itemData = data.get(position);
                bindItem(holder, itemData);
            }
        }
    }

    @Override
    public DHCC_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_EMPTY_VIEW) {
            return DHCC_ViewHolder.create(context, parent, layoutId);
        }
        // The empty type with no emptyView falls back to the item layout.
        if (emptyView != null) {
            return new SimpleViewHolder(context, emptyView);
        }
        return DHCC_ViewHolder.create(context, parent, layoutId);
    }

    /**
     * 设置空视图
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // A full refresh, since setting or clearing the view can move the count between 0 and 1.
        notifyDataSetChanged();
    }

    /**
     * 移除加载更多项
     */
    public void removeLoadMoreItem() {
        if (!loadingMore || !loadMoreEnabled) {
            return;
        }
        loadingMore = false;
        if (data != null && data.size() > 0) {
            // Drops whatever is last, which is the load-more element only if nothing was appended
            // after addLoadMoreItem.
            data.remove(data.size() - 1);
        }
    }

    /**
     * 移除数据
     */
    public void removeData(int position) {
        // Positions at or past the end are ignored.
        if (data != null && data.size() > position) {
            data.remove(position);
            updateEmptyState();
            if (empty && emptyView != null) {
                // The last row turns into the empty view row, so the count stays 1.
                notifyItemChanged(position);
            } else {
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * 替换数据
     */
    public void replaceData(List<T> lists) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(lists);
        updateEmptyState();
        notifyDataSetChanged();
    }

    /**
     * 设置空值
     */
    public void setEmpty(boolean empty) {
        // The value holds only until the next data change recomputes it.
        this.empty = empty;
    }

    /**
     * 设置加载更多
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public class SimpleViewHolder extends DHCC_ViewHolder {
        public SimpleViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
