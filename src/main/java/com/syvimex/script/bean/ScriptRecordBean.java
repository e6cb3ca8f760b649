package com.syvimex.script.bean;

import java.io.Serializable;

/**
 * 脚本记录：操作类型和它的动作参数
 */
public class ScriptRecordBean implements Serializable {
    /** 操作类型 */
    public ScriptRecordType scriptRecordType;
    /** 动作参数 */
    public ScriptActionBean scriptActionBean;
    /** 识别条件（文字/数字识别） */
    public ScriptMatchBean scriptMatchBean;

    public ScriptRecordBean() {
    }

    public ScriptRecordBean(ScriptRecordType scriptRecordType, ScriptActionBean scriptActionBean) {
        this.scriptRecordType = scriptRecordType;
        this.scriptActionBean = scriptActionBean;
    }
}
