/*
 * Drives a VIP center screen with a horizontal level strip, the selected level's privilege
 * content, a privilege grid, monthly achievement tasks and a cumulative achievement path.
 * initViewModel obtains two activity-scoped view models. initView wires the lists, the VIP-day
 * banner, the guide and a LoadSir wrapper. observe and observeLeadingTheWay subscribe to LiveData,
 * and onResume calls reloadData, whose requests come back through those observers. Two fields
 * carry shared state between the handlers: currentVipLevel is the user's own level, and
 * indexPosition is the strip index last centred. Tap handlers and observers both use and update
 * these fields.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.VipDayBean;
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;
import app.common.ActivityUtils;
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils;
import app.common.ImageLoader;
import com.torvenix.pellanix.basecommons.utils.JumpUtils;
import com.torvenix.pellanix.basecommons.utils.PreferenceUtils;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import com.torvenix.pellanix.basecommons.utils.ViewKt;
import com.torvenix.pellanix.basecommons.utils.VipDayHandle;
import com.torvenix.pellanix.basecommons.view.guide.Guide;
import com.torvenix.pellanix.basecommons.view.guide.page.GuidePage;
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import app.core.base.ui.status.EmptyStatus;
import app.core.base.ui.status.ErrorStatus;
import com.torvenix.base.ui.loadsir.NoNetworkStatus;
import app.common.ui.util.StatusBarHelper;
import com.torvenix.pellanix.core.UMConstants;
import app.core.base.lib.net.DownloadSettings;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager;
import com.torvenix.pellanix.sandbox.BR;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.adapter.AchievementAdapter;
import com.torvenix.pellanix.usercenter.adapter.BmAchievementPrivilegeSectionAdapter;
import com.torvenix.pellanix.usercenter.adapter.BmAchievementWaySectionAdapter;
import com.torvenix.pellanix.usercenter.bean.AchievementLevelSection;
import com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection;
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean;
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity;
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean;
import com.torvenix.pellanix.usercenter.bean.VipCenterSection;
import com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding;
import com.torvenix.pellanix.usercenter.dialog.OpenDetailsDialog;
import usercenter.dialog.PrivilegedInfoDialog;
import com.torvenix.pellanix.usercenter.dialog.UpgradeTipsDialog;
import com.torvenix.pellanix.usercenter.vm.VipCenterVM;
import com.kingja.loadsir.core.LoadService;

import java.util.List;
import java.util.Map;

import q.t2.g0_2;
import q.t2.p_2;

/**
 * Serves as the item-child click listener for both achievement adapters and as the item click
 * listener for the privilege grid and the content list; each callback dispatches on the clicked
 * view's id.
 */
public final class VipCenterActivity extends BmBaseActivity<ActivityNewVipUserCenterBinding> implements OnItemChildClickListener, OnItemClickListener {
    
    /**
     * Registered over the scroll view near the end of initView; every use null-checks it, so a
     * status change requested before registration is dropped.
     */
    @org.jetbrains.annotations.Nullable()
    public LoadService<?> loadService;
    
    /**
     * Assigned in initViewModel; every reference null-checks it, so requests and observers are
     * skipped while it is null.
     */
    @org.jetbrains.annotations.Nullable()
    public VipCenterVM viewModel;
    
    /**
     * Provides the user's level through getVipLevel and the privilege data that sets
     * currentVipLevel; it also performs the open-VIP action for btnOpenVip.
     */
    @org.jetbrains.annotations.Nullable()
    public VipAllPrivilegeViewModel vipAllPrivilegeViewModel;
    
    /**
     * Read only by the first callback in onItemClick; while it is null or already showing, that
     * callback does nothing.
     */
    @org.jetbrains.annotations.Nullable()
    public PrivilegedInfoDialog dialog;
    
    /**
     * Four-column grid adapter for rvVipPrivilege; onItemClick reads its items by position.
     */
    @org.jetbrains.annotations.NotNull()
    public final com.torvenix.pellanix.usercenter.adapter.BmNewVipPrivilegeSectionAdapter mAdapter = new com.torvenix.pellanix.usercenter.adapter.BmNewVipPrivilegeSectionAdapter();
    
    /**
     * The user's own level, taken from vipAllPrivilegeViewModel when privilege data with user
     * levels arrives; it stays 0 until then and is also written into open-details data and used
     * for content refreshes.
     */
    public int currentVipLevel;
    
    /**
     * Monthly achievement sections built by transformData, so index 0 holds the header section and
     * entity sections follow.
     */
    @org.jetbrains.annotations.NotNull()
    public final com.torvenix.pellanix.usercenter.adapter.BmAchievementPrivilegeSectionAdapter mAchievementAdapter = new com.torvenix.pellanix.usercenter.adapter.BmAchievementPrivilegeSectionAdapter();
    
    /**
     * Cumulative achievement sections built by transformLevelData, with the header at index 0 and
     * one section per task level after it.
     */
    @org.jetbrains.annotations.NotNull()
    public final com.torvenix.pellanix.usercenter.adapter.BmAchievementWaySectionAdapter mAchievementWayAdapter = new com.torvenix.pellanix.usercenter.adapter.BmAchievementWaySectionAdapter();
    
    /**
     * Created in initVipPrivilegeNameAndItem; until then it is null, and both the tap handler and
     * the privilege observer skip centring.
     */
    @org.jetbrains.annotations.Nullable()
    public com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager layoutManager;
    /**
     * Strip index centred most recently; scrollToCenter receives it together with the target
     * index, and it is then set to the target.
     */
    public int indexPosition;
    
