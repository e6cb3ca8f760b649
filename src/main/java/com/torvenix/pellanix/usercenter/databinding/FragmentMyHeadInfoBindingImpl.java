/*
 * Binds the user-center header layout to a MineHeadVM. It locates the header's views, shows the
 * model's counts, VIP image and red points, and routes click sources back to view-model handlers.
 * Setting the view model, or a change in one observed model property, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits and refreshes only
 * the views whose mask the bits hit. Clicks run through ClickDispatcher listeners created once in
 * the constructor, each carrying an id that _internalCallbackOnClick switches on, and they are
 * attached to views only on a full invalidation.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.config5.BR2;

import app.click.ClickDispatcher;

import app.common.BindingAdapters;

/**
 * mDirtyFlags bit layout: 0x1 means the model was replaced or fully changed and 0x2 means vm was
 * set. The bits 0x4 through 0x200 each stand for one model property, in the order onChangeModel
 * tests them, and 0x400 means a full invalidation.
 */
public class FragmentMyHeadInfoBindingImpl extends FragmentMyHeadInfoBinding implements ClickDispatcher.ClickCallback {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views carry no binding tag, so mapBindings finds them by resource id and stores
        // them at indexes 22 to 33 of the 34-slot bindings array. The constructor reads them back
        // at the same indexes, so an index changed here must change there too.
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_mine_head_bg, 22);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_message_center_unReadCount, 23);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_message_center_red_point, 24);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.cv_head_icon_audit, 25);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_head_icon_audit_mask, 26);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_user_nick_audit, 27);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_user_medal, 28);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_content, 29);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_vip_flag, 30);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_bmb_text, 31);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_bmb_redpoint, 32);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_card_text, 33);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton imageButton;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener12;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener8;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener3;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener13;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener9;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener6;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener2;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener14;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener10;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener5;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener1;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener11;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener7;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener4;

    public FragmentMyHeadInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Maps the inflated tree into a 34-slot array (indexes 0 to 33) using sViewsWithIds, then
        // hands that array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentMyHeadInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count: only the MineHeadModel, which executeBindings
        // registers at slot 0, is watched. The views are passed in the superclass's parameter
        // order, so the array indexes here do not run in sequence.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tag each of these views carried so that mapBindings could locate it.
        this.cardRedpointView.setTag(null);
        this.personalHomeView.setTag(null);
        this.messageView.setTag(null);
        this.vipRedpointView.setTag(null);
        this.settingView.setTag(null);
        this.settingRedpointView.setTag(null);
        this.vipImage.setTag(null);
        this.vipView.setTag(null);
        this.douMallView.setTag(null);
        this.eightGateCoinView.setTag(null);
        this.couponView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageButton = (android.widget.ImageButton) bindings[8];
        this.imageButton.setTag(null);
        this.bmdCountText.setTag(null);
        this.bmbCountText.setTag(null);
        this.cardCountText.setTag(null);
        this.copyIdView.setTag(null);
        this.bindPhoneView.setTag(null);
        this.userDevelopView.setTag(null);
        this.headIconView.setTag(null);
        this.leadingWayView.setTag(null);
        this.realNameView.setTag(null);
        // Stores this binding on the root view, so the static bind helpers can find it again for
        // the same view.
        setRootTag(root);
        // listeners
        clickListener12 = new ClickDispatcher(this, 12);
        clickListener8 = new ClickDispatcher(this, 8);
        clickListener3 = new ClickDispatcher(this, 3);
        clickListener13 = new ClickDispatcher(this, 13);
        clickListener9 = new ClickDispatcher(this, 9);
        clickListener6 = new ClickDispatcher(this, 6);
        clickListener2 = new ClickDispatcher(this, 2);
        clickListener14 = new ClickDispatcher(this, 14);
        clickListener10 = new ClickDispatcher(this, 10);
        clickListener5 = new ClickDispatcher(this, 5);
        clickListener1 = new ClickDispatcher(this, 1);
        clickListener11 = new ClickDispatcher(this, 11);
        clickListener7 = new ClickDispatcher(this, 7);
        clickListener4 = new ClickDispatcher(this, 4);
        // Replaces the all-ones initial value with 0x400 alone. The first pass then reads every
        // model value and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every mask tested in executeBindings,
                // so any other pending bit adds nothing once this one is set.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation, vm change or model change until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR2.vm == variableId) {
            setVm((com.torvenix.pellanix.usercenter.vm.MineHeadVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@androidx.annotation.Nullable com.torvenix.pellanix.usercenter.vm.MineHeadVM Vm) {
        // Every model-dependent mask includes 0x3, so the 0x2 bit makes the next pass re-read the
        // model from the new view model and register the observer on it again.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. A change reported for any other slot is ignored and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torvenix.pellanix.usercenter.vm.MineHeadModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit and returns true so a rebind is scheduled;
     * an unknown id returns false and changes nothing. _all sets 0x1, which every model mask
     * includes, so all model-bound views refresh. A bmbCount change, by contrast, sets only 0x40,
     * which matches 0x443 and refreshes just bmbCountText.
     */
    public final boolean onChangeModel(com.torvenix.pellanix.usercenter.vm.MineHeadModel Model, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR2.settingRedpointVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR2.vipImg) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR2.vipImgVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR2.vipRedpointVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR2.bmbCount) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR2.cardCount) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR2.cardRedpointVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR2.bmdCount) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its model is null: texts and the drawable
        // become null, and visibilities stay 0, which is View.VISIBLE.
        java.lang.String modelBmdCount = null;
        java.lang.String modelBmbCount = null;
        android.graphics.drawable.Drawable modelVipImg = null;
        java.lang.String modelCardCount = null;
        int modelVipImgVisible = 0;
        int modelCardRedpointVisible = 0;
        int modelSettingRedpointVisible = 0;
        com.torvenix.pellanix.usercenter.vm.MineHeadVM viewModel = this.viewModel;
        int modelVipRedpointVisible = 0;
        com.torvenix.pellanix.usercenter.vm.MineHeadModel model = null;

        // 0x7ff covers all eleven bits, so any pending change reaches the model reads. Each inner
        // mask then joins one property bit with 0x1, 0x2 and 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


                if (viewModel != null) {
                    // read model
                    model = viewModel.getModel();
                }
                // Re-registers the observer on the current model at slot 0, dropping any earlier
                // model. With a null model, no model changes reach onFieldChange.
                updateRegistration(0, model);


                // 0x483 is 0x400 | 0x80 | 0x2 | 0x1, so cardCount is read on a full invalidation,
                // a vm change, a model change or its own cardCount bit.
                if ((dirtyFlags & 0x483L) != 0) {
                        if (model != null) {
                            // read model.cardCount
                            modelCardCount = model.getCardCount();
                        }
                }
                // safeUnbox turns a null Integer, as when the model is missing, into 0, which
                // shows the view.
                if ((dirtyFlags & 0x503L) != 0) {


                        // read model.cardRedpointVisible
                        modelCardRedpointVisible = ViewDataBinding.safeUnbox(model != null ? model.getCardRedpointVisible() : null);
                }
                if ((dirtyFlags & 0x407L) != 0) {


                        // read model.settingRedpointVisible
                        modelSettingRedpointVisible = ViewDataBinding.safeUnbox(model != null ? model.getSettingRedpointVisible() : null);
                }
                if ((dirtyFlags & 0x423L) != 0) {


                        // read model.vipRedpointVisible
                        modelVipRedpointVisible = ViewDataBinding.safeUnbox(model != null ? model.getVipRedpointVisible() : null);
                }
                if ((dirtyFlags & 0x40bL) != 0) {


                        if (model != null) {
                            // read model.vipImg
                            modelVipImg = model.getVipImg();
                        }
                }
                if ((dirtyFlags & 0x443L) != 0) {


                        if (model != null) {
                            // read model.bmbCount
                            modelBmbCount = model.getBmbCount();
                        }
                }
                if ((dirtyFlags & 0x603L) != 0) {


                        if (model != null) {
                            // read model.bmdCount
                            modelBmdCount = model.getBmdCount();
                        }
                }
                if ((dirtyFlags & 0x413L) != 0) {


                        // read model.vipImgVisible
                        modelVipImgVisible = ViewDataBinding.safeUnbox(model != null ? model.getVipImgVisible() : null);
                }
        }
        // Uses the same mask as the matching read, so a view is touched only when its value was
        // recomputed in this pass. A bmdCount change (0x200), for example, skips this view.
        if ((dirtyFlags & 0x503L) != 0) {

            this.cardRedpointView.setVisibility(modelCardRedpointVisible);
        }
        // The listeners never change after construction, so they are attached only on a full
        // invalidation (0x400). setVm and model changes leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {

            BindingAdapters.bindInnerClick(this.personalHomeView, clickListener4, null);
            BindingAdapters.bindInnerClick(this.messageView, clickListener2, null);
            BindingAdapters.bindInnerClick(this.settingView, clickListener3, null);
            BindingAdapters.bindInnerClick(this.vipView, clickListener11, null);
            BindingAdapters.bindInnerClick(this.douMallView, clickListener14, null);
            BindingAdapters.bindInnerClick(this.eightGateCoinView, clickListener12, null);
            BindingAdapters.bindInnerClick(this.couponView, clickListener13, null);
            BindingAdapters.bindInnerClick(this.rootLayout, clickListener1, null);
            BindingAdapters.bindInnerClick(this.imageButton, clickListener7, null);
            BindingAdapters.bindInnerClick(this.copyIdView, clickListener8, null);
            BindingAdapters.bindInnerClick(this.bindPhoneView, clickListener9, null);
            BindingAdapters.bindInnerClick(this.userDevelopView, clickListener6, null);
            // headIconView gets no listener. It and realNameView pass 0L as the third argument
            // where the other views pass null.
            BindingAdapters.bindInnerClick(this.headIconView, null, 0L);
            BindingAdapters.bindInnerClick(this.leadingWayView, clickListener5, null);
            BindingAdapters.bindInnerClick(this.realNameView,clickListener10, 0L);
        }
        if ((dirtyFlags & 0x423L) != 0) {

            this.vipRedpointView.setVisibility(modelVipRedpointVisible);
        }
        if ((dirtyFlags & 0x407L) != 0) {

            this.settingRedpointView.setVisibility(modelSettingRedpointVisible);
        }
        if ((dirtyFlags & 0x40bL) != 0) {

            // A null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vipImage, modelVipImg);
        }
        if ((dirtyFlags & 0x413L) != 0) {

            this.vipImage.setVisibility(modelVipImgVisible);
        }
        if ((dirtyFlags & 0x603L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // repeated passes with the same count do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bmdCountText, modelBmdCount);
        }
        if ((dirtyFlags & 0x443L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bmbCountText, modelBmbCount);
        }
        if ((dirtyFlags & 0x483L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCountText, modelCardCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so clicks follow whichever view model is set now.
        // With none set, every click is ignored, and a source id without a case does nothing.
        com.torvenix.pellanix.usercenter.vm.MineHeadVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            switch(sourceId) {
                case 12: {
                    viewModel.onEightGateCoinClick(callbackArg_0);
                    break;
                }
                case 8: {
                    viewModel.onCopyIdClick(callbackArg_0);
                    break;
                }
                case 3: {
                    viewModel.onSettingClick(callbackArg_0);
                    break;
                }
                case 13: {
                    viewModel.onCouponClick(callbackArg_0);
                    break;
                }
                case 9: {
                    viewModel.onBindPhoneClick(callbackArg_0);
                    break;
                }
                case 6: {
                    viewModel.onUserDevelopClick(callbackArg_0);
                    break;
                }
                case 2: {
                    viewModel.onMessageClick(callbackArg_0);
                    break;
                }
                case 14: {
                    viewModel.onDouMallClick(callbackArg_0);
                    break;
                }
                case 10: {
                    viewModel.onRealNameClick(callbackArg_0);
                    break;
                }
                case 5: {
                    viewModel.onLeadingWayClick(callbackArg_0);
                    break;
                }
                // Ids 1, 4 and 7 (root layout, personal home, image button) open the personal home.
                case 1: {
                    viewModel.onPersonalHomeClick(callbackArg_0);
                    break;
                }
                case 11: {
                    viewModel.onVipClick(callbackArg_0);
                    break;
                }
                case 7: {
                    viewModel.onPersonalHomeClick(callbackArg_0);
                    break;
                }
                case 4: {
                    viewModel.onPersonalHomeClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
