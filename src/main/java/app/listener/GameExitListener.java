package app.listener;

import app.callback.ResultListener;

/**
 * 游戏内悬浮工具交给宿主执行的动作（加速、小窗、断网、红点...）
 */
public interface GameExitListener {

    void onGameExit(String packageName);

    void startSpeed(String speedSource, boolean planOne);

    void stopSpeed();

    void onSpeedChanged(double speed);

    void startSmallWindow(boolean start, boolean isLandscape, ResultListener<Integer> callback);

    void networkControl(int flag, String packageName, ResultListener<String> callback);

    boolean isRedDotShown(int index);

    void setRedDotState(int index, boolean shown);

    boolean isNewFeature(int index);

    void setFeatureRead(int index, boolean read);
}
