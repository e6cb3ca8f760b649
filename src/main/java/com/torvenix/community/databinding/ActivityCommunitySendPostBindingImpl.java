/*
 * Concrete binding for the post-composing screen. It fills 26 slots: the root container, the name2
 * container, three includes and 21 views found by id. It then passes them all to the parent. Only
 * the three included bindings are observed, as local fields 0 to 2. mDirtyFlags keeps one bit per
 * include plus 0x8 for a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this object and then forward to all three includes.
 */
package com.torvenix.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

import app.config5.BR2;

public class ActivityCommunitySendPostBindingImpl extends ActivityCommunitySendPostBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The root container in slot 0 directly contains the title-bar include, whose binding is
        // stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_community_title_send_post"},
            new int[] {2},
            new int[] {com.torvenix.community.R.layout.include_community_title_send_post});
        // The name2 container in slot 1 holds both keyboard includes: show goes in slot 3 and hide
        // in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_keyboard_show_layout", "include_keyboard_hide_layout"},
            new int[] {3, 4},
            new int[] {com.torvenix.community.R.layout.include_keyboard_show_layout,
                com.torvenix.community.R.layout.include_keyboard_hide_layout});
        // Slots 5 to 25 are views found by id; no id entry points at slots 0 to 4, which come from
        // the containers and the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_layout_parent, 5);
        sViewsWithIds.put(R.id.section_layout, 6);
        sViewsWithIds.put(R.id.section_icon, 7);
        sViewsWithIds.put(R.id.section_name, 8);
        sViewsWithIds.put(R.id.arrow_right, 9);
        sViewsWithIds.put(R.id.section_choice, 10);
        sViewsWithIds.put(R.id.input_post_title, 11);
        sViewsWithIds.put(R.id.input_editText, 12);
        sViewsWithIds.put(R.id.liner_title, 13);
        sViewsWithIds.put(R.id.reply_layout, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.RichEditor, 17);
        sViewsWithIds.put(R.id.iv_top, 18);
        sViewsWithIds.put(R.id.post_title_layout, 19);
        sViewsWithIds.put(R.id.post_title, 20);
        sViewsWithIds.put(R.id.post_activity_layout, 21);
        sViewsWithIds.put(R.id.post_activity, 22);
        sViewsWithIds.put(R.id.post_activity_close, 23);
        sViewsWithIds.put(R.id.post_number, 24);
        sViewsWithIds.put(R.id.panel_root, 25);
    }

    public ActivityCommunitySendPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 26 slots in one pass over the tree, using both static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityCommunitySendPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 observed local fields, one per include, in the order title 0, hide 1, show 2.
        // onFieldChange must use the same order.
        super(bindingComponent, root, 3
            , (jp.wasabeef.richeditor.RichEditor) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (TextView) bindings[16]
            , (com.torvenix.pellanix.basecommons.weight.ClearEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (IncludeKeyboardHideLayoutBinding) bindings[4]
            , (IncludeKeyboardShowLayoutBinding) bindings[3]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (TextView) bindings[15]
            , (com.torvenix.community.widget.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[25]
            , (com.torvenix.community.widget.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
            , (TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (IncludeCommunityTitleSendPostBinding) bindings[2]
            );
        // Each include is registered so that a rebind it requests is routed through this binding.
        setContainedBinding(keyboardHideLayout);
        setContainedBinding(keyboardShowLayout);
        // name2 and rootContainer are not in the id table; they were located by a tag, which is
        // cleared here after mapping.
        this.name2.setTag(null);
        this.rootContainer.setTag(null);
        setContainedBinding(titleLayout);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x8 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the include bits are dropped because all three
                // includes are invalidated right after.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        keyboardShowLayout.invalidateAll();
        keyboardHideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, in title, show, hide order, and the first
        // pending one ends the search.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (keyboardShowLayout.hasPendingBindings()) {
            return true;
        }
        if (keyboardHideLayout.hasPendingBindings()) {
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
        titleLayout.setLifecycleOwner(lifecycleOwner);
        keyboardShowLayout.setLifecycleOwner(lifecycleOwner);
        keyboardHideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the show include reports BR2.allFields as local field 2, so 0x4 is set. With
        // the flags already at 0x1 from the title, they become 0x5. Any other field id returns
        // false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((IncludeCommunityTitleSendPostBinding) object, fieldId);
            case 1 :
                return onChangeKeyboardHideLayout((IncludeKeyboardHideLayoutBinding) object, fieldId);
            case 2 :
                return onChangeKeyboardShowLayout((IncludeKeyboardShowLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleLayout(IncludeCommunityTitleSendPostBinding TitleLayout, int fieldId) {
        if (fieldId == BR2.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKeyboardHideLayout(IncludeKeyboardHideLayoutBinding KeyboardHideLayout, int fieldId) {
        if (fieldId == BR2.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKeyboardShowLayout(IncludeKeyboardShowLayoutBinding KeyboardShowLayout, int fieldId) {
        if (fieldId == BR2.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes bind, so a change reported mid-bind raises
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(keyboardShowLayout);
        executeBindingsOn(keyboardHideLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): keyboardHideLayout
        flag 2 (0x4L): keyboardShowLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
