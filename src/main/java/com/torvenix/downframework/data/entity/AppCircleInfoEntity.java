/*
 * Stores a game id plus two nested beans, one holding discount and amount figures and one holding
 * a tool's id, code and jump URL. The classes only keep and return values, with no validation or
 * defaults. Primitive fields read 0 and object fields read null until a setter is called. The
 * nested beans are created and assigned separately from the outer object.
 */
package com.torvenix.downframework.data.entity;

public class AppCircleInfoEntity {

    private DiscountAndAmountInfoBean discountAndAmountInfo;
    private long taurusGameId;
    private ToolAppCircleBean toolAppCircle;

    public DiscountAndAmountInfoBean getDiscountAndAmountInfo() {
        return discountAndAmountInfo;
    }

    public long getTaurusGameId() {
        return taurusGameId;
    }

    public ToolAppCircleBean getToolAppCircle() {
        return toolAppCircle;
    }

    public void setDiscountAndAmountInfo(DiscountAndAmountInfoBean discountAndAmountInfo) {
        this.discountAndAmountInfo = discountAndAmountInfo;
    }

    public void setTaurusGameId(long taurusGameId) {
        this.taurusGameId = taurusGameId;
    }

    public void setToolAppCircle(ToolAppCircleBean toolAppCircle) {
        this.toolAppCircle = toolAppCircle;
    }

    /**
     * Static nested, so instances can be created without an enclosing AppCircleInfoEntity, for
     * example by a reflective deserializer.
     */
    public static class DiscountAndAmountInfoBean {

        /**
         * appId is a long while every other numeric field here is an int, matching the outer
         * taurusGameId width rather than the id field.
         */
        private long appId;
        private int   discount;
        /**
         * Kept exactly as given; no range or relationship to discount is checked here.
         */
        private int   discountType;
        private int   faceAmountSum;
        private int   id;
        private int   vipFaceAmountSum;

        public long getAppId() {
            return appId;
        }

        public int getDiscount() {
            return discount;
        }

        public int getDiscountType() {
            return discountType;
        }

        public int getFaceAmountSum() {
            return faceAmountSum;
        }

        public int getId() {
            return id;
        }

        public int getVipFaceAmountSum() {
            return vipFaceAmountSum;
        }

        public void setAppId(long appId) {
            this.appId = appId;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setFaceAmountSum(int faceAmountSum) {
            this.faceAmountSum = faceAmountSum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVipFaceAmountSum(int vipFaceAmountSum) {
            this.vipFaceAmountSum = vipFaceAmountSum;
        }
    }

    /**
     * Also static nested and independent of the discount bean, so either one may be null while the
     * other is set.
     */
    public static class ToolAppCircleBean {

        private long appId;
        private int   id;
        /**
         * Both string fields start as null and are stored without any format check.
         */
        private String jumpUrl;
        private String toolCode;

        public long getAppId() {
            return appId;
        }

        public int getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getToolCode() {
            return toolCode;
        }

        public void setAppId(long appId) {
            this.appId = appId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setToolCode(String toolCode) {
            this.toolCode = toolCode;
        }
    }
}
