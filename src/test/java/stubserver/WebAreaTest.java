package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The H5 pages and the web screens' calls of the stand-in server, over plain HTTP. */
public class WebAreaTest {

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
    public void servesTheStoredPagesAndTheActivitiesPages() throws IOException {
        HttpURLConnection c = open(server.url(Domains.H5) + "syvimex-h5/help/kefu/kefu.html?platformId=1&productId=4");
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        String page = new String(read(c.getInputStream()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<title>客服中心</title>"));
        assertTrue(page, page.contains("function appWebViewShow()"));

        JsonObject activity = server.store().list("activities").get(0).getAsJsonObject();
        c = open(activity.get("jumpUrl").getAsString());
        assertEquals(200, c.getResponseCode());
        page = new String(read(c.getInputStream()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<title>" + activity.get("title").getAsString() + "</title>"));

        assertEquals(404, open(server.url(Domains.H5) + "no/such/page").getResponseCode());
    }

    @Test
    public void activityShareInfoAndPage() throws IOException {
        JsonObject activity = server.store().list("activities").get(0).getAsJsonObject();
        JsonObject share = data(get(server.url(Domains.API) + "api/activity-new/v1/activity/getContent?activityCode="
                + activity.get("name").getAsString())).getAsJsonObject();
        assertEquals(activity.get("title").getAsString(), share.get("title").getAsString());
        assertEquals(activity.get("jumpUrl").getAsString(), share.get("linkUrl").getAsString());
        assertEquals(activity.get("icon").getAsString(), share.get("icon").getAsString());

        JsonObject content = data(get(server.url(Domains.API) + "api/activity-new/v1/activity/get-by-id?id="
                + activity.get("id").getAsLong())).getAsJsonObject();
        assertEquals(activity.get("jumpUrl").getAsString(), content.get("jumpUrl").getAsString());

        JsonObject unknown = get(server.url(Domains.API) + "api/activity-new/v1/activity/getContent?activityCode=none");
        assertTrue(unknown.get("status").getAsInt() != Reply.SUCCESS);
    }

    @Test
    public void h5GameAddressIsSignedForTheUser() throws IOException {
        JsonObject info = data(get(server.url(Domains.API)
                + "api/platform/v1/h5-game/url?urlPrefix=" + server.url(Domains.H5) + "game/1&outId=7&username=ann&avatar=avatar"))
                .getAsJsonObject();
        assertEquals(server.url(Domains.H5) + "game/1?outId=7&username=ann", info.get("url").getAsString());
    }

    @Test
    public void shareReportIsKept() throws IOException {
        int before = server.store().list("reports").size();
        data(post(server.url(Domains.API) + "api/activity-new/v2/activity/share-report", "type=WEIXIN&activityCode=spring-carnival"));
        assertEquals(before + 1, server.store().list("reports").size());
        JsonObject report = server.store().list("reports").get(before).getAsJsonObject();
        assertEquals("activityShare", report.get("kind").getAsString());
        assertEquals("WEIXIN", report.getAsJsonObject("params").get("type").getAsString());
    }

    private static JsonElement data(JsonObject envelope) {
        assertEquals(envelope.toString(), Reply.SUCCESS, envelope.get("status").getAsInt());
        return envelope.get("data");
    }

    private static HttpURLConnection open(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    private static JsonObject get(String url) throws IOException {
        return JsonParser.parseString(new String(read(open(url).getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject post(String url, String form) throws IOException {
        HttpURLConnection c = open(url);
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
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
