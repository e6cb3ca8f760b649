/*
 * Wires an AddPostActivity to its layout. The constructor looks up each required view and stores
 * four of them in the activity's fields. It also attaches click listeners that call the activity's
 * addApps, onSetBold, submit and postImg methods, and keeps the four clicked views here so unbind
 * can detach their listeners. unbind may run once after construction: it nulls the activity's view
 * fields and drops every listener, and a second call throws.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import jp.wasabeef.richeditor.RichEditor;
import com.torvenix.pellanix.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPostActivity_ViewBinding implements Unbinder {
    public AddPostActivity target;

    public View addAppsView;
    public View boldView;
    public View submitView;
    public View postImgView;

    @UiThread
    public AddPostActivity_ViewBinding(AddPostActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPostActivity_ViewBinding(final AddPostActivity target, View source) {
        this.target = target;

        View view;
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.add_post_content, "field 'mContentEdit'", RichEditor.class);
        // One lookup serves both the field and the click binding; the description string is what a
        // failed lookup reports.
        view = Utils.findRequiredView(source, R.id.add_discuss_apps, "field 'iv_addapps' and method 'addApps'");
        target.iv_addapps = Utils.castView(view, R.id.add_discuss_apps, "field 'iv_addapps'", ImageView.class);
        this.addAppsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addApps();
            }
        });
        target.mTvDraftsHint = Utils.findRequiredViewAsType(source, R.id.tv_drafts_hint, "field 'mTvDraftsHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_post_bold, "field 'iv_bold' and method 'onSetBold'");
        target.iv_bold = Utils.castView(view, R.id.add_post_bold, "field 'iv_bold'", ImageView.class);
        this.boldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetBold();
            }
        });
        // The submit and image views are kept only in this class, not in the activity, because
        // only their listeners need undoing later.
        view = Utils.findRequiredView(source, R.id.add_post_submit, "method 'submit'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_post_img, "method 'postImg'");
        this.postImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postImg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPostActivity target = this.target;
        // Because target is cleared before anything else, a repeated unbind fails at this check
        // instead of touching the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentEdit = null;
        target.iv_addapps = null;
        target.mTvDraftsHint = null;
        target.iv_bold = null;

        // Each anonymous listener holds the activity, so detaching them stops the views from
        // keeping it reachable after unbinding.
        this.addAppsView.setOnClickListener(null);
        this.addAppsView = null;
        this.boldView.setOnClickListener(null);
        this.boldView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.postImgView.setOnClickListener(null);
        this.postImgView = null;
    }
}
