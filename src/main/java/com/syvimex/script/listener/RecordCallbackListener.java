package com.syvimex.script.listener;

/**
 * Answer of a script-record request (plan saved, plan list, plan deleted, screen capture).
 */
public interface RecordCallbackListener<T> {
    void onResult(T value);
}
