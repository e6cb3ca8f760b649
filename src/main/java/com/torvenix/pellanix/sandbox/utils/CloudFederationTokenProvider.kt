package com.torvenix.pellanix.sandbox.utils

import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo

import p8.e_2
import p8.f_2

class CloudFederationTokenProvider(private val uploadInfo: GVUploadInfo) : e_2() {
    /**
     * Every call builds a token from the same stored upload info, so the credentials are never
     * renewed after their expiration.
     */
    override fun getFederationToken(): f_2 {
        return f_2(
            uploadInfo.accessKeyId,
            uploadInfo.accessKeySecret,
            uploadInfo.securityToken,
            uploadInfo.expiration
        )
    }
}
