/*
 * Host-side callbacks for going back, hiding the connection list, refreshing device data and
 * toggling scrolling.
 */
package app.connect.callback;

public interface PermissionCallback {
    /**
     * 后退视图
     */
    void onBackParentView();
    /**
     * 隐藏连接列表UI界面
     */
    void onHideConnectListUI(boolean hide);
    /**
     * 刷新设备列表
     */
    void refreshConnectData();
    /**
     * 控件是否开启滚动
     */
    void isSubViewScrolling(boolean isScrolling);
}
