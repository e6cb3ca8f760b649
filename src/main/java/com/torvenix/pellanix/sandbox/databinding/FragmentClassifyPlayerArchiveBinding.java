package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.torvenix.pellanix.sandbox.widget.PagingViewPager;

/**
 * The binding of fragment_classify_player_archive: the player-save tab with its sort buttons and pages.
 */
public abstract class FragmentClassifyPlayerArchiveBinding extends ViewDataBinding {
    @NonNull public final RadioGroup sortBtnLayout;
    @NonNull public final PagingViewPager vpPlayer;

    protected FragmentClassifyPlayerArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup sortBtnLayout, PagingViewPager vpPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortBtnLayout = sortBtnLayout;
        this.vpPlayer = vpPlayer;
    }
}
