/*
 * Shows a paged list of the fans of the signed-in user, or of the user named by the "userId"
 * extra, with a per-row follow button. Requests carry state "0" and an offset in pageStart.
 * Replies come back to onFansLoaded, which decides between a status page, a full replacement and
 * an append. A row click saves its bean and holder in fields. onFollowResult later reads them to
 * restyle that row and to store the new follow state.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.gamevideo.mvp.view.adapter.GVMyAttentionRvAdapter;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.core.base.lib.net.DownloadSettings;
import app.core.base.ui.status.EmptyStatus;
import app.core.base.ui.status.ErrorStatus;
import app.core.base.ui.status.LoadFailedStatus;
import app.common.ToastUtils;
import app.core.video.mvp.contract.AppOpenHelper;
import app.core.video.mvp.presenter.AttentionPresenter;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import callback.EmptyCallback;
import app.video.util.HeaderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的粉丝页面
 */
@Route(path = "/gameVideo/MyFansActivity")
public class MyFansActivity extends BaseVideoActivity implements OnRefreshLoadMoreListener, AppOpenHelper.FansView {
    public SmartRefreshLayout refreshLayout;
    public String userId;

    public RecyclerView recyclerView;
    public GVMyAttentionRvAdapter adapter;
    /**
     * Overwritten on each row click. Only the last clicked row is updated when a follow result
     * arrives.
     */
    public GVMyAttentionRvAdapter.MyHolder holder;

    /**
     * Offset of the next request: 0 means ClassicsHeader full reload, and later values are the count of rows
     * already loaded.
     */
    public int pageStart = 0;
    public int pageMax = 10;

    /**
     * Built in initAdapter and shared with the adapter. Later code only clears it or adds to it.
     */
    public List<GVFansBean> fansList;
    public GVFansBean selectedFans;
    public AppOpenHelper.FansPresenter presenter;
    public LoadService loadService;
    public SyvimexActionBar actionBar;

    @Override
    public int getLayoutId() { return R.layout.activity_myfans; }

