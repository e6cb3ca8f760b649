/*
 * Looks up each of BmVowActivity's bound views by id under a root view, casts it to the field's
 * type and stores it in the matching activity field. Unlike the other bindings shown, it registers
 * no click listeners, because the activity attaches its own in init. unbind nulls those fields
 * and, because it clears target first, throws if called a second time.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;

import binder.internal.ViewFinder;

public class BmVowActivity_ViewBinding implements Unbinder {
  public BmVowActivity target;

  @UiThread
  public BmVowActivity_ViewBinding(BmVowActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmVowActivity_ViewBinding(BmVowActivity target, View source) {
    this.target = target;

    // Each id matches the one in the activity's @BindView annotation, and the class argument is
    // the declared type of that field.
    target.actionBar = ViewFinder.findRequiredViewAsType(source, R.id.id_activity_actionBar, "field 'actionBar'", SyvimexActionBar.class);
    target.etGameName = ViewFinder.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", EditText.class);
    target.etDescriptionContent = ViewFinder.findRequiredViewAsType(source, R.id.et_description_content, "field 'etDescriptionContent'", EditText.class);
    target.etVowPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_vow_phone, "field 'etVowPhone'", EditText.class);
    target.radioGroup = ViewFinder.findRequiredViewAsType(source, R.id.id_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.btnSubmit = ViewFinder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.stickyNotes = ViewFinder.findRequiredViewAsType(source, R.id.linear_sticky_notes, "field 'stickyNotes'", LinearLayout.class);
    target.linearVowNotice = ViewFinder.findRequiredViewAsType(source, R.id.linear_vow_notice, "field 'linearVowNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BmVowActivity target = this.target;
    // target becomes null after the first call, so a repeated unbind fails here at once instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.etGameName = null;
    target.etDescriptionContent = null;
    target.etVowPhone = null;
    target.radioGroup = null;
    target.btnSubmit = null;
    target.stickyNotes = null;
    target.linearVowNotice = null;
  }
}
