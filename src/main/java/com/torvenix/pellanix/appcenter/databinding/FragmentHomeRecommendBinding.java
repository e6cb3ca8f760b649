/*
 * Gives final typed access to twelve views of fragment_home_recommend: a SmartRefreshLayout with
 * its RecyclerView, and image, container and text views named for welfare panels, their close
 * buttons, a countdown and an expiry time. The subclass resolves all twelve views and passes them
 * to the constructor. The static bind and inflate overloads add DataBindingUtil's default
 * component where the caller gives none, and cast the result using the fragment_home_recommend
 * layout id.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMainWelfare;

    @NonNull
    public final ImageView ivWelfareMainClose;

    /**
     * Declared as a RelativeLayout, so whatever view the subclass passes here must be one, or the
     * subclass cast fails.
     */
    @NonNull
    public final RelativeLayout rlWelfareNewComers;

    @NonNull
    public final ImageView ivWelfareNewComersClose;

    @NonNull
    public final ImageView ivWelfareNewComersIcon;

    @NonNull
    public final ImageView ivWelfareNewbieExpireIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A RelativeLayout, like rlWelfareNewComers and rlWelfareNewbieExpire. All three share a type,
     * so their parameter positions are easy to mix up.
     */
    @NonNull
    public final RelativeLayout rlWelfareContainer;

    @NonNull
    public final RelativeLayout rlWelfareNewbieExpire;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvWelfareNewbieExpireTime;

    /**
     * The argument order must match the field list exactly. Six of the parameters are
     * ImageView-compatible, three are RelativeLayout and two are TextView. Swapping two of the
     * same type compiles without error but points a field at the wrong view.
     */
    public FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivMainWelfare, ImageView ivWelfareMainClose, RelativeLayout rlWelfareNewComers, ImageView ivWelfareNewComersClose,
                                        ImageView ivWelfareNewComersIcon, ImageView ivWelfareNewbieExpireIcon, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                        RelativeLayout rlWelfareContainer, RelativeLayout rlWelfareNewbieExpire, TextView tvCountDown, TextView tvWelfareNewbieExpireTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMainWelfare = ivMainWelfare;
        this.ivWelfareMainClose = ivWelfareMainClose;
        this.rlWelfareNewComers = rlWelfareNewComers;
        this.ivWelfareNewComersClose = ivWelfareNewComersClose;
        this.ivWelfareNewComersIcon = ivWelfareNewComersIcon;
        this.ivWelfareNewbieExpireIcon = ivWelfareNewbieExpireIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlWelfareContainer = rlWelfareContainer;
        this.rlWelfareNewbieExpire = rlWelfareNewbieExpire;
        this.tvCountDown = tvCountDown;
        this.tvWelfareNewbieExpireTime = tvWelfareNewbieExpireTime;
    }

    /**
     * Valid only for a view inflated from fragment_home_recommend. Any other layout fails the cast
     * in the two-argument overload.
     */
    public static FragmentHomeRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeRecommendBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        return (FragmentHomeRecommendBinding) bind(component, view, R.layout.fragment_home_recommend);
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Chooses the default component and delegates to the four-argument form. With attachToParent
     * false, the caller adds the root to the parent later.
     */
    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentHomeRecommendBinding) inflateInternal(inflater, R.layout.fragment_home_recommend, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout parameters come from no
     * container.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return (FragmentHomeRecommendBinding) inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, component);
    }
}
