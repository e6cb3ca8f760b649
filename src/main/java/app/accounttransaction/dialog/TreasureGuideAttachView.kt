/*
 * Fetches treasure listings for a game in the background and, if any come back, shows them in a
 * nested list inside a footer added to a host adapter. attach starts the request. A non-empty
 * result is bound on the UI thread after 500 ms, while an empty or null result removes the footer.
 * ensureFooter builds the footer and inner adapter once and reuses them, so removeClosed acts only
 * after a bind. release cancels the request but leaves the footer attached.
 */
package app.accounttransaction.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.model.GoTreasurePageEvent
import app.timer.DensityUtils
import accounttransaction.http.AccountTransactionRepo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.accounttransaction.ui.rvadapter.TakeTreasureListAdapter
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import org.greenrobot.eventbus.EventBus

class TreasureGuideAttachView(private val context: Context?): DensityUtils {

    private var footerView: View? = null
    /**
     * Created only inside ensureFooter, so it stays null while context is null.
     */
    private var listAdapter: TakeTreasureListAdapter? = null
    /**
     * Kept so release can cancel the GlobalScope request.
     */
    private var job: Job? = null
    override fun removeClosed(goodNo: String){
        runBlocking {
            val adapter = listAdapter ?: return@runBlocking
            // Removes only the first item whose goodsNo matches; no match leaves the list
            // unchanged.
            for ((i,data) in adapter.data.withIndex()){
                if (data.goodsNo == goodNo){
                    listAdapter?.removeAt(i)
                    break
                }
            }
        }
    }

    override fun removeFooter(mAdapter: BaseQuickAdapter<*, *>) {
        footerView?.let { mAdapter.removeFooterView(it) }
    }

    override fun attach(mAdapter: BaseQuickAdapter<*, *>, gameId: String) {
        // Collection runs on a background dispatcher, so every view change below is posted to the
        // RecyclerView.
        job = GlobalScope.launch {
            val param = PublicParamsUtils.getRequestParams(context)
            param["gameId"] = gameId
            AccountTransactionRepo.getInstance()
                .listTreasureByGame(param)
                .catch {
                    // request errors are ignored
                }
                .collect { response ->
                    if (response != null && response.size > 0){
                        bindDelayed(mAdapter, response)
                    }else{
                        // Empty or null responses detach any footer added by an earlier bind.
                        mAdapter.recyclerView.post { removeFooter(mAdapter) }
                    }
                }
        }
    }
    
    fun bindDelayed(mAdapter: BaseQuickAdapter<*, *>, response: List<TakeTreasureBean>?){
        // Binding waits 500 ms on the UI thread before touching the views.
        mAdapter.recyclerView.postDelayed({
            bindList(response, mAdapter)
        }, 500)
    }

    private fun bindList( response: List<TakeTreasureBean>?, mAdapter: BaseQuickAdapter<*, *>){
        ensureFooter()
        // Skips binding when ensureFooter returned early because context was null.
        if (footerView != null && listAdapter != null){
            footerView?.let { mAdapter.setFooterView(it) }
            // Replaces the inner list wholesale with a mutable copy of the response.
            listAdapter?.setNewInstance(response?.toMutableList())
        }
    }

    fun ensureFooter(){
        if (footerView == null) {
            val ctx = context ?: return
            // 拿到 recyclerview 内添加底部布局
            footerView = LayoutInflater.from(ctx)
                .inflate(R.layout.view_attach_transaction_treasure_footer_list, null)
            footerView?.let { view ->
                val goView = view.findViewById<TextView>(R.id.tv_go_treasure_page)
                // Taps within 1000 ms of a previous tap are dropped.
                goView.setThrottledClickListener(1000) {
                    ActivityLauncher.startActivity2(
                        "com.torvenix.pellanix.mvp.ui.activity.MainActivity", context
                    )
                    EventBus.getDefault().post(GoTreasurePageEvent())
                }
                val listView = view.findViewById<RecyclerView>(R.id.rv_treasure_list)
                if (listAdapter == null) {
                    listAdapter = TakeTreasureListAdapter()
                }
                listView.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                listView.adapter = listAdapter
            }
        }
    }

    override fun release() {
        job?.cancel()
    }
}
