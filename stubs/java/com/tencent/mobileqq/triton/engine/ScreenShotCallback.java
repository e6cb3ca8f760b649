// Stand-in for the Triton mini-game engine of the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.mobileqq.triton.engine;

public interface ScreenShotCallback {
    /** Gets the screenshot, a Bitmap. */
    void onGetScreenShot(Object result);
}
