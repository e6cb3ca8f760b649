/*
 * Implements the gift-tab binding. A static table maps 15 view ids to slots 1 to 15, and
 * mapBindings fills a 16-slot array with the ConstraintLayout root in slot 0. The constructor
 * passes those views to the base class and schedules a first rebind. The one variable, an
 * AppDetailsGiftTabVM, is accepted through setVariable and stored. There are no observed fields,
 * and executeBindings only resets the dirty flags, so this class does not update views from the
 * model.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config5.BR2;

public class FragmentAppDetailsGiftTabBindingImpl extends FragmentAppDetailsGiftTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this listing: the card first, then each row's layout, name and count,
        // with the two line Views between rows (5 and 9). The my-gift text, the red point and the
        // FrameLayout take slots 13 to 15.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.card_view_gift, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_ordinary_gift, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_ordinary_gift, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_ordinary_gift_count, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_line_one, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_recharge_gift, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_recharge_gift, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_recharge_gift_count, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_line_two, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_vip_gift, 10);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_vip_gift, 11);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_vip_gift_count, 12);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_my_gift, 13);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.my_gift_redPoint, 14);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.frame_layout, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAppDetailsGiftTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 counts the root in slot 0 plus the 15 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentAppDetailsGiftTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the base class order, not slot order. frameLayout is passed second but
        // is read from slot 15, and the two line Views are passed last from slots 5 and 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag tags it with this binding, so a later
        // bind on this view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and replaces that value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Any id other than BR2.appDetailsGiftTabVM returns false and leaves the stored model
        // unchanged.
        if (BR2.appDetailsGiftTabVM == variableId) {
            setAppDetailsGiftTabVM((com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsGiftTabVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailsGiftTabVM(@Nullable com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsGiftTabVM AppDetailsGiftTabVM) {
        this.appDetailsGiftTabVM = AppDetailsGiftTabVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags under the same monitor that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
