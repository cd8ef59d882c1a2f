package com.belrovio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One live-room material item; the item type tells its kind.
 */
public class DHCC_HotRecommendDetailEntity implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
