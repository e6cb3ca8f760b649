package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The trading, welfare and web-disk areas of the stand-in server, over plain HTTP. */
public class ModulesAreasTest {

    private static StubServer server;
    private String token;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetAndLogIn() throws IOException {
        server.reset();
        JsonObject info = data(post(server.url(Domains.USER) + "api/user/v4/login/phone-or-username",
                "accountNumber=tester&password=pass1234")).getAsJsonObject();
        token = info.getAsJsonObject("userToken").get("token").getAsString();
    }

    @Test
    public void anAccountIsNotBoughtUntilItsOrderIsPaid() throws IOException {
        JsonObject order = data(post(api("api/account-trans/v1/orders/pay-order"), "token=" + token + "&goodsId=501")).getAsJsonObject();
        String orderNo = order.get("accountOrderNo").getAsString();
        assertEquals(5000, order.get("amount").getAsLong());
        // the pay plugin pays nothing: the order stays unpaid and the goods stay on sale
        JsonObject status = data(get(api("api/taurus/v1/pay/query-order?orderNo=" + orderNo))).getAsJsonObject();
        assertEquals(0, status.get("payStatus").getAsInt());
        JsonObject refused = post(api("api/account-trans/v1/goods/buy"), "token=" + token + "&goodsId=501");
        assertEquals(3007, refused.get("status").getAsInt());
        assertEquals(2, Store.number(server.store().find("tradingGoods", "id", 501), "status", 0));

        // paid (as only a test may mark it), the purchase completes and the sub-account moves to the buyer
        server.store().find("orders", "orderNo", orderNo).addProperty("payStatus", 1);
        JsonObject bought = data(post(api("api/account-trans/v1/goods/buy"), "token=" + token + "&goodsId=501")).getAsJsonObject();
        assertEquals(orderNo, bought.get("orderNo").getAsString());
        assertEquals(10001, Store.number(server.store().find("childUsers", "childUserId", 30001), "userId", 0));
        JsonArray purchased = data(get(api("api/account-trans/v1/orders/my-purchased?token=" + token))).getAsJsonArray();
        assertEquals(1, purchased.size());
    }

    @Test
    public void treasureCodesNeedAPaidOrder() throws IOException {
        JsonObject refused = post(api("api/account-trans/v1/treasure/buy"), "token=" + token + "&goodsNo=T801&buyNum=2");
        assertEquals(3007, refused.get("status").getAsInt());
        JsonObject ready = data(get(api("api/account-trans/v1/treasure/ready-to-buy?token=" + token + "&id=801"))).getAsJsonObject();
        assertEquals(0, ready.get("buyNum").getAsInt());
        assertEquals(100, ready.get("remainNum").getAsInt());
    }

    @Test
    public void sellingASubAccountPutsItInAudit() throws IOException {
        JsonArray trumpets = data(get(api("api/account-trans/v1/child-user/list?token=" + token + "&taurusGameId=1&type=1"))).getAsJsonArray();
        assertEquals(1, trumpets.size());
        long child = trumpets.get(0).getAsJsonObject().get("childUserId").getAsLong();
        JsonObject apply = data(post(api("api/account-trans/v2/goods-application/submit"),
                "token=" + token + "&childUserId=" + child + "&price=3000&tradeTitle=t&productDesc=d")).getAsJsonObject();
        assertTrue(apply.get("id").getAsLong() > 0);
        JsonArray audit = data(get(api("api/account-trans/v1/goods-application/records/user?token=" + token))).getAsJsonArray();
        assertEquals(1, audit.size());
        // in audit, it can no longer be recycled
        assertEquals(3009, post(api("api/account-trans/v1/recycle-application/submit"), "token=" + token + "&childUserId=" + child)
                .get("status").getAsInt());
    }

    @Test
    public void signingInGivesBeansOncePerDay() throws IOException {
        long before = Store.number(server.store().find("users", "userId", 10001), "bmdNum", 0);
        data(post(api("api/task/v1/sign-task/sign"), "token=" + token));
        assertEquals(before + 5, Store.number(server.store().find("users", "userId", 10001), "bmdNum", 0));
        assertEquals(4001, post(api("api/task/v1/sign-task/sign"), "token=" + token).get("status").getAsInt());
        JsonObject tasks = data(get(api("api/task/v2/task-info/list?token=" + token))).getAsJsonObject();
        assertEquals(1, tasks.getAsJsonObject("taskSign").get("taskStatus").getAsInt());
    }

    @Test
    public void aRebateIsAppliedForOncePerDay() throws IOException {
        JsonObject info = data(get(api("api/platform/v1/rebate-application/application-info?token=" + token + "&appId=1"))).getAsJsonObject();
        assertEquals(1, info.getAsJsonArray("rebateInfos").size());
        String form = "token=" + token + "&appId=1&childUserId=30002&rebateDate=2026-12-10&gameRoleName=r&gameRoleId=1&gameServiceName=s&contact=1";
        data(post(api("api/platform/v1/rebate-application/save"), form));
        assertEquals(4013, post(api("api/platform/v1/rebate-application/save"), form).get("status").getAsInt());
        assertEquals(1, data(get(api("api/app-surround/v1/game-activity/application-record?token=" + token))).getAsJsonArray().size());
    }

    @Test
    public void webDiskCountsAndAddsUploads() throws IOException {
        JsonObject summary = data(get(api("api/app-new/v1/up-app/summary?token=" + token))).getAsJsonObject();
        assertEquals(1, summary.get("beReviewed").getAsInt());
        JsonObject added = post(api("api/app-new/v1/up-app/add"),
                "token=" + token + "&name=n&features=f&packageName=com.example.x&downloadUrl=apk/1.apk&size=100");
        assertEquals(1, added.get("status").getAsInt());
        assertEquals(2, data(get(api("api/app-new/v1/up-app/summary?token=" + token))).getAsJsonObject().get("beReviewed").getAsInt());
        JsonObject black = get(api("api/app-new/v1/up-app-black-list/is-black-app?packageName=com.example.blocked"));
        assertTrue(black.get("content").getAsBoolean());
    }

    @Test
    public void aSubAccountWithRechargeIsNotRemovedAndTheBoundOneIsFlagged() throws IOException {
        JsonObject refused = post(api("api/user/v1/child-user/remove"), "token=" + token + "&childUserIds=30002");
        assertEquals(3003, refused.get("status").getAsInt());
        data(post(server.url(Domains.USER) + "v1/api/user/child-user/setCurrentChildForGame", "token=" + token + "&childUserId=30002"));
        assertTrue(server.store().find("childUsers", "childUserId", 30002).get("isFlag").getAsBoolean());
        server.store().find("childUsers", "childUserId", 30002).addProperty("totalRecharge", 0);
        data(post(api("api/user/v1/child-user/remove"), "token=" + token + "&childUserIds=30002"));
        assertEquals(null, server.store().find("childUsers", "childUserId", 30002));
    }

    private static String api(String path) {
        return server.url(Domains.API) + path;
    }

    private static JsonElement data(JsonObject envelope) {
        assertEquals(envelope.toString(), Reply.SUCCESS, envelope.get("status").getAsInt());
        return envelope.get("data");
    }

    private static JsonObject get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            i.transferTo(out);
            return out.toByteArray();
        }
    }
}
