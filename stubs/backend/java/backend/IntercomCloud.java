/*
 * Plain stand-in for the intercom cloud that com.belmevel.sdk talks to. The real cloud commands door devices and is
 * not rebuilt: this one signs users in (checking the request signature with the app's key), keeps their session as
 * a cookie and their refresh tokens, records the unlock commands and reported passwords it is sent, and answers as
 * the SDK expects (552 when the session has expired, 553 when the refresh tokens are no longer valid).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IntercomCloud {
    private final Backend backend;
    private final JsonObject cloud;
    /** session cookie -> account */
    private final Map<String, String> sessions = new HashMap<>();
    /** account -> {tokenauth, tokencode} */
    private final Map<String, String[]> tokens = new HashMap<>();

    private IntercomCloud(Backend backend) {
        this.backend = backend;
        this.cloud = backend.data.getAsJsonObject("intercom");
    }

    static void register(Backend b) {
        IntercomCloud c = new IntercomCloud(b);
        b.on("POST", "/cloud/app_user_login", c::login);
        b.on("POST", "/cloud/user_login", c::login);
        b.on("POST", "/phone/phone_tokenlogin", c::tokenLogin);
        b.on("GET", "/phone/phone_msgforward", c::unlock);
        b.on("POST", "/phone/phone_randpwd_gen", c::reportPassword);
        b.intercom = c;
    }

    /** Ends every session, as the cloud does when they expire; the SDK then logs in again with its tokens. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    private Object login(Backend.Req req) throws Exception {
        JsonObject p = req.json();
        String appId = p.get("appId").getAsString();
        String account = p.get("account").getAsString();
        JsonObject apps = cloud.getAsJsonObject("apps");
        if (!apps.has(appId)) {
            return result(401, "未知的应用", null);
        }
        String message = appId + p.get("zone").getAsString() + account + p.get("time").getAsString();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(apps.get(appId).getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String sign = Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        if (!sign.equals(p.get("sign").getAsString())) {
            return result(401, "签名错误", null);
        }
        String[] t = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        tokens.put(account, t);
        newSession(req, account);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("tokenauth", t[0]);
        user.put("tokencode", t[1]);
        user.put("userStatus", 0);
        user.put("isPrimary", 1);
        user.put("userId", Math.abs(account.hashCode() % 100000));
        user.put("zoneCode", cloud.get("zoneCode").getAsString());
        return result(200, "登录成功", user);
    }

    private Object tokenLogin(Backend.Req req) {
        JsonObject p = req.json();
        for (Map.Entry<String, String[]> e : tokens.entrySet()) {
            if (e.getValue()[0].equals(p.get("tokenauth").getAsString())
                    && e.getValue()[1].equals(p.get("tokencode").getAsString())) {
                newSession(req, e.getKey());
                Map<String, Object> status = new HashMap<>();
                status.put("userStatus", 0);
                return result(200, "登录成功", status);
            }
        }
        return result(553, "免登录验证已过期，请重新登录", null);
    }

    private Object unlock(Backend.Req req) {
        String account = sessions.get(req.cookie("SESSION"));
        if (account == null) {
            return result(552, "会话已过期", null);
        }
        String zone = req.query.get("zoneCode");
        String dev = req.query.get("devcode");
        for (JsonObject d : backend.list("intercomDevices")) {
            if (d.get("zoneCode").getAsString().equals(zone) && d.get("devCode").getAsString().equals(dev)) {
                JsonObject cmd = new JsonObject();
                cmd.addProperty("account", account);
                cmd.addProperty("zoneCode", zone);
                cmd.addProperty("devCode", dev);
                cmd.addProperty("time", System.currentTimeMillis());
                backend.add("intercomUnlocks", cmd);
                return result(200, "开锁成功", null);
            }
        }
        return result(404, "设备不存在", null);
    }

    private Object reportPassword(Backend.Req req) {
        String account = sessions.get(req.cookie("SESSION"));
        if (account == null) {
            return result(552, "会话已过期", null);
        }
        JsonObject p = req.json();
        p.addProperty("account", account);
        backend.add("intercomPasswords", p);
        return result(200, "上报成功", null);
    }

    private void newSession(Backend.Req req, String account) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, account);
        req.setCookies.add("SESSION=" + session + "; Path=/");
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        r.put("data", data);
        return r;
    }
}
