/*
 * Holds two process-wide status values, -1 until set, volatile for cross-thread visibility.
 */
package app.task;

public final class PermissionState {
    public static volatile int lastStatusA = -1;
    public static volatile int lastStatusB = -1;
}
