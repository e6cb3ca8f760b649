/*
 * Only prints the stack trace of a failed menu request; entity.menuList is not touched and keeps
 * its earlier value.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.ContentBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 周边菜单接口的异常处理。
 */
internal class MenuPerimeterErrorHandler {

    /**
     * 异常处理入口（invoke 语法糖）。
     */
    suspend operator fun FlowCollector<List<ContentBean>?>.invoke(cause: Throwable) {
        cause.printStackTrace()
    }
}
