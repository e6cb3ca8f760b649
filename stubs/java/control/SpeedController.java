// Stand-in for the Java entry of the native hook library that the speed-up loads into a game (not served):
// the library is not here, so init loads nothing and its state never becomes ready.
package control;

import android.content.Context;

public class SpeedController {

    public static class State {
        public boolean isReady() {
            return false;
        }
    }

    public static final State state = new State();
    private static final SpeedController instance = new SpeedController();
    private boolean enabled;

    public static SpeedController getInstance() {
        return instance;
    }

    public void init(Context context, String enProtect) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
