/*
 * Shows two swipeable pages of shared cloud archives, published and in audit, under a tab strip
 * whose titles can carry a count badge. initView fills the titles and number lists, builds the tab
 * navigator from them, attaches the fragment adapter and picks the starting page from the intent's
 * "status" extra. EventBus registration happens in initView and ends in onDestroy; in between,
 * each CloudFileCountEvent writes a count into number and refreshes the navigator so the matching
 * tab's badge is redrawn. The fragment, title and badge lists are index-aligned: index 0 is
 * published and index 1 is in audit.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.dialog2.DialogFactory;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.bean.event.CloudFileCountEvent;
import com.torvenix.pellanix.sandbox.databinding.ActivityMyCloudFileShareBinding;
import com.torvenix.pellanix.sandbox.ui.fragment.FilePublishedFragment;
import com.torvenix.pellanix.sandbox.ui.fragment.FilePublishingFragment;
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import runtime.Nullable;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.util.DpConverter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MyCloudFileShareActivity extends BmBaseActivity<ActivityMyCloudFileShareBinding> {

    /**
     * Tab labels, one per page; the navigator's tab count comes from the size of this list.
     */
    private List<String> titles;
    /**
     * Badge text per tab, index-aligned with titles; an empty string or "0" means no badge is
     * drawn for that tab.
     */
    private List<String> number;
    private ArrayList<Fragment> fragments;
    /**
     * Kept as a field so setMessages can call notifyDataSetChanged and rebuild the title views
     * after a count changes.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;


    @Override
    @Nullable
    public Integer getLayoutId() {
        return R.layout.activity_my_cloud_file_share;
    }

    @Override
    public void initView() {
       // Registered first so count events posted while the pages load reach getMessageCount;
       // paired with the unregister in onDestroy.
       EventBus.getDefault().register(this);
        initActionBar();
        fragments = new ArrayList<>();
        fragments.add(new FilePublishedFragment());
        fragments.add(new FilePublishingFragment());
        titles = new ArrayList<>();
        number = new ArrayList<>();
        titles.add(getString(R.string.published));
        titles.add(getString(R.string.in_audit));
        // One empty badge entry per title keeps number.get(index) in range inside getTitleView and
        // starts both tabs without a badge.
        number.add("");
        number.add("");
        // Must run after titles and number are filled, because the navigator adapter reads both
        // lists to build its tabs.
        initMagicIndicator();
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        sectionsPagerAdapter.setFragments(fragments);
        // A limit of 2 keeps both fragments alive when switching tabs, so neither page is rebuilt
        // on a swipe.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(sectionsPagerAdapter);
        // Used only when there is no intent; if the intent lacks a "status" extra, getStringExtra
        // returns null and the else branch below opens page 0.
        String status = "1";
        if (getIntent()!=null){
            status = getIntent().getStringExtra("status");
            boolean showCommitSuccess = getIntent().getBooleanExtra("showCommitSuccess",false);
            // When the caller flags a fresh submission, a one-button dialog with the audit hint is
            // shown over the pages.
            if(showCommitSuccess){
                DialogFactory.createDialog(
                        this,
                        getString(R.string.submit_success),
                        getString(R.string.archive_audit_hint),
                        getString(R.string.fine),
                        null
                ).show();
            }
        }
        if ("0".equals(status)){
            //Intent传过来的是待审核状态的文件，直接跳转到待审核页面
            getBinding().viewPager.setCurrentItem(1);
        }else {//从其他地方进去默认显示已发布页面
            getBinding().viewPager.setCurrentItem(0);
        }
    }

    @Override
    public String getClassName() {
        return getString(R.string.my_shared_archive);
    }

    @Override
    public void loadData() {

    }

    private void initActionBar() {
        getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        getBinding().actionBar.setMiddleTitle(getString(R.string.my_shared_archive));
        getBinding().actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    /**
     * Builds the tab strip: an adapter that makes one title view per entry of titles plus an
     * underline indicator, laid out in adjust mode and bound to the ViewPager so swipes and taps
     * stay in sync.
     */
    private void initMagicIndicator() {
        commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }



            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10);
                indicator.setMode(2);
                // The underline has a fixed width of 58dp, converted to pixels for the current
                // density.
                indicator.setLineWidth(DpConverter.dpToPx(context, 58));
                indicator.setColors(ContextCompat.getColor(MyCloudFileShareActivity.this, R.color.main_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                int padding = 0;
                // With the two titles set in initView this takes the else branch and gives 30dp on
                // each side; 25dp applies only at four or more tabs.
                if (titles.size() >= 4) {
                    padding = DpConverter.dpToPx(context, 25);
                } else {
                    padding = DpConverter.dpToPx(context, 30);
                }
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyCloudFileShareActivity.this, R.color.color_909090));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyCloudFileShareActivity.this, R.color.black));
                // Tapping a title moves the pager to that tab's page; index is final so the lambda
                // can capture it.
                simplePagerTitleView.setOnClickListener(v -> getBinding().viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // A badge is attached only when the count text is non-empty and not "0"; for
                // example, after a type 1 event with count 3, number[1] is "3" and the in-audit
                // tab shows 3 offset from its content's top right.
                if (number != null && !TextUtils.isEmpty(number.get(index)) && !TextUtils.equals("0", number.get(index))) {
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.my_share_msg_sum_layout, null);
                    view.setTextColor(getResources().getColor(R.color.color_909090));
                    view.setText(number.get(index));
                    badgePagerTitleView.setBadgeView(view);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DpConverter.dpToPx(context, 3)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, DpConverter.dpToPx(context, 6)));
                    // Keeps the badge on screen when its tab is selected instead of clearing it.
                    badgePagerTitleView.setAutoCancelBadge(false);
                }
                return badgePagerTitleView;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode stretches the tabs to share the strip's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBinding().tabLayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws dividers only between adjacent titles, inset 15dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DpConverter.dpToPx(this, 15));
        // Forwards pager scrolling and selection to the tab strip so the indicator follows swipes.
        ViewPagerHelper.bind(getBinding().tabLayout, getBinding().viewPager);
    }

    /**
     * Stores the count as text at tab index i (0 published, 1 in audit) and rebuilds every title
     * view, so a count of 0 removes that tab's badge.
     */
    private void setMessages(int i, int value) {
        number.set(i, String.valueOf(value));
        commonNavigatorAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus calls this for each posted CloudFileCountEvent; a null event or a type other than 0
     * or 1 is ignored, and the count goes to the tab with the same index.
     */
    @Subscribe
    public void getMessageCount(CloudFileCountEvent bean) {
        if (bean == null){
            return;
        }else if (bean.getType() == 0) {
            setMessages(0, bean.getCount());
        }else if (bean.getType() == 1) {
            setMessages(1, bean.getCount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering count events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
