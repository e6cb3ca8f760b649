/*
 * Shared defaults for web view code: scales, width cap, text size, colour, timeout and interval.
 */
package app.webview;

public interface WebConstants {
    float FULL_SCALE = 1.0F;
    float ZERO_SCALE = 0.0F;
    int MAX_WIDTH = 800;
    String EMPTY_TEXT = "";
    int DEFAULT_TEXT_SIZE = 16;
    int BLACK_COLOR = 0xff000000;
    int DEFAULT_TIMEOUT = 60;
    int ZERO_OFFSET = 0;
    int DEFAULT_INTERVAL = 60;
}
