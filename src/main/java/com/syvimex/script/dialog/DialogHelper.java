package com.syvimex.script.dialog;

/**
 * Final class with no members.
 */
public final class DialogHelper {
}
