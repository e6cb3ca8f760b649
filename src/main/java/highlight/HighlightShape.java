/*
 * Annotation type holding integer highlight shape codes 0 to 3.
 */
package highlight;

/**
 * HighlightShape 类
 * 提示视图形状
 */
public @interface HighlightShape {
    int STYLE_RECT = 0;
    int STYLE_CIRCLE = 1;
    int STYLE_OVAL = 2;
    int STYLE_ROUND_RECT = 3;
}
