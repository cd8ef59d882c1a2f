/*
 * Holds a personalization configuration as a tree of plain value holders. The outer entity owns
 * one ConfigBean, and that ConfigBean owns five nested beans: one each for the others, profit,
 * order, withdraw and goods sections. Every leaf value is a String, and no method parses, checks
 * or defaults anything, so each getter returns exactly what its setter last stored, or null if it
 * was never set. Reading a leaf therefore needs a null check at each step, for example
 * getConfig(), then getPersonalize_profit(), then getSettlement_text().
 */
package com.belrovio.entity;

import java.io.Serializable;

public class DHCC_PersonalizeEntity extends DHCC_BaseEntity {

    /**
     * Stays null until setConfig is called, so callers that reach into the sections must check it
     * first.
     */
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * ConfigBean and all five of its nested bean types implement Serializable, and every field
     * they hold is either a String or one of those beans. A fully filled ConfigBean graph can
     * therefore be written with standard Java serialization.
     */
    public static class ConfigBean implements Serializable {
        /**
         * Each of these five sections may be null on its own. Replacing one through its setter
         * leaves the other four untouched.
         */
        private OtherBean others;
        private PersonalizeProfitBean personalize_profit;
        private PersonalizeOrderBean personalize_order;
        private PersonalizeWithdrawBean personalize_withdraw;
        private PersonalizeGoodsBean personalize_goods;

        public OtherBean getOthers() {
            return others;
        }

        public PersonalizeGoodsBean getPersonalize_goods() {
            return personalize_goods;
        }

        public PersonalizeOrderBean getPersonalize_order() {
            return personalize_order;
        }

        public PersonalizeProfitBean getPersonalize_profit() {
            return personalize_profit;
        }

        public PersonalizeWithdrawBean getPersonalize_withdraw() {
            return personalize_withdraw;
        }

        public void setOthers(OtherBean others) {
            this.others = others;
        }

        public void setPersonalize_goods(PersonalizeGoodsBean personalize_goods) {
            this.personalize_goods = personalize_goods;
        }

        public void setPersonalize_order(PersonalizeOrderBean personalize_order) {
            this.personalize_order = personalize_order;
        }

        public void setPersonalize_profit(PersonalizeProfitBean personalize_profit) {
            this.personalize_profit = personalize_profit;
        }

        public void setPersonalize_withdraw(PersonalizeWithdrawBean personalize_withdraw) {
            this.personalize_withdraw = personalize_withdraw;
        }

        /**
         * The two switch fields are Strings, not booleans, so any on or off meaning comes from
         * callers comparing their text. An empty string and null are kept as distinct values.
         */
        public static class OtherBean implements Serializable {

            private String c_others_report_switch;
            private String c_others_shop_fan_desc;
            private String c_others_shop_sheng_desc;
            private String c_others_withdraw_switch;

            public String getC_others_report_switch() {
                return c_others_report_switch;
            }

            public String getC_others_shop_fan_desc() {
                return c_others_shop_fan_desc;
            }

            public String getC_others_shop_sheng_desc() {
                return c_others_shop_sheng_desc;
            }

            public String getC_others_withdraw_switch() {
                return c_others_withdraw_switch;
            }

            public void setC_others_report_switch(String c_others_report_switch) {
                this.c_others_report_switch = c_others_report_switch;
            }

            public void setC_others_shop_fan_desc(String c_others_shop_fan_desc) {
                this.c_others_shop_fan_desc = c_others_shop_fan_desc;
            }

            public void setC_others_shop_sheng_desc(String c_others_shop_sheng_desc) {
                this.c_others_shop_sheng_desc = c_others_shop_sheng_desc;
            }

            public void setC_others_withdraw_switch(String c_others_withdraw_switch) {
                this.c_others_withdraw_switch = c_others_withdraw_switch;
            }
        }

        /**
         * Holds six label strings. credit_text is declared at the end of the class, after its
         * accessors, which Java allows because field order inside a class does not limit access
         * from methods.
         */
        public static class PersonalizeProfitBean implements Serializable {

