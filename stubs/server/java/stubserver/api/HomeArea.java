// Stand-in for the app's API server: the extras of the home tab (float ball, activity record, sign-in).
package stubserver.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/** HomeApi calls of HomeRecommendVM besides the feed itself. */
public final class HomeArea implements ApiArea {

    @Override
    public void register(Router router) {
        // HomeApi.getFloatBallInfo / getNewUserFloatBall: the stored float ball {icon, jumpUrl, countdown,
        // countdownUrl} when it is open, else null (no ball shown)
        router.get("api/platform/v1/float-ball/get-info", (req, store) -> Reply.ok(openFloatBall(store, "floatBall")));
        router.get("api/activity-new/v1/new-user-welfare/float-ball", (req, store) ->
                Reply.ok(openFloatBall(store, "newUserFloatBall")));
        // HomeApi.getReceivedActivity: bare BmHomeActivityInfo {status, isContent}; isContent tells whether
        // the token's user has a record of activityCode in the store's "activityRecords"
        router.get("api/activity/v1/user-record/received", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            boolean received = false;
            if (user != null) {
                for (JsonElement e : store.list("activityRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    received |= Store.number(r, "userId", -1) == Store.number(user, "userId", -2)
                            && Store.string(r, "activityCode", "").equals(req.param("activityCode", ""));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", Reply.SUCCESS);
            out.addProperty("msg", "success");
            out.addProperty("isContent", received);
            return Reply.json(out);
        });
    }

    static JsonObject openFloatBall(Store store, String name) {
        JsonObject ball = store.object(name);
        return Store.number(ball, "open", 0) == 1 ? ball : null;
    }
}
