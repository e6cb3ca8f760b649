/*
 * Puts a fixed content description and class name on the accessibility node built for a view,
 * after the platform's default setup has filled in the node.
 */
package app.ui2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDescDelegate extends View.AccessibilityDelegate {
    public final CharSequence contentDescription;
    public final String className;

    public AccessibilityDescDelegate(CharSequence desc, String className) {
        this.contentDescription = desc;
        this.className = className;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(v, info);
        // A null description keeps whatever the default setup put there, while the class name is
        // set every time.
        if (this.contentDescription != null) {
            info.setContentDescription(this.contentDescription);
        }
        info.setClassName(this.className);
    }
}
