package app.handler;

import android.view.View;

/**
 * 布局中绑定的点击处理（绑定类以 ClickHandler::onClick 转发点击）
 */
public interface ClickHandler {
    void onClick(View v);
}
