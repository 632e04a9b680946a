/*
 * Plain stand-in for the intercom cloud that com.belmevel.sdk talks to. The real cloud commands door devices and is
 * not rebuilt: this one signs users in (by the app's request signature, or, for the module's own login, by the phone
 * number of a seeded resident: its zones, then its intercom identity in the zone chosen), keeps their session as a
 * cookie and their refresh tokens, lists the seeded zones, rooms, door devices, housekeepers, management units,
 * notices, ads and the household members of the residents (intercomResidents),
 * records the unlock commands and reported passwords it is sent, and answers as the SDK expects (552 when the
 * session has expired, 553 when the refresh tokens are no longer valid).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IntercomCloud {
    private final Backend backend;
    private final JsonObject cloud;
    /** session cookie -> {account, zoneCode} */
    private final Map<String, String[]> sessions = new HashMap<>();
    /** tokenauth -> {tokenauth, tokencode, zoneCode, account}: each sign-in keeps its pair (one per phone signed in) */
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
        b.on("GET", "/phone/phone_zone_list", c::zoneList);
        b.on("GET", "/phone/phone_auth", c::userInfo);
        b.on("GET", "/phone/phone_ownerroom_list", c::rooms);
        b.on("GET", "/phone/phone_outdoor_list", c::outdoorMacs);
        b.on("GET", "/phone/phone_getall_outdoor", c::outdoors);
        b.on("GET", "/pub/all_outdoor_dev", c::zoneDevices);
        b.on("GET", "/phone/phone_call_butler", c::keepers);
        b.on("GET", "/phone/phone_call", c::managers);
        b.on("GET", "/pub/pub_ad_fileInfo", c::ads);
        b.on("GET", "/pub/pub_notice_list", c::notices);
        b.on("GET", "/phone/phone_account_list", c::members);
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
        String zone = p.get("zone").getAsString();
        JsonObject r = resident(account, zone);
        if (r == null && zone(zone) != null) {
            r = new JsonObject();
            r.addProperty("account", account);
            r.addProperty("zoneCode", zone);
            r.addProperty("userId", Math.abs(account.hashCode() % 100000));
            r.addProperty("isPrimary", 1);
            r.addProperty("unitno", "");
            r.addProperty("unitName", "");
            r.addProperty("roomno", "");
            backend.add("intercomResidents", r);
        }
        String[] t = signIn(req, account, zone);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("tokenauth", t[0]);
        user.put("tokencode", t[1]);
        user.put("userStatus", 0);
        user.put("isPrimary", r == null ? 0 : r.get("isPrimary").getAsInt());
        user.put("userId", r == null ? 0 : r.get("userId").getAsInt());
        user.put("zoneCode", zone);
        return result(200, "登录成功", user);
    }

    /** A new pair of refresh tokens for this sign-in, and its session. */
    private String[] signIn(Backend.Req req, String account, String zone) {
        String[] t = {UUID.randomUUID().toString(), UUID.randomUUID().toString(), zone, account};
        tokens.put(t[0], t);
        newSession(req, account, zone);
        return t;
    }

    private Object tokenLogin(Backend.Req req) {
        JsonObject p = req.json();
        String[] t = tokens.get(p.get("tokenauth").getAsString());
        if (t == null || !t[1].equals(p.get("tokencode").getAsString())) {
            return result(553, "免登录验证已过期，请重新登录", null);
        }
        String zone = req.query.get("zoneCode");
        newSession(req, t[3], zone == null || zone.isEmpty() ? t[2] : zone);
        Map<String, Object> status = new HashMap<>();
        status.put("userStatus", 0);
        return result(200, "登录成功", status);
    }

    private Object unlock(Backend.Req req) {
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        String account = s[0];
        String zone = req.query.get("zoneCode");
        String dev = req.query.get("devcode");
        if (resident(account, zone) == null) {
            return result(403, "您不是该小区的住户", null);
        }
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
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        JsonObject p = req.json();
        p.addProperty("account", s[0]);
        backend.add("intercomPasswords", p);
        return result(200, "上报成功", null);
    }

    /** The zones of the resident with this phone number. */
    private Object zoneList(Backend.Req req) {
        String account = req.query.getOrDefault("account", "");
        if (residents(account).isEmpty()) {
            return result(404, "该手机号未登记为住户，请联系物业", null);
        }
        return result(200, "成功", zoneList(account, zonesOf(account)));
    }

    /** The account's intercom identity in a zone (SIP and UCS accounts, refresh tokens); opens a session there. */
    private Object userInfo(Backend.Req req) {
        String account = req.query.getOrDefault("account", "");
        String zone = req.query.getOrDefault("zoneCode", "");
        JsonObject r = resident(account, zone);
        if (r == null) {
            return result(404, "该账号不是此小区的住户", null);
        }
        String[] t = signIn(req, account, zone);
        int userId = r.get("userId").getAsInt();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("ablecloudToken", "");
        u.put("ablecloudUid", 0);
        u.put("isPrimary", r.get("isPrimary").getAsInt());
        u.put("serverId", cloud.get("serverId").getAsString());
        u.put("sipId", zone + account);
        u.put("sipPassword", UUID.randomUUID().toString().substring(0, 8));
        u.put("sipServer", cloud.get("sipServer").getAsString());
        u.put("tokenauth", t[0]);
        u.put("tokencode", t[1]);
        u.put("userId", userId);
        u.put("ucsToken", UUID.randomUUID().toString());
        u.put("userStatus", 0);
        return result(200, "成功", u);
    }

    private Object rooms(Backend.Req req) {
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (JsonObject r : residents(s[0])) {
            if (r.get("zoneCode").getAsString().equals(s[1]) && !r.get("roomno").getAsString().isEmpty()) {
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("id", rooms.size() + 1);
                room.put("userId", r.get("userId").getAsInt());
                room.put("unitno", r.get("unitno").getAsString());
                room.put("unitName", r.get("unitName").getAsString());
                room.put("roomno", r.get("roomno").getAsString());
                room.put("bluetooth", "1");
                rooms.add(room);
            }
        }
        return result(200, "成功", rooms);
    }

    /** The Bluetooth addresses of the door devices the user may open in the session's zone. */
    private Object outdoorMacs(Backend.Req req) {
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        List<Map<String, Object>> macs = new ArrayList<>();
        for (JsonObject d : doorsFor(s[0], s[1])) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", macs.size() + 1);
            m.put("unitNo", d.get("unitno").getAsString());
            m.put("roomNo", d.get("roomno").getAsString());
            m.put("bleMac", d.get("bleMac").getAsString());
            m.put("devCode", d.get("devCode").getAsString());
            macs.add(m);
        }
        return result(200, "成功", macs);
    }

    /** The user's key package: the door devices the user may open in the session's zone. */
    private Object outdoors(Backend.Req req) {
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        List<JsonObject> doors = new ArrayList<>();
        for (JsonObject d : doorsFor(s[0], s[1])) {
            JsonObject o = new JsonObject();
            o.addProperty("id", doors.size() + 1);
            for (String k : new String[] {"alias", "note", "sipAddr", "unitno", "roomno", "devCode", "model"}) {
                o.add(k, d.get(k));
            }
            o.add("devType", d.get("devType"));
            o.addProperty("isBlueType", !d.get("bleMac").getAsString().isEmpty());
            doors.add(o);
        }
        return result(200, "成功", doors);
    }

    /** Every door device of a zone (public): who may call in. */
    private Object zoneDevices(Backend.Req req) {
        String zone = req.query.getOrDefault("zoneCode", "");
        if (zone(zone) == null) {
            return result(404, "小区不存在", null);
        }
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject d : inZone("intercomDevices", zone)) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"devType", "note", "unitno", "devCode", "sipAddr", "zoneCode"}) {
                o.add(k, d.get(k));
            }
            devices.add(o);
        }
        return result(200, "成功", devices);
    }

    /** The housekeepers serving the user's units in the session's zone. */
    private Object keepers(Backend.Req req) {
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        Set<String> units = unitsOf(s[0], s[1]);
        List<JsonObject> keepers = new ArrayList<>();
        for (JsonObject k : backend.list("intercomKeepers")) {
            if (!k.get("zoneCode").getAsString().equals(s[1])) {
                continue;
            }
            for (com.google.gson.JsonElement u : k.getAsJsonArray("unitList")) {
                if (units.contains(u.getAsJsonObject().get("unitno").getAsString())) {
                    keepers.add(k);
                    break;
                }
            }
        }
        return result(200, "成功", keepers);
    }

    /** The user's rooms and the management units of the session's zone. */
    private Object managers(Backend.Req req) {
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (JsonObject r : residents(s[0])) {
            if (r.get("zoneCode").getAsString().equals(s[1]) && !r.get("roomno").getAsString().isEmpty()) {
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("roomno", r.get("roomno").getAsString());
                room.put("unitname", r.get("unitName").getAsString());
                room.put("unitno", r.get("unitno").getAsString());
                room.put("indoorList", new ArrayList<>());
                rooms.add(room);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomList", rooms);
        data.put("manageList", inZone("intercomManagers", s[1]));
        return result(200, "成功", data);
    }

    private Object ads(Backend.Req req) {
        String zone = req.query.getOrDefault("zoneCode", "");
        if (zone(zone) == null) {
            return result(404, "小区不存在", null);
        }
        return result(200, "成功", inZone("intercomAds", zone));
    }

    /** The zone's property notices, a page at a time (pages from 1; 0 is the first too). */
    private Object notices(Backend.Req req) {
        String zone = req.query.getOrDefault("zoneCode", "");
        int size = Integer.parseInt(req.query.getOrDefault("size", "10"));
        int page = Math.max(1, Integer.parseInt(req.query.getOrDefault("page", "1")));
        List<JsonObject> all = inZone("intercomNotices", zone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageCount", (all.size() + size - 1) / size);
        data.put("data", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return result(200, "成功", data);
    }

    /** The other accounts living in the user's rooms of the session's zone. */
    private Object members(Backend.Req req) {
        String[] s = session(req);
        if (s == null) {
            return result(552, "会话已过期", null);
        }
        Set<String> rooms = new HashSet<>();
        for (JsonObject r : residents(s[0])) {
            if (r.get("zoneCode").getAsString().equals(s[1])) {
                rooms.add(r.get("unitno").getAsString() + "/" + r.get("roomno").getAsString());
            }
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (JsonObject r : backend.list("intercomResidents")) {
            String room = r.get("unitno").getAsString() + "/" + r.get("roomno").getAsString();
            if (r.get("zoneCode").getAsString().equals(s[1]) && rooms.contains(room)
                    && !r.get("account").getAsString().equals(s[0])) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.get("userId").getAsInt());
                m.put("userAccount", r.get("account").getAsString());
                m.put("userCreated", r.has("created") ? r.get("created").getAsString() : "");
                m.put("devid", "");
                members.add(m);
            }
        }
        return result(200, "成功", members);
    }

    private String[] session(Backend.Req req) {
        String cookie = req.cookie("SESSION");
        return cookie == null ? null : sessions.get(cookie);
    }

    private void newSession(Backend.Req req, String account, String zone) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, new String[] {account, zone});
        req.setCookies.add("SESSION=" + session + "; Path=/");
    }

    private JsonObject zone(String zoneCode) {
        return backend.find("intercomZones", "zoneCode", zoneCode);
    }

    /** The records of a list that belong to a zone. */
    private List<JsonObject> inZone(String list, String zone) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : backend.list(list)) {
            if (o.get("zoneCode").getAsString().equals(zone)) {
                l.add(o);
            }
        }
        return l;
    }

    private List<JsonObject> residents(String account) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : backend.list("intercomResidents")) {
            if (r.get("account").getAsString().equals(account)) {
                l.add(r);
            }
        }
        return l;
    }

    private JsonObject resident(String account, String zone) {
        for (JsonObject r : residents(account)) {
            if (r.get("zoneCode").getAsString().equals(zone)) {
                return r;
            }
        }
        return null;
    }

    private List<JsonObject> zonesOf(String account) {
        List<JsonObject> zones = new ArrayList<>();
        for (JsonObject z : backend.list("intercomZones")) {
            if (resident(account, z.get("zoneCode").getAsString()) != null) {
                zones.add(z);
            }
        }
        return zones;
    }

    private static Map<String, Object> zoneList(String account, List<JsonObject> zones) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ablepwd", "");
        data.put("account", account);
        data.put("zonelist", zones);
        return data;
    }

    private Set<String> unitsOf(String account, String zone) {
        Set<String> units = new HashSet<>();
        for (JsonObject r : residents(account)) {
            if (r.get("zoneCode").getAsString().equals(zone)) {
                units.add(r.get("unitno").getAsString());
            }
        }
        return units;
    }

    /** The zone's door devices that open for the user: the gates (no unit) and the doors of the user's units. */
    private List<JsonObject> doorsFor(String account, String zone) {
        Set<String> units = unitsOf(account, zone);
        List<JsonObject> doors = new ArrayList<>();
        for (JsonObject d : inZone("intercomDevices", zone)) {
            String unit = d.get("unitno").getAsString();
            if (unit.isEmpty() || units.contains(unit)) {
                doors.add(d);
            }
        }
        return doors;
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> r = Backend.code(code, message);
        r.put("data", data);
        return r;
    }
}
