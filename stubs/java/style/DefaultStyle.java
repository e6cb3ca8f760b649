package style;

/**
 * Stand-in for the grid style of the combined-icon library (CombineBitmap's layout manager, not
 * served): icons laid out in equal cells, row by row.
 */
public class DefaultStyle {
}
