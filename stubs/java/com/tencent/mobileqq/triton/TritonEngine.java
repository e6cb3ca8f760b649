// Stand-in for the Triton mini-game engine of the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.mobileqq.triton;

import com.tencent.mobileqq.triton.engine.ScreenShotCallback;

/** A running game engine. The engine is a host program that is not here, so none runs. */
public interface TritonEngine {
    void takeScreenShot(ScreenShotCallback callback);
}
