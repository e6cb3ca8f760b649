/*
 * Binds the app details screen layout to its views and to five included sub-layouts. The two
 * static tables tell mapBindings where each of 33 views goes, and the constructor passes those
 * slots to the parent class and registers the five included bindings as children. Each child is
 * observed as a local field numbered 0 to 4. When a child reports a change, onFieldChange sets
 * that child's bit in mDirtyFlags and returns true so the framework asks for a rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on all five children, so the whole screen is refreshed as one unit.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;

import com.torvenix.pellanix.sandbox.BR;

/**
 * 应用详情页面
 */
public class ActivityAppDetailsBindingImpl extends ActivityAppDetailsBinding  {

    /**
     * Read by mapBindings so that included layouts come back as binding objects rather than as
     * bare views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 7 to 32 of the bindings array, so views found by id rather than
     * by binding tag land at known positions.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 33, one entry per slot of the bindings array. Each setIncludes call names a
        // container slot, the tags of the includes inside it, the slots that receive their
        // bindings, and their layout resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The root container in slot 0 holds the bottom include, whose binding goes to slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"include_app_detail_bottom"},
            new int[] {6},
            new int[] {R.layout.include_app_detail_bottom});
        // The container in slot 1 holds four includes, which fill slots 2 to 5 in order. The three
        // arrays must stay parallel item for item, or a binding lands in the wrong slot.
        sIncludes.setIncludes(1, 
            new String[] {"include_app_detail_recommend", "include_app_detail_internal_description", "include_detail_welfare_task", "include_detail_modification_characteristics"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.include_app_detail_recommend,  R.layout.include_app_detail_internal_description, R.layout.include_detail_welfare_task, R.layout.include_detail_modification_characteristics});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_detail_title, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.detail_appbar, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.dk_player, 12);
        sViewsWithIds.put(R.id.linear_tab_switch, 13);
        sViewsWithIds.put(R.id.tv_trailer, 14);
        sViewsWithIds.put(R.id.tv_real_machine_trial, 15);
        sViewsWithIds.put(R.id.app_details_head_view, 16);
        sViewsWithIds.put(R.id.app_details_magic, 17);
        sViewsWithIds.put(R.id.app_detail_vp, 18);
        sViewsWithIds.put(R.id.iv_addPost, 19);
        sViewsWithIds.put(R.id.app_detail_hint, 20);
        sViewsWithIds.put(R.id.mod_64_hint, 21);
        sViewsWithIds.put(R.id.relative_reminder, 22);
        sViewsWithIds.put(R.id.linear_seconds, 23);
        sViewsWithIds.put(R.id.tv_prompt_content, 24);
        sViewsWithIds.put(R.id.tv_download_now, 25);
        sViewsWithIds.put(R.id.linear_installation_method, 26);
        sViewsWithIds.put(R.id.tv_installation_method, 27);
        sViewsWithIds.put(R.id.tv_switch, 28);
        sViewsWithIds.put(R.id.linear_game_appointment, 29);
        sViewsWithIds.put(R.id.tv_appointment_time, 30);
        sViewsWithIds.put(R.id.tv_appointment_status, 31);
        sViewsWithIds.put(R.id.view_line, 32);
    }

    /**
     * Walks the inflated tree once with mapBindings, which fills a 33-slot array using sIncludes
     * and sViewsWithIds, then hands the array to the next constructor.
     */
    public ActivityAppDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot and must match the static tables. For example, bindings[18] is
     * the ViewPager because app_detail_vp was put at 18. The 5 passed first is the count of
     * observed local fields, one per included binding, matching cases 0 to 4 in onFieldChange.
     */
    public ActivityAppDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[20]
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView) bindings[16]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.torvenix.pellanix.appcenter.databinding.IncludeDetailModificationCharacteristicsBinding) bindings[5]
            , (com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.torvenix.mediaplayer.dkplayer.BmVideoView) bindings[12]
            , (com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailInternalDescriptionBinding) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailRecommendBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailBottomBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.torvenix.pellanix.appcenter.databinding.IncludeDetailWelfareTaskBinding) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[32]
            );
        // Registers each included binding as a child of this one, so a child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.modificationBinding);
        setContainedBinding(this.internalDescriptionBinding);
        // Clears the tag that mapBindings used to find this container, leaving the view's tag free
        // again.
        this.layoutSecond.setTag(null);
        setContainedBinding(this.recommendBinding);
        this.layoutRelativeFirst.setTag(null);
        setContainedBinding(this.bottomBinding);
        setContainedBinding(this.welfareTaskBinding);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites any partial flags with the single invalidate-all bit 0x40. It then invalidates
     * each child before making one rebind request that covers them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        recommendBinding.invalidateAll();
        internalDescriptionBinding.invalidateAll();
        welfareTaskBinding.invalidateAll();
        modificationBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or if any child still has work,
     * stopping at the first hit. Right after executeBindings the own flags are 0, so only a child
     * can make this true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendBinding.hasPendingBindings()) {
            return true;
        }
        if (internalDescriptionBinding.hasPendingBindings()) {
            return true;
        }
        if (welfareTaskBinding.hasPendingBindings()) {
            return true;
        }
        if (modificationBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the appDetailVM id and returns false for any other id, which tells the caller
     * the variable was not taken. The cast throws ClassCastException if a non-null object is not
     * an AppDetailVM.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.appDetailVM == variableId) {
            setAppDetailVM((com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailVM(@Nullable com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM AppDetailVM) {
        this.mAppDetailVM = AppDetailVM;
    }

    /**
     * Routes a change from local field N to the handler of the child registered at that slot. Any
     * other id returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend((com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailRecommendBinding) object, fieldId);
            case 1 :
                return onChangeBottom((com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailBottomBinding) object, fieldId);
            case 2 :
                return onChangeInternalDescription((com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailInternalDescriptionBinding) object, fieldId);
            case 3 :
                return onChangeWelfareTask((com.torvenix.pellanix.appcenter.databinding.IncludeDetailWelfareTaskBinding) object, fieldId);
            case 4 :
                return onChangeModificationCharacteristics((com.torvenix.pellanix.appcenter.databinding.IncludeDetailModificationCharacteristicsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change (BR._all). It then sets bit 0x1 under the lock and
     * returns true so a rebind is requested, and any other field id returns false. For example,
     * flags 0x0 become 0x1, and hasPendingBindings stays true until executeBindings clears them.
     */
    public final boolean onChangeRecommend(com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailRecommendBinding Recommend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2. If the recommend bit is already set, flags go from 0x1 to 0x3.
     */
    public final boolean onChangeBottom(com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailBottomBinding Bottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x4.
     */
    public final boolean onChangeInternalDescription(com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailInternalDescriptionBinding InternalDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x8.
     */
    public final boolean onChangeWelfareTask(com.torvenix.pellanix.appcenter.databinding.IncludeDetailWelfareTaskBinding WelfareTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x10. With all five children changed, flags reach 0x1F.
     */
    public final boolean onChangeModificationCharacteristics(com.torvenix.pellanix.appcenter.databinding.IncludeDetailModificationCharacteristicsBinding ModificationCharacteristics, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to all five children, so anything they observe follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recommendBinding.setLifecycleOwner(lifecycleOwner);
        internalDescriptionBinding.setLifecycleOwner(lifecycleOwner);
        welfareTaskBinding.setLifecycleOwner(lifecycleOwner);
        modificationBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the flags under the lock before any work, so a change reported while the children run
     * sets a fresh bit and leads to another pass. It then runs each child's pending bindings in a
     * fixed order.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(recommendBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(internalDescriptionBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(welfareTaskBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(modificationBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Recommend
        flag 1 (0x2L): Bottom
        flag 2 (0x4L): InternalDescription
        flag 3 (0x8L): WelfareTask
        flag 4 (0x10L): ModificationCharacteristics
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
