/*
 * Scrolls a RecyclerView toward an adapter position. When the target is near the middle of the
 * visible rows it scrolls by pixels; otherwise it jumps. The layout manager must be a
 * LinearLayoutManager, or the casts throw ClassCastException.
 */
package com.belrovio.widget.directoryListView.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DHCC_MyUtils {

    /**
     * RecyclerView跳转到指定的item项
     */
    public static void scrollToPositionCentered(RecyclerView recyclerView, int position) {
        //获取当前屏幕可见的第一个item位置和最后一个item位置
        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Example: visible positions 10 to 20 give center 15, and a target of 12 gives n = 3.
        int center = (lastPosition + firstPosition) / 2;

        int n = position - center;
        if (n < 0) n = -n;
        //position在屏幕的滚动范围内,移动移动的距离
        if (n < recyclerView.getChildCount()) {
            int top;
            if (position < center)//向上滚动
            {
                top = -recyclerView.getChildAt(n).getTop();
                recyclerView.scrollBy(0, top);
            } else//往下滚动
            {
                top = recyclerView.getChildAt(n).getTop();
                recyclerView.scrollBy(0, top);
            }
        } else //如果不在可见范围内
        {
            // scrollToPosition only brings the item into view; it does not center it.
            recyclerView.scrollToPosition(position);
        }
    }
}
