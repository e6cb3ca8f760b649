// Stand-in for the app's API server: the game-video releases (the legacy game-video module's VideoApi, on the forum
// domain, which is the API domain in this environment).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/**
 * The store's "gameVideos" hold the released videos {id, user_id, app_id, app_name, title, video_url,
 * video_cover_img, width, height, duration, audit_state (0 under review)}. The calls post forms and read
 * {state, msg}; state 1 is success.
 */
public final class GameVideoArea implements ApiArea {

    @Override
    public void register(Router router) {
        // VideoApi.releaseVideo: an uploaded video with its game and title, kept for review
        router.post("video/release", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(ForumArea.state(0, "请先登录"));
            String title = req.param("title", "").trim();
            if (req.param("video_url", "").isEmpty()) return Reply.json(ForumArea.state(0, "视频未上传"));
            if (req.param("app_id", "").isEmpty() || "0".equals(req.param("app_id", ""))) {
                return Reply.json(ForumArea.state(0, "请关联游戏"));
            }
            if (title.length() < 5 || title.length() > 40) return Reply.json(ForumArea.state(0, "标题需5-40个字"));
            JsonObject video = new JsonObject();
            video.addProperty("id", store.nextId("gameVideos", "id"));
            video.addProperty("user_id", Store.string(user, "userId", Store.string(user, "id", "")));
            for (String f : new String[]{"app_id", "app_name", "video_url", "video_cover_img", "width", "height", "duration"}) {
                video.addProperty(f, req.param(f, ""));
            }
            video.addProperty("title", title);
            video.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            video.addProperty("audit_state", 0);
            store.add("gameVideos", video);
            return Reply.json(ForumArea.state(1, "发布成功"));
        });

        // VideoApi.searchGames (GVGameSearchActivity): the store's games whose name holds content, as GVSearchBean
        router.post("video/game/search", (req, store) -> {
            String content = req.param("content", "").trim();
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("apps")) {
                JsonObject app = e.getAsJsonObject().getAsJsonObject("app");
                if (app == null || !Store.string(app, "name", "").contains(content)) continue;
                JsonObject game = new JsonObject();
                game.addProperty("gameId", Store.string(app, "id", ""));
                game.addProperty("appName", Store.string(app, "name", ""));
                game.addProperty("icon", Store.string(app, "icon", ""));
                data.add(game);
            }
            JsonObject out = ForumArea.state(1, data.size() == 0 ? "没有找到相关游戏" : "success");
            out.add("data", data);
            return Reply.json(out);
        });

        // VideoApi.shortVideoRevenue (GVShortVideoReturnActivity): page (a page number from 0) of 10 of the logged-in
        // user's "videoRevenue" entries {user_id, create_time_str, dou_num}, and all_dou_num the sum of them all
        router.post("video/revenue/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(ForumArea.state(0, "请先登录"));
            String userId = Store.string(user, "userId", Store.string(user, "id", ""));
            JsonArray mine = new JsonArray();
            long all = 0;
            for (JsonElement e : store.list("videoRevenue")) {
                if (!userId.equals(Store.string(e.getAsJsonObject(), "user_id", ""))) continue;
                mine.add(e);
                all += Store.number(e.getAsJsonObject(), "dou_num", 0);
            }
            JsonArray list = new JsonArray();
            int from = Math.max(0, req.intParam("page", 0)) * 10;
            for (int i = from; i < mine.size() && i < from + 10; i++) list.add(mine.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("all_dou_num", String.valueOf(all));
            data.add("list", list);
            JsonObject out = ForumArea.state(1, "success");
            out.add("data", data);
            return Reply.json(out);
        });

        // VideoApi.editAuditVideo: a video under review gets a new game and title
        router.post("video/audit/edit", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(ForumArea.state(0, "请先登录"));
            JsonObject video = store.find("gameVideos", "id", req.param("video_id", ""));
            if (video == null) return Reply.json(ForumArea.state(0, "视频不存在"));
            video.addProperty("app_id", req.param("app_id", ""));
            video.addProperty("app_name", req.param("app_name", ""));
            video.addProperty("title", req.param("title", ""));
            return Reply.json(ForumArea.state(1, "修改成功"));
        });
    }
}
