package transfer

/**
 * EventBus 事件：打开转区游戏页面（url 为页面地址，jumpType 为跳转类型）
 */
class TransferEvent(var url: String? = null, var jumpType: Int = 0)
