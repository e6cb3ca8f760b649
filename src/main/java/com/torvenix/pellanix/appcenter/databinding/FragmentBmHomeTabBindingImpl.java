/*
 * Concrete binding for a FrameLayout root with sixteen id-mapped children, no variables and no
 * observed fields. mapBindings fills a 17-slot array: slot 0 for the root and slots 1 to 16 as
 * listed in sViewsWithIds. The array constructor casts each slot and passes the views in the
 * superclass's parameter order. It then tags the root with this binding and sets the dirty flag,
 * which schedules a rebind. executeBindings only clears mDirtyFlags under the instance lock.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.CustomLottieView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentBmHomeTabBindingImpl extends FragmentBmHomeTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each put fixes the slot where mapBindings stores the view with that id; these numbers
        // must stay in step with the bindings[...] indexes in the array constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_fix, 1);
        sViewsWithIds.put(R.id.rl_home_head, 2);
        sViewsWithIds.put(R.id.iv_home_search, 3);
        sViewsWithIds.put(R.id.fl_download, 4);
        sViewsWithIds.put(R.id.iv_home_download, 5);
        sViewsWithIds.put(R.id.rl_game_update, 6);
        sViewsWithIds.put(R.id.iv_game_icon, 7);
        sViewsWithIds.put(R.id.iv_download_red_point, 8);
        sViewsWithIds.put(R.id.iv_home_message, 9);
        sViewsWithIds.put(R.id.tv_message_unReadCount, 10);
        sViewsWithIds.put(R.id.iv_message_red_point, 11);
        sViewsWithIds.put(R.id.iv_home_sign, 12);
        sViewsWithIds.put(R.id.ll_magic_indicator, 13);
        sViewsWithIds.put(R.id.magic_indicator_home, 14);
        sViewsWithIds.put(R.id.vp_home, 15);
        sViewsWithIds.put(R.id.tv_to_installed, 16);
    }
    @NonNull
    public final FrameLayout mboundView0;

    /**
     * -1 marks the binding pending from creation; invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentBmHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: one for the root plus the sixteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentBmHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example flDownload,
        // the first view parameter, comes from slot 4 (fl_download), while ivHomeSearch comes from
        // slot 3.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (CustomLottieView) bindings[5]
                , (ImageView) bindings[9]
                , (TextView) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[13]
                , (MagicIndicator) bindings[14]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (View) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (ViewPager) bindings[15]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the plain tag mapBindings used to find the root; setRootTag then stores this
        // binding on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the scheduled executeBindings
            // resets it.
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every call reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass consists of resetting the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
