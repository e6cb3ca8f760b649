// Stand-in for the Youdao translate SDK (not served): only the members this app calls.
package com.youdao.sdk.ydonlinetranslate;

public class SpeechTranslateHelper {
    public enum TranslateErrorCode {
        HTTP_REQUEST_ERROR
    }
}
