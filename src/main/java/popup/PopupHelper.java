/*
 * Builds and shows popup windows that list items in a RecyclerView and report the tapped position.
 * Each show method inflates a layout, fills an adapter, creates a focusable, outside-touchable
 * PopupWindow, shows it, then attaches an item click handler that passes the position to the
 * optional callback and dismisses the window. The menu popup sits at a fixed offset from the top
 * right of the anchor's window, while the list and search popups drop down below the anchor. The
 * search popup also swaps the anchor's background while it is open and restores a search
 * background once it closes.
 */
package popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.accounttransaction.bean.MenuItem;
import com.torvenix.accounttransaction.ui.rvadapter.HomePopupAdapter;
import com.torvenix.accounttransaction.ui.rvadapter.MenuItemAdapter;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.adapter.commadapter.MultiItemTypeAdapter;

import app.common.DimenUtils;

import app.download.ResultCallback;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 弹橙帮助类
 *
 */
public class PopupHelper {

    /**
     * Resting background for the search anchor; the search popup's dismiss listener calls this.
     */
    private static void setSearchBackground(View view) {
        view.setBackgroundResource(R.drawable.add_game_search_bg);
    }

    /**
     * Dismisses the window; the view argument is not read.
     */
    private static void dismissOnClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    /**
     * Same as dismissOnClick: only the window is used, the view is not read.
     */
    private static void dismissOnTap(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    /**
     * Reports the position only when a callback is given, then dismisses either way, so a null
     * callback still closes the window; the adapter and view are not read.
     */
    private static void handleItemClick(@Nullable ResultCallback<Integer> callback, PopupWindow popupWindow, BaseQuickAdapter adapter, View view, int position) {
        if (callback != null) {
            callback.onResult(position);
        }
        popupWindow.dismiss();
    }

    /**
     * Shows a wrap-content menu of the given items and reports the tapped index through the
     * optional callback.
     */
    public static void showMenuPopup(View anchorView, Context context, List<MenuItem> items, @Nullable ResultCallback<Integer> onResultListener) {
        View contentView = View.inflate(context, R.layout.menu_popup_list, null);
        RecyclerView popupRecyclerview = contentView.findViewById(R.id.popup_recyclerview);
        popupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        popupRecyclerview.setHasFixedSize(false);
        MenuItemAdapter adapter = new MenuItemAdapter();
        adapter.setNewInstance(items);
        popupRecyclerview.setAdapter(adapter);
        // Wrap-content width and height size the window to the menu list.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background keeps the window itself invisible around the list content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches close the window, and focus lets it receive key events such as back.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Offsets of 3dp from the right edge and 68dp from the top, converted to pixels for the
        // screen density; the anchor only supplies the window to attach to.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, AutoSizeUtils.dp2px(context, 3), AutoSizeUtils.dp2px(context, 68));

        // The lambda captures this window, so each tap reports an index into the items list, then
        // closes this same popup.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onResultListener != null) {
                onResultListener.onResult(position);
            }
            popupWindow.dismiss();
        });
    }

    /**
     * 显示列表弹橙，默认显示在锚点控件的底部
     *
     * @param anchorView        锚点控件
     * @param context           上下文
     * @param items             列表数据
     * @param checkedIndex      默认选中索引
     * @param onResultListener  回调接口：被点击的条目索引
     */
    public static void showListPopup(@NonNull View anchorView, @NonNull Context context, String[] items, int checkedIndex,
                                     @Nullable ResultCallback<Integer> onResultListener) {
        //弹窗内容视图
        View contentView = View.inflate(context, R.layout.popup_list, null);
        RecyclerView popupRecyclerview = contentView.findViewById(R.id.popup_recyclerview);
        popupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView may resize with its content, letting the wrap-content window follow the
        // number of items.
        popupRecyclerview.setHasFixedSize(false);
        // Arrays.asList wraps the array as a fixed-size list; checkedIndex is passed to the
        // adapter as the preselected item.
        @SuppressLint("RestrictedApi")
        MultiItemTypeAdapter<String> searchAdapter = new HomePopupAdapter(context, Arrays.asList(items), checkedIndex);
        popupRecyclerview.setAdapter(searchAdapter);
        // 创建弹窗
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable has colour 0, so it draws nothing and leaves the layout's own
        // backgrounds visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Vertical gap of 3dp below the anchor, converted to pixels.
        int padding = DimenUtils.instance.dpToPxFromContext(context, 3);
        // The window spans the full width and drops down under the anchor at that gap.
        popupWindow.showAsDropDown(anchorView, 0, padding);
        // Taps report the position and close the window; long clicks return false so they are not
        // consumed.
        searchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onResultListener != null) {
                    onResultListener.onResult(position);
                }
                popupWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 显示游戏名搜索弹橙，默认显示在锚点控件的底部，可点击灰色区域关闭的列表弹橙
     *
     * @param anchorView        锚点控件
     * @param context           上下文
     * @param items             列表数据
     * @param checkedIndex      默认选中索引
     * @param onResultListener  回调接口：被点击的条目索引
     */
    public static void showSearchPopup(@NonNull View anchorView, @NonNull Context context, String[] items, int checkedIndex,
                                             @Nullable ResultCallback<Integer> onResultListener) {
        //弹窗内容视图
        View contentView = View.inflate(context, R.layout.at_popup_list, null);
        RecyclerView popupRecyclerview = contentView.findViewById(R.id.popup_recyclerview);
        // Tapping this view dismisses the popup, as set up below.
        View mBgView = contentView.findViewById(R.id.view_bg);
        popupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        popupRecyclerview.setHasFixedSize(false);
        @SuppressLint("RestrictedApi") HomePopupAdapter searchAdapter;

        searchAdapter = new HomePopupAdapter(context, Arrays.asList(items), checkedIndex);
        // showLine is cleared on this adapter only; the list popup keeps the adapter's default.
        searchAdapter.showLine = false;


        popupRecyclerview.setAdapter(searchAdapter);
        // 创建弹窗
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Whatever closes the window (an item tap, an outside touch, the background view or back),
        // the anchor gets its search background back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSearchBackground(anchorView);
            }
        });
        // Taps on the background view close the window, which also fires the dismiss listener
        // above.
        mBgView.setOnClickListener(new DismissClickListener(popupWindow));
        popupWindow.setFocusable(true);
        // Drops down directly under the anchor with no offset.
        popupWindow.showAsDropDown(anchorView, 0, 0);
        // The anchor switches to its open-state look while the popup is up; the dismiss listener
        // reverses this.
        anchorView.setBackgroundResource(R.drawable.at_add_game_anchor_pop_show_bg);
        // Item taps report the position, then dismiss, which in turn restores the anchor
        // background.
        searchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onResultListener != null) {
                    onResultListener.onResult(position);
                }
                popupWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
