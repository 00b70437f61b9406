// Backend stand-in: the handlers of every API method, working on Server's in-memory state (supplier
// directory, login and sign-up, goods, cart, promotions, orders, payments, "me" pages, distribution).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import static server.Server.*;

/**
 * Binds request names to handler lambdas through on and routes; each handler reads request
 * parameters and answers from, or writes to, the shared JSON state in db. The register method
 * first binds the plain keys, which answer straight from a state entry, and then runs the
 * directory, goods, cart, orders and me groups in that order. Cart totals, stock shortages and
 * reached promotions are worked out again from the cart on every call, so checkOrder, submitOrder
 * and the cart screens all read the same figures. Handlers refuse a request by throwing Fail with
 * a message.
 */
class Shop {
    static final BigDecimal ZERO = BigDecimal.ZERO;
    static String aliKey;

    static void register() {
        // parts of the state returned as they are
        String[] plain = ("listSupplierTrade trades listProvince provinces listTestSupplier testSuppliers joinListGet registerRows couponPush couponPush "
                + "NewUserPreSendList newUserGifts listAddress addresses listCard cards listBankCard bankCards deliveryCenter center "
                + "getMyDistribute distribution getQuickOrderGroupLevel quickOrderGroupLevel").split(" ");
        for (int i = 0; i < plain.length; i += 2) {
            String key = plain[i + 1];
            on(plain[i], p -> db.get(key));
        }
        directory();
        goods();
        cart();
        orders();
        me();
    }

    // ---------------- supplier directory, login, sign-up, payments, pushes, coupons ----------------

    static void directory() {
        // each supplier with the account this device logged in with there (its password if kept)
        on("listSupplier", p -> map(filter(arr("suppliers"), s -> has(s, "devices", p.s("machineId"))), s -> {
            JsonObject l = db.getAsJsonObject("logins").getAsJsonObject(str(s, "supplierId") + "/" + p.s("machineId"));
            return l == null ? s : put(s.deepCopy(), "FUserName", l.get("FUserName"), "FPassword", l.get("FPassword"), "FRemainPwd", l.get("FRemainPwd"));
        }));
        on("addSupplier", p -> {
            JsonObject s = first(arr("suppliers"), x -> str(x, "code").equals(p.s("supplier")) || str(x, "FName").equals(p.s("supplier")));
            if (s == null) throw new Fail("没有找到该供应商");
            if (!has(s, "devices", p.s("machineId"))) s.getAsJsonArray("devices").add(p.s("machineId"));
            return s;
        });
        on("delSupplier", p -> find("suppliers", "supplierId", p.s("supplierId"), "没有找到该供应商").getAsJsonArray("devices").remove(gson.toJsonTree(p.s("machineId"))));
        on("listSupplierFind", p -> filter(arr("suppliers"), s -> (str(s, "trade").equals(p.s("trade")) || str(s, "FName").contains(p.s("trade")))
                && str(s, "province").contains(p.s("province")) && str(s, "city").contains(p.s("city")) && str(s, "address").contains(p.s("address"))
                && str(s, "scope").contains(p.s("scope")) && str(s, "FName").contains(p.s("name"))));
        on("submitErrorLog", p -> keep("errorLogs", p));
        on("checkLogin", p -> {
            JsonObject u = first(arr("users"), x -> str(x, "account").equals(p.s("account")) && str(x, "psw").equals(p.s("password")));
            if (u == null && p.i("fromLoginPage") == 1 && !p.s("account").isEmpty()) throw new Fail("账号或密码错误"); // typed on the login page
            if (u != null) db.addProperty("current", str(u, "id"));
            if (u != null && !p.s("account").isEmpty()) // kept for this device at this supplier
                db.getAsJsonObject("logins").add(p.s("supplierId") + "/" + p.s("machineId"), obj("FUserName", p.s("account"), "FPassword", p.i("remainPwd") == 1 ? p.s("password") : "", "FRemainPwd", p.i("remainPwd")));
            return u != null ? put(u.deepCopy(), "loginType", 1) : obj("loginType", 0);
        });
        on("sendCode", p -> {
            find("users", "phone", p.s("tel"), "该手机号未注册");
            db.getAsJsonObject("codes").addProperty(p.s("tel"), String.format("%06d", new Random().nextInt(1000000)));
            msg = "验证码已发送";
            return null;
        });
        on("checkTel", p -> {
            if (p.s("code").isEmpty() || !p.s("code").equals(str(db.getAsJsonObject("codes"), p.s("tel")))) throw new Fail("验证码错误");
            return str(find("users", "phone", p.s("tel"), "该手机号未注册"), "id");
        });
        on("setNewPsw", p -> put(find("users", "id", p.s("id"), "用户不存在"), "psw", p.s("password"), "FMustModifyPwd", 0).get("id"));
        // the form (FFieldName -> FValue) is kept; a registration (type other than 1) is a user at once
        on("joinListSet", p -> {
            JsonObject f = obj("images", p.s("imgUrl"), "address", p.s("address"), "lng", p.s("longitude"), "lat", p.s("latitude"), "type", p.i("type"));
            for (JsonObject e : objs(new JsonParser().parse(p.s("json")).getAsJsonArray())) f.add(str(e, "FFieldName"), e.get("FValue"));
            if (first(arr("users"), x -> str(x, "phone").equals(str(f, "FPhone"))) != null) throw new Fail("该手机号已注册");
            arr("registrations").add(f);
            JsonObject u = put(db.getAsJsonObject("newUser").deepCopy(), "id", "" + nextId(), "account", f.get("FPhone"), "phone", f.get("FPhone"),
                    "psw", f.get("FMailLoginPwd"), "name", f.get("FName"));
            if (p.i("type") != 1) arr("users").add(u); // the app goes on as this user without logging in
            if (p.i("type") != 1) db.add("current", u.get("id"));
            return obj("FValue1", p.i("type") == 1 ? "0" : "1", "FValue2", p.i("type") == 1 ? "" : str(u, "id"), "FValue3", db.get("phone"));
        });
        // picture of the sign-up form: multipart field "image"; reply {"error","url","message"}
        routes.put("api/setCustomerImage", p -> {
            String body = new String(p.body, StandardCharsets.ISO_8859_1), url = "upload/" + nextId() + ".jpg";
            int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"image\"")) + 4, end = body.indexOf("\r\n--", start);
            if (start < 4 || end < 0) return obj("error", "1", "message", "没有收到图片");
            uploads.put(url, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
            return obj("error", "0", "url", url);
        });
        // AMap district lookup: the area named by keywords, a name or an adcode ("" = the country), with subdistrict levels under it
        routes.put("v3/config/district", p -> {
            JsonObject n = district(db.getAsJsonObject("districts"), p.s("keywords"));
            // Unlike the AMap district API, whose districts also carry fields such as center and
            // level, each node here has only name, adcode and its child districts, and a keyword
            // matches only when it equals a name or an adcode exactly.
            return obj("status", "1", "districts", n == null ? new JsonArray() : list(cut(n, p.i("subdistrict"))));
        });
        on("getDeliverStyle", p -> sort(arr("deliveries"), Comparator.comparingDouble(d -> Math.hypot(dec(str(d, "lat")).subtract(p.d("latitude")).doubleValue(),
                dec(str(d, "lng")).subtract(p.d("longitude")).doubleValue()))).get(0));

