/*
 * Builds the concrete binding for the startup layout. A static table maps each view id to a slot
 * from 1 to 57, mapBindings fills a 58-slot array, and the private constructor passes those slots
 * to the parent constructor in parameter order. Binding state is a single dirty-flag word guarded
 * by synchronized(this): invalidateAll sets it and asks for a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings clears it. No binding expression reads
 * SandboxStartVM, so executeBindings writes nothing to the views and the variable is only stored.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.sandbox.BR;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.vm.SandboxStartVM;

public class VirtualStartupActivityBindingImpl extends VirtualStartupActivityBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings stores that view; views
     * whose ids are not listed here are not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because the constructor reads the root from bindings[0]. The highest
        // slot is 57, so the array needs 58 entries, the count passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_container, 1);
        sViewsWithIds.put(R.id.iv_head_icon_blur_bg, 2);
        sViewsWithIds.put(R.id.backIcon, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.shareIcon, 5);
        sViewsWithIds.put(R.id.rl_start_mode, 6);
        sViewsWithIds.put(R.id.appNme, 7);
        sViewsWithIds.put(R.id.appHint, 8);
        sViewsWithIds.put(R.id.tv_start_mode, 9);
        sViewsWithIds.put(R.id.cb_net_status, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.linear_need_google, 12);
        sViewsWithIds.put(R.id.view_line_two, 13);
        sViewsWithIds.put(R.id.relative_google_services, 14);
        sViewsWithIds.put(R.id.tv_google_services, 15);
        sViewsWithIds.put(R.id.google_services_download_ed, 16);
        sViewsWithIds.put(R.id.google_uptate, 17);
        sViewsWithIds.put(R.id.tv_google_services_tips, 18);
        sViewsWithIds.put(R.id.appIcon, 19);
        sViewsWithIds.put(R.id.colud_relayout, 20);
        sViewsWithIds.put(R.id.tv_cloud_title, 21);
        sViewsWithIds.put(R.id.tv_my_cloud, 22);
        sViewsWithIds.put(R.id.iv_cloud_feedback, 23);
        sViewsWithIds.put(R.id.tv_cloud_content, 24);
        sViewsWithIds.put(R.id.tv_cloud_time, 25);
        sViewsWithIds.put(R.id.cl_btn, 26);
        sViewsWithIds.put(R.id.tv_cloud_upload, 27);
        sViewsWithIds.put(R.id.tv_cloud, 28);
        sViewsWithIds.put(R.id.iv_cloud_share, 29);
        sViewsWithIds.put(R.id.view_cloud_split, 30);
        sViewsWithIds.put(R.id.tv_player_cloud, 31);
        sViewsWithIds.put(R.id.tv_see_all_file, 32);
        sViewsWithIds.put(R.id.tv_my_cloud_file, 33);
        sViewsWithIds.put(R.id.rv_cloud_list, 34);
        sViewsWithIds.put(R.id.tv_cloud_hint, 35);
        sViewsWithIds.put(R.id.modify_type, 36);
        sViewsWithIds.put(R.id.mod_type, 37);
        sViewsWithIds.put(R.id.tv_modify_feature_text, 38);
        sViewsWithIds.put(R.id.rl_updata_report, 39);
        sViewsWithIds.put(R.id.rllayout, 40);
        sViewsWithIds.put(R.id.modify_type2, 41);
        sViewsWithIds.put(R.id.update, 42);
        sViewsWithIds.put(R.id.layout, 43);
        sViewsWithIds.put(R.id.tv_versionCode, 44);
        sViewsWithIds.put(R.id.tv_content, 45);
        sViewsWithIds.put(R.id.tv_modify_feature_text2, 46);
        sViewsWithIds.put(R.id.ll_title_container_pin, 47);
        sViewsWithIds.put(R.id.back_icon_pin, 48);
        sViewsWithIds.put(R.id.tv_title_pin, 49);
        sViewsWithIds.put(R.id.share_icon_pin, 50);
        sViewsWithIds.put(R.id.layout_modstart, 51);
        sViewsWithIds.put(R.id.mod_64_hint, 52);
        sViewsWithIds.put(R.id.rl_starup, 53);
        sViewsWithIds.put(R.id.tv_starup, 54);
        sViewsWithIds.put(R.id.install_layout, 55);
        sViewsWithIds.put(R.id.installlocal, 56);
        sViewsWithIds.put(R.id.installlocalClick, 57);
    }

    /**
     * mapBindings walks the view tree under root and stores each view whose id is in sViewsWithIds
     * in its slot, then returns the filled array to the private constructor.
     */
    public VirtualStartupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot with the parent parameter in the same position. For example,
     * R.id.appHint maps to 8 above, and bindings[8] is the first view argument, which the parent
     * stores in appHint. The 0 is the local field count, since no observable field is watched.
     */
    private VirtualStartupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[50]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton) bindings[42]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Clears the layout tag that data binding places on the root, which is no longer needed
        // once mapping is done.
        this.main.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding(root)
        // finds it later.
        setRootTag(root);
        // Marks the binding dirty so that a rebind is scheduled; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true. The flag is read or
                // written only while holding this object's lock.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; it schedules the rebind instead of running it now.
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
        if (BR.sandboxStart == variableId) {
            setSandboxStart((SandboxStartVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSandboxStart(@Nullable SandboxStartVM SandboxStart) {
        this.mSandboxStart = SandboxStart;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
