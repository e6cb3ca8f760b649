/*
 * Serves as a flow collector for menu content: each emitted list replaces the menu list of one
 * shared MineCollectionEntity, and then the whole entity is posted to the view model's
 * mineCollection.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 菜单列表收集器（顶层类）
 * 用于 collect 操作符，处理菜单列表数据
 */
class MenuListCollector(
    private val mineCollectionEntity: MineCollectionEntity,
    private val vm: MineVM
) : FlowCollector<List<ContentBean>> {
    override suspend fun emit(value: List<ContentBean>) {
        collectMenuList(value)
    }

    private fun collectMenuList(value: List<ContentBean>) {
        // Assigned before posting so that observers get the entity already holding the new list.
        mineCollectionEntity.menuList = value

        // 发送完整数据
        vm.mineCollection.postValue(mineCollectionEntity)
    }
}
