/*
 * Plain data for one right-list row. itemType picks its row layout and is also returned through
 * MultiItemEntity.
 */
package com.belrovio.widget.directoryListView.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 数据保存对象
 */
public class DHCC_SortItem implements MultiItemEntity {

    public int itemType;
    public String title;
    public String code;
    /**
     * Defaults to -1 until set.
     */
    public int groupPosition = -1;
    public String imageUrl;

    @Override
    public int getItemType() {
        return itemType;
    }

}
