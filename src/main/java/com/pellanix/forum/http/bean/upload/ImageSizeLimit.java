package com.pellanix.forum.http.bean.upload;

/** The largest picture and gif a post may carry (in KB), and the tip shown when one is larger. */
public class ImageSizeLimit {
    public long imageMaxSize;
    public long gifMaxSize;
    public String overSizeTip;
}
