package p8

/** The app's short name for the OSS credential provider that fetches STS tokens. */
typealias e_2 = com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
