package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** The frame drawn around a user's head image. */
public class FrameImage implements Serializable {
    public String id;
    public String url;
}
