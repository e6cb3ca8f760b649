/*
 * Carries one plugin request's state: its RequestEvent, the JS plugin engine, a
 * CapsuleButton.qm_b, and two flags, finished and handled, both false at first.
 */
package app.task;

import com.tencent.qqmini.sdk.launcher.core.model.RequestEvent;
import com.tencent.qqmini.sdk.launcher.core.plugins.engine.IJsPluginEngine;
import com.tencent.qqmini.sdk.widget.CapsuleButton;

import app.plugin.PluginCallback;

public class PluginRequestState implements PluginCallback {
    public RequestEvent requestEvent;
    public IJsPluginEngine jsEngine;
    public CapsuleButton.qm_b capsuleButton;
    public boolean finished = false;
    public boolean handled;
}
