/*
 * Holds one line of carousel text as a single String with a getter and setter.
 */
package com.torvenix.pellanix.sandbox.bean;

public class CarouselTextBean {

    private String carouselText;

    public String getCarouselText() {
        return carouselText;
    }

    public void setCarouselText(String carouselText) {
        this.carouselText = carouselText;
    }
}
