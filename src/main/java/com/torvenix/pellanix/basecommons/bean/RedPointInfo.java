package com.torvenix.pellanix.basecommons.bean;

/**
 * A red point on a menu entry.
 */
public class RedPointInfo {
    private String code;
    private int number;
    private int readStatus;
    private java.util.List<ChildFunctionBean> childFunction;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public java.util.List<ChildFunctionBean> getChildFunction() {
        return childFunction;
    }

    public void setChildFunction(java.util.List<ChildFunctionBean> childFunction) {
        this.childFunction = childFunction;
    }

    /** A red point on a sub-entry. */
    public static class ChildFunctionBean {
        private String code;
        private int readStatus;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
