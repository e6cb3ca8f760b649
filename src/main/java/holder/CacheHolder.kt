package holder

/**
 * 接口层缓存：启动页从磁盘预读的列表（CacheManagerVM.preloadCache），按同名键存取
 */
object CacheHolder {
    var modChooseGame: List<Any>? = null
    var collectCoupons: List<Any>? = null
    var countingCoupons: List<Any>? = null
    var oneYuan: List<Any>? = null
}
