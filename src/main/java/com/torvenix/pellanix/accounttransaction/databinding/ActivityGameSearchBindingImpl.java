/*
 * Concrete binding for the game search screen. It wires a ClickHandler to the search icon and to
 * the included search-head layout, and keeps its two included bindings in step with itself. Dirty
 * bits mark the recently-played binding (0x1), the search-head binding (0x2), the handler (0x4)
 * and full invalidation (0x8). invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on both included bindings.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;
import app.handler.ClickHandler;

public class ActivityGameSearchBindingImpl extends ActivityGameSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the twelve binding slots. The root (index 0) includes include_search_head,
        // whose binding goes in slot 3; llContent (index 1) includes transaction_playing_recently,
        // whose binding goes in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_search_head"},
            new int[] {3},
            new int[] {R.layout.include_search_head});
        sIncludes.setIncludes(1, 
            new String[] {"transaction_playing_recently"},
            new int[] {4},
            new int[] {R.layout.transaction_playing_recently});
        // Views that have an id but no expression take slots 5 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.framelayout, 5);
        sViewsWithIds.put(R.id.appbarlayout, 6);
        sViewsWithIds.put(R.id.flowlinelayout, 7);
        sViewsWithIds.put(R.id.search_recyclerview, 8);
        sViewsWithIds.put(R.id.search_result_view, 9);
        sViewsWithIds.put(R.id.apps_dialog, 10);
        sViewsWithIds.put(R.id.apps_sideBar, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public SearchClickListenerImpl mSearchClickListenerJavaLangObjectNull;

    public ActivityGameSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, two tagged views, two included bindings and seven views known
        // only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityGameSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one for each included binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.torvenix.pellanix.forum.widget.SideBar) bindings[11]
            , (com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (TransactionPlayingRecentlyBinding) bindings[4]
            , (IncludeSearchHeadBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.llContent.setTag(null);
        this.searchIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests go
        // through this one.
        setContainedBinding(this.searchLayout);
        setContainedBinding(this.searchLayout2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xc mask in executeBindings, so a full invalidation rebinds
                // the icon listener and the handler.
                mDirtyFlags = 0x8L;
        }
        searchLayout2.invalidateAll();
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // also runs their bindings.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (searchLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler is registered under the clickHandler id even though the setter is named
        // setViewModel. Any other id returns false.
        if (BR.clickHandler == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner as this binding.
        searchLayout2.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((TransactionPlayingRecentlyBinding) object, fieldId);
            case 1 :
                return onChangeSearchLayout2((IncludeSearchHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets bit 0x1. Returning true requests a rebind.
     */
    public final boolean onChangeSearchLayout(TransactionPlayingRecentlyBinding SearchLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchLayout2(IncludeSearchHeadBinding SearchLayout2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass
        // schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = mViewModel;
        SearchClickListenerImpl viewModelListenerJavaLangObjectNullMSearchClickListenerJavaLangObjectNull = null;

        // 0xc means the handler (0x4) or full invalidation (0x8) changed. Bits 0x1 and 0x2 alone
        // leave the icon listener and handler untouched.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null handler the listener stays null, so bindClick receives null and
                // setHandler is given null.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelListenerJavaLangObjectNullMSearchClickListenerJavaLangObjectNull = (((mSearchClickListenerJavaLangObjectNull == null) ? (mSearchClickListenerJavaLangObjectNull = new SearchClickListenerImpl()) : mSearchClickListenerJavaLangObjectNull).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindClick(this.searchIcon, viewModelListenerJavaLangObjectNullMSearchClickListenerJavaLangObjectNull, null);
            // Passes the same handler to the search-head binding, which binds it to its own views.
            this.searchLayout2.setHandler(viewModel);
        }
        // batch finished
        executeBindingsOn(searchLayout2);
        executeBindingsOn(searchLayout);
    }
    // Listener Stub Implementations
    public static class SearchClickListenerImpl implements android.view.View.OnClickListener {
        public ClickHandler value;
        public SearchClickListenerImpl setValue(ClickHandler value
        ) {
            this.value = value;
            // Returns null for a null handler, so bindClick gets no listener rather than one
            // holding a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View param0) {
            // Forwards the tap to the handler's onClick along with the tapped view.
            this.value.onClick(param0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
