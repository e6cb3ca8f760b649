/*
 * Declares typed handles to the views of the add-game layout and to the AddGameViewModel variable
 * bound to it. The static factories inflate activity_add_game or bind a view already inflated from
 * it. Overloads without a component fetch DataBindingUtil's default component and forward to the
 * overload that takes one. The constructor only stores references, and setting the model is left
 * abstract for a subclass.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.viewModel.AddGameViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAddGameBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Holds the model passed to setViewModel. It stays null until a subclass stores one, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public AddGameViewModel mViewModel;

  /**
   * Subclasses pass views positionally in this parameter order. The five TextViews share a type,
   * so swapping their arguments would still compile but attach the wrong view to each field.
   */
  public ActivityAddGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, EditText inputEditText, ImageView iconImageView,
      LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView gameRecyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout contentLayout, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass supplies the
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.inputEditText = inputEditText;
    this.iconImageView = iconImageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.gameRecyclerView = gameRecyclerView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  public abstract void setViewModel(@Nullable AddGameViewModel viewModel);

  @Nullable
  public AddGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent: the component overload passes a null parent and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both of which inflate the
    // activity_add_game layout.
    return ViewDataBinding.<ActivityAddGameBinding>inflateInternal(inflater, R.layout.activity_add_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGameBinding>inflateInternal(inflater, R.layout.activity_add_game, null, false, component);
  }

  public static ActivityAddGameBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGameBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another class coming back from bind would make this cast throw
    // ClassCastException.
    return (ActivityAddGameBinding)bind(component, view, R.layout.activity_add_game);
  }
}
