/*
 * Builds the card details binding by resolving the layout's views into a 20-slot array. Slot 0
 * becomes the root LinearLayout, and slots 1 to 19 go to the parent constructor. There are no
 * variables or observable fields, so a binding pass only moves dirtyFlags. The constructor marks
 * it dirty through invalidateAll, requestRebind schedules executeBindings, and executeBindings
 * sets it back to zero. hasPendingBindings reports true between those two points.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public class ActivityCardDetailsBindingImpl extends ActivityCardDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // not listed here; it holds the root that is read into rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.linear_card, 2);
        sViewsWithIds.put(R.id.relat_title, 3);
        sViewsWithIds.put(R.id.bmcard_total, 4);
        sViewsWithIds.put(R.id.relat_futitle, 5);
        sViewsWithIds.put(R.id.bmcard_balance, 6);
        // The id is spelled bmcard_vipgarde. Its slot, 7, feeds the bmcardVipGrade field.
        sViewsWithIds.put(R.id.bmcard_vipgarde, 7);
        sViewsWithIds.put(R.id.bmcard_usagetype, 8);
        sViewsWithIds.put(R.id.linear_time, 9);
        sViewsWithIds.put(R.id.bmcard_time, 10);
        sViewsWithIds.put(R.id.linear_source, 11);
        sViewsWithIds.put(R.id.voucher_source, 12);
        sViewsWithIds.put(R.id.linear_greamtype, 13);
        sViewsWithIds.put(R.id.bmcard_greamtype, 14);
        sViewsWithIds.put(R.id.tv_query_game, 15);
        sViewsWithIds.put(R.id.linear_explain, 16);
        sViewsWithIds.put(R.id.bmcard_explain, 17);
        sViewsWithIds.put(R.id.linear_introduce, 18);
        sViewsWithIds.put(R.id.bmcard_introduce, 19);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is true from construction. The constructor's
     * invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1;

    public ActivityCardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 plus the 19 ids mapped above. Adding a view means raising
        // this count and adding a map entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes follow the parent's parameter order, not slot order. For example, the
        // second argument, bmcardBalance, takes slot 6 because bmcard_balance is mapped to 6. A
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0,
                (SyvimexActionBar)bindings[1],
                (TextView)bindings[6],
                (TextView)bindings[17],
                (TextView)bindings[14],
                (TextView)bindings[19],
                (TextView)bindings[10],
                (TextView)bindings[4],
                (TextView)bindings[8],
                (TextView)bindings[7],
                (LinearLayout)bindings[2],
                (LinearLayout)bindings[16],
                (LinearLayout)bindings[13],
                (LinearLayout)bindings[18],
                (LinearLayout)bindings[11],
                (LinearLayout)bindings[9],
                (RelativeLayout)bindings[5],
                (RelativeLayout)bindings[3],
                (TextView)bindings[15],
                (TextView)bindings[12]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the array is built. setRootTag then stores this binding on
        // the root view, so a later bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // there is nothing to evaluate.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag under the lock, because the layout has no expressions
            // to apply.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the field count of 0 means nothing was registered
        // for observation.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and discards the value, so callers never see an
        // unknown-variable result for this layout.
        return true;
    }
}
