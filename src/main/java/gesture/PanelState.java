package gesture;

/**
 * 面板状态。
 */
public enum PanelState {
    /**
     * 打开。
     */
    Open,

    /**
     * 关闭。
     */
    Close,

    /**
     * 打开过程。
     */
    Opening,

    /**
     * 关闭过程。
     */
    Closing,
}
