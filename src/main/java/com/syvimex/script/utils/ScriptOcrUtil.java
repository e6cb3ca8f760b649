/*
 * Runs on-device text recognition on a bitmap, or on a rectangular region of it, and hands the
 * outcome to an OcrListener from the task callbacks. Each call copies the pixels into a fresh
 * ARGB_8888 bitmap, builds a new local analyzer set to Chinese and starts an asynchronous
 * analysis. The analyzer is stopped in both the success and the failure callback before the
 * listener is called. Failures never surface as errors: the listener gets an empty list or an
 * empty string, just as when nothing was found.
 */
package com.syvimex.script.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.syvimex.script.bean.ScriptLocalBean;
import com.syvimex.script.listener.OcrListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

import app.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScriptOcrUtil {
    /**
     * 查找字符串
     *
     * @param bitmap  识别图
     * @param string  需要匹配的内容
     * @param rect    范围
     * @param matchAll true 时要求完全相同,否则包含即可
     * @param listener 返回匹配到的区域列表
     */
    public static void getRect(Bitmap bitmap, final String string, Rect rect, boolean matchAll, final OcrListener listener) {

        // The crop target starts at 0,0, so a rect from (100,200) to (300,260) becomes a 200 by 60
        // bitmap. Block borders found later are relative to this crop, not to the source bitmap. A
        // rect with zero width or height makes createBitmap throw before any callback is
        // registered.
        Rect rectScreen = new Rect(0, 0, rect.width(), rect.height());
        Bitmap dstBmp = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawBitmap(bitmap, rect, rectScreen, null);


        MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                .setOCRMode(1)
                // Specify languages that can be recognized.
                .setLanguage("zh")
                .create();
        final MLTextAnalyzer analyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        MLFrame frame = MLFrame.fromBitmap(dstBmp);
        // The method returns as soon as the task is scheduled; results arrive later through the
        // listener.
        Task<MLText> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLText>() {
            @Override
            public void onSuccess(MLText mlText) {
                try {
                    // Stopped before matching; if stop throws, the catch below reports an empty
                    // list in place of any matches.
                    analyzer.stop();

                    ArrayList<Rect> results = new ArrayList<>();
                    for (MLText.Block block : mlText.getBlocks()) {
                        // Only the recognised text is trimmed: a block " OK " equals "OK" when
                        // matchAll is true, and with matchAll false a search for "O" also matches
                        // it. The search string itself is compared untrimmed.
                        String value = block.getStringValue().trim();
                        if (matchAll) {
                            if (string.equals(value)) {
                                results.add(block.getBorder());
                            }
                        } else {
                            if (value.contains(string)) {
                                results.add(block.getBorder());

                            }
                        }
                    }

                    // Holds the border of every matching block in recognition order, and may be
                    // empty.
                    listener.resultList(results);
                } catch (IOException e) {
                    e.printStackTrace();

                    listener.resultList(new ArrayList<Rect>());
                }


            }
        }).addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        try {
                            // A recognition failure and a failing stop both end in an empty list,
                            // indistinguishable from no match.
                            analyzer.stop();
                            listener.resultList(new ArrayList<Rect>());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            listener.resultList(new ArrayList<Rect>());
                        }
                    }
                });

    }

    /**
     * 获取文字
     *
     * @param bitmap 识别图
     * @param rect 范围
     */
    public static void getText(Bitmap bitmap, Rect rect, final OcrListener listener) {

        // Same cropping as getRect: the analysed image is only the rect's area, resized to start
        // at the origin.
        Rect rectScreen = new Rect(0, 0, rect.width(), rect.height());
        Bitmap dstBmp = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawBitmap(bitmap, rect, rectScreen, null);

        MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                .setOCRMode(1)
                // Specify languages that can be recognized.
                .setLanguage("zh")
                .create();
        final MLTextAnalyzer analyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        MLFrame frame = MLFrame.fromBitmap(dstBmp);
        Task<MLText> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLText>() {
            @Override
            public void onSuccess(MLText mlText) {
                try {
                    analyzer.stop();
                    //文字识别成功

                    List<MLText.Block> blocks = mlText.getBlocks();

                    if (blocks.size() > 0) {
                        // Only the first block's trimmed text is reported; text in any later block
                        // of the region is dropped.
                        listener.result(blocks.get(0).getStringValue().trim());
                    } else {
                        listener.result("");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.result("");
                }

            }
        }).addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        try {
                            analyzer.stop();
                            listener.result("");
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            listener.result("");
                        }
                    }
                });

    }

    /**
     * 获取文字
     *
     * @param bitmap   识别图
     * @param listener listener 使用json形式返回
     */
    public static void getTextAll(Bitmap bitmap, final OcrListener listener) {

        // Copies the whole bitmap into a new ARGB_8888 bitmap of the same size, so the analyzer
        // always gets that pixel format whatever the source's config.
        Bitmap dstBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                .setOCRMode(1)
                // Specify languages that can be recognized.
                .setLanguage("zh")
                .create();
        final MLTextAnalyzer analyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        MLFrame frame = MLFrame.fromBitmap(dstBmp);
        Task<MLText> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLText>() {
            @Override
            public void onSuccess(MLText mlText) {
                try {
                    analyzer.stop();
                    //文字识别成功

                    List<MLText.Block> blocks = mlText.getBlocks();


                    // With blocks, the result is a JSON array of ScriptLocalBean entries, each
                    // holding a block's trimmed text and its border. With none, it is an empty
                    // string rather than an empty array.
                    if (blocks.size() > 0) {
                        Log.e("Transparent", "成功 108");

                        ArrayList<ScriptLocalBean> beans = new ArrayList<>();
                        for (MLText.Block texts : blocks) {
                            ScriptLocalBean b = new ScriptLocalBean();
                            b.setText(texts.getStringValue().trim());
                            b.setRect(texts.getBorder());

                            beans.add(b);
                        }
                        listener.result(JsonUtils.toJson(beans));
                    } else {
                        listener.result("");
                    }
                } catch (IOException e) {
                    Log.e("Transparent", "失败 107" + e);

                    e.printStackTrace();
                    listener.result("");
                }

            }
        }).addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        try {
                            // The listener is called before the failure is logged, and it gets an
                            // empty string whether or not stop succeeds.
                            analyzer.stop();
                            listener.result("");

                            Log.e("Transparent", "失败 105" + e);

                        } catch (IOException e1) {
                            Log.e("Transparent", "失败 106" + e1);

                            e1.printStackTrace();

                            listener.result("");
                        }
                    }
                });

    }
}
