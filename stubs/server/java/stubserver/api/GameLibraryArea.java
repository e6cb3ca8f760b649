// Stand-in for the app's API server: the game library's filters and the games listed by rule.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * Categories ("customCategories": {id, name, code}) hold the games whose app.categoryId is theirs; a
 * game's "tags" are its game tags. Tag rules ("tagRules": {id, name, rule}), feature properties
 * ("featureProperties") and size ranges ("filterSizes": {name, minSize, maxSize}) are stored.
 */
public final class GameLibraryArea implements ApiArea {

    @Override
    public void register(Router router) {
        // MainApi.getCustomCategories (CommonGameCategoryVM.customCategory): the categories that hold a game
        router.get("api/app-new/v1/custom-category/list", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : store.list("customCategories")) {
                long id = Store.number(c.getAsJsonObject(), "id", 0);
                if (!games(store, 0, id).isEmpty()) out.add(c.deepCopy());
            }
            return Reply.ok(out);
        });
        // MainApi.getGameTags (CommonGameCategoryVM.gameTagList): the filters of the games of category
        // customCategoryId (every game when absent or below 1): their tags in order of first appearance,
        // each offering the stored rules, with the stored feature properties of that category and of none
        // (customCategoryId 0), and the stored size ranges
        router.get("api/app-new/v1/game-tag/list", (req, store) -> {
            Map<Long, JsonObject> tags = new LinkedHashMap<>();
            for (JsonObject game : games(store, 0, req.longParam("customCategoryId", 0))) {
                if (!game.has("tags")) continue;
                for (JsonElement t : game.getAsJsonArray("tags")) {
                    long id = Store.number(t.getAsJsonObject(), "id", 0);
                    if (tags.containsKey(id)) continue;
                    JsonObject tag = new JsonObject();
                    tag.addProperty("id", id);
                    tag.addProperty("name", Store.string(t.getAsJsonObject(), "name", ""));
                    tag.add("rules", store.list("tagRules").deepCopy());
                    tags.put(id, tag);
                }
            }
            JsonObject out = new JsonObject();
            JsonArray gameTags = new JsonArray();
            tags.values().forEach(gameTags::add);
            out.add("gameTags", gameTags);
            JsonArray features = new JsonArray();
            for (JsonElement f : store.list("featureProperties")) {
                long of = Store.number(f.getAsJsonObject(), "customCategoryId", 0);
                if (of == 0 || of == req.longParam("customCategoryId", 0)) features.add(f.deepCopy());
            }
            out.add("featureProperties", features);
            out.add("filterSizes", store.list("filterSizes").deepCopy());
            return Reply.ok(out);
        });
        // MainApi.getAppsByRule (CommonGameListVM): the games with tag gameTagId (any when 0) in category
        // customCategoryId (any when below 1) whose package size lies in [packageSizeStart, packageSizeEnd],
        // "hot" first by heat, "new" newest (highest id) first; paged by pageNum and pageSize
        router.get("api/app-new/v1/app/list-by-rule", (req, store) -> {
            long tagId = req.longParam("gameTagId", 0);
            long min = req.longParam("packageSizeStart", 0);
            long max = req.longParam("packageSizeEnd", Long.MAX_VALUE);
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject game : games(store, tagId, req.longParam("customCategoryId", 0))) {
                long size = Store.number(game, "androidPackage.size", 0);
                if (size >= min && size <= max) picked.add(game);
            }
            String rule = req.param("rule", "hot");
            picked.sort(Comparator.comparingLong((JsonObject g) ->
                    "new".equals(rule) ? Store.number(g, "app.id", 0) : Store.number(g, "appCount.heatNumber", 0)).reversed());
            JsonArray all = new JsonArray();
            picked.forEach(all::add);
            return Reply.ok(AppListArea.paged(req, all));
        });
    }

    /** The stored games with that tag (any when 0) in that category (any when below 1). */
    static List<JsonObject> games(Store store, long tagId, long categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("apps")) {
            JsonObject game = e.getAsJsonObject();
            if (categoryId > 0 && Store.number(game, "app.categoryId", 0) != categoryId) continue;
            if (tagId != 0 && !hasTag(game, tagId)) continue;
            out.add(game);
        }
        return out;
    }

    private static boolean hasTag(JsonObject game, long tagId) {
        if (!game.has("tags")) return false;
        for (JsonElement t : game.getAsJsonArray("tags")) {
            if (Store.number(t.getAsJsonObject(), "id", 0) == tagId) return true;
        }
        return false;
    }
}
