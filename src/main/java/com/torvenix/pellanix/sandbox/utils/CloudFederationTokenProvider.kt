/*
 * Supplies the OSS client with federation credentials by wrapping the access key id, secret,
 * security token and expiration carried by a GVUploadInfo into an OSSFederationToken whenever the
 * SDK asks.
 */
package com.torvenix.pellanix.sandbox.utils

import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

class CloudFederationTokenProvider(private val uploadInfo: GVUploadInfo) : OSSFederationCredentialProvider() {
    override fun getFederationToken(): OSSFederationToken {
        return OSSFederationToken(
            uploadInfo.accessKeyId,
            uploadInfo.accessKeySecret,
            uploadInfo.securityToken,
            uploadInfo.expiration
        )
    }
}
