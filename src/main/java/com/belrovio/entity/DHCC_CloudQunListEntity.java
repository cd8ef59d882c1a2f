package com.belrovio.entity;

import java.util.List;

/**
 * Models a page of cloud group records: a total count and a list of ListBean entries. Each entry
 * carries identity, names, avatar links, a type, flags, counts and two nested profile objects for
 * the owner and the source. Almost every value is kept as text exactly as sent, including numbers
 * and 0/1 flags, so callers parse or compare strings themselves. The selection adapter reads
 * small_head_img_url and nick_name from each entry to draw its rows.
 */
public class DHCC_CloudQunListEntity extends DHCC_BaseEntity {

    /**
     * list : [{"alias":"","big_head_img_url":"","cate_id":"0","createtime":"1683085477","desc":"测试","filter_keywords":"","group_avatar":"","group_name":"4444","group_type":"mp","group_type_text":"公众号","id":"1","is_atall":"1","is_group":"1","is_keyword_reply":"0","is_public":"0","is_welcome":"0","latest_msg_time":"0","member_count":"3","nick_name":"","owner":"","owner_info":{"group_avatar":"","group_name":"","member_count":"","nick_name":"","small_head_img_url":"","user_name":""},"small_head_img_url":"","status":"1","updatetime":"0","user_name":"3ewqeq","user_name_senders":"5gfdsdssdf","user_name_senders_info":[],"user_name_source":"4dgs34sg","user_name_source_info":{"group_avatar":"","group_name":"","member_count":"","nick_name":"","small_head_img_url":"","user_name":""},"welcome":""}]
     * total : 1
     */



    private String total;
    /**
     * Null until set, which is different from an empty list holding zero records.
     */
    private List<ListBean> list;

    /**
     * The count is text, for example "1" in the sample, so comparing it with the list size needs a
     * parse first.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. Its small_head_img_url and nick_name feed the selection rows, which pass them
     * through DHCC_StringUtils.valueOrEmpty before display.
     */
    public static class ListBean {
        /**
         * alias :
         * big_head_img_url :
         * cate_id : 0
         * createtime : 1683085477
         * desc : 测试
         * filter_keywords :
         * group_avatar :
         * group_name : 4444
         * group_type : mp
         * group_type_text : 公众号
         * id : 1
         * is_atall : 1
         * is_group : 1
         * is_keyword_reply : 0
         * is_public : 0
         * is_welcome : 0
         * latest_msg_time : 0
         * member_count : 3
         * nick_name :
         * owner :
         * owner_info : {"group_avatar":"","group_name":"","member_count":"","nick_name":"","small_head_img_url":"","user_name":""}
         * small_head_img_url :
         * status : 1
         * updatetime : 0
         * user_name : 3ewqeq
         * user_name_senders : 5gfdsdssdf
         * user_name_senders_info : []
         * user_name_source : 4dgs34sg
         * user_name_source_info : {"group_avatar":"","group_name":"","member_count":"","nick_name":"","small_head_img_url":"","user_name":""}
         * welcome :
         */

        private String alias;
        private String big_head_img_url;
        private String cate_id;
        /**
         * Time fields are numeric strings. The sample shows "0" for updatetime and
         * latest_msg_time, so any parse has to accept 0.
         */
        private String createtime;
        private String desc;
        private String filter_keywords;
        private String group_avatar;
        private String group_name;
        /**
         * group_type holds a short code such as mp, and group_type_text holds its display label,
         * so branching uses the code and display uses the text.
         */
        private String group_type;
        private String group_type_text;
        /**
         * id is text, so equality checks compare strings, and "1" and "01" count as different ids.
         */
        private String id;
        /**
         * Flags such as is_atall, is_group and is_public are "0" or "1" strings in the sample, so
         * a test like equals("1") is needed rather than a boolean read.
         */
        private String is_atall;
        private String is_group;
        private String is_keyword_reply;
        private String is_public;
        private String is_welcome;
        private String latest_msg_time;
        /**
         * The member count is text. The sample sends "3" here but an empty string in the nested
         * info objects, and Integer.parseInt throws NumberFormatException on an empty string.
         */
        private String member_count;
        private String nick_name;
        private String owner;
        /**
         * Nested owner profile; it is null if absent from the data, so reading its fields needs a
         * null check first.
         */
        private OwnerInfoBean owner_info;
        private String small_head_img_url;
        private String status;
        private String updatetime;
        private String user_name;
        private String user_name_senders;
        /**
         * Typed Object because the sample sends an empty array. When parsed by Gson, an Object
         * field gets an ArrayList for a JSON array and a LinkedTreeMap for a JSON object, so
         * readers check the runtime type.
         */
        private Object user_name_senders_info;
        private String user_name_source;
        /**
         * The source profile has the same six fields as owner_info but is a separate class, so one
         * cannot be assigned to the other.
         */
        private UserNameSourceInfoBean user_name_source_info;
        /**
         * welcome is empty in the sample, and null and empty stay distinct here.
         */
        private String welcome;

        /**
         * Accessors below are passthroughs with no conversion; each returns the stored value, or
         * null when absent.
         */
        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getBig_head_img_url() {
            return big_head_img_url;
        }

