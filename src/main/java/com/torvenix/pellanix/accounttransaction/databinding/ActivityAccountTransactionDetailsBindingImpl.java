/*
 * Implements the transaction details binding by mapping the inflated layout into a 33-slot array
 * and copying the slots into typed fields. It then keeps the views in step with
 * TransactionDetailViewModel through a bit set of dirty flags. setViewModel and change callbacks
 * from observed objects set bits and request a rebind. executeBindings later takes and clears the
 * bits under the lock, reads the detail observable and its nested details bean, and writes texts,
 * visibilities, a background and the card icon. Three included head bindings receive the same view
 * model, lifecycle owner and invalidation, and they run after this binding's own views.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

public class ActivityAccountTransactionDetailsBindingImpl extends ActivityAccountTransactionDetailsBinding {

    /**
     * Declares that slot 2 of the layout contains three included layouts, whose bindings go into
     * slots 22, 23 and 24. The size 33 must equal the slot count passed to mapBindings in the
     * constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(2, 
            new String[] {"transaction_closed_head", "successful_sale_head", "purchase_success_head"},
            new int[] {22, 23, 24},
            new int[] {com.torvenix.pellanix.accounttransaction.R.layout.transaction_closed_head,
                com.torvenix.pellanix.accounttransaction.R.layout.successful_sale_head,
                com.torvenix.pellanix.accounttransaction.R.layout.purchase_success_head});
        // Views located by resource id rather than by a binding tag get slots 25 to 32. Slots 0 to
        // 21 hold the tagged views and 22 to 24 the includes, so every slot up to 32 is accounted
        // for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.actionBar, 25);
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.view_line, 26);
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.shop_status, 27);
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.linear_game_introduction, 28);
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.transaction_banner_rv, 29);
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.tv_cancel_transaction, 30);
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.tv_edit_selling_price, 31);
        sViewsWithIds.put(com.torvenix.pellanix.accounttransaction.R.id.tv_customer_service, 32);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Views that carry bound expressions but have no id are kept only in these fields, named by
     * their slot number. executeBindings writes text into slots 7, 8, 9, 17 and 18.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView18;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;

    /**
     * Walks the view tree once to fill the 33-slot array, then delegates to the array constructor.
     */
    public ActivityAccountTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityAccountTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type of the matching base-class parameter. A slot holding
        // a different type would throw ClassCastException here. The 5 is the number of observed
        // local ids, 0 to 4, handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.torvenix.pellanix.accounttransaction.databinding.PurchaseSuccessHeadBinding) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.torvenix.pellanix.accounttransaction.databinding.SuccessfulSaleHeadBinding) bindings[23]
            , (com.torvenix.pellanix.forum.widget.PatternListView) bindings[29]
            , (com.torvenix.pellanix.accounttransaction.databinding.TransactionClosedHeadBinding) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[26]
            );
        // Clearing the tags removes the markers used to find bound views during mapping, so those
        // markers do not stay on the views afterwards.
        this.actionButton.setTag(null);
        this.nameTextView.setTag(null);
        this.cardImage.setTag(null);
        this.infoLayout.setTag(null);
        this.bannerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleTextView.setTag(null);
        // Each included binding is adopted as contained by this one, so its rebind requests and
        // pending state are tied to this binding.
        setContainedBinding(this.purchaseSuccessHead);
        this.scrollView.setTag(null);
        this.priceTextView.setTag(null);
        setContainedBinding(this.successfulSaleHead);
        setContainedBinding(this.transactionClosedHead);
        this.sellerTextView.setTag(null);
        this.sellerNameTextView.setTag(null);
        this.masterTextView.setTag(null);
        this.gameNameTextView.setTag(null);
        this.serverTextView.setTag(null);
        this.accountTextView.setTag(null);
        this.statusTextView.setTag(null);
        // Tags the root with this binding so that later lookups on that view return this instance.
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass, so views are filled even
        // before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        transactionClosedHead.invalidateAll();
        successfulSaleHead.invalidateAll();
        purchaseSuccessHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (transactionClosedHead.hasPendingBindings()) {
            return true;
        }
        if (successfulSaleHead.hasPendingBindings()) {
            return true;
        }
        if (purchaseSuccessHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuccessfulSaleHead((com.torvenix.pellanix.accounttransaction.databinding.SuccessfulSaleHeadBinding) object, fieldId);
            case 1 :
                return onChangeDetailObservable((com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable) object, fieldId);
            case 2 :
                return onChangePriceField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTransactionClosedHead((com.torvenix.pellanix.accounttransaction.databinding.TransactionClosedHeadBinding) object, fieldId);
            case 4 :
                return onChangePurchaseSuccessHead((com.torvenix.pellanix.accounttransaction.databinding.PurchaseSuccessHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSuccessfulSaleHead(com.torvenix.pellanix.accounttransaction.databinding.SuccessfulSaleHeadBinding SuccessfulSaleHead, int fieldId) {
        // Only the _all field id sets bit 0x1; any other field id returns false and leaves the
        // flags untouched. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8
        // and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailObservable(com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable DetailObservable, int fieldId) {
        // Bit 0x2 passes mask 0x62, so a change here refreshes every view read from the detail
        // observable. It also passes mask 0x66, so the bargain label is re-read and its text
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceField(androidx.databinding.ObservableField<java.lang.String> PriceField, int fieldId) {
        // Bit 0x4 passes only mask 0x66, so a change to this field rewrites just the seller name
        // text and skips all the other view writes.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTransactionClosedHead(com.torvenix.pellanix.accounttransaction.databinding.TransactionClosedHeadBinding TransactionClosedHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePurchaseSuccessHead(com.torvenix.pellanix.accounttransaction.databinding.PurchaseSuccessHeadBinding PurchaseSuccessHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        transactionClosedHead.setLifecycleOwner(lifecycleOwner);
        successfulSaleHead.setLifecycleOwner(lifecycleOwner);
        purchaseSuccessHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the viewModel variable id; for any other id nothing is stored and false is
        // returned. A value of the wrong class makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel ViewModel) {
        // Bit 0x20 passes all three masks in executeBindings. A new model therefore re-reads the
        // detail observable, refreshes every view and is handed to the head bindings. Null is
        // allowed, and the next pass then writes the default values of 0 visibility and null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock. A change arriving while views
        // are being written then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0 and null, and those are the values the views receive whenever the view
        // model, its observable or the details bean is null. A visibility of 0 is View.VISIBLE.
        int viewModelDetailObservablePriceReductionVisibility = 0;
        java.lang.String recycleAmountText = null;
        java.util.List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> detailsAppCornerMarks = null;
        java.lang.String viewModelDetailObservableBargainLabel = null;
        com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel viewModel = mViewModel;
        java.lang.String detailsIcon = null;
        java.lang.String viewModelDetailObservableShelvesTime = null;
        android.text.Spanned viewModelDetailObservableServiceInfoText = null;
        java.lang.String viewModelDetailObservableDownloadText = null;
        java.lang.String totalRechargeText = null;
        java.lang.String detailsDescription = null;
        java.lang.String tradeTitle = null;
        java.lang.String detailsNameSuffix = null;
        android.graphics.drawable.Drawable viewModelDetailObservableStatusBackground = null;
        int viewModelDetailObservableDownloadVisibility = 0;
        int viewModelDetailObservableRecycleAmountVisibility = 0;
        int viewModelDetailObservableUpperShelfVisibility = 0;
        android.text.Spanned viewModelDetailObservableChildNameText = null;
        java.lang.String viewModelDetailObservablePriceDisplay = null;
        java.lang.String viewModelDetailObservableCreatedDaysText = null;
        int viewModelDetailObservableLoadingVisibility = 0;
        java.lang.String viewModelDetailObservableStatusLabel = null;
        int viewModelDetailObservableBargainVisibility = 0;
        int viewModelDetailObservableResubmitVisibility = 0;
        java.lang.String detailsMasterName = null;
        int viewModelDetailObservableServiceInfoVisibility = 0;
        java.lang.String viewModelDetailObservablePriceReductionText = null;
        int viewModelDetailObservableBargainLabelVisibility = 0;
        int viewModelDetailObservableScrollViewAttribute = 0;
        com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable detailObservable = null;
        com.torvenix.accounttransaction.bean.TransactionDetailsBean detailObservableDetails = null;
        androidx.databinding.ObservableField<java.lang.String> bargainLabel = null;

        // Mask 0x66 covers bits 0x40, 0x20, 0x4 and 0x2. Any one of them requires fetching the
        // observable from the model again.
        if ((dirtyFlags & 0x66L) != 0) {



                if (viewModel != null) {
                    // read viewModel.detailObservable
                    detailObservable = viewModel.observable;
                }
                // Re-registering id 1 moves the change listener to the current observable and
                // drops it from the previous one. With a null observable the registration is
                // simply removed.
                updateRegistration(1, detailObservable);


                // These reads are skipped when only bit 0x4 is set, as after a bargain label
                // change, because none of these values depends on that field.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (detailObservable != null) {
                            // read viewModel.detailObservable.bargainVisibility
                            viewModelDetailObservableBargainVisibility = detailObservable.bargainVisibility;
                            // read viewModel.detailObservable.upperShelfVisibility
                            viewModelDetailObservableUpperShelfVisibility = detailObservable.upperShelfVisibility;
                            // read viewModel.detailObservable.childNameText
                            viewModelDetailObservableChildNameText = detailObservable.childNameText;
                            // read viewModel.detailObservable.priceReductionText
                            viewModelDetailObservablePriceReductionText = detailObservable.priceReductionText;
                            // read viewModel.detailObservable.recycleAmountVisibility
                            viewModelDetailObservableRecycleAmountVisibility = detailObservable.recycleAmountVisibility;
                            // read viewModel.detailObservable.priceDisplay
                            viewModelDetailObservablePriceDisplay = detailObservable.priceDisplay;
                            // read viewModel.detailObservable.statusLabel
                            viewModelDetailObservableStatusLabel = detailObservable.statusLabel;
                            // read viewModel.detailObservable.serviceInfoText
                            viewModelDetailObservableServiceInfoText = detailObservable.serviceInfoText;
                            // read viewModel.detailObservable.totalRechargeText
                            totalRechargeText = detailObservable.totalRechargeText;
                            // read viewModel.detailObservable.createdDaysText
                            viewModelDetailObservableCreatedDaysText = detailObservable.createdDaysText;
                            // read viewModel.detailObservable.productDesc
                            detailsDescription = detailObservable.productDesc;
                            // read viewModel.detailObservable.shelvesTime
                            viewModelDetailObservableShelvesTime = detailObservable.shelvesTime;
                            // read viewModel.detailObservable.bargainLabelVisibility
                            viewModelDetailObservableBargainLabelVisibility = detailObservable.bargainLabelVisibility;
                            // read viewModel.detailObservable.tradeTitle
                            tradeTitle = detailObservable.tradeTitle;
                            // read viewModel.detailObservable.recycleAmountText
                            recycleAmountText = detailObservable.recycleAmountText;
                            // read viewModel.detailObservable.resubmitVisibility
                            viewModelDetailObservableResubmitVisibility = detailObservable.resubmitVisibility;
                            // read viewModel.detailObservable.serviceInfoVisibility
                            viewModelDetailObservableServiceInfoVisibility = detailObservable.serviceInfoVisibility;
                            // read viewModel.detailObservable.scrollViewAttribute
                            viewModelDetailObservableScrollViewAttribute = detailObservable.scrollViewAttribute;
                            // read viewModel.detailObservable.loadingVisibility
                            viewModelDetailObservableLoadingVisibility = detailObservable.loadingVisibility;
                            // read viewModel.detailObservable.downloadText
                            viewModelDetailObservableDownloadText = detailObservable.downloadText;
                            // read viewModel.detailObservable.statusBackground
                            viewModelDetailObservableStatusBackground = detailObservable.statusBackground;
                            // read viewModel.detailObservable.downloadVisibility
                            viewModelDetailObservableDownloadVisibility = detailObservable.downloadVisibility;
                            // read viewModel.detailObservable.details
                            detailObservableDetails = detailObservable.details;
                            // read viewModel.detailObservable.priceReductionVisibility
                            viewModelDetailObservablePriceReductionVisibility = detailObservable.priceReductionVisibility;
                        }


                        // The nested details bean supplies the icon, corner marks, name suffix and
                        // master name. If the bean is null, these four stay null.
                        if (detailObservableDetails != null) {
                            // read viewModel.detailObservable.details.appCornerMarks
                            detailsAppCornerMarks = detailObservableDetails.getAppCornerMarks();
                            // read viewModel.detailObservable.details.nameSuffix
                            detailsNameSuffix = detailObservableDetails.getNameSuffix();
                            // read viewModel.detailObservable.details.masterName
                            detailsMasterName = detailObservableDetails.getMasterName();
                            // read viewModel.detailObservable.details.icon
                            detailsIcon = detailObservableDetails.getIcon();
                        }
                }


                if (detailObservable != null) {
                    // read viewModel.detailObservable.bargainLabel
                    bargainLabel = detailObservable.bargainLabel;
                }
                // Id 2 tracks the bargain label field itself, so setting a new string into it
                // reaches onChangePriceField and bit 0x4 without the observable having to notify.
                updateRegistration(2, bargainLabel);


                if (bargainLabel != null) {
                    // read viewModel.detailObservable.bargainLabel.get()
                    viewModelDetailObservableBargainLabel = bargainLabel.get();
                }
        }
        // Uses the same mask as the read block above, so every view written here receives a value
        // read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, viewModelDetailObservableStatusBackground);
            this.actionButton.setVisibility(viewModelDetailObservableResubmitVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, detailsNameSuffix);
            // The icon and the corner mark list are handed to the adapter in a single call.
            BindingAdapters.setIconWithCornerMarks(this.cardImage, detailsIcon, detailsAppCornerMarks);
            this.infoLayout.setVisibility(viewModelDetailObservableLoadingVisibility);
            this.bannerLayout.setVisibility(viewModelDetailObservableDownloadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, tradeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, recycleAmountText);
            this.mboundView18.setVisibility(viewModelDetailObservableRecycleAmountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDetailObservableCreatedDaysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDetailObservableDownloadText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, detailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelDetailObservableChildNameText);
            this.purchaseSuccessHead.getRoot().setVisibility(viewModelDetailObservableUpperShelfVisibility);
            BindingAdapters.bindViewAttributes(this.scrollView, null, null, viewModelDetailObservableScrollViewAttribute, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, viewModelDetailObservableServiceInfoText);
            this.priceTextView.setVisibility(viewModelDetailObservableServiceInfoVisibility);
            this.transactionClosedHead.getRoot().setVisibility(viewModelDetailObservablePriceReductionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerTextView, viewModelDetailObservablePriceReductionText);
            this.sellerTextView.setVisibility(viewModelDetailObservableBargainVisibility);
            // sellerNameTextView gets its visibility here but its text only in the 0x66 block
            // below, because the text comes from the separately observed bargain label.
            this.sellerNameTextView.setVisibility(viewModelDetailObservableBargainLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.masterTextView, viewModelDetailObservableShelvesTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameTextView, totalRechargeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverTextView, detailsMasterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTextView, viewModelDetailObservablePriceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, viewModelDetailObservableStatusLabel);
        }
        // Only a new model or invalidateAll (mask 0x60) passes the model down. Observable changes
        // alone leave the heads' models as they are.
        if ((dirtyFlags & 0x60L) != 0) {

            this.purchaseSuccessHead.setViewModel(viewModel);
            this.successfulSaleHead.setViewModel(viewModel);
            this.transactionClosedHead.setViewModel(viewModel);
        }
        // Kept in its own block so that a bargain label change (bit 0x4 alone) updates this text
        // without running the 0x62 writes.
        if ((dirtyFlags & 0x66L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerNameTextView, viewModelDetailObservableBargainLabel);
        }
        // Included bindings are executed after their view models are set above, so they bind
        // against the current model in the same pass.
        executeBindingsOn(transactionClosedHead);
        executeBindingsOn(successfulSaleHead);
        executeBindingsOn(purchaseSuccessHead);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): successfulSaleHead
        flag 1 (0x2L): viewModel.detailObservable
        flag 2 (0x4L): viewModel.detailObservable.bargainLabel
        flag 3 (0x8L): transactionClosedHead
        flag 4 (0x10L): purchaseSuccessHead
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
