/*
 * Hosts a DraftFragment on a one-fragment screen whose action bar reads "草稿箱" and whose back
 * button closes the activity.
 */
package com.torvenix.forum.user.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import com.app.video.mvp.view.fragment.DraftFragment;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;

public class MyDraftActivity extends BaseVideoActivity {

  public SyvimexActionBar actionBar;

  private void initActionBar() {
    actionBar.setBackBtnResource(R.drawable.back_black);
    actionBar.setMiddleTitle("草稿箱");
    actionBar.getBackBtn().setOnClickListener(
        view -> finish());
  }

  @Override
  public String getClassName() {
    return getString(R.string.bm_forum_drafts_page);
  }

  @Override
  public void initTitleBar() {
    // Assigned here before initActionBar uses it; calling initActionBar earlier would dereference
    // a null field.
    actionBar = findViewById(R.id.actionBar);
    initActionBar();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_one_fragment;
  }

  @Override
  public void initView() {
    DraftFragment draftFragment = new DraftFragment();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_contnet, draftFragment);
    // Lets the replace go through even after state has been saved, at the risk of it not being
    // restored.
    transaction.commitAllowingStateLoss();
  }
}
