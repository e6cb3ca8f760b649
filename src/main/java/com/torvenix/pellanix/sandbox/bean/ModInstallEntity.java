/*
 * Serializable wrapper around one list of app records, null until set and stored by reference;
 * Java serialization of it also needs every list element to be serializable.
 */
package com.torvenix.pellanix.sandbox.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ModInstallEntity implements Serializable {
    private ArrayList<BmSavePackageAppData> allModInstallApp;

    public ArrayList<BmSavePackageAppData> getAllModInstallApp() {
        return allModInstallApp;
    }

    public void setAllModInstallApp(ArrayList<BmSavePackageAppData> allModInstallApp) {
        this.allModInstallApp = allModInstallApp;
    }
}
