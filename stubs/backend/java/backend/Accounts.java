/*
 * Accounts: the app's users and their sessions. Users are the records of "users" (id, mobile, password as the app
 * sends it, name = nickname, fullname, idCard, sex, birthday, photo, deviceId, unionid); sessions are the bearer
 * tokens of "tokens" (token -> userId and expiry); SMS codes are kept per phone in "smsCodes" and printed on the
 * console instead of being sent; the register screen's code is sent only after the captcha page it shows (served
 * here, one arithmetic question per page) was passed. One-key carrier sign-in is not available here; WeChat
 * sign-in finds only accounts bound to the unionid it is sent.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.code;
import static backend.Backend.state;
import static backend.Backend.str;

/**
 * Serves sign-in, SMS-code, captcha, registration, password, profile and WeChat-binding endpoints
 * over the records that register() loads from the "accounts" seed into the Backend's shared data.
 * Every handler reads and changes that data in place: the "users" list, the "tokens" map that
 * session() and newToken() fill and user() and requireUser() read back, the "smsCodes" map that
 * issueCode() writes and checkCode() consumes, and the "captchas" map. Sending a code from the
 * register screen takes three calls in order: captchaPage() stores a question, captchaCheck()
 * marks it passed on a right answer, and sendCodeAfterCaptcha() removes that captcha before
 * issuing the code.
 */
