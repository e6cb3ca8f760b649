// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.model;

/** Which menu entries a mini app's capsule menu hides. */
public class AppMode {
    public boolean disableAddToMyApp;
    public boolean disableAddToMyFavor;
}
