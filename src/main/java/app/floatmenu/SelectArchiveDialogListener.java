/*
 * Handles the dialog onUploadClick shows once the user has 5 or more saves. When which is 3, it
 * sets the editing flag, relabels the upload and edit buttons, and switches the adapter to
 * single-select so a save can be picked for overwriting.
 */
package app.floatmenu;

import app.cloud.archive.CloudArchiveAdapter;
import app.ui.dialog.ReminderDialog;

/**
 * 类描述：选择存档回调监听
 */
public class SelectArchiveDialogListener implements ReminderDialog.ButtonClickListener{

    public final CloudArchiveView archiveView;

    public SelectArchiveDialogListener(CloudArchiveView cloudArchiveView) {
        this.archiveView = cloudArchiveView;
    }

    @Override
    public void onButtonClick(ReminderDialog dialog, int which) {
        if (which == 3) {
            // 进入覆盖存档标记
            archiveView.editing = true;
            archiveView.uploadButton.setText("覆盖已有存档");
            archiveView.editButton.setText("取消");
            archiveView.archiveAdapter.setMode(CloudArchiveAdapter.MODE_SINGLE_SELECT);
        }
    }
}
