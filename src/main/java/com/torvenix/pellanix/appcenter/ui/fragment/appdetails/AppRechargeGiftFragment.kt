package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.dialog2.GiftCodeDialog
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentAppRechargeGiftBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppRechargeGiftAdapter
import com.torvenix.pellanix.appcenter.vm.appdetails.AppRechargeGiftVM
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.utils.withArgs

/**
 * 充值礼包: the recharge gifts of one game, shown in the gift tab of the game's detail page.
 *
 * The list comes from recharge-bag-list (appId). A gift whose receiveState is 1 can be taken: the
 * receive button posts recharge-bag (appId, giftBagId) and the code that comes back is shown in a
 * [GiftCodeDialog], then the list is loaded again so the row shows the received state. Type-3
 * gifts are applied for through customer service, so their button opens the application page.
 */
class AppRechargeGiftFragment : BaseVmFragment<FragmentAppRechargeGiftBinding>(),
    OnItemChildClickListener {

    companion object {
        fun newInstance(app: AppEntity?, appPackage: AppPackageEntity?, isH5Game: Boolean): AppRechargeGiftFragment {
            return AppRechargeGiftFragment().withArgs {
                putSerializable("app", app)
                putSerializable("appPackage", appPackage)
                putBoolean("mH5GameFlag", isH5Game)
            }
        }
    }

    val viewModel by viewModels<AppRechargeGiftVM>()

    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var h5GameFlag = false
    private var giftAdapter: AppRechargeGiftAdapter? = null

    /** The row whose receive request is under way; -1 when none. */
    private var receivingPosition = -1

    override fun getLayoutId(): Int = R.layout.fragment_app_recharge_gift

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            appEntity = getSerializable("app") as AppEntity?
            appPackage = getSerializable("appPackage") as AppPackageEntity?
            h5GameFlag = getBoolean("mH5GameFlag", false)
        }
        baseBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            giftAdapter = AppRechargeGiftAdapter(null)
            giftAdapter?.addChildClickViewIds(R.id.item_btn_gift_receive)
            giftAdapter?.setOnItemChildClickListener(this@AppRechargeGiftFragment)
            adapter = giftAdapter
        }
        showLoadingView()
        requestList()
    }

    private fun requestList() {
        val params = PublicParamsUtils.buildBaseParams(context)
        params["appId"] = appEntity?.id ?: 0
        viewModel.rechargeBagList(params)
    }

    override fun observe() {
        viewModel.giftListLiveData.observe(this) { list ->
            when {
                list == null -> if (NetworkUtils.isConnected()) showErrorView() else showNetworkErrorView()
                list.isEmpty() -> showNoDataView()
                else -> giftAdapter?.setList(list.toMutableList())
            }
        }
        viewModel.giftDetailsLiveData.observe(this) { details ->
            dismissProgressDialog()
            receivingPosition = -1
            if (details == null) {
                context?.let { ToastUtils.show(it, getString(R.string.receive_fail)) }
                return@observe
            }
            val cdk = details.cdk
            if (!TextUtils.isEmpty(cdk)) {
                context?.let { GiftCodeDialog(it, listOf(cdk)).show() }
            }
            requestList()
        }
        // The server's message has already been shown by the view model.
        viewModel.resultLiveData.observe(this) {
            dismissProgressDialog()
            receivingPosition = -1
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id != R.id.item_btn_gift_receive) return
        val item = adapter.data.getOrNull(position) as? RechargeGiftListEntity ?: return
        val giftBag = item.giftBag ?: return
        val ctx = context ?: return
        val user = SystemUserCache.getSystemUserInfo()
        if (user == null || !user.loginStatus) {
            ToastUtils.show(ctx, getString(R.string.please_login_first))
            return
        }
        if (giftBag.type == 3) {
            // Customer-service gifts: a new application (mode 1) while one can be made.
            if (item.applicationAvailableState == 1) {
                PageJumpUtil.openGiftApply(ctx, 1, giftBag.id, giftBag.appId)
            }
            return
        }
        if (item.receiveState != 1 || giftBag.remainNum <= 0 || receivingPosition >= 0) return
        receivingPosition = position
        showProgressDialog(getString(R.string.receiving))
        val params: MutableMap<String, Any> = HashMap(PublicParamsUtils.buildSignedParams(ctx, user))
        params["appId"] = appEntity?.id ?: giftBag.appId
        params["giftBagId"] = giftBag.id
        viewModel.receiveGift(params)
    }

    private fun showErrorView() = setEmptyView(R.layout.view_default_page_load_failure, true)

    private fun showNetworkErrorView() = setEmptyView(R.layout.view_default_page_net_work_error, true)

    private fun showLoadingView() = setEmptyView(R.layout.view_default_page_loading, false)

    private fun showNoDataView() = setEmptyView(R.layout.view_default_page_no_data, false)

    private fun setEmptyView(layoutId: Int, retry: Boolean) {
        val recyclerView = baseBinding?.recyclerView ?: return
        val rootView = LayoutInflater.from(recyclerView.context)
            .inflate(layoutId, recyclerView.parent as ViewGroup, false)
        if (retry) {
            rootView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                requestList()
            }
        }
        giftAdapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(rootView)
        }
    }
}
