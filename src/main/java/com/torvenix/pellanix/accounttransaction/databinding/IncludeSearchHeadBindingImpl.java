/*
 * Concrete binding for the search header, which wires one ClickHandler to three clickable views.
 * setHandler stores the handler, sets a dirty bit and schedules a rebind. executeBindings then
 * wraps the handler in a reused OnClickListenerImpl and gives that one listener to the button, the
 * clear icon and the label. Dirty bits: 0x1 means the handler changed and 0x2 means everything is
 * invalid. Access to mDirtyFlags is synchronized, because setters and executeBindings may run on
 * different threads.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;
import app.config5.BR2;
import app.handler.ClickHandler;

public class IncludeSearchHeadBindingImpl extends IncludeSearchHeadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The input field has no binding expression, so it is located by id and placed in slot 4.
        // Slots 1 to 3 come from binding tags on the three clickable views, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.id_ib_include_viewSearch_inputKey, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, so a binding is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public IncludeSearchHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three tagged views and one view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IncludeSearchHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root LinearLayout is kept privately, because the base class exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used on the root and the three tagged views. inputKey is
        // found by id and was never tagged.
        this.mboundView0.setTag(null);
        this.searchButton.setTag(null);
        this.clearIcon.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. That is enough, because executeBindings tests
                // both bits with the mask 0x3.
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
        // Any id other than BR2.handler is rejected with false, so the caller learns the variable
        // is not part of this layout.
        if (BR2.handler == variableId) {
            setHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing keeps any bits already pending, so an invalidate-all that is still waiting is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for the handler property on this binding, then schedules the
        // actual view update.
        notifyPropertyChanged(BR2.handler);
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // bind sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both a new handler (0x1) and invalidate-all (0x2). For example,
        // after setHandler on a fresh binding the flags are 0x3, and the listener is rebuilt and
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, and null is what the three views
                // receive.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes to all three views. Which view was clicked is visible to the
            // handler only through the View it receives.
            BindingAdapters.setClickListener(this.searchButton, handlerOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setClickListener(this.clearIcon, handlerOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setClickListener(this.searchText, handlerOnClickAndroidViewViewOnClickListener, null);
        }
    }
    /**
     * Adapts a ClickHandler to View.OnClickListener, so the binding can hand one object to several
     * views and swap the handler inside it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ClickHandler value;
        /**
         * Returns null for a null handler, so callers get no listener rather than a wrapper with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored handler. The binding only installs this
            // wrapper after giving it a handler that is not null.
            this.value.onClick(arg0); 
        }
    }
}
