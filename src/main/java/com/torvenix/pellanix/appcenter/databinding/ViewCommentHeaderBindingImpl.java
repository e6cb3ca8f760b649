/*
 * Builds the comment header binding from a 10-slot array. Slots 2 to 6 hold five included
 * score-progress layouts placed in the slot 1 container, and slots 7 to 9 hold views found by id.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * all five child bindings. A child reporting BR.all through onFieldChange sets its own dirty bit,
 * and 0x20 marks a full invalidation. executeBindings clears every bit and then runs the
 * children's pending bindings, since this layout binds no expressions of its own.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.sandbox.BR;

public class ViewCommentHeaderBindingImpl extends ViewCommentHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The includes go into the view at slot 1 and take slots 2 to 6 in the
        // order of the names: five, four, three, two, then the plain score layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_score_five_progress", "item_score_four_progress", "item_score_three_progress", "item_score_two_progress", "item_score_progress"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.torvenix.pellanix.appcenter.R.layout.item_score_five_progress, com.torvenix.pellanix.appcenter.R.layout.item_score_four_progress,
            com.torvenix.pellanix.appcenter.R.layout.item_score_three_progress, com.torvenix.pellanix.appcenter.R.layout.item_score_two_progress, com.torvenix.pellanix.appcenter.R.layout.item_score_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the tagged linearScore, so the id table only needs slots 7
        // to 9.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.participate_layout, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_score, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_participate_rating_count, 9);
    }

    public ViewCommentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ViewCommentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each child binding that onFieldChange can report.
        super(bindingComponent, root, 5
            , (com.torvenix.pellanix.appcenter.databinding.ItemScoreFiveProgressBinding) bindings[2]
            , (com.torvenix.pellanix.appcenter.databinding.ItemScoreFourProgressBinding) bindings[3]
            , (com.torvenix.pellanix.appcenter.databinding.ItemScoreProgressBinding) bindings[6]
            , (com.torvenix.pellanix.appcenter.databinding.ItemScoreThreeProgressBinding) bindings[4]
            , (com.torvenix.pellanix.appcenter.databinding.ItemScoreTwoProgressBinding) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Marks each child as contained in this binding; executeBindings below runs their pending
        // bindings through executeBindingsOn.
        setContainedBinding(this.fiveProgress);
        setContainedBinding(this.fourProgress);
        setContainedBinding(this.scoreProgress);
        setContainedBinding(this.threeProgress);
        setContainedBinding(this.twoProgress);
        this.linearScore.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Each child is invalidated as well, so a full
                // rebind covers it too.
                mDirtyFlags = 0x20L;
        }
        fiveProgress.invalidateAll();
        fourProgress.invalidateAll();
        threeProgress.invalidateAll();
        twoProgress.invalidateAll();
        scoreProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any child is. For example, with mDirtyFlags at 0 and
        // twoProgress still dirty, this returns true.
        if (fiveProgress.hasPendingBindings()) {
            return true;
        }
        if (fourProgress.hasPendingBindings()) {
            return true;
        }
        if (threeProgress.hasPendingBindings()) {
            return true;
        }
        if (twoProgress.hasPendingBindings()) {
            return true;
        }
        if (scoreProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child so they use the lifecycle this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        fiveProgress.setLifecycleOwner(lifecycleOwner);
        fourProgress.setLifecycleOwner(lifecycleOwner);
        threeProgress.setLifecycleOwner(lifecycleOwner);
        twoProgress.setLifecycleOwner(lifecycleOwner);
        scoreProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child, and the order is not the constructor's: 0 is
        // scoreProgress, 3 fiveProgress and 4 twoProgress. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onScoreProgressChange((com.torvenix.pellanix.appcenter.databinding.ItemScoreProgressBinding) object, fieldId);
            case 1 :
                return onFourProgressChange((com.torvenix.pellanix.appcenter.databinding.ItemScoreFourProgressBinding) object, fieldId);
            case 2 :
                return onThreeProgressChange((com.torvenix.pellanix.appcenter.databinding.ItemScoreThreeProgressBinding) object, fieldId);
            case 3 :
                return onFiveProgressChange((com.torvenix.pellanix.appcenter.databinding.ItemScoreFiveProgressBinding) object, fieldId);
            case 4 :
                return onTwoProgressChange((com.torvenix.pellanix.appcenter.databinding.ItemScoreTwoProgressBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onScoreProgressChange(com.torvenix.pellanix.appcenter.databinding.ItemScoreProgressBinding ScoreProgress, int fieldId) {
        // Only BR.all is handled; it sets bit 0x1 and returns true, while any other field id
        // leaves the flags as they are and returns false.
        switch (fieldId) {
            case BR.all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onFourProgressChange(com.torvenix.pellanix.appcenter.databinding.ItemScoreFourProgressBinding FourProgress, int fieldId) {
        // Same as onScoreProgressChange, but with bit 0x2.
        switch (fieldId) {
            case BR.all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onThreeProgressChange(com.torvenix.pellanix.appcenter.databinding.ItemScoreThreeProgressBinding ThreeProgress, int fieldId) {
        // Same pattern as above, with bit 0x4.
        switch (fieldId) {
            case BR.all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onFiveProgressChange(com.torvenix.pellanix.appcenter.databinding.ItemScoreFiveProgressBinding FiveProgress, int fieldId) {
        // Same pattern as above, with bit 0x8.
        switch (fieldId) {
            case BR.all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onTwoProgressChange(com.torvenix.pellanix.appcenter.databinding.ItemScoreTwoProgressBinding TwoProgress, int fieldId) {
        // Same pattern as above, with bit 0x10.
        switch (fieldId) {
            case BR.all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // All bits are cleared together because no expression here reads them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, so one pass of this binding
        // refreshes all five.
        executeBindingsOn(fiveProgress);
        executeBindingsOn(fourProgress);
        executeBindingsOn(threeProgress);
        executeBindingsOn(twoProgress);
        executeBindingsOn(scoreProgress);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scoreProgress
        flag 1 (0x2L): fourProgress
        flag 2 (0x4L): threeProgress
        flag 3 (0x8L): fiveProgress
        flag 4 (0x10L): twoProgress
        flag 5 (0x20L): null
    flag mapping end*/
}
