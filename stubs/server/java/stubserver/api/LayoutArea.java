// Stand-in for the app's API server: the layout pages (home feed, game library tabs, MOD page...).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/**
 * GET api/layout/pages/{pageCode} (HomeApi.getDataByPageCode, LayoutApi.getPageByCode,
 * SandboxApiService.getHomeBannerAndModData = pages/shaxiangNew, ServiceApi.getExitAdv = pages/exit):
 * the page stored under "pages".{pageCode}, {pageName, pageSize, templates: [...]}. Its templates are paged
 * by the request's pageNum, pageSize templates a page (all of them when the page has no pageSize). A
 * template's "appIds" become its "data": the stored games, each tagged with the template's dataId; a
 * template with a dataSetId and no appIds shows the first showNum games of that data set. The answer is
 * what DataHomeContentBean, BmIndicatorEntity and ModGameRecommendEntity read: templates[i].{code,
 * orderStyle, dataId, dataSetId, statisticsType, randSort, showNum, hasEndModule, title, data}.
 */
public final class LayoutArea implements ApiArea {

    @Override
    public void register(Router router) {
        router.get("api/layout/pages/{pageCode}", (req, store) -> {
            String code = req.param("pageCode");
            JsonElement stored = store.object("pages").get(code);
            JsonObject out = new JsonObject();
            out.addProperty("pageCode", code);
            if (stored == null || !stored.isJsonObject()) {
                System.err.println("[stub-server] no page stored for pageCode " + code);
                out.add("templates", new JsonArray());
                return Reply.ok(out);
            }
            JsonObject page = stored.getAsJsonObject();
            int size = (int) Store.number(page, "pageSize", 0);
            JsonArray all = page.has("templates") ? page.getAsJsonArray("templates") : new JsonArray();
            JsonArray templates = Store.page(all, req.intParam("pageNum", 1), size);
            for (JsonElement t : templates) fill(store, t.getAsJsonObject());
            for (String key : page.keySet()) {
                if (!key.equals("templates")) out.add(key, page.get(key).deepCopy());
            }
            out.addProperty("pageSize", size > 0 ? size : all.size());
            out.add("templates", templates);
            return Reply.ok(out);
        });
    }

    /**
     * Replaces a template's appIds (or its dataSetId) by the games they name, in its entries (topics)
     * their appIds by their "subList" of games, and an entry's archiveId by that shared save
     * ("archiveShareVo") and its game ("appInfo").
     */
    static void fill(Store store, JsonObject template) {
        long dataId = Store.number(template, "dataId", 0);
        if (template.has("data") && template.get("data").isJsonArray()) {
            for (JsonElement e : template.getAsJsonArray("data")) {
                JsonObject entry = e.isJsonObject() ? e.getAsJsonObject() : null;
                if (entry != null && entry.has("archiveId")) {
                    JsonObject archive = store.find("archives", "id", Store.number(entry, "archiveId", 0));
                    if (archive != null) {
                        entry.add("archiveShareVo", archive.deepCopy());
                        entry.add("appInfo", Apps.entry(store, Store.number(archive, "appId", 0), dataId));
                    }
                    entry.remove("archiveId");
                }
                if (entry == null || !entry.has("appIds")) continue;
                entry.add("subList", Apps.entries(store, entry.getAsJsonArray("appIds"), Store.number(entry, "id", 0)));
                entry.remove("appIds");
            }
        }
        if (template.has("appIds")) {
            template.add("data", Apps.entries(store, template.getAsJsonArray("appIds"), dataId));
            template.remove("appIds");
        } else if (!template.has("data") && Store.number(template, "dataSetId", 0) > 0) {
            JsonArray games = Apps.ofDataset(store, Store.number(template, "dataSetId", 0));
            int showNum = (int) Store.number(template, "showNum", 0);
            template.add("data", showNum > 0 ? Store.page(games, 1, showNum) : games);
        }
    }
}
