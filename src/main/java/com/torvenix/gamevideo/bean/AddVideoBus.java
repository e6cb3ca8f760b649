package com.torvenix.gamevideo.bean;

/** A video picked for release: its files (original, cut, compressed, cover) and its measures. */
public class AddVideoBus {
    public String videoPath;
    public String tailorPath;
    public String compressPath;
    public String imagePath;
    public long duration;
    public long size;
    public int width;
    public int height;
}
