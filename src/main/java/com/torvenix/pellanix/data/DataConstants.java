package com.torvenix.pellanix.data;

import app.constants.AppConstants;
import app.env.AppEnv;

/**
 * Addresses the forum pages use: the common-problem page on the H5 domain and the host uploaded
 * images are served from. Read when the class is first used, after AppConstants.initEnvironment.
 */
public final class DataConstants {

    public static final String COMMON_PROBLEM_URL = AppEnv.get("SYVIMEX_H5_DOMAIN") + "syvimex-h5/help/problem.html";

    public static final String OSS_IMAGE_HOST = AppConstants.staticDomain;

    private DataConstants() {
    }
}
