/*
 * Bills: the fee items and unpaid bills (receivables) of each house, the temporary charges and deposits, payment
 * orders made from the chosen bills (their amount is the sum of those bills), the payment platform's notice that an
 * order is paid (which marks its bills paid and puts it in the history), points (世茂币) with their SMS check, invoice
 * titles per user and the invoices issued, bank auto-debit contracts per house, and the car, parking-lease and meter
 * payments.
 * Seeded from backend/bills.json; houses and communities come from Community's records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.code;
import static backend.Backend.now;
import static backend.Backend.state;
import static backend.Backend.str;

class Bills {
    private static final String FEE = "/app/fee/proxy/api/fee/";
    private static final String FC = FEE + "fee-center/api/";
    private static final String CP = FC + "collection-protocol/";
    private static final String P = "/member/payInfo/";
    private static final String M = "/member/api/member/v1/";
    private static final String IR = M + "invoiceRise/";
    private static final String H5 = "/miniprogram/H5_page/dist/";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Backend b;

    private Bills(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        b.load("bills");
        Bills s = new Bills(b);
        // unpaid bills and the ways to pay them
        b.on("POST", FEE + "pay/bill", s::bills);
        b.on("POST", FEE + "pay/bill_details", s::oweDetails);
        b.on("POST", M + "welfare/getAppPayType", s::payWay);
        b.on("POST", FEE + "divide/getPayWayByHouseId", s::payChannel);
        b.on("POST", P + "pospay/payment-bill/list", s::otherFees);
        b.on("POST", "/member/api/maojia/active/getActive", s::payActivity);
        b.on("POST", FEE + "house-client-ref/queryHouseClient", s::houseClients);
        // payment orders
        b.on("POST", P + "v3/immediatePayment", s::newPayment);
        b.on("POST", P + "v2/immediatePayment", s::newPayment);
        b.on("GET", "/maojia-app/payitems/items.json", s::advPayTimes);
        b.on("POST", FC + "getPreFeeItems", s::advFeeItems);
        b.on("POST", P + "v3/confirmationOrder/", s::confirmation);
        b.on("POST", P + "v2/confirmationOrder/", s::confirmation);
        b.on("POST", P + "pospay/getInvoiceAmount/", s::invoiceAmount);
        b.on("POST", P + "v2/pay", s::preparePay);
        b.on("POST", P + "v2/detail/", s::paymentStatus);
        b.on("POST", "/pay/notify", s::payNotify);
        // points
        b.on("POST", P + "pointbank/sendCode", s::pointCode);
        b.on("POST", P + "pointbank/check", s::pointCheck);
        b.on("POST", P + "usePointPay", s::pointPay);
        b.on("GET", P + "pointbank/customerAccount", s::pointAccount);
        b.on("POST", P + "pointbank/customerAccount/history", s::pointHistory);
        // history
        b.on("POST", P + "v3/history", s::history);
        b.on("POST", P + "detail/", s::historyDetail);
        b.on("POST", P + "chargingItems/", s::chargingItems);
        b.on("POST", FEE + "pay/underline", s::offline);
        b.on("POST", FEE + "pay/underline_details", s::offlineDetail);
        // invoice titles and invoices
        b.on("POST", IR + "queryInvoiceRiseListByPage", s::titles);
        b.on("POST", IR + "getInvoiceRiseOfDefault", s::defaultTitle);
        b.on("GET", IR + "get/", s::title);
        b.on("POST", IR + "addInvoiceRiseInfo", s::addTitle);
        b.on("POST", IR + "updateInvoiceRiseInfo", s::updateTitle);
        b.on("POST", IR + "deleteInvoiceRiseById/", s::deleteTitle);
        b.on("GET", "/appcenter/api/appcenter/v1/pos/getInvoice", s::titleChoices);
        b.on("POST", FC + "invoices/appPage", s::invoices);
        // bank auto-debit
        b.on("POST", CP + "queryBanks", s::banks);
        b.on("POST", CP + "applyInfo", s::contracts);
        b.on("POST", CP + "checkHouseIsBindingProtocol/", s::canSign);
        b.on("POST", FC + "house/selectFeeItemByDivideId", s::signableItems);
        b.on("POST", CP + "getVerificationCode", s::signCode);
        b.on("POST", CP + "getUpdateVerificationCode", s::signCode);
        b.on("POST", CP + "confirmApplyData", s::confirmSign);
        b.on("POST", CP + "confirmUpdateApplyData", s::confirmSign);
        b.on("POST", CP + "addForApp", s::sign);
        b.on("POST", CP + "updateForApp", s::sign);
        b.on("POST", CP + "cancelForApp", s::cancelSign);
        b.on("POST", FC + "income-detail/searchByHouseId", s::autoPayIncomes);
        // cars and meters
        b.on("POST", "/member/app/myCar/getList", s::cars);
        b.on("POST", "/member/app/myCar/immediatePayment", s::carPayment);
        b.on("POST", "/member/app/mySmartMeter/immediatePayment", s::meterPayment);
        b.on("POST", "/member/app/myCarSpace/getParkingLeasesByPlateNumber", s::parkingLeases);
        b.on("POST", "/member/app/myCarSpace/immediatePayment", s::parkingLeasePayment);
        b.on("POST", "/member/app/myCarSpace/getParkingInfos", s::parkings);
        b.on("POST", "/member/app/mySmartMeter/getList", s::meters);
        // the H5 pages: payment notes, the user's cars, parking spaces and meters
        b.on("GET", H5 + "index.html", s::notesPage);
        b.on("GET", H5 + "my_cars.html", req -> carPage("我的车辆", "{'':{u:'/member/app/myCar/getList',t:'car',"
                + "f:['plateNumber','parkingLotName','parkingName','dueDate'],e:'暂无车辆'}}"));
        b.on("GET", H5 + "car_parkings.html", req -> carPage("我的车位", "{'':{u:'/member/app/myCarSpace/getParkingInfos',"
                + "t:'car_parking',f:['parkingLotName','parkingName','plateNumbers'],e:'暂无车位'},choseHouse:{u:"
                + "'/member/app/mySmartMeter/getList',t:'energy',f:['houseName','meterName','no','remainder'],e:'暂无仪表',"
                + "pay:1,b:'充值',h:'仪表充值'}}"));
    }

    // ---- unpaid bills ----

    /** The unpaid receivables of a house, one row per fee item with the sum owed. */
    private Object bills(Backend.Req req) {
        if (user(req) == null) {
            return denied(req);
        }
        String houseId = str(req.json(), "houseId");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject r : unpaid(houseId, null)) {
            JsonObject item = feeItem(str(r, "feeItemId"));
            JsonObject row = rows.computeIfAbsent(str(r, "feeItemId") + "/" + str(r, "parkingId"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("feeItemId", str(r, "feeItemId"));
                o.addProperty("feeItemName", item == null ? "" : str(item, "name"));
                o.addProperty("chargeTypeCode", item == null ? 0 : item.get("chargeTypeCode").getAsInt());
                o.addProperty("arrearsAmount", "0.00");
                o.addProperty("parkingId", str(r, "parkingId"));
                o.addProperty("isAdvancePayment", 0);
                return o;
            });
            row.addProperty("arrearsAmount", money(dec(row, "arrearsAmount").add(dec(r, "amount"))));
        }
        return Map.of("data", new ArrayList<>(rows.values()));
    }

    private Object oweDetails(Backend.Req req) {
        JsonObject p = req.json();
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject r : unpaid(str(p, "houseId"), str(p, "feeItemId"))) {
            if (str(p, "parkingId").equals(str(r, "parkingId"))) {
                l.add(Map.of("startDate", str(r, "startDate"), "endDate", str(r, "endDate"),
                        "amount", str(r, "amount"), "paidAmount", "0.00"));
            }
        }
        return Map.of("data", l);
    }

    private Object payWay(Backend.Req req) {
        return Map.of("value", settings().get("payWay").getAsInt());
    }

    /** The collection channel of a house's community ("sand" has no 云闪付). */
    private Object payChannel(Backend.Req req) {
        JsonObject c = community(str(req.json(), "id"));
        return Map.of("data", c == null || !c.has("payChannel") ? "" : str(c, "payChannel"));
    }

    /** The unpaid temporary charges (payType 1) and deposits of the houses asked for. */
    private Object otherFees(Backend.Req req) {
        JsonArray houses = req.json().has("houseIdList") ? req.json().getAsJsonArray("houseIdList") : new JsonArray();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject f : b.list("otherFees")) {
            if (f.get("paymentId").isJsonNull() && houses.contains(f.get("houseId"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", str(f, "id"));
                r.put("feeItemName", str(f, "feeItemName"));
                r.put("payType", f.get("payType").getAsInt());
                r.put("amount", f.get("amount").getAsDouble());
                r.put("enable", false);
                rows.add(r);
            }
        }
        return Map.of("total", rows.size(), "rows", rows);
    }

    /** The pay activity running (billSettings.payActivity, shown on the pay dialog), as JSON text in the message. */
    private Object payActivity(Backend.Req req) {
        JsonElement a = settings().get("payActivity");
        return state(true, a == null ? "" : a.toString());
    }

    /** The names an invoice can be made out to for a house: the people bound to it. */
    private Object houseClients(Backend.Req req) {
        String houseId = str(req.json(), "houseId");
        List<String> names = new ArrayList<>();
        for (JsonObject hb : b.list("houseBindings")) {
            if (str(hb, "houseId").equals(houseId) && !str(hb, "fullName").isEmpty() && !names.contains(str(hb, "fullName"))) {
                names.add(str(hb, "fullName"));
            }
        }
        return Map.of("data", names);
    }

    // ---- payment orders ----

    /**
     * A payment order from the chosen fee items and charges: each item takes the house's unpaid receivables of that
     * fee item, its amount must be what they sum to, and the order's amount is the sum of all.
     */
    private Object newPayment(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        String houseId = str(p, "houseSfid");
        JsonArray items = new JsonArray();
        JsonArray receivableIds = new JsonArray();
        JsonArray otherIds = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : array(p, "paymentDetails")) {
            JsonObject d = e.getAsJsonObject();
            BigDecimal sum = BigDecimal.ZERO;
            String start = null;
            String end = "";
            if ("pty-102".equals(str(p, "payOrderType"))) {
                // paid in advance: the house's prepayable item at the amount getPreFeeItems offered
                JsonObject a = advFeeItem(houseId, str(d, "chargeReceivableId"), str(d, "chargeParkingId"));
                if (a == null || dec(a, "dynamicPayAmount").compareTo(dec(d, "chargeAmount")) != 0) {
                    return state(false, "缴费项已变化，请刷新后重试");
                }
                sum = dec(a, "dynamicPayAmount");
                JsonObject i = item(str(d, "chargeReceivableId"), str(d, "chargeDesc"), str(d, "costTypeCode"), sum, "", "");
                i.addProperty("advance", true);
                items.add(i);
                total = total.add(sum);
                continue;
            }
            for (JsonObject r : unpaid(houseId, str(d, "chargeReceivableId"))) {
                if (str(r, "parkingId").equals(str(d, "chargeParkingId"))) {
                    sum = sum.add(dec(r, "amount"));
                    receivableIds.add(str(r, "id"));
                    start = start == null ? str(r, "startDate") : start;
                    end = str(r, "endDate");
                }
            }
            if (sum.signum() == 0 || sum.compareTo(dec(d, "chargeAmount")) != 0) {
                return state(false, "账单已变化，请刷新后重试");
            }
            items.add(item(str(d, "chargeReceivableId"), str(d, "chargeDesc"), str(d, "costTypeCode"), sum, start, end));
            total = total.add(sum);
        }
        List<JsonElement> others = new ArrayList<>();
        array(p, "tempDetails").forEach(others::add);
        array(p, "depositDetails").forEach(others::add);
        for (JsonElement e : others) {
            JsonObject d = e.getAsJsonObject();
            if (d.has("isCheck") && d.get("isCheck").getAsInt() != 1) {
                continue;
            }
            JsonObject f = b.find("otherFees", "id", str(d, "chargeReceivableId"));
            if (f == null || !f.get("paymentId").isJsonNull() || !str(f, "houseId").equals(houseId)) {
                return state(false, "账单已变化，请刷新后重试");
            }
            BigDecimal amount = dec(f, "amount");
            otherIds.add(str(f, "id"));
            items.add(item("", str(f, "feeItemName"), "", amount, "", ""));
            total = total.add(amount);
        }
        if (items.size() == 0) {
            return state(false, "请选择缴费项");
        }
        if (!"pty-102".equals(str(p, "payOrderType")) && total.compareTo(dec(p, "payAmount")) != 0) {
            return state(false, "缴费金额有误，请刷新后重试");
        }
        JsonObject house = house(houseId);
        JsonObject o = new JsonObject();
        int id = settings().get("nextPaymentId").getAsInt();
        settings().addProperty("nextPaymentId", id + 1);
        o.addProperty("id", id);
        o.addProperty("userId", str(u, "id"));
        o.addProperty("houseId", houseId);
        o.addProperty("divideId", house == null ? str(p, "divideId") : str(house, "divideId"));
        o.addProperty("amount", money(total));
        o.addProperty("status", 0);
        o.addProperty("payMethod", 0);
        o.addProperty("createTime", now());
        o.addProperty("payTime", "");
        o.addProperty("point", 0);
        o.add("items", items);
        o.add("receivableIds", receivableIds);
        o.add("otherFeeIds", otherIds);
        b.add("payments", o);
        return state(true, "", String.valueOf(id));
    }

    /** The periods an advance payment may cover, by month and by year. */
    private Object advPayTimes(Backend.Req req) {
        JsonObject t = b.data.getAsJsonObject("advPayTimes");
        Map<String, Object> r = state(true, "");
        r.put("month", t.get("month"));
        r.put("year", t.get("year"));
        return r;
    }

    /** The fee items the house may pay in advance, each priced for one period. */
    private Object advFeeItems(Backend.Req req) {
        if (user(req) == null) {
            return denied(req);
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : b.list("advFeeItems")) {
            if (str(a, "houseId").equals(str(req.json(), "houseId"))) {
                l.add(advFeeItem(a));
            }
        }
        return Map.of("code", l.isEmpty() ? 1 : 0, "msg", l.isEmpty() ? "该房屋暂无可预缴的收费项" : "", "data", l);
    }

    private JsonObject advFeeItem(String houseId, String feeItemId, String parkingId) {
        for (JsonObject a : b.list("advFeeItems")) {
            if (str(a, "houseId").equals(houseId) && str(a, "feeItemId").equals(feeItemId) && str(a, "parkingId").equals(parkingId)) {
                return advFeeItem(a);
            }
        }
        return null;
    }

    private JsonObject advFeeItem(JsonObject a) {
        JsonObject i = a.deepCopy();
        i.remove("houseId");
        i.remove("periodAmount");
        i.addProperty("timeValue", 1);
        i.addProperty("monthValue", 1);
        i.addProperty("timeName", num(a, "isYearComputer", 0) == 0 ? "1个月" : "1年");
        i.addProperty("dynamicPayAmount", dec(a, "periodAmount"));
        return i;
    }

    /** What the confirm page shows: house, amount, and how much of it the user's points can pay. */
    private Object confirmation(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject o = payment(last(req));
        if (o == null || !str(o, "userId").equals(str(u, "id"))) {
            return state(false, "订单不存在");
        }
        BigDecimal total = dec(o, "amount");
        int balance = balance(str(u, "mobile"));
        int rate = settings().get("pointsPerYuan").getAsInt();
        int point = Math.min(balance, total.multiply(BigDecimal.valueOf(rate)).intValue());
        BigDecimal pointPay = BigDecimal.valueOf(point).divide(BigDecimal.valueOf(rate), 2, RoundingMode.DOWN);
        JsonObject house = house(str(o, "houseId"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("houseName", house == null ? "" : str(house, "houseInnerName"));
        v.put("divideName", house == null ? "" : str(house, "divideName"));
        v.put("cellPhone", str(u, "mobile"));
        v.put("totalAmount", total.doubleValue());
        v.put("cashPayAmount", total.subtract(pointPay).doubleValue());
        v.put("pointPayAmount", pointPay.doubleValue());
        v.put("point", point);
        v.put("userPointBalance", balance);
        return state(true, "", v);
    }

    /** The invoice amounts of an order: e-invoice (发票) for the fee items, receipt (收据) for the deposits. */
    private Object invoiceAmount(Backend.Req req) {
        JsonObject o = payment(last(req));
        if (o == null) {
            return Map.of("data", Map.of());
        }
        BigDecimal receipt = BigDecimal.ZERO;
        for (JsonElement id : o.getAsJsonArray("otherFeeIds")) {
            JsonObject f = b.find("otherFees", "id", id.getAsString());
            if (f != null && f.get("payType").getAsInt() != 1) {
                receipt = receipt.add(dec(f, "amount"));
            }
        }
        return Map.of("data", Map.of("invoiceFPAmount", dec(o, "amount").subtract(receipt).doubleValue(),
                "invoiceSJAmount", receipt.doubleValue()));
    }

    /**
     * Prepares the payment at the payment platform: keeps the invoice choice and the points to use on the order and
     * answers the data the pay client needs (UnionPay's tn, or the ChinaUMS pay data). Points need the code just
     * checked at pointbank/check.
     */
    private Object preparePay(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        JsonObject o = payment(str(p, "id"));
        if (o == null || !str(o, "userId").equals(str(u, "id"))) {
            return state(false, "订单不存在");
        }
        if (o.get("status").getAsInt() == 1) {
            return state(false, "订单已支付");
        }
        if (str(p, "invoiceTitle").isEmpty()) {
            return state(false, "请选择发票抬头");
        }
        int point = 0;
        if ("1".equals(str(p, "isUserPoint"))) {
            if (!checkedCode(str(u, "mobile"), str(p, "checkCode"))) {
                return state(false, "验证码错误");
            }
            point = pointsFor(u, o);
        }
        o.addProperty("point", point);
        o.addProperty("invoiceType", str(p, "invoiceType"));
        o.addProperty("invoiceTitle", str(p, "invoiceTitle"));
        o.addProperty("userPhone", str(p, "userPhone"));
        o.addProperty("payMethod", "YL_APP".equals(str(p, "paytype")) ? 4 : 3);
        String tn = String.format("%021d", Math.abs(RANDOM.nextLong()) % 1_000_000_000_000_000L);
        o.addProperty("tn", tn);
        BigDecimal cash = dec(o, "amount").subtract(pointMoney(point));
        JsonObject pay = new JsonObject();
        pay.addProperty("tn", tn);
        pay.addProperty("merOrderId", str(o, "id"));
        pay.addProperty("totalAmount", cash.movePointRight(2).intValue());
        pay.addProperty("notifyUrl", "/pay/notify");
        return state(true, "", Backend.GSON.toJson(pay));
    }

    /** The payment platform's notice that an order is paid (sent by the platform, not by the app). */
    private Object payNotify(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject o = payment(str(p, "merOrderId"));
        if (o == null || !str(o, "tn").equals(str(p, "tn"))) {
            return Map.of("code", 404, "message", "no such order");
        }
        if (!"SUCCESS".equals(str(p, "status"))) {
            return Map.of("code", 200, "message", "ignored");
        }
        return markPaid(o) ? Map.of("code", 200, "message", "ok") : Map.of("code", 409, "message", "世茂币余额不足");
    }

    /** The order's pay status, as the pay page asks for it after coming back from the pay client. */
    private Object paymentStatus(Backend.Req req) {
        JsonObject o = payment(last(req));
        if (o == null) {
            return state(false, "订单不存在");
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", o.get("id").getAsInt());
        v.put("payStatus", o.get("status").getAsInt());
        v.put("payAmount", dec(o, "amount").floatValue());
        v.put("pointAccount", o.get("point").getAsInt());
        v.put("isUsePoint", o.get("point").getAsInt() > 0 ? 1 : 0);
        v.put("payMethod", o.get("payMethod").getAsInt());
        v.put("invoiceType", str(o, "invoiceType"));
        v.put("billDetails", paidItems(o, false));
        v.put("preDetails", paidItems(o, true));
        return state(true, "", v);
    }

    /** The order's items that were bills (or, with advance, paid in advance), each as one charge; null when none. */
    private static Map<String, Object> paidItems(JsonObject o, boolean advance) {
        List<Map<String, Object>> l = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : array(o, "items")) {
            JsonObject i = e.getAsJsonObject();
            if (i.has("advance") != advance) {
                continue;
            }
            String start = str(i, "startDate");
            String month = (start.isEmpty() ? str(o, "createTime") : start).replace("-", "").substring(0, 6);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("chargeAmount", dec(i, "chargeAmount"));
            c.put("chargeDesc", str(i, "chargeDesc"));
            c.put("chargeCostDate", month);
            c.put("chargeStartDate", start);
            c.put("chargeEndDate", str(i, "endDate"));
            c.put("invoiceType", str(o, "invoiceType"));
            l.add(Map.of("amount", dec(i, "chargeAmount"), "chargeDesc", str(i, "chargeDesc"), "chargeParkingName", "",
                    "invoiceType", str(o, "invoiceType"), "chargeList", List.of(c)));
            total = total.add(dec(i, "chargeAmount"));
        }
        return l.isEmpty() ? null : Map.of("amount", total, "payInfoDetailList", l);
    }

    // ---- points ----

    private Object pointCode(Backend.Req req) {
        String phone = str(req.json(), "userPhone");
        if (!phone.matches("1\\d{10}")) {
            return state(false, "手机号有误");
        }
        Accounts.issueCode(b, phone, "point");
        return state(true, "发送成功");
    }

    /** Checks the points code; a right one is kept for the payment that follows. */
    private Object pointCheck(Backend.Req req) {
        JsonObject p = req.json();
        boolean ok = Accounts.checkCode(b, str(p, "phone"), str(p, "code"));
        if (ok) {
            b.map("pointCodes").addProperty(str(p, "phone"), str(p, "code").trim());
        }
        return state(true, ok ? "验证成功" : "验证码错误", String.valueOf(ok));
    }

    /** Pays an order wholly with points. */
    private Object pointPay(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        JsonObject o = payment(str(p, "id"));
        if (o == null || o.get("status").getAsInt() == 1) {
            return state(false, "订单不存在或已支付");
        }
        if (!checkedCode(str(u, "mobile"), str(p, "checkCode"))) {
            return state(false, "验证码错误");
        }
        int point = dec(o, "amount").multiply(BigDecimal.valueOf(settings().get("pointsPerYuan").getAsInt())).intValue();
        if (point > balance(str(u, "mobile"))) {
            return state(false, "世茂币余额不足");
        }
        o.addProperty("point", point);
        o.addProperty("payMethod", 5);
        markPaid(o);
        return state(true, "支付成功");
    }

    private Object pointAccount(Backend.Req req) {
        JsonObject a = points(req.query.getOrDefault("userPhone", ""));
        if (a == null) {
            return state(false, "无世茂币账户");
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("enabledFlag", a.get("enabledFlag").getAsInt());
        v.put("pointBalance", a.get("balance").getAsDouble());
        Map<String, Object> exp = new LinkedHashMap<>();
        exp.put("endDate", parse(str(a, "expiringDate") + " 23:59:59"));
        exp.put("latestExpiredPoint", Math.min(a.get("expiringPoint").getAsDouble(), a.get("balance").getAsDouble()));
        v.put("latestExpiredRecord", exp);
        return state(true, "", v);
    }

    private Object pointHistory(Backend.Req req) {
        JsonObject p = req.json();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : b.list("pointRecords")) {
            if (str(r, "phone").equals(str(p, "userPhone"))) {
                l.add(0, r);
            }
        }
        return Map.of("value", pageOf(l, num(p, "page", 1), num(p, "pageSize", 10)));
    }

    // ---- history ----

    /** The user's paid orders, newest first, filtered by fee names, month, keyword and the filter flags. */
    private Object history(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        JsonObject q = p.has("params") ? p.getAsJsonObject("params") : new JsonObject();
        JsonObject page = p.has("pageBean") ? p.getAsJsonObject("pageBean") : new JsonObject();
        List<String> names = List.of(str(q, "chargeTypeNameList").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : b.list("payments")) {
            String typeNames = itemNames(o);
            if (o.get("status").getAsInt() != 1 || !str(o, "userId").equals(str(u, "id"))
                    || !str(q, "chargeTypeNameList").isEmpty() && names.stream().noneMatch(typeNames::contains)
                    || !str(q, "keywords").isEmpty() && !typeNames.contains(str(q, "keywords"))
                    || !str(q, "chargeCostDate").isEmpty() && !str(o, "payTime").startsWith(str(q, "chargeCostDate"))
                    || !str(q, "isPointPay").isEmpty() && !str(q, "isPointPay").contains(o.get("point").getAsInt() > 0 ? "1" : "0")
                    || !str(q, "payMethod").isEmpty() && !str(q, "payMethod").contains(str(o, "payMethod"))
                    || !str(q, "isPrePay").isEmpty() && !str(q, "isPrePay").contains("0")) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("paymentsId", o.get("id").getAsInt());
            r.addProperty("chargeAmount", dec(o, "amount").floatValue());
            r.addProperty("chargeCostDate", str(o, "payTime").substring(0, 7));
            r.addProperty("chargeTypeName", typeNames);
            r.addProperty("isPointPay", o.get("point").getAsInt() > 0 ? "1" : "0");
            r.addProperty("isPrePay", 0);
            r.addProperty("payMethod", o.get("payMethod").getAsInt());
            r.addProperty("payTime", String.valueOf(parse(str(o, "payTime"))));
            rows.add(0, r);
        }
        return state(true, "", pageOf(rows, num(page, "page", 1), num(page, "pageSize", 10)));
    }

    /** A paid order's items by month. */
    private Object historyDetail(Backend.Req req) {
        JsonObject o = payment(last(req));
        if (o == null) {
            return state(false, "账单不存在");
        }
        Map<String, List<Map<String, Object>>> months = new LinkedHashMap<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            String month = str(i, "startDate").isEmpty() ? str(o, "payTime").substring(0, 7) : str(i, "startDate").substring(0, 7);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("chargeDesc", str(i, "chargeDesc"));
            info.put("chargeAmount", str(i, "chargeAmount"));
            info.put("invoiceStatus", str(o, "invoiceTitle").isEmpty() ? "0" : "1");
            info.put("invoiceTypes", str(o, "invoiceType"));
            months.computeIfAbsent(month, k -> new ArrayList<>()).add(info);
        }
        List<Map<String, Object>> detail = new ArrayList<>();
        months.forEach((m, l) -> detail.add(Map.of("month", m, "list", l)));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("payAmount", dec(o, "amount").doubleValue());
        v.put("pointAccount", o.get("point").getAsInt());
        v.put("deatil", detail);
        return state(true, "", v);
    }

    /** The fee names of a community, as the history filter lists them (name -> name). */
    private Object chargingItems(Backend.Req req) {
        Map<String, String> v = new LinkedHashMap<>();
        for (JsonObject f : b.list("feeItems")) {
            if (str(f, "divideId").equals(last(req))) {
                v.put(str(f, "name"), str(f, "name"));
            }
        }
        return state(true, "", v);
    }

    private Object offline(Backend.Req req) {
        JsonObject p = req.json();
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject r : b.list("offlineBills")) {
            if (str(r, "houseId").equals(str(p, "houseId")) && str(r, "payDateTime").startsWith(str(p, "date"))) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject i : offlineItems(r, -1)) {
                    sum = sum.add(new BigDecimal(i.get("amount").getAsString()));
                }
                l.add(Map.of("payBehaviorId", str(r, "payBehaviorId"), "payMode", str(r, "payMode"),
                        "payText", str(r, "payText"), "payDateTime", str(r, "payDateTime"), "amount", sum));
            }
        }
        Map<String, Object> pg = pageOf(l, num(p, "page", 1), num(p, "pageSize", 10));
        return Map.of("errcode", 0, "errmsg", "", "data", Map.of("total", l.size(), "detail", pg.get("rows")));
    }

    private Object offlineDetail(Backend.Req req) {
        JsonObject p = req.json();
        for (JsonObject r : b.list("offlineBills")) {
            if (str(r, "houseId").equals(str(p, "houseId")) && str(r, "payBehaviorId").equals(str(p, "payBehaviorId"))
                    && str(r, "payMode").equals(str(p, "payMode"))) {
                return Map.of("errcode", 0, "errmsg", "", "data",
                        Map.of("billDetails", offlineItems(r, 0), "preDetails", offlineItems(r, 1)));
            }
        }
        return Map.of("errcode", 404, "errmsg", "缴费记录不存在");
    }

    /** The fee items of an offline payment (all when advance is -1), each with its amount summed from its periods. */
    private static List<JsonObject> offlineItems(JsonObject r, int advance) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : array(r, "items")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            if (advance == -1 || num(i, "isAdvancePayment", 0) == advance) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement d : array(i, "detail")) {
                    sum = sum.add(dec(d.getAsJsonObject(), "amount"));
                }
                i.addProperty("amount", sum);
                l.add(i);
            }
        }
        return l;
    }

    // ---- invoice titles ----

    private Object titles(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject page = req.json().has("pageBean") ? req.json().getAsJsonObject("pageBean") : new JsonObject();
        List<JsonObject> l = titlesOf(u);
        Map<String, Object> pg = pageOf(l, num(page, "page", 1), page.has("isAll") && page.get("isAll").getAsBoolean()
                ? Math.max(1, l.size()) : num(page, "pageSize", 10));
        return Map.of("total", l.size(), "dataList", pg.get("rows"));
    }

    private Object defaultTitle(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject d = null;
        for (JsonObject t : titlesOf(u)) {
            if ("1".equals(str(t, "isDefault"))) {
                d = t;
            }
        }
        return state(true, "", d);
    }

    private Object title(Backend.Req req) {
        JsonObject t = b.find("invoiceTitles", "id", last(req));
        return state(t != null, t == null ? "抬头不存在" : "", t);
    }

    private Object addTitle(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        if (str(p, "invoiceTitle").trim().isEmpty()) {
            return code(400, "请填写发票抬头");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", "IT" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        t.addProperty("memberId", str(u, "id"));
        t.addProperty("userPhone", str(u, "mobile"));
        t.addProperty("userEmail", "");
        copyTitle(p, t);
        b.add("invoiceTitles", t);
        return code(200, "添加成功");
    }

    private Object updateTitle(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        JsonObject t = b.find("invoiceTitles", "id", str(p, "id"));
        if (t == null || !str(t, "memberId").equals(str(u, "id"))) {
            return code(404, "抬头不存在");
        }
        if (str(p, "invoiceTitle").trim().isEmpty()) {
            return code(400, "请填写发票抬头");
        }
        copyTitle(p, t);
        return code(200, "修改成功");
    }

    private Object deleteTitle(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject t = b.find("invoiceTitles", "id", last(req));
        if (t == null || !str(t, "memberId").equals(str(u, "id"))) {
            return code(404, "抬头不存在");
        }
        b.data.getAsJsonArray("invoiceTitles").remove(t);
        return code(200, "删除成功");
    }

    /** The titles a user can pick on the pay page. */
    private Object titleChoices(Backend.Req req) {
        JsonObject u = Accounts.byId(b, req.query.getOrDefault("memberId", ""));
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject t : u == null ? new ArrayList<JsonObject>() : titlesOf(u)) {
            l.add(Map.of("invoiceId", str(t, "id"), "invoiceTitle", str(t, "invoiceTitle")));
        }
        return state(true, "", l);
    }

    private Object invoices(Backend.Req req) {
        JsonObject p = req.json();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : b.list("invoices")) {
            if (str(i, "userPhone").equals(str(p, "userPhone"))
                    && (str(p, "houseId").isEmpty() || str(i, "houseId").equals(str(p, "houseId")))) {
                l.add(i);
            }
        }
        return Map.of("code", 200, "data", pageOf(l, num(p, "page", 1), num(p, "pageSize", 10)));
    }

    // ---- bank auto-debit ----

    private Object banks(Backend.Req req) {
        return Map.of("data", b.list("banks"));
    }

    private Object contracts(Backend.Req req) {
        JsonObject p = req.json();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : b.list("autoPayContracts")) {
            if (str(c, "houseId").equals(str(p, "houseId")) && str(c, "applyUserId").equals(str(p, "applyUserId"))) {
                l.add(c);
            }
        }
        return Map.of("data", Map.of("rows", l));
    }

    /** Code 0: the house can sign (it has no contract yet). */
    private Object canSign(Backend.Req req) {
        for (JsonObject c : b.list("autoPayContracts")) {
            if (str(c, "houseId").equals(last(req))) {
                return Map.of("code", 1, "msg", "该房产已签约托收协议");
            }
        }
        return Map.of("code", 0, "msg", "");
    }

    /** The fee items of a house's community that a contract can cover. */
    private Object signableItems(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject house = house(str(p, "houseId"));
        String divideId = house == null ? str(p, "divideId") : str(house, "divideId");
        // grouped by charge type, as value2, value4 and value7 (the types a contract can cover)
        Map<String, Object> data = new LinkedHashMap<>();
        for (String type : new String[]{"2", "4", "7"}) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject f : b.list("feeItems")) {
                if (str(f, "divideId").equals(divideId) && str(f, "chargeTypeCode").equals(type)) {
                    items.add(Map.of("id", str(f, "id"), "feeItemId", str(f, "id"), "feeItemName", str(f, "name"), "choosed", false));
                }
            }
            data.put("value" + type, Map.of("feeItems", items));
        }
        return Map.of("code", 0, "msg", "", "data", data);
    }

    /** The bank's signing code, sent to the card's reserved phone; answers the request number the confirm names. */
    private Object signCode(Backend.Req req) {
        String phone = str(req.json(), "phoneNo");
        if (!phone.matches("1\\d{10}")) {
            return Map.of("code", 1, "msg", "请输入正确的手机号");
        }
        return Map.of("code", 0, "msg", "发送成功", "data", Accounts.issueCode(b, phone, "bank"));
    }

    /** Checks the code of that request; answers the bank's protocol number, kept for the house until it signs. */
    private Object confirmSign(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject sent = b.map("smsCodes").getAsJsonObject(str(p, "phoneNo"));
        if (sent == null || !str(sent, "msgId").equals(str(p, "reqApplyNo"))
                || !Accounts.checkCode(b, str(p, "phoneNo"), str(p, "verificationCode"))) {
            return Map.of("code", 1, "msg", "验证码错误");
        }
        String protocolNo = "PN" + System.currentTimeMillis();
        b.map("signConfirmed").addProperty(protocolNo, str(p, "houseId"));
        return Map.of("code", 0, "msg", "", "data", protocolNo);
    }

    /** Stores (or replaces) the contract of a house. */
    private Object sign(Backend.Req req) {
        JsonObject p = req.json();
        if (str(p, "houseId").isEmpty() || str(p, "accNo").isEmpty() || array(p, "feeItemIdList").size() == 0) {
            return Map.of("code", 1, "msg", "申请信息不完整");
        }
        if (!str(p, "houseId").equals(str(b.map("signConfirmed"), str(p, "protocolNo")))) {
            return Map.of("code", 1, "msg", "请先验证银行预留手机号");
        }
        b.map("signConfirmed").remove(str(p, "protocolNo"));
        JsonObject old = b.find("autoPayContracts", "id", str(p, "id"));
        JsonObject c = old == null ? new JsonObject() : old;
        p.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        if (old == null) {
            c.addProperty("id", "AC" + System.currentTimeMillis());
            b.add("autoPayContracts", c);
        }
        c.addProperty("divideId", house(str(p, "houseId")) == null ? str(p, "devideId") : str(house(str(p, "houseId")), "divideId"));
        List<String> names = new ArrayList<>();
        for (JsonElement id : array(p, "feeItemIdList")) {
            JsonObject f = feeItem(id.getAsString());
            names.add(f == null ? id.getAsString() : str(f, "name"));
        }
        c.addProperty("feeItemName", String.join("、", names));
        // the app reads the sign date (its apply time) as epoch milliseconds
        c.addProperty("signDate", System.currentTimeMillis());
        c.addProperty("signStatus", 1);
        return Map.of("code", 0, "msg", "签约成功", "data", str(c, "id"));
    }

    private Object cancelSign(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject c = b.find("autoPayContracts", "id", str(p, "id"));
        if (c == null || !str(c, "applyUserId").equals(str(p, "userId"))) {
            return Map.of("code", 1, "msg", "托收协议不存在");
        }
        b.data.getAsJsonArray("autoPayContracts").remove(c);
        return Map.of("code", 0, "msg", "解绑成功");
    }

    private Object autoPayIncomes(Backend.Req req) {
        JsonObject p = req.json();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : b.list("autoPayIncomes")) {
            if (str(r, "houseId").equals(str(p, "houseId"))) {
                l.add(r);
            }
        }
        return pageOf(l, num(p, "page", 1), num(p, "pageSize", 10));
    }

    // ---- cars and meters ----

    /** The monthly fee of a car or lease: the sum of its fee standards. */
    private static BigDecimal monthly(JsonObject o) {
        BigDecimal m = BigDecimal.ZERO;
        for (JsonElement e : array(o, "feeStandards")) {
            m = m.add(dec(e.getAsJsonObject(), "unitPrice"));
        }
        return m;
    }

    private Object cars(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : b.list("cars")) {
            if (str(c, "userId").equals(str(u, "id"))) {
                l.add(c);
            }
        }
        return state(true, "", l);
    }

    /** A payment order for months of a car's lease: the car's monthly fees times the months asked. */
    private Object carPayment(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        JsonObject car = null;
        for (JsonObject c : b.list("cars")) {
            if (str(c, "plateNumber").equals(str(p, "carNo")) && str(c, "userId").equals(str(u, "id"))) {
                car = c;
            }
        }
        if (car == null) {
            return state(false, "未找到车辆");
        }
        BigDecimal amount = monthly(car).multiply(BigDecimal.valueOf(num(p, "carMonth", 0)));
        if (amount.signum() <= 0 || amount.compareTo(dec(p, "payAmount")) != 0) {
            return state(false, "缴费金额有误，请刷新后重试");
        }
        return simpleOrder(req, str(car, "houseId"), "车位服务费（" + str(p, "startTime") + "至" + str(p, "endTime") + "）", amount);
    }

    /** The stored parking leases of a plate ("memberId" on the wire), at the parking space asked for if any. */
    private Object parkingLeases(Backend.Req req) {
        if (user(req) == null) {
            return denied(req);
        }
        JsonObject p = req.json();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject lease : b.list("parkingLeases")) {
            if (str(lease, "plateNumber").equals(str(p, "memberId"))
                    && (str(p, "parkingId").isEmpty() || str(lease, "parkingId").equals(str(p, "parkingId")))) {
                l.add(lease);
            }
        }
        return Map.of("code", 0, "data", l);
    }

    /** A payment order for months of a temporary parking lease: its monthly fees times the months asked. */
    private Object parkingLeasePayment(Backend.Req req) {
        JsonObject p = req.json();
        JsonObject lease = null;
        for (JsonObject l : b.list("parkingLeases")) {
            if (str(l, "parkingLeaseId").equals(str(p, "parkingLeaseId")) && str(l, "plateNumber").equals(str(p, "plateNumber"))) {
                lease = l;
            }
        }
        if (lease == null) {
            return state(false, "未找到租赁信息");
        }
        BigDecimal amount = monthly(lease).multiply(BigDecimal.valueOf(num(p, "leaseCycle", 0)));
        if (amount.signum() <= 0 || amount.compareTo(dec(p, "payAmount")) != 0) {
            return state(false, "缴费金额有误，请刷新后重试");
        }
        return simpleOrder(req, str(lease, "houseId"), "临停车位费（" + str(lease, "plateNumber") + "，" + num(p, "leaseCycle", 0) + "个月）", amount);
    }

    /** The parking spaces leased to the user's houses, each with its plates (the row of the temporary bill). */
    private Object parkings(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        Map<String, JsonObject> spaces = new LinkedHashMap<>();
        for (JsonObject l : b.list("parkingLeases")) {
            if (myHouses(u).contains(str(l, "houseId"))) {
                JsonObject s = spaces.computeIfAbsent(str(l, "parkingId"), k -> {
                    JsonObject o = new JsonObject();
                    for (String key : new String[]{"parkingId", "parkingName", "parkingLotId", "parkingLotName"}) {
                        o.addProperty(key, str(l, key));
                    }
                    o.add("plateNumbers", new JsonArray());
                    return o;
                });
                JsonObject plate = new JsonObject();
                plate.addProperty("plateNumber", str(l, "plateNumber"));
                s.getAsJsonArray("plateNumbers").add(plate);
            }
        }
        return Map.of("code", 0, "data", new ArrayList<>(spaces.values()));
    }

    /** The meters of the user's houses. */
    private Object meters(Backend.Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : b.list("meters")) {
            if (myHouses(u).contains(str(m, "houseId"))) {
                l.add(m);
            }
        }
        return state(true, "", l);
    }

    private List<String> myHouses(JsonObject u) {
        List<String> l = new ArrayList<>();
        for (JsonObject hb : b.list("houseBindings")) {
            if (str(hb, "mobile").equals(str(u, "mobile"))) {
                l.add(str(hb, "houseId"));
            }
        }
        return l;
    }

    /** The payment notes of a house (H5): its community, what it owes, and the way to the bank auto-debit. */
    private Object notesPage(Backend.Req req) {
        String houseId = req.query.getOrDefault("houseId", "");
        JsonObject h = house(houseId);
        Map<String, BigDecimal> owed = new LinkedHashMap<>();
        for (JsonObject r : unpaid(houseId, null)) {
            JsonObject item = feeItem(str(r, "feeItemId"));
            owed.merge(item == null ? "" : str(item, "name"), dec(r, "amount"), BigDecimal::add);
        }
        StringBuilder sb = new StringBuilder("<p>" + Content.esc(h == null ? req.query.getOrDefault("divideName", "")
                : str(h, "divideName") + " " + str(h, "houseInnerName")) + "</p>");
        owed.forEach((name, sum) -> sb.append("<p>待缴").append(Content.esc(name)).append("：").append(money(sum)).append("元</p>"));
        sb.append(owed.isEmpty() ? "<p>当前没有待缴费用</p>" : "").append("<p>1. 勾选待缴费项后点击“提交”，可选微信、支付宝或云闪付支付。</p>"
                + "<p>2. 缴费成功后可在缴费记录中查看明细并申请发票。</p><p>3. 签约银行自动缴费后，物业费到期由银行账户自动扣缴。</p>"
                + "<p><a href=\"#\" onclick=\"if(window.AndroidWebView)AndroidWebView.goToAutoPay();return false;\">申请银行自动缴费</a></p>");
        return Content.html("缴费说明", sb.toString());
    }

    /**
     * A car page (H5): the route, type, id and token follow '#'; routes maps each route to its list endpoint (u), the
     * payment type its entries go to (t), the fields shown (f), the text of an empty list (e)
     * and a title of its own (h). type=pay (or pay:1)
     * gives each entry a button that hands it to the app as the row of its payment screen.
     */
    private static Object carPage(String title, String routes) {
        return Content.html(title, "<div id=\"list\">加载中…</div><script>\n"
                + "var h=location.hash;function q(k){var m=h.match(new RegExp('[?&]'+k+'=([^&]*)'));return m?decodeURIComponent(m[1]):'';}\n"
                + "var R=" + routes + ",r=R[(h.match(/^#\\/([^?]*)/)||[])[1]||''],l=document.getElementById('list');\n"
                + "if(r.h)document.title=document.getElementsByTagName('h1')[0].textContent=r.h;\n"
                + "function v(e,k){var x=e[k];if(x instanceof Array){var s=[];for(var i=0;i<x.length;i++)s.push(x[i].plateNumber);"
                + "return s.join('、');}return x==null?'':String(x);}\n"
                + "var x=new XMLHttpRequest();x.open('POST',r.u,true);x.setRequestHeader('Authorization','Bearer '+q('token'));"
                + "x.setRequestHeader('Content-Type','application/json');x.onreadystatechange=function(){if(x.readyState!=4)return;"
                + "if(x.status!=200){l.textContent='请先登录';return;}var d=JSON.parse(x.responseText),a=d.value||d.data||[];"
                + "l.innerHTML=a.length?'':r.e;for(var i=0;i<a.length;i++){(function(e,i){var p=document.createElement('p'),s=[];"
                + "for(var j=0;j<r.f.length;j++)s.push(v(e,r.f[j]));p.appendChild(document.createTextNode(s.join(' ')+' '));"
                + "if(r.pay||q('type')=='pay'){var b=document.createElement('button');b.id='pay'+i;b.textContent=r.b||'缴费';"
                + "b.onclick=function(){AndroidWebView.billPayFromH5(JSON.stringify({type:r.t,row:JSON.stringify(e)}));};"
                + "p.appendChild(b);}l.appendChild(p);})(a[i],i);}};x.send(JSON.stringify({memberId:q('id')}));\n</script>");
    }

    private Object meterPayment(Backend.Req req) {
        JsonObject p = req.json();
        BigDecimal amount = dec(p, "payAmount");
        if (amount.signum() <= 0) {
            return state(false, "请输入充值金额");
        }
        JsonObject meter = null;
        for (JsonObject m : b.list("meters")) {
            if (str(m, "no").equals(str(p, "meterNo")) && str(m, "houseId").equals(str(p, "houseId"))) {
                meter = m;
            }
        }
        if (meter == null) {
            return state(false, "未找到电表");
        }
        return simpleOrder(req, str(meter, "houseId"), "电费充值", amount);
    }

    private Object simpleOrder(Backend.Req req, String houseId, String desc, BigDecimal amount) {
        JsonObject u = user(req);
        if (u == null) {
            return denied(req);
        }
        int id = settings().get("nextPaymentId").getAsInt();
        settings().addProperty("nextPaymentId", id + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", str(u, "id"));
        o.addProperty("houseId", houseId);
        o.addProperty("amount", money(amount));
        o.addProperty("status", 0);
        o.addProperty("payMethod", 0);
        o.addProperty("createTime", now());
        o.addProperty("payTime", "");
        o.addProperty("point", 0);
        JsonArray items = new JsonArray();
        items.add(item("", desc, "", amount, "", ""));
        o.add("items", items);
        o.add("receivableIds", new JsonArray());
        o.add("otherFeeIds", new JsonArray());
        b.add("payments", o);
        return state(true, "", String.valueOf(id));
    }

    // ---- helpers ----

    /** Marks an order paid: its bills and charges are paid, its points are taken from the balance. */
    private boolean markPaid(JsonObject o) {
        if (o.get("status").getAsInt() == 1) {
            return true;
        }
        JsonObject u = Accounts.byId(b, str(o, "userId"));
        int point = o.get("point").getAsInt();
        JsonObject acc = u == null ? null : points(str(u, "mobile"));
        if (point > 0) {
            if (acc == null || acc.get("balance").getAsInt() < point) {
                return false;
            }
            acc.addProperty("balance", acc.get("balance").getAsInt() - point);
            JsonObject rec = new JsonObject();
            rec.addProperty("phone", str(u, "mobile"));
            rec.addProperty("activeName", "物业缴费抵扣");
            rec.addProperty("pointType", 1);
            rec.addProperty("point", point);
            rec.addProperty("generationDate", now());
            rec.addProperty("endDate", "");
            b.add("pointRecords", rec);
        }
        for (JsonElement id : o.getAsJsonArray("receivableIds")) {
            b.find("receivables", "id", id.getAsString()).addProperty("paymentId", o.get("id").getAsInt());
        }
        for (JsonElement id : o.getAsJsonArray("otherFeeIds")) {
            b.find("otherFees", "id", id.getAsString()).addProperty("paymentId", o.get("id").getAsInt());
        }
        o.addProperty("status", 1);
        o.addProperty("payTime", now());
        return true;
    }

    private int pointsFor(JsonObject u, JsonObject o) {
        int rate = settings().get("pointsPerYuan").getAsInt();
        return Math.min(balance(str(u, "mobile")), dec(o, "amount").multiply(BigDecimal.valueOf(rate)).intValue());
    }

    private BigDecimal pointMoney(int point) {
        return BigDecimal.valueOf(point).divide(BigDecimal.valueOf(settings().get("pointsPerYuan").getAsInt()), 2, RoundingMode.DOWN);
    }

    /** True when this code was checked at pointbank/check for this phone; it is used up. */
    private boolean checkedCode(String phone, String code) {
        JsonObject codes = b.map("pointCodes");
        if (code.isEmpty() || !code.trim().equals(str(codes, phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private List<JsonObject> unpaid(String houseId, String feeItemId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : b.list("receivables")) {
            if (str(r, "houseId").equals(houseId) && r.get("paymentId").isJsonNull()
                    && (feeItemId == null || str(r, "feeItemId").equals(feeItemId))) {
                l.add(r);
            }
        }
        return l;
    }

    private static JsonObject item(String feeItemId, String desc, String costType, BigDecimal amount, String start, String end) {
        JsonObject i = new JsonObject();
        i.addProperty("feeItemId", feeItemId);
        i.addProperty("chargeDesc", desc);
        i.addProperty("costTypeCode", costType);
        i.addProperty("chargeAmount", money(amount));
        i.addProperty("startDate", start == null ? "" : start);
        i.addProperty("endDate", end);
        return i;
    }

    private static String itemNames(JsonObject o) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            String n = str(e.getAsJsonObject(), "chargeDesc");
            if (!names.contains(n)) {
                names.add(n);
            }
        }
        return String.join(",", names);
    }

    private List<JsonObject> titlesOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : b.list("invoiceTitles")) {
            if (str(t, "memberId").equals(str(u, "id"))) {
                l.add(t);
            }
        }
        return l;
    }

    /** Copies a title's fields; a new default title takes the mark from the user's others. */
    private void copyTitle(JsonObject from, JsonObject t) {
        for (String k : new String[]{"invoiceType", "invoiceTitle", "taxNumber", "bankName", "bankAccount", "address", "phone", "isDefault"}) {
            t.addProperty(k, str(from, k).trim());
        }
        if ("1".equals(str(t, "isDefault"))) {
            for (JsonObject o : b.list("invoiceTitles")) {
                if (o != t && str(o, "memberId").equals(str(t, "memberId"))) {
                    o.addProperty("isDefault", "0");
                }
            }
        }
    }

    /** A house with its community and its name as the pay pages show it (1栋1单元101室). */
    private JsonObject house(String id) {
        JsonObject h = b.find("houses", "id", id);
        if (h == null) {
            return null;
        }
        JsonObject un = b.find("units", "id", str(h, "unitId"));
        JsonObject bd = un == null ? null : b.find("buildings", "id", str(un, "buildingId"));
        JsonObject c = bd == null ? null : b.find("communities", "id", str(bd, "communityId"));
        JsonObject r = new JsonObject();
        r.addProperty("divideId", c == null ? "" : str(c, "id"));
        r.addProperty("divideName", c == null ? "" : str(c, "divideName"));
        r.addProperty("houseInnerName", (bd == null ? "" : str(bd, "name") + "栋") + (un == null ? "" : str(un, "unitName"))
                + str(h, "houseCode") + "室");
        return r;
    }

    private JsonObject community(String houseId) {
        JsonObject h = house(houseId);
        return h == null ? null : b.find("communities", "id", str(h, "divideId"));
    }

    private JsonObject feeItem(String id) {
        return b.find("feeItems", "id", id);
    }

    private JsonObject payment(String id) {
        for (JsonObject o : b.list("payments")) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject points(String phone) {
        for (JsonObject a : b.list("points")) {
            if (str(a, "phone").equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private int balance(String phone) {
        JsonObject a = points(phone);
        return a == null || a.get("enabledFlag").getAsInt() != 1 ? 0 : a.get("balance").getAsInt();
    }

    private JsonObject settings() {
        return b.data.getAsJsonObject("billSettings");
    }

    private JsonObject user(Backend.Req req) {
        return Accounts.requireUser(b, req);
    }

    private static Object denied(Backend.Req req) {
        req.status(401);
        return state(false, "请先登录");
    }

    private static Map<String, Object> pageOf(List<?> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("page", page);
        r.put("pageSize", size);
        r.put("rowTotal", all.size());
        r.put("pageTotal", (all.size() + size - 1) / Math.max(1, size));
        r.put("rows", all.subList(from, Math.min(all.size(), from + size)));
        return r;
    }

    private static String last(Backend.Req req) {
        return req.path.substring(req.path.lastIndexOf('/') + 1);
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key).trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int num(JsonObject o, String key, int dflt) {
        String s = str(o, key);
        return s.matches("-?\\d+") ? Integer.parseInt(s) : dflt;
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
