package com.torvenix.pellanix.bean;

import java.io.Serializable;

/**
 * A received gift code.
 */
public class GiftInfoEntity implements Serializable {
    private String name;
    private String cdk;
    private String instructions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

}
