/*
 * Captures the home view, data list, record, start time and latch when constructed, then hands
 * them unchanged, together with the callback result, to FloatScriptHomeView.onScreencapResult.
 */
package com.syvimex.script;

import com.syvimex.script.bean.ScriptRecordBean;
import com.syvimex.script.listener.RecordCallbackListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

// Forwards a recorder callback result to FloatScriptHomeView.
public final class ScriptMatchCallback implements RecordCallbackListener {

    public final FloatScriptHomeView homeView;
    public final List dataList;
    public final ScriptRecordBean record;
    public final long startTime;
    public final CountDownLatch latch;

    public ScriptMatchCallback(FloatScriptHomeView homeView, List dataList, ScriptRecordBean record, long startTime, CountDownLatch latch) {
        this.homeView = homeView;
        this.dataList = dataList;
        this.record = record;
        this.startTime = startTime;
        this.latch = latch;
    }

    @Override
    public final void onResult(Object value) {
        // The result is cast to String, so a non-String value throws ClassCastException before the
        // home view receives it.
        FloatScriptHomeView.onScreencapResult(homeView, dataList, record, startTime, latch, (String) value);
    }
}
