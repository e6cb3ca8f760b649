package com.app.base.ui.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emoji a comment can hold: each key (as typed into the text) to its image. The emoji art is
 * not in the tree, so the map is empty and the emoji panel shows no page.
 */
public class EmojiMap {
    public static final Map<String, Integer> emojis = new LinkedHashMap<>();
}
