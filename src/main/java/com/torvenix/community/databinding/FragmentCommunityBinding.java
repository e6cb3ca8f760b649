/*
 * Holds typed references to the views of R.layout.fragment_community and to the CommunityVM bound
 * to it. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each inflateView and bindView overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
 * Every path therefore ends in ViewDataBinding.inflateInternal or bind with the same layout id.
 * The concrete object comes back from those library calls; this class only keeps what its
 * constructor receives and reads the model back through getViewModel.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.community.R;
import com.torvenix.community.vm.CommunityVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ibPost;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlCommunityHead;
    @NonNull
    public final View statusBarFix;
    /**
     * Last model given to setViewModel, null until the first call; getViewModel returns it as is.
     */
    @Bindable
    public CommunityVM mViewModel;
    @NonNull
    public final AppCompatTextView tvUnreadCount;

    /**
     * Receives views the subclass already located and keeps them in final fields; _localFieldCount
     * goes straight to ViewDataBinding, and the shown subclass passes 0 because it observes no
     * fields.
     */
    public FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton ibPost, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            CircleImageView avatar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            RelativeLayout rlCommunityHead, View statusBarFix, AppCompatTextView tvUnreadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibPost = ibPost;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlCommunityHead = rlCommunityHead;
        this.statusBarFix = statusBarFix;
        this.tvUnreadCount = tvUnreadCount;
    }

    /**
     * The shown implementation stores the model, raises its dirty bit and requests a rebind; null
     * is accepted, and the next bind then hands null listeners to the icons.
     */
    public abstract void setViewModel(@Nullable CommunityVM viewModel);

    @Nullable
    public CommunityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCommunityBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default binding component filled in.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityBinding inflateView(@NonNull LayoutInflater inflater) {
        // Uses the default component and goes through the two-argument overload, so the view is
        // inflated without a parent.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding registered for
        // R.layout.fragment_community; root and attachToRoot are passed to the inflater unchanged.
        return (FragmentCommunityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back detached, so the
        // caller must add it to a container itself.
        return (FragmentCommunityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, null, false, bindingComponent);
    }

    public static FragmentCommunityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from R.layout.fragment_community through
        // ViewDataBinding.bind, instead of inflating again.
        return (FragmentCommunityBinding)bind(bindingComponent, view, R.layout.fragment_community);
    }
}
