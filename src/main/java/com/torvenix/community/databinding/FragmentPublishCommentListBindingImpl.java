/*
 * Concrete binding for fragment_publish_comment_list, where the SmartRefreshLayout itself is the
 * root. Unlike the other layouts here, it has no separate root container field. mapBindings fills
 * a two-slot array, and the constructor passes the recycler view and the root refresh layout to
 * the base class. It then tags the root and requests a first rebind. The lone dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class FragmentPublishCommentListBindingImpl extends FragmentPublishCommentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view needs an id entry; slot 0 holds the root, so the array needs size
        // 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    /**
     * Every bit set until the first executeBindings, so pending bindings are reported from
     * construction on.
     */
    public long mDirtyFlags = -1L;

    public FragmentPublishCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 for the root and slot 1 for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentPublishCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, which here doubles as the refreshLayout field. That is why the
        // tag is cleared through that field below.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // the refresh layout is the root view
        this.refreshLayout.setTag(null);
        // Runs after the tag is cleared, so this binding becomes the root's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout has no bound variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
            // Clears the flag; nothing else is updated.
            mDirtyFlags = 0;
        }
    }
}
