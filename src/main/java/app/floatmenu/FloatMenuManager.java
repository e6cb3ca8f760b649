package app.floatmenu;

import android.app.Activity;


/**
 * Per game activity: the running game's name (JSON from the host) and the tool resources the float
 * menu was started with. A new activity gets a new manager.
 */
public final class FloatMenuManager {
    private static FloatMenuManager instance;

    private final Activity activity;
    private String gameName;
    private Resource startTool;

    private FloatMenuManager(Activity activity) {
        this.activity = activity;
    }

    public static synchronized FloatMenuManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new FloatMenuManager(activity);
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setStartTool(Resource startTool) {
        this.startTool = startTool;
    }

    public Resource getStartTool() {
        return startTool;
    }
}
