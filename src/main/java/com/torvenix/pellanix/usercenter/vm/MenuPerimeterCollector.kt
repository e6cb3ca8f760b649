/*
 * Stores each emitted menu list, null included, on the shared MineCollectionEntity, replacing any
 * earlier list.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 周边菜单接口成功后的处理。
 *
 * 关键点：
 * - 仅将结果赋值给 entity.menuList，不做额外处理。
 */
internal class MenuPerimeterCollector(
    private val entity: MineCollectionEntity
) : FlowCollector<List<ContentBean>?> {

    /**
     * Assigns the field directly rather than posting, so the entity changes on whichever coroutine
     * collects the flow.
     */
    suspend fun applyMenuList(menuList: List<ContentBean>?) {
        entity.menuList = menuList
    }

    /**
     * collect 的唯一入口。
     */
    override suspend fun emit(value: List<ContentBean>?) {
        applyMenuList(value)
    }
}
