package jp.wasabeef.richeditor;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 编辑器用到的图片工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 把图片压成 JPEG。maxSizeKb 大于 0 时逐步降低质量，直到不超过该大小（质量最低到 10）；
     * 为 0 时按质量 90 压缩一次。图片为空时返回 null。
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxSizeKb) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (maxSizeKb > 0 && out.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
