/*
 * Handles the reminder dialog's buttons for one cloud save: on index 3 it requests that entity's
 * download by id and URL, then exits the game.
 */
package app.cloud.archive;

import com.gf.p.bean.MyCloudFileEntity;

import app.cloud.sync.FloatController;
import app.ui.dialog.ReminderDialog;

public class DownloadConfirmListener2 implements ReminderDialog.ButtonClickListener {
    private final CloudArchiveAdapter adapter;
    private final MyCloudFileEntity entity;
    public DownloadConfirmListener2(CloudArchiveAdapter adapter, MyCloudFileEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onButtonClick(ReminderDialog dialog, int buttonIndex) {
        // Any other button index is ignored here.
        if (buttonIndex == 3) {
            FloatController.getInstance().requestDownloadCloud(true,
                    entity.getId(), entity.getCloudArchiveUrl());
            FloatController.getInstance().exitGame();
        }
    }
}
