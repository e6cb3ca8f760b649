/*
 * Gives final typed access to nine views of fragment_my_collect: a LinearLayoutCompat, a
 * RadioGroup with three RadioButtons, a RecyclerView in a SmartRefreshLayout, and two
 * AppCompatTextViews. A subclass resolves the views and passes them to the constructor. The static
 * bind and inflate overloads add DataBindingUtil's default component when none is given, and cast
 * the result using the fragment_my_collect layout id.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyCollectBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * radioFirst, radioSecond and radioThird share one type, and so do textViewFirst and
     * textViewSecond. Their constructor positions decide which view each field points at.
     */
    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioThird;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView textViewFirst;

    @NonNull
    public final AppCompatTextView textViewSecond;

    /**
     * The arguments must follow the field order. Swapping two RadioButtons, or the two text views,
     * compiles without error but binds the wrong views.
     */
    public FragmentMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayoutCompat linearLayout, RadioButton radioFirst, RadioButton radioSecond, RadioGroup radioGroup,
                                    RadioButton radioThird, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatTextView textViewFirst,
                                    AppCompatTextView textViewSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.radioThird = radioThird;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }

    /**
     * The view must come from fragment_my_collect, or the cast in the two-argument overload fails.
     */
    public static FragmentMyCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCollectBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        return (FragmentMyCollectBinding) bind(component, view, R.layout.fragment_my_collect);
    }

    /**
     * The same as inflating with a null parent and attachToParent false, using the default
     * component.
     */
    @NonNull
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, the parent only shapes the root's layout parameters, and the
     * caller adds the view later.
     */
    @NonNull
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_my_collect and casts the result. Every non-deprecated inflate overload
     * ends in this one or the two-argument form below.
     */
    @NonNull
    @Deprecated
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentMyCollectBinding) inflateInternal(inflater, R.layout.fragment_my_collect, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    @Deprecated
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return (FragmentMyCollectBinding) inflateInternal(inflater, R.layout.fragment_my_collect, null, false, component);
    }
}
