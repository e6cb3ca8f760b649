/*
 * Final class with no fields or methods, so it adds no behaviour of its own.
 */
package com.torvenix.plugin.pay.utils.statusbar;

public final class StatusBarHelper {
}
