/*
 * Lazy-loading fragment base that tracks whether it is really seen by the user and reports this
 * through a one-time first-visible hook and a visibility-changed hook. Visibility is checked once
 * the view is created and on every hide/show, and each delivered change is passed on to visible
 * child fragments of the same type. onCreate resets the state, so the first-visible hook fires
 * once per fragment creation, not once per view creation. The user-visible hint is read but never
 * drives an update by itself.
 */
package com.torvenix.pellanix.forum.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.basecommons.R;

import java.util.List;

/**
 * 可修补状态栏样式的 懒加载fragment
 * 支持fragment嵌套, 可见性会分发给可见的子 fragment
 * 可通过setViewReusable(boolean) 设置View是否需要复用
 */

public abstract class BaseForumLazyFragment extends Fragment {
    public static final String TAG = "StateBarLazyFragment";
    /**
     * Stays true from onCreate until the first visible update that is actually delivered.
     */
    public boolean firstVisiblePending;
    /**
     * Recorded on every update, even when delivery is held back; child fragments read it through
     * isParentInvisible.
     */
    public boolean isUserVisible;
    public View rootView;

    public View statusBarFixView;

    public boolean viewReusable;

    /**
     * 分发子fragment可见性
     */
    public final void dispatchChildVisibility(@SuppressWarnings("SameParameterValue") boolean visible) {
        // Only children of this type that are not hidden and have a true hint are updated. Other
        // children are skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                if (child instanceof BaseForumLazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((BaseForumLazyFragment) child).updateVisibility(visible);
                }
            }
        }
    }

    public final void updateVisibility(boolean isVisible) {
        boolean deliverVisibilityChanged = true;
        isUserVisible = isVisible;
        // A show under an invisible parent is recorded but not delivered, so no hook fires and
        // firstVisiblePending keeps its value. A hide is always delivered. Example: with a hidden
        // parent, showing the child sets isUserVisible to true and fires nothing.
        if (isVisible && isParentInvisible()) {
            deliverVisibilityChanged = false;
        }
        if (deliverVisibilityChanged) {
            // On a visible update, the first-visible hook runs before onVisibilityChanged(true).
            if (!firstVisiblePending || !isVisible) {
            } else {
                onFragmentFirstVisible();
                firstVisiblePending = false;
            }
            if (isVisible) {
                onVisibilityChanged(true);
                dispatchChildVisibility(true);
            } else {
                onVisibilityChanged(false);
                dispatchChildVisibility(false);
            }
        }
    }

    public ViewGroup.LayoutParams getStatusBarLayoutParams() {
        return null;
    }

    public final void resetState() {
        firstVisiblePending = true;
        isUserVisible = false;
        rootView = null;
        viewReusable = true;
    }

    public boolean isUserVisible() {
        return isUserVisible;
    }

    /**
     * A parent of another fragment type counts as invisible when it is hidden or its hint is
     * false. A top-level fragment has no parent, so it is never held back.
     */
    public final boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof BaseForumLazyFragment) {
                BaseForumLazyFragment fragment = (BaseForumLazyFragment) parentFragment;
                return !fragment.isUserVisible();
            } else {
                return parentFragment.isHidden() || !parentFragment.getUserVisibleHint();
            }
        } else {
            return false;
        }
    }

    /**
     * 获取布局
     *
     * @return 布局资源id
     */
    public abstract int getLayoutResId();

    /**
     * 初始化view
     *
     * @param view 已经进行设置完白色状态栏后的view
     */
    public abstract void initViews(View view);

    /**
     * fragment 第一次可见时触发
     */
    public void onFragmentFirstVisible() {

    }

    /**
     * 当 fragment 可见性改变时 触发
     * 当完全不可见时触发false, 可见时触发true
     * 当你使用show(Fragment)  hide(Fragment)方法时可能触发此方法.
     * 可以在此方法中 开启/ 关闭 一些监听器
     */
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.i(TAG, getClass().getSimpleName() + " : onCreateView");
        // With viewReusable true, the default from resetState, the earlier root view is returned
        // again instead of a new one being inflated.
        if (rootView == null || !viewReusable) {
            //获取根节点view
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }
        // The default returns null, so the spacer is styled only when a subclass supplies layout
        // params and the layout contains the spacer id.
        if (getStatusBarLayoutParams() != null) {
            //设置白色状态栏 修补状态栏样式
            statusBarFixView = rootView.findViewById(R.id.status_bar_fix);
            if (statusBarFixView != null) {
                statusBarFixView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                statusBarFixView.setLayoutParams(getStatusBarLayoutParams());
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, getClass().getSimpleName() + " : onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, getClass().getSimpleName() + " : onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide/show before the view exists is ignored, because onViewCreated checks visibility
        // itself.
        if (rootView == null) {
            return;
        }
        Log.i(TAG, getClass().getSimpleName() + " onHiddenChanged " + hidden);
        updateVisibility(!hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, getClass().getSimpleName() + " : onViewCreated");
        if (rootView == null) {
            rootView = view;
        }
        initViews(view);
        // Runs after initViews, so both hooks see initialized views.
        if (!isHidden() && getUserVisibleHint()) {
            updateVisibility(true);
        }
    }

    public void setViewReusable(boolean viewReusable) {
        this.viewReusable = viewReusable;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs, so a change of hint alone delivers no visibility update.
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, getClass().getSimpleName() + " setUserVisibleHint " + isVisibleToUser);
    }
}
