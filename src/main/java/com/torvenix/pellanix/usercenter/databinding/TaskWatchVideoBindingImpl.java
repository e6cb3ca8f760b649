/*
 * Implements the task_watch_video binding by recording which inputs changed in a bit mask and
 * pushing only the affected values to the views on the next rebind. Setters and observable
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes a snapshot of the mask, clears it, then reads the click handler and the observable's
 * reward and progress texts. The observable sits in local field slot 0, so its property changes
 * arrive through onFieldChange and mark only the text they affect. Clicks go through a reused
 * ClickListener that forwards to the current ClickHandler.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdapters;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable;

import com.torvenix.pellanix.sandbox.BR;
import app.handler.ClickHandler;

public class TaskWatchVideoBindingImpl extends TaskWatchVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 3 hold the root and
        // the three text views that carry binding expressions, and those are located by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_semicircle_video, 4);
        sViewsWithIds.put(R.id.tv_earn_beans, 5);
        sViewsWithIds.put(R.id.iv_spring_festival_welfare, 6);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    public ClickListener mMClickHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public TaskWatchVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the three bound text views and the three id-only views
        // mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TaskWatchVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observable. Slot 2 goes to tvTaskDesc and
        // slot 1 to tvTaskTitle, which follows the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1],(TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvTaskTitle.setTag(null);
        this.tvTaskDesc.setTag(null);
        this.tvWatchButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. The masks 0x12, 0x19 and 0x15 in
                // executeBindings all include it, so every bound view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Unknown variable ids return false, so the caller can tell that this layout has no such
        // variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (BR.observable == variableId) {
            setObservable((EarnBeansCenterObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 selects the click-listener work in executeBindings, which checks mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setObservable(@Nullable EarnBeansCenterObservable Observable) {
        // Moves slot 0's listener from any previous observable to this one, or drops it when the
        // argument is null, so that later property changes reach onFieldChange.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            // Bit 0x1 means the whole observable was replaced, so both texts are read again under
            // masks 0x19 and 0x15.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.observable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable, and changes in any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((EarnBeansCenterObservable) object, fieldId);
        }
        return false;
    }
    private boolean updateDirtyFlag(EarnBeansCenterObservable Observable, int fieldId) {
        // A change of every property (BR._all) is treated like replacing the observable.
        // progressText sets 0x4 and rewardText sets 0x8, so only the matching view is refreshed,
        // and any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progressText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.rewardText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set while the views are being
            // written stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = mClickHandler;
        java.lang.String observableRewardText = null;
        Spanned observableProgressText = null;
        EarnBeansCenterObservable observable = mObservable;
        ClickListener MClickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x12 covers a changed click handler or full invalidation. With a null handler the local
        // listener stays null, and null is what the adapter receives.
        if ((dirtyFlags & 0x12L) != 0) {
                if (clickHandler != null) {
                    // read ClickHandler::onClick
                    MClickHandlerOnClickAndroidViewViewOnClickListener = ((mMClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mMClickHandlerOnClickAndroidViewViewOnClickListener = new ClickListener()) : mMClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
                }
        }
        // 0x1d is the union of the observable, progressText, rewardText and invalidation bits, and
        // it guards both reads.
        if ((dirtyFlags & 0x1dL) != 0) {


                // Example: a rewardText change sets 0x8. 0x8 & 0x19 is nonzero but 0x8 & 0x15 is
                // zero, so only rewardText is read and only tvTaskDesc is updated.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (observable != null) {
                            // read observable.rewardText
                            observableRewardText = observable.getRewardText();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (observable != null) {
                            // read observable.progressText
                            observableProgressText = observable.getProgressText();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null observable the text stays null, and tvTaskDesc is set to null.
            TextViewBindingAdapter.setText(this.tvTaskDesc, observableRewardText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // tvTaskTitle shows the progress text, and since that text is a Spanned its styling
            // spans are kept.
            TextViewBindingAdapter.setText(this.tvTaskTitle, observableProgressText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setClickListener(this.tvWatchButton, MClickHandlerOnClickAndroidViewViewOnClickListener, null);
        }
    }
    // Forwards clicks to the bound ClickHandler
    public static class ClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        /**
         * Returning null for a null handler means executeBindings passes no listener at all, while
         * the field still holds the value just set.
         */
        public ClickListener setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler stored by the latest setValue. executeBindings only hands this
            // instance to a view when that value was non-null.
            this.value.onClick(arg0); 
        }
    }
}
