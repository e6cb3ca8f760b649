package app.span

import android.content.Context

/**
 * 启动页隐私提示中的协议链接：type 为 0 打开用户协议，1 打开隐私政策
 */
class PrivacyLinkSpan(type: Int, context: Context) : ProtocolSpan(type, context)
