/*
 * Concrete binding for fragment_app_share_details. The static tables tell mapBindings which array
 * slot each view lands in, the constructor casts those slots into the parent's fields, and bits in
 * mDirtyFlags record what must be re-applied. The only observed object is the included
 * cloud-archiving binding, registered as local field 0, so its changes reach onFieldChange and set
 * bit 0x1. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also act
 * on that included binding, keeping the nested layout in step. executeBindings writes no
 * view-model values; it clears the flags and runs the include's pending work.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import app.config5.BR2;

public class FragmentAppShareDetailsBindingImpl extends FragmentAppShareDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Holds 34 slots: 0 is the NestedScrollView root, 1 is the LinearLayout holding the
        // include, 2 is the included binding, and 3 to 33 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include sits inside the view at slot 1, its binding is stored in slot 2, and it is
        // inflated from bm_app_detail_cloud_archiving.
        sIncludes.setIncludes(1,
            new String[] {"bm_app_detail_cloud_archiving"},
            new int[] {2},
            new int[] {R.layout.bm_app_detail_cloud_archiving});
        // Maps each view id to its slot. For example, R.id.abnormal_guess_you_like goes to 32, and
        // the constructor passes bindings[32] as its first view argument, abnormalGuessYouLike.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_edit, 3);
        sViewsWithIds.put(R.id.hsv_appDetail_imgContainer, 4);
        sViewsWithIds.put(R.id.ll_appDetail_imgContainer, 5);
        sViewsWithIds.put(R.id.linear_tag, 6);
        sViewsWithIds.put(R.id.tv_appDetail_tag_rlt, 7);
        sViewsWithIds.put(R.id.iv_more_tag, 8);
        sViewsWithIds.put(R.id.relative_recent_updates, 9);
        sViewsWithIds.put(R.id.recent_updates_title, 10);
        sViewsWithIds.put(R.id.tv_latest_edition, 11);
        sViewsWithIds.put(R.id.latest_edition_content, 12);
        sViewsWithIds.put(R.id.view_all_edition, 13);
        sViewsWithIds.put(R.id.relative_product_brie, 14);
        sViewsWithIds.put(R.id.product_brief_title, 15);
        sViewsWithIds.put(R.id.product_brief_content, 16);
        sViewsWithIds.put(R.id.view_all_brief, 17);
        sViewsWithIds.put(R.id.relative_product_information, 18);
        sViewsWithIds.put(R.id.product_information_title, 19);
        sViewsWithIds.put(R.id.product_information_content, 20);
        sViewsWithIds.put(R.id.linear_support_type, 21);
        sViewsWithIds.put(R.id.tv_google, 22);
        sViewsWithIds.put(R.id.tv_cloud_storage, 23);
        sViewsWithIds.put(R.id.tv_mod_start, 24);
        sViewsWithIds.put(R.id.app_detail_report, 25);
        sViewsWithIds.put(R.id.relative_reward, 26);
        sViewsWithIds.put(R.id.reward_record_title, 27);
        sViewsWithIds.put(R.id.tv_topic_reward, 28);
        sViewsWithIds.put(R.id.topic_test, 29);
        sViewsWithIds.put(R.id.tv_reward_more, 30);
        sViewsWithIds.put(R.id.relative_guess_you_like, 31);
        sViewsWithIds.put(R.id.abnormal_guess_you_like, 32);
        sViewsWithIds.put(R.id.linear_guess_you_like, 33);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentAppShareDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 34-entry array using sIncludes and
        // sViewsWithIds; the size must be the highest slot, 33, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentAppShareDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed object, cloudArchiving, at
        // local field id 0. The casts follow the parent constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageButton) bindings[25]
            , (com.torvenix.pellanix.appcenter.databinding.BmAppDetailCloudArchivingBinding) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.torvenix.pellanix.basecommons.weight.FlowLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Registers the included binding as a child of this one, so rebind requests from it are
        // routed through this binding.
        setContainedBinding(this.cloudArchiving);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the marker does not stay on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Runs last because it touches cloudArchiving and schedules a rebind. It also replaces the
        // all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; the include is invalidated as well so both refresh
                // together.
                mDirtyFlags = 0x4L;
        }
        cloudArchiving.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller checking this binding
        // sees the whole nested tree.
        if (cloudArchiving.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted, and any other id returns false. A value of the wrong
        // type for viewModel fails at the cast with ClassCastException.
        if (BR2.viewModel == variableId) {
            setViewModel((com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cloudArchiving, registered through setContainedBinding; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCloudArchiving((com.torvenix.pellanix.appcenter.databinding.BmAppDetailCloudArchivingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCloudArchiving(com.torvenix.pellanix.appcenter.databinding.BmAppDetailCloudArchivingBinding CloudArchiving, int fieldId) {
        // Only a change to all properties (BR2._all) sets bit 0x1 and returns true, which makes
        // the base class request a rebind; a change to a single property returns false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during binding sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // Call Binding methods for included views
        executeBindingsOn(cloudArchiving);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding.
        this.cloudArchiving.setLifecycleOwner(lifecycleOwner);
    }
}
