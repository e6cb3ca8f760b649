/*
 * Callback that reports progress of second-play work with tag, description and type.
 */
package com.torvenix.pellanix.sandbox.interfaces;

/**
 * 二次游玩类的进度回调
 * */
public interface ISecondPlayProgress {
    void onProgress(String progressTag, String progressDesc, int type);
}
