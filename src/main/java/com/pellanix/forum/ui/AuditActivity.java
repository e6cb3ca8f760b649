/*
 * Hosts three review tabs in a ViewPager, one fragment per tab, with a MagicIndicator title strip
 * that shows a count badge on each tab. initView reads the forum id and counts from the intent.
 * initFragments then fills the pager, and initIndicator builds the strip and binds it to the
 * pager. The strip reads titles and msgNums through the static getters, so both must be set before
 * the navigator renders. While the activity lives it is registered on EventBus, and each AuditBean
 * event overwrites msgNums and makes the navigator rebuild its titles and badges.
 */
package com.pellanix.forum.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pellanix.forum.ui.fragment.CommentAuditFragment;
import com.pellanix.forum.ui.fragment.PostAuditFragment;
import com.pellanix.forum.ui.fragment.ReplyAuditFragment;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AuditBean;

import app.forum.core.base.BaseActivity;
import app.forum.core.ui.adapter.FragmentTabAdapter;
import app.common.EventTracker;
import j.y.f.f.TopicBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuditActivity extends BaseActivity {

    public static final int REQUEST_CODE_FIRST  = 1001;
    public static final int REQUEST_CODE_SECOND = 1002;

    @BindView(R.id.view_bar_audit)   public SyvimexActionBar mViewBar;
    @BindView(R.id.view_magic_audit) public MagicIndicator mViewMagic;
    @BindView(R.id.view_pager_audit) public ViewPager      mViewPager;

    public PostAuditFragment      postAuditFragment;
    public ReplyAuditFragment     replyAuditFragment;
    public CommentAuditFragment   commentAuditFragment;
    public FragmentTabAdapter     pagerAdapter;
    public List<Fragment>         fragments;
    public List<String>           titles;
    public CommonNavigator        magicNavigator;
    public Bundle                 extras;
    public String                 forumId;
    /**
     * Badge counts indexed by tab position. They are all zero until the intent or an AuditBean
     * supplies values, and a zero shows no badge.
     */
    public int[]                  msgNums = new int[3];

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_audit;
    }

    @Override
    public void initView() {
        // Registered before the views are built and unregistered in onDestroy; that pair stops the
        // bus from holding on to a finished activity.
        EventBus.getDefault().register(this);
        extras = getIntent().getExtras();
        if (extras != null) {
            forumId = extras.getString("forumId");
            // getIntArray returns null when the key is absent; the default array is kept then.
            int[] nums = extras.getIntArray("msgNum");
            if (nums != null) msgNums = nums;
            extras.putString("forumId",forumId);
        }
        mViewBar.setMiddleTitleWithColor(getString(R.string.dz_string_audit), R.color.black_000000);
        mViewBar.setBackBtnResource(R.drawable.back_black);
        mViewBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initFragments();
        initIndicator();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        postAuditFragment = PostAuditFragment.newInstance();
        replyAuditFragment = ReplyAuditFragment.newInstance();
        commentAuditFragment = CommentAuditFragment.newInstance();
        // All three fragments get the same extras Bundle instance, carrying forumId and msgNum;
        // when the intent had no extras they get null.
        postAuditFragment.setArguments(extras);
        replyAuditFragment.setArguments(extras);
        commentAuditFragment.setArguments(extras);

        fragments.add(postAuditFragment);
        fragments.add(replyAuditFragment);
        fragments.add(commentAuditFragment);
        pagerAdapter.setFragments(fragments);
        // A limit of 1 keeps the pages next to the current one alive; with three pages, sitting on
        // the middle tab keeps all three.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
    }

    public void initIndicator() {
        // Title order must match the fragment order in initFragments and the msgNums indices
        // written in refreshAuditMessage.
        titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("回帖");
        titles.add("回复");
        magicNavigator = new CommonNavigator(this);
        magicNavigator.setAdjustMode(true);
        magicNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 rather than failing if the titles list has not been created yet.
                if (getTitles(AuditActivity.this) == null) return 0;
                return getTitles(AuditActivity.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10);
                indicator.setMode(2);
                indicator.setLineWidth(TopicBean.dpToPx(context, 80.0));
                indicator.setColors(ContextCompat.getColor(AuditActivity.this, R.color.main_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BadgePagerTitleView badgeView =new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText((CharSequence) getTitles(AuditActivity.this).get(position));
                titleView.setTextSize(15);
                titleView.setNormalColor(ContextCompat.getColor(AuditActivity.this, R.color.black_000000));
                titleView.setSelectedColor(ContextCompat.getColor(AuditActivity.this, R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page, and each of the three positions logs
                        // its own tracking label.
                        mViewPager.setCurrentItem(position);
                        if (position == 0){
                            EventTracker.trackEvent(AuditActivity.this, "审核", "帖子");
                        }else if (position == 1){
                            EventTracker.trackEvent(AuditActivity.this, "审核", "回帖");
                        }else if (position == 2){
                            EventTracker.trackEvent(AuditActivity.this, "审核", "回复");
                        }
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                // A badge is attached only when the tab's count is above zero, so a zero count
                // leaves the bare title.
                if (getMsgNums(AuditActivity.this) !=null && getMsgNums(AuditActivity.this)[position]>0){
                    TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_rectangle_layout, null);
                    // Counts above 99 are capped in the label: 150 shows "99+", 7 shows "7".
                    String text = getMsgNums(AuditActivity.this)[position]>99?"99+":getMsgNums(AuditActivity.this)[position]+"";
                    badgeTextView.setText(text);
                    badgeView.setBadgeView(badgeTextView);
                    badgeView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, TopicBean.dpToPx(context, 2)));
                    badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, TopicBean.dpToPx(context, -4)));
                    // Keeps the badge when its tab becomes selected instead of letting the badge
                    // view remove it.
                    badgeView.setAutoCancelBadge(false);
                }
                return badgeView;
            }
        });
        mViewMagic.setNavigator(magicNavigator);
        LinearLayout titleContainer = magicNavigator.getTitleContainer();
        // Dividers go between the titles only, inset from the container's ends by the given
        // padding.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(TopicBean.dpToPx(this, 15.0));
        // Binding makes pager swipes move the indicator line and the selected title, so taps and
        // swipes stay in step.
        ViewPagerHelper.bind(mViewMagic, mViewPager);
    }

    /**
     * Static accessors for the anonymous navigator adapter. They return the live fields, so
     * changes to msgNums show up on the next rebuild.
     */
    public static List getTitles(AuditActivity activity) {
        return activity.titles;
    }

    public static int[] getMsgNums(AuditActivity activity) {
        return activity.msgNums;
    }

    @Override
    public String getClassName() {
        return getString(R.string.dz_string_audit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering AuditBean events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates the counts in place, then refreshes the navigator, which rebuilds the title views
     * so the badges are redrawn.
     */
    @Subscribe
    public void refreshAuditMessage(AuditBean bean){
        // Fields map to tabs in title order: postNum to 0, commentNum to 1, replyCommentNum to 2.
        // The array is written in place, so getMsgNums sees the new values.
        msgNums[0] = bean.postNum;
        msgNums[1] = bean.commentNum;
        msgNums[2]  = bean.replyCommentNum;
        magicNavigator.notifyDataSetChanged();
    }

}
