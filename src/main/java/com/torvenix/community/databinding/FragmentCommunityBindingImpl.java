/*
 * Locates the community screen's views and, whenever the CommunityVM changes, points the avatar,
 * left-icon and right-icon click handlers at that model. setViewModel and invalidateAll set bits
 * in mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits, builds or reuses one listener per icon, and passes each to
 * ViewAdapter.setOnClick. The three listener fields cache their instances across rebinds, so a new
 * model only replaces the value held inside each listener. Bit 0x1 marks a model change and bit
 * 0x2 a full invalidation.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;
import com.torvenix.community.vm.CommunityVM;

import adapters.ViewAdapter;
import variables.BindingVariables;

public class FragmentCommunityBindingImpl extends FragmentCommunityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views with these ids fixed slots 4–9 in the array mapBindings fills. Slots 0–3 are
        // not listed; the constructor reads them as the root, avatar, rightIcon and leftIcon and
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_fix, 4);
        sViewsWithIds.put(R.id.rl_community_head, 5);
        sViewsWithIds.put(R.id.tv_message_unReadCount, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.ib_post, 9);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Listener instances created on the first bind with a non-null model and reused afterwards;
     * each still refers to the last model it was given.
     */
    public LeftIconClickListener mViewModelCLeftIconAndroidViewViewOnClickListener;
    public RightIconClickListener mViewModelERightIconAndroidViewViewOnClickListen;
    public AvatarClickListener mViewModelDAvatarAndroidViewViewOnClickListener;

    public FragmentCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, one for each index 0–9 that the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // ibPost comes from slot 9 and leftIcon from slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags of the views in slots 0–3, the ones not found through sViewsWithIds.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, then marks everything dirty so that the first
        // executeBindings sets the click handlers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the
            // 0x3 test in executeBindings, so the listeners are still rebuilt.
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
        // Only the viewModel id is handled; any other id returns false and changes nothing, and a
        // value that is not a CommunityVM makes the cast throw.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CommunityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommunityVM ViewModel) {
        // The field is written before the dirty bit is raised, so the next executeBindings reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps an earlier 0x2 bit: flags of 0x2 right after construction become 0x3
            // here.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable viewModel property; requestRebind schedules
        // executeBindings instead of running it in this call.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock, so a change made during this pass raises
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityVM viewModel = mViewModel;
        AvatarClickListener viewModelDAvatarAndroidViewViewOnClickListener = null;
        LeftIconClickListener viewModelCLeftIconAndroidViewViewOnClickListener = null;
        RightIconClickListener viewModelERightIconAndroidViewViewOnClickListen = null;
        // 0x3 covers both the model bit and the invalidation bit; with flags of 0 the views are
        // left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all three locals stay null, and null is what reaches
            // ViewAdapter.setOnClick for each icon.
            if(viewModel != null) {
                // Creates the listener on first use; setValue then stores the model and returns
                // the same instance, because the model is non-null here.
                viewModelDAvatarAndroidViewViewOnClickListener = ((mViewModelDAvatarAndroidViewViewOnClickListener == null) ? (mViewModelDAvatarAndroidViewViewOnClickListener = new AvatarClickListener()) : mViewModelDAvatarAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelCLeftIconAndroidViewViewOnClickListener = ((mViewModelCLeftIconAndroidViewViewOnClickListener == null) ? (mViewModelCLeftIconAndroidViewViewOnClickListener = new LeftIconClickListener()) : mViewModelCLeftIconAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelERightIconAndroidViewViewOnClickListen = ((mViewModelERightIconAndroidViewViewOnClickListen == null) ? (mViewModelERightIconAndroidViewViewOnClickListen = new RightIconClickListener()) : mViewModelERightIconAndroidViewViewOnClickListen).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Clicking leftIcon calls openSearch, rightIcon calls openMessageCenter and avatar
            // calls openPersonalCenter on the model, each through its own listener.
            ViewAdapter.setOnClick(this.leftIcon, viewModelCLeftIconAndroidViewViewOnClickListener, 0L);
            ViewAdapter.setOnClick(this.rightIcon, viewModelERightIconAndroidViewViewOnClickListen, 0L);
            ViewAdapter.setOnClick(this.avatar, viewModelDAvatarAndroidViewViewOnClickListener, 0L);
        }
    }
    // Listener Stub Implementations
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to; every bind overwrites it.
         */
        public CommunityVM value;
        /**
         * Returns null for a null model so the caller gets no listener, though the field is still
         * overwritten.
         */
        public AvatarClickListener setValue(CommunityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to openPersonalCenter on the stored model.
            this.value.openPersonalCenter(arg0); 
        }
    }
    /**
     * Same pattern as AvatarClickListener, forwarding clicks to openSearch.
     */
    public static class LeftIconClickListener implements android.view.View.OnClickListener{
        public CommunityVM value;
        public LeftIconClickListener setValue(CommunityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSearch(arg0); 
        }
    }
    /**
     * Same pattern as AvatarClickListener, forwarding clicks to openMessageCenter.
     */
    public static class RightIconClickListener implements android.view.View.OnClickListener{
        public CommunityVM value;
        public RightIconClickListener setValue(CommunityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMessageCenter(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
