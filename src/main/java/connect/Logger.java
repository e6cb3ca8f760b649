package connect;

import app.connect.callback.ResultCallback;

/**
 * The host's answer to a plan deletion: the plan list is asked for again.
 */
public class Logger implements ResultCallback<String> {
    private final ConnectPlanPanel panel;

    public Logger(ConnectPlanPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onResult(String result) {
        panel.onConnectListChanged(result);
    }
}
