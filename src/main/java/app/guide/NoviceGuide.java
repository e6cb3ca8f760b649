/*
 * Shows an onboarding overlay over an activity. A mask view is added to the window's decor view;
 * it highlights registered views, carries arrow images and custom views at margin-based offsets,
 * and stacks text descriptions and an optional button in a centred column. GuideBuilder collects
 * the highlights, arrows, descriptions and flags, and build passes its own lists into a
 * NoviceGuide. The mask is created only in show, so dismiss, isShowing and the touch handler all
 * depend on show having run first. An optional HighlightListener receives show, dismiss and
 * highlight-tap callbacks.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.torvenix.pellanix.basecommons.R;

import highlight.HighlightListener;
import highlight.HighlightShape;
import model.ArrowItem;
import model.ButtonSpec;
import model.DescriptionItem;
import model.HighlightArea;
import widget.HighlightMaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：新手引导
 */
public class NoviceGuide {
    public Activity activity;
    public FrameLayout decorView;
    public HighlightMaskView maskView;
    public LinearLayout tipContainer;
    public List<HighlightArea> highlightAreas = new ArrayList<HighlightArea>(); // 需要高亮显示的区域集合
    public List<ArrowItem> arrows = new ArrayList<>(); // 箭头图片集合
    public List<DescriptionItem> descriptions = new ArrayList<>(); // 描述集合
    public ButtonSpec button; // 按钮
    /**
     * When true, lifting a finger outside a highlighted view dismisses the guide.
     */
    public boolean dismissOnTouch;
    public HighlightListener listener;
    /**
     * When true, a tap inside a highlight dismisses the guide and then calls performClick on the
     * highlighted view.
     */
    public boolean clickThrough;

    /**
     * Passes null lists, so show adds no arrows or descriptions and any lift on the mask dismisses
     * it; dismissOnTouch is on and clickThrough is off.
     */
    public NoviceGuide(Activity activity){
        this(activity,null,null,null,null,true,false);
    }

    public NoviceGuide(Activity activity, List<HighlightArea> highlightAreas,List<ArrowItem> arrows,List<DescriptionItem> descriptions,ButtonSpec button,
                        boolean dismissOnTouch,boolean clickThrough){
        this.activity = activity;
        this.highlightAreas = highlightAreas;
        this.arrows = arrows;
        this.descriptions = descriptions;
        this.button = button;
        this.dismissOnTouch = dismissOnTouch;
        this.clickThrough = clickThrough;
        // The decor view is the window's root, so the mask added to it covers the activity's whole
        // window.
        decorView = (FrameLayout) activity.getWindow().getDecorView();
    }

    /**
     * 显示蒙版
     */
    public void show() {
        // maskView is assigned only here; the arrows and the tip column are added into it before
        // it is attached to the decor view.
        maskView = new HighlightMaskView(activity);
        //设置高亮
        maskView.setHighLightAreas(highlightAreas);

        tipContainer = new LinearLayout(activity);
        tipContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        tipContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tipContainer.setOrientation(LinearLayout.VERTICAL);
        if (arrows!=null){//箭头图片
            for (ArrowItem arrow : arrows) {
                // Arrows without their own params get WRAP_CONTENT params inside addPositioned.
                addPositioned(arrow.view, arrow.x, arrow.y, arrow.params);
            }
        }
        if (descriptions!=null){//文本说明
            int padding = dpToPx(activity, 5);
            for (DescriptionItem item : descriptions) {
                TextView description = new TextView(activity);
                LayoutParams mlayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                description.setLayoutParams(mlayoutParams);
                description.setPadding(padding, padding, padding, padding);
                description.setGravity(Gravity.CENTER);
                description.setText(item.text);
                description.setTextColor(Color.WHITE);
                // A textSize of -1 means the default of 12 sp.
                description.setTextSize(item.textSize==-1?12:item.textSize);
                tipContainer.addView(description);
            }
        }
        if (button!=null){//跳过文本
            TextView desp = new TextView(activity);
            desp.setGravity(Gravity.CENTER);
            desp.setText(button.text);
            desp.setTextColor(Color.WHITE);
            // -1 selects 13 sp; without a custom listener, clicking the button just dismisses the
            // guide.
            desp.setTextSize(button.textSize==-1?13:button.textSize);
            desp.setBackgroundResource(R.drawable.selector_novice_guide);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = dpToPx(activity, 10);
            desp.setLayoutParams(params);
            int paddingH = dpToPx(activity, 8);
            int paddingV = dpToPx(activity, 5);
            desp.setPadding(paddingH, paddingV, paddingH, paddingV);
            desp.setOnClickListener(button.listener == null ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            } : button.listener);
            tipContainer.addView(desp);
        }

