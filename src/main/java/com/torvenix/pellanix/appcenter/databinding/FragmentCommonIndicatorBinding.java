/*
 * Holds typed references to the indicator layout's container FrameLayout, its MagicIndicator tab
 * strip, an APK size label and a split view, and provides static bind and inflate factories. Each
 * factory passes R.layout.fragment_common_indicator to ViewDataBinding and supplies
 * DataBindingUtil's default component when the caller gives none. The factories cast the result to
 * this type, so the layout must map to a subclass of it. The overloads without a component
 * delegate to the deprecated ones that take one.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentCommonIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.TextView apkSizeText;
    @NonNull
    public final android.view.View typeSplitView;

    public FragmentCommonIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout frameLayout
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , android.widget.TextView apkSizeText
            , android.view.View typeSplitView
    ) {
        // The subclass passes views already cast from its bindings array; the base constructor
        // records the component, root and local field count before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.magicIndicator = magicIndicator;
        this.apkSizeText = apkSizeText;
        this.typeSplitView = typeSplitView;
    }

    public static FragmentCommonIndicatorBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonIndicatorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCommonIndicatorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_common_indicator);
    }

    @NonNull
    public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is inflated detached and without layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated view its layout params, and attachToRoot true also adds the view
        // to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCommonIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_indicator, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the parent overload with null and false, which produces a detached view.
        return (FragmentCommonIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_indicator, null, false, bindingComponent);
    }
}
