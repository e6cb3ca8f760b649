package app.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本变化监听：三个回调默认都不处理，子类只覆盖需要的
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