    @Override
    public String getClassName() { return getString(R.string.gv_fans_title); }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_gv_fans);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_fans);
        actionBar = (SyvimexActionBar) findView(R.id.actionBar);
        // The action bar is set up here, in initView, with the default fans title. The later
        // "Ta的粉丝" title set in initData then replaces it when a user id is given.
        initActionBar();
    }

    @Override
    public void initData() {
        if(getIntent()!=null){
            userId = getIntent().getStringExtra("userId");
            if(userId!=null){
                actionBar.setMiddleTitle("Ta的粉丝");
            }
        }

        // 状态页面
        loadService = LoadSir.getDefault().register(refreshLayout, view -> {

            // Retry from ClassicsHeader status page shows EmptyStatus, then repeats the request at the current
            // offset.
            loadService.showCallback(EmptyStatus.class);
            requestFans();
        });
        initAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Created after the adapter and before requestFans, which calls it at once.
        presenter = new AttentionPresenter(this);
        // Initial load from offset 0.
        requestFans();

        refreshLayout.a((RefreshHeader) new ClassicsHeader(this).a(SpinnerStyle.e));//设置下拉刷新头部
        refreshLayout.o(true);
        refreshLayout.a(this);
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.gv_fans_title));
        actionBar.getBackBtn().setOnClickListener(view -> finish());
    }

    private void requestFans() {
        Map<String, String> map = HeaderUtils.getParams(this);
        // State "0" selects this list. The following screen sends "1" with the same other keys.
        map.put("state", "0");
        map.put("page_start", String.valueOf(pageStart));
        // Page size is the literal 10, matching the check in onFansLoaded.
        map.put("page_max", "10");
        // The user id is added only when non-empty. Without it, the request has no "user_id" key.
        if(!TextUtils.isEmpty(userId)){
            map.put("user_id",userId);
        }
        presenter.getFansList(map);
    }

    public void initAdapter() {
        fansList = new ArrayList<>();
        adapter = new GVMyAttentionRvAdapter(this, fansList);
        adapter.a((BaseItemViewType, holder, position) -> {
            if (BaseItemViewType == null || holder == null) {
                return;
            }
            // The item is cast to the bean type and kept, along with the holder, for
            // onFollowResult.
            selectedFans = (GVFansBean) BaseItemViewType;
            MyFansActivity.this.holder = (GVMyAttentionRvAdapter.MyHolder) holder;

            showProgressDialog("正在加载");

            // Only position 10000 sends ClassicsHeader follow request. The progress dialog opens for any
            // position.
            if(position == 10000){
                Map<String, String> map = HeaderUtils.getParams(this);
                // A current state of "0" sends flag "1". Anything else sends flag "2".
                String flag = selectedFans.getFollow_state().equals("0")?"1":"2";
                map.put("by_user_id", selectedFans.getUser_id());
                map.put("flag", flag);
                presenter.followUser(map);
            }
        });
    }

    @Override
    public void onFansLoaded(List<GVFansBean> ts) {
        refreshLayout.c();//隐藏加载动画
        refreshLayout.f();//隐藏加载动画
        // A null list at offset 0 shows ErrorStatus when the device is offline and
        // LoadFailedStatus otherwise. At a later offset it returns and leaves the list as it was.
        if (ts == null) {
            if (pageStart == 0) {
                if (!DownloadSettings.isNetworkConnected()) {
                    loadService.showCallback(ErrorStatus.class);
                } else {
                    loadService.showCallback(LoadFailedStatus.class);
                }
            }
            return;
        }
        // Zero rows at offset 0 shows the empty page. Zero rows at a later offset passes false to
        // o below and adds nothing.
        if (ts.size() == 0 && pageStart == 0) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }

        // Only ClassicsHeader reload from offset 0 drops old rows; later pages are appended.
        if (pageStart == 0) {
            fansList.clear();
        }

        // For example, 4 rows passes false to o, and 10 rows passes true.
        if (ts.size() < 10) {
            refreshLayout.o(false);
        } else {
            refreshLayout.o(true);
        }
        // Success is shown before the rows are added, and the adapter is then told the whole data
        // set changed.
        loadService.showSuccess();
        fansList.addAll(ts);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The request is sent before o(true); the reply at offset 0 then clears the old rows.
        pageStart = 0;
        requestFans();
        this.refreshLayout.o(true);
    }

    @Override
    public void onFollowResult(GVDataObject data) {
        dismissProgressDialog();
        // Offline wins over every other outcome and skips the row update.
        if (!DownloadSettings.isNetworkConnected()) {
            ToastUtils.show(this, "网断了，请检查网络");
            return;
        }

        if (holder == null || data == null) {
            ToastUtils.show(this, "修改失败");
            return;
        }
        ToastUtils.show(this, data.getMsg());
        // State "0" means the row is not touched; only the message toast is shown.
        if(data.getState().equals("0")){
            return;
        }
        // The result's data is cast to a String flag. It is compared with "2" only when the old
        // state was "0".
        String flag = (String) data.getData();
        String oldFollowState = selectedFans.getFollow_state();
        // From "0", ClassicsHeader flag of "2" marks ClassicsHeader mutual follow and any other flag marks ClassicsHeader plain follow.
        // From any other state, the row returns to "0".
        if (!TextUtils.isEmpty(oldFollowState) && oldFollowState.equals("0")) {
            if (flag.equals("2")) {
                holder.attentionText.setText(getResources().getString(R.string.gv_fans_attention_both));
                holder.attentionText.setBackground(getResources().getDrawable(R.drawable.shape_tv_attention_yes));
                holder.attentionText.setTextColor(getResources().getColor(R.color.gamevideo_txt_505050));
                selectedFans.setFollow_state("2");
            } else {
                holder.attentionText.setText(getResources().getString(R.string.gv_fans_attention_yes));
                holder.attentionText.setBackground(getResources().getDrawable(R.drawable.shape_tv_attention_yes));
                holder.attentionText.setTextColor(getResources().getColor(R.color.gamevideo_txt_505050));
                selectedFans.setFollow_state("1");
            }
        } else {
            holder.attentionText.setText(getResources().getString(R.string.gv_fans_attention_no));
            holder.attentionText.setBackground(getResources().getDrawable(R.drawable.shape_tv_attention_no));
            holder.attentionText.setTextColor(getResources().getColor(R.color.gamevideo_txt_ffffff));
            selectedFans.setFollow_state("0");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next offset equals the rows held. After 30 rows, the request sends page_start "30".
        pageStart = fansList.size();
        requestFans();
    }
}
