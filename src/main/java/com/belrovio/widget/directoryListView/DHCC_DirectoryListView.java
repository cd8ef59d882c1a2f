/*
 * Two linked lists: a left list of groups and a right three-column grid of items. setData maps
 * each group to the index of its right-hand item and installs both adapters. Clicking a left item
 * selects it, centers it and scrolls the grid so that group's item is at the top. Scrolling the
 * grid selects and centers the group of its first visible item when that item carries a
 * groupPosition. Items with groupPosition -1 take no part in either link.
 */
package com.belrovio.widget.directoryListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belrovio.R;
import com.belrovio.widget.directoryListView.adapter.DHCC_LeftAdapter;
import com.belrovio.widget.directoryListView.adapter.DHCC_RightAdapter;
import com.belrovio.widget.directoryListView.base.DHCC_SimpleRecyclerAdapter;
import com.belrovio.widget.directoryListView.bean.DHCC_SortBean;
import com.belrovio.widget.directoryListView.bean.DHCC_SortItem;
import com.belrovio.widget.directoryListView.contants.DHCC_ItemType;
import com.belrovio.widget.directoryListView.utils.DHCC_MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DHCC_DirectoryListView extends RelativeLayout {

    public RecyclerView leftRecycler;
    public RecyclerView rightRecycler;

    /**
     * Maps a left-list position to the index in the right list to scroll to.
     */
    public final Map<Integer, Integer> positionMap = new HashMap<>();
    public DHCC_LeftAdapter leftAdapter;
    public DHCC_RightAdapter rightAdapter;

    public Context context;

    public DHCC_DirectoryListView(Context context) {
        // Delegates with no attributes, so both constructors inflate the layout and look up the
        // two lists.
        this(context, null);
    }

    public DHCC_DirectoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.dhcc_layout_directory_list_view, this);
        leftRecycler = findViewById(R.id.recycleView_left);
        rightRecycler = findViewById(R.id.recycleView_right);
    }


    /**
     * Records, for each right item with a groupPosition other than -1, its index under that group,
     * so a later item of the same group overwrites an earlier one. The left list then gets a
     * vertical layout, and its change animations are turned off. The rightBeans list is captured
     * by the span lookup and the scroll listener, so both read that list.
     */
    public void setData(List<DHCC_SortBean> leftBeans, final List<DHCC_SortItem> rightBeans, OnRightItemListener listener) {
        for (int i = 0; i < rightBeans.size(); i++) {
            if (rightBeans.get(i).groupPosition != -1) {
                positionMap.put((rightBeans.get(i)).groupPosition, i);
            }
        }

        // left
        leftRecycler.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) leftRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new DHCC_LeftAdapter();
        leftAdapter.setItems(leftBeans);
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new DHCC_SimpleRecyclerAdapter.OnItemClickListener<DHCC_SortBean>() {
            @Override
            public void onItemClick(DHCC_SortBean leftBean, int position) {
                // Each clickable left position must have an entry in positionMap, since a missing
                // key unboxes null and throws. The offset 0 puts the group's item at the top of
                // the grid.
                leftAdapter.selectPosition(position);
                DHCC_MyUtils.scrollToPositionCentered(leftRecycler, position);
                ((GridLayoutManager) rightRecycler.getLayoutManager())
                        .scrollToPositionWithOffset(positionMap.get(position), 0);
            }
        });

        // right
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A BIG_SORT item takes all 3 spans and fills a row; other items take one. For
                // example, BIG, a, b, c, d, BIG lays out as rows BIG | a b c | d | BIG.
                return rightBeans.get(position).itemType == DHCC_ItemType.BIG_SORT ? 3 : 1;
            }
        });
        rightRecycler.setLayoutManager(layoutManager);
        rightAdapter = new DHCC_RightAdapter();
        rightAdapter.setItems(rightBeans);
        rightRecycler.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new DHCC_SimpleRecyclerAdapter.OnItemClickListener<DHCC_SortItem>() {
            @Override
            public void onItemClick(DHCC_SortItem rightBean, int position) {
                // A null listener leaves right-item clicks without effect.
                if(listener != null){
                    listener.onRightItemClick(rightBean, position);
                }
            }
        });

        // scroll linkage; the listener of earlier data goes, as it reads the earlier list
        rightRecycler.clearOnScrollListeners();
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The grid's GridLayoutManager is the one set above. This also runs during scrolls
                // started by a left click, so the left selection then follows whatever item ends
                // up first.
                int firstVisiblePosition = ((GridLayoutManager) rightRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisiblePosition != RecyclerView.NO_POSITION && rightBeans.get(firstVisiblePosition).groupPosition != -1) {
                    DHCC_MyUtils.scrollToPositionCentered(leftRecycler, rightBeans.get(firstVisiblePosition).groupPosition);
                    leftAdapter.selectPosition(rightBeans.get(firstVisiblePosition).groupPosition);
                }
            }
        });


    }

    public interface OnRightItemListener {
        void onRightItemClick(DHCC_SortItem rightBean, int position);
    }

}
