/*
 * Wraps one BmNewbieExpireWelfare reference so it can be passed around and replaced later through
 * the setter. No null check is made anywhere.
 */
package app.model;

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare;

public class WelfareHolder {

    public BmNewbieExpireWelfare welfare;

    public WelfareHolder(BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }

    public BmNewbieExpireWelfare getWelfare() {
        return welfare;
    }

    public void setWelfare(BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }
}
