package com.syvimex.script.bean;

import java.io.Serializable;

/**
 * 脚本项目的列表项：只存 id 和名称，完整项目按 id 另存
 */
public class ScriptProjectAliasBean implements Serializable {
    /** 项目 id */
    public long id;
    /** 项目名称 */
    public String name = "";

    public ScriptProjectAliasBean() {
    }

    public ScriptProjectAliasBean(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
