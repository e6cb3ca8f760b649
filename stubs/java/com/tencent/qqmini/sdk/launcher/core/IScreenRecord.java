// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.core;

/** The screen recorder of a running mini game. */
public interface IScreenRecord {
}
