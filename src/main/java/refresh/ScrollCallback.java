package refresh;

/**
 * 滚动回调。
 */
public interface ScrollCallback {
    /**
     * 滚动状态已变化。
     *
     * @param canTop 可视区位于顶端
     * @param canBottom 可视区位于底端
     */
    void onScrollChanged(boolean canTop, boolean canBottom);
}
