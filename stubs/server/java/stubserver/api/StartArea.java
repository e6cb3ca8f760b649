// Stand-in for the app's API server: what the app asks while it starts (splash, checks, start reports).
package stubserver.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/** LoadingVM, MainRepo/ServiceApi: sandbox check, version check, system notice and the start-up reports. */
public final class StartArea implements ApiArea {

    @Override
    public void register(Router router) {
        // ServiceApi.checkSandboxBlacklist (MainRepo.checkSandboxEnvironment): SandBoxBean {checkBool}
        router.get("api/platform/v1/sandbox-blacklist/check", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("checkBool", blacklisted(req, store));
            return Reply.ok(out);
        });
        // ServiceApi.getPackageVersion (MainRepo.checkAppVersion): the newest stored version above the
        // caller's versionNo, as UpdateVersion {status, msg, data: VersionInfo}; data null when up to date
        router.get("api/platform/v1/package-version/get", (req, store) ->
                Reply.ok(newerVersion(store, req.param("packageName"), req.longParam("versionNo", 0))));
        // ServiceApi.getSystemErrorInfo (MainRepo.errorInfo): the stored system notice that is on, or null
        router.get("api/new-message/v1/system/error-info", (req, store) -> {
            for (JsonElement e : store.list("systemNotices")) {
                if (Store.number(e.getAsJsonObject(), "open", 0) == 1) return Reply.ok(e);
            }
            return Reply.ok(null);
        });
        // the start-up and splash reports: each is kept in the store's "reports"
        report(router, "api/temporary/v1/start-app/report", "startApp");
        report(router, "api/temporary/v1/ad/report", "ad");
        report(router, "api/temporary/v1/version-update/report", "versionUpdate");
        report(router, "api/app-new/v1/new-game/user-download-report", "userDownload");
        report(router, "api/temporary/v1/user-game-uninstall/add", "gameUninstall");
    }

    /** POST path: appends {kind, params} to the store's "reports" and answers "success". */
    static void report(Router router, String path, String kind) {
        router.post(path, (req, store) -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId("reports", "id"));
            r.addProperty("kind", kind);
            JsonObject params = new JsonObject();
            for (Map.Entry<String, String> en : req.params().entrySet()) params.addProperty(en.getKey(), en.getValue());
            r.add("params", params);
            store.add("reports", r);
            return Reply.ok("success");
        });
    }

    /** True when one of the device properties sent matches a "sandboxBlacklist" entry {field, value}. */
    static boolean blacklisted(Request req, Store store) {
        for (JsonElement e : store.list("sandboxBlacklist")) {
            JsonObject o = e.getAsJsonObject();
            String sent = req.param(Store.string(o, "field", ""));
            if (sent != null && sent.equals(Store.string(o, "value", null))) return true;
        }
        return false;
    }

    /** The stored version with the highest versionNo above current (for the package, if one is named). */
    static JsonObject newerVersion(Store store, String packageName, long current) {
        JsonObject best = null;
        for (JsonElement e : store.list("versions")) {
            JsonObject v = e.getAsJsonObject();
            String pkg = Store.string(v, "packageName", null);
            if (packageName != null && pkg != null && !pkg.equals(packageName)) continue;
            long no = Store.number(v, "versionNo", 0);
            if (no > current && (best == null || no > Store.number(best, "versionNo", 0))) best = v;
        }
        return best;
    }
}
