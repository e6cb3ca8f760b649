/*
 * Plain mutable holder for four int values (status, type, age and adult status) and one string
 * switch, with no validation of any of them. Unlike the other beans here, it does not implement
 * Serializable. Ints start at 0 and the string starts at null until their setters run.
 */
package com.torvenix.pellanix.forum.bean;

public class ModuleUserAuthenBean {

    private int status;
    private int type;

    private int age;

    private int adultStatus;

    private String realNameSwitch;


    public int getAdultStatus() {
        return adultStatus;
    }

    public int getAge() {
        return age;
    }

    public String getRealNameSwitch() {
        return realNameSwitch;
    }



    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAdultStatus(int adultStatus) {
        this.adultStatus = adultStatus;
    }

    public void setAge(int age) {
        this.age = age;
    }
    public void setRealNameSwitch(String realNameSwitch) {
        this.realNameSwitch = realNameSwitch;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
