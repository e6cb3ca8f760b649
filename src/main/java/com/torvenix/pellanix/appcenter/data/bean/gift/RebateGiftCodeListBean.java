package com.torvenix.pellanix.appcenter.data.bean.gift;

import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean;
import java.util.List;

/** The rebate gift codes of the user. */
public class RebateGiftCodeListBean {
    private int total;
    private List<RebateGiftCodeBean> rebatePropsInfo;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RebateGiftCodeBean> getRebatePropsInfo() {
        return rebatePropsInfo;
    }

    public void setRebatePropsInfo(List<RebateGiftCodeBean> rebatePropsInfo) {
        this.rebatePropsInfo = rebatePropsInfo;
    }
}
