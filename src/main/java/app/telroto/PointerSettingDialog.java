package app.telroto;

import android.content.Context;

import com.torvenix.connectdevice.bean.AutoTelroToBean;

/**
 * A pointer's settings: how long it presses, in milliseconds, kept in its bean.
 */
public class PointerSettingDialog extends LongPressDurationDialog {

    public PointerSettingDialog(Context context, AutoTelroToBean bean) {
        super(context, result -> {
            if (bean != null) {
                bean.setClickTime(result);
            }
        });
    }
}
