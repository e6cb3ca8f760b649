/*
 * Loads drawables and layouts from the APK's assets through a shared static Context, which
 * initAssetsContext must set before any loader runs. Each loader adds a folder prefix and a file
 * extension when the caller leaves them out. Any failure, including a missing context or file, is
 * printed and turned into a null result.
 */
package com.syvimex.script.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.syvimex.script.bean.ScriptProjectBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetsUtils {

    /**
     * Set only by initAssetsContext; while it is null, every loader throws inside its try block
     * and returns null.
     */
    private static Context bmContext;
    private static List<ScriptProjectBean> scriptProjectBeanList = new ArrayList<>();


    public static void addProject(ScriptProjectBean scriptProjectBean) {
        scriptProjectBeanList.add(scriptProjectBean);
    }

    public static Context getBmContext() {
        return bmContext;
    }


    /**
     * 获取本地资源文件图片
     *
     * @param fileName 文件名
     * @return Drawable
     */
    public static Drawable getDrawable(String fileName) {
        InputStream is = null;
        Drawable d = null;
        try {

            // The prefix and suffix are added only when absent, so "icon", "drawable/icon" and
            // "icon.png" all open "drawable/icon.png".
            if (!fileName.startsWith("drawable/")) {
                fileName = "drawable/" + fileName;
            }
            if (!fileName.endsWith(".png")) {
                fileName += ".png";
            }

            is = bmContext.getAssets().open(fileName);

            d = Drawable.createFromStream(is, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not decoding succeeded; a null stream means open
            // itself failed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return d;
    }

    public static Drawable getDrawableLayout(String fileName) {
        try {
            // Unlike getDrawable, this path starts with "assets/" and ends in ".xml": "bg" becomes
            // "assets/drawable/bg.xml". The parser is closed by try-with-resources once the
            // drawable is built.
            if (!fileName.startsWith("assets/drawable/")) {
                fileName = "assets/drawable/" + fileName;
            }
            if (!fileName.endsWith(".xml")) {
                fileName += ".xml";
            }

            AssetManager assets = bmContext.getAssets();
            if (assets != null) {
                try (XmlResourceParser xmlResourceParser = assets.openXmlResourceParser(fileName)) {
                    return Drawable.createFromXml(bmContext.getResources(), xmlResourceParser);
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static View getLayout(String fileName) {
        try {

            // Same rule for layouts: "main" becomes "assets/layout/main.xml".
            if (!fileName.startsWith("assets/layout/")) {
                fileName = "assets/layout/" + fileName;
            }
            if (!fileName.endsWith(".xml")) {
                fileName += ".xml";
            }

            AssetManager assets = bmContext.getAssets();
            if (assets != null) {
                XmlResourceParser xmlResourceParser = assets.openXmlResourceParser(fileName);
                try {
                    // Inflating with a null root returns a view with no parent, and the root
                    // element's layout parameters are not attached to it.
                    return LayoutInflater.from(bmContext).inflate(xmlResourceParser, null);
                } finally {
                    xmlResourceParser.close();
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void initAssetsContext(Context context) {
        AssetsUtils.bmContext = context;
    }
}
