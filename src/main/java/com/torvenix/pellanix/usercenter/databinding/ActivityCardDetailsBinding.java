/*
 * Gives typed access to the views of the card details screen and provides static factories that
 * build a binding for its layout. Each inflate factory ends in ViewDataBinding.inflateInternal,
 * and each bind factory ends in ViewDataBinding.bind, always with the activity_card_details layout
 * id. When no component is passed, they use DataBindingUtil.getDefaultComponent(). A subclass
 * finds the views and passes them to the constructor, which stores them in final fields that stay
 * fixed for the life of the binding. No bindable variables are declared here.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * The class is abstract, so the object that the factories cast and return is always an instance of
 * a concrete subclass built for this layout.
 */
public abstract class ActivityCardDetailsBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    /**
     * This field is declared second, but the constructor takes it as its next-to-last argument.
     * When passing views, follow the constructor's order, not the field order.
     */
    @NonNull
    public final TextView queryGameText;

    @NonNull
    public final TextView bmcardBalance;

    @NonNull
    public final TextView bmcardExplain;

    @NonNull
    public final TextView bmcardGreamtype;

    @NonNull
    public final TextView bmcardIntroduce;

    @NonNull
    public final TextView bmcardTime;

    @NonNull
    public final TextView bmcardTotal;

    @NonNull
    public final TextView bmcardUsagetype;

    @NonNull
    public final TextView bmcardVipGrade;

    @NonNull
    public final TextView voucherSource;

    @NonNull
    public final LinearLayout linearCard;

    @NonNull
    public final LinearLayout linearExplain;

    @NonNull
    public final LinearLayout linearGreamtype;

    @NonNull
    public final LinearLayout linearIntroduce;

    @NonNull
    public final LinearLayout linearSource;

    @NonNull
    public final LinearLayout linearTime;

    @NonNull
    public final RelativeLayout relatFutitle;

    @NonNull
    public final RelativeLayout relatTitle;

    /**
     * Subclasses must pass the arguments view for view in this exact order. Because many
     * parameters share the TextView type, swapping two of them still compiles but puts values in
     * the wrong view.
     */
    public ActivityCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         SyvimexActionBar actionBar,
                                         TextView bmcardBalance,
                                         TextView bmcardExplain,
                                         TextView bmcardGreamtype,
                                         TextView bmcardIntroduce,
                                         TextView bmcardTime,
                                         TextView bmcardTotal,
                                         TextView bmcardUsagetype,
                                         TextView bmcardVipGrade,
                                         LinearLayout linearCard,
                                         LinearLayout linearExplain,
                                         LinearLayout linearGreamtype,
                                         LinearLayout linearIntroduce,
                                         LinearLayout linearSource,
                                         LinearLayout linearTime,
                                         RelativeLayout relatFutitle,
                                         RelativeLayout relatTitle,
                                         TextView queryGameText,
                                         TextView voucherSource
    ) {
        // Java requires super to run first, so ViewDataBinding gets the root view, component and
        // field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bmcardBalance = bmcardBalance;
        this.bmcardExplain = bmcardExplain;
        this.bmcardGreamtype = bmcardGreamtype;
        this.bmcardIntroduce = bmcardIntroduce;
        this.bmcardTime = bmcardTime;
        this.bmcardTotal = bmcardTotal;
        this.bmcardUsagetype = bmcardUsagetype;
        this.bmcardVipGrade = bmcardVipGrade;
        this.linearCard = linearCard;
        this.linearExplain = linearExplain;
        this.linearGreamtype = linearGreamtype;
        this.linearIntroduce = linearIntroduce;
        this.linearSource = linearSource;
        this.linearTime = linearTime;
        this.relatFutitle = relatFutitle;
        this.relatTitle = relatTitle;
        this.queryGameText = queryGameText;
        this.voucherSource = voucherSource;
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no layout params from a
     * container until the caller attaches it.
     */
    @NonNull
    public static ActivityCardDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardDetailsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        return (ActivityCardDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_card_details, null, false, component);
    }

    /**
     * A non-null root supplies the layout params for the inflated view. With attachToRoot true,
     * the view is also added to root.
     */
    @NonNull
    public static ActivityCardDetailsBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                            boolean attachToRoot) {
        return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardDetailsBinding inflateViewInGroupWithComponent(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCardDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_details,
                root, attachToRoot, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. It uses the default
     * component, like the other short factories.
     */
    public static ActivityCardDetailsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardDetailsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the cast throws ClassCastException if the library
        // returns a binding of another class for this view.
        return (ActivityCardDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_card_details);
    }

}
