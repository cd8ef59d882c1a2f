/*
 * Wraps a single CdkBean under the cdk field. The field stays null until setCdk is called, so
 * callers must check it before reading the nested values. CdkBean holds every value as a String,
 * including id, status, deleted and both times, so any numeric or date handling is left to the
 * caller.
 */
package com.belrovio.entity;

public class DHCC_CustomCKEntity extends DHCC_BaseEntity {

    private CdkBean cdk;

    public CdkBean getCdk() {
        return cdk;
    }

    public void setCdk(CdkBean cdk) {
        this.cdk = cdk;
    }

    /**
     * All nine fields are plain text with no parsing. deleted and status carry no typed meaning
     * here and must be interpreted by whoever reads them.
     */
    public static class CdkBean {

        private String id;
        private String app_id;
        private String goods_id;
        private String account;
        private String password;
        private String deleted;
        private String status;
        private String createtime;
        private String updatetime;

        public String getId() {
            return id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getAccount() {
            return account;
        }

        /**
         * Returns the stored password text unchanged; this class does not mask or encode it.
         */
        public String getPassword() {
            return password;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getStatus() {
            return status;
        }

        /**
         * createtime and updatetime are Strings in whatever format was set, and no date parsing
         * happens here.
         */
        public String getCreatetime() {
            return createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
