package com.pellanix.greendaolib.bean;

import java.io.Serializable;

/**
 * The id every AbstractEntity carries.
 */
public abstract class IdEntity implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
