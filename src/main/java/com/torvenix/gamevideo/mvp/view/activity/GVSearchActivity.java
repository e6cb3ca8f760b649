/*
 * Drives the game-video search screen: a text box, a flow of saved history words, a flow of hot
 * words, and a paged result list whose items can be liked, shared, commented on, tipped and played
 * inline. A search from the keyboard, the search icon, the search label or a tapped word sets the
 * keyword, resets paging to 0 and calls loadData. It then swaps the word panels for the result
 * list and moves the word to the newest end of the history, which is stored joined by '#' on
 * destroy or when cleared. The presenter answers through showHotWords, showSearchResult and
 * onPraiseResult. EventBus events refresh counts, and they are reposted to the launching list when
 * the intent's videoId matches the current video. Inline playback uses the VideoPlayerManager from
 * getInstance: checkAndPlay gates on network type, playVideo binds an item's texture view, and
 * scrolling off or pausing the screen stops or pauses it.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.bean.GVSearchWordBean;
import com.torvenix.gamevideo.event.GVReleaseCommentFromSearchEvent;
import com.torvenix.gamevideo.event.PlayerGzEvent;
import com.torvenix.gamevideo.event.RefreshCommentEvent;
import com.torvenix.gamevideo.event.RefreshShangEvent;
import com.torvenix.gamevideo.event.RefreshShangFromSearchEvent;
import com.torvenix.gamevideo.event.RefreshStarEvent;
import com.torvenix.gamevideo.mvp.view.adapter.GVMySearchResultAdapter;
import com.torvenix.gamevideo.weiget.GVFlowLineNewLinLayout;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.core.common.lib.callback.ResultCallback;
import app.util3.ConfigUtils;
import app.core.base.lib.net.DownloadSettings;
import app.util3.AppConfigHolder;
import app.common.ToastUtils;
import app.core.base.ui.status.EmptyStatus;
import app.core.base.ui.status.ErrorStatus;
import callback.EmptyCallback;
import app.core.common.view.loadsir.RequestFailedStatus;
import app.core.gamevideo.mvp.contract.GVSearchContract;
import app.core.gamevideo.mvp.presenter.GVSearchPresenter;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import app.core.gamevideo.mvp.view.adapter.base.VideoItemHelper;
import app.core.gamevideo.mvp.view.fragment.GVVideoFragment;
import app.timer.DensityUtils;
import app.video.util.HeaderUtils;
import com.torvenix.pellanix.basecommons.utils.JumpUtils;
import app.utils.ScreenUtils;
import app.core.gamevideo.utils.VideoPlayerManager;
import app.video.util.VideoRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 搜索页面
 */
public class GVSearchActivity extends BaseVideoActivity implements GVSearchContract.View, OnRefreshLoadMoreListener {

    public RelativeLayout searchBackButton;
    public LinearLayout historyAndHotLayout;
    public GVFlowLineNewLinLayout historyFlowLayout;
    public GVFlowLineNewLinLayout hotFlowLayout;
    public ImageView deleteHistoryButton;
    public ImageView searchButton;
    public EditText searchInput;
    public TextView searchLabel;
    public RecyclerView resultRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public GVMySearchResultAdapter adapter;
    public List<GVSearchVideoBean> videoList;
    /**
     * Search history, oldest word first. The search handlers drop the oldest word when a new one
     * arrives at exactly 10 entries. historyFlowLayout shows it in reverse order, because each
     * word view is inserted at index 0.
     */
    public ArrayList<String> historyWords;
    /**
     * Offset sent as page_start. It is 0 for a fresh search or refresh, and the number of loaded
     * videos for load-more, so after two full pages of 10 the next request asks from 20.
     */
    public int pageStart = 0;
    public LoadService loadService;//页面状态监听器
    public String searchKeyword;
    public GVSearchContract.Presenter presenter;
    /**
     * Both come from the launching intent. When both are non-empty and videoId equals
     * currentVideo's id, like, tip and comment changes are reposted as events carrying gvPosition
     * parsed as an int.
     */
    public String gvPosition;//视频在上一个列表的角标
    public String videoId;//视频id
    /**
     * Set by the item action listener and read later by onPraiseResult and updateCommentNum, which
     * therefore act on the last item the user touched.
     */
    public GVMySearchResultAdapter.MyHolder currentHolder;//当前操作哪个View
    public GVSearchVideoBean currentVideo;//当前操作哪个视频
    public VideoPlayerManager videoPlayer;
    public VideoPlayerManager.PlayerCallback playCallback;
    /**
     * True between onPause and onResume. onRenderingStart checks it, so a video whose first frame
     * arrives after the screen was left is paused at once.
     */
    public boolean isPaused;
    public LinearLayout parentLayout;
    /**
     * Play area of the item the player is bound to. playVideo sets it and onStopped clears it;
     * null means nothing is attached, which the tap and scroll handlers check.
     */
    public View playingView;
    public ImageView clearButton;

