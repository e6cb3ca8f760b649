/*
 * Declares the post-composing screen's layout binding, plus static factories to create it. It
 * holds public final references to 23 views and three included sub-layout bindings: a title bar
 * and the keyboard show and hide layouts. A subclass supplies all of them through the constructor,
 * which sets each one once. Callers reach the tree through inflate or bindView, and these route to
 * deprecated variants. Those variants fix the layout to activity_community_send_post and hand off
 * to the ViewDataBinding helpers.
 */
package com.torvenix.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class ActivityCommunitySendPostBinding extends ViewDataBinding {
    /**
     * This field has exactly the same name as its type, so the type is written fully qualified
     * wherever the two appear together.
     */
    @NonNull
    public final jp.wasabeef.richeditor.RichEditor RichEditor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowRight;
    @NonNull
    public final TextView content;
    @NonNull
    public final com.torvenix.pellanix.basecommons.weight.ClearEditText inputEditText;
    @NonNull
    public final android.widget.LinearLayout inputPostTitle;
    @NonNull
    public final android.widget.ImageView ivTop;
    /**
     * This is the binding of an included layout, not a view; the views inside that layout are
     * reached through it.
     */
    @NonNull
    public final IncludeKeyboardHideLayoutBinding keyboardHideLayout;
    @NonNull
    public final IncludeKeyboardShowLayoutBinding keyboardShowLayout;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View linerTitle;
    /**
     * Not to be confused with name below: this one is a LinearLayoutCompat container, while name
     * is a TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat name2;
    @NonNull
    public final TextView name;
    /**
     * panelRoot and rootContainer use the module's own KPSwitch layout types rather than stock
     * Android layouts.
     */
    @NonNull
    public final com.torvenix.community.widget.kpswitch.widget.KPSwitchPanelLinearLayout panelRoot;
    @NonNull
    public final com.torvenix.community.widget.kpswitch.widget.KPSwitchRootLinearLayout rootContainer;
    @NonNull
    public final TextView postActivity;
    @NonNull
    public final android.widget.ImageView postActivityClose;
    @NonNull
    public final android.widget.LinearLayout postActivityLayout;
    @NonNull
    public final TextView postNumber;
    @NonNull
    public final TextView postTitle;
    @NonNull
    public final android.widget.RelativeLayout postTitleLayout;
    @NonNull
    public final android.widget.LinearLayout replyLayout;
    @NonNull
    public final android.widget.LinearLayout sectionChoice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sectionIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat sectionLayout;
    @NonNull
    public final android.widget.RelativeLayout sectionLayoutParent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sectionName;
    /**
     * The third included binding, for the title bar layout.
     */
    @NonNull
    public final IncludeCommunityTitleSendPostBinding titleLayout;
    /**
     * Every argument is stored as is, with no checks. Swapping two arguments of the same type,
     * such as any of the TextView or LinearLayout ones, compiles but wires the wrong view.
     */
    public ActivityCommunitySendPostBinding(Object _bindingComponent, View _root
        , int _localFieldCount, jp.wasabeef.richeditor.RichEditor RichEditor
        , androidx.appcompat.widget.AppCompatImageView arrowRight, TextView content
        , com.torvenix.pellanix.basecommons.weight.ClearEditText inputEditText, android.widget.LinearLayout inputPostTitle
        , android.widget.ImageView ivTop, IncludeKeyboardHideLayoutBinding keyboardHideLayout
        , IncludeKeyboardShowLayoutBinding keyboardShowLayout, android.view.View linerTitle
        , androidx.appcompat.widget.LinearLayoutCompat name2, TextView name
        , com.torvenix.community.widget.kpswitch.widget.KPSwitchPanelLinearLayout panelRoot, com.torvenix.community.widget.kpswitch.widget.KPSwitchRootLinearLayout rootContainer
        , TextView postActivity, android.widget.ImageView postActivityClose
        , android.widget.LinearLayout postActivityLayout, TextView postNumber
        , TextView postTitle, android.widget.RelativeLayout postTitleLayout
        , android.widget.LinearLayout replyLayout, android.widget.LinearLayout sectionChoice
        , androidx.appcompat.widget.AppCompatImageView sectionIcon, androidx.appcompat.widget.LinearLayoutCompat sectionLayout
        , android.widget.RelativeLayout sectionLayoutParent, androidx.appcompat.widget.AppCompatTextView sectionName
        , IncludeCommunityTitleSendPostBinding titleLayout
    ) {
        // _localFieldCount sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.RichEditor = RichEditor;
        this.arrowRight = arrowRight;
        this.content = content;
        this.inputEditText = inputEditText;
        this.inputPostTitle = inputPostTitle;
        this.ivTop = ivTop;
        this.keyboardHideLayout = keyboardHideLayout;
        this.keyboardShowLayout = keyboardShowLayout;
        this.linerTitle = linerTitle;
        this.name2 = name2;
        this.name = name;
        this.panelRoot = panelRoot;
        this.rootContainer = rootContainer;
        this.postActivity = postActivity;
        this.postActivityClose = postActivityClose;
        this.postActivityLayout = postActivityLayout;
        this.postNumber = postNumber;
        this.postTitle = postTitle;
        this.postTitleLayout = postTitleLayout;
        this.replyLayout = replyLayout;
        this.sectionChoice = sectionChoice;
        this.sectionIcon = sectionIcon;
        this.sectionLayout = sectionLayout;
        this.sectionLayoutParent = sectionLayoutParent;
        this.sectionName = sectionName;
        this.titleLayout = titleLayout;
    }
    /**
     * Inflates detached, with no parent, using the default binding component.
     */
    @NonNull
    public static ActivityCommunitySendPostBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityCommunitySendPostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that is already inflated from this layout.
     */
    public static ActivityCommunitySendPostBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * All factory paths end in these three methods; each fixes the layout id to
     * activity_community_send_post and casts the result.
     */
    @Deprecated @NonNull public static ActivityCommunitySendPostBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCommunitySendPostBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_send_post, null, false, bindingComponent);
    }
    @Deprecated @NonNull public static ActivityCommunitySendPostBinding inflateAttachedWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCommunitySendPostBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_send_post, root, attachToRoot, bindingComponent);
    }
    @Deprecated public static ActivityCommunitySendPostBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCommunitySendPostBinding)bind(bindingComponent, view, R.layout.activity_community_send_post);
    }
}
