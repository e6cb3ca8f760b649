/*
 * Callbacks fired when a highlight view is shown, dismissed or clicked.
 */
package highlight;

import android.view.View;

/**
 * HighlightListener 接口
 * 提示视图的显示隐藏监听
 */
public interface HighlightListener {
    void onShow();
    void onDismiss();
    void onHighlightViewClick(View view);
}
