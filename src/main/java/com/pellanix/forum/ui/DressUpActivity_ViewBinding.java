/*
 * Binds the views of the dress-up screen to fields of a DressUpActivity through ButterKnife's
 * Utils lookups, which fail when a required id is absent from the source view. The back button
 * also gets a debounced click listener that calls onClickBack. unbind clears every bound field and
 * that listener, and can run only once per binding.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DressUpActivity_ViewBinding implements Unbinder {
  public DressUpActivity target;

  public View backView;

  @UiThread
  public DressUpActivity_ViewBinding(DressUpActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpActivity_ViewBinding(final DressUpActivity target, View source) {
    this.target = target;

    target.mViewMagic = Utils.findRequiredViewAsType(source, R.id.view_magic_dress_up, "field 'mViewMagic'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_dress_up, "field 'mViewPager'", ViewPager.class);
    View view;
    // The back view is looked up once and kept in backView so that unbind can detach its listener
    // after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.iv_dress_up_back, "field 'mIvDressUpBack' and method 'onClickBack'");
    target.mIvDressUpBack = Utils.castView(view, R.id.iv_dress_up_back, "field 'mIvDressUpBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so rapid taps
    // call onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBack();
      }
    });
    target.mIvPersonalPhoto = Utils.findRequiredViewAsType(source, R.id.iv_personal_photo, "field 'mIvPersonalPhoto'", CircleImageView.class);
    target.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
    target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
    target.mLayoutDressUpContent = Utils.findRequiredViewAsType(source, R.id.layout_dress_up_content, "field 'mLayoutDressUpContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewMagic = null;
    target.mViewPager = null;
    target.mIvDressUpBack = null;
    target.mIvPersonalPhoto = null;
    target.mIv_touxian = null;
    target.mIvHeaFrame = null;
    target.mLayoutDressUpContent = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures
    // target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
