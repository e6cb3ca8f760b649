/*
 * Fills in the app details header binding. mapBindings collects 20 views: slots 1 to 3 are the
 * marquee title, the app label and the second keyword text, found by their layout tags, and slots
 * 4 to 19 are the ids in the static table. Three ClickListenerHelper objects carry source ids 1 to
 * 3, and onClick maps each id to a view-model method, which runs only when a view model is set.
 * Dirty bit 0x2 marks full invalidation and 0x1 a new view model. executeBindings attaches the
 * listeners only when 0x2 is set.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.AppDetailsHeaderVM;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

import callback.ClickListenerHelper;

public class ViewAppDetailsHeaderBindingImpl extends ViewAppDetailsHeaderBinding implements ClickListenerHelper.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to a slot of the 20-slot bindings array; slots 1 to 3 have no entry because
        // mapBindings finds them through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.tv_app_label, 6);
        sViewsWithIds.put(R.id.tv_interworking_identification, 7);
        sViewsWithIds.put(R.id.tv_degree_heat, 8);
        sViewsWithIds.put(R.id.relative_tag_one, 9);
        sViewsWithIds.put(R.id.tv_app_details_key_work, 10);
        sViewsWithIds.put(R.id.tv_update_or_starting, 11);
        sViewsWithIds.put(R.id.relative_tag_two, 12);
        sViewsWithIds.put(R.id.tv_app_details_key_work_two, 13);
        sViewsWithIds.put(R.id.tv_share_status, 14);
        sViewsWithIds.put(R.id.tv_game_update, 15);
        sViewsWithIds.put(R.id.relative_identifying, 16);
        sViewsWithIds.put(R.id.iv_apply_rebate, 17);
        sViewsWithIds.put(R.id.iv_auto_rebate, 18);
        sViewsWithIds.put(R.id.tv_app_mark, 19);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener appLabelClickListener;
    @Nullable
    public final android.view.View.OnClickListener keyWorkTextTwoClickListener;
    @Nullable
    public final android.view.View.OnClickListener marqueeTitleClickListener;

    public ViewAppDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot used, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ViewAppDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; for example, slot 1
        // becomes marqueeTitle, 2 appLabel, 3 keyWorkTextTwo and 5 appNameText.
        super(bindingComponent, root, 0, (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[4], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[18], (android.widget.RelativeLayout) bindings[16], (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[12], (com.torvenix.pellanix.basecommons.weight.MarqueeTextView) bindings[1], (com.torvenix.pellanix.basecommons.weight.FlowLineLayout) bindings[10], (com.torvenix.pellanix.basecommons.weight.FlowLineLayout) bindings[13], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[19], (com.torvenix.pellanix.basecommons.weight.MarqueeTextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[11]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the three views that are bound.
        this.marqueeTitle.setTag(null);
        this.appLabel.setTag(null);
        this.keyWorkTextTwo.setTag(null);
        setRootTag(root);
        // These ids match the cases in onClick: 1 is the marquee title, 2 the app label and 3 the
        // second keyword text, following the views they are attached to in executeBindings.
        appLabelClickListener = new ClickListenerHelper(this, 2);
        keyWorkTextTwoClickListener = new ClickListenerHelper(this, 3);
        marqueeTitleClickListener = new ClickListenerHelper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit; setViewModel adds bit 0x1 on its own.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this binding does not hold
        // that variable.
        if (BR.viewModel == variableId) {
            setViewModel((AppDetailsHeaderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppDetailsHeaderVM ViewModel) {
        // Clicks read mViewModel when they happen, so a new model takes effect on the next click
        // even before a rebind runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means flags set while the bind runs are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after invalidateAll, as in the constructor. A view-model change alone (0x1)
        // attaches nothing, because the listener objects are final and never change.
        if ((dirtyFlags & 0x2L) != 0) {
            com.torvenix.pellanix.basecommons.weight.MarqueeTextView marqueeTitleView = this.marqueeTitle;
            BindingAdapters.setClickListener(marqueeTitleView, marqueeTitleClickListener, null);
            android.widget.TextView appLabelView = this.appLabel;
            BindingAdapters.setClickListener(appLabelView, appLabelClickListener, null);
            android.widget.TextView keyWorkTextTwoView = this.keyWorkTextTwo;
            BindingAdapters.setClickListener(keyWorkTextTwoView, keyWorkTextTwoClickListener, null);
        }
    }

    // Forwards the clicks of the bound views to the view model
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Reads the field once so the null check and the call use the same value; when it is null,
        // a click does nothing.
        final AppDetailsHeaderVM viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 1, the marquee title.
                    viewModel.openApplicableAge(view);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 2, the app label.
                    viewModel.openZkDiscountGame(view);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 3, the second keyword text.
                    viewModel.openCloudPhoneAppointment(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
