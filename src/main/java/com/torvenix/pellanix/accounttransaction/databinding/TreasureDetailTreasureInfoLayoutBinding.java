package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.handler.ClickHandler;

/**
 * Abstract binding for treasure_detail_treasure_info_layout, written from its Impl: the view
 * parameters follow the order of the Impl's constructor casts.
 */
public abstract class TreasureDetailTreasureInfoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final FrameLayout imgWinnerHeaderLayout;
    @NonNull
    public final LinearLayout layoutCardInfo;
    @NonNull
    public final RelativeLayout layoutNotJoin;
    @NonNull
    public final LinearLayout layoutOpenAward;
    @NonNull
    public final RelativeLayout layoutProcess;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextView tvTotalNumber;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final TextView tipTakeTreasureCountDown;
    @NonNull
    public final TextView tvActionButton;
    @NonNull
    public final TextView tvAwardTime;
    @NonNull
    public final TextView tvBigStatus;
    @NonNull
    public final TextView tvBuyTreasureList;
    @NonNull
    public final TextView tvCloseReason;
    @NonNull
    public final TextView tvCountDownTime;
    @NonNull
    public final TextView tvGoodsNo;
    @NonNull
    public final TextView tvHaveBuyNum;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvLuckyCode;
    @NonNull
    public final TextView tvRemainNum;
    @NonNull
    public final TextView tvWinBuyNum;
    @NonNull
    public final TextView tvWinGoodsNo;
    @NonNull
    public final TextView tvWinStatus;
    @NonNull
    public final TextView tvWinnerName;
    @NonNull
    public final TextView viewJoin;

    @Bindable
    public ClickHandler mClickHandler;
    @Bindable
    public TreasureDetailBean mBean;

    public TreasureDetailTreasureInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , FrameLayout imgWinnerHeaderLayout
        , LinearLayout layoutCardInfo
        , RelativeLayout layoutNotJoin
        , LinearLayout layoutOpenAward
        , RelativeLayout layoutProcess
        , RelativeLayout progressLayout
        , TextView tvTotalNumber
        , ProgressBar pbProgress
        , TextView tipTakeTreasureCountDown
        , TextView tvActionButton
        , TextView tvAwardTime
        , TextView tvBigStatus
        , TextView tvBuyTreasureList
        , TextView tvCloseReason
        , TextView tvCountDownTime
        , TextView tvGoodsNo
        , TextView tvHaveBuyNum
        , TextView tvJoin
        , TextView tvLuckyCode
        , TextView tvRemainNum
        , TextView tvWinBuyNum
        , TextView tvWinGoodsNo
        , TextView tvWinStatus
        , TextView tvWinnerName
        , TextView viewJoin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.imgWinnerHeaderLayout = imgWinnerHeaderLayout;
        this.layoutCardInfo = layoutCardInfo;
        this.layoutNotJoin = layoutNotJoin;
        this.layoutOpenAward = layoutOpenAward;
        this.layoutProcess = layoutProcess;
        this.progressLayout = progressLayout;
        this.tvTotalNumber = tvTotalNumber;
        this.pbProgress = pbProgress;
        this.tipTakeTreasureCountDown = tipTakeTreasureCountDown;
        this.tvActionButton = tvActionButton;
        this.tvAwardTime = tvAwardTime;
        this.tvBigStatus = tvBigStatus;
        this.tvBuyTreasureList = tvBuyTreasureList;
        this.tvCloseReason = tvCloseReason;
        this.tvCountDownTime = tvCountDownTime;
        this.tvGoodsNo = tvGoodsNo;
        this.tvHaveBuyNum = tvHaveBuyNum;
        this.tvJoin = tvJoin;
        this.tvLuckyCode = tvLuckyCode;
        this.tvRemainNum = tvRemainNum;
        this.tvWinBuyNum = tvWinBuyNum;
        this.tvWinGoodsNo = tvWinGoodsNo;
        this.tvWinStatus = tvWinStatus;
        this.tvWinnerName = tvWinnerName;
        this.viewJoin = viewJoin;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    @Nullable
    public ClickHandler getClickHandler() { return mClickHandler; }

    public abstract void setBean(@Nullable TreasureDetailBean bean);

    @Nullable
    public TreasureDetailBean getBean() { return mBean; }

    @NonNull
    public static TreasureDetailTreasureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TreasureDetailTreasureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TreasureDetailTreasureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TreasureDetailTreasureInfoLayoutBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TreasureDetailTreasureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TreasureDetailTreasureInfoLayoutBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, null, false, component);
    }

    public static TreasureDetailTreasureInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TreasureDetailTreasureInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TreasureDetailTreasureInfoLayoutBinding) bind(component, view, R.layout.treasure_detail_treasure_info_layout);
    }
}
