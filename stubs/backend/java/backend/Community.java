/*
 * Community: cities, communities (the app's "divides", also called projects or orgs), their buildings, units and
 * houses, the binding of houses to phone numbers (owner, family or tenant, after an SMS code sent to the house's
 * reserved phone), household members, keepers and property staff, and the door side: door devices and openings,
 * temporary passwords, visitors, face pictures, the NetEase (video intercom) accounts and the 天眼 cameras.
 * The old REST paths (CommonService) and their door-platform twins (MenJinService, under member/api/menjin/v1/)
 * work on the same records. Seeded from backend/community.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Backend.contains;
import static backend.Backend.format;
import static backend.Backend.state;
import static backend.Backend.str;

public class Community {
    private static final String MDM = "/app/proxy/mdm/";
    private static final String DIV = MDM + "app/division/";
    private static final String MA = "/member/app/member/";
    private static final String M = "/member/api/member/v1/";
    private static final String MJ = "/member/api/menjin/v1/";
    private static final String H = "/member/api/appHousehold/v1/";
    private static final String C = "/app/proxy/customer/";
    private static final String OPEN = C + "api/customer/v1/acUserOpenDoorHistory/";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Relation codes the bind and household screens send, and the names the household list shows. */
    private static final Map<String, String> RELATIONS = Map.of("0", "owner", "1", "tenant", "7", "family");
    private static final Map<String, String> RELATION_NAMES = Map.of("owner", "业主", "tenant", "租户", "family", "家属");

    private final Backend b;

    private Community(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        b.load("community");
        Community c = new Community(b);
        // cities and communities
        b.on("POST", DIV + "getCityList", c::cities);
        b.on("POST", DIV + "getDiviIdListNew", c::villages);
        b.on("GET", MJ + "getUcOrgList", c::ucOrgList);
        b.on("GET", MJ + "mergeOrgList", c::mergeOrgList);
        b.on("GET", MJ + "getUCOrgByDivideCode", c::ucOrg);
        b.on("GET", C + "api/appConf/v1/bannerConf/checkService", c::checkService);
        b.on("GET", C + "app/community/queryQrCodeSupportInfo", c::qrCodeSupport);
        // buildings, units, houses
        b.on("GET", MDM + "api/mdm/v1/building/getHouseByCondition", c::buildingsOf);
        b.on("POST", MDM + "api/mdm/v1/building/list", c::buildingList);
        b.on("POST", MDM + "api/mdm/v1/unit/list", c::unitList);
        b.on("POST", MDM + "api/mdm/v1/house/list", c::houseList);
        b.on("GET", MJ + "queryUnit", c::unitsOf);
        b.on("GET", MJ + "queryHouse", c::unitHouses);
        b.on("GET", DIV + "getHouseListByIds", c::housesByIds);
        // the user's houses and their binding
        b.on("GET", MA + "getHouseIdsByUserId", c::userHouseIds);
        b.on("POST", MJ + "getUserHouses", c::userHouses);
        b.on("POST", M + "monitorEye/getHouseIdsByUserId", c::housesInCommunity);
        b.on("GET", MJ + "checkHouseBindedPhone", c::reservedPhone);
        b.on("POST", H + "getClientId", c::bindCode);
        b.on("POST", MJ + "getBindFaceSMS", c::bindFaceCode);
        b.on("POST", MA + "setHouseRefUser", c::bindHouse);
        b.on("POST", MJ + "bindFaceToHouse", c::bindFace);
        b.on("POST", MA + "removeHouseRef", c::unbindHouse);
        // household members
        b.on("POST", H + "householdList", c::householdList);
        b.on("POST", H + "add", c::addHousehold);
        b.on("POST", H + "delete/", c::deleteHousehold);
        b.on("GET", H + "isHouseHold", c::isHousehold);
        // keepers and staff
        b.on("GET", DIV + "getHousekepperByHouseId", c::houseKeepers);
        b.on("GET", DIV + "getUser", c::communityKeeper);
        b.on("GET", "/app/proxy/uc/api/user/v1/user/getUserById", c::staffById);
        b.on("GET", MA + "getUserStaffRefByUserId", c::userStaff);
        b.on("GET", "/miniprogram/H5_page/dist/staffEvalution.html", c::staffPage);
        b.on("POST", MA + "saveStaffEvaluation", c::rateStaff);
        // doors
        b.on("POST", MJ + "getEquiqList", c::doors);
        b.on("POST", MJ + "openDoor", c::openDoor);
        b.on("POST", OPEN + "sfirmOpenDoor/", req -> c.openDoorOf(req, "sfirmOpenDoor", "4"));
        b.on("POST", OPEN + "thinmooOpenDoor/", req -> c.openDoorOf(req, "thinmooOpenDoor", "5"));
        b.on("POST", MJ + "createTmpPwd", c::createTmpPwd);
        b.on("POST", MJ + "getHouseInfoByEId", c::houseOfDevice);
        // face pictures
        b.on("POST", MJ + "getUserPic", c::facePics);
        b.on("POST", MJ + "updateUserPic", c::updateFacePic);
        b.on("POST", MJ + "removePic", c::removeFacePic);
        // visitors
        b.on("POST", MJ + "getVisitorList", c::visitors);
        b.on("POST", MJ + "addVistor", c::addVisitor);
        b.on("POST", MJ + "removeVistor", c::removeVisitor);
        b.on("POST", M + "acVistorDelay/saveAcVistorDelay", c::delayVisitor);
        b.on("POST", M + "acVistorDelay/sendTmpPassword", c::resendVisitorPassword);
        // video intercom accounts and cameras
        b.on("POST", MJ + "getWangyiYunxinConfig", c::neteaseKey);
        b.on("POST", MA + "getMediaInfo", c::neteaseAccount);
        b.on("POST", M + "monitorEye/isOpen", c::tianyanIsOpen);
        b.on("POST", M + "monitorEye/getRegionalBasicData", c::cameraBlocks);
        b.on("POST", M + "monitorEye/getCameraList", c::cameras);
        b.on("POST", M + "monitorEye/getVideoUrl", c::videoUrl);
    }

    // ---- cities and communities ----

    private Object cities(Backend.Req req) {
        return query(b.list("cities"), req.json()).get("rows");
    }

    private Object villages(Backend.Req req) {
        return query(b.list("communities"), req.json()).get("rows");
    }

    /** The communities on the door platform (door type 2 or 3). */
    private Object ucOrgList(Backend.Req req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : b.list("communities")) {
            if (num(c, "ucFlag") >= 2) {
                l.add(c);
            }
        }
        return l;
    }

    /** The communities of a city, or of every city when cityCode is empty. */
    private Object mergeOrgList(Backend.Req req) {
        String city = req.query.getOrDefault("cityCode", "");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : b.list("communities")) {
            if (city.isEmpty() || str(c, "cityId").equals(city)) {
                l.add(c);
            }
        }
        return state(true, "", l);
    }

    /** The community's door type: 1 property only, 2 door platform only, 3 both. */
    private Object ucOrg(Backend.Req req) {
        JsonObject c = community(req.query.get("divideCode"));
        return c == null ? state(false, "小区不存在", 0) : state(true, "", num(c, "ucFlag"));
    }

    /** Whether a service (key) is open for a community (id). */
    private Object checkService(Backend.Req req) {
        JsonObject c = community(req.query.get("id"));
        boolean open = c != null && contains(c.getAsJsonArray("services"), req.query.get("key"));
        return state(open, open ? "已开通" : "未开通");
    }

    private Object qrCodeSupport(Backend.Req req) {
        JsonObject c = community(req.query.get("orgCode"));
        JsonObject v = new JsonObject();
        v.addProperty("supportQrCode", c != null && bool(c, "supportQrCode"));
        v.addProperty("supportBelmevelQrCode", c != null && bool(c, "supportBelmevelQrCode"));
        return state(c != null, c == null ? "小区不存在" : "", v);
    }

    // ---- buildings, units, houses ----

    private Object buildingsOf(Backend.Req req) {
        JsonObject c = community(req.query.get("divide"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject bd : b.list("buildings")) {
            if (c != null && str(bd, "communityId").equals(str(c, "id"))) {
                l.add(building(bd));
            }
        }
        return l;
    }

    private Object buildingList(Backend.Req req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject bd : b.list("buildings")) {
            l.add(building(bd));
        }
        return query(l, req.json());
    }

    private Object unitList(Backend.Req req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : b.list("units")) {
            l.add(unit(u));
        }
        return query(l, req.json());
    }

    private Object houseList(Backend.Req req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : b.list("houses")) {
            l.add(houseInfo(h));
        }
        return query(l, req.json());
    }

    private Object unitsOf(Backend.Req req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : b.list("units")) {
            if (str(u, "buildingId").equals(req.query.get("buildingId"))) {
                l.add(unit(u));
            }
        }
        return l;
    }

    private Object unitHouses(Backend.Req req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : b.list("houses")) {
            if (str(h, "unitId").equals(req.query.get("unitId"))) {
                l.add(houseInfo(h));
            }
        }
        return l;
    }

    /** The houses of a comma separated id list; with a known divideId only those of that community. */
    private Object housesByIds(Backend.Req req) {
        JsonObject c = community(req.query.get("divideId"));
        List<JsonObject> l = new ArrayList<>();
        for (String id : req.query.getOrDefault("houseIds", "").split(",")) {
            JsonObject h = b.find("houses", "id", id.trim());
            if (h != null && (c == null || communityOf(h) == c)) {
                l.add(houseInfo(h));
            }
        }
        return state(true, "", l);
    }

    // ---- the user's houses and their binding ----

    /**
     * The ids of a user's houses, comma separated: by memberId (property side), or by phoneNo within the community
     * divideCode (door platform).
     */
    private Object userHouseIds(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录", "");
        }
        List<JsonObject> houses;
        if (req.query.containsKey("memberId")) {
            JsonObject member = Accounts.byId(b, req.query.get("memberId"));
            houses = member == null ? new ArrayList<>() : housesOf(str(member, "mobile"));
        } else {
            String code = req.query.getOrDefault("divideCode", "");
            JsonObject c = community(code);
            houses = new ArrayList<>();
            for (JsonObject h : housesOf(req.query.getOrDefault("phoneNo", str(u, "mobile")))) {
                if (code.isEmpty() || c != null && communityOf(h) == c) {
                    houses.add(h);
                }
            }
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject h : houses) {
            ids.add(str(h, "id"));
        }
        return state(true, "", String.join(",", ids));
    }

    /** The houses of a phone on the door platform (communities of door type 2 or 3). */
    private Object userHouses(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录", null);
        }
        String phone = str(req.json(), "phoneNo");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : housesOf(phone.isEmpty() ? str(u, "mobile") : phone)) {
            if (num(communityOf(h), "ucFlag") >= 2) {
                l.add(houseInfo(h));
            }
        }
        return state(true, "", l);
    }

    /** Whether a member has a house in a community (the camera screens' check). */
    private Object housesInCommunity(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject p = req.json();
        JsonObject member = str(p, "memberId").isEmpty() ? u : Accounts.byId(b, str(p, "memberId"));
        JsonObject c = community(str(p, "divideId"));
        List<String> ids = new ArrayList<>();
        for (JsonObject h : member == null ? new ArrayList<JsonObject>() : housesOf(str(member, "mobile"))) {
            if (c != null && communityOf(h) == c) {
                ids.add(str(h, "id"));
            }
        }
        return state(!ids.isEmpty(), ids.isEmpty() ? "您在该小区暂无房产" : "", String.join(",", ids));
    }

    /** The phone the property company has on record for a house (its first owner's). */
    private Object reservedPhone(Backend.Req req) {
        JsonObject h = b.find("houses", "id", req.query.get("houseId"));
        String phone = h == null ? "" : str(h, "reservedMobile");
        return phone.isEmpty() ? state(false, "该房产暂无预留手机号") : state(true, phone);
    }

    /** Sends the code for binding a house to the phone (which must be the house's reserved phone, if it has one). */
    private Object bindCode(Backend.Req req) {
        JsonObject p = req.json();
        String mobile = str(p, "mobile").trim();
        JsonObject h = b.find("houses", "id", str(p, "houseId"));
        Map<String, Object> r = state(false, "");
        if (h == null) {
            r.put("message", "房产不存在");
        } else if (!mobile.matches("1\\d{10}")) {
            r.put("message", "请输入正确的手机号码");
        } else if (!str(h, "reservedMobile").isEmpty() && !str(h, "reservedMobile").equals(mobile)) {
            r.put("message", "该手机号与物业预留手机号不一致");
        } else {
            r.put("state", true);
            r.put("message", "验证码已发送");
            r.put("messageId", sendCode(mobile, str(h, "id"), "bindHouse"));
            return r;
        }
        r.put("messageId", null);
        return r;
    }

    /** Sends the code for binding on the door platform to a phone reserved for a house of the community. */
    private Object bindFaceCode(Backend.Req req) {
        JsonObject p = req.json();
        String mobile = str(p, "phoneNo").trim();
        JsonObject c = community(str(p, "divideCode"));
        for (JsonObject h : b.list("houses")) {
            if (c != null && communityOf(h) == c && !mobile.isEmpty() && mobile.equals(str(h, "reservedMobile"))) {
                return state(true, "验证码已发送", sendCode(mobile, str(c, "id"), "bindFace"));
            }
        }
        return state(false, "与物业预留手机号不一致", null);
    }

    /** Binds a house to a member after the SMS code sent to the phone of the request. */
    private Object bindHouse(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject p = req.json();
        JsonObject h = b.find("houses", "id", str(p, "houseId"));
        JsonObject member = str(p, "memberId").isEmpty() ? u : Accounts.byId(b, str(p, "memberId"));
        if (h == null || member == null) {
            return state(false, h == null ? "房产不存在" : "用户不存在");
        }
        String phone = str(p, "mobile").isEmpty() ? str(member, "mobile") : str(p, "mobile");
        if (binding(str(member, "mobile"), str(h, "id")) != null) {
            return state(false, "该房产已绑定");
        }
        if (!str(h, "reservedMobile").isEmpty() && !str(h, "reservedMobile").equals(phone)) {
            return state(false, "该手机号与物业预留手机号不一致");
        }
        JsonObject sent = b.find("bindRequests", "messageId", str(p, "messageId"));
        if (sent == null || !str(sent, "mobile").equals(phone) || !Accounts.checkCode(b, phone, str(p, "verCode"))) {
            return state(false, "验证码错误或已过期");
        }
        String relation = RELATIONS.getOrDefault(str(p, "relation"), "family");
        addBinding(h, member, str(member, "mobile"), name(member), relation, p);
        return state(true, "绑定成功");
    }

    /**
     * Binds a phone (phoneNoR) to a house on the door platform and opens its face record there; the house is found by
     * community, building, unit and house code. Needs the SMS code sent to the house's phone (phoneNo), or, without a
     * code, a binding of phoneNoR to the house made before.
     */
    private Object bindFace(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject c = community(str(p, "divideCode"));
        JsonObject h = c == null ? null : houseByCodes(c, str(p, "buildingCode"), str(p, "unitCode"), str(p, "houseCode"));
        String housePhone = str(p, "phoneNo");
        String resident = str(p, "phoneNoR").isEmpty() ? housePhone : str(p, "phoneNoR");
        if (h == null) {
            return state(false, "房产不存在");
        }
        if (!str(h, "reservedMobile").isEmpty() && !str(h, "reservedMobile").equals(housePhone)) {
            return state(false, "与物业预留手机号不一致");
        }
        if (p.has("code") && !p.get("code").isJsonNull()) {
            JsonObject sent = b.find("bindRequests", "messageId", str(p, "messageId"));
            if (sent == null || !str(sent, "mobile").equals(housePhone)
                    || !Accounts.checkCode(b, housePhone, str(p, "code"))) {
                return state(false, "验证码错误或已过期");
            }
        } else if (binding(resident, str(h, "id")) == null) {
            return state(false, "请先获取验证码");
        }
        if (binding(resident, str(h, "id")) == null) {
            JsonObject user = Accounts.byMobile(b, resident);
            String relation = resident.equals(str(h, "reservedMobile")) ? "owner" : "family";
            String name = str(p, "userName").isEmpty() ? (user == null ? resident : name(user)) : str(p, "userName");
            addBinding(h, user, resident, name, relation, new JsonObject());
        }
        face(resident, str(c, "divideCode"), true);
        return state(true, "绑定成功");
    }

    /** Unbinds a house: by houseId and memberId, or (door platform) by community, codes and phone. */
    private Object unbindHouse(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录", "");
        }
        JsonObject p = req.json();
        JsonObject h;
        String mobile;
        if (p.has("houseId")) {
            h = b.find("houses", "id", str(p, "houseId"));
            JsonObject member = str(p, "memberId").isEmpty() ? u : Accounts.byId(b, str(p, "memberId"));
            mobile = member == null ? "" : str(member, "mobile");
        } else {
            JsonObject c = community(str(p, "orgId"));
            h = c == null ? null : houseByCodes(c, str(p, "buildingCode"), str(p, "unitCode"), str(p, "houseCode"));
            mobile = str(p, "phoneNo").isEmpty() ? str(u, "mobile") : str(p, "phoneNo");
        }
        if (!mobile.equals(str(u, "mobile"))) {
            return state(false, "只能解绑自己的房产", "");
        }
        JsonObject bound = h == null ? null : binding(mobile, str(h, "id"));
        if (bound == null) {
            return state(false, "未绑定该房产", "");
        }
        remove("houseBindings", bound);
        List<String> ids = new ArrayList<>();
        for (JsonObject left : housesOf(mobile)) {
            ids.add(str(left, "id"));
        }
        return state(true, "解绑成功", String.join(",", ids));
    }

    // ---- household members ----

    /** The people bound to a house, owners first; only for someone bound to it. */
    private Object householdList(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录", null);
        }
        String houseId = str(req.json(), "houseId");
        if (binding(str(u, "mobile"), houseId) == null) {
            return state(false, "您未绑定该房产", null);
        }
        List<Map<String, Object>> owners = new ArrayList<>();
        List<Map<String, Object>> others = new ArrayList<>();
        for (JsonObject hb : b.list("houseBindings")) {
            if (str(hb, "houseId").equals(houseId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(hb, "id"));
                m.put("account", str(hb, "mobile"));
                m.put("encryptionAccount", str(hb, "mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                m.put("fullName", str(hb, "fullName"));
                m.put("photo", str(hb, "photo"));
                m.put("relation", RELATION_NAMES.getOrDefault(str(hb, "relation"), "住户"));
                ("owner".equals(str(hb, "relation")) ? owners : others).add(m);
            }
        }
        owners.addAll(others);
        return state(true, "", owners);
    }

    /** An owner adds a household member (family or tenant) to the house. */
    private Object addHousehold(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject p = req.json();
        JsonObject h = b.find("houses", "id", str(p, "houseId"));
        JsonObject mine = h == null ? null : binding(str(u, "mobile"), str(h, "id"));
        String mobile = str(p, "mobile").trim();
        if (mine == null || !"owner".equals(str(mine, "relation"))) {
            return state(false, "仅业主可以添加住户");
        }
        if (str(p, "fullName").trim().isEmpty() || !mobile.matches("1\\d{10}")) {
            return state(false, "请填写正确的姓名和手机号");
        }
        if (binding(mobile, str(h, "id")) != null) {
            return state(false, "该手机号已是该房产住户");
        }
        JsonObject hb = addBinding(h, Accounts.byMobile(b, mobile), mobile, str(p, "fullName").trim(),
                RELATIONS.getOrDefault(str(p, "relation"), "family"), p);
        hb.addProperty("idCardFront", str(p, "idCardFront"));
        hb.addProperty("idCardReverse", str(p, "idCardReverse"));
        hb.addProperty("addedBy", str(u, "id"));
        return state(true, "添加成功");
    }

    /** An owner removes a household member (not an owner) of the house: POST .../delete/{id}. */
    private Object deleteHousehold(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject hb = b.find("houseBindings", "id", req.path.substring(req.path.lastIndexOf('/') + 1));
        JsonObject mine = hb == null ? null : binding(str(u, "mobile"), str(hb, "houseId"));
        if (hb == null) {
            return state(false, "住户不存在");
        }
        if (mine == null || !"owner".equals(str(mine, "relation"))) {
            return state(false, "仅业主可以删除住户");
        }
        if ("owner".equals(str(hb, "relation"))) {
            return state(false, "业主不可删除");
        }
        remove("houseBindings", hb);
        return state(true, "删除成功");
    }

    /** "1" when the phone is bound to some house (as owner, family or tenant), else "0". */
    private Object isHousehold(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录", "0");
        }
        return state(true, "", housesOf(req.query.getOrDefault("mobile", "")).isEmpty() ? "0" : "1");
    }

    // ---- keepers and staff ----

    /** The keepers of the houses' communities, or of the community divideId when no house is known. */
    private Object houseKeepers(Backend.Req req) {
        Set<JsonObject> communities = new LinkedHashSet<>();
        for (String id : req.query.getOrDefault("houseIds", "").split(",")) {
            JsonObject h = b.find("houses", "id", id.trim());
            if (h != null) {
                communities.add(communityOf(h));
            }
        }
        if (communities.isEmpty() && community(req.query.get("divideId")) != null) {
            communities.add(community(req.query.get("divideId")));
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject c : communities) {
            for (JsonObject s : b.list("staff")) {
                if (bool(s, "keeper") && str(s, "communityId").equals(str(c, "id"))) {
                    l.add(person(s));
                }
            }
        }
        return state(true, "", l);
    }

    /** The community's keeper. */
    private Object communityKeeper(Backend.Req req) {
        JsonObject c = community(req.query.get("divideId"));
        for (JsonObject s : b.list("staff")) {
            if (c != null && bool(s, "keeper") && str(s, "communityId").equals(str(c, "id"))) {
                return state(true, "", person(s));
            }
        }
        return state(false, "暂无管家", null);
    }

    private Object staffById(Backend.Req req) {
        JsonObject s = b.find("staff", "id", req.query.get("userId"));
        return s == null ? state(false, "用户不存在", null) : state(true, "", person(s));
    }

    /** The property staff of the communities where the member has a house. */
    private Object userStaff(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录", null);
        }
        String id = req.query.getOrDefault("memberId", str(u, "id"));
        JsonObject member = Accounts.byId(b, id) != null ? Accounts.byId(b, id) : Accounts.byMobile(b, id);
        Set<String> communities = new LinkedHashSet<>();
        for (JsonObject h : member == null ? new ArrayList<JsonObject>() : housesOf(str(member, "mobile"))) {
            communities.add(str(communityOf(h), "id"));
        }
        List<Map<String, Object>> staff = new ArrayList<>();
        for (JsonObject s : b.list("staff")) {
            if (communities.contains(str(s, "communityId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(s, "id"));
                m.put("fullName", str(s, "fullName"));
                m.put("photo", str(s, "photo"));
                m.put("post", str(s, "post"));
                m.put("score", score(str(s, "id")));
                m.put("myScore", rating(str(s, "id"), str(u, "id")) == null ? 0 : num(rating(str(s, "id"), str(u, "id")), "score"));
                staff.add(m);
            }
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("bindHouse", !communities.isEmpty());
        v.put("userList", staff);
        return state(true, "", v);
    }

    /** A member rates (1 to 5) one of the staff of their communities; a later rating replaces the earlier one. */
    private Object rateStaff(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject p = req.json();
        JsonObject s = b.find("staff", "id", str(p, "staffId"));
        int score = num(p, "score");
        boolean mine = false;
        for (JsonObject h : housesOf(str(u, "mobile"))) {
            mine |= s != null && str(communityOf(h), "id").equals(str(s, "communityId"));
        }
        if (!mine || score < 1 || score > 5) {
            return state(false, mine ? "请选择1到5分" : "只能评价您所在小区的物业人员");
        }
        JsonObject r = rating(str(s, "id"), str(u, "id"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("staffId", str(s, "id"));
            r.addProperty("memberId", str(u, "id"));
            b.add("staffRatings", r);
        }
        r.addProperty("score", score);
        r.addProperty("comment", str(p, "comment"));
        r.addProperty("time", format(System.currentTimeMillis()));
        return state(true, "评价成功");
    }

    private JsonObject rating(String staffId, String memberId) {
        for (JsonObject r : b.list("staffRatings")) {
            if (str(r, "staffId").equals(staffId) && str(r, "memberId").equals(memberId)) {
                return r;
            }
        }
        return null;
    }

    /** The average rating of a staff member, one decimal, 0 when not rated. */
    private double score(String staffId) {
        int n = 0;
        int sum = 0;
        for (JsonObject r : b.list("staffRatings")) {
            if (str(r, "staffId").equals(staffId)) {
                n++;
                sum += num(r, "score");
            }
        }
        return n == 0 ? 0 : Math.round(sum * 10.0 / n) / 10.0;
    }

    /**
     * The H5 page the Mine tab opens (…/staffEvalution.html#/staffEvalution?token=…): the token is in the hash, so the
     * page's script reads it and loads the staff and sends the ratings through the two endpoints above.
     */
    private Object staffPage(Backend.Req req) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>物业员工评价</title><style>body{font-family:sans-serif;"
                + "margin:16px;color:#333}.s{border-bottom:1px solid #eee;padding:10px 0}.p{color:#999;font-size:13px}"
                + "button{margin:4px 4px 0 0}</style></head><body><h1>物业员工评价</h1><div id=\"list\">加载中…</div><script>\n"
                + "var token=(location.hash.match(/token=([^&]*)/)||[])[1]||'';\n"
                + "function api(m,u,body,f){var x=new XMLHttpRequest();x.open(m,u,true);x.setRequestHeader('Authorization','Bearer '+token);"
                + "x.setRequestHeader('Content-Type','application/json');x.onreadystatechange=function(){if(x.readyState==4)"
                + "f(JSON.parse(x.responseText));};x.send(body?JSON.stringify(body):null);}\n"
                + "function load(){api('GET','" + MA + "getUserStaffRefByUserId',null,function(r){var l=document.getElementById('list');"
                + "var v=r.value;if(!v||!v.bindHouse){l.textContent='请先绑定房产';return;}if(!v.userList.length){l.textContent='暂无信息';return;}"
                + "l.innerHTML='';v.userList.forEach(function(s){var d=document.createElement('div');d.className='s';"
                + "d.innerHTML='<b></b> <span class=p></span><div class=p>平均评分 '+s.score+(s.myScore?'，我的评分 '+s.myScore:'')+'</div>';"
                + "d.querySelector('b').textContent=s.fullName;d.querySelector('span').textContent=s.post;"
                + "for(var i=1;i<=5;i++){(function(n){var btn=document.createElement('button');btn.textContent=n+'分';"
                + "btn.onclick=function(){api('POST','" + MA + "saveStaffEvaluation',{staffId:s.id,score:n},function(r){"
                + "alert(r.message);load();});};d.appendChild(btn);})(i);}l.appendChild(d);});});}\nload();\n</script></body></html>";
        return new Backend.Raw("text/html;charset=UTF-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- doors ----

    /**
     * The door devices of a community that a phone may open: the community's gates when it has a house there, and
     * building or unit doors of its houses. Door platform: {divideCode, phone}; old form: {orgId} and the token's user.
     */
    private Object doors(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        JsonObject c = community(p.has("divideCode") ? str(p, "divideCode") : str(p, "orgId"));
        String mobile = str(p, "phone").isEmpty() ? str(u, "mobile") : str(p, "phone");
        if (c == null) {
            return code(1, "小区不存在", new ArrayList<>());
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject d : b.list("doorDevices")) {
            if (str(d, "communityId").equals(str(c, "id")) && mayOpen(mobile, d)) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "equipName", "equipTypeCode", "supplierCode", "devSn", "devMac",
                        "devCode", "appEkey", "positionTypeCode"}) {
                    m.put(k, str(d, k));
                }
                m.put("canOpenDoor", bool(d, "online"));
                m.put("canBLOpen", false);
                l.add(m);
            }
        }
        return code(0, l.isEmpty() ? "您在该小区暂无可用门禁" : "", l);
    }

    /** Opens a door remotely: {equipId} (the token's user) or {equipId, phoneNo}. */
    private Object openDoor(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        String refusal = open(u, device(str(p, "equipId")), "openDoor", null);
        return refusal == null ? code(0, "开门成功", null) : code(1, refusal, null);
    }

    /** Opens a door of supplier 4 (sfirm) or 5 (thinmoo): POST .../{userId or phone}/{deviceId}/{type}. */
    private Object openDoorOf(Backend.Req req, String way, String supplier) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        String[] seg = req.path.substring(req.path.indexOf(way + "/") + way.length() + 1).split("/", -1);
        JsonObject user = seg.length < 3 ? null
                : Accounts.byId(b, seg[0]) != null ? Accounts.byId(b, seg[0]) : Accounts.byMobile(b, seg[0]);
        JsonObject d = seg.length < 3 ? null : device(seg[1]);
        if (d != null && !supplier.equals(str(d, "supplierCode"))) {
            return state(false, "该门禁不支持此开门方式");
        }
        String refusal = user == null ? "用户不存在" : open(user, d, way, seg[2]);
        return refusal == null ? state(true, "开门成功") : state(false, refusal);
    }

    /** A temporary door password of six digits, valid from now for amount units (minute, hour, day, week). */
    private Object createTmpPwd(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        long unit = unitMillis(str(p, "unit"));
        long amount = p.has("amount") ? p.get("amount").getAsLong() : 0;
        if (unit == 0 || amount <= 0) {
            return code(1, "请选择临时密码有效期！", null);
        }
        JsonArray communities = new JsonArray();
        for (JsonObject h : housesOf(str(u, "mobile"))) {
            if (!contains(communities, str(communityOf(h), "id"))) {
                communities.add(str(communityOf(h), "id"));
            }
        }
        if (communities.size() == 0) {
            return code(1, "您还未绑定房产，无法生成临时密码", null);
        }
        long now = System.currentTimeMillis();
        String pwd;
        do {
            pwd = String.format("%06d", RANDOM.nextInt(1000000));
        } while (validPassword(pwd, now) != null);
        JsonObject t = new JsonObject();
        t.addProperty("pwd", pwd);
        t.addProperty("userId", str(u, "id"));
        t.addProperty("mobile", str(u, "mobile"));
        t.add("communityIds", communities);
        t.addProperty("startTime", format(now));
        t.addProperty("endTime", format(now + unit * amount));
        t.addProperty("endMillis", now + unit * amount);
        b.add("doorTmpPwds", t);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pwd", pwd);
        data.put("startTime", str(t, "startTime"));
        data.put("endTime", str(t, "endTime"));
        return code(0, "生成成功", data);
    }

    /** Where a calling door device is (by id or intercom account), and the user's house behind it. */
    private Object houseOfDevice(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject d = device(str(req.json(), "id"));
        if (d == null) {
            return code(1, "设备不存在", null);
        }
        JsonObject c = b.find("communities", "id", str(d, "communityId"));
        JsonObject bd = b.find("buildings", "id", str(d, "buildingId"));
        JsonObject un = b.find("units", "id", str(d, "unitId"));
        String houseId = "";
        for (JsonObject h : housesOf(str(u, "mobile"))) {
            if (communityOf(h) == c && houseId.isEmpty() && under(h, d)) {
                houseId = str(h, "id");
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("houseId", houseId);
        data.put("houseName", str(c, "divideName") + (bd == null ? "" : str(bd, "name") + "栋"));
        data.put("unitName", un == null ? str(d, "equipName") : str(un, "unitName"));
        return code(0, "", data);
    }

    // ---- face pictures (per phone and community) ----

    /** A phone's face pictures in a community, comma separated; no data when it has no face record. */
    private Object facePics(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        String mobile = str(p, "phone").isEmpty() ? str(u, "mobile") : str(p, "phone");
        JsonObject f = face(mobile, str(p, "divideCode"), false);
        if (f == null) {
            return code(0, "暂无人脸信息", null);
        }
        List<String> pics = new ArrayList<>();
        f.getAsJsonArray("pics").forEach(e -> pics.add(e.getAsString()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userMorePic", String.join(",", pics));
        return code(0, "", data);
    }

    /** Adds a face picture (newUserMorePic or userPic), or replaces oldUserPic with it; at most three. */
    private Object updateFacePic(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        String mobile = str(p, "phone").isEmpty() ? str(u, "mobile") : str(p, "phone");
        JsonObject c = community(str(p, "divideCode"));
        String pic = str(p, "newUserMorePic").isEmpty() ? str(p, "userPic") : str(p, "newUserMorePic");
        if (c == null || pic.isEmpty()) {
            return code(1, c == null ? "小区不存在" : "请选择人脸照片", null);
        }
        boolean resident = false;
        for (JsonObject h : housesOf(mobile)) {
            resident |= communityOf(h) == c;
        }
        if (!resident) {
            return code(1, "您在该小区暂无房产，请先绑定房产", null);
        }
        JsonArray pics = face(mobile, str(c, "divideCode"), true).getAsJsonArray("pics");
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).getAsString().equals(str(p, "oldUserPic"))) {
                pics.set(i, new com.google.gson.JsonPrimitive(pic));
                return code(0, "人脸照片已更新", null);
            }
        }
        if (pics.size() >= 3) {
            return code(1, "最多上传3张人脸照片", null);
        }
        pics.add(pic);
        return code(0, "人脸照片已添加", null);
    }

    private Object removeFacePic(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        String mobile = str(p, "phone").isEmpty() ? str(u, "mobile") : str(p, "phone");
        JsonObject f = face(mobile, str(p, "divideCode"), false);
        JsonArray pics = f == null ? new JsonArray() : f.getAsJsonArray("pics");
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).getAsString().equals(str(p, "removeUserMorePic"))) {
                pics.remove(i);
                return code(0, "删除成功", null);
            }
        }
        return code(1, "照片不存在", null);
    }

    // ---- visitors ----

    /** The visitors a phone invited, in a community (divideCode) or in all, newest first. */
    private Object visitors(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        String mobile = str(p, "phoneNo").isEmpty() ? str(u, "mobile") : str(p, "phoneNo");
        String code = str(p, "divideCode");
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject v : b.list("visitors")) {
            if (str(v, "inviterMobile").equals(mobile) && (code.isEmpty() || str(v, "divideCode").equals(code))) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "userName", "userPhone", "userPic", "orgName", "houseInfo",
                        "startDate", "endDate", "idFlagMsgcode"}) {
                    m.put(k, str(v, k));
                }
                m.put("qrCodeValue", str(v, "qrCodeValue").isEmpty() ? null : str(v, "qrCodeValue"));
                l.add(0, m);
            }
        }
        return code(0, "", l);
    }

    /** Invites a visitor to one of the user's houses for a period; with needTempPwd a password is sent by SMS. */
    private Object addVisitor(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject p = req.json();
        JsonObject h = b.find("houses", "id", str(p, "houseId"));
        String phone = str(p, "phoneNo").trim();
        long start = parse(str(p, "startDate"));
        long end = parse(str(p, "endDate"));
        if (h == null || binding(str(u, "mobile"), str(h, "id")) == null) {
            return code(1, "请选择您的房产", null);
        }
        if (str(p, "userName").trim().isEmpty() || !phone.matches("1\\d{10}")) {
            return code(1, "请填写访客姓名和正确的手机号", null);
        }
        if (start < 0 || end <= start) {
            return code(1, "结束时间须晚于开始时间", null);
        }
        JsonObject c = communityOf(h);
        JsonObject v = new JsonObject();
        v.addProperty("id", "V" + shortId());
        v.addProperty("inviterId", str(u, "id"));
        v.addProperty("inviterMobile", str(u, "mobile"));
        v.addProperty("userName", str(p, "userName").trim());
        v.addProperty("userPhone", phone);
        v.addProperty("userPic", str(p, "userPic"));
        v.addProperty("orgId", str(c, "id"));
        v.addProperty("divideCode", str(c, "divideCode"));
        v.addProperty("orgName", str(c, "divideName"));
        v.addProperty("houseId", str(h, "id"));
        v.addProperty("houseInfo", str(p, "houseInfo").isEmpty() ? str(houseInfo(h), "houseInnerName") : str(p, "houseInfo"));
        v.addProperty("startDate", format(start));
        v.addProperty("endDate", format(end));
        boolean needPwd = p.has("needTempPwd") && p.get("needTempPwd").getAsBoolean();
        v.addProperty("needTempPwd", needPwd);
        v.addProperty("idFlagMsgcode", needPwd ? "1" : "0");
        v.addProperty("qrCodeValue", str(p, "qrCodeValue").isEmpty() ? null : str(p, "qrCodeValue"));
        v.addProperty("createTime", format(System.currentTimeMillis()));
        b.add("visitors", v);
        if (needPwd) {
            sendVisitorPassword(v);
        }
        return code(0, "邀请访客成功", null);
    }

    private Object removeVisitor(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject v = visitor(u, str(req.json(), "visitorId"));
        if (v == null) {
            return code(1, "访客不存在", null);
        }
        remove("visitors", v);
        return code(0, "移除成功", null);
    }

    /** Moves a visit to a new period (and a new pass code when one is sent). */
    private Object delayVisitor(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject p = req.json();
        JsonObject v = visitor(u, str(p, "vistorId"));
        long start = parse(str(p, "startDate"));
        long end = parse(str(p, "endDate"));
        if (v == null) {
            return state(false, "访客不存在");
        }
        if (start < 0 || end <= start || end <= System.currentTimeMillis()) {
            return state(false, "结束时间须晚于开始时间和当前时间");
        }
        v.addProperty("startDate", format(start));
        v.addProperty("endDate", format(end));
        if (!str(p, "qrCodeValue").isEmpty()) {
            v.addProperty("qrCodeValue", str(p, "qrCodeValue"));
        }
        if (bool(v, "needTempPwd")) {
            sendVisitorPassword(v);
        }
        return state(true, "延期成功");
    }

    /** Sends the visitor's temporary password again by SMS. */
    private Object resendVisitorPassword(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject v = visitor(u, str(req.json(), "vistorId"));
        if (v == null) {
            return state(false, "访客不存在");
        }
        if (parse(str(v, "endDate")) <= System.currentTimeMillis()) {
            return state(false, "访客邀请已过期");
        }
        sendVisitorPassword(v);
        return state(true, "临时码已发送");
    }

    // ---- video intercom accounts and cameras ----

    private Object neteaseKey(Backend.Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("key", str(b.data.getAsJsonObject("netease"), "appKey"));
        return code(0, "", data);
    }

    /** The NetEase account of a phone (the seed's accounts); empty ones when it has none. */
    private Object neteaseAccount(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        String mobile = str(req.json(), "mobile");
        JsonObject account = null;
        for (JsonElement e : b.data.getAsJsonObject("netease").getAsJsonArray("accounts")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile)) {
                account = e.getAsJsonObject();
            }
        }
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("appAccId", account == null ? "" : str(account, "accid"));
        inner.put("appToken", account == null ? "" : str(account, "token"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", inner);
        return code(account == null ? 1 : 0, account == null ? "未开通音视频账号" : "", data);
    }

    /** Whether the community runs the new door platform with cameras (天眼). */
    private Object tianyanIsOpen(Backend.Req req) {
        JsonObject c = community(str(req.json(), "orgId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isopen", c != null && bool(c, "tianyanOpen"));
        return code(0, "", data);
    }

    private Object cameraBlocks(Backend.Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("blocks", b.data.get("cameraBlocks"));
        return code(0, "", data);
    }

    /** The cameras of a community in one area (block). */
    private Object cameras(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject c = community(str(p, "orgId"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject cam : b.list("cameras")) {
            if (c != null && str(cam, "communityId").equals(str(c, "id"))
                    && (str(p, "type").isEmpty() || str(cam, "block").equals(str(p, "type")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cameraName", str(cam, "cameraName"));
                m.put("cameraIndexCode", str(cam, "cameraIndexCode"));
                m.put("isSelect", "0");
                l.add(m);
            }
        }
        return code(0, "", l);
    }

    /** A camera's live stream as HTTP-FLV on the server the client asked (the app plays it as progressive media). */
    private Object videoUrl(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return code(401, "请先登录", null);
        }
        JsonObject cam = b.find("cameras", "cameraIndexCode", str(req.json(), "cameraIndexCode"));
        if (cam == null) {
            return code(1, "监控点不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", "http://" + req.header("Host") + "/live/" + str(cam, "cameraIndexCode") + ".flv");
        return code(0, "", data);
    }

    // ---- helpers: records ----

    /** A community by any of its keys (id, orgId, projectId, divideCode). */
    private JsonObject community(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (JsonObject c : b.list("communities")) {
            for (String k : new String[]{"id", "orgId", "projectId", "divideCode"}) {
                if (key.equals(str(c, k))) {
                    return c;
                }
            }
        }
        return null;
    }

    private JsonObject communityOf(JsonObject house) {
        JsonObject unit = b.find("units", "id", str(house, "unitId"));
        JsonObject building = b.find("buildings", "id", str(unit, "buildingId"));
        return b.find("communities", "id", str(building, "communityId"));
    }

    /** A house by community and building (code or name), unit (code or name) and house code. */
    private JsonObject houseByCodes(JsonObject c, String building, String unit, String house) {
        for (JsonObject h : b.list("houses")) {
            JsonObject info = houseInfo(h);
            if (str(info, "divideId").equals(str(c, "id")) && str(h, "houseCode").equals(house)
                    && (str(info, "buildingCode").equals(building) || str(info, "buildingName").equals(building))
                    && (str(info, "unitCode").equals(unit) || unit.equals(str(b.find("units", "id", str(h, "unitId")), "unitName")))) {
                return h;
            }
        }
        return null;
    }

    /** A house as the app's VillageInfos.Info. */
    private JsonObject houseInfo(JsonObject h) {
        JsonObject un = b.find("units", "id", str(h, "unitId"));
        JsonObject bd = b.find("buildings", "id", str(un, "buildingId"));
        JsonObject c = b.find("communities", "id", str(bd, "communityId"));
        JsonObject i = new JsonObject();
        i.addProperty("id", str(h, "id"));
        i.addProperty("houseId", str(h, "id"));
        i.addProperty("orgId", str(c, "orgId"));
        i.addProperty("zoneCode", str(c, "zoneCode"));
        i.addProperty("divideId", str(c, "id"));
        i.addProperty("platDivideId", str(c, "projectId"));
        i.addProperty("divideCode", str(c, "divideCode"));
        i.addProperty("divideName", str(c, "divideName"));
        i.addProperty("buildingId", str(bd, "id"));
        i.addProperty("buildingCode", str(bd, "code"));
        i.addProperty("buildingName", str(bd, "name"));
        i.addProperty("unitId", str(un, "id"));
        i.addProperty("unitCode", str(un, "unitCode"));
        i.addProperty("houseCode", str(h, "houseCode"));
        i.addProperty("houseInnerName", str(bd, "name") + "栋" + str(un, "unitName") + str(h, "houseCode") + "室");
        i.addProperty("flag", 0);
        return i;
    }

    private JsonObject building(JsonObject bd) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(bd, "id"));
        o.addProperty("code", str(bd, "code"));
        o.addProperty("name", str(bd, "name"));
        o.addProperty("divideId", str(bd, "communityId"));
        return o;
    }

    private JsonObject unit(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(u, "id"));
        o.addProperty("unitCode", str(u, "unitCode"));
        o.addProperty("unitName", str(u, "unitName"));
        o.addProperty("buildingId", str(u, "buildingId"));
        return o;
    }

    /** The binding of a phone to a house, or null. */
    private JsonObject binding(String mobile, String houseId) {
        for (JsonObject hb : b.list("houseBindings")) {
            if (!mobile.isEmpty() && str(hb, "mobile").equals(mobile) && str(hb, "houseId").equals(houseId)) {
                return hb;
            }
        }
        return null;
    }

    /** The houses a phone is bound to, in the order of binding. */
    private List<JsonObject> housesOf(String mobile) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject hb : b.list("houseBindings")) {
            JsonObject h = b.find("houses", "id", str(hb, "houseId"));
            if (!mobile.isEmpty() && str(hb, "mobile").equals(mobile) && h != null && !l.contains(h)) {
                l.add(h);
            }
        }
        return l;
    }

    private JsonObject addBinding(JsonObject h, JsonObject user, String mobile, String name, String relation, JsonObject p) {
        JsonObject hb = new JsonObject();
        hb.addProperty("id", "HB" + shortId());
        hb.addProperty("houseId", str(h, "id"));
        hb.addProperty("userId", user == null ? "" : str(user, "id"));
        hb.addProperty("mobile", mobile);
        hb.addProperty("fullName", name);
        hb.addProperty("relation", relation);
        hb.addProperty("customerRelationShip", str(p, "customerRelationShip"));
        hb.addProperty("idCard", str(p, "idCard"));
        hb.addProperty("photo", user == null ? "" : str(user, "photo"));
        hb.addProperty("createTime", format(System.currentTimeMillis()));
        b.add("houseBindings", hb);
        return hb;
    }

    /** The face record of a phone in a community (divideCode), made when asked to. */
    private JsonObject face(String mobile, String divideCode, boolean make) {
        for (JsonObject f : b.list("doorFaces")) {
            if (str(f, "mobile").equals(mobile) && (divideCode.isEmpty() || str(f, "divideCode").equals(divideCode))) {
                return f;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject f = new JsonObject();
        f.addProperty("mobile", mobile);
        f.addProperty("divideCode", divideCode);
        f.add("pics", new JsonArray());
        b.add("doorFaces", f);
        return f;
    }

    /** A door device by id or by its intercom account. */
    private JsonObject device(String key) {
        JsonObject d = b.find("doorDevices", "id", key);
        return d != null ? d : b.find("doorDevices", "accid", key);
    }

    /** Whether a house lies behind a device: a gate serves the whole community, other doors their building or unit. */
    private boolean under(JsonObject house, JsonObject d) {
        JsonObject info = houseInfo(house);
        return str(info, "divideId").equals(str(d, "communityId"))
                && (str(d, "buildingId").isEmpty() || str(d, "buildingId").equals(str(info, "buildingId")))
                && (str(d, "unitId").isEmpty() || str(d, "unitId").equals(str(info, "unitId")));
    }

    private boolean mayOpen(String mobile, JsonObject d) {
        for (JsonObject h : housesOf(mobile)) {
            if (under(h, d)) {
                return true;
            }
        }
        return false;
    }

    /** Opens a door for a user and records the opening; answers why it refused, or null. */
    private String open(JsonObject user, JsonObject d, String way, String type) {
        if (d == null) {
            return "设备不存在";
        }
        if (!mayOpen(str(user, "mobile"), d)) {
            return "您没有该门禁的开门权限";
        }
        if (!bool(d, "online")) {
            return "设备离线，开门失败";
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(user, "id"));
        o.addProperty("mobile", str(user, "mobile"));
        o.addProperty("deviceId", str(d, "id"));
        o.addProperty("equipName", str(d, "equipName"));
        o.addProperty("communityId", str(d, "communityId"));
        o.addProperty("way", way);
        o.addProperty("type", type);
        o.addProperty("time", format(System.currentTimeMillis()));
        b.add("doorOpenings", o);
        return null;
    }

    /** The temporary password record still valid at the time, or null. */
    private JsonObject validPassword(String pwd, long at) {
        for (JsonObject t : b.list("doorTmpPwds")) {
            if (str(t, "pwd").equals(pwd) && t.get("endMillis").getAsLong() > at) {
                return t;
            }
        }
        for (JsonObject v : b.list("visitors")) {
            if (str(v, "tmpPwd").equals(pwd) && parse(str(v, "endDate")) > at) {
                return v;
            }
        }
        return null;
    }

    private static long unitMillis(String unit) {
        switch (unit.toLowerCase()) {
            case "minute": case "min": case "m": case "分钟":
                return 60_000L;
            case "hour": case "h": case "小时":
                return 3_600_000L;
            case "day": case "d": case "天":
                return 86_400_000L;
            case "week": case "w": case "周":
                return 7 * 86_400_000L;
            default:
                return 0;
        }
    }

    private JsonObject visitor(JsonObject inviter, String id) {
        JsonObject v = b.find("visitors", "id", id);
        return v != null && str(v, "inviterMobile").equals(str(inviter, "mobile")) ? v : null;
    }

    /** Gives the visitor a temporary password for the visit (once) and sends it by SMS. */
    private void sendVisitorPassword(JsonObject v) {
        if (str(v, "tmpPwd").isEmpty()) {
            String pwd;
            do {
                pwd = String.format("%06d", RANDOM.nextInt(1000000));
            } while (validPassword(pwd, System.currentTimeMillis()) != null);
            v.addProperty("tmpPwd", pwd);
        }
        Backend.console("SMS to " + str(v, "userPhone") + ": " + str(v, "orgName") + "访客临时密码 " + str(v, "tmpPwd")
                + "，有效期 " + str(v, "startDate") + " 至 " + str(v, "endDate"));
    }

    /** Sends an SMS code through Accounts (checked with Accounts.checkCode) and notes the request. */
    private String sendCode(String mobile, String target, String purpose) {
        String msgId = Accounts.issueCode(b, mobile, purpose);
        JsonObject r = new JsonObject();
        r.addProperty("messageId", msgId);
        r.addProperty("mobile", mobile);
        r.addProperty("target", target);
        r.addProperty("purpose", purpose);
        b.add("bindRequests", r);
        return msgId;
    }

    private static Map<String, Object> person(JsonObject s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fullname", str(s, "fullName"));
        m.put("mobile", str(s, "mobile"));
        return m;
    }

    private static String name(JsonObject user) {
        return str(user, "fullname").isEmpty() ? str(user, "name") : str(user, "fullname");
    }

    /**
     * Filters records by a QueryReq body ("querys": property, operation EQUAL/NOT_EQUAL/LIKE/IN, value; conditions on
     * properties the records do not have are left out) and pages them ("pageBean"): {total, rows}.
     */
    private static Map<String, Object> query(List<JsonObject> records, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : records) {
            boolean ok = true;
            JsonArray qs = req.has("querys") && req.get("querys").isJsonArray() ? req.getAsJsonArray("querys") : new JsonArray();
            for (JsonElement e : qs) {
                JsonObject q = e.getAsJsonObject();
                String prop = str(q, "property");
                if (!r.has(prop)) {
                    continue;
                }
                String v = str(r, prop);
                JsonElement want = q.get("value");
                switch (str(q, "operation")) {
                    case "NOT_EQUAL":
                        ok &= !v.equals(str(q, "value"));
                        break;
                    case "LIKE":
                        ok &= v.contains(str(q, "value"));
                        break;
                    case "IN":
                        ok &= want != null && want.isJsonArray() ? contains(want.getAsJsonArray(), v) : v.equals(str(q, "value"));
                        break;
                    default:
                        ok &= v.equals(str(q, "value"));
                }
            }
            if (ok) {
                rows.add(r);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        JsonObject pb = req.has("pageBean") && req.get("pageBean").isJsonObject() ? req.getAsJsonObject("pageBean") : null;
        int size = pb == null || !pb.has("pageSize") ? 0 : pb.get("pageSize").getAsInt();
        if (size > 0) {
            int from = Math.max(0, (pb.has("page") ? pb.get("page").getAsInt() : 1) - 1) * size;
            rows = rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
        }
        page.put("rows", rows);
        return page;
    }

    // ---- helpers: plain values ----

    private void remove(String list, JsonObject record) {
        JsonArray a = b.data.getAsJsonArray(list);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == record) {
                a.remove(i);
                return;
            }
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    private static String shortId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /** Millis of "yyyy-MM-dd HH:mm:ss" (or without seconds), -1 when it is not a time. */
    private static long parse(String time) {
        for (String f : new String[]{TIME, "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f);
                df.setLenient(false);
                return df.parse(time.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return -1;
    }

    private static Map<String, Object> code(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }
}
