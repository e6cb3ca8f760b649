package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** A gift bought with beans: the goods it gave. */
public class BmdGiftCdkEntity {
    private String goodsContent;

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }
}
