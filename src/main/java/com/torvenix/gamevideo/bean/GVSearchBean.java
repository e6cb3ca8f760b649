/*
 * Bean for a game entry in search results, holding its name, icon, letters and id. It sorts by
 * name: compareTo converts both names to pinyin with "/" between syllables and compares them with
 * an English-locale Collator, so Chinese and Latin names fall into one order. Beans with a null or
 * empty name sort after all named ones.
 */
package com.torvenix.gamevideo.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.promeg.pinyinhelper.Pinyin;

import java.text.Collator;
import java.util.Locale;

public class GVSearchBean  implements Comparable{

    public String appName;
    public String icon;
    public String letters;
    public String gameId;

    @Override
    public int compareTo(@NonNull Object targetObject) {
        // Comparing against anything other than a GVSearchBean throws ClassCastException.
        GVSearchBean user = (GVSearchBean) targetObject;
        Collator collator = Collator.getInstance(Locale.ENGLISH);
        if (TextUtils.isEmpty(user.getAppName()) || TextUtils.isEmpty(this.getAppName())) {
            // a bean without a name sorts after the named ones, and equal to another without one
            return Boolean.compare(TextUtils.isEmpty(this.getAppName()), TextUtils.isEmpty(user.getAppName()));
        } else {
            String otherName = Pinyin.toPinyin(user.getAppName().toString(),"/");
            String thisName = Pinyin.toPinyin(this.getAppName().toString(),"/");
            // The collator is created on every call, and the pinyin strings are recomputed each
            // time as well.
            return collator.compare(thisName, otherName);
        }

    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
