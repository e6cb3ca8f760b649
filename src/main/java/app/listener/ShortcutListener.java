package app.listener;

/**
 * 游戏内创建桌面快捷方式的结果回调
 */
public interface ShortcutListener {

    /** 没有创建快捷方式的权限 */
    void onShortcutPermissionDenied();

    /** 引擎回报的快捷方式结果：未能创建时按无权限处理 */
    default void onShortcutAdded() {
        onShortcutPermissionDenied();
    }
}
