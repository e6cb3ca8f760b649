/*
 * Declares an empty final class with no members.
 */
package autoclick2;

public final class AppUtils {
}
