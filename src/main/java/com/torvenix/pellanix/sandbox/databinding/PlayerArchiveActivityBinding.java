package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The binding of player_archive_activity: the players' shared saves screen: tabs, tag filter and pages.
 */
public abstract class PlayerArchiveActivityBinding extends ViewDataBinding {
    @NonNull public final SyvimexActionBar actionBar;
    @NonNull public final LinearLayout content;
    @NonNull public final MagicIndicator magicIndicator;
    @NonNull public final TextView tagTv;
    @NonNull public final ViewPager vpPlayer;

    protected PlayerArchiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, LinearLayout content, MagicIndicator magicIndicator, TextView tagTv, ViewPager vpPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.content = content;
        this.magicIndicator = magicIndicator;
        this.tagTv = tagTv;
        this.vpPlayer = vpPlayer;
    }
}
