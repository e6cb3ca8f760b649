/*
 * Declares the typed binding for R.layout.include_game_exchange_code_info, whose root is itself a
 * field. rootLayout is a ConstraintLayout passed in by the subclass alongside an image view, two
 * TextViews and a LinearLayout. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through bind, each with this layout id.
 * The overloads without a component argument use DataBindingUtil.getDefaultComponent(). Results
 * are cast to this abstract type, so the runtime class is whatever subclass the data binding
 * library maps this layout to.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

public abstract class IncludeGameExchangeCodeInfoBinding extends ViewDataBinding {

    @NonNull public final TextView appNameText;

    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final BmRoundCardImageView parentImage;

    @NonNull public final LinearLayout keywordsLayout;

    @NonNull public final TextView tagsText;

    /**
     * Each view is stored once. rootLayout is assigned here rather than in the subclass, so the
     * subclass can use it only after this constructor returns.
     */
    public IncludeGameExchangeCodeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appNameText, ConstraintLayout rootLayout, BmRoundCardImageView parentImage, LinearLayout keywordsLayout, TextView tagsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appNameText = appNameText;
        this.rootLayout = rootLayout;
        this.parentImage = parentImage;
        this.keywordsLayout = keywordsLayout;
        this.tagsText = tagsText;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller adds the returned root where
     * it needs it.
     */
    @NonNull
    public static IncludeGameExchangeCodeInfoBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeGameExchangeCodeInfoBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (IncludeGameExchangeCodeInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.include_game_exchange_code_info, null, false, bindingComponent);
    }

    /**
     * With attachToRoot true and a non-null root, the new tree is added to root. Otherwise root,
     * if given, only supplies layout params.
     */
    @NonNull
    public static IncludeGameExchangeCodeInfoBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                   boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeGameExchangeCodeInfoBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                   boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IncludeGameExchangeCodeInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.include_game_exchange_code_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout. The cast below throws ClassCastException if
     * bind returns another binding class.
     */
    public static IncludeGameExchangeCodeInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeGameExchangeCodeInfoBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (IncludeGameExchangeCodeInfoBinding)bind(bindingComponent, view, R.layout.include_game_exchange_code_info);
    }
}
