/*
 * Implements the details head binding. It resolves the layout's 22 view slots, keeps a bit mask of
 * which inputs changed, and on each rebind copies fields of the head observable into texts,
 * visibilities and click listeners. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears the mask under the lock and
 * updates just the views whose bits are set. The included item binding gets the same observable
 * and view model and is rebound at the end of each pass, and close-button clicks return through
 * onClick to the head observable.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable;
import com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.widget.PatternListView;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;
import callback.ClickListenerFactory;

public class CommodityDetailsHeadBindingImpl extends CommodityDetailsHeadBinding implements ClickListenerFactory.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots, indexes 0 to 21. Slot 0, the root, includes commodity_head_item, and that
        // included root lands in slot 20, which the constructor casts to headItem.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"commodity_head_item"}, new int[]{20}, new int[]{R.layout.commodity_head_item});
        // Lists views located by plain id rather than by binding tag: transaction_banner_rv fills
        // slot 21, later cast to the tag list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transaction_banner_rv, 21);
    }
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView15;
    @NonNull
    public final AppCompatTextView mboundView16;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    /**
     * Built once in the constructor and attached to the close button only on a full rebind; its
     * clicks arrive in onClick below.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // listeners
    public ViewClickListener observableClickViewClickListenerAndroidViewViewOnClickListener;
    public HeadClickListener observableClickHeadClickListenerAndroidViewViewOnClickListener;
    // properties
    public long mDirtyFlags = -1L;

    public CommodityDetailsHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 22-slot array by tag and id, using the
        // include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public CommodityDetailsHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here matches the registration slots 0 to 3 used by updateRegistration and
        // onFieldChange. Each cast relies on the slot numbering of the layout, for example slot 6
        // for priceText.
        super(bindingComponent, root, 4,
                (CommodityHeadItemBinding) bindings[20],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9],
                (LinearLayoutCompat) bindings[17],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[5],
                (PatternListView) bindings[21],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[13],
                (AppCompatImageButton) bindings[19],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[12]);
        // Links the included binding to this one, so it is treated as a child rather than a
        // standalone binding.
        setContainedBinding(this.headItem);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag is free again once
        // lookup is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descText.setTag(null);
        this.infoLayout.setTag(null);
        this.statusText.setTag(null);
        this.soldText.setTag(null);
        this.tipText.setTag(null);
        this.leftActionText.setTag(null);
        this.rightActionText.setTag(null);
        this.closeButton.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.priceHintText.setTag(null);
        // Stores this binding on the root so that bind(view) on the same view returns it instead
        // of creating another.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerFactory(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 is part of every mask tested in executeBindings, so
            // this bit alone runs every branch.
            mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated as well, because it keeps its own flags and would
        // otherwise keep stale views.
        headItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first, then the nested binding's pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the two variables, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CommodityDetailsViewModel) variable);
        } else if (BR.headObservable == variableId) {
            setHeadObservable((CommodityDetailsHeadObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommodityDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: setting only the view model leaves 0x10. That misses the masks 0x2d, 0x21,
            // 0x25, 0x29 and 0x20, so the next pass only forwards it to headItem.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setHeadObservable(@Nullable CommodityDetailsHeadObservable HeadObservable) {
        // Runs before the field is stored. It moves observer slot 0 to the new observable, or
        // drops it for null, so onFieldChange case 0 follows the current object.
        updateRegistration(0, HeadObservable);
        this.mHeadObservable = HeadObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headObservable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the owner too, or its LiveData-backed expressions would not
        // observe.
        this.headItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Any other id returns false, and
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeHeadObservable((CommodityDetailsHeadObservable) object, fieldId);
            case 1:
                return onChangeHeadItem((CommodityHeadItemBinding) object, fieldId);
            case 2:
                return onChangeCollapsedFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeExpandedFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeadObservable(CommodityDetailsHeadObservable HeadObservable, int fieldId) {
        // Only the whole-object notification counts. A single-property id returns false and leaves
        // the flags untouched; the other three handlers follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeadItem(CommodityHeadItemBinding HeadItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCollapsedFlag(ObservableBoolean CollapsedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeExpandedFlag(ObservableBoolean ExpandedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made while this pass runs sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent pair of variables for the whole pass, even if a setter
        // runs concurrently.
        CommodityDetailsHeadObservable headObservable = mHeadObservable;
        CommodityDetailsViewModel viewModel = mViewModel;
        // These defaults apply when the observable is null: visibility 0, which is View.VISIBLE,
        // null texts and false flags.
        int dataInfoLayoutVisibility = 0;
        String dataPlayTimeText = null;
        String dataPriceDifferenceText = null;
        String dataTotalRechargeText = null;
        ViewClickListener dataViewClickListener = null;
        HeadClickListener dataHeadClickListener = null;
        String dataPriceText = null;
        String dataProductDesc = null;
        boolean dataHasClinchTime = false;
        Spanned dataTimeText = null;
        Spanned dataGameServiceText = null;
        int dataTotalRechargeVisibility = 0;
        Spanned dataChildInfoText = null;
        String dataTotalRechargeDiscountText = null;
        String dataRelatedTitle = null;
        String dataCreatedDaysText = null;
        int dataGameServiceVisibility = 0;
        String dataTradeTitle = null;
        String dataGoodsPrice = null;
        boolean dataProductDescEmpty = false;
        String soldTextAndroidStringHasSoldDataHasClinchTimeAndroidStringInformationAudited = null;
        boolean dataTradeTitleEmpty = false;
        boolean dataCollapsedFlag = false;
        boolean dataExpandedFlag = false;

        // 0x2d combines 0x20, 0x8, 0x4 and 0x1: every cause that requires reading the observable.
        if ((dirtyFlags & 0x2dL) != 0) {

            // 0x21 means the observable was replaced or everything was invalidated; only then are
            // its plain fields reread.
            if ((dirtyFlags & 0x21L) != 0) {

                if (headObservable != null) {
                    dataInfoLayoutVisibility = headObservable.gameInfoVisibility;
                    dataPlayTimeText = headObservable.playTimeText;
                    dataPriceDifferenceText = headObservable.priceDifferenceText;
                    dataTotalRechargeText = headObservable.totalRechargeText;
                    if (observableClickViewClickListenerAndroidViewViewOnClickListener == null) {
                        observableClickViewClickListenerAndroidViewViewOnClickListener = new ViewClickListener();
                    }
                    // Reusing one wrapper and rebinding its target keeps the same listener object
                    // across rebinds.
                    dataViewClickListener = observableClickViewClickListenerAndroidViewViewOnClickListener.bind(headObservable);
                    if (observableClickHeadClickListenerAndroidViewViewOnClickListener == null) {
                        observableClickHeadClickListenerAndroidViewViewOnClickListener = new HeadClickListener();
                    }
                    dataHeadClickListener = observableClickHeadClickListenerAndroidViewViewOnClickListener.bind(headObservable);
                    dataPriceText = headObservable.priceText;
                    dataProductDesc = headObservable.productDesc;
                    dataHasClinchTime = headObservable.hasClinchTime;
                    dataTimeText = headObservable.timeText;
                    dataGameServiceText = headObservable.gameServiceText;
                    dataTotalRechargeVisibility = headObservable.totalRechargeVisibility;
                    dataChildInfoText = headObservable.childInfoText;
                    dataTotalRechargeDiscountText = headObservable.totalRechargeDiscountText;
                    dataRelatedTitle = headObservable.relatedTitle;
                    dataCreatedDaysText = headObservable.createdDaysText;
                    dataGameServiceVisibility = headObservable.gameServiceVisibility;
                    dataTradeTitle = headObservable.tradeTitle;
                    dataGoodsPrice = headObservable.goodsPrice;
                }
                // Records, in the local copy only, which sold string was chosen; no mask tested
                // later includes 0x40 or 0x80.
                dirtyFlags |= dataHasClinchTime ? 0x80L : 0x40L;

                // TextUtils.isEmpty treats null and "" alike, so a missing description also hides
                // the count text.
                dataProductDescEmpty = TextUtils.isEmpty(dataProductDesc);
                // read headObservable.hasClinchTime ? @string/has_sold : @string/information_audited
                soldTextAndroidStringHasSoldDataHasClinchTimeAndroidStringInformationAudited = soldText.getResources().getString(dataHasClinchTime ? R.string.has_sold : R.string.information_audited);
                dataTradeTitleEmpty = TextUtils.isEmpty(dataTradeTitle);
            }
            // 0x25: the collapsed flag may be a different object because the observable changed,
            // or its value may have changed (0x4).
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableBoolean collapsedFlag = null;
                if (headObservable != null) {
                    collapsedFlag = headObservable.collapsedFlag;
                }
                // Re-registering moves observer slot 2 to the current flag; null unregisters, so a
                // replaced observable's flag no longer triggers rebinds.
                updateRegistration(2, collapsedFlag);
                if (collapsedFlag != null) {
                    // With no flag object the value stays false, and the left action is hidden.
                    dataCollapsedFlag = collapsedFlag.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableBoolean expandedFlag = null;
                if (headObservable != null) {
                    expandedFlag = headObservable.expandedFlag;
                }
                updateRegistration(3, expandedFlag);
                if (expandedFlag != null) {
                    dataExpandedFlag = expandedFlag.get();
                }
            }
        }

        // Every view fed from the observable's plain fields is rewritten together whenever the
        // observable changes.
        if ((dirtyFlags & 0x21L) != 0) {
            // Forwarded here so the nested item follows the same observable; it binds when
            // executeBindingsOn runs below.
            this.headItem.setHeadObservable(headObservable);
            TextViewBindingAdapter.setText(this.mboundView1, dataTimeText);
            TextViewBindingAdapter.setText(this.mboundView15, dataPlayTimeText);
            TextViewBindingAdapter.setText(this.mboundView16, dataTotalRechargeText);
            this.mboundView16.setVisibility(dataTotalRechargeVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, dataCreatedDaysText);
            TextViewBindingAdapter.setText(this.mboundView3, dataTradeTitle);
            // The title and the description show unless empty.
            BindingAdapters.setVisible(this.mboundView3, !dataTradeTitleEmpty);
            TextViewBindingAdapter.setText(this.priceText, dataPriceText);
            TextViewBindingAdapter.setText(this.titleText, dataChildInfoText);
            TextViewBindingAdapter.setText(this.subtitleText, dataPriceDifferenceText);
            TextViewBindingAdapter.setText(this.descText, dataGameServiceText);
            this.descText.setVisibility(dataGameServiceVisibility);
            this.infoLayout.setVisibility(dataInfoLayoutVisibility);
            TextViewBindingAdapter.setText(this.statusText, dataRelatedTitle);
            TextViewBindingAdapter.setText(this.soldText, soldTextAndroidStringHasSoldDataHasClinchTimeAndroidStringInformationAudited);
            TextViewBindingAdapter.setText(this.tipText, dataGoodsPrice);
            BindingAdapters.setClickListener(this.leftActionText, dataViewClickListener, null);
            BindingAdapters.setClickListener(this.rightActionText, dataHeadClickListener, null);
            // nameText and subtitleText are both given the price difference text.
            TextViewBindingAdapter.setText(this.nameText, dataPriceDifferenceText);
            TextViewBindingAdapter.setText(this.countText, dataProductDesc);
            BindingAdapters.setVisible(this.countText, !dataProductDescEmpty);
            TextViewBindingAdapter.setText(this.priceHintText, dataTotalRechargeDiscountText);
        }
        // 0x30: the view model changed or everything was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            this.headItem.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Example: toggling the collapsed flag sets 0x4. Then 0x4 & 0x25 is nonzero while 0x21
            // and 0x29 give zero, so only the left action's visibility changes.
            BindingAdapters.setVisible(this.leftActionText, dataCollapsedFlag);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setVisible(this.rightActionText, dataExpandedFlag);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Data-independent setup runs only on full invalidation. 0x10 passes 16 as the max
            // line count.
            BindingAdapters.setClickListener(this.closeButton, mCallback1, 1000L);
            BindingAdapters.setMaxLines(this.priceHintText, 0x10);
        }
        // Runs the nested binding's pending work in this same pass, after it has received the new
        // variables.
        executeBindingsOn(headItem);
    }
    // Listener Stub Implementations

    public static class ViewClickListener implements View.OnClickListener {
        public CommodityDetailsHeadObservable value;

        public ViewClickListener bind(CommodityDetailsHeadObservable value) {
            this.value = value;
            // A null observable yields a null listener, so the bound view loses its click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Sends the clicked view to the observable's primary click handler.
            this.value.onPrimaryClick(arg0);
        }
    }

    public static class HeadClickListener implements View.OnClickListener {
        public CommodityDetailsHeadObservable value;

        public HeadClickListener bind(CommodityDetailsHeadObservable value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Same as the primary wrapper, but calls the secondary handler.
            this.value.onSecondaryClick(arg0);
        }
    }

    // Callback Stub
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CommodityDetailsViewModel viewModel = mViewModel;
        CommodityDetailsHeadObservable headObservable = mHeadObservable;

        // Does nothing unless both variables are set; sourceId is never consulted.
        if (headObservable != null) {

            if (viewModel != null) {
                // Passes the clicked view together with the view model's getShowTitle value.
                headObservable.onMoreGoodsClick(callbackArg_0, viewModel.getShowTitle());
            }
        }
    }
}
