package app.script;

import app.listener.GameExitListener;

/**
 * 宿主注册给悬浮工具的脚本/加速监听
 */
public interface ScriptListener extends GameExitListener {
}
