/*
 * Concrete binding for the mod feedback dialog. It maps eleven view ids to slots 1 to 11 of the
 * array that mapBindings builds, passes those views to the parent constructor and keeps slot 0 as
 * the LinearLayout root. The layout declares no variables or observed fields, so rebinding only
 * sets and clears a single dirty bit.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public class DialogModFeedbackBindingImpl extends DialogModFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are positions in the twelve-entry bindings array and need not follow the
        // parent's parameter order; for example, lottie_view sits at slot 1 but is passed seventh.
        sViewsWithIds.put(R.id.lottie_view, 1);
        sViewsWithIds.put(R.id.content_root, 2);
        sViewsWithIds.put(R.id.game_name, 3);
        sViewsWithIds.put(R.id.dialog_close_img, 4);
        sViewsWithIds.put(R.id.rb_root, 5);
        sViewsWithIds.put(R.id.et_supplementary_explanation, 6);
        sViewsWithIds.put(R.id.submit, 7);
        sViewsWithIds.put(R.id.install_locality, 8);
        sViewsWithIds.put(R.id.tv_install_local_tip, 9);
        sViewsWithIds.put(R.id.mod_feedback_no, 10);
        sViewsWithIds.put(R.id.game_icon, 11);
    }
    // Pending rebind flags; -1 marks everything dirty until the first binding pass
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogModFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the eleven ids above; each view that is found comes back at its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogModFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing observable is tracked. Each cast must match the
        // view type in the layout or construction fails with ClassCastException; for example,
        // et_supplementary_explanation at slot 6 must be an AppCompatEditText.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
