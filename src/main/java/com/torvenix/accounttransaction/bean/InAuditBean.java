package com.torvenix.accounttransaction.bean;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import kotlin.Metadata;

import runtime.Nullable;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0017\n\u0002\u0010\u000b\n\u0002\bG\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001a\u0010\u001b\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0012\"\u0004\b\u001d\u0010\u0014R\u001c\u0010\u001e\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0018\"\u0004\b \u0010\u001aR\u001c\u0010!\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u0018\"\u0004\b#\u0010\u001aR\u001a\u0010$\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\u0012\"\u0004\b&\u0010\u0014R\u001a\u0010'\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\u0012\"\u0004\b)\u0010\u0014R\u001c\u0010*\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010\u0018\"\u0004\b,\u0010\u001aR\u001a\u0010-\u001a\u00020.X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u00100\"\u0004\b1\u00102R\u001c\u00103\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b4\u0010\u0018\"\u0004\b5\u0010\u001aR\u001c\u00106\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b7\u0010\u0018\"\u0004\b8\u0010\u001aR\u001a\u00109\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b:\u0010\u0012\"\u0004\b;\u0010\u0014R\u001a\u0010<\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b=\u0010\u0012\"\u0004\b>\u0010\u0014R\u001c\u0010?\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b@\u0010\u0018\"\u0004\bA\u0010\u001aR\u001a\u0010B\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bC\u0010\u0012\"\u0004\bD\u0010\u0014R\u001c\u0010E\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bF\u0010\u0018\"\u0004\bG\u0010\u001aR\u001c\u0010H\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bI\u0010\u0018\"\u0004\bJ\u0010\u001aR\u001a\u0010K\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bL\u0010\u0006\"\u0004\bM\u0010\bR\u001a\u0010N\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bO\u0010\u0012\"\u0004\bP\u0010\u0014R\u001a\u0010Q\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bR\u0010\u0006\"\u0004\bS\u0010\bR\u001c\u0010T\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bU\u0010\u0018\"\u0004\bV\u0010\u001aR\u001a\u0010W\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bX\u0010\u0006\"\u0004\bY\u0010\bR\u001c\u0010Z\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b[\u0010\u0018\"\u0004\b\\\u0010\u001aR\u001a\u0010]\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b^\u0010\u0012\"\u0004\b_\u0010\u0014R\u001a\u0010`\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\ba\u0010\u0006\"\u0004\bb\u0010\bR\u001c\u0010c\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bd\u0010\u0018\"\u0004\be\u0010\u001aR\u001c\u0010f\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bg\u0010\u0018\"\u0004\bh\u0010\u001aR\u001c\u0010i\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bj\u0010\u0018\"\u0004\bk\u0010\u001aR\u001c\u0010l\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bm\u0010\u0018\"\u0004\bn\u0010\u001aR\u001c\u0010o\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bp\u0010\u0018\"\u0004\bq\u0010\u001aR\u001c\u0010r\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bs\u0010\u0018\"\u0004\bt\u0010\u001a\u00a8\u0006u"}, d2 = {"Lcom/torvenix/accounttransaction/bean/InAuditBean;", "", "()V", "amount", "", "getAmount", "()J", "setAmount", "(J)V", "appInfo", "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "getAppInfo", "()Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "setAppInfo", "(Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;)V", "arbitrateState", "", "getArbitrateState", "()I", "setArbitrateState", "(I)V", "auditReason", "", "getAuditReason", "()Ljava/lang/String;", "setAuditReason", "(Ljava/lang/String;)V", "auditStatus", "getAuditStatus", "setAuditStatus", "auditStatusName", "getAuditStatusName", "setAuditStatusName", "auditTime", "getAuditTime", "setAuditTime", "autoDeliveryHour", "getAutoDeliveryHour", "setAutoDeliveryHour", "bargainStatus", "getBargainStatus", "setBargainStatus", "createTime", "getCreateTime", "setCreateTime", "flag", "", "getFlag", "()Z", "setFlag", "(Z)V", "gameName", "getGameName", "setGameName", "gameServiceInfo", "getGameServiceInfo", "setGameServiceInfo", "goodsId", "getGoodsId", "setGoodsId", "goodsStatus", "getGoodsStatus", "setGoodsStatus", "handleReason", "getHandleReason", "setHandleReason", "id", "getId", "setId", "newPrice", "getNewPrice", "setNewPrice", "orderNo", "getOrderNo", "setOrderNo", "price", "getPrice", "setPrice", "priceReductionUserNum", "getPriceReductionUserNum", "setPriceReductionUserNum", "realAmount", "getRealAmount", "setRealAmount", "realAmountStr", "getRealAmountStr", "setRealAmountStr", "residueTime", "getResidueTime", "setResidueTime", "roleName", "getRoleName", "setRoleName", "sellerReadStatus", "getSellerReadStatus", "setSellerReadStatus", "serviceCharge", "getServiceCharge", "setServiceCharge", "serviceChargeProportion", "getServiceChargeProportion", "setServiceChargeProportion", "serviceChargeStr", "getServiceChargeStr", "setServiceChargeStr", "shelvesTime", "getShelvesTime", "setShelvesTime", "thumbnail", "getThumbnail", "setThumbnail", "totalRecharge", "getTotalRecharge", "setTotalRecharge", "tradeTitle", "getTradeTitle", "setTradeTitle", "accountTransaction_release"}, k = 1, mv = {1, 9, 0}, xi = 48)
public final class InAuditBean {
    private long amount;
    @Nullable
    private AppInfoEntity appInfo;
    private int arbitrateState;
    @Nullable
    private String auditReason;
    private int auditStatus;
    @Nullable
    private String auditStatusName;
    @Nullable
    private String auditTime;
    private int autoDeliveryHour;
    private int bargainStatus;
    @Nullable
    private String createTime;
    private boolean flag;
    @Nullable
    private String gameName;
    @Nullable
    private String gameServiceInfo;
    private int goodsId;
    private int goodsStatus;
    @Nullable
    private String handleReason;
    private int id;
    @Nullable
    private String newPrice;
    @Nullable
    private String orderNo;
    private long price;
    private int priceReductionUserNum;
    private long realAmount;
    @Nullable
    private String realAmountStr;
    private long residueTime;
    @Nullable
    private String roleName;
    private int sellerReadStatus;
    private long serviceCharge;
    @Nullable
    private String serviceChargeProportion;
    @Nullable
    private String serviceChargeStr;
    @Nullable
    private String shelvesTime;
    @Nullable
    private String thumbnail;
    @Nullable
    private String totalRecharge;
    @Nullable
    private String tradeTitle;

