/*
 * Shows the comment panel for one video: it loads hot and ordinary comments page by page through
 * the presenter and shows them in two lists. It also lets the user post a top-level comment or a
 * reply. Sent text first passes length and content checks. Then each mention image in it is turned
 * into a [call] tag and its user id collected before the presenter is called. A successful post
 * clears both lists and reloads from offset zero. Picked users arrive as an EventBus list and
 * emoji come from a paged grid; the text watcher turns both into image spans. The reply target is
 * shared by item clicks, EventBus events and a layout listener that resets it, and after a
 * post-triggered reload the new total is posted as an event chosen by commentType.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.SystemUtil;
import com.torvenix.pellanix.module.utils.DisplayUtils;
import app.common.ToastUtils;
import app.core.base.lib.net.DownloadSettings;
import com.app.base.ui.adapter.EmojiGridAdapter;
import com.app.base.ui.adapter.EmojiPagerAdapter;
import com.app.base.ui.utils.EmojiMap;
import com.app.base.ui.utils.EmojiSpanUtils;
import app.common2.KeyboardUtils;
import com.app.base.ui.utils.TextFilterUtils;
import com.torvenix.gamevideo.callback.DataCallback;
import com.app.video.mvp.contract.CommentContract;
import com.app.video.mvp.presenter.GVCommentPresenter;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import app.utils.ScreenUtils;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import com.torvenix.pellanix.forum.widget.EmojiIndicatorView;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVCommentReply;
import com.torvenix.gamevideo.bean.GVCommentTag;
import com.torvenix.gamevideo.bean.GVHomeCommentsBean;
import com.torvenix.gamevideo.bean.GVHotOrdComments;
import com.torvenix.gamevideo.event.GVRefreshCommentFromFavoriteEvent;
import com.torvenix.gamevideo.event.GVReleaseCommentFromSearchEvent;
import com.torvenix.gamevideo.event.RefreshCommentEvent;
import com.torvenix.gamevideo.event.ReleaseCommentEvent;
import com.torvenix.gamevideo.event.VideoFromCommentEvent;
import com.torvenix.gamevideo.event.VideoGameEvent;
import com.torvenix.gamevideo.mvp.view.adapter.GVCommentAllAdapter;
import com.torvenix.gamevideo.mvp.view.adapter.GVCommentHotAdapter;
import com.torvenix.gamevideo.weiget.LabelViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GVCommentActivity extends BaseVideoActivity implements CommentContract.CommentView {

    /**
     * Counted by the layout-change listener built in onResume, and only for changes where the
     * decor's bottom is not below the visible frame; it is never reset, so every such change after
     * the first clears the reply target.
     */
    public int layoutCount = 0;//监听布局变化记录的标志

    /**
     * Kept so onResume can detach the previous listener before attaching a new one, leaving a
     * single listener on the decor view across repeated resumes.
     */
    private View.OnLayoutChangeListener decorLayoutListener;

    public TextView tvAllComment;

    public RecyclerView rvHot;

    public RecyclerView rvAll;

    public RelativeLayout rlGb;

    public RelativeLayout rootLayout;

    public LinearLayout llEmpty;

    public LabelViewGroup labelViewGroup;

    public ImageView ivClose;

    public ImageView ivHot;

    public ImageView ivAll;

    public ImageView sendComment;

    public ImageView iv_dialog_reply_face;

    public ImageView iv_dialog_reply_at;

    public EditText gvInputComment;

    public SmartRefreshLayout refreshLayout;

    /**
     * timeoutView is shown when a load returns nothing, the network is down and no comments are on
     * screen; timeoutError is shown in the same empty case when the network is up.
     */
    public View timeoutView, timeoutError;

    /**
     * Created in initView before initCommentViews runs; every load, post and reply goes through
     * it, with results coming back to showComments or to the passed callbacks.
     */
    public CommentContract.Presenter presenter;

    //视频id
    public String video_id;
    //热门评论
    public List<GVHotOrdComments> hotComments = new ArrayList<>();
    //所有评论
    public List<GVHotOrdComments> allComments = new ArrayList<>();

    //回复的对象
    public GVCommentReply replyReply;
    /**
     * Each handler that sets one of replyReply and this clears the other, so at most one is
     * non-null; the send handler checks replyReply first, then this, and posts a top-level comment
     * when both are null.
     */
    public GVHotOrdComments replyHotComment;

    //热门评论适配器
    public GVCommentHotAdapter gvCommentHotAdapter;
    //所有评论适配器
    public GVCommentAllAdapter gvCommentAllAdapter;

    public LinearLayoutManager linearHotLayoutManager;
    public LinearLayoutManager linearAllLayoutManager;
    /**
     * Set at the start of every send tap that gets past the debounce, before any input check, so
     * even a rejected tap starts a new 2000 ms window in which further taps do nothing.
     */
    public long time;    //发表评论防止点击过快
    //表情
    public ViewPager vp_emotion;
    /**
     * Given one dot per emoji page each time the panel is built, and moved by the page-change
     * listener in showEmojiPanel.
     */
    public EmojiIndicatorView indicatorView;

    //评论总数
    public int video_comment_num = 0;
    /**
     * Number of ordinary comments asked for per load; the offset sent with it is the number
     * already held by the all-comments adapter.
     */
    public int pageSize = 10;

    /**
     * Tag chips passed to labelViewGroup; after each successful showComments it holds at least the
     * placeholder entry with id -1, and server tags replace the old list only when the response
     * has some.
     */
    public List<GVCommentTag> tagList = new ArrayList<>();

    /**
     * Read from the intent as a string and parsed with Integer.parseInt only when a post-triggered
     * reload sends a count event for most commentType values.
     */
    public String position;
    /**
     * Chooses which count event showComments posts after a comment is sent; a value not matched by
     * the switch posts nothing.
     */
    public String commentType;

    /**
     * Set by onTextChanged to the start and length of the text just inserted, then read by
     * insertUserSpans; a pure deletion leaves the length at zero, so the range read there is
     * empty.
     */
    public int mentionStart;
    public int mentionLen;
    /**
     * Set true by getUserInfo just before a mention tag is inserted, so the text watcher fired by
     * that insert treats the inserted range as a user mention; insertUserSpans clears it again.
     */
    public boolean isNeedMention;//是否需要显示@信息

    /**
     * Parses the text as HTML and collects the data-user-id of each img whose trimmed data-type is
     * bbcode-user, each followed by a comma. Two mention tags for ids 7 and 9 give "7,9,", and
     * text without tags gives an empty string. Mention images with an empty id are skipped.
     */
    private String extractUserIds(final String html) {
        Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);
        final StringBuilder stringBuilder = new StringBuilder();
        for (Element e : doc.select("img")) {// 根据标签获取Element列表，遍历所有img标签
            Element k = e;
            String type = k.attr("data-type").trim();
            // Any other img, such as one without data-type, yields an empty string here and is
            // ignored.
            if (type.equals("bbcode-user")) {
                String userId = k.attr("data-user-id");  //获取@对象的id
                if (!TextUtils.isEmpty(userId)) {
                    stringBuilder.append(userId)
                            .append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Replaces each mention img that has a non-empty user id with the text [call]id[/call] placed
     * where the image stood. For example "hi " followed by a mention image for id 7 becomes "hi
     * [call]7[/call]". Mention images without an id stay in the markup. The result is the
     * re-serialized body, so characters such as & in plain text come back as HTML entities.
     */
    private String convertUserTags(final String html) {
        Document doc = Jsoup.parse(html);
        // Without this, Jsoup's html() may add indentation and line breaks, and those would end up
        // in the comment body that is sent.
        doc.outputSettings().prettyPrint(false);
        for (Element e : doc.select("img")) { // 根据标签获取Element列表并遍历节点
            String type = e.attr("data-type").trim();
            if (type.equals("bbcode-user")) {  //@对象转换为[call]标签
                String head = "[call]";
                String user_id = e.attr("data-user-id");
                if (!TextUtils.isEmpty(user_id)) {
                    String end = "[/call]";
                    // before(String) parses its argument as HTML; the bracket tag has no markup,
                    // so it is inserted as a plain text node ahead of the image that is then
                    // removed.
                    e.before(head + user_id + end);
                    e.remove();
                }
            }
        }
        // Jsoup always builds a body element when parsing, so get(0) finds one; the replaceAll
        // strips any literal empty "<img>" string left in the output.
        return doc.select("body").get(0).html().replaceAll("<img>", "");
    }

    /**
     * Finds the panel's views and wires them: RxView click streams with throttleFirst windows, the
     * load-more callback, the send handler, the two list layouts and the text watcher. Runs at the
     * end of initView, after the presenter exists.
     */
    @SuppressLint("CheckResult")
    private void initCommentViews() {
        //评论弹窗
        ivClose = findViewById(R.id.gv_comment_close);
        tvAllComment = findViewById(R.id.gv_comment_all_count);
        labelViewGroup = findViewById(R.id.gv_comment_flag);
        ivHot = findViewById(R.id.gv_comment_hot_iv);
        rvHot = findViewById(R.id.gv_comment_hot_rv);
        rvAll = findViewById(R.id.gv_comment_all_rv);
        llEmpty = findViewById(R.id.gv_comment_empty_data);//空内容
        ivAll = findViewById(R.id.gv_comment_all_iv);
        rlGb = findViewById(R.id.gv_comment_gb);
        rlGb.setAlpha(0.9f);
        gvInputComment = findViewById(R.id.gv_input_comment_edit);
        sendComment = findViewById(R.id.gv_input_comment_send);
        iv_dialog_reply_at = findViewById(R.id.iv_dialog_reply_at);
        iv_dialog_reply_face = findViewById(R.id.iv_dialog_reply_face);
        vp_emotion = findViewById(R.id.vp_emotion);
        indicatorView = findViewById(R.id.indicator_view_emoji);

        //网络错误视图
        timeoutView = findViewById(R.id.gv_comment_timeout);
        timeoutView.setAlpha(0.9f);
        timeoutError = findViewById(R.id.gv_comment_error);
        timeoutError.setAlpha(0.9f);

        //根布局
        rootLayout = findViewById(R.id.gv_comment_root);
        // Tapping the area around the panel closes the screen; throttleFirst lets only the first
        // tap in any 2 second window through, so a double tap calls finish once.
        RxView.clicks(rootLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        });
        refreshLayout = findViewById(R.id.gv_comment_refresh);
        //取消下拉刷新
        refreshLayout.t(false);
        // onLoadMore asks for the next page through getData, whose offset is the size of the
        // all-comments list; onRefresh does nothing.
        refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        RxView.clicks(ivClose).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        });
        //表情
        RxView.clicks(iv_dialog_reply_face).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Toggles between emoji panel and keyboard: if the panel is showing it is hidden and
            // the keyboard requested; otherwise the keyboard is hidden first and the panel is
            // built and shown 100 ms later via postDelayed.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //如果面板存在
            if (vp_emotion.isShown()) {
                vp_emotion.setVisibility(View.GONE);
                indicatorView.setVisibility(View.GONE);
                if (imm != null) {
                    imm.showSoftInput(gvInputComment, 0);
                }
            } else {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(gvInputComment.getWindowToken(), 0);
                }
                // showEmojiPanel rebuilds every page and a new adapter on each opening instead of
                // reusing the last ones.
                iv_dialog_reply_face.postDelayed(this::showEmojiPanel, 100);
            }
        });
        //添加@对象
        RxView.clicks(iv_dialog_reply_at).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Opens the user picker with an empty bundle; the chosen users come back to
            // getUserInfo as an EventBus List of AddUserBean.
            Bundle bundle = new Bundle();
            RouterUtils.navigateWithBundle(bundle, "/forum/ReplyAddUserActivity");
        });
        //点击输入框，关闭表情
        RxView.clicks(gvInputComment).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Tapping the input closes the emoji panel if it is open.
            if (vp_emotion.isShown()) {
                vp_emotion.setVisibility(View.GONE);
                indicatorView.setVisibility(View.GONE);
            }
        });

        //发表评论
        sendComment.setOnClickListener(v -> {
            // A send tap less than 2000 ms after the last accepted one is dropped.
            if (System.currentTimeMillis() - time < 2000) {
                return;
            }
            time = System.currentTimeMillis();
            String comment = gvInputComment.getText().toString().trim();
            // Spaces are removed only to measure length; "a b c d" becomes "abcd", four
            // characters, and is rejected, while the trimmed text with its spaces is what gets
            // filtered and sent. Other whitespace, such as line breaks, still counts.
            String replaceComment = comment.replace(" ", "");
            if (TextUtils.isEmpty(replaceComment) || replaceComment.length() < 5) {
                ToastUtils.show(GVCommentActivity.this, "评论内容不能为空或小于5个字");
                return;
            }

            String filtedResult = TextFilterUtils.formatContent(comment);
            filtedResult = TextFilterUtils.filterContent(filtedResult);

            // Rejects text that, after filtering, contains neither a letter nor a Chinese
            // character, such as one made only of digits and punctuation.
            if (!TextFilterUtils.containsLetter(filtedResult) && !TextFilterUtils.containsChinese(filtedResult)) {
                ToastUtils.show(GVCommentActivity.this, "评论不能为纯数字或者纯符号");
                return;
            }
            // In reply mode an empty filtered text gets its own message; the check after this one
            // covers top-level posts.
            if (replyReply != null || replyHotComment != null) {
                if (TextUtils.isEmpty(filtedResult)) {
                    ToastUtils.show(GVCommentActivity.this, "回复内容为空");
                    return;
                }
            }
            if (TextUtils.isEmpty(filtedResult)) {
                ToastUtils.show(GVCommentActivity.this, "评论内容为空");
                return;
            }
            //过滤换行符
            filtedResult = filtedResult.replaceAll("\n", "");
            // Ids and converted body both come from the same newline-free text, and the ids are
            // sent separately from the body, which carries the [call] tags in place of the images.
            String user_ids = extractUserIds(filtedResult);
            String head = convertUserTags(filtedResult);
            // A reply to a reply sends that reply's parent comment id with the reply author's user
            // id as the target.
            if (replyReply != null) {
                String replay_user_id = replyReply.getUser_id();
                String content = head;
                //多级回复
                submitComment(replyReply.getComment_id(), replay_user_id, user_ids, content);
            } else if (replyHotComment != null) {
                // A reply to a top-level comment sends that comment's own id, converted to a
                // string, with its author as the target.
                String replay_user_id = replyHotComment.getUser_id();
                //多级回复
                submitComment(String.valueOf(replyHotComment.getId()), replay_user_id, user_ids, head);
            } else {
                // Top-level post: shows a progress dialog and sends the video id, converted body,
                // mention ids and device id to the presenter.
                showProgressDialog(getString(R.string.requesting));
                //首次回复
                presenter.publishComment(video_id, head, user_ids, SystemUtil.Companion.getDeviceId(GVCommentActivity.this), new DataCallback<GVDataObject>() {
                    @Override
                    public void onSuccess(GVDataObject o) {
                        ToastUtils.show(GVCommentActivity.this, o.getMsg());
                        // Both lists are cleared before getData, so the reload asks from offset
                        // zero and showComments treats it as a first page: it recounts the total
                        // and reloads the hot list.
                        gvCommentAllAdapter.clearData();
                        gvCommentHotAdapter.clearData();
                        gvInputComment.setText("");
                        // Tells showComments to post the new comment count; it stays true
                        // afterwards, so later load-more pages post the event too.
                        refresh = true;
                        getData();
                        if (vp_emotion.isShown()) {
                            vp_emotion.setVisibility(View.GONE);
                            indicatorView.setVisibility(View.GONE);
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure only the dialog goes away; the typed text and the reply
                        // target stay as they were.
                        dismissProgressDialog();
                    }
                });
            }
        });


        // Both lists sit inside the panel with nested scrolling turned off and variable item sizes
        // allowed.
        linearHotLayoutManager = new LinearLayoutManager(this);
        rvHot.setLayoutManager(linearHotLayoutManager);
        rvHot.setHasFixedSize(false);
        rvHot.setNestedScrollingEnabled(false);

        linearAllLayoutManager = new LinearLayoutManager(this);
        rvAll.setLayoutManager(linearAllLayoutManager);
        rvAll.setHasFixedSize(false);
        rvAll.setNestedScrollingEnabled(false);

        // onTextChanged records where text was inserted, and afterTextChanged then turns that
        // range into a user or emoji image span.
        gvInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                // Inserting a 10-character tag at index 4 gives mentionStart 4 and mentionLen 10;
                // a deletion gives a count of 0.
                mentionStart = start;
                mentionLen = count;
            }

            @Override
            public void afterTextChanged(Editable editText) {
                insertUserSpans(editText);
            }
        });
    }

    /**
     * Splits the emoji keys, in their key set's iteration order, into pages of 20, each a 7-column
     * GridView, and shows them in the ViewPager with a matching indicator. For example, 45 keys
     * give three pages of 20, 20 and 5.
     */
    private void showEmojiPanel() {

        int screenWidth = DisplayUtils.Companion.getScreenWidth(this);
        int screenHeight = DisplayUtils.Companion.dp2px(this, 12);
        // screenHeight holds 12dp in pixels and serves as padding and spacing. The width leaves 8
        // gaps for 7 columns: two side paddings and six spacings. On a 1080 px screen with 36 px
        // padding this gives (1080 - 288) / 7 = 113 after integer division.
        int gridWidth = (screenWidth - (8 * screenHeight)) / 7;
        // Three rows plus 6 paddings: top and bottom padding, and two vertical spacings of two
        // paddings each. With 113 and 36 this is 339 + 216 = 555 px, which also becomes the pager
        // height.
        int gridHeight = gridWidth * 3 + (6 * screenHeight);

        //每个页面显示的表情数量
        int pageGroupLen = 20;
        List<GridView> pageViews = new ArrayList<>();
        List<String> emojiList = new ArrayList<>();
        // A full page is emitted as soon as the list reaches 20, and a fresh list is started for
        // the next page.
        for (String k : EmojiMap.emojis
                .keySet()) {
            emojiList.add(k);
            if (emojiList.size() == pageGroupLen) {
                pageViews.add(createEmojiGrid(emojiList, screenWidth, screenHeight, gridWidth, gridHeight));
                emojiList = new ArrayList<>();
            }
        }
        // Keys left after the last full page form one shorter page; with no keys at all there are
        // no pages and the indicator count is 0.
        if (emojiList.size() > 0) {
            pageViews.add(createEmojiGrid(emojiList, screenWidth, screenHeight, gridWidth, gridHeight));
        }
        //设置指示器
        indicatorView.setIndicatorCount(pageViews.size());
        indicatorView.setVisibility(View.VISIBLE);
        vp_emotion.setVisibility(View.VISIBLE);
        //设置表情高度
        ViewGroup.LayoutParams lp = vp_emotion.getLayoutParams();
        lp.height = gridHeight;
        vp_emotion.setLayoutParams(lp);
        //设置适配器
        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter(this, pageViews);
        vp_emotion.setAdapter(pagerAdapter);
        //注册一个监听器当一个新的页面被选中时调用
        vp_emotion.clearOnPageChangeListeners();
        // Listeners from earlier openings were just cleared, so only this one moves the indicator;
        // old keeps the last selected page so each move goes from it to the new one.
        vp_emotion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int old = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.moveIndicator(old, position);
                old = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Asks the presenter for the next page of comments, using the number of ordinary comments
     * already held as the offset. After two pages of 10 the offset is 20; hot comments are not
     * counted. A missing video id is sent as "-1".
     */
    private void getData() {
        if (TextUtils.isEmpty(video_id)) {
            video_id = "-1";
        }
        presenter.loadComments(video_id, gvCommentAllAdapter.getData().size(), pageSize);
    }

    @Override
    public void setupAdapters() {
        gvCommentHotAdapter = new GVCommentHotAdapter(this, hotComments, presenter);
        rvHot.setAdapter(gvCommentHotAdapter);
        // Tapping a hot comment makes it the reply target, clears any reply-to-reply target, opens
        // the keyboard and shows the author's nick as the hint.
        gvCommentHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            replyReply = null;
            replyHotComment = hotComments.get(position);
            KeyboardUtils.showKeyboard(gvInputComment);
            gvInputComment.setHint("@" + replyHotComment.getUser_nick());
        });
        // The same comment can appear in both lists, so a like toggled in the hot list is copied
        // to every matching entry in the all list. The matching entry gets the new count and
        // is_praise set to "1" or "0", and its row is redrawn.
        gvCommentHotAdapter.setListener(new GVCommentHotAdapter.OnCommentActionListener() {
            @Override
            public void onCommentLikeChanged(int comment_id, boolean isLiked, int cnt) {
                List<GVHotOrdComments> combAll = gvCommentAllAdapter.getData();
                for (int i = 0; i < combAll.size(); i++) {
                    if (combAll.get(i).getId() == comment_id) {
                        gvCommentAllAdapter.getData().get(i).setPraise_num(cnt);
                        if (isLiked) {
                            gvCommentAllAdapter.getData().get(i).setIs_praise("1");
                        } else {
                            gvCommentAllAdapter.getData().get(i).setIs_praise("0");
                        }
                        gvCommentAllAdapter.notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void onReplyLikeChanged(int comment_id, int reply_id, boolean isLiked, int cnt) {
                List<GVHotOrdComments> combAll = gvCommentAllAdapter.getData();
                for (int i = 0; i < combAll.size(); i++) {
                    if (combAll.get(i).getId() == comment_id) {
                        List<GVCommentReply> reply_items = gvCommentAllAdapter.getData().get(i).getReplys();
                        for (int j = 0; j < reply_items.size(); j++) {
                            if (reply_items.get(j).getId() == reply_id) {
                                gvCommentAllAdapter.getData().get(i).getReplys().get(j).setPraise_num(cnt);
                                if (isLiked) {
                                    gvCommentAllAdapter.getData().get(i).getReplys().get(j).setIs_praise("1");
                                } else {
                                    gvCommentAllAdapter.getData().get(i).getReplys().get(j).setIs_praise("0");
                                }
                                gvCommentAllAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });
        // Created after the hot adapter, whose like handlers read this field only when a like
        // happens.
        gvCommentAllAdapter = new GVCommentAllAdapter(this, allComments, presenter);
        rvAll.setAdapter(gvCommentAllAdapter);
        gvCommentAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            replyReply = null;
            replyHotComment = allComments.get(position);
            KeyboardUtils.showKeyboard(gvInputComment);
            gvInputComment.setHint("@" + replyHotComment.getUser_nick());
        });
        // Mirror of the hot list handlers: likes on comments and replies in the all list are
        // copied into matching entries of the hot list.
        gvCommentAllAdapter.setListener(new GVCommentAllAdapter.OnCommentActionListener() {
            @Override
            public void onCommentLikeChanged(int comment_id, boolean isLiked, int cnt) {
                List<GVHotOrdComments> combAll = gvCommentHotAdapter.getData();
                for (int i = 0; i < combAll.size(); i++) {
                    if (combAll.get(i).getId() == comment_id) {
                        gvCommentHotAdapter.getData().get(i).setPraise_num(cnt);
                        if (isLiked) {
                            gvCommentHotAdapter.getData().get(i).setIs_praise("1");
                        } else {
                            gvCommentHotAdapter.getData().get(i).setIs_praise("0");
                        }
                        gvCommentHotAdapter.notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void onReplyLikeChanged(int comment_id, int reply_id, boolean isLiked, int cnt) {
                List<GVHotOrdComments> combAll = gvCommentHotAdapter.getData();
                for (int i = 0; i < combAll.size(); i++) {
                    if (combAll.get(i).getId() == comment_id) {
                        List<GVCommentReply> reply_items = gvCommentHotAdapter.getData().get(i).getReplys();
                        for (int j = 0; j < reply_items.size(); j++) {
                            if (reply_items.get(j).getId() == reply_id) {
                                gvCommentHotAdapter.getData().get(i).getReplys().get(j).setPraise_num(cnt);
                                if (isLiked) {
                                    gvCommentHotAdapter.getData().get(i).getReplys().get(j).setIs_praise("1");
                                } else {
                                    gvCommentHotAdapter.getData().get(i).getReplys().get(j).setIs_praise("0");
                                }
                                gvCommentHotAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });

        // First load: with the lists empty the offset is 0.
        getData();
    }

    /** The presenter's view hook: the lists are set up (and the first page asked for) once the views are found. */
    @Override
    public void initData() {
        setupAdapters();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_gvcomment;
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_short_video_details_page);
    }

    /**
     * Inserts one mention tag per picked user at the cursor; a null or empty list does nothing.
     * isNeedMention is set before each insert, so the text watcher fired by that insert turns the
     * tag into a user image span.
     */
    @Subscribe
    public void getUserInfo(List<AddUserBean> addUserBeanList) {
        if (!ObjectUtils.Companion.isEmpty(addUserBeanList) && addUserBeanList.size() > 0) {
            for (AddUserBean addUserBean : addUserBeanList) {
                isNeedMention = true;
                String content = buildUserTag(addUserBean.getUserId(), addUserBean.getUserName());
                if (gvInputComment != null) {
                    Editable editable = gvInputComment.getEditableText();//获取EditText的文字
                    int start = gvInputComment.getSelectionStart();
                    // A negative selection or a cursor at the end of the text both lead to
                    // appending.
                    if (start < 0 || start >= editable.length()) {
                        editable.append(content);
                    } else {
                        editable.insert(start, content);//光标所在位置插入文字
                    }
                }
            }
        }
    }

    /**
     * Builds the mention img tag that extractUserIds and convertUserTags later read, sized at 16
     * px per character of the name plus 16. For example "Tom" gives 64 px wide by 32 px high. A
     * null name gives an empty string.
     */
    public String buildUserTag(String userId, String userName) {
        if (userName == null) {
            return "";
        }
        return "<img data-type=\"bbcode-user\" style=\"display:block;" +
                "width:" + (userName.length() * 16 + 16) + "px" + ";" + "height:" + 32 + "px" + ";margin: 10px 10px\"  "
                + "data-user-id=\"" + userId + "\" data-user-name=\"" + userName + "\"  />";
    }

    /**
     * Makes the status bar translucent, registers for EventBus events and creates the presenter.
     * It then reads the video id, position and commentType extras, attaches the keyboard padding
     * listener and finally wires the views.
     */
    @Override
    public void initView() {
        //设置透明状态栏

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Registers this screen for @Subscribe events. onDestroy undoes this with g(this).
        EventBus.getDefault().register(this);
        // Presenter built before initCommentViews so the handlers wired there have it to call.
        presenter = new GVCommentPresenter(this, this);
        video_id = getIntent().getStringExtra("video_id");
        position = getIntent().getStringExtra("position");
        commentType = getIntent().getStringExtra("commentType");

        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        //获取View可见区域的bottom
        ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = () -> {
            // Pads the content's bottom by the part of the screen below the visible frame, so the
            // panel sits above the keyboard. For example, a 2340 px high display with a visible
            // bottom of 1500 gives 840 px of padding; when nothing is hidden the padding returns
            // to 0.
            final Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            int rootInvisibleHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //不可视区域高度不为0时视为键盘显示
            if (rootInvisibleHeight != 0) {
                //底部内边距与不可视区域高度不同时重置内边距
                if (contentView.getPaddingBottom() != rootInvisibleHeight) {
                    contentView.setPadding(0, 0, 0, rootInvisibleHeight);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }

        };

        //注册这个监听器
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        // Views are wired last, after the intent extras and presenter are in place.
        initCommentViews();
    }

    @Override
    public void onBackPressed() {
        // Sets the slide animation pair for the closing transition after the back press finishes
        // the screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so no more events are delivered once the screen
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Replaces the layout-change listener on each resume. The new listener counts changes
        // where the decor's bottom is not below the visible frame and both bottoms are non-zero.
        // For example, a bottom of 2340 with a visible bottom of 2340 counts, while a visible
        // bottom of 1500 does not. From the second counted change on, the reply target and hint
        // are reset.
        super.onResume();
        if (decorLayoutListener != null) {
            getWindow().getDecorView().removeOnLayoutChangeListener(decorLayoutListener);
        }
        decorLayoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                layoutCount++;
                if (layoutCount > 1) {
                    replyReply = null;
                    replyHotComment = null;
                    gvInputComment.setHint(getString(R.string.gv_inputcomment));
                }
            }
        };
        getWindow().getDecorView().addOnLayoutChangeListener(decorLayoutListener);
    }

    /**
     * EventBus delivers a posted GVCommentReply to every subscriber method of that type, so this
     * and replysReply both run for the same event.
     */
    @Subscribe
    public void replysComment(GVCommentReply replyReply) {
        gvInputComment.setHint("@" + replyReply.getUser_nick());
    }

    /**
     * Makes the given reply the reply target, clears the hot-comment target, opens the keyboard
     * and shows the author's nick as the hint.
     */
    @Subscribe
    public void replysReply(GVCommentReply replyReply) {
        this.replyReply = replyReply;
        replyHotComment = null;
        KeyboardUtils.showKeyboard(gvInputComment);
        gvInputComment.setHint("@" + replyReply.getUser_nick());
    }


    /**
     * Set by a successful post or reply and read by showComments to decide whether to post a count
     * event.
     */
    public boolean refresh;

    @Override
    public void showComments(GVHomeCommentsBean commentsBean) {
        refreshLayout.f();
        // A null result with no network shows a toast if comments are already on screen, otherwise
        // the full-screen timeout view; a null result with the network up does the same with the
        // error view.
        if (commentsBean == null && !DownloadSettings.isNetworkConnected()) {
            //网络错误
            if (gvCommentAllAdapter.getData().size() > 0 || gvCommentHotAdapter.getData().size() > 0) {
                ToastUtils.show(GVCommentActivity.this, getString(R.string.network_err));
            } else {
                timeoutView.setVisibility(View.VISIBLE);
                timeoutError.setVisibility(View.GONE);
                rlGb.setVisibility(View.GONE);
            }
            return;
        } else if (commentsBean == null) {
            //服务器或其他异常
            if (gvCommentAllAdapter.getData().size() > 0 || gvCommentHotAdapter.getData().size() > 0) {
                ToastUtils.show(GVCommentActivity.this, getString(R.string.load_failure));
            } else {
                timeoutError.setVisibility(View.VISIBLE);
                timeoutView.setVisibility(View.GONE);
                rlGb.setVisibility(View.GONE);
            }
            return;
        } else {
            // Any non-null result brings the panel back and hides both error views.
            rlGb.setVisibility(View.VISIBLE);
            timeoutView.setVisibility(View.GONE);
            timeoutError.setVisibility(View.GONE);
        }
        //是否继续加载更多 true加载更多 false不加载
        if (!commentsBean.isIs_more()) {
            refreshLayout.o(false);
        } else {
            refreshLayout.o(true);
        }
        // Missing tags become an empty list so the later tag checks see a list.
        if (commentsBean.getTags() == null) {
            commentsBean.setTags(new ArrayList<>());
        }
        // The total is read only when the all list is empty, that is on a first page or just after
        // a post cleared it; later pages leave the shown total and video_comment_num unchanged.
        if (gvCommentAllAdapter != null) {
            List<GVHotOrdComments> comments = gvCommentAllAdapter.getData();
            if (comments.size() == 0) {
                //显示评论总数
                video_comment_num = commentsBean.getVideo_comment_num();
                tvAllComment.setText(ScreenUtils.formatCount((float) commentsBean.getVideo_comment_num()) + "条评论");
            }
        }

        if (refresh) {
            // Each commentType posts its own event carrying the new count; all but videoFrom also
            // carry the list position parsed from the intent, and gameVideo adds the video id.
            switch (commentType) {
                case "myplayFollow":
                case "myplayRelese":
                    ReleaseCommentEvent releaseCommentEvent = new ReleaseCommentEvent();
                    releaseCommentEvent.setPosition(Integer.parseInt(position));
                    releaseCommentEvent.setCommentNum(video_comment_num);
                    EventBus.getDefault().post(releaseCommentEvent);
                    break;
                case "videoHome":
                    RefreshCommentEvent refreshCommentEvent = new RefreshCommentEvent();
                    refreshCommentEvent.setPosition(Integer.parseInt(position));
                    refreshCommentEvent.setCommentNum(video_comment_num);
                    EventBus.getDefault().post(refreshCommentEvent);
                    break;
                case "videoFrom":
                    VideoFromCommentEvent videoFromCommentEvent = new VideoFromCommentEvent();
                    videoFromCommentEvent.setCommentNum(video_comment_num);
                    EventBus.getDefault().post(videoFromCommentEvent);
                    break;
                case "gameVideo":
                    VideoGameEvent videoGameEvent = new VideoGameEvent();
                    videoGameEvent.setVideoId(video_id);
                    videoGameEvent.setPosition(Integer.parseInt(position));
                    videoGameEvent.setCommentNum(video_comment_num);
                    EventBus.getDefault().post(videoGameEvent);
                    break;
                case "search":
                    GVReleaseCommentFromSearchEvent searchEvent = new GVReleaseCommentFromSearchEvent();
                    searchEvent.setPosition(Integer.parseInt(position));
                    searchEvent.setCommentNum(video_comment_num);
                    EventBus.getDefault().post(searchEvent);
                    break;
                case "favorite":
                    GVRefreshCommentFromFavoriteEvent refreshCommentFromFavoriteEvent = new GVRefreshCommentFromFavoriteEvent();
                    refreshCommentFromFavoriteEvent.setPosition(Integer.parseInt(position));
                    refreshCommentFromFavoriteEvent.setCommentNum(video_comment_num);
                    EventBus.getDefault().post(refreshCommentFromFavoriteEvent);
                    break;
            }
        }

        //标签数据
        if (commentsBean.getTags() != null && commentsBean.getTags().size() > 0) {
            // Server tags replace the list, and a placeholder with id -1 and content "  +  " is
            // appended at the end.
            GVCommentTag gvCommentTag = new GVCommentTag();
            gvCommentTag.setId(-1);
            gvCommentTag.setContent("  +  ");
            tagList.clear();
            tagList.addAll(commentsBean.getTags());
            tagList.add(gvCommentTag);
        }
        // With no server tags ever received, the list still gets the placeholder so it is never
        // empty when handed to labelViewGroup.
        if (tagList.size() <= 0) {
            GVCommentTag gvCommentTag = new GVCommentTag();
            gvCommentTag.setId(-1);
            gvCommentTag.setContent("  +  ");
            tagList.add(gvCommentTag);
        }
        labelViewGroup.setDataByTag(tagList, video_id);

        //热门评论
        if (gvCommentAllAdapter.getData().size() == 0) {
            // Hot comments are added only while the all list is empty, so load-more pages never
            // append to the hot list.
            if (commentsBean.getHot_comments() != null && commentsBean.getHot_comments().size() > 0) {
                gvCommentHotAdapter.addData(commentsBean.getHot_comments());
                ivHot.setVisibility(View.VISIBLE);
            } else {
                ivHot.setVisibility(View.GONE);
            }
        }

        //所有评论
        if (commentsBean.getOrdinary_comments() != null && commentsBean.getOrdinary_comments().size() > 0) {
            // Ordinary comments are appended, and the next getData offset grows by their count.
            gvCommentAllAdapter.addData(commentsBean.getOrdinary_comments());
            ivAll.setVisibility(View.VISIBLE);
        } else {
            ivAll.setVisibility(View.GONE);
        }
        // The empty view shows only when both lists hold nothing.
        if (gvCommentAllAdapter.getData().size() <= 0 && gvCommentHotAdapter.getData().size() <= 0) {
            //暂无评论
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a reply with the parent comment id, the target user id, the mention ids and the device
     * id; on success it clears both lists and reloads with refresh set, like a top-level post.
     */
    private void submitComment(String comment_id, String user_id, String user_ids, String head) {
        showProgressDialog(getString(R.string.requesting));
        presenter.replyComment(comment_id, head, user_id, user_ids, SystemUtil.Companion.getDeviceId(GVCommentActivity.this), new DataCallback<GVDataObject>() {
            @Override
            public void onSuccess(GVDataObject o) {
                ToastUtils.show(GVCommentActivity.this, o.getMsg());
                gvCommentAllAdapter.clearData();
                gvCommentHotAdapter.clearData();
                gvInputComment.setText("");
                refresh = true;
                getData();
                if (vp_emotion.isShown()) {
                    vp_emotion.setVisibility(View.GONE);
                    indicatorView.setVisibility(View.GONE);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Turns the range last inserted into the input into image spans and moves the cursor past it.
     * If a mention is pending the range first gets a user span and the flag is cleared. The same
     * range is then offered to createEmojiSpan, and a span is set only when it returns one.
     */
    private void insertUserSpans(Editable editText) {
        Editable editable = gvInputComment.getText();
        // The range comes from the last onTextChanged call, so after a deletion the content read
        // here is empty.
        String content = editable.subSequence(mentionStart, mentionStart + mentionLen).toString();
        if (isNeedMention) {
            ImageSpan imageSpan = EmojiSpanUtils.createUserSpan(this, gvInputComment, content);
            if (imageSpan != null) {
                editText.setSpan(imageSpan, mentionStart, mentionStart + mentionLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                gvInputComment.setSelection(mentionStart + mentionLen);
            }
            isNeedMention = false;
        }
        ImageSpan imageSpan = EmojiSpanUtils.createEmojiSpan(this, gvInputComment, content);
        if (imageSpan != null) {
            editText.setSpan(imageSpan, mentionStart, mentionStart + mentionLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            gvInputComment.setSelection(mentionStart + mentionLen);
        }
    }


    /**
     * Builds one page of the emoji panel: a 7-column grid with equal padding on all sides,
     * horizontal spacing equal to that padding and vertical spacing twice it, sized screenWidth by
     * gridHeight.
     */
    private GridView createEmojiGrid(List<String> drawablesList, int screenWidth, int padding, int itemWidth, int gridHeight) {
        GridView gridView = new GridView(this);
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, gridHeight));
        EmojiGridAdapter adapter = new EmojiGridAdapter(this, drawablesList, itemWidth);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, root, position, v) -> {
            EmojiGridAdapter adapter1 = (EmojiGridAdapter) parent.getAdapter();
            // The last position, as the adapter counts it, acts as a delete key: it sends a DEL
            // key-down to the input.
            if (position == adapter1.getCount() - 1) {
                gvInputComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                String emojiStr = (String) adapter1.getItem(position);
                Editable editable = gvInputComment.getEditableText();//获取EditText的文字
                // Other items insert their emoji key at the cursor, or append it, and the text
                // watcher then turns the inserted key into an emoji span.
                int start = gvInputComment.getSelectionStart();
                if (start < 0 || start >= editable.length()) {
                    editable.append(emojiStr);
                } else {
                    editable.insert(start, emojiStr);//光标所在位置插入文字
                }
            }
        });
        return gridView;
    }
}
