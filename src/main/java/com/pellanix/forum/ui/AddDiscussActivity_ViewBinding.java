package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.wasabeef.richeditor.RichEditor;
import com.torvenix.pellanix.forum.R;

/**
 * Binds AddDiscussActivity's views and click handlers (its @BindView / @OnClick), as ButterKnife's generated
 * binding does; the tree lacks this one, so it is written from the activity's annotations.
 */
public class AddDiscussActivity_ViewBinding implements Unbinder {
    public AddDiscussActivity target;
    public View chooseBoradView;
    public View addAppsView;
    public View addAtView;
    public View onSetBoldView;
    public View choosePostView;
    public View addPostsView;
    public View addImgView;

    @UiThread
    public AddDiscussActivity_ViewBinding(AddDiscussActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDiscussActivity_ViewBinding(final AddDiscussActivity target, View source) {
        this.target = target;

        View view;
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.RichEditor, "field 'mContentEdit'", RichEditor.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.add_discuss_title = Utils.findRequiredViewAsType(source, R.id.add_discuss_title, "field 'add_discuss_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.choose_borad, "field 'choose_borad' and method 'chooseBorad'");
        target.choose_borad = Utils.castView(view, R.id.choose_borad, "field 'choose_borad'", LinearLayout.class);
        this.chooseBoradView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseBorad();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_addapps, "field 'iv_addapps' and method 'addApps'");
        target.iv_addapps = Utils.castView(view, R.id.iv_addapps, "field 'iv_addapps'", ImageView.class);
        this.addAppsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_at, "field 'iv_at' and method 'addAt'");
        target.iv_at = Utils.castView(view, R.id.iv_at, "field 'iv_at'", ImageView.class);
        this.addAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAt();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bold, "field 'iv_bold' and method 'onSetBold'");
        target.iv_bold = Utils.castView(view, R.id.iv_bold, "field 'iv_bold'", ImageView.class);
        this.onSetBoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetBold();
            }
        });
        target.select_borad = Utils.findRequiredViewAsType(source, R.id.select_borad, "field 'select_borad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearSelectPost, "field 'linearSelectPost' and method 'choosePost'");
        target.linearSelectPost = Utils.castView(view, R.id.linearSelectPost, "field 'linearSelectPost'", LinearLayout.class);
        this.choosePostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choosePost();
            }
        });
        target.linearCommonProblem = Utils.findRequiredViewAsType(source, R.id.linearCommonProblem, "field 'linearCommonProblem'", LinearLayout.class);
        target.linearContactCustomerService = Utils.findRequiredViewAsType(source, R.id.linearContactCustomerService, "field 'linearContactCustomerService'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_subject, "field 'iv_subject' and method 'addPosts'");
        target.iv_subject = Utils.castView(view, R.id.iv_subject, "field 'iv_subject'", ImageView.class);
        this.addPostsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPosts();
            }
        });
        target.tvPostType = Utils.findRequiredViewAsType(source, R.id.tvPostType, "field 'tvPostType'", TextView.class);
        target.viewStatus = Utils.findRequiredViewAsType(source, R.id.viewStatus, "field 'viewStatus'", View.class);
        target.viewLine = Utils.findRequiredViewAsType(source, R.id.viewLine, "field 'viewLine'", View.class);
        target.mTvDraftsHint = Utils.findRequiredViewAsType(source, R.id.mTvDraftsHint, "field 'mTvDraftsHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_addimg, "method 'addImg'");
        this.addImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addImg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDiscussActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentEdit = null;
        target.tv_submit = null;
        target.add_discuss_title = null;
        target.choose_borad = null;
        target.iv_addapps = null;
        target.iv_at = null;
        target.iv_bold = null;
        target.select_borad = null;
        target.linearSelectPost = null;
        target.linearCommonProblem = null;
        target.linearContactCustomerService = null;
        target.progressBar = null;
        target.iv_subject = null;
        target.tvPostType = null;
        target.viewStatus = null;
        target.viewLine = null;
        target.mTvDraftsHint = null;

        this.chooseBoradView.setOnClickListener(null);
        this.chooseBoradView = null;
        this.addAppsView.setOnClickListener(null);
        this.addAppsView = null;
        this.addAtView.setOnClickListener(null);
        this.addAtView = null;
        this.onSetBoldView.setOnClickListener(null);
        this.onSetBoldView = null;
        this.choosePostView.setOnClickListener(null);
        this.choosePostView = null;
        this.addPostsView.setOnClickListener(null);
        this.addPostsView = null;
        this.addImgView.setOnClickListener(null);
        this.addImgView = null;
    }
}
