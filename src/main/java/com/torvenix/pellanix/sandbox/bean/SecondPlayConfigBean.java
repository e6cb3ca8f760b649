/*
 * Holds two lists of text entries, each null until set and stored by reference, with no logic.
 */
package com.torvenix.pellanix.sandbox.bean;

import java.util.List;

public class SecondPlayConfigBean {

    /**
     * highlightTextList : [{"createTime":"string","failCause":"string","id":0,"status":0,"text":"string"}]
     * carouselTextList : [{"createTime":"string","failCause":"string","id":0,"status":0,"text":"string"}]
     */
    private List<CarouselTextBean> carouselTextList;//滚动文本弹幕信息
    /**
     * The sample above shows one field layout for both lists, yet the two lists use different
     * element types, CarouselTextBean and DanmuEntity.
     */
    private List<DanmuEntity> highlightTextList;//弹幕信息

    public List<CarouselTextBean> getCarouselTextList() {
        return carouselTextList;
    }

    public void setCarouselTextList(List<CarouselTextBean> carouselTextList) {
        this.carouselTextList = carouselTextList;
    }

    public List<DanmuEntity> getHighlightTextList() {
        return highlightTextList;
    }

    public void setHighlightTextList(List<DanmuEntity> highlightTextList) {
        this.highlightTextList = highlightTextList;
    }


}
