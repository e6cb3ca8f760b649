// Stand-in for the app's API server: the MOD (sandbox) tab besides its layout page.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/** SandboxApiService calls of SandboxHomeVM (the page itself is LayoutArea's pages/shaxiangNew). */
public final class SandboxArea implements ApiArea {

    @Override
    public void register(Router router) {
        // getCountUnAuditArchive: how many of the token user's "archives" wait for review (auditStatus 0)
        router.get("api/app-surround/v1/cloud-archive-share/count-unAudit-archive", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            int count = 0;
            for (JsonElement e : store.list("archives")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "userId", -1) == Store.number(user, "userId", -2)
                        && Store.number(a, "auditStatus", -1) == 0) count++;
            }
            return Reply.ok(count);
        });
        // getModSpeedList: the stored "modSpeed" entries of the packages named in packageNames ("a,b,")
        router.get("api/platform/v1/mod-speed-game-recommend/list", (req, store) -> {
            List<String> names = Arrays.asList(req.param("packageNames", "").split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("modSpeed")) {
                if (names.contains(Store.string(e.getAsJsonObject(), "packageName", ""))) out.add(e.deepCopy());
            }
            return Reply.ok(out);
        });
        // checkForUpdates: the stored "modVersions" entry of packageName above the versionCode sent, or null
        router.get("api/platform/v1/version/check-for-updates", (req, store) -> {
            JsonObject best = null;
            long current = req.longParam("versionCode", req.longParam("versionNo", 0));
            for (JsonElement e : store.list("modVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (!Store.string(v, "packageName", "").equals(req.param("packageName", ""))) continue;
                long no = Store.number(v, "versionCode", 0);
                if (no > current && (best == null || no > Store.number(best, "versionCode", 0))) best = v;
            }
            return Reply.ok(best);
        });
        // googleFrameworkUrl: the games of the "google-framework" data set
        router.get("api/app-surround/v1/app/google-framework-url", (req, store) -> {
            JsonObject set = store.find("datasets", "code", "google-framework");
            return Reply.ok(set == null ? new JsonArray()
                    : Apps.entries(store, set.getAsJsonArray("appIds"), Store.number(set, "id", 0)));
        });
    }
}
