/*
 * Shows two three-column grids of titles, one filled from the owned rows and one from the full
 * list, and keeps their check selections in step with the hosting DressUpActivity. The fragment
 * asks HeadItemHandler for title info when the view is created and again on each type-0
 * UpdateEvent. onTitleInfoLoaded fills both adapters, appending on the first load and replacing
 * after an update event. Selection changes in either adapter are copied into the other through the
 * static getters and forwarded to the activity's updateTitleList.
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
import com.pellanix.forum.ui.adapter.TitleAdapter;
import com.pellanix.forum.ui.adapter.TitleNewAdapter;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.common.ToastUtils;
import app.forum.core.constant.AuditState;
import app.forum.core.data.model.bean.TitleInfoResult;
import lib.forum.core.event.UpdateEvent;
import app.forum.module.ui.base.BaseFragment;
import app.forum.core.ui.mvp.presenter.HeadItemHandler;
import app.forum.core.ui.view.HeadItemService;
import com.torvenix.pellanix.basecommons.weight.sticky.GridItemDecoration;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TitleFragment extends BaseFragment implements HeadItemService {

	@BindView(7997)
	public PageRecyclerView mRecyclerTitleOwn;
	@BindView(7996)
	public PageRecyclerView mRecyclerTitleNew;
	@BindView(6806)
	public ImageView mIvTitleShrink;
	//收到更新事件后置为true，下次加载结果替换原有数据
	public boolean needRefresh;
	public HeadItemHandler presenter;
	public TitleAdapter ownAdapter;
	public TitleNewAdapter newAdapter;
	/**
	 * Cast from getActivity in onViewCreated, so the fragment must be hosted by DressUpActivity or
	 * that cast throws ClassCastException.
	 */
	public DressUpActivity activity;

	public static TitleFragment newInstance() {
		Bundle args = new Bundle();
		TitleFragment fragment = new TitleFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Static accessors that the anonymous listeners in initView use to reach the fragment's
	 * adapters and activity.
	 */
	public static TitleNewAdapter getNewAdapter(TitleFragment fragment) {
		return fragment.newAdapter;
	}

	public static DressUpActivity getActivity(TitleFragment fragment) {
		return fragment.activity;
	}

	public static TitleAdapter getOwnAdapter(TitleFragment fragment) {
		return fragment.ownAdapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dz_fragment_title;
	}
	
	@Subscribe
	public void informUpdateTitle(UpdateEvent event) {
		// Only type 0 triggers a reload, and needRefresh is set first so the reply replaces the
		// grids instead of appending to them.
		if (event.getType() == 0) {
			needRefresh = true;
			initData();
		}
	}

	@OnClick(value = {R.id.iv_title_shrink})
	public void onClickIvHeadShrink() {
		// The own-titles grid and the arrow toggle together: a hidden grid shows the arrow turned
		// 180 degrees, and a visible grid shows it at 0.
		if (mRecyclerTitleOwn.getVisibility() == View.GONE) {
			mRecyclerTitleOwn.setVisibility(View.VISIBLE);
			mIvTitleShrink.setRotation(0);
		} else {
			mRecyclerTitleOwn.setVisibility(View.GONE);
			mIvTitleShrink.setRotation(180);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//取消注册EventBus
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		presenter = new HeadItemHandler(context, this);
		activity = (DressUpActivity) getActivity();
		initView();
		initData();
	}

	private void initData() {
		presenter.loadTitleInfo("0");
	}

	@Override
	public void onTitleInfoLoaded(TitleInfoResult response) {
		if (response != null && response.titleInfoList != null) {

			// On the first load the adapters are empty, so appending just fills them, and
			// updateCheckState then refreshes the own adapter's check state; the replace branch
			// does not call it.
			if (needRefresh) {
				ownAdapter.replaceData(response.titleInfoList.rows);
				newAdapter.replaceData(response.titleInfoList.allList);
				needRefresh = false;
			} else {
				ownAdapter.addData(response.titleInfoList.rows);
				newAdapter.addData(response.titleInfoList.allList);
				ownAdapter.updateCheckState();
			}

		}
	}

	@Override
	public void onOperationResult(MsgInfo response, String type) {
	
	}

	@Override
	public void onTitleListLoaded(MsgInfo response, ArrayList<TitleInfo> selectedList) {
		// A successful reply passes the chosen titles to the activity with arguments 1 and 0;
		// otherwise the response message is shown as a toast.
		if (response.state == AuditState.SUCCESS) {
			activity.updateTitleList(selectedList, 1, 0);
		} else {
			ToastUtils.show(getContext(), response.msg);
		}
	}

	@Override
	public void showLoading(String tag) {

	}


	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(String msg) {

	}


	private void initView() {
		// The same decoration instance is added to both grids.
		GridItemDecoration decoration = new GridItemDecoration(2, 0xfff1f1f1);
		GridLayoutManager layoutManager1 = new GridLayoutManager(context, 3);

		mRecyclerTitleOwn.setLayoutManager(layoutManager1);
		mRecyclerTitleOwn.removeItemDecoration(decoration);
		mRecyclerTitleOwn.addItemDecoration(decoration);
		ownAdapter = new TitleAdapter(context, presenter);

		mRecyclerTitleOwn.setAdapter(ownAdapter);
		ownAdapter.setOnSelectListener(new TitleAdapter.OnSelectListener() {
			@Override
			public void onCheckBoxesChanged(Map<Integer, CheckBox> checkBoxes) {

			}

			@Override
			public void onSelected(Map<Integer, CheckBox> checkBoxHashMap, ArrayList<TitleInfo> list) {
				// A selection in the own grid is mirrored into the new-title adapter, then sent to
				// the activity with arguments 0 and 1.
				getNewAdapter(TitleFragment.this).setCheckBoxesAndTitles(checkBoxHashMap, list);
				getActivity(TitleFragment.this).updateTitleList(list, 0, 1);
			}
		});

		GridLayoutManager layoutManager2 = new GridLayoutManager(context, 3);
		mRecyclerTitleNew.setLayoutManager(layoutManager2);
		mRecyclerTitleNew.removeItemDecoration(decoration);
		mRecyclerTitleNew.addItemDecoration(decoration);
		newAdapter = new TitleNewAdapter(context, this);
		mRecyclerTitleNew.setAdapter(newAdapter);
		newAdapter.setSelectionListener(new TitleNewAdapter.SelectionListener() {

			@Override
			public void onSelectionChanged(Map<Integer, CheckBox> map, ArrayList<TitleInfo> arrayList, boolean hasNewType) {
				// A selection in the new grid flows the other way, into the own adapter along with
				// the hasNewType flag, and reaches the activity with arguments 0 and 0.
				getOwnAdapter(TitleFragment.this).syncCheckedTitles(map, arrayList, hasNewType);
				getActivity(TitleFragment.this).updateTitleList(arrayList, 0, 0);
			}

			@Override
			public void onCheckBoxesChanged(Map<Integer, CheckBox> checkBoxes) {

			}
		});
	}
}
