/*
 * Holds a list of entries, each made of text fields plus one nested ExtendsBean, on top of
 * DHCC_BaseEntity. The Gson SerializedName annotation ties the JSON key "extends" to a Java field.
 * ListBean and ExtendsBean are static nested classes, so Gson or a caller can build them without
 * an outer instance. Every value is stored and returned as given.
 */
package com.belrovio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DHCC_HotSearchEntity extends DHCC_BaseEntity{

    /**
     * Null until setList is called. Callers must therefore check for null before iterating, as
     * well as for an empty list.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so edits through the result change this entity's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes the caller makes to that
     * list are visible here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * end_time and start_time are plain strings; nothing here parses them or checks that start
         * comes before end.
         */
        private String end_time;
        /**
         * Java reserves the word extends, so the field is named extendsX and this annotation makes
         * Gson read and write it under the key "extends". Without the annotation, that key would
         * no longer match this field.
         */
        @SerializedName("extends")
        private ExtendsBean extendsX;
        private String id;
        private String label;
        private String label_color;
        private String route_alias;
        private String start_time;
        private String status;
        private String title;
        private String title_color;
        /**
         * A String, so any ordering done on it as text puts "10" before "9". Numeric ordering
         * needs the value parsed first.
         */
        private String weigh;

        public String getEnd_time() {
            return end_time;
        }

        public ExtendsBean getExtendsX() {
            return extendsX;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getLabel_color() {
            return label_color;
        }

        public String getRoute_alias() {
            return route_alias;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getWeigh() {
            return weigh;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setExtendsX(ExtendsBean extendsX) {
            this.extendsX = extendsX;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLabel_color(String label_color) {
            this.label_color = label_color;
        }

        public void setRoute_alias(String route_alias) {
            this.route_alias = route_alias;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public void setWeigh(String weigh) {
            this.weigh = weigh;
        }

        /**
         * Every member is a String, ext_array included, so any structured content stays unparsed
         * text here.
         */
        public static class ExtendsBean {
            private String ext_array;
            private String ext_data;
            private String page;
            private String page_name;
            private String page_show;
            private String type;

            public String getExt_array() {
                return ext_array;
            }

            public String getExt_data() {
                return ext_data;
            }

            public String getPage() {
                return page;
            }

            public String getPage_name() {
                return page_name;
            }

            public String getPage_show() {
                return page_show;
            }

            public String getType() {
                return type;
            }

            public void setExt_array(String ext_array) {
                this.ext_array = ext_array;
            }

            public void setExt_data(String ext_data) {
                this.ext_data = ext_data;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public void setPage_show(String page_show) {
                this.page_show = page_show;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }


}
