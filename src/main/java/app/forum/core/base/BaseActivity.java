package app.forum.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.torvenix.pellanix.forum.base.BmBaseForumActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the forum and video screens. It sets the layout (getLayoutId() or layoutId()), binds
 * the ButterKnife views, then calls initView() (by default setupActivity()), initViews() and
 * initData() in that order; a screen overrides the hooks it needs.
 */
public abstract class BaseActivity extends BmBaseForumActivity {

    public Context context;
    public Activity activity;
    public Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    @Override
    public int layoutId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        activity = this;
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    /** Called by BmBaseForumActivity once the layout is set. */
    @Override
    public void initView() {
        setupActivity();
    }

    public void setupActivity() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgress() {
        showProgressDialog("");
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
