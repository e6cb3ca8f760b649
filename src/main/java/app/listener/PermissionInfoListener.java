package app.listener;

import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;

/**
 * 用户权限信息（如登录页的提示头）的回调；实现方覆盖其中一个名字即可
 */
public interface PermissionInfoListener {

    default void onPermissionInfo(UserPermissionInfo msgInfo) {
        onPermissionInfoReceived(msgInfo);
    }

    default void onPermissionInfoReceived(UserPermissionInfo msgInfo) {
    }

    default void onMessage(String msg) {
    }
}
