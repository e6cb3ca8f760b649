package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable;

import app.handler.ClickHandler;

/**
 * Binding for the task_center_head layout (the sign-in header of the earn-beans centre). The views
 * come in the order its Impl passes them; the views the Impl binds keep the names it uses, the
 * others are named after their ids.
 */
public abstract class TaskCenterHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAnniversaryFestival;
    @NonNull
    public final ImageView contentView;
    @NonNull
    public final ImageView ivSpringActivity;
    @NonNull
    public final LinearLayout ruleButton;
    @NonNull
    public final LinearLayout linearReward;
    @NonNull
    public final LinearLayout linearSign;
    @NonNull
    public final LinearLayout linearSignBg;
    @NonNull
    public final LinearLayout loadingView;
    @NonNull
    public final LinearLayout linearSpringFestivalCountdown;
    @NonNull
    public final LinearLayout linearTvDate;
    @NonNull
    public final RelativeLayout relativeExchange;
    @NonNull
    public final RelativeLayout taskListButton;
    @NonNull
    public final TextView streakView;
    @NonNull
    public final TextView rewardButton;
    @NonNull
    public final TextView rewardView;
    @NonNull
    public final TextView signButton;
    @NonNull
    public final TextView tvActivityTitle;
    @NonNull
    public final TextView tvCountDownDay;
    @NonNull
    public final TextView tvCountDownTime;
    @NonNull
    public final TextView tvDateFive;
    @NonNull
    public final TextView tvDateFour;
    @NonNull
    public final TextView tvDateOne;
    @NonNull
    public final TextView tvDateSevern;
    @NonNull
    public final TextView tvDateSix;
    @NonNull
    public final TextView tvDateThree;
    @NonNull
    public final TextView tvDateTwo;
    @NonNull
    public final TextView tvPointNumFive;
    @NonNull
    public final TextView tvPointNumFour;
    @NonNull
    public final TextView tvPointNumOne;
    @NonNull
    public final TextView tvPointNumSevern;
    @NonNull
    public final TextView tvPointNumSix;
    @NonNull
    public final TextView actionInput;
    @NonNull
    public final TextView hintInput;
    @NonNull
    public final View viewLine;
    @Bindable
    public ClickHandler mClickHandler;
    @Bindable
    public EarnBeansCenterObservable mObservable;

    public TaskCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAnniversaryFestival,
            ImageView contentView,
            ImageView ivSpringActivity,
            LinearLayout ruleButton,
            LinearLayout linearReward,
            LinearLayout linearSign,
            LinearLayout linearSignBg,
            LinearLayout loadingView,
            LinearLayout linearSpringFestivalCountdown,
            LinearLayout linearTvDate,
            RelativeLayout relativeExchange,
            RelativeLayout taskListButton,
            TextView streakView,
            TextView rewardButton,
            TextView rewardView,
            TextView signButton,
            TextView tvActivityTitle,
            TextView tvCountDownDay,
            TextView tvCountDownTime,
            TextView tvDateFive,
            TextView tvDateFour,
            TextView tvDateOne,
            TextView tvDateSevern,
            TextView tvDateSix,
            TextView tvDateThree,
            TextView tvDateTwo,
            TextView tvPointNumFive,
            TextView tvPointNumFour,
            TextView tvPointNumOne,
            TextView tvPointNumSevern,
            TextView tvPointNumSix,
            TextView actionInput,
            TextView hintInput,
            View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnniversaryFestival = ivAnniversaryFestival;
        this.contentView = contentView;
        this.ivSpringActivity = ivSpringActivity;
        this.ruleButton = ruleButton;
        this.linearReward = linearReward;
        this.linearSign = linearSign;
        this.linearSignBg = linearSignBg;
        this.loadingView = loadingView;
        this.linearSpringFestivalCountdown = linearSpringFestivalCountdown;
        this.linearTvDate = linearTvDate;
        this.relativeExchange = relativeExchange;
        this.taskListButton = taskListButton;
        this.streakView = streakView;
        this.rewardButton = rewardButton;
        this.rewardView = rewardView;
        this.signButton = signButton;
        this.tvActivityTitle = tvActivityTitle;
        this.tvCountDownDay = tvCountDownDay;
        this.tvCountDownTime = tvCountDownTime;
        this.tvDateFive = tvDateFive;
        this.tvDateFour = tvDateFour;
        this.tvDateOne = tvDateOne;
        this.tvDateSevern = tvDateSevern;
        this.tvDateSix = tvDateSix;
        this.tvDateThree = tvDateThree;
        this.tvDateTwo = tvDateTwo;
        this.tvPointNumFive = tvPointNumFive;
        this.tvPointNumFour = tvPointNumFour;
        this.tvPointNumOne = tvPointNumOne;
        this.tvPointNumSevern = tvPointNumSevern;
        this.tvPointNumSix = tvPointNumSix;
        this.actionInput = actionInput;
        this.hintInput = hintInput;
        this.viewLine = viewLine;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    /**
     * The same as setClickHandler; the including layout names the variable handler.
     */
    public void setHandler(@Nullable ClickHandler handler) {
        setClickHandler(handler);
    }

    public abstract void setObservable(@Nullable EarnBeansCenterObservable observable);

    @Nullable
    public EarnBeansCenterObservable getObservable() {
        return mObservable;
    }

    @Nullable
    public ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TaskCenterHeadBinding>inflateInternal(inflater, R.layout.task_center_head, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TaskCenterHeadBinding>inflateInternal(inflater, R.layout.task_center_head, null, false, component);
    }

    @NonNull
    public static TaskCenterHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskCenterHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (TaskCenterHeadBinding) bind(component, view, R.layout.task_center_head);
    }
}
