package com.torvenix.pellanix.sandbox.utils;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;

/**
 * The OSS endpoint uploads and downloads go to: the one the upload info (STS answer) names, else the
 * default region's.
 */
public final class OssEndpoint {
    public static final String DEFAULT = "https://oss-cn-shenzhen.aliyuncs.com";

    private OssEndpoint() {
    }

    public static String of(GVUploadInfo info) {
        return info != null && !TextUtils.isEmpty(info.getEndpoint()) ? info.getEndpoint() : DEFAULT;
    }
}
