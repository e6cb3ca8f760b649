/*
 * Enumerates message directions: invalid, request-only, response-only, or both ways.
 */
package app.titan;

public enum MessageDirection {
    DIRECTION_INVALID,
    DIRECTION_REQUEST,
    DIRECTION_RESPONSE,
    DIRECTION_BOTH
}
