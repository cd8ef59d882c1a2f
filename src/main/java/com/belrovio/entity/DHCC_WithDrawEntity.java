/*
 * Wraps a withdrawal configuration that Gson reads from the cfg key. The nested bean holds int
 * mode codes and string agreement and content values. Each accessor reads or writes only its own
 * field.
 */
package com.belrovio.entity;

import java.io.Serializable;

public class DHCC_WithDrawEntity extends DHCC_BaseEntity {
    /**
     * Null when the response has no cfg object.
     */
    private WithDrawCfgBean cfg;

    public WithDrawCfgBean getCfg() {
        return cfg;
    }

    public void setCfg(WithDrawCfgBean cfg) {
        this.cfg = cfg;
    }

    /**
     * Serializable so that it can be stored in Java-serialized form without
     * NotSerializableException.
     */
    public static class WithDrawCfgBean implements Serializable{

        /**
         * Int codes: a missing key leaves 0, and non-numeric text throws JsonSyntaxException
         * during parsing.
         */
        private int withdraw_money_tpl;
        private int withdraw_method;
        private int withdraw_platform;
        private String agreement_url;
        private String agreement_txt;
        private String withdraw_content;

        /**
         * Named agreement_text but reads the agreement_txt field. Gson takes the JSON key
         * agreement_txt from the field name, not from this accessor, so renaming the accessor pair
         * is harmless while renaming the field changes the key read.
         */
        public String getAgreement_text() {
            return agreement_txt;
        }

        public String getAgreement_url() {
            return agreement_url;
        }

        public String getWithdraw_content() {
            return withdraw_content;
        }

        public int getWithdraw_method() {
            return withdraw_method;
        }

        public int getWithdraw_money_tpl() {
            return withdraw_money_tpl;
        }

        public int getWithdraw_platform() {
            return withdraw_platform;
        }

        public void setAgreement_text(String agreement_txt) {
            this.agreement_txt = agreement_txt;
        }

        public void setAgreement_url(String agreement_url) {
            this.agreement_url = agreement_url;
        }

        public void setWithdraw_content(String withdraw_content) {
            this.withdraw_content = withdraw_content;
        }

        public void setWithdraw_method(int withdraw_method) {
            this.withdraw_method = withdraw_method;
        }

        public void setWithdraw_money_tpl(int withdraw_money_tpl) {
            this.withdraw_money_tpl = withdraw_money_tpl;
        }

        public void setWithdraw_platform(int withdraw_platform) {
            this.withdraw_platform = withdraw_platform;
        }
    }
}
