// Stand-in for the AndroidAutoSize library (not served): only the members this app calls.
package me.jessyan.autosize.internal;

/** An activity or fragment that is left at the system's density. */
public interface CancelAdapt {
}
