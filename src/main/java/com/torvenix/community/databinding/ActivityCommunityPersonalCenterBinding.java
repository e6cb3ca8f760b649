/*
 * Holds typed, final references to the views of the personal center layout, so screen code reaches
 * each widget as a field instead of looking it up by id. Callers get an instance in one of two
 * ways: inflate creates the tree from R.layout.activity_community_personal_center, and bind
 * attaches to a tree that already exists. Both paths go through the data binding library, which
 * builds the concrete subclass and passes the views to the constructor in declaration order. The
 * fields are set once in the constructor and never change, so they stay valid as long as the view
 * tree does.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so it cannot be created directly; a concrete subclass that knows where each view sits
 * in the inflated tree supplies the views, while callers work only with this type.
 */
public abstract class ActivityCommunityPersonalCenterBinding extends ViewDataBinding {
    /**
     * Each field is final and marked NonNull, and it is assigned once in the constructor to the
     * widget with the matching id. If a widget is removed from the layout or changes type, the
     * field, the constructor parameter and the subclass cast must all change with it.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CardView cvHeadIconAudit;
    @NonNull
    public final CardView cvToolHeadIconAudit;
    @NonNull
    public final HorizontalScrollView horScroll;
    @NonNull
    public final AppCompatImageView ivBlack;
    @NonNull
    public final AppCompatImageView ivChangeBg;
    @NonNull
    public final AppCompatTextView ivEditData;
    @NonNull
    public final AppCompatImageView ivPersonalDecoration;
    @NonNull
    public final AppCompatImageView ivToolUserIcon;
    @NonNull
    public final AppCompatImageView ivTopBg;
    @NonNull
    public final AppCompatTextView ivUp;
    @NonNull
    public final AppCompatImageView ivUserIcon;
    @NonNull
    public final AppCompatImageView ivVipLevel;
    @NonNull
    public final LinearLayoutCompat layoutWearMedal;
    @NonNull
    public final LinearLayoutCompat linearMedal;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final AppCompatTextView tvBackdropAudit;
    @NonNull
    public final AppCompatImageView tvCheck;
    @NonNull
    public final AppCompatTextView tvCheckLevel;
    @NonNull
    public final AppCompatTextView tvDiscuss;
    @NonNull
    public final AppCompatTextView tvDiscussNum;
    @NonNull
    public final AppCompatTextView tvLevel;
    @NonNull
    public final AppCompatTextView tvLike;
    @NonNull
    public final AppCompatTextView tvLikeNum;
    @NonNull
    public final AppCompatTextView tvLocation;
    @NonNull
    public final AppCompatTextView tvPlatformAge;
    @NonNull
    public final AppCompatTextView tvPost;
    @NonNull
    public final AppCompatTextView tvPostNum;
    @NonNull
    public final AppCompatTextView tvToolUserName;
    @NonNull
    public final AppCompatTextView tvUserName;
    @NonNull
    public final AppCompatTextView tvWearMedal;
    @NonNull
    public final View viewDivision;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Parameters come in the same order as the fields are declared, and a subclass must pass them
     * in exactly this order. Many neighbouring parameters share a type, such as the long run of
     * AppCompatTextView arguments, so a swapped pair would still compile but bind the wrong
     * widget.
     */
    public ActivityCommunityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                    , AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, CardView cvHeadIconAudit
                                                    , CardView cvToolHeadIconAudit, HorizontalScrollView horScroll
                                                    , AppCompatImageView ivBlack, AppCompatImageView ivChangeBg
                                                    , AppCompatTextView ivEditData, AppCompatImageView ivPersonalDecoration
                                                    , AppCompatImageView ivToolUserIcon, AppCompatImageView ivTopBg
                                                    , AppCompatTextView ivUp, AppCompatImageView ivUserIcon
                                                    , AppCompatImageView ivVipLevel, LinearLayoutCompat layoutWearMedal
                                                    , LinearLayoutCompat linearMedal, MagicIndicator magicIndicator
                                                    , Toolbar toolBar, AppCompatTextView tvBackdropAudit
                                                    , AppCompatImageView tvCheck, AppCompatTextView tvCheckLevel
                                                    , AppCompatTextView tvDiscuss, AppCompatTextView tvDiscussNum
                                                    , AppCompatTextView tvLevel, AppCompatTextView tvLike
                                                    , AppCompatTextView tvLikeNum, AppCompatTextView tvLocation
                                                    , AppCompatTextView tvPlatformAge, AppCompatTextView tvPost
                                                    , AppCompatTextView tvPostNum, AppCompatTextView tvToolUserName
                                                    , AppCompatTextView tvUserName, AppCompatTextView tvWearMedal
                                                    , View viewDivision, ViewPager2 viewPager) {
        // _localFieldCount is the number of observable fields the base class watches for this
        // binding; the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.cvHeadIconAudit = cvHeadIconAudit;
        this.cvToolHeadIconAudit = cvToolHeadIconAudit;
        this.horScroll = horScroll;
        this.ivBlack = ivBlack;
        this.ivChangeBg = ivChangeBg;
        this.ivEditData = ivEditData;
        this.ivPersonalDecoration = ivPersonalDecoration;
        this.ivToolUserIcon = ivToolUserIcon;
        this.ivTopBg = ivTopBg;
        this.ivUp = ivUp;
        this.ivUserIcon = ivUserIcon;
        this.ivVipLevel = ivVipLevel;
        this.layoutWearMedal = layoutWearMedal;
        this.linearMedal = linearMedal;
        this.magicIndicator = magicIndicator;
        this.toolBar = toolBar;
        this.tvBackdropAudit = tvBackdropAudit;
        this.tvCheck = tvCheck;
        this.tvCheckLevel = tvCheckLevel;
        this.tvDiscuss = tvDiscuss;
        this.tvDiscussNum = tvDiscussNum;
        this.tvLevel = tvLevel;
        this.tvLike = tvLike;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvPlatformAge = tvPlatformAge;
        this.tvPost = tvPost;
        this.tvPostNum = tvPostNum;
        this.tvToolUserName = tvToolUserName;
        this.tvUserName = tvUserName;
        this.tvWearMedal = tvWearMedal;
        this.viewDivision = viewDivision;
        this.viewPager = viewPager;
    }

    /**
     * Shortest entry point: it uses the default binding component from DataBindingUtil and returns
     * a tree that is not attached to any parent.
     */
    @NonNull
    public static ActivityCommunityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout parameters for the new tree, and attachToRoot true also adds the
     * tree to root. When root is null, LayoutInflater takes no parameters from a parent and
     * attaches nothing, whatever attachToRoot says.
     */
    @NonNull
    public static ActivityCommunityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation: inflateInternal inflates the fixed layout id and returns the
     * binding that the library maps to that id, which the cast narrows to this type. component may
     * be null.
     */
    @Deprecated
    @NonNull
    public static ActivityCommunityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (ActivityCommunityPersonalCenterBinding)inflateInternal(inflater, R.layout.activity_community_personal_center, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false, so the returned
     * root has no parent.
     */
    @Deprecated
    @NonNull
    public static ActivityCommunityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return (ActivityCommunityPersonalCenterBinding)inflateInternal(inflater, R.layout.activity_community_personal_center, null, false, component);
    }

    /**
     * Used for a tree that was inflated some other way. view must be the root of this layout.
     */
    public static ActivityCommunityPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityPersonalCenterBinding bind(@NonNull View view
            , @Nullable Object component) {
        // ViewDataBinding.bind returns the binding already recorded on view if there is one;
        // otherwise it builds a new one for the layout id. The cast holds because that id resolves
        // to a subclass of this type.
        return (ActivityCommunityPersonalCenterBinding)ViewDataBinding.bind(component, view, R.layout.activity_community_personal_center);
    }
}
