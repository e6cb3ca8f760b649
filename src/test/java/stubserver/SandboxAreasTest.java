package stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

/** The MOD areas of the stand-in server over plain HTTP: cloud saves with their OSS store, shares and review, localisation credits. */
public class SandboxAreasTest {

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
    public void uploadInfoNamesAnEndpointThatStoresWhatIsPut() throws IOException {
        JsonObject info = data(get(api("api/public/v1/aliyun/oss/get-upload-info?userId=10001&systemModule=archive"))).getAsJsonObject();
        String endpoint = info.get("endpoint").getAsString();
        assertTrue(endpoint, endpoint.startsWith(server.baseUrl()));
        String url = endpoint + "/" + info.get("gameArchiveBucket").getAsString() + "/"
                + info.get("gameArchiveUploadPath").getAsString() + "/2/new.zip";
        byte[] body = "save bytes".getBytes(StandardCharsets.UTF_8);
        assertEquals(200, send("PUT", url, body).getResponseCode());
        HttpURLConnection back = send("GET", url, null);
        assertEquals(200, back.getResponseCode());
        assertArrayEquals(body, read(back.getInputStream()));
        assertEquals(404, send("GET", url + ".missing", null).getResponseCode());
    }

    @Test
    public void savingAnArchiveListsItAndItCanBeRenamedAndDeleted() throws IOException {
        JsonArray before = data(get(api("api/app-surround/v1/cloud-archive/user-archive-info?appId=2&token=" + token)))
                .getAsJsonObject().getAsJsonArray("userCloudArchiveVos");
        assertEquals(data(post(api("api/app-surround/v1/cloud-archive/save-user-archive"),
                "token=" + token + "&appId=2&cloudArchivePath=archive/10001/2/new.zip&identification=x")).getAsString(), "success");
        JsonArray after = data(get(api("api/app-surround/v1/cloud-archive/user-archive-info?appId=2&token=" + token)))
                .getAsJsonObject().getAsJsonArray("userCloudArchiveVos");
        assertEquals(before.size() + 1, after.size());
        long id = after.get(after.size() - 1).getAsJsonObject().get("id").getAsLong();

        JsonObject empty = post(api("api/app-surround/v1/cloud-archive/edit-archive-name"), "token=" + token + "&id=" + id + "&name=");
        assertNotEquals(Reply.SUCCESS, empty.get("status").getAsInt());
        data(post(api("api/app-surround/v1/cloud-archive/edit-archive-name"), "token=" + token + "&id=" + id + "&name=boss"));
        data(post(api("api/app-surround/v1/cloud-archive/remove-user-archive"), "token=" + token + "&ids=" + id));
        JsonArray last = data(get(api("api/app-surround/v1/cloud-archive/user-archive-info?appId=2&token=" + token)))
                .getAsJsonObject().getAsJsonArray("userCloudArchiveVos");
        assertEquals(before.size(), last.size());
    }

    @Test
    public void aSharedArchiveWaitsForReviewAndPassingPutsItOnShelf() throws IOException {
        int onShelf = shelf(2).size();
        data(post(api("api/app-surround/v1/cloud-archive-share/share"),
                "token=" + token + "&appId=2&cloudArchiveId=1&title=mine&description=d"));
        assertEquals(onShelf, shelf(2).size());
        JsonArray waiting = data(get(api("api/app-surround/v1/cloud-archive-share/list-app-detail?appId=2")))
                .getAsJsonObject().getAsJsonArray("cloudArchiveShareVos");
        long id = waiting.get(waiting.size() - 1).getAsJsonObject().get("id").getAsLong();
        JsonObject noReason = post(api("api/app-surround/v1/cloud-archive-share/audit"), "id=" + id + "&result=false");
        assertNotEquals(Reply.SUCCESS, noReason.get("status").getAsInt());
        data(post(api("api/app-surround/v1/cloud-archive-share/audit"), "id=" + id + "&result=true&tagIds=1"));
        assertEquals(onShelf + 1, shelf(2).size());
    }

    @Test
    public void localisationCreditsAreClaimedBoughtAndSpent() throws IOException {
        JsonObject info = data(get(api("api/platform/v1/sinicization/get-user-info?token=" + token))).getAsJsonObject();
        assertEquals(0, info.get("residueNum").getAsInt());
        assertEquals(10, data(post(api("api/platform/v1/sinicization/receive"), "token=" + token + "&type=1")).getAsInt());
        assertNotEquals(Reply.SUCCESS, post(api("api/platform/v1/sinicization/receive"), "token=" + token + "&type=1").get("status").getAsInt());
        data(post(api("api/platform/v1/sinicization/buy-from-bmd"), "token=" + token + "&goodsId=1"));
        data(post(api("api/platform/v1/sinicization/use"), "token=" + token));
        info = data(get(api("api/platform/v1/sinicization/get-user-info?token=" + token))).getAsJsonObject();
        assertEquals(14, info.get("residueNum").getAsInt());
        assertEquals(70, info.get("bmdNum").getAsInt());
    }

    private JsonArray shelf(long appId) throws IOException {
        return data(get(api("api/app-surround/v1/cloud-archive-share/list-share-archive?appId=" + appId + "&pageSize=50")))
                .getAsJsonObject().getAsJsonArray("cloudArchiveShareVos");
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

    private static HttpURLConnection send(String method, String url, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        c.getResponseCode();
        return c;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            i.transferTo(out);
            return out.toByteArray();
        }
    }
}
