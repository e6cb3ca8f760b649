package com.torvenix.pellanix.basecommons.bean;

/**
 * The answer of creating a pay order: {status, msg, content}.
 */
public class SdkPayOrderBean {
    private int status;
    private String msg;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /** The order created: its numbers, the pay notification address and what to sign. */
    public static class ContentBean {
        private String orderNo;
        private String bmbOrderNo;
        private String notifyUrl;
        private String attach;
        private String appId;
        private String signature;
        private long amount;
        private String accountOrderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBmbOrderNo() {
            return bmbOrderNo;
        }

        public void setBmbOrderNo(String bmbOrderNo) {
            this.bmbOrderNo = bmbOrderNo;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getAttach() {
            return attach;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public String getAccountOrderNo() {
            return accountOrderNo;
        }

        public void setAccountOrderNo(String accountOrderNo) {
            this.accountOrderNo = accountOrderNo;
        }
    }
}
