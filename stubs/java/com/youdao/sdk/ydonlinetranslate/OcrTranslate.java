// Stand-in for the Youdao translate SDK (not served): only the members this app calls.
// The translation service cannot be reached: every lookup ends in onError.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

public class OcrTranslate {
    private final OcrTranslateParameters parameters;

    private OcrTranslate(OcrTranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters parameters) {
        return new OcrTranslate(parameters);
    }

    public void lookup(String base64Image, final String requestId, final OcrTranslateListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(SpeechTranslateHelper.TranslateErrorCode.HTTP_REQUEST_ERROR, requestId);
            }
        });
    }
}
