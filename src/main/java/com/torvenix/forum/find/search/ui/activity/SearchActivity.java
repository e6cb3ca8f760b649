package com.torvenix.forum.find.search.ui.activity;

import com.pellanix.forum.ui.BBSSearchActivity;

/**
 * The forum search opened from a board (extra forumId): the forum search screen, with its history,
 * post results and user results.
 */
public class SearchActivity extends BBSSearchActivity {
}
