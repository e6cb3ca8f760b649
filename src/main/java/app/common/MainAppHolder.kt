package app.common

import android.content.Context
import android.view.View

/**
 * 持有最新优先游戏配置 数据
 */
object MainAppHolder {
    /** Callers reach the holder as MainAppHolder.instance. */
    val instance: MainAppHolder get() = this

    //优先游戏配置
    private var mainApp: Resource? = null

    /**
     * 主游戏 配置是否可用
     */
    fun isAvailable(context: Context): Boolean = mainApp?.isAvailable(context) == true

    /**
     * These accessors all return null or false until a config has been set.
     */
    fun getMainView(): View?{
        return mainApp?.getMainView()
    }

    /**
     * 获取当前 优先游戏配置项
     */
    fun getMainApp(): Resource?{
        return mainApp;
    }

    fun getSecondaryView(): View?{
        return mainApp?.getSecondaryView()
    }

    fun isEnabled(): Boolean{
        return mainApp?.isEnabled() == true
    }

    /**
     * 设置优先游戏 主要是设置 主游戏的 配置数据
     */
    fun setMainApp(mainApp: Resource){
        this.mainApp = mainApp
    }

    /**
     * 主游戏配置 开关否是开启
     */
    fun isActive(): Boolean = mainApp?.isActive() == true

    /**
     * 更新 优先游戏配置
     */
    fun updateMainApp(data: Resource?){
        // Unlike setMainApp this accepts null, which clears the config so every check falls back
        // to false.
        this.mainApp = data
    }
}
