/*
 * Holds references to the fifteen views of the recycle_item_take_treasure_waiting layout, together
 * with the TakeTreasureBean that fills them. Callers get an instance from one of the static
 * inflate methods, which create the layout, or from bind, which wraps a root that is already
 * inflated. Either path returns the concrete subclass behind this abstract type. After that,
 * setTakeTreasure passes the bean to the subclass, which schedules a refresh of the views, and
 * getTakeTreasure returns the last value stored in mTakeTreasure.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * @Description: 等待开奖的条目
 */
public abstract class RecycleItemTakeTreasureWaitingBinding extends ViewDataBinding {
    /**
     * View references are final and assigned once in the constructor, so each binding stays tied
     * to the single view tree it was built from.
     */
    @NonNull public final TextView endTime;
    @NonNull public final TextView goTakeTreasure;
    @NonNull public final Guideline leftGuideLine;
    @NonNull public final View line;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final Guideline rightGuideLine;
    @NonNull public final ImageView thumbImg;
    @NonNull public final CardView thumbImgCard;
    @NonNull public final TextView gameName;
    @NonNull public final RelativeLayout tvGoDetail;
    @NonNull public final TextView price;
    @NonNull public final TextView openProgress;
    @NonNull public final TextView totalRecharge;
    @NonNull public final TextView tradeTitle;
    @NonNull public final TextView buyStatusView;

    /**
     * Holds the last bean passed to setTakeTreasure and is null until one is set. The subclass
     * reads it when it refreshes the views, not at the moment it is set.
     */
    @Bindable public TakeTreasureBean mTakeTreasure;

    /**
     * Takes the views in the fixed order in which the subclass pulls them from its bindings array.
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    public RecycleItemTakeTreasureWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView endTime, TextView goTakeTreasure, Guideline leftGuideLine, View line
            , ProgressBar progressBar, Guideline rightGuideLine, ImageView thumbImg, CardView thumbImgCard
            , TextView gameName, RelativeLayout tvGoDetail, TextView price, TextView openProgress
            , TextView totalRecharge, TextView tradeTitle, TextView buyStatusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTime = endTime;
        this.goTakeTreasure = goTakeTreasure;
        this.leftGuideLine = leftGuideLine;
        this.line = line;
        this.progressBar = progressBar;
        this.rightGuideLine = rightGuideLine;
        this.thumbImg = thumbImg;
        this.thumbImgCard = thumbImgCard;
        this.gameName = gameName;
        this.tvGoDetail = tvGoDetail;
        this.price = price;
        this.openProgress = openProgress;
        this.totalRecharge = totalRecharge;
        this.tradeTitle = tradeTitle;
        this.buyStatusView = buyStatusView;
    }

    /**
     * The subclass stores the bean and marks the views for a refresh. Null is accepted and leaves
     * every view at its default on the next refresh.
     */
    public abstract void setTakeTreasure(@Nullable TakeTreasureBean takeTreasureBean);
    @Nullable public TakeTreasureBean getTakeTreasure() {
        return mTakeTreasure;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from XML are not applied against a
     * container; use the ViewGroup overload when the view will sit in a parent.
     */
    @NonNull
    public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, but the one-argument inflate still routes through it with the default
     * component.
     */
    @Deprecated
    @NonNull
    public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecycleItemTakeTreasureWaitingBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_waiting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecycleItemTakeTreasureWaitingBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_waiting, root, attachToRoot, component);
    }

    /**
     * Wraps a root already inflated from this layout, using the default component, instead of
     * inflating again.
     */
    public static RecycleItemTakeTreasureWaitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleItemTakeTreasureWaitingBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecycleItemTakeTreasureWaitingBinding) ViewDataBinding.bind(component, view, R.layout.recycle_item_take_treasure_waiting);
    }
}
