/*
 * Holds final references to the views of the sandbox_listapps_activity layout, among them the app
 * list, its search field, a side bar and the bottom add button, and declares no data variables.
 * Instances come from the static bind and inflate methods, which hand the layout id to
 * ViewDataBinding and cast the result to this type. The overloads without a component parameter
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.widget.SideBar;
import com.torvenix.pellanix.sandbox.R;

/**
 * Abstract; a subclass supplies the views through the constructor and implements the binding
 * lifecycle methods.
 */
public abstract class SandboxListappsActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button appsAdd;
    @NonNull
    public final LinearLayout appsBottom;
    @NonNull
    public final TextView appsDialog;
    @NonNull
    public final SyvimexActionBar appsHeader;
    @NonNull
    public final RecyclerView appsRecyclerview;
    @NonNull
    public final AppCompatEditText appsSearchEdit;
    @NonNull
    public final SideBar appsSideBar;
    @NonNull
    public final RelativeLayout dataParent;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final TextView tvAppSearch;
    @NonNull
    public final TextView tvModinstallHint;

    /**
     * Parameters follow field declaration order, and the subclass passes views in exactly this
     * order, so any reordering here must be mirrored in its super call.
     */
    public SandboxListappsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             Button appsAdd, LinearLayout appsBottom, TextView appsDialog,
                                             SyvimexActionBar appsHeader, RecyclerView appsRecyclerview, AppCompatEditText appsSearchEdit,
                                             SideBar appsSideBar, RelativeLayout dataParent, LinearLayout llSearch,
                                             TextView tvAppSearch, TextView tvModinstallHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsAdd = appsAdd;
        this.appsBottom = appsBottom;
        this.appsDialog = appsDialog;
        this.appsHeader = appsHeader;
        this.appsRecyclerview = appsRecyclerview;
        this.appsSearchEdit = appsSearchEdit;
        this.appsSideBar = appsSideBar;
        this.dataParent = dataParent;
        this.llSearch = llSearch;
        this.tvAppSearch = tvAppSearch;
        this.tvModinstallHint = tvModinstallHint;
    }

    /**
     * Binds a view already inflated from sandbox_listapps_activity, using the default component.
     */
    public static SandboxListappsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SandboxListappsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed through untyped; the cast assumes the view was laid out from
        // this layout id.
        return (SandboxListappsActivityBinding) bind(component, view, R.layout.sandbox_listapps_activity);
    }

    @NonNull
    public static SandboxListappsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate: root may be null, and with
        // attachToRoot false the view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SandboxListappsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return (SandboxListappsActivityBinding) inflateInternal(inflater, R.layout.sandbox_listapps_activity, root,
                attachToRoot, component);
    }

    @NonNull
    public static SandboxListappsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SandboxListappsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach flag are fixed here, which is what the single-argument
        // overload relies on.
        return (SandboxListappsActivityBinding) inflateInternal(inflater, R.layout.sandbox_listapps_activity, null, false, component);
    }

}