public class Accounts {
    private static final String M = "/member/api/member/v1/member/";
    private static final String U = "/member/appUser/";
    private static final long TOKEN_TTL = 7L * 24 * 3600 * 1000;
    private static final long CODE_TTL = 5L * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.load("accounts");
        b.on("POST", "/member/auth", req -> passwordLogin(b, req));
        b.on("POST", "/member/clickLogin", req -> clickLogin(b, req));
        b.on("POST", "/member/wxAdjugeIsMember", req -> wxLogin(b, req));
        b.on("POST", "/member/authByVerifyCode", req -> codeLogin(b, req));
        b.on("GET", "/member/refresh", req -> refresh(b, req));
        b.on("POST", "/member/api/jiguang/v1/sendVerifyCodeSMS", req -> sendCode(b, req));
        b.on("POST", "/member/api/jiguang/v1/sendVerifyCodeSMS2", req -> sendCodeAfterCaptcha(b, req));
        b.on("GET", "/views/captcha/index.html", req -> captchaPage(b, req));
        b.on("POST", "/views/captcha/check", req -> captchaCheck(b, req));
        b.on("POST", M + "register", req -> register(b, req));
        b.on("POST", M + "forgetPassword", req -> forgetPassword(b, req));
        b.on("POST", M + "changUserPsd", req -> changePassword(b, req));
        b.on("GET", M + "getUserInfo", req -> userInfo(b, req));
        b.on("PUT", M + "updateUser", req -> updateUser(b, req));
        b.on("POST", M + "getEncrypMobile", req -> encrypMobile(b, req));
        b.on("POST", U + "userJudge", req -> userJudge(b, req));
        b.on("POST", U + "mobileAdjugeIsMember", req -> isMember(b, req));
        b.on("POST", U + "isbindWxByMobile", req -> isBindWx(b, req));
        b.on("POST", U + "bindWxMobile", req -> bindWx(b, req));
        b.on("POST", U + "unbindWx", req -> unbindWx(b, req));
    }

    // ---- the API for the other groups ----

    /** The user of the request's "Authorization: Bearer <token>" header, or null (no, unknown or expired token). */
    public static JsonObject user(Backend b, Backend.Req req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        JsonObject t = b.map("tokens").getAsJsonObject(auth.substring(7).trim());
        if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return byId(b, t.get("userId").getAsString());
    }

    /**
     * The user of the request, or null: a request with a token that is no longer valid gets 401 (the app then asks
     * for the password again); a guest's request, without a token, is answered by the caller's refusal.
     */
    public static JsonObject requireUser(Backend b, Backend.Req req) {
        JsonObject u = user(b, req);
        if (u == null && req.header("Authorization") != null) {
            req.status(401);
        }
        return u;
    }

    /** Checks the SMS code last sent to a phone; a right code is used up, an expired one is dropped. */
    public static boolean checkCode(Backend b, String phone, String code) {
        JsonObject codes = b.map("smsCodes");
        JsonObject c = phone == null ? null : codes.getAsJsonObject(phone);
        if (c == null || code == null) {
            return false;
        }
        if (c.get("expires").getAsLong() < System.currentTimeMillis()) {
            codes.remove(phone);
            return false;
        }
        if (!c.get("code").getAsString().equals(code.trim())) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The user with this mobile number, or null. */
    public static JsonObject byMobile(Backend b, String mobile) {
        return b.find("users", "mobile", mobile);
    }

    /** The user with this id, or null. */
    public static JsonObject byId(Backend b, String id) {
        return b.find("users", "id", id);
    }

    // ---- sign-in ----

    private static Object passwordLogin(Backend b, Backend.Req req) throws Exception {
        JsonObject p = req.json();
        String name = str(p, "username").trim();
        for (JsonObject u : b.list("users")) {
            if ((str(u, "mobile").equals(name) || str(u, "name").equals(name))
                    && str(u, "password").equals(str(p, "password"))) {
                if (!str(p, "deviceId").isEmpty()) {
                    u.addProperty("deviceId", str(p, "deviceId"));
                }
                return session(b, u, "1".equals(str(p, "needEncrypMobile")));
            }
        }
        return state(false, "账号或密码错误");
    }

    private static Object clickLogin(Backend b, Backend.Req req) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 500);
        r.put("message", "一键登录暂不可用，请使用验证码或密码登录");
        r.put("value", null);
        return r;
    }

    private static Object wxLogin(Backend b, Backend.Req req) throws Exception {
        String unionid = str(req.json(), "unionid");
        for (JsonObject u : b.list("users")) {
            if (!unionid.isEmpty() && str(u, "unionid").equals(unionid)) {
                Map<String, Object> r = session(b, u, true);
                r.put("userName", r.remove("username"));
                r.put("code", 1);
                r.put("message", "登录成功");
                return r;
            }
        }
        return code(0, "未绑定");
    }

    /** A refusal is an HTTP error here: VerifyUserActivity goes on to the new password with any 2xx reply. */
    private static Object codeLogin(Backend b, Backend.Req req) throws Exception {
        JsonObject p = req.json();
        JsonObject u = byMobile(b, str(p, "mobile"));
        if (u == null) {
            req.status(400);
            return state(false, "该手机号未注册");
        }
        if (!checkCode(b, str(p, "mobile"), str(p, "code"))) {
            req.status(400);
            return state(false, "验证码错误或已过期");
        }
        return session(b, u, "1".equals(str(p, "needEncrypMobile")));
    }

    private static Object refresh(Backend b, Backend.Req req) {
        JsonObject u = requireUser(b, req);
        if (u == null) {
            return state(false, "登录已过期，请重新登录");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", newToken(b, u));
        return r;
    }

    // ---- SMS codes ----

    private static Object sendCode(Backend b, Backend.Req req) {
        JsonObject p = req.json();
        String mobile = str(p, "mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return smsCode(400, "请输入正确的手机号码", null);
        }
        return smsCode(1000, "发送成功", issueCode(b, mobile, str(p, "type")));
    }

    /** Sends a new code to a phone (printed on the console, the SMS gateway's stand-in); returns its message id. */
    public static String issueCode(Backend b, String mobile, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String msgId = UUID.randomUUID().toString().replace("-", "");
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("msgId", msgId);
        c.addProperty("type", type);
        c.addProperty("expires", System.currentTimeMillis() + CODE_TTL);
        b.map("smsCodes").add(mobile, c);
        Backend.console("SMS to " + mobile + ": " + code);
        return msgId;
    }

    /** The code for the register screen: only after a captcha the page reported as passed; each captcha is used once. */
    private static Object sendCodeAfterCaptcha(Backend b, Backend.Req req) {
        String id = str(req.json(), "captchaId");
        JsonObject c = b.map("captchas").getAsJsonObject(id);
        if (c == null || !c.get("passed").getAsBoolean()) {
            return smsCode(400, "请先完成图形验证", null);
        }
        b.map("captchas").remove(id);
        return sendCode(b, req);
    }

    // ---- captcha page (the web page the register screen shows before sending a code) ----

    /** A new question for each page; the page posts the answer and, when right, calls the app's bridge. */
    private static Object captchaPage(Backend b, Backend.Req req) {
        String id = UUID.randomUUID().toString().replace("-", "");
        int x = 1 + RANDOM.nextInt(9);
        int y = 1 + RANDOM.nextInt(9);
        JsonObject c = new JsonObject();
        c.addProperty("answer", String.valueOf(x + y));
        c.addProperty("passed", false);
        b.map("captchas").add(id, c);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>安全验证</title></head><body>"
                + "<p>请计算：" + x + " + " + y + " = ?</p><input id=\"a\" type=\"number\">"
                + "<button onclick=\"check()\">验证</button><p id=\"msg\"></p><script>"
                + "function check(){var r=new XMLHttpRequest();r.open('POST','check');"
                + "r.setRequestHeader('Content-Type','application/json');"
                + "r.onload=function(){if(JSON.parse(r.responseText).success){AndroidWebView.captchaSuccess('" + id + "');}"
                + "else{document.getElementById('msg').innerText='验证失败，请重试';}};"
                + "r.send(JSON.stringify({id:'" + id + "',answer:document.getElementById('a').value}));}"
                + "</script></body></html>";
        return new Backend.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Object captchaCheck(Backend b, Backend.Req req) {
        JsonObject p = req.json();
        JsonObject c = b.map("captchas").getAsJsonObject(str(p, "id"));
        boolean ok = c != null && str(c, "answer").equals(str(p, "answer").trim());
        if (ok) {
            c.addProperty("passed", true);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", ok);
        return r;
    }

    // ---- register and passwords ----

    private static Object register(Backend b, Backend.Req req) {
        JsonObject p = req.json();
        String mobile = str(p, "mobile").trim();
        if (byMobile(b, mobile) != null) {
            return state(false, "该手机号已注册");
        }
        if (str(p, "password").isEmpty()) {
            return state(false, "请设置密码");
        }
        if (!checkCode(b, mobile, str(p, "code"))) {
            return state(false, "验证码错误或已过期");
        }
        long id = 10000;
        for (JsonObject u : b.list("users")) {
            id = Math.max(id, Long.parseLong(str(u, "id")));
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(id + 1));
        u.addProperty("mobile", mobile);
        u.addProperty("password", str(p, "password"));
        u.addProperty("name", "");
        u.addProperty("fullname", "");
        u.addProperty("idCard", "");
        u.addProperty("sex", str(p, "sex"));
        u.addProperty("birthday", "");
        u.addProperty("photo", "");
        u.addProperty("deviceId", str(p, "deviceId"));
        u.addProperty("unionid", str(p, "unionid"));
        u.addProperty("isProprietor", str(p, "isProprietor").isEmpty() ? "0" : str(p, "isProprietor"));
        u.addProperty("registerPath", str(p, "registerPath"));
        u.addProperty("createTime", System.currentTimeMillis());
        b.add("users", u);
        return state(true, "注册成功");
    }

    /** A refusal is an HTTP error here too: ForgetPassordActivity opens its done page with any 2xx reply. */
    private static Object forgetPassword(Backend b, Backend.Req req) {
        JsonObject p = req.json();
        JsonObject u = byMobile(b, str(p, "mobile").trim());
        if (u == null) {
            req.status(400);
            return state(false, "该手机号未注册");
        }
        if (str(p, "newPwd").isEmpty()) {
            req.status(400);
            return state(false, "请输入新密码");
        }
        if (!checkCode(b, str(p, "mobile").trim(), str(p, "code"))) {
            req.status(400);
            return state(false, "验证码错误或已过期");
        }
        u.addProperty("password", str(p, "newPwd"));
        return state(true, "密码重置成功");
    }

    private static Object changePassword(Backend b, Backend.Req req) {
        JsonObject u = requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject p = req.json();
        if (!str(u, "password").equals(str(p, "oldPwd"))) {
            return state(false, "原密码错误");
        }
        if (str(p, "newPwd").isEmpty()) {
            return state(false, "请输入新密码");
        }
        u.addProperty("password", str(p, "newPwd"));
        return state(true, "密码修改成功");
    }

    // ---- profile ----

    private static Object userInfo(Backend b, Backend.Req req) {
        JsonObject me = requireUser(b, req);
        if (me == null) {
            return state(false, "请先登录");
        }
        String account = req.query.getOrDefault("account", "");
        JsonObject u = account.isEmpty() ? me : byMobile(b, account);
        if (u == null) {
            req.status(404);
            return state(false, "用户不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("nickName", str(u, "name"));
        r.put("fullname", str(u, "fullname"));
        r.put("idCard", str(u, "idCard"));
        r.put("sex", str(u, "sex"));
        r.put("birthday", str(u, "birthday"));
        r.put("photo", str(u, "photo"));
        return r;
    }

    private static Object updateUser(Backend b, Backend.Req req) {
        JsonObject p = req.json();
        JsonObject u = user(b, req);
        if (u == null) {
            u = byMobile(b, str(p, "mobile"));
        }
        if (u == null) {
            return state(false, "用户不存在");
        }
        String[][] fields = {{"nickName", "name"}, {"fullname", "fullname"}, {"idCard", "idCard"},
                {"sex", "sex"}, {"birthday", "birthday"}, {"photo", "photo"}};
        for (String[] f : fields) {
            if (p.has(f[0]) && !p.get(f[0]).isJsonNull()) {
                u.addProperty(f[1], p.get(f[0]).getAsString());
            }
        }
        return state(true, "修改成功");
    }

    private static Object encrypMobile(Backend b, Backend.Req req) throws Exception {
        JsonObject u = requireUser(b, req);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", u != null);
        r.put("value", u == null ? null : secret(b, str(u, "mobile")));
        return r;
    }

    private static Object userJudge(Backend b, Backend.Req req) {
        JsonObject u = requireUser(b, req);
        if (u == null) {
            return code(0, "请先登录");
        }
        String device = req.query.getOrDefault("deviceId", "");
        boolean same = str(u, "deviceId").equals(device);
        u.addProperty("deviceId", device);
        return code(1, same ? "设备未变更" : "设备已更新");
    }

    // ---- membership and WeChat binding ----

    private static Object isMember(Backend b, Backend.Req req) {
        return byMobile(b, req.query.getOrDefault("mobile", "")) != null ? code(1, "已注册") : code(0, "未注册");
    }

    private static Object isBindWx(Backend b, Backend.Req req) {
        JsonObject u = byMobile(b, req.query.getOrDefault("mobile", ""));
        return u != null && !str(u, "unionid").isEmpty() ? code(1, "已绑定") : code(0, "未绑定");
    }

    private static Object bindWx(Backend b, Backend.Req req) {
        JsonObject p = req.json();
        JsonObject u = byMobile(b, str(p, "mobile"));
        if (u == null) {
            return code(0, "该手机号未注册");
        }
        if (str(p, "unionid").isEmpty()) {
            return code(0, "缺少微信账号");
        }
        if (!checkCode(b, str(p, "mobile"), str(p, "code"))) {
            return code(0, "验证码错误或已过期");
        }
        for (JsonObject other : b.list("users")) {
            if (other != u && str(other, "unionid").equals(str(p, "unionid"))) {
                other.addProperty("unionid", "");
            }
        }
        u.addProperty("unionid", str(p, "unionid"));
        return code(1, "绑定成功");
    }

    private static Object unbindWx(Backend b, Backend.Req req) {
        JsonObject u = requireUser(b, req);
        if (u == null) {
            return code(0, "请先登录");
        }
        if (!str(u, "mobile").equals(req.query.getOrDefault("mobile", "")) || str(u, "unionid").isEmpty()) {
            return code(0, "未绑定微信");
        }
        u.addProperty("unionid", "");
        return code(1, "解绑成功");
    }

    // ---- helpers ----

    /** A new session for the user: the Auth the app reads (token, userId, account, secretAccount, username). */
    private static Map<String, Object> session(Backend b, JsonObject u, boolean secret) throws Exception {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", newToken(b, u));
        r.put("userId", str(u, "id"));
        r.put("account", str(u, "mobile"));
        r.put("secretAccount", secret ? secret(b, str(u, "mobile")) : null);
        r.put("username", str(u, "name"));
        return r;
    }

    private static String newToken(Backend b, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("userId", str(u, "id"));
        t.addProperty("expires", System.currentTimeMillis() + TOKEN_TTL);
        b.map("tokens").add(token, t);
        return token;
    }

    /** The mobile number encrypted with the server's key (AES, Base64), as the web pages receive it. */
    private static String secret(Backend b, String mobile) throws Exception {
        byte[] key = b.data.get("accountsSecretKey").getAsString().getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(mobile.getBytes(StandardCharsets.UTF_8)));
    }

    private static Map<String, Object> smsCode(int code, String message, String value) {
        Map<String, Object> r = code(code, message);
        r.put("value", value);
        return r;
    }
}
