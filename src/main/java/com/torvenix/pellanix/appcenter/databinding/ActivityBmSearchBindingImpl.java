/*
 * Wires the bm-search layout and keeps its embedded search-bar binding in step with it. Static
 * tables tell mapBindings that slot 1 holds the included include_view_search layout and slot 2 the
 * frame layout. The constructor registers the included binding as contained. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child, so parent
 * and child rebind together, and onFieldChange turns whole-object changes in the child into dirty
 * bits here.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config5.BR2;

public class ActivityBmSearchBindingImpl extends ActivityBmSearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 3 slots as mapBindings. The setIncludes index 0 puts the include
        // directly under the root view, and its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_view_search"},
            new int[] {1},
            new int[] { com.torvenix.pellanix.basecommons.R.layout.include_view_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.fl_layout, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityBmSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityBmSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed-field id 0, which the contained search
        // binding occupies; this matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.torvenix.pellanix.basecommons.databinding.IncludeViewSearchBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child is what routes its change notifications to onFieldChange; without
        // this, the parent would not learn when the search bar changes.
        setContainedBinding(this.includeViewSearch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate, and bit 0x1 is kept for child changes set in
                // onChangeIncludeViewSearch. The two causes stay distinct, although
                // executeBindings clears both.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, otherwise the search bar could keep stale values after a
        // full refresh of the parent.
        includeViewSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child has work, so callers that wait on this also
        // wait for the search bar.
        if (includeViewSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows the activity's lifecycle.
        this.includeViewSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeViewSearch((com.torvenix.pellanix.basecommons.databinding.IncludeViewSearchBinding) object, fieldId);
        }
        return false;
    }
    // Marks this binding dirty when the included search binding changes as a whole
    public final boolean onChangeIncludeViewSearch(com.torvenix.pellanix.basecommons.databinding.IncludeViewSearchBinding IncludeViewSearch, int fieldId) {
        // Only the whole-object id counts. For example, fieldId == BR2._all ORs in 0x1 and returns
        // true, while any single-property id returns false and leaves the flags alone.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change raised during the child's pass sets
        // new bits rather than being wiped.
        executeBindingsOn(includeViewSearch);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
