// Stand-in for the Pangle (CSJ) ads SDK with GroMore mediation (not served): only the members this app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
