/*
 * Holds an accelerator plug-in name and two int settings, an install position and an
 * external-acceleration switch, as plain getter and setter pairs.
 */
package com.torvenix.pellanix.sandbox.bean;

public class AccelerateOrCloudEntity {
    private String acceleratorPlugInName;//-加速器插件名称
    private int installPosition;//-安装位置
    /**
     * Kept as an int rather than a boolean; it reads 0 until setStartForeignAccelerator is called.
     */
    private int startForeignAccelerator;//-是否启用外部加速

    public String getAcceleratorPlugInName() {
        return acceleratorPlugInName;
    }

    public int getInstallPosition() {
        return installPosition;
    }

    public int getStartForeignAccelerator() {
        return startForeignAccelerator;
    }

    public void setAcceleratorPlugInName(String acceleratorPlugInName) {
        this.acceleratorPlugInName = acceleratorPlugInName;
    }

    public void setInstallPosition(int installPosition) {
        this.installPosition = installPosition;
    }

    public void setStartForeignAccelerator(int startForeignAccelerator) {
        this.startForeignAccelerator = startForeignAccelerator;
    }
}
