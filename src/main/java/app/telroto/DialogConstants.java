/*
 * Declares an empty final class with no fields or methods.
 */
package app.telroto;

public final class DialogConstants {
}
