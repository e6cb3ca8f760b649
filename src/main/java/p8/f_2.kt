package p8

/** The app's short name for the OSS STS token. */
typealias f_2 = com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
