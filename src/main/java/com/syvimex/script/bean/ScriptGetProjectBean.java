package com.syvimex.script.bean;

/**
 * A recorded script plan as the server lists it for a game (RECORD_list), with its script text.
 */
public class ScriptGetProjectBean {
    public long id;
    public long appId;
    public String planName;
    public String url;
    public String planContent;
    public int resolutionWidth;
    public int resolutionHeight;
}
