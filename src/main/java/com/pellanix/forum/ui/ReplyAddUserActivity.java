/*
 * Lets the user pick up to five other users to add to a reply, either from a paged user list or
 * from a keyword search, and returns them when the confirm button is pressed. initView wires the
 * views and the adapter, creates the UserSearchPresenter and calls refreshSearch(null), which
 * resets paging and requests the first page. The presenter answers through the UserSearchView
 * callbacks, which fill the adapter and set the load-more state. The loading flag is set in
 * onLoadStart and cleared by the result callbacks; while it is set, load-more does not advance the
 * page. Checkbox taps go through onItemChildClick into addSelectedUser or removeSelectedUser,
 * which keep selectedCount, selectedUsers, the avatar strip and the counter text in step.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.forum.core.base.BaseActivity;
import com.forum.core.data.model.bean.SearchUserBean;
import com.forum.core.feature.adapter.UserSearchAdapter;
import com.forum.core.feature.presenter.impl.UserSearchPresenter;
import com.forum.core.feature.view.UserSearchView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils;
import app.common.ToastUtils;
import app.common.ImageLoader;
import app.common.DimenUtils;
import app.ui.CustomLoadMoreView;
import app.core.base.lib.net.DownloadSettings;
import app.util3.ConfigUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.common.library.utils.DpUtils;
import app.video.util.HeaderUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 评论回复中添加用户
 */
@Route(path = "/forum/ReplyAddUserActivity")
public class ReplyAddUserActivity extends BaseActivity implements OnItemChildClickListener, UserSearchView {
    /**
     * Page size sent as page_max for both the user list and the search, and the threshold below
     * which a page is treated as the last one.
     */
    public static final int PAGE_SIZE = 10;
    public ImageButton backButton;//返回
    public EditText searchInput;//搜索栏
    public ImageButton cleanButton;//清空
    public TextView searchButton;//搜索

    public RecyclerView searchList;//用户搜索列表

    public LinearLayout addUserLayout;//添加用户显示框
    public LinearLayout userIconLayout;//添加的头像列表
    public Button confirmButton;//完成

    /**
     * Keyed by the int view id that ConfigUtils.toViewId produces from the user's id. The same key
     * is the id of that user's avatar ImageView in userIconLayout, so a key and its avatar are
     * added and removed together.
     */
    public Map<Integer, AddUserBean> selectedUsers; //保存所选用户id
    /**
     * Rebuilt from selectedUsers each time confirm is pressed; the same list is both the EventBus
     * payload and the intent extra.
     */
    public List<AddUserBean> userList;//保存所选用户  list
    public UserSearchAdapter adapter;//用户搜索适配器
    /**
     * Holds the trimmed search text, or null when the box was empty at the last search. Load-more
     * and retry use it to choose between the plain user list and the search.
     */
    public String keyword;//搜索关键字

