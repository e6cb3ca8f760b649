// Stand-in for the app's API server: the community tab (home info: banners, plates, posts).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/**
 * The store's "community" object holds banners, plates {id, name, icon, discussCount} and posts {id,
 * plateId, userId, title, content, createTime, images, upvoteCount, replyCount}; authors are "users".
 */
public final class CommunityArea implements ApiArea {

    @Override
    public void register(Router router) {
        // CommunityApi.getCommunityHome (CommunityVM.loadCommunityHomeInfo): CommunityHomeEntity {banners,
        // plateVos, posts}; posts as PostInfo {post, plateName, plateIcon, userInfoVo}, newest first, paged
        router.get("api/community/v1/home/info", (req, store) -> {
            JsonObject c = store.object("community");
            JsonObject out = new JsonObject();
            out.add("banners", c.has("banners") ? c.get("banners").deepCopy() : new JsonArray());
            JsonArray plates = c.has("plates") ? c.getAsJsonArray("plates") : new JsonArray();
            out.add("plateVos", plates.deepCopy());
            JsonArray posts = new JsonArray();
            JsonArray stored = c.has("posts") ? c.getAsJsonArray("posts") : new JsonArray();
            for (int i = stored.size() - 1; i >= 0; i--) posts.add(CommunityPostArea.postListEntity(store, stored.get(i).getAsJsonObject(), UserArea.byToken(store, UserArea.tokenOf(req))));
            out.add("posts", Store.page(posts, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
    }

    /** PostInfo of a stored post: the post, its plate's name and icon and its author. */
    static JsonObject postInfo(Store store, JsonArray plates, JsonObject p) {
        JsonObject post = p.deepCopy();
        post.addProperty("postId", Store.number(p, "id", 0));
        JsonArray images = new JsonArray();
        if (p.has("images")) {
            for (JsonElement url : p.getAsJsonArray("images")) {
                JsonObject img = new JsonObject();
                img.add("url", url);
                images.add(img);
            }
        }
        post.remove("images");
        post.add("postImages", images);
        JsonObject count = new JsonObject();
        count.addProperty("upvoteCount", Store.number(p, "upvoteCount", 0));
        count.addProperty("replyCount", Store.number(p, "replyCount", 0));
        post.add("postCount", count);

        JsonObject info = new JsonObject();
        info.add("post", post);
        for (JsonElement e : plates) {
            JsonObject plate = e.getAsJsonObject();
            if (Store.number(plate, "id", -1) == Store.number(p, "plateId", -2)) {
                info.addProperty("plateName", Store.string(plate, "name", ""));
                info.addProperty("plateIcon", Store.string(plate, "icon", ""));
            }
        }
        JsonObject author = store.find("users", "userId", Store.number(p, "userId", -1));
        if (author != null) {
            JsonObject vo = new JsonObject();
            vo.addProperty("userId", Store.number(author, "userId", 0));
            vo.addProperty("userName", Store.string(author, "username", ""));
            vo.addProperty("nickName", Store.string(author, "nickname", ""));
            vo.addProperty("avatar", Store.string(author, "avatar", ""));
            vo.addProperty("growthLevel", Store.number(author, "growthLevel", 0));
            vo.addProperty("vipLevel", Store.number(author, "vipLevel", 0));
            info.add("userInfoVo", vo);
        }
        return info;
    }
}
