package panelhelper;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 面板布局的辅助：记录键盘是否弹出、面板是否被要求隐藏，并在测量时把隐藏的面板压成 0 高。
 */
public class PanelHelper {

    private final View panelLayout;
    private boolean isKeyboardShowing = false;
    private boolean isHide = false;
    private boolean ignoreRecommendHeight = false;

    public PanelHelper(View panelLayout, AttributeSet attrs) {
        this.panelLayout = panelLayout;
    }

    /**
     * 返回 {宽, 高} 的 MeasureSpec：被要求隐藏时为 0 高
     */
    public int[] processOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isHide) {
            panelLayout.setVisibility(View.GONE);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        }
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    /**
     * 返回 true 表示这次 setVisibility 不生效：与当前相同，或键盘还在时要显示面板
     */
    public boolean filterSetVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            isHide = false;
        }
        if (visibility == panelLayout.getVisibility()) {
            return true;
        }
        return isKeyboardShowing && visibility == View.VISIBLE;
    }

    public void handleHide() {
        isHide = true;
    }

    public boolean isVisible() {
        return !isHide;
    }

    public boolean isKeyboardShowing() {
        return isKeyboardShowing;
    }

    public void setIsKeyboardShowing(boolean isKeyboardShowing) {
        this.isKeyboardShowing = isKeyboardShowing;
    }

    public void setIgnoreRecommendHeight(boolean ignoreRecommendHeight) {
        this.ignoreRecommendHeight = ignoreRecommendHeight;
    }

    /**
     * 面板高度跟随键盘高度，设置了忽略时保持布局里的高度
     */
    public void resetToRecommendPanelHeight(int recommendHeight) {
        if (ignoreRecommendHeight || recommendHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        if (params != null && params.height != recommendHeight) {
            params.height = recommendHeight;
            panelLayout.requestLayout();
        }
    }
}
