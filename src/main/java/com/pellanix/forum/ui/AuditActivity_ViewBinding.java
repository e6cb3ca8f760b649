/*
 * Binds AuditActivity's action bar, indicator and pager fields to views found under a source view,
 * which defaults to the window's decor view; unbind nulls the same three fields. No listeners are
 * attached, so unbinding only clears fields, and a second call throws.
 */
package com.pellanix.forum.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuditActivity_ViewBinding implements Unbinder {
    public AuditActivity target;

    @UiThread
    public AuditActivity_ViewBinding(AuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditActivity_ViewBinding(AuditActivity target, View source) {
        this.target = target;

        target.mViewBar = Utils.findRequiredViewAsType(source, R.id.view_bar_audit, "field 'mViewBar'", SyvimexActionBar.class);
        target.mViewMagic = Utils.findRequiredViewAsType(source, R.id.view_magic_audit, "field 'mViewMagic'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_audit, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditActivity target = this.target;
        // Target is cleared before the fields, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewBar = null;
        target.mViewMagic = null;
        target.mViewPager = null;
    }
}
