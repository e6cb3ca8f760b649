/*
 * Declares an empty final class with no fields or methods.
 */
package com.torvenix.pellanix.sandbox.utils;

public final class MiscUtils {
}
