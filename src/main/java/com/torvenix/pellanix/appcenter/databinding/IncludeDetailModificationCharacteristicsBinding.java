/*
 * Holds the views of the include_detail_modification_characteristics layout: a root
 * RelativeLayout, an AppCompatTextView, a MyTextView from the basecommons view package and two
 * plain text views. The static bind and inflate overloads all reach ViewDataBinding with this
 * layout id. Those without a component argument pass DataBindingUtil's default component to the
 * deprecated forms. The concrete subclass supplies the five views through the constructor in a
 * fixed parameter order.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MyTextView;

public abstract class IncludeDetailModificationCharacteristicsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatTextView gameFeaturesText;

    /**
     * Typed as MyTextView, so the layout's view for tv_modification_characteristics must be that
     * class for the subclass cast to succeed.
     */
    @NonNull
    public final MyTextView modificationCharacteristicsText;

    @NonNull
    public final TextView modificationTitleText;

    @NonNull
    public final TextView reminderText;

    /**
     * Parameter order is game features, characteristics, title, reminder, which does not follow
     * the id map's 1 to 4 numbering. The int is the observed-field count.
     */
    public IncludeDetailModificationCharacteristicsBinding(Object obj, View view, int i, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, MyTextView myTextView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.root = relativeLayout;
        this.gameFeaturesText = appCompatTextView;
        this.modificationCharacteristicsText = myTextView;
        this.modificationTitleText = textView;
        this.reminderText = textView2;
    }

    public static IncludeDetailModificationCharacteristicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeDetailModificationCharacteristicsBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps an existing view of this layout instead of inflating one.
        return (IncludeDetailModificationCharacteristicsBinding) ViewDataBinding.bind(obj, view, R.layout.include_detail_modification_characteristics);
    }

    @NonNull
    public static IncludeDetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeDetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // If z is true the new root is added to viewGroup; otherwise viewGroup only supplies
        // layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeDetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (IncludeDetailModificationCharacteristicsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_detail_modification_characteristics, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static IncludeDetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (IncludeDetailModificationCharacteristicsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_detail_modification_characteristics, null, false, obj);
    }
}
