package app.speed.listener;

public interface SpeedListener {
    void onSpeedLevel(int i);
    void onSpeedProgress(int i);
    void onSpeedStop();

	void onStart();
}
