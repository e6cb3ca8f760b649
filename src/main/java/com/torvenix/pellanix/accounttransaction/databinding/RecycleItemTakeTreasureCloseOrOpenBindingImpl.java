/*
 * Fills one treasure row from a TakeTreasureBean. setTreasureBean stores the bean, sets dirty bit
 * 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings snapshots and clears the
 * flags under the lock, then recomputes every text, color, visibility and image whenever either
 * bit is set. The treasure status chooses between a drawing look (status 1) and a closed look,
 * status 2 reveals the close reason, and the buy count chooses between a code count and a
 * not-joined message. Bits above bit 1 are set only inside that pass, as markers for which branch
 * each string takes.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

public class RecycleItemTakeTreasureCloseOrOpenBindingImpl extends RecycleItemTakeTreasureCloseOrOpenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with no expressions get fixed slots past the bound ones; mapBindings fills slot 0
        // with the root and the other slots up to 10 for the bound views.
        sViewsWithIds.put(R.id.left_guide_line, 11);
        sViewsWithIds.put(R.id.thumbImgCard, 12);
        sViewsWithIds.put(R.id.right_guide_line, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecycleItemTakeTreasureCloseOrOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RecycleItemTakeTreasureCloseOrOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeReasonText.setTag(null);
        this.drawInfoLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.gameNameText.setTag(null);
        this.goodsNumberText.setTag(null);
        this.treasureCodeText.setTag(null);
        this.tradeTitleText.setTag(null);
        this.drawStatusText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with bit 1 set, so every view is filled even if no bean is
        // ever set, using the null-bean defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bean bit, which loses nothing because bit 1
                // alone triggers the full recompute.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id is rejected with false and nothing is stored.
        if (BR.treasureBean == variableId) {
            setTreasureBean((com.torvenix.accounttransaction.bean.TakeTreasureBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreasureBean(@Nullable com.torvenix.accounttransaction.bean.TakeTreasureBean TreasureBean) {
        // The bean is stored before the flag is set, so the rebind that follows reads the new
        // bean. No change listener is registered, so later edits to the bean's fields appear only
        // after another set or invalidateAll.
        this.mTreasureBean = TreasureBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.treasureBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter call during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakeTreasureBean treasureBean = mTreasureBean;
        Drawable drawStatusBackground = null;
        String drawStatusTextVal = null;
        String avatar = null;
        int treasureCodeColor = 0;
        int drawInfoVisibility = 0;
        String goodsNumber = null;
        boolean closeReasonEmpty = false;
        int closeReasonVisibility = 0;
        int buyTreasureNumber = 0;
        String closeReason = null;
        boolean joined = false;
        String thumbnail = null;
        String tradeTitle = null;
        String nickname = null;
        String gameName = null;
        int drawStatusTextColor = 0;

        // Bits 0 and 1 (mask 0x3) gate every read of the bean; with neither set, the views keep
        // what they already show.
        if ((dirtyFlags & 0x3L) != 0) {
            int treasureStatus = 0;
            String goodsNo = null;
            // With a null bean the defaults stand: buy count 0, status 0 and null strings. The row
            // then gets the not-joined text, the closed status text and colors, and a hidden close
            // reason.
            if (treasureBean != null) {
                buyTreasureNumber = treasureBean.getBuyTreasureNumber();
                goodsNo = treasureBean.getGoodsNo();
                avatar = treasureBean.getAvatar();
                thumbnail = treasureBean.getThumbnail();
                tradeTitle = treasureBean.getTradeTitle();
                closeReason = treasureBean.getCloseReason();
                nickname = treasureBean.getNickname();
                gameName = treasureBean.getGameName();
                treasureStatus = treasureBean.getTreasureStatus();
            }
            joined = buyTreasureNumber > 0;
            goodsNumber = goodsNumberText.getResources().getString(R.string.str_good_number, goodsNo);
            closeReasonEmpty = TextUtils.isEmpty(closeReason);
            // status 2: closed, status 1: drawing
            boolean closed = treasureStatus == 2;
            boolean drawing = treasureStatus == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: a buy count of 3 sets 0x8800, whose 0x8000 bit makes the code string
                // below format 3. A count of 0 sets 0x4400 instead, which leaves that string null
                // until the not-joined text replaces it.
                dirtyFlags |= joined ? 0x8800L : 0x4400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x100 is set only for a non-empty close reason, and it lets the formatted
                // reason string be built below.
                dirtyFlags |= closeReasonEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= closed ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= drawing ? 0x220A0L : 0x11050L;
            }
            treasureCodeColor = getColorFromResource(treasureCodeText, joined ? R.color.color_505050 : R.color.color_FF9800);
            // Status 2 and status 1 exclude each other, so the close reason and the draw info
            // never show together; status 0 or any other value hides both.
            closeReasonVisibility = closed ? View.VISIBLE : View.GONE;
            drawInfoVisibility = drawing ? View.VISIBLE : View.GONE;
            // Status 1 gets treasure_draw, the 42c69e stroke drawable and color_22A658. Every
            // other status, including 0 from a null bean, gets treasure_closed, the e56a76 stroke
            // and color_FF3B30.
            drawStatusTextVal = drawStatusText.getResources().getString(drawing ? R.string.treasure_draw : R.string.treasure_closed);
            drawStatusBackground = drawing
                    ? AppCompatResources.getDrawable(drawStatusText.getContext(), R.drawable.bm_shape_bg_stroke_42c69e_r2)
                    : AppCompatResources.getDrawable(drawStatusText.getContext(), R.drawable.bm_shape_bg_stroke_e56a76_r2);
            drawStatusTextColor = getColorFromResource(drawStatusText, drawing ? R.color.color_22A658 : R.color.color_FF3B30);
        }
        // Without bit 0x100 the reason string stays null here, and the block below fills it with
        // the default info text when the reason is empty.
        String closeReasonInfo = (dirtyFlags & 0x100L) != 0
                ? closeReasonText.getResources().getString(R.string.str_treasure_close_reason, closeReason) : null;
        String treasureCode = (dirtyFlags & 0x8000L) != 0
                ? treasureCodeText.getResources().getString(R.string.str_treasure_code_num, Integer.valueOf(buyTreasureNumber)) : null;
        // This step turns the marker choices into final strings: an empty or null reason gets
        // treasure_default_info, and a buy count of 0 or less gets not_join_treasure.
        if ((dirtyFlags & 0x3L) != 0) {
            if (closeReasonEmpty) {
                closeReasonInfo = closeReasonText.getResources().getString(R.string.treasure_default_info);
            }
            if (!joined) {
                treasureCode = treasureCodeText.getResources().getString(R.string.not_join_treasure);
            }
        } else {
            treasureCode = null;
            closeReasonInfo = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both images load through BindingAdapters.loadImage with the bean's avatar and
            // thumbnail strings, which are null for a null bean.
            BindingAdapters.loadImage(this.avatarImage, avatar, null, null);
            TextViewBindingAdapter.setText(this.closeReasonText, closeReasonInfo);
            this.closeReasonText.setVisibility(closeReasonVisibility);
            this.drawInfoLayout.setVisibility(drawInfoVisibility);
            BindingAdapters.loadImage(this.thumbnailImage, thumbnail, 4, null);
            TextViewBindingAdapter.setText(this.gameNameText, gameName);
            TextViewBindingAdapter.setText(this.goodsNumberText, goodsNumber);
            TextViewBindingAdapter.setText(this.treasureCodeText, treasureCode);
            this.treasureCodeText.setTextColor(treasureCodeColor);
            TextViewBindingAdapter.setText(this.tradeTitleText, tradeTitle);
            ViewBindingAdapter.setBackground(this.drawStatusText, drawStatusBackground);
            TextViewBindingAdapter.setText(this.drawStatusText, drawStatusTextVal);
            this.drawStatusText.setTextColor(drawStatusTextColor);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bit 0 for TreasureBean */
    /* flag bit 1 for invalidateAll */
}
