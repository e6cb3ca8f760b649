package refresh;

import iu.f_2;
import iu.g_2;

/**
 * 完整的刷新回调。
 */
public interface FullRefreshCallback extends RefreshLoadCallback, StateChangeCallback {
    /**
     * 头部正在被拖动。
     *
     * @param header   头部
     * @param bGesture 是否来自手势
     * @param dragRate 拖动比例
     * @param offset   视图偏移
     * @param headerHeight  头部高度
     * @param pullHeight    下拉高度
     */
    void onHeaderMoving(g_2 header, boolean bGesture, float dragRate, int offset, int headerHeight, int pullHeight);

    /**
     * 头部下拉动作。
     *
     * @param header    头部
     * @param dragRate  拖动比例
     * @param offset    视图偏移
     */
    void onHeaderPulling(g_2 header, int dragRate, int offset);

    /**
     * 头部正在拖动回弹高度。
     *
     * @param header    头部
     * @param defaultHeight 默认高度
     * @param extendHeight  已扩展的高度
     */
    void onHeaderStartAnimation(g_2 header, int defaultHeight, int extendHeight);

    /**
     * 刷新动作已完成并收回。
     *
     * @param header    头部
     * @param success   成功（或失败）
     */
    void onHeaderFinish(g_2 header, boolean success);

    /**
     * 底部正在被拖动。
     *
     * @param footer    底部
     * @param bGesture 是否来自手势
     * @param dragRate 拖动比例
     * @param offset   视图偏移
     * @param footerHeight  底部高度
     * @param pullHeight    上拉高度
     */
    void onFooterMoving(f_2 footer, boolean bGesture, float dragRate, int offset, int footerHeight, int pullHeight);

    /**
     * 底部下拉动作。
     *
     * @param footer    底部
     * @param dragRate  拖动比例
     * @param offset    视图偏移
     */
    void onFooterPulling(f_2 footer, int dragRate, int offset);

    /**
     * 底部正在拖动回弹高度。
     *
     * @param footer    底部
     * @param defaultHeight 默认高度
     * @param extendHeight  已扩展的高度
     */
    void onFooterStartAnimation(f_2 footer, int defaultHeight, int extendHeight);

    /**
     * 加载更多动作已完成并收回。
     *
     * @param footer    底部
     * @param success 成功（或失败）
     */
    void onFooterFinish(f_2 footer, boolean success);
}
