/*
 * Fills the account-info part of a treasure detail view from a TreasureDetailBean and routes
 * clicks to a ClickHandler. Each setter ORs its bit into mDirtyFlags (0x1 for the handler, 0x2 for
 * the bean; 0x4 is the full-invalidate bit) and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, then recomputes the bean-driven views only when 0x2 or 0x4 is
 * set and the click listener only when 0x1 or 0x4 is set. Text comes from formatted string
 * resources parsed by Html.fromHtml; images and clicks go through BindingAdapters. One cached
 * ClickForwarder is reused across rebinds and retargeted to the current handler.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;
import app.handler.ClickHandler;
import app.config5.BR2;

public class TreasureDetailAccountInfoPartLayoutBindingImpl extends TreasureDetailAccountInfoPartLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding expressions, so they sit in slots 13 and 14,
        // after the bound slots 0 to 12.
        sViewsWithIds.put(R.id.center_guidline, 13);
        sViewsWithIds.put(R.id.tv_btn_belong_game_detail, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached listener that forwards clicks to the current accountInfo handler
    public ClickForwarder mAccountInfoClickForwarder;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public TreasureDetailAccountInfoPartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: the root at 0, the twelve bound children at 1 to 12, and the two
        // id-only views at 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TreasureDetailAccountInfoPartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters. For example, bindings[14]
        // becomes belongGameText and bindings[1] becomes statusCheckBox.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.torvenix.accounttransaction.ui.widget.ShrinkTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the root and the twelve bound children; the guideline and
        // belongGameText are left as they are.
        this.icon.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.areaText.setTag(null);
        this.nameText.setTag(null);
        this.totalRechargeText.setTag(null);
        this.productDescText.setTag(null);
        this.shareText.setTag(null);
        this.childAccountText.setTag(null);
        this.createTimeText.setTag(null);
        this.statusCheckBox.setTag(null);
        this.tradeTitleText.setTag(null);
        this.verifyText.setTag(null);

        setRootTag(root);
        // The 0x4 bit falls inside both masks 0x5 and 0x6. So the first executeBindings writes
        // every bound view, using nulls and zeros if neither variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x4 already covers every
                // other bit that might be pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than accountInfo or treasureDetail, and in that case no
        // state changes.
        boolean variableSet = true;
        if (BR2.accountInfo == variableId) {
            // The cast throws ClassCastException if the variable is not a ClickHandler.
            setAccountInfo((ClickHandler) variable);
        }
        else if (BR2.treasureDetail == variableId) {
            setTreasureDetail((com.torvenix.accounttransaction.bean.TreasureDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountInfo(@Nullable ClickHandler AccountInfo) {
        // The field is written before the flag is set, so a later executeBindings reads the new
        // handler.
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            // Bit 0x1 makes the next bind refresh only the two click listeners.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR2.accountInfo);
        super.requestRebind();
    }
    @Override
    public void setTreasureDetail(@Nullable com.torvenix.accounttransaction.bean.TreasureDetailBean TreasureDetail) {
        this.mTreasureDetail = TreasureDetail;
        synchronized(this) {
            // Bit 0x2 makes the next bind rewrite every bean-driven view but leaves the listeners
            // as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.treasureDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so there are no observed fields to react
        // to.
        return false;
    }


    @Override
    public void executeBindings() {
        // The snapshot and clear happen together under the lock, so a setter running concurrently
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler accountInfo = mAccountInfo;
        TreasureDetailBean treasureDetail = mTreasureDetail;
        ClickForwarder accountInfoOnClick = null;
        TreasureDetailBean.AppInfoDTO.AppDTO treasureDetailAppInfoApp = null;
        int treasureDetailVerifyType = 0;
        String treasureDetailProductDesc = null;
        String treasureDetailTradeTitle = null;
        Spanned stringFormatTxTreasureDetailStrTreasureDetailCreateTimeTreasureDetailChildUserCreateDays = null;
        boolean checkTreasureDetailTreasureStatus0 = false;
        boolean viewVERIFIED = false;
        Spanned stringFormatTxTreasureDetailStrTreasureDetailChildAccountTreasureDetailChildUserName = null;
        Spanned stringFormatTxTreasureDetailStrTreasureDetailAreaTreasureDetailGameServiceInfo = null;
        int viewVERIFIEDViewVISIBLEViewGONE = 0;
        String treasureDetailTotalRechargeStr = null;
        Spanned stringFormatTxTreasureDetailStrTreasureDetailTotalRechargeTreasureDetailTotalRechargeStr = null;
        int treasureDetailTreasureStatus = 0;
        String treasureDetailAppInfoAppName = null;
        String treasureDetailGameServiceInfo = null;
        String treasureDetailAppInfoAppIcon = null;
        TreasureDetailBean.AppInfoDTO treasureDetailAppInfo = null;
        String treasureDetailChildUserName = null;
        int treasureDetailChildUserCreateDays = 0;

        // Mask 0x5 means the handler changed (0x1) or a full invalidate (0x4) is pending.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler, accountInfoOnClick stays null and that null is what reaches
                // setOnClick below; the cached forwarder is not retargeted.
                if (accountInfo != null) {
                    // read accountInfo::onClick
                    accountInfoOnClick = (((mAccountInfoClickForwarder == null) ? (mAccountInfoClickForwarder = new ClickForwarder()) : mAccountInfoClickForwarder).setValue(accountInfo));
                }
        }
        // Mask 0x6 means the bean changed (0x2) or a full invalidate (0x4) is pending.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null bean every local keeps its default. verifyType 0 hides verifyText,
                // treasureStatus 0 leaves the checkbox checked, and the strings are formatted with
                // null or 0.
                if (treasureDetail != null) {
                    // read treasureDetail.productDesc
                    treasureDetailProductDesc = treasureDetail.getProductDesc();
                    // read treasureDetail.verifyType
                    treasureDetailVerifyType = treasureDetail.getVerifyType();
                    // read treasureDetail.appInfo
                    treasureDetailAppInfo = treasureDetail.getAppInfo();
                    // read treasureDetail.tradeTitle
                    treasureDetailTradeTitle = treasureDetail.getTradeTitle();
                    // read treasureDetail.childUserCreateDays
                    treasureDetailChildUserCreateDays = treasureDetail.getChildUserCreateDays();
                    // read treasureDetail.childUserName
                    treasureDetailChildUserName = treasureDetail.getChildUserName();
                    // read treasureDetail.gameServiceInfo
                    treasureDetailGameServiceInfo = treasureDetail.getGameServiceInfo();
                    // read treasureDetail.treasureStatus
                    treasureDetailTreasureStatus = treasureDetail.getTreasureStatus();
                    // read treasureDetail.totalRechargeStr
                    treasureDetailTotalRechargeStr = treasureDetail.getTotalRechargeStr();
                }


                // read (treasureDetail.verifyType) == (1)
                viewVERIFIED = (treasureDetailVerifyType) == (1);
                // read Str_treasure_detail_create_time + (treasureDetail.childUserCreateDays)
                stringFormatTxTreasureDetailStrTreasureDetailCreateTimeTreasureDetailChildUserCreateDays = Html.fromHtml(createTimeText.getResources().getString(R.string.str_treasure_detail_create_time, treasureDetailChildUserCreateDays));
                // read Str_treasure_detail_child_account + (treasureDetail.childUserName)
                stringFormatTxTreasureDetailStrTreasureDetailChildAccountTreasureDetailChildUserName = Html.fromHtml(childAccountText.getResources().getString(R.string.str_treasure_detail_child_account, treasureDetailChildUserName));
                // read Str_treasure_detail_area + (treasureDetail.gameServiceInfo)
                stringFormatTxTreasureDetailStrTreasureDetailAreaTreasureDetailGameServiceInfo = Html.fromHtml(areaText.getResources().getString(R.string.str_treasure_detail_area, treasureDetailGameServiceInfo));
                // read (treasureDetail.treasureStatus) == (0)
                checkTreasureDetailTreasureStatus0 = (treasureDetailTreasureStatus) == (0);
                // read Str_treasure_detail_total_recharge + (treasureDetail.totalRechargeStr)
                stringFormatTxTreasureDetailStrTreasureDetailTotalRechargeTreasureDetailTotalRechargeStr = Html.fromHtml(totalRechargeText.getResources().getString(R.string.str_treasure_detail_total_recharge, treasureDetailTotalRechargeStr));
            // Records the verified choice in the local snapshot only: bit 0x10 when verifyType is
            // 1, bit 0x8 otherwise. mDirtyFlags is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewVERIFIED) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // appInfo and its app may each be null, in which case the icon and name stay null
                // and are passed on as null.
                if (treasureDetailAppInfo != null) {
                    // read treasureDetail.appInfo.app
                    treasureDetailAppInfoApp = treasureDetailAppInfo.getApp();
                }
                if (treasureDetailAppInfoApp != null) {
                    // read treasureDetail.appInfo.app.icon
                    treasureDetailAppInfoAppIcon = treasureDetailAppInfoApp.getIcon();
                    // read treasureDetail.appInfo.app.name
                    treasureDetailAppInfoAppName = treasureDetailAppInfoApp.getName();
                }


                // read viewVERIFIED ? View.VISIBLE : View.GONE
                viewVERIFIEDViewVISIBLEViewGONE = viewVERIFIED ? View.VISIBLE : View.GONE;
        }
        // Every bean-driven view is written in one pass, including those whose value did not
        // change.
        if ((dirtyFlags & 0x6L) != 0) {

            // The two trailing nulls fill the adapter's extra parameters.
            BindingAdapters.loadImage(this.icon, treasureDetailAppInfoAppIcon, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, stringFormatTxTreasureDetailStrTreasureDetailAreaTreasureDetailGameServiceInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, treasureDetailAppInfoAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRechargeText, stringFormatTxTreasureDetailStrTreasureDetailTotalRechargeTreasureDetailTotalRechargeStr);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, but this
            // direct call on the ShrinkTextView always writes.
            this.productDescText.setText(treasureDetailProductDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childAccountText, stringFormatTxTreasureDetailStrTreasureDetailChildAccountTreasureDetailChildUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, stringFormatTxTreasureDetailStrTreasureDetailCreateTimeTreasureDetailChildUserCreateDays);
            // The box is checked only when treasureStatus is 0; for example, a status of 2 leaves
            // it unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.statusCheckBox, checkTreasureDetailTreasureStatus0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeTitleText, treasureDetailTradeTitle);
            // verifyText is VISIBLE only when verifyType is 1; every other value, including the
            // default 0, gives GONE.
            this.verifyText.setVisibility(viewVERIFIEDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views get the same forwarder, so the handler's onClick receives whichever view
            // was clicked and can tell them apart.
            BindingAdapters.setOnClick(this.infoLayout, accountInfoOnClick, null);
            BindingAdapters.setOnClick(this.shareText, accountInfoOnClick, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): accountInfo
        flag 1 (0x2L): treasureDetail
        flag 2 (0x4L): null
        flag 3 (0x8L): viewVERIFIED ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewVERIFIED ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static class ClickForwarder implements View.OnClickListener {
        /**
         * The handler that clicks are passed to; it is replaced on each bind where the handler is
         * non-null.
         */
        public ClickHandler target;

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the current handler.
            this.target.onClick(arg0);
        }
        public ClickForwarder setValue(ClickHandler value) {
            this.target = value;
            // Returns null for a null handler so no listener is produced, and otherwise returns
            // this same instance with its new target.
            return ((value == null) ? null : this);
        }
    }
}
