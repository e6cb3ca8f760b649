/*
 * Builds ready-to-show NoviceGuide instances for common layouts. Each method reads the target
 * views' screen positions with getLocationOnScreen, turns them into arrow-image offsets, and feeds
 * highlights and arrows through a GuideBuilder. Every factory method sets the builder so that
 * touches outside highlights do not dismiss the guide and a tap on a highlight is passed on to the
 * view. Positions are captured when the guide is built, not when it is shown, so the views should
 * already be laid out. Offsets follow NoviceGuide.addPositioned: a negative value anchors from the
 * right or bottom edge, and Integer.MAX_VALUE centres on that axis.
 */
package app.guide;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.DrawableRes;

import highlight.HighlightShape;
import app.guide.NoviceGuide.GuideBuilder;
import com.torvenix.pellanix.module.utils.DisplayUtils;

/**
 * 类说明：新手引导的创建方法
 */
public final class GuideFactory {

    /**
     * Layout selectors for createGuide; any value other than TYPE_LEFT falls back to the default
     * single-arrow layout.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_LEFT = 2;
    
    /**
     * Arrow image and its offsets for createMultiGuide; the fields are public and mutable, and
     * createMultiGuide writes back into y.
     */
    public static class ImageSpec {
        public int imageRes;
        public int x;
        public int y;

        public ImageSpec(@DrawableRes int imageRes, int x, int y) {
            this.imageRes = imageRes;
            this.x = x;
            this.y = y;
        }
    }
    
    /**
     * TYPE_LEFT yields a right-anchored arrow that ends at the view's horizontal centre, while
     * TYPE_DEFAULT and unknown values place the arrow below the view, starting at its centre.
     */
    public static NoviceGuide createGuide(Activity activity,View view,@DrawableRes int imageResId,int type,@HighlightShape int shape){
        switch (type){
            case TYPE_DEFAULT:
                return createSingleGuide(activity,view,imageResId,shape);
            case TYPE_LEFT:
                return createLeftGuide(activity,view,imageResId,shape); 
            default:
                return createSingleGuide(activity,view,imageResId,shape);
        }
    }

    /**
     * With offsetByView, each spec's y is treated as relative to the view's top, and the view's
     * screen y is added into the spec object itself, so passing the same ImageSpec to a second
     * call adds the offset again. A null or empty array gives a guide with only the highlight.
     */
    public static NoviceGuide createMultiGuide(Activity activity, View view, @HighlightShape int shape, boolean offsetByView, ImageSpec... imageSpec){
        GuideBuilder guideBuilder = new GuideBuilder(activity).addHighlight(view, shape).setDismissOnTouch(false)
                .setClickThrough(true);
        if (imageSpec!=null&&imageSpec.length>0){
            for (ImageSpec spec : imageSpec) {
                // The location is re-read for every spec; x is passed unchanged, so it is always
                // an absolute left margin or, if negative, a right margin.
                int[] viewLocation = new int[2];
                view.getLocationOnScreen(viewLocation);
                if (offsetByView) spec.y += viewLocation[1];
                guideBuilder.addArrow(spec.imageRes,spec.x,spec.y);
            }
        }
        return guideBuilder.build();
    } 
    
    public static NoviceGuide createLeftGuide(Activity activity, View view,@DrawableRes int imageResId,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int x = viewLocation[0];
        int y = viewLocation[1];
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // A negative x makes addPositioned align the arrow to the right edge with rightMargin =
        // screen width minus the view's centre x. Example: on a 1080 px screen, a 200 px view at x
        // 800 has centre 900, so x becomes -180 and the arrow's right edge sits 180 px from the
        // screen edge, over the view's centre.
        x = -(outMetrics.widthPixels - (x+(view.getWidth()/2)));//向左移动
        // The top margin is the view's bottom edge, so the arrow starts just below the view.
        y = y + view.getHeight();
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addArrow(imageResId, x, y)
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }

    public static NoviceGuide createPairGuide(Activity activity,View view,View view1,@DrawableRes int imageResId1, @DrawableRes int imageResId2, int type,@HighlightShape int shape){
        return buildPairGuide(activity,view,view1,imageResId1,imageResId2,shape);
    }

    public static NoviceGuide createPairGuideWide(Activity activity,View view,View view1,@DrawableRes int imageResId1, @DrawableRes int imageResId2, int type,@HighlightShape int shape){
        return buildPairGuideWide(activity,view,view1,imageResId1,imageResId2,shape);
    }

    /**
     * Arrows start at each view's right edge. The y value is the view's bottom scaled down by 1.3
     * and 1.36 and then truncated: a bottom edge at 650 px gives 650 / 1.3, about 500. Because the
     * divisor scales the absolute screen position, the lift grows the further down the view is.
     */
    public static NoviceGuide buildPairGuide(Activity activity, View view,View view1,@DrawableRes int imageResId1,@DrawableRes int imageResId2,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        int[] viewLocation1 = new int[2];
        view.getLocationOnScreen(viewLocation);
        view1.getLocationOnScreen(viewLocation1);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addHighlight(view1,shape)
                .addArrow(imageResId1, Math.round(viewLocation[0] + view.getWidth()), (int) (Math.round(viewLocation[1] + view.getHeight()) / 1.3))
                .addArrow(imageResId2, Math.round(viewLocation1[0] + view1.getWidth()), (int) (Math.round(viewLocation1[1] + view1.getHeight()) / 1.36))
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }
    
