/*
 * Produces Drawables for the auto-click UI. Static factories build rounded-rectangle shapes, and a
 * shared instance loads images and XML drawables from the app's assets. Loading needs a context
 * set through setContext first, because getInstance does not store its argument. Each loader
 * returns an empty ShapeDrawable when there is no context or an exception is thrown. Streams and
 * parsers opened for a load are closed in finally blocks on every path.
 */
package autoclick2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class DrawableLoader {
    public Context context;

    /**
     * Each corner's x and y radius, eight values in all, is 8dp on both the outer and inner
     * outline. The zero inset places the inner outline on the outer bounds.
     */
    public static ShapeDrawable createMaskDrawable(Context context) {
        float[] outerR = new float[8];
        float[] innerR = new float[8];
        for (int i = 0; i < 8; i++) {
            outerR[i] = DimenUtil.dp2px(context, 8);
            innerR[i] = DimenUtil.dp2px(context,8);
        }
        RectF inset = new RectF(0, 0, 0, 0);
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, inset, innerR));
        drawable.getPaint().setColor(Color.parseColor(AutoClickResources.MASK_COLOR));
        return drawable;
    }


    /**
     * Builds the same shape as createMaskDrawable, but takes the radius from dpRadius and the
     * paint colour from color. Color.parseColor throws IllegalArgumentException for a string it
     * does not recognise.
     */
    public static ShapeDrawable createRoundRectDrawable(Context context, int dpRadius, String color) {
        float[] outerR = new float[8];
        float[] innerR = new float[8];
        for (int i = 0; i < 8; i++) {
            outerR[i] = DimenUtil.dp2px(context, dpRadius);
            innerR[i] = DimenUtil.dp2px(context,dpRadius);
        }
        RectF inset = new RectF(0, 0, 0, 0);
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, inset, innerR));
        drawable.getPaint().setColor(Color.parseColor(color));
        return drawable;
    }
    @SuppressLint("StaticFieldLeak")
    public static DrawableLoader instance;

    /**
     * The context argument is not kept. Call setContext before loading, or every load yields an
     * empty ShapeDrawable.
     */
    public static DrawableLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (DrawableLoader.class) {
                if (instance == null) {
                    instance = new DrawableLoader();
                }
            }
        }
        return instance;
    }

    public Drawable loadDrawable(String name) {
        if (context == null) {
            return new ShapeDrawable();
        }
        // The suffix test is case-sensitive: a name ending in .XML is opened as a stream and is
        // not inflated as XML.
        if (name.endsWith(".xml")) {
            return loadXmlDrawable(name);
        } else {
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(name);
                return Drawable.createFromStream(inputStream, null);
            } catch (Exception ex) {
                Log.e("lxy_", ex.toString());
                return new ShapeDrawable();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Decodes the asset at full size, then scales it with filtering to exactly width by height
     * pixels without keeping the aspect ratio. For example, a 200x100 image requested as 50x50
     * comes out square. Names ending in .xml get no special handling here.
     */
    public Drawable loadScaledDrawable(String name,int width,int height){
        if (context == null) {
            return new ShapeDrawable();
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(name);
            // decodeStream returns null for data it cannot decode. createScaledBitmap then throws,
            // and the catch turns that into an empty ShapeDrawable.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,width,height,true);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(),scaledBitmap);
            if(bitmapDrawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE)
            {
                bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
            }
            return bitmapDrawable;
        } catch (Exception ex) {
            Log.e("lxy_", ex.toString());
            return new ShapeDrawable();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The assets/ prefix is needed because openXmlResourceParser takes the file's path inside the
     * package rather than a path relative to the assets folder. The parsed tree is inflated using
     * the context's resources.
     */
    public final Drawable loadXmlDrawable(String name) {
        if (context == null) {
            return new ShapeDrawable();
        }
        AssetManager am = context.getAssets();
        XmlResourceParser xpp = null;
        try {
            xpp = am.openXmlResourceParser("assets/" + name);
            Drawable drawable = Drawable.createFromXml(context.getResources(), xpp);
            return drawable;
        } catch (Exception ex) {
            Log.w("lxy", "getXmlDrawable:" + ex);
            ex.printStackTrace();
            return new ShapeDrawable();
        } finally {
            if (xpp != null) {
                xpp.close();
            }
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stored on the shared instance, so every holder of getInstance sees it. All three loading
     * methods read it.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
