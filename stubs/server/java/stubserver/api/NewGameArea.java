// Stand-in for the app's API server: the new games open for reservation.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * getNewGameList (NewGameAppointmentVM): the games of "newGames" ({appId, functionType, functionTypeStr,
 * showTime, subscriptionDate, subscriptionEndTime, hotSubscription}), each the stored game with those fields and
 * its reservation: newAppSubscription {state 1 = the requesting user has reserved it (in "appointments"), else 2;
 * subscriptionEndTime; subscriptionUsers = its reservations}. A game whose subscriptionEndTime has passed comes
 * without newAppSubscription (reservation closed).
 */
public final class NewGameArea implements ApiArea {

    @Override
    public void register(Router router) {
        router.get("api/app-new/v1/app-data/list-new-game", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("newGames")) {
                JsonObject n = e.getAsJsonObject();
                long appId = Store.number(n, "appId", 0);
                JsonObject app = store.find("apps", "app.id", appId);
                if (app == null) continue;
                JsonObject g = app.deepCopy();
                for (String key : n.keySet()) if (!key.equals("appId") && !key.equals("subscriptionEndTime")) g.add(key, n.get(key));
                String end = Store.string(n, "subscriptionEndTime", "");
                if (end.compareTo(now) > 0) {
                    int users = 0;
                    boolean mine = false;
                    for (JsonElement a : store.list("appointments")) {
                        if (Store.number(a.getAsJsonObject(), "appId", -1) != appId) continue;
                        users++;
                        mine |= user != null && Store.number(a.getAsJsonObject(), "userId", -1) == Store.number(user, "userId", -2);
                    }
                    JsonObject sub = new JsonObject();
                    sub.addProperty("state", mine ? 1 : 2);
                    sub.addProperty("subscriptionEndTime", end);
                    sub.addProperty("subscriptionUsers", users);
                    g.add("newAppSubscription", sub);
                }
                out.add(g);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // getListByDate (NewGameStartVM, the new-games screen's first tab): the new games already started
        // (subscriptionDate up to today), latest first, each the stored game with that "date"
        router.get("api/app-new/v1/app-data/listByDate", (req, store) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            return Reply.ok(Store.page(byDate(store, date -> date.compareTo(today) <= 0, null),
                    req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // getSingleGamePublish (NewGamePublishVM, 新游's 单机新品 tab): the new games of data set "single-new-game",
        // latest first with their "date", as a list (sourceStyle 1)
        router.get("api/app-new/v1/app-data/list-single-game", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("sourceStyle", 1);
            JsonObject set = store.find("datasets", "code", "single-new-game");
            out.add("appInfos", Store.page(byDate(store, date -> true, set == null ? new JsonArray() : set.getAsJsonArray("appIds")),
                    req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
            return Reply.ok(out);
        });
    }

    /** The new games whose subscriptionDate passes the test (and whose appId is in appIds, when given), latest first, each the stored game with that "date". */
    private static JsonArray byDate(Store store, java.util.function.Predicate<String> test, JsonArray appIds) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : store.list("newGames")) {
            JsonObject n = e.getAsJsonObject();
            String date = Store.string(n, "subscriptionDate", "");
            JsonObject app = store.find("apps", "app.id", Store.number(n, "appId", 0));
            if (app == null || date.isEmpty() || !test.test(date) || appIds != null && !appIds.contains(n.get("appId"))) continue;
            JsonObject g = app.deepCopy();
            g.addProperty("date", date);
            games.add(g);
        }
        games.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray out = new JsonArray();
        games.forEach(out::add);
        return out;
    }
}
