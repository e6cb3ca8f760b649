/*
 * Lets the user edit the tags of one video, whose id arrives in the "video_id" intent extra.
 * onCreate builds the views and only then creates GVTagEditPresenter and asks it for the tags;
 * replies come back through showTags and the three result callbacks. Three LabelViewGroup rows
 * show hot, user and commonly used tags, each handed the presenter and video id. A successful add
 * or update reloads every tag, while a successful delete only drops the tag from the local list
 * and redraws the self row; any failure shows the server's message as a toast. Page begin and end
 * events go to TalkingData on resume and pause.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.CommonlyTags;
import com.torvenix.gamevideo.bean.GVCommentHotSelfTags;
import com.torvenix.gamevideo.bean.HotTags;
import com.torvenix.gamevideo.bean.UserTags;
import com.torvenix.gamevideo.weiget.LabelViewGroup;
import com.torvenix.gamevideo.weiget.dialog.AddTagDialog;
import com.tendcloud.tenddata.TalkingDataSDK;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import app.common.ToastUtils;
import com.torvenix.video.mvp.contract.GVTagEditContract;
import com.torvenix.video.mvp.presenter.GVTagEditPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GVTagEditActivity extends Activity implements GVTagEditContract.View {

    public GVTagEditContract.Presenter presenter;
    public LabelViewGroup hotTagsView;
    public LabelViewGroup userTagsView;
    public LabelViewGroup selfTagsView;
    public TextView addButton;
    public SyvimexActionBar actionBar;
    /**
     * The three lists hold the latest showTags reply, never null once a reply has arrived.
     */
    public List<HotTags> hotTags;
    public List<UserTags> userTags;
    public List<CommonlyTags> commonlyTags;
    /**
     * Null when the intent carries no "video_id" extra; it is passed on unchanged to every
     * presenter call.
     */
    public String videoId;

    @SuppressLint("CheckResult")
    private void initViews() {
        hotTagsView = findViewById(R.id.gv_tag_edit_hot_rv);
        userTagsView = findViewById(R.id.gv_tag_edit_user_rv);
        selfTagsView = findViewById(R.id.gv_tag_edit_self_rv);
        addButton = findViewById(R.id.gv_tag_edit_add);
        actionBar = findViewById(R.id.actionBar);
        initActionBar();

        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap opens a single dialog.
        RxView.clicks(addButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object o) throws Exception {
                        AddTagDialog addTagDialog = new AddTagDialog(GVTagEditActivity.this, new AddTagDialog.Callback() {
                            @Override public void confirmClick(String content) {
                                // The typed text is sent as a new tag with an empty third
                                // argument; the reply arrives in onAddResult.
                                presenter.addTag(videoId, content, "");
                            }
                        });
                        addTagDialog.show();
                    }
                });
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.gv_edit_tag));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    private void initData() {
        videoId = getIntent().getStringExtra("video_id");
        // The presenter is created here, after initViews, so its replies always find the views
        // ready.
        presenter = new GVTagEditPresenter(this, this);
        presenter.loadTags(videoId);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 19 the status bar is made translucent so the layout can draw under it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.gv_activity_gvtag_edit);
        initViews();
        initData();
    }

    @Override public void onPause() {
        super.onPause();
        // Uses the same title string as onResume so TalkingData can pair each page begin with its
        // end.
        TalkingDataSDK.onPageEnd(this, getPageTitle());
    }

    @Override public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getPageTitle());
    }

    private String getPageTitle() {
        return getString(R.string.gv_edit_tag);
    }

    @Override public void showTags(GVCommentHotSelfTags gvCommentHotSelfTags) {
        // A null reply is ignored, leaving the rows as they were.
        if (gvCommentHotSelfTags == null) return;
        hotTags = gvCommentHotSelfTags.getHot_tags();
        if (hotTags == null) {
            hotTags = new ArrayList<>();
        }
        userTags = gvCommentHotSelfTags.getUser_tags();
        if (userTags == null) {
            userTags = new ArrayList<>();
        }
        commonlyTags = gvCommentHotSelfTags.getCommonly_tags();
        if (commonlyTags == null) {
            commonlyTags = new ArrayList<>();
        }
        hotTagsView.setDataByHot(hotTags, presenter, videoId);
        userTagsView.setDataByUser(userTags, presenter, videoId);
        // The false flag marks a full fill from the server; onDeleteResult passes true when it
        // redraws after a local removal.
        selfTagsView.setDataBySelf(false, commonlyTags, presenter, videoId);
    }

    @Override public void onDeleteResult(GVDataObject result, CommonlyTags tag) {
        // A state of "1" marks success; any other value, including "0", goes to the toast branch.
        if (result.getState().equals(String.valueOf(1))) {
            // Removal relies on CommonlyTags equality; the tag is dropped locally without another
            // request, and the row is redrawn from the shortened list.
            commonlyTags.remove(tag);
            selfTagsView.setDataBySelf(true, commonlyTags, presenter, videoId);
        } else {
            ToastUtils.showToast(GVTagEditActivity.this, result.getMsg());
        }
    }

    @Override public void onAddResult(GVDataObject result) {
        if (result.getState().equals(String.valueOf(1))) {
            // A successful add reloads all three rows, since the new tag may show up in more than
            // one of them.
            presenter.loadTags(videoId);
        } else {
            ToastUtils.showToast(GVTagEditActivity.this, result.getMsg());
        }
    }

    @Override public void onUpdateResult(GVDataObject result) {
        if (result.getState().equals(String.valueOf(1))) {
            // An update is handled like an add: on success every row is fetched again.
            presenter.loadTags(videoId);
        } else {
            ToastUtils.showToast(GVTagEditActivity.this, result.getMsg());
        }
    }
}
