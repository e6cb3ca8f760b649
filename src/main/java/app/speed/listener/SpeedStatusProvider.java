package app.speed.listener;

public interface SpeedStatusProvider {
    boolean isSpeedEnabled();
}
