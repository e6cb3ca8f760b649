/*
 * Connects the activity_section_details view hierarchy to a SectionDetailsVM by attaching click
 * listeners that forward to the view model. Construction maps the layout into a 30-slot array,
 * hands the views to the parent constructor, clears tags and calls invalidateAll. setViewModel and
 * invalidateAll set bits in mDirtyFlags under this object's lock and request a rebind.
 * executeBindings later snapshots and clears those bits, re-points one reusable listener per
 * action, and passes the listeners to BindingAdapters.bindListener for ten views.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

public class ActivitySectionDetailsBindingImpl extends ActivitySectionDetailsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings has nothing extra to expand.
    sIncludes = null;
    // Maps view ids to slots 11–29. Slot 0 is the root, and slots 1–10 have no id entry here.
    // Those ten slots hold exactly the ten views that executeBindings gives listeners to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 11);
    sViewsWithIds.put(R.id.collapsing_toolbar, 12);
    sViewsWithIds.put(R.id.fl_container_head_bg, 13);
    sViewsWithIds.put(R.id.iv_column_head_bg, 14);
    sViewsWithIds.put(R.id.iv_moderator_icon_first, 15);
    sViewsWithIds.put(R.id.iv_moderator_icon_second, 16);
    sViewsWithIds.put(R.id.iv_moderator_icon_third, 17);
    sViewsWithIds.put(R.id.iv_moderator_icon_fourth, 18);
    sViewsWithIds.put(R.id.iv_more_moderator, 19);
    sViewsWithIds.put(R.id.iv_game_details, 20);
    sViewsWithIds.put(R.id.tool_bar, 21);
    sViewsWithIds.put(R.id.tb_column_name, 22);
    sViewsWithIds.put(R.id.rl_message, 23);
    sViewsWithIds.put(R.id.tv_message_unReadCount, 24);
    sViewsWithIds.put(R.id.rl_examine, 25);
    sViewsWithIds.put(R.id.tv_number_pending_audits, 26);
    sViewsWithIds.put(R.id.magic_indicator, 27);
    sViewsWithIds.put(R.id.view_pager, 28);
    sViewsWithIds.put(R.id.ib_post, 29);
  }
  /**
   * These six listener fields are cached across binding passes. Each is created on first use and
   * then re-pointed at the current view model instead of being reallocated.
   */
  public OpenAppDetailListener mViewModelOpenAppDetailAndroidViewView;
  public ClosePageListener mViewModelClosePageAndroidViewView;
  public OpenSearchListener mViewModelOpenSearchAndroidViewView;
  public OpenSectionInfoListener mViewModelOpenSectionInfoAndroidViewView;
  public OpenMessageCenterListener mViewModelOpenMessageCenterAndroidViewView;
  public OpenModeratorReviewListener mViewModelOpenModeratorReviewAndroidViewView;
  /**
   * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation. Starting at -1, with all
   * bits set, makes hasPendingBindings report true before the constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ActivitySectionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 slots: the root at index 0 plus indices up to 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  public ActivitySectionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which matches onFieldChange returning false.
    // Each cast index must match the slot that view occupies. For example, ibPost reads slot 29,
    // which sViewsWithIds assigns to R.id.ib_post.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[27]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.Toolbar) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[28]
        );
    // Clears the tags on the root and on the ten slot 1–10 views. ibPost, found by id, is left as
    // is.
    this.coordinatorLayout.setTag(null);
    this.ibBack.setTag(null);
    this.ibMessage.setTag(null);
    this.ibSearch.setTag(null);
    this.ivChangeBg.setTag(null);
    this.ibMore.setTag(null);
    this.llModerator.setTag(null);
    this.tvSectionName.setTag(null);
    this.tvAppDetail.setTag(null);
    this.tvPostCount.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root view, so a later bind on the same root can return it rather
    // than build another.
    setRootTag(root);
    // Schedules the first binding pass. Until it runs, hasPendingBindings stays true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped into the full invalidation.
        // Both bits lead to the same work through the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit counts as pending. The read uses the same lock that executeBindings holds
    // while clearing the flags.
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
    // Only the viewModel id is accepted. Any other id stores nothing and returns false. A value of
    // another type throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.community.vm.SectionDetailsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.community.vm.SectionDetailsVM ViewModel) {
    // Set before the dirty bit, so the pass triggered by this call reads the new view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the @Bindable viewModel property changed.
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
    // Snapshot and clear under the lock. A bit set by another thread after this block stays in
    // mDirtyFlags and triggers the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvenix.community.vm.SectionDetailsVM viewModel = mViewModel;
    // These locals start as null. With a null view model, every listener passed to bindListener
    // below is null.
    OpenAppDetailListener viewModelOpenAppDetailAndroidViewView = null;
    ClosePageListener viewModelClosePageAndroidViewView = null;
    OpenSearchListener viewModelOpenSearchAndroidViewView = null;
    OpenSectionInfoListener viewModelOpenSectionInfoAndroidViewView = null;
    OpenMessageCenterListener viewModelOpenMessageCenterAndroidViewView = null;
    OpenModeratorReviewListener viewModelOpenModeratorReviewAndroidViewView = null;

    // The 0x3 mask covers both a new view model and invalidateAll. For example, construction sets
    // 0x2 and a later setViewModel ORs in 0x1, so the snapshot is 0x3 and one pass rebuilds all
    // six listeners.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // Created once and reused afterwards; withClickAction returns the same instance
            // pointed at the current view model.
            if (mViewModelOpenAppDetailAndroidViewView == null) {
                mViewModelOpenAppDetailAndroidViewView = new OpenAppDetailListener();
            }
            viewModelOpenAppDetailAndroidViewView = mViewModelOpenAppDetailAndroidViewView.withClickAction(viewModel);
            if (mViewModelClosePageAndroidViewView == null) {
                mViewModelClosePageAndroidViewView = new ClosePageListener();
            }
            viewModelClosePageAndroidViewView = mViewModelClosePageAndroidViewView.withClickAction(viewModel);
            if (mViewModelOpenSearchAndroidViewView == null) {
                mViewModelOpenSearchAndroidViewView = new OpenSearchListener();
            }
            viewModelOpenSearchAndroidViewView = mViewModelOpenSearchAndroidViewView.withClickAction(viewModel);
            if (mViewModelOpenSectionInfoAndroidViewView == null) {
                mViewModelOpenSectionInfoAndroidViewView = new OpenSectionInfoListener();
            }
            viewModelOpenSectionInfoAndroidViewView = mViewModelOpenSectionInfoAndroidViewView.withClickAction(viewModel);
            if (mViewModelOpenMessageCenterAndroidViewView == null) {
                mViewModelOpenMessageCenterAndroidViewView = new OpenMessageCenterListener();
            }
            viewModelOpenMessageCenterAndroidViewView = mViewModelOpenMessageCenterAndroidViewView.withClickAction(viewModel);
            if (mViewModelOpenModeratorReviewAndroidViewView == null) {
                mViewModelOpenModeratorReviewAndroidViewView = new OpenModeratorReviewListener();
            }
            viewModelOpenModeratorReviewAndroidViewView = mViewModelOpenModeratorReviewAndroidViewView.withClickAction(viewModel);
        }
    }
    // Same mask as above, so the listeners are applied whenever they were recomputed, including
    // when they are null.
    if ((dirtyFlags & 0x3L) != 0) {
        // The back, message, search and more buttons pass null as the third argument. tvAppDetail
        // and the five views that open section info pass 0L.
        BindingAdapters.bindListener(this.ibBack, viewModelClosePageAndroidViewView, null);
        BindingAdapters.bindListener(this.ibMessage, viewModelOpenMessageCenterAndroidViewView, null);
        BindingAdapters.bindListener(this.ibSearch, viewModelOpenSearchAndroidViewView, null);
        // One OpenSectionInfoListener instance serves ivChangeBg, llModerator, tvSectionName,
        // tvPostCount and tvTitle.
        BindingAdapters.bindListener(this.ivChangeBg, viewModelOpenSectionInfoAndroidViewView, 0L);
        BindingAdapters.bindListener(this.ibMore, viewModelOpenModeratorReviewAndroidViewView, null);
        BindingAdapters.bindListener(this.llModerator, viewModelOpenSectionInfoAndroidViewView, 0L);
        BindingAdapters.bindListener(this.tvSectionName, viewModelOpenSectionInfoAndroidViewView, 0L);
        BindingAdapters.bindListener(this.tvAppDetail, viewModelOpenAppDetailAndroidViewView, 0L);
        BindingAdapters.bindListener(this.tvPostCount, viewModelOpenSectionInfoAndroidViewView, 0L);
        BindingAdapters.bindListener(this.tvTitle, viewModelOpenSectionInfoAndroidViewView, 0L);
    }
  }
    // Listener Stub Implementations
  public static class OpenAppDetailListener implements android.view.View.OnClickListener{
        public com.torvenix.community.vm.SectionDetailsVM value;
        /**
         * Stores the view model and returns this instance. For a null view model it returns null,
         * so the binding pass hands the view no listener object.
         */
        public OpenAppDetailListener withClickAction(com.torvenix.community.vm.SectionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to openAppDetail on whichever view model the latest
            // binding pass stored. It is bound to tvAppDetail.
            this.value.openAppDetail(arg0);
        }
    }
  /**
   * Same pattern as OpenAppDetailListener, bound to ibBack and forwarding to closePage.
   */
  public static class ClosePageListener implements android.view.View.OnClickListener{
        public com.torvenix.community.vm.SectionDetailsVM value;
        public ClosePageListener withClickAction(com.torvenix.community.vm.SectionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closePage(arg0);
        }
    }
  /**
   * Same pattern, bound to ibSearch and forwarding to openSearch.
   */
  public static class OpenSearchListener implements android.view.View.OnClickListener{
        public com.torvenix.community.vm.SectionDetailsVM value;
        public OpenSearchListener withClickAction(com.torvenix.community.vm.SectionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSearch(arg0);
        }
    }
  /**
   * Same pattern, shared by the five section-info views and forwarding to openSectionInfo.
   */
  public static class OpenSectionInfoListener implements android.view.View.OnClickListener{
        public com.torvenix.community.vm.SectionDetailsVM value;
        public OpenSectionInfoListener withClickAction(com.torvenix.community.vm.SectionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSectionInfo(arg0);
        }
    }
  /**
   * Same pattern, bound to ibMessage and forwarding to openMessageCenter.
   */
  public static class OpenMessageCenterListener implements android.view.View.OnClickListener{
        public com.torvenix.community.vm.SectionDetailsVM value;
        public OpenMessageCenterListener withClickAction(com.torvenix.community.vm.SectionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMessageCenter(arg0);
        }
    }
  /**
   * Same pattern, bound to ibMore and forwarding to openModeratorReview.
   */
  public static class OpenModeratorReviewListener implements android.view.View.OnClickListener{
        public com.torvenix.community.vm.SectionDetailsVM value;
        public OpenModeratorReviewListener withClickAction(com.torvenix.community.vm.SectionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openModeratorReview(arg0);
        }
    }
}
