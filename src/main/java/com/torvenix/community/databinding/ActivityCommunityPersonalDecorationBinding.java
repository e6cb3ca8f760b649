/*
 * Holds final references to the fourteen views of the personal decoration layout, two of them
 * RecyclerView lists, so screen code reaches them as fields. Callers get an instance either from
 * inflate, which inflates R.layout.activity_community_personal_decoration, or from bind on an
 * existing root. Both go through the data binding library, which constructs the concrete subclass
 * and supplies the views in constructor order.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.community.R;

/**
 * Abstract, so instances come only from the concrete subclass, which knows the slot of each view
 * in the inflated tree.
 */
public abstract class ActivityCommunityPersonalDecorationBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never reassigned. The root of the layout
     * is not among these fields.
     */
    @NonNull
    public final RecyclerView allRecycler;
    @NonNull
    public final View division;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivHead;
    @NonNull
    public final AppCompatImageView ivHeadBg;
    @NonNull
    public final LinearLayoutCompat linearMedalExplain;
    @NonNull
    public final AppCompatTextView tvAllModel;
    @NonNull
    public final AppCompatTextView tvEdit;
    @NonNull
    public final AppCompatTextView tvMedalContent;
    @NonNull
    public final AppCompatTextView tvNickName;
    @NonNull
    public final AppCompatTextView tvNoWearMedal;
    @NonNull
    public final AppCompatTextView tvWornWearDesc;
    @NonNull
    public final AppCompatTextView tvWornWearLabel;
    @NonNull
    public final RecyclerView wearRecycler;
    /**
     * Arguments must follow the field order. Several neighbouring parameters are AppCompatTextView
     * or AppCompatImageView, so a swapped pair compiles but points a field at the wrong widget.
     */
    public ActivityCommunityPersonalDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                        , RecyclerView allRecycler, View division
                                                        , AppCompatImageView ivBack, AppCompatImageView ivHead
                                                        , AppCompatImageView ivHeadBg, LinearLayoutCompat linearMedalExplain
                                                        , AppCompatTextView tvAllModel, AppCompatTextView tvEdit
                                                        , AppCompatTextView tvMedalContent, AppCompatTextView tvNickName
                                                        , AppCompatTextView tvNoWearMedal, AppCompatTextView tvWornWearDesc
                                                        , AppCompatTextView tvWornWearLabel, RecyclerView wearRecycler) {
        // _localFieldCount is the number of observable fields the base class tracks; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.allRecycler = allRecycler;
        this.division = division;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.ivHeadBg = ivHeadBg;
        this.linearMedalExplain = linearMedalExplain;
        this.tvAllModel = tvAllModel;
        this.tvEdit = tvEdit;
        this.tvMedalContent = tvMedalContent;
        this.tvNickName = tvNickName;
        this.tvNoWearMedal = tvNoWearMedal;
        this.tvWornWearDesc = tvWornWearDesc;
        this.tvWornWearLabel = tvWornWearLabel;
        this.wearRecycler = wearRecycler;
    }

    @NonNull
    public static ActivityCommunityPersonalDecorationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null, its layout parameters apply to the new tree, and attachToRoot true
     * also adds the tree to root. With a null root nothing is attached.
     */
    @NonNull
    public static ActivityCommunityPersonalDecorationBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityPersonalDecorationBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding mapped to it; the
        // cast narrows it to this type.
        return (ActivityCommunityPersonalDecorationBinding)inflateInternal(inflater, R.layout.activity_community_personal_decoration, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityPersonalDecorationBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ActivityCommunityPersonalDecorationBinding)inflateInternal(inflater, R.layout.activity_community_personal_decoration, null, false, component);
    }

    public static ActivityCommunityPersonalDecorationBinding bind(@NonNull View view) {
        // view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityPersonalDecorationBinding bind(@NonNull View view
            , @Nullable Object component) {
        // Returns the binding already recorded on view if there is one, otherwise builds a new one
        // for the layout id.
        return (ActivityCommunityPersonalDecorationBinding)ViewDataBinding.bind(component, view, R.layout.activity_community_personal_decoration);
    }
}
