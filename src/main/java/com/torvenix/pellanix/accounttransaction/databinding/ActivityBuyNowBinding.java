/*
 * Declares the binding for the activity_buy_now layout. It holds typed references to the layout's
 * views and the BuyNowViewModel that drives them, and offers static factories to inflate or bind
 * the layout. A concrete subclass supplies the views through the constructor and implements
 * setViewModel. Each non-deprecated factory overload fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which casts the
 * ViewDataBinding result to this type.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.torvenix.accounttransaction.viewModel.BuyNowViewModel;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class ActivityBuyNowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.BmRoundCardImageView cardImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView6;
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.LinearLayout linearLayout1;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout1;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout2;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;
    @Bindable
    public BuyNowViewModel mViewModel;

    /**
     * Views are stored exactly as passed. Many parameters share a type, so passing two of the same
     * type in the wrong order compiles but binds the wrong view.
     */
    public ActivityBuyNowBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView1, android.widget.Button button, android.widget.CheckBox checkBox
        , com.torvenix.pellanix.basecommons.view.BmRoundCardImageView cardImageView, androidx.appcompat.widget.AppCompatTextView appCompatTextView1
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView2, androidx.appcompat.widget.AppCompatTextView appCompatTextView3
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView4, androidx.appcompat.widget.AppCompatTextView appCompatTextView5
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView6
        , com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.ImageView imageView1
        , android.widget.ImageView imageView2, android.widget.ImageView imageView3, android.widget.LinearLayout linearLayout1
        , android.widget.LinearLayout linearLayout2, android.widget.TextView textView2, androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout relativeLayout1, android.widget.TextView textView3
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.TextView textView4
        , android.widget.ImageView imageView4, android.widget.RelativeLayout relativeLayout2
        , android.widget.TextView textView5, android.widget.TextView textView6, android.widget.TextView textView7
        , android.widget.TextView textView8) {
        // localFieldCount tells the base class how many observables the concrete subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.textView1 = textView1;
        this.button = button;
        this.checkBox = checkBox;
        this.cardImageView = cardImageView;
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.appCompatTextView6 = appCompatTextView6;
        this.actionBar = actionBar;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView2 = textView2;
        this.recyclerView = recyclerView;
        this.relativeLayout1 = relativeLayout1;
        this.textView3 = textView3;
        this.constraintLayout = constraintLayout;
        this.textView4 = textView4;
        this.imageView4 = imageView4;
        this.relativeLayout2 = relativeLayout2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }


    /**
     * The concrete binding decides how a new view model is stored and pushed to the views.
     * getViewModel only returns mViewModel, so it shows whatever that implementation stored.
     */
    public abstract void setViewModel(@Nullable BuyNowViewModel viewModel);
    @Nullable
    public BuyNowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent and no parent, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, layout params on the root are not resolved
        // against any parent.
        return (ActivityBuyNowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_now, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root, and the returned binding
        // still refers to the layout's own views.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here or at the two-argument variant above, each casting the
        // ViewDataBinding result to this type.
        return (ActivityBuyNowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_now, root, attachToRoot, bindingComponent);
    }

    public static ActivityBuyNowBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyNowBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_buy_now layout for this cast to hold.
        return (ActivityBuyNowBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_buy_now);
    }
}
