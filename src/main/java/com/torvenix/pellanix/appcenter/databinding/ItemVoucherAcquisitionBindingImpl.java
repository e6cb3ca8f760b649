/*
 * Fills a voucher row from an AppExclusivesBean. The constructor locates eighteen views and
 * requests a first pass, setAppExclusives raises flag 0x1 and asks for a rebind, and
 * executeBindings later copies the bean's strings, icon, status and condition into the views.
 * mDirtyFlags is the shared state: writers set bits under the instance lock, and executeBindings
 * takes a snapshot and zeroes it under the same lock. hasPendingBindings therefore reports true
 * between a change and the next pass. The initial invalidation (0x2) and a new bean (0x1) both
 * fall under mask 0x3, so a pass with either flag rewrites all bound views together.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;

import app.common.BindingAdapters;

import app.constants.AppConstants;

import app.binding.BindingIds;

public class ItemVoucherAcquisitionBindingImpl extends ItemVoucherAcquisitionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no expression to slots 10 to 17. Slots 1 to 9 hold the
     * views written in executeBindings, and slot 0 holds the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_available_num, 10);
        sViewsWithIds.put(R.id.item_lyouat, 11);
        sViewsWithIds.put(R.id.voucher_use_type, 12);
        sViewsWithIds.put(R.id.voucher_use_type_content, 13);
        sViewsWithIds.put(R.id.voucher_use_type_more, 14);
        sViewsWithIds.put(R.id.voucher_use_type_card, 15);
        sViewsWithIds.put(R.id.view_two, 16);
        sViewsWithIds.put(R.id.view_bottom, 17);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemVoucherAcquisitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index used (17), so adding a view means
        // raising this number as well as adding a mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemVoucherAcquisitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass parameter order. For example, slot 1 goes
        // to ivIcon, 2 to tvName, 3 to ivBadge, 8 to viewDivider and 11 to itemLayout, whose id is
        // item_lyouat.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[17]
            , (View) bindings[8]
            , (View) bindings[16]
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[13]
            , (FrameLayout) bindings[14]
            );
        // Resets the tags of the root and of each view that executeBindings writes, once
        // mapBindings has located them.
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBadge.setTag(null);
        this.tvReceiveTerm.setTag(null);
        this.tvSuitScope.setTag(null);
        this.tvName.setTag(null);
        this.tvValidity.setTag(null);
        this.tvReceiveStatus.setTag(null);
        this.tvConditionsOfClaim.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already selects every view
                // update.
                mDirtyFlags = 0x2L;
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
        // Any other id leaves the binding untouched and returns false, so the caller can tell that
        // this layout has no such variable.
        if (BindingIds.appExclusives == variableId) {
            setAppExclusives((AppExclusivesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppExclusives(@Nullable AppExclusivesBean appExclusives) {
        // The field is written before the flag is raised, so the pass triggered by this rebind
        // reads the new bean.
        this.mAppExclusives = appExclusives;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable appExclusives property; the views themselves change
        // only in the requested pass.
        notifyPropertyChanged(BindingIds.appExclusives);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass
        // raises its bit again and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppExclusivesBean appExclusives = mAppExclusives;
        boolean appExclusivesReceiveConditionStrIsEmpty = false;
        boolean receiveConditionDiffers = false;
        int appExclusivesReceiveTermColors = 0;
        String tvConditionsOfClaimText = null;
        String appExclusivesSuitScopeStr = null;
        String appExclusivesName = null;
        String appExclusivesIcon = null;
        String appExclusivesValidityStr = null;
        String appExclusivesReceiveTermStr = null;
        int appExclusivesReceiveStatus = 0;
        boolean appExclusivesReceiveTermStrIsEmpty = false;

        // With a null bean every string stays null and status and receiveCondition stay 0.
        // tvReceiveTerm is then empty and coloured main_color, and the badge shows only if
        // DEFAULT_RECEIVE_CONDITION is not 0.
        if ((dirtyFlags & 0x3L) != 0) {
                int defaultReceiveCondition = AppConstants.DEFAULT_RECEIVE_CONDITION;
                int appExclusivesReceiveCondition = 0;
                String appExclusivesReceiveConditionStr = null;

                if (appExclusives != null) {
                    appExclusivesValidityStr = appExclusives.getValidityStr();
                    appExclusivesReceiveConditionStr = appExclusives.getReceiveConditionStr();
                    appExclusivesReceiveTermStr = appExclusives.getReceiveTermStr();
                    appExclusivesReceiveStatus = appExclusives.getReceiveStatus();
                    appExclusivesName = appExclusives.getName();
                    appExclusivesReceiveCondition = appExclusives.getReceiveCondition();
                    appExclusivesIcon = appExclusives.getIcon();
                    appExclusivesSuitScopeStr = appExclusives.getSuitScopeStr();
                }

                appExclusivesReceiveConditionStrIsEmpty = TextUtils.isEmpty(appExclusivesReceiveConditionStr);
                // The text is formatted even when the condition string is empty; in that case it
                // is hidden at the visibility step below.
                tvConditionsOfClaimText = tvConditionsOfClaim.getResources().getString(R.string.conditions_of_claim, appExclusivesReceiveConditionStr);
                appExclusivesReceiveTermStrIsEmpty = TextUtils.isEmpty(appExclusivesReceiveTermStr);
                // A condition equal to DEFAULT_RECEIVE_CONDITION hides the badge, and any other
                // value shows it.
                receiveConditionDiffers = appExclusivesReceiveCondition != defaultReceiveCondition;

            // mark which branch of the receive term fallback was taken
            if (appExclusivesReceiveTermStrIsEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
            // A null or empty receive term picks main_color, and any other value picks
            // color_505050.
            appExclusivesReceiveTermColors = ViewDataBinding.getColorFromResource(tvReceiveTerm, appExclusivesReceiveTermStrIsEmpty ? R.color.main_color : R.color.color_505050);
        }
        // falls back to the suit scope when there is no receive term
        String tvReceiveTermText = ((dirtyFlags & 0x3L) != 0) ? (appExclusivesReceiveTermStrIsEmpty ? appExclusivesSuitScopeStr : appExclusivesReceiveTermStr) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.ivIcon, appExclusivesIcon, null, AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.app_default_daijin));
            BindingAdapters.setVisible(this.ivBadge, receiveConditionDiffers);
            TextViewBindingAdapter.setText(this.tvReceiveTerm, tvReceiveTermText);
            this.tvReceiveTerm.setTextColor(appExclusivesReceiveTermColors);
            TextViewBindingAdapter.setText(this.tvSuitScope, appExclusivesSuitScopeStr);
            // Example: a receive term of "abc" shows "abc" in color_505050 and hides tvSuitScope
            // and viewDivider. An empty term puts the suit scope text into tvReceiveTerm in
            // main_color and also shows tvSuitScope and viewDivider.
            BindingAdapters.setVisible(this.tvSuitScope, appExclusivesReceiveTermStrIsEmpty);
            TextViewBindingAdapter.setText(this.tvName, appExclusivesName);
            TextViewBindingAdapter.setText(this.tvValidity, appExclusivesValidityStr);
            // The integer status goes to the adapter unchanged; a null bean passes 0.
            BindingAdapters.setReceiveStatus(this.tvReceiveStatus, appExclusivesReceiveStatus);
            TextViewBindingAdapter.setText(this.tvConditionsOfClaim, tvConditionsOfClaimText);
            // Visible only when the condition string is not empty.
            BindingAdapters.setVisible(this.tvConditionsOfClaim, !appExclusivesReceiveConditionStrIsEmpty);
            BindingAdapters.setVisible(this.viewDivider, appExclusivesReceiveTermStrIsEmpty);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appExclusives
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches of TextUtils.isEmpty(appExclusives.receiveTermStr)
    flag mapping end*/
}
