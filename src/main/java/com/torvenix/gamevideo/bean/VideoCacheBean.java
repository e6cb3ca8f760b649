/*
 * Record of one cached video: its key, play count, last play time, file path and file size. Every
 * field carries a c_2 annotation with a string, and the key field also carries j_2 with
 * a.BY_MYSELF. KEY and PLAY_TIME hold the same strings used on key and playTime, so other code can
 * refer to those two names without retyping them.
 */
package com.torvenix.gamevideo.bean;

import j.a0.a.c.d.c_2;
import j.a0.a.c.d.j_2;
import j.a0.a.c.f.a;

public class VideoCacheBean {
    public static final String KEY = "key";
    public static final String PLAY_TIME = "playTime";

    @j_2(a.BY_MYSELF)
    @c_2(KEY)
    public String key;

    @c_2("playCount")
    public int playCount;

    @c_2(PLAY_TIME)
    public long playTime;

    @c_2("videoPath")
    public String videoPath;

    public long getFileSize() {
        return fileSize;
    }

    public String getKey() {
        return key;
    }

    public int getPlayCount() {
        return playCount;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Declared after the accessors that use it, which Java allows. Its annotation string matches
     * the field name, like the others.
     */
    @c_2("fileSize")
    public long fileSize;

}
