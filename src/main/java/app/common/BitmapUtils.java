/*
 * Static Android bitmap helpers for loading, scaling, cropping, compressing and converting images;
 * none of them recycles its input. Most methods stand alone, but decodeSampledBytes reads only the
 * image bounds, hands them to calculateInSampleSize and then decodes again with the returned
 * factor. createThumbnail and compressToSize re-encode the pixels into a byte array and decode
 * that back.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /** The image file at the path, decoded; null when it can't be read. */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 先缩放，再裁掉四周边缘，生成 146 大小的缩略图
     *
     * @return
     */
    public static Bitmap createThumbnail(Bitmap bitmap) {
        //原始宽度和高度
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        //你要的宽度和高度
        float newWidth = 146;
        float newHeight = 146;

        //缩放比例
        float scaleWidth = newWidth / width;
        // Separate X and Y factors, so a non-square source is stretched to fit rather than keeping
        // its aspect ratio.
        float scaleHeight = newHeight / height;

        //矩阵对象，产生缩放后的图片
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        //从原图按指定宽高和矩阵,从坐标x1,y1开始截取图片,宽度w,高度h.
        //w:和h同理,都小于原图宽高
        int w = 15, h = 15;
        // Crops 15 pixels off each side and then applies the scale computed from the full size. A
        // 1000x800 source is cropped to 970x770 and scaled by 0.146 and 0.1825, giving about
        // 142x141. Both sides must be longer than 30 pixels, or the crop size is not positive and
        // createBitmap throws.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, w, h, bitmap.getWidth() - w * 2, bitmap.getHeight() - h * 2, matrix, true);

        //压缩
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        resizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        int inSampleSize = 1;
        int inSampleSize2 = 1;
        // Each factor stays 1 unless that side of the scaled image exceeds 146; it then becomes
        // the integer quotient, e.g. 300 / 146 = 2. The larger of the two factors is used for the
        // decode.
        if (resizeBitmap.getWidth() > newWidth) {
            inSampleSize = resizeBitmap.getWidth() / (int) newWidth;
        }

        if (resizeBitmap.getHeight() > newHeight) {
            inSampleSize2 = resizeBitmap.getHeight() / (int) newHeight;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inSampleSize = Math.max(inSampleSize, inSampleSize2);
        Bitmap bitmap1 = BitmapFactory.decodeByteArray(output.toByteArray(), 0, output.toByteArray().length, options);
        return bitmap1;
    }


    /**
     * Needs options filled by a bounds-only decode. The factor doubles while both halved sides,
     * divided by it, still reach the request. For 4000x3000 with a 500x500 request the halves are
     * 2000x1500: the loop passes at 1 and 2 and stops at 4, since 1500 / 4 = 375. So 4 is returned
     * and the decode comes out near 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int heightt = options.outHeight;
        final int widtht = options.outWidth;
        int inSampleSize = 1;

        if (heightt > reqHeight || widtht > reqHeight) {

            final int halfHeight = heightt / 2;
            final int halfWidth = widtht / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfWidth / inSampleSize) >= reqWidth
                    && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 绝对缩放到指定宽度高度
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 使用 createScaledBitmap 进行缩放，filter=true 开启双线性过滤，平滑效果更好
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }


    /**
     * 将Drawable转化为Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns the bitmap it already holds, which stays shared with the
        // drawable. Any other drawable is drawn into a new bitmap at its intrinsic size, which
        // must be positive for createBitmap to succeed.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Opaque drawables get RGB_565 at two bytes per pixel; others get ARGB_8888 so alpha
            // is kept.
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
            );
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into its current, possibly
            // empty, bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param ratio  比例
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmapByFactor(Bitmap origin, float ratio) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // The whole source goes through the matrix, so a ratio of 0.5 turns 800x600 into 400x300.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }


    /**
     * 按大小压缩原图,调用比较耗时
     *
     * @param bitmap
     * @param size
     * @return
     */
    public static Bitmap compressToSize(Bitmap bitmap, int size) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int wh = 100;//压缩的百分比
        bitmap.compress(Bitmap.CompressFormat.PNG, wh, output);//压缩后存放到ByteArrayOutputStream中
        wh -= 5;
        while (true) {
            // Kilobytes are counted by integer division, so up to 2047 bytes counts as 1. While
            // over the limit, the bitmap is re-encoded as JPEG at quality 95, 90 and so on.
            // Quality 5 is still tried before the loop gives up, so the result may still exceed
            // the limit.
            if ((output.toByteArray().length / 1024) > size) {
                output.reset();
                boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, wh, output);//按照设定的质量继续压缩
                Log.e("devuser", compress + "   " + wh + "  :  " + output.toByteArray().length);
                if (wh <= 5) {
                    break;
                }
                wh -= 5;//每次降低5%
            } else {
                break;
            }
        }
        // When the loop has run, the bytes are JPEG, which has no alpha, so any transparency is
        // lost.
        return BitmapFactory.decodeByteArray(output.toByteArray(), 0, output.toByteArray().length);
    }


    /**
     * 按比例显示图片,返回压缩之后的图片
     *
     * @param data
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap decodeSampledBytes(byte[] data, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating pixels. The flag has to be cleared
        // before the second decode, otherwise that decode would also return no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }


    /**
     * 绝对缩放某张图片
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap resizeBitmapWithMatrix(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 使用矩阵缩放到指定宽高
        Matrix matrix = new Matrix();
        // Float division is needed because integer division gives 0 for any shrink. A 200x100
        // source resized to 50x50 scales by 0.25 and 0.5.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


}
