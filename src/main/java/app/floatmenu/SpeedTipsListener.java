package app.floatmenu;

/**
 * Speed-up limits the host sends for the running game: the highest speed ratio, a tip to show and
 * the speed file's name.
 */
public interface SpeedTipsListener {
    void onSpeedUpdate(double ratio, String tips, String scriptName);
}
