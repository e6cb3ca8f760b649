/*
 * Shows an attach-style XPopup from layout_mod_user_guide_delet. A click on its clear_hinde view
 * reports true to the listener given at construction and then closes the popup.
 */
package com.torvenix.pellanix.sandbox.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.interfaces.OnCallbackListener;
import com.lxj.xpopup.core.AttachPopupView;

public class CustPopupView extends AttachPopupView {
    OnCallbackListener<Boolean> listener;

    public CustPopupView(@NonNull Context context, OnCallbackListener<Boolean> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_mod_user_guide_delet;
    }

    @Override
    public void onCreate() {
        // Both the report and the dismiss happen only when a listener exists. With a null listener
        // the click does nothing and the popup stays open.
        findViewById(R.id.clear_hinde).setOnClickListener(v -> {
            if (listener != null) {
                listener.onResult(true);
                dismiss();
            }
        });

    }
}