        // payments: the data to pay with is made up here; nothing marks a bill paid
        on("getUnionPay", p -> self + "pay/union?orderId=" + p.s("orderId") + "&cardId=" + p.s("cardId") + "&money=" + p.s("money"));
        // A real UnionPay tn is issued by UnionPay's gateway. This one is built from the order id
        // and a counter, so the UnionPay payment control would not accept it.
        on("getUnionPayTn", p -> obj("tn", "TN" + p.s("orderId") + "_" + nextId()));
        // The sign is the hex of a Java string hash of order id and money. WeChat Pay instead
        // signs the request fields with the merchant key, so this value would fail WeChat Pay's
        // check.
        on("getWeChatPay", p -> put(db.getAsJsonObject("wechatPay").deepCopy(), "prepayid", "wx" + nextId(), "noncestr", "" + nextId(),
                "timestamp", "" + System.currentTimeMillis() / 1000, "sign", Integer.toHexString((p.s("orderId") + p.s("money")).hashCode())));
        on("getAliPay", p -> {
            if (aliKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                // The key is a new 1024-bit RSA key made on the first call and reused until the
                // process ends. Alipay holds no public key that matches it, so nothing signed with
                // it can be verified by Alipay.
                aliKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
            }
            return put(db.getAsJsonObject("aliPay").deepCopy(), "FAliPayPrivate", aliKey);
        });
        on("getAliPayUnion", p -> obj("orderId", p.s("orderId"), "totalAmount", p.s("money"), "qrCode", self + "pay/qr/" + nextId()));
        on("getAliPayTaiLong", p -> self + "pay/qr/" + nextId());
        on("getAliPayLichu", p -> self + "pay/qr/" + nextId());
        on("payState", p -> {
            JsonObject o = first(arr("orders"), x -> str(x, "FInterID").equals(p.s("orderId")));
            return o != null && num(o, "paid") == 1;
        });

