/*
 * Persists script projects, their URLs and a guide flag in one SharedPreferences file, keeping
 * each project's JSON entry and the summary index in step. Every write that changes a project
 * rebuilds the index the same way: it reads the index with getProjectList, edits the list in
 * memory and writes it back as JSON. Reads return empty values or null when the context is null or
 * nothing is stored. Commits are synchronous, except for the guide flag, which is applied in the
 * background.
 */
package com.syvimex.script.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.syvimex.script.bean.ScriptProjectAliasBean;
import com.syvimex.script.bean.ScriptProjectBean;

import app.json.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each project is stored as JSON under "script_<id>", with an index of id and name aliases under
 * "script_all", all in the private "SYVIMEXScript" file. Writes that touch both put them in one
 * editor, so a single commit covers them.
 */
public class DataPreferencesUtil {

    /**
     * Numeric ids appended to this prefix, such as "script_42", cannot clash with the fixed keys
     * "script_all" and "script_guide".
     */
    private static final String SCRIPT = "script_";
    private static final String ALL = "all";
    private static final String SCRIPT_GUIDE = "script_guide";
    /**
     * A separate prefix, so a project's URL lives under "script_URL_42"; deleteProject removes
     * only "script_42" and leaves this key stored.
     */
    private static final String SCRIPT_URL = "script_URL_";

    public static void deleteProject(Context context, long projectId) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            Editor editor = sp.edit();
            editor.remove(SCRIPT + projectId);

            //获取项目列表后删除
            List<ScriptProjectAliasBean> projects = getProjectList(context);
            Iterator<ScriptProjectAliasBean> iterator = projects.iterator();
            while (iterator.hasNext()) {
                ScriptProjectAliasBean aliasBean = iterator.next();
                if (aliasBean.id == projectId) {
                    iterator.remove();
                }
            }
            editor.putString(SCRIPT + ALL, JsonUtils.toJson(projects));
            safeCommit(editor);
        }
    }

    public static ScriptProjectBean getProject(Context context, long projectId) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            // With an empty default, a missing key and a stored empty string both give null.
            String projectJson = sp.getString(SCRIPT + projectId, "");
            if (!TextUtils.isEmpty(projectJson)) {
                return JsonUtils.fromJson(projectJson, ScriptProjectBean.class);
            }
        }
        return null;
    }

    public static List<ScriptProjectAliasBean> getProjectList(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            String projectJson = sp.getString(SCRIPT + ALL, "");
            if (!TextUtils.isEmpty(projectJson)) {
                Type type = new TypeToken<List<ScriptProjectAliasBean>>() {
                }.getType();

                // The TypeToken carries List<ScriptProjectAliasBean> as the target type; the raw
                // cast only satisfies the compiler.
                return (List) JsonUtils.fromJsonType(projectJson, type);
            }
        }

        // When no index is stored, callers get a new mutable list, which the save and delete
        // methods add to or remove from directly.
        return new ArrayList<>();
    }

    public static String getProjectUrl(Context context, long project) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            return sp.getString(SCRIPT_URL + project, "");
        }
        return "";
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("SYVIMEXScript", Context.MODE_PRIVATE);
    }

    public static boolean isShowGuide(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            // Defaults to true, so the guide shows until setGuide(false) has been stored; a null
            // context gives false instead.
            return sp.getBoolean(SCRIPT_GUIDE, true);
        }
        return false;
    }

    private static boolean safeCommit(Editor editor) {
        boolean result = false;
        try {
            // commit writes synchronously and reports success; an exception thrown here is printed
            // and reported as false.
            result = editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean saveProject(Context context, ScriptProjectBean scriptProjectBean) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            Editor editor = sp.edit();
            editor.putString(SCRIPT + scriptProjectBean.id, JsonUtils.toJson(scriptProjectBean));
            List<ScriptProjectAliasBean> scriptProjectAliasBeans = getProjectList(context);
            // The new alias goes first, so the index lists the newest save at the top. No check is
            // made for an existing alias with this id, so saving the same id again adds a second
            // entry.
            scriptProjectAliasBeans.add(0, new ScriptProjectAliasBean(scriptProjectBean.id, scriptProjectBean.projectName));
            editor.putString(SCRIPT + ALL, JsonUtils.toJson(scriptProjectAliasBeans));

            return safeCommit(editor);
        }
        return false;
    }

    public static boolean saveProjectList(Context context, List<ScriptProjectBean> scriptProjectBeans) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            List<ScriptProjectAliasBean> projectAlias = new ArrayList<>();

            Editor editor = sp.edit();
            for (ScriptProjectBean item : scriptProjectBeans) {
                editor.putString(SCRIPT + item.id, JsonUtils.toJson(item));
                projectAlias.add(new ScriptProjectAliasBean(item.id, item.projectName));
            }

            // The index is replaced by exactly the given projects, in their given order;
            // "script_<id>" entries for projects not in the list stay stored.
            editor.putString(SCRIPT + ALL, JsonUtils.toJson(projectAlias));

            return safeCommit(editor);
        }
        return false;
    }

    public static boolean saveProjectUrl(Context context, long projectId, String url) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            Editor editor = sp.edit();
            editor.putString(SCRIPT_URL + projectId, url);

            return safeCommit(editor);
        }
        return false;
    }

    public static void setGuide(Context context, boolean isShow) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            Editor editor = sp.edit();
            editor.putBoolean(SCRIPT_GUIDE, isShow);
            // apply returns at once and writes in the background, so, unlike the other writers,
            // this one gives no success flag.
            editor.apply();
        }
    }

    public static boolean updateProject(Context context, ScriptProjectBean scriptProjectBean) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {

            Editor editor = sp.edit();
            editor.putString(SCRIPT + scriptProjectBean.id, JsonUtils.toJson(scriptProjectBean));

            List<ScriptProjectAliasBean> projects = getProjectList(context);
            // Only the name of matching aliases changes. If the id is not in the index, the
            // project JSON is still written but no alias is added.
            for (ScriptProjectAliasBean project : projects) {
                if (project.id == scriptProjectBean.id) {
                    project.name = scriptProjectBean.projectName;
                }
            }
            editor.putString(SCRIPT + ALL, JsonUtils.toJson(projects));
            return safeCommit(editor);
        }
        return false;
    }
}
