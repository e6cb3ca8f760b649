package com.torvenix.pellanix.sandbox.bean;

import java.io.Serializable;

/**
 * A MOD-installed app as ModInstallEntity lists it; serializable so the list can be written with it.
 */
public class BmSavePackageAppData implements Serializable {
}
