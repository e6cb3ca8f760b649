/*
 * Shows two three-column grids of avatar frames, the user's own and a second list, and passes the
 * picked frame id to the host DressUpActivity. onViewCreated registers for EventBus, creates the
 * presenter, caches the host activity and calls initData, which requests frames and builds both
 * grids. The presenter answers through onHeadFramesLoaded, which fills both adapters. Each
 * adapter's selection listener hands its checkbox map to the other adapter, so the two grids
 * coordinate their checkboxes. An UpdateEvent of type 1 sets needsRefresh and reloads, so the next
 * result replaces the lists instead of setting them.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.ui.DressUpActivity;
import com.pellanix.forum.ui.adapter.HeadAdapter;
import com.pellanix.forum.ui.adapter.HeadNewAdapter;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.common.ToastUtils;
import lib.forum.core.constant.ResponseState;
import lib.forum.core.data.bean.head.HeadFrameResult;
import lib.forum.core.event.UpdateEvent;
import lib.forum.core.ui.base.BaseTopicActivity;
import app.forum.core.ui.mvp.presenter.HeadItemHandler;
import app.forum.core.ui.view.HeadItemService;
import com.torvenix.pellanix.basecommons.weight.sticky.GridItemDecoration;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeadFragment extends BaseTopicActivity implements HeadItemService {

    @BindView(R.id.recycler_head_own_pendant)
    public PageRecyclerView mRecyclerHeadOwn;
    @BindView(R.id.recycler_head_new_pendant)
    public PageRecyclerView mRecyclerHeadNew;
    @BindView(R.id.iv_head_shrink)
    public ImageView mIvHeadShrink;
    public HeadAdapter ownAdapter;
    public HeadNewAdapter newAdapter;
    public HeadItemHandler presenter;
    public DressUpActivity dressUpActivity;
    /**
     * Set only by informUpdateHead. It is read and cleared in onHeadFramesLoaded, so exactly one
     * later result uses resetData instead of setData.
     */
    public boolean needsRefresh;//是否需要刷新

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_head;
    }

    @Subscribe
    public void informUpdateHead(UpdateEvent event) {
        // Every UpdateEvent on the default bus arrives here, but only type 1 triggers a reload;
        // all other types are ignored.
        if (event.getType() == 1) {
            needsRefresh = true;//接到刷新数据的请求
            loadData();//重新获取数据
        }
    }

    /**
     * The arguments bundle is empty, and no shown code reads it back.
     */
    public static HeadFragment newInstance() {
        Bundle args = new Bundle();
        HeadFragment fragment = new HeadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static accessors read the field at call time, so the anonymous listeners always reach
     * the adapter or activity currently stored in the fragment.
     */
    public static HeadNewAdapter getNewAdapter(HeadFragment fragment) {
        return fragment.newAdapter;
    }

    public static DressUpActivity getDressUpActivity(HeadFragment fragment) {
        return fragment.dressUpActivity;
    }

    public static HeadAdapter getOwnAdapter(HeadFragment fragment) {
        return fragment.ownAdapter;
    }

    private void initData() {
        //加载头像框数据
        loadData();

        //分割线颜色 #FFF1F1F1
        GridItemDecoration itemDecoration = new GridItemDecoration(2, -921103);
        // Both grids share this one decoration instance but get separate three-column layout
        // managers, since a layout manager can serve only one RecyclerView.
        GridLayoutManager layoutManagerGrid = new GridLayoutManager(context, 3);
        mRecyclerHeadOwn.setLayoutManager(layoutManagerGrid);
        mRecyclerHeadOwn.removeItemDecoration(itemDecoration);
        mRecyclerHeadOwn.addItemDecoration(itemDecoration);
        ownAdapter = new HeadAdapter(context, presenter);
        mRecyclerHeadOwn.setAdapter(ownAdapter);

        // A selection in the own grid feeds its checkbox map into the new-list adapter, and the
        // frame id goes to the dress-up page with flag 0.
        ownAdapter.setListener(new HeadAdapter.HeadSelectListener() {
            @Override
            public void onSelectionChangedWithImage(Map<Integer, CheckBox> checkBoxMap, String headFrameId) {
                //我的头像框选中时，传入我的头像框的复选框集合，用来和您购买列表互相处理复选框
                if (checkBoxMap != null) {
                    // A null map skips only the checkbox hand-off; the frame id is still forwarded
                    // below.
                    getNewAdapter(HeadFragment.this).setExternalCheckBoxes(checkBoxMap);
                }
                //传头像框Id到装扮页面
                getDressUpActivity(HeadFragment.this).setHeadFrame(headFrameId, 0);
            }

            // This variant has no frame id, so only the pending checkbox map is passed on and the
            // dress-up page is not told anything.
            @Override
            public void onSelectionChanged(Map<Integer, CheckBox> checkBoxMap) {
                //我的头像框选中时，传入我的头像框的复选框集合，用来和您购买列表互相处理复选框
                getNewAdapter(HeadFragment.this).setPendingCheckBoxes(checkBoxMap);
            }
        });


        GridLayoutManager layoutManagerGridNew = new GridLayoutManager(context, 3);
        mRecyclerHeadNew.setLayoutManager(layoutManagerGridNew);
        mRecyclerHeadNew.removeItemDecoration(itemDecoration);
        mRecyclerHeadNew.addItemDecoration(itemDecoration);
        newAdapter = new HeadNewAdapter(context, this);
        mRecyclerHeadNew.setAdapter(newAdapter);

        // This mirrors the own-grid listener in the other direction, so each adapter always holds
        // the other grid's checkboxes.
        newAdapter.setListener(new HeadNewAdapter.HeadNewSelectListener() {
            @Override
            public void onSelectionChangedWithImage(Map<Integer, CheckBox> checkBoxMap, String headFrameId) {
                //购买列表选中时，传入购买列表的复选框集合，用来和我的头像框列表互相处理复选框
                if (checkBoxMap != null) {
                    getOwnAdapter(HeadFragment.this).setExternalCheckBoxes(checkBoxMap);
                }
                //传头像框Id到装扮页面
                getDressUpActivity(HeadFragment.this).setHeadFrame(headFrameId, 0);
            }

            @Override
            public void onSelectionChanged(Map<Integer, CheckBox> checkBoxMap) {
                //购买列表选中时，传入购买列表的复选框集合，用来和我的头像框列表互相处理复选框
                getOwnAdapter(HeadFragment.this).setPendingCheckBoxes(checkBoxMap);

            }
        });
    }

    @OnClick(R.id.iv_head_shrink)
    public void onClickIvHeadShrink() {
        // The arrow is a collapse toggle for the own grid only: GONE becomes VISIBLE with rotation
        // 0, and anything else becomes GONE with rotation 180.
        if (mRecyclerHeadOwn.getVisibility() == View.GONE) {
            mRecyclerHeadOwn.setVisibility(View.VISIBLE);
            mIvHeadShrink.setRotation(0);
        } else {
            mRecyclerHeadOwn.setVisibility(View.GONE);
            mIvHeadShrink.setRotation(180);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onViewCreated, so the destroyed fragment no longer
        // receives UpdateEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered guard stops a second register call when the view is recreated on the
        // same instance, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The presenter must exist before initData, because loadData calls it and HeadAdapter
        // receives it.
        presenter = new HeadItemHandler(context, this);
        // The host activity has to be a DressUpActivity, or this cast throws a ClassCastException.
        dressUpActivity = (DressUpActivity) getActivity();
        initData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        presenter.loadHeadFrames("1");
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onHeadFrameResult(MsgInfo info, String headId) {
        // On success the id goes to the dress-up page with flag 1, unlike the 0 used on selection.
        // On any other state the server message is only shown as a toast.
        if (info.state == ResponseState.SUCCESS) {//请求成功
            //传头像框Id到装扮页面
            dressUpActivity.setHeadFrame(headId, 1);
        } else {


            ToastUtils.show(getContext(), info.msg);
        }
    }

    @Override
    public void onHeadFramesLoaded(HeadFrameResult bean) {
        // A null bean or null data is ignored, and needsRefresh then stays set for the next
        // result.
        if (bean != null && bean.data != null) {
            if (needsRefresh) {//需要刷新数据
                ownAdapter.resetData(bean.data.ownList);
                newAdapter.resetData(bean.data.newList);
                needsRefresh = false;
            } else {//不需要
                ownAdapter.setData(bean.data.ownList);
                newAdapter.setData(bean.data.newList);
            }
        }
    }

    @Override
    public void onTitlesLoaded(MsgInfo info, ArrayList<TitleInfo> id) {

    }
}
