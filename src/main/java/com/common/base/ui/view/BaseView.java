package com.common.base.ui.view;

/** What every forum screen shows while its presenter works. */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);
}
