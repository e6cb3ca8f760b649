/*
 * Static helpers for Android views and images: they convert among Bitmap, Drawable, byte arrays
 * and streams, build or restyle small single-line TextViews for keywords and tags, hide the soft
 * keyboard and record touch-down positions. Image exports render a Drawable into a new Bitmap
 * through drawableToBitmap and may pass it through BitmapUtils. They then encode it as PNG, with
 * compressToLimit as a JPEG path for oversized output. styleKeywordView, styleTagView and
 * createTagView trim the name (null becomes empty) and set a background resource. They recolour it
 * as a GradientDrawable, logging rather than throwing on a bad colour string.
 */
package text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import com.torvenix.pellanix.basecommons.utils.BmLog;
import com.torvenix.pellanix.download.bean.AppTag;
import com.torvenix.pellanix.forum.widget.pulltorefresh.PullToRefreshRecyclerView;

import app.common.BitmapUtils;
import app.common.DimenUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ViewHelper {

    /**
     * Stores the raw Y of each ACTION_DOWN in a static field of PullToRefreshRecyclerView.
     * Returning false leaves the event unconsumed, so the view's own touch handling still runs.
     */
    public static boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PullToRefreshRecyclerView.w = event.getRawY();
        }
        return false;
    }

    public static byte[] toPngBytes(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument here.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
    public static byte[] toCompressedPngBytes(Bitmap bitmap) {
        int QUALITY_PNG =  1024 * 1024;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // The threshold is 1.5 MiB, 1,572,864 bytes. Above it, the result comes from
        // compressToLimit and is JPEG data aimed at 1,048,576 bytes.
        if (baos.toByteArray().length > QUALITY_PNG * 1.5) {
            byte[] bytes = compressToLimit(bitmap, QUALITY_PNG);
            BmLog.warn("压缩后的大小" + bytes.length);
            return bytes;
        }
        return baos.toByteArray();
    }

    public static InputStream toPngStream(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }
    public static Bitmap decodeBitmap(byte[] bytes) {
        // An empty array gives null without calling the decoder; BitmapFactory also returns null
        // for bytes it cannot decode.
        return bytes.length != 0 ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    public static Drawable bytesToDrawable(byte[] objectBytes) {
        Bitmap bitmap = decodeBitmap(objectBytes);
        return new BitmapDrawable(bitmap);
    }

    public static byte[] drawableToPngBytes(Drawable drawable) {
        return toPngBytes(BitmapUtils.createThumbnail(drawableToBitmap(drawable)));
    }

    public static byte[] drawableToCompressedBytes(Drawable drawable) {
        return toCompressedPngBytes(BitmapUtils.createThumbnail(drawableToBitmap(drawable)));
    }

    public static InputStream drawableToStream(Drawable drawable) {
        // Unlike the byte-array helpers, this encodes the full-size bitmap without passing it
        // through BitmapUtils.
        return toPngStream(drawableToBitmap(drawable));
    }

    public static byte[] drawableToThumbnailBytes(Drawable drawable) {
        return toPngBytes(BitmapUtils.compressToSize(drawableToBitmap(drawable), 60));
    }

    public static Drawable bitmapToDrawable(Bitmap image) {
        return new BitmapDrawable(image);
    }

    /**
     * 以JPEG质量逐步降低的方式压缩，直到不超过 maxByteSize 字节
     */
    public static byte[] compressToLimit(Bitmap image, int maxByteSize) {
        try{
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 5 per pass, encoding afresh after each reset. If
            // 100 gives 1.4 MB against a 1 MB limit, the next tries use 95, 90 and so on until the
            // output fits.
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, os);
            while (os.toByteArray().length > maxByteSize) {
                os.reset();
                options -= 5;
                image.compress(Bitmap.CompressFormat.JPEG, options, os);
            }
            return os.toByteArray();
        }catch (Exception e){
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG,1,os);
            return os.toByteArray();
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables not reporting OPAQUE keep alpha in ARGB_8888 at 4 bytes per pixel; opaque ones
        // use RGB_565 at 2 bytes per pixel.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // The intrinsic size must be positive; drawables without one report -1, which createBitmap
        // rejects.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static TextView createKeywordView(final Context context, AppKeywordsEntity word) {
        String name = "";
        if (word.getWord() != null) {
            name = word.getWord().trim();
        }
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.bottomMargin = 0;
        lp.topMargin = 0;
        // Only the right margin is set, converted from dp to pixels, spacing the view 8 dp from
        // whatever follows it.
        lp.rightMargin = DimenUtils.dpToPx(8);
        TextView text = new TextView(context);
        text.setLayoutParams(lp);
        text.setGravity(Gravity.CENTER);
        text.setPadding(DimenUtils.dpToPx(2), DimenUtils.dpToPx(1), DimenUtils.dpToPx(2), DimenUtils.dpToPx(1));
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_home_keywords_bg));
        // This text colour is fixed and ignores the entity, whereas styleKeywordView colours the
        // view from the entity.
        text.setTextColor(Color.parseColor("#ff3b30"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        text.setText(name);
        return text;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        // 拿到InputMethodManager
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager is skipped silently, and the decor view's token means no particular
        // focused view is needed.
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static TextView styleKeywordView(AppKeywordsEntity word, TextView text) {
        String color;
        String name;
        // A null or empty colour falls back to #0089FF.
        if (TextUtils.isEmpty(word.getColor())) {
            color = "#0089FF";
        } else {
            color = word.getColor();
        }
        if (word.getWord() != null) {
            name = word.getWord().trim();
        } else {
            name = "";
        }
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.bottomMargin = 0;
        // These margins and this padding are raw pixels, unlike createKeywordView, which converts
        // dp through DimenUtils.
        lp.topMargin = 8;
        lp.rightMargin = 8;
        text.setLayoutParams(lp);
        text.setPadding(8, 3, 8, 3);
        text.setSingleLine();
        // With a maximum of 7 ems and END ellipsizing, long words are cut with a trailing
        // ellipsis.
        text.setMaxEms(7);
        text.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 10);
        text.setText(name);
        text.setBackgroundResource(R.drawable.tags_drawable_default);
        // The cast requires the background resource to inflate to a GradientDrawable; any other
        // type throws ClassCastException outside the try.
        GradientDrawable bg = (GradientDrawable) text.getBackground();
        if (!TextUtils.isEmpty(color)) {
            try {
                // Stroke and fill share the parsed colour, with white text on top. On a malformed
                // string, parseColor throws IllegalArgumentException, which is logged; since the
                // stroke call fails first, the background keeps its resource colours.
                bg.setStroke(2, Color.parseColor(color));
                bg.setColor(Color.parseColor(color));
                text.setTextColor(Color.parseColor("#FFFFFF"));
                text.setGravity(Gravity.CENTER);
            } catch (Exception e) {
                BmLog.warn("颜色配置错误" + e.getMessage());
            }
        }
        return text;
    }

    public static void installTouchListener(View view) {
        // Every ACTION_DOWN on this view then updates the shared static field, and the view still
        // handles the touch normally.
        view.setOnTouchListener(ViewHelper::handleTouch);
    }

    public static TextView styleTagView(int resId, TagsEntity tag, TextView text) {
        String color;
        String name;
        // Same default as styleKeywordView, so the colour block below always has a non-empty
        // string to parse.
        if (TextUtils.isEmpty(tag.getColor())) {
            color = "#0089FF";
        } else {
            color = tag.getColor();
        }
        if (tag.getName() != null) {
            name = tag.getName().trim();
        } else {
            name = "";
        }
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        // Replaces the view's layout params with wrap-content LinearLayout params, dropping any
        // margins it had.
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 10);
        text.setText(name);
        text.setBackgroundResource(resId);
        // As in styleKeywordView, resId must inflate to a GradientDrawable for this cast.
        GradientDrawable bg = (GradientDrawable) text.getBackground();
        try {
            bg.setStroke(2, Color.parseColor(color));
            bg.setColor(Color.parseColor(color));
            text.setTextColor(Color.parseColor("#FFFFFF"));
            text.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            BmLog.warn("颜色配置错误" + e.getMessage());
        }
        return text;
    }

    public static TextView createTagView(final Context context, int resId, AppTag tag) {
        // There is no default here: a null or empty tag colour skips recolouring and keeps the
        // resource's colours and the default text colour.
        String color = tag.getTagColor();
        String name;
        if (tag.getTagName() != null) {
            name = tag.getTagName().trim();
        } else {
            name = "";
        }
        TextView text = new TextView(context);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 10);
        text.setText(name);
        text.setBackgroundResource(resId);
        GradientDrawable bg = (GradientDrawable) text.getBackground();
        if (!TextUtils.isEmpty(color)) {
            try {
                bg.setStroke(2, Color.parseColor(color));
                bg.setColor(Color.parseColor(color));
                text.setTextColor(Color.parseColor("#FFFFFF"));
                text.setGravity(Gravity.CENTER);
            } catch (Exception e) {
                BmLog.warn("颜色配置错误" + e.getMessage());
            }
        }
        return text;
    }
}
