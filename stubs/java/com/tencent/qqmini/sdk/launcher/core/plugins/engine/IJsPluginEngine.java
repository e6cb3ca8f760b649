// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.core.plugins.engine;

/** Dispatches a mini app's script calls to the plugins. */
public interface IJsPluginEngine {
}
