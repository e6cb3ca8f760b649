package com.torvenix.gamevideo.callback;

/** The answer of one game-video request: the data on success, else the server's message (may be empty). */
public interface DataCallback<T> {
    void onSuccess(T data);

    void onFailure(String msg);
}
