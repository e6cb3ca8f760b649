package com.syvimex.script.listener;

import android.graphics.Rect;

import java.util.List;

/**
 * Result of a text recognition on a screenshot: the areas where the text was found, or the text
 * read in an area. Listeners override the one they asked for.
 */
public abstract class OcrListener {

    /** Areas of the screenshot where the searched text was found; empty when none. */
    public void resultList(List<Rect> rectList) {
    }

    /** The text read in the given area; empty when none. */
    public void result(String value) {
    }
}
