/*
 * Draws one marker: a 22dp square image with a checked or unchecked background and a short black
 * label centered on it. AutoTelroToWindow adds each marker as its own window. It relies on the
 * 22dp size when converting between window positions and icon centers.
 */
package app.pointer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import autoclick2.AutoClickResources;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;

public class PointerView extends FrameLayout {
    public PointerView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public TextView textView;
    public ImageView imageView;

    public final void initViews(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The 22dp square must match the dpToPx(22) size that AutoTelroToWindow halves to find the
        // icon center.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(context, 22),DimenUtil.dpToPx(context, 22));
        relativeLayout.setLayoutParams(layoutParams);

        imageView = new ImageView(context);
        RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(context, 22),DimenUtil.dpToPx(context, 22));
        imageView.setLayoutParams(imgLp);
        // The marker starts with the checked look, the same drawable that setFocus(true) applies.
        Drawable dr = DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.FLOAT_POINTER_BG_CHECKED);
        imageView.setImageDrawable(dr);

        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Centered in the parent so the label sits in the middle of the icon image.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        relativeLayout.addView(imageView);
        relativeLayout.addView(textView);
        this.addView(relativeLayout);

    }

    public PointerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PointerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TextView getTextView(){
        return textView;
    }

    /**
     * Swaps the image between the checked and unchecked backgrounds, reloading it through
     * DrawableLoader each time. Does nothing if the image was never created.
     */
    public void setFocus(boolean focus) {
        if(imageView==null)
            return ;
        if(focus){
            imageView.setImageDrawable(DrawableLoader.getInstance(getContext()).loadDrawable(AutoClickResources.FLOAT_POINTER_BG_CHECKED));
        }else{
            imageView.setImageDrawable(DrawableLoader.getInstance(getContext()).loadDrawable(AutoClickResources.FLOAT_POINTER_BG));
        }
    }

    /**
     * Null or empty text is ignored, so the previous label stays and this method cannot blank a
     * marker.
     */
    public void setText(String text) {
        if(textView!=null){
            if(!TextUtils.isEmpty(text)){
                textView.setText(text);
            }
        }

    }
}
