package app.floatmenu;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Written from its caller (FloatMenuView's "hide the ball"): the float ball's view of a game, one per tag. The
 * float ball window itself (AuthFloatWindow on the float toolbar) is not in the build.
 */
public final class FloatWindowManager {
    private static final Map<String, View> balls = new HashMap<>();

    private FloatWindowManager() {
    }

    public static synchronized View getInstance(Context context, String tag) {
        View ball = balls.get(tag);
        if (ball == null) {
            ball = new View(context.getApplicationContext());
            balls.put(tag, ball);
        }
        return ball;
    }
}
