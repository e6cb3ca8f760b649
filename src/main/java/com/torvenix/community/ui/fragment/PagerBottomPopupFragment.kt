/*
 * Hosts a bottom sheet for picking plates, activities, games/resources or posts, with every page
 * backed by a SendPostBottomFragment. onCreate wires the close and search controls, then either
 * builds the pages at once or, for type 0, shows a loading state and observes sendPostVM's plate
 * LiveData, building one tab per plate title when the list arrives. Pager titles and fragments sit
 * in parallel lists shared by setupFragments, setupIndicator and updateFragmentPlates, so
 * titles[i] labels fragments[i]. Search results go either to a second two-tab pager (type 2) or to
 * a single fragment added to the fragment container. onDismiss unregisters the observer, removes
 * the added fragments from the activity's fragment manager and clears state, then fires
 * onDismissCallback.
 */
package com.torvenix.community.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.basecommons.weight.ClearEditText
import com.torvenix.community.R
import com.torvenix.community.bean.PlateVosBottomBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.vm.SendPostVM
import com.torvenix.community.widget.PagerTabNavigator
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import app.callback.LoadingCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import tabview.TabTextView

/**
 * 底部弹窗
 * ViewPager + MagicIndicator 展示可选的版块、游戏/资源、活动或帖子；
 * 选中版块后通知对应的 SendPostBottomFragment 更新。
 * type：0 版块，1 活动，2 游戏/资源，3 帖子
 */
