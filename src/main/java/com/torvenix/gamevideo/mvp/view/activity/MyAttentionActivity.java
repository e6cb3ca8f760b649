/*
 * Shows a paged list of the users followed by the signed-in user, or by the user whose id arrives
 * in the "userId" extra, and lets each row's button change its follow state. initData registers
 * the status page, builds the adapter and presenter, and sends the first request. The refresh and
 * load-more callbacks then move pageStart and call requestFans again. The presenter answers
 * through onFansLoaded, which replaces rows at offset 0 and appends them otherwise, and through
 * onFollowResult, which restyles the row saved by the last click in the selectedFans and holder
 * fields.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * 我的关注页面
 */

public class MyAttentionActivity extends BaseVideoActivity implements OnRefreshLoadMoreListener, AppOpenHelper.FansView {
    public SmartRefreshLayout refreshLayout;
    public String userId;

    public RecyclerView recyclerView;
    public GVMyAttentionRvAdapter adapter;
    /**
     * Set on every row click and read later by onFollowResult, so a follow result is always drawn
     * on the most recently clicked row.
     */
    public GVMyAttentionRvAdapter.MyHolder holder;

    /**
     * Offset of the next request, not ClassicsHeader page index: 0 means the first page and triggers ClassicsHeader full
     * reload.
     */
    public int pageStart = 0;
    public int pageMax = 10;

    /**
     * Created once in initAdapter and handed to the adapter, then only cleared or appended to,
     * never reassigned.
     */
    public List<GVFansBean> fansList;
    /**
     * Bean of the last clicked row; onFollowResult reads its old follow_state and writes the new
     * one back into it.
     */
    public GVFansBean selectedFans;
    public SyvimexActionBar actionBar;

    public AppOpenHelper.FansPresenter presenter;
    public LoadService loadService;

    @Override
    public int getLayoutId() { return R.layout.activity_myattention; }

    @Override
    public String getClassName() { return getString(R.string.gv_attention_title); }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_gv_attention);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_fans);
        actionBar = (SyvimexActionBar) findView(R.id.actionBar);
    }

    @Override
    public void initData() {
        // A non-null "userId" means another user's list. The title changes here, and
        // initActionBar() below runs later and keeps that title.
        if(getIntent()!=null){
            userId = getIntent().getStringExtra("userId");
            if(userId!=null){
                actionBar.setMiddleTitle("Ta的关注");
            }
        }
        // 状态页面
        loadService = LoadSir.getDefault().register(refreshLayout, view -> {

            // Retry from ClassicsHeader status page shows EmptyStatus while the request is in flight, then
            // repeats the request at the current offset.
            loadService.showCallback(EmptyStatus.class);
            requestFans();
        });
        initActionBar();
        initAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The presenter must exist before the first requestFans call, because requestFans passes
        // its map straight to it.
        presenter = new AttentionPresenter(this);
        // The first request goes out with pageStart still 0, so its reply takes the full-reload
        // path in onFansLoaded.
        requestFans();

        refreshLayout.a((RefreshHeader) new ClassicsHeader(this).a(SpinnerStyle.e));//设置下拉刷新头部
        refreshLayout.o(true);
        refreshLayout.a(this);
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(userId != null ? "Ta的关注" : getString(R.string.gv_attention_title));
        actionBar.getBackBtn().setOnClickListener(view -> finish());
    }

    private void requestFans() {
        // Starts from the common parameters, then adds state "1" (the fans screen sends "0"), the
        // current offset and a fixed page size of 10.
        Map<String, String> map = HeaderUtils.getParams(this);
        map.put("state", "1");
        map.put("page_start", String.valueOf(pageStart));
        map.put("page_max", "10");
        // With no user id from the intent, no "user_id" key is sent at all.
        if(!TextUtils.isEmpty(userId)){
            map.put("user_id",userId);
        }
        presenter.getFansList(map);
    }

    public void initAdapter() {
        fansList = new ArrayList<>();
        adapter = new GVMyAttentionRvAdapter(this, fansList);
        // The lambda's parameters are the clicked item, its view holder and a position code. Both
        // fields are saved before the request, so onFollowResult can find the row.
        adapter.a((BaseItemViewType, holder, position) -> {
            if (BaseItemViewType == null || holder == null) {
                return;
            }
            selectedFans = (GVFansBean) BaseItemViewType;
            MyAttentionActivity.this.holder = (GVMyAttentionRvAdapter.MyHolder) holder;

            showProgressDialog("正在加载");

            // Only position 10000 sends ClassicsHeader follow request; any other position still stores the item
            // and shows the progress dialog.
            if(position == 10000){
                Map<String, String> map = HeaderUtils.getParams(this);
                // Follow_state "0" sends flag "1". Any other state, such as "1" or "2", sends flag
                // "2".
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
        // A null list only replaces the screen with a status page at offset 0: ErrorStatus when
        // offline, LoadFailedStatus otherwise. A failed load-more keeps the rows already shown.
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
        // An empty first page replaces the list with ClassicsHeader status page. An empty later page falls
        // through and only changes the refresh layout.
        if (ts.size() == 0 && pageStart == 0) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }

        // Clear only when loading from offset 0, so ClassicsHeader pull-to-refresh replaces the list instead of
        // appending to it.
        if (pageStart == 0) {
            fansList.clear();
        }

        // Compares with 10, the page size sent in requestFans. A reply of 7 rows passes false to
        // o, and a full reply of 10 passes true.
        if (ts.size() < 10) {
            refreshLayout.o(false);
        } else {
            refreshLayout.o(true);
        }
        loadService.showSuccess();
        // Rows are added after any clear, and notifyDataSetChanged redraws the whole list.
        fansList.addAll(ts);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the offset to 0 makes onFansLoaded clear the old rows when the reply arrives.
        pageStart = 0;
        this.refreshLayout.o(true);
        requestFans();
    }

    @Override
    public void onFollowResult(GVDataObject data) {
        dismissProgressDialog();
        // The connection is checked before the reply, so when offline only the network toast
        // shows, even if data came back.
        if (!DownloadSettings.isNetworkConnected()) {
            ToastUtils.show(this, "网断了，请检查网络");
            return;
        }

        if (data == null || holder == null) {
            ToastUtils.show(this, "修改失败");
            return;
        }
        ToastUtils.show(this, data.getMsg());
        // A state of "0" still shows the server message but leaves the row and its bean unchanged.
        if(data.getState().equals("0")){
            return;
        }
        String flag = (String) data.getData();
        String oldFollowState = selectedFans.getFollow_state();
        // From "0", a returned flag of "2" gives the mutual-follow style and state "2", and any
        // other flag gives state "1". From any other old state, including empty, the row goes back
        // to the unfollowed style and "0".
        if (!TextUtils.isEmpty(oldFollowState) && oldFollowState.equals("0")) {
            if (!TextUtils.isEmpty(flag) && flag.equals("2")) {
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
        // The offset is the number of rows already held. With 20 rows loaded, the next request
        // sends page_start "20".
        pageStart = fansList.size();
        requestFans();
    }
}
