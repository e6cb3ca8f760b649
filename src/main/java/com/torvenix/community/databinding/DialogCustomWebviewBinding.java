/*
 * Exposes the close area, close icon and WebView of the dialog_custom_webview layout as final
 * typed fields. An instance comes from an inflate overload, which ends in
 * ViewDataBinding.inflateInternal, or from bind on an existing root. Both paths use
 * R.layout.dialog_custom_webview and build DialogCustomWebviewBindingImpl. Calls without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class DialogCustomWebviewBinding extends ViewDataBinding {
    /**
     * A plain View, separate from closeIcon; each needs its own listener if both are meant to
     * close.
     */
    @NonNull
    public final View dialogClose;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final WebView webView;

    /**
     * Filled once by DialogCustomWebviewBindingImpl; webView arrives after closeIcon here even
     * though its array slot is lower.
     */
    public DialogCustomWebviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View dialogClose, AppCompatImageView closeIcon, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogClose = dialogClose;
        this.closeIcon = closeIcon;
        this.webView = webView;
    }

    @NonNull
    public static DialogCustomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached; this delegates to the (inflater, component)
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The common path for every inflate overload.
        return ViewDataBinding.<DialogCustomWebviewBinding>inflateInternal(inflater, R.layout.dialog_custom_webview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and attachToRoot false: the caller adds the root to a window or container.
        return ViewDataBinding.<DialogCustomWebviewBinding>inflateInternal(inflater, R.layout.dialog_custom_webview, null, false, component);
    }

    public static DialogCustomWebviewBinding bind(@NonNull View view) {
        // Binds to an already inflated root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCustomWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base bind is given this layout's id.
        return (DialogCustomWebviewBinding)bind(component, view, R.layout.dialog_custom_webview);
    }
}
