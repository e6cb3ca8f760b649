/*
 * Empty class without members, usable only as a distinct type.
 */
package app.model;

public class EmptyModelE {
}
