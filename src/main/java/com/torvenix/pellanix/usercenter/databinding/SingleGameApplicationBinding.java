/*
 * Abstract binding for the single_game_application layout that only holds typed references to
 * eight views and declares no bindable variables. Its static bind and inflate factories hand the
 * layout id to ViewDataBinding, which builds the concrete subclass. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly. Nothing here writes to the views, so callers use the fields to set content, adapters
 * and listeners themselves.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public abstract class SingleGameApplicationBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final BmRoundCardImageView gameIconView;
    @NonNull
    public final MaxHeightRecyclerView rebateRecyclerView;
    @NonNull
    public final TextView selectedGameText;
    @NonNull
    public final TextView batchSubmitText;
    @NonNull
    public final TextView rebateAppNameText;
    @NonNull
    public final TextView selectCountText;

    /**
     * Subclasses fill this parameter order, not the field order. The four TextView parameters at
     * the end are told apart only by position, so swapping them compiles but mislabels the fields.
     */
    public SingleGameApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyButton, FrameLayout contentFrame, BmRoundCardImageView gameIconView, MaxHeightRecyclerView rebateRecyclerView, TextView selectedGameText, TextView batchSubmitText, TextView rebateAppNameText, TextView selectCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.contentFrame = contentFrame;
        this.gameIconView = gameIconView;
        this.rebateRecyclerView = rebateRecyclerView;
        this.selectedGameText = selectedGameText;
        this.batchSubmitText = batchSubmitText;
        this.rebateAppNameText = rebateAppNameText;
        this.selectCountText = selectCountText;
    }

    public static SingleGameApplicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleGameApplicationBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding picks the binding class registered for single_game_application, so the
        // cast assumes the view was inflated from that layout.
        return (SingleGameApplicationBinding) bind(component, view, R.layout.single_game_application);
    }

    @NonNull
    public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout params for the inflated root view.
        return (SingleGameApplicationBinding) inflateInternal(inflater, R.layout.single_game_application, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout params declared on the root view in XML are not
        // applied by this call.
        return (SingleGameApplicationBinding) inflateInternal(inflater, R.layout.single_game_application, null, false, component);
    }
}
