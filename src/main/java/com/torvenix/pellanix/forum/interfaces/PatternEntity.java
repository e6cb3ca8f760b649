package com.torvenix.pellanix.forum.interfaces;

import app.model.ScreenshotItem;

/** An image shown in a picture grid (PatternListView): its URL and the colour shown while it loads. */
public interface PatternEntity extends ScreenshotItem {

    String getImage_url();

    String getPatterColor();
}
