/*
 * Switches which launcher entry of the app is active by turning two components on and off through
 * PackageManager. changeLauncher picks the pair by type and calls disableComponent on one and
 * enableComponent on the other. Both helpers read the current setting first and write only when it
 * differs. They write with DONT_KILL_APP, so the running process is kept.
 */
package app.jump

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast

/**
 * 应用图标切换器
 * 根据类型切换启动器图标
 */
object AppIconSwitcher {

    const val SPRING_FESTIVAL_TYPE = "SPRING_FESTIVAL"

    /**
     * 切换应用启动器图标
     * @param activity 当前Activity
     * @param type 图标类型：当值为[SPRING_FESTIVAL_TYPE]时显示春节图标，否则显示默认图标
     */
    fun changeLauncher(activity: Activity, type: String) {
        Toast.makeText(activity, "更换桌面app图标:$type", Toast.LENGTH_SHORT).show()
        // This is an exact, case-sensitive match. Only "SPRING_FESTIVAL" selects the festival
        // entry; any other string, empty included, restores the default entry. In both branches
        // the old entry is disabled before the new one is enabled.
        if (type == SPRING_FESTIVAL_TYPE) {
            disableComponent(activity, ComponentName(activity, "com.torvenix.pellanix.Default"))
            enableComponent(activity, ComponentName(activity, "com.torvenix.pellanix.SpringFestival"))
        } else {
            disableComponent(activity, ComponentName(activity, "com.torvenix.pellanix.SpringFestival"))
            enableComponent(activity, ComponentName(activity, "com.torvenix.pellanix.Default"))
        }
        Log.i("Better.Tan", "===================更换桌面app图标:${type}完成===============================")
    }

    fun enableComponent(mainActivity: Activity, componentName: ComponentName) {
        Log.i("Better.Tan", "enableComponent = $componentName")
        // getComponentEnabledSetting returns COMPONENT_ENABLED_STATE_DEFAULT for a component never
        // set at runtime. So a component enabled only by its manifest does not match here, and it
        // still gets an explicit write.
        val state = mainActivity.packageManager.getComponentEnabledSetting(componentName)
        if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED == state) {
            Log.i("Better.Tan", "已经启用")
            return
        }
        mainActivity.packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    fun disableComponent(mainActivity: Activity, componentName: ComponentName) {
        Log.i("Better.Tan", "disableComponent = $componentName")
        val state = mainActivity.packageManager.getComponentEnabledSetting(componentName)
        if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED == state) {
            Log.i("Better.Tan", "已经禁用")
            return
        }
        mainActivity.packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
