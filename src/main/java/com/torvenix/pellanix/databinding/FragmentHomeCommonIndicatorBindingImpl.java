/*
 * Concrete binding for R.layout.fragment_home_common_indicator. mapBindings fills a 6-slot array
 * by the ids in sViewsWithIds. Slots 1 to 5 go to the superclass fields, and slot 0, the root
 * LinearLayout, stays here. With no variables, dirtyFlags is the only state: invalidateAll sets it
 * to 1 at construction, and executeBindings sets it back to 0.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentHomeCommonIndicatorBindingImpl extends FragmentHomeCommonIndicatorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        // Index 0 is left for the root, which is found by its tag. The highest index is 5, so the
        // bindings array has 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_fix, 1);
        sViewsWithIds.put(R.id.home_detail_title, 2);
        sViewsWithIds.put(R.id.mi_magicIndicator, 3);
        sViewsWithIds.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.vp_fragmentContainer, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    public FragmentHomeCommonIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentHomeCommonIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read in superclass parameter order: home_detail_title at slot 2 becomes
        // titleBar, line_bottom at slot 4 becomes bottomLine, and status_bar_fix at slot 1 becomes
        // statusBarFix.
        super(bindingComponent, root, 0
            , (SyvimexActionBar) bindings[2]
            , (View) bindings[4]
            , (MagicIndicator) bindings[3]
            , (View) bindings[1]
            , (ViewPager) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled rebind starts only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings. No child bindings are
            // consulted.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so this only clears the flag, under the same
        // lock that invalidateAll uses.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
