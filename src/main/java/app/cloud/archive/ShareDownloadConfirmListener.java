/*
 * Handles the buttons of the archive download confirmation dialog. Only the confirm flag acts: it
 * reports use, asks FloatController to download the chosen archive by id and path, and then exits
 * the game, so the download request is issued before the exit. Other flags do nothing.
 */
package app.cloud.archive;

import com.gf.p.bean.CloudArchiveShareVosBean;

import app.cloud.sync.FloatController;
import app.ui.dialog.ReminderDialog;

public class ShareDownloadConfirmListener implements ReminderDialog.ButtonClickListener {

    private final CloudArchiveShareAdapter adapter;
    private final CloudArchiveShareVosBean bean;

    public ShareDownloadConfirmListener(CloudArchiveShareAdapter adapter, CloudArchiveShareVosBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onButtonClick(ReminderDialog dialog, int buttonFlag) {
        // 3: the confirm button was pressed
        if (3 == buttonFlag) {
            FloatController.getInstance().reportModUse(2, 1, 0, 0, 0);
            FloatController.getInstance().requestDownloadCloud(false, this.bean.getId(), this.bean.getNewCloudArchivePath());
            FloatController.getInstance().exitGame();
        }
    }
}
