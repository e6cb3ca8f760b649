package shared.core.base.config;

import app.constants.AppConstants;

/** Web pages the game-video screens open. */
public class AppUrls {
    /** The game short-video upload agreement, a page of the app's H5 site. */
    public static final String VIDEO_AGREEMENT_URL = AppConstants.h5BaseUrl + "video/agreement";
}
