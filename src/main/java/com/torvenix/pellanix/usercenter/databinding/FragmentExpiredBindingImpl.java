/*
 * Connects the expired-coupon fragment layout to a CouponPackageVM so that taps on the expired
 * layout reach the view model. The constructors map the inflated views into an index array, hand
 * them to the parent, and mark the binding dirty. setVm and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock and,
 * when either bit is set, attaches a cached ExpiredCouponClickListener that forwards clicks to
 * onCashCouponClick on the current view model.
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

public class FragmentExpiredBindingImpl extends FragmentExpiredBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The values are slots in the bindings array read by the constructor. Slots 0 and 1 are
        // not listed here; the constructor treats them as the root and the expired layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_view, 2);
        sViewsWithIds.put(R.id.bm_expired_txt_two, 3);
        sViewsWithIds.put(R.id.rv_coupon, 4);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    public FragmentExpiredBindingImpl.ExpiredCouponClickListener mVmCouponClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    // ViewDataBinding的初始化工作
    public FragmentExpiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the expired layout, and the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentExpiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (NestedScrollView) bindings[2]
                , (RecyclerView) bindings[4]
        );
        // Clears the tags on the two views the constructor holds itself, then tags the root with
        // this binding and queues the first bind.
        this.expiredLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 刷新数据
    @Override
    public void executeBindings() {
        // 返回dirtyFlags的值并将其置空
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setVm that arrives during a bind
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentExpiredBindingImpl.ExpiredCouponClickListener vmCouponClickAndroidViewViewOnClickListenerExecuteBindingsNewExpiredCouponClickListener = null;
        com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM vm = mVm;

        // The 0x3 mask covers both bits. For example, flags are 0x2 after construction and 0x3
        // after a following setVm; either way the masked value is nonzero, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

        if (vm != null) {
            // 复用已创建的监听器
            vmCouponClickAndroidViewViewOnClickListenerExecuteBindingsNewExpiredCouponClickListener = (mVmCouponClickAndroidViewViewOnClickListener == null) ? (mVmCouponClickAndroidViewViewOnClickListener = new FragmentExpiredBindingImpl.ExpiredCouponClickListener()) : mVmCouponClickAndroidViewViewOnClickListener;

            // One listener instance is kept per binding and only re-pointed at the current view
            // model. With a null vm this branch is skipped, so null is what reaches the adapter
            // below.
            vmCouponClickAndroidViewViewOnClickListenerExecuteBindingsNewExpiredCouponClickListener = vmCouponClickAndroidViewViewOnClickListenerExecuteBindingsNewExpiredCouponClickListener.bindCoupon(vm);
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setClickListener(this.expiredLayout, vmCouponClickAndroidViewViewOnClickListenerExecuteBindingsNewExpiredCouponClickListener, null);
        }
    }

    /**
     * 判断是否还有要绑定的数据
     *
     * @return true：页面有需要绑定的数据；false：没有绑定的数据。
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重刷数据，刷新数据
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
            // mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR2.vm id is accepted; any other id returns false so the caller knows nothing
        // was set.
        if ( bindingids.BR2.vm == variableId) {
            setVm((com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM Vm) {
        this.mVm = Vm;

        synchronized (this) {
            // 更新数据，刷新控件
            mDirtyFlags |= 0x1L;
        }
        // 表示绑定改变，通知对应的项更新
        notifyPropertyChanged(bindingids.BR2.vm);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class ExpiredCouponClickListener implements android.view.View.OnClickListener{
        public CouponPackageVM value;

        /**
         * Stores the model and returns itself, or null when the model is null so that no listener
         * is attached.
         */
        public FragmentExpiredBindingImpl.ExpiredCouponClickListener bindCoupon(CouponPackageVM vm){
            this.value = vm;
            if(vm == null){
                return null;
            }else{
                return this;
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the model stored by the most recent bindCoupon.
            this.value.onCashCouponClick(v);
        }
    }
}
