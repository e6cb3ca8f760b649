package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for activity_leading_the_way: its views by id; the variable clickHandler gets the clicks
 * of the back button, the detail/exchange/rule texts, the VIP buttons and the header.
 */
public class ActivityLeadingTheWayBindingImpl extends ActivityLeadingTheWayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public final android.view.View mboundView0;
    // the views whose clicks go to clickHandler
    @NonNull
    private final android.view.View[] clickViews;

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.rv_monthly, 3);
        sViewsWithIds.put(R.id.rv_accumulated, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
        sViewsWithIds.put(R.id.tv_countdown_label, 6);
        sViewsWithIds.put(R.id.tv_countdown, 7);
        sViewsWithIds.put(R.id.iv_task_title, 8);
        sViewsWithIds.put(R.id.layout_activity_title, 9);
        sViewsWithIds.put(R.id.layout_normal_title, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_sub_title, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.rl_back, 15);
        sViewsWithIds.put(R.id.tv_view_details, 16);
        sViewsWithIds.put(R.id.tv_card_exchange_center, 17);
        sViewsWithIds.put(R.id.tv_check_the_details, 18);
        sViewsWithIds.put(R.id.button_become_vip, 19);
        sViewsWithIds.put(R.id.tv_vip_center, 20);
        sViewsWithIds.put(R.id.iv_achievement_head, 21);
    }

    public ActivityLeadingTheWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityLeadingTheWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.torvenix.pellanix.basecommons.view.GradationScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        if (this.mboundView0 != null) {
            this.mboundView0.setTag(null);
        }
        this.clickViews = new android.view.View[7];
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i] = (android.view.View) bindings[15 + i];
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.torvenix.pellanix.sandbox.BR.viewModel == variableId) {
            setViewModel((com.torvenix.pellanix.usercenter.vm.LeadingTheWayVM) variable);
        }
        else if (com.torvenix.pellanix.sandbox.BR.clickHandler == variableId) {
            setClickHandler((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.pellanix.usercenter.vm.LeadingTheWayVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    public void setClickHandler(@Nullable app.handler.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final app.handler.ClickHandler handler = mClickHandler;
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }
}
