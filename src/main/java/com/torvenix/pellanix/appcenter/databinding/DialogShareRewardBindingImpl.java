/*
 * Binds the share-reward dialog layout. It maps the inflated tree into 28 view slots and hands 25
 * id'd views and two included sub-layouts to the base class. It also keeps a dirty-flag word that
 * covers this binding and both included bindings. Construction ends with invalidateAll, so the
 * first rebind runs executeBindings, which clears the flags and then runs any pending bindings of
 * the two includes. Changes from the includes arrive through onFieldChange and set one flag bit
 * each. hasPendingBindings reports true while any own bit is set or either child still has work.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config5.BR2;

public class DialogShareRewardBindingImpl extends DialogShareRewardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 28 must equal the slot count passed to mapBindings: 1 root, 2 includes and
        // 25 id'd views in slots 3 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            28);
        // The 0 is the index of the view that holds the includes, here the root. The tags, target
        // slots and layout resources are matched by array position, so "reward_load_failure" fills
        // slot 1 and "reward_net_work_error" fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"reward_load_failure", "reward_net_work_error"},
            new int[] {1, 2},
            new int[] {com.torvenix.pellanix.appcenter.R.layout.reward_load_failure,
                com.torvenix.pellanix.appcenter.R.layout.reward_net_work_error});
        // Maps each view id to the slot where mapBindings stores that view. The constructor reads
        // these slots by number, so changing a slot here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_reward_content, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rl_top_head, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.civ_user_icon, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.layout_content, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_reward_user_name, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_reward_peas, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_board_head, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rl_top_reward, 10);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_reward_icon, 11);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_reward_num, 12);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_reward_count, 13);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rg_reward_group, 14);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_reward_rgone, 15);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rb_reward_one, 16);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rb_reward_two, 17);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rb_reward_three, 18);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_reward_rgtwo, 19);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rb_reward_four, 20);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rb_reward_five, 21);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.et_reward_other, 22);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.et_reward, 23);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_reward_refresh, 24);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.btn_reward, 25);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_reward_list, 26);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_reward_more, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogShareRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 28-slot array and forwards that array to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public DialogShareRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included binding, matching cases 0
        // and 1 in onFieldChange. The casts follow the base constructor's parameter order, not
        // slot order: the button is read from slot 25 and the circle image from slot 5.
        super(bindingComponent, root, 2
            , (com.torvenix.pellanix.appcenter.databinding.RewardLoadFailureBinding) bindings[1]
            , (com.torvenix.pellanix.appcenter.databinding.RewardNetWorkErrorBinding) bindings[2]
            , (android.widget.Button) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (com.torvenix.pellanix.basecommons.weight.ForumRadioGroup) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Links each included binding to this one, so a rebind that a child requests goes through
        // this binding. Both calls must come after super, which assigns these two fields.
        setContainedBinding(this.loadFailureLayout);
        setContainedBinding(this.networkErrorLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on. setRootTag then tags the root with this
        // binding, so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit. It replaces that value with 0x4
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is a bit separate from the include bits 0x1 and 0x2. The children are invalidated as
        // well, so their own flags are set and executeBindings will re-execute them.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadFailureLayout.invalidateAll();
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, and the children are asked afterwards, outside it.
        // Pending work in either child also makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadFailureLayout.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the network-error include and 1 is the load-failure include. Any other
        // id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardNetWorkError((com.torvenix.pellanix.appcenter.databinding.RewardNetWorkErrorBinding) object, fieldId);
            case 1 :
                return onChangeRewardLoadFailure((com.torvenix.pellanix.appcenter.databinding.RewardLoadFailureBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRewardNetWorkError(com.torvenix.pellanix.appcenter.databinding.RewardNetWorkErrorBinding RewardNetWorkError, int fieldId) {
        // Only a whole-object change (BR2._all) marks this include dirty, with bit 0x1. A change
        // to a single field returns false and sets nothing.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRewardLoadFailure(com.torvenix.pellanix.appcenter.databinding.RewardLoadFailureBinding RewardLoadFailure, int fieldId) {
        // Same rule as for the network-error include, but it sets bit 0x2.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to both includes so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadFailureLayout.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Flags are cleared first, under the lock, before the children execute. A change that
        // arrives during that work sets a new bit and is kept for the next pass rather than lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadFailureLayout);
        executeBindingsOn(networkErrorLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