    @Override
    public void initData() {
        // Read first so the event and praise handlers can decide whether to repost count changes
        // to the previous list.
        gvPosition = getIntent().getStringExtra("gvPosition");
        videoId = getIntent().getStringExtra("videoId");
        // Paired with unregister in onDestroy; the @Subscribe handlers below only fire while
        // registered.
        EventBus.getDefault().register(this);
        // The presenter must exist before loadData, which asks it for hot words.
        presenter = new GVSearchPresenter(this);
        loadData("hotword");
        loadHistory();
        // Uses resultRecyclerView found in initView. initAdapter creates videoList and the
        // adapter, so it must run before setAdapter; the adapter keeps the same list that
        // showSearchResult fills.
        initAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(linearLayoutManager);
        resultRecyclerView.setAdapter(adapter);
        initScrollListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gv_search;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_search);
        // The false/false pair matches what showSearchResult applies when a page has fewer than 10
        // results.
        refreshLayout.t(false);
        refreshLayout.o(false);
        refreshLayout.a(this);
        parentLayout = (LinearLayout) findView(R.id.ll_gv_search_parent);
        searchBackButton = (RelativeLayout) findView(R.id.rl_gv_search_back);
        searchButton = (ImageView) findView(R.id.img_gv_search_dosearch);
        clearButton = (ImageView) findView(R.id.img_gv_search_clear);
        searchInput = (EditText) findView(R.id.et_gv_search_word);
        searchLabel = (TextView) findView(R.id.tv_gv_search_dosearch);
        historyAndHotLayout = (LinearLayout) findView(R.id.ll_gv_search_history_and_hot);
        deleteHistoryButton = (ImageView) findView(R.id.img_gv_search_delete);
        historyFlowLayout = (GVFlowLineNewLinLayout) findView(R.id.gv_search_history_flow);
        hotFlowLayout = (GVFlowLineNewLinLayout) findView(R.id.gv_search_hot_flow);
        resultRecyclerView = (RecyclerView) findView(R.id.rv_gv_search_result);
        // initListeners attaches to every view found above, so it runs last.
        initListeners();
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_search_game_video_page);
    }

    /**
     * Handles "hotword" and "videoword"; any other string reaches only the final network check.
     * Playback is paused first so a new request never leaves a video running over a list that is
     * about to change.
     */
    private void loadData(String type) {
        stopVideo();
        // Hot words return early and skip the network check below.
        if (type.equals("hotword")) {
            presenter.getHotWords();
            return;
        }
        if (type.equals("videoword")) {
            // The status overlay is registered on the parent layout only by the first video
            // search; later searches reuse it and reset it to EmptyStatus. Its reload handler
            // restarts from page 0.
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(parentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadService.showCallback(EmptyStatus.class);
                        pageStart = 0;
                        loadData("videoword");
                    }
                });
            } else {
                loadService.showCallback(EmptyStatus.class);
            }
            // Common header params plus the offset, a page size of 10 (showSearchResult uses the
            // same 10 to decide whether more pages exist) and the trimmed keyword.
            Map<String, String> map = HeaderUtils.getCommonParams(this);
            map.put("page_start", String.valueOf(pageStart));
            map.put("page_max", "10");
            map.put("content", searchKeyword);
            presenter.searchVideo(map);
        }
        // Checked after the request is sent, so an offline search still calls the presenter but
        // gets the ErrorStatus overlay and a toast.
        if (!DownloadSettings.isNetworkAvailable()) {
            if (loadService != null) {
                loadService.showCallback(ErrorStatus.class);
            }
            ToastUtils.show(this, "请检查网络");
        }

    }

    @Override
    public void showHotWords(List<GVSearchWordBean> datas) {
        // Each call appends to the views already in hotFlowLayout; a null list adds nothing.
        if (datas == null) {
            return;
        }
        // Walks backwards, skips indices above 19 and inserts each at the front, so the flow shows
        // the first 20 words in list order. With 25 words, 24 to 20 are skipped and 19 down to 0
        // end up as children 0 to 19.
        for (int i = datas.size() - 1; i > -1; i--) {
            if (i <= 19) {
                addWordView(datas.get(i).getContent(), hotFlowLayout);
            }
        }
    }

    @Override
    public void showSearchResult(List<GVSearchVideoBean> datas) {
        // Called before any branch, so they run on success, empty and failure alike.
        refreshLayout.c();
        refreshLayout.f();
        // null means the request failed. Only a first-page failure replaces the screen:
        // ErrorStatus when offline, RequestFailedStatus otherwise. A failed load-more keeps the
        // loaded items.
        if (datas == null) {
            if (pageStart == 0) {
                if (!DownloadSettings.isNetworkAvailable()) {
                    loadService.showCallback(ErrorStatus.class);
                } else {
                    loadService.showCallback(RequestFailedStatus.class);
                }
            }
            return;
        }
        // A first-page result replaces the list; later pages append to it.
        if (pageStart == 0) {
            videoList.clear();
        }
        // A page shorter than the page_max of 10 is treated as the last. For example, 7 results
        // set both flags false and 10 results set them true.
        if (datas.size() < 10) {
            refreshLayout.t(false);
            refreshLayout.o(false);
        } else {
            refreshLayout.t(true);
            refreshLayout.o(true);
        }
        // An empty first page shows the empty state over the cleared list. An empty later page
        // falls through and only refreshes the adapter.
        if (datas.size() == 0 && pageStart == 0) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        loadService.showSuccess();
        videoList.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    private void loadHistory() {
        // Reads the '#'-joined string that saveHistory writes.
        String historyStr = AppConfigHolder.Companion.getInstance(this).getString("gamevideohistory");
        historyWords = new ArrayList<>();
        if (!TextUtils.isEmpty(historyStr)) {
            // For example, 'a#b#c' gives [a, b, c] and child views c, b, a, since each is inserted
            // at index 0. A missing or empty string leaves the list empty and the flow untouched.
            List<String> asList = Arrays.asList(historyStr.split("#"));
            historyWords.addAll(asList);
            historyFlowLayout.removeAllViews();
            for (int i = 0; i < historyWords.size(); i++) {
                addWordView(historyWords.get(i), historyFlowLayout);
            }
        }
    }

    @Override
    public void onPraiseResult(GVDataObject data) {
        int praiseCount;
        // Applies a confirmed like toggle to currentVideo and currentHolder, recorded when the
        // request was made. A null result toasts a failure; state '0' only shows the server
        // message.
        if (data == null) {
            ToastUtils.show(this, "修改失败");
            return;
        }
        ToastUtils.show(this, data.getMsg());
        if (data.getState().equals("0")) {
            return;
        }
        // The new state comes from the old one, not from the response. is_praise '1' becomes '0'
        // with count minus 1; anything else becomes '1' with count plus 1, so 5 likes become 4 or
        // 6.
        String isPraise = currentVideo.getIs_praise();
        int likeNum = currentVideo.getLike_num();
        if (isPraise.equals("1")) {
            //当前点过赞，点击后变为不点赞,点赞数-1
            if (!TextUtils.isEmpty(videoId) && videoId.equals(String.valueOf(currentVideo.getId()))
                    && !TextUtils.isEmpty(this.gvPosition)) {
                // Reposted only when this video is the one the previous screen opened, with
                // gvPosition as its index there.
                RefreshStarEvent refreshStarEvent = new RefreshStarEvent();
                refreshStarEvent.setPosition(Integer.parseInt(this.gvPosition));
                refreshStarEvent.setStarNum(-1);
                EventBus.getDefault().post(refreshStarEvent);
            }
            praiseCount = likeNum - 1;
            currentVideo.setIs_praise("0");
            currentHolder.likeIcon.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_no));
        } else {
            //当前没点过赞，点击后变为点赞,点赞数+1
            if (!TextUtils.isEmpty(videoId) && videoId.equals(String.valueOf(currentVideo.getId()))
                    && !TextUtils.isEmpty(this.gvPosition)) {
                RefreshStarEvent refreshStarEvent = new RefreshStarEvent();
                refreshStarEvent.setPosition(Integer.parseInt(this.gvPosition));
                refreshStarEvent.setStarNum(1);
                EventBus.getDefault().post(refreshStarEvent);
            }
            praiseCount = likeNum + 1;
            currentVideo.setIs_praise("1");
            currentHolder.likeIcon.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_yes));
        }
        currentVideo.setLike_num(praiseCount);
        currentHolder.likeCount.setText(String.valueOf(praiseCount));
    }


    private void initAdapter() {
        // The adapter holds this list object and showSearchResult mutates it in place, so it must
        // not be replaced.
        videoList = new ArrayList<>();
        adapter = new GVMySearchResultAdapter(this, videoList);
        // Only the share view is registered for child clicks, so the listener below only sees that
        // id.
        adapter.addChildClickViewIds(R.id.rl_gv_common_item_share);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click records currentVideo from the adapter data at the clicked
                // position.
                currentVideo = GVSearchActivity.this.adapter.getData().get(position);
                if (view.getId() == R.id.rl_gv_common_item_share) {
                    VideoRequest videoRequest = new VideoRequest(GVSearchActivity.this, currentVideo.getId(), position);
                    videoRequest.show(view);
                    // The callback's position shadows the click position. The stored share count
                    // is parsed with 0 as fallback and raised by one ('12' becomes 13), then
                    // written to the data and to the count view found under the clicked view.
                    videoRequest.setCallback(new ResultCallback<Integer>() {
                        @Override
                        public void onResult(Integer position) {
                            final TextView shareNumTv = view.findViewById(R.id.tv_gv_common_item_share);
                            int temp = ConfigUtils.toInt(GVSearchActivity.this.adapter.getData()
                                    .get(position).getShare_num(), 0);
                            int shareNum = temp + 1;
                            GVSearchActivity.this.adapter.getData().get(position)
                                    .setShare_num(String.valueOf(shareNum));
                            shareNumTv.setText(String.valueOf(shareNum));
                        }
                    });
                }
            }
        });
        // Each branch first records data and holder as currentVideo and currentHolder, which the
        // praise and comment result handlers later update; null data or holder does nothing.
        adapter.setOnItemActionListener(new VideoItemHelper.OnItemActionListener<GVSearchVideoBean, GVMySearchResultAdapter.MyHolder>() {
            @Override
            public void onAction(GVSearchVideoBean data, GVMySearchResultAdapter.MyHolder holder, int actionType) {
                if (data != null && holder != null) {
                    currentVideo = data;
                    currentHolder = holder;
                    switch (actionType) {
                        case 10001:
                            // Opens the detail screen with id, url, cover, the item's video view,
                            // and width and height parsed with 0 as fallback.
                            JumpUtils.goVideoDetail(GVSearchActivity.this, String.valueOf(currentVideo.getId()), "1", currentVideo.getVideo_url(),
                                    currentVideo.getVideo_cover_img(), currentHolder.videoView, ConfigUtils.toInt(currentVideo.getWidth(), 0), ConfigUtils.toInt(currentVideo.getHeight(), 0));
                            break;
                        case 10002:
                            // flag is '1' when the video is not yet liked and '2' otherwise. The
                            // icon and count change only when onPraiseResult reports success.
                            String likeType = "2";
                            if (currentVideo.getIs_praise().equals("0")) {
                                likeType = "1";
                            }
                            Map<String, String> map = HeaderUtils.getCommonParams(GVSearchActivity.this);
                            map.put("video_id", String.valueOf(currentVideo.getId()));
                            map.put("flag", likeType);
                            presenter.praiseVideo(map);
                            break;
                        case 10009:
                            JumpUtils.jumpByRule(GVSearchActivity.this,
                                    currentVideo.getJump_rule(), String.valueOf(currentVideo.getApp_id()));
                            break;
                        case 10010:
                            // The tip screen gets the item's index in the adapter data and
                            // shangType 'search'. updateShangNum reads an event position as that
                            // same index.
                            Intent intent = new Intent(GVSearchActivity.this, GVShangActivity.class);
                            intent.putExtra("video_id", String.valueOf(currentVideo.getId()));
                            // A missing head frame is sent as an empty string.
                            intent.putExtra("head_fragme_url", String.valueOf(currentVideo.getHead_frame() != null ? currentVideo.getHead_frame().getUrl() : ""));
                            intent.putExtra("video_user_id", currentVideo.getVideo_user_id());
                            intent.putExtra("head_url", currentVideo.getVideo_head_url());
                            intent.putExtra("user_nick", currentVideo.getVideo_user_nick());
                            intent.putExtra("position", String.valueOf(adapter.getData().indexOf(currentVideo)));
                            intent.putExtra("shangType", "search");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                            break;
                        case 10008:
                            // A tap on the item bound to the player toggles pause and resume along
                            // with its play icon. A tap on another item starts it only while that
                            // item's play icon shows; with nothing bound, the tap always starts
                            // playback.
                            if (playingView != null) {
                                if (playingView == currentHolder.playLayout) {
                                    //是当前播放的视频
                                    if (videoPlayer.isPlaying()) {
                                        videoPlayer.pause();
                                        currentHolder.playIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        videoPlayer.resume();
                                        currentHolder.playIcon.setVisibility(View.GONE);
                                    }
                                } else {
                                    //不是当前播放的视频
                                    if (currentHolder.playIcon.getVisibility() == View.VISIBLE) {
                                        //当前点击播放图标
                                        checkAndPlay(adapter.getData().indexOf(currentVideo));
                                    }
                                }
                            } else {
                                checkAndPlay(adapter.getData().indexOf(currentVideo));
                            }
                            break;
                        case 10004:
                            // The comment screen gets the item's adapter index and commentType
                            // 'search', the same pattern as the tip branch.
                            Intent intentt = new Intent(GVSearchActivity.this, GVCommentActivity.class);
                            intentt.putExtra("video_id", String.valueOf(currentVideo.getId()));
                            intentt.putExtra("position", String.valueOf(adapter.getData().indexOf(currentVideo)));
                            intentt.putExtra("commentType", "search");
                            startActivity(intentt);
                            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void initListeners() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts send, done or an Enter key-down. It always returns false, so the event
                // is not consumed. The steps match the search icon, label and word-chip handlers.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                                || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && KeyEvent.ACTION_DOWN == event.getAction())) {
                    String thisInputStr = searchInput.getText().toString().trim();
                    searchKeyword = thisInputStr;
                    // searchKeyword is already set to the empty string before this early return.
                    if (TextUtils.isEmpty(thisInputStr)) {
                        ToastUtils.show(GVSearchActivity.this, "搜索内容不能为空");
                        return false;
                    }
                    pageStart = 0;//初始化分页
                    loadData("videoword");
                    historyAndHotLayout.setVisibility(View.GONE);
                    resultRecyclerView.setVisibility(View.VISIBLE);
                    // An existing word moves to the end of historyWords and all views are rebuilt,
                    // so it shows first; [a, b, c] searching a gives [b, c, a].
                    if (historyWords.contains(thisInputStr)) {
                        int thisPosition = historyWords.indexOf(searchKeyword);
                        historyWords.remove(thisPosition);
                        historyWords.add(searchKeyword);
                        historyFlowLayout.removeAllViews();
                        for (int i = 0; i < historyWords.size(); i++) {
                            addWordView(historyWords.get(i).trim(), historyFlowLayout);
                        }
                        return false;
                    }
                    // At exactly 10 words the oldest (list index 0) is dropped. Views are in
                    // reverse order, so its view is the last child, index 9, and the new word's
                    // view goes in at index 0.
                    if (historyWords.size() == 10) {
                        historyWords.remove(0);
                        historyWords.add(thisInputStr);
                        historyFlowLayout.removeViewAt(9);
                        addWordView(thisInputStr, historyFlowLayout);
                        return false;
                    }
                    historyWords.add(thisInputStr);
                    addWordView(thisInputStr, historyFlowLayout);
                }
                return false;
            }
        });
        // Text changes are debounced by 500 ms and handled on the main thread. This only toggles
        // the clear button and, on empty text, hides the status overlay; it never searches.
        RxTextView
                .textChanges(searchInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(@NonNull CharSequence charSequence) throws Exception {
                        if (!TextUtils.isEmpty(charSequence)) {
                            //显示关闭按钮
                            clearButton.setVisibility(View.VISIBLE);
                        } else {
                            //隐藏关闭按钮
                            clearButton.setVisibility(View.GONE);
                            if (loadService != null) {
                                loadService.showSuccess();
                            }
                        }
                    }
                });
        // Hides the soft keyboard whenever the box loses focus.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        searchBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击清除按钮，内容清空，清空其他状态
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.GONE);
                historyAndHotLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thisInputStr = searchInput.getText().toString().trim();
                searchKeyword = thisInputStr;
                if (TextUtils.isEmpty(thisInputStr)) {
                    ToastUtils.show(GVSearchActivity.this, "搜索内容不能为空");
                    return;
                }
                pageStart = 0;//初始化分页
                loadData("videoword");
                historyAndHotLayout.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.VISIBLE);
                if (historyWords.contains(thisInputStr)) {
                    int thisPosition = historyWords.indexOf(searchKeyword);
                    historyWords.remove(thisPosition);
                    historyWords.add(searchKeyword);
                    historyFlowLayout.removeAllViews();
                    for (int i = 0; i < historyWords.size(); i++) {
                        addWordView(historyWords.get(i).trim(), historyFlowLayout);
                    }
                    return;
                }
                if (historyWords.size() == 10) {
                    historyWords.remove(0);
                    historyWords.add(thisInputStr);
                    historyFlowLayout.removeViewAt(9);
                    addWordView(thisInputStr, historyFlowLayout);
                    return;
                }
                historyWords.add(thisInputStr);
                addWordView(thisInputStr, historyFlowLayout);
            }
        });
        deleteHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback, empties history in memory and on screen, and stores the empty
                // string at once instead of waiting for onDestroy.
                stopVideo();
                historyWords.clear();
                historyFlowLayout.removeAllViews();
                saveHistory();
            }
        });
        searchLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thisInputStr = searchInput.getText().toString().trim();
                searchKeyword = thisInputStr;
                if (TextUtils.isEmpty(thisInputStr)) {
                    ToastUtils.show(GVSearchActivity.this, "搜索内容不能为空");
                    return;
                }
                pageStart = 0;//初始化分页
                loadData("videoword");
                historyAndHotLayout.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.VISIBLE);
                if (historyWords.contains(thisInputStr)) {
                    int thisPosition = historyWords.indexOf(searchKeyword);
                    historyWords.remove(thisPosition);
                    historyWords.add(searchKeyword);
                    historyFlowLayout.removeAllViews();
                    for (int i = 0; i < historyWords.size(); i++) {
                        addWordView(historyWords.get(i).trim(), historyFlowLayout);
                    }
                    return;
                }
                if (historyWords.size() == 10) {
                    historyWords.remove(0);
                    historyWords.add(thisInputStr);
                    historyFlowLayout.removeViewAt(9);
                    addWordView(thisInputStr, historyFlowLayout);
                    return;
                }
                historyWords.add(thisInputStr);
                addWordView(thisInputStr, historyFlowLayout);
            }
        });
    }

    private void initScrollListener() {
        // On every scroll, the playing item's play area is checked; once it is no longer fully
        // inside the list vertically, the player is stopped.
        resultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (playingView != null) {
                    boolean isShow = isOverlapping(playingView, recyclerView);
                    if (!isShow) {//完全滑过去了
                        videoPlayer.stop();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * 判断view是否完整处于view2的纵向范围内
     */
    private boolean isOverlapping(View view, View view2) {
        // Null views count as not inside.
        if (view == null || view2 == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] location2 = new int[2];
        view2.getLocationOnScreen(location2);
        // Compares screen y positions: view's top must be at or below view2's top and no lower
        // than view2's bottom minus view's height. With a list at top 100, height 800, and an item
        // 200 tall, top 650 passes (650 ≤ 700) and top 750 fails.
        if (location[1] >= location2[1] && (location[1] <= ((location2[1] + view2.getHeight()) - view.getHeight()))) {
            return true;
        }
        return false;
    }

    private void addWordView(String word, GVFlowLineNewLinLayout parentView) {
        // Builds a single-line chip 32dp tall with the search-word background, used for both hot
        // and history words.
        TextView wordTextView = new TextView(this);
        Drawable bgDrawable = getResources().getDrawable(R.drawable.shape_gv_search_word_tv);
        wordTextView.setBackground(bgDrawable);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, DensityUtils.dp2px(this, 32d));
        marginLayoutParams.leftMargin = 8;
        marginLayoutParams.bottomMargin = DensityUtils.dp2px(this, 6d);
        marginLayoutParams.topMargin = DensityUtils.dp2px(this, 6d);
        marginLayoutParams.rightMargin = DensityUtils.dp2px(this, 8d);
        wordTextView.setLayoutParams(marginLayoutParams);
        wordTextView.setSingleLine();
        wordTextView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp10), 8, getResources().getDimensionPixelOffset(R.dimen.dp10), 8);
        wordTextView.setText(word);
        wordTextView.setGravity(Gravity.CENTER);
        wordTextView.setTextColor(getResources().getColor(R.color.gamevideo_txt_323232));
        // Tapping a chip fills the box with its text and runs the same search and history update
        // as the search handlers, so a tapped hot word also becomes a history word.
        wordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKeyword = wordTextView.getText().toString().trim();
                searchInput.setText(searchKeyword);
                pageStart = 0;//初始化分页
                loadData("videoword");
                historyAndHotLayout.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.VISIBLE);
                if (historyWords.contains(searchKeyword)) {
                    int thisPosition = historyWords.indexOf(searchKeyword);
                    historyWords.remove(thisPosition);
                    historyWords.add(searchKeyword);
                    historyFlowLayout.removeAllViews();
                    for (int i = 0; i < historyWords.size(); i++) {
                        addWordView(historyWords.get(i).trim(), historyFlowLayout);
                    }
                    return;
                }
                if (historyWords.size() == 10) {
                    historyWords.remove(0);
                    historyWords.add(searchKeyword);
                    historyFlowLayout.removeViewAt(9);
                    addWordView(searchKeyword, historyFlowLayout);
                    return;
                }
                historyWords.add(searchKeyword);
                addWordView(searchKeyword, historyFlowLayout);
            }
        });
        // Index 0 puts the latest word first, which is why the 10-word cap removes child 9.
        parentView.addView(wordTextView, 0);
    }

    /**
     * 保存搜索历史
     */
    private void saveHistory() {
        // Joins in list order with '#' and no trailing separator, so [a, b] gives 'a#b'. An empty
        // list stores an empty string, which loadHistory reads as no history.
        if (historyWords != null) {
            int history_size = historyWords.size();
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < history_size; i++) {
                strBuilder.append(historyWords.get(i));
                if (i != history_size - 1) {
                    strBuilder.append("#");
                }
            }
            AppConfigHolder.Companion.getInstance(this)
                    .putString("gamevideohistory", strBuilder.toString());
        }
    }

    /**
     * 供计算当前需要播放的position用
     */
    public int currentIndex;
    /**
     * currentIndex points into playPositions, the adapter positions queued for playback.
     * checkAndPlay fills the queue with one position and onCompletion advances the index.
     */
    public ArrayList<Integer> playPositions = new ArrayList<>();

    /**
     * Resets the queue and collects, in child order, the adapter positions of laid-out items whose
     * play area lies fully inside the list. Unbound children (position below 0) and duplicates are
     * skipped.
     */
    private void collectPlayPositions() {
        currentIndex = 0;
        playPositions.clear();
        int childCount = resultRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = resultRecyclerView.getChildAt(i);
            if (isOverlapping(child.findViewById(R.id.rl_gv_search_item_play), resultRecyclerView)) {
                int position = resultRecyclerView.getChildAdapterPosition(child);
                if (position >= 0 && !playPositions.contains(position)) {
                    playPositions.add(position);
                }
            }
        }
    }

    /**
     * A selectPosition of 0 or more reattaches the player to that item's existing surface without
     * reloading. -1 takes the position from playPositions[currentIndex], resets the player, sets
     * the item's url and starts it.
     */
    private void playVideo(int selectPosition) {
        if (videoPlayer == null) {
            videoPlayer = VideoPlayerManager.getInstance();
        }
        boolean fullPlay = selectPosition >= 0;
        // In queue mode an empty queue means there is nothing to play.
        if (!fullPlay && (playPositions.size() == 0 || videoPlayer == null)) {
            return;
        }
        if (!fullPlay) {
            videoPlayer.stop();
        }
        int position = selectPosition;
        if (!fullPlay) {
            // Wraps around. With the single entry checkAndPlay queues, onCompletion raises
            // currentIndex to 1, which wraps to 0, so the same video replays.
            if (currentIndex >= playPositions.size()) {
                currentIndex = 0;
            }
            position = playPositions.get(currentIndex);
        }
        // Works only for items currently laid out; an item scrolled out of view yields no holder
        // and the call returns without playing.
        final GVMySearchResultAdapter.MyHolder holder = (GVMySearchResultAdapter.MyHolder) resultRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        playingView = holder.playLayout;
        if (fullPlay) {
            holder.playIcon.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            // The cover stays visible until rendering starts, then the new url is loaded.
            videoPlayer.reset();
            String playUrl = adapter.getData().get(position).getVideo_url();
            videoPlayer.setDataSource(playUrl);
        }
        videoPlayer.setVolume(1.0f);
        playCallback = new VideoPlayerManager.PlayerCallback() {
            @Override
            public void onProgress(long percent) {

            }

            @Override
            public void onRotationChanged(int rotation) {
                holder.videoView.setRotation(rotation);
            }

            @Override
            public void onRenderingStart() {
                holder.playIcon.setVisibility(View.GONE);
                // The cover is hidden 300 ms after the first frame.
                holder.coverImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.coverImage.setVisibility(View.GONE);
                    }
                }, 300);
                if (GVSearchActivity.this.isPaused) {
                    if (videoPlayer != null) {
                        videoPlayer.pause();
                    }
                }
            }

            @Override
            public void onStopped() {
                // Restores the item's cover and play icon and clears playingView, so the next tap
                // starts fresh through checkAndPlay.
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.playIcon.setVisibility(View.VISIBLE);
                playingView = null;
            }

            @Override
            public void onCompletion() {
                currentIndex++;
                playVideo(-1);
            }
        };
        videoPlayer.setPlayerCallback(playCallback);
        // The reattach path gives the player's existing surface texture to the view. The fresh
        // path gives the view's texture to the player and starts it.
        if (fullPlay) {
            holder.videoView.resetTextureView(videoPlayer.getSurfaceTexture());
            videoPlayer.setTextureView(holder.videoView);
            holder.videoView.postInvalidate();
        } else {
            holder.videoView.resetTextureView();
            videoPlayer.setTextureView(holder.videoView);
            videoPlayer.setSurfaceTexture(holder.videoView.getSurfaceTexture());
            videoPlayer.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK used by the share action.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves history, stops the player and unregisters from EventBus.
        saveHistory();
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    private void checkAndPlay(int position) {
        // Offline, playback is refused with a toast.
        if (!DownloadSettings.isNetworkAvailable()) {
            ToastUtils.show(context, "您暂无相关网络数据，请检测网络设置");
            return;
        }
        // On Wi-Fi the tapped position becomes the whole queue and plays at once.
        if (DownloadSettings.instance.isWifi()) {//处于WIFI环境
            playPositions.clear();
            currentIndex = 0;
            playPositions.add(position);
            playVideo(-1);
        } else {
            // On mobile data the static allowMobileNetworkPlay flag on GVVideoFragment decides. If
            // it is unset, WifiCheckDialog's right button sets it and plays, and the left button
            // leaves it false without playing; if it is set, playback starts directly.
            if (!GVVideoFragment.allowMobileNetworkPlay) {//处于非wifi环境并且没有勾选不提示
                WifiCheckDialog wifiCheckDialog = new WifiCheckDialog(context, new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        GVVideoFragment.allowMobileNetworkPlay = false;
                    }

                    @Override
                    public void rightClick() {
                        GVVideoFragment.allowMobileNetworkPlay = true;
                        playPositions.clear();
                        currentIndex = 0;
                        playPositions.add(position);
                        playVideo(-1);
                    }
                });
                wifiCheckDialog.show();
            } else {
                playPositions.clear();
                currentIndex = 0;
                playPositions.add(position);
                playVideo(-1);
            }
        }
    }

    /**
     * Pauses rather than stops the player, then calls onStopped by hand, so the cover and play
     * icon return and playingView is cleared. A later tap then goes through checkAndPlay, which
     * resets the source.
     */
    public void stopVideo() {
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                //暂停正在播放的视频
                videoPlayer.pause();
                if (playCallback != null) {
                    playCallback.onStopped();
                }
            }
        }
    }

    public void resumeVideo() {
        if (videoPlayer != null) {
            // Resumes the player without touching any item's cover or play icon.
            videoPlayer.resume();
        }
    }

    @Override
    public void onResume() {
        isPaused = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        // isPaused is set before pausing, so a render callback that arrives afterward also pauses.
        isPaused = true;
        stopVideo();
        super.onPause();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageStart = 0;
        loadData("videoword");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Offset paging: the next page starts at the number of videos already loaded.
        pageStart = videoList.size();//分页
        loadData("videoword");
    }

    @Subscribe
    public void playerGzEvent(PlayerGzEvent event) {
        // Reloads the search results from the first page for the current keyword.
        pageStart = 0;
        loadData("videoword");
    }

    @Subscribe
    public void recShangEvent(RefreshShangFromSearchEvent refreshShangFromSearchEvent) {
        // Updates the tip count in this list first, then reposts the added amount to the previous
        // list when currentVideo is the video it opened.
        updateShangNum(refreshShangFromSearchEvent);
        if (!TextUtils.isEmpty(videoId) && videoId.equals(String.valueOf(currentVideo.getId()))
                && !TextUtils.isEmpty(this.gvPosition)) {
            RefreshShangEvent refreshShangEvent = new RefreshShangEvent();
            refreshShangEvent.setPosition(Integer.parseInt(this.gvPosition));
            refreshShangEvent.setBmdNum(refreshShangFromSearchEvent.getBmdNum());
            EventBus.getDefault().post(refreshShangEvent);
        }
    }

    @Subscribe
    public void recCommentEvent(GVReleaseCommentFromSearchEvent gvReleaseCommentFromSearchEvent) {
        // Reposts the new comment count to the previous list when currentVideo is the video it
        // opened, then updates this list.
        if (!TextUtils.isEmpty(videoId) && videoId.equals(String.valueOf(currentVideo.getId()))
                && !TextUtils.isEmpty(this.gvPosition)) {
            RefreshCommentEvent refreshCommentEvent = new RefreshCommentEvent();
            refreshCommentEvent.setPosition(Integer.parseInt(this.gvPosition));
            refreshCommentEvent.setCommentNum(gvReleaseCommentFromSearchEvent.getCommentNum());
            EventBus.getDefault().post(refreshCommentEvent);
        }
        updateCommentNum(gvReleaseCommentFromSearchEvent);
    }

    public void updateShangNum(RefreshShangFromSearchEvent shangFromSearchEvent) {
        // The event position indexes both the adapter data and the adapter's map of bean-count
        // views, keyed by the position as a string. Position 3 with 50 before and 20 added stores
        // 70 and shows it formatted.
        int beforeBMD = adapter.getData().get(shangFromSearchEvent.getPosition()).getBm_dou_num();
        adapter.getData().get(shangFromSearchEvent.getPosition()).setBm_dou_num(beforeBMD + shangFromSearchEvent.getBmdNum());
        ((TextView) adapter.getBmDouViews().get(String.valueOf(shangFromSearchEvent.getPosition())))
                .setText(ScreenUtils.formatNumber((float) (beforeBMD + shangFromSearchEvent.getBmdNum())));
    }

    public void updateCommentNum(GVReleaseCommentFromSearchEvent commentEvent) {
        // The event's count replaces the shown text rather than adding to it. It goes to
        // currentHolder, the item whose comment button opened the comment screen.
        if (currentHolder != null) {
            currentHolder.commentCount.setText(ScreenUtils.formatNumber((float) commentEvent.getCommentNum()));
        }
    }

}
