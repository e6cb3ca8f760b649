package com.torvenix.pellanix.forum.interfaces;

/** An image shown in a picture grid (PatternListView): its URL and the colour shown while it loads. */
public interface PatternEntity {

    String getImage_url();

    String getPatterColor();
}
