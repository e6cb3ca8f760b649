/*
 * Confirms an overwrite chosen in single-select mode. When which is 3, it asks FloatController to
 * upload over the captured save, passing its id and archive URL, shows the upload dialog and puts
 * the adapter back in normal mode. Other values do nothing.
 */
package app.floatmenu;

import app.cloud.sync.FloatController;
import app.ui.dialog.ReminderDialog;

import com.gf.p.bean.MyCloudFileEntity;

import app.cloud.archive.CloudArchiveAdapter;

/**
 * 类描述：覆盖存档回调监听
 */
public class ReplaceArchiveDialogListener implements ReminderDialog.ButtonClickListener {

    public final CloudArchiveView archiveView;
    /**
     * Fixed at construction to the item that was selected when the confirmation dialog was built.
     */
    public final MyCloudFileEntity entity;

    public ReplaceArchiveDialogListener(CloudArchiveView cloudArchiveView, MyCloudFileEntity build) {
        this.archiveView = cloudArchiveView;
        this.entity = build;
    }

    @Override
    public void onButtonClick(ReminderDialog dialog, int which) {
        if (which == 3) {

            archiveView.uploadButton.setText("云存档");
            FloatController.getInstance().requestCloud(archiveView.context.getPackageName(), String.valueOf(entity.getId()), entity.getCloudArchiveUrl());
            archiveView.showUploadDialog();
            archiveView.archiveAdapter.setMode(CloudArchiveAdapter.MODE_NORMAL);
        }
    }
}
