/*
 * Implements the view_user_info binding, whose only input is a ClickHandler routed to the head
 * icon. setClickHandler sets a dirty bit under the object lock and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them. If the handler changed or
 * everything was invalidated, it attaches a reused ClickListener that forwards clicks to the
 * handler. No observable is registered, so onFieldChange has nothing to react to.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.sandbox.BR;
import app.handler.ClickHandler;

public class ViewUserInfoBindingImpl extends ViewUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The five id-only views take slots 2 to 6. Slot 0 is the root and slot 1 is the head
        // icon, which carries a binding expression and is located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_head_icon_audit, 2);
        sViewsWithIds.put(R.id.iv_head_icon_audit_mask, 3);
        sViewsWithIds.put(R.id.tv_user_nick_audit, 4);
        sViewsWithIds.put(R.id.id_tv_view_userInfo_nickName, 5);
        sViewsWithIds.put(R.id.id_tv_view_userInfo_username, 6);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    public ClickListener mMClickHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ViewUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match the root, the tagged head icon and the five views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable slot exists. Slots 5 and 6 go to tvNickName and
        // tvUsername, following the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tag removes the marker that mapBindings used to locate ivHeadIcon.
        this.ivHeadIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 is set by setClickHandler.
                // executeBindings acts on either one through mask 0x3.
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
        // clickHandler is the only variable here, so any other id returns false.
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding tracks no observable field.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a handler set during the rebind
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = mClickHandler;
        ClickListener MClickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves the listener null, so null is passed to the adapter for
                // ivHeadIcon.
                if (clickHandler != null) {
                    // read ClickHandler::onClick
                    MClickHandlerOnClickAndroidViewViewOnClickListener = ((mMClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mMClickHandlerOnClickAndroidViewViewOnClickListener = new ClickListener()) : mMClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setClickListener(this.ivHeadIcon, MClickHandlerOnClickAndroidViewViewOnClickListener, 0L);
        }
    }
    // Forwards clicks to the bound ClickHandler
    public static class ClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        public ClickListener setValue(ClickHandler value) {
            this.value = value;
            // A null handler returns null, so no forwarding listener is handed on when there is no
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings has handed this listener to the head
            // icon.
            this.value.onClick(arg0); 
        }
    }
}
