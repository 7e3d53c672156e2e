/*
 * Read-only holder of the policy answer. The page path sits one level down, so callers read it as
 * getObj().getPageUrl().
 */
package com.dormeno.hnine.entity;

/** The answer of api/getPolicyInfo: where the page is, relative to the server. */
public class PolicyInfoModel {

    private int code;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
