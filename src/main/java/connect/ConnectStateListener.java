/*
 * Declares callbacks for connection state changes and panel expand or collapse.
 */
package connect;

import android.content.Context;

public interface ConnectStateListener {

    void onConnectStateChanged(Context context, boolean isConnected);

    void onPanelToggle(boolean expand);
}
