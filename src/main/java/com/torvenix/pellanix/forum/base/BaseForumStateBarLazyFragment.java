/*
 * Lazy-loading fragment base that reports when it becomes visible to the user, through a one-time
 * first-visible hook and a visibility-changed hook. Updates come from onViewCreated for the first
 * state, from onHiddenChanged for hide/show, and from setUserVisibleHint for hint changes; the
 * last two act only once a root view exists. Each delivered update is passed on to visible child
 * fragments of the same type. A show is held back while the parent is invisible. resetState in
 * onCreate rearms the first-visible hook and allows the root view to be reused when the view is
 * recreated.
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

public abstract class BaseForumStateBarLazyFragment extends Fragment {
    public static final String TAG = "StateBarLazyFragment";
    /**
     * True from onCreate until the first delivered visible update.
     */
    public boolean firstVisiblePending;
    public boolean isUserVisible;
    /**
     * Kept across view recreation while viewReusable is true, and cleared only by resetState.
     */
    public View rootView;
    public View statusBarFixView;
    public boolean viewReusable;

    /**
     * 分发 子fragment 可见
     *
     * @param visible 可见
     */
    private void dispatchChildVisibility(@SuppressWarnings("SameParameterValue") boolean visible) {
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment child : fragments) {
            // Hidden children, children with a false hint and children of other types are left
            // untouched.
            if (child instanceof BaseForumStateBarLazyFragment
                    && !child.isHidden() && child.getUserVisibleHint()) {
                ((BaseForumStateBarLazyFragment) child).updateVisibility(visible);
            }
        }
    }

    private void updateVisibility(boolean isVisible) {
        // Set before the parent check, so children looking at this fragment see the requested
        // state even when delivery is held back.
        isUserVisible = isVisible;

        // A show under an invisible parent returns here with no callbacks, leaving
        // firstVisiblePending true so the hook fires on the first show that is delivered. A hide
        // never stops here.
        if (isVisible && isParentInvisible()) {
            return;
        }
        // Runs before onVisibilityChanged(true), so the one-time setup comes first.
        if (firstVisiblePending && isVisible) {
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

    public ViewGroup.LayoutParams getStatusBarLayoutParams() {
        return null;
    }

    /**
     * 初始化 一些数据
     */
    private void resetState() {
        firstVisiblePending = true;
        isUserVisible = false;
        rootView = null;
        viewReusable = true;
    }

    /**
     * 判断 当前 fragment 是否可见
     *
     * @return 当前 fragment 是否可见
     */
    public boolean isUserVisible() {
        return isUserVisible;
    }

    /**
     * A parent that is not of this type is judged by its hidden flag and hint. With no parent, the
     * answer is false.
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof BaseForumStateBarLazyFragment) {
                return !((BaseForumStateBarLazyFragment) parentFragment).isUserVisible();
            } else {
                return parentFragment.isHidden() || !parentFragment.getUserVisibleHint();
            }
        } else {
            return false;
        }
    }

    /**
     * 初始化view
     *
     * @param rootView 已经进行设置白色状态栏后的view
     */
    public abstract void initViews(View rootView);

    /**
     * 获取根节点view的布局
     *
     * @return 布局资源id
     */
    public abstract int getLayoutResId();

    /**
     * fragment 第一次可见时触发
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * 当 fragment 可见性改变时 触发
     * 当完全不可见时触发false, 可见时触发true
     * 当你使用show(Fragment)  hide(Fragment)方法 或ViewPager切换时可能触发此方法.
     * 可以在此方法中 开启 / 关闭 一些监听器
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
        // Inflates only on the first call or when reuse is turned off; otherwise the retained root
        // view is returned.
        if (rootView == null || !viewReusable) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }
        // Subclasses turn the spacer on by returning layout params. The spacer is changed only if
        // the layout has a view with that id.
        if (getStatusBarLayoutParams() != null) {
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
        // Before the view exists there is nothing to update, and onViewCreated checks visibility
        // later.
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
        // Runs after initViews, so both hooks can use the initialized views.
        if (!isHidden() && getUserVisibleHint()) {
            updateVisibility(true);
        }
    }

    public void setViewReusable(boolean viewReusable) {
        this.viewReusable = viewReusable;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, getClass().getSimpleName() + " setUserVisibleHint " + isVisibleToUser);

        // A hint set before the view is created is ignored here; onViewCreated reads the current
        // hint instead.
        if (null == rootView) {
            return;
        }
        updateVisibility(isVisibleToUser);
    }
}
