/*
 * Locates the detail bottom bar's views for its abstract binding, stores the AppDetailVM variable
 * and tracks a dirty flag. mapBindings fills a seventeen-slot array from the root through the id
 * table, and the slots go to the parent by number. The constructor then invalidates so that a
 * first rebind is requested. setVariable routes the appDetailVM id to the setter, and
 * executeBindings only clears the flag.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM;

import com.torvenix.pellanix.sandbox.BR;

public class IncludeAppDetailBottomBindingImpl extends IncludeAppDetailBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_collection, 1);
        sViewsWithIds.put(R.id.ll_downloading_mode, 2);
        sViewsWithIds.put(R.id.btn_script_edition, 3);
        sViewsWithIds.put(R.id.btn_accelerated_edition, 4);
        sViewsWithIds.put(R.id.btn_official_edition, 5);
        sViewsWithIds.put(R.id.ll_bottom_down, 6);
        sViewsWithIds.put(R.id.btn_try_cloud, 7);
        sViewsWithIds.put(R.id.btn_playing, 8);
        sViewsWithIds.put(R.id.app_detail_bottom_down, 9);
        sViewsWithIds.put(R.id.ll_speed_mode, 10);
        sViewsWithIds.put(R.id.btn_download_local, 11);
        sViewsWithIds.put(R.id.btn_download_mod, 12);
        sViewsWithIds.put(R.id.btn_details_bottom_comment, 13);
        sViewsWithIds.put(R.id.btn_details_appointment, 14);
        sViewsWithIds.put(R.id.tv_add_shortcut, 15);
        // Slots 1 to 16 hold the views that have ids, and slot 0 holds the RelativeLayout root.
        sViewsWithIds.put(R.id.tv_detail_share, 16);
    }

    public IncludeAppDetailBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root slot plus the sixteen ids in the table; sIncludes is null because no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public IncludeAppDetailBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by slot, not by order: appDetailBottomDown takes slot 9 from
        // app_detail_bottom_down, and rootLayout takes slot 0.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[9]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[11]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[12]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[5]
            , (android.widget.Button) bindings[8]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        // rootLayout holds the root, so its tag is cleared before setRootTag records this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer ran after super returned, so its all-ones value is replaced here
        // by 0x2 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, and this reset uses 0x2.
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
        // The id comes from the imported BR class; a matching id casts the argument, so null
        // passes through but an object of another type throws ClassCastException.
        if (BR.appDetailVM == variableId) {
            setAppDetailVM((AppDetailVM) variable);
        }
        else {
            // Other ids return false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailVM(@Nullable AppDetailVM AppDetailVM) {
        // Only the field changes here; the dirty flag is untouched and no rebind is requested.
        this.mAppDetailVM = AppDetailVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions that read the variable, so a rebind only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
