// Stand-in for the app's API server: accounts beyond login (SMS codes, registration, password, phone, slider, real name, profile).
package stubserver.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * The account calls of UserApi (LoginRepo, UserInfoRepo) that UserArea does not answer. SMS codes
 * live in the store's "smsCodes" ({phone, code, used}): a code is one this server made for that
 * phone, and it is good for one use. Slider checks live in "sliderChecks" ({target, x}).
 */
public final class AccountArea implements ApiArea {

    /** The status RegisterByTelActivity reads as "this phone is already registered". */
    static final int PHONE_EXISTS = 20902002;
    static final int USERNAME_EXISTS = 20902003;
    /** How far (in px) a slider answer may be off. */
    static final int SLIDER_TOLERANCE = 6;

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router router) {
        // sendVerifyCode: a new code for the phone ("mobile" or "phone")
        router.post("api/public/v1/verifyCode/send", (req, store) -> {
            String phone = phoneOf(req);
            if (!validPhone(phone)) return Reply.fail(1004, "请输入正确的手机号");
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            c.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            c.addProperty("used", false);
            store.add("smsCodes", c);
            return Reply.ok("success");
        });
        // checkVerifyCode: whether the code is the last one made for the phone (it stays usable)
        router.get("api/public/v1/verifyCode/check", (req, store) ->
                codeMatches(store, phoneOf(req), codeOf(req), false) ? Reply.ok("success") : Reply.fail(1005, "验证码错误"));
        // checkPhone: fails when the phone already has an account
        router.get("api/user/v1/register/checkPhone", (req, store) -> {
            String phone = phoneOf(req);
            if (!validPhone(phone)) return Reply.fail(1004, "请输入正确的手机号");
            return store.find("users", "phone", phone) != null ? Reply.fail(PHONE_EXISTS, "该手机号已注册") : Reply.ok("success");
        });
        // checkUsername: fails when the name is taken or not 6-16 letters and digits
        router.get("api/user/v1/register/checkUsername", (req, store) -> {
            String name = req.param("username", "");
            if (!validUsername(name)) return Reply.fail(1006, "用户名为6-16位字母或数字");
            return store.find("users", "username", name) != null ? Reply.fail(USERNAME_EXISTS, "用户名已存在") : Reply.ok("success");
        });
        // registerByPhone: phone + SMS code + password; the username is made from the id
        router.post("v1/api/user/register/phone", (req, store) -> {
            String phone = phoneOf(req);
            if (!validPhone(phone)) return Reply.fail(1004, "请输入正确的手机号");
            if (store.find("users", "phone", phone) != null) return Reply.fail(PHONE_EXISTS, "该手机号已注册");
            String password = req.param("password", "");
            if (!validPassword(password)) return Reply.fail(1007, "密码为6-16位");
            if (!codeMatches(store, phone, codeOf(req), true)) return Reply.fail(1005, "验证码错误");
            JsonObject user = newUser(store, null, password);
            user.addProperty("phone", phone);
            return Reply.ok(Store.string(user, "username", ""));
        });
        // registerByUsername: username + password
        router.post("api/user/v2/register/username", (req, store) -> {
            String name = req.param("username", "");
            if (!validUsername(name)) return Reply.fail(1006, "用户名为6-16位字母或数字");
            if (store.find("users", "username", name) != null) return Reply.fail(USERNAME_EXISTS, "用户名已存在");
            String password = req.param("password", "");
            if (!validPassword(password)) return Reply.fail(1007, "密码为6-16位");
            JsonObject user = newUser(store, name, password);
            return Reply.ok(Store.string(user, "username", ""));
        });
        // loginBySmsCaptcha: phone + code; a phone without an account gets one
        router.post("v1/api/user/login/smsCaptcha", (req, store) -> {
            String phone = phoneOf(req);
            if (!validPhone(phone)) return Reply.fail(1004, "请输入正确的手机号");
            if (!codeMatches(store, phone, codeOf(req), true)) return Reply.fail(1005, "验证码错误");
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = newUser(store, null, "");
                user.addProperty("phone", phone);
            }
            return Reply.ok(loginOf(user));
        });
        // resetPasswordByPhone: phone + code + new password
        router.post("v1/api/user/password/resetPasswordByPhoneWithSmsCaptcha", (req, store) -> {
            String phone = phoneOf(req);
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) return Reply.fail(1002, "账号不存在");
            String password = req.param("password", req.param("newPassword", ""));
            if (!validPassword(password)) return Reply.fail(1007, "密码为6-16位");
            if (!codeMatches(store, phone, codeOf(req), true)) return Reply.fail(1005, "验证码错误");
            user.addProperty("password", password);
            return Reply.ok("success");
        });
        // modifyPasswordByOldPassword: token + old + new password
        router.post("v1/api/user/password/modifyPasswordByOldPassword", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            if (!Store.string(user, "password", "").equals(req.param("oldPassword", ""))) return Reply.fail(1003, "原密码错误");
            String password = req.param("newPassword", req.param("password", ""));
            if (!validPassword(password)) return Reply.fail(1007, "密码为6-16位");
            user.addProperty("password", password);
            return Reply.ok("success");
        });
        // setPassword: a user without a password sets one
        router.post("v1/api/user/password/setPassword", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String password = req.param("password", "");
            if (!validPassword(password)) return Reply.fail(1007, "密码为6-16位");
            user.addProperty("password", password);
            return Reply.ok("success");
        });
        // bindPhone: token + phone + code, for a user without a phone
        router.post("v1/api/user/phone/bindPhone", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String phone = phoneOf(req);
            if (!validPhone(phone)) return Reply.fail(1004, "请输入正确的手机号");
            JsonObject holder = store.find("users", "phone", phone);
            if (holder != null && holder != user) return Reply.fail(PHONE_EXISTS, "该手机号已绑定其他账号");
            if (!codeMatches(store, phone, codeOf(req), true)) return Reply.fail(1005, "验证码错误");
            user.addProperty("phone", phone);
            return Reply.ok("success");
        });
        // bindMorePhone: change the phone (oldPhone must be the user's, code sent to newPhone)
        router.post("api/user/v1/phone/more-binding", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String phone = req.param("newPhone", "");
            if (!validPhone(phone)) return Reply.fail(1004, "请输入正确的手机号");
            if (store.find("users", "phone", phone) != null) return Reply.fail(PHONE_EXISTS, "该手机号已绑定其他账号");
            if (!codeMatches(store, phone, codeOf(req), true)) return Reply.fail(1005, "验证码错误");
            user.addProperty("phone", phone);
            return Reply.ok("success");
        });
        // getUserInfoByPhoneOrUsername (forgot password: the account to reset)
        router.get("api/user/v1/detail/phone-or-username", (req, store) -> {
            String account = req.param("accountNumber", req.param("username", req.param("phone", "")));
            JsonObject user = store.find("users", "username", account);
            if (user == null) user = store.find("users", "phone", account);
            return user == null ? Reply.fail(1002, "账号不存在") : Reply.ok(UserArea.detail(user));
        });
        // checkSecurity (SecurityEntity): state 1 lets the login through, any other state asks for the slider
        // check first (the store's security.imageCodeFlag set to 1)
        router.get("api/user/v1/login/check-security", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("state", Store.number(store.object("security"), "imageCodeFlag", 0) == 1 ? 0 : 1);
            return Reply.ok(out);
        });
        // getSliderImageCode: a new slider check for the target
        router.get("api/public/v1/slider-image-code/get", (req, store) -> {
            String target = req.param("target", "");
            if (target.isEmpty()) return Reply.fail(1008, "参数错误");
            int x = 40 + RANDOM.nextInt(160);
            int y = 10 + RANDOM.nextInt(80);
            JsonObject check = new JsonObject();
            check.addProperty("target", target);
            check.addProperty("x", x);
            store.add("sliderChecks", check);
            JsonObject out = new JsonObject();
            out.addProperty("backgroundImage", store.baseUrl() + "static/img/slider-bg-" + target + ".png");
            out.addProperty("sliderImage", store.baseUrl() + "static/img/slider-piece-" + target + ".png");
            out.addProperty("y", y);
            out.addProperty("imageWidth", 280);
            out.addProperty("imageHeight", 160);
            return Reply.ok(out);
        });
        // checkSliderImageCode: true when xWidth is within the tolerance of the gap
        router.post("api/public/v1/slider-image-code/check", (req, store) -> {
            JsonObject check = store.find("sliderChecks", "target", req.param("target", ""));
            if (check == null) return Reply.ok(false);
            long x = Store.number(check, "x", -100);
            boolean ok = Math.abs(req.longParam("xWidth", -1000) - x) <= SLIDER_TOLERANCE;
            return Reply.ok(ok);
        });
        // submitRealName: name + ID number; the ID must be a valid 18-digit number
        router.post("api/user/v3/user-authentication/real-name", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String name = req.param("realName", req.param("name", "")).trim();
            String id = req.param("iDCardNumber", req.param("idCard", req.param("idCardNumber", ""))).trim().toUpperCase();
            if (name.isEmpty()) return Reply.fail(1009, "请输入真实姓名");
            LocalDate birth = birthOf(id);
            if (birth == null) return Reply.fail(1010, "身份证号码格式错误");
            String phone = phoneOf(req);
            // Verification with a phone (type 1) needs the code the server sent to that phone.
            if (!phone.isEmpty() && !codeMatches(store, phone, codeOf(req), true)) return Reply.fail(1005, "验证码错误");
            int age = Period.between(birth, LocalDate.now()).getYears();
            user.addProperty("realName", name);
            user.addProperty("idCard", id);
            user.addProperty("authenticationStatus", 1);
            user.addProperty("realNameAuthentication", 1);
            user.addProperty("age", age);
            user.addProperty("adultStatus", age >= 18 ? 1 : 0);
            return Reply.ok("success");
        });
        // getRealName: BmUserIDInfo of the token user (ID masked)
        router.get("api/user/v3/user-authentication/get-real-name", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject out = new JsonObject();
            out.addProperty("realName", Store.string(user, "realName", ""));
            out.addProperty("idCardNumber", mask(Store.string(user, "idCard", "")));
            out.addProperty("status", Store.number(user, "authenticationStatus", 0));
            out.addProperty("adultStatus", Store.number(user, "adultStatus", 0));
            out.addProperty("age", Store.number(user, "age", 0));
            return Reply.ok(out);
        });
        // checkModuleUser: the real-name state a module checks (real name switched on)
        router.get("api/user/v2/user-authentication/module/check-user", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonObject out = new JsonObject();
            out.addProperty("realNameSwitch", "on");
            out.addProperty("status", user == null ? 0 : Store.number(user, "authenticationStatus", 0));
            out.addProperty("type", 1);
            out.addProperty("adultStatus", user == null ? 0 : Store.number(user, "adultStatus", 0));
            out.addProperty("age", user == null ? 0 : Store.number(user, "age", 0));
            return Reply.ok(out);
        });
        // The anti-addiction switches (the store's "antiAddiction": downloadLocationSwitch, modStartSwitch, countdownSwitch,
        // countdown, content), off unless stored; the age rating switch ("ageRatingSwitch") false unless stored true.
        router.get("api/platform/v1/anti-indulgence/get-game-download-switch", (req, store) -> Reply.ok(store.object("antiAddiction").deepCopy()));
        router.get("api/platform/v1/anti-indulgence/age-rating-switch", (req, store) -> {
            JsonElement on = store.object("antiAddiction").get("ageRatingSwitch");
            return Reply.ok(on != null && on.isJsonPrimitive() && on.getAsBoolean());
        });
        // modify nickname / sex / birthday / contact / username: fields of the token user
        router.post("api/user/v2/detail/modify-nickname", (req, store) -> setField(req, store, "nickname", "nickname", 1, 16, true));
        // getDefaultAvatars: the avatars a user may pick ("defaultAvatars" {id, url})
        router.get("api/user/v1/detail/getDefaultAvatars/v2", (req, store) -> Reply.ok(store.list("defaultAvatars").deepCopy()));
        // modifyAvatar: one of the default avatars (its url), or the key of an image the user uploaded (to the OSS stand-in)
        router.post("api/user/v2/detail/modify-avatar", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String avatar = req.param("avatar", "");
            String url = store.find("defaultAvatars", "url", avatar) != null ? avatar : null;
            for (JsonElement e : store.list("ossObjects")) {
                String key = Store.string(e.getAsJsonObject(), "key", "");
                if (url == null && !avatar.isEmpty() && key.endsWith("/" + avatar)) url = store.ossUrl() + "oss/" + key;
            }
            if (url == null) return Reply.fail(1013, "头像不存在");
            user.addProperty("avatar", url);
            return Reply.ok("success");
        });
        router.post("v1/api/user/detail/modifySex", (req, store) -> setField(req, store, "sex", "sex", 1, 1, false));
        router.post("v1/api/user/detail/modifyBirthday", (req, store) -> setField(req, store, "birthday", "birthday", 10, 10, false));
        router.post("v1/api/user/detail/modifyContact", (req, store) -> setField(req, store, "contact", "contact", 1, 32, false));
        router.post("v1/api/user/username/modifyUsername", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            if (Store.number(user, "usernameStatus", 0) == 1) return Reply.fail(1011, "用户名只能修改一次");
            String name = req.param("username", "");
            if (!validUsername(name)) return Reply.fail(1006, "用户名为6-16位字母或数字");
            if (store.find("users", "username", name) != null) return Reply.fail(USERNAME_EXISTS, "用户名已存在");
            user.addProperty("username", name);
            user.addProperty("usernameStatus", 1);
            return Reply.ok("success");
        });
        // modifyUsernamePassword: an automatically registered account gets its own username and password
        router.post("api/user/v1/username/modify-username-password", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String name = req.param("username", "");
            if (!validUsername(name)) return Reply.fail(1006, "用户名为6-16位字母或数字");
            JsonObject holder = store.find("users", "username", name);
            if (holder != null && holder != user) return Reply.fail(USERNAME_EXISTS, "用户名已存在");
            String password = req.param("password", "");
            if (!validPassword(password)) return Reply.fail(1007, "密码为6-16位");
            user.addProperty("username", name);
            user.addProperty("password", password);
            user.addProperty("usernameStatus", 1);
            return Reply.ok("success");
        });
        // checkModifyLimit: the nickname and avatar may always be changed here
        router.get("api/user/v2/detail/check-modify-limit", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject out = new JsonObject();
            out.addProperty("nicknameModifyFlag", true);
            out.addProperty("avatarModifyFlag", true);
            out.addProperty("limitDays", Store.number(user, "limitDays", 0));
            return Reply.ok(out);
        });
    }

    /** The token user's field set from a parameter, with its length checked (text fields strip spaces). */
    static Reply setField(Request req, Store store, String param, String field, int min, int max, boolean trim) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        String v = req.param(param, "");
        if (trim) v = v.trim();
        if (v.length() < min || v.length() > max) return Reply.fail(1012, "内容长度不符合要求");
        if ("sex".equals(field)) {
            if (!v.equals("1") && !v.equals("2")) return Reply.fail(1012, "性别错误");
            user.addProperty(field, Integer.parseInt(v));
        } else {
            user.addProperty(field, v);
        }
        return Reply.ok("success");
    }

    static String phoneOf(Request req) {
        return req.param("mobile", req.param("phone", "")).trim();
    }

    static String codeOf(Request req) {
        return req.param("smsCaptcha", req.param("verifyCode", req.param("code", ""))).trim();
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static boolean validUsername(String name) {
        return name != null && name.matches("[A-Za-z0-9]{6,16}");
    }

    static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    /**
     * Whether code is the latest unused code made for the phone; with consume the code is used up.
     */
    static boolean codeMatches(Store store, String phone, String code, boolean consume) {
        if (phone == null || phone.isEmpty() || code == null || code.isEmpty()) return false;
        JsonObject latest = null;
        for (JsonElement e : store.list("smsCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (phone.equals(Store.string(c, "phone", ""))) latest = c;
        }
        if (latest == null || latest.has("used") && latest.get("used").getAsBoolean()) return false;
        if (!code.equals(Store.string(latest, "code", ""))) return false;
        if (consume) latest.addProperty("used", true);
        return true;
    }

    /** A new user with the given name (or "bm" + id) and password. */
    static JsonObject newUser(Store store, String username, String password) {
        long id = Math.max(store.nextId("users", "userId"), 10001);
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("username", username == null ? "bm" + id : username);
        user.addProperty("password", password);
        user.addProperty("nickname", "玩家" + id);
        user.addProperty("nicknameAuditState", 1);
        user.addProperty("avatarAuditState", 1);
        user.addProperty("avatar", store.baseUrl() + "static/img/avatar-" + id + ".png");
        user.addProperty("usernameStatus", username == null ? 0 : 1);
        user.addProperty("authenticationStatus", 0);
        user.addProperty("vipLevel", 0);
        store.add("users", user);
        return user;
    }

    /** BmUserInfo for a login: a new token and the user's detail. */
    static JsonObject loginOf(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("userToken", UserArea.issueToken(user));
        out.add("userDetail", UserArea.detail(user));
        return out;
    }

    /** The birth date of an 18-digit ID number whose check digit is right, else null. */
    static LocalDate birthOf(String id) {
        if (id == null || !id.matches("\\d{17}[0-9X]")) return null;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        if (check[sum % 11] != id.charAt(17)) return null;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String mask(String id) {
        if (id.length() < 8) return id;
        return id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }
}
