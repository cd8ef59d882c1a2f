/*
 * Models a nested response: a single ListBean under list, which holds a name, a status_text and a
 * list of ExtendsBean entries. Each ExtendsBean describes one entry by page, type and naming
 * fields, plus extra text fields such as ext_data and image. No class here holds logic, and each
 * field is reached only through its getter and setter.
 */
package com.belrovio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DHCC_DirDialogEntity extends DHCC_BaseEntity {


    /**
     * list : {"name":"美团接口","status_text":"","extends":[{"page_name":"商品搜索","type_name":"search","sub_name":"search_good_mt","page":"SearchPageActivity","type":"native","ext_data":"{\"_COMSEARCH_TYPE_\":\"1\"}"}]}
     */

    private ListBean list;

    /**
     * Returns null when list was never set, so callers must check before reading nested entries.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The name field here is separate from ExtendsBean.name, and the two are set independently.
     */
    public static class ListBean {
        /**
         * name : 美团接口
         * status_text :
         * extends : [{"page_name":"商品搜索","type_name":"search","sub_name":"search_good_mt","page":"SearchPageActivity","type":"native","ext_data":"{\"_COMSEARCH_TYPE_\":\"1\"}"}]
         */

        private String name;
        private String status_text;
        /**
         * Gson binds the JSON key extends to extendsX through this annotation, because extends is
         * a Java keyword and cannot be a field name.
         */
        @SerializedName("extends")
        private List<ExtendsBean> extendsX;

        public String getName() {
            return name;
        }

        public String getStatus_text() {
            return status_text;
        }

        /**
         * Returns the list as stored, or null if it was never set. For callers, an empty list and
         * a missing list are different cases.
         */
        public List<ExtendsBean> getExtendsX() {
            return extendsX;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setExtendsX(List<ExtendsBean> extendsX) {
            this.extendsX = extendsX;
        }

        /**
         * Fields are declared in two places in this class, but declaration order has no effect on
         * how they are stored or read.
         */
        public static class ExtendsBean {
            /**
             * page_name : 商品搜索
             * type_name : search
             * sub_name : search_good_mt
             * page : SearchPageActivity
             * type : native
             * ext_data : {"_COMSEARCH_TYPE_":"1"}
             */

            private String page_name;
            private String type_name;
            private String sub_name;
            private String page;
            private String type;
            /**
             * ext_data is kept as a String even when it holds JSON, as in the sample above with
             * escaped quotes. Reading a key such as _COMSEARCH_TYPE_ needs a second parse of this
             * text.
             */
            private String ext_data;
            private String animation_tag;
            private String image;
            private String image_full;

            public String getPage() {
                return page;
            }

            public String getType() {
                return type;
            }

            public String getExt_data() {
                return ext_data;
            }

            public String getAnimation_tag() {
                return animation_tag;
            }

            /**
             * ext_array is also held as plain text, not as a parsed array.
             */
            private String ext_array;

            public String getExt_array() {
                return ext_array;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setExt_data(String ext_data) {
                this.ext_data = ext_data;
            }

            public void setAnimation_tag(String animation_tag) {
                this.animation_tag = animation_tag;
            }

            public void setExt_array(String ext_array) {
                this.ext_array = ext_array;
            }

            /**
             * weigh is a String, so ordering entries by it as a number requires parsing; compared
             * as text, "10" sorts before "9".
             */
            private String show_level;
            private String name;
            private String weigh;

            public String getPage_name() {
                return page_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public String getImage() {
                return image;
            }

            public String getImage_full() {
                return image_full;
            }

            public String getShow_level() {
                return show_level;
            }

            /**
             * Returns this entry's own name, which is distinct from the enclosing ListBean name.
             */
            public String getName() {
                return name;
            }

            public String getWeigh() {
                return weigh;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImage_full(String image_full) {
                this.image_full = image_full;
            }

            public void setShow_level(String show_level) {
                this.show_level = show_level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setWeigh(String weigh) {
                this.weigh = weigh;
            }
        }
    }
}
