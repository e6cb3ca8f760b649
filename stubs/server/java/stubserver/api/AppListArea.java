// Stand-in for the app's API server: the paged game lists (data sets, MOD recommendations, hot words).
package stubserver.api;

import com.google.gson.JsonArray;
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
        // ServiceApi.getAppDataList: the games of data set dataId (every game without one)
        router.get("api/app-new/v1/app-data/list", (req, store) ->
                Reply.ok(paged(req, Apps.ofDataset(store, req.longParam("dataId", 0)))));
        // SandboxApiService.recommendGameList (SandboxHomeVM.gameList): the "mod-recommend" data set
        router.get("api/app-new/v1/app/recommend", (req, store) ->
                Reply.ok(paged(req, Apps.ofDatasetCode(store, "mod-recommend"))));
        // MainApi.getTextHotWords (search hint of the home tab): the stored hot words [{word}]
        router.get("api/app-new/v1/search-hot-word/text-word", (req, store) ->
                Reply.ok(paged(req, store.list("hotWords"))));
    }

    static JsonArray paged(Request req, JsonArray all) {
        return Store.page(all, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
    }
}
