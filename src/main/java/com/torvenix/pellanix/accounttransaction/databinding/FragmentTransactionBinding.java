/*
 * Declares typed handles for the views of the fragment_transaction layout, plus static entry
 * points that inflate or bind that layout. Each public field holds one view and is set once by the
 * constructor. The only bound variable is a BmTransactionViewModel, and storing it and refreshing
 * the views is left to the abstract setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_transaction, so the data
 * binding library picks the concrete binding for that layout id. A caller inflates or binds first,
 * then sets the view model, and after that the implementing class pushes values into the views.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentTransactionBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView tvTopAction;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView ivActionOne;
    @NonNull
    public final ImageView ivActionTwo;
    @NonNull
    public final FrameLayout leakageLayout;
    @NonNull
    public final LinearLayout linearAdv;
    @NonNull
    public final LinearLayout llEmptyState;
    @NonNull
    public final LinearLayout llOfficialSelection;
    @NonNull
    public final TextView tvActionThree;
    @NonNull
    public final TextView tvActionFour;
    @NonNull
    public final RecyclerView officialSelectionRv;
    @NonNull
    public final FrameLayout recoveryLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlAnniversaryActivity;
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final NoHorizontalViewPager transactionIndexContent;
    @NonNull
    public final MagicIndicator transactionIndexIndicator;
    @NonNull
    public final TextView tvActionFive;
    @NonNull
    public final FrameLayout transactionRecordLayout;
    @NonNull
    public final TextView tvAnniversaryTransBean;
    @NonNull
    public final TextView tvActionSix;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView etNotesTitle;
    @NonNull
    public final ImageView tranRecordRedPoint;
    @NonNull
    public final TextView tvTranRecordUnreadCount;
    @NonNull
    public final TextView tvActionEight;

    @Bindable
    public BmTransactionViewModel mViewModel;

    /**
     * The caller passes the views already found and cast, in exactly this parameter order, so
     * swapping two arguments would store a view in the wrong field without any error.
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    public FragmentTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TextView tvTopAction, CoordinatorLayout coordinatorLayout, ImageButton ibBack, ImageView ivActionOne, ImageView ivActionTwo, FrameLayout leakageLayout, LinearLayout linearAdv, LinearLayout llEmptyState, LinearLayout llOfficialSelection, TextView tvActionThree, TextView tvActionFour, RecyclerView officialSelectionRv, FrameLayout recoveryLayout, SmartRefreshLayout refreshLayout, RelativeLayout rlAnniversaryActivity, View statusBarFix, NoHorizontalViewPager transactionIndexContent, MagicIndicator transactionIndexIndicator, TextView tvActionFive, FrameLayout transactionRecordLayout, TextView tvAnniversaryTransBean, TextView tvActionSix, TextView tvMore, TextView etNotesTitle, ImageView tranRecordRedPoint, TextView tvTranRecordUnreadCount, TextView tvActionEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tvTopAction = tvTopAction;
        this.coordinatorLayout = coordinatorLayout;
        this.ibBack = ibBack;
        this.ivActionOne = ivActionOne;
        this.ivActionTwo = ivActionTwo;
        this.leakageLayout = leakageLayout;
        this.linearAdv = linearAdv;
        this.llEmptyState = llEmptyState;
        this.llOfficialSelection = llOfficialSelection;
        this.tvActionThree = tvActionThree;
        this.tvActionFour = tvActionFour;
        this.officialSelectionRv = officialSelectionRv;
        this.recoveryLayout = recoveryLayout;
        this.refreshLayout = refreshLayout;
        this.rlAnniversaryActivity = rlAnniversaryActivity;
        this.statusBarFix = statusBarFix;
        this.transactionIndexContent = transactionIndexContent;
        this.transactionIndexIndicator = transactionIndexIndicator;
        this.tvActionFive = tvActionFive;
        this.transactionRecordLayout = transactionRecordLayout;
        this.tvAnniversaryTransBean = tvAnniversaryTransBean;
        this.tvActionSix = tvActionSix;
        this.tvMore = tvMore;
        this.etNotesTitle = etNotesTitle;
        this.tranRecordRedPoint = tranRecordRedPoint;
        this.tvTranRecordUnreadCount = tvTranRecordUnreadCount;
        this.tvActionEight = tvActionEight;
    }

    /**
     * Implementations must store the model and schedule a rebind. A null model is allowed and
     * leaves every model-derived value empty on the next pass.
     */
    public abstract void setViewModel(@Nullable BmTransactionViewModel viewModel);

    /**
     * Returns the last model given to setViewModel, or null if none has been set yet.
     */
    @Nullable
    public BmTransactionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate, and the default component from
     * DataBindingUtil is used.
     */
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as passing a null parent and attachToRoot false, so the returned root is not added to
     * any view group.
     */
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The explicit component overload. The non-deprecated forms above delegate here with
     * DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is fixed to null and attaching to false, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, null, false, component);
    }
    /**
     * For a view tree that is already inflated. The view is expected to be the root of a
     * fragment_transaction layout.
     */
    public static FragmentTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, and the cast is sound only because the
        // layout id passed here is fragment_transaction.
        return (FragmentTransactionBinding)bind(component, view, R.layout.fragment_transaction);
    }
}
