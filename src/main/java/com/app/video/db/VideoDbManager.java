package com.app.video.db;

import shared.core.video.db.DatabaseManager;

/** The game-video database under the forum's name: the same DatabaseManager (upload records and drafts). */
public class VideoDbManager {

    public static DatabaseManager getInstance() {
        return DatabaseManager.getInstance();
    }
}