    /**
     * Same layout as buildPairGuide but with the smaller divisors 1.2 and 1.15, so each arrow sits
     * closer to its view's bottom: a 600 px bottom gives about 500 instead of about 460.
     */
    public static NoviceGuide buildPairGuideWide(Activity activity, View view,View view1,@DrawableRes int imageResId1,@DrawableRes int imageResId2,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        int[] viewLocation1 = new int[2];
        view.getLocationOnScreen(viewLocation);
        view1.getLocationOnScreen(viewLocation1);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addHighlight(view1,shape)
                .addArrow(imageResId1, Math.round(viewLocation[0] + view.getWidth()), (int) (Math.round(viewLocation[1] + view.getHeight()) / 1.2))
                .addArrow(imageResId2, Math.round(viewLocation1[0] + view1.getWidth()), (int) (Math.round(viewLocation1[1] + view1.getHeight()) / 1.15))
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }

    /**
     * The first arrow starts at the first view's horizontal centre with y = bottom / 1.8. The
     * second starts a sixth of the way across the second view, just below its bottom edge. The /2
     * and /6 are integer divisions, so odd widths round down.
     */
    public static NoviceGuide buildPairGuideRight(Activity activity, View view,View view1,@DrawableRes int imageResId1,@DrawableRes int imageResId2,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        int[] viewLocation1 = new int[2];
        view.getLocationOnScreen(viewLocation);
        view1.getLocationOnScreen(viewLocation1);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addHighlight(view1,shape)
                .addArrow(imageResId1, Math.round(viewLocation[0] + view.getWidth()/2), (int) (Math.round(viewLocation[1] + view.getHeight()) / 1.8))
                .addArrow(imageResId2, Math.round(viewLocation1[0] + view1.getWidth()/6), (int) Math.round(viewLocation1[1] + view1.getHeight()))
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }

    /**
     * Puts the arrow's top-left corner at the view's horizontal centre and bottom edge; for
     * example, a 300x100 view at (100, 400) yields an arrow at (250, 500).
     */
    public static NoviceGuide createSingleGuide(Activity activity, View view,@DrawableRes int imageResId,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addArrow(imageResId, Math.round(viewLocation[0]+view.getWidth()/2), (int) Math.round(viewLocation[1] + view.getHeight()))
                .setDismissOnTouch(false)
                .setClickThrough(true).build();
    }

