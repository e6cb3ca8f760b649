/*
 * Builds a floating-menu panel in code with two tabs: the user's own cloud saves, with edit,
 * delete and upload controls, and a paged list of saves shared by other players. Clicks go through
 * bindListeners to the handler methods. Each handler changes view visibility and the adapter mode,
 * and sends requests through the FloatController singleton. Results come back through the
 * CloudCallback set in registerCallbacks and are applied by the setters at the bottom. State
 * shared across these methods is myTabSelected, editing, the cached lists, page and the edit
 * button's label, which doubles as the edit-mode flag. The constructor must run buildLayout before
 * initView, because initView and its helpers use the views buildLayout creates.
 */
package app.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.cloud.archive.CloudArchiveAdapter;
import app.cloud.archive.CloudArchiveShareAdapter;
import app.cloud.sync.FloatController;
import app.timer.ActivityStack;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;
import app.ui.dialog.ReminderDialog;
import app.ui.dialog.UploadingDialog;

import com.gf.p.bean.CloudArchiveShareVosBean;
import com.gf.p.bean.MyCloudFileEntity;
import com.torvenix.virutalbox_floating.bean.FloatRoundRelativeLayout;

import widget.LoadMoreListView;

import app.listener.CloudCallback;
import gs.ParentViewListener;

import java.util.List;

/**
 * 类描述：云存档(子)页面
 */
public class CloudArchiveView extends FrameLayout {

    // 构建ui
    public TextView titleText;
    public TextView tipText;
    public TextView playerArchiveCount;
    public TextView myArchiveCount;
    public TextView editButton;
    public TextView uploadButton;
    public TextView deleteButton;
    public TextView selectAllButton;
    public TextView playerArchiveTabText;
    public TextView myArchiveTabText;
    public ImageView backButton;
    public TextView emptyView;
    public RelativeLayout rootLayout;
    public RelativeLayout titleBar;
    public RelativeLayout myArchiveTab;
    public RelativeLayout playerArchiveTab;
    public View myArchiveIndicator;
    public View playerArchiveIndicator;
    public ListView myArchiveList;
    public LoadMoreListView loadMoreList;
    public LinearLayout tabLayout;
    public LinearLayout bottomBar;

    // 回调父页面
    public ParentViewListener parentListener;

    public boolean myTabSelected = true;   // 当前是否是我的云存档 tab
    public boolean editing;    // 当前是否是多选
    public String recentDownFile;  // 最新下载的文件
    public UploadingDialog uploadDialog;   // 上传中提示窗
    public CloudArchiveAdapter archiveAdapter;     // 我的云存档适配器
    public CloudArchiveShareAdapter shareAdapter;  // 玩家存档适配器
    /**
     * Null until the first onMyCloudFile callback, so initAdapters hands the adapter null at
     * construction; later setMyCloudData and onMyTabClick feed it real items.
     */
    public List<MyCloudFileEntity> myCloudFiles;   // 我的云存档数据
    public List<CloudArchiveShareVosBean> playerArchives;  // 玩家存档数据
    public Context context;
    /**
     * Starts at 1. loadNextPage increments it before requesting, and setPlayerArchives replaces
     * the list when it is 1 and appends to the list otherwise.
     */
    public int page = 1;   // 记录玩家存档列表请求页

    /**
     * buildLayout must come first: initView sets backgrounds on buttons and attaches adapters to
     * lists that only exist after the layout is built.
     */
    public CloudArchiveView(Context context, ParentViewListener listener) {
        super(context);
        parentListener = listener;
        buildLayout(context);
        initView(context);
    }

    /**
     * 初始化视图与适配器并设置监听/回调
     */
    public final void initView(Context context) {
        // 按钮背景
        deleteButton.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#0089FF", 30));
        selectAllButton.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#FF9800", 30));
        uploadButton.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#0089FF", 22));
        // The same label is restored by resetToNormalMode. After this, bindListeners, initAdapters
        // and registerCallbacks run in that order. The callback goes last because every data
        // callback writes into the adapters.
        uploadButton.setText("上传存档");
        // 事件监听
        bindListeners();
        // 初始化适配器
        initAdapters();
        // view回调
        registerCallbacks();
    }

    /**
     * 按钮事件监听
     */
    public final void bindListeners() {
        // Each lambda only delegates, so the handlers read fields such as archiveAdapter at click
        // time rather than at binding time.
        uploadButton.setOnClickListener(v -> onUploadClick(v));
        selectAllButton.setOnClickListener(v -> onSelectAllClick(v));
        deleteButton.setOnClickListener(v -> onDeleteClick(v));
        editButton.setOnClickListener(v -> onEditClick(v));
        myArchiveTab.setOnClickListener(v -> onMyTabClick(v));
        playerArchiveTab.setOnClickListener(v -> onPlayerTabClick(v));
        backButton.setOnClickListener(v -> onBackClick(v));

        myArchiveList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A touch scroll or fling sets the shared static
                // FloatToolbarView.subViewScrolling. Any other state clears it only outside edit
                // mode, so while editing the flag keeps its last value.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
                    FloatToolbarView.subViewScrolling = true;
                } else if (!editing) {
                    FloatToolbarView.subViewScrolling = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        myArchiveList.setOnItemClickListener((parent, view, position, id) -> onArchiveItemClick(parent, view, position, id));
    }

