/*
 * Shows a small three-row menu for one marker window and runs its actions. Setting dismisses the
 * popup and opens PointerSettingDialog on the owner's bean, creating the bean if needed. Deleting
 * asks for confirmation in a tip dialog and, on the confirming choice, asks AutoClickManager to
 * remove the owner. Cancel just dismisses the popup. The owner creates the popup in
 * showSettingPopup and clears it through dismissPopup.
 */
package app.pointer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.torvenix.connectdevice.bean.AutoTelroToBean;

import app.telroto.PointerSettingDialog;
import app.telroto.TipDialog;

import autoclick.AutoClickManager;

import autoclick2.ActivityStack;
import autoclick2.DialogHelper;
import autoclick2.DimenUtil;

public class PointerSettingPopup extends PopupWindow {
    public Context context;
    public final PointerSettingView contentView;
    public final AutoTelroToWindow owner;

    public PointerSettingPopup(Activity activity, AutoTelroToWindow owner) {
        this((Context)activity, owner);
    }

    public PointerSettingPopup(Context context, AutoTelroToWindow owner) {
        super();
        this.context = context;
        this.owner = owner;
        contentView = new PointerSettingView(context);
        setContentView(contentView);
        // The popup is 88 by 129dp, and the height matches the three 43dp rows of
        // PointerSettingView.
        setWidth(DimenUtil.dpToPx(context, 88));
        setHeight(DimenUtil.dpToPx(context, 129));
        setOutsideTouchable(true);

        setSetListener(view -> openEditDialog(context, view));
        setDeleteListener(this::confirmDelete);
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public final void openEditDialog(Context context, View view) {
        // Closes the menu before the dialog opens. The dialog gets a null bean only when there is
        // no owner.
        dismiss();
        AutoTelroToBean bean = null;
        if(owner!=null){
            bean = owner.getOrCreateBean();
        }
        if(context instanceof Activity){
            Log.w("autoclick","BmAutoTelroToSettingDialog:"+context.getClass().getName()+":"+ ((Activity) context).isFinishing()+","+((Activity) context).isDestroyed());
        }
        PointerSettingDialog dialog = new PointerSettingDialog(context, bean);
        dialog.show();
    }

    public final void confirmDelete(View view) {
        // The confirmation is built on the tracked current activity and is skipped when there is
        // none. The text warns that deleted point parameters cannot be recovered.
        if(ActivityStack.getInstance().getActivity()!=null){
            DialogHelper.buildTipDialog(ActivityStack.getInstance().getActivity(),
                    "删除后点位参数无法找回，确定删除？",
                    "取消", "确定", this::onDeleteConfirm, true).show();
        }
    }

    public final void onDeleteConfirm(TipDialog tipDialog, int which) {
        // Only the choice value 3 deletes the marker. Any other value does nothing here.
        if(which==3){
            AutoClickManager.SingletonHolder.getInstance().removePointer(owner);
        }
    }

    /**
     * A null listener or a missing row is ignored, which leaves any earlier listener in place.
     */
    public void setCancelListener(View.OnClickListener listener) {
        View cancel = contentView.getTvCancel();
        if(cancel!=null&&listener!=null){
            cancel.setOnClickListener(listener);
        }
    }

    public void setDeleteListener(View.OnClickListener listener) {
        View delete = contentView.getTvDelete();
        if(delete!=null&&listener!=null){
            delete.setOnClickListener(listener);
        }
    }

    public void setSetListener(View.OnClickListener listener) {
        View setting = contentView.getTvSet();
        if(setting!=null&&listener!=null){
            setting.setOnClickListener(listener);
        }
    }
}
