package com.torvenix.plugin.bmJiasu.xhook.call;

/**
 * The JNI side of the game speed hook (libcall, loaded by SpeedEngine): start and stop the hooks and
 * set the speed factor.
 */
public class NativeHandler {

    private static final NativeHandler INSTANCE = new NativeHandler();

    private NativeHandler() {
    }

    public static NativeHandler getInstance() {
        return INSTANCE;
    }

    public native void start();

    public native void stop();

    public native void allStart();

    public native void setSpeed(float speed);
}
