/*
 * A singleton that builds background drawables in code and loads image and XML drawables from
 * assets. init must run first: until appContext is set, the asset loaders return an empty
 * ShapeDrawable. The shape builders turn dp sizes into pixels through DensityUtils with the
 * caller's context, and colour strings go through Color.parseColor, which throws
 * IllegalArgumentException on text it cannot parse. Each radii array holds eight values, an x and
 * a y radius per corner, in the order top-left, top-right, bottom-right, bottom-left.
 */
package app.timer;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.Log;

import com.syvimex.script.utils.AssetsUtils;

import java.io.IOException;
import java.io.InputStream;

public class DrawableFactory {

  public static volatile DrawableFactory instance = null;

  /**
   * Prefix used only by loadXmlDrawable; the PNG loaders open their path as given.
   */
  public String assetsDir = "assets/";

  public static DrawableFactory getInstance(){
    if (instance == null) {
      synchronized (DrawableFactory.class) {
        if (instance == null) {
          instance = new DrawableFactory();
        }
      }
    }
    return instance;
  }

  /**
   * 获取圆角矩形Drawable
   *
   * @param context      Context
   * @param fillColor    填充色
   * @param cornerRadius 圆角半径
   */
  public ShapeDrawable createRoundRect(Context context, String fillColor, int cornerRadius) {
    // Eight entries, an x and y radius for each of the four corners, all filled with the same
    // converted value.
    float[] outerRadius = new float[8];
    float[] innerRadius = new float[8];
    for (int i = 0; i < outerRadius.length; i++) {
      outerRadius[i] = DensityUtils.dp2px(context, cornerRadius);
      innerRadius[i] = DensityUtils.dp2px(context, cornerRadius);
    }
    RoundRectShape rr = new RoundRectShape(outerRadius, new RectF(0, 0, 0, 0), innerRadius);
    ShapeDrawable drawable = new ShapeDrawable(rr);
    Paint paint = drawable.getPaint();
    paint.setColor(Color.parseColor(fillColor));
    return drawable;
  }

  public Drawable createCornerDrawable(Context context, String fillColor, int cornerSize1, int cornerSize2, int cornerSize3, int cornerSize4) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(Color.parseColor(fillColor));
    // Corner order is not the parameter order: cornerSize1 is top-left, cornerSize3 top-right,
    // cornerSize4 bottom-right, cornerSize2 bottom-left; for example (8, 0, 0, 0) rounds only the
    // top-left corner.
    drawable.setCornerRadii(new float[]{
      DensityUtils.dp2px(context, cornerSize1), DensityUtils.dp2px(context, cornerSize1),
      DensityUtils.dp2px(context, cornerSize3), DensityUtils.dp2px(context, cornerSize3),
      DensityUtils.dp2px(context, cornerSize4), DensityUtils.dp2px(context, cornerSize4),
      DensityUtils.dp2px(context, cornerSize2), DensityUtils.dp2px(context, cornerSize2),
    });
    return drawable;
  }

  public Drawable createRoundedDrawable(Context context, int color) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    // The left corners get 30dp and the right corners 8dp.
    drawable.setCornerRadii(new float[]{
      DensityUtils.dp2px(context, 30), DensityUtils.dp2px(context, 30),
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
      DensityUtils.dp2px(context, 30), DensityUtils.dp2px(context, 30),
    });
    return drawable;
  }

  /**
   * Opens path plus ".png" from the asset root. Any exception is logged and an empty ShapeDrawable
   * comes back, while a null from createFromStream is returned as is; the finally block closes the
   * stream on both paths.
   */
  public Drawable loadAssetDrawable(String path){
    if(appContext == null){
      return new ShapeDrawable();
    }
    InputStream openedFile = null;
    Drawable drawable = null;
    try {
      openedFile = appContext.getAssets().open(path + ".png");
      drawable = Drawable.createFromStream(openedFile, null);
      return drawable;
    } catch (Exception e) {
      Log.e("dbg_", e.toString());
    } finally {
      if (openedFile != null) {
        try {
          openedFile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return new ShapeDrawable();
  }

  public Drawable loadAssetDrawableSized(String path, int size){
    if(appContext == null){
      return new ShapeDrawable();
    }
    InputStream openedFile = null;
    Drawable drawable = null;
    try {
      openedFile = appContext.getAssets().open(path + ".png");
      drawable = Drawable.createFromStream(openedFile, null);
      if(drawable != null){
        // size is used as raw pixels with no dp conversion; size 48 gives bounds 0,0 to 48,48.
        drawable.setBounds(0, 0, size, size);
      }
      return drawable;
    } catch (Exception e) {
      Log.e("dbg_", e.toString());
    } finally {
      if (openedFile != null) {
        try {
          openedFile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return new ShapeDrawable();
  }

  //获取统一渐变背景
  public Drawable createUniformGradient(int[] colors, Context context) {
    // Colours run top to bottom, with all four corners rounded by 8dp.
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    drawable.setCornerRadii(new float[]{
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
    });
    return drawable;
  }

  //获取统一渐变背景
  public Drawable createTopGradient(int[] colors, Context context) {
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    // The first four values are the top corners at 0, so the top edge stays square and only the
    // bottom corners round by 8dp.
    drawable.setCornerRadii(new float[]{
      DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 0),
      DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 0),
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
      DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
    });
    return drawable;
  }

    public Drawable createStrokedDrawable(Context context, String fillColor, int radius, int strokeWidth, String strokeColor){
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(Color.parseColor(fillColor));
      drawable.setCornerRadii(new float[]{
        DensityUtils.dp2px(context, radius), DensityUtils.dp2px(context, radius),
        DensityUtils.dp2px(context, radius), DensityUtils.dp2px(context, radius),
        DensityUtils.dp2px(context, radius), DensityUtils.dp2px(context, radius),
        DensityUtils.dp2px(context, radius), DensityUtils.dp2px(context, radius),
      });
      // Stroke width is converted from dp like the radius, and the stroke colour string is parsed
      // the same way as the fill.
      drawable.setStroke(DensityUtils.dp2px(context, strokeWidth), Color.parseColor(strokeColor));
      return drawable;
    }


    public Drawable loadXmlDrawable(String path){
      if(appContext == null){
        return new ShapeDrawable();
      }
      AssetManager assetManager = appContext.getAssets();
      XmlResourceParser parser = null;
      try {
        // The path gets the assetsDir prefix and an ".xml" suffix: "btn_bg" opens
        // "assets/btn_bg.xml".
        parser = assetManager.openXmlResourceParser(assetsDir + path + ".xml");
        return Drawable.createFromXml(appContext.getResources(), parser);
      } catch (Exception e) {
        Log.w("dbg", "getXmlDrawable:" + e);
        e.printStackTrace();
      } finally {
        if (parser != null) {
          // The return value is built before this finally runs, so the parser is closed only after
          // createFromXml has read it.
          parser.close();
        }
      }
      return new ShapeDrawable();
    }


    public Context appContext;

    public Context getContext(){return appContext;}



  /**
   * Also hands the context to autoclick2.DrawableLoader and AssetsUtils; appContext is set last,
   * after those calls return.
   */
  public void init(Context context) {
    autoclick2.DrawableLoader.getInstance(context).setContext(context);
    AssetsUtils.initAssetsContext(context);
    appContext = context;
  }

}
