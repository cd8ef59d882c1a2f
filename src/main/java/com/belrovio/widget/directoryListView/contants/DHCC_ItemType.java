/*
 * Integer constants for the two right-list row kinds, compared with DHCC_SortItem.itemType.
 */
package com.belrovio.widget.directoryListView.contants;

public @interface DHCC_ItemType {
    int BIG_SORT = 0;
    int SMALL_SORT = 1;
}
