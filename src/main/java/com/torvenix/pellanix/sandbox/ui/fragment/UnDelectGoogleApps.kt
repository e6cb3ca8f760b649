/*
 * Passes the fragment's shared googleDnloads to GoogleAppsTool's unDelectGoogle when called.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import com.torvenix.pellanix.sandbox.newcommon.GoogleAppsTool

private suspend fun unDelectGoogleApps() {
    GoogleAppsTool.getInstance().unDelectGoogle(SandboxHomeFragment.googleDnloads)
}
