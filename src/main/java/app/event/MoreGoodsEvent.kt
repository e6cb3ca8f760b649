package app.event

/**
 * 事件：查看某个游戏的更多商品
 */
class MoreGoodsEvent(val gameId: Int, val gameName: String)
