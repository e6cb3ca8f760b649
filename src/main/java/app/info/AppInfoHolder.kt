/*
 * Mutable wrapper that holds a single AppInfo value.
 */
package app.info

import com.torvenix.downframework.data.entity.AppInfo

class AppInfoHolder(
    /**
     * 信息
     */
    var appInfo: AppInfo
)
