/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.torvenix.pellanix.forum.bean;

public final class UpdateInfo {
}
