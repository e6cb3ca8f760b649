package com.syvimex.script.bean;

/**
 * 识别匹配后的跳转目标：跳到本脚本的一个节点，或跳到另一个方案
 */
public enum MatchType {
    /** 跳到节点 */
    JumpNode,
    /** 跳到方案 */
    JumpPlan
}
