package com.torvenix.zalroren.ui

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.zalroren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 选应用页的一页：列出子类给出的应用（已安装的应用或存储里的安装包），点选一项后取其完整信息交给回调。
 * 列表在后台线程读取。
 */
abstract class SelectAppAbilitySliceBase(private val callback: (PackageInfo) -> Unit) : Fragment() {

    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private val adapter = AppListAdapter()

    /** 要列出的应用 */
    abstract fun getUserPackages(): ArrayList<PackageInfo>

    /** 点选后取应用的完整信息（签名、权限等） */
    abstract fun loadPackageInfo(packageInfo: PackageInfo): PackageInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectAppAbilitySliceBase.adapter
        }
        progressBar = ProgressBar(context)
        root.addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setOnItemClickListener { _, _, position ->
            val chosen = adapter.getItem(position)
            lifecycleScope.launch {
                val info = withContext(Dispatchers.IO) { loadPackageInfo(chosen) }
                callback(info)
            }
        }
        refreshAppList()
    }

    fun refreshAppList() {
        progressBar?.visibility = View.VISIBLE
        lifecycleScope.launch {
            val packages = withContext(Dispatchers.IO) { getUserPackages() }
            progressBar?.visibility = View.GONE
            adapter.setNewInstance(packages.toMutableList())
        }
    }

    /** 一行：图标、名称与版本 */
    private class AppListAdapter : BaseQuickAdapter<PackageInfo, BaseViewHolder>(R.layout.item_select_app) {
        override fun convert(holder: BaseViewHolder, item: PackageInfo) {
            val pm = context.packageManager
            val appInfo = item.applicationInfo
            holder.setText(R.id.tv_app_name, appInfo?.loadLabel(pm)?.toString() ?: item.packageName)
            holder.setText(R.id.tv_app_version, item.versionName ?: "")
            holder.getView<ImageView>(R.id.iv_app_icon).setImageDrawable(appInfo?.loadIcon(pm))
            holder.getView<TextView>(R.id.tv_app_package).text = item.packageName
        }
    }
}
