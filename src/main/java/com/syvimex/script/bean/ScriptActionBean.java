package com.syvimex.script.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 脚本动作参数：名称、次数、间隔与延迟（两个值的范围，随机取值）、持续时长、偏移
 */
public class ScriptActionBean implements Serializable {
    /** 名称 */
    public String name = "";
    /** 执行次数 */
    public int count = 1;
    /** 多次执行之间的间隔 */
    public List<Integer> interval = Arrays.asList(50, 100);
    /** 持续时长(ms) */
    public int duration = 50;
    /** 执行前的延迟 */
    public List<Integer> delay = Arrays.asList(50, 100);
    /** 点击位置的随机偏移(px) */
    public int shifting = 0;
}
