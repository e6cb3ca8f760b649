/*
 * Holds a class entry's id and name, both set by the constructor, plus a choice type that only its
 * setter assigns; instances can go through Java serialization.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

public class ClassListInfo implements Serializable {
    //id
    private String class_id;
    //名称
    private String class_name;
    /**
     * Stays null until setChoice_type is called, because neither the constructor nor any other
     * code here sets it.
     */
    private String choice_type;

    public ClassListInfo(String class_id, String class_name) {
        this.class_id = class_id;
        this.class_name = class_name;
    }

    public String getChoice_type() {
        return choice_type;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setChoice_type(String choice_type) {
        this.choice_type = choice_type;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
