/*
 * Exposes the eight views of the fragment_game_library layout as typed fields: a search text, a
 * download icon with a red-point image, a message icon with an unread-count text, a status-bar
 * spacer, and a SmartRefreshLayout wrapping a RecyclerView. The static inflate methods create that
 * layout from scratch, and bind attaches to a view tree that is already inflated. The short
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those deliver the layout id to ViewDataBinding, whose helpers construct the concrete subclass
 * and supply every view.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentGameLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadRedPoint;

  @NonNull
  public final CustomLottieView downloadIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarFix;

  @NonNull
  public final TextView unreadCountText;

  /**
   * The parameter order is what the subclass relies on when it casts its slot array; reordering
   * here means reordering the casts there. The fields are final and set once, so the same view
   * objects are seen for the binding's life.
   */
  public FragmentGameLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadRedPoint, CustomLottieView downloadIcon, ImageView messageIcon,
      TextView searchText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View statusBarFix, TextView unreadCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadRedPoint = downloadRedPoint;
    this.downloadIcon = downloadIcon;
    this.messageIcon = messageIcon;
    this.searchText = searchText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarFix = statusBarFix;
    this.unreadCountText = unreadCountText;
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // The component is read from DataBindingUtil on each call rather than cached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root unattached, so the caller must place
    // it in a container.
    return ViewDataBinding.<FragmentGameLibraryBinding>inflateInternal(inflater, R.layout.fragment_game_library, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentGameLibraryBinding>inflateInternal(inflater, R.layout.fragment_game_library, root, attachToRoot, bindingComponent);
  }

  public static FragmentGameLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameLibraryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of fragment_game_library.
    return (FragmentGameLibraryBinding)bind(bindingComponent, view, R.layout.fragment_game_library);
  }
}
