/*
 * Plain serializable holder for a code, a numeric model id and a model name, read and written only
 * through its getters and setters; AppListInfo keeps a list of these as tabList.
 */
package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

public class AppDetailTabInfo implements Serializable {

    private String code;
    private int modelId;
    private String modelName;

    public String getCode() {
        return code;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
