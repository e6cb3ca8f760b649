// Stand-in for the app's API server: the H5 pages the web screens open, and the calls those screens make.
package stubserver.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import stubserver.ApiArea;
import stubserver.Domains;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * The H5 domain: GET {base}h5/{path} answers a small HTML page for each page the store knows ("h5Pages"
 * {path, title, text}, and every activity of "activities" at its jumpUrl), 404 for others. The page calls the
 * app's JS bridge ("obj") when it is there, and has the hook functions the app calls (appWebViewShow...).
 * <p>
 * WebViewRepo/ShareActivityApi and RewardApi: an activity's share info and page, an H5 game's signed-in address,
 * the share and version-update reports.
 */
public final class WebArea implements ApiArea {

    /** Deepest H5 path served, in segments. */
    static final int MAX_SEGMENTS = 6;

    @Override
    public void register(Router router) {
        String path = "";
        for (int i = 1; i <= MAX_SEGMENTS; i++) {
            path = path.isEmpty() ? "{s1}" : path + "/{s" + i + "}";
            router.route("GET", Domains.H5, path, (req, store) -> page(req, store));
        }
        // ShareActivityApi.getActivityContent (WebViewVM.getContent): ActivityShareInfo of the activity whose
        // name is the activityCode
        router.get("api/activity-new/v1/activity/getContent", (req, store) -> {
            JsonObject a = store.find("activities", "name", req.param("activityCode", ""));
            if (a == null) return Reply.fail(0, "活动不存在");
            JsonObject out = new JsonObject();
            out.addProperty("title", Store.string(a, "title", ""));
            out.addProperty("content", Store.string(a, "content", Store.string(a, "title", "")));
            out.addProperty("linkUrl", Store.string(a, "jumpUrl", ""));
            out.addProperty("icon", Store.string(a, "icon", ""));
            return Reply.ok(out);
        });
        // ShareActivityApi.getActivity (WebViewVM.getActivity, a page opened from a browser link): ActivityContentInfo
        router.get("api/activity-new/v1/activity/get-by-id", (req, store) -> {
            JsonObject a = store.find("activities", "id", req.longParam("id", -1));
            if (a == null) return Reply.fail(0, "活动不存在");
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.number(a, "id", 0));
            out.addProperty("name", Store.string(a, "name", ""));
            out.addProperty("jumpUrl", Store.string(a, "jumpUrl", ""));
            return Reply.ok(out);
        });
        // ShareActivityApi.getH5GameUrl (WebViewVM.getH5Url): the game's address signed for the user, H5UrlInfo {url}
        router.get("api/platform/v1/h5-game/url", (req, store) -> {
            String prefix = req.param("urlPrefix", "");
            if (prefix.isEmpty()) return Reply.fail(0, "地址为空");
            String url = prefix + (prefix.contains("?") ? "&" : "?")
                    + "outId=" + enc(req.param("outId", "")) + "&username=" + enc(req.param("username", ""));
            JsonObject out = new JsonObject();
            out.addProperty("url", url);
            return Reply.ok(out);
        });
        // ShareActivityApi.reportShare and RewardApi.versionUpdateReport: kept in the store's "reports"
        StartArea.report(router, "api/activity-new/v2/activity/share-report", "activityShare");
        StartArea.report(router, "api/platform/v1/version/update-report", "versionUpdateReport");
    }

    /** The page at the request's path, or 404. */
    static Reply page(Request req, Store store) {
        String path = req.path;
        JsonObject found = null;
        for (JsonElement e : store.list("h5Pages")) {
            if (path.equals(Store.string(e.getAsJsonObject(), "path", null))) found = e.getAsJsonObject();
        }
        if (found == null) {
            String prefix = store.baseUrl() + Domains.H5 + "/";
            for (JsonElement e : store.list("activities")) {
                String jumpUrl = Store.string(e.getAsJsonObject(), "jumpUrl", "");
                if (jumpUrl.startsWith(prefix) && path.equals(jumpUrl.substring(prefix.length()))) {
                    found = new JsonObject();
                    found.addProperty("title", Store.string(e.getAsJsonObject(), "title", ""));
                    found.addProperty("text", Store.string(e.getAsJsonObject(), "statusStr", ""));
                }
            }
        }
        if (found == null) return Reply.status(404, "text/html; charset=utf-8", "<h1>404</h1>");
        return Reply.bytes("text/html; charset=utf-8",
                html(Store.string(found, "title", ""), Store.string(found, "text", "")).getBytes(StandardCharsets.UTF_8));
    }

    static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body>"
                + "<h1>" + esc(title) + "</h1><p>" + esc(text) + "</p>"
                + "<script>"
                + "function appWebViewShow(){}function appWebViewHide(){}function appWebViewDestroy(){}function webRefresh(){}"
                + "function appAutoRefreshListener(){if(window.obj){obj.finishRefresh(true);}}"
                + "if(window.obj){obj.setActionBarMiddleTitle(document.title);}"
                + "</script></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
