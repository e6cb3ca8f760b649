/*
 * Shows online-play games filtered by category, tag and sort rule, and hosts a child list fragment
 * that receives those three values. Lazy init sets up the popups, the tag list and the loading
 * wrapper, then requests categories. The category observer selects the first category and requests
 * its tags. The filter observer then chooses a tag and its first rule and rebuilds the child.
 * Popup choices and tag taps change tagId, categoryId and rule, then rebuild the child. These
 * fields are shared by the observers, popup callbacks and onItemClick, so showCommentFragment
 * sends whatever values were set last.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentPlayOnlineClassifyBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameTagAdapter
import com.torvenix.pellanix.appcenter.vm.PlayOnlineVm
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityUtils
import app.common.LoginParamsFactory
import app.constants.AppConstants
import app.dialog3.GameScreenPopupHelper
import app.util3.NetworkUtils
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.chad.library.adapter.base.listener.OnItemClickListener

class PlayOnlineClassifyFragment :
    LazyVmFragment<FragmentPlayOnlineClassifyBinding>(),
    OnItemClickListener {

    /**
     * Scoped to this fragment; its categoryList and filterCriteria LiveData drive everything in
     * observe().
     */
    private val viewModel: PlayOnlineVm by viewModels()

    /**
     * 游戏标签
     */
    private var tagId = 0

    /**
     * 分类id
     */
    private var categoryId = 0

    /**
     * Sort rule sent to the child; null until a rule is chosen, and set to "" when the selected
     * tag has no rules.
     */
    private var rule: String? = null

    /**
     * 游戏分类列表
     */
    private var categoryList: MutableList<GameCategoryEntity>? = null

    /**
     * Rules of the selected tag, shown by the sort popup; null when that tag has none.
     */
    private var tagList: MutableList<TagListEntity>? = null

    private var gameTagAdapter: GameTagAdapter? = null

    /**
     * Wraps constraintLayout and switches it between loading, error, no-network and success
     * states.
     */
    private var loadService: LoadService<*>? = null

    /**
     * 游戏分类下标
     */
    private var categoryIndex = 0

    /**
     * Adapter position of the selected tag, used to scroll the tag list after a reload.
     */
    private var tagIndex = 0
    /**
     * Index into tagList of the chosen rule; onItemClick keeps it when the newly tapped tag has
     * enough rules.
     */
    private var ruleIndex = 0

    /**
     * Last fragment placed in the container; while null, switchFragment adds instead of replacing.
     */
    var childFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_play_online_classify

    /**
     * Views, adapter and loadService are set up before request() so the observers can use them
     * when the answer arrives.
     */
    override fun lazyInit() {
        initFilterViews()
        initRecycler()
        initLoadSir()
        request()
    }

    companion object {
        fun newInstance(): PlayOnlineClassifyFragment {
            return PlayOnlineClassifyFragment()
        }
    }

    private fun initLoadSir() {
        // The reload callback shows loading and restarts the whole chain from the category
        // request.
        loadService = LoadSir.getDefault().register(
            getBaseBinding()?.constraintLayout
        ) {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
    }

    private fun initFilterViews() {
        // Opens the category popup anchored under the filter bar, with the current categoryIndex
        // highlighted.
        getBaseBinding()?.linearGameCategory?.setThrottledClickListener {
            GameScreenPopupHelper.showPopup(
                context,
                getBaseBinding()?.linearFilterCriteria,
                getBaseBinding()?.ivGameCategory,
                categoryList,
                categoryIndex,
                object : GameScreenPopupHelper.CategoryListener {
                    // Picking a category reloads its tag list, whose answer rebuilds the child
                    // fragment.
                    override fun onCategorySelected(category: GameCategoryEntity?, index: Int) {
                        getBaseBinding()?.tvGameCategory?.text = category?.name

                        // A null category falls back to id 0. tagId is left unchanged, so the next
                        // tag answer keeps it only if the new category has that tag.
                        categoryId = category?.id ?: 0
                        categoryIndex = index
                        val gameTagListMap = LoginParamsFactory.createParams(context)
                        gameTagListMap["customCategoryId"] = categoryId.toString()
                        viewModel.loadGameTagList(gameTagListMap)
                    }
                }
            )
        }

        // Opens the sort popup over tagList; choosing a rule rebuilds the child at once, with no
        // new request.
        getBaseBinding()?.linearSort?.setThrottledClickListener {
            GameScreenPopupHelper.showPopup(
                context,
                getBaseBinding()?.linearFilterCriteria,
                getBaseBinding()?.ivSort, tagList,
                ruleIndex,
                object : GameScreenPopupHelper.RuleListener {
                    override fun onRuleSelected(tag: TagListEntity?, index: Int) {
                        getBaseBinding()?.tvSort?.text = tag?.name

                        rule = tag?.rule
                        ruleIndex = index
                        showCommentFragment()
                    }
                }
            )
        }
    }

    private fun initRecycler() {
        getBaseBinding()?.rvTypeList?.run {
            layoutManager = LinearLayoutManager(context)
            // Starts with no data; the filterCriteria observer fills it with setList.
            gameTagAdapter = GameTagAdapter(null)
            gameTagAdapter?.setOnItemClickListener(this@PlayOnlineClassifyFragment)
            adapter = gameTagAdapter
        }
    }

    override fun observe() {
        viewModel.categoryList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                categoryList = list.toMutableList()
                // Every category answer, including one after a reload, resets the selection to the
                // first category.
                categoryId = list[0].id
                categoryIndex = 0
                getBaseBinding()?.tvGameCategory?.text = list[0].name
                context?.let {
                    getBaseBinding()?.tvGameCategory
                        ?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.color_323232
                            )
                        )
                }
                getBaseBinding()?.linearGameCategory?.isVisible = true

                // Tags are fetched for the first category, matching categoryId set above; a later
                // category choice fetches its own.
                val gameTagListMap = LoginParamsFactory.createParams(context)
                gameTagListMap["customCategoryId"] = list[0].id.toString()
                viewModel.loadGameTagList(gameTagListMap)
            } else {
                // With no categories the category control is hidden and no tag request is made.
                categoryList = null
                getBaseBinding()?.linearGameCategory?.isVisible = false
            }
        }

        // A null value means the tag request failed; a non-null value is a successful answer, even
        // if it has no tags.
        viewModel.filterCriteria.observe(viewLifecycleOwner) {
            if (it != null) {
                loadService?.showSuccess()
                if (it.gameTags.isNullOrEmpty().not()) {
                    // Clears every tag's flag so only the tag chosen below is marked.
                    it.gameTags?.forEach { tag ->
                        tag.flag = false
                    }
                    // tagId初始值为0，为0默认选择第一个，不为0则选择指定位置
                    val gameTagList = it.gameTags
                    // Example: tagId 0 gives index 0. tagId 12 at position 3 gives 3. tagId 12
                    // missing gives -1, so the else branch picks the first tag.
                    val index = gameTagList?.indexOfFirst { gameTags ->
                        tagId == gameTags.id.toInt() || tagId == 0
                    } ?: -1
                    if (gameTagList != null && index >= 0) {
                        val tag = gameTagList[index]
                        tag.flag = true
                        tagIndex = index
                        val rules = tag.rules
                        if (rules.isNullOrEmpty().not()) {
                            // A newly loaded tag always starts at its first rule.
                            ruleIndex = 0
                            tagList = rules
                            val rule = rules?.get(ruleIndex)
                            this@PlayOnlineClassifyFragment.rule = rule?.rule
                            getBaseBinding()?.tvSort?.text = rule?.name

                            context?.let {
                                getBaseBinding()?.tvSort
                                    ?.setTextColor(
                                        ContextCompat.getColor(
                                            it,
                                            R.color.color_323232
                                        )
                                    )
                            }

                            rule?.flag = true
                        }
                        // Shows the sort control, or hides it and clears rule and tagList when the
                        // tag has no rules.
                        updateTags(rules)
                    } else {
                        // The first rule is read only when present; updateTags then hides the
                        // sort control and sets rule to "" when the list is null or empty.
                        it.gameTags?.get(0)?.let { tag ->
                            this@PlayOnlineClassifyFragment.tagId = tag.id.toInt()
                            tag.flag = true
                            tagIndex = 0

                            // Resets the rule selection to the first entry of the fallback tag.
                            ruleIndex = 0
                            tagList = tag.rules
                            val rule = tag.rules?.getOrNull(ruleIndex)
                            this@PlayOnlineClassifyFragment.rule = rule?.rule
                            getBaseBinding()?.tvSort?.text = rule?.name

                            context?.let {
                                getBaseBinding()?.tvSort
                                    ?.setTextColor(
                                        ContextCompat.getColor(
                                            it,
                                            R.color.color_323232
                                        )
                                    )
                            }

                            rule?.flag = true
                            updateTags(tag.rules)
                        }
                    }
                    // Set after the flags are changed so the adapter draws the selected tag.
                    gameTagAdapter?.setList(it.gameTags)
                    getBaseBinding()?.rvTypeList?.scrollToPosition(tagIndex)
                    getBaseBinding()?.rvTypeList?.isVisible = true
                } else {
                    // With no tags, tagId returns to 0 so the next answer selects its first tag;
                    // updateTags(null) clears the rule.
                    tagId = 0
                    updateTags(null)
                    getBaseBinding()?.rvTypeList?.isVisible = false
                }
                // The child is rebuilt on each successful answer, including one with no tags.
                showCommentFragment()
            } else {
                // The network state chooses between the generic error page and the no-network
                // page.
                if (NetworkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(ErrorCallback2::class.java)
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            }
        }
    }

    /**
     * Packs the current tagId, categoryId and rule under AppConstants keys and swaps in a new
     * child built from them; rule may be null or "".
     */
    private fun showCommentFragment() {
        val bundle = Bundle()
        bundle.putInt(AppConstants.gameTagIdKey, tagId)
        bundle.putInt(AppConstants.customCategoryIdKey, categoryId)
        bundle.putString(AppConstants.ruleKey, rule)
        switchFragment(PlayOnlineCommentFragment.newInstance(bundle))
        // Logs the three values sent to the child.
        Log.i(
            "Sam.Lee",
            "gameTagId = $tagId ##gameCategoryId = $categoryId  ##rule = $rule"
        )
    }

    @SuppressLint("InflateParams")
    private fun updateTags(tag: MutableList<TagListEntity>?) {
        // Only toggles visibility for a non-empty list; callers set tagList themselves in that
        // case.
        if (tag.isNullOrEmpty().not()) {
            getBaseBinding()?.linearSort?.isVisible = true
        } else {
            rule = ""
            tagList = null
            getBaseBinding()?.linearSort?.isVisible = false
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the tapped tag's id, or 0 if the item or its id is missing.
        tagId = gameTagAdapter?.data?.get(position)?.id?.toInt() ?: 0

        gameTagAdapter?.data?.forEach {
            it.flag = false
        }
        // Both selectedPosition and the item flag are set; notifyDataSetChanged redraws every row
        // so the old highlight clears.
        gameTagAdapter?.selectedPosition = position
        gameTagAdapter?.data?.get(position)?.flag = true
        gameTagAdapter?.notifyDataSetChanged()
        tagIndex = position
        val rules = gameTagAdapter?.data?.get(position)?.rules
        // A null or empty rules list clears rule and tagList and hides the sort control, so the
        // previous tag's rule is not sent.
        if (rules.isNullOrEmpty()) {
            rule = ""
            tagList = null
            getBaseBinding()?.linearSort?.isVisible = false
        } else {
            tagList = rules
            gameTagAdapter?.data?.get(position)?.rules?.forEach {
                it.flag = false
            }

            if (rules != null) {
                // Example: with ruleIndex 2, a tag with 3 rules keeps its third rule, drawn in
                // main_color because the index is not 0. A tag with 2 rules falls back to index 0
                // in the default color.
                if (rules.size > ruleIndex) {
                    rules[ruleIndex].flag = true
                    getBaseBinding()?.tvSort?.text = rules[ruleIndex].name
                    context?.let {
                        getBaseBinding()?.tvSort
                            ?.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    if (ruleIndex == 0) R.color.color_323232
                                    else R.color.main_color
                                )
                            )
                    }
                } else {
                    ruleIndex = 0
                    rules[ruleIndex].flag = true
                    getBaseBinding()?.tvSort?.text = rules[ruleIndex].name
                    context?.let {
                        getBaseBinding()?.tvSort
                            ?.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_323232
                                )
                            )
                    }
                }
                // The list is non-empty here, so this only shows the sort control.
                updateTags(rules)
            }
        }
        // Runs for every tap, including a second tap on the same tag, so the child is rebuilt each
        // time.
        showCommentFragment()
    }

    /**
     * Requests the categories for the online_play page; this request starts the category, tag and
     * child chain.
     */
    private fun request() {
        val map = LoginParamsFactory.createParams(context)
        map["pageLocation"] = "online_play"
        viewModel.loadCustomCategory(map)
    }

    /**
     * 首次显示时添加目标碎片，之后替换当前碎片
     */
    private fun switchFragment(targetFragment: Fragment) {
        // Skips the change when this fragment is detached or its activity is unavailable.
        // commitAllowingStateLoss lets the commit run after state is saved, but the change may
        // then be lost.
        if (isAdded && !ActivityUtils.isUnavailable(activity)) {
            val transaction = childFragmentManager.beginTransaction()
            // The first child is added; later ones replace whatever is in the container.
            if (targetFragment.isAdded.not() && childFragment == null) {
                transaction.add(R.id.fragment_container, targetFragment)
                    .commitAllowingStateLoss()
            } else {
                transaction.replace(R.id.fragment_container, targetFragment)
                    .commitAllowingStateLoss()
            }
            // Recorded only when a transaction was committed.
            childFragment = targetFragment
        }
    }
}
