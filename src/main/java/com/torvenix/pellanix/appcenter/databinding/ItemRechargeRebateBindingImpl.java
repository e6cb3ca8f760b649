/*
 * Fills the recharge rebate item from a RechargeRebateGradeEntity. setRebateGrade, or setVariable
 * with BR.rebateGrade, stores the grade, sets a dirty bit and asks for a rebind. executeBindings
 * then reads four text values from the grade and writes them to the views. The lock on this object
 * guards two bits: 0x1 marks a new grade, and 0x2 marks a full refresh from invalidateAll. The
 * festival and weekend rates and their dividers each go to setViewGoneIf with a flag that is true
 * when the matching text is null or empty.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.appcenter.R;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

public class ItemRechargeRebateBindingImpl extends ItemRechargeRebateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the single-day view is located by id, in slot 7. mapBindings finds the other views
        // through their tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.view_single_day_recharge_number, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemRechargeRebateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: the root in 0 and seven child views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRechargeRebateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: slot 2 is the daily rate, 6 the festival
        // rate, 1 the recharge amount, 4 the weekend rate, 3 the weekend divider, 7 the single-day
        // view and 5 the festival divider.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dailyRebateRate.setTag(null);
        this.festivalRebateRate.setTag(null);
        this.rechargeAmount.setTag(null);
        this.weekendRebateRate.setTag(null);
        this.weekendDivider.setTag(null);
        this.festivalDivider.setTag(null);
        setRootTag(root);
        // The first pass uses a null grade, since no grade has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending 0x1 bit is overwritten here, but executeBindings still rereads the
                // grade because its mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
        // Only BR.rebateGrade is accepted, and any other id returns false. A value of another type
        // fails at the cast.
        if (BR.rebateGrade == variableId) {
            setRebateGrade((com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRebateGrade(@Nullable com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity RebateGrade) {
        // The grade is stored before the bit is set and before notifyPropertyChanged, so observers
        // and the next bind find the new value.
        this.mRebateGrade = RebateGrade;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rebateGrade);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock. A setter that runs during this
            // pass leaves its bit in mDirtyFlags, which keeps hasPendingBindings true and leads to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rebateGradeFestivalRebateRateText = null;
        boolean festivalRebateRateBooleanIsEmptyRebateGradeFestivalRebateRateTextJavaLangStringNull = false;
        java.lang.String rebateGradeWeekendRebateRateText = null;
        java.lang.String rebateGradeRechargeAmountText = null;
        java.lang.String rebateGradeDailyRebateRateText = null;
        boolean weekendRebateRateBooleanIsEmptyRebateGradeWeekendRebateRateTextJavaLangStringNull = false;
        com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity rebateGrade = mRebateGrade;

        // This runs when either bit is set; for example, after setRebateGrade alone the copy is
        // 0x1, and 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null grade the four strings stay null, so the emptiness checks below give
                // true for festival and weekend, and every text view receives null.
                if (rebateGrade != null) {
                    // read rebateGrade.festivalRebateRateText
                    rebateGradeFestivalRebateRateText = rebateGrade.getFestivalRebateRateText();
                    // read rebateGrade.dailyRebateRateText
                    rebateGradeDailyRebateRateText = rebateGrade.getDailyRebateRateText();
                    // read rebateGrade.weekendRebateRateText
                    rebateGradeWeekendRebateRateText = rebateGrade.getWeekendRebateRateText();
                    // read rebateGrade.rechargeAmountText
                    rebateGradeRechargeAmountText = rebateGrade.getRechargeAmountText();
                }


                // read TextUtils.isEmpty(rebateGrade.festivalRebateRateText)
                festivalRebateRateBooleanIsEmptyRebateGradeFestivalRebateRateTextJavaLangStringNull = android.text.TextUtils.isEmpty(rebateGradeFestivalRebateRateText);
                // read TextUtils.isEmpty(rebateGrade.weekendRebateRateText)
                weekendRebateRateBooleanIsEmptyRebateGradeWeekendRebateRateTextJavaLangStringNull = android.text.TextUtils.isEmpty(rebateGradeWeekendRebateRateText);
        }
        // This uses the same mask as above, so views are written only in a pass that also
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each rate shares its flag with its divider. A festival text of "" sends true for
            // both the festival rate and the festival divider, while the weekend pair depends only
            // on its own text.
            BindingAdapters.setViewGoneIf(this.festivalRebateRate, festivalRebateRateBooleanIsEmptyRebateGradeFestivalRebateRateTextJavaLangStringNull);
            BindingAdapters.setViewGoneIf(this.weekendRebateRate, weekendRebateRateBooleanIsEmptyRebateGradeWeekendRebateRateTextJavaLangStringNull);
            BindingAdapters.setViewGoneIf(this.weekendDivider, weekendRebateRateBooleanIsEmptyRebateGradeWeekendRebateRateTextJavaLangStringNull);
            BindingAdapters.setViewGoneIf(this.festivalDivider, festivalRebateRateBooleanIsEmptyRebateGradeFestivalRebateRateTextJavaLangStringNull);
            // The daily rate and recharge amount get no emptiness check; a null value reaches them
            // as null text.
            TextViewBindingAdapter.setText(this.dailyRebateRate, rebateGradeDailyRebateRateText);
            TextViewBindingAdapter.setText(this.festivalRebateRate, rebateGradeFestivalRebateRateText);
            TextViewBindingAdapter.setText(this.rechargeAmount, rebateGradeRechargeAmountText);
            TextViewBindingAdapter.setText(this.weekendRebateRate, rebateGradeWeekendRebateRateText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rebateGrade
        flag 1 (0x2L): null
    flag mapping end*/
}