    /**
     * Level strip adapter with nine icon items, where the item index is used directly as the level
     * number.
     */
    @org.jetbrains.annotations.NotNull()
    public com.torvenix.pellanix.usercenter.adapter.VipPrivilegeNameAdapter vipPrivilegeNameAdapter = new com.torvenix.pellanix.usercenter.adapter.VipPrivilegeNameAdapter();
    
    /**
     * Shows the selected level's privilege content in rvPrivilegeContent, filled by the
     * vipPrivilege observer in observe.
     */
    @org.jetbrains.annotations.NotNull()
    public com.torvenix.pellanix.usercenter.adapter.AchievementAdapter achievementAdapter = new com.torvenix.pellanix.usercenter.adapter.AchievementAdapter();
    
    /**
     * Created in initVipDayData, which initView calls before the setup methods that hand vipDay to
     * the adapters.
     */
    @org.jetbrains.annotations.Nullable()
    public com.torvenix.pellanix.basecommons.utils.VipDayHandle vipDay;
    
    public VipCenterActivity() {
        super();
    }
    
    /**
     * These static accessors let the separate callback classes read the activity's state through
     * the activity reference they hold.
     */
    public static final int getCurrentVipLevel(VipCenterActivity activity) {
        return activity.currentVipLevel;
    }
    
    public static final VipCenterVM getViewModel(VipCenterActivity activity) {
        return activity.viewModel;
    }
    
    public static final AchievementAdapter getAchievementAdapter(VipCenterActivity activity) {
        return activity.achievementAdapter;
    }
    
