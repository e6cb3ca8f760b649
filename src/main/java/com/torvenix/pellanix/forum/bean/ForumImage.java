/*
 * Serializable forum image record whose public fields are filled from outside. It exposes
 * b_img_url and the raw color string through PatternEntity, and getColor turns that string into an
 * opaque ARGB int.
 */
package com.torvenix.pellanix.forum.bean;

import android.text.TextUtils;

import com.torvenix.pellanix.forum.interfaces.PatternEntity;

import java.io.Serializable;

public class ForumImage implements Serializable,
        PatternEntity {
    public String id;
    public String medium_url;
    public String original_url;
    public String original_format;
    public String post_list_flag;
    public String b_img_url;
    public String b_foreign_id;
    public String b_type;
    public String color;
    public String width;
    public String height;
    public int show_order;

    //转换颜色值
    public int getColor() {
        // Hex input needs a 0x or 0X prefix: "0x2A7FFF" parses 2A7FFF and ORs in 0xff000000,
        // giving 0xFF2A7FFF, and decimal "255" gives 0xFF0000FF. Null, empty or unparsable text
        // returns -1, as do eight hex digits above 7FFFFFFF, which overflow int.
        String numColor = color == null ? "" : color;
        boolean startsWith = numColor.toLowerCase().startsWith("0x");
        int colorValue = -1;
        if (startsWith) {
            try {
                colorValue = Integer.parseInt(color.substring(2), 16) | 0xff000000;
                // A successful hex parse clears color, so a later call returns -1 and
                // getPatterColor then returns null.
                color = null;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(color)) {
                    colorValue = Integer.parseInt(color)|0xff000000;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return colorValue;
    }

    @Override
    public String getImage_url() {
        return b_img_url;
    }

    @Override
    public String getPatterColor() {
        return color;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }
}
