/*
 * An empty final class in the capture package, with no fields or methods.
 */
package app.capture;

public final class ScreenCaptureUtils {
}
