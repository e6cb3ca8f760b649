/*
 * Tree adapter for the trumpet list. Parent nodes are drawn by TrumpetOneNodeProvider and child
 * nodes by TrumpetItemProvider, and getItemType maps each node class to the type that selects its
 * provider. The edit flag lives on the child provider and is read and written through isEdit.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import trumpet.TrumpetItemProvider

class TrumpetExpandableItemAdapter(
    treeProviderClickListener: TrumpetOneNodeProvider.OnExpandClickListener?,
) : BaseNodeAdapter(), LoadMoreModule {

    var editHelper: TrumpetItemProvider? = null

    init {
        addNodeProvider(TrumpetOneNodeProvider(treeProviderClickListener))
        addNodeProvider(TrumpetItemProvider().also {
            editHelper = it
        })

    }

    companion object {
        const val TYPE_ONE = 0 // 第一级cell
        const val TYPE_TWO = 1 // 第二级Cell

        /**
         * Payload sent with expand and collapse so TrumpetOneNodeProvider can tell an expand
         * refresh apart from other partial updates.
         */
        const val PAYLOAD_EXPAND = 110
    }

    /**
     * Nodes of any other class return -1, which matches neither TYPE_ONE nor TYPE_TWO.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val node = data[position]) {
            is TrumpetOneEntity -> {
                TYPE_ONE
            }
            is TrumpetTwoEntity -> {
                TYPE_TWO
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Reads false and drops writes while editHelper is null. Once init has run, it refers to the
     * child provider.
     */
    var isEdit: Boolean
        get() = editHelper?.checked ?: false
        set(isEdit) {
            editHelper?.checked = isEdit
        }

}
