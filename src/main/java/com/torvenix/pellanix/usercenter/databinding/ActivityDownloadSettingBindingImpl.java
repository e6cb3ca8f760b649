/*
 * Concrete binding for activity_download_setting that wires one ClickHandler to the three toggle
 * buttons. setHandler, directly or through setVariable, stores the handler, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the flags
 * under the lock and, if either bit was set, wraps the handler in one reusable ClickListenerBinder
 * that all three buttons share. Reads and writes of the flags in these methods synchronize on this
 * binding.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;

import app.config5.BR2;

import app.handler.ClickHandler;

public class ActivityDownloadSettingBindingImpl extends ActivityDownloadSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the action bar and text view are located by id, in slots 4 and 5; the root and the
        // three listener-bearing toggle buttons fill slots 0 to 3, giving the 6 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.tv_bm_update, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    public ClickListenerBinder listenerBinder;

    public ActivityDownloadSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityDownloadSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[4]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[1]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[2]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The toggle buttons' tags are reset along with the root's, since these are the views this
        // binding updates.
        this.toggleButtonA.setTag(null);
        this.toggleButtonB.setTag(null);
        this.toggleButtonC.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2, so the first pass runs the listener step
        // even if no handler was set, passing null listeners in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR2.handler == variableId) {
            // Only the BR2.handler id is routed to setHandler; any other id returns false.
            setHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Worked case: after construction the flags are 0x2; setHandler makes them 0x3, and
            // the next executeBindings finds 0x3 & 0x3 nonzero and rebuilds the listeners.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setHandler arriving during
            // this pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener toggleButtonBandroidViewViewOnClickListener = null;
        View.OnClickListener toggleButtonAandroidViewViewOnClickListener = null;
        View.OnClickListener toggleButtonCandroidViewViewOnClickListener = null;
        ClickHandler handler = this.handler;

        if ((dirtyFlags & 0x3L) != 0) {



                if (handler != null) {
                    // read handler::onClick
                    if (listenerBinder == null) {
                        // Created once and reused on later passes, so a new handler only retargets
                        // the existing wrapper.
                        listenerBinder = new ClickListenerBinder();
                    }
                    // The returned value is ignored here; the null check above already keeps the
                    // listeners null when there is no handler.
                    listenerBinder.setListener(handler);
                    toggleButtonAandroidViewViewOnClickListener = listenerBinder;
                    toggleButtonBandroidViewViewOnClickListener = listenerBinder;
                    toggleButtonCandroidViewViewOnClickListener = listenerBinder;
                }
        }
        // Runs even when handler is null, so the buttons then receive null listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setClickListener(this.toggleButtonA, toggleButtonAandroidViewViewOnClickListener, 0L);
            BindingAdapters.setClickListener(this.toggleButtonB, toggleButtonBandroidViewViewOnClickListener, 0L);
            BindingAdapters.setClickListener(this.toggleButtonC, toggleButtonCandroidViewViewOnClickListener, 0L);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerBinder implements View.OnClickListener {
        public ClickHandler value;
        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to the handler last given to setListener.
            this.value.onClick(arg0); 
        }

        public ClickListenerBinder setListener(ClickHandler value) {
            this.value = value;
            // Returns itself only when a handler is present, so a null handler reads as no
            // listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
