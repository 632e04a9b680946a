/*
 * Work orders: in-home and public-area repairs, complaints and errands, kept as records of "workOrders" with their
 * photos (the attachment list of files uploaded through Content's file upload). They start in state "added",
 * assigned to the community's keeper; the property staff's work moves them on (the seed holds orders further on).
 * The owner lists them by flow and state, reads their details (the bpm form), and checks a finished one
 * ("no_appraise"): solved closes it, unsolved sends it back to "dealing"; either way the rating is stored and can be
 * read back. The repair areas and types, complaint types and public-area repair types come from workorders.json;
 * the data dictionaries, the errand pilot switch and the upload are Content's.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.contains;
import static backend.Backend.state;
import static backend.Backend.str;

class WorkOrders {
    private static final String W = "/app/proxy/work-order/workOrder/";
    private static final String REPAIR = "customer_repair_flow";
    private static final String COMPLAIN = "customer_complain_flow";

    private final Backend b;

    private WorkOrders(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        b.load("workorders");
        WorkOrders w = new WorkOrders(b);
        // seeded orders are dated "so many days ago"
        long now = System.currentTimeMillis();
        for (JsonObject o : b.list("workOrders")) {
            if (o.has("daysAgo")) {
                long t = now - o.remove("daysAgo").getAsLong() * 24 * 3600 * 1000;
                o.addProperty(REPAIR.equals(str(o, "defKey")) ? "bx_time" : "F_ts_time", t);
            }
        }
        b.on("GET", W + "customerRepair/v1/getRepairAreaAndType", w::areasAndTypes);
        b.on("GET", W + "bizData/v1/getBaseList", w::baseList);
        b.on("POST", "/appcenter/api/appcenter/v1/userSloganRef/userRepairs", w::publicTypes);
        b.on("POST", W + "customerRepair/v1/start", req -> w.start(req, REPAIR, false));
        b.on("POST", W + "customerRepair/v1/demo/legworkStart", req -> w.start(req, REPAIR, true));
        b.on("POST", W + "taskRun/v1/start", req -> w.start(req, COMPLAIN, false));
        b.on("POST", W + "task/v1/getWorkListBydefKey", w::list);
        b.on("GET", W + "task/v1/getWorkListBydefKeyCount", w::counts);
        b.on("GET", "/app/proxy/bpm-runtime/runtime/instance/v1/getInstFormAndBO", w::details);
        b.on("POST", W + "customerRepair/v1/complete", req -> w.complete(req, REPAIR));
        b.on("POST", W + "taskRun/v1/complete", req -> w.complete(req, COMPLAIN));
        b.on("POST", W + "proprietorAppraise/v1/save", w::saveAppraise);
        b.on("POST", W + "proprietorAppraise/v1/getByBizIdAndDefKey", w::appraiseOf);
    }

    // ---- catalogues ----

    private Object areasAndTypes(Backend.Req req) {
        return b.data.get("repairAreaAndType");
    }

    private Object baseList(Backend.Req req) {
        JsonElement l = b.data.getAsJsonObject("baseLists").get(req.query.getOrDefault("categoryKey", ""));
        return l == null ? new JsonArray() : l;
    }

    /** The public-area repair types below a parent ("0": the top level). */
    private Object publicTypes(Backend.Req req) {
        String parent = req.query.getOrDefault("id", "0");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : b.list("publicRepairTypes")) {
            if (str(t, "parentId").equals(parent)) {
                l.add(t);
            }
        }
        return l;
    }

    // ---- starting ----

    /** Stores a repair, errand or complaint from the form the app sends (bizData + startFlowParamObject). */
    private Object start(Backend.Req req, String defKey, boolean errand) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject body = req.json();
        JsonObject biz = body.has("bizData") && body.get("bizData").isJsonObject() ? body.getAsJsonObject("bizData") : null;
        if (biz == null) {
            return state(false, "工单内容为空");
        }
        boolean complaint = COMPLAIN.equals(defKey);
        String p = complaint ? "F_ts_" : "bx_";
        String dk = str(biz, p + "dk_id");
        if (dk.isEmpty()) {
            return state(false, "请选择小区");
        }
        if (str(biz, p + "content").isEmpty()) {
            return state(false, complaint ? "请输入投诉详情" : "请输入故障描述");
        }
        if (errand && !contains(b.data.getAsJsonArray("legworkDivideIds"), dk)) {
            return state(false, "当前小区暂未开通此服务");
        }
        JsonObject o = biz.deepCopy();
        long now = System.currentTimeMillis();
        int seq = b.list("workOrders").size() + 1;
        String id = "WO" + now + seq;
        o.addProperty("defKey", defKey);
        o.addProperty("ID_", id);
        o.addProperty("instance_id", "PI" + now + seq);
        o.addProperty("taskId", "T" + now + seq);
        o.addProperty(p + "user_id", u.get("id").getAsString());
        String code = (complaint ? "TS" : errand ? "PT" : "BX") + new SimpleDateFormat("yyyyMMdd").format(new Date(now))
                + String.format("%04d", seq);
        o.addProperty(complaint ? "F_ts_code" : "bx_code", code);
        o.addProperty(complaint ? "F_app_state" : "app_state", "added");
        o.addProperty(complaint ? "F_state" : "state", "added");
        o.addProperty(complaint ? "F_ts_time" : "bx_time", now);
        if (!complaint && biz.has("bx_appoint_time") && !biz.get("bx_appoint_time").isJsonNull()) {
            Long day = day(str(biz, "bx_appoint_time"));
            o.addProperty("bx_appoint_time", day);
        }
        JsonObject keeper = keeperOf(dk);
        if (keeper != null) {
            o.addProperty("AssigneeId", str(keeper, "id"));
            o.addProperty("AssigneeName", str(keeper, "fullName"));
            if (complaint) {
                o.addProperty("F_handle_user_id", str(keeper, "id"));
            }
        }
        b.add("workOrders", o);
        return state(true, "提交成功", str(o, "instance_id"));
    }

    private JsonObject keeperOf(String divideId) {
        for (JsonObject s : b.list("staff")) {
            if (divideId.equals(str(s, "communityId")) && s.has("keeper") && s.get("keeper").getAsBoolean()) {
                return s;
            }
        }
        return null;
    }

    // ---- lists, counts, details ----

    /** The orders of one flow filtered by the query items (EQUAL, NOT_EQUAL, IN), sorted and paged. */
    private Object list(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        String defKey = req.query.getOrDefault("defKey", REPAIR);
        JsonObject q = req.json();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : b.list("workOrders")) {
            if (defKey.equals(str(o, "defKey")) && matches(o, q)) {
                rows.add(o);
            }
        }
        JsonArray sorter = q.has("sorter") && q.get("sorter").isJsonArray() ? q.getAsJsonArray("sorter") : new JsonArray();
        for (int i = sorter.size() - 1; i >= 0; i--) {
            JsonObject s = sorter.get(i).getAsJsonObject();
            String prop = str(s, "property");
            Comparator<JsonObject> c = Comparator.comparing(o -> o.has(prop) && !o.get(prop).isJsonNull()
                    ? o.get(prop).getAsString() : "", (x, y) -> {
                        try {
                            return Long.compare(Long.parseLong(x), Long.parseLong(y));
                        } catch (NumberFormatException e) {
                            return x.compareTo(y);
                        }
                    });
            rows.sort("DESC".equalsIgnoreCase(str(s, "direction")) ? c.reversed() : c);
        }
        JsonObject pb = q.has("pageBean") && q.get("pageBean").isJsonObject() ? q.getAsJsonObject("pageBean") : new JsonObject();
        int page = pb.has("page") ? Math.max(1, pb.get("page").getAsInt()) : 1;
        int size = pb.has("pageSize") ? pb.get("pageSize").getAsInt() : rows.size();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("total", rows.size());
        r.put("page", page);
        r.put("pageSize", size);
        int from = Math.min((page - 1) * size, rows.size());
        r.put("rows", size <= 0 ? rows : rows.subList(from, Math.min(from + size, rows.size())));
        return r;
    }

    private static boolean matches(JsonObject o, JsonObject q) {
        JsonArray qs = q.has("querys") && q.get("querys").isJsonArray() ? q.getAsJsonArray("querys") : new JsonArray();
        for (JsonElement e : qs) {
            JsonObject item = e.getAsJsonObject();
            String v = str(o, str(item, "property"));
            JsonElement want = item.get("value");
            boolean ok;
            switch (str(item, "operation")) {
                case "NOT_EQUAL":
                    ok = !v.equals(str(item, "value"));
                    break;
                case "IN":
                    ok = want != null && want.isJsonArray() ? contains(want.getAsJsonArray(), v) : v.equals(str(item, "value"));
                    break;
                default:
                    ok = v.equals(str(item, "value"));
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The user's repairs (errands aside) and complaints that are not closed yet. */
    private Object counts(Backend.Req req) {
        String user = req.query.getOrDefault("userId", "");
        int repair = 0;
        int complain = 0;
        for (JsonObject o : b.list("workOrders")) {
            if (REPAIR.equals(str(o, "defKey")) && user.equals(str(o, "bx_user_id"))
                    && !"legwork".equals(str(o, "bx_cate_lv1_id")) && !"closed".equals(str(o, "app_state"))) {
                repair++;
            } else if (COMPLAIN.equals(str(o, "defKey")) && user.equals(str(o, "F_ts_user_id"))
                    && !"closed".equals(str(o, "F_app_state"))) {
                complain++;
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("repair", repair);
        r.put("complain", complain);
        return r;
    }

    /** The bpm form of an order: its fields, with the times written out as the form shows them. */
    private Object details(Backend.Req req) {
        JsonObject o = b.find("workOrders", "instance_id", req.query.get("proInstId"));
        if (o == null) {
            return state(false, "流程实例不存在");
        }
        JsonObject model = o.deepCopy();
        JsonObject data = new JsonObject();
        if (REPAIR.equals(str(o, "defKey"))) {
            model.addProperty("bx_time", format(o, "bx_time", "yyyy-MM-dd HH:mm:ss"));
            model.addProperty("bx_appoint_time", format(o, "bx_appoint_time", "yyyy-MM-dd"));
            model.addProperty("c_deadline_time", format(o, "c_deadline_time", "yyyy-MM-dd HH:mm:ss"));
            data.add("customer_repair_mode", model);
        } else {
            model.addProperty("F_ts_time", format(o, "F_ts_time", "yyyy-MM-dd HH:mm:ss"));
            model.addProperty("id_", str(o, "ID_"));
            data.add("customer_complain_model", model);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("data", data);
        return r;
    }

    // ---- checking and rating ----

    /** The owner's check of a finished order (AppraiseResponse): solved closes it, unsolved returns it. */
    private Object complete(Backend.Req req, String defKey) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject body = req.json();
        JsonObject biz = body.has("bizData") ? body.getAsJsonObject("bizData") : new JsonObject();
        JsonObject o = b.find("workOrders", "ID_", str(biz, "id_"));
        if (o == null) {
            o = b.find("workOrders", "instance_id", str(biz, "proc_inst_id_"));
        }
        boolean complaint = COMPLAIN.equals(defKey);
        String stateKey = complaint ? "F_app_state" : "app_state";
        if (o == null || !defKey.equals(str(o, "defKey"))) {
            return state(false, "工单不存在");
        }
        if (!"no_appraise".equals(str(o, stateKey))) {
            return state(false, "工单当前不可评价");
        }
        boolean solved = "1".equals(str(biz, "owner_is_solve"));
        if (solved && (score(biz, "owner_service_attitude_score") < 1 || score(biz, "owner_service_quality_score") < 1)) {
            return state(false, "请为服务打分");
        }
        if (!solved && str(biz, "owner_unresolved_desc").isEmpty()) {
            return state(false, "请填写未解决的原因");
        }
        JsonObject a = new JsonObject();
        a.addProperty("bizId", str(o, "ID_"));
        a.addProperty("procInsId", str(o, "instance_id"));
        a.addProperty("procDefKey", defKey);
        a.addProperty("handleResult", solved ? "1" : "0");
        a.addProperty("serviceAppraise", str(biz, "owner_service_attitude_score"));
        a.addProperty("expertiseAppraise", str(biz, "owner_service_quality_score"));
        a.addProperty("serviceAppraiseContent", str(biz, "owner_service_attitude_content"));
        a.addProperty("expertiseAppraiseContent", str(biz, "owner_service_quality_content"));
        a.addProperty("content", str(biz, "owner_unresolved_desc"));
        storeAppraise(a);
        String next = solved ? "closed" : "dealing";
        o.addProperty(stateKey, next);
        o.addProperty(complaint ? "F_state" : "state", next);
        o.addProperty("owner_is_evaluate", 1);
        if (complaint && !solved) {
            o.addProperty("F_unsatisfy_version", (int) score(o, "F_unsatisfy_version") + 1);
        }
        return state(true, "评价成功");
    }

    /** A rating sent on its own (AppraiseReq). */
    private Object saveAppraise(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            return state(false, "请先登录");
        }
        JsonObject a = req.json();
        if (b.find("workOrders", "ID_", str(a, "bizId")) == null) {
            return state(false, "工单不存在");
        }
        storeAppraise(a);
        return state(true, "评价成功");
    }

    private void storeAppraise(JsonObject a) {
        a.addProperty("id", "AP" + System.currentTimeMillis() + b.list("appraises").size());
        a.addProperty("enabledFlag", 1);
        a.addProperty("type", COMPLAIN.equals(str(a, "procDefKey")) ? 2 : 1);
        a.addProperty("appraiseDate", System.currentTimeMillis());
        b.add("appraises", a);
    }

    /** The latest rating of an order. */
    private Object appraiseOf(Backend.Req req) {
        JsonObject q = req.json();
        JsonObject found = null;
        for (JsonObject a : b.list("appraises")) {
            if (str(a, "bizId").equals(str(q, "bizId")) && str(a, "procDefKey").equals(str(q, "procDefKey"))) {
                found = a;
            }
        }
        return found == null ? "null" : found;
    }

    // ---- helpers ----

    private static Long day(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(JsonObject o, String key, String pattern) {
        if (!o.has(key) || o.get(key).isJsonNull() || str(o, key).isEmpty()) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(new Date(o.get(key).getAsLong()));
    }

    private static double score(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
