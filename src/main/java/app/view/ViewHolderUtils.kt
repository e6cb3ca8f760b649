package app.view

import com.torvenix.downframework.data.entity.AppInfo

/**
 * 列表里按 appid 记下的位置、条目视图或下载按钮：按下载信息的 appid 取出对应的值
 */
object ViewHolderUtils {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getValue(appInfo: AppInfo?, map: Map<*, T>?): T? {
        if (appInfo == null || map == null) return null
        return (map as Map<Any?, T>)[appInfo.appid]
    }

    @JvmStatic
    fun <T> find(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> findBtn(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> findButton(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> findDownloadButton(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> findHolder(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> findPosition(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> findValueByAppId(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> findViewByKey(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> getButton(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> getFromMap(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> getItemView(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)

    @JvmStatic
    fun <T> getPosition(appInfo: AppInfo?, map: Map<*, T>?): T? = getValue(appInfo, map)
}
