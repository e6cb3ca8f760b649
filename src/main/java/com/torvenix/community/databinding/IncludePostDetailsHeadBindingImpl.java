/*
 * Binds the post-details header layout. A static table maps 51 view ids to slots 1 to 51 of a
 * 52-entry array, mapBindings fills that array from the inflated root, and the second constructor
 * passes each slot, cast to its widget type, to the superclass fields. The layout has no bound
 * variables or observed fields, so the dirty flag only records whether a rebind was requested.
 * Construction calls invalidateAll, which sets the flag and schedules a rebind, and
 * executeBindings just clears it. Every read and write of mDirtyFlags happens while synchronized
 * on the binding.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class IncludePostDetailsHeadBindingImpl extends IncludePostDetailsHeadBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for the includes argument.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array; slot 0 is left for the root
        // AppBarLayout, which mapBindings locates without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.post_click_layout, 2);
        sViewsWithIds.put(R.id.post_user_icon, 3);
        sViewsWithIds.put(R.id.post_user_layout, 4);
        sViewsWithIds.put(R.id.post_user_name, 5);
        sViewsWithIds.put(R.id.post_user_level, 6);
        sViewsWithIds.put(R.id.post_user_growup, 7);
        sViewsWithIds.put(R.id.post_user_medal, 8);
        sViewsWithIds.put(R.id.post_section, 9);
        sViewsWithIds.put(R.id.post_time, 10);
        sViewsWithIds.put(R.id.post_place, 11);
        sViewsWithIds.put(R.id.post_report, 12);
        sViewsWithIds.put(R.id.post_user_main, 13);
        sViewsWithIds.put(R.id.post_section_layout, 14);
        sViewsWithIds.put(R.id.post_section_icon, 15);
        sViewsWithIds.put(R.id.post_section_name, 16);
        sViewsWithIds.put(R.id.post_content_layout, 17);
        sViewsWithIds.put(R.id.post_repulse, 18);
        sViewsWithIds.put(R.id.post_title, 19);
        sViewsWithIds.put(R.id.post_content, 20);
        sViewsWithIds.put(R.id.post_reward_number, 21);
        sViewsWithIds.put(R.id.comment_item_essence, 22);
        sViewsWithIds.put(R.id.post_browse_layout, 23);
        sViewsWithIds.put(R.id.post_activity_layout, 24);
        sViewsWithIds.put(R.id.post_activity_name, 25);
        sViewsWithIds.put(R.id.resources_lose_layout, 26);
        sViewsWithIds.put(R.id.post_browse, 27);
        sViewsWithIds.put(R.id.post_gifs_layout, 28);
        sViewsWithIds.put(R.id.post_send_gifs_layout, 29);
        sViewsWithIds.put(R.id.post_end_gifs_user_layout, 30);
        sViewsWithIds.put(R.id.ll_reward_info, 31);
        sViewsWithIds.put(R.id.ll_user_info, 32);
        sViewsWithIds.put(R.id.tv_reward_number, 33);
        sViewsWithIds.put(R.id.post_gifs_more, 34);
        sViewsWithIds.put(R.id.division, 35);
        sViewsWithIds.put(R.id.tool_bar, 36);
        sViewsWithIds.put(R.id.post_toolbar_default_name, 37);
        sViewsWithIds.put(R.id.ib_black, 38);
        sViewsWithIds.put(R.id.post_toolbar_user_icon, 39);
        sViewsWithIds.put(R.id.post_toolbar_user_name, 40);
        sViewsWithIds.put(R.id.share, 41);
        sViewsWithIds.put(R.id.post_toolbar_user_main, 42);
        sViewsWithIds.put(R.id.comment_layout_head, 43);
        sViewsWithIds.put(R.id.reply_post, 44);
        sViewsWithIds.put(R.id.reply_post_numer, 45);
        sViewsWithIds.put(R.id.reply_post_liner, 46);
        sViewsWithIds.put(R.id.only_author, 47);
        sViewsWithIds.put(R.id.only_author_liner, 48);
        sViewsWithIds.put(R.id.tv_default, 49);
        sViewsWithIds.put(R.id.tv_newest, 50);
        sViewsWithIds.put(R.id.tv_hottest, 51);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows this to the single
     * bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public IncludePostDetailsHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 52 is one slot for the root plus the 51 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    public IncludePostDetailsHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the order of the superclass constructor's parameters, and each
        // slot number comes from the id table; for example, bindings[1] is the collapsing toolbar
        // because R.id.collapsing_toolbar maps to 1. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.view.View) bindings[48]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (jp.wasabeef.richeditor.CommunityDetailsWebView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.torvenix.pellanix.forum.widget.RotateTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.bytedance.sdk.open.aweme.ui.CircleImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (com.bytedance.sdk.open.aweme.ui.CircleImageView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (com.bytedance.sdk.open.aweme.ui.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.view.View) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[41]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            );
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the root view so later bind calls can retrieve it.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write from interleaving with executeBindings clearing the same flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending; once executeBindings has run, the
            // flags are 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // handled.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to write into views, so executing only consumes the pending
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
