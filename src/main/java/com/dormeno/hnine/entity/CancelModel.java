/*
 * Read-only holder of the switch answer. Each ObjDTO pairs a switch name with its isOpen value,
 * which is kept as a string rather than a boolean.
 */
package com.dormeno.hnine.entity;

import java.util.List;

/** The answer of api/vip/queryCloseSwitch: the switches of a channel. */
public class CancelModel {

    private int code;
    private List<ObjDTO> obj;

    public int getCode() {
        return code;
    }

    public List<ObjDTO> getObj() {
        return obj;
    }

    public static class ObjDTO {
        private String sName;
        private String isOpen;

        public String getSName() {
            return sName;
        }

        public String getIsOpen() {
            return isOpen;
        }
    }
}
