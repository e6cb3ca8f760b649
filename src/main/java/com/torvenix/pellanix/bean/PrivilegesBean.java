package com.torvenix.pellanix.bean;

/**
 * A privilege of a VIP level.
 */
public class PrivilegesBean {
    private String privilegeName;
    private String sparePrivilegeIcon;

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getSparePrivilegeIcon() {
        return sparePrivilegeIcon;
    }

    public void setSparePrivilegeIcon(String sparePrivilegeIcon) {
        this.sparePrivilegeIcon = sparePrivilegeIcon;
    }

}
