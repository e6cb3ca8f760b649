// Stand-in for the HMS ML Kit OCR SDK (not served): only the members this app calls.
// The on-device OCR engine is not here: every analysis fails.
package com.huawei.hms.mlsdk.text;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLTextAnalyzer {
    private final MLLocalTextSetting setting;

    public MLTextAnalyzer(MLLocalTextSetting setting) {
        this.setting = setting;
    }

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        return new FailedTask(new IllegalStateException("the text recognition engine is not available"));
    }

    public void stop() throws IOException {
    }

    /** A task that has already failed: failure listeners are called, success listeners never. */
    private static class FailedTask extends Task<MLText> {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Exception exception;

        FailedTask(Exception exception) {
            this.exception = exception;
        }

        @Override
        public Task<MLText> addOnSuccessListener(OnSuccessListener<MLText> listener) {
            return this;
        }

        @Override
        public Task<MLText> addOnFailureListener(final OnFailureListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
            return this;
        }
    }
}
