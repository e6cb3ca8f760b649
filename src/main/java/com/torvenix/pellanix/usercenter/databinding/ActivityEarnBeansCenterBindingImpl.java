/*
 * Concrete binding for activity_earn_beans_center that pushes a ClickHandler and an
 * EarnBeansCenterObservable into two included layouts and sets the visibility of the rule section
 * and the watch-video block from the observable's flags. Setters and observable callbacks only OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings later
 * snapshots and clears those bits and updates just the views whose masks match. The included
 * bindings share this cycle: invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded
 * to them, and each pass ends by running their pending bindings.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable;

import app.common.BindingAdapters;

import app.config5.BR2;

import app.handler.ClickHandler;

public class ActivityEarnBeansCenterBindingImpl extends ActivityEarnBeansCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all; the two included layouts sit inside the view in slot 1 and fill
        // slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"task_center_head", "task_watch_video"},
            new int[] {3, 4},
            new int[] {com.torvenix.pellanix.usercenter.R.layout.task_center_head,
                com.torvenix.pellanix.usercenter.R.layout.task_watch_video});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-located views take slots 5 to 13; slot 0 is the root, slot 1 holds the includes and
        // slot 2 is linearLayoutA, whose visibility this binding sets.
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.linear_novice, 7);
        sViewsWithIds.put(R.id.task_recycler_novice, 8);
        sViewsWithIds.put(R.id.linear_comment, 9);
        sViewsWithIds.put(R.id.tv_evaluate_benefits, 10);
        sViewsWithIds.put(R.id.iv_more_activity, 11);
        sViewsWithIds.put(R.id.task_recycler_comment, 12);
        sViewsWithIds.put(R.id.task_recycler_date, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityEarnBeansCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityEarnBeansCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observation slots 0 to 2, which onFieldChange maps to taskWatchVideo,
        // taskCenterHead and the observable.
        super(bindingComponent, root, 3
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.torvenix.pellanix.usercenter.databinding.TaskWatchVideoBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.torvenix.pellanix.usercenter.databinding.TaskCenterHeadBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.linearLayoutA.setTag(null);
        // Marks this binding as the container of the nested one, so the nested binding is rebound
        // as part of this binding's passes.
        setContainedBinding(this.taskWatchVideo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.taskCenterHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings, so this single bit forces every
                // view update on the next pass; it replaces earlier bits rather than ORing with
                // them.
                mDirtyFlags = 0x40L;
        }
        taskCenterHead.invalidateAll();
        taskWatchVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, since this binding runs
        // their passes.
        if (taskCenterHead.hasPendingBindings()) {
            return true;
        }
        if (taskWatchVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts BR2.handler and BR2.observable; any other id returns false.
        boolean variableSet = true;
        if (BR2.handler == variableId) {
            setHandler((ClickHandler) variable);
        }
        else if (BR2.observable == variableId) {
            setObservable((EarnBeansCenterObservable) variable);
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
            // Bit 0x8 alone matches only the 0x48 mask, so a new handler is handed to the nested
            // bindings without re-reading the observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.handler);
        super.requestRebind();
    }
    @Override
    public void setObservable(@Nullable EarnBeansCenterObservable Observable) {
        // Moves observation slot 2 to the new object, so its property changes arrive in
        // onFieldChange as local field 2.
        updateRegistration(2, Observable);
        this.observable = Observable;
        synchronized(this) {
            // Bit 0x4 lies in 0x74, 0x64, 0x54 and 0x44, so a new observable re-reads both flags
            // and is handed to the nested bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.observable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taskCenterHead.setLifecycleOwner(lifecycleOwner);
        taskWatchVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow the observation slots: 0 and 1 are the included bindings,
                // 2 is the observable; an unknown id returns false.
                return onChangeTaskWatchVideo((com.torvenix.pellanix.usercenter.databinding.TaskWatchVideoBinding) object, fieldId);
            case 1 :
                return onChangeTaskCenterHead((com.torvenix.pellanix.usercenter.databinding.TaskCenterHeadBinding) object, fieldId);
            case 2 :
                return onChangeObservable((com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTaskWatchVideo(com.torvenix.pellanix.usercenter.databinding.TaskWatchVideoBinding TaskWatchVideo, int fieldId) {
        // Only a whole-binding change (BR2._all) marks the nested binding dirty; other field ids
        // return false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTaskCenterHead(com.torvenix.pellanix.usercenter.databinding.TaskCenterHeadBinding TaskCenterHead, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservable(com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable Observable, int fieldId) {
        // _all marks the whole observable dirty; the two named properties set narrower bits, and
        // any other property returns false, reporting no change.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR2.taskListVisible) {
            synchronized(this) {
                    // Worked case: a taskListVisible change sets 0x10, which matches 0x74 and 0x54
                    // but not 0x64 or 0x44, so only the watch-video visibility is recomputed and
                    // the nested bindings keep their observable.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR2.ruleVisible) {
            synchronized(this) {
                    // A ruleVisible change sets 0x20, matching 0x74 and 0x64, so only
                    // linearLayoutA is rebound.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so bits set by a concurrent callback
            // during the pass survive for the next one.
            mDirtyFlags = 0;
        }
        ClickHandler handler = this.handler;
        boolean observableRuleVisible = false;
        com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable observable = this.observable;

        boolean observableTaskListVisible = false;

        // 0x74 covers every input of the two visibility flags; both getters are read even when
        // only one flag is dirty.
        if ((dirtyFlags & 0x74L) != 0) {


                // A null observable leaves both flags false, which the negation below turns into
                // true (gone).
                if (observable != null) {
                    // read observable.ruleVisible
                    observableRuleVisible = observable.getRuleVisible();
                    // read observable.taskListVisible
                    observableTaskListVisible = observable.getTaskListVisible();
                }
                // The negation runs only when the pass will apply that flag, so the variable holds
                // the negated value only where it is used.
                if ((dirtyFlags & 0x64L) != 0) {
                    // read !observable.ruleVisible
                    observableRuleVisible = !observableRuleVisible;
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    // read !observable.taskListVisible
                    observableTaskListVisible = !observableTaskListVisible;
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Hides linearLayoutA when ruleVisible is false; a null observable therefore hides it.
            BindingAdapters.bindIsGone(this.linearLayoutA, observableRuleVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.taskWatchVideo.setObservable(observable);
            this.taskCenterHead.setObservable(observable);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The handler reaches the two includes through differently named setters,
            // setClickHandler and setHandler.
            this.taskWatchVideo.setClickHandler(handler);
            this.taskCenterHead.setHandler(handler);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Hidden when taskListVisible is false, and visible when it is true.
            BindingAdapters.bindIsGone(this.taskWatchVideo.getRoot(), observableTaskListVisible);
        }
        // Runs after this binding's own updates so the nested bindings apply the observable and
        // handler just set.
        executeBindingsOn(taskCenterHead);
        executeBindingsOn(taskWatchVideo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskWatchVideo
        flag 1 (0x2L): taskCenterHead
        flag 2 (0x4L): observable
        flag 3 (0x8L): handler
        flag 4 (0x10L): observable.taskListVisible
        flag 5 (0x20L): observable.ruleVisible
        flag 6 (0x40L): null
    flag mapping end*/
}
