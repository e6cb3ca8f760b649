package app.plugin;

/**
 * 小游戏插件请求的状态标记
 */
public interface PluginCallback {
}
