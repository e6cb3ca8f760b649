package com.torvenix.pellanix.basecommons.eventbus.transaction;

/**
 * Tells the treasure list that the detail page of a treasure closed: its goods number and its
 * position in the list.
 */
public final class TreasureCloseEvent {
    private String goodNo = "";
    private int itemPosition = -1;

    public String getGoodNo() {
        return goodNo;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
