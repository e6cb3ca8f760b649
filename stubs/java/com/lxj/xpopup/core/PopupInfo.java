// Stand-in for the XPopup 2.x library (not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

/** The settings a popup is shown with, as XPopup.Builder collects them. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean isThreeDrag = false;
    public boolean isViewMode = false;
    public float borderRadius;
    public View atView;
}
