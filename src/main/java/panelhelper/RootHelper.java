package panelhelper;

import android.view.View;

/**
 * 根布局的辅助：根布局高度变小说明键盘弹出，记下上一次的高度用来比较。
 */
public class RootHelper {

    private final View rootLayout;
    private int oldHeight = -1;
    private boolean keyboardShowing = false;

    public RootHelper(View rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * 测量前比较高度：比上次矮了一截（超过屏幕高度的四分之一）即键盘弹出，恢复则收起
     */
    public void handleBeforeMeasure(int width, int height) {
        if (height <= 0) {
            return;
        }
        if (oldHeight < 0) {
            oldHeight = height;
            return;
        }
        int threshold = rootLayout.getResources().getDisplayMetrics().heightPixels / 4;
        int offset = oldHeight - height;
        if (offset > threshold) {
            keyboardShowing = true;
        } else if (-offset > threshold) {
            keyboardShowing = false;
        }
        oldHeight = height;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }
}
