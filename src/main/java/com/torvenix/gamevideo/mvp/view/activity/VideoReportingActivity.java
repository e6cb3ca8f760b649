/*
 * Shows a single-choice list of report types for a video, checks the user's choice and optional
 * note, and sends them through ReportPresenter. onCreate reads the video id, position and state
 * extras, binds the views, then creates the presenter and asks it for the types. The presenter
 * calls back onReportTypesLoaded to build the list, and onReportSubmitted after sending. The item
 * click handler and the submit handler share the selection through each item's flag. A successful
 * submit posts a ReportEvent carrying the position extra and closes the screen.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.gamevideo.event.ReportEvent;
import com.tendcloud.tenddata.TalkingDataSDK;

import io.reactivex.functions.Consumer;

import app.rx.binding.view.RxClicks;
import app.common.ToastUtils;
import com.torvenix.pellanix.forum.adapter.commadapter.CommonAdapter;
import com.torvenix.pellanix.forum.adapter.commadapter.MultiItemTypeAdapter;
import com.torvenix.pellanix.forum.adapter.commadapter.ViewHolder;
import app.common.ui.util.StatusBarHelper;
import app.core.video.mvp.contract.ReportContract;
import app.core.video.mvp.presenter.ReportPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lets the user pick a report type for a video, add a note and submit the report.
 */
@Route(path = "/gameVideo/VideoReportingActivity")
public class VideoReportingActivity extends Activity implements ReportContract.View {


    public int page = 1;
    public int pageSize = 10;
    public RecyclerView recyclerView;
    public CommonAdapter<GVReportShareBean> adapter;
    public TextView submitButton;
    public EditText reportEdit;

    public SyvimexActionBar actionBar;

    public List<GVReportShareBean> reportItems = new ArrayList<>();
    public String videoId;
    public String position;
    public String state;
    public ReportContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_report_activity);
        StatusBarHelper.setLightMode(this, true);
        videoId = getIntent().getStringExtra("video_id");
        position = getIntent().getStringExtra("position");
        state = getIntent().getStringExtra("state");
        // initViews must run before initActionBar because initViews is what looks up actionBar;
        // swapping the two would call methods on a null field.
        initViews();
        initActionBar();
        // Creates the presenter that the submit handler uses; no click can reach that handler
        // before onCreate returns, so the presenter is set by then.
        loadReportTypes();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page under the same title string that onResume begins it with, so the
        // two calls pair up.
        TalkingDataSDK.onPageEnd(this, getReportingTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getReportingTitle());
    }

    private String getReportingTitle() {
        return getString(R.string.gv_reporting);

    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.gv_reporting));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        actionBar.setRightBtnResource(R.drawable.kefu_icon);
    }

    @SuppressLint("CheckResult")
    public void initViews() {
        StatusBarHelper.setColor(this, getResources().getColor(R.color.white),0);
        recyclerView = findViewById(R.id.gv_recycler_view);
        submitButton = findViewById(R.id.gv_report_submit);
        reportEdit = findViewById(R.id.gv_report_edit);
        actionBar = findViewById(R.id.actionBar);
        // throttleFirst lets only the first click in each two-second window through, so a double
        // tap opens the chat once; the fixed number sends openReportChat down its first branch.
        RxClicks.clicks(actionBar.getRightBtn()).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openReportChat(VideoReportingActivity.this, "123456789");
            }
        });
        RxClicks.clicks(submitButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Keeps the last flagged item found; the item click handler clears every other
                // flag, so at most one is set.
                GVReportShareBean GVReportShareBean = null;
                if (reportItems != null && reportItems.size() > 0) {
                    for (GVReportShareBean item : reportItems) {
                        if (item.isFlag())
                            GVReportShareBean = item;
                    }
                }
                if (GVReportShareBean == null) {
                    ToastUtils.show(VideoReportingActivity.this, "请选择举报类型");
                    return;
                }
                String content = reportEdit.getText().toString().trim();
                // A type with its own text may be sent with an empty note, while a type with empty
                // text needs a typed note.
                if (TextUtils.isEmpty(GVReportShareBean.getContent()) && TextUtils.isEmpty(content)) {
                    ToastUtils.show(VideoReportingActivity.this, "请填写或选取举报内容");
                    return;
                }
                // The length is counted after trimming, so 100 characters pass and 101 are
                // rejected.
                if (content.length() > 100) {
                    ToastUtils.show(VideoReportingActivity.this, "补充说明超出100字数限制");
                    return;
                }
                // The type id is sent as a string, and state is passed on exactly as read from the
                // intent, which may be null.
                presenter.submitReport(videoId, content, String.valueOf(GVReportShareBean.getId()), state);
            }
        });
    }

    public void loadReportTypes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        presenter = new ReportPresenter(this, this);
        presenter.requestReportTypes();
    }

    @Override
    public void onReportTypesLoaded(List<GVReportShareBean> typeList) {
        // On a null list nothing changes, so reportItems stays empty and submit keeps asking for a
        // type.
        if (typeList == null) {
            return;
        }
        // Stored so that the submit handler scans these items for the selected flag.
        reportItems = typeList;
        adapter = new CommonAdapter<GVReportShareBean>(this, R.layout.gv_report_item, typeList) {
            @Override
            public void convert(ViewHolder helper, GVReportShareBean GVReportShareBean, int position) {
                helper.setText(R.id.report_introduction, GVReportShareBean.getContent());
                CheckBox checkBox = helper.getView(R.id.cb_report);
                // The checked state comes only from the flag, so recycled rows show the current
                // selection after each notifyDataSetChanged.
                checkBox.setChecked(GVReportShareBean.isFlag());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(android.view.View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Clearing every flag before setting one keeps the choice single.
                for (GVReportShareBean GVReportShareBean : adapter.getDatas()) {
                    GVReportShareBean.setFlag(false);
                }
                // -1 means the clicked row had no adapter position; the selection is then only
                // cleared.
                if (position == -1) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                adapter.getDatas().get(position).setFlag(true);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onReportSubmitted(GVDataObject object) {
        // A null result leaves the screen open and shows no message.
        if (object != null) {
            ReportEvent event = new ReportEvent();
            event.setPosition(position);
            EventBus.getDefault().post(event);
            finish();
            // The toast comes after finish is requested; finish does not destroy the activity at
            // once, so this context still works.
            ToastUtils.show(this, object.getMsg());
        }
    }


    /**
     * Opens the support chat: the service account goes through its web link, any other number through the QQ chat scheme.
     */
    public static void openReportChat(Context context, String qqNum) {
        if (qqNum.equals("123456789")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://q.url.cn/abcdef?_type=wpa&qidian=true"));
            context.startActivity(intent);
        } else {
            try {
                // The QQ number is appended unencoded to the chat scheme URI.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
