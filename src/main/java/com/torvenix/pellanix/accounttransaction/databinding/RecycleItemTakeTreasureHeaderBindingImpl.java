/*
 * Fills the treasure header from an observable TreasureHeaderModel. setTreasureHeaderModel
 * registers the model as observed field 0, stores it, sets bit 0 and requests a rebind. Property
 * changes from the model reach onChangeTreasureHeaderModel, which sets bit 0 for a change to all
 * properties and bit 1 for ended, while invalidateAll sets bit 2. executeBindings snapshots and
 * clears the flags, and when any of the three bits (mask 0x7) is set it rereads the model and
 * rewrites the hint, info, end time, status background, visibilities and the arrow's click
 * listener.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel;
import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

public class RecycleItemTakeTreasureHeaderBindingImpl extends RecycleItemTakeTreasureHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the description layout gets a fixed slot, 7; slots 0 to 6 hold the root and the
        // bound views.
        sViewsWithIds.put(R.id.ll_header_buynum_desc, 7);
    }
    public HeaderClickListener modelClickListener;

    public RecycleItemTakeTreasureHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RecycleItemTakeTreasureHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration of the
        // model at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.hintText.setTag(null);
        this.headerContainer.setTag(null);
        this.arrowImage.setTag(null);
        this.htmlText.setTag(null);
        this.numberText.setTag(null);
        this.buyNumText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone forces a full pass, because every read of the model is gated on mask
                // 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.treasureHeaderModel == variableId) {
            setTreasureHeaderModel((com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreasureHeaderModel(@Nullable com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel TreasureHeaderModel) {
        // Registering first moves observation from any previous model to this one, so changes on
        // the old model stop triggering rebinds.
        updateRegistration(0, TreasureHeaderModel);
        this.mTreasureHeaderModel = TreasureHeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.treasureHeaderModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTreasureHeaderModel((com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTreasureHeaderModel(com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel TreasureHeaderModel, int fieldId) {
        // A change to all properties and a change to ended both set a bit within mask 0x7, so
        // either one leads to a full recompute of every model-driven view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ended) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property change is ignored and returns false, so a model field other than
        // ended that changes without an all-properties notice leaves the header unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so changes that arrive during this pass
            // set bits for the next one.
            mDirtyFlags = 0;
        }
        TreasureHeaderModel treasureHeaderModel = mTreasureHeaderModel;
        int arrowVisibility = 0;
        Spanned hintSpanned;
        Drawable statusBackground;
        Spanned infoSpanned;
        int endTimeColor;
        String endTimeText;
        int verifyVisibility;
        HeaderClickListener clickListener;

        if ((dirtyFlags & 0x7L) != 0) {
            int buyVisibility;
            // Bit 0 (new model or all fields), bit 1 (ended) or bit 2 (invalidateAll) recomputes
            // everything read from the model.
            if ((dirtyFlags & 0x7L) != 0) {
                String infoText;
                boolean ended = false;
                int modelVerifyVisibility;
                // A null model leaves both visibilities at 0, which is View.VISIBLE, and the click
                // listener null, so the arrow and buy-number views show with no tap action.
                if (treasureHeaderModel != null) {
                    endTimeText = treasureHeaderModel.endTimeText;
                    ended = treasureHeaderModel.ended;
                    HeaderClickListener listener = this.modelClickListener;
                    if (listener == null) {
                        listener = new HeaderClickListener();
                        this.modelClickListener = listener;
                    }
                    // setValue returns the listener only for a non-null model; the same object is
                    // reused on each pass and repointed at the current model.
                    clickListener = listener.setValue(treasureHeaderModel);
                    modelVerifyVisibility = treasureHeaderModel.verifyVisibility;
                    infoText = treasureHeaderModel.infoText;
                    buyVisibility = treasureHeaderModel.buyVisibility;
                } else {
                    infoText = null;
                    endTimeText = null;
                    modelVerifyVisibility = 0;
                    buyVisibility = 0;
                    clickListener = null;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= ended ? 0x50L : 0x28L;
                }
                // ended true picks ic_header_treasure_in_progress and color_ff5343; false,
                // including a null model, picks shape_radius_bold_line and color_323232.
                statusBackground = AppCompatResources.getDrawable(statusText.getContext(),
                        ended ? R.drawable.ic_header_treasure_in_progress : R.drawable.shape_radius_bold_line);
                endTimeColor = getColorFromResource(numberText, ended ? R.color.color_ff5343 : R.color.color_323232);
                // A null model leaves infoText null, so Html.fromHtml is skipped for it.
                infoSpanned = infoText != null ? Html.fromHtml(infoText) : null;
                verifyVisibility = modelVerifyVisibility;
            } else {
                statusBackground = null;
                infoSpanned = null;
                endTimeColor = 0;
                endTimeText = null;
                buyVisibility = 0;
                clickListener = null;
                verifyVisibility = 0;
            }
            // The hint is parsed from the model's periodText on every pass that has a model,
            // separately from infoText.
            hintSpanned = treasureHeaderModel != null ? Html.fromHtml(treasureHeaderModel.periodText) : null;
            // The arrow's visibility is copied from buyVisibility, while buyNumText uses
            // verifyVisibility below.
            arrowVisibility = buyVisibility;
        } else {
            hintSpanned = null;
            statusBackground = null;
            infoSpanned = null;
            endTimeColor = 0;
            endTimeText = null;
            verifyVisibility = 0;
            clickListener = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintSpanned);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.arrowImage.setVisibility(arrowVisibility);
            BindingAdapters.bindClick(this.arrowImage, clickListener, null);
            TextViewBindingAdapter.setText(this.htmlText, infoSpanned);
            TextViewBindingAdapter.setText(this.numberText, endTimeText);
            this.numberText.setTextColor(endTimeColor);
            this.buyNumText.setVisibility(verifyVisibility);
            ViewBindingAdapter.setBackground(this.statusText, statusBackground);
        }
    }
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        public com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel value;
        public HeaderClickListener setValue(com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through the listener bound above, which setValue hands out only while
            // value is non-null.
            this.value.showBubbleDialog(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bit 0 for TreasureHeaderModel */
    /* flag bit 1 for ended */
    /* flag bit 2 for invalidateAll */
}
