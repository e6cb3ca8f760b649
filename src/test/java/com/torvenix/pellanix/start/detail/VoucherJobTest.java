package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PageJumpUtil;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.user.UserJobRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the app's start: a logged-in user opens a game's detail page (the feed's bm://app.details link),
 * taps its voucher row, sees the game's exclusive vouchers for the child account, and receives one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoucherJobTest extends UserJobRun {

    private static final String VOUCHERS = "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity";

    @Test
    public void exclusiveVoucherIsReceivedForTheChildAccount() {
        // The user plays the game under a second child account too (the page offers receiving from two on).
        com.google.gson.JsonObject child = new com.google.gson.JsonObject();
        child.addProperty("childUserId", 30005);
        child.addProperty("userId", 10001);
        child.addProperty("gameId", 1);
        child.addProperty("name", "小号2");
        SERVER.server().store().add("childUsers", child);
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://app.details?appId=1", new Bundle());
        waitFor(DetailJobsTest.DETAIL);
        waitShown("送15元代金券");
        tap(R.id.row_fourth);
        waitFor(VOUCHERS);
        waitShown("星河专属券");
        waitShown("星河满减券");
        RecyclerView list = driver.topActivity().findViewById(R.id.recycler_view);
        View first = list.getChildAt(0).findViewById(R.id.tv_receive);
        assertEquals(main.getString(R.string.receive), ((android.widget.TextView) first).getText().toString());
        tap(first);
        waitToast("领取成功，可在“卡券包”中查看~");
        assertEquals(2, SERVER.server().store().list("voucherReceipts").size());
        waitUntil("the received voucher does not offer a look", () -> AppDriver.findText(list.getChildAt(0), main.getString(R.string.look_up)) != null);
    }

    /** With no child account of the game the page offers the game; with exactly one it names it and receives for it. */
    @Test
    public void vouchersWithNoChildAccountOfferTheGameAndWithOneReceiveForIt() {
        com.google.gson.JsonObject voucher = new com.google.gson.JsonObject();
        voucher.addProperty("id", 809);
        voucher.addProperty("appId", 5);
        voucher.addProperty("faceAmount", 6);
        voucher.addProperty("name", "侦探专属券");
        voucher.addProperty("validityStr", "领取后7天内有效");
        voucher.addProperty("receiveCondition", 0);
        voucher.addProperty("canReceiveNum", 1);
        SERVER.server().store().add("exclusiveVouchers", voucher);
        SERVER.server().store().find("apps", "app.id", 5).getAsJsonObject("app").addProperty("taurusGameId", 5);
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://app.details?appId=5", new Bundle());
        waitFor(DetailJobsTest.DETAIL);
        waitShown("送6元代金券");
        tap(R.id.row_fourth);
        waitFor(VOUCHERS);
        waitShown("侦探专属券");
        waitShown(main.getString(R.string.no_trumpet_tips));
        tap(((RecyclerView) driver.topActivity().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_receive));
        waitShown(main.getString(R.string.game_to_create_trumpet));
        assertEquals(1, SERVER.server().store().list("voucherReceipts").size());

        // 星河远征, played under the one child account 30002
        PageJumpUtil.INSTANCE.openPage(main, "bm://app.details?appId=1", new Bundle());
        waitShown("送15元代金券");
        tap(R.id.row_fourth);
        waitShown("星河专属券");
        waitShown(main.getString(R.string.only_one_trumpet, "小号1"));
        tap(((RecyclerView) driver.topActivity().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_receive));
        waitToast("领取成功，可在“卡券包”中查看~");
        assertEquals(2, SERVER.server().store().list("voucherReceipts").size());
        assertEquals(30002, SERVER.server().store().list("voucherReceipts").get(1).getAsJsonObject().get("childUserId").getAsInt());
    }
}
