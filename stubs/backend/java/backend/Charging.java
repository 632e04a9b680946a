/*
 * Charging: the EV charging server the charging screens call with plain GETs (…/member/api/member/v1/charge/SM*).
 * Piles with their ten channels, charging cards with balances (kept in fen, answered in yuan) and the users they are
 * bound to (by mobile, "uUser"), the top-ups of each card and the charging payments of each user. Answers are JSON
 * arrays; a failure is an array of one object whose "par" says why, success is "par": "succeed".
 * Payments go through a stand-in: Alipay and WeChat orders are stored unpaid and their page says the payment service
 * is not available; only a card payment (from the card balance) completes. chargingpile.html shows the user's charges
 * under way, a pile's channels and the result of a payment.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.base;
import static backend.Backend.find;
import static backend.Backend.now;
import static backend.Backend.str;

class Charging {
    private static final String C = "/member/api/member/v1/charge/";
    /** Channel state codes of a pile (glzt1..glzt10). */
    private static final int FREE = 0;
    private static final int IN_USE = 1;
    /** Pay type codes of the records: 0 Alipay, 1 WeChat, 5 card (ChargingVehicleActivity). */
    private static final String ALIPAY = "0";
    private static final String WECHAT = "1";
    private static final String CARD = "5";
    /** A card's top-ups read the codes the other way: 0 WeChat, 1 Alipay (ChargingCardListActivity). */
    private static final String TOP_UP_WECHAT = "0";
    private static final String TOP_UP_ALIPAY = "1";
    /** Piles within about 5 km of the user count as nearby. */
    private static final double NEAR = 0.05;

    private final Backend b;

    private Charging(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        b.load("charging");
        Charging c = new Charging(b);
        b.on("GET", C + "SMChargeSys", c::pile);
        b.on("GET", C + "SMChargeRange", c::nearby);
        b.on("GET", C + "SMChargeOften", c::often);
        b.on("GET", C + "SMCard", c::balance);
        b.on("GET", C + "SMCardu", c::userCards);
        b.on("GET", C + "SMCardToUadd", c::bind);
        b.on("GET", C + "SMCardToUdel", c::unbind);
        b.on("GET", C + "SMCardRfCZ", c::topUps);
        b.on("GET", C + "SMGetRfzfcd", c::payments);
        b.on("GET", C + "SMAlipayCard", req -> c.topUp(req, TOP_UP_ALIPAY));
        b.on("GET", C + "SMWXCardxd", req -> c.topUp(req, TOP_UP_WECHAT));
        b.on("GET", C + "SMAlipayCD", req -> c.charge(req, ALIPAY));
        b.on("GET", C + "SMWXCDxd", req -> c.charge(req, WECHAT));
        b.on("GET", C + "SMCardCD", req -> c.charge(req, CARD));
        b.on("GET", "/charge/pay", c::payPage);
        b.on("GET", "/miniprogram/H5_page/dist/chargingpile.html", c::pilePage);
    }

    // ---- piles ----

    private Object pile(Backend.Req req) {
        JsonObject p = find(b.list("chargePiles"), "gtel", req.query.get("gtel"));
        return p == null ? par("充电桩不存在") : List.of(pileJson(p));
    }

    /** pt is "POINT(lng,lat)"; the piles near it, nearest first. */
    private Object nearby(Backend.Req req) {
        String pt = req.query.getOrDefault("pt", "");
        String[] xy = pt.replace("POINT(", "").replace(")", "").split("[, ]");
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(xy[0]);
            lat = Double.parseDouble(xy[1]);
        } catch (RuntimeException e) {
            return par("位置不正确");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : b.list("chargePiles")) {
            if (distance(p, lng, lat) < NEAR) {
                near.add(p);
            }
        }
        near.sort(Comparator.comparingDouble(p -> distance(p, lng, lat)));
        List<JsonObject> out = new ArrayList<>();
        near.forEach(p -> out.add(pileJson(p)));
        return out;
    }

    /** The piles the user has charged at, most recent first. */
    private Object often(Backend.Req req) {
        String user = user(req);
        if (user == null) {
            return par("请先登录");
        }
        List<JsonObject> records = userPayments(user);
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : records) {
            String gtel = str(r, "gtel");
            JsonObject p = find(b.list("chargePiles"), "gtel", gtel);
            if (p != null && !seen.contains(gtel)) {
                seen.add(gtel);
                out.add(pileJson(p));
            }
        }
        return out;
    }

    // ---- cards ----

    private Object balance(Backend.Req req) {
        JsonObject card = find(b.list("chargeCards"), "printid", req.query.get("printid"));
        if (card == null) {
            return par("卡号不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("printid", str(card, "printid"));
        o.addProperty("je", yuan(card.get("balance").getAsLong()));
        return List.of(o);
    }

    /** The cards bound to the user; one object without printid when there is none. */
    private Object userCards(Backend.Req req) {
        String user = user(req);
        if (user == null) {
            return par("请先登录");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : b.list("chargeCards")) {
            if (user.equals(str(card, "uUser"))) {
                JsonObject o = new JsonObject();
                o.addProperty("printid", str(card, "printid"));
                out.add(o);
            }
        }
        return out.isEmpty() ? par("没有绑定的充电卡") : out;
    }

    private Object bind(Backend.Req req) {
        String user = user(req);
        if (user == null) {
            return par("请先登录");
        }
        JsonObject card = find(b.list("chargeCards"), "printid", req.query.get("printid"));
        if (card == null) {
            return par("卡号不存在");
        }
        if (!str(card, "uUser").isEmpty()) {
            return par("该卡已被绑定");
        }
        card.addProperty("uUser", user);
        return par("succeed");
    }

    private Object unbind(Backend.Req req) {
        String user = user(req);
        if (user == null) {
            return par("请先登录");
        }
        JsonObject card = find(b.list("chargeCards"), "printid", req.query.get("printid"));
        if (card == null || !user.equals(str(card, "uUser"))) {
            return par("未绑定该卡");
        }
        card.addProperty("uUser", "");
        return par("succeed");
    }

    /** The paid top-ups of a card, newest first, from csta, at most cmax. */
    private Object topUps(Backend.Req req) {
        String printid = req.query.get("printid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : b.list("chargeTopUps")) {
            if (str(t, "printid").equals(printid) && "1".equals(str(t, "bZf"))) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> str(t, "sjzfh")).reversed());
        return page(out, req);
    }

    /** A top-up order of je fen on a card: stored unpaid, answered with the page of the payment stand-in. */
    private Object topUp(Backend.Req req, String type) {
        String user = user(req);
        if (user == null) {
            return "";
        }
        JsonObject card = find(b.list("chargeCards"), "printid", req.query.get("printid"));
        long fen = number(req.query.get("je"));
        if (card == null || fen <= 0) {
            req.status(400);
            return card == null ? "卡号不存在" : "请选择充值金额";
        }
        JsonObject t = new JsonObject();
        t.addProperty("ddh", orderNo("CZ"));
        t.addProperty("printid", str(card, "printid"));
        t.addProperty("uUser", user);
        t.addProperty("je", fen / 100);
        t.addProperty("type", type);
        t.addProperty("bZf", "0");
        t.addProperty("sjzfh", now());
        b.add("chargeTopUps", t);
        return base(req) + "/charge/pay?ddh=" + str(t, "ddh");
    }

    // ---- charging payments ----

    /** The charging payments of the user, newest first, optionally of one pay type and one month (sjs "yyyy-MM"). */
    private Object payments(Backend.Req req) {
        String user = user(req);
        if (user == null) {
            return par("请先登录");
        }
        String type = req.query.get("type");
        String month = req.query.get("sjs");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : userPayments(user)) {
            if ((type == null || type.equals(str(r, "type"))) && (month == null || str(r, "sjzfc").startsWith(month))) {
                out.add(r);
            }
        }
        return page(out, req);
    }

    /**
     * Pays a charge of je fen on channel td of pile gtel. A card pays from its balance and the channel goes in use;
     * Alipay and WeChat give an unpaid order and the page of the payment stand-in.
     */
    private Object charge(Backend.Req req, String type) {
        String user = user(req);
        if (user == null) {
            return par("请先登录");
        }
        JsonObject pile = find(b.list("chargePiles"), "gtel", req.query.get("gtel"));
        long fen = number(req.query.get("je"));
        int td = (int) number(req.query.get("td"));
        if (pile == null) {
            return par("充电桩不存在");
        }
        JsonArray channels = pile.getAsJsonArray("channels");
        if (td < 1 || td > channels.size() || channels.get(td - 1).getAsInt() != FREE) {
            return par("该通道不可用");
        }
        if (fen <= 0) {
            return par("请选择充电金额");
        }
        JsonObject r = new JsonObject();
        r.addProperty("ddh", orderNo("CD"));
        r.addProperty("uUser", user);
        r.addProperty("gtel", str(pile, "gtel"));
        r.addProperty("td", String.valueOf(td));
        r.addProperty("je", fen / 100);
        r.addProperty("type", type);
        r.addProperty("sjzfc", now());
        if (CARD.equals(type)) {
            JsonObject card = find(b.list("chargeCards"), "printid", req.query.get("printid"));
            if (card == null || !user.equals(str(card, "uUser"))) {
                return par("未绑定该卡");
            }
            long balance = card.get("balance").getAsLong();
            if (balance < fen) {
                return par("余额不足");
            }
            card.addProperty("balance", balance - fen);
            channels.set(td - 1, new com.google.gson.JsonPrimitive(IN_USE));
            r.addProperty("bZf", "1");
            r.addProperty("sjzfh", now());
            b.add("chargePayments", r);
            return par("succeed");
        }
        r.addProperty("bZf", "0");
        b.add("chargePayments", r);
        JsonObject o = new JsonObject();
        o.addProperty("ddh", str(r, "ddh"));
        o.addProperty("weburl", base(req) + "/charge/pay?ddh=" + str(r, "ddh"));
        return List.of(o);
    }

    /** The page of the payment stand-in: the order stays unpaid. */
    private Object payPage(Backend.Req req) {
        String ddh = req.query.getOrDefault("ddh", "");
        JsonObject o = find(b.list("chargeTopUps"), "ddh", ddh);
        if (o == null) {
            o = find(b.list("chargePayments"), "ddh", ddh);
        }
        String body = o == null ? "<p>订单不存在</p>"
                : "<p>订单号：" + ddh + "</p><p>金额：" + str(o, "je") + "元</p><p>支付服务暂不可用，订单未支付。</p>";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body><h1>支付</h1>"
                + body + "</body></html>";
        return new Backend.Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * chargingpile.html: its route and values follow '#' (#/?uUser=, #/pile-detail?pileId=, #/success?ddh=) and reach
     * no server, so its script asks again with them as a query (part=route) and shows the part computed here.
     */
    private Object pilePage(Backend.Req req) {
        String part = req.query.get("part");
        if (part == null) {
            return Content.html("充电桩", "<div id=\"page\">加载中…</div><script>\n"
                    + "var m=location.hash.match(/^#\\/([^?]*)\\??(.*)$/)||[],x=new XMLHttpRequest();\n"
                    + "x.open('GET',location.pathname+'?part='+(m[1]||'')+'&'+(m[2]||''),true);\n"
                    + "x.onreadystatechange=function(){if(x.readyState!=4)return;document.body.innerHTML=x.responseText;"
                    + "document.title=document.getElementsByTagName('h1')[0].textContent;};x.send();\n</script>");
        }
        StringBuilder sb = new StringBuilder();
        String title;
        if (part.equals("pile-detail")) {
            JsonObject p = find(b.list("chargePiles"), "gtel", req.query.get("pileId"));
            title = "充电桩详情";
            if (p == null) {
                sb.append("<p>充电桩不存在</p>");
            } else {
                long df = number(str(p, "df"));
                sb.append(row("桩号", str(p, "gtel"))).append(row("地址", str(p, "dz")))
                        .append(row("收费", df == 0 ? "1小时/1元" : String.format(Locale.ROOT, "%.1f小时/1元", df / 60.0)));
                JsonArray ch = p.getAsJsonArray("channels");
                for (int i = 0; i < ch.size(); i++) {
                    int st = ch.get(i).getAsInt();
                    sb.append(row("通道" + (i + 1), st == FREE ? "空闲" : st == IN_USE ? "使用中" : "异常"));
                }
            }
        } else if (part.equals("success")) {
            JsonObject o = find(b.list("chargePayments"), "ddh", req.query.get("ddh"));
            title = "支付结果";
            if (o == null) {
                sb.append("<p>订单不存在</p>");
            } else {
                String type = str(o, "type");
                sb.append(row("订单号", str(o, "ddh"))).append(row("充电桩", str(o, "gtel"))).append(row("通道", str(o, "td")))
                        .append(row("金额", str(o, "je") + "元"))
                        .append(row("支付方式", CARD.equals(type) ? "充电卡" : WECHAT.equals(type) ? "微信" : "支付宝"))
                        .append(row("状态", "1".equals(str(o, "bZf")) ? "支付成功，开始充电" : "订单未支付"));
            }
        } else {
            title = "充电车辆";
            for (JsonObject r : userPayments(req.query.getOrDefault("uUser", ""))) {
                JsonObject p = find(b.list("chargePiles"), "gtel", str(r, "gtel"));
                int td = (int) number(str(r, "td"));
                JsonArray ch = p == null ? new JsonArray() : p.getAsJsonArray("channels");
                if ("1".equals(str(r, "bZf")) && td >= 1 && td <= ch.size() && ch.get(td - 1).getAsInt() == IN_USE) {
                    sb.append("<p>充电中：").append(Content.esc(str(p, "dz") + " " + str(p, "gtel") + " 通道" + td + "，"
                            + str(r, "je") + "元，" + str(r, "sjzfh") + "开始")).append("</p>");
                }
            }
            if (sb.length() == 0) {
                sb.append("<p>暂无充电中的车辆</p>");
            }
        }
        String page = "<h1>" + title + "</h1>" + sb;
        return new Backend.Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String row(String name, String value) {
        return "<p>" + name + "：" + Content.esc(value) + "</p>";
    }

    // ---- helpers ----

    /** The mobile of the signed-in user; HTTP 401 without one. */
    private String user(Backend.Req req) {
        JsonObject u = Accounts.requireUser(b, req);
        if (u == null) {
            req.status(401);
            return null;
        }
        return str(u, "mobile");
    }

    private List<JsonObject> userPayments(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : b.list("chargePayments")) {
            if (user.equals(str(r, "uUser"))) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "sjzfc")).reversed());
        return out;
    }

    /** The pile as SMChargeSysBean: its channels as glzt1..glzt10. */
    private static JsonObject pileJson(JsonObject p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("channels") && !e.getKey().equals("lng") && !e.getKey().equals("lat")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.addProperty("wz", "POINT(" + p.get("lng").getAsString() + " " + p.get("lat").getAsString() + ")");
        JsonArray ch = p.getAsJsonArray("channels");
        for (int i = 0; i < 10; i++) {
            o.addProperty("glzt" + (i + 1), i < ch.size() ? ch.get(i).getAsInt() : IN_USE);
        }
        return o;
    }

    private static double distance(JsonObject p, double lng, double lat) {
        return Math.hypot(p.get("lng").getAsDouble() - lng, p.get("lat").getAsDouble() - lat);
    }

    /** csta is the page number, from 1, cmax the page size. */
    private static List<JsonObject> page(List<JsonObject> all, Backend.Req req) {
        long max = number(req.query.get("cmax"));
        int size = (int) (max > 0 ? max : 20);
        int from = (int) Math.max(0, number(req.query.get("csta")) - 1) * size;
        int to = Math.min(all.size(), from + size);
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    private static List<JsonObject> par(String par) {
        JsonObject o = new JsonObject();
        o.addProperty("par", par);
        return List.of(o);
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String yuan(long fen) {
        return String.format(Locale.ROOT, "%.2f", fen / 100.0);
    }

    private static String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }
}
