package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.env.AppEnv;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in API server on its own, over plain HTTP, and the app's settings that point at it. */
public class StubServerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetStore() {
        server.reset();
    }

    @Test
    public void appSettingsPointAtTheServer() {
        assertEquals(server.baseUrl(), System.getProperty(StubServer.BASE_URL_PROPERTY));
        AppEnv.init(AppEnv.PRODUCT);
        assertEquals(server.url(Domains.API), AppEnv.get("API_DOMAIN"));
        assertEquals(server.url(Domains.LAYOUT), AppEnv.get("SYVIMEX_LAYOUT_DOMAIN"));
        assertEquals(server.url(Domains.USER), AppEnv.get("SYVIMEX_USER_DOMAIN"));
        assertEquals(server.url(Domains.TAURUS), AppEnv.get("SYVIMEX_TAURUS_DOMAIN"));
        assertEquals(server.url(Domains.PUBLIC_REPORT), AppEnv.get("PUBLIC_REPORT_DOMAIN"));
        assertFalse(AppEnv.get("ACCESS_ID").isEmpty());
    }

    @Test
    public void homeFeedPagesThroughTheStoredTemplates() throws IOException {
        JsonObject page1 = data(get(server.url(Domains.LAYOUT) + "api/layout/pages/appHome398?pageNum=1")).getAsJsonObject();
        JsonArray templates = page1.getAsJsonArray("templates");
        assertEquals(3, templates.size());
        JsonObject first = templates.get(0).getAsJsonObject();
        assertEquals("category", first.get("code").getAsString());
        assertEquals("热门推荐", first.getAsJsonObject("title").getAsJsonArray("data").get(0).getAsJsonObject().get("leftTitle").getAsString());
        JsonArray games = first.getAsJsonArray("data");
        assertEquals(4, games.size());
        JsonObject game = games.get(0).getAsJsonObject();
        JsonObject stored = server.store().find("apps", "app.id", 1);
        assertEquals(Store.string(stored, "app.masterName", null), Store.string(game, "app.masterName", null));
        assertEquals(101, Store.number(game, "dataId", 0));
        assertTrue(Store.string(game, "app.icon", "").startsWith(server.baseUrl()));
        // a template that names a data set shows showNum games of it
        assertEquals(4, templates.get(2).getAsJsonObject().getAsJsonArray("data").size());

        JsonArray page2 = data(get(server.url(Domains.LAYOUT) + "api/layout/pages/appHome398?pageNum=2")).getAsJsonObject().getAsJsonArray("templates");
        assertEquals(1, page2.size());
        assertEquals(1, Store.number(page2.get(0).getAsJsonObject(), "hasEndModule", 0));
        JsonArray page3 = data(get(server.url(Domains.LAYOUT) + "api/layout/pages/appHome398?pageNum=3")).getAsJsonObject().getAsJsonArray("templates");
        assertEquals(0, page3.size());
    }

    @Test
    public void appListPagesThroughADataSet() throws IOException {
        JsonArray page = data(get(server.url(Domains.API) + "api/app-new/v1/app-data/list?dataId=101&pageNum=2&pageSize=4")).getAsJsonArray();
        assertEquals(2, page.size());
        assertEquals(5, Store.number(page.get(0).getAsJsonObject(), "app.id", 0));
        assertEquals(6, Store.number(page.get(1).getAsJsonObject(), "app.id", 0));
    }

    @Test
    public void iconsAreGeneratedPngs() throws IOException {
        String icon = Store.string(server.store().find("apps", "app.id", 2), "app.icon", null);
        HttpURLConnection c = (HttpURLConnection) new URL(icon).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        byte[] png = read(c.getInputStream());
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        assertEquals('N', png[2]);
        assertEquals('G', png[3]);
    }

    @Test
    public void loginIssuesATokenThatFindsTheUser() throws IOException {
        String login = server.url(Domains.USER) + "api/user/v4/login/phone-or-username";
        JsonObject wrong = post(login, "accountNumber=tester&password=nope");
        assertEquals(1003, wrong.get("status").getAsInt());

        JsonObject info = data(post(login, "accountNumber=tester&password=pass1234")).getAsJsonObject();
        String token = info.getAsJsonObject("userToken").get("token").getAsString();
        assertEquals(10001, info.getAsJsonObject("userToken").get("userId").getAsInt());
        assertFalse(info.getAsJsonObject("userDetail").has("password"));

        JsonObject detail = data(get(server.url(Domains.USER) + "api/user/v1/detail/token?token=" + token)).getAsJsonObject();
        assertEquals("tester", detail.get("username").getAsString());
        JsonObject stale = get(server.url(Domains.USER) + "api/user/v1/detail/token?token=unknown");
        assertEquals(Reply.TOKEN_INVALID, stale.get("status").getAsInt());
    }

    @Test
    public void automaticRegistrationAddsAUserWhoCanLogIn() throws IOException {
        JsonObject reg = data(post(server.url(Domains.USER) + "api/user/v1/register/automatic", "channel=test")).getAsJsonObject();
        String username = reg.get("username").getAsString();
        JsonObject login = post(server.url(Domains.USER) + "api/user/v4/login/phone-or-username",
                "accountNumber=" + username + "&password=" + reg.get("password").getAsString());
        assertEquals(Reply.SUCCESS, login.get("status").getAsInt());
    }

    @Test
    public void reportsAreKeptInTheStore() throws IOException {
        int before = server.store().list("reports").size();
        JsonObject r = post(server.url(Domains.API) + "api/temporary/v1/start-app/report", "versionNo=1&userType=1");
        assertEquals(Reply.SUCCESS, r.get("status").getAsInt());
        JsonArray reports = server.store().list("reports");
        assertEquals(before + 1, reports.size());
        assertEquals("1", Store.string(reports.get(reports.size() - 1).getAsJsonObject(), "params.userType", null));
    }

    @Test
    public void configsComeUrlEncoded() throws IOException {
        JsonObject content = data(get(server.url(Domains.API) + "api/public/v1/config/list-by-keys?keys=app_tab,missing")).getAsJsonObject();
        assertFalse(content.has("missing"));
        String value = URLDecoder.decode(content.getAsJsonObject("app_tab").get("value").getAsString(), StandardCharsets.UTF_8);
        assertEquals("off", JsonParser.parseString(value).getAsJsonObject().get("boutiqueModTabSwitch").getAsString());
    }

    @Test
    public void communityHomeJoinsPostsWithPlatesAndAuthors() throws IOException {
        JsonObject home = data(get(server.url(Domains.API) + "api/community/v1/home/info")).getAsJsonObject();
        JsonArray posts = home.getAsJsonArray("posts");
        assertEquals(3, posts.size());
        JsonObject newest = posts.get(0).getAsJsonObject();
        assertEquals(3, Store.number(newest, "post.id", 0));
        assertEquals("星河远征", Store.string(newest, "plateName", null));
        assertEquals("社区作者", Store.string(newest, "userInfoVo.nickName", null));
    }

    @Test
    public void unknownEndpointsAnswer404() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url(Domains.API) + "api/nothing/here").openConnection();
        assertEquals(404, c.getResponseCode());
        assertNotEquals(Reply.SUCCESS, JsonParser.parseString(new String(read(c.getErrorStream()), StandardCharsets.UTF_8))
                .getAsJsonObject().get("status").getAsInt());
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
