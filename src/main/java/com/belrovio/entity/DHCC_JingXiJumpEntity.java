/*
 * Holds text values and one nested ReturnAppBean. Plain getters and setters store and return them
 * without checks. Unlike most classes in this package, it extends no base entity.
 */
package com.belrovio.entity;

/**
 * It has no superclass besides Object, so it carries only the five fields declared below.
 */
public class DHCC_JingXiJumpEntity {

    private String category;
    private String des;
    private String jump_rd;
    private String url;
    /**
     * Null until setReturnApp is called, so callers must check it before reading the nested
     * fields.
     */
    private ReturnAppBean returnApp;

    public String getCategory() {
        return category;
    }

    public String getDes() {
        return des;
    }

    public String getJump_rd() {
        return jump_rd;
    }

    public String getUrl() {
        return url;
    }

    public ReturnAppBean getReturnApp() {
        return returnApp;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setJump_rd(String jump_rd) {
        this.jump_rd = jump_rd;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReturnApp(ReturnAppBean returnApp) {
        this.returnApp = returnApp;
    }

    /**
     * Static, so it can be created and filled on its own without an outer DHCC_JumpParamBean
     * instance.
     */
    public static class ReturnAppBean {
        private String appBundleId;
        private String appName;
        private String appSchema;

        public String getAppBundleId() {
            return appBundleId;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppSchema() {
            return appSchema;
        }

        public void setAppBundleId(String appBundleId) {
            this.appBundleId = appBundleId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppSchema(String appSchema) {
            this.appSchema = appSchema;
        }
    }
}