        public void setBig_head_img_url(String big_head_img_url) {
            this.big_head_img_url = big_head_img_url;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFilter_keywords() {
            return filter_keywords;
        }

        public void setFilter_keywords(String filter_keywords) {
            this.filter_keywords = filter_keywords;
        }

        public String getGroup_avatar() {
            return group_avatar;
        }

        public void setGroup_avatar(String group_avatar) {
            this.group_avatar = group_avatar;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_type() {
            return group_type;
        }

        public void setGroup_type(String group_type) {
            this.group_type = group_type;
        }

        public String getGroup_type_text() {
            return group_type_text;
        }

        public void setGroup_type_text(String group_type_text) {
            this.group_type_text = group_type_text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_atall() {
            return is_atall;
        }

        public void setIs_atall(String is_atall) {
            this.is_atall = is_atall;
        }

        public String getIs_group() {
            return is_group;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }

        public String getIs_keyword_reply() {
            return is_keyword_reply;
        }

        public void setIs_keyword_reply(String is_keyword_reply) {
            this.is_keyword_reply = is_keyword_reply;
        }

        public String getIs_public() {
            return is_public;
        }

        public void setIs_public(String is_public) {
            this.is_public = is_public;
        }

        public String getIs_welcome() {
            return is_welcome;
        }

        public void setIs_welcome(String is_welcome) {
            this.is_welcome = is_welcome;
        }

        public String getLatest_msg_time() {
            return latest_msg_time;
        }

        public void setLatest_msg_time(String latest_msg_time) {
            this.latest_msg_time = latest_msg_time;
        }

        public String getMember_count() {
            return member_count;
        }

        public void setMember_count(String member_count) {
            this.member_count = member_count;
        }

        /**
         * Read by the selection adapter as the row name; the sample sends an empty string, which
         * shows as an empty label.
         */
        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public OwnerInfoBean getOwner_info() {
            return owner_info;
        }

        public void setOwner_info(OwnerInfoBean owner_info) {
            this.owner_info = owner_info;
        }

        /**
         * Read by the selection adapter as the avatar address handed to DHCC_ImageLoader.
         */
        public String getSmall_head_img_url() {
            return small_head_img_url;
        }

        public void setSmall_head_img_url(String small_head_img_url) {
            this.small_head_img_url = small_head_img_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_name_senders() {
            return user_name_senders;
        }

        public void setUser_name_senders(String user_name_senders) {
            this.user_name_senders = user_name_senders;
        }

        /**
         * Returns the raw Object, so a caller casts after an instanceof check; a direct cast to
         * the wrong collection type throws ClassCastException.
         */
        public Object getUser_name_senders_info() {
            return user_name_senders_info;
        }

        /**
         * Accepts any Object, so nothing here keeps the value in the list or map shape the data
         * uses.
         */
        public void setUser_name_senders_info(Object user_name_senders_info) {
            this.user_name_senders_info = user_name_senders_info;
        }

        public String getUser_name_source() {
            return user_name_source;
        }

        public void setUser_name_source(String user_name_source) {
            this.user_name_source = user_name_source;
        }

        public UserNameSourceInfoBean getUser_name_source_info() {
            return user_name_source_info;
        }

        public void setUser_name_source_info(UserNameSourceInfoBean user_name_source_info) {
            this.user_name_source_info = user_name_source_info;
        }

        public String getWelcome() {
            return welcome;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        /**
         * Profile of the owner; every field is text except group_avatar.
         */
        public static class OwnerInfoBean {
            /**
             * group_avatar :
             * group_name :
             * member_count :
             * nick_name :
             * small_head_img_url :
             * user_name :
             */

            private Object group_avatar;
            private String group_name;
            private String member_count;
            private String nick_name;
            private String small_head_img_url;
            private String user_name;

            /**
             * group_avatar is Object here but String in ListBean, so the same key yields different
             * types at the two levels and needs a cast here.
             */
            public Object getGroup_avatar() {
                return group_avatar;
            }

            public void setGroup_avatar(Object group_avatar) {
                this.group_avatar = group_avatar;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            /**
             * In the sample, member_count here is empty text rather than a number.
             */
            public String getMember_count() {
                return member_count;
            }

            public void setMember_count(String member_count) {
                this.member_count = member_count;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getSmall_head_img_url() {
                return small_head_img_url;
            }

            public void setSmall_head_img_url(String small_head_img_url) {
                this.small_head_img_url = small_head_img_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Profile of the source, built the same way as OwnerInfoBean; a change to one shape is not
         * carried over to the other.
         */
        public static class UserNameSourceInfoBean {
            /**
             * group_avatar :
             * group_name :
             * member_count :
             * nick_name :
             * small_head_img_url :
             * user_name :
             */

            private Object group_avatar;
            private String group_name;
            private String member_count;
            private String nick_name;
            private String small_head_img_url;
            private String user_name;

            /**
             * As in OwnerInfoBean, group_avatar comes back as Object and needs a type check before
             * use.
             */
            public Object getGroup_avatar() {
                return group_avatar;
            }

            public void setGroup_avatar(Object group_avatar) {
                this.group_avatar = group_avatar;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getMember_count() {
                return member_count;
            }

            public void setMember_count(String member_count) {
                this.member_count = member_count;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getSmall_head_img_url() {
                return small_head_img_url;
            }

            public void setSmall_head_img_url(String small_head_img_url) {
                this.small_head_img_url = small_head_img_url;
            }

            /**
             * In the sample, user_name in the nested profiles is empty, unlike the top-level
             * user_name.
             */
            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
