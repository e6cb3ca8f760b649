/*
 * Binds the game-category fragment layout to typed view references. The static table maps 18 view
 * ids to slots 1 to 18. The first constructor has mapBindings walk the view tree into a 19-slot
 * array, and the second casts each slot into the superclass fields and keeps slot 0 as the root
 * FrameLayout. The layout has no variables or observed fields, so the binding cycle only moves a
 * dirty flag. Construction calls invalidateAll, which sets the flag and requests a rebind;
 * executeBindings clears it without touching any view, and hasPendingBindings reads it under the
 * same instance lock.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentCommonGameCategoryBindingImpl extends FragmentCommonGameCategoryBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the second constructor; slot 0 is
        // absent because the root fills it.
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.rv_type_list, 2);
        sViewsWithIds.put(R.id.linear_filter_criteria, 3);
        sViewsWithIds.put(R.id.linear_game_category, 4);
        sViewsWithIds.put(R.id.tv_game_category, 5);
        sViewsWithIds.put(R.id.iv_game_category, 6);
        sViewsWithIds.put(R.id.linear_eight_characteristics, 7);
        sViewsWithIds.put(R.id.tv_eight_characteristics, 8);
        sViewsWithIds.put(R.id.iv_eight_characteristics, 9);
        sViewsWithIds.put(R.id.linear_game_size, 10);
        sViewsWithIds.put(R.id.tv_game_size, 11);
        sViewsWithIds.put(R.id.iv_game_size, 12);
        sViewsWithIds.put(R.id.linear_sort, 13);
        sViewsWithIds.put(R.id.tv_sort, 14);
        sViewsWithIds.put(R.id.iv_sort, 15);
        sViewsWithIds.put(R.id.hsv_game_rule, 16);
        sViewsWithIds.put(R.id.linear_game_rule, 17);
        sViewsWithIds.put(R.id.fragment_container, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * reaches invalidateAll. After that only 0x1 or 0 is stored.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentCommonGameCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slot 0 plus the 18 mapped ids. Mapping a new id to slot 19 needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentCommonGameCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change. The casts follow the superclass parameter order, not slot order; for
        // example, bindings[18] goes second as the FrameLayout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.HorizontalScrollView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag, which only mapping needed, before setRootTag stores this
        // binding on the root view so a later lookup from that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock that hasPendingBindings and executeBindings also
            // take, and requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and always reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 no observable is registered whose
        // change could trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag to 0 so hasPendingBindings turns false; no view is updated
            // here.
            mDirtyFlags = 0;
        }
    }
}
