package com.syvimex.script.bean;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * 文字识别结果：识别出的文字和它在屏幕上的位置
 */
public class ScriptLocalBean implements Serializable {
    private String text = "";
    private transient Rect rect;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
