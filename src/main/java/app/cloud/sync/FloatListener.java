package app.cloud.sync;

/**
 * What the float ball shows in answer to the host's replies: the cloud-save hint, the black-list
 * state, tips, the real-name result, the speed switch, the localisation request and minimising.
 */
public interface FloatListener {
    void onShowCloud(boolean show);

    void onBlackList(boolean black);

    void onBmTips(String json);

    void onAuthPassed(boolean passed);

    void onFloatBallSpeed(boolean on);

    void onHanhuaHttp();

    void onMinimizeChanged(boolean minimized);
}
