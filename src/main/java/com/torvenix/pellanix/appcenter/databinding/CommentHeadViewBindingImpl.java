/*
 * Binds the comment head layout: a root LinearLayoutCompat, an included header layout and eighteen
 * views located by id, which are handed to the superclass. The constructor maps the inflated tree
 * into a 20-slot array, passes the typed views upward, links the header binding as a contained
 * binding, tags the root and marks everything dirty. This binding holds no data of its own.
 * executeBindings clears its dirty bits and runs the header binding, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the header as well.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;

import app.config5.BR2;

public class CommentHeadViewBindingImpl extends CommentHeadViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: index 0 is the root, 1 is the included header binding, and 2 to 19 are the
        // eighteen views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root (slot 0) includes layout view_comment_header, and the binding for that layout
        // is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_comment_header"},
            new int[] {1},
            new int[] {R.layout.view_comment_header});
        // Maps each view id to its slot in the bindings array. For example, R.id.banner lands in
        // slot 10, which the constructor casts to a Banner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_score, 2);
        sViewsWithIds.put(R.id.linear_score, 3);
        sViewsWithIds.put(R.id.tv_game_name, 4);
        sViewsWithIds.put(R.id.tv_trample_thunder, 5);
        sViewsWithIds.put(R.id.tv_bored, 6);
        sViewsWithIds.put(R.id.tv_fun, 7);
        sViewsWithIds.put(R.id.tv_wonderful, 8);
        sViewsWithIds.put(R.id.tv_pushing, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.cl_comment, 11);
        sViewsWithIds.put(R.id.tv_comment, 12);
        sViewsWithIds.put(R.id.view_bg, 13);
        sViewsWithIds.put(R.id.tv_default, 14);
        sViewsWithIds.put(R.id.tv_newest, 15);
        sViewsWithIds.put(R.id.tv_hottest, 16);
        sViewsWithIds.put(R.id.tv_all_comment, 17);
        sViewsWithIds.put(R.id.tv_image_text, 18);
        sViewsWithIds.put(R.id.tv_super_like_comment, 19);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout2;

    public CommentHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view using the slot count and the two tables above, and fills
        // the array that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public CommentHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is used for the included header
        // binding. Each later argument is a slot cast to the view type the base constructor
        // expects, so changing a slot in the id table requires the matching cast here to change
        // too.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.torvenix.pellanix.appcenter.databinding.ViewCommentHeaderBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[13]
            );
        // Marks the header binding as contained by this one, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.headerBinding);
        this.rootLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that the mapping step used to find the root view.
        this.rootLayout2.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer for mDirtyFlags, replacing its all-ones start value
        // with 0x2 and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-everything flag, and bit 0x1 is reserved for header
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header outside the lock so that it is rebound in the same pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending when this binding's own bits are set or when the included
        // header still has work outstanding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the header's bindings follow the same lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header binding. Any other id is not observed here, so it
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentHeader((com.torvenix.pellanix.appcenter.databinding.ViewCommentHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommentHeader(com.torvenix.pellanix.appcenter.databinding.ViewCommentHeaderBinding CommentHeader, int fieldId) {
        // Only a whole-binding change (BR2.all) sets bit 0x1 and returns true. Any other field id
        // leaves the flags unchanged.
        if (fieldId == BR2.all) {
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
            // Clears every bit before running the header, so changes that arrive during the
            // header's pass set fresh bits for the next rebind.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