    public final long getAmount() {
        return this.amount;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    @Nullable
    public final AppInfoEntity getAppInfo() {
        return this.appInfo;
    }

    public final void setAppInfo(@Nullable AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public final int getArbitrateState() {
        return this.arbitrateState;
    }

    public final void setArbitrateState(int arbitrateState) {
        this.arbitrateState = arbitrateState;
    }

    @Nullable
    public final String getAuditReason() {
        return this.auditReason;
    }

    public final void setAuditReason(@Nullable String auditReason) {
        this.auditReason = auditReason;
    }

    public final int getAuditStatus() {
        return this.auditStatus;
    }

    public final void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    @Nullable
    public final String getAuditStatusName() {
        return this.auditStatusName;
    }

    public final void setAuditStatusName(@Nullable String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    @Nullable
    public final String getAuditTime() {
        return this.auditTime;
    }

    public final void setAuditTime(@Nullable String auditTime) {
        this.auditTime = auditTime;
    }

    public final int getAutoDeliveryHour() {
        return this.autoDeliveryHour;
    }

    public final void setAutoDeliveryHour(int autoDeliveryHour) {
        this.autoDeliveryHour = autoDeliveryHour;
    }

    public final int getBargainStatus() {
        return this.bargainStatus;
    }

    public final void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Nullable
    public final String getGameName() {
        return this.gameName;
    }

    public final void setGameName(@Nullable String gameName) {
        this.gameName = gameName;
    }

    @Nullable
    public final String getGameServiceInfo() {
        return this.gameServiceInfo;
    }

    public final void setGameServiceInfo(@Nullable String gameServiceInfo) {
        this.gameServiceInfo = gameServiceInfo;
    }

    public final int getGoodsId() {
        return this.goodsId;
    }

    public final void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public final int getGoodsStatus() {
        return this.goodsStatus;
    }

    public final void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    @Nullable
    public final String getHandleReason() {
        return this.handleReason;
    }

    public final void setHandleReason(@Nullable String handleReason) {
        this.handleReason = handleReason;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Nullable
    public final String getNewPrice() {
        return this.newPrice;
    }

    public final void setNewPrice(@Nullable String newPrice) {
        this.newPrice = newPrice;
    }

    @Nullable
    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setOrderNo(@Nullable String orderNo) {
        this.orderNo = orderNo;
    }

    public final long getPrice() {
        return this.price;
    }

    public final void setPrice(long price) {
        this.price = price;
    }

    public final int getPriceReductionUserNum() {
        return this.priceReductionUserNum;
    }

    public final void setPriceReductionUserNum(int priceReductionUserNum) {
        this.priceReductionUserNum = priceReductionUserNum;
    }

    public final long getRealAmount() {
        return this.realAmount;
    }

    public final void setRealAmount(long realAmount) {
        this.realAmount = realAmount;
    }

    @Nullable
    public final String getRealAmountStr() {
        return this.realAmountStr;
    }

    public final void setRealAmountStr(@Nullable String realAmountStr) {
        this.realAmountStr = realAmountStr;
    }

    public final long getResidueTime() {
        return this.residueTime;
    }

    public final void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    @Nullable
    public final String getRoleName() {
        return this.roleName;
    }

    public final void setRoleName(@Nullable String roleName) {
        this.roleName = roleName;
    }

    public final int getSellerReadStatus() {
        return this.sellerReadStatus;
    }

    public final void setSellerReadStatus(int sellerReadStatus) {
        this.sellerReadStatus = sellerReadStatus;
    }

    public final long getServiceCharge() {
        return this.serviceCharge;
    }

    public final void setServiceCharge(long serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    @Nullable
    public final String getServiceChargeProportion() {
        return this.serviceChargeProportion;
    }

    public final void setServiceChargeProportion(@Nullable String serviceChargeProportion) {
        this.serviceChargeProportion = serviceChargeProportion;
    }

    @Nullable
    public final String getServiceChargeStr() {
        return this.serviceChargeStr;
    }

    public final void setServiceChargeStr(@Nullable String serviceChargeStr) {
        this.serviceChargeStr = serviceChargeStr;
    }

    @Nullable
    public final String getShelvesTime() {
        return this.shelvesTime;
    }

    public final void setShelvesTime(@Nullable String shelvesTime) {
        this.shelvesTime = shelvesTime;
    }

    @Nullable
    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Nullable
    public final String getTotalRecharge() {
        return this.totalRecharge;
    }

    public final void setTotalRecharge(@Nullable String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    @Nullable
    public final String getTradeTitle() {
        return this.tradeTitle;
    }

    public final void setTradeTitle(@Nullable String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }
}
