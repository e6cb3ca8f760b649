package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The customer service and player group of a game.
 */
public class AppCategoryEntity implements Serializable {
    private String customerQqType;
    private String customerServiceQq;
    private String customerQqUrl;
    private String playerQqGroup;

    public String getCustomerQqType() {
        return customerQqType;
    }

    public void setCustomerQqType(String customerQqType) {
        this.customerQqType = customerQqType;
    }

    public String getCustomerServiceQq() {
        return customerServiceQq;
    }

    public void setCustomerServiceQq(String customerServiceQq) {
        this.customerServiceQq = customerServiceQq;
    }

    public String getCustomerQqUrl() {
        return customerQqUrl;
    }

    public void setCustomerQqUrl(String customerQqUrl) {
        this.customerQqUrl = customerQqUrl;
    }

    public String getPlayerQqGroup() {
        return playerQqGroup;
    }

    public void setPlayerQqGroup(String playerQqGroup) {
        this.playerQqGroup = playerQqGroup;
    }

}
