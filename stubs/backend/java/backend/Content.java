/*
 * Content: what the app's start and its Home, Service and Mine tabs show besides account and house data: the
 * version check and app markets, banners and the configured H5 links (getBanners picType 2/3), notices, the home
 * feed (flash sale, shop activities, goods, questionnaire, partner mall entries), the home pop-up (seen-time per
 * user), epidemic registrations, system properties by alias, data dictionaries and trees, the per-community
 * switches (apartment, errand pilot), the Youzan shop (shop identity, regions, delivery addresses, orders and their
 * counts), feedback, the help centre, the shared file upload (files kept in a temp folder and served under /media/)
 * and the health host (its users by ID number and their report page). Texts in the seed may hold "{base}", replaced
 * by the server address the client used, so the links work on any port.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.base;
import static backend.Backend.contains;
import static backend.Backend.find;
import static backend.Backend.format;
import static backend.Backend.state;
import static backend.Backend.str;

public class Content {
    private static final String M = "/member/api/member/v1/";
    private static final String MA = "/member/app/member/";
    private static final String YZ = M + "yz/";
    private static final String HELP = "/member/api/helpCenter/v1/";
    private static final String H5 = "/miniprogram/H5_page/dist/";
    /** Order state codes the app filters by (tab index of YZBillActivity) and the count keys of getOrderNumber. */
    private static final String[] ORDER_COUNTS = {null, "payment", "delivery", "received", "comment", "refund"};

    private final Backend b;
    private final Path uploads;

    private Content(Backend b) throws IOException {
        this.b = b;
        uploads = Files.createTempDirectory("backend-media");
        uploads.toFile().deleteOnExit();
    }

    static void register(Backend b) {
        b.load("content");
        Content c;
        try {
            c = new Content(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // orders are seeded as "so many days ago", so they fall into the app's default one-month range
        long now = System.currentTimeMillis();
        for (JsonObject o : b.list("yzOrders")) {
            if (o.has("daysAgo")) {
                o.addProperty("createTime", format(now - o.remove("daysAgo").getAsLong() * 24 * 3600 * 1000));
            }
        }
        // start and tabs
        c.on("GET", "/AndriodMarket.json", c::market);
        c.on("GET", "/maojia-app/android/version.json", c::appVersion);
        c.on("GET", M + "alter/getVersionInfo", c::versionInfo);
        c.on("POST", MA + "getBanners", c::banners);
        c.on("POST", M + "alter/getNotice", c::notices);
        c.on("POST", MA + "getMiaoshaProductsConfig", c::flashSale);
        c.on("POST", M + "alter/getShopActive", c::shopActive);
        c.on("POST", M + "goods/getGoodsCategory", c::goodsCategories);
        c.on("POST", M + "goods/getGoodsList", c::goodsList);
        c.on("POST", "/member/api/v1/satisfactionQuestionnaireAnswer/questionList", c::questions);
        c.on("POST", M + "alter/getMarketNew", c::marketAuth);
        c.on("POST", M + "alter/getCardMobile", c::cardMobile);
        c.on("POST", M + "alter/getImg", c::homeDialog);
        c.on("POST", M + "alter/getUser", c::homeDialogUser);
        c.on("POST", M + "alter/saveUser", c::saveHomeDialogUser);
        c.on("GET", M + "alter/isCompany", c::isCompany);
        c.on("POST", "/app/proxy/customer/api/customer/v1/epidemicPreventionManage/customerInfo/isRegistered",
                c::epidemicRegistered);
        c.on("GET", "/portal/sys/sysProperties/v1/getByAlias", c::alias);
        c.on("GET", "/app/proxy/portal/sys/dataDict/v1/getByTypeKey", c::dictionary);
        c.on("GET", "/none-auth/work-order/workOrder/bizData/v1/getBizDataTree", c::dataTree);
        c.on("GET", "/app/proxy/work-order/workOrder/customerRepair/v1/checkLegworkPilot", c::legworkPilot);
        c.on("POST", M + "goods/getOrderNumber", c::orderNumber);
        c.on("POST", MA + "getProductsConfig", c::products);
        c.on("POST", YZ + "getYzOpenId", c::yzAccount);
        c.on("POST", YZ + "add", c::yzAdd);
        c.on("POST", YZ + "updateAuth", c::yzAuth);
        c.on("GET", "/", c::shopApp);
        // uploads, feedback, help centre, the rest of the shop, the H5 pages behind the links
        c.on("POST", "/app/proxy/portal/system/file/v1/upload", c::upload);
        c.on("GET", "/media/", c::media);
        c.on("POST", MA + "addFeedback", c::feedback);
        c.on("POST", HELP + "configPageList", c::helpSections);
        c.on("POST", HELP + "detailPageList", c::helpQuestions);
        c.on("GET", YZ + "list", c::regions);
        c.on("POST", YZ + "getYzAddress", c::addresses);
        c.on("POST", YZ + "saveYzAddress", req -> c.saveAddress(req, false));
        c.on("POST", YZ + "updateYzAddress", req -> c.saveAddress(req, true));
        c.on("POST", YZ + "mergeOrder", c::orders);
        c.on("GET", "/h5/", c::h5Page);
        c.on("GET", H5 + "notice.html", c::noticePage);
        c.on("GET", H5 + "detailed.html", c::helpPage);
        c.on("GET", H5 + "epidemic.html", c::epidemicPage);
        c.on("GET", "/wx-work/", c::questionnairePage);
        // the health host (services/HealthyService): server time, logon by ID number, the report page
        c.on("POST", "/ehealth2/api/timestamp", req -> Map.of("serverTimestamp", String.valueOf(System.currentTimeMillis())));
        c.on("POST", "/ehealth2/api/logon", c::healthLogon);
        c.on("GET", "/ehealth2/wechat.htm", c::healthPage);
    }

    /** Registers a handler whose JSON answer gets "{base}" replaced by the address the client used. */
    private void on(String method, String path, Backend.Handler h) {
        b.on(method, path, req -> {
            Object r = h.handle(req);
            if (r instanceof Backend.Raw) {
                return r;
            }
            String json = r instanceof String ? (String) r : Backend.GSON.toJson(r);
            return json.replace("{base}", base(req));
        });
    }

    // ---- start: markets and versions ----

    private Object market(Backend.Req req) {
        return b.data.get("appMarkets");
    }

    /** The newest release of the platform; the app offers the update when its intVersion is above its own. */
    private JsonObject newest(String platform) {
        JsonObject best = null;
        for (JsonObject r : b.list("appReleases")) {
            if (platform.equals(str(r, "platform"))
                    && (best == null || r.get("intVersion").getAsInt() > best.get("intVersion").getAsInt())) {
                best = r;
            }
        }
        return best;
    }

    private Object appVersion(Backend.Req req) {
        JsonObject r = newest("android");
        if (r == null) {
            return state(false, "暂无版本信息", null);
        }
        Map<String, Object> m = state(true, "", null);
        m.put("intVersion", r.get("intVersion").getAsInt());
        m.put("isForce", r.get("isForce").getAsInt());
        m.put("versionName", str(r, "versionName"));
        m.put("note", str(r, "note"));
        return m;
    }

    /** type 2 is Android, 1 iOS; value.info is the version name. */
    private Object versionInfo(Backend.Req req) {
        JsonObject r = newest("2".equals(req.query.get("type")) ? "android" : "ios");
        if (r == null) {
            return state(false, "暂无版本信息", null);
        }
        JsonObject v = new JsonObject();
        v.addProperty("info", str(r, "versionName"));
        v.addProperty("note", str(r, "note"));
        return state(true, "", v);
    }

    // ---- banners, links and notices ----

    /** picType 2: home banners; picType 3: the configured links, or only those of a code (shequ_notice ...). */
    private Object banners(Backend.Req req) {
        String type = req.query.get("picType");
        String code = req.query.get("code");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.list("banners")) {
            if (str(o, "picType").equals(type) && (code == null || code.equals(str(o, "code")))) {
                JsonObject item = o.deepCopy();
                JsonArray pics = pictures(o);
                if (pics.size() > 0) {
                    item.add("itemPathInfo", pics.get(0));
                }
                out.add(item);
            }
        }
        out.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
        return state(true, "", out);
    }

    /** The notices of a community and those of every community, newest first. */
    private Object notices(Backend.Req req) {
        String divideId = req.query.get("divideId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : b.list("notices")) {
            if (forCommunity(n, divideId)) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "publishTime")).reversed());
        return state(true, "", out);
    }

    private Object noticePage(Backend.Req req) {
        String id = req.query.get("id");
        JsonObject n = find(b.list("notices"), "id", id);
        if (n == null) {
            return html("通知", "<p>该通知不存在或已撤回</p>");
        }
        return html(str(n, "title"), "<p class=\"time\">" + esc(str(n, "publishTime")) + "</p>" + para(str(n, "content")));
    }

    /** The pages behind the configured H5 links: /h5/<name>[/...] shows the seeded page of that name. */
    private Object h5Page(Backend.Req req) {
        String name = req.path.replaceAll("/{2,}", "/").substring("/h5/".length()).split("/")[0];
        JsonObject pages = b.data.getAsJsonObject("h5Pages");
        if (!pages.has(name)) {
            req.status(404);
            return html("页面不存在", "<p>页面不存在</p>");
        }
        JsonObject p = pages.getAsJsonObject(name);
        return html(str(p, "title"), para(str(p, "content")));
    }

    /** The epidemic registration form (H5): the user's record when there is one. */
    private Object epidemicPage(Backend.Req req) {
        JsonObject r = find(b.list("epidemicRegistrations"), "customerId", req.query.get("userId"));
        return html("疫情防控登记", r == null ? "<p>请填写住户登记信息</p>"
                : para("已登记：" + str(r, "name") + "\n登记时间：" + str(r, "registerTime")));
    }

    /** The questionnaire H5: its route and the user's mobile follow '#', so it shows the open questionnaires. */
    private Object questionnairePage(Backend.Req req) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject q : b.list("questionnaires")) {
            sb.append(str(q, "title")).append('\n');
        }
        return html("调研问卷", para(sb.toString().trim()));
    }

    /** The health platform's user of an ID number, for an app that signs with MD5(app_id + its secret + timestamp). */
    private Object healthLogon(Backend.Req req) throws Exception {
        JsonObject p = req.json();
        JsonObject health = b.data.getAsJsonObject("health");
        String secret = str(health.getAsJsonObject("apps"), str(p, "app_id"));
        byte[] sign = MessageDigest.getInstance("MD5").digest((str(p, "app_id") + secret + str(p, "timestamp"))
                .getBytes(StandardCharsets.UTF_8));
        Map<String, Object> r = new LinkedHashMap<>();
        if (secret.isEmpty() || !HexFormat.of().formatHex(sign).equals(str(p, "access_token"))) {
            r.put("code", 401);
            r.put("message", "签名错误");
            return r;
        }
        JsonObject u = "id_no".equals(str(p, "logonType")) ? find(healthUsers(), "idNo", str(p, "logonName")) : null;
        r.put("code", 0);
        r.put("user", u == null ? null : Map.of("uid", str(u, "uid")));
        return r;
    }

    /** ehealth2/wechat.htm?uid=: the records the health machines took of that user. */
    private Object healthPage(Backend.Req req) {
        JsonObject u = find(healthUsers(), "uid", req.query.get("uid"));
        if (u == null) {
            req.status(404);
            return html("健康报告", "<p>该用户未使用健康机</p>");
        }
        StringBuilder records = new StringBuilder();
        for (JsonElement e : u.getAsJsonArray("records")) {
            records.append(e.getAsString()).append('\n');
        }
        return html("健康报告", "<p>" + esc(str(u, "name")) + "</p>" + para(records.toString().trim()));
    }

    private List<JsonObject> healthUsers() {
        List<JsonObject> l = new ArrayList<>();
        b.data.getAsJsonObject("health").getAsJsonArray("users").forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    // ---- home feed ----

    private Object flashSale(Backend.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.list("flashSales")) {
            if (o.get("enabledFlag").getAsInt() == 1) {
                out.add(o);
            }
        }
        return state(true, "", out);
    }

    private Object shopActive(Backend.Req req) {
        return state(true, "", b.data.get("shopActives"));
    }

    private Object goodsCategories(Backend.Req req) {
        return code200(b.data.get("goodsCategories"));
    }

    private Object goodsList(Backend.Req req) {
        String category = req.query.get("categoryId");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : b.list("goods")) {
            if (str(g, "categoryId").equals(category)) {
                goods.add(g);
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("total", goods.size());
        list.put("data", goods);
        return code200(Map.of("data", Map.of("list", list)));
    }

    /** The questions of the questionnaires the mobile has not answered yet. */
    private Object questions(Backend.Req req) {
        String mobile = str(req.json(), "mobile");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject q : b.list("questionnaires")) {
            if (!contains(q.getAsJsonArray("answeredBy"), mobile)) {
                q.getAsJsonArray("questions").forEach(out::add);
            }
        }
        return out;
    }

    /**
     * The partner mall entries of a community (from "marketAuth"), found by its id or as the nearest one to a location;
     * the project fields are those of the community record ("communities").
     */
    private Object marketAuth(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject market = null;
        if (p.has("divideId")) {
            market = find(b.list("marketAuth"), "divideId", str(p, "divideId"));
        } else if (p.has("lat") && p.has("lng")) {
            double lat = p.get("lat").getAsDouble();
            double lng = p.get("lng").getAsDouble();
            double best = 0.05; // about 5 km: farther away no community counts as where the user is
            for (JsonObject m : b.list("marketAuth")) {
                double d = Math.hypot(m.get("lat").getAsDouble() - lat, m.get("lng").getAsDouble() - lng);
                if (d < best) {
                    best = d;
                    market = m;
                }
            }
        }
        JsonObject c = find(b.list("communities"), "id", market != null ? str(market, "divideId") : str(p, "divideId"));
        JsonObject v = new JsonObject();
        if (c != null) {
            v.addProperty("projectId", str(c, "id"));
            v.addProperty("projectName", str(c, "projectName"));
            v.addProperty("projectCode", str(c, "divideCode"));
            v.addProperty("zoneCode", str(c, "zoneCode"));
            v.addProperty("flag", str(c, "flag"));
        }
        boolean open = c != null && market != null;
        v.add("auth", open ? market.get("auth") : new JsonArray());
        v.add("life", open ? market.get("life") : new JsonArray());
        return state(open, open ? "" : "该小区暂未开通", v);
    }

    /** The shop member card of a mobile; "0" when it has none. */
    private Object cardMobile(Backend.Req req) {
        String mobile = req.query.get("mobile");
        JsonObject card = find(b.list("memberCards"), "mobile", mobile);
        return state(true, "", card == null ? "0" : str(card, "cardNo"));
    }

    // ---- home pop-up ----

    private Object homeDialog(Backend.Req req) {
        String divideId = req.query.get("divideId");
        for (JsonObject d : b.list("homeDialogs")) {
            if (forCommunity(d, divideId)) {
                return state(true, "", d);
            }
        }
        return state(true, "暂无弹窗", null);
    }

    /** When the user last saw the pop-up (0: never). */
    private Object homeDialogUser(Backend.Req req) {
        if (Accounts.requireUser(b, req) == null) {
            return state(false, "请先登录", null);
        }
        String userId = req.query.get("userId");
        JsonObject seen = b.map("homeDialogSeen");
        return state(true, "", seen.has(userId) ? seen.get(userId).getAsLong() : 0L);
    }

    private Object saveHomeDialogUser(Backend.Req req) {
        if (Accounts.requireUser(b, req) == null) {
            return state(false, "请先登录", null);
        }
        String userId = str(req.json(), "userId");
        if (userId.isEmpty()) {
            return state(false, "缺少用户", null);
        }
        b.map("homeDialogSeen").addProperty(userId, System.currentTimeMillis());
        return state(true, "保存成功", null);
    }

    /** Whether the customer has filled in the epidemic registration (records of the H5 form). */
    private Object epidemicRegistered(Backend.Req req) {
        if (Accounts.requireUser(b, req) == null) {
            return state(false, "请先登录", null);
        }
        boolean done = find(b.list("epidemicRegistrations"), "customerId", str(req.json(), "customer_id")) != null;
        return state(done, done ? "已登记" : "未登记", null);
    }

    // ---- switches, properties, dictionaries ----

    private Object isCompany(Backend.Req req) {
        return state(true, "", contains(b.data.getAsJsonArray("apartmentDivideIds"), req.query.get("divideId")) ? 1 : 0);
    }

    private Object legworkPilot(Backend.Req req) {
        boolean open = contains(b.data.getAsJsonArray("legworkDivideIds"), req.query.get("id"));
        return state(open, open ? "该小区已开通跑腿服务" : "该小区暂未开通跑腿服务", null);
    }

    /** A system property: plain text values are written as they are, lists and objects as JSON. */
    private Object alias(Backend.Req req) {
        JsonElement v = b.map("sysProperties").get(req.query.getOrDefault("alias", ""));
        if (v == null) {
            return "";
        }
        return v.isJsonPrimitive() ? v.getAsString() : v;
    }

    private Object dictionary(Backend.Req req) {
        JsonElement v = b.map("dataDicts").get(req.query.getOrDefault("typeKey", ""));
        return v == null ? new JsonArray() : v;
    }

    private Object dataTree(Backend.Req req) {
        JsonElement v = b.map("bizDataTrees").get(req.query.getOrDefault("categoryKey", ""));
        if (v == null) {
            req.status(404);
            return state(false, "分类不存在", null);
        }
        return v;
    }

    private Object products(Backend.Req req) {
        return state(true, "", b.data.get("products"));
    }

    // ---- Youzan shop ----

    /** The shop's H5 app at the root of its host: its route follows '#' (#/pages/NAME/index), shown as the H5 page NAME. */
    private Object shopApp(Backend.Req req) {
        return html("社区商城", "<script>var m=location.hash.match(/pages\\/(\\w+)\\//);"
                + "location.replace('h5/'+(m?m[1]:'shop'));</script>");
    }

    /** The shop account of a member id (the user's own when none is given). */
    private JsonObject yzAccount(JsonObject user, String memberId) {
        String id = memberId == null || memberId.isEmpty() ? str(user, "id") : memberId;
        return find(b.list("yzAccounts"), "memberId", id);
    }

    private Object yzAccount(Backend.Req req) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        JsonObject a = yzAccount(user, str(req.json(), "memberId"));
        return a == null ? state(false, "未关联商城账号", null) : state(true, "", a);
    }

    private Object yzAdd(Backend.Req req) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        JsonObject p = req.json();
        JsonObject a = yzAccount(user, str(p, "memberId"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("memberId", str(p, "memberId").isEmpty() ? str(user, "id") : str(p, "memberId"));
            a.addProperty("mobile", str(user, "mobile"));
            a.addProperty("isAuth", "0");
            b.add("yzAccounts", a);
        }
        // an app without an open id of its own keeps the member's, or has the shop issue one
        String openId = str(p, "yzOpenId");
        if (openId.isEmpty()) {
            openId = str(a, "yzOpenId").isEmpty() ? "yz_open_" + str(a, "memberId") : str(a, "yzOpenId");
        }
        a.addProperty("yzOpenId", openId);
        return state(true, "关联成功", openId);
    }

    private Object yzAuth(Backend.Req req) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        JsonObject p = req.json();
        JsonObject a = yzAccount(user, str(p, "memberId"));
        if (a == null) {
            return state(false, "未关联商城账号", null);
        }
        a.addProperty("isAuth", str(p, "isAuth").isEmpty() ? "1" : str(p, "isAuth"));
        return state(true, "授权成功", str(a, "isAuth"));
    }

    /** Regions below id (0: all), as a flat list with parent ids; level 0 means every depth. */
    private Object regions(Backend.Req req) {
        String id = req.query.getOrDefault("id", "0");
        int level = Integer.parseInt(req.query.getOrDefault("level", "0"));
        List<JsonObject> all = b.list("yzRegions");
        List<JsonObject> out = new ArrayList<>();
        List<String> parents = new ArrayList<>(List.of(id));
        for (int depth = 1; !parents.isEmpty() && (level == 0 || depth <= level); depth++) {
            List<String> next = new ArrayList<>();
            for (JsonObject r : all) {
                if (parents.contains(str(r, "pid"))) {
                    out.add(r);
                    next.add(str(r, "id"));
                }
            }
            parents = next;
        }
        return out;
    }

    /** The mobile whose shop data a request is about: the owner of the given open id, else the user's. */
    private String shopOwner(JsonObject user, String openId) {
        JsonObject a = openId.isEmpty() ? null : find(b.list("yzAccounts"), "yzOpenId", openId);
        return a != null ? str(a, "mobile") : str(user, "mobile");
    }

    private Object addresses(Backend.Req req) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        String owner = shopOwner(user, str(req.json(), "yzOpenId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : b.list("yzAddresses")) {
            if (owner.equals(str(a, "owner"))) {
                out.add(a);
            }
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("count", out.size());
        v.put("data", out);
        return state(true, "", v);
    }

    private Object saveAddress(Backend.Req req, boolean update) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        JsonObject p = req.json();
        String owner = shopOwner(user, str(p, "yz_open_id"));
        for (String k : new String[]{"user_name", "tel", "province", "city", "county", "address_detail"}) {
            if (str(p, k).isEmpty()) {
                return state(false, "请填写完整的收货地址", null);
            }
        }
        JsonObject a;
        if (update) {
            a = find(b.list("yzAddresses"), "id", str(p, "address_id"));
            if (a == null || !owner.equals(str(a, "owner"))) {
                return state(false, "地址不存在", null);
            }
        } else {
            a = new JsonObject();
            a.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
            a.addProperty("owner", owner);
            b.add("yzAddresses", a);
        }
        for (String k : new String[]{"user_name", "tel", "province", "city", "county", "area_code", "address_detail"}) {
            a.addProperty(k, str(p, k));
        }
        return state(true, update ? "修改成功" : "保存成功", str(a, "id"));
    }

    private boolean orderMatches(JsonObject o, String mobile, String status, String start, String end) {
        // the app sends "yyyy-MM-dd HH:mm:ss", or only the time when no date was chosen (then there is no bound)
        String time = str(o, "createTime");
        return mobile.equals(str(o, "mobile"))
                && (status.isEmpty() || status.equals(str(o, "statusCode")))
                && (start.trim().length() < 10 || time.compareTo(start.trim()) >= 0)
                && (end.trim().length() < 10 || time.compareTo(end.trim()) <= 0);
    }

    /** The user's orders, filtered by state code and creation time, newest first. */
    private Object orders(Backend.Req req) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        JsonObject p = req.json();
        String mobile = str(p, "mobile").isEmpty() ? shopOwner(user, str(p, "yzOpenId")) : str(p, "mobile");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.list("yzOrders")) {
            if (orderMatches(o, mobile, str(p, "orderStatus"), str(p, "startTime"), str(p, "endTime"))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return state(true, "", out);
    }

    /** How many orders of the mobile wait for payment, delivery, receipt, a review, or are in refund. */
    private Object orderNumber(Backend.Req req) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        String mobile = req.query.getOrDefault("mobile", str(user, "mobile"));
        Map<String, Integer> count = new LinkedHashMap<>();
        for (int i = 1; i < ORDER_COUNTS.length; i++) {
            count.put(ORDER_COUNTS[i], 0);
        }
        for (JsonObject o : b.list("yzOrders")) {
            int code = o.get("statusCode").getAsInt();
            if (mobile.equals(str(o, "mobile")) && code > 0 && code < ORDER_COUNTS.length) {
                count.merge(ORDER_COUNTS[code], 1, Integer::sum);
            }
        }
        return code200(Map.of("data", Map.of("count", count)));
    }

    // ---- upload, feedback, help centre ----

    /** Stores the multipart "file" part and answers where it is served (relative to /media/). */
    private Object upload(Backend.Req req) throws IOException {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return state(false, "请选择要上传的文件", null);
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps every byte to one char, so the file's bytes come back unchanged
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("filename=")) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String data = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase().replaceAll("[^.a-z0-9]", "") : "";
            String id = UUID.randomUUID().toString().replace("-", "");
            String path = "upload/" + id + ext;
            Files.createDirectories(uploads.resolve("upload"));
            Files.write(uploads.resolve(path), data.getBytes(StandardCharsets.ISO_8859_1));
            JsonObject file = new JsonObject();
            file.addProperty("fileId", id);
            file.addProperty("fileName", name);
            file.addProperty("fileSize", data.length());
            file.addProperty("filePath", path);
            file.addProperty("uploader", str(user, "id"));
            b.add("uploads", file);
            Map<String, Object> r = state(true, "上传成功", Backend.GSON.toJson(file));
            file.entrySet().forEach(e -> r.put(e.getKey(), e.getValue()));
            return r;
        }
        return state(false, "请选择要上传的文件", null);
    }

    /** Uploaded files, then the seeded pictures (backend/media/...). */
    private Object media(Backend.Req req) throws IOException {
        String rel = req.path.replaceAll("/{2,}", "/").substring("/media/".length());
        if (rel.isEmpty() || rel.contains("..")) {
            req.status(404);
            return state(false, "文件不存在", null);
        }
        byte[] bytes = null;
        Path p = uploads.resolve(rel);
        if (Files.isRegularFile(p)) {
            bytes = Files.readAllBytes(p);
        } else {
            try (InputStream in = Backend.class.getResourceAsStream("media/" + rel)) {
                if (in != null) {
                    bytes = in.readAllBytes();
                }
            }
        }
        if (bytes == null) {
            req.status(404);
            return state(false, "文件不存在", null);
        }
        String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
        String mime = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("gif") ? "image/gif" : "application/octet-stream";
        return new Backend.Raw(mime, bytes);
    }

    private Object feedback(Backend.Req req) {
        JsonObject user = Accounts.requireUser(b, req);
        if (user == null) {
            return state(false, "请先登录", null);
        }
        JsonObject p = req.json();
        if (str(p, "content").isEmpty()) {
            return state(false, "请填写反馈内容", null);
        }
        p.addProperty("userId", str(user, "id"));
        p.addProperty("createTime", format(System.currentTimeMillis()));
        b.add("feedbacks", p);
        Backend.console("收到意见反馈（" + str(p, "feedbackName") + " " + str(p, "feedbackPhone") + "）：" + str(p, "content"));
        return state(true, "提交成功，感谢您的反馈", null);
    }

    /** One page of rows (pageBean.page from 1, pageSize; isAll: all rows). */
    private static Map<String, Object> page(List<JsonObject> rows, JsonObject p) {
        JsonObject pb = p.has("pageBean") ? p.getAsJsonObject("pageBean") : new JsonObject();
        List<JsonObject> out = rows;
        if (!(pb.has("isAll") && pb.get("isAll").getAsBoolean()) && pb.has("pageSize")) {
            int size = pb.get("pageSize").getAsInt();
            int from = Math.max(0, (pb.has("page") ? pb.get("page").getAsInt() : 1) - 1) * size;
            out = rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("total", rows.size());
        v.put("rows", out);
        return v;
    }

    private Object helpSections(Backend.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : b.list("helpSections")) {
            if (!s.has("delFlag") || s.get("delFlag").getAsInt() == 0) {
                rows.add(s);
            }
        }
        return state(true, "", page(rows, req.json()));
    }

    private Object helpQuestions(Backend.Req req) {
        JsonObject p = req.json();
        String config = p.has("params") ? str(p.getAsJsonObject("params"), "configId") : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : b.list("helpQuestions")) {
            if (str(q, "configId").equals(config) && q.get("delFlag").getAsInt() == 0) {
                rows.add(q);
            }
        }
        rows.sort(Comparator.comparingInt(q -> q.get("serialNumber").getAsInt()));
        return state(true, "", page(rows, p));
    }

    private Object helpPage(Backend.Req req) {
        JsonObject q = find(b.list("helpQuestions"), "id", req.query.get("ID"));
        if (q == null) {
            return html("帮助中心", "<p>该问题不存在</p>");
        }
        return html(str(q, "problemDesc"), para(str(q, "problemAnswer")));
    }

    // ---- helpers ----

    private static Map<String, Object> code200(Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", "success");
        m.put("value", value);
        return m;
    }

    /** A record for every community (no divideIds) or for the listed ones. */
    private static boolean forCommunity(JsonObject o, String divideId) {
        return !o.has("divideIds") || contains(o.getAsJsonArray("divideIds"), divideId);
    }

    /** The picture list of a record: picSrc is JSON text like [{"path":"banner/a.png"}]. */
    private static JsonArray pictures(JsonObject o) {
        String src = str(o, "picSrc");
        return src.startsWith("[") ? JsonParser.parseString(src).getAsJsonArray() : new JsonArray();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String para(String text) {
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n")) {
            sb.append("<p>").append(esc(line)).append("</p>");
        }
        return sb.toString();
    }

    static Backend.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title><style>body{font-family:"
                + "sans-serif;margin:16px;color:#333;line-height:1.6}h1{font-size:20px}.time{color:#999;font-size:13px}"
                + "</style></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Backend.Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
