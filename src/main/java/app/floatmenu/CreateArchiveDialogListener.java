/*
 * Handles the buttons of the dialog onUploadClick shows when the user has fewer than 5 saves. When
 * which is 3, a new upload is started with empty id and URL. When which is 1, the view enters
 * single-select overwrite mode. Any other value does nothing.
 */
package app.floatmenu;

import app.cloud.archive.CloudArchiveAdapter;
import app.cloud.sync.FloatController;
import app.ui.dialog.ReminderDialog;

/**
 * 类描述：创建存档回调监听
 */
public class CreateArchiveDialogListener implements ReminderDialog.ButtonClickListener{

    public final CloudArchiveView archiveView;

    public CreateArchiveDialogListener(CloudArchiveView cloudArchiveView) {
        this.archiveView = cloudArchiveView;
    }

    @Override
    public void onButtonClick(ReminderDialog dialog, int which) {
        if (which == 3) {
            // 上传新存档
            FloatController.getInstance().requestCloud(archiveView.context.getPackageName(), "", "");
            archiveView.showUploadDialog();
        } else if (which == 1) {
            // 进入覆盖存档标记
            archiveView.editing = true;
            archiveView.uploadButton.setText("覆盖已有存档");
            archiveView.editButton.setText("取消");
            archiveView.archiveAdapter.setMode(CloudArchiveAdapter.MODE_SINGLE_SELECT);
        }
    }
}
