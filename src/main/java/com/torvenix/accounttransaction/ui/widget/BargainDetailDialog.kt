package com.torvenix.accounttransaction.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.accounttransaction.ui.rvadapter.BargainDetailAdapter
import com.torvenix.pellanix.accounttransaction.databinding.DialogBargainDetailBinding
import com.torvenix.pellanix.forum.dialog.BaseDialog
import data.repo.PagingResult

/**
 * 商品的还价列表。卖家点一条还价即以该价格改价（updatePriceLambda）；
 * 列表里卖家未读的还价在显示时标为已读（markReadLambda，参数为逗号分隔的还价 id）。
 * 列表数据由调用方的分页结果给出（setPagingResult / showBargainDetail），出错时可重新加载。
 */
class BargainDetailDialog(
    context: Context,
    private val reloadBargainLambda: () -> Unit,
    private val updatePriceLambda: (BargainDetailBean) -> Unit,
    private val markReadLambda: (String) -> Unit
) : BaseDialog(context) {

    private var binding: DialogBargainDetailBinding? = null
    private val adapter = BargainDetailAdapter()
    private var reloadTried = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogBargainDetailBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }
        binding?.rvBargain?.layoutManager = LinearLayoutManager(context)
        binding?.rvBargain?.adapter = adapter
        binding?.ivClose?.setOnClickListener { dismiss() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            dismiss()
            updatePriceLambda(item)
        }
    }

    /**
     * 以分页结果更新列表：0 第一页，2 下一页，5、4 没有（更多）数据，1、3 失败。
     * 拿到第一页（或第一页为空）时显示对话框。
     */
    fun setPagingResult(result: PagingResult<BargainDetailBean>?) {
        if (result == null) return
        when (result.type) {
            0 -> {
                reloadTried = false
                if (!isShowing) show()
                adapter.setNewInstance(result.data?.toMutableList())
            }
            2 -> result.data?.let { adapter.addData(it) }
            5 -> {
                reloadTried = false
                if (!isShowing) show()
                adapter.setNewInstance(null)
            }
            1, 3 -> {
                ToastUtils.show(context, result.msg ?: "加载失败，请重试")
                if (adapter.data.isEmpty() && !reloadTried) {
                    reloadTried = true
                    reloadBargainLambda()
                }
            }
        }
        markRead(result.data)
    }

    fun showBargainDetail(result: PagingResult<BargainDetailBean>?) {
        setPagingResult(result)
    }

    private fun markRead(list: List<BargainDetailBean>?) {
        val unread = list?.filter { it.sellerReadStatus != 1 } ?: return
        if (unread.isEmpty()) return
        unread.forEach { it.sellerReadStatus = 1 }
        markReadLambda(unread.joinToString(",") { it.id.toString() })
    }
}
