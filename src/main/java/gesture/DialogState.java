package gesture;

/**
 * 对话框状态。
 */
public enum DialogState {
    /**
     * 显示。
     */
    Show,

    /**
     * 显示中。
     */
    Showing,

    /**
     * 隐藏。
     */
    Dismiss,

    /**
     * 隐藏中。
     */
    Dismissing
}
