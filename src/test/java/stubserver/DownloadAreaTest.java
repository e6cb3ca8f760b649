package stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The package files the seed's download URLs name, and the download list's ext data, over plain HTTP. */
public class DownloadAreaTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void seedDownloadUrlServesAPackageLaidOutLikeAnApk() throws IOException {
        JsonObject app = server.store().find("apps", "app.id", 3);
        String url = app.getAsJsonObject("androidPackage").get("downloadUrl").getAsString();
        assertTrue(url, url.startsWith(server.baseUrl()));
        HttpURLConnection c = open(url, null);
        assertEquals(200, c.getResponseCode());
        assertEquals("application/vnd.android.package-archive", c.getContentType());
        byte[] body = read(c);
        assertEquals(c.getContentLengthLong(), body.length);
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body));
        ZipEntry first = zip.getNextEntry();
        assertEquals("AndroidManifest.xml", first.getName());
        assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("com.example.standin.game3"));
        // The same name always gives the same bytes; another name another size.
        assertArrayEquals(body, read(open(url, null)));
        assertTrue(read(open(server.baseUrl() + "static/apk/game-1.apk", null)).length < body.length);
    }

    @Test
    public void rangeRequestsResumeAndStopAtTheEnd() throws IOException {
        String url = server.baseUrl() + "static/apk/game-2.apk";
        byte[] whole = read(open(url, null));
        HttpURLConnection c = open(url, "bytes=1000-");
        assertEquals(206, c.getResponseCode());
        assertEquals("bytes 1000-" + (whole.length - 1) + "/" + whole.length, c.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(whole, 1000, whole.length), read(c));

        HttpURLConnection past = open(url, "bytes=" + whole.length + "-");
        assertEquals(416, past.getResponseCode());
        assertEquals("bytes */" + whole.length, past.getHeaderField("Content-Range"));
    }

    @Test
    public void extInfoListsOnlyTheStoredGames() throws IOException {
        HttpURLConnection c = open(server.url(Domains.API) + "api/app-new/v1/app/getExtByIds?ids=1,2,999,", null);
        JsonObject reply = JsonParser.parseString(new String(read(c), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(1, reply.get("status").getAsInt());
        JsonArray data = reply.getAsJsonArray("data");
        assertEquals(2, data.size());
        assertEquals(2, data.get(1).getAsJsonObject().getAsJsonObject("discountAndAmountInfo").get("appId").getAsLong());
    }

    private static HttpURLConnection open(String url, String range) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) c.setRequestProperty("Range", range);
        return c;
    }

    private static byte[] read(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
