package useragreement

/**
 * linkText is located inside the agreement text and made clickable to open url.
 */
data class UserAgreementLink(val linkText: String, // 要高亮的文本
val url: String // 内部指向
)
