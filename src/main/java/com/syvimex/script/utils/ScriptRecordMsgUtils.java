package com.syvimex.script.utils;

import com.syvimex.script.listener.IFloatRecordMainHttpListener;
import com.syvimex.script.listener.RecordCallbackListener;

import app.connect.callback.PermissionCallback;

/**
 * Holds the listeners the script recorder talks through: the host's request channel, the listener
 * that waits for a screen capture, and the float window's tab callbacks. All start as null.
 */
public class ScriptRecordMsgUtils {
    private static volatile ScriptRecordMsgUtils mInstance;

    private IFloatRecordMainHttpListener httpListener;
    private RecordCallbackListener<String> recordListener;
    private PermissionCallback tabFloatMainListener;

    private ScriptRecordMsgUtils() {
    }

    public static ScriptRecordMsgUtils getInstance() {
        if (mInstance == null) {
            synchronized (ScriptRecordMsgUtils.class) {
                if (mInstance == null) {
                    mInstance = new ScriptRecordMsgUtils();
                }
            }
        }
        return mInstance;
    }

    public IFloatRecordMainHttpListener getHttpListener() {
        return httpListener;
    }

    public void setHttpListener(IFloatRecordMainHttpListener httpListener) {
        this.httpListener = httpListener;
    }

    public RecordCallbackListener<String> getRecordListener() {
        return recordListener;
    }

    public void setRecordListener(RecordCallbackListener<String> recordListener) {
        this.recordListener = recordListener;
    }

    public PermissionCallback getTabFloatMainListener() {
        return tabFloatMainListener;
    }

    public void setTabFloatMainListener(PermissionCallback tabFloatMainListener) {
        this.tabFloatMainListener = tabFloatMainListener;
    }
}
