package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The binding of activity_my_cloud_file_share: the user's shared saves: published and under-review tabs.
 */
public abstract class ActivityMyCloudFileShareBinding extends ViewDataBinding {
    @NonNull public final SyvimexActionBar actionBar;
    @NonNull public final MagicIndicator tabLayout;
    @NonNull public final ViewPager viewPager;

    protected ActivityMyCloudFileShareBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, MagicIndicator tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
