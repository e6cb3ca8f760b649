/*
 * Shows one collection's child entries in a list and opens the chosen child in
 * GameCollectionActivity. The parent UpCollectionEntity travels as a Parcelable argument, is read
 * again on each requestData call, and decides whether LoadSir shows the list, an empty page or a
 * no-network page. lazyInit must register LoadSir before the first requestData, because every
 * state change goes through the nullable loadService.
 */
package com.torvenix.zalroren.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.EventTracker
import app.util3.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.ext.setupLayout
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.UpCollectionEntity
import com.torvenix.zalroren.databinding.FragmentGameCollectionBinding
import com.torvenix.zalroren.ui.activity.GameCollectionActivity
import com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity
import com.torvenix.zalroren.ui.adapter.CollectionCommonAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import callback.EmptyCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback

class CollectionCommonFragment : LazyVmFragment<FragmentGameCollectionBinding>(),
    OnItemClickListener {

    companion object {
        /**
         * A null entity is still stored, so requestData will then show the empty or no-network
         * state.
         */
        fun newInstance(entity: UpCollectionEntity?): CollectionCommonFragment {
            return CollectionCommonFragment().withArgs {
                putParcelable("upCollection", entity)
            }
        }
    }
    /**
     * Filled only by requestData; onItemClick reads its name and id as the parent of the tapped
     * child.
     */
    var collectionEntity: UpCollectionEntity? = null
    val adapter by lazy { CollectionCommonAdapter() }
    /**
     * Stays null until registerLoadSir runs, and the safe calls on it do nothing before that.
     */
    private var loadService: LoadService<*>? = null

    private fun registerLoadSir() {
        // The lambda is the retry action: it shows the loading page and then re-reads the
        // arguments.
        loadService = LoadSir.getDefault().register(baseBinding?.recyclerView) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestData()
        }
    }

    private fun requestData() {
        arguments?.let {
            collectionEntity = it.getParcelable(
                "upCollection")

            // Null and empty child lists are treated alike; connectivity only picks which of the
            // two empty-state pages appears.
            if (collectionEntity?.childDataCollections.isNullOrEmpty()) {
                if (NetworkUtils.isConnected()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                }else{
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            }else{
                loadService?.showSuccess()
                // The adapter receives the entity's own child list.
                adapter.setNewInstance(collectionEntity?.childDataCollections)

            }
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_game_collection
    override fun lazyInit() {
        baseBinding?.recyclerView?.apply {
            setupLayout(this, 2, false)
            adapter = this@CollectionCommonFragment.adapter
        }
        adapter.setOnItemClickListener(this)
        registerLoadSir()
        requestData()
        EventTracker.helper.onEvent(context, "UP网盘合集页")
        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The hosting activity must be an ZalroRenStorageActivity, or this cast throws on
                // the first scroll. The per-event dy is forwarded.
                activity?.let {
                    (it as ZalroRenStorageActivity).updateBackButton(dy)
                }
            }
        })
    }

    /**
     * The click passes three extras: the parent's name and id, and the tapped child's id.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = this.adapter.getItem(position)
        startActivity(
            Intent(context,GameCollectionActivity::class.java)
                .putExtra("name", collectionEntity?.name)
                .putExtra("parentId", collectionEntity?.id)
                .putExtra("id", entity.id)
        )
        EventTracker.helper.onEventWithValue(context,"UP网盘合集_点击",entity.name)
    }
}