    /**
     * 我的云存档列表单击事件
     */
    public final void onArchiveItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multi-select mode the selection is a map keyed by list position, and a click toggles
        // membership. For example, tapping position 2 twice adds and then removes that entry, and
        // notifyDataSetChanged redraws the marks. In normal mode a click does nothing.
        if (archiveAdapter.getType() == CloudArchiveAdapter.MODE_MULTI_SELECT) {
            if (archiveAdapter.getSelectedItems().containsKey(position)) {
                archiveAdapter.getSelectedItems().remove(position);
            } else {
                archiveAdapter.getSelectedItems().put(position, archiveAdapter.getItems().get(position));
            }
            archiveAdapter.notifyDataSetChanged();
        } else if (archiveAdapter.getType() == CloudArchiveAdapter.MODE_SINGLE_SELECT) {
            // Single-select mode, entered for overwriting, records one position in the adapter;
            // onUploadClick later reads it back through getSelectedItem.
            archiveAdapter.setSelectedPosition(position);
        }
    }

    /**
     * 返回上一页
     */
    public final void onBackClick(View v) {
        // Nothing happens without a parent listener. Otherwise the shared scrolling flag is
        // cleared before control returns to the parent.
        if (parentListener != null) {
            FloatToolbarView.subViewScrolling = false;
            parentListener.onBackParentView();
        }
    }

    /**
     * 初始化适配器
     */
    public final void initAdapters() {
        // The adapter is built from myCloudFiles, which is still null when called from the
        // constructor.
        archiveAdapter = new CloudArchiveAdapter(getContext(), myCloudFiles);
        shareAdapter = new CloudArchiveShareAdapter(getContext());
        myArchiveList.setAdapter(archiveAdapter);
        loadMoreList.setAdapter(shareAdapter);
        // Scrolling to the end of the player list fetches the next server page.
        loadMoreList.setOnLoadMoreListener(() -> {
            loadNextPage();
        });
    }

    /**
     * 加载更多 并请求服务器下一页
     */
    public final void loadNextPage() {
        // Incrementing before the request makes the response arrive with page above 1, so
        // setPlayerArchives appends instead of replacing.
        ++page;
        FloatController.getInstance().requestPlayerCloudFile(page);
    }


    /**
     * 切换到我的云存档tab
     */
    public final void onMyTabClick(View v) {

        // Acts only when switching away from the player tab. It leaves edit mode, clears the
        // selection, hides the multi-select bar and the player list, and then shows either the
        // cached own list or the empty view. It sends no request.
        if (!myTabSelected) {
            myArchiveTabText.setTextColor(Color.BLACK);
            playerArchiveTabText.setTextColor(Color.parseColor("#909090"));
            myArchiveIndicator.setVisibility(VISIBLE);
            playerArchiveIndicator.setVisibility(GONE);

            editButton.setVisibility(VISIBLE);
            editButton.setText("编辑");
            archiveAdapter.setMode(CloudArchiveAdapter.MODE_NORMAL);
            editing = false;
            archiveAdapter.clearSelection();
            uploadButton.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            bottomBar.setVisibility(View.GONE); //多选操作按钮区域
            loadMoreList.setVisibility(GONE);   //加载更多列表
            tipText.setVisibility(VISIBLE);
            // Uses the cached list from the last onMyCloudFile callback. Null or empty falls to
            // the empty view.
            if (myCloudFiles != null && myCloudFiles.size() > 0) {

                archiveAdapter.setItems(myCloudFiles);
                archiveAdapter.notifyDataSetChanged();
                myArchiveList.setVisibility(VISIBLE);
            } else {
                myArchiveList.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
            }
        }
        myTabSelected = true;
    }

    /**
     * 切换到玩家云存档tab
     */
    public final void onPlayerTabClick(View v) {

        // The mirror of onMyTabClick. It acts only when leaving the own tab, hides every own-tab
        // control, and shows the cached player list or the empty view without sending a request.
        if (myTabSelected) {
            FloatToolbarView.subViewScrolling = false;
            myArchiveTabText.setTextColor(Color.parseColor("#909090"));
            playerArchiveTabText.setTextColor(Color.BLACK);
            myArchiveIndicator.setVisibility(GONE);
            playerArchiveIndicator.setVisibility(VISIBLE);

            editButton.setVisibility(GONE);
            emptyView.setVisibility(GONE);
            myArchiveList.setVisibility(GONE);
            uploadButton.setVisibility(GONE);
            bottomBar.setVisibility(View.GONE);     //多选操作按钮区域
            tipText.setVisibility(GONE);
            if (playerArchives != null && playerArchives.size() > 0) {
                shareAdapter.setArchives(playerArchives);
                shareAdapter.notifyDataSetChanged();
                loadMoreList.setVisibility(VISIBLE);
            } else {
                loadMoreList.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
            }
        }

        // Set even when already on this tab, so repeated clicks are harmless.
        myTabSelected = false;
    }

    /**
     * 编辑面板 多选选择事件
     */
    public final void onEditClick(View v) {
        Log.w("dev_xxxx", "tv = " + emptyView.getVisibility() + " , " + myArchiveList.getVisibility() + " , " + loadMoreList.getVisibility());
        // The edit button's label serves as the mode state. "编辑" enters multi-select, and any
        // other label, such as "取消" set here or by the dialog listeners, resets to normal mode.
        if (TextUtils.equals("编辑", editButton.getText())) {
            // With no items the mode stays unchanged and a toast is shown instead.
            if (archiveAdapter.getItems() == null || archiveAdapter.getItems().size() <= 0) {
                Toast.makeText(getContext(), "没有可删除的存档", Toast.LENGTH_SHORT).show();
                return;
            }

            editing = true;
            editButton.setText("取消");
            archiveAdapter.setMode(CloudArchiveAdapter.MODE_MULTI_SELECT);
            // INVISIBLE rather than GONE keeps the upload button's space, since the bottom bar
            // occupies the same spot below tipText.
            uploadButton.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            resetToNormalMode();
        }
    }


    /**
     * 删除按钮
     */
    public final void onDeleteClick(View v) {
        if (archiveAdapter != null) {
            // The adapter joins the selected ids into one string. An empty string means nothing is
            // selected. Otherwise a single delete request goes out, and its result returns through
            // onDeleteResult.
            String ids = archiveAdapter.getSelectedIds();
            if (TextUtils.isEmpty(ids)) {
                Toast.makeText(getContext(), "请选择要删除的存档", Toast.LENGTH_SHORT).show();
            } else {
                FloatController.getInstance().requestDeleteCloud(ids);
            }
        }
    }

    /**
     * 选择按钮 (取反全选/取消全选)
     */
    public final void onSelectAllClick(View v) {
        // Toggles between selecting every item and none, inside the adapter.
        if (archiveAdapter != null) archiveAdapter.toggleSelectAll();
    }

    /**
     * 上传云存档
     */
    public final void onUploadClick(View v) {
        // 当前为正常模式
        if (archiveAdapter.getType() == CloudArchiveAdapter.MODE_NORMAL) {    // 上传云存档
            // 当前云存档为0个
            if (archiveAdapter.getItems() == null || archiveAdapter.getItems().size() == 0) {
                // 直接创建云存档
                FloatController.getInstance().requestCloud(context.getPackageName(), "", "");
                // With no saves, a new upload starts at once. requestCloud gets empty id and URL
                // arguments, unlike the overwrite path, which passes the chosen save's id and URL.
                showUploadDialog();
                return;
            }
            // 检查可用存档数 (最大存档数为5个)
            // 不足5个,提示创建新存档/覆盖已有存档
            if (archiveAdapter.getItems().size() < 5) {

                // Reached with 1 to 4 saves, for example 3. The dialog offers a new upload or an
                // overwrite, and CreateArchiveDialogListener handles the answer.
                Activity activity = ActivityStack.getInstance().getActivity();
                if (activity != null) {
                    ReminderDialog dialog = ReminderDialog.createCancelable(activity, 1, true);
                    dialog.setTitleText("温馨提示").
                            setMessage("上传新存档").
                            setCancelText("覆盖已有存档").
                            setContentHtml("您当前存档不足5个，您可选择新增一个存档或选择一个已有存档进行覆盖").
                            show();
                    // The listener is attached after show() and is only consulted when a dialog
                    // button is pressed.
                    dialog.setListener(new CreateArchiveDialogListener(this));
                } else {
                    // Without a foreground activity no dialog can be shown, so this falls back to
                    // a direct new upload.
                    FloatController.getInstance().requestCloud(context.getPackageName(), "", "");
                    showUploadDialog();
                }

            } else {
                // 已满5个,提示选择存档覆盖
                Activity activity = ActivityStack.getInstance().getActivity();
                // Reached with 5 or more saves. Only an overwrite is offered, through
                // SelectArchiveDialogListener.
                if (activity != null) {
                    ReminderDialog dialog = ReminderDialog.createCancelable(activity, 1, true);
                    dialog.setTitleText("温馨提示").
                            setMessage("选择存档覆盖").
                            setCancelText("取消").
                            setContentHtml("您在当前游戏已有5份云存档，您可选择已有存档进行覆盖").
                            show();
                    dialog.setListener(new SelectArchiveDialogListener(this));
                } else {
                    // Without an activity this enters single-select overwrite mode directly,
                    // leaving the editing flag as it was.
                    uploadButton.setText("覆盖已有存档");
                    editButton.setText("取消");
                    archiveAdapter.setMode(CloudArchiveAdapter.MODE_SINGLE_SELECT);
                }
            }
        } else if (archiveAdapter.getType() == CloudArchiveAdapter.MODE_SINGLE_SELECT) {  // 覆盖已有存档标记

            // In single-select mode the upload button confirms the overwrite. With no item
            // selected, or no foreground activity, the click does nothing.
            MyCloudFileEntity item = archiveAdapter.getSelectedItem();
            if (item != null) {

                Activity activity = ActivityStack.getInstance().getActivity();
                if (activity != null) {
                    ReminderDialog dialog = ReminderDialog.createCancelable(activity, 1, true);
                    dialog.setTitleText("覆盖存档确定").
                            setMessage("选择存档覆盖").
                            setCancelText("取消").
                            setContentText(buildOverwriteMessage(item.getArchiveName())).
                            show();
                    // The listener captures the chosen entity, so a later change of selection does
                    // not change which save is overwritten.
                    dialog.setListener(new ReplaceArchiveDialogListener(this, item));
                }
            }
        }
    }

    /**
     * 重置到正常模式
     * 切换到 "我的存档"
     */
    public final void resetToNormalMode() {
        // Resetting the label also resets the edit-mode state that onEditClick reads from it.
        editButton.setText("编辑");
        editing = false;
        archiveAdapter.setMode(CloudArchiveAdapter.MODE_NORMAL);
        // The upload button is shown only on the own tab; on the player tab it stays hidden.
        if (myTabSelected) {
            uploadButton.setVisibility(View.VISIBLE);
            uploadButton.setText("上传存档");
        }
        bottomBar.setVisibility(View.GONE);
        archiveAdapter.clearSelection();
    }

    /**
     * 显示上传中提示弹框
     */
    public final void showUploadDialog() {
        // Only one upload dialog exists at a time. It is created and shown only when the field is
        // null, and onUploadResult dismisses it and nulls the field so the next upload gets a
        // fresh one. Without an activity, a toast is shown instead.
        Activity activity = ActivityStack.getInstance().getActivity();
        if (activity != null) {

            if (uploadDialog == null) {
                uploadDialog = new UploadingDialog(activity);
                uploadDialog.setCanceledOnTouchOutside(true);
                uploadDialog.show();
            }
        } else {
            Toast.makeText(getContext().getApplicationContext(), "上传中...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 构建 我的云存档覆盖信息
     */
    public final SpannableString buildOverwriteMessage(String cloudArchiveName) {
        String message;
        message = "新存档将覆盖该已有存档，覆盖后该云存档无法恢复，是否确认覆盖？\n";
        // The name is appended after a newline, so it occupies the tail of the string.
        message = message + cloudArchiveName;

        SpannableString archiveName = new SpannableString(message);
        // An empty or null name skips coloring. With a null name, concatenation has already
        // appended the text "null".
        if (TextUtils.isEmpty(cloudArchiveName)) {
            return archiveName;
        }
        // The span starts one character before the name and so includes the newline. For example,
        // a name of length 3 in a message of length L is colored from L-4 to L.
        archiveName.setSpan(new ForegroundColorSpan(Color.parseColor("#F67B29")), archiveName.length() - cloudArchiveName.length() - 1, archiveName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return archiveName;
    }

    /**
     * 存档界面构建
     */
    public final void buildLayout(Context context) {

        // Kept for later package-name lookups in the upload, reload and delete paths.
        this.context = context;
        // 布局参数
        int paddingHorizontal = DensityUtils.dpToPx(this.context, 16);
        int paddingHorizontalXS = DensityUtils.dpToPx(this.context, 12);
        int titleBarHeight = DensityUtils.dpToPx(this.context, 40);
        int chargeButtonHeight = DensityUtils.dpToPx(this.context, 44);
        int closeButtonPadding = DensityUtils.dpToPx(this.context, 10);

        // 根布局
        rootLayout = new FloatRoundRelativeLayout(this.context, 4);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT throughout this layout.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -1);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(Color.parseColor("#f3f4f5"));

        // 标题栏区域 (RelativeLayout)
        titleBar = new RelativeLayout(this.context);
        // The bar takes its height from the 44dp chargeButtonHeight.
        RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(-1, chargeButtonHeight);
        titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleBar.setLayoutParams(titleBarParams);
        titleBar.setBackgroundColor(Color.parseColor("#323232"));
        // The generated id lets tabLayout be placed BELOW the title bar.
        titleBar.setId(View.generateViewId());
        rootLayout.addView(titleBar);

        // 返回按钮 (左侧)
        backButton = new ImageView(this.context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(chargeButtonHeight, chargeButtonHeight);
        backButton.setLayoutParams(closeParams);
        backButton.setPadding(closeButtonPadding, closeButtonPadding, closeButtonPadding, closeButtonPadding);
        Drawable closeIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_white_icon_back");
        backButton.setImageDrawable(closeIcon);
        titleBar.addView(backButton);

        // 标题文本 (居中)
        titleText = new TextView(this.context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        // -1 as a rule value is RelativeLayout.TRUE. In setTextSize, unit 2 is SP.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        titleText.setLayoutParams(titleParams);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.parseColor("#ffffffff"));
        titleText.setTextSize(2, 16.0F);
        titleText.setText("云存档");
        titleText.setPadding(0, closeButtonPadding, 0, closeButtonPadding);
        titleBar.addView(titleText);

        // 编辑按钮 (右侧)
        editButton = new TextView(this.context);
        RelativeLayout.LayoutParams helpParams = new RelativeLayout.LayoutParams(-2, -2);
        helpParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        helpParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        editButton.setLayoutParams(helpParams);
        editButton.setGravity(Gravity.CENTER_VERTICAL);
        editButton.setTextColor(Color.parseColor("#ffffffff"));
        editButton.setTextSize(2, 12.0F);
        editButton.setText("编辑");
        editButton.setPadding(paddingHorizontal, closeButtonPadding, paddingHorizontal, closeButtonPadding);
        titleBar.addView(editButton);

        // 标签栏 (我的云存档 | 玩家云存档)
        tabLayout = new LinearLayout(this.context);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 36));
        tabLayoutParams.addRule(RelativeLayout.BELOW, titleBar.getId());
        tabLayout.setLayoutParams(tabLayoutParams);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setId(View.generateViewId());
        tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        rootLayout.addView(tabLayout);

        // 我的存档按钮
        myArchiveTab = new RelativeLayout(this.context);
        // Zero width with weight 1 on both tabs splits the row equally.
        LinearLayout.LayoutParams myTabParams = new LinearLayout.LayoutParams(0, -1, 1);
        myArchiveTab.setLayoutParams(myTabParams);
        tabLayout.addView(myArchiveTab);

        myArchiveTabText = new TextView(this.context);
        RelativeLayout.LayoutParams myTextParams = new RelativeLayout.LayoutParams(-2, -2);
        myTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        myArchiveTabText.setLayoutParams(myTextParams);
        myArchiveTabText.setGravity(Gravity.CENTER);
        // Given an id so the count text can sit RIGHT_OF it.
        myArchiveTabText.setId(View.generateViewId());
        myArchiveTabText.setTextColor(Color.parseColor("#000000"));
        myArchiveTabText.setTextSize(2, 14.0F);
        myArchiveTabText.setText("我的云存档");
        myArchiveTab.addView(myArchiveTabText);

        myArchiveCount = new TextView(this.context);
        RelativeLayout.LayoutParams myCountParams = new RelativeLayout.LayoutParams(-2, -2);
        myCountParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        myCountParams.addRule(RelativeLayout.RIGHT_OF, myArchiveTabText.getId());
        myCountParams.setMargins(DensityUtils.dpToPx(context, 2), 0, 0, 0);
        myArchiveCount.setLayoutParams(myCountParams);
        myArchiveCount.setGravity(Gravity.CENTER_VERTICAL);
        myArchiveCount.setTextColor(Color.parseColor("#909090"));
        myArchiveCount.setTextSize(2, 12.0F);
        myArchiveCount.setText("");
        myArchiveTab.addView(myArchiveCount);

        // 选中标记线
        myArchiveIndicator = new View(this.context);
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 2));
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        myArchiveIndicator.setLayoutParams(indicatorParams);
        myArchiveIndicator.setBackgroundColor(Color.parseColor("#0089FF"));
        myArchiveTab.addView(myArchiveIndicator);

        // 玩家存档按钮
        playerArchiveTab = new RelativeLayout(this.context);
        LinearLayout.LayoutParams playerTabParams = new LinearLayout.LayoutParams(0, -1, 1);
        playerArchiveTab.setLayoutParams(playerTabParams);
        tabLayout.addView(playerArchiveTab);

        playerArchiveTabText = new TextView(this.context);
        RelativeLayout.LayoutParams playerTextParams = new RelativeLayout.LayoutParams(-2, -2);
        playerTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        playerArchiveTabText.setLayoutParams(playerTextParams);
        playerArchiveTabText.setId(View.generateViewId());
        playerArchiveTabText.setGravity(Gravity.CENTER);
        playerArchiveTabText.setTextColor(Color.parseColor("#909090"));
        playerArchiveTabText.setTextSize(2, 14.0F);
        playerArchiveTabText.setText("玩家存档");
        playerArchiveTab.addView(playerArchiveTabText);

        playerArchiveCount = new TextView(this.context);
        RelativeLayout.LayoutParams playerCountParams = new RelativeLayout.LayoutParams(-2, -2);
        playerCountParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        playerCountParams.addRule(RelativeLayout.RIGHT_OF, playerArchiveTabText.getId());
        playerCountParams.setMargins(DensityUtils.dpToPx(context, 2), 0, 0, 0);
        playerArchiveCount.setLayoutParams(playerCountParams);
        playerArchiveCount.setGravity(Gravity.CENTER_VERTICAL);
        playerArchiveCount.setTextColor(Color.parseColor("#909090"));
        playerArchiveCount.setTextSize(2, 12.0F);
        playerArchiveCount.setText("");
        playerArchiveTab.addView(playerArchiveCount);

        playerArchiveIndicator = new View(this.context);
        RelativeLayout.LayoutParams playerIndicatorParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 2));
        playerIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        playerIndicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        playerArchiveIndicator.setLayoutParams(playerIndicatorParams);
        // Hidden at start to match myTabSelected starting true.
        playerArchiveIndicator.setVisibility(View.GONE); // 默认隐藏
        playerArchiveIndicator.setBackgroundColor(Color.parseColor("#0089FF"));
        playerArchiveTab.addView(playerArchiveIndicator);

        // 空状态提示
        emptyView = new TextView(context);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(-2, -2);
        emptyView.setLayoutParams(emptyParams);
        emptyView.setText("暂无存档文件");
        emptyView.setTextColor(Color.parseColor("#c4c4c4"));
        emptyView.setTextSize(2, 12.0F);
        emptyView.setGravity(Gravity.CENTER);
        // The params set above are replaced by these when the view is added, centering the empty
        // text over the whole panel.
        RelativeLayout.LayoutParams epr = new RelativeLayout.LayoutParams(-2, -2);
        epr.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(emptyView, epr);

        // 下载存档提示文案
        TextView reloadHint = new TextView(context);
        reloadHint.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        reloadHint.setText("下载存档后需重启游戏加载最新存档");
        reloadHint.setTextColor(Color.parseColor("#909090"));
        reloadHint.setTextSize(2, 10.0F);
        reloadHint.setId(View.generateViewId());
        reloadHint.setBackgroundColor(Color.parseColor("#f3f4f5"));
        reloadHint.setPadding(paddingHorizontal, DensityUtils.dpToPx(context, 8),
                paddingHorizontal, DensityUtils.dpToPx(context, 8));
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(-1, -2);
        // The lists are placed BELOW this hint, so it must be added with its id before them.
        rl.addRule(RelativeLayout.BELOW, tabLayout.getId());
        rootLayout.addView(reloadHint, rl);

        // 底部上传区域 (说明文本 + 上传按钮)
        RelativeLayout uploadContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
        // Pinned to the bottom. Both lists sit ABOVE it, so its height, which changes with tip,
        // button or bar visibility, sets how much room the lists get.
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        uploadContainer.setLayoutParams(containerParams);
        uploadContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        uploadContainer.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 8));
        uploadContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        uploadContainer.setId(View.generateViewId());
        rootLayout.addView(uploadContainer);

        tipText = new TextView(context);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(-1, -2);
        msgParams.addRule(RelativeLayout.BELOW, tipText.getId());
        msgParams.setMargins(paddingHorizontal, DensityUtils.dpToPx(context, 6), paddingHorizontal, 0);
        tipText.setLayoutParams(msgParams);
        tipText.setText(Html.fromHtml(
                "游戏存档保存在服务器上，更换设备、卸载游戏后，存档不丢失，仅支持在MOD管理器中使用。每游戏云存档最多支持5份。<font color='#FF9800'>分享存档需要上传游戏截图，如需要进行存档分享，建议您在上传存档时进行截图！</font>"));
        tipText.setTextColor(Color.parseColor("#909090"));
        tipText.setId(View.generateViewId());
        tipText.setTextSize(2, 10.0F);
        uploadContainer.addView(tipText);

        // 上传按钮
        uploadButton = new TextView(context);
        RelativeLayout.LayoutParams chargeParams = new RelativeLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 33));
        chargeParams.leftMargin = paddingHorizontal;
        chargeParams.rightMargin = paddingHorizontal;
        chargeParams.topMargin = DensityUtils.dpToPx(context, 6);
        chargeParams.bottomMargin = DensityUtils.dpToPx(context, 4);
        // The upload button and the bottom bar are both placed below tipText in the same
        // container. Visibility toggles decide which one is seen.
        chargeParams.addRule(RelativeLayout.BELOW, tipText.getId());
        uploadButton.setLayoutParams(chargeParams);
        uploadButton.setTextColor(Color.parseColor("#ffffff"));
        uploadButton.setTextSize(2, 16.0F);
        uploadButton.setGravity(Gravity.CENTER);
        uploadButton.setId(View.generateViewId());
        uploadContainer.addView(uploadButton);

        // 底部操作按钮 (删除/全选)
        bottomBar = new LinearLayout(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 33));
        bottomParams.topMargin = DensityUtils.dpToPx(context, 8);
        bottomParams.addRule(RelativeLayout.BELOW, tipText.getId());
        bottomBar.setLayoutParams(bottomParams);
        // Shown only by onEditClick when entering multi-select mode.
        bottomBar.setVisibility(View.GONE); // 默认隐藏
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        uploadContainer.addView(bottomBar);

        // 删除按钮
        deleteButton = new TextView(context);
        // Delete and select-all share the bar width equally through weight 1.
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(0, -1, 1);
        deleteParams.leftMargin = paddingHorizontal;
        deleteParams.rightMargin = paddingHorizontal;
        deleteButton.setLayoutParams(deleteParams);
        deleteButton.setText("删除");
        deleteButton.setTextColor(Color.parseColor("#ffffff"));
        deleteButton.setTextSize(2, 16.0F);
        deleteButton.setGravity(Gravity.CENTER);
        bottomBar.addView(deleteButton);

        // 全选按钮
        selectAllButton = new TextView(context);
        LinearLayout.LayoutParams selectAllParams = new LinearLayout.LayoutParams(0, -1, 1);
        selectAllParams.rightMargin = paddingHorizontal;
        selectAllButton.setLayoutParams(selectAllParams);
        selectAllButton.setText("全选");
        selectAllButton.setTextColor(Color.parseColor("#ffffff"));
        selectAllButton.setTextSize(2, 16.0F);
        selectAllButton.setGravity(Gravity.CENTER);
        bottomBar.addView(selectAllButton);

        // 我的云存档列表
        myArchiveList = new ListView(context);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -1);
        listParams.addRule(RelativeLayout.BELOW, reloadHint.getId());
        listParams.addRule(RelativeLayout.ABOVE, uploadContainer.getId());
        myArchiveList.setLayoutParams(listParams);
        myArchiveList.setDivider(null);
        // Both lists start hidden. Tab clicks and the data callbacks reveal them.
        myArchiveList.setVisibility(View.GONE);
        myArchiveList.setBackgroundColor(Color.parseColor("#f3f4f5"));
        rootLayout.addView(myArchiveList);

        // 玩家云存档列表
        loadMoreList = new LoadMoreListView(context);
        RelativeLayout.LayoutParams loadListParams = new RelativeLayout.LayoutParams(-1, -1);
        loadListParams.addRule(RelativeLayout.BELOW, reloadHint.getId());
        loadListParams.addRule(RelativeLayout.ABOVE, uploadContainer.getId());
        loadMoreList.setLayoutParams(loadListParams);
        loadMoreList.setDivider(null);
        loadMoreList.setBackgroundColor(Color.parseColor("#f3f4f5"));
        loadMoreList.setVisibility(View.GONE); // 默认隐藏,点击玩家存档按钮时显示
        rootLayout.addView(loadMoreList);
        // Everything hangs off rootLayout, which is the only direct child of this FrameLayout.
        addView(rootLayout);
    }

    /**
     * 注册服务端数据监听
     */
    public void registerCallbacks() {
        // Registers a callback with the FloatController singleton; each callback method forwards
        // to a method of this view.
        FloatController.getInstance().setCloudListener(new CloudCallback() {
            @Override
            public void onNoData(boolean noData) {
                showNoData(noData);
            }

            @Override
            public void onMyCloudFile(List<MyCloudFileEntity> data) {
                setMyCloudData(data);
            }

            @Override
            public void onRecentDownFile(String path) {
                setRencentDownFile(path);
            }

            @Override
            public void onPlayerCloudFile(List<CloudArchiveShareVosBean> archives, int sum) {
                setPlayerArchives(archives, sum);
            }

            @Override
            public void onUploadResult(boolean success) {
                // Dismissing and nulling the dialog lets showUploadDialog create a new one for the
                // next upload.
                if (uploadDialog != null) {
                    if (uploadDialog.isShowing()) uploadDialog.dismiss();
                    uploadDialog = null;
                }

                Activity activity = ActivityStack.getInstance().getActivity();
                if (activity != null) {
                    Toast.makeText(activity, success ? "云存档上传成功" : "云存档保存失败,请重新上传", Toast.LENGTH_SHORT).show();
                }
                // A successful upload leaves any edit or overwrite mode and refetches the own save
                // list.
                if (success) {
                    reloadArchives();
                }
            }

            @Override
            public void onDeleteResult(boolean success, String msg) {
                // On failure the server's message is shown as a toast, when an activity is
                // available.
                if (success) {
                    onDeleteSuccess();
                } else {
                    Activity activity = ActivityStack.getInstance().getActivity();
                    if (activity != null) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /*=================数据获取/设置====================*/

    /**
     * 请求云存档数据
     *
     * @param packageName 游戏包名
     */
    public void fetchPlayerArchives(String packageName) {
        // 判断是否已经有 玩家存档数据，没有则请求
        if (playerArchives == null || playerArchives.size() == 0) {
            // Runs only while no player saves are cached. It issues three requests: the own saves
            // for the given package, the most recent download, and the player list at the current
            // page.
            FloatController.getInstance().requestMyCloudFile(packageName);
            FloatController.getInstance().requestRecentDown();
            FloatController.getInstance().requestPlayerCloudFile(page);
        }
    }

    /**
     * 重新加载 "我的存档数据"
     */
    public void reloadArchives() {
        // Runs after a successful upload to return to normal mode and then refetch the list.
        resetToNormalMode();
        FloatController.getInstance().requestMyCloudFile(context.getPackageName());
    }

    /**
     * 玩家云存档数据回调
     *
     * @param data 数据集合
     * @param sum  数据总条数
     */
    public void setPlayerArchives(List<CloudArchiveShareVosBean> data, int sum) {
        // Calls data.toString(), so data must be non-null here.
        Log.i("setPlayerCloudData", data.toString() + ",sum:" + sum);
        // The first page replaces the cached list and sets the total count. Later pages append
        // only when a list exists and the page brought items.
        if (page == 1) {
            playerArchives = data;
            playerArchiveCount.setText(String.valueOf(sum));
        } else {
            if (playerArchives != null && data.size() > 0) {
                playerArchives.addAll(data);
            }
        }

        // Passes the latest download path again, so the adapter can mark it in the new rows.
        shareAdapter.setCurrentPath(recentDownFile);
        shareAdapter.setArchives(playerArchives);
        shareAdapter.notifyDataSetChanged();

        loadMoreList.loadComplete();
        // A page of fewer than 10 items ends paging. For example, 7 items on page 3 mean no
        // further loads.
        if (data.size() < 10) {
            loadMoreList.setNoMore(true);
        }
        // While the own tab is shown, only the data is updated and the visibility is left alone.
        if(myTabSelected) return;
        // Only the first page decides between the list and the empty view. Later pages just extend
        // the list.
        if (page == 1) {
            if (data.size() > 0) {
                emptyView.setVisibility(View.GONE);
                playerArchiveCount.setVisibility(View.VISIBLE);
                loadMoreList.setVisibility(View.VISIBLE);
            } else {
                playerArchiveCount.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 我的云存档数据回调
     *
     * @param data  数据集
     */
    public void setMyCloudData(List<MyCloudFileEntity> data) {
        // The cache is stored even when the player tab is shown, so onMyTabClick can display it
        // later.
        myCloudFiles = data;
        if (!myTabSelected) return;
        if (data != null && data.size() > 0) {
            Log.w("floatCloud", "no_data_1");
            // The recent download path is passed before the items, so the matching row is marked
            // when redrawn.
            archiveAdapter.setHighlightedUrl(recentDownFile);
            archiveAdapter.setItems(data);
            archiveAdapter.notifyDataSetChanged();
            myArchiveList.setVisibility(View.VISIBLE);

            // The count shows the size of the list just received.
            myArchiveCount.setText(String.valueOf(data.size()));
            myArchiveCount.setVisibility(View.VISIBLE);

            emptyView.setVisibility(View.GONE);
        } else {
            Log.w("floatCloud", "no_data");
            emptyView.setVisibility(View.VISIBLE);
            myArchiveList.setVisibility(View.GONE);
            myArchiveCount.setVisibility(View.GONE);

            // If an edit or overwrite mode is still active (label "取消"), a simulated click goes
            // through onEditClick's else branch into resetToNormalMode.
            if ("取消".equals(editButton.getText().toString()))
                editButton.callOnClick();
        }
    }

    public void setRencentDownFile(String recentDownPath) {
        // Stores the path and passes it to both adapters, so rows drawn later mark the most recent
        // download.
        this.recentDownFile = recentDownPath;
        archiveAdapter.setHighlightedUrl(recentDownPath);
        shareAdapter.setCurrentPath(recentDownPath);

    }

    /**
     * 显示无数据提示 (无云存档)
     */
    public void showNoData(boolean isMy) {
        // isMy selects the tab whose cache is emptied and whose count is hidden. The own-tab
        // branch also leaves any edit mode the same way setMyCloudData does.
        if (isMy) {
            Log.w("floatCloud", "no_data******");
            if (myCloudFiles != null) myCloudFiles.clear();

            myArchiveCount.setVisibility(View.GONE);
            if ("取消".equals(editButton.getText().toString()))
                editButton.callOnClick();
        } else {
            if (playerArchives != null) playerArchives.clear();

            playerArchiveCount.setVisibility(View.GONE);
        }
        Log.w("floatCloud", "no_data____");
        // The empty view is shown whichever tab is current.
        emptyView.setVisibility(View.VISIBLE);
    }

    //删除成功
    public void onDeleteSuccess() {
        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        // Hides every list and the empty view until the refetch answers. setMyCloudData or
        // showNoData then decides what to show.
        myArchiveList.setVisibility(View.GONE);
        loadMoreList.setVisibility(GONE);
        emptyView.setVisibility(View.GONE);

        FloatController.getInstance().requestMyCloudFile(context.getPackageName());
    }


}
