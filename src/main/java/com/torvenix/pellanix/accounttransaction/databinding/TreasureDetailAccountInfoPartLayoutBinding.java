/*
 * Declares the binding for the treasure detail account-info layout. It holds final references to
 * the layout's fourteen child views and two bindable variables, a TreasureDetailBean and a
 * ClickHandler. The static factories either inflate
 * R.layout.treasure_detail_account_info_part_layout or bind an existing view of it, and cast the
 * result to this type. The setters are abstract: the subclass must store the value, mark a dirty
 * bit and request a rebind, while the getters only return the fields.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.accounttransaction.ui.widget.ShrinkTextView;
import com.torvenix.pellanix.accounttransaction.R;

import app.handler.ClickHandler;

public abstract class TreasureDetailAccountInfoPartLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView belongGameText;
    @NonNull
    public final TextView totalRechargeText;
    @NonNull
    public final ShrinkTextView productDescText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView childAccountText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final CheckBox statusCheckBox;

    @NonNull
    public final TextView tradeTitleText;
    @NonNull
    public final TextView verifyText;


    /**
     * Read by getTreasureDetail and by the subclass's executeBindings. Assigning this public field
     * directly marks no dirty bit, so the views refresh only when setTreasureDetail is called.
     */
    @Bindable
    public com.torvenix.accounttransaction.bean.TreasureDetailBean mTreasureDetail;
    /**
     * The subclass wraps this handler in one listener and sets it on the info layout and the share
     * text.
     */
    @Bindable
    public ClickHandler mAccountInfo;

    /**
     * The view arguments arrive in the order the subclass casts them out of its bindings array.
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0.
     */
    public TreasureDetailAccountInfoPartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline centerGuideline, ImageView icon, LinearLayout infoLayout
        , TextView areaText, TextView nameText, TextView belongGameText
        , TextView totalRechargeText, ShrinkTextView productDescText, TextView shareText
        , TextView childAccountText, TextView createTimeText, CheckBox statusCheckBox
        , TextView tradeTitleText, TextView verifyText
    ) {
        // The base class needs the component, root and field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.centerGuideline = centerGuideline;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.areaText = areaText;
        this.nameText = nameText;
        this.belongGameText = belongGameText;
        this.totalRechargeText = totalRechargeText;
        this.productDescText = productDescText;
        this.shareText = shareText;
        this.childAccountText = childAccountText;
        this.createTimeText = createTimeText;
        this.statusCheckBox = statusCheckBox;
        this.tradeTitleText = tradeTitleText;
        this.verifyText = verifyText;
    }

    /**
     * An implementation that skips marking its dirty bit and requesting a rebind leaves the views
     * showing the old bean.
     */
    public abstract void setTreasureDetail(@Nullable TreasureDetailBean treasureDetail);
    @Nullable
    public TreasureDetailBean getTreasureDetail() { return mTreasureDetail; }
    public abstract void setAccountInfo(@Nullable ClickHandler accountInfo);
    @Nullable
    public ClickHandler getAccountInfo() { return mAccountInfo; }



    /**
     * Inflates with no parent, so the root's layout params from XML are not applied, and the
     * default component is used.
     */
    @NonNull
    public static TreasureDetailAccountInfoPartLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. When it is false, root only
     * supplies layout params.
     */
    @NonNull
    public static TreasureDetailAccountInfoPartLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TreasureDetailAccountInfoPartLayoutBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding registered for this layout
        // id.
        return (TreasureDetailAccountInfoPartLayoutBinding) androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.treasure_detail_account_info_part_layout, root, attachToRoot, component);
    }


    /**
     * Same as the parent-less inflate above, but with a caller-chosen binding component.
     */
    @Deprecated
    @NonNull
    public static TreasureDetailAccountInfoPartLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TreasureDetailAccountInfoPartLayoutBinding) androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.treasure_detail_account_info_part_layout, null, false, component);
    }


    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static TreasureDetailAccountInfoPartLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TreasureDetailAccountInfoPartLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind looks the binding class up by the layout id given here.
        return (TreasureDetailAccountInfoPartLayoutBinding) androidx.databinding.ViewDataBinding
            .bind(component, view, R.layout.treasure_detail_account_info_part_layout);
    }

}