        // unread messages pop up once: the opened push and those returned are marked read
        on("getPushMsg", p -> {
            for (JsonObject m : objs(arr("pushMsgs"))) if (str(m, "guid").equals(p.s("guid"))) m.addProperty("read", 1);
            JsonArray unread = filter(arr("pushMsgs"), m -> num(m, "read") == 0);
            for (JsonObject m : objs(unread)) m.addProperty("read", 1);
            return obj("FValue1", unread.size(), "FValue2", unread);
        });
        // a claimed coupon joins the user's coupons: tab 1 unused, 2 expired, 3 used
        on("couponPushSave", p -> {
            JsonObject c = null;
            for (JsonObject g : objs(arr("couponPush"))) if (c == null) c = first(g.getAsJsonArray("FValue1"), x -> str(x, "FRowKey").equals(p.s("rowKey")));
            if (c == null || num(c, "FCheck") == 1) throw new Fail("优惠券不存在或已领取");
            c.addProperty("FCheck", 1);
            arr("coupons").add(put(c.deepCopy(), "FCouponID", "" + nextId(), "FUseValue", c.get("FValue"), "FQty", p.i("qty"), "FInUse", 1, "FCheck", 0, "tab", 1));
            return null;
        });
        on("getCouponPageData", p -> {
            int[] n = new int[4];
            for (JsonObject c : objs(arr("coupons"))) n[num(c, "tab")]++;
            JsonArray data = filter(arr("coupons"), c -> num(c, "tab") == p.i("type"));
            return obj("FData", data, "FTotal", "共" + data.size() + "张", "FInUseCount", n[1], "FOvertimeCount", n[2], "FUsedCount", n[3]);
        });
        // the selected coupons may not exceed the ceiling
        on("getCouponList", p -> {
            List<String> sel = Arrays.asList(p.s("couponIds").split(","));
            JsonArray list = new JsonArray();
            for (JsonObject c : objs(coupons())) list.add(sel.contains(str(c, "FCouponID")) ? put(c.deepCopy(), "FStatus", 1) : put(c.deepCopy(), "FStatus", 0, "FUseValue", "0")); // only chosen coupons count
            BigDecimal used = sum(filter(list, c -> num(c, "FStatus") == 1), "FUseValue");
            if (used.compareTo(p.d("money")) > 0) throw new Fail("优惠券金额超过了可抵扣金额");
            return list(obj("FCartAmount", money(p.d("money")), "FUsedAmount", money(used), "FCouponList", list));
        });
    }

    static Object keep(String key, P p) {
        arr(key).add(gson.toJsonTree(p.m));
        return null;
    }

    static JsonObject district(JsonObject n, String name) {
        if (name.isEmpty() || str(n, "name").equals(name) || str(n, "adcode").equals(name)) return n;
        for (JsonObject c : objs(n.getAsJsonArray("districts"))) if (district(c, name) != null) return district(c, name);
        return null;
    }

    static JsonObject cut(JsonObject n, int depth) {
        JsonArray cs = new JsonArray();
        if (depth > 0) for (JsonObject c : objs(n.getAsJsonArray("districts"))) cs.add(cut(c, depth - 1));
        return obj("name", n.get("name"), "adcode", n.get("adcode"), "districts", cs);
    }

    static JsonObject user() {
        JsonObject u = first(arr("users"), x -> str(x, "id").equals(str(db, "current")));
        return u != null ? u : arr("users").get(0).getAsJsonObject();
    }

    static JsonArray coupons() {
        return filter(arr("coupons"), c -> num(c, "tab") == 1);
    }

    // ---------------- goods and classes ----------------

    static JsonObject goods(int id) {
        return find("goods", "FItemID", id, "商品不存在");
    }

    /** The unit of that entry id, else the goods' first (base) unit. */
    static JsonObject unit(JsonObject g, int unitId) {
        JsonObject u = first(g.getAsJsonArray("units"), x -> num(x, "FUnitEntryID") == unitId);
        return u != null ? u : g.getAsJsonArray("units").get(0).getAsJsonObject();
    }

    /** A goods row (GoodsVo) in that unit: its prices, the stock counted in that unit, the cart quantity. */
    static JsonObject row(JsonObject g, JsonObject u) {
        JsonObject r = g.deepCopy(), c = cartEntry(num(g, "FItemID"), num(u, "FUnitEntryID"));
        r.remove("units");
        for (Map.Entry<String, JsonElement> e : u.entrySet()) r.add(e.getKey(), e.getValue());
        return put(r, "FUnit", u.get("FUnitName"), "FBuyUnit", u.get("FUnitName"), "FPrice", money(dec(str(u, "FPriceV"))), "FBzkPrice", money(dec(str(u, "FBzkPriceV"))),
                "FStockQtyCheck", qty(dec(str(g, "FStockQty")).divide(dec(str(u, "FExchange")), 0, RoundingMode.DOWN)),
                "FNoQtyImageID", num(g, "FStockQty") > 0 ? 0 : 1, "FOverQtyActionText", "库存不足", "FShoppingQtyV", c == null ? "0" : str(c, "qty"));
    }

    static JsonArray rows(JsonArray gs) {
        return map(gs, g -> row(g, unit(g, 0)));
    }

    /** Goods of the same family (spec variants), or the goods alone. */
    static JsonArray family(JsonObject g) {
        return g.has("family") ? filter(arr("goods"), x -> str(x, "family").equals(str(g, "family"))) : list(g);
    }

    static boolean inClass(JsonObject g, int classId) {
        for (int c = num(g, "classId"); c != 0; c = num(find("classes", "treeId", c, "分类不存在"), "parent")) if (c == classId) return true;
        return classId == 0;
    }

    static JsonArray classes(int parent, int depth) {
        return map(filter(arr("classes"), c -> num(c, "parent") == parent), c -> depth > 1 ? put(c.deepCopy(), "FChild", classes(num(c, "treeId"), depth - 1)) : c);
    }

    static double price(JsonObject g) {
        return dec(str(unit(g, 0), "FPriceV")).doubleValue();
    }

    static void goods() {
        on("listClass", p -> classes(p.i("parentId"), 2)); // each class with its children (FChild)
        on("listClassTree", p -> obj("FValue2", classes(p.i("treeId"), p.i("depth"))));
        on("listGoodsClassTree", p -> classes(0, 9));
        on("listGoodsClass", p -> map(classes(p.i("parentId"), 2),
                c -> obj("FGroupID", c.get("treeId"), "FGroupName", c.get("treeName"), "FHasChild", c.getAsJsonArray("FChild").size() > 0 ? 1 : 0)));
        // search mode 2 with a keyword searches every class; sort 1 sales, 2 price up, 3 price down
        on("listGoods", p -> {
            JsonArray attrs = new JsonParser().parse(p.s("attrJson").isEmpty() ? "[]" : p.s("attrJson")).getAsJsonArray();
            int classId = p.i("searchType") == 2 && !p.s("key").isEmpty() ? 0 : p.i("classId"), sort = p.i("sort");
            JsonArray r = filter(arr("goods"), g -> inClass(g, classId) && str(g, "FName").contains(p.s("key")) && attrOk(g, attrs)
                    && price(g) >= p.i("minPrice") && (p.i("maxPrice") <= 0 || price(g) <= p.i("maxPrice")));
            if (sort > 0 && sort < 4) r = sort(r, Comparator.comparingDouble(g -> sort == 1 ? -num(g, "sales") : sort == 2 ? price(g) : -price(g)));
            return rows(page(r, p.i("pageNo"), 20));
        });
        on("listGoodsSpec", p -> rows(family(goods(p.i("itemId")))));
        // filter groups of the search bar: for each attribute of db.attrs, its values among the goods found
        on("listGoodsAttr", p -> {
            JsonArray r = new JsonArray(), gs = filter(arr("goods"), g -> inClass(g, p.i("classId")) && str(g, "FName").contains(p.s("key")));
            for (Map.Entry<String, JsonElement> a : db.getAsJsonObject("attrs").entrySet()) {
                JsonArray vs = new JsonArray();
                for (JsonObject g : objs(gs)) if (g.has(a.getKey()) && !vs.contains(obj("FValue", g.get(a.getKey())))) vs.add(obj("FValue", g.get(a.getKey())));
                if (vs.size() > 0) r.add(obj("FValue1", a.getValue(), "FValue2", a.getKey(), "FValue3", vs));
            }
            return r;
        });
        on("listGoodsImg", p -> list(obj("FImageUrl", goods(p.i("itemId")).get("FImageUrl"), "FVideoUrl", "")));
        // type 2 the goods' matching goods, 1 similar goods (same class)
        on("listGoodsMatch", p -> {
            JsonObject g = goods(p.i("itemId"));
            return rows(filter(arr("goods"), x -> x != g && (p.i("type") == 2 ? has(g, "match", x.get("FItemID")) : num(x, "classId") == num(g, "classId"))));
        });
        // the family member of the chosen spec (attr1), in the chosen unit
        on("getGoodsDetails", p -> {
            JsonObject g0 = goods(p.i("itemId")), v = first(family(g0), x -> str(x, "spec").equals(p.s("attr1"))), g = v != null ? v : g0, u = unit(g, p.i("unitEntryId"));
            JsonArray units = map(g.getAsJsonArray("units"), x -> put(x.deepCopy(), "FSel", x == u ? 1 : 0)), options = map(family(g), x -> obj("FValue1", x.get("spec"), "FValue2", x == g ? "1" : "0")),
                    cx = map(filter(arr("promotions"), x -> has(x, "goods", g.get("FItemID"))), x -> obj("FCxType", x.get("FCaption"), "FSubject", x.get("FMemo")));
            JsonObject r = put(row(g, u), "FUnitList", units, "FCxInfoList", cx, "FInCollect", has(db, "favourites", g.get("FItemID")) ? 1 : 0,
                    "FUsrDefInfo", options.size() > 1 ? list(obj("FFieldName", "spec", "FCaption", "规格", "FChildrenList", options)) : new JsonArray(),
                    "FBaseUnitName", unit(g, 0).get("FUnitName"), "FExistsMatch", g.getAsJsonArray("match").size() > 0 ? 1 : 0,
                    "FExistsPara", g.getAsJsonArray("FGoodsParaList").size() > 0 ? 1 : 0, "FImageList", list(obj("FValue", g.get("FImageUrl"))));
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("detailDefaults").entrySet()) if (!r.has(e.getKey())) r.add(e.getKey(), e.getValue());
            return r;
        });
        on("collectGoods", p -> {
            arr("favourites").remove(gson.toJsonTree(p.i("itemId")));
            if (p.i("isCollect") != 1) arr("favourites").add(p.i("itemId"));
            return null;
        });
        on("sortCollectGoods", p -> {
            JsonArray f = new JsonArray();
            for (String id : p.s("itemIds").split(",")) if (has(db, "favourites", id.trim())) f.add(Integer.parseInt(id.trim()));
            for (JsonElement e : arr("favourites")) if (!f.contains(e)) f.add(e);
            db.add("favourites", f);
            return null;
        });
        on("getShareImgUrl", p -> self + "img/share_" + goods(p.i("itemId")).get("FItemID") + "_" + Math.abs(p.s("price").hashCode()) + ".png");
        on("listGoodsUnit", p -> goods(p.i("itemId")).get("units"));
        // a cart row changing unit: its quantity is the goods' quantity in the cart, counted in the new unit
        on("getGoodsUnitInfo", p -> {
            JsonObject g = goods(p.i("itemId")), u = unit(g, p.i("unitEntryId"));
            BigDecimal base = ZERO;
            for (JsonObject c : objs(filter(arr("cart"), c -> num(c, "FItemID") == p.i("itemId")))) base = base.add(dec(str(c, "qty")).multiply(dec(str(unit(g, num(c, "FUnitEntryID")), "FExchange"))));
            return put(row(g, u), "FShoppingQtyV", qty(base.divide(dec(str(u, "FExchange")), 2, RoundingMode.DOWN)));
        });
    }

    /** The search bar's filter [{"FValue2": attribute, "FValue3": [{"FValue": chosen value}]}]: the goods match one value of each. */
    static boolean attrOk(JsonObject g, JsonArray attrs) {
        for (JsonObject a : objs(attrs)) if (!a.get("FValue3").toString().contains("\"FValue\":\"" + str(g, str(a, "FValue2")) + "\"")) return false;
        return true;
    }

    // ---------------- cart ----------------

    static JsonObject cartEntry(int itemId, int unitId) {
        return first(arr("cart"), c -> num(c, "FItemID") == itemId && num(c, "FUnitEntryID") == unitId);
    }

    /** Cart rows as the app shows them: the goods row plus FID, quantity, amount, selection. */
    static JsonArray cartRows(Predicate<JsonObject> f) {
        return map(filter(arr("cart"), f), c -> {
            JsonObject u = unit(goods(num(c, "FItemID")), num(c, "FUnitEntryID"));
            BigDecimal q = dec(str(c, "qty"));
            return put(row(goods(num(c, "FItemID")), u), "FID", c.get("FID"), "FSelected", c.get("FSelected"), "FUserMemo", c.get("FUserMemo"),
                    "FQtyMemo", c.get("FQtyMemo"), "FQty", qty(q), "FAuxQty", qty(q.multiply(dec(str(u, "FExchange")))),
                    "FAmount", money(q.multiply(dec(str(u, "FPriceV")))), "FYhAmount", "0.00");
        });
    }

    /** Sets the cart quantity of a goods in a unit (0 removes the row); returns the cart entry. */
    static JsonObject setCart(int itemId, int unitId, BigDecimal q, String memo, String qtyMemo) {
        JsonObject g = goods(itemId), u = unit(g, unitId), c = cartEntry(itemId, num(u, "FUnitEntryID"));
        if (q.signum() < 0) throw new Fail("数量不正确");
        if (q.multiply(dec(str(u, "FExchange"))).compareTo(dec(str(g, "FStockQty"))) > 0) throw new Fail(str(g, "FName") + " 库存不足");
        if (c != null && q.signum() == 0) arr("cart").remove(c);
        if (q.signum() == 0) return null;
        if (c == null) arr("cart").add(c = obj("FID", nextId(), "FItemID", itemId, "FUnitEntryID", u.get("FUnitEntryID"), "FSelected", 1));
        return put(c, "qty", qty(q), "FUserMemo", memo, "FQtyMemo", qtyMemo);
    }

    static void addToCart(int itemId, int unitId, BigDecimal q) {
        JsonObject c = cartEntry(itemId, num(unit(goods(itemId), unitId), "FUnitEntryID"));
        setCart(itemId, unitId, q.add(c == null ? ZERO : dec(str(c, "qty"))), c == null ? "" : str(c, "FUserMemo"), "");
    }

    /** Totals of the selected rows (CartVo.PageData): the gross amount less reached promotions and the oddment given. */
    static JsonObject totals(BigDecimal oddment) {
        JsonArray rows = cartRows(c -> num(c, "FSelected") == 1);
        BigDecimal amount = sum(rows, "FAmount"), units = sum(rows, "FQty"), bzk = ZERO, net = amount.subtract(sum(reached(rows), "reduce")).max(ZERO);
        for (JsonObject x : objs(rows)) bzk = bzk.add(dec(str(x, "FQty")).multiply(dec(str(x, "FBzkPriceV"))));
        String pay = money(net.subtract(oddment).max(ZERO));
        return obj("FSumAmount", "¥" + pay, "FSumAmountdbl", pay, "FSumAmountV", pay, "FSumBzkAmountdbl", money(bzk), "FSumYh", money(amount.subtract(net)),
                "FSumQtyStr", "共" + qty(units) + "件", "FSumQty", qty(sum(rows, "FAuxQty")), "FSumAuxQty", qty(units), "FItemsCount", rows.size(),
                "FCount", arr("cart").size(), "gross", money(amount), "odd", money(net.remainder(new BigDecimal("0.1"))));
    }

    /** Promotions whose minimum amount the selected rows reach: the whole order (type 7) or the promotion's own goods. */
    static JsonArray reached(JsonArray rows) {
        return filter(arr("promotions"), x -> num(x, "min") > 0 && sum(filter(rows, r -> num(x, "FTypeID") == 7 || has(x, "goods", r.get("FItemID"))), "FAmount")
                .compareTo(dec(str(x, "min"))) >= 0);
    }

    /** Cart rows over the stock: name, quantity, stock. */
    static JsonArray shortages() {
        return map(filter(cartRows(c -> true), x -> dec(str(x, "FQty")).compareTo(dec(str(x, "FStockQtyCheck"))) > 0),
                x -> obj("FValue1", x.get("FName"), "FValue2", str(x, "FQty") + str(x, "FUnit"), "FValue3", str(x, "FStockQtyCheck") + str(x, "FUnit")));
    }

    static void cart() {
        on("addCart", p -> {
            JsonObject g = goods(p.i("itemId")), u = unit(g, p.i("unitEntryId"));
            JsonObject c = setCart(p.i("itemId"), p.i("unitEntryId"), p.s("qty").isEmpty() ? dec("-1") : p.d("qty"), p.s("memo"), p.s("qtyMemo")), t = totals(ZERO);
            return put(row(g, u), "FID", c == null ? "0" : str(c, "FID"), "FUpdatePrice", p.d("price").compareTo(dec(str(u, "FPriceV"))) == 0 ? 0 : 1,
                    "FCount", t.get("FCount"), "FSumAmount", t.get("FSumAmountV"), "FSumAmountV", t.get("FSumAmountV"), "FSumQty", t.get("FSumQty"), "FSumAuxQty", t.get("FSumAuxQty"));
        });
        on("getCartAmount", p -> arr("cart").size());
        on("getCartGoods", p -> page(cartRows(c -> true), p.i("pageNo"), 20));
        // edit mode: 20 rows after the FID cursor, or every row of one goods
        on("getEditCartGoods", p -> p.i("itemId") != 0 ? cartRows(c -> num(c, "FItemID") == p.i("itemId"))
                : page(sort(cartRows(c -> num(c, "FID") > p.i("cursor")), Comparator.comparingInt(x -> num(x, "FID"))), 0, 20));
        on("getOrderPrice", p -> cartRows(c -> true));
        on("getOrderTotal", p -> totals(p.d("oddment")));
        on("getCartOrderAmount", p -> obj("FValue1", totals(p.d("oddment")).get("FSumAmountdbl")));
        // promotions reached, and the oddment (what is below one jiao) of the selected goods
        on("getCartPromotion", p -> {
            JsonObject t = totals(ZERO);
            JsonArray zp = map(reached(cartRows(c -> num(c, "FSelected") == 1)), x -> obj("FGroupID", x.get("FInterID"), "FCxtype", x.get("FCaption"), "FTitle", x.get("FMemo"),
                    "FAllowSelZp", x.getAsJsonArray("gifts").size() > 0 ? 1 : 0, "FMaxZsQty", x.get("maxGift"), "FYhAmount", money(dec(str(x, "reduce"))),
                    "FZpList", new JsonArray(), "FCouponList", new JsonArray()));
            return obj("FZpList", zp, "FOddMent", t.get("odd"), "FCxLabel", dec(str(t, "odd")).signum() > 0 ? "抹零¥" + str(t, "odd") : "", "FLimitBuySeconds", 0);
        });
        on("getCartPromotionGoods", p -> {
            JsonObject x = find("promotions", "FInterID", p.s("groupId"), "促销不存在");
            return map(rows(filter(arr("goods"), g -> has(x, "gifts", g.get("FItemID")))), g -> obj("FItemID", g.get("FItemID"), "FName", g.get("FName"),
                    "FImageUrl", g.get("FImageUrl"), "FQty", 0, "FUnit", g.get("FUnit"), "FZsQty", x.get("maxGift"), "FPrice", "0.00", "FStockQty", g.get("FStockQtyCheck")));
        });
        // 1 delete, 2 select, 3 unselect the rows of these goods ("" = every row); 4 nothing to change
        on("handleCart", p -> {
            List<String> ids = Arrays.asList(p.s("itemIds").split(","));
            for (JsonObject c : objs(filter(arr("cart"), c -> p.s("itemIds").isEmpty() || ids.contains(str(c, "FItemID")))))
                if (p.i("type") == 1) arr("cart").remove(c);
                else if (p.i("type") == 2 || p.i("type") == 3) c.addProperty("FSelected", p.i("type") == 2 ? 1 : 0);
            return obj("FAddRowList", new JsonArray());
        });
        on("listCartGoodsCount", p -> obj("FValue1", map(cartRows(c -> true), x -> obj("FValue1", x.get("FName"), "FValue2", str(x, "FQty") + str(x, "FUnit"))),
                "FValue2", "合计：" + str(totals(ZERO), "FSumQtyStr")));
        on("listNoStockGoods", p -> shortages());
        // "1" may order; "8" (cart) or "0": goods short of stock; "0": nothing selected or under the minimum amount
        on("checkOrder", p -> {
            String min = str(user(), "FMinOrderAmount"), why = num(totals(ZERO), "FItemsCount") == 0 ? "请选择要下单的商品"
                    : shortages().size() > 0 ? "部分商品库存不足" : p.d("amount").compareTo(dec(min)) < 0 ? "未达到起订金额" + min + "元" : "";
            return obj("FValue1", why.isEmpty() ? "1" : why.startsWith("部分") && p.s("from").equals("X") ? "8" : "0", "FValue2", why, "FValue3", db.get("phone"));
        });
        // home / find feed (pageType -1 / -2): six blocks after the row id
        on("listMain", p -> {
            JsonArray all = filter(arr("home"), h -> num(h, "page") == p.i("pageType") && num(h, "FRowID") > p.i("rowId")), r = new JsonArray();
            for (JsonObject h : objs(page(all, 0, 6))) r.add(put(h.deepCopy(), "FGetNextPage", all.size() > 6 ? 1 : 0));
            return r;
        });
        // tabs: 1 bought before, 2 favourites (in their order), 3 class, 4 search, 5 in the cart
        on("getQuickOrderPageData", p -> {
            int tab = p.i("pageType");
            JsonArray gs = filter(arr("goods"), g -> tab == 1 ? first(arr("orders"), o -> has(o, "itemIds", g.get("FItemID"))) != null
                    : tab == 2 ? has(db, "favourites", g.get("FItemID")) : tab == 3 ? inClass(g, p.i("groupId"))
                    : tab == 5 ? first(arr("cart"), c -> num(c, "FItemID") == num(g, "FItemID")) != null : str(g, "FName").contains(p.s("key")));
            if (tab == 2) gs = sort(gs, Comparator.comparingInt(g -> indexOf(arr("favourites"), g.get("FItemID"))));
            JsonObject t = totals(ZERO);
            return put(t, "FSumAmount", t.get("FSumAmountV"), "FGoodsList", rows(page(gs, p.i("pageNo"), 20)));
        });
    }

    // ---------------- orders and promotions ----------------

    static JsonObject order(P p) {
        return find("orders", "FInterID", p.s("orderId"), "订单不存在");
    }

    /** The promotion of that id; a screen started without one (WholeBuyReduceAct) names only its kind (headType). */
    static JsonObject promotion(P p) {
        if (p.s("promotionId").isEmpty() && p.i("headType") > 0) return find("promotions", "FTypeID", p.i("headType"), "促销不存在");
        return find("promotions", "FInterID", p.s("promotionId"), "促销不存在");
    }

    /** Puts the order's goods (not its gifts) back into the cart. */
    static Object toCart(JsonObject o) {
        for (JsonObject x : objs(filter(o.getAsJsonArray("FGoodsList"), x -> num(x, "gift") == 0)))
            addToCart(num(x, "FItemID"), num(x, "FUnitEntryID"), dec(str(x, "FQty")));
        return null;
    }

    static void cancel(JsonObject o, String reason) {
        if (num(o, "state") != 1 || num(o, "paid") == 1) throw new Fail("该订单已不能取消或修改");
        put(o, "state", 4, "reason", reason);
    }

    /** An order as the screens read it: state 1 to receive, 2 completed, 4 cancelled; texts, switches and pictures. */
    static JsonObject view(JsonObject o) {
        JsonObject f = o.getAsJsonArray("FGoodsList").get(0).getAsJsonObject();
        JsonArray pics = map(o.getAsJsonArray("FGoodsList"), x -> obj("FValue", x.get("FImageUrl")));
        int st = num(o, "state"), n = pics.size(), open = st == 1 && num(o, "paid") == 0 ? 1 : 0;
        String status = new String[]{"", "待收货", "已完成", "", "已取消"}[st];
        return put(o.deepCopy(), "FGoodsPics", pics, "FStatus", status, "FDes", status, "FGoodsCount", n, "FGoodsName", str(f, "FName") + (n > 1 ? "等" + n + "种商品" : ""),
                "FGoodsImageUrl", f.get("FImageUrl"), "FGoodsQty", "共" + n + "种", "FCancelVisible", open, "FEditVisible", open,
                "FPayVisible", dec(str(o, "FPayMentAmount")).signum() > 0 && st != 4 && num(o, "paid") == 0 ? 1 : 0, "FDeleted", st == 4 ? 1 : 0, "FShowConfirmButton", st == 1 ? 1 : 0);
    }

    static void orders() {
        // the selected cart rows and the chosen gifts become an order; cart, stock, balance, beans and coupons follow
        on("submitOrder", p -> {
            JsonArray rows = cartRows(c -> num(c, "FSelected") == 1), ids = new JsonArray();
            if (rows.size() == 0 || shortages().size() > 0) throw new Fail(rows.size() == 0 ? "购物车中没有选中的商品" : "部分商品库存不足");
            JsonObject t = totals(p.d("oddment")), u = user();
            for (JsonObject z : objs(new JsonParser().parse(p.s("promotion").isEmpty() ? "[]" : p.s("promotion")).getAsJsonArray()))
                if (num(z, "FQty") > 0) rows.add(put(row(goods(num(z, "FItemID")), unit(goods(num(z, "FItemID")), 0)), "FQty", z.get("FQty"), "FAmount", "0.00", "gift", 1));
            BigDecimal bal = p.d("balance"), pay = dec(str(t, "FSumAmountdbl")).subtract(p.d("couponAmount")).subtract(p.d("integralMoney")).subtract(bal).max(ZERO);
            if (bal.compareTo(dec(str(u, "bal"))) > 0 || p.i("integral") > num(u, "beans")) throw new Fail("余额或金豆不足");
            for (JsonObject x : objs(rows)) {
                JsonObject g = goods(num(x, "FItemID"));
                if (num(x, "gift") == 0) setCart(num(x, "FItemID"), num(x, "FUnitEntryID"), ZERO, "", "");
                put(g, "FStockQty", qty(dec(str(g, "FStockQty")).subtract(dec(str(x, "FQty")).multiply(dec(str(x, "FExchange"))))), "sales", num(g, "sales") + 1);
                ids.add(x.get("FItemID"));
            }
            put(u, "bal", money(dec(str(u, "bal")).subtract(bal)), "beans", num(u, "beans") - p.i("integral"));
            for (JsonObject c : objs(coupons())) if (Arrays.asList(p.s("couponIds").split(",")).contains(str(c, "FCouponID"))) c.addProperty("tab", 3);
            int id = nextId();
            String time = now("yyyy-MM-dd HH:mm:ss"), paid = money(pay);
            arr("orders").add(obj("FInterID", id, "FOrderNo", "DH" + now("yyyyMMdd") + id, "state", 1, "paid", 0, "assessed", 0, "FOrderTime", time, "FDate", time,
                    "FOrderDate", time.substring(0, 10), "FDeliveryStyle", p.s("express"), "FDeliveryPhone", p.s("tel"), "FDeliveryName", p.s("name"),
                    "FDeliveryAddress", p.s("address"), "FDeliveryTime", p.s("time"), "FRemark", p.s("remark"), "FOrderAmount", t.get("gross"),
                    "FGoodsAmount", t.get("gross"), "FCoupon", money(p.d("couponAmount")), "FVRMoney", money(p.d("integralMoney")), "FBalPayMent", money(bal),
                    "FOddMent", money(p.d("oddment")), "FYfBal", paid, "FPayMentAmount", paid, "FSettleAmount", paid, "FPaymentID", 5, "FGoodsList", rows, "itemIds", ids));
            return "" + id;
        });
        on("getOrder", p -> view(order(p)));
        // tabs: 1 to receive, 2 completed, 3 completed and not reviewed, 4 cancelled
        on("listOrder", p -> map(filter(arr("orders"), o -> p.i("type") == 3 ? num(o, "state") == 2 && num(o, "assessed") == 0 : num(o, "state") == p.i("type")), Shop::view));
        // to receive (confirm button), and completed but not reviewed
        on("listOrderAssess", p -> map(filter(arr("orders"), o -> num(o, "state") == 1 || num(o, "state") == 2 && num(o, "assessed") == 0),
                o -> put(view(o), "FGoodsList", view(o).get("FGoodsPics"), "FConfirmPhoto", new JsonArray())));
        on("confirmReceipt", p -> {
            if (num(order(p), "state") != 1) throw new Fail("该订单不能确认收货");
            put(order(p), "state", 2, "FconfirmMemo", p.s("memo"), "FConfirmTime", now("yyyy-MM-dd HH:mm:ss"));
            return null;
        });
        on("cancelOrder", p -> {
            cancel(order(p), p.s("memo"));
            return null;
        });
        // 1 takes the order back to change it, 2 buys again; 'copy' follows a payment that did not finish
        on("editOrder", p -> {
            if (p.i("handleType") == 1) cancel(order(p), "修改订单");
            return toCart(order(p));
        });
        on("orderCopyToShoppingCar", p -> {
            cancel(order(p), "支付未完成");
            return toCart(order(p));
        });
        on("orderTrace", p -> {
            JsonObject o = order(p), r = db.getAsJsonObject("trace").deepCopy();
            JsonArray st = list(obj("FValue1", "已下单", "FValue2", o.get("FOrderTime"), "FValue3", "订单号 " + str(o, "FOrderNo")));
            if (num(o, "state") != 1) st.add(obj("FValue1", view(o).get("FStatus"), "FValue2", "", "FValue3", o.get("reason")));
            if (num(o, "state") != 1) r.add("FLogisticsInfoList", new JsonArray());
            return put(r, "FOrderStatusList", st);
        });
        on("getOrderSubmitData", p -> {
            JsonObject a = first(arr("addresses"), x -> num(x, "FDefault") == 1), u = user();
            JsonArray pics = map(cartRows(c -> num(c, "FSelected") == 1), x -> obj("FValue", x.get("FImageUrl")));
            return put(db.getAsJsonObject("orderForm").deepCopy(), "FDeliverAddress", a == null ? "" : a.get("FAddress"), "FDeliverAttacher", a == null ? "" : a.get("FAttacher"),
                    "FDeliverPhone", a == null ? "" : a.get("FPhone"), "FDeliveryTime", now("yyyy-MM-dd") + " 18:00", "FbuyGoodsList", pics,
                    "FBal", u.get("bal"), "FCouponBal", money(sum(coupons(), "FUseValue")), "FVRMoneyBal", str(u, "beans"));
        });
        // 100 beans pay one yuan, up to the amount still payable
        on("getIntegral", p -> {
            BigDecimal m = new BigDecimal(num(user(), "beans")).movePointLeft(2).min(p.d("money").max(ZERO)).setScale(2, RoundingMode.DOWN);
            return obj("FExAmount", money(m), "FVRMoney", m.movePointRight(2).intValue());
        });
        on("listPromotionPolicy", p -> map(arr("promotions"), x -> put(x.deepCopy(), "FCount", x.getAsJsonArray("goods").size())));
        on("showOneKeyBuy", p -> p.s("promotionId").isEmpty() ? 0 : promotion(p).get("oneKey"));
        // the one-key-buy dialog: preset quantity, and the cap set by the scarcest goods
        on("getPromotionMultiBuyGift", p -> {
            int cap = Integer.MAX_VALUE;
            for (JsonElement e : promotion(p).getAsJsonArray("goods")) cap = Math.min(cap, num(goods(e.getAsInt()), "FStockQty"));
            return put(promotion(p).deepCopy(), "FStockQty", cap);
        });
        // list 1 the promotion's goods, 2 its gifts
        on("listGoodsMultiBuyGift", p -> rows(filter(arr("goods"), g -> has(promotion(p), p.i("type") == 2 ? "gifts" : "goods", g.get("FItemID")))));
        on("buyPromotionMulti", p -> {
            for (JsonElement e : promotion(p).getAsJsonArray("goods")) addToCart(e.getAsInt(), 0, p.d("qty"));
            return null;
        });
    }

    // ---------------- me: addresses, cards, bills, reviews, distribution ----------------

    /** Inserts (id 0) or updates the row of list key with these fields; returns the row. */
    static JsonObject save(String key, String idField, int id, Object... kv) {
        JsonObject o = id == 0 ? obj(idField, "" + nextId()) : find(key, idField, id, "记录不存在");
        if (id == 0) arr(key).add(o);
        return put(o, kv);
    }

    static Object del(String key, String field, Object value) {
        return arr(key).remove(find(key, field, value, "记录不存在"));
    }

    static JsonArray unsettled() {
        return filter(arr("bills"), b -> dec(str(b, "FAmountUnCplV")).signum() != 0);
    }

    static void me() {
        on("saveAddress", p -> {
            if (p.i("isDefault") == 1) for (JsonObject a : objs(arr("addresses"))) a.addProperty("FDefault", 0);
            return save("addresses", "FID", p.i("id"), "FAddress", p.s("address"), "FPhone", p.s("tel"), "FAttacher", p.s("name"), "FDefault", p.i("isDefault"));
        });
        on("delAddress", p -> del("addresses", "FID", p.i("id")));
        on("addCard", p -> save("cards", "FValue1", 0, "FValue2", p.s("name")));
        on("delCard", p -> del("cards", "FValue2", p.s("name")));
        on("handleBank", p -> str(save("bankCards", "FID", p.i("id"), "FOwner", p.s("name"), "FBank", p.s("bank"), "FAccounting", p.s("no"),
                "FRtnValue", p.s("bank") + "(" + p.s("no").substring(Math.max(0, p.s("no").length() - 4)) + ")"), "FID"));
        on("delBank", p -> "" + del("bankCards", "FID", p.i("id")));
        on("getMePageData", p -> put(db.getAsJsonObject("me").deepCopy(), "FMyName", user().get("name"), "FMyPhoto", user().get("portrait"),
                "FYfBal", user().get("bal"), "FJfBal", str(user(), "beans"), "FCouponBal", money(sum(coupons(), "FUseValue")), "FJhCount", unsettled().size(),
                "FOrderCountDsl", filter(arr("orders"), o -> num(o, "state") == 1).size(), "FPhone", db.get("phone"),
                "FOrderCountEval", filter(arr("orders"), o -> num(o, "state") == 2 && num(o, "assessed") == 0).size()));
        // a review rewards one bean per yuan of the order
        on("getAssessPageData", p -> {
            JsonObject o = order(p);
            return obj("FOrderNo", o.get("FOrderNo"), "FVRMoney", num(o, "FOrderAmount"), "FOrderAmount", o.get("FOrderAmount"), "FDate", o.get("FOrderTime"));
        });
        on("submitAssess", p -> {
            JsonObject o = order(p);
            if (num(o, "state") != 2 || num(o, "assessed") == 1) throw new Fail("该订单不能评价");
            keep("reviews", p);
            o.addProperty("assessed", 1);
            user().addProperty("beans", num(user(), "beans") + num(o, "FOrderAmount"));
            msg = "评价成功，获得" + num(o, "FOrderAmount") + "金豆";
            return null;
        });
        on("getUnsettleBillPageData", p -> obj("FData", unsettled(), "FRemark", "请选择要结算的单据", "FCount", unsettled().size(), "FFkAmount", money(p.d("amount")),
                "FBal", user().get("bal"), "FJhAmount", money(sum(unsettled(), "FAmountUnCplV")), "FShowBal", 1, "FUsePayMent", 1));
        // the chosen bills (FTrantype, FInterID, FAmountUnCplV) become one settlement to pay
        on("saveUnsettleBill", p -> {
            JsonArray sel = new JsonParser().parse(p.s("bills")).getAsJsonArray();
            if (sel.size() == 0) throw new Fail("请选择要结算的单据");
            return str(save("settlements", "id", 0, "bills", sel, "amount", money(sum(sel, "FAmountUnCplV"))), "id");
        });
        // with no dates given: from the first record to today
        on("getPayRecordPageData", p -> {
            JsonArray byDate = sort(arr("payRecords"), Comparator.comparing(r -> str(r, "FDate")));
            String to = p.s("toDate").isEmpty() ? now("yyyy-MM-dd") : p.s("toDate"), from = !p.s("fromDate").isEmpty() ? p.s("fromDate")
                    : byDate.size() > 0 ? str(byDate.get(0).getAsJsonObject(), "FDate") : to;
            JsonArray all = filter(arr("payRecords"), r -> str(r, "FDate").compareTo(from) >= 0 && str(r, "FDate").compareTo(to + "~") <= 0);
            return obj("FData", page(all, p.i("pageNo"), 20), "FMemo", "付款记录", "FCount", all.size(), "FSumAmount", money(sum(all, "FAmount")),
                    "FSumOddMent", money(sum(all, "FOddMent")), "FEditDate", 1, "FFromDate", from, "FToDate", to);
        });
        on("getAskForGetCash", p -> {
            JsonObject d = db.getAsJsonObject("distribution");
            return obj("FSumAmount", d.get("FSumInCome"), "FEnAmount", "¥" + str(d, "FEnGetMoney"), "FEnAmountV", d.get("FEnGetMoney"),
                    "FUnEnAmount", d.get("unEnAmount"), "FMinAmount", d.get("minAmount"), "FGetStyle", d.get("getStyle"));
        });
        on("handleGetCash", p -> {
            JsonObject d = db.getAsJsonObject("distribution");
            BigDecimal a = p.d("amount"), en = dec(str(d, "FEnGetMoney"));
            if (a.compareTo(dec(str(d, "minAmount"))) <= 0 || a.compareTo(en) > 0) throw new Fail("提现金额须大于" + str(d, "minAmount") + "元且不超过可提现金额");
            String bank = num(d, "getStyle") == 1 ? "余额" : str(find("bankCards", "FID", p.i("cardId"), "请选择银行卡"), "FRtnValue"), time = now("yyyy-MM-dd HH:mm:ss");
            d.addProperty("FEnGetMoney", money(en.subtract(a)));
            arr("withdrawals").add(obj("FAmount", money(a), "FDate", time, "FAskTime", time, "FBank", bank, "FStatus", 1, "FStatusMemo", "审核中", "FBillNO", "TX" + nextId()));
            return "";
        });
        on("getCashHistory", p -> obj("FValue1", "累计提现：¥" + money(sum(arr("withdrawals"), "FAmount")), "FValue2", arr("withdrawals")));
        // members of a distributor, found by name; sort 1 month income, 2 month purchase, 3 total purchase, 4 last purchase
        on("getMyGroupPersons", p -> {
            String key = "FInComeMonth FInComeMonth FBuyAmountMonth FBuyAmountSum FLastBuyDate".split(" ")[Math.min(Math.max(p.i("sort"), 0), 4)];
            JsonArray all = sort(filter(arr("members"), m -> (p.s("id").isEmpty() || str(m, "parent").equals(p.s("id"))) && str(m, "FName").contains(p.s("search"))),
                    Comparator.comparing((JsonObject m) -> String.format("%12s", str(m, key))).reversed());
            return obj("FValue1", obj("FValue1", "" + all.size(), "FValue2", "人", "FValue3", money(sum(all, "FBuyAmountSum"))), "FValue2", page(all, p.i("pageNo"), 20));
        });
        // a bill of the statement (its goods lines), else a member's order of the distribution
        on("getBillDetail", p -> {
            JsonObject b = first(arr("bills"), x -> num(x, "FTrantype") == p.i("type") && num(x, "FInterID") == p.i("orderId"));
            return b == null ? find("memberBills", "key", p.i("type") + "_" + p.i("orderId"), "没有找到该单据")
                    : obj("FBuyAmount", b.get("FAmount"), "FDate", b.get("FDate"), "FInCome", b.get("FAmountUnCpl"), "FRemark", b.get("FRemark"), "FData", b.get("FData"));
        });
    }
}
