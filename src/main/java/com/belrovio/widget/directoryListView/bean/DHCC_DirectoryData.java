/*
 * Plain data holder pairing a title with a list of child entries, each with an id, a name and a
 * url.
 */
package com.belrovio.widget.directoryListView.bean;

import java.util.List;

/**
 * 数据保存对象
 */
public class DHCC_DirectoryData {
    public String title;
    public List<TwoType> children;

    public static class TwoType {
        public String id;
        public String name;
        public String url;
    }
}
