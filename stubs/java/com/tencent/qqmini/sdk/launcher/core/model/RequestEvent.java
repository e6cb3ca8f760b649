// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.core.model;

/** A call from a mini app's script to a plugin. */
public class RequestEvent {
}
