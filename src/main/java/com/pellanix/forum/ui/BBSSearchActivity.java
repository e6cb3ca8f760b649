/*
 * Runs the forum search screen: a keyword box, a saved-history list and, after a search, a two-tab
 * pager of post and user results. initView gets the DAO for saved keywords, then sets up history
 * and input listeners, the fragments and the tab strip, in that order. doSearch is reached from
 * the keyboard action, the search button and history taps. It validates the text, posts a
 * SearchKeyEvent on EventBus, swaps the history area for the results, and records new keywords,
 * deleting one row when the table holds exactly ten.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.ui.adapter.SearchHistoryAdapter;
import com.pellanix.forum.ui.fragment.SearchTopicFragment;
import com.pellanix.forum.ui.fragment.SearchUserFragment;
import com.pellanix.forum.widget.NoScrollViewPager;
import com.pellanix.greendaolib.bean.BBSSearchTable;
import com.pellanix.greendaolib.db.BBSSearchTableDao;
import com.pellanix.greendaolib.db.SyvimexDBManager;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.forum.core.base.BaseActivity;
import app.forum.core.event.SearchKeyEvent;
import app.forum.core.ui.adapter.FragmentTabAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.common.EventTracker;
import app.common.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class BBSSearchActivity extends BaseActivity {


    @BindView(R.id.ib_bbs_search)      public ImageButton      mIbBbsSearch;
    @BindView(R.id.et_bbs_input_key)   public EditText         mEtBbsInputKey;
    @BindView(R.id.iv_bbs_clear)       public ImageView        mIvBbsClear;
    @BindView(R.id.layout_bbs_clear)   public FrameLayout      mLayoutBbsClear;
    @BindView(R.id.layout_bbs_clear_history)   public LinearLayout      mLayoutBbsClearHistory;
    @BindView(R.id.layout_search_magic)   public LinearLayout      mLayoutSearchMagic;
    @BindView(R.id.ib_bbs_back)        public ImageButton      mInBbsBack;
    @BindView(R.id.view_magic_search)  public MagicIndicator mViewMagic;
    @BindView(R.id.view_pager_search)  public NoScrollViewPager mViewPager;
    @BindView(R.id.recycler_bbs_history) public PageRecyclerView mRecyclerBbsHistory;

    public List<String>           titles;
    public SearchUserFragment     searchUserFragment;
    public BBSSearchTableDao      bbsSearchTableDao;
    public SearchHistoryAdapter   searchHistoryAdapter;

    public static final int REQUEST_CODE_FIRST  = 1001;
    public static final int REQUEST_CODE_SECOND = 1002;

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_bbs_serarch;
    }

    @Override
    public void initView() {
        // The DAO must exist before initSearchHistory, which both queries it and hands it to the
        // adapter.
        bbsSearchTableDao = SyvimexDBManager.getInstance().getDaoSession().getBBSSearchTableDao();
        initSearchHistory();
        initFragments();
        initTabs();
    }

    /**
     * 初始化fragment数据
     */
    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Page 0 is the post search; searchUserFragment is kept in a field because doSearch
        // toggles its hint.
        fragments.add(SearchTopicFragment.newInstance());//搜素帖子
        searchUserFragment = SearchUserFragment.newInstance();//搜素用户
        fragments.add(searchUserFragment);//搜素用户
        pagerAdapter.setFragments(fragments);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        // setScroll(false) is set here. In initTabs the title click handler moves the pager only
        // for position 0; tapping position 1 shows a toast instead.
        mViewPager.setScroll(false);
    }



    /**
     * 是否包含数字
     */
    public boolean hasDigit(String str) {
        // matches() must cover the whole string, so the leading and trailing .* let a digit
        // anywhere pass: "bm12" and "9" match, "bm" does not.
        Pattern pattern = Pattern.compile(".*\\d+.*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 支持正负数或小数
     */
    public boolean isDecimal(String str) {
        // Needs at least two digits in total, so "5" fails while "12" and "-1.5" pass; only a
        // literal "." may sit between the digits, e.g. "1a2" fails.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]+");
        Matcher m = pattern.matcher(str);
        if(m.matches()){
            return true;
        }
        return false;
    }

    public void hideKeyboard(){
        View view = getCurrentFocus();
        // Does nothing when no view has focus, since the window token comes from the focused view.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null)
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化历史搜索
     */
    @SuppressLint("CheckResult")
    public void initSearchHistory() {
        // Newest rows come first because the query sorts by descending Id.
        List<BBSSearchTable> query = bbsSearchTableDao.queryBuilder().orderDesc(BBSSearchTableDao.Properties.Id).list();
        searchHistoryAdapter = new SearchHistoryAdapter(this, bbsSearchTableDao);
        mRecyclerBbsHistory.setUp(new LinearLayoutManager(this),false,searchHistoryAdapter );
        // With no saved rows the clear-history area is hidden at once; otherwise the adapter's
        // list is replaced with the query result.
        if (query != null && query.size() > 0){
            searchHistoryAdapter.getData().clear();
            searchHistoryAdapter.getData().addAll(query);
            searchHistoryAdapter.notifyDataSetChanged();
        }else {
            mLayoutBbsClearHistory.setVisibility(View.GONE);
        }
        // The adapter reports back here: clearing its rows hides the history area, and picking a
        // keyword fills the box, moves the cursor to its end and runs the same search as the
        // button.
        searchHistoryAdapter.setListener(new SearchHistoryAdapter.HistoryListener() {
            @Override
            public void onHistoryCleared() {
                mLayoutBbsClearHistory.setVisibility(View.GONE);
            }

            @Override
            public void onKeywordSelected(String keyword) {
                EventTracker.trackEvent(BBSSearchActivity.this, "社区_搜索内容", keyword);
                mEtBbsInputKey.setText(keyword);
                mEtBbsInputKey.setSelection(keyword.length());
                doSearch();
            }
        });
        mEtBbsInputKey.setOnEditorActionListener((v, actionId, event) -> {
            // UNSPECIFIED is accepted alongside SEARCH, and returning true consumes the action so
            // the editor's default handling is skipped.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                doSearch();
                return true;
            }
            return false;
        });


        // The clear control's visibility follows the text only after 500 ms without edits.
        // debounce emits on another scheduler, so observeOn moves the view update back to the main
        // thread.
        RxTextView.textChanges(mEtBbsInputKey)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    if(charSequence == null || TextUtils.isEmpty(charSequence.toString())) {
                        mLayoutBbsClear.setVisibility(View.GONE);
                    } else {
                        mLayoutBbsClear.setVisibility(View.VISIBLE);
                    }
                });

        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a fast
        // double tap searches once.
        RxView.clicks(mIbBbsSearch).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    EventTracker.Companion.trackEvent(this, "社区_搜索按钮点击");
                    doSearch();
                });
    }

    /**
     * 初始化tab切换
     */
    public void initTabs() {
        // Title order must match the fragment order in initFragments: position 0 is posts,
        // position 1 is users.
        titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("用户");
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                if (getTitles(BBSSearchActivity.this) == null) return 0;
                return getTitles(BBSSearchActivity.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 80));
                indicator.setColors(ContextCompat.getColor(BBSSearchActivity.this, R.color.main_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BadgePagerTitleView badgeView =new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText((CharSequence) getTitles(BBSSearchActivity.this).get(position));
                titleView.setTextSize(15);
                titleView.setNormalColor(ContextCompat.getColor(BBSSearchActivity.this, R.color.black_000000));
                titleView.setSelectedColor(ContextCompat.getColor(BBSSearchActivity.this, R.color.main_color));
                // Every tap is tracked with the tab's title. Position 1 shows a toast instead of
                // switching pages, so tapping can only select position 0.
                titleView.setOnClickListener(v -> {
                    EventTracker.trackEvent(BBSSearchActivity.this,"社区搜索",(String) getTitles(BBSSearchActivity.this).get(position));
                    if(position==1){
                        ToastUtils.show(BBSSearchActivity.this, BBSSearchActivity.this.getString(R.string.bbs_search));
                    }else{
                        mViewPager.setCurrentItem(position);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }
        });
        mViewMagic.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        ViewPagerHelper.bind(mViewMagic, mViewPager);
    }

    /**
     * Read by the navigator adapter, whose getCount returns 0 while this is still null.
     */
    public static List getTitles(BBSSearchActivity activity) {
        return activity.titles;
    }

    /**
     * 搜索
     */
    public void doSearch(){
        // Checks run in order: empty text first, then a trimmed length outside 2 to 15. For
        // example, "  a " trims to one character and is rejected; only text that passes both
        // checks is searched.
        if(TextUtils.isEmpty(mEtBbsInputKey.getText())) {
            ToastUtils.show(BBSSearchActivity.this, "请输入要搜索的内容");
        } else if(mEtBbsInputKey.getText().toString().trim().length()<2 || mEtBbsInputKey.getText().toString().trim().length()>15) {
            ToastUtils.show(BBSSearchActivity.this, "搜索内容不能小于2个字符或者大于15个字符");

        } else {
            // Lowercased only for the hint test below; the event and the saved row use the text as
            // typed.
            String text = mEtBbsInputKey.getText().toString().toLowerCase();
            // 关键字为bm、数字，或同时含bm和数字时为true
            if(TextUtils.equals(text,"bm") || isDecimal(text) || ( text.contains("bm") && hasDigit(text) )){
                searchUserFragment.setHintVisible(true);
            }else{
                searchUserFragment.setHintVisible(false);
            }
            hideKeyboard();
            // Hiding the history area and showing the tab strip swaps the screen from history to
            // results.
            mLayoutBbsClearHistory.setVisibility(View.GONE);
            mLayoutSearchMagic.setVisibility(View.VISIBLE);
            String inputKey = mEtBbsInputKey.getText().toString();
            // Posted before the history write, so the search still goes out when the keyword is
            // already saved and the loop below returns early.
            EventBus.getDefault().post(new SearchKeyEvent(inputKey));
            BBSSearchTable bbsSearchTable = new BBSSearchTable();
            bbsSearchTable.setInputKey(inputKey);
            // All rows are loaded to check for duplicates. A keyword equal to an existing row,
            // compared case-sensitively with the untrimmed text, is not saved again.
            List<BBSSearchTable> bbsSearchTables = bbsSearchTableDao.queryBuilder().list();
            for (BBSSearchTable searchTable : bbsSearchTables) {
                if (searchTable.getInputKey().equals(mEtBbsInputKey.getText().toString())) return;
            }
            // 最多保留10条搜索记录
            if (bbsSearchTables.size() == 10) bbsSearchTableDao.delete(bbsSearchTables.get(0));
            bbsSearchTableDao.save(bbsSearchTable);
        }
    }


    @Override
    public String getClassName() {
        return getString(R.string.bm_search_post);
    }

    @OnClick(R.id.ib_bbs_back)
    public void onClickBack(){
        finish();
    }

    /**
     * Clears the stored history in both the table and the adapter list, and hides the history
     * area.
     */
    @OnClick(R.id.iv_bbs_clear)
    public void onClickClearHistory(){
        mLayoutBbsClearHistory.setVisibility(View.GONE);
        bbsSearchTableDao.deleteAll();
        searchHistoryAdapter.getData().clear();
        searchHistoryAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.layout_bbs_clear)
    public void onClickClearInput(){
        // Emptying the text also hides the clear control once the 500 ms debounce in
        // initSearchHistory fires.
        mEtBbsInputKey.setText("");
    }


}
