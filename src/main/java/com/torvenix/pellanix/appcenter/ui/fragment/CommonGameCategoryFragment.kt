/*
 * Shows a game filter bar (category, feature property, package size, tag and tag rule) above a
 * child list fragment, and rebuilds that list whenever a filter changes. lazyInit reads the passed
 * ids, and request() asks the view model for categories and filter data. The LiveData observers
 * fill the selectors and either pick the first entries or, when no_route_gamelib is set, restore
 * the passed selection. They then call navigateToGameList, which packs the shared selection fields
 * into a Bundle and swaps in a new list through replaceFragment. Popup listeners, tag taps and
 * rule chips write the same fields and navigate again. Picking a category first reloads that
 * category's tags, and their observer also navigates.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentCommonGameCategoryBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameTagAdapter
import com.torvenix.pellanix.appcenter.vm.CommonGameCategoryVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.throttledClick
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.constants.AppConstants
import app.util3.NetworkUtils
import app.dialog3.GameScreenPopupHelper
import app.common.EventTracker
import app.common.PublicParamsUtils
import utils.isFinishingBool

/**
 * Also acts as the tag RecyclerView's item click listener, so tag taps arrive at onItemClick.
 */
class CommonGameCategoryFragment : LazyVmFragment<FragmentCommonGameCategoryBinding>(),
    OnItemClickListener {

    /**
     * Scoped to this fragment; its three LiveData streams (categories, tag list, tag list by
     * category) drive the observers in observe().
     */
    private val viewModel: CommonGameCategoryVM by viewModels()
    /**
     * Wraps constraintLayout, so the loading, error and no-network pages cover the filter bar
     * until the first tag list answer calls showSuccess.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Null until the first navigateToGameList; replaceFragment checks it to choose add over
     * replace.
     */
    var currentFragment: Fragment? = null// 当前缓存的 Fragment

    /**
     * When it is 0 or more, navigateToGameList sends it in place of gameCategoryId. The
     * by-category observer resets it to -1, so from then on the picked gameCategoryId is sent.
     */
    private var customCategoryId = -1 //传入的分类 id，-1 表示未指定
    /**
     * Overrides gameCharacteristicId in the bundle while it is 0 or more. A value above 0 outside
     * restore mode also hides the feature selector. The by-category observer resets it to -1.
     */
    private var featurePropertyId = -1 //传入的特性 id，-1 表示未指定

    /**
     * Set by a restore match or a popup pick; it only reaches the list while customCategoryId is
     * negative.
     */
    private var gameCategoryId = 0   //游戏分类
    /**
     * Passed through unchanged under the key "filterRule"; it is separate from the filterRule
     * string below.
     */
    private var filterRuleType = 0  //筛选规则类型
    /**
     * Start and end of 0 and Long.MAX_VALUE put no bound on size; they are restored when the
     * server sends no size options.
     */
    private var packageSizeStart: Long = 0   //开始大小
    private var packageSizeEnd: Long = Long.MAX_VALUE  //结束大小
    /**
     * 0 makes the tag loops select the first tag, because they match on "gameTagId == 0" as well
     * as on the id.
     */
    private var gameTagId = 0   //当前选中的标签id
    /**
     * Updated on every tag change. It is set to "" when the tag has no rules, and updateRules
     * overwrites it with the rule of the flagged entry.
     */
    private var filterRule: String? = null   //当前选中的标签下的规则

    /**
     * Read from the "no_route_gamelib" argument.
     */
    private var noRouteGameList = false //为 true 时按传入的筛选项还原选中状态
    /**
     * Cleared at the end of the first non-null tag list answer, so later answers fall back to
     * first entries instead of the passed ids.
     */
    private var initialFilterPending = false //首次返回数据时按传入值还原选中项
    private var title: String? = null //标题


    /*分类*/
    private var gameCategories: MutableList<GameCategoryEntity>? = null
    /**
     * Handed to the category popup as the currently selected row.
     */
    private var gameCategoryIndex = 0

    /*特性*/
    private var gameCharacteristicId = 0
    /**
     * Handed to the feature popup as the selected row. The by-category observer keeps it on the
     * same id when that id is still present.
     */
    private var featurePropertyIndex = 0
    /**
     * Replaced by each tag list answer that carries feature properties, and by every by-category
     * answer.
     */
    private var featureProperties: MutableList<GameCharacteristicEntity>? = null

    /*大小*/
    private var filterSizeIndex = 0
    /**
     * Size options from the latest tag list answer; filterSizeIndex points into it.
     */
    private var filterSizes: MutableList<GameSizeEntity>? = null

    /*规则*/
    private var tagRuleIndex = 0
    /**
     * Rules of the selected tag, shared by the rule popup and the chip row built in updateRules.
     */
    private var tagRules: MutableList<TagListEntity>? = null

    /*标签*/
    private var gameTagIndex = 0
    /**
     * Created in initRecyclerView with no data; observers fill it through setList.
     */
    private var tagAdapter: GameTagAdapter? = null

    companion object {
        /**
         * The Bundle carries the argument keys that lazyInit reads, such as customCategoryId,
         * featurePropertyId, tagId, no_route_gamelib and title.
         */
        fun newInstance(bundle: Bundle?): CommonGameCategoryFragment {
            val fragment = CommonGameCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_game_category
    }

    /**
     * 替换 Fragment
     */
    fun replaceFragment(fragment: Fragment) {
        // Nothing is committed when the fragment is not attached or isFinishingBool is true for
        // its activity.
        if (!isAdded || activity.isFinishingBool()) return
        // Uses the child manager, so the list lives inside this fragment's fragment_container.
        val transaction = childFragmentManager.beginTransaction()
        // navigateToGameList always passes a new, unattached instance, so in practice only the
        // first call adds; every later call replaces the cached list.
        if (!fragment.isAdded && currentFragment == null) {
            // commitAllowingStateLoss does not throw if the state is already saved; the
            // transaction can then be lost on restore.
            transaction.add(R.id.fragment_container, fragment).commitAllowingStateLoss()
        } else {
            transaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        }
        currentFragment = fragment
    }

    /**
     * Reads the arguments, then wires clicks and the tag list. LoadSir is registered before
     * request() so that loadService exists when answers arrive; without it, the showSuccess and
     * showCallback calls are skipped through the null checks.
     */
    override fun lazyInit() {
        arguments?.let {
            // -1 defaults mark both ids as unspecified. tagId defaults to 0, which selects the
            // first tag.
            customCategoryId = it.getInt("customCategoryId", -1)
            featurePropertyId = it.getInt("featurePropertyId", -1)
            gameTagId = it.getInt("tagId", 0)
            // The int "filterRule" argument goes to filterRuleType, not to the filterRule string.
            filterRuleType = it.getInt("filterRule", 0)
            packageSizeStart = it.getLong(AppConstants.packageSizeStartKey, 0)
            // A missing end bound defaults to Long.MAX_VALUE, which means unbounded.
            packageSizeEnd = it.getLong(AppConstants.packageSizeEndKey, Long.MAX_VALUE)

            // Restore mode overwrites this only when a size option matches the passed range
            // exactly.
            filterSizeIndex = it.getInt(AppConstants.gameSizeIndexKey, 0)

            noRouteGameList = it.getBoolean("no_route_gamelib")

            title = it.getString("title")
        }
        // Restoring is armed only in no_route_gamelib mode; the observers check both flags.
        if (noRouteGameList) {
            initialFilterPending = true
        }
        bindClickListeners()
        initRecyclerView()
        initLoadSir()
        request()
    }

    private fun initLoadSir() {
        val loadSir = LoadSir.getDefault()
        // The lambda is LoadSir's reload listener. Tapping an error or no-network page shows the
        // loading page again and repeats request().
        loadService = loadSir.register(baseBinding?.constraintLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
    }

    private fun initRecyclerView() {
        baseBinding?.recyclerView?.also {
            // A LinearLayoutManager with its default vertical orientation.
            it.layoutManager = LinearLayoutManager(it.context)
            tagAdapter = GameTagAdapter(null).apply {
                setOnItemClickListener(this@CommonGameCategoryFragment)
            }
            it.adapter = tagAdapter
        }
    }

    override fun observe() {
        // Category answer. A non-empty list is stored and its selector shown; null or empty clears
        // gameCategories and hides the selector. In restore mode, the entry whose id equals
        // customCategoryId becomes selected: index 0 is drawn in the plain colour, any other index
        // in the main colour.
        viewModel.getGameCategoryList().observe(viewLifecycleOwner, Observer {
            if (it != null && it.isNotEmpty()) {
                gameCategories = it.toMutableList()
                if (noRouteGameList && initialFilterPending) {
                    // The labelled run lets return@categoryLoop leave forEachIndexed at the first
                    // match.
                    run categoryLoop@{
                        gameCategories?.forEachIndexed { index, entity ->
                            if (entity.id == customCategoryId) {
                                gameCategoryId = entity.id
                                gameCategoryIndex = index
                                baseBinding?.textSecond?.text = entity.name
                                context?.let { cText ->
                                    baseBinding?.textSecond?.setTextColor(
                                        ContextCompat.getColor(
                                            cText,
                                            if (index == 0) R.color.color_323232 else R.color.main_color
                                        )
                                    )
                                }
                                return@categoryLoop
                            }
                        }
                    }
                }
                baseBinding?.layoutThird?.visibility = View.VISIBLE
            } else {
                gameCategories = null
                baseBinding?.layoutThird?.visibility = View.GONE
            }
        })

        // Tag list answer. A non-null answer removes the loading page and sets up features, sizes
        // and tags in that order. A null answer shows an error page.
        viewModel.getGameTagList().observe(viewLifecycleOwner, Observer {
            it?.let {
                //移除提示页
                loadService?.showSuccess()
                // Set only when the restore branch requests a category's tags. It then holds
                // navigation back until gameTagListByCategory answers.
                var categoryTagsRequested = false //是否已请求分类的标签
                // A passed feature id outside restore mode hides the feature selector and chip row
                // and shows the rule popup selector. featurePropertyId itself is then sent in the
                // bundle.
                if (featurePropertyId > 0 && !noRouteGameList) {
                    baseBinding?.layoutFirst?.visibility = View.GONE
                    baseBinding?.scrollView?.visibility = View.GONE
                    baseBinding?.layoutSixth?.visibility = View.VISIBLE
                } else if (!it.featureProperties.isNullOrEmpty()) {
                    featureProperties = it.featureProperties
                    if (noRouteGameList && initialFilterPending) {
                        run featureLoop@{
                            featureProperties?.forEachIndexed { index, entity ->
                                if (entity.id == featurePropertyId.toLong()) {
                                    featurePropertyIndex = index
                                    gameCharacteristicId = entity.id.toInt()
                                    baseBinding?.textFirst?.text = entity.name
                                    context?.let { cText ->
                                        baseBinding?.textFirst?.setTextColor(
                                            ContextCompat.getColor(
                                                cText,
                                                if (index == 0) R.color.color_323232 else R.color.main_color
                                            )
                                        )
                                    }
                                    // Runs only when the category list is already stored and the
                                    // passed category is 0. The category then comes from the
                                    // matched feature: a feature whose customCategoryId is 12
                                    // selects category 12 and requests tags for customCategoryId
                                    // 12.
                                    if (gameCategories != null && gameCategories!!.isNotEmpty() && customCategoryId == 0) {
                                        //cur特性分类
                                        run categoryLoop@{
                                            gameCategories?.forEachIndexed { _index, _entity ->
                                                if (_entity.id == entity.customCategoryId) {
                                                    gameCategoryId = _entity.id
                                                    gameCategoryIndex = _index
                                                    baseBinding?.textSecond?.text = _entity.name
                                                    context?.let { cText ->
                                                        baseBinding?.textSecond?.setTextColor(
                                                            ContextCompat.getColor(
                                                                cText,
                                                                if (_index == 0) R.color.color_323232 else R.color.main_color
                                                            )
                                                        )
                                                    }
                                                    //请求 分类的标签
                                                    val map =
                                                        PublicParamsUtils.getParams(this@CommonGameCategoryFragment.context)
                                                    map["customCategoryId"] = gameCategoryId
                                                    viewModel.gameTagListByCategory(map)
                                                    categoryTagsRequested = true
                                                    return@categoryLoop
                                                }
                                            }
                                        }
                                    }
                                    return@featureLoop
                                }
                            }
                        }
                    } else {
                        // Outside restore mode the first feature property becomes the selection,
                        // drawn in the plain colour.
                        featurePropertyIndex = 0
                        gameCharacteristicId = it.featureProperties?.get(0)?.id?.toInt() ?: 0
                        baseBinding?.textFirst?.text = it.featureProperties?.get(0)?.name
                        context?.let { cText ->
                            baseBinding?.textFirst?.setTextColor(
                                ContextCompat.getColor(
                                    cText,
                                    R.color.color_323232
                                )
                            )
                        }
                    }
                    baseBinding?.layoutFirst?.visibility = View.VISIBLE
                } else {
                    // With no feature properties, 0 is sent as the characteristic unless
                    // featurePropertyId overrides it.
                    gameCharacteristicId = 0
                    baseBinding?.layoutFirst?.visibility = View.GONE
                }
                // Size options. In restore mode an option matches only when both minSize and
                // maxSize equal the passed range. A passed range of 0..Long.MAX_VALUE picks only
                // an option with those exact bounds. If nothing matches, the index from the
                // arguments and the layout's text stay.
                if (!it.filterSizes.isNullOrEmpty()) {
                    filterSizes = it.filterSizes
                    if (noRouteGameList && initialFilterPending) {
                        //大小类别的范围  还原
                        run sizeLoop@{
                            filterSizes?.forEachIndexed { index, gameSizeEntity ->
                                if (gameSizeEntity.minSize == packageSizeStart && gameSizeEntity.maxSize == packageSizeEnd) {
                                    filterSizeIndex = index
                                    baseBinding?.textThird?.text = gameSizeEntity.name
                                    context?.let { cText ->
                                        baseBinding?.textThird?.setTextColor(
                                            ContextCompat.getColor(
                                                cText,
                                                if (index == 0) R.color.color_323232 else R.color.main_color
                                            )
                                        )
                                    }
                                    return@sizeLoop
                                }
                            }
                        }
                    }else{
                        // Outside restore mode the first size range is taken, and its bounds go
                        // straight into the bundle fields.
                        filterSizeIndex = 0
                        packageSizeStart = it.filterSizes?.get(0)?.minSize ?: 0
                        packageSizeEnd = it.filterSizes?.get(0)?.maxSize ?: 0
                        baseBinding?.textThird?.text = it.filterSizes?.get(0)?.name
                        context?.let { cText ->
                            baseBinding?.textThird?.setTextColor(
                                ContextCompat.getColor(
                                    cText,
                                    R.color.color_323232
                                )
                            )
                        }
                    }
                    baseBinding?.layoutFifth?.visibility = View.VISIBLE
                } else {
                    //大小类别的范围
                    packageSizeStart = 0
                    packageSizeEnd = Long.MAX_VALUE
                    baseBinding?.layoutFifth?.visibility = View.GONE
                }
                if (!it.gameTags.isNullOrEmpty()) {
                    //刷新 标签
                    it.gameTags?.forEach { entity -> entity.flag = false }
                    var existAdded = false //是否存在已选标签
                    run tagLoop@{
                        it.gameTags?.forEachIndexed { _index, entity ->
                            if (gameTagId.toLong() == entity.id || gameTagId == 0) {
                                entity.flag = true
                                gameTagIndex = _index
                                tagAdapter?.selectedPosition = _index
                                // A tag with rules gets its first rule selected and its chips
                                // built. For a tag without rules, the rule fields are not touched
                                // here.
                                if (!entity.rules.isNullOrEmpty()) {
                                    tagRuleIndex = 0
                                    tagRules = entity.rules
                                    filterRule = entity.rules?.get(0)?.rule
                                    baseBinding?.textFourth?.text = entity.rules?.get(0)?.name
                                    context?.let { cText ->
                                        baseBinding?.textFourth?.setTextColor(
                                            ContextCompat.getColor(
                                                cText,
                                                R.color.color_323232
                                            )
                                        )
                                    }
                                    entity.rules?.get(0)?.flag = true
                                    updateRules(entity.rules)
                                }
                                existAdded = true
                                return@tagLoop
                            }
                        }
                    }
                    // Runs when gameTagId is nonzero and matches no tag. The first tag is taken
                    // and its id replaces gameTagId.
                    if (!existAdded) {
                        val entity = it.gameTags?.get(0)
                        if (entity != null) {
                            //默认选中第一个标签
                            gameTagId = entity.id.toInt()
                            entity.flag = true
                            gameTagIndex = 0
                            tagRuleIndex = 0
                            tagRules = entity.rules
                            // getOrNull copes with a first tag that has no rules. updateRules then
                            // receives null or empty and clears the rule selection.
                            filterRule = entity.rules?.getOrNull(0)?.rule
                            baseBinding?.textFourth?.text = entity.rules?.getOrNull(0)?.name
                            context?.let { cText ->
                                baseBinding?.textFourth?.setTextColor(
                                    ContextCompat.getColor(
                                        cText,
                                        R.color.color_323232
                                    )
                                )
                            }
                            entity.rules?.getOrNull(0)?.flag = true

                            updateRules(entity.rules)
                        }
                    }

                    // Puts the flagged tags into the adapter and scrolls so the selected one is
                    // visible.
                    tagAdapter?.setList(it.gameTags)
                    baseBinding?.recyclerView?.scrollToPosition(gameTagIndex)
                    baseBinding?.recyclerView?.visibility = View.VISIBLE
                } else {
                    baseBinding?.recyclerView?.visibility = View.GONE
                }

                // Clears the restore flag after the first answer, so a reload or later answer uses
                // defaults.
                initialFilterPending = false

                // In restore mode with a customCategoryId of 0, when a category tag request was
                // sent, the list is not shown yet; it is
                // shown after the category chosen by the matched feature property returns its tags
                // through gameTagListByCategory.
                if (!noRouteGameList || (noRouteGameList && customCategoryId != 0) || !categoryTagsRequested) {
                    navigateToGameList()
                }
            } ?: run {
                // Picks the page for a failed answer from the current network state. Both pages
                // keep the reload listener from initLoadSir.
                if (NetworkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            }
        })
        // Answer to gameTagListByCategory, sent by a category pick or by restore. The passed ids
        // are reset to -1 first, so every later bundle carries the picked category and feature.
        viewModel.getGameTagListByCategory().observe(viewLifecycleOwner, Observer {
            customCategoryId= -1
            featurePropertyId= -1
            featureProperties = it?.featureProperties
            // Keeps the current feature if the new list still has it. With id 4 and ids [1, 4, 9],
            // index 1 stays; with [1, 9], index 0 and id 1 are taken. A null list gives index 0
            // and id 0.
            val keptFeatureIndex = featureProperties?.indexOfFirst { p -> p.id == gameCharacteristicId.toLong() } ?: -1
            featurePropertyIndex = if (keptFeatureIndex >= 0) keptFeatureIndex else 0
            gameCharacteristicId = featureProperties?.getOrNull(featurePropertyIndex)?.id?.toInt() ?: 0
            showPicked(baseBinding?.textFirst, featureProperties?.getOrNull(featurePropertyIndex)?.name, featurePropertyIndex)
            it?.gameTags?.forEach { entity -> entity.flag = false }
            var existAdded = false //是否存在已选标签
            run tagLoop@{
                it?.gameTags?.forEachIndexed { _index, entity ->
                    if (gameTagId.toLong() == entity.id || gameTagId == 0) {
                        existAdded = true
                        entity.flag = true
                        gameTagIndex = _index
                        if (!entity.rules.isNullOrEmpty()) {
                            tagRuleIndex = 0
                            tagRules = entity.rules
                            filterRule = entity.rules?.get(0)?.rule
                            baseBinding?.textFourth?.text = entity.rules?.get(0)?.name
                            context?.let { cText ->
                                baseBinding?.textFourth?.setTextColor(
                                    ContextCompat.getColor(
                                        cText,
                                        R.color.color_323232
                                    )
                                )
                            }
                            entity.rules?.get(0)?.flag = true
                            updateRules(entity.rules)
                        } else {
                            tagRuleIndex = 0
                            updateRules(entity.rules)
                        }

                        return@tagLoop
                    }
                }
            }
            // The fallback applies only when tags exist; an empty tag list clears the earlier
            // tag and rule, a failed request (null) leaves them untouched.
            if (it != null && it.gameTags.isNullOrEmpty()) {
                gameTagId = 0
                updateRules(null)
            }
            // The fallback needs a non-null tag list. An empty list yields no entry from
            // getOrNull, so it does nothing.
            if (!existAdded && it?.gameTags != null) {
                val entity = it.gameTags?.getOrNull(0)
                if (entity != null) {
                    //默认选中第一个标签
                    gameTagId = entity.id.toInt()
                    entity.flag = true
                    gameTagIndex = 0
                    tagRuleIndex = 0
                    tagRules = entity.rules
                    filterRule = entity.rules?.getOrNull(0)?.rule
                    baseBinding?.textFourth?.text = entity.rules?.getOrNull(0)?.name
                    context?.let { cText ->
                        baseBinding?.textFourth?.setTextColor(
                            ContextCompat.getColor(
                                cText,
                                R.color.color_323232
                            )
                        )
                    }
                    entity.rules?.getOrNull(0)?.flag = true
                    updateRules(entity.rules)
                }
            }
            tagAdapter?.setList(it?.gameTags)
            // The tag row is hidden for a null or empty answer.
            baseBinding?.recyclerView?.visibility = if (it?.gameTags.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Navigates on every answer, including a null one, using the fields as they now stand.
            navigateToGameList()
        })
    }

    /**
     * Tag tap. It records an event, moves the flag and selection to the tapped tag, keeps the
     * current rule index when the new tag has enough rules, and reloads the list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The event name is the title plus a suffix; the value is the tag's name.
        EventTracker.sendEventWithValue(context, "${title}_标签", tagAdapter?.data?.get(position)?.name)
        this.gameTagId = tagAdapter?.data?.get(position)?.id?.toInt() ?: 0
        tagAdapter?.data?.forEach { entity -> entity.flag = false }
        tagAdapter?.selectedPosition = position
        tagAdapter?.data?.get(position)?.flag = true
        // A full refresh, because both the old and the new tag rows change their flag.
        tagAdapter?.notifyDataSetChanged()
        this.gameTagIndex = position
        // A null or empty rule list clears the rule selection.
        if (tagAdapter?.data?.get(position)?.rules.isNullOrEmpty()) {
            filterRule = ""
            tagRules = null
            baseBinding?.scrollView?.visibility = View.GONE
            baseBinding?.layoutSixth?.visibility = View.GONE
        } else {
            tagRules = tagAdapter?.data?.get(position)?.rules
            tagAdapter?.data?.get(position)?.rules?.let {
                it.forEach { entity -> entity.flag = false }
                // Keeps the rule position across tags. With tagRuleIndex 2, a tag with 3 rules
                // flags its third rule; a tag with 2 rules falls back to index 0.
                if (it.size > tagRuleIndex) {
                    it[tagRuleIndex].flag = true
                    baseBinding?.textFourth?.text = it[tagRuleIndex].name
                    context?.let { cText ->
                        baseBinding?.textFourth?.setTextColor(
                            ContextCompat.getColor(
                                cText,
                                if (tagRuleIndex == 0) R.color.color_323232 else R.color.main_color
                            )
                        )
                    }
                } else {
                    tagRuleIndex = 0
                    it[0].flag = true
                    baseBinding?.textFourth?.text = it[0].name
                    context?.let { cText ->
                        baseBinding?.textFourth?.setTextColor(
                            ContextCompat.getColor(
                                cText,
                                R.color.color_323232
                            )
                        )
                    }
                }
                // updateRules rebuilds the chips and copies the flagged rule's rule into
                // filterRule, so filterRule follows the index chosen above.
                updateRules(it)
            }
        }
        navigateToGameList()
    }


    /**
     * 请求 分类 与 筛选项 的内容
     */
    private fun request() {
        // Starts from the common request parameters; the branches below add customCategoryId where
        // needed.
        val map = PublicParamsUtils.getParams(context)

        // Restore mode asks for categories and for the passed category's tags. customCategory is
        // called before customCategoryId is put into the map.
        if (noRouteGameList) {
            viewModel.customCategory(map)
            map["customCategoryId"] = customCategoryId
            viewModel.gameTagList(map)
        } else {
            //有customCategoryId值  选中customCategoryId 筛选方案
            if (customCategoryId >= 0) {
                map["customCategoryId"] = customCategoryId
                viewModel.gameTagList(map)

                //移除 分类等筛选项
                baseBinding?.layoutThird?.visibility = View.GONE
                baseBinding?.scrollView?.visibility = View.GONE
                baseBinding?.layoutSixth?.visibility = View.VISIBLE
            } else {
                // No category was passed, so both categories and tags are requested with the
                // common parameters only.
                viewModel.customCategory(map)
                viewModel.gameTagList(map)
            }
        }
    }

    /**
     * 更新 所有关联项
     */
    private fun navigateToGameList() {
        // Passed ids take priority while they are 0 or more. With customCategoryId -1 and
        // gameCategoryId 8, 8 is sent; with customCategoryId 5, 5 is sent.
        val args = Bundle().apply {
            putInt(AppConstants.gameTagIdKey, gameTagId)
            putInt(AppConstants.customCategoryIdKey, if (customCategoryId >= 0) customCategoryId else gameCategoryId)
            putInt(AppConstants.featurePropertyIdKey, if (featurePropertyId >= 0) featurePropertyId else gameCharacteristicId)
            putString(AppConstants.ruleKey, filterRule)
            putLong(AppConstants.packageSizeStartKey, packageSizeStart)
            putLong(AppConstants.packageSizeEndKey, packageSizeEnd)
            putInt("filterRule", filterRuleType)

            putString("title", title)
        }
        // A new list fragment is built each time, so it always starts from the current filter
        // state.
        replaceFragment(CommonGameListFragment.newInstance(args))
        Log.i("Sam.Reed","gameTagId = ${gameTagId} ##gameCategoryId = $gameCategoryId  ##gameCharacteristicId = $gameCharacteristicId##rule = ${filterRule}##packageSizeStart = ${packageSizeStart}##packageSizeEnd = ${packageSizeEnd} ##customCategoryId=${customCategoryId} ##featurePropertyId=${featurePropertyId}")
    }

    /**
     * 显示 分类、特性、大小、规则
     */
    private fun bindClickListeners() {
        // Each selector opens the shared popup anchored at layoutSecond, with its own icon, its
        // list and its current index. The pick goes to the matching listener class: layoutThird
        // for categories, layoutFirst for features, layoutFifth for sizes and layoutSixth for
        // rules.
        baseBinding?.layoutThird?.throttledClick() {
            GameScreenPopupHelper.showPopup(
                context,
                baseBinding?.layoutSecond,
                baseBinding?.iconSecond,
                gameCategories, gameCategoryIndex,
                GameCategoryScreenItemListener(this@CommonGameCategoryFragment)
            )
        }
        baseBinding?.layoutFirst?.throttledClick() {
            GameScreenPopupHelper.showPopup(
                context,
                baseBinding?.layoutSecond,
                baseBinding?.iconFirst,
                featureProperties, featurePropertyIndex,
                FeaturePropertyScreenItemListener(this@CommonGameCategoryFragment)
            )
        }
        baseBinding?.layoutFifth?.throttledClick() {
            GameScreenPopupHelper.showPopup(
                context,
                baseBinding?.layoutSecond,
                baseBinding?.iconThird,
                filterSizes, filterSizeIndex,
                PackageSizeScreenItemListener(this@CommonGameCategoryFragment)
            )
        }
        baseBinding?.layoutSixth?.throttledClick() {
            GameScreenPopupHelper.showPopup(
                context,
                baseBinding?.layoutSecond,
                baseBinding?.iconFourth,
                tagRules, tagRuleIndex,
                FilterRuleScreenItemListener(this@CommonGameCategoryFragment)
            )
        }
    }

    /**
     * 更新 规则
     */
    @SuppressLint("InflateParams")
    fun updateRules(rules: MutableList<TagListEntity>?) {

        // Without a context nothing changes: views, filterRule and tagRules all stay as they were.
        context?.let {
            if (rules != null && rules.isNotEmpty()) {
                // The chip row appears only when both categories and feature properties are
                // present. Otherwise the rule uses the compact popup selector.
                if (!gameCategories.isNullOrEmpty() && !featureProperties.isNullOrEmpty()) {
                    baseBinding?.scrollView?.visibility = View.VISIBLE
                    baseBinding?.layoutSixth?.visibility = View.GONE
                } else {
                    baseBinding?.scrollView?.visibility = View.GONE
                    baseBinding?.layoutSixth?.visibility = View.VISIBLE
                }

                // Old chips are removed so that each call shows only the given rules.
                baseBinding?.layoutFourth?.removeAllViews()

                rules.forEachIndexed { index, entity ->
                    val layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Right margin of 8 passed through intToPx, which spaces the chips.
                        setMargins(0, 0, intToPx(8), 0)
                    }
                    val item =
                        LayoutInflater.from(it).inflate(R.layout.item_rule_type, null).let { tView ->
                            val textView = tView as AppCompatTextView
                            textView.text = entity.name
                            // The chip's index is stored in its tag and read back by its click
                            // listener.
                            textView.tag = index
                            textView.layoutParams = layoutParams
                            if (entity.flag) {
                                textView.setTextColor(ContextCompat.getColor(it, R.color.main_color))
                                textView.background = ContextCompat.getDrawable(
                                    it,
                                    R.drawable.bm_shape_bg_color_ecf6ff_r12
                                )
                                // The flagged rule decides filterRule, even when the caller set
                                // another value.
                                filterRule = entity.rule   //当前选中的规则
                            } else {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.color_505050
                                    )
                                )
                                textView.background = ContextCompat.getDrawable(
                                    it,
                                    R.drawable.bm_shape_bg_color_f8f9fb_r12
                                )
                            }
                            return@let textView
                        }

                    baseBinding?.layoutFourth?.addView(item)

                    // Chip tap. It stores the index and rule, restyles every chip by comparing its
                    // position with the tapped index, reloads the list and records an event.
                    item.setOnClickListener { view ->
                        tagRuleIndex = view.tag as Int

                        filterRule = entity.rule

                        // Every child is a chip added by this method, so the cast holds for each
                        // index.
                        for (idx in 0 until (baseBinding?.layoutFourth?.childCount ?: 0)) {
                            val txView = baseBinding?.layoutFourth?.getChildAt(idx) as AppCompatTextView
                            if (tagRuleIndex == idx) {
                                txView.setTextColor(ContextCompat.getColor(it, R.color.main_color))
                                txView.background = ContextCompat.getDrawable(
                                    it,
                                    R.drawable.bm_shape_bg_color_ecf6ff_r12
                                )
                            } else {
                                txView.setTextColor(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.color_505050
                                    )
                                )
                                txView.background = ContextCompat.getDrawable(
                                    it,
                                    R.drawable.bm_shape_bg_color_f8f9fb_r12
                                )
                            }
                        }
                        navigateToGameList()
                        EventTracker.sendEventWithValue(it, "${title}_筛选", entity.name)
                    }
                }
            } else {
                // Null or empty rules clear the rule selection and hide both rule views.
                filterRule = ""
                tagRules = null
                baseBinding?.scrollView?.visibility = View.GONE
                baseBinding?.layoutSixth?.visibility = View.GONE
            }
        }

    }

    /** Shows a picked filter in its selector: the first entry in the plain colour, any other in the main colour. */
    private fun showPicked(textView: android.widget.TextView?, name: String?, index: Int) {
        textView?.text = name
        context?.let {
            textView?.setTextColor(ContextCompat.getColor(it, if (index == 0) R.color.color_323232 else R.color.main_color))
        }
    }

    /** A category picked in the popup: its tags are loaded, and their answer shows the list. */
    class GameCategoryScreenItemListener(private val fragment: CommonGameCategoryFragment) : (Int, GameCategoryEntity) -> Unit {
        /**
         * Does not navigate itself. The by-category observer navigates once the new tags arrive,
         * and it also resets the passed ids.
         */
        override fun invoke(index: Int, entity: GameCategoryEntity) {
            fragment.gameCategoryIndex = index
            fragment.gameCategoryId = entity.id
            fragment.showPicked(fragment.baseBinding?.textSecond, entity.name, index)
            val map = PublicParamsUtils.getParams(fragment.context)
            map["customCategoryId"] = entity.id
            fragment.viewModel.gameTagListByCategory(map)
        }
    }

    /** A feature property picked in the popup. */
    class FeaturePropertyScreenItemListener(private val fragment: CommonGameCategoryFragment) : (Int, GameCharacteristicEntity) -> Unit {
        /**
         * Changes only the characteristic id; tags are not reloaded before navigating.
         */
        override fun invoke(index: Int, entity: GameCharacteristicEntity) {
            fragment.featurePropertyIndex = index
            fragment.gameCharacteristicId = entity.id.toInt()
            fragment.showPicked(fragment.baseBinding?.textFirst, entity.name, index)
            fragment.navigateToGameList()
        }
    }

    /** A package-size range picked in the popup. */
    class PackageSizeScreenItemListener(private val fragment: CommonGameCategoryFragment) : (Int, GameSizeEntity) -> Unit {
        override fun invoke(index: Int, entity: GameSizeEntity) {
            fragment.filterSizeIndex = index
            // The picked range goes straight into the bundle fields. Only one selected index is
            // kept, in filterSizeIndex.
            fragment.packageSizeStart = entity.minSize
            fragment.packageSizeEnd = entity.maxSize
            fragment.showPicked(fragment.baseBinding?.textThird, entity.name, index)
            fragment.navigateToGameList()
        }
    }

    /** A rule of the current tag picked in the popup. */
    class FilterRuleScreenItemListener(private val fragment: CommonGameCategoryFragment) : (Int, TagListEntity) -> Unit {
        override fun invoke(index: Int, entity: TagListEntity) {
            fragment.tagRuleIndex = index
            fragment.filterRule = entity.rule
            // Flags are rewritten so only the picked rule is marked for the next popup or
            // updateRules call. The chip row itself is not rebuilt here.
            fragment.tagRules?.forEachIndexed { i, rule -> rule.flag = i == index }
            fragment.showPicked(fragment.baseBinding?.textFourth, entity.name, index)
            fragment.navigateToGameList()
        }
    }
}
