package gesture;

/**
 * 滑动方向。
 */
public enum SwipeDirection {
    /**
     * 往上滑动。
     */
    DragToUp,

    /**
     * 往下滑动。
     */
    DragToBottom,

    /**
     * 往左滑动。
     */
    DragToLeft,

    /**
     * 往右滑动。
     */
    DragToRight
}
