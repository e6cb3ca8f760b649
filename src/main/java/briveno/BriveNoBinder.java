/*
 * Listener that keeps only the BriveNoManager passed at construction, in a final field.
 */
package briveno;

import y00.ManagerListenerHolder;

public class BriveNoBinder implements ManagerListenerHolder.ManagerListener {

    public final BriveNoManager manager;

    public BriveNoBinder(BriveNoManager manager) {
        this.manager = manager;
    }
}
