package com.torvenix.pellanix.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.sandbox.BR;

/**
 * The sell form's expressions: the game and sub-account rows show the chosen names and open their pickers, the server,
 * price, title, description and game-info inputs write back to the view model (two-way), the fee tip and the amount
 * received are shown, and the submit button calls onSubmitClick. Dirty bits 0x1 to 0x100 belong to the 9 LiveData fields,
 * 0x200 to viewModel and 0x400 to invalidateAll.
 */
public class ActivityNewIwantSellBindingImpl extends ActivityNewIwantSellBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // slots 1 to 10 are the views with expressions (tagged binding_N), 11 to 16 the views found by id only
        sViewsWithIds.put(R.id.action_bar, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.header_view, 13);
        sViewsWithIds.put(R.id.radio_group, 14);
        sViewsWithIds.put(R.id.btn_myimg, 15);
        sViewsWithIds.put(R.id.photo_picker, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    private OnClickListenerImpl mViewModelOnAddGameClick;
    private OnClickListenerImpl1 mViewModelOnSelectTrumpetClick;
    private OnClickListenerImpl2 mViewModelOnSubmitClick;
    // inverse binding: mboundView3's text into viewModel.serviceInfo
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            com.torvenix.accounttransaction.viewModel.IWantSellViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> live = viewModel.getServiceInfo();
                if (live != null) {
                    live.setValue(callbackArg_0);
                }
            }
        }
    };
    // inverse binding: etInput's text into viewModel.sellPrice
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            com.torvenix.accounttransaction.viewModel.IWantSellViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> live = viewModel.getSellPrice();
                if (live != null) {
                    live.setValue(callbackArg_0);
                }
            }
        }
    };
    // inverse binding: mboundView7's text into viewModel.tradeTitle
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            com.torvenix.accounttransaction.viewModel.IWantSellViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> live = viewModel.getTradeTitle();
                if (live != null) {
                    live.setValue(callbackArg_0);
                }
            }
        }
    };
    // inverse binding: mboundView8's text into viewModel.productDesc
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            com.torvenix.accounttransaction.viewModel.IWantSellViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> live = viewModel.getProductDesc();
                if (live != null) {
                    live.setValue(callbackArg_0);
                }
            }
        }
    };
    // inverse binding: mboundView9's text into viewModel.gameInfo
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            com.torvenix.accounttransaction.viewModel.IWantSellViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> live = viewModel.getGameInfo();
                if (live != null) {
                    live.setValue(callbackArg_0);
                }
            }
        }
    };

    private long mDirtyFlags = -1L;

    public ActivityNewIwantSellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityNewIwantSellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[11]
            , (com.torvenix.pellanix.basecommons.view.GradationScrollView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.etInput.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.tvGame.setTag(null);
        this.tvTrumpet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.accounttransaction.viewModel.IWantSellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.IWantSellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each localFieldId is the slot given to updateLiveDataRegistration and marks its own dirty bit
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.accounttransaction.viewModel.IWantSellViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnAddGameClick = null;
        OnClickListenerImpl1 viewModelOnSelectTrumpetClick = null;
        OnClickListenerImpl2 viewModelOnSubmitClick = null;
        java.lang.String gameNameGetValue = null;
        java.lang.String childNameGetValue = null;
        java.lang.String serviceInfoGetValue = null;
        java.lang.String sellPriceGetValue = null;
        java.lang.String poundageTipGetValue = null;
        java.lang.String receivedAmountGetValue = null;
        java.lang.String tradeTitleGetValue = null;
        java.lang.String productDescGetValue = null;
        java.lang.String gameInfoGetValue = null;

        if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
            // listeners are created once and rebound to the current view model
            viewModelOnAddGameClick = (((mViewModelOnAddGameClick == null) ? (mViewModelOnAddGameClick = new OnClickListenerImpl()) : mViewModelOnAddGameClick).setValue(viewModel));
            viewModelOnSelectTrumpetClick = (((mViewModelOnSelectTrumpetClick == null) ? (mViewModelOnSelectTrumpetClick = new OnClickListenerImpl1()) : mViewModelOnSelectTrumpetClick).setValue(viewModel));
            viewModelOnSubmitClick = (((mViewModelOnSubmitClick == null) ? (mViewModelOnSubmitClick = new OnClickListenerImpl2()) : mViewModelOnSubmitClick).setValue(viewModel));
        }
        if ((dirtyFlags & 0x601L) != 0) {
            MutableLiveData<java.lang.String> gameName = null;
            if (viewModel != null) {
                // read viewModel.gameName
                gameName = viewModel.getGameName();
            }
            updateLiveDataRegistration(0, gameName);
            if (gameName != null) {
                // read viewModel.gameName.getValue()
                gameNameGetValue = gameName.getValue();
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            MutableLiveData<java.lang.String> childName = null;
            if (viewModel != null) {
                // read viewModel.childName
                childName = viewModel.getChildName();
            }
            updateLiveDataRegistration(1, childName);
            if (childName != null) {
                // read viewModel.childName.getValue()
                childNameGetValue = childName.getValue();
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            MutableLiveData<java.lang.String> serviceInfo = null;
            if (viewModel != null) {
                // read viewModel.serviceInfo
                serviceInfo = viewModel.getServiceInfo();
            }
            updateLiveDataRegistration(2, serviceInfo);
            if (serviceInfo != null) {
                // read viewModel.serviceInfo.getValue()
                serviceInfoGetValue = serviceInfo.getValue();
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            MutableLiveData<java.lang.String> sellPrice = null;
            if (viewModel != null) {
                // read viewModel.sellPrice
                sellPrice = viewModel.getSellPrice();
            }
            updateLiveDataRegistration(3, sellPrice);
            if (sellPrice != null) {
                // read viewModel.sellPrice.getValue()
                sellPriceGetValue = sellPrice.getValue();
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {
            MutableLiveData<java.lang.String> poundageTip = null;
            if (viewModel != null) {
                // read viewModel.poundageTip
                poundageTip = viewModel.getPoundageTip();
            }
            updateLiveDataRegistration(4, poundageTip);
            if (poundageTip != null) {
                // read viewModel.poundageTip.getValue()
                poundageTipGetValue = poundageTip.getValue();
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {
            MutableLiveData<java.lang.String> receivedAmount = null;
            if (viewModel != null) {
                // read viewModel.receivedAmount
                receivedAmount = viewModel.getReceivedAmount();
            }
            updateLiveDataRegistration(5, receivedAmount);
            if (receivedAmount != null) {
                // read viewModel.receivedAmount.getValue()
                receivedAmountGetValue = receivedAmount.getValue();
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            MutableLiveData<java.lang.String> tradeTitle = null;
            if (viewModel != null) {
                // read viewModel.tradeTitle
                tradeTitle = viewModel.getTradeTitle();
            }
            updateLiveDataRegistration(6, tradeTitle);
            if (tradeTitle != null) {
                // read viewModel.tradeTitle.getValue()
                tradeTitleGetValue = tradeTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {
            MutableLiveData<java.lang.String> productDesc = null;
            if (viewModel != null) {
                // read viewModel.productDesc
                productDesc = viewModel.getProductDesc();
            }
            updateLiveDataRegistration(7, productDesc);
            if (productDesc != null) {
                // read viewModel.productDesc.getValue()
                productDescGetValue = productDesc.getValue();
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
            MutableLiveData<java.lang.String> gameInfo = null;
            if (viewModel != null) {
                // read viewModel.gameInfo
                gameInfo = viewModel.getGameInfo();
            }
            updateLiveDataRegistration(8, gameInfo);
            if (gameInfo != null) {
                // read viewModel.gameInfo.getValue()
                gameInfoGetValue = gameInfo.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
            this.tvGame.setOnClickListener(viewModelOnAddGameClick);
            this.tvTrumpet.setOnClickListener(viewModelOnSelectTrumpetClick);
            this.mboundView10.setOnClickListener(viewModelOnSubmitClick);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.tvGame, gameNameGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.tvTrumpet, childNameGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, serviceInfoGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, sellPriceGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, poundageTipGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, receivedAmountGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, tradeTitleGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, productDescGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, gameInfoGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView8androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView9androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.torvenix.accounttransaction.viewModel.IWantSellViewModel value;
        public OnClickListenerImpl setValue(com.torvenix.accounttransaction.viewModel.IWantSellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddGameClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.torvenix.accounttransaction.viewModel.IWantSellViewModel value;
        public OnClickListenerImpl1 setValue(com.torvenix.accounttransaction.viewModel.IWantSellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectTrumpetClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.torvenix.accounttransaction.viewModel.IWantSellViewModel value;
        public OnClickListenerImpl2 setValue(com.torvenix.accounttransaction.viewModel.IWantSellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }
}
