// Stand-in for the AndroidAutoSize library (not served): only the members this app calls.
package me.jessyan.autosize.internal;

/** An activity or fragment that picks its own design size. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
