package stubserver;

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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The community post endpoints of the stand-in server over plain HTTP: a new post shows in the lists. */
public class CommunityPostAreaTest {

    private static StubServer server;
    private String api;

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
        server.store().find("users", "userId", 10001).addProperty("token", "tk-test");
        api = server.url(Domains.API);
    }

    @Test
    public void aNewPostShowsOnTheHomeInItsPlateInItsDetailAndInSearch() throws IOException {
        JsonObject reply = postJson(api + "api/community/v1/post/add",
                "{\"token\":\"tk-test\",\"plateId\":2,\"title\":\"农场新玩法\",\"content\":\"<p>种满向日葵</p>\","
                        + "\"images\":[{\"url\":\"http://img/1.jpg\",\"width\":100,\"height\":80}]}");
        assertEquals(Reply.SUCCESS, reply.get("status").getAsInt());

        JsonArray home = data(get(api + "api/community/v1/home/info")).getAsJsonObject().getAsJsonArray("posts");
        JsonObject newest = home.get(0).getAsJsonObject();
        assertEquals("农场新玩法", newest.getAsJsonObject("post").get("title").getAsString());
        assertEquals("像素农场", newest.get("plateName").getAsString());
        assertEquals("测试玩家", newest.getAsJsonObject("userInfoVo").get("nickName").getAsString());
        long postId = newest.getAsJsonObject("post").get("id").getAsLong();

        JsonArray plate = data(get(api + "api/community/v1/post/list?plateId=2&tagType=1&pageNum=1&pageSize=10")).getAsJsonArray();
        assertEquals(postId, plate.get(0).getAsJsonObject().getAsJsonObject("post").get("id").getAsLong());
        for (JsonElement e : plate) {
            assertEquals(2, e.getAsJsonObject().getAsJsonObject("post").get("plateId").getAsLong());
        }

        JsonObject detail = data(get(api + "api/community/v1/post/detail?postId=" + postId)).getAsJsonObject();
        assertEquals("<p>种满向日葵</p>", detail.getAsJsonObject("post").get("content").getAsString());
        assertEquals("http://img/1.jpg", detail.getAsJsonObject("post").getAsJsonArray("postImages").get(0).getAsJsonObject().get("url").getAsString());

        JsonArray found = data(get(api + "api/community/v1/post/search?keyword=" + enc("向日葵") + "&pageNum=1")).getAsJsonArray();
        assertEquals(1, found.size());
        assertEquals(postId, found.get(0).getAsJsonObject().getAsJsonObject("post").get("id").getAsLong());
    }

    @Test
    public void repliesAndCommentsAreNumberedAndListedUnderTheirPost() throws IOException {
        postJson(api + "api/community/v1/post-comment/add", "{\"token\":\"tk-test\",\"postId\":1,\"content\":\"第一\"}");
        postJson(api + "api/community/v1/post-comment/add", "{\"token\":\"tk-test\",\"postId\":1,\"content\":\"第二\"}");
        JsonArray comments = data(get(api + "api/community/v1/post-comment/list?postId=1&orderType=2&pageNum=1")).getAsJsonArray();
        assertEquals(2, comments.size());
        assertEquals("第一", comments.get(0).getAsJsonObject().getAsJsonObject("postComment").get("content").getAsString());
        assertEquals(2, comments.get(1).getAsJsonObject().get("floorNum").getAsInt());
        long commentId = comments.get(0).getAsJsonObject().getAsJsonObject("postComment").get("id").getAsLong();

        postJson(api + "api/community/v1/post-comment-reply/add",
                "{\"token\":\"tk-test\",\"postId\":1,\"postCommentId\":" + commentId + ",\"content\":\"楼中楼\"}");
        JsonArray replies = data(get(api + "api/community/v1/post-comment-reply/list?postCommentId=" + commentId)).getAsJsonArray();
        assertEquals("楼中楼", replies.get(0).getAsJsonObject().getAsJsonObject("postCommentReply").get("content").getAsString());
        JsonObject post = data(get(api + "api/community/v1/post/detail?postId=1")).getAsJsonObject().getAsJsonObject("post");
        assertEquals(3 + 2, post.getAsJsonObject("postCount").get("commentCount").getAsInt());
    }

    @Test
    public void postingNeedsALoginAPlateAndContent() throws IOException {
        assertEquals(Reply.TOKEN_INVALID, postJson(api + "api/community/v1/post/add", "{\"plateId\":1,\"content\":\"x\"}").get("status").getAsInt());
        assertNotEquals(Reply.SUCCESS, postJson(api + "api/community/v1/post/add", "{\"token\":\"tk-test\",\"content\":\"x\"}").get("status").getAsInt());
        JsonObject empty = postJson(api + "api/community/v1/post/add", "{\"token\":\"tk-test\",\"plateId\":1,\"content\":\"  \"}");
        assertNotEquals(Reply.SUCCESS, empty.get("status").getAsInt());
        assertEquals("请输入内容", empty.get("msg").getAsString());
        assertEquals(3, data(get(api + "api/community/v1/home/info")).getAsJsonObject().getAsJsonArray("posts").size());
    }

    @Test
    public void aSecondUpvoteTakesTheFirstBack() throws IOException {
        post(api + "api/community/v1/post/upvote", "token=tk-test&targetId=1&targetType=1");
        JsonObject detail = data(get(api + "api/community/v1/post/detail?postId=1&token=tk-test")).getAsJsonObject();
        assertEquals(1, detail.get("upvoteFlag").getAsInt());
        assertEquals(13, detail.getAsJsonObject("post").get("upvoteCount").getAsInt());
        post(api + "api/community/v1/post/upvote", "token=tk-test&targetId=1&targetType=1");
        detail = data(get(api + "api/community/v1/post/detail?postId=1&token=tk-test")).getAsJsonObject();
        assertEquals(0, detail.get("upvoteFlag").getAsInt());
        assertEquals(12, detail.getAsJsonObject("post").get("upvoteCount").getAsInt());
    }

    @Test
    public void aReportNeedsAReason() throws IOException {
        assertNotEquals(Reply.SUCCESS, post(api + "api/community/v1/post/complain", "token=tk-test&targetId=1&targetType=1").get("status").getAsInt());
        assertEquals(Reply.SUCCESS, post(api + "api/community/v1/post/complain", "token=tk-test&targetId=1&targetType=1&reason=" + enc("广告")).get("status").getAsInt());
        assertEquals(1, server.store().object("community").getAsJsonArray("complaints").size());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonElement data(JsonObject envelope) {
        assertEquals(envelope.toString(), Reply.SUCCESS, envelope.get("status").getAsInt());
        assertTrue(envelope.has("data"));
        return envelope.get("data");
    }

    private static JsonObject get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject post(String url, String form) throws IOException {
        return send(url, "application/x-www-form-urlencoded", form);
    }

    private static JsonObject postJson(String url, String json) throws IOException {
        return send(url, "application/json", json);
    }

    private static JsonObject send(String url, String type, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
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