    /**
     * 分页
     */
    public int pageOffset = 0, pageNumber = 1;
    /**
     * Number of users currently selected, capped at 5 by addSelectedUser. It drives the 完成(n/5)
     * text and whether the list keeps its bottom margin.
     */
    public int selectedCount; //选中的用户数量
    public UserSearchPresenter presenter;
    /**
     * True from onLoadStart until the next result, no-data or load-more failure callback. While it
     * is true, load-more requests the current page again instead of advancing.
     */
    public boolean loading;//是否正在加载

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_add_user;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.ib_search_back);
        searchInput = findViewById(R.id.et_search_content);
        cleanButton = findViewById(R.id.ib_search_clean);
        searchButton = findViewById(R.id.id_ib_include_viewSearch_search);
        searchList = findViewById(R.id.rlv_search);

        addUserLayout = findViewById(R.id.linear_add_user);
        userIconLayout = findViewById(R.id.linear_user_icon);
        confirmButton = findViewById(R.id.btn_select_count);

        selectedUsers = new HashMap<>();
        userList = new ArrayList<>();

        //添加搜索用户适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchList.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive later through setNewData and addData in the load
        // callbacks.
        adapter = new UserSearchAdapter(null);
        // Only the row checkbox is registered as a child click target, so onItemChildClick sees
        // only checkbox taps.
        adapter.addChildClickViewIds(R.id.checkBox);
        searchList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        //触发上拉加载
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // An empty keyword means the last refresh loaded the plain user list, so paging
            // continues that list rather than a search.
            if (TextUtils.isEmpty(keyword)) {
                loadMoreUsers();
            } else {
                loadMoreSearch(keyword);
            }
        });

        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        if (searchInput != null) {
            searchInput.setHint("搜索用户");
        }
        presenter = new UserSearchPresenter(this);
        onClick();
        // Loads the first page of the plain user list, not a search.
        refreshSearch(null); //初始化
    }

    /**
     * 添加所选用户的头像
     *
     * @param viewId       用户id
     * @param icon         用户头像
     * @param userName     用户名称
     */

    @SuppressLint("SetTextI18n")
    public void addSelectedUser(int viewId, String icon, String userName) {
        // Ignores a sixth user and any id already in selectedUsers, so checking the same user
        // again neither adds a second avatar nor counts them twice.
        if (selectedCount < 5 && !selectedUsers.containsKey(viewId)) {
            selectedCount++;
            addUserLayout.setVisibility(View.VISIBLE);
            // For example, after the third pick the button reads 完成(3/5).
            this.confirmButton.setText("完成(" + this.selectedCount
                    + "/5)");
            ImageView img = new ImageView(this);
            img.setLayoutParams(new ViewGroup.LayoutParams(DpUtils.dpToPx(this, 40.0), DpUtils.dpToPx(this, 40.0)));
            //保存用户的id作为头像的id
            img.setId(viewId);
            userIconLayout.addView(img);
            ImageLoader.instance.load(this, icon, img);
            // The first selection shows the bottom bar, so the list gets a 56dp bottom margin to
            // keep its last rows out from under that bar.
            if (selectedCount == 1) {
                //重新设置列表底部间距
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchList.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, DimenUtils.instance.getPixelSize(R.dimen.dp_56));
                searchList.setLayoutParams(layoutParams);
            }
            selectedUsers.put(viewId, new AddUserBean(String.valueOf(viewId), userName));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.checkBox) {
            SearchUserBean info = this.adapter.getData().get(position);
            CheckBox checkBox = (CheckBox) view;
            boolean isChecked = checkBox.isChecked();
            // At the limit, a new check is undone on the checkbox, but isChecked stays true.
            // addSelectedUser is still reached, and its own count check then drops the user.
            if (selectedCount < 5 || !isChecked) {
                info.setSelected(isChecked);
            } else {
                checkBox.setChecked(false);
            }
            String userId = info.getUserId();
            if (isChecked) {
                // Users without an id are never added or removed, although the checkbox state
                // still changes.
                if (!TextUtils.isEmpty(userId)) {
                    addSelectedUser(ConfigUtils.toViewId(userId, 0), info.getAvatar(),
                            info.getNickname());
                }
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    removeSelectedUser(ConfigUtils.toViewId(userId, 0));
                }
            }
        }
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Any subscription converted with this is disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @SuppressLint("SetTextI18n")
    public void removeSelectedUser(int viewId) {
        // Decrements first, so removing the last selected user (count 1 to 0) hides the bar and
        // removes the bottom margin that addSelectedUser added.
        if (--selectedCount == 0) {
            addUserLayout.setVisibility(View.GONE);

            //删除用户头像时重新设置增加间距
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) searchList.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, 0);
            searchList.setLayoutParams(layoutParams2);
        }

        confirmButton.setText("完成(" + selectedCount
                + "/5)");
        // The avatar is looked up by the same view id that keys selectedUsers.
        ImageView img = userIconLayout.findViewById(viewId);
        userIconLayout.removeView(img);

        selectedUsers.remove(viewId);

    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_search_user_page);
    }

    /**
     * 刷新
     *
     */
    private void refreshSearch(String key) {
        // Resets both paging schemes: pageOffset is an item offset for the user list, and
        // pageNumber is a 1-based page for the search.
        pageOffset = 0;
        pageNumber = 1;
        if (this.adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(false);

        // showLoadingView clears the current rows and shows the loading placeholder before the
        // request is sent.
        showLoadingView();
        if (TextUtils.isEmpty(key)) {
            requestUsers();
        } else {
            searchUsers(key);
        }
        // Hides the soft keyboard after each refresh, whether it came from the button or the
        // keyboard action.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void loadMoreUsers() {
        if (!loading) {
            // Advances by one page of items, e.g. 0, 10, 20. A trigger while loading leaves the
            // offset unchanged, so the same page is requested again.
            pageOffset += PAGE_SIZE;
        }
        if (this.adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        requestUsers();
    }

    /**
     * 获取用户列表
     *
     */
    private void requestUsers() {
        // The user list request sends its parameters in the header map from HeaderUtils: state 1,
        // the item offset, the page size and the current user's id.
        Map<String, String> headerMap = HeaderUtils.getHeaders(this);
        headerMap.put("state", "1");
        headerMap.put("page_start", String.valueOf(pageOffset));
        headerMap.put("page_max", String.valueOf(PAGE_SIZE));
        headerMap.put("user_id", String.valueOf(UserInfoManager.getInstance().userId));
        presenter.requestUserList(headerMap);
    }

    @SuppressLint("CheckResult")
    public void onClick() {
        //搜索栏输入监听
        RxTextView.textChanges(searchInput).debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> {
                    if (!TextUtils.isEmpty(sequence)) {
                        cleanButton.setVisibility(View.VISIBLE);
                    } else {
                        cleanButton.setVisibility(View.GONE);
                    }
                });
        //清除搜索栏 搜索内容监听
        RxView.clicks(cleanButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Clearing the text does not refresh the list. A later search with the empty
                    // box loads the plain user list.
                    searchInput.setText("");
                    cleanButton.setVisibility(View.GONE);
                });

        //返回
        RxView.clicks(backButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish());

        //搜索按钮
        RxView.clicks(searchButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // With nothing selected, the count and avatar strip are reset and the bar is
                    // hidden. The bottom margin is set to 0 either way, and the load callbacks put
                    // the 56dp margin back when selectedCount is above 0.
                    if (selectedUsers != null && selectedUsers.size() > 0) {
                        addUserLayout.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount = 0;
                        userIconLayout.removeAllViews();
                        addUserLayout.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) searchList.getLayoutParams();
                    layoutParams3.setMargins(0, 0, 0, 0);
                    searchList.setLayoutParams(layoutParams3);
                    // Whitespace-only input counts as empty, so keyword becomes null and the
                    // refresh loads the user list instead of searching.
                    if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        keyword = null;
                    } else {
                        keyword = searchInput.getText().toString().trim();
                    }
                    refreshSearch(keyword);

                });


        //完成按钮
        RxView.clicks(confirmButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Cleared first so repeated presses don't append the same users again. The
                    // order follows the HashMap key set, not the order of selection.
                    userList.clear();
                    for (int child : selectedUsers.keySet()) {
                        AddUserBean addUserBean = selectedUsers.get(child);
                        userList.add(addUserBean);
                    }
                    //将所选用户列表交给全局实例处理
                    EventBus.getDefault().post(userList);
                    Intent data = new Intent();
                    // userList was created as an ArrayList in initView, so this cast holds.
                    data.putParcelableArrayListExtra("users", (ArrayList<? extends Parcelable>) userList);
                    //将所选中的用户放入intent中
                    setResult(Activity.RESULT_OK, data);
                    finish();
                });

        //点击软键盘上的搜索按钮
        searchInput.setOnEditorActionListener((v, action, event) -> {
            // Handles the keyboard's search action and IME_NULL (sent for the Enter key) with the
            // same steps as the search button. Returning true consumes the event.
            if (action == EditorInfo.IME_ACTION_SEARCH
                    || action == EditorInfo.IME_NULL) {

                if (selectedUsers != null && selectedUsers.size() > 0) {
                    addUserLayout.setVisibility(View.VISIBLE);
                } else {
                    selectedCount = 0;
                    userIconLayout.removeAllViews();
                    addUserLayout.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) searchList.getLayoutParams();
                layoutParams4.setMargins(0, 0, 0, 0);
                searchList.setLayoutParams(layoutParams4);
                if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    keyword = null;
                } else {
                    keyword = searchInput.getText().toString().trim();
                }
                refreshSearch(keyword);
                return true;
            }
            return false;
        });
    }

    /**
     * 搜素用户列表
     *
     */
    private void searchUsers(String key) {
        // The search uses the common parameter map and a page number, unlike the user list, which
        // uses the header map and an item offset.
        Map params = CommonParamsUtils.INSTANCE.getParams(this);
        params.put("page_max", String.valueOf(PAGE_SIZE));
        // pageNumber is sent as page_start, starting at 1 and rising by one per load-more.
        params.put("page_start", String.valueOf(pageNumber));
        params.put("search_content", key);
        presenter.searchUserList(params);
    }


    /**
     * 底部加载更多
     *
     */
    private void loadMoreSearch(String key) {
        // Same guard as loadMoreUsers: pages go 1, 2, 3 only while no load is pending.
        if (!loading) {
            pageNumber++;
        }
        if (this.adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        searchUsers(key);
    }

    @Override
    public void showLoadingView() {
        if (searchList != null) {
            // Inflated against the list's parent without attaching it; showStateView hands it to
            // the adapter as the empty view.
            View emptyView = getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) searchList.getParent(), false);
            showStateView(emptyView);
        }
    }

    /**
     * 搜索结果为空时显示该方法
     */
    @Override
    public void showNoDataView() {
        // Clears loading here because no result callback follows a no-data answer.
        loading = false;
        if (searchList != null) {
            View emptyView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) searchList.getParent(), false);
            TextView mTextView = emptyView.findViewById(R.id.id_tv_emptyView_hint);
            if (mTextView != null) {
                mTextView.setText("暂无可@用户");
            }
            showStateView(emptyView);
        }
    }

    @Override
    public void onUsersLoaded(boolean isRefresh, List<SearchUserBean> list) {
        loading = false;
        if (adapter == null) {
            return;
        }
        if (isRefresh) {
            // A refresh replaces all rows; a later page is appended only when it has items.
            adapter.setNewData(list);
        } else {
            if (list.size() > 0) {
                adapter.addData(list);
            }
        }
        // A null list counts as 0 items, so it ends paging.
        int size = list == null ? 0 : list.size();
        // Any page with fewer than PAGE_SIZE items ends paging; a full page re-enables
        // load-more.
        if (size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        //已有选中用户时保留底部间距
        if (selectedCount > 0 && searchList != null) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) searchList.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, DimenUtils.instance.getPixelSize(R.dimen.dp_56));
            searchList.setLayoutParams(layoutParams2);
        }

    }

    private void showStateView(View emptyView) {
        if (adapter != null) {
            // Emptying the data makes the adapter show the given empty view; load-more is then
            // re-enabled.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(emptyView);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void onUsersPageLoaded(boolean isRefresh, List<SearchUserBean> list) {
        loading = false;
        if (adapter == null) {
            return;
        }
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (list.size() > 0) {
                adapter.addData(list);
            }
        }
        int size = list == null ? 0 : list.size();
        if (size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        //已有选中用户时保留底部间距
        if (selectedCount > 0 && searchList != null) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) searchList.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, DimenUtils.instance.getPixelSize(R.dimen.dp_56));
            searchList.setLayoutParams(layoutParams2);
        }

    }

    @Override
    public void onLoadStart() {
        // Marks a request as in flight, so load-more won't advance the page, and switches the
        // load-more footer to its loading state.
        loading = true;
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreToLoading();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        // Clearing loading lets the next load-more trigger advance the page again; the footer
        // shows its failure state.
        loading = false;
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 加载失败时显示该方法
     */
    @Override
    public void showErrorView(String msg) {
        if (searchList != null) {
            View emptyView = null;
            // A message containing the search-length rule is shown as a toast with the no-data
            // layout, and no retry action is wired.
            if (!TextUtils.isEmpty(msg) && msg.contains("搜索内容不能小于2个字符或者大于15个字符")) {
                ToastUtils.showToast(this, msg);
                emptyView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) searchList.getParent(), false);
            } else {
                // When offline, the network error layout is shown without a toast. Otherwise the
                // message is toasted and the load-failure layout shown. Both layouts must contain
                // the retry text view looked up below.
                if (!DownloadSettings.isNetworkConnected()) {
                    emptyView = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) searchList.getParent(), false);
                } else {
                    ToastUtils.showErrorToast(this, msg);
                    emptyView = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) searchList.getParent(), false);
                }
                ((TextView) emptyView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)).setOnClickListener(v -> {
                    // Retry repeats the last refresh: the user list when keyword is empty,
                    // otherwise the search for keyword.
                    if (TextUtils.isEmpty(keyword)) {
                        refreshSearch(null);
                    } else {
                        refreshSearch(keyword);
                    }
                });

            }
            showStateView(emptyView);
        }
    }
}
