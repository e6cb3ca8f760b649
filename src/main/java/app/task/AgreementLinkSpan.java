/*
 * A clickable text span for agreement links. It colours itself as plain text, as a link or as a
 * pressed link, and it ignores clicks that come too quickly. A click on a non-empty URL opens it
 * either in the system browser through an ACTION_VIEW intent or through the ChannelProxy's
 * transparent browser. The pressed flag is set from outside by AgreementMovementMethod.
 */
package app.task;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tencent.qqmini.minigame.R;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy;

public class AgreementLinkSpan extends ClickableSpan {
    public boolean isLink;
    public boolean pressed = false;
    public int normalColor;
    public int linkColor;
    public int pressedColor;
    public long lastClickTime = 0;
    public String url;
    public Context context;
    public boolean useSystemBrowser;

    public AgreementLinkSpan(Context context, LinkSpanData data, boolean toSystemBrowser, StringUtils stringUtils) {
        this.url = data.url;
        this.context = context;
        this.useSystemBrowser = toSystemBrowser;
        this.isLink = data.hasUrl;
        // Passing any StringUtils instance leaves all three colours at 0. Resource colours are
        // loaded only when the argument is null.
        if (stringUtils != null) {
            this.normalColor = 0;
            this.linkColor = 0;
            this.pressedColor = 0;
        } else {
            initColors(context);
        }
    }

    /**
     * The link and pressed colours come from the same resource, so a pressed link looks the same
     * as an unpressed one.
     */
    public final void initColors(Context context) {
        this.normalColor = context.getResources().getColor(R.color.mini_sdk_color_hei);
        this.linkColor = context.getResources().getColor(R.color.mini_sdk_action_sheet_button_blue_bold);
        this.pressedColor = context.getResources().getColor(R.color.mini_sdk_action_sheet_button_blue_bold);
    }

    @Override
    public void onClick(View widget) {
        long currentClickTime = System.currentTimeMillis();
        // This is a 500 ms debounce. With lastClickTime at 1000, a click at 1400 is dropped
        // because 1500 >= 1400, while a click at 1501 goes through. A dropped click does not move
        // lastClickTime.
        if (lastClickTime + 500 >= currentClickTime) {
            return;
        }
        lastClickTime = currentClickTime;
        // A span with a null or empty URL does nothing on click.
        if (!TextUtils.isEmpty(this.url)) {
            if (this.useSystemBrowser) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                    this.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            } else {
                ChannelProxy channelProxy = ProxyManager.get(ChannelProxy.class);
                Intent intent = new Intent();
                intent.putExtra("url", this.url);
                // The context is cast to Activity here, so this path needs an Activity context or
                // it throws ClassCastException.
                channelProxy.startTransparentBrowserActivityForResult((Activity) this.context, this.url, null, 100);
            }
        }
    }

    @Override
    public void updateDrawState(android.text.TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        // Non-link spans always use normalColor. Link spans use pressedColor while pressed and
        // linkColor otherwise.
        int color = this.isLink ? this.pressed ? this.pressedColor : this.linkColor : this.normalColor;
        textPaint.setColor(color);
    }

}
