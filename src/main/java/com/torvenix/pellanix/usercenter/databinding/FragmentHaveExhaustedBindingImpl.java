/*
 * Binds fragment_have_exhausted to a CouponPackageVM so that the card-wrap row and the coupon row
 * each forward taps to the view model. Views are mapped into eight slots: the two rows at 1 and 2,
 * and the listed IDs at 3 to 7. setCouponPackage and invalidateAll set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears those bits under a lock. When either bit is
 * set, it re-points two cached listeners at the current model and attaches them: the card row
 * calls onBmBeanCardClick and the coupon row calls onCashCouponClick.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM;

import app.common.BindingAdapters;

public class FragmentHaveExhaustedBindingImpl extends FragmentHaveExhaustedBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These numbers index the bindings array. Slots 0 to 2 are not listed; the constructor reads
    // them as the root, the card-wrap row and the coupon row.
    sViewsWithIds.put(R.id.nested_view, 3);
    sViewsWithIds.put(R.id.bm_cardwrap_count, 4);
    sViewsWithIds.put(R.id.rv_card, 5);
    sViewsWithIds.put(R.id.bm_coupon_txt, 6);
    sViewsWithIds.put(R.id.rv_coupon, 7);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;
  // listeners
  public FragmentHaveExhaustedBindingImpl.ExhaustedCardClickListener mCouponPackageBindCardAndroidViewViewOnClickListener;
  public FragmentHaveExhaustedBindingImpl.ExhaustedReceiveClickListener mCouponPackageBindReceiveAndroidViewViewOnClickListener;
  /**
   * Bit 0x1 means a new couponPackage and 0x2 a full invalidation. The initial -1 sets every bit
   * until invalidateAll in the constructor sets it to 2.
   */
  public long mDirtyFlags = -1L;

  public FragmentHaveExhaustedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root, the two rows, and the five listed IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentHaveExhaustedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
    );
    // Clears the tags on the root and both rows before setRootTag tags the root with this binding.
    this.cardWrapLayout.setTag(null);
    this.couponLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing together means a setter call during the bind leaves a new bit and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The model is read once into a local, so both listeners in this pass point at the same
    // object.
    com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM couponPackage = this.couponPackage;
    android.view.View.OnClickListener
        couponPackageBindCardAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener couponPackageBindReceiveAndroidViewViewOnClickListener = null;
    FragmentHaveExhaustedBindingImpl.ExhaustedReceiveClickListener
        couponPackageBindReceiveAndroidViewViewOnClickListenerNewExhaustedReceiveClickListener = null;
    FragmentHaveExhaustedBindingImpl.ExhaustedCardClickListener
        couponPackageBindCardAndroidViewViewOnClickListenerNewExhaustedCardClickListener = null;

    // Flags of 0x2 after construction, or 0x3 after a later setCouponPackage, both give a nonzero
    // result with 0x3, so the listeners are refreshed.
    if ((dirtyFlags & 0x3L) != 0) {

        if (couponPackage != null) {
            // 复用已创建的监听器
            couponPackageBindReceiveAndroidViewViewOnClickListenerNewExhaustedReceiveClickListener = (mCouponPackageBindReceiveAndroidViewViewOnClickListener == null) ? (mCouponPackageBindReceiveAndroidViewViewOnClickListener = new FragmentHaveExhaustedBindingImpl.ExhaustedReceiveClickListener()) : mCouponPackageBindReceiveAndroidViewViewOnClickListener;

            couponPackageBindReceiveAndroidViewViewOnClickListener = couponPackageBindReceiveAndroidViewViewOnClickListenerNewExhaustedReceiveClickListener.bindCoupon(couponPackage);
            couponPackageBindCardAndroidViewViewOnClickListenerNewExhaustedCardClickListener = (mCouponPackageBindCardAndroidViewViewOnClickListener == null) ? (mCouponPackageBindCardAndroidViewViewOnClickListener = new FragmentHaveExhaustedBindingImpl.ExhaustedCardClickListener()) : mCouponPackageBindCardAndroidViewViewOnClickListener;

            couponPackageBindCardAndroidViewViewOnClickListener = couponPackageBindCardAndroidViewViewOnClickListenerNewExhaustedCardClickListener.bindCoupon(couponPackage);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null model both locals stay null, so null is what both rows receive.
        BindingAdapters.setClickListener(this.cardWrapLayout, couponPackageBindCardAndroidViewViewOnClickListener, null);
        BindingAdapters.setClickListener(this.couponLayout, couponPackageBindReceiveAndroidViewViewOnClickListener, null);
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The same BR2.vm id is used for this variable and for the property-change notification in the
    // setter.
    if (bindingids.BR2.vm == variableId) {
      setCouponPackage((com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCouponPackage(@Nullable
      com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM CouponPackage) {
    // The field is written before the flag is set, so the bind that follows reads the new model.
    this.couponPackage = CouponPackage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(bindingids.BR2.vm);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with 0x2, dropping a pending 0x1; the 0x3 mask in executeBindings
      // still passes.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Listener Stub Implementations
  public static class ExhaustedCardClickListener implements android.view.View.OnClickListener{
    public CouponPackageVM value;

    /**
     * Stores the model and returns itself, or null for a null model so that no listener is
     * attached.
     */
    public FragmentHaveExhaustedBindingImpl.ExhaustedCardClickListener bindCoupon(CouponPackageVM vm){
      this.value = vm;
      if(vm == null){
        return null;
      }else{
        return this;
      }
    }

    @Override
    public void onClick(View v) {
      // Routes card-row taps to the model set by the last bindCoupon.
      this.value.onBmBeanCardClick(v);
    }
  }
  public static class ExhaustedReceiveClickListener implements android.view.View.OnClickListener{
    public CouponPackageVM value;

    /**
     * Same contract as the card listener: returns null when given a null model.
     */
    public FragmentHaveExhaustedBindingImpl.ExhaustedReceiveClickListener bindCoupon(CouponPackageVM vm){
      this.value = vm;
      if(vm == null){
        return null;
      }else{
        return this;
      }
    }

    @Override
    public void onClick(View v) {
      // Routes coupon-row taps to onCashCouponClick on the stored model.
      this.value.onCashCouponClick(v);
    }
  }
}
