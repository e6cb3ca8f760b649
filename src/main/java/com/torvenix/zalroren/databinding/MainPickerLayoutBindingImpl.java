/*
 * Concrete binding for main_picker_layout that maps the inflated hierarchy into a twenty-nine-slot
 * array and hands the views to the base class. Slot 0 is the root RelativeLayout, kept locally in
 * mboundView0, and slots 1 to 28 come from the id table. A single dirty flag, guarded by
 * synchronizing on this, records whether a rebind is pending. The layout declares no expressions,
 * so a rebind only clears that flag.
 */
package com.torvenix.zalroren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zalroren.R;

public class MainPickerLayoutBindingImpl extends MainPickerLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-eight ids map to slots 1 to 28. Slot 0 is left for the root, which mapBindings
        // places there without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.headerBannerRegion, 3);
        sViewsWithIds.put(R.id.textAnnouncementContent, 4);
        sViewsWithIds.put(R.id.btnAddApp, 5);
        sViewsWithIds.put(R.id.hiddenAppInfo, 6);
        sViewsWithIds.put(R.id.ivAppIcon, 7);
        sViewsWithIds.put(R.id.appIconTry, 8);
        sViewsWithIds.put(R.id.app_layout, 9);
        sViewsWithIds.put(R.id.tvAppTitle, 10);
        sViewsWithIds.put(R.id.tvUploadSizeDescription, 11);
        sViewsWithIds.put(R.id.btnUploadStatus, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.tvAppRetry, 14);
        sViewsWithIds.put(R.id.cancelUpload, 15);
        sViewsWithIds.put(R.id.etAppName, 16);
        sViewsWithIds.put(R.id.etContentDescription, 17);
        sViewsWithIds.put(R.id.cbAgreementLicense, 18);
        sViewsWithIds.put(R.id.agreement, 19);
        sViewsWithIds.put(R.id.show_icon_hint, 20);
        sViewsWithIds.put(R.id.share_photoPicker, 21);
        sViewsWithIds.put(R.id.update_layout, 22);
        sViewsWithIds.put(R.id.etUpdateContent, 23);
        sViewsWithIds.put(R.id.bottomLayout, 24);
        sViewsWithIds.put(R.id.btnPublishImmediately, 25);
        sViewsWithIds.put(R.id.btnPublishInBackground, 26);
        sViewsWithIds.put(R.id.bottomToastLayout, 27);
        sViewsWithIds.put(R.id.btnCloseToast, 28);
    }
    /**
     * Root RelativeLayout from slot 0. The base class has no field for it, so it is kept here.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MainPickerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public MainPickerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order.
        // R.id.agreement sits in slot 19 yet is the first argument, and R.id.back in slot 2
        // arrives as backButton. The leading 0 is the observed-field count, since nothing is
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (com.torvenix.pellanix.basecommons.weight.PLEditText) bindings[17]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because hasPendingBindings and executeBindings also read or clear
        // mDirtyFlags, and the posted rebind may run on another thread.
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
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag. There are no expressions to evaluate, so the views stay as
        // inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set. The constructor's invalidateAll replaces that with 1 before any
     * rebind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
