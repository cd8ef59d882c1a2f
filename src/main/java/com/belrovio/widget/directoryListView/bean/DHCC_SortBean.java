/*
 * Plain data for one left-list row: a code, the shown name, the selected flag the left holder
 * reads, and child entries.
 */
package com.belrovio.widget.directoryListView.bean;

import java.util.List;

public class DHCC_SortBean {

    public String code;

    public String name;

    public boolean selected;
    public List<ListBean> children;


    public static class ListBean {
        public String id;
        public String name;
        public String url;
    }
}
