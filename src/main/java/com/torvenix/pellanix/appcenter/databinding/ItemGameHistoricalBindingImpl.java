package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * The item_game_historical binding: its views found by id, its variables bound into them.
 */
public class ItemGameHistoricalBindingImpl extends ItemGameHistoricalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_active_icon, 1);
        sViewsWithIds.put(R.id.tv_active_title, 2);
        sViewsWithIds.put(R.id.tv_active_content, 3);
        sViewsWithIds.put(R.id.tv_active_show_text, 4);
        sViewsWithIds.put(R.id.tv_active_state, 5);
        sViewsWithIds.put(R.id.view_red_dot, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemGameHistoricalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemGameHistoricalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // The variables have no BR ids of their own here; they are set through their setters.
        return false;
    }

    @Override
    public void setActivityEntity(@Nullable com.torvenix.pellanix.basecommons.bean.GameActivityEntity activityEntity) {
        this.mActivityEntity = activityEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.torvenix.pellanix.basecommons.bean.GameActivityEntity activityEntity = mActivityEntity;
            if (activityEntity != null) {
                this.tvActiveTitle.setText(activityEntity.getTitle());
                this.tvActiveContent.setText(activityEntity.getIntroduction());
                this.tvActiveShowText.setText(activityEntity.getShowText());
                app.common.ImageLoader2.INSTANCE.loadImageWithPlaceholder(this.ivActiveIcon.getContext(), activityEntity.getIcon(), this.ivActiveIcon, R.drawable.default_show);
            }
        }
    }
}