        // 设置 textview 显示的位置
        addPositioned(tipContainer, Integer.MAX_VALUE, Integer.MAX_VALUE, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        decorView.addView(maskView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With both flags off, no touch listener is installed here.
        if(dismissOnTouch||clickThrough)
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the lift is acted on, and the handler returns false for it; earlier events
                // must return true or the lift would not arrive.
                if(event.getAction() == event.ACTION_UP){
                    //判断是否在目标区域
                    if(highlightAreas != null && highlightAreas.size() > 0) {
                        // Areas are tested in turn. A hit notifies the listener, dismisses, and
                        // then, with clickThrough, clicks the view, so the mask is already removed
                        // when the click runs; a miss dismisses only if dismissOnTouch is set.
                        for (HighlightArea item : highlightAreas) {
                            View view = item.view;
                            // Called only for a highlight area that the lift falls inside.
                            if(listener!=null && view != null && isInsideView(view, event)){
                                listener.onHighlightViewClick(view);//回调
                            }
                            
                            if (view != null && isInsideView(view, event)) {//点击高亮区域
                                dismiss();
                                if(clickThrough)
                                    view.performClick();//点击穿透问题
                            }else{//点击非高亮区域
                                if(dismissOnTouch)//点击其他部分消失
                                    dismiss();
                            }
                        }
                    }else{
                        // Without highlight areas, any lift closes the guide.
                        dismiss();
                    }
                    return false;
                }
                // 消费抬起之前的事件，才能继续收到抬起事件
                return true;
            }
        });
        
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * 隐藏蒙版
     */
    public void dismiss() {
        // clear runs on every call, but removal and onDismiss happen only while indexOfChild is
        // above zero, so a second call does not fire onDismiss again.
        maskView.clear();
        if (decorView.indexOfChild(maskView) > 0) {
            decorView.removeView(maskView);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    /**
     * 按偏移量把 view 添加到蒙版上
     * @param view desView
     * @param x 横向偏移量
     * @param y 纵向偏移量
     * @param params 布局参数，为空时新建
     */
    public final void addPositioned(View view, int x, int y,RelativeLayout.LayoutParams params) {
        // 处理描述位置
        // 需要把margin 值设置为负数才能实现具体位置
        if (params == null)
            params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        // Integer.MAX_VALUE centres, a negative x right-aligns with rightMargin = -x, and anything
        // else is a left margin; x = -40 leaves 40 px between the view and the right edge. The
        // vertical axis follows the same scheme with bottom and top. Rules are added onto the
        // given params object itself.
        if (x == Integer.MAX_VALUE) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (x < 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.rightMargin = -x;
        } else {
            params.leftMargin = x;
        }
        if (y == Integer.MAX_VALUE) {
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else if (y < 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = -y;
        } else {
            params.topMargin = y;
        }
        // Margins are measured from the mask's edges; the mask fills the decor view, so they
        // approximate screen coordinates.
        maskView.addView(view, params);
    }

    /**
     * 判断点击点是否在 view 的 bounds 中
     */
    public boolean isInsideView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // The event's coordinates are compared with the view's screen rectangle, and the edges
        // count as inside.
        if (event.getX() < x || event.getX() > (x + view.getWidth()) || event.getY() < y || event.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        return decorView.indexOfChild(maskView) > 0;
    }

    /**
     * dip转px
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: at density 1.5, 5 dp gives 7.5 + 0.5 = 8
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Defaults are dismissOnTouch true, clickThrough false and no button; every setter and add
     * method returns this for chaining.
     */
    public static class GuideBuilder {
        public Activity activity;
        public List<HighlightArea> highlightAreas = new ArrayList<HighlightArea>(); // 需要高亮显示的区域集合
        public List<ArrowItem> arrows = new ArrayList<>(); // 箭头图片集合
        public List<DescriptionItem> descriptions = new ArrayList<>(); // 描述集合
        public ButtonSpec button; // 按钮
        public boolean clickThrough;
        public boolean dismissOnTouch = true;
        
        public GuideBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 添加高亮控件
         */
        public GuideBuilder addHighlight(View view, @HighlightShape int shape) {
            // Registers the view with a zero offset, unlike addHighlightWithOffset.
            HighlightArea area = new HighlightArea(view, shape,0);
            highlightAreas.add(area);
            return this;
        }

        /**
         * 添加高亮控件，并增加点击区域扩展
         * @param view 高亮控件
         * @param shape 形状
         * @param customOffsetDp 高亮区域的偏移量
         */
        public GuideBuilder addHighlightWithOffset(View view, @HighlightShape int shape, int customOffsetDp) {
            HighlightArea area = new HighlightArea(view, shape, customOffsetDp);
            highlightAreas.add(area);
            return this;
        }

        /**
         * 添加高亮控件
         */
        public GuideBuilder addHighlight(HighlightArea highlightArea) {
            highlightAreas.add(highlightArea);
            return this;
        }

        /**
         * 添加箭头图片
         */
        public GuideBuilder addArrow(@DrawableRes int imgRes, int x, int y) {
            // The ImageView is created now with the builder's activity, so the drawable is set at
            // build time rather than when the guide is shown.
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(imgRes);
            ArrowItem item = new ArrowItem(imageView, x, y);
            arrows.add(item);
            return this;
        }

        /**
         * 添加文字描述
         */
        public GuideBuilder addDescription(String str,int fontSize) {
            DescriptionItem item = new DescriptionItem(str, fontSize);
            descriptions.add(item);
            return this;
        }

        /**
         * 添加移动描述的自定义 View
         * @param desView 自定义View
         * @param x 横向偏移量
         * @param y 纵向偏移量
         */
        public GuideBuilder addArrowAt(View desView, int x, int y){
            // No params are stored, so addPositioned will create WRAP_CONTENT params for this view
            // when shown.
            ArrowItem item = new ArrowItem(desView, x, y);
            arrows.add(item);
            return this;
        }

        /**
         * 添加移动描述的自定义 View
         * @param desView 自定义View
         * @param x 横向偏移量
         * @param y 纵向偏移量
         * @param params 布局参数
         */
        public GuideBuilder addArrowWithParams(View desView, int x, int y,RelativeLayout.LayoutParams params){
            // The position rules and margins are written onto this same params object when the
            // guide is shown.
            ArrowItem item = new ArrowItem(desView, x, y,params);
            arrows.add(item);
            return this;
        }

        /**
         * 创建 NoviceGuide
         */
        public NoviceGuide build() {
            // The builder's own lists are handed over, so adding to the builder after build also
            // changes this guide.
            return new NoviceGuide(activity,highlightAreas,arrows,descriptions,button,dismissOnTouch,clickThrough);
        }

        public GuideBuilder setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public GuideBuilder setClickThrough(boolean clickThrough) {
            this.clickThrough = clickThrough;
            return this;
        }
        
        /**
         * A textSize of -1 selects the 13 sp default in show; clicking this button dismisses the
         * guide.
         */
        public GuideBuilder setButton(String text,int textSize){
            this.button = new ButtonSpec(text,textSize);
            return this;
        }
        
        /**
         * The listener replaces the default dismiss-on-click, so the guide stays open unless the
         * listener calls dismiss.
         */
        public GuideBuilder setButtonWithListener(String text,int textSize,View.OnClickListener listener){
            this.button = new ButtonSpec(text,textSize,listener);
            return this;
        }
    }

    /**
     * Must be set before show for onShow to be delivered; a later call still receives tap and
     * dismiss callbacks.
     */
    public void setListener(HighlightListener listener) {
        this.listener = listener;
    }
}
