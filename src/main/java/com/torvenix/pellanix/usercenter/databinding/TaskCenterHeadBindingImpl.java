/*
 * Binds the task-center header layout to an EarnBeansCenterObservable and a ClickHandler. Setters
 * and property notifications from the observable set bits in one dirty-flag long guarded by the
 * binding's lock. executeBindings takes and clears that long, calls only the observable getters
 * whose property bit, reference bit or full-invalidate bit is set, and then pushes the values into
 * text, visibility and click adapters. Two inverse listeners, installed on the first full bind,
 * copy edits in actionInput and hintInput back into the observable. One reusable listener holder
 * forwards clicks from five views to the ClickHandler set most recently.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;

import app.config5.BR2;

import app.handler.ClickHandler;

public class TaskCenterHeadBindingImpl extends TaskCenterHeadBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views located only by id occupy slots 13 to 36. Slots 1 to 12 hold views with binding
        // expressions, found through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.relative_exchange, 13);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.view_line, 14);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_anniversary_festival, 15);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.linear_spring_festival_countdown, 16);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_activity_title, 17);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_count_down_day, 18);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_count_down_time, 19);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.linear_sign, 20);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.linear_sign_bg, 21);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.linear_reward, 22);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_pointNum_one, 23);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_pointNum_four, 24);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_pointNum_five, 25);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_pointNum_six, 26);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_pointNum_severn, 27);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.linear_tv_date, 28);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_date_one, 29);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_date_two, 30);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_date_three, 31);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_date_four, 32);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_date_five, 33);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_date_six, 34);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_date_severn, 35);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_spring_activity, 36);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * rootLayout, titleText and dayText are held here rather than in the base class. The
     * constructor fills them from slots 0, 11 and 12.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dayText;
    // listeners
    public TaskCenterHeadBindingImpl.ClickListenerHolder mOldClickHandlerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener actionInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on text changes in actionInput once setTextWatcher has installed it during a full
        // bind. The text read from the view goes straight to the observable's setter.
        @Override
        public void onChange() {
            // Inverse of observable.actionText
            //         is observable.setActionText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionInput);
            // observable
            com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable observable = mObservable;
            // observable != null
            boolean observableJavaLangObjectNull = (observable) != (null);
            // Edits made while no observable is set are dropped. They are not replayed when an
            // observable is set later.
            if (observableJavaLangObjectNull) {




                // If this setter notifies actionText, the next rebind writes the same string back.
                // TextViewBindingAdapter.setText leaves unchanged text alone, so the edit does not
                // bounce between view and observable.
                observable.setActionText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public androidx.databinding.InverseBindingListener hintInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the actionInput listener, but for hintInput and setHintText.
        @Override
        public void onChange() {
            // Inverse of observable.hintText
            //         is observable.setHintText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hintInput);
            // observable
            com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable observable = mObservable;
            // observable != null
            boolean observableJavaLangObjectNull = (observable) != (null);
            // If setHintText notifies hintText, dayText is refreshed too, because dayText shows
            // the '+'-replaced form of the same value.
            if (observableJavaLangObjectNull) {




                observable.setHintText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public TaskCenterHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: the root plus indices 1 to 36, filled from binding tags and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public TaskCenterHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable registration, which setObservable uses as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[14]
            );
        // Binding tags are cleared only on views that were located through them; id-only views
        // never carried one.
        this.contentView.setTag(null);
        this.ruleButton.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.dayText = (android.widget.TextView) bindings[12];
        this.dayText.setTag(null);
        this.taskListButton.setTag(null);
        this.streakView.setTag(null);
        this.rewardButton.setTag(null);
        this.rewardView.setTag(null);
        this.signButton.setTag(null);
        this.actionInput.setTag(null);
        this.hintInput.setTag(null);
        setRootTag(root);
        // Forces a full first bind, which also attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidate bit. Every read and write mask in executeBindings
                // includes it, and the text-watcher block is keyed on it alone, so the watchers
                // are attached only after invalidateAll.
                mDirtyFlags = 0x200L;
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
        // An unrecognised id returns false without touching state.
        if (BR2.observable == variableId) {
            setObservable((com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable) variable);
        }
        else if (BR2.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObservable(@Nullable com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable Observable) {
        // Registering before assigning moves the property listener from any previous observable to
        // this one, so its notifications reach onFieldChange as local field 0. Passing null only
        // unregisters the old observable.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            // Bit 0x1 marks the reference itself as changed. Every observable-read mask includes
            // it, so all observable-derived views are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.observable);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 drives only the listener holder and the five click bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registration, made in setObservable. Returning true causes the
        // binding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable Observable, int fieldId) {
        // BR2._all means any property may have changed, so it sets the same bit as replacing the
        // observable.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR2.rewardSpan) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR2.hintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR2.signedVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR2.loadingVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR2.actionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR2.streakText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR2.signButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids not listed return false and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Changes that arrive while this pass runs set fresh bits and schedule another pass
            // rather than being lost.
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = mClickHandler;
        com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable observable = mObservable;
        TaskCenterHeadBindingImpl.ClickListenerHolder clickHandlerOnClickListener = null;
        boolean observableLoadingVisible = false;
        boolean observableLoadingVisibleBooleanFalse = false;
        java.lang.String observableHintText = null;
        java.lang.String observableHintTextReplace = null;
        java.lang.String observableActionText = null;
        java.lang.String observableStreakText = null;
        android.text.Spanned observableRewardText = null;
        boolean observableSignedVisible = false;
        boolean observableSignedVisibleBooleanFalse = false;
        java.lang.String observableSignButtonText = null;

        // Runs for a new handler or a full invalidate. With a null handler,
        // clickHandlerOnClickListener stays null, so the five views are bound with no listener.
        if ((dirtyFlags & 0x202L) != 0 && clickHandler != null) {
            // the listener holder is created once and reused for later handlers
            if (mOldClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mOldClickHandlerOnClickAndroidViewViewOnClickListener = new TaskCenterHeadBindingImpl.ClickListenerHolder();
            }
            clickHandlerOnClickListener = mOldClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }

        // 0x3fd is every bit except the click handler's, so a handler-only change skips all
        // observable reads.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x221L) != 0) {

                    if (observable != null) {
                        // read observable.loadingVisible
                        observableLoadingVisible = observable.getLoadingVisible();
                    }
                    // The negation is taken even when the observable is null. A missing observable
                    // therefore gives false for loadingVisible and true for its negation.
                    observableLoadingVisibleBooleanFalse = !observableLoadingVisible;
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (observable != null) {
                        // read observable.hintText
                        observableHintText = observable.getHintText();
                    }
                    // For example, a hintText of "3+5" becomes "3x5" for dayText, while hintInput
                    // keeps "3+5". A null hintText leaves both null.
                    if (observableHintText != null) {
                        // read observable.hintText.replace('+','x')
                        observableHintTextReplace = observableHintText.replace('+', 'x');
                    }
            }
            // With a null observable, actionText stays null and actionInput is cleared.
            if ((dirtyFlags & 0x241L) != 0 && observable != null) {
                // read observable.actionText
                observableActionText = observable.getActionText();
            }
            if ((dirtyFlags & 0x281L) != 0 && observable != null) {
                // read observable.streakText
                observableStreakText = observable.getStreakText();
            }
            // getRewardSpan returns a Spanned, so rewardView keeps its styling. The property bit
            // behind this block is rewardSpan (0x4).
            if ((dirtyFlags & 0x205L) != 0 && observable != null) {
                // read observable.rewardText
                observableRewardText = observable.getRewardSpan();
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (observable != null) {
                        // read observable.signedVisible
                        observableSignedVisible = observable.getSignedVisible();
                    }
                    // As with loadingVisible, a null observable gives false here and true for the
                    // negation.
                    observableSignedVisibleBooleanFalse = !observableSignedVisible;
            }
            if ((dirtyFlags & 0x301L) != 0 && observable != null) {
                // read observable.signButtonText
                observableSignButtonText = observable.getSignButtonText();
            }
        }

        if ((dirtyFlags & 0x221L) != 0) {

            // The flags go to the isGone adapter their negations were generated for (as the screen's own binding's
            // do): loadingVisible, which the VM sets once today is signed, removes the sign button row and brings
            // today's tick and 已签到, as showSignPoints shows a signed day.
            BindingAdapters.bindIsGone(this.contentView, observableLoadingVisibleBooleanFalse);
            // loadingView alone takes the value un-negated, so it toggles opposite to contentView
            // and signButton.
            BindingAdapters.bindIsGone(this.loadingView, observableLoadingVisible);
            BindingAdapters.bindIsGone(this.signButton, observableLoadingVisibleBooleanFalse);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // All five views share one listener instance. The handler receives the clicked view as
            // its argument and must tell the views apart by it.
            BindingAdapters.bindClickListener(this.ruleButton, clickHandlerOnClickListener, null);
            BindingAdapters.bindClickListener(this.loadingView, clickHandlerOnClickListener, null);
            BindingAdapters.bindClickListener(this.taskListButton, clickHandlerOnClickListener, null);
            BindingAdapters.bindClickListener(this.rewardButton, clickHandlerOnClickListener, null);
            BindingAdapters.bindClickListener(this.signButton, clickHandlerOnClickListener, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // titleText and signButton both show signButtonText, so both change together on a
            // signButtonText notification (bit 0x100).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, observableSignButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signButton, observableSignButtonText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Written on hintText changes (0x8), observable replacement (0x1) and full
            // invalidates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, observableHintTextReplace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintInput, observableHintText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streakView, observableStreakText);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Rewritten on rewardSpan notifications (0x4), observable replacement and full
            // invalidates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardView, observableRewardText);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // On the first pass, this text is set before the watcher is attached in the 0x200
            // block below. The initial value therefore does not reach the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionInput, observableActionText);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener fields never change, so attaching them on a full invalidate is enough.
            // Null before, on and after callbacks leave the inverse listener as the only one
            // notified.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hintInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hintInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // hintInput (today's beans) is removed once signedVisible is cleared (signed), as showSignPoints does.
            BindingAdapters.bindIsGone(this.hintInput, observableSignedVisibleBooleanFalse);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerHolder implements android.view.View.OnClickListener {
        public ClickHandler handler;
        /**
         * Returns null for a null handler, so bindClickListener receives no listener. Otherwise it
         * returns the same holder with its handler replaced.
         */
        public TaskCenterHeadBindingImpl.ClickListenerHolder setValue(ClickHandler elseValue) {
            handler = elseValue;
            if (elseValue == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dispatches to the handler stored by the latest setValue.
            handler.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable
        flag 1 (0x2L): clickHandler
        flag 2 (0x3L): observable.rewardText
        flag 3 (0x4L): observable.hintText
        flag 4 (0x5L): observable.signedVisible
        flag 5 (0x6L): observable.loadingVisible
        flag 6 (0x7L): observable.actionText
        flag 7 (0x8L): observable.streakText
        flag 8 (0x9L): observable.signButtonText
        flag 9 (0xaL): null
    flag mapping end*/
}
