/*
 * Concrete binding for item_vip_introduction that turns a VipIntroductionTextVo into up to four
 * text columns. Setting the value marks bit 0x1 dirty and requests a rebind. executeBindings then
 * reads the four column strings, tests each with TextUtils.isEmpty, writes the texts and passes
 * each emptiness result to BindingAdapters.setGone on that column's views. invalidateAll uses bit
 * 0x2 to force the same pass without a new value, and both bits are kept in one flag word guarded
 * by the object's lock.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;

import app.common.BindingAdapters;

import app.config5.BR2;

public class ItemVipIntroductionBindingImpl extends ItemVipIntroductionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the single-day recharge view is found by id, in slot 8; slots 0 to 7 come from
        // binding tags.
        sViewsWithIds.put(R.id.view_single_day_recharge_number, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView columnOneText;
    @NonNull
    public final android.widget.LinearLayout columnTwoLayout;
    @NonNull
    public final android.widget.TextView columnTwoText;
    @NonNull
    public final android.view.View columnThreeView;
    @NonNull
    public final android.widget.TextView columnThreeText;
    @NonNull
    public final android.view.View columnFourView;
    @NonNull
    public final android.widget.TextView columnFourText;

    public ItemVipIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 7 hold the column views in order, and 8 holds the view
        // registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemVipIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 goes to the superclass as singleDayRechargeView; the remaining slots are cast
        // below.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag-located view has its tag cleared once it is cast into a field, and only then
        // does setRootTag store this binding on root.
        this.rootLayout.setTag(null);
        this.columnOneText = (android.widget.TextView) bindings[1];
        this.columnOneText.setTag(null);
        // Column two is a layout plus a text view; showing or hiding column two is applied to the
        // layout, not to its text.
        this.columnTwoLayout = (android.widget.LinearLayout) bindings[2];
        this.columnTwoLayout.setTag(null);
        this.columnTwoText = (android.widget.TextView) bindings[3];
        this.columnTwoText.setTag(null);
        // Columns three and four each pair a separate view with a text view, and the code applies
        // the same emptiness flag to both.
        this.columnThreeView = (android.view.View) bindings[4];
        this.columnThreeView.setTag(null);
        this.columnThreeText = (android.widget.TextView) bindings[5];
        this.columnThreeText.setTag(null);
        this.columnFourView = (android.view.View) bindings[6];
        this.columnFourView.setTag(null);
        this.columnFourText = (android.widget.TextView) bindings[7];
        this.columnFourText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind with no changed variable; executeBindings handles it
                // under the same 0x3 mask as a new value.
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
        // Only BR2.vipIntroduction is handled here; other ids return false and change nothing.
        if (BR2.vipIntroduction == variableId) {
            setVipIntroduction((VipIntroductionTextVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipIntroduction(@Nullable VipIntroductionTextVo VipIntroduction) {
        // The field is written before bit 0x1 is set, so a binding pass that sees the bit also
        // reads this value.
        this.mVipIntroduction = VipIntroduction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding about the new value and then asks for a
        // rebind, so the views update in a later pass rather than during this call.
        notifyPropertyChanged(BR2.vipIntroduction);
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
            // Copying and clearing the flags in one locked step means a value set after this point
            // keeps its bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipIntroductionColumnOneTextJavaLangStringVipIntroductionColumnOneText = null;
        java.lang.String vipIntroductionColumnFourTextJavaLangStringVipIntroductionColumnFourText = null;
        java.lang.String vipIntroductionColumnTwoTextJavaLangStringVipIntroductionColumnTwoText = null;
        boolean isColumnTwo = false;
        java.lang.String vipIntroductionColumnThreeTextJavaLangStringVipIntroductionColumnThreeText = null;
        boolean isColumnOne = false;
        boolean isColumnFour = false;
        boolean isColumnThree = false;
        com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo vipIntroduction = mVipIntroduction;

        // Mask 0x3 covers both the variable bit and the full-rebind bit; for example, flags 0x2
        // after construction give 0x2 & 0x3 = 0x2, so the columns are computed even before any
        // value is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // When vipIntroduction is null all four strings stay null, and TextUtils.isEmpty
                // then returns true for every column.
                if (vipIntroduction != null) {
                    // read vipIntroduction.columnOne
                    vipIntroductionColumnOneTextJavaLangStringVipIntroductionColumnOneText = vipIntroduction.getColumnOne();
                    // read vipIntroduction.columnTwo
                    vipIntroductionColumnTwoTextJavaLangStringVipIntroductionColumnTwoText = vipIntroduction.getColumnTwo();
                    // read vipIntroduction.columnFour
                    vipIntroductionColumnFourTextJavaLangStringVipIntroductionColumnFourText = vipIntroduction.getColumnFour();
                    // read vipIntroduction.columnThree
                    vipIntroductionColumnThreeTextJavaLangStringVipIntroductionColumnThreeText = vipIntroduction.getColumnThree();
                }


                // read TextUtils.isEmpty(vipIntroduction.columnOne)
                isColumnOne = android.text.TextUtils.isEmpty(vipIntroductionColumnOneTextJavaLangStringVipIntroductionColumnOneText);
                // read TextUtils.isEmpty(vipIntroduction.columnTwo)
                isColumnTwo = android.text.TextUtils.isEmpty(vipIntroductionColumnTwoTextJavaLangStringVipIntroductionColumnTwoText);
                // read TextUtils.isEmpty(vipIntroduction.columnFour)
                isColumnFour = android.text.TextUtils.isEmpty(vipIntroductionColumnFourTextJavaLangStringVipIntroductionColumnFourText);
                // read TextUtils.isEmpty(vipIntroduction.columnThree)
                isColumnThree = android.text.TextUtils.isEmpty(vipIntroductionColumnThreeTextJavaLangStringVipIntroductionColumnThreeText);
        }
        // Uses the same mask as the read step, so the texts and their visibility flags are always
        // written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Column one uses a single text view for both its text and its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnOneText, vipIntroductionColumnOneTextJavaLangStringVipIntroductionColumnOneText);
            BindingAdapters.setGone(this.columnOneText, isColumnOne);
            // Column two's visibility goes on the enclosing columnTwoLayout, while its text goes
            // on columnTwoText.
            BindingAdapters.setGone(this.columnTwoLayout, isColumnTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnTwoText, vipIntroductionColumnTwoTextJavaLangStringVipIntroductionColumnTwoText);
            // Column three gives isColumnThree to both columnThreeView and columnThreeText, so the
            // two always get the same value.
            BindingAdapters.setGone(this.columnThreeView, isColumnThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnThreeText, vipIntroductionColumnThreeTextJavaLangStringVipIntroductionColumnThreeText);
            BindingAdapters.setGone(this.columnThreeText, isColumnThree);
            // Column four pairs columnFourView and columnFourText with the same flag, just like
            // column three.
            BindingAdapters.setGone(this.columnFourView, isColumnFour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnFourText, vipIntroductionColumnFourTextJavaLangStringVipIntroductionColumnFourText);
            BindingAdapters.setGone(this.columnFourText, isColumnFour);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipIntroduction
        flag 1 (0x2L): null
    flag mapping end*/
}
