// Stand-in for the app's API server: the paged game lists (data sets, MOD recommendations, hot words).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/** Lists of games paged by the request's pageNum (from 1) and pageSize (default 10). */
public final class AppListArea implements ApiArea {

    @Override
    public void register(Router router) {
        // HomeApi.getAppDataList (HomeRecommendVM.loadInfiniteAppList), MainApi.getCommonList,
        // ServiceApi.getAppDataList: the games of data set dataId (every game without one) whose package
        // size lies in [minSize, maxSize] (the game library's size filter) or [packageSizeStart, packageSizeEnd]
        // (the 3-level category page's, ClassificationCommentFragment); any size without them, each with its
        // VIP gift bags (the 1-yuan and free-gift columns' slots)
        router.get("api/app-new/v1/app-data/list", (req, store) ->
                Reply.ok(paged(req, withVipBags(store, sized(req, Apps.ofDataset(store, req.longParam("dataId", 0)))))));
        // SandboxApiService.recommendGameList (SandboxHomeVM.gameList): the "mod-recommend" data set;
        // AppApiService.recommendGameList with pageLocation "shortVideoLibrary" or "gameVideoLibrary"
        // (GameShortVideoVM.gameList): the games with tag gameTagId (every game when 0)
        router.get("api/app-new/v1/app/recommend", (req, store) -> {
            String location = req.param("pageLocation");
            if (!"shortVideoLibrary".equals(location) && !"gameVideoLibrary".equals(location)) {
                return Reply.ok(paged(req, Apps.ofDatasetCode(store, "mod-recommend")));
            }
            JsonArray games = new JsonArray();
            GameLibraryArea.games(store, req.longParam("gameTagId", 0), 0).forEach(games::add);
            return Reply.ok(paged(req, games));
        });
        // MainApi.getTextHotWords (search hint of the home tab): the stored hot words [{word}]
        router.get("api/app-new/v1/search-hot-word/text-word", (req, store) ->
                Reply.ok(paged(req, store.list("hotWords"))));
    }

    static JsonArray withVipBags(Store store, JsonArray games) {
        for (JsonElement g : games) {
            JsonArray bags = new JsonArray();
            for (JsonElement b : AppCenterArea.vipBagsOf(store, Store.number(g.getAsJsonObject(), "app.id", 0))) {
                bags.add(AppCenterArea.bagView(store, b.getAsJsonObject()));
            }
            if (bags.size() > 0) g.getAsJsonObject().add("vipGiftBags", bags);
        }
        return games;
    }

    static JsonArray sized(Request req, JsonArray games) {
        long min = req.longParam("minSize", req.longParam("packageSizeStart", 0));
        long max = req.longParam("maxSize", req.longParam("packageSizeEnd", Long.MAX_VALUE));
        JsonArray out = new JsonArray();
        for (JsonElement g : games) {
            long size = Store.number(g.getAsJsonObject(), "androidPackage.size", 0);
            if (size >= min && size <= max) out.add(g);
        }
        return out;
    }

    static JsonArray paged(Request req, JsonArray all) {
        return Store.page(all, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
    }
}
