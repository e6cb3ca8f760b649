/*
 * Holds one saved script as a serializable object: its name, run count, a two-value gap between
 * loops that defaults to 50 and 100, its record list and the screen size when it was built.
 */
package com.syvimex.script.bean;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 脚本项目
 */
public class ScriptProjectBean implements Serializable {
    /** id */
    public long id = 0;
    /** 项目名称 */
    public String projectName = "";
    /** 运行次数 */
    public int count = 0;
    /** 脚本循环次数之间的间隔 */
    public List<Integer> interval = Arrays.asList(50, 100);
    /** 记录列表 */
    public List<ScriptRecordBean> recordList;
    /** 创建时屏幕宽度 */
    public int w;
    /** 创建时屏幕高度 */
    public int h;

    public ScriptProjectBean() {

    }

    public ScriptProjectBean(Context context, String projectName, List<ScriptRecordBean> recordList) {
        this.projectName = projectName;
        this.recordList = recordList;
        // Takes the pixel width and height of the given context's display when the project is
        // built; the no-argument constructor leaves both at zero.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.w = dm.widthPixels;
        this.h = dm.heightPixels;
    }
}
