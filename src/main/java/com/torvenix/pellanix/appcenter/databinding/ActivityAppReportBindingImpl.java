/*
 * Builds the typed view binding for the report screen's layout. A static table gives each view id
 * a slot from 1 to 12, and the library's mapBindings fills a 13-slot array with the views it
 * finds, with slot 0 as the root RelativeLayout. The constructor then casts each slot into the
 * matching superclass field. executeBindings writes nothing to the views and only clears the dirty
 * flags, so each pass just marks the binding as up to date.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class ActivityAppReportBindingImpl extends ActivityAppReportBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must be unique and below the 13 passed to mapBindings; a view whose id is
        // absent here is not captured, and its slot stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.report_game_icon, 3);
        sViewsWithIds.put(R.id.report_game_name, 4);
        sViewsWithIds.put(R.id.report_game_size, 5);
        sViewsWithIds.put(R.id.report_game_downloads, 6);
        sViewsWithIds.put(R.id.tv_contact_email, 7);
        sViewsWithIds.put(R.id.tv_reason_for_reporting, 8);
        sViewsWithIds.put(R.id.report_recyclerView, 9);
        sViewsWithIds.put(R.id.et_report_phone, 10);
        sViewsWithIds.put(R.id.report_et, 11);
        sViewsWithIds.put(R.id.report_customer_service, 12);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityAppReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityAppReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views in the superclass parameter order, which
        // differs from slot order; for example report_recyclerView, put at 9, arrives as
        // bindings[9] and is cast to RecyclerView.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root so that mapBindings could find it; setRootTag
        // then stores this binding on the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with one bit, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false from then on; no view
            // is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
