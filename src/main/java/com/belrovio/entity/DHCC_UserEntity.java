/*
 * Models a user response as plain Gson-mapped objects. The outer entity carries the flow type, an
 * existence flag, a mobile number and an invite-code flag, and it nests a UserInfo with account,
 * earnings, team, privacy and binding data. UserInfo in turn nests one Native object and one
 * TeamLevelInfo object. Gson binds each JSON key to the field of the same name unless
 * @SerializedName names another key, and it sets fields by reflection rather than through the
 * setters. Each getter or setter touches only its own field, so no call order is needed and no
 * state is shared between methods.
 */
package com.belrovio.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DHCC_UserEntity extends DHCC_BaseEntity {

        /**
         * Fixed version stamp for Java serialization. While it stays the same, a stream written
         * before fields were added still reads back, with the new fields at their defaults.
         * Changing it makes older streams fail with InvalidClassException.
         */
        private static final long serialVersionUID = -8801227681277313655L;

        /**
         * Kept as the raw text from the response, so callers match it as a string against the
         * values noted here. A missing key leaves null, which matches neither value.
         */
        private String type;//类型 register 注册 login登陆
        /**
         * Gson's String adapter also accepts a JSON number or boolean here and stores its text. A
         * flag sent as 1 or true therefore arrives as "1" or "true", and a string comparison must
         * expect that form.
         */
        private String exist;
        /**
         * Separate from UserInfo's own mobile field. Gson fills each one only from the key at its
         * own nesting level, so one can be set while the other is null.
         */
        private String mobile;
        /**
         * Null when the response has no userinfo object or sends it as JSON null. Gson builds a
         * UserInfo only when an object is present there.
         */
        private UserInfo userinfo;
        /**
         * Unlike UserInfo.need_invite_code, which is an int, this flag is a string. It is compared
         * as "0" or "1", and an absent key gives null rather than 0.
         */
        private String invite_require_code; //是否需要填注册码 0不需要  1需要


        public String getExist() {
                return exist;
        }

    public String getInvite_require_code() {
        return invite_require_code;
    }

        public String getMobile() {
                return mobile;
        }

        public String getType() {
                return type;
        }

        /**
         * Returns the nested object exactly as Gson built it, so callers check for null before
         * reading any account field.
         */
        public UserInfo getUserinfo() {
                return userinfo;
        }
    public void setExist(String exist) {
        this.exist = exist;
    }

    public void setInvite_require_code(String invite_require_code) {
        this.invite_require_code = invite_require_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Account record nested under the userinfo key. It extends the same base entity as the outer
     * class, and Gson also binds fields declared in a superclass, so any base fields are read at
     * this nesting level.
     */
    public static class UserInfo extends DHCC_BaseEntity {

                private String id;
                /**
                 * native is a Java keyword and cannot name a field, so the field is called nativeX
                 * and this annotation binds it to the JSON key native. Without the annotation,
                 * Gson would look for a nativeX key and leave the field null.
                 */
                @SerializedName("native")
                private Native nativeX;
                /**
                 * Kept as a string along with createtime and expiretime, so this class does no
                 * time arithmetic. Callers that compare or add times must parse the values first.
                 */
                private String expires_in;
                private String app_id;
                private String createtime;
                private String iso;
                private String gender;
                private String mobile;
                private String user_id;
                private String boutique_id;
                private String client;
                private String expiretime;
                /**
                 * Money values here and in the other credit fields are strings. An amount such as
                 * "12.50" keeps the digits the server sent, and callers parse it before any sum or
                 * comparison; parsing a null left by a missing key throws.
                 */
                private String credit;  //可提现金额
                private String avatar;
                private String bio;
                private String credit_withdraw_ing;//待提现的金额
                private String relation_id_order;
                private String wechat_id;//微信ID
                private String score;//积分
                private String credit_total;//累积获得金额
                private String relation_id_by_used;
                private String exch_status;
                /**
                 * A count held as text: Gson stores a JSON number 3 as "3", so callers parse it
                 * before numeric use.
                 */
                private String order_num;//待提现订单数量
                private String superior;
                private String stocks_num;//股权数
                private String seller_credit;//佣金账户
                private String realname;//真实姓名
                private String nickname;//昵称
                private String jifenbao;//积分宝
                private String mqclientid;//消息推送标识码
                /**
                 * Identifier strings are stored verbatim from the response, with no trimming or
                 * format check in this class.
                 */
                private String chat_uid;
                private String team_id;
                private String team_level_id;
                private String alimm_pid;
                private String level_name;
                private String level_id;
                private String agent_name;
                /**
                 * Read as an int. Gson accepts a JSON number or a numeric string such as "3", but
                 * non-numeric text throws JsonSyntaxException and fails the whole parse. A missing
                 * key leaves 0, so 0 also stands for absent.
                 */
                private int agent_level;
                private String invite_code;//我的邀请码
                private String custom_credit;//自购返利的链接(累计收益)
                /**
                 * The -1 marker arrives as the string "-1", so a numeric check must parse first.
                 * Integer.parseInt on the null left by a missing key throws NumberFormatException.
                 */
                private String exchange_surplus;//剩余的兑换次数(不包含0，-1为不限制)
                private String exchange_total;//总共可兑换次数(不包含0，-1为不限制)
                private String custom_invite_code;//自购返利邀请码
                private String jointime;//加入时间
                private String proxy_credit_total;//累计获得收益
                private String proxy_credit_withdraw_ing;//待提现的金额
                private String proxy_credit;//当前可提现收益
                private String level_icon;
                /**
                 * Int flags whose only default is 0. A response without these keys reads the same
                 * as one that sends 0.
                 */
                private int agent_level_upable;
                private int team_level_upable;
                /**
                 * String flags, so a JSON number 1 arrives as "1" and a JSON boolean true arrives
                 * as "true". Callers comparing text must expect whichever form the server sends.
                 */
                private String privacy_mobile;//是否同意使用手机号联系
                private String privacy_wechat_id;//是否同意使用微信号联系
                /**
                 * A missing key reads as 0, the same as an explicit 0.
                 */
                private int is_superman;//是否具有超级推官权限
                /**
                 * Int counterpart of the outer invite_require_code string. The two are filled from
                 * different JSON levels, and this class does not keep them in step.
                 */
                private int need_invite_code; //是否需要填写邀请码 0不需要 1需要
                /**
                 * Held as text like the outer flags, so "0" and "1" are string values here, and a
                 * missing key gives null rather than "0".
                 */
                private String wx_must;//是否必须绑定 0不 1是
                private String wx_bind;//用户是否绑定微信 0否 1是

                /**
                 * Kept as the raw string the server sends, with no parsing into a date or time
                 * type in this class.
                 */
                private String video_card_expire;//视频卡到期时间

                private String team_endtime;//合伙人到期时间
                /**
                 * Null when the key is absent or sent as JSON null. Check getTeam_level_info() for
                 * null before calling getName() or getId() on it.
                 */
                private TeamLevelInfo team_level_info;//合伙人等级信息

                private String wechat_nickname;//微信昵称
                /**
                 * A display string stored as sent. Nothing here derives it from team_endtime, so
                 * the two can differ.
                 */
                private String partner_endtime_text;

            private String custom_credit_text;//自购返利累计收益文字
                /**
                 * Int mode read like the other int flags. A missing key gives 0, while non-numeric
                 * text fails the parse.
                 */
                private int privacy_order;//用户订单显示模式 1匿名

                public int getPrivacy_order() {
                    return privacy_order;
                }

                public void setPrivacy_order(int privacy_order) {
                    this.privacy_order = privacy_order;
                }

                public String getCustom_credit_text() {
                    return custom_credit_text;
                }

                public void setCustom_credit_text(String custom_credit_text) {
                    this.custom_credit_text = custom_credit_text;
                }

                public String getPartner_endtime_text() {
                    return partner_endtime_text;
                }

                public void setPartner_endtime_text(String partner_endtime_text) {
                    this.partner_endtime_text = partner_endtime_text;
                }

                public String getWechat_nickname() {
                    return wechat_nickname;
                }

                public void setWechat_nickname(String wechat_nickname) {
                    this.wechat_nickname = wechat_nickname;
                }

            public String getVideo_card_expire() {
                return video_card_expire;
            }

            public void setVideo_card_expire(String video_card_expire) {
                this.video_card_expire = video_card_expire;
            }

            public String getTeam_endtime() {
                return team_endtime;
            }

            public void setTeam_endtime(String team_endtime) {
                this.team_endtime = team_endtime;
            }

            public TeamLevelInfo getTeam_level_info() {
                return team_level_info;
            }

            public void setTeam_level_info(TeamLevelInfo team_level_info) {
                this.team_level_info = team_level_info;
            }

            public String getWx_must() {
                return wx_must;
            }

            public void setWx_must(String wx_must) {
                this.wx_must = wx_must;
            }

            public String getWx_bind() {
                return wx_bind;
            }

            public void setWx_bind(String wx_bind) {
                this.wx_bind = wx_bind;
            }

            public int getNeed_invite_code() {
                return need_invite_code;
            }

            public void setNeed_invite_code(int need_invite_code) {
                this.need_invite_code = need_invite_code;
            }

            public int getIs_superman() {
                return is_superman;
            }

            public void setIs_superman(int is_superman) {
                this.is_superman = is_superman;
            }

            public String getPrivacy_mobile() {
                return privacy_mobile;
            }

            public void setPrivacy_mobile(String privacy_mobile) {
                this.privacy_mobile = privacy_mobile;
            }

            public String getPrivacy_wechat_id() {
                return privacy_wechat_id;
            }

            public void setPrivacy_wechat_id(String privacy_wechat_id) {
                this.privacy_wechat_id = privacy_wechat_id;
            }

            public int getAgent_level_upable() {
            return agent_level_upable;
        }

        public int getTeam_level_upable() {
            return team_level_upable;
        }

        public void setAgent_level_upable(int agent_level_upable) {
            this.agent_level_upable = agent_level_upable;
        }

        public void setTeam_level_upable(int team_level_upable) {
            this.team_level_upable = team_level_upable;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public void setLevel_icon(String level_icon) {
            this.level_icon = level_icon;
        }

        public String getProxy_credit_withdraw_ing() {
        return proxy_credit_withdraw_ing;
    }

        public String getProxy_credit() {
        return proxy_credit;
    }

        public void setProxy_credit(String proxy_credit) {
        this.proxy_credit = proxy_credit;
    }

        public String getProxy_credit_total() {
                return proxy_credit_total;
        }

        public void setProxy_credit_total(String proxy_credit_total) {
                this.proxy_credit_total = proxy_credit_total;
        }

        public String getJointime() {
                return jointime;
        }

        public void setProxy_credit_withdraw_ing(String proxy_credit_withdraw_ing) {
        this.proxy_credit_withdraw_ing = proxy_credit_withdraw_ing;
    }

        public void setJointime(String jointime) {
                this.jointime = jointime;
        }

        public void setCustom_invite_code(String custom_invite_code) {
                this.custom_invite_code = custom_invite_code;
        }

        public String getCustom_invite_code() {
                return custom_invite_code;
        }

        public String getExchange_total() {
                return exchange_total;
        }

        public void setExchange_total(String exchange_total) {
                this.exchange_total = exchange_total;
        }

        public String getExchange_surplus() {
                return exchange_surplus;
        }

        public void setExchange_surplus(String exchange_surplus) {
                this.exchange_surplus = exchange_surplus;
        }

        public String getCustom_credit() {
                return custom_credit;
        }

        public void setCustom_credit(String custom_credit) {
                this.custom_credit = custom_credit;
        }

        public String getInvite_code() {
                return invite_code;
        }

        public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
        }

        public void setAgent_level(int agent_level) {
                this.agent_level = agent_level;
        }

        public int getAgent_level() {
                return agent_level;
        }

        public String getAgent_name() {
                return agent_name;
        }

        public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
        }

        public void setLevel_id(String level_id) {
                this.level_id = level_id;
        }

        public String getLevel_id() {
                return level_id;
        }

        public String getLevel_name() {
                return level_name;
        }

        public void setLevel_name(String level_name) {
                this.level_name = level_name;
        }

        public String getBio() {
                return bio;
        }

        public String getAlimm_pid() {
                return alimm_pid;
        }

        public void setBio(String bio) {
                this.bio = bio;
        }

        public void setTeam_level_id(String team_level_id) {
                this.team_level_id = team_level_id;
        }

        public void setAlimm_pid(String alimm_pid) {
                this.alimm_pid = alimm_pid;
        }

        public void setTeam_id(String team_id) {
                this.team_id = team_id;
        }

        public String getTeam_level_id() {
                return team_level_id;
        }

        public String getTeam_id() {
                return team_id;
        }

        public String getChat_uid() {
                return chat_uid;
        }

        public void setChat_uid(String chat_uid) {
                this.chat_uid = chat_uid;
        }

        public String getMqclientid() {
                return mqclientid;
        }

        public void setMqclientid(String mqclientid) {
                this.mqclientid = mqclientid;
        }

        public String getNickname() {
                return nickname;
        }

        public void setNickname(String nickname) {
                this.nickname = nickname;
        }

        public String getJifenbao() {
                return jifenbao;
        }

        public void setJifenbao(String jifenbao) {
                this.jifenbao = jifenbao;
        }

        public String getRealname() {
                return realname;
        }

        public void setRealname(String realname) {
                this.realname = realname;
        }

        public String getSeller_credit() {
                return seller_credit;
        }

        public void setSeller_credit(String seller_credit) {
                this.seller_credit = seller_credit;
        }

        public String getStocks_num() {
                return stocks_num;
        }

        public void setStocks_num(String stocks_num) {
                this.stocks_num = stocks_num;
        }

        public String getSuperior() {
                return superior;
        }

        public void setSuperior(String superior) {
                this.superior = superior;
        }

        public String getOrder_num() {
                return order_num;
        }

        public void setOrder_num(String order_num) {
                this.order_num = order_num;
        }

        public String getExch_status() {
                return exch_status;
        }

        public void setExch_status(String exch_status) {
                this.exch_status = exch_status;
        }

        public String getRelation_id_by_used() {
                return relation_id_by_used;
        }

        public void setRelation_id_by_used(String relation_id_by_used) {
                this.relation_id_by_used = relation_id_by_used;
        }

        public String getCredit_total() {
                return credit_total;
        }

        public void setCredit_total(String credit_total) {
                this.credit_total = credit_total;
        }

        public String getScore() {
                return score;
        }

        public void setScore(String score) {
                this.score = score;
        }

        public String getWechat_id() {
                return wechat_id;
        }

        public void setWechat_id(String wechat_id) {
                this.wechat_id = wechat_id;
        }

        public String getRelation_id_order() {
                return relation_id_order;
        }

        public void setRelation_id_order(String relation_id_order) {
                this.relation_id_order = relation_id_order;
        }

        public String getCredit_withdraw_ing() {
                return credit_withdraw_ing;
        }

        public void setCredit_withdraw_ing(String credit_withdraw_ing) {
                this.credit_withdraw_ing = credit_withdraw_ing;
        }

        public String getAvatar() {
                return avatar;
        }

        public void setAvatar(String avatar) {
                this.avatar = avatar;
        }

        public String getCredit() {
                return credit;
        }

        public void setCredit(String credit) {
                this.credit = credit;
        }

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        /**
         * Returns the object bound to the native key, or null when the response lacks that key.
         */
        public Native getNativeX() {
                return nativeX;
        }

        public void setNativeX(Native nativeX) {
                this.nativeX = nativeX;
        }

        public String getExpires_in() {
                return expires_in;
        }

        public void setExpires_in(String expires_in) {
                this.expires_in = expires_in;
        }

        public String getApp_id() {
                return app_id;
        }

        public void setApp_id(String app_id) {
                this.app_id = app_id;
        }

        public String getCreatetime() {
                return createtime;
        }

        public void setCreatetime(String createtime) {
                this.createtime = createtime;
        }

        public String getIso() {
                return iso;
        }

        public void setIso(String iso) {
                this.iso = iso;
        }

        public String getGender() {
                return gender;
        }

        public void setGender(String gender) {
                this.gender = gender;
        }

        public String getMobile() {
                return mobile;
        }

        public void setMobile(String mobile) {
                this.mobile = mobile;
        }

        public String getUser_id() {
                return user_id;
        }

        public void setUser_id(String user_id) {
                this.user_id = user_id;
        }

        public String getBoutique_id() {
                return boutique_id;
        }

        public void setBoutique_id(String boutique_id) {
                this.boutique_id = boutique_id;
        }

        public String getClient() {
                return client;
        }

        public void setClient(String client) {
                this.client = client;
        }

        public String getExpiretime() {
                return expiretime;
        }

        public void setExpiretime(String expiretime) {
                this.expiretime = expiretime;
        }

        /**
         * The field sits further down the class. Declaration order has no effect on Java or on
         * Gson binding.
         */
        public int getIs_pay_pwd() {
                return is_pay_pwd;
        }

        public void setIs_pay_pwd(int is_pay_pwd) {
                this.is_pay_pwd = is_pay_pwd;
        }

        /**
         * Bound to the JSON key is_pay_pwd like any other field. A missing key leaves 0.
         */
        private int is_pay_pwd;
        /**
         * Returns the token string exactly as parsed. Nothing here checks expiry against
         * expires_in or expiretime.
         */
        public String getToken() {
                return token;
        }

        public void setToken(String token) {
                this.token = token;
        }

        /**
         * Declared after its accessors, which changes nothing: Gson still binds the JSON key token
         * to this field.
         */
        private String token;

        /**
         * Three strings read from the object under the native key. It implements Serializable
         * because, when a UserInfo is serialized, Java serialization requires every non-transient
         * field value to be serializable, or it throws NotSerializableException.
         */
        public static class Native implements Serializable {
                
                private String apply_team;
                private String upgrade_agent;
                private String upgrade_team;

                public String getApply_team() {
                        return apply_team;
                }

                public String getUpgrade_agent() {
                        return upgrade_agent;
                }

                public String getUpgrade_team() {
                        return upgrade_team;
                }

                public void setApply_team(String apply_team) {
                        this.apply_team = apply_team;
                }

                public void setUpgrade_agent(String upgrade_agent) {
                        this.upgrade_agent = upgrade_agent;
                }

                public void setUpgrade_team(String upgrade_team) {
                        this.upgrade_team = upgrade_team;
                }
        }

        /**
         * Level record nested under team_level_info. It is Serializable for the same reason as
         * Native, since UserInfo holds it in a field.
         */
        public static class TeamLevelInfo implements Serializable {
            private String icon_image;
            /**
             * Int id: a missing key leaves 0, and non-numeric text fails the whole parse with
             * JsonSyntaxException.
             */
            private int id;
            private String name;

            public String getIcon_image() {
                return icon_image;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setIcon_image(String icon_image) {
                this.icon_image = icon_image;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
