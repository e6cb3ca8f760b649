/*
 * Handles a ReminderDialog button press: button type 3 ends the game through FloatController, and
 * any other type does nothing.
 */
package app.floatmenu;

import app.ui.dialog.ReminderDialog;

import app.cloud.sync.FloatController;

public class ExitDialogListener implements ReminderDialog.ButtonClickListener {

    private final RealNameDialog realNameDialog;


    public ExitDialogListener(RealNameDialog realNameDialog) {
        this.realNameDialog = realNameDialog;
    }

    @Override
    public void onButtonClick(ReminderDialog reminderDialog, int buttonType) {
        if (buttonType == 3)
            FloatController.getInstance().finishGame();
    }
}
