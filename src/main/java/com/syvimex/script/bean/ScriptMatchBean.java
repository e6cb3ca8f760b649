package com.syvimex.script.bean;

import java.io.Serializable;

/**
 * 文字/数字识别步骤的匹配条件
 */
public class ScriptMatchBean implements Serializable {
}
