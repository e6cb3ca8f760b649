package com.torvenix.plugin.pay.http.bean;

import java.util.List;

/**
 * The pay channels offered for an app: status 1 when the query succeeded, and the channels in
 * content.
 */
public class JokePayChannelBean {

    private int status;
    private String msg;
    private List<PayChannelBean> content;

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

    public List<PayChannelBean> getContent() {
        return content;
    }

    public void setContent(List<PayChannelBean> content) {
        this.content = content;
    }

    /**
     * One pay channel: its code (as showOrderInfo receives it, e.g. "appalipay"), the payment
     * mode that picks its icon ("Alipay", "WeChatPay", ...), the names shown, and a discount (8
     * means 20% off; 0 for none).
     */
    public static class PayChannelBean {

        private String payChannel;
        private String paymentMode;
        private String name;
        private String payButtonName;
        private int discount;

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPayButtonName() {
            return payButtonName;
        }

        public void setPayButtonName(String payButtonName) {
            this.payButtonName = payButtonName;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }
}
