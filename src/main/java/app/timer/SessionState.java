package app.timer;

/**
 * 游戏内悬浮工具的会话状态：实名面板、在线计时
 */
public final class SessionState {

    private SessionState() {
    }

    /** 实名认证面板正在显示 */
    public static boolean authShow = false;

    /** 认证面板以悬浮面板而非倒计时显示 */
    public static boolean usePanelView = false;

    /** 实名弹窗已最小化 */
    public static boolean realNameMinimized = false;

    /** 本次会话累计在线秒数 */
    public static int elapsedSeconds = 0;

    /** 在线时长上限（分钟），到达时保存在线时长 */
    public static int limitMinutes = 60;

    /** 评分间隔（分钟） */
    public static int timeScore = 5;
}
