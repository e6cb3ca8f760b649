// Stand-in for the XXPermissions library (not served): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or (all == true) every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Some requested permissions were refused; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
