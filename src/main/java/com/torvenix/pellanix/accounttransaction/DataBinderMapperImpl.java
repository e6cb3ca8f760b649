package com.torvenix.pellanix.accounttransaction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.databinding.ActivityAccountTransactionDetailsBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityAddGameBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityBmTransactionBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityBuyNowBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityCommodityDetailsBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityGameSearchBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityMyTranscationLayoutBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivitySuperValueBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityTakeTreasureDetailLayoutBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityTrumpetRecoveryBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityNewIwantSellBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.CancelTransactionPopBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.CommodityDetailsHeadBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.CommodityHeadItemBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.DialogBargainDetailBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.DialogPriceDropReminderBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.DialogShowTipBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.DialogSortTransactionBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.EditingPricePopBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentAlreadyPurchasedBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentAlreadySoldBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentSmallTakeTreasureListBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentSmallTransactionListBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionRecordBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTreasureRecordListBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentWebViewBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.IncludeSearchHeadBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.PurchaseSuccessHeadBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.RecoveryRecordItemBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureCloseOrOpenBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureHeaderBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureWaitingBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.SuccessfulSaleHeadBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.TransactionClosedHeadBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.TransactionPlayingRecentlyBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailAccountInfoPartLayoutBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailTreasureInfoLayoutBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityAtCommonListBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityMytrumpetBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityOfficialSelectionBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentFollowListBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentInSaleBindingImpl;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentPurchasedTrumpetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the account-trading module's layout ids and root tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYACCOUNTTRANSACTIONDETAILS = 1;

  private static final int LAYOUT_ACTIVITYADDGAME = 2;

  private static final int LAYOUT_ACTIVITYBMTRANSACTION = 3;

  private static final int LAYOUT_ACTIVITYBUYNOW = 4;

  private static final int LAYOUT_ACTIVITYCOMMODITYDETAILS = 5;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 6;

  private static final int LAYOUT_ACTIVITYMYTRANSCATIONLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYSUPERVALUE = 8;

  private static final int LAYOUT_ACTIVITYTAKETREASUREDETAILLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYTRUMPETRECOVERY = 10;

  private static final int LAYOUT_CANCELTRANSACTIONPOP = 11;

  private static final int LAYOUT_COMMODITYDETAILSHEAD = 12;

  private static final int LAYOUT_COMMODITYHEADITEM = 13;

  private static final int LAYOUT_DIALOGBARGAINDETAIL = 14;

  private static final int LAYOUT_DIALOGPRICEDROPREMINDER = 15;

  private static final int LAYOUT_DIALOGSHOWTIP = 16;

  private static final int LAYOUT_DIALOGSORTTRANSACTION = 17;

  private static final int LAYOUT_EDITINGPRICEPOP = 18;

  private static final int LAYOUT_FRAGMENTALREADYPURCHASED = 19;

  private static final int LAYOUT_FRAGMENTALREADYSOLD = 20;

  private static final int LAYOUT_FRAGMENTSMALLTAKETREASURELIST = 21;

  private static final int LAYOUT_FRAGMENTSMALLTRANSACTIONLIST = 22;

  private static final int LAYOUT_FRAGMENTTRANSACTION = 23;

  private static final int LAYOUT_FRAGMENTTRANSACTIONRECORD = 24;

  private static final int LAYOUT_FRAGMENTTREASURERECORDLIST = 25;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 26;

  private static final int LAYOUT_INCLUDESEARCHHEAD = 27;

  private static final int LAYOUT_PURCHASESUCCESSHEAD = 28;

  private static final int LAYOUT_RECOVERYRECORDITEM = 29;

  private static final int LAYOUT_RECYCLEITEMTAKETREASURECLOSEOROPEN = 30;

  private static final int LAYOUT_RECYCLEITEMTAKETREASUREHEADER = 31;

  private static final int LAYOUT_RECYCLEITEMTAKETREASUREWAITING = 32;

  private static final int LAYOUT_SUCCESSFULSALEHEAD = 33;

  private static final int LAYOUT_TRANSACTIONCLOSEDHEAD = 34;

  private static final int LAYOUT_TRANSACTIONPLAYINGRECENTLY = 35;

  private static final int LAYOUT_TREASUREDETAILACCOUNTINFOPARTLAYOUT = 36;

  private static final int LAYOUT_TREASUREDETAILTREASUREINFOLAYOUT = 37;

  private static final int LAYOUT_ACTIVITYATCOMMONLIST = 38;

  private static final int LAYOUT_ACTIVITYMYTRUMPET = 39;

  private static final int LAYOUT_ACTIVITYOFFICIALSELECTION = 40;

  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 41;

  private static final int LAYOUT_FRAGMENTINSALE = 42;

  private static final int LAYOUT_FRAGMENTPURCHASEDTRUMPET = 43;

  private static final int LAYOUT_ACTIVITYNEWIWANTSELL = 44;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_account_transaction_details, LAYOUT_ACTIVITYACCOUNTTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_add_game, LAYOUT_ACTIVITYADDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_bm_transaction, LAYOUT_ACTIVITYBMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_buy_now, LAYOUT_ACTIVITYBUYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_commodity_details, LAYOUT_ACTIVITYCOMMODITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_my_transcation_layout, LAYOUT_ACTIVITYMYTRANSCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_super_value, LAYOUT_ACTIVITYSUPERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_take_treasure_detail_layout, LAYOUT_ACTIVITYTAKETREASUREDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_trumpet_recovery, LAYOUT_ACTIVITYTRUMPETRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.cancel_transaction_pop, LAYOUT_CANCELTRANSACTIONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.commodity_details_head, LAYOUT_COMMODITYDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.commodity_head_item, LAYOUT_COMMODITYHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.dialog_bargain_detail, LAYOUT_DIALOGBARGAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.dialog_price_drop_reminder, LAYOUT_DIALOGPRICEDROPREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.dialog_show_tip, LAYOUT_DIALOGSHOWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.dialog_sort_transaction, LAYOUT_DIALOGSORTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.editing_price_pop, LAYOUT_EDITINGPRICEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_already_purchased, LAYOUT_FRAGMENTALREADYPURCHASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_already_sold, LAYOUT_FRAGMENTALREADYSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_small_take_treasure_list, LAYOUT_FRAGMENTSMALLTAKETREASURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_small_transaction_list, LAYOUT_FRAGMENTSMALLTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_transaction, LAYOUT_FRAGMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_transaction_record, LAYOUT_FRAGMENTTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_treasure_record_list, LAYOUT_FRAGMENTTREASURERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.include_search_head, LAYOUT_INCLUDESEARCHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.purchase_success_head, LAYOUT_PURCHASESUCCESSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.recovery_record_item, LAYOUT_RECOVERYRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_close_or_open, LAYOUT_RECYCLEITEMTAKETREASURECLOSEOROPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_header, LAYOUT_RECYCLEITEMTAKETREASUREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_waiting, LAYOUT_RECYCLEITEMTAKETREASUREWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.successful_sale_head, LAYOUT_SUCCESSFULSALEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.transaction_closed_head, LAYOUT_TRANSACTIONCLOSEDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.transaction_playing_recently, LAYOUT_TRANSACTIONPLAYINGRECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.treasure_detail_account_info_part_layout, LAYOUT_TREASUREDETAILACCOUNTINFOPARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.treasure_detail_treasure_info_layout, LAYOUT_TREASUREDETAILTREASUREINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_at_common_list, LAYOUT_ACTIVITYATCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_mytrumpet, LAYOUT_ACTIVITYMYTRUMPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_official_selection, LAYOUT_ACTIVITYOFFICIALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_follow_list, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_in_sale, LAYOUT_FRAGMENTINSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.fragment_purchased_trumpet, LAYOUT_FRAGMENTPURCHASEDTRUMPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.accounttransaction.R.layout.activity_new_iwant_sell, LAYOUT_ACTIVITYNEWIWANTSELL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTTRANSACTIONDETAILS: {
          if ("layout/activity_account_transaction_details_0".equals(tag)) {
            return new ActivityAccountTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGAME: {
          if ("layout/activity_add_game_0".equals(tag)) {
            return new ActivityAddGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMTRANSACTION: {
          if ("layout/activity_bm_transaction_0".equals(tag)) {
            return new ActivityBmTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYNOW: {
          if ("layout/activity_buy_now_0".equals(tag)) {
            return new ActivityBuyNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYDETAILS: {
          if ("layout/activity_commodity_details_0".equals(tag)) {
            return new ActivityCommodityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESEARCH: {
          if ("layout/activity_game_search_0".equals(tag)) {
            return new ActivityGameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTRANSCATIONLAYOUT: {
          if ("layout/activity_my_transcation_layout_0".equals(tag)) {
            return new ActivityMyTranscationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_transcation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPERVALUE: {
          if ("layout/activity_super_value_0".equals(tag)) {
            return new ActivitySuperValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKETREASUREDETAILLAYOUT: {
          if ("layout/activity_take_treasure_detail_layout_0".equals(tag)) {
            return new ActivityTakeTreasureDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_treasure_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRUMPETRECOVERY: {
          if ("layout/activity_trumpet_recovery_0".equals(tag)) {
            return new ActivityTrumpetRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trumpet_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELTRANSACTIONPOP: {
          if ("layout/cancel_transaction_pop_0".equals(tag)) {
            return new CancelTransactionPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_transaction_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYDETAILSHEAD: {
          if ("layout/commodity_details_head_0".equals(tag)) {
            return new CommodityDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYHEADITEM: {
          if ("layout/commodity_head_item_0".equals(tag)) {
            return new CommodityHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARGAINDETAIL: {
          if ("layout/dialog_bargain_detail_0".equals(tag)) {
            return new DialogBargainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bargain_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRICEDROPREMINDER: {
          if ("layout/dialog_price_drop_reminder_0".equals(tag)) {
            return new DialogPriceDropReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_drop_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWTIP: {
          if ("layout/dialog_show_tip_0".equals(tag)) {
            return new DialogShowTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTTRANSACTION: {
          if ("layout/dialog_sort_transaction_0".equals(tag)) {
            return new DialogSortTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITINGPRICEPOP: {
          if ("layout/editing_price_pop_0".equals(tag)) {
            return new EditingPricePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editing_price_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALREADYPURCHASED: {
          if ("layout/fragment_already_purchased_0".equals(tag)) {
            return new FragmentAlreadyPurchasedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALREADYSOLD: {
          if ("layout/fragment_already_sold_0".equals(tag)) {
            return new FragmentAlreadySoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_sold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLTAKETREASURELIST: {
          if ("layout/fragment_small_take_treasure_list_0".equals(tag)) {
            return new FragmentSmallTakeTreasureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_take_treasure_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLTRANSACTIONLIST: {
          if ("layout/fragment_small_transaction_list_0".equals(tag)) {
            return new FragmentSmallTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTION: {
          if ("layout/fragment_transaction_0".equals(tag)) {
            return new FragmentTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONRECORD: {
          if ("layout/fragment_transaction_record_0".equals(tag)) {
            return new FragmentTransactionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTREASURERECORDLIST: {
          if ("layout/fragment_treasure_record_list_0".equals(tag)) {
            return new FragmentTreasureRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treasure_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHHEAD: {
          if ("layout/include_search_head_0".equals(tag)) {
            return new IncludeSearchHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_head is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASESUCCESSHEAD: {
          if ("layout/purchase_success_head_0".equals(tag)) {
            return new PurchaseSuccessHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_success_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOVERYRECORDITEM: {
          if ("layout/recovery_record_item_0".equals(tag)) {
            return new RecoveryRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recovery_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMTAKETREASURECLOSEOROPEN: {
          if ("layout/recycle_item_take_treasure_close_or_open_0".equals(tag)) {
            return new RecycleItemTakeTreasureCloseOrOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_close_or_open is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMTAKETREASUREHEADER: {
          if ("layout/recycle_item_take_treasure_header_0".equals(tag)) {
            return new RecycleItemTakeTreasureHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMTAKETREASUREWAITING: {
          if ("layout/recycle_item_take_treasure_waiting_0".equals(tag)) {
            return new RecycleItemTakeTreasureWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_SUCCESSFULSALEHEAD: {
          if ("layout/successful_sale_head_0".equals(tag)) {
            return new SuccessfulSaleHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for successful_sale_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONCLOSEDHEAD: {
          if ("layout/transaction_closed_head_0".equals(tag)) {
            return new TransactionClosedHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_closed_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONPLAYINGRECENTLY: {
          if ("layout/transaction_playing_recently_0".equals(tag)) {
            return new TransactionPlayingRecentlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_playing_recently is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASUREDETAILACCOUNTINFOPARTLAYOUT: {
          if ("layout/treasure_detail_account_info_part_layout_0".equals(tag)) {
            return new TreasureDetailAccountInfoPartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_account_info_part_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASUREDETAILTREASUREINFOLAYOUT: {
          if ("layout/treasure_detail_treasure_info_layout_0".equals(tag)) {
            return new TreasureDetailTreasureInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_treasure_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATCOMMONLIST: {
          if ("layout/activity_at_common_list_0".equals(tag)) {
            return new ActivityAtCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_at_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTRUMPET: {
          if ("layout/activity_mytrumpet_0".equals(tag)) {
            return new ActivityMytrumpetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mytrumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALSELECTION: {
          if ("layout/activity_official_selection_0".equals(tag)) {
            return new ActivityOfficialSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWLIST: {
          if ("layout/fragment_follow_list_0".equals(tag)) {
            return new FragmentFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSALE: {
          if ("layout/fragment_in_sale_0".equals(tag)) {
            return new FragmentInSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDTRUMPET: {
          if ("layout/fragment_purchased_trumpet_0".equals(tag)) {
            return new FragmentPurchasedTrumpetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWIWANTSELL: {
          if ("layout/activity_new_iwant_sell_0".equals(tag)) {
            return new ActivityNewIwantSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_iwant_sell is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(120);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "SandboxHome");
      sKeys.put(2, "activity");
      sKeys.put(3, "appCommonVM");
      sKeys.put(4, "appDetailVM");
      sKeys.put(5, "appSearchVM");
      sKeys.put(6, "bean");
      sKeys.put(7, "bmbCount");
      sKeys.put(8, "bmdCount");
      sKeys.put(9, "cardCount");
      sKeys.put(10, "cardRedpointVisible");
      sKeys.put(11, "data");
      sKeys.put(12, "endTime");
      sKeys.put(13, "etContact");
      sKeys.put(14, "etRoleId");
      sKeys.put(15, "etRoleName");
      sKeys.put(16, "etRoleReward");
      sKeys.put(17, "etServiceName");
      sKeys.put(18, "flag");
      sKeys.put(19, "gameInfo");
      sKeys.put(20, "handler");
      sKeys.put(21, "head");
      sKeys.put(22, "headPageImgUrl");
      sKeys.put(23, "inviting");
      sKeys.put(24, "invitingIntroduce");
      sKeys.put(25, "item");
      sKeys.put(26, "ivSignSuccessVisible");
      sKeys.put(27, "linearDateVisible");
      sKeys.put(28, "linearVideoVisible");
      sKeys.put(29, "loginVM");
      sKeys.put(30, "mineHeadVM");
      sKeys.put(31, "rebateApplySubmit");
      sKeys.put(32, "rebateInformation");
      sKeys.put(33, "roleIdContainerVisible");
      sKeys.put(34, "roleIdDividerLineVisible");
      sKeys.put(35, "sandboxInstall");
      sKeys.put(36, "sandboxStart");
      sKeys.put(37, "settingRedpointVisible");
      sKeys.put(38, "springSkinVisible");
      sKeys.put(39, "taskContinuousSign");
      sKeys.put(40, "taskSignImmediately");
      sKeys.put(41, "time");
      sKeys.put(42, "treasureHeaderModel");
      sKeys.put(43, "trumpet");
      sKeys.put(44, "tvAmount");
      sKeys.put(45, "tvBmdCount");
      sKeys.put(46, "tvFrequency");
      sKeys.put(47, "tvGameName");
      sKeys.put(48, "tvPointNumThree");
      sKeys.put(49, "tvPointNumTwo");
      sKeys.put(50, "tvPointNumTwoVisible");
      sKeys.put(51, "tvSubAccountName");
      sKeys.put(52, "tvTime");
      sKeys.put(53, "tvToday");
      sKeys.put(54, "txtInvitingCount");
      sKeys.put(55, "txtInvitingMoney");
      sKeys.put(56, "userInfoVM");
      sKeys.put(57, "viewModel");
      sKeys.put(58, "vipImg");
      sKeys.put(59, "vipImgVisible");
      sKeys.put(60, "vipRedpointVisible");
      sKeys.put(61, "vm");
      sKeys.put(62, "webViewVM");
      sKeys.put(63, "accountId");
      sKeys.put(64, "accountIndex");
      sKeys.put(65, "accountInfo");
      sKeys.put(66, "accountName");
      sKeys.put(67, "actionText");
      sKeys.put(68, "amount");
      sKeys.put(69, "appDetailsGiftTabVM");
      sKeys.put(70, "appExclusives");
      sKeys.put(71, "applyDate");
      sKeys.put(72, "characterInformation");
      sKeys.put(73, "childUsersBean");
      sKeys.put(74, "click");
      sKeys.put(75, "clickHandler");
      sKeys.put(76, "contactPhone");
      sKeys.put(77, "couponPackageVM");
      sKeys.put(78, "endTimeText");
      sKeys.put(79, "ended");
      sKeys.put(80, "gameCode");
      sKeys.put(81, "gameIndex");
      sKeys.put(82, "gameName");
      sKeys.put(83, "handlerClick");
      sKeys.put(84, "hd");
      sKeys.put(85, "headObservable");
      sKeys.put(86, "hintText");
      sKeys.put(87, "invitedCount");
      sKeys.put(88, "listener");
      sKeys.put(89, "loadingVisible");
      sKeys.put(90, "mUserInfoEntity");
      sKeys.put(91, "observable");
      sKeys.put(92, "primaryText");
      sKeys.put(93, "progressText");
      sKeys.put(94, "rebateGrade");
      sKeys.put(95, "rewardSpan");
      sKeys.put(96, "rewardText");
      sKeys.put(97, "rewardedCount");
      sKeys.put(98, "roleName");
      sKeys.put(99, "ruleVisible");
      sKeys.put(100, "searchVm");
      sKeys.put(101, "section");
      sKeys.put(102, "selected");
      sKeys.put(103, "serverName");
      sKeys.put(104, "shareLink");
      sKeys.put(105, "signButtonText");
      sKeys.put(106, "signEnabled");
      sKeys.put(107, "signedVisible");
      sKeys.put(108, "streakText");
      sKeys.put(109, "summarySpan");
      sKeys.put(110, "takeTreasure");
      sKeys.put(111, "taskListVisible");
      sKeys.put(112, "text");
      sKeys.put(113, "treasureBean");
      sKeys.put(114, "treasureDetail");
      sKeys.put(115, "tvCountDown");
      sKeys.put(116, "viewModal");
      sKeys.put(117, "vipIntroduction");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      sKeys.put("layout/activity_account_transaction_details_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_account_transaction_details);
      sKeys.put("layout/activity_add_game_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_add_game);
      sKeys.put("layout/activity_bm_transaction_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_bm_transaction);
      sKeys.put("layout/activity_buy_now_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_buy_now);
      sKeys.put("layout/activity_commodity_details_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_commodity_details);
      sKeys.put("layout/activity_game_search_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_game_search);
      sKeys.put("layout/activity_my_transcation_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_my_transcation_layout);
      sKeys.put("layout/activity_super_value_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_super_value);
      sKeys.put("layout/activity_take_treasure_detail_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_take_treasure_detail_layout);
      sKeys.put("layout/activity_trumpet_recovery_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_trumpet_recovery);
      sKeys.put("layout/cancel_transaction_pop_0", com.torvenix.pellanix.accounttransaction.R.layout.cancel_transaction_pop);
      sKeys.put("layout/commodity_details_head_0", com.torvenix.pellanix.accounttransaction.R.layout.commodity_details_head);
      sKeys.put("layout/commodity_head_item_0", com.torvenix.pellanix.accounttransaction.R.layout.commodity_head_item);
      sKeys.put("layout/dialog_bargain_detail_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_bargain_detail);
      sKeys.put("layout/dialog_price_drop_reminder_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_price_drop_reminder);
      sKeys.put("layout/dialog_show_tip_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_show_tip);
      sKeys.put("layout/dialog_sort_transaction_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_sort_transaction);
      sKeys.put("layout/editing_price_pop_0", com.torvenix.pellanix.accounttransaction.R.layout.editing_price_pop);
      sKeys.put("layout/fragment_already_purchased_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_already_purchased);
      sKeys.put("layout/fragment_already_sold_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_already_sold);
      sKeys.put("layout/fragment_small_take_treasure_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_small_take_treasure_list);
      sKeys.put("layout/fragment_small_transaction_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_small_transaction_list);
      sKeys.put("layout/fragment_transaction_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_transaction);
      sKeys.put("layout/fragment_transaction_record_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_transaction_record);
      sKeys.put("layout/fragment_treasure_record_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_treasure_record_list);
      sKeys.put("layout/fragment_web_view_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_web_view);
      sKeys.put("layout/include_search_head_0", com.torvenix.pellanix.accounttransaction.R.layout.include_search_head);
      sKeys.put("layout/purchase_success_head_0", com.torvenix.pellanix.accounttransaction.R.layout.purchase_success_head);
      sKeys.put("layout/recovery_record_item_0", com.torvenix.pellanix.accounttransaction.R.layout.recovery_record_item);
      sKeys.put("layout/recycle_item_take_treasure_close_or_open_0", com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_close_or_open);
      sKeys.put("layout/recycle_item_take_treasure_header_0", com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_header);
      sKeys.put("layout/recycle_item_take_treasure_waiting_0", com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_waiting);
      sKeys.put("layout/successful_sale_head_0", com.torvenix.pellanix.accounttransaction.R.layout.successful_sale_head);
      sKeys.put("layout/transaction_closed_head_0", com.torvenix.pellanix.accounttransaction.R.layout.transaction_closed_head);
      sKeys.put("layout/transaction_playing_recently_0", com.torvenix.pellanix.accounttransaction.R.layout.transaction_playing_recently);
      sKeys.put("layout/treasure_detail_account_info_part_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.treasure_detail_account_info_part_layout);
      sKeys.put("layout/treasure_detail_treasure_info_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.treasure_detail_treasure_info_layout);
      sKeys.put("layout/activity_at_common_list_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_at_common_list);
      sKeys.put("layout/activity_mytrumpet_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_mytrumpet);
      sKeys.put("layout/activity_official_selection_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_official_selection);
      sKeys.put("layout/fragment_follow_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_follow_list);
      sKeys.put("layout/fragment_in_sale_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_in_sale);
      sKeys.put("layout/fragment_purchased_trumpet_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_purchased_trumpet);
      sKeys.put("layout/activity_new_iwant_sell_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_new_iwant_sell);
    }
  }
}
