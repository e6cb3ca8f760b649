/*
 * Keeps the buy-now screen's views in step with a BuyNowViewModel: nine LiveData values from the
 * view model fill six text views and switch the visibility of three views, and a tap on imageView1
 * goes back to the view model to flip the payment icon. All pending work lives in one long of
 * dirty bits, guarded by synchronizing on this. A LiveData change (onFieldChange), a new view
 * model (setViewModel) or invalidateAll sets bits and asks for a rebind. executeBindings then
 * takes and clears the bits, re-reads and re-subscribes only the LiveData whose masks match, and
 * pushes the values into the views.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;

import app.config5.BR2;

import callback.ClickListenerFactory;

/**
 * Implements the click handler interface so the listener built in the constructor can call back
 * into onClick.
 */
public class ActivityBuyNowBindingImpl extends ActivityBuyNowBinding implements ClickListenerFactory.ClickHandler {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view resource ids to slots 10 to 28 of the bindings array; these views are found by id,
     * while slots 0 to 9 hold the views that carry binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 10);
        sViewsWithIds.put(R.id.trumpet_head, 11);
        sViewsWithIds.put(R.id.transaction_img, 12);
        sViewsWithIds.put(R.id.super_value_head, 13);
        sViewsWithIds.put(R.id.game_icon, 14);
        sViewsWithIds.put(R.id.game_name, 15);
        sViewsWithIds.put(R.id.game_label, 16);
        sViewsWithIds.put(R.id.game_server_label, 17);
        sViewsWithIds.put(R.id.game_server, 18);
        sViewsWithIds.put(R.id.game_recharge_amount_label, 19);
        sViewsWithIds.put(R.id.game_recharge_amount, 20);
        sViewsWithIds.put(R.id.text, 21);
        sViewsWithIds.put(R.id.cb_scan_code_payment, 22);
        sViewsWithIds.put(R.id.pay_recycleView, 23);
        sViewsWithIds.put(R.id.rl_anniversary_activity, 24);
        sViewsWithIds.put(R.id.linear_adv, 25);
        sViewsWithIds.put(R.id.iv_anniversary_bg, 26);
        sViewsWithIds.put(R.id.iv_anniversary_two_bg, 27);
        sViewsWithIds.put(R.id.tv_anniversary_trans_bean, 28);
    }

    /**
     * Slot 0 of the bindings array, the layout's outer LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Built once in the constructor; executeBindings attaches it only when bit 0x400 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Bits 0x1 to 0x100 stand for LiveData local ids 0 to 8, 0x200 for a new view model and 0x400
     * for a full invalidation; the starting value of -1 is replaced by invalidateAll at the end of
     * the constructor.
     */
    public long mDirtyFlags = -1L;

    public ActivityBuyNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, which matches the highest slot index in
        // sViewsWithIds (28) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, sViewsWithIds));
    }

    public ActivityBuyNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local observable fields, the ids 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[9]
                , (android.widget.CheckBox) bindings[22]
                , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.textView1.setTag(null);
        this.button.setTag(null);
        this.imageView1.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout2.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        // Links the root view to this binding object so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback = new ClickListenerFactory(this, 1);
        // Sets the 0x400 bit, which every mask in executeBindings includes, so the first pass
        // binds every view and attaches the click listener.
        invalidateAll();
    }

    /**
     * Passes the inverse of the current useSyviMexBi flag, so each click toggles it. It does nothing
     * while no view model is set.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Reads the field once so the null check and the call use the same view model even if
        // setViewModel swaps it in between.
        com.torvenix.accounttransaction.viewModel.BuyNowViewModel viewModel = this.mViewModel;

        if (viewModel != null) {
            viewModel.updatePaymentIcon(callbackArg, !viewModel.useSyviMexBi);
        }

    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model is null, every LiveData reference below stays null, the texts end up
        // null and the three inverted booleans end up true.
        com.torvenix.accounttransaction.viewModel.BuyNowViewModel viewModel = this.mViewModel;
        java.lang.CharSequence viewModelPayAllPriceText = null;
        java.lang.CharSequence currentTitleBmbText = null;
        java.lang.CharSequence viewModelBalanceText = null;
        boolean viewModelBmbSufficient = false;
        boolean viewModelBmbInsufficient = false;
        boolean viewModelBuyPageVisible = false;
        java.lang.CharSequence viewModelDiscountText = null;
        java.lang.CharSequence viewModelBuyPageContent = null;
        java.lang.CharSequence viewModelPriceText = null;

        // 0x7ff covers all eleven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the value's own bit plus 0x200 and 0x400; for example 0x601 is 0x400 |
            // 0x200 | 0x1, so payAllPriceText is re-read when it changes, when the view model
            // changes, or on full invalidation.
            if ((dirtyFlags & 0x601L) != 0) {
                    androidx.lifecycle.LiveData payAllPriceTextData = null;

                    if (viewModel != null) {
                        // read viewModel.payAllPriceText
                        payAllPriceTextData = viewModel.payAllPriceText;
                    }
                    // Binds local id 0 to the current LiveData and drops the observer on any
                    // earlier one, so after a view model swap the old LiveData no longer marks
                    // this binding dirty; passing null only unsubscribes.
                    updateLiveDataRegistration(0, payAllPriceTextData);
                    if (payAllPriceTextData != null) {
                        viewModelPayAllPriceText = (java.lang.CharSequence) payAllPriceTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    androidx.lifecycle.LiveData bmbTextData = null;

                    if (viewModel != null) {
                        // read viewModel.bmbText
                        bmbTextData = viewModel.bmbText;
                    }
                    updateLiveDataRegistration(2, bmbTextData);
                    if (bmbTextData != null) {
                        currentTitleBmbText = (java.lang.CharSequence) bmbTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.lifecycle.LiveData balanceTextData = null;

                    if (viewModel != null) {
                        // read viewModel.balanceText
                        balanceTextData = viewModel.balanceText;
                    }
                    updateLiveDataRegistration(5, balanceTextData);
                    if (balanceTextData != null) {
                        viewModelBalanceText = (java.lang.CharSequence) balanceTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    androidx.lifecycle.LiveData discountTextData = null;

                    if (viewModel != null) {
                        // read viewModel.discountText
                        discountTextData = viewModel.discountText;
                    }
                    updateLiveDataRegistration(8, discountTextData);
                    if (discountTextData != null) {
                        viewModelDiscountText = (java.lang.CharSequence) discountTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    androidx.lifecycle.LiveData buyPageContentData = null;

                    if (viewModel != null) {
                        // read viewModel.buyPageContent
                        buyPageContentData = viewModel.buyPageContent;
                    }
                    updateLiveDataRegistration(1, buyPageContentData);
                    if (buyPageContentData != null) {
                        viewModelBuyPageContent = (java.lang.CharSequence) buyPageContentData.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    androidx.lifecycle.LiveData priceTextData = null;

                    if (viewModel != null) {
                        // read viewModel.priceText
                        priceTextData = viewModel.priceText;
                    }
                    updateLiveDataRegistration(6, priceTextData);
                    if (priceTextData != null) {
                        viewModelPriceText = (java.lang.CharSequence) priceTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    androidx.lifecycle.LiveData buyPageVisibleData = null;

                    if (viewModel != null) {
                        // read viewModel.buyPageVisible
                        buyPageVisibleData = viewModel.buyPageVisible;
                    }
                    updateLiveDataRegistration(3, buyPageVisibleData);
                    if (buyPageVisibleData != null) {
                        // safeUnbox turns a null Boolean into false.
                        viewModelBuyPageVisible = safeUnbox((java.lang.Boolean) buyPageVisibleData.getValue());
                    }


                    // read !viewModel.buyPageVisible
                    viewModelBuyPageVisible = !viewModelBuyPageVisible;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    androidx.lifecycle.LiveData bmbInsufficientData = null;

                    if (viewModel != null) {
                        // read viewModel.bmbInsufficient
                        bmbInsufficientData = viewModel.bmbInsufficient;
                    }
                    updateLiveDataRegistration(4, bmbInsufficientData);
                    if (bmbInsufficientData != null) {
                        // As above, a true bmbInsufficient value leads to setVisible(button,
                        // false).
                        viewModelBmbInsufficient = safeUnbox((java.lang.Boolean) bmbInsufficientData.getValue());
                    }


                    // read !viewModel.bmbInsufficient
                    viewModelBmbInsufficient = !viewModelBmbInsufficient;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.lifecycle.LiveData bmbSufficientData = null;

                    if (viewModel != null) {
                        // read viewModel.bmbSufficient
                        bmbSufficientData = viewModel.bmbSufficient;
                    }
                    updateLiveDataRegistration(7, bmbSufficientData);
                    if (bmbSufficientData != null) {
                        // A true bmbSufficient value leads to setVisible(linearLayout2, false).
                        viewModelBmbSufficient = safeUnbox((java.lang.Boolean) bmbSufficientData.getValue());
                    }


                    // read !viewModel.bmbSufficient
                    viewModelBmbSufficient = !viewModelBmbSufficient;
            }
        }
        // The write phase tests the same masks as the read phase, so a view is touched only when
        // its own value was re-read; for example a change to balanceText alone sets 0x20 and
        // updates textView1 only.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelBalanceText);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            BindingAdapters.setVisible(this.button, viewModelBmbInsufficient);
        }
        // Tests only 0x400, so the listener is attached on the first pass and after invalidateAll,
        // but not again when the view model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            BindingAdapters.setClickListener(this.imageView1, mCallback, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            BindingAdapters.setVisible(this.linearLayout2, viewModelBmbSufficient);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelPayAllPriceText);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, currentTitleBmbText);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelDiscountText);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, viewModelPriceText);
        }
        // textView8 takes its text from buyPageContent (bit 0x2) and its visibility from
        // buyPageVisible (bit 0x8); each bit updates just its own part.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelBuyPageContent);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            BindingAdapters.setVisible(this.textView8, viewModelBuyPageVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock that the writers use; it stays true until
        // executeBindings has cleared them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; the cast throws if the object is not a
        // BuyNowViewModel.
        if (BR2.viewModel == variableId) {
            setViewModel((com.torvenix.accounttransaction.viewModel.BuyNowViewModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.BuyNowViewModel viewModel) {
        // Bit 0x200 is part of every mask in executeBindings, so all nine LiveData values are
        // re-read and re-registered against the new view model on the next pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR2.viewModel);
        // Schedules executeBindings rather than running it now, so several setter calls can be
        // merged into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateLiveDataRegistration: id 0 is payAllPriceText,
        // 1 buyPageContent, 2 bmbText, 3 buyPageVisible, 4 bmbInsufficient, 5 balanceText, 6
        // priceText, 7 bmbSufficient and 8 discountText. Each handler sets the bit 1 shifted left
        // by that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRecord((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelNotice((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        // An id outside 0 to 8 is ignored, and the false result asks for no rebind.
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        // Marks the view dirty only for the whole-object notification that a LiveData change
        // produces; returning true makes the base class request a rebind, and any other field id
        // returns false and changes nothing.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelName, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    // Bit 0x2 drives textView8's text through mask 0x602.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    // Bit 0x8 drives textView8's visibility through mask 0x608.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    // Bit 0x10 drives the button's visibility through mask 0x610.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecord(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelRecord, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPrice, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    // Bit 0x80 drives linearLayout2's visibility through mask 0x680.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNotice(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNotice, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    // Bit 0x100 drives textView2 through mask 0x700.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any other pending bits; nothing is lost,
                // because 0x400 is in every mask and so re-reads every value anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

}