            private String estimated_text;
            private String credit_total_text;
            private String unsettlement_text;
            private String settlement_text;
            private String withdraw_total_text;

            public String getEstimated_text() {
                return estimated_text;
            }

            public void setEstimated_text(String estimated_text) {
                this.estimated_text = estimated_text;
            }

            public String getCredit_total_text() {
                return credit_total_text;
            }

            public void setCredit_total_text(String credit_total_text) {
                this.credit_total_text = credit_total_text;
            }

            public String getUnsettlement_text() {
                return unsettlement_text;
            }

            public void setUnsettlement_text(String unsettlement_text) {
                this.unsettlement_text = unsettlement_text;
            }

            public String getSettlement_text() {
                return settlement_text;
            }

            public void setSettlement_text(String settlement_text) {
                this.settlement_text = settlement_text;
            }

            public String getWithdraw_total_text() {
                return withdraw_total_text;
            }

            public void setWithdraw_total_text(String withdraw_total_text) {
                this.withdraw_total_text = withdraw_total_text;
            }

            /**
             * This credit_text is a separate field from the credit_text in
             * PersonalizeWithdrawBean, so setting one never changes the other.
             */
            public String getCredit_text() {
                return credit_text;
            }

            public void setCredit_text(String credit_text) {
                this.credit_text = credit_text;
            }

            private String credit_text;
        }

        /**
         * Carries only two text values. Both stay null unless set, even when the enclosing
         * ConfigBean has this section present.
         */
        public static class PersonalizeOrderBean implements Serializable {

            private String estimated_profit_text;
            private String team_estimated_text;

            public String getEstimated_profit_text() {
                return estimated_profit_text;
            }

            public void setEstimated_profit_text(String estimated_profit_text) {
                this.estimated_profit_text = estimated_profit_text;
            }

            public String getTeam_estimated_text() {
                return team_estimated_text;
            }

            public void setTeam_estimated_text(String team_estimated_text) {
                this.team_estimated_text = team_estimated_text;
            }
        }

        /**
         * Five strings are stored exactly as given, with no trimming and no empty check. For
         * example, setMoney_text(" ") keeps the single space.
         */
        public static class PersonalizeWithdrawBean implements Serializable {

            private String money_text;
            private String credit_text;
            private String money_total_text;
            private String withdraw_money_text;
            private String custom_money_text;

            public String getMoney_text() {
                return money_text;
            }

            public void setMoney_text(String money_text) {
                this.money_text = money_text;
            }

            public String getCredit_text() {
                return credit_text;
            }

            public void setCredit_text(String credit_text) {
                this.credit_text = credit_text;
            }

            public String getMoney_total_text() {
                return money_total_text;
            }

            public void setMoney_total_text(String money_total_text) {
                this.money_total_text = money_total_text;
            }

            public String getWithdraw_money_text() {
                return withdraw_money_text;
            }

            public void setWithdraw_money_text(String withdraw_money_text) {
                this.withdraw_money_text = withdraw_money_text;
            }

            public String getCustom_money_text() {
                return custom_money_text;
            }

            public void setCustom_money_text(String custom_money_text) {
                this.custom_money_text = custom_money_text;
            }
        }

        /**
         * Holds four label strings. Nothing in this class links sheng_text or fan_text to the
         * similarly named desc fields in OtherBean, so each must be set on its own.
         */
        public static class PersonalizeGoodsBean implements Serializable {

            private String sheng_text;
            private String fan_text;
            private String commission_text;
            private String upgrade_text;

            public String getSheng_text() {
                return sheng_text;
            }

            public void setSheng_text(String sheng_text) {
                this.sheng_text = sheng_text;
            }

            public String getFan_text() {
                return fan_text;
            }

            public void setFan_text(String fan_text) {
                this.fan_text = fan_text;
            }

            public String getCommission_text() {
                return commission_text;
            }

            public void setCommission_text(String commission_text) {
                this.commission_text = commission_text;
            }

            public String getUpgrade_text() {
                return upgrade_text;
            }

            public void setUpgrade_text(String upgrade_text) {
                this.upgrade_text = upgrade_text;
            }
        }
    }
}
