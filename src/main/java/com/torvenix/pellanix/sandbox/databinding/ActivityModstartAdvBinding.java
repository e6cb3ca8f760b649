package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The binding of activity_modstart_adv: the splash-ad container of the MOD start page, with its loading image and the placeholder shown when no ad comes.
 */
public abstract class ActivityModstartAdvBinding extends ViewDataBinding {
    @NonNull public final ImageView advGif;
    @NonNull public final FrameLayout advPraent;
    @NonNull public final ImageView splashHolder;

    protected ActivityModstartAdvBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView advGif, FrameLayout advPraent, ImageView splashHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advGif = advGif;
        this.advPraent = advPraent;
        this.splashHolder = splashHolder;
    }
}
