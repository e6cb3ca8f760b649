// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class to be kept as it is by code shrinkers. */
@Retention(RetentionPolicy.CLASS)
public @interface MiniKeep {
}
