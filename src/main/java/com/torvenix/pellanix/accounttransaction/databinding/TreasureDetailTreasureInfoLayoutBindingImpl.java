/*
 * Binds a treasure-detail bean, a click handler and a count-down LiveData onto one pre-inflated
 * layout using the Android data binding pattern. Setters and LiveData callbacks only record what
 * changed as bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits, derives texts, colours and visibilities from the bean, and writes only the view
 * groups whose bits are set. Bit 0x1 is the count-down LiveData, 0x2 the click handler, 0x4 the
 * bean and 0x8 a full invalidation, so the masks 0xa, 0xc and 0xd each mean "this input or
 * everything". The cached ClickListener routes clicks from three text views to the current
 * handler.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.common.BindingAdapters;
import app.handler.ClickHandler;
import app.config5.BR2;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

public class TreasureDetailTreasureInfoLayoutBindingImpl extends TreasureDetailTreasureInfoLayoutBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression carry no binding tag, so they are found by id and given
        // slots 24 to 26 in the 27-entry bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip_take_treasure_count_down, 24);
        sViewsWithIds.put(R.id.layout_card_info, 25);
        sViewsWithIds.put(R.id.img_winner_header_layout, 26);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    public ClickListener clickListener;

    public TreasureDetailTreasureInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 27 slots (indices 0 to 26) from the view tree; slot 0 is the root
        // layout assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public TreasureDetailTreasureInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData registered
        // as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags are
        // free for other use.
        this.ivAvatar.setTag(null);
        this.viewJoin.setTag(null);
        this.layoutProcess.setTag(null);
        this.progressLayout.setTag(null);
        this.layoutOpenAward.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTotalNumber.setTag(null);
        this.pbProgress.setTag(null);
        this.tvHaveBuyNum.setTag(null);
        this.tvJoin.setTag(null);
        this.tvCloseReason.setTag(null);
        this.tvGoodsNo.setTag(null);
        this.layoutNotJoin.setTag(null);
        this.tvRemainNum.setTag(null);
        this.tvBigStatus.setTag(null);
        this.tvCountDownTime.setTag(null);
        this.tvAwardTime.setTag(null);
        this.tvActionButton.setTag(null);
        this.tvBuyTreasureList.setTag(null);
        this.tvWinGoodsNo.setTag(null);
        this.tvLuckyCode.setTag(null);
        this.tvWinStatus.setTag(null);
        this.tvWinBuyNum.setTag(null);
        this.tvWinnerName.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views are filled before the layout is first
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which every mask in executeBindings includes, so the next pass
                // rewrites every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from the LiveData callback alone, means a pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the count-down LiveData registered through updateLiveDataRegistration; any
        // other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTvCountDown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTvCountDown(androidx.lifecycle.MutableLiveData<java.lang.String> TvCountDown, int fieldId) {
        // Only a whole-value change (BR2._all) marks the count-down bit; returning true tells the
        // framework to schedule a rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR2.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (BR2.bean == variableId) {
            setBean((com.torvenix.accounttransaction.bean.TreasureDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        // The field is stored before the flag is raised, so a pass triggered by this flag reads
        // the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torvenix.accounttransaction.bean.TreasureDetailBean Bean) {
        // As with the handler, store first, then mark 0x4 and request a rebind; the bean's getters
        // are read only later, during executeBindings.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Starts at 0 because it is assigned only when the bean bit is set; otherwise it is never
        // applied to a view.
        int showJoinView = 0;
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized step means a change flagged while
            // this pass runs sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickHandler clickHandler = mClickHandler;
        TreasureDetailBean bean = mBean;
        ClickListener clickHandlerOnClick;
        // 0x2: click handler changed
        if ((dirtyFlags & 0xaL) != 0L && clickHandler != null) {
            // Runs on a handler change or full invalidation with a non-null handler; one
            // ClickListener instance is reused and only its handler is replaced.
            ClickListener listener = clickListener;
            if (listener == null) {
                listener = new ClickListener();
                clickListener = listener;
            }
            // setHandler returns this listener because the handler is non-null here; a null
            // handler leaves clickHandlerOnClick null from the else branch.
            clickHandlerOnClick = listener.setHandler(clickHandler);
        } else {
            clickHandlerOnClick = null;
        }
        String avatar;
        int showProcessView;
        int showOpenAwardView;
        int progress;
        int showCloseView;
        int showNotJoinView;
        String closeReasonText;
        String goodsNoText;
        Spanned remainNumSpanned;
        String tvBigStatusText;
        String totalNumberText;
        Spanned haveBuyNumSpanned;
        String countDownValue;
        Spanned winnerNameSpanned;
        Spanned winnerBuyNumSpanned;
        int winStatusColor;
        String winStatusText;
        String luckyCodeText;
        Spanned winGoodsNoSpanned;
        Spanned awardTimeSpanned;
        String buyTreasureCodeText;
        // 0x1: count down changed, 0x4: bean changed
        if ((dirtyFlags & 0xdL) != 0L) {
            // A count-down-only change (bit 0x1) skips all bean-derived work; those values fall to
            // null and 0 and are never written, because the view block below checks 0xc.
            long beanDirty = dirtyFlags & 0xcL;
            if (beanDirty != 0L) {
                int winningStatus;
                String goodsNo;
                int winBuyTreasureNum;
                int remainNum;
                int treasureNumber;
                String luckyCode;
                int buyTreasureNum;
                String timeToWin;
                String buyTreasureList;
                String closeReason;
                String awardWinner;
                // Every bean getter is read once here, so the views reflect a single snapshot of
                // the bean for this pass.
                if (bean != null) {
                    winBuyTreasureNum = bean.getWinBuyTreasureNum();
                    remainNum = bean.getRemainNum();
                    treasureNumber = bean.getTreasureNumber();
                    luckyCode = bean.getLuckyCode();
                    buyTreasureNum = bean.getBuyTreasureNum();
                    winningStatus = bean.getWinningStatus();
                    goodsNo = bean.getGoodsNo();
                    avatar = bean.getAvatar();
                    showOpenAwardView = bean.getShowOpenAwardView();
                    showNotJoinView = bean.getShowNotJoinView();
                    tvBigStatusText = bean.getTvBigStatusText();
                    timeToWin = bean.getTimeToWin();
                    buyTreasureList = bean.getBuyTreasureList();
                    showProcessView = bean.getShowProcessView();
                    showCloseView = bean.getShowCloseView();
                    closeReason = bean.getCloseReason();
                    progress = bean.getProgress();
                    showJoinView = bean.getShowJoinView();
                    awardWinner = bean.getAwardWinner();
                } else {
                    // With a null bean every visibility value is 0, which is View.VISIBLE, so all
                    // sections show, and numeric fields format as 0.
                    winningStatus = 0;
                    goodsNo = null;
                    winBuyTreasureNum = 0;
                    remainNum = 0;
                    treasureNumber = 0;
                    luckyCode = null;
                    buyTreasureNum = 0;
                    avatar = null;
                    showOpenAwardView = 0;
                    showNotJoinView = 0;
                    tvBigStatusText = null;
                    timeToWin = null;
                    buyTreasureList = null;
                    showProcessView = 0;
                    showCloseView = 0;
                    closeReason = null;
                    progress = 0;
                    showJoinView = 0;
                    awardWinner = null;
                }
                // Each text comes from a format string in the target view's own resources, with
                // the bean value as the single argument.
                String winnerBuyNumText = tvWinBuyNum.getResources()
                        .getString(R.string.str_treasure_winner_buy_num, Integer.valueOf(winBuyTreasureNum));
                String remainNumText = tvRemainNum.getResources()
                        .getString(R.string.str_treasure_detail_remaining_number, Integer.valueOf(remainNum));
                totalNumberText = tvTotalNumber.getResources()
                        .getString(R.string.str_treasure_detail_total_number, Integer.valueOf(treasureNumber));
                luckyCodeText = tvLuckyCode.getResources().getString(R.string.str_treasure_luck_number, luckyCode);
                String haveBuyNumText = tvHaveBuyNum.getResources()
                        .getString(R.string.str_treasure_have_buy_num, Integer.valueOf(buyTreasureNum));
                // Only a winning status of exactly 1 counts as won; for example 0, 2 or a null
                // bean all take the not-won colour and text.
                boolean won = winningStatus == 1;
                goodsNoText = tvGoodsNo.getResources().getString(R.string.str_good_number, goodsNo);
                String winGoodsNoText = tvWinGoodsNo.getResources().getString(R.string.str_treasure_win_goods_number, goodsNo);
                String awardTimeText = tvAwardTime.getResources().getString(R.string.str_treasure_award_time, timeToWin);
                buyTreasureCodeText = tvBuyTreasureList.getResources().getString(R.string.str_buy_treasure_code, buyTreasureList);
                closeReasonText = tvCloseReason.getResources().getString(R.string.str_treasure_close_reason, closeReason);
                String winnerNameText = tvWinnerName.getResources().getString(R.string.str_treasure_winner_name, awardWinner);
                if (beanDirty != 0L) {
                    dirtyFlags |= won ? 160L : 80L;
                }
                // Html.fromHtml turns these formatted strings into Spanned text, so markup in the
                // resource strings is rendered rather than shown literally.
                winnerBuyNumSpanned = Html.fromHtml(winnerBuyNumText);
                remainNumSpanned = Html.fromHtml(remainNumText);
                haveBuyNumSpanned = Html.fromHtml(haveBuyNumText);
                // Colour and status text are chosen together from the same flag, for example
                // status 1 gives color_22A658 with str_win, anything else gives color_FF3B30 with
                // str_not_win.
                winStatusColor = ViewDataBinding.getColorFromResource(tvWinStatus,
                        won ? R.color.color_22A658 : R.color.color_FF3B30);
                Resources resources;
                int winStatusRes;
                if (won) {
                    resources = tvWinStatus.getResources();
                    winStatusRes = R.string.str_win;
                } else {
                    resources = tvWinStatus.getResources();
                    winStatusRes = R.string.str_not_win;
                }
                winStatusText = resources.getString(winStatusRes);
                winGoodsNoSpanned = Html.fromHtml(winGoodsNoText);
                awardTimeSpanned = Html.fromHtml(awardTimeText);
                winnerNameSpanned = Html.fromHtml(winnerNameText);
            } else {
                winnerNameSpanned = null;
                winnerBuyNumSpanned = null;
                remainNumSpanned = null;
                totalNumberText = null;
                haveBuyNumSpanned = null;
                closeReasonText = null;
                winGoodsNoSpanned = null;
                winStatusText = null;
                awardTimeSpanned = null;
                winStatusColor = 0;
                luckyCodeText = null;
                goodsNoText = null;
                avatar = null;
                showOpenAwardView = 0;
                showNotJoinView = 0;
                tvBigStatusText = null;
                buyTreasureCodeText = null;
                showProcessView = 0;
                showCloseView = 0;
                progress = 0;
                showJoinView = 0;
            }
            LiveData<String> tvCountDown;
            // The LiveData is fetched on a count-down or bean change, since a new bean can hold a
            // different LiveData object.
            if (bean != null) {
                tvCountDown = bean.getTvCountDown();
            } else {
                tvCountDown = null;
            }
            // Registering under field id 0 moves observation to the current LiveData, or drops it
            // when null, so onFieldChange case 0 fires for the right object.
            updateLiveDataRegistration(0, tvCountDown);
            if (tvCountDown != null) {
                // Reads the value currently held; a LiveData that has never been set yields null
                // text.
                countDownValue = tvCountDown.getValue();
            } else {
                countDownValue = null;
            }
        } else {
            avatar = null;
            showProcessView = 0;
            showOpenAwardView = 0;
            progress = 0;
            showCloseView = 0;
            showNotJoinView = 0;
            closeReasonText = null;
            goodsNoText = null;
            remainNumSpanned = null;
            tvBigStatusText = null;
            totalNumberText = null;
            haveBuyNumSpanned = null;
            countDownValue = null;
            winnerNameSpanned = null;
            winnerBuyNumSpanned = null;
            winStatusColor = 0;
            winStatusText = null;
            luckyCodeText = null;
            winGoodsNoSpanned = null;
            awardTimeSpanned = null;
            buyTreasureCodeText = null;
        }
        // Bean-derived views are written on a bean change or full invalidation; the visibility
        // ints are passed straight to setVisibility, so the bean must supply View visibility
        // constants.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.bindCircleUrl(this.ivAvatar, avatar);
            this.viewJoin.setVisibility(showJoinView);
            this.layoutProcess.setVisibility(showProcessView);
            // Both process views share one visibility value, so they always appear and disappear
            // together.
            this.progressLayout.setVisibility(showProcessView);
            this.layoutOpenAward.setVisibility(showOpenAwardView);
            TextViewBindingAdapter.setText(this.tvTotalNumber, totalNumberText);
            this.pbProgress.setProgress(progress);
            TextViewBindingAdapter.setText(this.tvHaveBuyNum, haveBuyNumSpanned);
            this.tvCloseReason.setVisibility(showCloseView);
            TextViewBindingAdapter.setText(this.tvCloseReason, closeReasonText);
            TextViewBindingAdapter.setText(this.tvGoodsNo, goodsNoText);
            this.layoutNotJoin.setVisibility(showNotJoinView);
            TextViewBindingAdapter.setText(this.tvRemainNum, remainNumSpanned);
            TextViewBindingAdapter.setText(this.tvBigStatus, tvBigStatusText);
            TextViewBindingAdapter.setText(this.tvAwardTime, awardTimeSpanned);
            TextViewBindingAdapter.setText(this.tvBuyTreasureList, buyTreasureCodeText);
            TextViewBindingAdapter.setText(this.tvWinGoodsNo, winGoodsNoSpanned);
            TextViewBindingAdapter.setText(this.tvLuckyCode, luckyCodeText);
            // The win-status label follows the open-award section's visibility rather than a value
            // of its own.
            this.tvWinStatus.setVisibility(showOpenAwardView);
            TextViewBindingAdapter.setText(this.tvWinStatus, winStatusText);
            this.tvWinStatus.setTextColor(winStatusColor);
            TextViewBindingAdapter.setText(this.tvWinBuyNum, winnerBuyNumSpanned);
            TextViewBindingAdapter.setText(this.tvWinnerName, winnerNameSpanned);
        }
        // Click bindings are refreshed only on a handler change or full invalidation; the same
        // listener, or null, goes to all three views.
        if ((dirtyFlags & 0xaL) != 0L) {
            BindingAdapters.bindOnClickWithInterval(this.tvJoin, clickHandlerOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.tvCountDownTime, clickHandlerOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.tvActionButton, clickHandlerOnClick, null);
        }
        // The count-down text is rewritten on any of its own, bean or full changes, because each
        // can change which LiveData value is current.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.tvCountDownTime, countDownValue);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced on every handler update, so clicks always go to the most recent handler given
         * to setClickHandler.
         */
        public ClickHandler handler;

        /**
         * Returning null for a null handler lets executeBindings attach no listener instead of one
         * that has nothing to call.
         */
        public ClickListener setHandler(ClickHandler value){
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so the handler can tell the three bound views
            // apart.
            this.handler.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
