/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.torvenix.pellanix.sandbox.ui.fragment;

public final class FragmentHelper {
}