    /**
     * Sets up the level strip and its tap handling. A tap centres the tapped icon starting from
     * indexPosition, records the index, updates the highlight and the content adapter's level, and
     * then requests that level's privileges 500 ms later. The reply arrives in the vipPrivilege
     * observer registered in observe.
     */
    private final void initVipPrivilegeNameAndItem() {
        com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            androidx.recyclerview.widget.RecyclerView recyclerView = binding.rvVipLevel;
            if (recyclerView != null) {
                recyclerView.addItemDecoration(new com.torvenix.pellanix.shared.ui.decoration.PrivilegeItemDecoration());
                // Kept in a field so that the tap handler below and the privilege observer in
                // observe can centre items later.
                recyclerView.setLayoutManager((layoutManager = new com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(vipPrivilegeNameAdapter);
            }
        }
        // Nine icons give indices 0 to 8, and each index is taken as a level, so a tap at position
        // 3 highlights and requests level 3.
        int[] images = new int[]{com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_0, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_1, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_2, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_3, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_4, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_5, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_6, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_7, com.torvenix.pellanix.usercenter.R.drawable.new_vip_gray_8};
        vipPrivilegeNameAdapter.setNewInstance(p_2.Z(images));
        // Only taps on vip_level_iv reach the child-click listener set below.
        vipPrivilegeNameAdapter.addChildClickViewIds(com.torvenix.pellanix.usercenter.R.id.vip_level_iv);
        vipPrivilegeNameAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager manager = layoutManager;
            if (manager != null) {
                androidx.recyclerview.widget.RecyclerView recyclerView2 = null;
                com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding2 = getBinding();
                if (binding2 != null) {
                    recyclerView2 = binding2.rvVipLevel;
                }
                // recyclerView2 stays null when the binding is gone; the scroll starts from the
                // index centred before this tap.
                manager.scrollToCenter(recyclerView2, new androidx.recyclerview.widget.RecyclerView.State(), indexPosition, position);
            }
            if (indexPosition != position) {
                indexPosition = position;
            }
            // The user's own level and the tapped index are passed separately, so the adapter
            // receives both values.
            vipPrivilegeNameAdapter.setSelected(currentVipLevel, position);
            achievementAdapter.setCurrentLevel(position);
            (new android.os.Handler()).postDelayed(() -> {
                // Runs 500 ms after the tap and reads viewModel at that moment, so the request
                // uses the tapped position even if another tap has happened since.
                VipCenterVM vm = viewModel;
                if (vm != null) {
                    vm.requestVipPrivilege(position);
                }
            }, 500L);
        });
    }
    
    /**
     * Chooses the avatar source. A logged-in user with a non-empty avatar URL gets that URL with
     * the default head drawable, a logged-in user without a URL goes through loadAvatar, and a
     * logged-out user gets the default drawable.
     */
    private final void initHeadIcon() {
        com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            com.torvenix.pellanix.usercenter.databinding.UserHeadLayoutBinding userHeadLayoutBinding = binding.includeUserHead;
            if (userHeadLayoutBinding != null) {
                android.widget.ImageView imageView = userHeadLayoutBinding.ivHead;
                if (imageView != null) {
                    UserInfoManager manager = UserInfoManager.Companion.getInstance();
                    // isLogin is false whenever the manager is null, so manager cannot be null
                    // inside the logged-in branch.
                    boolean isLogin = manager != null && manager.isLogin();
                    if (isLogin) {
                        if (!android.text.TextUtils.isEmpty(manager.getAvatarUrl())) {
                            ImageLoader.instance.loadImage(this, manager.getAvatarUrl(), imageView, com.torvenix.pellanix.usercenter.R.drawable.weidenglu_touxiang);
                        } else {
                            ImageLoader.loadAvatar(this, manager.getAvatar(), imageView);
                        }
                    } else {
                        imageView.setImageResource(com.torvenix.pellanix.usercenter.R.drawable.weidenglu_touxiang);
                    }
                }
            }
        }
    }
    
    /**
     * Builds the cumulative achievement list inside the outer NestedScrollView; with nested
     * scrolling disabled, the outer view handles all scrolling.
     */
    private final void initRecycleAchievementLevel() {
        com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            androidx.recyclerview.widget.RecyclerView recyclerView = binding.rvAchievementLevel;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mAchievementWayAdapter);
            }
        }
        // Taps on tv_receive claim a task reward and taps on tv_bottom open the full achievement
        // list, both through onItemChildClick.
        mAchievementWayAdapter.addChildClickViewIds(com.torvenix.pellanix.usercenter.R.id.tv_receive, com.torvenix.pellanix.usercenter.R.id.tv_bottom);
        mAchievementWayAdapter.setOnItemChildClickListener(this);
    }
    
    /**
     * Builds the monthly achievement list the same way as the cumulative list, with a vertical
     * layout and nested scrolling turned off.
     */
    private final void initRecycleAchievementPrivilege() {
        com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            androidx.recyclerview.widget.RecyclerView recyclerView = binding.rvAchievementPrivilege;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mAchievementAdapter);
            }
        }
        // In onItemChildClick, iv_doubt opens a tip dialog, iv_leading_the_way routes to another
        // screen and tv_check_the_details opens a URL.
        mAchievementAdapter.addChildClickViewIds(com.torvenix.pellanix.usercenter.R.id.iv_doubt, com.torvenix.pellanix.usercenter.R.id.iv_leading_the_way, com.torvenix.pellanix.usercenter.R.id.tv_check_the_details);
        mAchievementAdapter.setOnItemChildClickListener(this);
    }
    
    /**
     * Hands vipDay to the grid adapter before attaching it, so initVipDayData must already have
     * run.
     */
    private final void initRecycleVipPrivilege() {
        mAdapter.setVipDay(vipDay);
        com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            androidx.recyclerview.widget.RecyclerView recyclerView = binding.rvVipPrivilege;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 4));
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mAdapter);
            }
        }
        // onItemClick acts only when the clicked view is cl_content.
        mAdapter.setOnItemClickListener(this);
    }
    
    /**
     * Creates a fresh VipDayHandle on each call. If it reports a VIP day, the banner is shown, its
     * texts are filled from the VipDayBean and the suffix text opens the jump URL; otherwise the
     * banner is hidden.
     */
    private final void initVipDayData() {
        vipDay = new com.torvenix.pellanix.basecommons.utils.VipDayHandle();
        boolean hasVipTag = vipDay != null && vipDay.isVipDay();
        if (hasVipTag) {
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding = getBinding();
            android.widget.RelativeLayout relativeLayout = binding != null ? binding.rlVipDay : null;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(android.view.View.VISIBLE);
            }
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding2 = getBinding();
            android.widget.TextView textView = binding2 != null ? binding2.tvVipDayTag : null;
            if (textView != null) {
                com.torvenix.pellanix.basecommons.utils.VipDayHandle vipDayHandle = vipDay;
                VipDayBean bean = vipDayHandle == null ? null : vipDayHandle.getVipDayBean();
                // When the bean is missing the text is set to null, which leaves the view empty.
                textView.setText(bean == null ? null : bean.getTagContent());
            }
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding3 = getBinding();
            android.widget.TextView textView2 = binding3 != null ? binding3.tvVipDayPrefix : null;
            if (textView2 != null) {
                com.torvenix.pellanix.basecommons.utils.VipDayHandle vipDayHandle = vipDay;
                VipDayBean bean = vipDayHandle == null ? null : vipDayHandle.getVipDayBean();
                textView2.setText(bean == null ? null : bean.getTopPrefixContent());
            }
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding4 = getBinding();
            android.widget.TextView textView3 = binding4 != null ? binding4.tvVipDaySuffix : null;
            if (textView3 != null) {
                com.torvenix.pellanix.basecommons.utils.VipDayHandle vipDayHandle = vipDay;
                VipDayBean bean = vipDayHandle == null ? null : vipDayHandle.getVipDayBean();
                textView3.setText(bean == null ? null : bean.getTopSuffixContent());
            }
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding5 = getBinding();
            android.widget.TextView textView4 = binding5 != null ? binding5.tvVipDayBottomTag : null;
            if (textView4 != null) {
                com.torvenix.pellanix.basecommons.utils.VipDayHandle vipDayHandle = vipDay;
                VipDayBean bean = vipDayHandle == null ? null : vipDayHandle.getVipDayBean();
                // The bottom tag reuses the same tag content as the top tag.
                textView4.setText(bean == null ? null : bean.getTagContent());
            }
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding6 = getBinding();
            android.widget.TextView textView5 = binding6 != null ? binding6.tvVipDayBottom : null;
            if (textView5 != null) {
                com.torvenix.pellanix.basecommons.utils.VipDayHandle vipDayHandle = vipDay;
                VipDayBean bean = vipDayHandle == null ? null : vipDayHandle.getVipDayBean();
                textView5.setText(bean == null ? null : bean.getBottomContent());
            }
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding7 = getBinding();
            if (binding7 != null) {
                android.widget.TextView textView6 = binding7.tvVipDaySuffix;
                if (textView6 != null) {
                    // Reads vipDay when the tap happens, so a null handle passes a null URL to
                    // openUrl.
                    ViewKt.throttleClick$default(textView6, 0L, new kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>() {
                        
                        @java.lang.Override()
                        public kotlin.Unit invoke(@org.jetbrains.annotations.NotNull()
                        android.view.View it) {
                            com.torvenix.pellanix.basecommons.utils.VipDayHandle vipDayHandle = vipDay;
                            JumpUtils.openUrl(VipCenterActivity.this, vipDayHandle != null ? vipDayHandle.getJumpUrl() : null, null);
                            return kotlin.Unit.INSTANCE;
                        }
                    }, 1, null);
                }
            }
        } else {
            // On a day that is not a VIP day, only the banner container is hidden; the text views
            // inside it keep their values.
            com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding8 = getBinding();
            android.widget.RelativeLayout relativeLayout2 = binding8 != null ? binding8.rlVipDay : null;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(android.view.View.GONE);
            }
        }
    }
    
    /**
     * Wires the content list. A privilege tap goes to onPrivilegeContentClick with two callbacks:
     * VipPrivilegeClickCallback claims the tapped privilege by its id, and VipLevelChangeCallback
     * re-requests the current level and redraws the tapped row.
     */
    private final void initAchievementAdapter() {
        com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            androidx.recyclerview.widget.RecyclerView recyclerView = binding.rvPrivilegeContent;
            if (recyclerView != null) {
                // vipDay is handed over only when the recycler view exists, while the click
                // listeners below are always set.
                achievementAdapter.setVipDay(vipDay);
                recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(achievementAdapter);
            }
        }
        achievementAdapter.setOnItemClickListener(this);
        achievementAdapter.setOnPrivilegeClickListener(new kotlin.jvm.functions.Function2<com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean, java.lang.Integer, kotlin.Unit>() {
            
            @java.lang.Override()
            public kotlin.Unit invoke(@org.jetbrains.annotations.NotNull()
            com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean bean, java.lang.Integer position) {
                VipCenterVM vm = viewModel;
                if (vm != null) {
                    vm.onPrivilegeContentClick(VipCenterActivity.this, bean, new VipPrivilegeClickCallback(VipCenterActivity.this, bean), new VipLevelChangeCallback(VipCenterActivity.this, position));
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }
    
    /**
     * Registered only when newVipSwitch is 1. A null result hides the monthly list and shows an
     * error page. A result with level 0 shows the open-VIP button and decides whether the VIP-day
     * tips appear, while any higher level hides the button.
     */
    private final void observeLeadingTheWay() {
        VipCenterVM vm = viewModel;
        if (vm != null) {
            androidx.lifecycle.LiveData<com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity> liveData = vm.getLeadingTheWayLiveData();
            if (liveData != null) {
                liveData.observe(this, (LeadingTheWayEntity it) -> {
                    LoadService<?> loadService = this.loadService;
                    // Success is marked first, and a null result then replaces it with the
                    // no-network or error page.
                    if (loadService != null) loadService.showSuccess();
                    ActivityNewVipUserCenterBinding binding = getBinding();
                    if (binding == null) return;

                    if (it == null) {
                        binding.rvAchievementPrivilege.setVisibility(View.GONE);
                        // Offline mode selects the no-network page; in every other case the
                        // generic error page is shown.
                        if (DownloadSettings.instance.isOffline()) {
                            LoadService<?> loadService2 = this.loadService;
                            if (loadService2 != null) loadService2.showCallback(NoNetworkStatus.class);
                        } else {
                            LoadService<?> loadService3 = this.loadService;
                            if (loadService3 != null) loadService3.showCallback(ErrorStatus.class);
                        }
                        return;
                    }

                    binding.rvAchievementPrivilege.setVisibility(View.VISIBLE);
                    // 当大等于1级时，不显示跳转按钮
                    if (it.getVipLevel() > 0) {
                        binding.btnOpenVip.setVisibility(View.GONE);
                    } else {
                        binding.btnOpenVip.setVisibility(View.VISIBLE);
                        VipDayHandle vipDayHandle = vipDay;
                        // The tips frame is visible only when vipDay exists and isShowTips is
                        // true; otherwise it is hidden.
                        if (vipDayHandle != null && vipDayHandle.isShowTips()) {
                            ActivityNewVipUserCenterBinding binding2 = getBinding();
                            ViewGroup frameLayout = binding2 != null ? binding2.flVipDayTips : null;
                            if (frameLayout != null) frameLayout.setVisibility(View.VISIBLE);
                        } else {
                            ActivityNewVipUserCenterBinding binding3 = getBinding();
                            ViewGroup frameLayout = binding3 != null ? binding3.flVipDayTips : null;
                            if (frameLayout != null) frameLayout.setVisibility(View.GONE);
                        }
                    }

                    List<MonthlyAchievementEntity> monthlyAchievement = it.getMonthlyAchievement();
                    // A null or empty list leaves the adapter's previous sections in place.
                    if (monthlyAchievement != null && !monthlyAchievement.isEmpty()) {
                        BmAchievementPrivilegeSectionAdapter adapter = mAchievementAdapter;
                        List<AchievementPrivilegeSection> newData = transformData(monthlyAchievement);
                        // The list holds the header followed by one section per entity, passed
                        // through g0_2.q before it replaces the adapter data.
                        adapter.setNewInstance(newData != null ? g0_2.q(newData) : null);
                    }
                });
            }
        }
    }
    
    /**
     * Puts the page into the EmptyStatus callback and fires four requests (privileges, achievement
     * level, leading way and upgrade tips), then refreshes the avatar. Observers that call
     * showSuccess clear the placeholder. It is called from onResume and from the LoadSir retry.
     */
    private final void reloadData() {
        LoadService<?> loadService = this.loadService;
        if (loadService != null) loadService.showCallback(EmptyStatus.class);
        VipAllPrivilegeViewModel vipAllPrivilegeViewModel2 = vipAllPrivilegeViewModel;
        if (vipAllPrivilegeViewModel2 != null) vipAllPrivilegeViewModel2.requestPrivilege();
        VipCenterVM vipCenterVM = viewModel;
        if (vipCenterVM != null) vipCenterVM.requestAchievementLevel();
        VipCenterVM vipCenterVM2 = viewModel;
        if (vipCenterVM2 != null) vipCenterVM2.requestLeadingTheWay();
        VipCenterVM vipCenterVM3 = viewModel;
        if (vipCenterVM3 != null) vipCenterVM3.requestUpgradeTips();
        initHeadIcon();
    }
    
    private final void showGuideView() {
        // showNewVipDialog is the callback passed to show, so the upgrade-tips observer is
        // attached from here and not from observe.
        Guide.with(this).setLabel("new_vip").addGuidePage(GuidePage.create().setLayoutRes(R.layout.view_guide_vip_center, new int[0])).show(() -> this.showNewVipDialog());
    }
    
    /**
     * Each non-null UpgradeTipsBean delivered while the observer is active opens an
     * UpgradeTipsDialog; a null level is passed as 0.
     */
    private final void showNewVipDialog() {
        VipCenterVM vm = viewModel;
        if (vm != null) {
            androidx.lifecycle.LiveData<com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean> liveData = vm.getUpgradeTipsLiveData();
            if (liveData != null) {
                liveData.observe(this, (UpgradeTipsBean it) -> {
                    if (it != null) {
                        UpgradeTipsDialog.Builder builder = UpgradeTipsDialog.BUILDER;
                        Integer actualVipLevel = it.getVipLevel();
                        builder.create(this, actualVipLevel == null ? 0 : actualVipLevel, false, it).show();
                    }
                });
            }
        }
    }
    
    /**
     * Puts a header section first and then one section per entity in input order; empty input
     * gives only the header, and three entities give four sections.
     */
    private final java.util.List<com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection> transformData(java.util.List<com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity> achievementEntities) {
        java.util.List<com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection> listNode = new java.util.ArrayList<>();
        listNode.add(new com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection(true, "每月成就任务", false));
        for (com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity achievementPrivileges : achievementEntities) {
            listNode.add(new com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection(achievementPrivileges));
        }
        return listNode;
    }
    
    /**
     * Uses the same layout for task levels: the header first, then one section per bean, so two
     * beans give three sections.
     */
    private final java.util.List<com.torvenix.pellanix.usercenter.bean.AchievementLevelSection> transformLevelData(java.util.List<com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean> achievementLevelList) {
        java.util.List<com.torvenix.pellanix.usercenter.bean.AchievementLevelSection> listNode = new java.util.ArrayList<>();
        listNode.add(new com.torvenix.pellanix.usercenter.bean.AchievementLevelSection(true, "累充成就之路", false));
        for (com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean achievementLevels : achievementLevelList) {
            listNode.add(new com.torvenix.pellanix.usercenter.bean.AchievementLevelSection(achievementLevels));
        }
        return listNode;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String getClassName() {
        String string = getString(R.string.vip_center);
        return string;
    }
    
    /**
     * @return 获取 databinding Config 类
     */
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.torvenix.pellanix.basecommons.base.DataBindingConfig getDataBindingConfig() {
        // Reads viewModel at call time, so if initViewModel has not run yet, both the config and
        // the layout's viewModel variable receive null.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), viewModel);
        config.addBindingParam(BR.viewModel, viewModel);
        return config;
    }
    
    /**
     * @return Layout 布局ID
     */
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.Integer getLayoutId() {
        return R.layout.activity_new_vip_user_center;
    }
    
    /**
     * 初始化view配置
     */
    @java.lang.Override()
    public void initView() {
        // Applies only on API 23 and above, because SDK_INT must be greater than 22.
        if (android.os.Build.VERSION.SDK_INT > 22) {
            StatusBarHelper.setStatusBar(this, 0, 0);
        }
        // The guide is scheduled only when the activity is valid and KEY_VIP_GUIDE is false, and
        // it appears 500 ms later.
        if (!(ActivityUtils.isInvalid(this) || PreferenceUtils.getBoolean(this, PreferenceUtils.KEY_VIP_GUIDE))) {
            (new android.os.Handler()).postDelayed(() -> {
                showGuideView();
            }, 500L);
        }
        // Must come before the adapter setups, since initRecycleVipPrivilege and
        // initAchievementAdapter read vipDay.
        initVipDayData();
        initVipPrivilegeNameAndItem();
        initAchievementAdapter();
        UserInfoManager userInfoManager = UserInfoManager.Companion.getInstance();
        // A null manager is treated as switch off.
        boolean newVipSwitch = (userInfoManager != null && userInfoManager.newVipSwitch == 1);
        // When the switch is on, the grid, the two achievement lists and the leading-way observer
        // are set up; when it is off, none of them are wired and their titles and the scroll
        // button are hidden.
        if (newVipSwitch) {
            initRecycleVipPrivilege();
            initRecycleAchievementPrivilege();
            observeLeadingTheWay();
            initRecycleAchievementLevel();
        } else {
            ActivityNewVipUserCenterBinding activityNewVipUserCenterBinding = getBinding();
            ImageView imageView = activityNewVipUserCenterBinding != null ? activityNewVipUserCenterBinding.ivScrollBottom : null;
            if (imageView != null) imageView.setVisibility(View.GONE);
            ActivityNewVipUserCenterBinding activityNewVipUserCenterBinding2 = getBinding();
            RelativeLayout relativeLayout = activityNewVipUserCenterBinding2 != null ? activityNewVipUserCenterBinding2.rlVipPrivilegeTitle : null;
            if (relativeLayout != null) relativeLayout.setVisibility(View.GONE);
            ActivityNewVipUserCenterBinding activityNewVipUserCenterBinding3 = getBinding();
            RelativeLayout relativeLayout2 = activityNewVipUserCenterBinding3 != null ? activityNewVipUserCenterBinding3.rlAchievementPrivilegeTitle : null;
            if (relativeLayout2 != null) relativeLayout2.setVisibility(View.GONE);
            ActivityNewVipUserCenterBinding activityNewVipUserCenterBinding4 = getBinding();
            RelativeLayout relativeLayout3 = activityNewVipUserCenterBinding4 != null ? activityNewVipUserCenterBinding4.rlAchievementLevelTitle : null;
            if (relativeLayout3 != null) relativeLayout3.setVisibility(View.GONE);
        }
        com.kingja.loadsir.core.LoadSir loadSir = com.kingja.loadsir.core.LoadSir.getDefault();
        ActivityNewVipUserCenterBinding activityNewVipUserCenterBinding5 = getBinding();
        // A retry tap on any status page calls reloadData; observers and reloadData can show
        // status pages only after this assignment.
        loadService = loadSir.register(activityNewVipUserCenterBinding5 == null ? null : activityNewVipUserCenterBinding5.scrollView, (v) -> {
            reloadData();
        });
        ActivityNewVipUserCenterBinding activityNewVipUserCenterBinding6 = getBinding();
        if (activityNewVipUserCenterBinding6 != null) {
            android.widget.Button button = activityNewVipUserCenterBinding6.btnOpenVip;
            if (button != null) {
                // Passes this activity to vipAllPrivilegeViewModel's openVip, using a 1000 ms
                // interval for throttleClick.
                ViewKt.throttleClick(button, 1000L, new kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>() {
                    
                    @java.lang.Override()
                    public kotlin.Unit invoke(@org.jetbrains.annotations.NotNull()
                    android.view.View it) {
                        VipAllPrivilegeViewModel vipAllPrivilegeViewModel2 = vipAllPrivilegeViewModel;
                        if (vipAllPrivilegeViewModel2 != null) {
                            vipAllPrivilegeViewModel2.openVip(VipCenterActivity.this);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                });
            }
        }
        ActivityNewVipUserCenterBinding activityNewVipUserCenterBinding7 = getBinding();
        if (activityNewVipUserCenterBinding7 != null) {
            android.widget.ImageView imageView2 = activityNewVipUserCenterBinding7.ivScrollBottom;
            if (imageView2 != null) {
                ViewKt.throttleClick$default(imageView2, 0L, new kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>() {
                    
                    @java.lang.Override()
                    public kotlin.Unit invoke(@org.jetbrains.annotations.NotNull()
                    android.view.View it) {
                        // Scrolls to the combined height of the level strip and the content list,
                        // so heights of 120 and 900 px give y = 1020; a missing view contributes
                        // 0.
                        ActivityNewVipUserCenterBinding binding = getBinding();
                        NestedScrollView nestedScrollView = binding == null ? null : binding.scrollView;
                        if (nestedScrollView != null) {
                            androidx.core.widget.NestedScrollView scrollView = nestedScrollView;
                            ActivityNewVipUserCenterBinding binding2 = getBinding();
                            int levelListHeight = binding2 != null && binding2.rvVipLevel != null ?
                                    binding2.rvVipLevel.getHeight() : 0;

                            ActivityNewVipUserCenterBinding binding3 = getBinding();
                            int contentHeight = binding3 != null && binding3.rvPrivilegeContent != null ?
                                    binding3.rvPrivilegeContent.getHeight() : 0;

                            scrollView.scrollTo(0, levelListHeight + contentHeight);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }, 1, null);
            }
        }
    }
    
    /**
     * 获取 ViewModel 实例
     */
    @java.lang.Override()
    public void initViewModel() {
        // Both are activity-scoped; observe, reloadData and the click handlers skip their work
        // while either one is still null.
        viewModel = getActivityViewModel(VipCenterVM.class);
        vipAllPrivilegeViewModel = getActivityViewModel(VipAllPrivilegeViewModel.class);
    }
    
    /**
     * LiveData 绑定
     */
    @java.lang.Override()
    public void observe() {
        // Registers five observers covering open details, level privileges, overall privilege
        // data, accumulated achievements and achievement levels. The overall privilege observer
        // sets currentVipLevel and requests the level's privileges, and that reply reaches the
        // second observer.
        VipCenterVM vipCenterVM = viewModel;
        if (vipCenterVM != null) {
            androidx.lifecycle.LiveData<com.torvenix.pellanix.usercenter.bean.OpenDetails> liveData = vipCenterVM.getOpenDetailsLiveData();
            if (liveData != null) {
                liveData.observe(this, (com.torvenix.pellanix.usercenter.bean.OpenDetails openDetails) -> {
                    // The user's own level is written into the details before the dialog is built.
                    openDetails.setCurrentVipLevel(currentVipLevel);
                    OpenDetailsDialog.Builder builder = OpenDetailsDialog.BUILDER;
                    builder.create(this, openDetails).show();
                });
            }
        }
        VipCenterVM vipCenterVM2 = viewModel;
        if (vipCenterVM2 != null) {
            androidx.lifecycle.LiveData<java.util.List<com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean>> liveData2 = vipCenterVM2.getVipPrivilegeLiveData();
            if (liveData2 != null) {
                liveData2.observe(this, (java.util.List<com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean> vipPrivilege) -> {
                    LoadService<?> loadService = this.loadService;
                    // Each item in each group receives the level from vipAllPrivilegeViewModel, or
                    // 0 without it, before the list is shown; three groups of four items give
                    // twelve setCurrentLevel calls.
                    if (loadService != null) loadService.showSuccess();
                    if (vipPrivilege != null) {
                        int privilegeSize = vipPrivilege.size();
                        for (int i = 0; i < privilegeSize; ++i) {
                            int dataLength = vipPrivilege.get(i).getDatas().size();
                            for (int j = 0; j < dataLength; ++j) {
                                vipPrivilege.get(i).getDatas().get(j).setCurrentLevel(vipAllPrivilegeViewModel == null ? 0
                                        : vipAllPrivilegeViewModel.getVipLevel());
                            }
                        }
                        achievementAdapter.setList(vipPrivilege);
                    }
                });
            }
        }
        VipAllPrivilegeViewModel vipAllPrivilegeViewModel2 = vipAllPrivilegeViewModel;
        if (vipAllPrivilegeViewModel2 != null) {
            androidx.lifecycle.LiveData<com.torvenix.pellanix.basecommons.bean.VipPricilegeBean> liveData3 = vipAllPrivilegeViewModel2.getPrivilegeLiveData();
            if (liveData3 != null) {
                liveData3.observe(this, (com.torvenix.pellanix.basecommons.bean.VipPricilegeBean vipPricilegeBean) -> {
                    // With no bean, or no user levels, privileges are still requested, using the
                    // level already held in currentVipLevel.
                    if (vipPricilegeBean != null) {
                        VipPricilegeBean.UserExtendEntity userExtendEntity =
                                vipPricilegeBean.getUserExtend();
                        if (userExtendEntity != null) {
                            VipCenterVM vipCenterVM3 = viewModel;
                            // The user extend data is forwarded only when it is present.
                            if (vipCenterVM3 != null) vipCenterVM3.setUserExtend(userExtendEntity);
                        }

                        List<VipPricilegeBean.UserVipLevelsEntity> userVipLevels = vipPricilegeBean.getUserVipLevels();
                        if (userVipLevels != null) {
                            // The level comes from the view model, not from userVipLevels. It
                            // drives both the highlight and the centring scroll, and indexPosition
                            // is updated afterwards.
                            currentVipLevel = vipAllPrivilegeViewModel == null ? 0 : vipAllPrivilegeViewModel.getVipLevel();
                            // Giving the same value for both arguments selects the user's own
                            // level as the shown level.
                            vipPrivilegeNameAdapter.setSelected(currentVipLevel, currentVipLevel);
                            achievementAdapter.setCurrentLevel(currentVipLevel);
                            CenterLinearLayoutManager manager = layoutManager;
                            if (manager != null) {
                                ActivityNewVipUserCenterBinding binding = getBinding();
                                manager.scrollToCenter(binding != null ? binding.rvVipLevel : null,
                                        new RecyclerView.State(), indexPosition, currentVipLevel);
                            }
                            indexPosition = currentVipLevel;
                            VipCenterVM vipCenterVM4 = viewModel;
                            // The request happens only after currentVipLevel and the strip state
                            // have been updated, so it uses the new level.
                            if (vipCenterVM4 != null) vipCenterVM4.requestVipPrivilege(currentVipLevel);
                            VipCenterVM vipCenterVM5 = viewModel;
                            if (vipCenterVM5 != null)
                                vipCenterVM5.setUserVipLevels(userVipLevels, currentVipLevel);
                        } else {
                            VipCenterVM vipCenterVM6 = viewModel;
                            if (vipCenterVM6 != null) vipCenterVM6.requestVipPrivilege(currentVipLevel);
                        }
                    } else {
                        VipCenterVM vipCenterVM7 = viewModel;
                        if (vipCenterVM7 != null) vipCenterVM7.requestVipPrivilege(currentVipLevel);
                    }
                });
            }
        }
        VipCenterVM vipCenterVM8 = viewModel;
        if (vipCenterVM8 != null) {
            androidx.lifecycle.LiveData<com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity> liveData4 = vipCenterVM8.getAccumulatedAchievementLiveData();
            if (liveData4 != null) {
                // Any accumulated-achievement update triggers a fresh achievement-level request,
                // and its result arrives in the observer registered below.
                liveData4.observe(this, (com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity entity) -> {
                    VipCenterVM vipCenterVM9 = viewModel;
                    if (vipCenterVM9 != null) {
                        vipCenterVM9.requestAchievementLevel();
                    }
                });
            }
        }
        VipCenterVM vipCenterVM10 = viewModel;
        if (vipCenterVM10 != null) {
            androidx.lifecycle.LiveData<java.util.List<com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean>> liveData5 = vipCenterVM10.getAchievementLevelLiveData();
            if (liveData5 != null) {
                liveData5.observe(this, (java.util.List<com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean> it) -> {
                    // A null list is ignored. Otherwise it passes through g0_2.Q and
                    // transformLevelData, which adds the header, and then through g0_2.q before
                    // replacing the adapter data.
                    if (it == null) return;
                    BmAchievementWaySectionAdapter adapter = this.mAchievementWayAdapter;
                    List<AchievementLevelSection> listNode =
                            this.transformLevelData(g0_2.Q(it));
                    adapter.setNewInstance(listNode != null ? g0_2.q(listNode) : null);
                });
            }
        }
    }
    
    /**
     * 加载数据
     */
    @java.lang.Override()
    public void loadData() {
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // Every resume reloads all sections and then publishes the display name: the nickname, or
        // the username when the nickname is empty. When the user is logged out the value is left
        // unchanged.
        reloadData();
        VipCenterVM vipCenterVM = viewModel;
        if (vipCenterVM != null) {
            androidx.lifecycle.MutableLiveData<java.lang.String> meInfoMutableLiveData = vipCenterVM.getUserNameLiveData();
            if (meInfoMutableLiveData != null) {
                UserInfoManager userInfoManager =
                        UserInfoManager.Companion.getInstance();
                // isLogin is false when the manager is null, so userInfoManager is non-null inside
                // the branch.
                boolean isLogin = userInfoManager != null && userInfoManager.isLogin();
                if (isLogin) {
                    if (TextUtils.isEmpty(userInfoManager.getNickname())) {
                        meInfoMutableLiveData.setValue(userInfoManager.username);
                    } else {
                        meInfoMutableLiveData.setValue(userInfoManager.getNickname());
                    }
                }
            }
        }
    }
    
    @java.lang.Override()
    public void onItemChildClick(@org.jetbrains.annotations.NotNull()
    com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @org.jetbrains.annotations.NotNull()
    android.view.View view, int position) {
        // Each view id belongs to one adapter, so the adapter whose getItem reads the position is
        // chosen by the id, not by the adapter argument.
        int id = view.getId();
        if (id == com.torvenix.pellanix.usercenter.R.id.iv_leading_the_way) {
            RouterUtils.instance.navigate("/userCenter/LeadingTheWayActivity");
        } else if (id == com.torvenix.pellanix.usercenter.R.id.tv_check_the_details) {
            JumpUtils.openUrl(this, UMConstants.ACHIEVEMENT_DETAILS_URL, null);
        } else if (id == com.torvenix.pellanix.usercenter.R.id.iv_doubt) {
            CommonDialogUtils instance = CommonDialogUtils.instance;
            String string = getString(com.torvenix.pellanix.usercenter.R.string.warm_prompt);
            MonthlyAchievementEntity moreInfo1 =
                    mAchievementAdapter.getItem(position).getEntity();
            // A null entity or introduction shows an empty message.
            String string2 = moreInfo1 == null ? null : moreInfo1.getIntroduction();
            if (string2 == null) {
                string2 = "";
            }
            String string3 = getString(com.torvenix.pellanix.usercenter.R.string.well);
            // The tip dialog's listener dismisses it on click position 3.
            instance.createTipDialog(this, string, string2, string3, new DialogDismissListener()).show();
        } else if (id == com.torvenix.pellanix.usercenter.R.id.tv_receive) {
            boolean receivable = false;
            AchievementTaskLevelBean moreInfo2 =
                    mAchievementWayAdapter.getItem(position).getEntity();
            // Only the receivable status sends a request; any other status or a null entity does
            // nothing.
            if (moreInfo2 != null && moreInfo2.getTaskStatus() == BmAchievementWaySectionAdapter.Companion.getReceivableStatus()) {
                receivable = true;
            }
            if (receivable) {
                CommonParamsUtils instance2 = CommonParamsUtils.instance;
                // The reward request sends the shared public parameters plus the task id under the
                // key id.
                Map<String, Object> params = instance2.getPublicParams(this);
                params.put("id", moreInfo2.getTaskId());

                VipCenterVM vipCenterVM = viewModel;
                if (vipCenterVM != null) {
                    vipCenterVM.receiveTaskReward(params);
                }
            }
        } else if (id == com.torvenix.pellanix.usercenter.R.id.tv_bottom) {
            RouterUtils.instance.navigate("/userCenter/AllAchievementActivity");
        }
    }
    
    @java.lang.Override()
    public void onItemClick(@org.jetbrains.annotations.NotNull()
    com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @org.jetbrains.annotations.NotNull()
    android.view.View view, final int position) {
        // Acts only on cl_content and reads the item from mAdapter. The first callback shows
        // privilege detail at position - 1, so position 3 shows index 2, but only when dialog
        // exists and is not already showing. The second callback redraws the clicked row.
        if (view.getId() == com.torvenix.pellanix.usercenter.R.id.cl_content) {
            VipCenterSection vipCenterSection = mAdapter.getItem(position);
            VipCenterVM vm = viewModel;
            if (vm != null) {
                vm.onVipPrivilegeClick(this, vipCenterSection, new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                    
                    @java.lang.Override()
                    public kotlin.Unit invoke() {
                        Dialog dialog1 = dialog;
                        if (!(dialog1 != null && dialog1.isShowing())) {
                            PrivilegedInfoDialog dialog2 = dialog;
                            if (dialog2 != null) {
                                dialog2.showPrivilege(position - 1);
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }, new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                    
                    @java.lang.Override()
                    public kotlin.Unit invoke() {
                        mAdapter.notifyItemChanged(position);
                        return kotlin.Unit.INSTANCE;
                    }
                });
            }
        }
    }
}
