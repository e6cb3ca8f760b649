// Stand-in for the app's API server: the user centre (login, token, register, push id).
package stubserver.api;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * UserApi (LoginService/LoginServiceVM/LoginRepo), on the user domain. Users live in the store's "users":
 * {userId, username, password, phone, nickname, avatar, ... , token}. A login issues a new token and
 * stores it on the user; BmUserInfo is {userToken: BmUserToken, userDetail: BmNewUserInfo}.
 */
public final class UserArea implements ApiArea {

    /** Seconds a token stays valid (BmUserToken.expiresIn). */
    static final int EXPIRES_IN = 7 * 24 * 3600;

    @Override
    public void register(Router router) {
        // UserApi.loginByPhoneOrUsername (LoginRepo.newLogin): accountNumber/username/phone + password
        router.post("api/user/v4/login/phone-or-username", UserArea::login);
        // UserApi.loginWithPath: the same check whatever the login path
        router.post("v1/api/user/login/{path}", UserArea::login);
        // UserApi.getUserInfoByToken (LoginRepo.byTokenGetUserInfo): BmNewUserInfo of the token's user
        router.get("api/user/v1/detail/token", (req, store) -> {
            JsonObject user = byToken(store, tokenOf(req));
            return user == null ? Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录") : Reply.ok(detail(user));
        });
        // UserApi.refreshToken: a new BmUserToken for the user of the token sent
        router.get("v1/api/user/token/refreshToken", (req, store) -> {
            JsonObject user = byToken(store, req.param("refreshToken", tokenOf(req)));
            return user == null ? Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录") : Reply.ok(issueToken(user));
        });
        // UserApi.checkUserAuthentication (LoginRepo.checkUser): the user's authentication state, 0 = none
        router.get("api/user/v1/user-authentication/check-user", (req, store) -> {
            JsonObject user = byToken(store, tokenOf(req));
            return user == null ? Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录")
                    : Reply.ok(Store.number(user, "authenticationStatus", 0));
        });
        // UserApi.saveGetuiInfo (LoginRepo.sendPushClientId): keeps the push client id on the user
        router.post("v1/api/user/getui/saveOrUpadate", (req, store) -> {
            JsonObject user = byToken(store, tokenOf(req));
            if (user == null) user = store.find("users", "userId", req.longParam("userId", -1));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            user.addProperty("getuiClientId", req.param("getuiClientId", ""));
            return Reply.ok("success");
        });
        // UserApi.registerAutomatic (LoginRepo.oneKeyRegister): a new user with a generated name and password
        router.post("api/user/v1/register/automatic", (req, store) -> {
            long id = Math.max(store.nextId("users", "userId"), 10001);
            JsonObject user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("username", "bm" + id);
            user.addProperty("password", UUID.randomUUID().toString().substring(0, 8));
            user.addProperty("nickname", "玩家" + id);
            user.addProperty("avatar", store.baseUrl() + "static/img/avatar-" + id + ".png");
            store.add("users", user);
            JsonObject out = new JsonObject();
            out.addProperty("username", Store.string(user, "username", ""));
            out.addProperty("password", Store.string(user, "password", ""));
            out.addProperty("registerType", "automatic");
            return Reply.ok(out);
        });
    }

    static Reply login(Request req, Store store) {
        String account = req.param("accountNumber", req.param("username", req.param("phone", req.param("account", ""))));
        if (account.isEmpty()) return Reply.fail(1001, "请输入账号");
        JsonObject user = store.find("users", "username", account);
        if (user == null) user = store.find("users", "phone", account);
        if (user == null) return Reply.fail(1002, "账号不存在");
        if (!Store.string(user, "password", "").equals(req.param("password", ""))) return Reply.fail(1003, "密码错误");
        JsonObject out = new JsonObject();
        out.add("userToken", issueToken(user));
        out.add("userDetail", detail(user));
        return Reply.ok(out);
    }

    /** The token a request names: a "token" parameter, else the Authorization header. */
    static String tokenOf(Request req) {
        String t = req.param("token");
        return t == null || t.isEmpty() ? req.token() : t;
    }

    /** True when the request names no token at all: a guest (a token no longer valid is no guest). */
    static boolean guest(Request req) {
        String t = tokenOf(req);
        return t == null || t.isEmpty();
    }

    /** The user holding this token, or null. */
    static JsonObject byToken(Store store, String token) {
        return token == null || token.isEmpty() ? null : store.find("users", "token", token);
    }

    /** Gives the user a fresh token and returns it as BmUserToken. */
    static JsonObject issueToken(JsonObject user) {
        String token = "tk" + Store.number(user, "userId", 0) + "-" + UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("userId", Store.number(user, "userId", 0));
        t.addProperty("expiresIn", EXPIRES_IN);
        t.addProperty("expiredTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + EXPIRES_IN * 1000L)));
        return t;
    }

    /** BmNewUserInfo: the stored user without its password and token, and whether it has a password. */
    static JsonObject detail(JsonObject user) {
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.remove("token");
        d.remove("getuiClientId");
        // 1: the user has a password of their own (a login with none asks to set one)
        d.addProperty("passwordStatus", Store.string(user, "password", "").isEmpty() ? 0 : 1);
        return d;
    }
}
