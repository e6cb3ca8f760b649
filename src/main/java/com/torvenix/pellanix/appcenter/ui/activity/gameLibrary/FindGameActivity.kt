/*
 * A filter screen where the user picks one label in each of four grids (classify, category,
 * characteristic, size) and then opens a game list screen, passing those picks in a bundle.
 * loadData calls loadFilterData, which requests custom categories and the tag list from
 * CommonGameCategoryVM. The observers fill the grids and preselect each first item, and picking a
 * category requests that category's characteristics. Each grid keeps a selected entity and a
 * selected index in step with its adapter's selectedId, so the old and new cells can be redrawn.
 * initData must run before the tag list arrives, because the tag-list observer passes
 * moreFragmentListener to the more-classify fragment it builds.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.event.DownloadEvent
import app.info.AppDeleteEvent
import app.install.DownloadStateHelper
import app.util3.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabelEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityFindGameBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary.GameLabelAdapter
import com.torvenix.pellanix.appcenter.ui.fragment.gameLibrary.FindGameMoreFragment
import com.torvenix.pellanix.appcenter.vm.CommonGameCategoryVM
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.weight.MediaGridInset
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindGameActivity : BaseObserverFragmentActivity<ActivityFindGameBinding>() {

    /**
     * Wraps constraintLayout and shows loading, error or no-network layouts; only the tag-list
     * observer switches it to success.
     */
    private var loadService: LoadService<*>? = null
    private var classifyAdapter: GameLabelAdapter? = null
    private var categoryAdapter: GameLabelAdapter? = null
    private var characteristicAdapter: GameLabelAdapter? = null
    private var sizeAdapter: GameLabelAdapter? = null

    private var selectedClassify: GameClassifyEntity? = null
    /**
     * Each index is the adapter position of the current pick, used to redraw the old cell when the
     * pick moves. It starts at 0 to match the first-item preselection done by the observers.
     */
    private var selectedClassifyIndex: Int = 0
    private var selectedCategory: GameCategoryEntity? = null
    private var selectedCategoryIndex: Int = 0
    private var selectedCharacteristic: GameCharacteristicEntity? = null
    private var selectedCharacteristicIndex: Int = 0
    private var selectedSize: GameSizeEntity? = null
    private var selectedSizeIndex: Int = 0

    /**
     * Holds the latest featureProperties, whether from the full tag list or from one category, so
     * the reset button can rebuild the characteristic grid without a request.
     */
    private var characteristics: List<GameCharacteristicEntity>? = null

    private var moreFragment: FindGameMoreFragment? = null
    /**
     * Created in initData and captured by each FindGameMoreFragment built in the tag-list
     * observer.
     */
    private var moreFragmentListener:FindGameMoreFragment.OnClassifySelectedListener?=null

    private var viewModel: CommonGameCategoryVM? = null

    private var title: String? = ""
    /**
     * Limits the classify grid. For example, with 30 tags the grid shows the first 23 tags plus
     * one more-cell, which makes 24 cells.
     */
    private var pageSize: Int = 24 //筛选最多的分类数

    private fun initLoadSir() {
        // A tap on the error or no-network layout is routed to onRetryClick.
        loadService = LoadSir.getDefault().register(binding?.constraintLayout) { onRetryClick(it) }
    }

    private fun onRetryClick(view: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        // Both filter requests are issued again, and the tag-list reply decides whether success or
        // an error layout follows.
        loadFilterData()
    }

    private fun onClassifyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = classifyAdapter?.getItem(position)
        val classify = entity?.classify
        // Id -2 marks the synthetic more-cell added by the tag-list observer. Tapping it opens the
        // fragment with the current pick instead of changing the selection.
        if (classify != null && classify.id == -2L) {
            moreFragment?.showClassify(supportFragmentManager, "", selectedClassify)
        } else {
            selectedClassify = classify
            classifyAdapter?.selectedId = classify?.id.toString()
            classifyAdapter?.notifyItemChanged(position)
            // Both the new and the previous position are refreshed so that only one cell stays
            // highlighted; the index is updated only after the old cell is redrawn.
            classifyAdapter?.notifyItemChanged(selectedClassifyIndex)
            selectedClassifyIndex = position
        }
    }

    private fun onCategoryItemClick(rv: RecyclerView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = categoryAdapter?.getItem(position)
        val category = entity?.category
        selectedCategory = category
        categoryAdapter?.selectedId = category?.id.toString()
        categoryAdapter?.notifyItemChanged(position)
        categoryAdapter?.notifyItemChanged(selectedCategoryIndex)
        selectedCategoryIndex = position

        // The request carries the common parameters plus customCategoryId, which is 0 when the
        // item has no category.
        val params = PublicParamsUtils.buildParamsAny(rv.context)
        params["customCategoryId"] = category?.id ?: 0
        viewModel?.gameTagListByCategory(params)
        // Only the index is reset here, because the observer of the per-category reply selects
        // item 0 and sets selectedCharacteristic itself.
        selectedCharacteristicIndex = 0
    }

    private fun onCharacteristicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = characteristicAdapter?.getItem(position)
        val characteristic = entity?.characteristic
        selectedCharacteristic = characteristic
        characteristicAdapter?.selectedId = characteristic?.id.toString()
        characteristicAdapter?.notifyItemChanged(position)
        characteristicAdapter?.notifyItemChanged(selectedCharacteristicIndex)
        selectedCharacteristicIndex = position
    }

    private fun onSizeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = sizeAdapter?.getItem(position)
        val size = entity?.size
        selectedSize = size
        // Size labels are matched by name rather than by id, and a missing name gives an empty
        // selectedId.
        sizeAdapter?.selectedId = size?.name ?: ""
        sizeAdapter?.notifyItemChanged(position)
        sizeAdapter?.notifyItemChanged(selectedSizeIndex)
        selectedSizeIndex = position
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.activity, "#000000")
        binding?.actionBar?.setMiddleTitle(title)
        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        binding?.actionBar?.setRightBtn2Resource(R.drawable.ic_search_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)

        // All three buttons use throttled listeners, so repeated quick taps open one screen.
        binding?.actionBar?.backBtn?.setThrottledClickListener { finish() }
        binding?.actionBar?.rightBtn2?.setThrottledClickListener { startActivity(Intent(this, BmSearchActivity::class.java)) }
        binding?.actionBar?.rightBtn?.setThrottledClickListener { startActivity(Intent(this, DownloadManagerActivity::class.java)) }
    }

    private fun initDownStatus() {
        // Redraws the download indicator in the action bar. It runs at start, after exception
        // handling, and on download or app-delete events.
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    private fun initRecyclerView() {
        binding?.classifyRecycler?.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 4)
            classifyAdapter = GameLabelAdapter(null)
            rv.addItemDecoration(MediaGridInset(4, intToPx(6), intToPx(8), false))
            rv.adapter = classifyAdapter
            classifyAdapter?.setOnItemClickListener { adapter, view, position ->
                onClassifyItemClick(adapter, view, position)
            }
        }
        binding?.categoryRecycler?.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 4)
            categoryAdapter = GameLabelAdapter(null)
            rv.addItemDecoration(MediaGridInset(4, intToPx(6), intToPx(8), false))
            rv.adapter = categoryAdapter
            // The RecyclerView is passed in so that the click handler can build request parameters
            // from its context.
            categoryAdapter?.setOnItemClickListener { adapter, view, position ->
                onCategoryItemClick(rv, adapter, view, position)
            }
        }
        binding?.characteristicRecycler?.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 4)
            characteristicAdapter = GameLabelAdapter(null)
            rv.addItemDecoration(MediaGridInset(4, intToPx(6), intToPx(8), false))
            rv.adapter = characteristicAdapter
            characteristicAdapter?.setOnItemClickListener { adapter, view, position ->
                onCharacteristicItemClick(adapter, view, position)
            }
        }
        binding?.sizeRecycler?.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 4)
            sizeAdapter = GameLabelAdapter(null)
            rv.addItemDecoration(MediaGridInset(4, intToPx(6), intToPx(8), false))
            rv.adapter = sizeAdapter
            sizeAdapter?.setOnItemClickListener { adapter, view, position ->
                onSizeItemClick(adapter, view, position)
            }
        }
    }

    private fun loadFilterData() {
        val params = PublicParamsUtils.buildParamsAny(this)
        // The two requests are independent; the category reply never changes the load state.
        viewModel?.customCategory(params)
        viewModel?.gameTagList(params)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_find_game
    }

    override fun getClassName(): String? {
        // Returns the title extra, which is null when the intent carried none.
        return title
    }

    override fun handleExcption(o: Any?) {
        super.handleExcption(o)
        // After the base handling, the download indicator is drawn again.
        initDownStatus()
    }

    /**
     * Only wires listeners (reset, find, and the more-fragment pick) and loads no data.
     */
    fun initData() {
        binding?.tvReset?.setThrottledClickListener {
            EventTracker.helper.onEvent(this@FindGameActivity,"${this.title}_重置")

            // getItemOrNull keeps reset working on an empty grid, where selectedId becomes an
            // empty string and the pick becomes null.
            val entity = classifyAdapter?.getItemOrNull(0)
            val classify = entity?.classify
            classifyAdapter?.selectedId = classify?.id?.toString() ?: ""
            selectedClassify = classify
            classifyAdapter?.notifyItemChanged(selectedClassifyIndex)
            classifyAdapter?.notifyItemChanged(0)
            selectedClassifyIndex = 0

            val entity1 = categoryAdapter?.getItemOrNull(0)
            val category = entity1?.category
            categoryAdapter?.selectedId = category?.id?.toString() ?: ""
            selectedCategory = category
            categoryAdapter?.notifyItemChanged(selectedCategoryIndex)
            categoryAdapter?.notifyItemChanged(0)
            selectedCategoryIndex = 0
            // The characteristics shown may be another category's: those of the first one are
            // loaded again, and gameTagListByCategoryLiveData's observer selects item 0.
            val params = PublicParamsUtils.buildParamsAny(this)
            params["customCategoryId"] = category?.id ?: 0
            viewModel?.gameTagListByCategory(params)

            // Until the reply arrives, the characteristic grid is rebuilt from the cached list
            // with its first item picked. When no list has been cached yet, this step is skipped.
            characteristics?.let { chs ->
                val ch = chs.getOrNull(0)
                characteristicAdapter?.selectedId = ch?.id.toString()
                selectedCharacteristic = ch

                val list = ArrayList<GameLabelEntity>()
                for (c in chs) {
                    list.add(GameLabelEntity(c))
                }
                characteristicAdapter?.setList(list)
                selectedCharacteristicIndex = 0
            }

            val entity2 = sizeAdapter?.getItemOrNull(0)
            val size = entity2?.size
            sizeAdapter?.selectedId = size?.name.toString()
            selectedSize = size
            sizeAdapter?.notifyItemChanged(selectedSizeIndex)
            sizeAdapter?.notifyItemChanged(0)
            // All four grids end at index 0, the same state the observers produce after loading.
            selectedSizeIndex = 0
        }
        binding?.tvFind?.setThrottledClickListener {
            EventTracker.helper.onEvent(this@FindGameActivity,"${this.title}_找游戏")
            val bundle = Bundle()
            // Each id is turned into text with toString, so a grid with no pick sends the text
            // "null".
            bundle.putString("tagId", selectedClassify?.id.toString())
            bundle.putBoolean("no_route_gamelib",true)
            bundle.putString("customCategoryId", selectedCategory?.id.toString())
            bundle.putString("featurePropertyId", selectedCharacteristic?.id.toString())
            bundle.putString(AppConstants.packageSizeStartKey, selectedSize?.minSize.toString())
            bundle.putString(AppConstants.packageSizeEndKey, selectedSize?.maxSize.toString())
            // The size grid position is sent along with the size bounds taken from the picked
            // size.
            bundle.putString(AppConstants.gameSizeIndexKey, selectedSizeIndex.toString())
            bundle.putString("title", title)
            // The target screen is named by its class name string rather than a class reference.
            ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity", this)
        }
        moreFragmentListener=object : FindGameMoreFragment.OnClassifySelectedListener {
            // Here position is an index into the full tag list that was given to the fragment, not
            // a position in the grid.
            override fun onClassifySelected(position: Int, classifyEntity: GameClassifyEntity) {
                selectedClassify = classifyEntity
                classifyAdapter?.selectedId = classifyEntity?.id?.toString() ?: ""
                classifyAdapter?.notifyItemChanged(selectedClassifyIndex)
                var pos = position
                // a classify picked beyond the visible slots replaces the last one before "more"
                if (position >= pageSize - 2) {
                    // Example with pageSize 24: the grid holds tags 0 to 22 and the more-cell at
                    // 23. Picking tag 30 puts it in slot 22 and sets the index to 22, while
                    // picking tag 5 only redraws slot 5.
                    classifyAdapter?.data?.removeAt(pageSize - 2)
                    classifyAdapter?.data?.add(pageSize - 2, GameLabelEntity(classifyEntity))
                    classifyAdapter?.notifyItemChanged(pageSize - 2)
                    pos = pageSize - 2
                } else {
                    classifyAdapter?.notifyItemChanged(position)
                }
                selectedClassifyIndex = pos
            }
        }

    }

    override fun initView() {
        // Read first because initActionBar and getClassName both use it.
        title = intent.getStringExtra("title")
        initActionBar()
        initDownStatus()
        initRecyclerView()
        initData()
        // LoadSir is registered after the layout and grids are set up, and it wraps
        // constraintLayout.
        initLoadSir()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Activity-scoped, so every observer and request in this screen shares one instance.
        viewModel = getActivityViewModel(CommonGameCategoryVM::class.java)
    }

    override fun loadData() {
        loadFilterData()
    }

    override fun observe() {
        // A null list leaves the category grid as it was. Otherwise the first category becomes the
        // pick, and selectedId is set before setList so the first bind already shows the
        // highlight.
        viewModel?.getGameCategoryList()?.observe(this, Observer { entities ->
            val list = ArrayList<GameLabelEntity>()
            entities?.let { e ->
                for (c in e) {
                    list.add(GameLabelEntity(c))
                }
            }
            entities?.let { e ->
                val entity = e.getOrNull(0)
                selectedCategory = entity
                categoryAdapter?.selectedId = entity?.id?.toString() ?: ""
                categoryAdapter?.setList(list)
            }
        })

        viewModel?.getGameTagList()?.observe(this, Observer { entity ->
            if (entity == null) {
                if (NetworkUtils.isNetworkConnected()) {
                    loadService?.showCallback(ErrorCallback2::class.java)
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            } else {
                loadService?.showSuccess()
                entity.gameTags?.let { ts ->
                    val list = ArrayList<GameLabelEntity>()
                    for (c in ts) {
                        list.add(GameLabelEntity(c))
                    }
                    // A new fragment holding the full, untrimmed tag list is created on each
                    // successful reply.
                    moreFragment = FindGameMoreFragment(ts, moreFragmentListener)
                    val classify = list.getOrNull(0)?.classify
                    selectedClassify = classify
                    classifyAdapter?.selectedId = classify?.id?.toString() ?: ""


                    // subList(0, 23) keeps 23 tags, and the more-cell makes the 24th; a list of 24
                    // or fewer tags is shown whole, with no more-cell.
                    if (list.size > pageSize) {
                        val subList = list.subList(0, pageSize - 1)
                        val moreClassify = GameClassifyEntity();
                        moreClassify.id = -2;
                        moreClassify.name = "更多"
                        subList.add(GameLabelEntity(moreClassify))
                        classifyAdapter?.setList(subList)
                    } else {
                        classifyAdapter?.setList(list)
                    }


                }

                // Cached for reset. The first characteristic is preselected; a list with no items
                // gives the selectedId text "null".
                entity.featureProperties?.let { fs ->
                    characteristics = fs
                    val list = ArrayList<GameLabelEntity>()
                    for (c in fs) {
                        list.add(GameLabelEntity(c))
                    }
                    val ch = list.getOrNull(0)?.characteristic
                    selectedCharacteristic = ch
                    characteristicAdapter?.selectedId = ch?.id.toString()
                    characteristicAdapter?.setList(list)
                }
                entity.filterSizes?.let { fs ->
                    val list = ArrayList<GameLabelEntity>()
                    for (c in fs) {
                        list.add(GameLabelEntity(c))
                    }
                    // The first size becomes the pick and is keyed by name, matching
                    // onSizeItemClick.
                    val size = list.getOrNull(0)?.size
                    selectedSize = size
                    sizeAdapter?.selectedId = size?.name ?: ""
                    sizeAdapter?.setList(list)
                }
            }
        })

        // Only the characteristic grid and its cache are replaced by a per-category reply; a null
        // reply is ignored.
        viewModel?.getGameTagListByCategory()?.observe(this, Observer {
            if (it != null) {
                it.featureProperties?.let { fs ->
                    characteristics = fs
                    val list = ArrayList<GameLabelEntity>()
                    for (c in fs) {
                        list.add(GameLabelEntity(c))
                    }
                    val ch = list.getOrNull(0)?.characteristic
                    selectedCharacteristic = ch
                    characteristicAdapter?.selectedId = ch?.id.toString()
                    characteristicAdapter?.setList(list)

                }
            }
        })
    }

    /**
     * Without a thread mode, the app-delete event is handled on the posting thread, while the
     * download event below is delivered on the main thread; both redraw the download indicator.
     */
    @Subscribe
    override fun onEvent(event: AppDeleteEvent) {
        initDownStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

}