class PagerBottomPopupFragment(
    context: Context,
    val type: Int,
    var sendPostVM: SendPostVM? = null,
    var activityDatas: List<SendPostBottomBean>? = null,
) : BottomPopupView(context) {

    /**
     * Pager pages; index i pairs with titles[i]. Both lists are filled only by setupFragments and
     * are cleared in onDismiss.
     */
    private val fragments: MutableList<Fragment> by lazy { mutableListOf() }
    /**
     * Tab labels, read live by the navigator adapter's getCount and getTitleView; for type 0 they
     * are also the lookup key into plateList.
     */
    private val titles: MutableList<String> by lazy { mutableListOf() }
    //这个 fragments 里面存放的是 Fragment 的类名
    private val strFragments: MutableList<String> by lazy { mutableListOf() }
    /**
     * The two result pages for type 2 searches, built on the first search by setupAppSearch; once
     * the list is non-empty, later searches reuse these pages. It is parallel to appSearchTitle.
     */
    private val appSearchFragment: MutableList<Fragment> by lazy { mutableListOf() }
    private val appSearchTitle: MutableList<String> by lazy { mutableListOf() }
    /**
     * A single fragment added into the R.id.fragment container. It shows the activity list for
     * type 1 and search results for the other types except 2, and ensureSendPostFragment creates
     * it at most once until onDismiss nulls it.
     */
    private var sendPostFragment: SendPostBottomFragment? = null
    private var navigator: PagerTabNavigator? = null
    private var titleText: TextView? = null
    /**
     * Nulled in onDismiss; observePlates treats a null value as a dismissed popup and skips
     * rebuilding the views.
     */
    var clear: ImageView? = null
    private var inputText: ClearEditText? = null
    /**
     * Container for sendPostFragment. initView pushes it 60dp down for types 0, 2 and 3, and
     * clearing the input hides it for every type except 2.
     */
    var fragment: FrameLayout? = null
    private var searchAppLayout: LinearLayout? = null
    /**
     * Set only for type 0; while it is null, the plate observer does nothing.
     */
    private var loadService: LoadService<*>? = null

    /**
     * The last non-empty plate list, which updateFragmentPlates searches by title.
     */
    private var plateList: List<PlateVosBottomBean>? = null

    /**
     * Kept so onDismiss can unregister the same instance that was passed to observe.
     */
    private var plateObserver: Observer<List<PlateVosBottomBean>>? = null

    /**
     * Set to true when a plate list is delivered and reset in onDismiss.
     */
    private var dataLoaded: Boolean = false

    /**
     * Example: on a display 2400 pixels tall, the cap is 1800 pixels, because toInt truncates the
     * float product.
     */
    override fun getMaxHeight(): Int {
        // The popup height is capped at 75% of the screen height.
        return  (context.resources.displayMetrics.heightPixels * 0.75f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_pager_buttom_popup
    }

    /**
     * Hands the base popup one class name for each pager page; setupFragments appends to this
     * list.
     */
    override fun getInternalFragmentNames(): MutableList<String> {
        return strFragments
    }


    override fun onCreate() {
        Log.d("devlog", "PagerBottomPopupFragment -> onCreate() ->" + type)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        titleText = findViewById<TextView>(R.id.title_name)
        searchAppLayout = findViewById<LinearLayout>(R.id.search_app_layout)
        clear = findViewById<ImageView>(R.id.clear)
        inputText = findViewById<ClearEditText>(R.id.input_text)
        fragment = findViewById<FrameLayout>(R.id.fragment)
        clear?.setOnClickListener {
            dismiss()
        }
        // Follows the same path as the keyboard's search action in initView: a search runs only
        // for non-empty text.
        findViewById<TextView>(R.id.confirmSearh).setThrottledClickListener {
            val searchKey = inputText?.text.toString()
            if (searchKey.isNotEmpty()) {
                //隐藏键盘
                KeyboardUtils.c(inputText)
                search(searchKey)
            }
        }

        // Types other than 0 know all their tabs up front. Type 0 must wait for the plate list, so
        // the observer builds its views later while a loading callback covers the area.
        if (type != 0) {
            initView(pager, magicIndicator)
        } else {
            // observePlates runs before setupLoadService. A value the LiveData already holds can
            // be delivered during registration while loadService is still null, and it is then
            // skipped; the list requested by getAllPlateList is what builds the tabs.
            observePlates()
            setupLoadService()
        }
    }

    override fun onDismiss() {
        // Runs first so that a later plate emission cannot call initView on a dismissed popup.
        plateObserver?.let { sendPostVM?.plateListLiveData?.removeObserver(it) }
        inputText?.clearFocus()
        inputText = null
        plateObserver = null
        // Nulling clear and loadService also turns any later observer callback into a no-op.
        clear = null
        loadService = null
        dataLoaded = false
        // Emptied so that a later setupFragments call starts from an empty tab set instead of
        // appending to the old one.
        fragments.clear()
        titles.clear()
        // Fragments added directly to the activity's fragment manager are not tied to the popup
        // view, so they are removed here; commitAllowingStateLoss lets the removal go ahead even
        // after the activity has saved its state.
        if (sendPostFragment != null) {
            (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.remove(sendPostFragment!!)?.commitAllowingStateLoss()
        }
        if(appSearchFragment.isNotEmpty()){
            for (fragment in appSearchFragment) {
                (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
        }

        appSearchFragment.clear()
        appSearchTitle.clear()
        sendPostFragment = null
        // The callback runs only after the base dismissal logic.
        super.onDismiss()
        onDismissCallback?.invoke()
    }

    var onDismissCallback:(()->Unit)? = null

    /**
     * Builds the tab strip for the main pager. The adapter reads titles on every query rather than
     * copying them.
     */
    fun setupIndicator(pager: ViewPager, magicIndicator: MagicIndicator){
        navigator = PagerTabNavigator(getActivity()).apply {
            setmRightMargin(intToPx(28))
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                        roundRadius = 10f
                        setColors(Color.parseColor("#0089FF"))
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(1.6f)
                    }
                }


                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return TabTextView(context).apply {
                        text = titles[index]
                        textSize = 14f
                        setNormalColor(Color.parseColor("#909090"))
                        setSelectedColor(Color.parseColor("#323232"))
                        // Tapping a tab moves the pager; ViewPagerHelper.bind below keeps the
                        // strip in step when the user swipes.
                        setOnClickListener {
                            pager.currentItem = index
                        }
                    }
                }

            }
        }

        magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(magicIndicator, pager)
        // 监听页面切换
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(srcPosition: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only type 0 reloads page contents on selection. Position 0 is the recently-played
            // page, which has no matching plate; each later position looks up its plate by its tab
            // title.
            override fun onPageSelected(position: Int) {
                if(type != 0){
                    return
                }
                if(position != 0){
                    updateFragmentPlates(titles[position], position)
                }

            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Builds the popup body for the current type. datas holds the plate titles for type 0 and is
     * ignored by the other types.
     */
    fun initView(pager: ViewPager, magicIndicator: MagicIndicator, datas: MutableList<String>? = null) {
        if (context == null) {
            return
        }
        when (type) {
            2 -> {
                setupFragments(pager)
                setupIndicator(pager, magicIndicator)
                inputText?.hint = "搜索游戏/资源"
                (fragment?.layoutParams as ConstraintLayout.LayoutParams).topMargin = intToPx(60)
                // Assigning layoutParams back requests a layout pass so the new topMargin takes
                // effect; changing the field alone does not request one.
                fragment?.layoutParams = (fragment?.layoutParams as ConstraintLayout.LayoutParams)
                titleText?.text = context?.getString(R.string.add_game) ?: ""
            }
            1 -> {
                // Type 1 has no tabs; the activity list is shown directly in the fragment
                // container.
                fragment?.visibility = View.VISIBLE
                titleText?.text = context?.getString(R.string.add_activity) ?: ""
                ensureSendPostFragment(null)
                sendPostFragment?.let { frag ->
                    lifecycleScope.launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            frag.updateData(true, activityDatas)
                        }
                    }
                }
            }
            3 -> {
                setupFragments(pager)
                setupIndicator(pager, magicIndicator)
                inputText?.hint = "搜索帖子"
                (fragment?.layoutParams as ConstraintLayout.LayoutParams).topMargin = intToPx(60)
                fragment?.layoutParams = (fragment?.layoutParams as ConstraintLayout.LayoutParams)
                titleText?.text = context?.getString(R.string.add_post) ?: ""
            }
            0 -> {
                setupFragments(pager,datas)
                setupIndicator(pager, magicIndicator)
                inputText?.hint = "搜索发布版块"
                (fragment?.layoutParams as ConstraintLayout.LayoutParams).topMargin = intToPx(60)
                fragment?.layoutParams = (fragment?.layoutParams as ConstraintLayout.LayoutParams)
                titleText?.text = context?.getString(R.string.add_section) ?: ""
            }
        }
        // Clearing the box hides whichever result area search made visible: the search pager for
        // type 2, the fragment container for every other type.
        inputText?.setOnTextChanged {
            if(TextUtils.isEmpty(it)){
                if(type == 2){
                    searchAppLayout?.visibility = View.GONE
                } else {
                    fragment?.visibility = View.GONE
                }
            }
        }

        // Fires on the IME search action or on any Enter key event; returning false leaves the
        // event unconsumed.
        inputText?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                //搜索功能在这里实现
                val key = inputText?.text.toString()
                if (key.isNotEmpty()) {
                    //隐藏键盘
                    KeyboardUtils.c(inputText)
                    search(key)
                }
            }
            false
        }

    }

    /**
     * Routes a non-empty key to the result area for this type. The first type 2 search builds the
     * two search pages with the key in their arguments, and later searches pass the new key to
     * each existing page. Other types reuse sendPostFragment if it exists and otherwise create it
     * with the key.
     */
    fun search(key: String) {
        // 游戏类型搜索
        if(type == 2){
            if(appSearchFragment.isEmpty()){
                setupAppSearch(key)
            } else {
                searchAppLayout?.visibility = View.VISIBLE
                appSearchFragment.forEach {
                    (it as SendPostBottomFragment).searchByKey(key)
                }
            }
        }
        else {
            fragment?.visibility = View.VISIBLE
            if (sendPostFragment != null) {
                sendPostFragment?.searchByKey(key)
            } else {
                ensureSendPostFragment(key)
            }
        }

    }

    /**
     * Builds the type 2 search pager, with tab code 3 under the first title and tab code 4 under
     * the second, both seeded with the key. The navigator repeats the main strip's styling.
     */
    fun setupAppSearch(key: String) {
        searchAppLayout?.visibility = View.VISIBLE
        val appSearchViewpager = findViewById<ViewPager>(R.id.view_search_pager)
        val magicSearchIndicator = findViewById<MagicIndicator>(R.id.magic_search_indicator)
        //创建综合
        appSearchTitle.add("综合")
        appSearchTitle.add("网盘资源")
        appSearchFragment.add(SendPostBottomFragment.newInstance(Bundle().apply {
            putInt("bottom_type", type)
            putString("bottom_search_key", key)
            putInt("bottom_type_tab", 3)
        }))
        appSearchFragment.add(SendPostBottomFragment.newInstance(Bundle().apply {
            putInt("bottom_type", type)
            putString("bottom_search_key", key)
            putInt("bottom_type_tab", 4)
        }))
        // With a limit equal to the page count, both search pages stay alive when the user
        // switches tabs.
        appSearchViewpager.offscreenPageLimit = appSearchFragment.size
        (context as FragmentActivity).supportFragmentManager.apply {
            appSearchViewpager.setupFragmentPager(this, appSearchFragment)
        }

        val mAppSearchNavigator = PagerTabNavigator(getActivity()).apply {
            setmRightMargin(intToPx(28))
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return appSearchTitle.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                        roundRadius = 10f
                        setColors(Color.parseColor("#0089FF"))
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(1.6f)
                    }
                }


                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return TabTextView(context).apply {
                        text = appSearchTitle[index]
                        textSize = 14f
                        setNormalColor(Color.parseColor("#909090"))
                        setSelectedColor(Color.parseColor("#323232"))
                        setOnClickListener {
                            appSearchViewpager.currentItem = index
                        }
                    }
                }

            }
        }

        magicSearchIndicator.setNavigator(mAppSearchNavigator)
        ViewPagerHelper.bind(magicSearchIndicator, appSearchViewpager)
    }

    /**
     * Appends tabs and pages for the current type; each page is a SendPostBottomFragment given its
     * type and a tab code. For type 2 the codes follow title order 0, 2, 1, so the second title
     * gets code 2 and the third gets code 1. For type 0, the recently-played page is followed by
     * one page with code 2 for each title in datas; if datas is null, only the first page exists.
     */
    fun setupFragments(pager: ViewPager, datas: MutableList<String>? = null) {
        when (type) {
            2 -> {
                titles.add("最近玩过游戏/资源")
                titles.add("我的资源")
                titles.add("我的收藏")
                fragments.add(SendPostBottomFragment.newInstance(Bundle().apply {
                    putInt("bottom_type", type)
                    putInt("bottom_type_tab", 0)
                }))
                strFragments.add("SendPostBottomFragment")
                fragments.add(SendPostBottomFragment.newInstance(Bundle().apply {
                    putInt("bottom_type", type)
                    putInt("bottom_type_tab", 2)
                }))
                strFragments.add("SendPostBottomFragment")
                fragments.add(SendPostBottomFragment.newInstance(Bundle().apply {
                    putInt("bottom_type", type)
                    putInt("bottom_type_tab", 1)
                }))
                strFragments.add("SendPostBottomFragment")
            }
            1 -> {
                // 这里直接使用 SendPostBottomFragment
            }
            3 -> {
                titles.add("我的发布")
                titles.add("我的收藏")
                fragments.add(SendPostBottomFragment.newInstance(Bundle().apply {
                    putInt("bottom_type", type)
                    putInt("bottom_type_tab", 0)
                }))
                strFragments.add("SendPostBottomFragment")
                fragments.add(SendPostBottomFragment.newInstance(Bundle().apply {
                    putInt("bottom_type", type)
                    putInt("bottom_type_tab", 1)
                }))
                strFragments.add("SendPostBottomFragment")
            }
            0 -> {
                titles.add("最近玩过")
                fragments.add(SendPostBottomFragment.newInstance(Bundle().apply {
                    putInt("bottom_type", type)
                    putInt("bottom_type_tab", 0)
                }))
                strFragments.add("SendPostBottomFragment")
                datas?.forEach {
                    titles.add(it)
                    fragments.add(SendPostBottomFragment.newInstance(Bundle().apply {
                        putInt("bottom_type", type)
                        putInt("bottom_type_tab", 2)
                    }))
                    strFragments.add("SendPostBottomFragment")
                }
            }
        }
        // Example: type 0 with three plates gives four pages and a limit of 4; with a single page,
        // the ViewPager keeps its default limit.
        if (fragments.size > 1) {
            pager.offscreenPageLimit = fragments.size
        }
        (context as FragmentActivity).supportFragmentManager.apply {
            pager.setupFragmentPager(this, this@PagerBottomPopupFragment.fragments)
        }
    }

    /**
     * Example: with titles [recent, A, B], position 2 passes B's plates to fragments[2]. If no
     * plate has that title, or plateList is null, updateData receives null; if titles repeat, the
     * first match wins.
     */
    fun updateFragmentPlates(key: String, position: Int) {
        val plates = plateList?.firstOrNull { key == it.title }
        (fragments[position] as SendPostBottomFragment).updateData(true, plates?.plates)
    }

    /**
     * Creates and attaches the fragment only once; a later call, even with a new key, does
     * nothing, which is why search calls searchByKey instead. Type 0 gets tab code 1, type 3 gets
     * tab code 2, and other types get no tab code.
     */
    fun ensureSendPostFragment(key: String?) {
        if (sendPostFragment == null) {
            sendPostFragment = SendPostBottomFragment.newInstance(Bundle().apply {
                putInt("bottom_type", type)
                if (type == 0) {
                    putInt("bottom_type_tab", 1)
                }else if (type == 3) {
                    putInt("bottom_type_tab", 2)
                }
                key?.let { putString("bottom_search_key", it) }
            })
            (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.fragment, sendPostFragment!!)
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * On each emission, the observer ignores the data until loadService exists. It then replaces
     * the loading view and, unless the popup was dismissed, builds the pager from the plate
     * titles. A null or empty list still builds the views, leaving only the recently-played page.
     */
    private fun observePlates() {
        val observer = Observer<List<PlateVosBottomBean>> { plates ->
            loadService?.let {
                dataLoaded = true
                it.showSuccess()
                if (clear != null) {
                    val pager = findViewById<ViewPager>(R.id.view_pager) ?: return@let
                    val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
                    if (plates != null) {
                        if (plates.isNotEmpty()) {
                            plateList = plates
                            val datas = mutableListOf<String>()
                            for (plate in plates) {
                                datas.add(plate.title)
                            }
                            initView(pager, magicIndicator, datas)
                        } else {
                            initView(pager, magicIndicator)
                        }
                    } else {
                        initView(pager, magicIndicator)
                    }
                }
            }
        }
        plateObserver = observer
        // Observing needs an AppCompatActivity as lifecycle owner; with any other context nothing
        // is observed, and the loading callback is never replaced.
        if (context is AppCompatActivity) {
            sendPostVM?.plateListLiveData?.observe(context as AppCompatActivity, observer)
        }
    }

    /**
     * Covers the loading container with the loading callback, then asks the view model for all
     * plates; the result arrives through the observer set up by observePlates.
     */
    private fun setupLoadService() {
        val loading = findViewById<ConstraintLayout>(R.id.loading)
        loadService = LoadSir.getDefault().register(loading).also {
            it.showCallback(LoadingCallback::class.java)
        }
        sendPostVM?.getAllPlateList()
    }
}
