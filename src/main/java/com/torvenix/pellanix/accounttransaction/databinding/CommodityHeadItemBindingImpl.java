/*
 * Binds a commodity detail header row. It reads goods details and a download count text from the
 * head observable and pushes them into the title, status and price texts, the card image and the
 * progress button, and it routes clicks back to the observable. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. Bit 0x1 is the download count
 * field, 0x2 the head observable, 0x4 the view model and 0x8 a full invalidation. The view model
 * is read only when the root layout is clicked.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;
import app.config5.BR2;

import callback.ClickListenerFactory;

public class CommodityHeadItemBindingImpl extends CommodityHeadItemBinding implements ClickListenerFactory.ClickHandler {

    /**
     * There are no included layouts and no id-to-slot map, so mapBindings finds the six views only
     * through the tags the layout puts on them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Root-layout click handler built once in the constructor; it forwards to onClick below with
     * source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    // listeners
    public ClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x8
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public CommodityHeadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root RelativeLayout and the rest are the header's child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommodityHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 follows the download count field
        // and slot 1 the head observable, matching the cases in onFieldChange. The bindings
        // indices are not in parameter order; for example, the title text is index 3 and the card
        // image index 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.torvenix.pellanix.download.view.BmProgressButton) bindings[2]
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags served only to locate the views in mapBindings, so each one is reset to null.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.progressButton.setTag(null);
        this.cardImage.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListenerFactory(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 tests true against every mask in executeBindings
                // (0xb, 0xa and 0x8), so the next pass refreshes every view and re-attaches the
                // root click.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setViewModel, which no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR2.headObservable == variableId) {
            setHeadObservable((com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable) variable);
        }
        else if (BR2.viewModel == variableId) {
            setViewModel((com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadObservable(@Nullable com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable HeadObservable) {
        // Slot 1 now observes the new object in place of the old one, so its whole-object change
        // notifications reach onChangeObservable.
        updateRegistration(1, HeadObservable);
        this.mHeadObservable = HeadObservable;
        synchronized(this) {
            // Bit 0x2 lies in both the 0xa and 0xb masks, so a new observable refreshes the texts,
            // icon and download click and re-reads its download count field; the root click (0x8)
            // is not re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.headObservable);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel ViewModel) {
        // No registration is made, so changes inside the view model are not observed. Because
        // executeBindings tests no mask containing 0x4, the new value takes effect only when the
        // root layout is next clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration: 0 from executeBindings and 1
        // from setHeadObservable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSpannedField((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeObservable((com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSpannedField(androidx.databinding.ObservableField<android.text.Spanned> SpannedField, int fieldId) {
        // Only a whole-object notification (BR2._all) marks bit 0x1; other field ids return false
        // and leave the price text alone. With only 0x1 set, executeBindings passes just the 0xb
        // checks, so only the price text is re-read and set.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservable(com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable Observable, int fieldId) {
        // The same rule applies to the head observable, but it marks 0x2. A notification for a
        // single property of the observable is ignored, so changed goods details show only after a
        // _all notification or a new setHeadObservable call.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a change flagged while the views
        // are being set re-marks the binding for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned downloadCountTextHeadObservableGet = null;
        java.lang.String headObservableGoodsDetailsMasterName = null;
        com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable headObservable = this.mHeadObservable;
        androidx.databinding.ObservableField<android.text.Spanned> headObservableDownloadCountText = null;
        com.torvenix.pellanix.accounttransaction.databinding.CommodityHeadItemBindingImpl.ClickListener headObservableOnDownloadClickAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObject = null;
        java.lang.String headObservableGoodsDetailsIcon = null;
        java.lang.String headObservableGoodsDetailsNameSuffix = null;
        java.util.List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> headObservableGoodsDetailsAppCornerMarks = null;
        com.torvenix.accounttransaction.bean.GoodsDetailsBean headObservableGoodsDetails = null;

        // Mask 0xb = 0x8 | 0x2 | 0x1: the download count is re-read after a full invalidation, a
        // new observable or a change of the field itself.
        if ((dirtyFlags & 0xbL) != 0) {


                if (headObservable != null) {
                    // read headObservable.downloadCountText
                    headObservableDownloadCountText = headObservable.downloadCountText;
                }
                // Runs even when the field is null, so slot 0 always tracks the current
                // observable's field and stops tracking a previous one.
                updateRegistration(0, headObservableDownloadCountText);


                if (headObservableDownloadCountText != null) {
                    // read headObservable.downloadCountText.get()
                    downloadCountTextHeadObservableGet = headObservableDownloadCountText.get();
                }
        }
        // Mask 0xa = 0x8 | 0x2: the goods details and the download listener depend only on the
        // observable object, so a change of just the download count field (0x1) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {


                if (headObservable != null) {
                    // read headObservable.goodsDetails
                    headObservableGoodsDetails = headObservable.goodsDetails;

                    // Reuses one listener instance and points it at the current observable;
                    // setObservable returns that listener, or null when handed null.
                    headObservableOnDownloadClickAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObject = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setObservable(headObservable));
                }


                // With no goods details, all four values stay null and are still passed to the
                // views below.
                if (headObservableGoodsDetails != null) {
                    // read headObservable.goodsDetails.masterName
                    headObservableGoodsDetailsMasterName = headObservableGoodsDetails.getMasterName();
                    // read headObservable.goodsDetails.icon
                    headObservableGoodsDetailsIcon = headObservableGoodsDetails.getIcon();
                    // read headObservable.goodsDetails.nameSuffix
                    headObservableGoodsDetailsNameSuffix = headObservableGoodsDetails.getNameSuffix();
                    // read headObservable.goodsDetails.appCornerMarks
                    headObservableGoodsDetailsAppCornerMarks = headObservableGoodsDetails.getAppCornerMarks();
                }
        }
        // Only a full invalidation re-attaches the root click, since mCallback never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClickWithInterval(this.rootLayout, mCallback, 1000L);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headObservableGoodsDetailsMasterName);
            // When the head observable is null, the listener local stays null and that null is
            // what the progress button receives; this button uses an interval of 2000 where the
            // root uses 1000L.
            BindingAdapters.setOnClickWithInterval(this.progressButton, headObservableOnDownloadClickAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObjectAndroidxDatabindingViewAndroidViewViewAndroidViewViewAndroidViewViewJavaLangObject, (long)2000);
            BindingAdapters.setIconWithCornerMarks(this.cardImage, headObservableGoodsDetailsIcon, headObservableGoodsDetailsAppCornerMarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, headObservableGoodsDetailsNameSuffix);
        }
        // The price text shows the download count field's value, not a value taken from the goods
        // details.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, downloadCountTextHeadObservableGet);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are copied into locals once and then null-checked; a click before both are
        // set does nothing.
        com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel viewModel = this.mViewModel;
        com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable headObservable = this.mHeadObservable;

        if (headObservable != null && viewModel != null) {
            headObservable.detailParams(callbackArg_0, viewModel.getShowTitle());
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable value;
        public ClickListener setObservable(com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null-checked here; executeBindings attaches this listener only while
            // value is non-null, because setObservable(null) returns null.
            this.value.onDownloadClick(arg0);
        }
    }
}
