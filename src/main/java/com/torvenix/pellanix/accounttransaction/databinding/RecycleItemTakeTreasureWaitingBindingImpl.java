/*
 * Fills the take-treasure waiting item from its TakeTreasureBean. setTakeTreasure stores the bean,
 * sets a dirty bit and requests a rebind; executeBindings later copies the bean's fields into the
 * views in one pass. The constructor maps the inflated tree into a sixteen-slot array, where slots
 * 0 to 8 hold the root and the views with expressions and slots 9 to 15 hold views found by id
 * only. It then invalidates everything so the first pass fills every view. mDirtyFlags is the
 * state shared across these methods; it is read and cleared under the instance lock.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

public class RecycleItemTakeTreasureWaitingBindingImpl extends RecycleItemTakeTreasureWaitingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 15 for views that have an id but no expression, so
        // mapBindings can place them without a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 9);
        sViewsWithIds.put(R.id.endTime, 10);
        sViewsWithIds.put(R.id.thumbImgCard, 11);
        sViewsWithIds.put(R.id.tv_go_detail, 12);
        sViewsWithIds.put(R.id.go_take_treasure, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.right_guide_line, 15);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 records a new bean and bit 0x2 a full invalidation, which the constructor sets.
     * executeBindings tests both together with the mask 0x3.
     */
    public long mDirtyFlags = -1L;

    public RecycleItemTakeTreasureWaitingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 16: nine tagged views plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16
                , sIncludes, sViewsWithIds));
    }
    public RecycleItemTakeTreasureWaitingBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Slot numbers follow the layout and the superclass parameter order; for example,
        // bindings[7] is the ProgressBar and bindings[1] is the thumbnail image.
        super(bindingComponent, root, 0
                , (TextView) bindings[10], (TextView) bindings[13]
                , (Guideline) bindings[9], (View) bindings[14]
                , (ProgressBar) bindings[7], (Guideline) bindings[15]
                , (ImageView) bindings[1], (CardView) bindings[11]
                , (TextView) bindings[2], (RelativeLayout) bindings[12]
                , (TextView) bindings[4], (TextView) bindings[8]
                , (TextView) bindings[5], (TextView) bindings[3]
                , (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; views
        // located by id keep their tags.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.thumbImg.setTag(null);
        this.gameName.setTag(null);
        this.price.setTag(null);
        this.openProgress.setTag(null);
        this.totalRecharge.setTag(null);
        this.tradeTitle.setTag(null);
        this.buyStatusView.setTag(null);
        // Stores this binding on the root so a later bind on the same root can find it;
        // invalidateAll then schedules the first full fill.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending bean bit is absorbed into the full
                // refresh that 0x2 already triggers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the takeTreasure id. Any other id returns false and leaves the binding
        // untouched, which tells the caller the variable is not in this layout.
        if (BR.takeTreasure == variableId) {
            setTakeTreasure((TakeTreasureBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTakeTreasure(@Nullable TakeTreasureBean takeTreasure) {
        // The bean is stored before the bit is set, so the pass scheduled by the rebind request
        // reads the new value.
        this.mTakeTreasure = takeTreasure;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.takeTreasure);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed at field level, so changes made inside a bean do not refresh the
        // views; call setTakeTreasure again with the updated bean.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setTakeTreasure that arrives mid-pass
        // sets a fresh bit and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakeTreasureBean takeTreasure = mTakeTreasure;
        java.lang.String takeTreasureOpenProgress = null;
        java.lang.String takeTreasureTradeTitle = null;
        int visibilityTakeTreasureBuyStatus1InVisible = 0;
        int takeTreasureProgress = 0;
        java.lang.String takeTreasurePriceStr = null;
        java.lang.String takeTreasurePriceFormat = null;
        java.lang.String takeTreasureGameName = null;
        java.lang.String takeTreasureTotalRecharge = null;
        java.lang.String takeTreasureThumbnail = null;
        int takeTreasureBuyStatus1 = 0;

        // The mask 0x3 covers the bean bit and the invalidation bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // Fields are read only when the bean is non-null. The resource formatting further
                // down runs regardless, so a null bean still yields formatted texts built from
                // progress 0 and null strings.
                if (takeTreasure != null) {
                    // read takeTreasure.tradeTitle
                    takeTreasureTradeTitle = takeTreasure.getTradeTitle();
                    // read takeTreasure.buyStatus
                    takeTreasureBuyStatus1 = takeTreasure.getBuyStatus();
                    // read takeTreasure.progress
                    takeTreasureProgress = takeTreasure.getProgress();
                    // read takeTreasure.priceStr
                    takeTreasurePriceStr = takeTreasure.getPriceStr();
                    // read takeTreasure.gameName
                    takeTreasureGameName = takeTreasure.getGameName();
                    // read takeTreasure.thumbnail
                    takeTreasureThumbnail = takeTreasure.getThumbnail();
                    // read takeTreasure.totalRechargeStr
                    takeTreasureTotalRecharge = takeTreasure.getTotalRechargeStr();
                }


                        // read takeTreasure.buyStatus == 1
                        boolean takeTreasureBuyStatus1IntEquals1 = false;
                        // Buy status 1 is the only value that shows buyStatusView. Any other
                        // value, including the null-bean default of 0, hides it with GONE; for
                        // example, status 2 gives GONE.
                        takeTreasureBuyStatus1IntEquals1 = takeTreasureBuyStatus1 == 1;
                    if((dirtyFlags & 0x3L) != 0) {
                        if(takeTreasureBuyStatus1IntEquals1) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                        }
                    }
                    // read @string/str_open_progress_suffix with takeTreasure.progress
                    takeTreasureOpenProgress =openProgress.getResources().getString(com.torvenix.pellanix.accounttransaction.R.string.str_open_progress_suffix, takeTreasureProgress);
                    // read @string/str_syvimex_dou_count with takeTreasure.priceStr
                    takeTreasurePriceFormat =price.getResources().getString(com.torvenix.pellanix.accounttransaction.R.string.str_syvimex_dou_count, takeTreasurePriceStr);
                    // read @string/str_total_recharge with takeTreasure.totalRechargeStr
                    takeTreasureTotalRecharge =totalRecharge.getResources().getString(com.torvenix.pellanix.accounttransaction.R.string.str_total_recharge, takeTreasureTotalRecharge);


                        // read takeTreasure.buyStatus == 1 ? View.VISIBLE : View.GONE
                        boolean takeTreasureBuyStatus1InVisibleJava0 = false;
                            takeTreasureBuyStatus1InVisibleJava0 = takeTreasureBuyStatus1IntEquals1;
                        visibilityTakeTreasureBuyStatus1InVisible = ((takeTreasureBuyStatus1InVisibleJava0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together whenever either bit is set, with no per-field skip,
            // so one new bean rewrites every view.
            this.progressBar.setProgress(takeTreasureProgress);
            // The thumbnail goes to the app's BindingAdapters.loadImage with the fixed arguments 4
            // and null; the loading itself happens there.
            BindingAdapters.loadImage(this.thumbImg, takeTreasureThumbnail, 4, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, takeTreasureGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, takeTreasurePriceFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openProgress, takeTreasureOpenProgress);
            // Receives the formatted total, because takeTreasureTotalRecharge was overwritten with
            // the resource text after the raw read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRecharge, takeTreasureTotalRecharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeTitle, takeTreasureTradeTitle);
            this.buyStatusView.setVisibility(visibilityTakeTreasureBuyStatus1InVisible);
        }
    }
}
