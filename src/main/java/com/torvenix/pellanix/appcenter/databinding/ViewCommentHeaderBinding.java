/*
 * Declares the handles for the view_comment_header layout: five nested score-progress bindings,
 * the score container, the participation layout, the root and two text views. The factories
 * inflate that layout or bind an existing view of it and cast what the library returns. Overloads
 * without a component use DataBindingUtil's default component. The progress fields are bindings,
 * not views, so the subclass forwards invalidation, lifecycle and execution to them.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ViewCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ItemScoreFiveProgressBinding fiveProgress;

  @NonNull
  public final ItemScoreFourProgressBinding fourProgress;

  @NonNull
  public final ItemScoreProgressBinding scoreProgress;

  @NonNull
  public final ItemScoreThreeProgressBinding threeProgress;

  @NonNull
  public final ItemScoreTwoProgressBinding twoProgress;

  @NonNull
  public final LinearLayoutCompat linearScore;

  @NonNull
  public final RelativeLayout participateLayout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView participateCountText;

  /**
   * The subclass passes 5 for _localFieldCount, one for each nested binding it observes.
   */
  public ViewCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ItemScoreFiveProgressBinding fiveProgress, ItemScoreFourProgressBinding fourProgress
      , ItemScoreProgressBinding scoreProgress, ItemScoreThreeProgressBinding threeProgress
      , ItemScoreTwoProgressBinding twoProgress, LinearLayoutCompat linearScore
      , RelativeLayout participateLayout, LinearLayoutCompat rootLayout, AppCompatTextView scoreText
      , AppCompatTextView participateCountText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveProgress = fiveProgress;
    this.fourProgress = fourProgress;
    this.scoreProgress = scoreProgress;
    this.threeProgress = threeProgress;
    this.twoProgress = twoProgress;
    this.linearScore = linearScore;
    this.participateLayout = participateLayout;
    this.rootLayout = rootLayout;
    this.scoreText = scoreText;
    this.participateCountText = participateCountText;
  }

  @NonNull
  public static ViewCommentHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches the result to root when attachToRoot is true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommentHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommentHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal receives this binding's own layout id.
    return (ViewCommentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_comment_header, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewCommentHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewCommentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_comment_header, null, false, bindingComponent);
  }

  public static ViewCommentHeaderBinding bindView(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommentHeaderBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind looks up the binding for view by layout id, and the result is cast to this type.
    return (ViewCommentHeaderBinding)bind(bindingComponent, view, R.layout.view_comment_header);
  }
}
