// Stand-in for the Youdao translate SDK (not served): only the members this app calls.
package com.youdao.sdk.app;

public enum Language {
    CHINESE,
    ENGLISH
}