    /**
     * x and y reach addPositioned unchanged, so they are absolute offsets in the mask:
     * non-negative values are left or top margins, negatives anchor to the right or bottom edge,
     * and Integer.MAX_VALUE centres.
     */
    public static NoviceGuide createImageGuide(Activity activity, View view,@DrawableRes int imageResId,@HighlightShape int shape,int x,int y) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addArrow(imageResId, x, y)
                .setDismissOnTouch(false)
                .setClickThrough(true).build();
    }
    
    /**
     * When flip is true, y is relative to the view's top (negative moves up, positive moves down)
     * and becomes absolute by adding the view's screen y; otherwise y is used as given. Example: a
     * view at y 600 with y = -150 and flip set puts the arrow's top at 450. If the sum stays
     * negative, the arrow is anchored from the bottom.
     */
    public static NoviceGuide createFlippedImageGuide(Activity activity, View view,@DrawableRes int imageResId,@HighlightShape int shape,int x,int y,boolean flip) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        if (flip)//位移方向向上为负，向下为正
            y += viewLocation[1] ;
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addArrow(imageResId, x, y)
                .setDismissOnTouch(false)
                .setClickThrough(true).build();
    }

    /**
     * Same positioning as createFlippedImageGuide, but the highlight is registered with offsetDp
     * as its custom offset.
     */
    public static NoviceGuide createOffsetImageGuide(Activity activity, View view, @DrawableRes int imageResId, @HighlightShape int shape, int x, int y, boolean flip,int offsetDp) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        if (flip)//位移方向向上为负，向下为正
            y += viewLocation[1] ;
        //创建对象
        return new GuideBuilder(activity).addHighlightWithOffset(view,shape,offsetDp)
                .addArrow(imageResId, x, y)
                .setDismissOnTouch(false)
                .setClickThrough(true).build();
    }

    public static NoviceGuide createCenteredGuide(Activity activity, View view,@DrawableRes int imageResId1,int type,@HighlightShape int shape){
        return buildCenteredGuide(activity,view,imageResId1,shape);
    }
    
    /**
     * The arrow starts five sixths of the way across the view (width / 1.2, computed in double and
     * rounded) at its bottom edge; a 240 px wide view at x 60 gives 60 + 200 = 260.
     */
    public static NoviceGuide buildCenteredGuide(Activity activity, View view,@DrawableRes int imageResId1,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addArrow(imageResId1, (int) Math.round((double) viewLocation[0] + (double) view.getWidth() / 1.2), Math.round(viewLocation[1] + view.getHeight()))
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }

    public static NoviceGuide createTripleGuide(Activity activity,View view,View view1,View view2,@DrawableRes int imageResId1,@DrawableRes int imageResId2,@DrawableRes int imageResId3,int type,@HighlightShape int shape){
        return buildTripleGuide(activity,view,view1,view2,imageResId1,imageResId2,imageResId3,shape);
    }

    /**
     * Three highlights and three arrows, each arrow at its view's right edge, with y values equal
     * to the bottom edge divided by 1.3, 1.3 and 1.2, so each is lifted in proportion to the
     * view's screen depth.
     */
    public static NoviceGuide buildTripleGuide(Activity activity, View view,View view1,View view2,@DrawableRes int imageResId1,@DrawableRes int imageResId2,@DrawableRes int imageResId3,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        int[] viewLocation1 = new int[2];
        int[] viewLocation2 = new int[2];
        view.getLocationOnScreen(viewLocation);
        view1.getLocationOnScreen(viewLocation1);
        view2.getLocationOnScreen(viewLocation2);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addHighlight(view1,shape)
                .addHighlight(view2,shape)
                .addArrow(imageResId1, Math.round(viewLocation[0] + view.getWidth()), (int) (Math.round(viewLocation[1]+view.getHeight())/1.3))
                .addArrow(imageResId2, Math.round(viewLocation1[0] + view1.getWidth()), (int) (Math.round(viewLocation1[1]+view1.getHeight())/1.3))
                .addArrow(imageResId3, Math.round(viewLocation2[0] + view2.getWidth()), (int) (Math.round(viewLocation2[1]+view2.getHeight())/1.2))
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }

    public static NoviceGuide createPairGuideAlt(Activity activity,View view,View view1,@DrawableRes int imageResId1, @DrawableRes int imageResId2, int type,@HighlightShape int shape){
        return buildPairGuideRight(activity,view,view1,imageResId1,imageResId2,shape);
    }

    public static NoviceGuide createTripleGuideAlt(Activity activity,View view,View view1,View view2,@DrawableRes int imageResId1,@DrawableRes int imageResId2,@DrawableRes int imageResId3,int type,@HighlightShape int shape){
        return buildTripleGuideWide(activity,view,view1,view2,imageResId1,imageResId2,imageResId3,shape);
    }

    /**
     * The first two arrows follow buildPairGuideRight. The third arrow's x is a twentieth of the
     * view's width minus 100 px, measured from the view's left. This turns negative near the left
     * edge: a 1000 px view at x 0 gives -50, so addPositioned right-aligns the arrow with a 50 px
     * margin.
     */
    public static NoviceGuide buildTripleGuideWide(Activity activity, View view,View view1,View view2,@DrawableRes int imageResId1,@DrawableRes int imageResId2,@DrawableRes int imageResId3,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        int[] viewLocation1 = new int[2];
        int[] viewLocation2 = new int[2];
        view.getLocationOnScreen(viewLocation);
        view1.getLocationOnScreen(viewLocation1);
        view2.getLocationOnScreen(viewLocation2);
        //创建对象
        return new GuideBuilder(activity).addHighlight(view,shape)
                .addHighlight(view1,shape)
                .addHighlight(view2,shape)
                .addArrow(imageResId1, Math.round(viewLocation[0] + view.getWidth()/2), (int) (Math.round(viewLocation[1]+view.getHeight())/1.8))
                .addArrow(imageResId2, Math.round(viewLocation1[0] + view1.getWidth()/6), Math.round(viewLocation1[1]+view1.getHeight()))
                .addArrow(imageResId3, Math.round(viewLocation2[0] + view2.getWidth()/20-100), (int) (Math.round(viewLocation2[1]+view2.getHeight())/1.2))
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }

    /**
     * Both highlights get a 4 dp offset. The first arrow starts at the first view's right edge, 40
     * dp above its top; if that top is less than 40 dp from the screen top, y turns negative and
     * the arrow is anchored from the bottom. The second arrow's x of Integer.MAX_VALUE centres it
     * horizontally, 5 dp below the second view.
     */
    public static NoviceGuide createPairGuideTop(Activity activity, View view, View view1, @DrawableRes int imageResId1, @DrawableRes int imageResId2,@HighlightShape int shape) {
        int[] viewLocation = new int[2];
        int[] viewLocation1 = new int[2];
        view.getLocationOnScreen(viewLocation);
        view1.getLocationOnScreen(viewLocation1);
        //创建对象
        return new GuideBuilder(activity).addHighlightWithOffset(view,shape,4)
                .addHighlightWithOffset(view1,shape,4)
                .addArrow(imageResId1, Math.round(viewLocation[0] + view.getWidth()), Math.round(viewLocation[1]-DisplayUtils.dp2px(activity,40.0)))
                .addArrow(imageResId2, Integer.MAX_VALUE, (int) Math.round(viewLocation1[1]+view1.getHeight()+ DisplayUtils.dp2px(activity,5.0)))
                .setDismissOnTouch(false)
                .setClickThrough(true)
                .build();
    }
}
