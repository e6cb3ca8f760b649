package app.common

/**
 * 打赏结果提示的类型（[ToastUtils.showRewardToast] 的 errorType）
 */
object RewardToastHandler {
    const val SUCCESS = 0
    const val ERROR_FAIL = 1
}
