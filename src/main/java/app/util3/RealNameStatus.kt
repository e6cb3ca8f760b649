package app.util3

/**
 * 当前用户的实名状态
 */
object RealNameStatus {

    @JvmStatic
    fun isVerified(): Boolean = NetworkUtils.isRealNameVerified()
}
