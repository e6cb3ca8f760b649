/*
 * Concrete binding for activity_simple_post_details. mapBindings collects the root and 24 views
 * that have ids into an array. The constructor casts each array slot to its view type and passes
 * them to the abstract parent as typed fields. It then tags the root with this binding and marks
 * everything dirty. executeBindings writes nothing to the views and no field is observed, so a
 * rebind only clears the dirty flag.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class ActivitySimplePostDetailsBindingImpl extends ActivitySimplePostDetailsBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 24 and the array size passed to mapBindings is 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_black, 1);
        sViewsWithIds.put(R.id.post_toolbar_default_name, 2);
        sViewsWithIds.put(R.id.parent_layout, 3);
        sViewsWithIds.put(R.id.post_click_layout, 4);
        sViewsWithIds.put(R.id.post_user_icon, 5);
        sViewsWithIds.put(R.id.post_user_layout, 6);
        sViewsWithIds.put(R.id.post_user_name, 7);
        sViewsWithIds.put(R.id.post_user_level, 8);
        sViewsWithIds.put(R.id.post_user_growup, 9);
        sViewsWithIds.put(R.id.post_user_medal, 10);
        sViewsWithIds.put(R.id.post_section, 11);
        sViewsWithIds.put(R.id.post_time, 12);
        sViewsWithIds.put(R.id.post_place, 13);
        sViewsWithIds.put(R.id.post_report, 14);
        sViewsWithIds.put(R.id.post_section_layout, 15);
        sViewsWithIds.put(R.id.post_section_icon, 16);
        sViewsWithIds.put(R.id.post_section_name, 17);
        sViewsWithIds.put(R.id.post_content_layout, 18);
        sViewsWithIds.put(R.id.post_title, 19);
        sViewsWithIds.put(R.id.post_content, 20);
        sViewsWithIds.put(R.id.post_browse_layout, 21);
        sViewsWithIds.put(R.id.post_activity_layout, 22);
        sViewsWithIds.put(R.id.post_activity_name, 23);
        sViewsWithIds.put(R.id.post_browse, 24);
    }
    /**
     * The root LinearLayout, taken from slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending. It starts at -1 (all bits set), and
     * invalidateAll in the constructor narrows it to 1.
     */
    public long dirtyFlags = -1;

    public ActivitySimplePostDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings walks root and fills the 25-slot array. For example, the view with
        // R.id.ib_black lands in slot 1, which the next constructor casts to AppCompatImageButton
        // and passes as backButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivitySimplePostDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: parentLayout comes
        // from slot 3 and activityLayout from slot 22. A cast throws ClassCastException if the
        // view under that id has another type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (jp.wasabeef.richeditor.CommunityDetailsWebView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.bytedance.sdk.open.aweme.ui.CircleImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.bytedance.sdk.open.aweme.ui.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then stores this binding
        // on root, so a later bind or DataBindingUtil.getBinding on that view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags happens inside synchronized(this), so a change made
        // on one thread is seen by a rebind on another.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the value is dropped and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (localFieldCount is 0), so every call returns false.
        return false;
    }

}
