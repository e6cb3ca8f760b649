/*
 * Connects a BmTransactionViewModel to the transaction layout. Eight views get click listeners
 * that forward to model handlers, etNotesTitle shows the notes title and writes edits back, and
 * llEmptyState's visibility follows whether that title is empty. Shared state is the mDirtyFlags
 * bit mask. setViewModel, a notesLiveData change (seen through onFieldChange) and invalidateAll
 * set bits and request a rebind. executeBindings then takes and clears the mask under a lock and
 * refreshes only the views whose inputs changed. A click on llEmptyState goes through
 * ClickListenerFactory to onClick(int, View), which opens the notes' jump URL.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.accounttransaction.bean.NotesBean;
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel;
import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

import callback.ClickListenerFactory;

public class FragmentTransactionBindingImpl extends FragmentTransactionBinding implements ClickListenerFactory.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds sends views found by id to slots 11 through 28 of the bindings array.
        // Slots 0 to 10 hold the root and the views that carry binding expressions, which
        // mapBindings locates without an id entry.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_fix, 11);
        sViewsWithIds.put(R.id.ib_back, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.coordinatorLayout, 14);
        sViewsWithIds.put(R.id.appbarlayout, 15);
        sViewsWithIds.put(R.id.recoveryLayout, 16);
        sViewsWithIds.put(R.id.leakageLayout, 17);
        sViewsWithIds.put(R.id.transaction_record_layout, 18);
        sViewsWithIds.put(R.id.tv_tran_record_unReadCount, 19);
        sViewsWithIds.put(R.id.tv_tran_record_red_point, 20);
        sViewsWithIds.put(R.id.rl_anniversary_activity, 21);
        sViewsWithIds.put(R.id.linear_adv, 22);
        sViewsWithIds.put(R.id.tv_anniversary_trans_bean, 23);
        sViewsWithIds.put(R.id.ll_official_selection, 24);
        sViewsWithIds.put(R.id.tv_more, 25);
        sViewsWithIds.put(R.id.official_selection_rv, 26);
        sViewsWithIds.put(R.id.transaction_index_indicator, 27);
        sViewsWithIds.put(R.id.transaction_index_content, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;
    /**
     * Holders are created lazily in executeBindings and reused on every later pass. When the model
     * changes, only their stored value is replaced.
     */
    public FragmentTransactionBindingImpl.FirstClickListener firstClickListener;
    public FragmentTransactionBindingImpl.SecondClickListener secondClickListener;
    public FragmentTransactionBindingImpl.ThirdClickListener thirdClickListener;
    public FragmentTransactionBindingImpl.FourthClickListener fourthClickListener;
    public FragmentTransactionBindingImpl.FifthClickListener fifthClickListener;
    public FragmentTransactionBindingImpl.SixthClickListener sixthClickListener;
    public FragmentTransactionBindingImpl.SeventhClickListener seventhClickListener;
    public FragmentTransactionBindingImpl.EighthClickListener eighthClickListener;
    /**
     * Registered as the text watcher's change listener on etNotesTitle during a full rebind. If
     * any link in the chain is null, the edit is dropped silently. The title is set on the
     * NotesBean in place and setValue is not called on notesLiveData.
     */
    public InverseBindingListener notesTitleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the title of viewModel.notesLiveData's value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNotesTitle);
            BmTransactionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<NotesBean> viewModelNotesLiveData = viewModel.notesLiveData;
                if (viewModelNotesLiveData != null) {
                    NotesBean notes = viewModelNotesLiveData.getValue();
                    if (notes != null) {
                        notes.setTitle(callbackArg_0);
                    }
                }
            }
        }
    };

    // bit 0: notesLiveData changed, bit 1: viewModel changed, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 29 slots cover index 0 (the root) through 28, the highest slot used in sViewsWithIds.
     */
    public FragmentTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount is 1 because notesLiveData is the only observed field (slot 0 in
     * onFieldChange). The array indices must match sViewsWithIds: for example, appbarlayout maps
     * to 15 and bindings[15] is passed as appBarLayout.
     */
    public FragmentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.FrameLayout) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.view.View) bindings[11]
            , (com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager) bindings[28]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, leaving each tag empty for
        // other uses.
        this.tvTopAction.setTag(null);
        this.ivActionOne.setTag(null);
        this.ivActionTwo.setTag(null);
        this.llEmptyState.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActionThree.setTag(null);
        this.tvActionFour.setTag(null);
        this.tvActionFive.setTag(null);
        this.tvActionSix.setTag(null);
        this.etNotesTitle.setTag(null);
        this.tvActionEight.setTag(null);
        // Ties this binding to the root view, so bind(View) on the same root can find it again.
        setRootTag(root);
        // listeners
        clickCallback = new ClickListenerFactory(this, 1);
        // Forces a complete first pass, so every view is filled before it is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: bit 2 alone is enough because the masks 0x7, 0x6 and 0x4 in
                // executeBindings all contain it, so every branch runs.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a model change, a LiveData change or a full rebind, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.accounttransaction.viewModel.BmTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.BmTransactionViewModel ViewModel) {
        // The field is written before the flag, so the pass triggered below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes executeBindings rebuild the click listeners (mask 0x6) and the title
            // (mask 0x7), but not the text watcher, which needs bit 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings as notesLiveData. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotesLiveData((androidx.lifecycle.MutableLiveData<com.torvenix.accounttransaction.bean.NotesBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNotesLiveData(androidx.lifecycle.MutableLiveData<com.torvenix.accounttransaction.bean.NotesBean> ViewModelNotesLiveData, int fieldId) {
        // LiveData reports a value change as BR._all. Returning true marks bit 0 and asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under one lock means that a change arriving while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BmTransactionViewModel viewModel = mViewModel;
        boolean titleEmpty = false;
        String title = null;
        FragmentTransactionBindingImpl.FirstClickListener superValueClick = null;
        FragmentTransactionBindingImpl.SecondClickListener myTrumpetClick = null;
        FragmentTransactionBindingImpl.ThirdClickListener transactionRecordClick = null;
        FragmentTransactionBindingImpl.FourthClickListener sellTrumpetClick = null;
        FragmentTransactionBindingImpl.FifthClickListener adBannerClick = null;
        FragmentTransactionBindingImpl.SixthClickListener adBannerTwoClick = null;
        FragmentTransactionBindingImpl.SeventhClickListener trumpetRecoveryClick = null;
        FragmentTransactionBindingImpl.EighthClickListener tradeNoticeClick = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners are refreshed only on a model change or a full rebind, and only for a
            // non-null model. For example, a LiveData-only change (mask 0x1) skips this block and
            // the 0x6 branch, so the existing click bindings stay in place. A null model leaves
            // all eight null, and they are bound as null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (firstClickListener == null) {
                    firstClickListener = new FragmentTransactionBindingImpl.FirstClickListener();
                }
                // setValue returns the holder itself for a non-null model, so each view keeps the
                // same listener object across model swaps.
                superValueClick = firstClickListener.setValue(viewModel);
                if (secondClickListener == null) {
                    secondClickListener = new FragmentTransactionBindingImpl.SecondClickListener();
                }
                myTrumpetClick = secondClickListener.setValue(viewModel);
                if (thirdClickListener == null) {
                    thirdClickListener = new FragmentTransactionBindingImpl.ThirdClickListener();
                }
                transactionRecordClick = thirdClickListener.setValue(viewModel);
                if (fourthClickListener == null) {
                    fourthClickListener = new FragmentTransactionBindingImpl.FourthClickListener();
                }
                sellTrumpetClick = fourthClickListener.setValue(viewModel);
                if (fifthClickListener == null) {
                    fifthClickListener = new FragmentTransactionBindingImpl.FifthClickListener();
                }
                adBannerClick = fifthClickListener.setValue(viewModel);
                if (sixthClickListener == null) {
                    sixthClickListener = new FragmentTransactionBindingImpl.SixthClickListener();
                }
                adBannerTwoClick = sixthClickListener.setValue(viewModel);
                if (seventhClickListener == null) {
                    seventhClickListener = new FragmentTransactionBindingImpl.SeventhClickListener();
                }
                trumpetRecoveryClick = seventhClickListener.setValue(viewModel);
                if (eighthClickListener == null) {
                    eighthClickListener = new FragmentTransactionBindingImpl.EighthClickListener();
                }
                tradeNoticeClick = eighthClickListener.setValue(viewModel);
            }
            // read viewModel.notesLiveData
            MutableLiveData<NotesBean> viewModelNotesLiveData = null;
            if (viewModel != null) {
                viewModelNotesLiveData = viewModel.notesLiveData;
            }
            // Moves observation to the current model's LiveData. With a null model or a null
            // LiveData, nothing stays registered in slot 0.
            updateLiveDataRegistration(0, viewModelNotesLiveData);
            NotesBean notes = null;
            if (viewModelNotesLiveData != null) {
                notes = viewModelNotesLiveData.getValue();
            }
            if (notes != null) {
                title = notes.getTitle();
            }
            // TextUtils.isEmpty is true for null or an empty string, so a missing model, LiveData
            // value or title all count as empty.
            titleEmpty = TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindClick(this.tvTopAction, tradeNoticeClick, null);
            BindingAdapters.bindClick(this.ivActionOne, adBannerClick, null);
            BindingAdapters.bindClick(this.ivActionTwo, adBannerTwoClick, null);
            BindingAdapters.bindClick(this.tvActionThree, myTrumpetClick, 0L);
            BindingAdapters.bindClick(this.tvActionFour, sellTrumpetClick, 0L);
            BindingAdapters.bindClick(this.tvActionFive, transactionRecordClick, 0L);
            BindingAdapters.bindClick(this.tvActionSix, superValueClick, 0L);
            BindingAdapters.bindClick(this.tvActionEight, trumpetRecoveryClick, 0L);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change, because a new model, a new notes value or a full rebind can each
            // change the title.
            BindingAdapters.bindVisibility(this.llEmptyState, titleEmpty);
            // TextViewBindingAdapter.setText skips text that is already equal, which avoids
            // resetting the cursor and re-triggering notesTitleInverseListener on the same text.
            TextViewBindingAdapter.setText(this.etNotesTitle, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full rebind: clickCallback and the watcher never change, so
            // setting them again would be wasted work.
            BindingAdapters.bindClick(this.llEmptyState, clickCallback, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNotesTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , notesTitleInverseListener);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        /**
         * Stores the model and returns this holder, or null for a null model, so that bindClick
         * receives no listener in that case. onClick forwards the clicked view to
         * onSuperValueClick on the stored model.
         */
        public FragmentTransactionBindingImpl.FirstClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSuperValueClick(arg0); 
        }
    }
    /**
     * Same holder pattern as FirstClickListener, forwarding to onMyTrumpetClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        public FragmentTransactionBindingImpl.SecondClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMyTrumpetClick(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onTransactionRecordClick.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        public FragmentTransactionBindingImpl.ThirdClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTransactionRecordClick(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onSellTrumpetClick.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        public FragmentTransactionBindingImpl.FourthClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSellTrumpetClick(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onAdBannerClick.
     */
    public static class FifthClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        public FragmentTransactionBindingImpl.FifthClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdBannerClick(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onAdBannerTwoClick.
     */
    public static class SixthClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        public FragmentTransactionBindingImpl.SixthClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdBannerTwoClick(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onTrumpetRecoveryClick.
     */
    public static class SeventhClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        public FragmentTransactionBindingImpl.SeventhClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTrumpetRecoveryClick(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onTradeNoticeClick.
     */
    public static class EighthClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value;
        public FragmentTransactionBindingImpl.EighthClickListener setValue(com.torvenix.accounttransaction.viewModel.BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTradeNoticeClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, not at bind time, so a model set after binding is still
        // used. If the model, the LiveData or its value is null, the click does nothing. Otherwise
        // the clicked view and the bean's jump URL go to openWebView.
        BmTransactionViewModel viewModel = mViewModel;
        if (viewModel != null) {
            MutableLiveData<NotesBean> viewModelNotesLiveData = viewModel.notesLiveData;
            if (viewModelNotesLiveData != null) {
                NotesBean notes = viewModelNotesLiveData.getValue();
                if (notes != null) {
                    viewModel.openWebView(callbackArg_0, notes.getJumpUrl());
                }
            }
        }
    }
}
