/*
 * A holder for two shared int constants: the int maximum and a -1 marker.
 */
package app.common3;

/**
 * 系统哨兵值集合
 */
public class Sentinels {
    public static final int MAX_INT = Integer.MAX_VALUE;  // 最大整型值
    public static final int NO_VALUE = -1;                // 无效值标记
}
