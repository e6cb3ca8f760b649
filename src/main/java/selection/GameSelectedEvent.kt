package selection

/**
 * 在选游戏页选定的游戏，由 EventBus 交给打开该页的出售或回收页面
 */
data class GameSelectedEvent(val gameId: Int, val gameName: String)
