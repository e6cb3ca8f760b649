/*
 * Closes the dialog it is handed only when the click position is 3 and the dialog is non-null;
 * every other position, or a null dialog, does nothing.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog;

import org.jetbrains.annotations.Nullable;

public final class DialogDismissListener implements CommonDialog.OnDialogClickListener {

    /**
     * 点击位置为 3 时关闭弹窗
     */
    @Override
    public void onViewClick(@Nullable CommonDialog dialog, int position) {
        if (position == 3 && dialog != null) {
            dialog.dismiss();
        }
    }
}
