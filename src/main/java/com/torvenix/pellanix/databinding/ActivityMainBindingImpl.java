/*
 * Binds the main screen layout and wires a ClickHandler to its tab views. The constructor casts
 * the mapped views of a 21-slot array into the base class, clears their tags and marks everything
 * dirty. setVariable or setViewModel stores the handler, sets a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits and, if either bit was set, wraps the handler
 * in one shared OnClickListenerImpl and passes it to BindingAdapters.setClickListener for ten
 * views. The methods lock on this binding whenever they read or write the dirty flags.
 */
package com.torvenix.pellanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

import app.common.BindingAdapters;

import app.handler.ClickHandler;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 20 are found by view id; the other slots of the array are filled from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs_layout, 11);
        sViewsWithIds.put(R.id.linear_lottie, 12);
        sViewsWithIds.put(R.id.tabs_rg, 13);
        sViewsWithIds.put(R.id.tab_content, 14);
        sViewsWithIds.put(R.id.line_tab_view, 15);
        sViewsWithIds.put(R.id.main_modifier_icon, 16);
        sViewsWithIds.put(R.id.mod_download_icon, 17);
        sViewsWithIds.put(R.id.iv_manager_has_red_point, 18);
        sViewsWithIds.put(R.id.tv_manager_has_redmsgnum, 19);
        sViewsWithIds.put(R.id.shadow, 20);
    }
    /**
     * Created on the first non-null handler and then reused; setValue swaps its handler, so views
     * already holding it forward to the newest one.
     */
    public OnClickListenerImpl clickListener;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.torvenix.pellanix.basecommons.weight.AnimationRadioView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (com.torvenix.pellanix.basecommons.weight.AnimationRadioView) bindings[4]
            , (com.torvenix.pellanix.basecommons.weight.AnimationRadioView) bindings[2]
            , (com.torvenix.pellanix.basecommons.weight.AnimationRadioView) bindings[1]
            , (com.torvenix.pellanix.basecommons.weight.AnimationRadioView) bindings[3]
            , (com.torvenix.pellanix.basecommons.weight.AnimationRadioView) bindings[5]
            , (android.view.View) bindings[20]
            , (com.torvenix.pellanix.basecommons.view.AutoScrollViewPager) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that mapBindings matched; setRootTag then links the root view to this
        // binding.
        this.animationRadioTabTwo.setTag(null);
        this.animationRadioTabThree.setTag(null);
        this.animationRadioTabFour.setTag(null);
        this.animationRadioTabOne.setTag(null);
        this.animationRadioTabSix.setTag(null);
        this.radioButtonTabOne.setTag(null);
        this.radioButtonTabTwo.setTag(null);
        this.radioButtonTabThree.setTag(null);
        this.radioButtonTabFour.setTag(null);
        this.radioButtonTabFive.setTag(null);
        this.relativeTopBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced by 0x2, which
                // still passes the 0x3 mask in executeBindings.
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
        // Only id 20 is accepted; other ids return false. A value that is not a ClickHandler
        // throws ClassCastException.
        if (20 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler Listener) {
        // Null is allowed; the next bind then passes a null listener to every tab view.
        this.mViewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a setViewModel that arrives
        // mid-bind leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl listenerOnClick = null;
        ClickHandler listener = mViewModel;

        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this block runs;
        // after setViewModel the value has at least bit 0x1. With a null handler listenerOnClick
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    listenerOnClick = clickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setClickListener(this.animationRadioTabTwo, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.animationRadioTabThree, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.animationRadioTabFour, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.animationRadioTabOne, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.animationRadioTabSix, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.radioButtonTabOne, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.radioButtonTabTwo, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.radioButtonTabThree, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.radioButtonTabFour, listenerOnClick, 0);
            BindingAdapters.setClickListener(this.radioButtonTabFive, listenerOnClick, 0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ClickHandler value;
        /**
         * Returns null for a null handler so that no listener is attached; otherwise returns this
         * same instance.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            if( value == null) { return null; };
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // bit 0: listener changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
