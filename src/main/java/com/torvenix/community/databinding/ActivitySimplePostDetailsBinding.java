/*
 * Gives typed access to the views of the activity_simple_post_details layout through the Android
 * data binding library. A caller gets an instance in one of two ways: it inflates the layout with
 * an inflate overload, or it wraps a root that was already inflated with bind. Both ways end in
 * ViewDataBinding, which builds ActivitySimplePostDetailsBindingImpl. That subclass fills every
 * final view field once, in the constructor, so callers read the fields directly instead of
 * calling findViewById. Overloads that take no component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.open.aweme.ui.CircleImageView;
import com.torvenix.community.R;

import jp.wasabeef.richeditor.CommunityDetailsWebView;

/**
 * Abstract, because ActivitySimplePostDetailsBindingImpl does the mapping from view ids to these
 * fields; code that holds this type sees only the fields and the static factories.
 */
public abstract class ActivitySimplePostDetailsBinding extends ViewDataBinding {
    /**
     * Each view field below is final and is assigned exactly once in the constructor, so a
     * reference read from it stays valid for the life of the binding.
     */
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final LinearLayout activityLayout;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final AppCompatTextView browse;

    @NonNull
    public final LinearLayout browseLayout;

    @NonNull
    public final RelativeLayout clickLayout;

    @NonNull
    public final CommunityDetailsWebView contentWebView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView place;

    @NonNull
    public final AppCompatTextView report;

    @NonNull
    public final AppCompatTextView section;

    @NonNull
    public final CircleImageView sectionIcon;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final AppCompatTextView sectionName;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final TextView toolbarName;

    @NonNull
    public final TextView userGrowth;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    public final LinearLayout userLayout;

    @NonNull
    public final ImageView userLevel;

    @NonNull
    public final ImageView userMedal;

    @NonNull
    public final TextView userName;

    /**
     * Takes the views in the order the subclass lists them, which is not the order of their slots
     * in the bindings array. Adding a view means changing this parameter list and the subclass's
     * super call together.
     */
    public ActivitySimplePostDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageButton backButton, LinearLayout parentLayout,
        LinearLayout activityLayout, TextView activityName, AppCompatTextView browse,
        LinearLayout browseLayout, RelativeLayout clickLayout,
        CommunityDetailsWebView contentWebView, LinearLayoutCompat contentLayout,
        AppCompatTextView place, AppCompatTextView report, AppCompatTextView section,
        CircleImageView sectionIcon, LinearLayout sectionLayout, AppCompatTextView sectionName,
        AppCompatTextView time, AppCompatTextView title, TextView toolbarName, TextView userGrowth,
        CircleImageView userIcon, LinearLayout userLayout, ImageView userLevel,
        ImageView userMedal, TextView userName) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.parentLayout = parentLayout;
        this.activityLayout = activityLayout;
        this.activityName = activityName;
        this.browse = browse;
        this.browseLayout = browseLayout;
        this.clickLayout = clickLayout;
        this.contentWebView = contentWebView;
        this.contentLayout = contentLayout;
        this.place = place;
        this.report = report;
        this.section = section;
        this.sectionIcon = sectionIcon;
        this.sectionLayout = sectionLayout;
        this.sectionName = sectionName;
        this.time = time;
        this.title = title;
        this.toolbarName = toolbarName;
        this.userGrowth = userGrowth;
        this.userIcon = userIcon;
        this.userLayout = userLayout;
        this.userLevel = userLevel;
        this.userMedal = userMedal;
        this.userName = userName;
    }

    @NonNull
    public static ActivitySimplePostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is returned detached; this delegates to the (inflater,
        // component) overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimplePostDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySimplePostDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload and the next are where every inflate path ends. inflateInternal inflates
        // R.layout.activity_simple_post_details and returns the binding built for that layout id.
        return ViewDataBinding.<ActivitySimplePostDetailsBinding>inflateInternal(inflater, R.layout.activity_simple_post_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySimplePostDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the caller
        // must add the returned root to a hierarchy itself.
        return ViewDataBinding.<ActivitySimplePostDetailsBinding>inflateInternal(inflater, R.layout.activity_simple_post_details, null, false, component);
    }

    public static ActivitySimplePostDetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, such as one set with setContentView,
        // without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySimplePostDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind call is given this layout's id, and the cast relies on it returning the
        // binding built for that id.
        return (ActivitySimplePostDetailsBinding)bind(component, view, R.layout.activity_simple_post_details);
    }
}
