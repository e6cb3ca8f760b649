/*
 * Turns the single ClickHandler variable into one click listener shared by the reply and like
 * containers. setItem or setVariable stores the handler, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the flags under
 * the lock. If either bit is set, it wraps the handler in a reused ClickListenerWrapper and
 * installs it on both containers through BindingAdapters.setOnClick. A null handler gives a null
 * listener.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;
import app.handler.ClickHandler;

public class ItemReplyAndLikeHeadViewBindingImpl extends ItemReplyAndLikeHeadViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the four red-point views need id slots, 3 to 6. The root and the two containers
        // take slots 0 to 2 via binding tags, hence the array size of 7 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_reply_head_red_point, 3);
        sViewsWithIds.put(R.id.tv_reply_head_red_point_num, 4);
        sViewsWithIds.put(R.id.iv_like_head_red_point, 5);
        sViewsWithIds.put(R.id.tv_like_head_red_point_num, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // shared by both layouts
    public ClickListenerWrapper mItemClickListener;

    public ItemReplyAndLikeHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemReplyAndLikeHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is the like red point and bindings[3] the reply one, matching the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.likeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and is separate from the item bit 0x1.
                // executeBindings tests both through the mask 0x3.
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
        // Only BR.item is accepted; any other id leaves state unchanged and returns false.
        if (BR.item == variableId) {
            setItem((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ClickHandler Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, but the listener itself is only set later,
        // when executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A setItem racing with this pass then
        // sets fresh bits for another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler mItem = this.mItem;
        android.view.View.OnClickListener itemClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                    // The wrapper is created once and reused. setValue returns the wrapper, or
                    // null when given null. Example: the first bind with handler A creates the
                    // wrapper; a later setItem(B) keeps the same object and swaps its value to B.
                    itemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new ClickListenerWrapper()) : mItemClickListener).setValue(mItem));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both containers get the same listener, so the handler can tell taps apart only by
            // the View passed to onClick. When mItem is null, both receive null.
            BindingAdapters.setOnClick(this.replyLayout, itemClickListener, null);
            BindingAdapters.setOnClick(this.likeLayout, itemClickListener, null);
        }
    }
    /**
     * Forwards each click to whichever ClickHandler it currently holds, so changing the handler
     * needs no new listener object.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public ClickHandler value;
        public ClickListenerWrapper setValue(ClickHandler value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
