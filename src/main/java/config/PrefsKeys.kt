package config

/** Keys of the shared "common" preferences that more than one screen reads. */
object PrefsKeys {
    /** Real-name verification status of the signed-in user. */
    const val COMMON_REAL_NAME_STATUS = "com.zhangkongapp.joke.pellanix.commonRealNameStatus"

    /** Adult status (1 = adult) of the signed-in user. */
    const val COMMON_ADULT_STATUS = "com.zhangkongapp.joke.pellanix.commonAdultStatus"
}
