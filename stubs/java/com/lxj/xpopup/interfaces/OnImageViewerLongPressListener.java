// Stand-in for the XPopup 2.x library (not served): only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Told when a page of the image viewer is long-pressed (the library's obfuscated name a). */
public interface OnImageViewerLongPressListener {
    void a(BasePopupView popupView, int position);
}
