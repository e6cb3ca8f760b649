package gesture;

/**
 * 方向。
 */
public enum Side {
    /**
     * 左边。
     */
    Left,

    /**
     * 右边。
     */
    Right,

    /**
     * 顶部。
     */
    Top,

    /**
     * 底部。
     */
    Bottom
}
