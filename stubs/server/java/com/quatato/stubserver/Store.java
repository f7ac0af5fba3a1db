// Part of the stand-in for the app's backend: the store (items and stickers bought with fish, by ad or
// as VIP), the VIP goods and orders (no payment succeeds on its own), the free VIP trial, and the
// exchange shop with addresses and orders.
package com.quatato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fish are the user's "gold" in {@code Account.info}, the number the app's user entity reads, so the
 * other areas see the same balance. Per-user state is kept here by user id. Sale types follow the app:
 * 1 any way, 2 VIP only, 4 ad only, 5 fish only; a purchase pays 2 (VIP), 4 (ad) or 5 (fish), and the
 * owned mark (authType) is 2 when taken as VIP, else 1; 3 means not owned.
 */
final class Store {

    private static final int BUSINESS = 5101;

    private final Backend b;
    private final Map<Integer, Map<Integer, Integer>> ownedItems = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> ownedStickers = new HashMap<>();
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    private final Map<Integer, List<JsonObject>> exchangeOrders = new HashMap<>();
    private final Map<String, JsonObject> vipOrders = new HashMap<>();
    private final Map<Integer, Boolean> freeVipTaken = new HashMap<>();
    private int nextId = 1;

    Store(Backend b) {
        this.b = b;
        // store (StorePresenter, StoreDetailsPresenter)
        b.on("GET /handbook/handbookSysConfig/getClassInfos", r -> b.cat.get("storeClasses"));
        b.on("GET /handbook/item/list", this::items);
        b.on("GET /handbook/sticker/list", this::stickers);
        b.on("GET /handbook/sticker/getStickerInfo", this::stickerInfo);
        b.on("GET /handbook/item/buyItem", r -> buy(r, "storeItems", ownedItems, r.param("itemId")));
        b.on("GET /handbook/sticker/buySticker", r -> buy(r, "stickers", ownedStickers, r.param("stickerId")));
        // what the user owns, for the editor's panels (HandbookEditPresenter)
        b.on("GET /handbook/item/getUserItemType", this::userItemTypes);
        b.on("GET /handbook/item/getUserItem", this::userItems);
        b.on("GET /handbook/sticker/getUserSticker", this::userStickers);
        // VIP (VipPresenter, MainPresenter)
        b.on("GET /handbook/vipMarket/list", r -> b.cat.get("vipGoods"));
        b.on("POST /handbook/userOrder", this::vipOrder);
        b.on("POST /handbook/vipMarket/quitCountTrigger", r -> null);
        b.on("POST /handbook/pay/notify", this::payNotify);
        b.on("POST /handbook/user/showFreeVipTrigger", this::freeVipTrigger);
        b.on("POST /handbook/user/getFreeVip", this::freeVip);
        // exchange shop (ExchangePresenter, ExchangeCheckPresenter, AddressEditPresenter, ExchangeOrderPresenter)
        b.on("GET /handbook/hbShop/list", r -> page(r, list(b.cat.getAsJsonArray("exchangeGoods"))));
        b.on("GET /handbook/hbUserAddr/list", r -> page(r, addresses(r)));
        b.on("POST /handbook/hbUserAddr", this::addAddress);
        b.on("POST /handbook/hbUserAddr/edit", this::editAddress);
        b.on("POST /handbook/HbShopOrder", this::exchange);
        b.on("GET /handbook/HbShopOrder/list", r -> page(r, orders(r)));
    }

    /** Items of a type (and tag), each with the user's owned mark. */
    private Object items(Recorded r) {
        int type = Integer.parseInt(Backend.required(query(r), "itemType"));
        String tag = r.param("tagId");
        Map<Integer, Integer> owned = owned(ownedItems, r);
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> catalogue = list(b.cat.getAsJsonArray("storeItems"));
        catalogue.addAll(list(b.cat.getAsJsonArray("templates"))); // the template screen's type 7
        for (JsonObject item : catalogue) {
            if (item.get("itemType").getAsInt() == type && (tag == null || tag.equals(item.get("tagId").getAsString()))) {
                list.add(withAuth(item, owned));
            }
        }
        return page(r, list);
    }

    private Object stickers(Recorded r) {
        String tag = Backend.required(query(r), "tagId");
        Map<Integer, Integer> owned = owned(ownedStickers, r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sticker : list(b.cat.getAsJsonArray("stickers"))) {
            if (tag.equals(sticker.get("tagId").getAsString())) {
                JsonObject dto = withAuth(sticker, owned);
                dto.remove("items");
                list.add(dto);
            }
        }
        return page(r, list);
    }

    private Object stickerInfo(Recorded r) {
        return find("stickers", Backend.required(query(r), "stickerId")).get("items");
    }

    /** The store's subtypes of a type in which the user owns an item. */
    private Object userItemTypes(Recorded r) {
        int type = Integer.parseInt(Backend.required(query(r), "itemType"));
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject c : list(b.cat.getAsJsonArray("storeClasses"))) {
            if (c.get("type").getAsInt() != type) {
                continue;
            }
            for (JsonObject sub : list(c.getAsJsonArray("subTypes"))) {
                if (!ownedItems(r, type, sub.get("type").getAsString()).isEmpty()) {
                    JsonObject dto = new JsonObject();
                    dto.add("id", sub.get("type"));
                    dto.addProperty("itemType", type);
                    dto.add("name", sub.get("name"));
                    dto.add("icon", sub.get("icon"));
                    dto.addProperty("orderIndex", classes.size());
                    dto.addProperty("status", 1);
                    classes.add(dto);
                }
            }
        }
        return classes;
    }

    /** The user's items of a type, of one subtype when tagId is given. */
    private Object userItems(Recorded r) {
        return ownedItems(r, Integer.parseInt(Backend.required(query(r), "itemType")), r.param("tagId"));
    }

    private List<JsonObject> ownedItems(Recorded r, int type, String tag) {
        Map<Integer, Integer> owned = owned(ownedItems, r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : list(b.cat.getAsJsonArray("storeItems"))) {
            if (item.get("itemType").getAsInt() == type && owned.containsKey(item.get("id").getAsInt())
                    && (tag == null || tag.equals(item.get("tagId").getAsString()))) {
                list.add(withAuth(item, owned));
            }
        }
        return list;
    }

    /** The sticker sets the user owns, paged. */
    private Object userStickers(Recorded r) {
        Map<Integer, Integer> owned = owned(ownedStickers, r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sticker : list(b.cat.getAsJsonArray("stickers"))) {
            if (owned.containsKey(sticker.get("id").getAsInt())) {
                JsonObject dto = withAuth(sticker, owned);
                dto.remove("items");
                list.add(dto);
            }
        }
        return page(r, list);
    }

    /** Obtains an item or sticker set the way the sale type allows; fish are taken from the balance. */
    private Object buy(Recorded r, String kind, Map<Integer, Map<Integer, Integer>> ownedByUser, String id) {
        Backend.Account a = b.account(r);
        if (a.id() == 0) {
            throw new Backend.Fail(401, "请先登录");
        }
        JsonObject item = find(kind, id);
        int payType = Integer.parseInt(Backend.required(query(r), "saleType"));
        int saleType = item.get("saleType").getAsInt();
        Map<Integer, Integer> owned = owned(ownedByUser, r);
        if (owned.containsKey(item.get("id").getAsInt())) {
            throw new Backend.Fail(BUSINESS, "已拥有");
        }
        if (payType == 2) {
            if (a.info.get("vipType").getAsInt() <= 0) {
                throw new Backend.Fail(BUSINESS, "请先开通喵大人");
            }
        } else if (payType == 4) {
            if (saleType != 1 && saleType != 4) {
                throw new Backend.Fail(BUSINESS, "该物品不能看广告获取");
            }
        } else if (payType == 5) {
            if (saleType != 1 && saleType != 5) {
                throw new Backend.Fail(BUSINESS, "该物品不能用小鱼干购买");
            }
            spend(a, item.get("saleGold").getAsInt());
        } else {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        owned.put(item.get("id").getAsInt(), payType == 2 ? 2 : 1);
        return "购买成功";
    }

    /** Creates an unpaid order; the answer carries what the payment SDK needs. Nothing is paid here. */
    private Object vipOrder(Recorded r) {
        Backend.Account a = b.account(r);
        JsonObject body = r.json();
        JsonObject goods = null;
        for (JsonObject g : list(b.cat.getAsJsonArray("vipGoods"))) {
            if (g.get("id").getAsString().equals(Backend.required(body, "goodsId"))) {
                goods = g;
            }
        }
        if (goods == null) {
            throw new Backend.Fail(10008, "商品ID已失效");
        }
        int payType = Integer.parseInt(Backend.required(body, "payType"));
        String orderNo = "VIP" + (nextId++);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", a.id());
        order.add("goods", goods);
        order.addProperty("payType", payType);
        order.addProperty("orderPath", Backend.string(body, "orderPath"));
        order.addProperty("paid", false);
        vipOrders.put(orderNo, order);

        JsonObject dto = new JsonObject();
        dto.addProperty("payType", payType);
        // The Alipay order string has the fixed values "stub" for app_id and sign, and the WeChat
        // request below has a fixed partnerId and sign. A real order is signed with the merchant's
        // key, so neither would pass the payment service's signature check.
        if (payType == 2) {
            // an Alipay order string: the payment service reports a payment to notify_url
            dto.addProperty("aliPayResult", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + goods.get("discountPrice").getAsInt() / 100.0
                    + "&notify_url=" + URLEncoder.encode(b.cat.get("payNotifyUrl").getAsString(), StandardCharsets.UTF_8)
                    + "&sign=stub");
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerId", "stub-partner");
            wx.addProperty("prepayId", orderNo);
            wx.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("sign", "stub");
            dto.add("wxResult", wx);
        }
        return dto;
    }

    /** The payment service's report that an order was paid: the buyer becomes VIP for the goods' length. */
    private Object payNotify(Recorded r) {
        // This reads out_trade_no from a JSON body and checks no signature or trade status.
        // Alipay's asynchronous notice, by contrast, is form-encoded, signed, and carries
        // trade_status.
        JsonObject order = vipOrders.get(Backend.required(r.json(), "out_trade_no"));
        if (order == null) {
            throw new Backend.Fail(10010, "订单ID错误");
        }
        if (!order.get("paid").getAsBoolean()) {
            order.addProperty("paid", true);
            JsonObject goods = order.getAsJsonObject("goods");
            int field = new int[] {Calendar.DATE, Calendar.DATE, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.MONTH,
                    Calendar.YEAR, Calendar.YEAR}[goods.get("timeType").getAsInt()];
            int length = goods.get("length").getAsInt() * (goods.get("timeType").getAsInt() == 4 ? 3 : 1);
            grantVip(order.get("userId").getAsInt(), field, goods.get("timeType").getAsInt() == 6 ? 99 : length);
        }
        return "success";
    }

    /** The free trial is offered (popup type 1) to a user who is not VIP and has not had it. */
    private Object freeVipTrigger(Recorded r) {
        Backend.Account a = b.account(r);
        JsonObject dto = new JsonObject();
        dto.addProperty("showPopup", a.id() != 0 && a.info.get("vipType").getAsInt() <= 0
                && !freeVipTaken.containsKey(a.id()));
        dto.addProperty("popupType", 1);
        return dto;
    }

    /** Grants the trial (the catalogue's days) once per user; the answer is its end time. */
    private Object freeVip(Recorded r) {
        Backend.Account a = b.account(r);
        if (a.id() == 0 || freeVipTaken.containsKey(a.id())) {
            throw new Backend.Fail(BUSINESS, "已领取过体验喵大人");
        }
        freeVipTaken.put(a.id(), true);
        JsonObject dto = new JsonObject();
        dto.addProperty("freeVipEndTime", grantVip(a.id(), Calendar.DATE, b.cat.get("freeVipDays").getAsInt()));
        return dto;
    }

    private String grantVip(int userId, int field, int amount) {
        for (Backend.Account a : b.byPhone.values()) {
            if (a.id() == userId) {
                Calendar end = Calendar.getInstance();
                a.info.addProperty("vipType", 1);
                a.info.addProperty("vipTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(add(end, field, amount)));
                return a.info.get("vipTime").getAsString();
            }
        }
        throw new Backend.Fail(500, "用户不存在");
    }

    private static Date add(Calendar c, int field, int amount) {
        c.add(field, amount);
        return c.getTime();
    }

    private List<JsonObject> addresses(Recorded r) {
        return addresses.computeIfAbsent(b.account(r).id(), id -> new ArrayList<>());
    }

    private List<JsonObject> orders(Recorded r) {
        return exchangeOrders.computeIfAbsent(b.account(r).id(), id -> new ArrayList<>());
    }

    /** AddressParamDto {addBo{name, phone, addr, detailAddr}, isDefault} → AddressDto {id, addrVo, isDefault}. */
    private Object addAddress(Recorded r) {
        JsonObject body = r.json();
        JsonObject address = new JsonObject();
        address.addProperty("id", nextId++);
        address.add("addrVo", checked(body.getAsJsonObject("addBo")));
        address.getAsJsonObject("addrVo").addProperty("id", address.get("id").getAsInt());
        setDefault(addresses(r), address, body);
        addresses(r).add(address);
        return "保存成功";
    }

    /** AddressEditParamDto {id, addrVo, isDefault}. */
    private Object editAddress(Recorded r) {
        JsonObject body = r.json();
        for (JsonObject address : addresses(r)) {
            if (address.get("id").getAsString().equals(Backend.required(body, "id"))) {
                address.add("addrVo", checked(body.getAsJsonObject("addrVo")));
                address.getAsJsonObject("addrVo").addProperty("id", address.get("id").getAsInt());
                setDefault(addresses(r), address, body);
                return "保存成功";
            }
        }
        throw new Backend.Fail(BUSINESS, "地址不存在");
    }

    private static JsonObject checked(JsonObject addr) {
        if (addr == null) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        JsonObject vo = new JsonObject();
        for (String field : new String[] {"name", "phone", "addr", "detailAddr"}) {
            vo.addProperty(field, field.equals("addr") ? Backend.string(addr, field) : Backend.required(addr, field));
        }
        return vo;
    }

    private static void setDefault(List<JsonObject> all, JsonObject address, JsonObject body) {
        int isDefault = body.has("isDefault") ? body.get("isDefault").getAsInt() : 0;
        if (isDefault == 1) {
            for (JsonObject other : all) {
                other.addProperty("isDefault", 0);
            }
        }
        address.addProperty("isDefault", isDefault);
    }

    /** ExchangeOrderParam {addrId, num, shopId, userRemark}: takes saleGold × num fish and the stock. */
    private Object exchange(Recorded r) {
        Backend.Account a = b.account(r);
        JsonObject body = r.json();
        JsonObject goods = find("exchangeGoods", Backend.required(body, "shopId"));
        JsonObject address = null;
        for (JsonObject candidate : addresses(r)) {
            if (candidate.get("id").getAsString().equals(Backend.required(body, "addrId"))) {
                address = candidate;
            }
        }
        if (address == null) {
            throw new Backend.Fail(BUSINESS, "请选择收货地址");
        }
        int num = Integer.parseInt(Backend.required(body, "num"));
        if (num < 1 || num > goods.get("leftCnt").getAsInt()) {
            throw new Backend.Fail(BUSINESS, "库存不足");
        }
        spend(a, goods.get("saleGold").getAsInt() * num);
        goods.addProperty("leftCnt", goods.get("leftCnt").getAsInt() - num);
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId++);
        order.addProperty("userId", a.id());
        order.addProperty("shopId", goods.get("id").getAsInt());
        order.addProperty("addrId", address.get("id").getAsInt());
        order.addProperty("name", goods.get("name").getAsString());
        order.addProperty("cover", goods.get("cover").getAsString());
        order.addProperty("num", num);
        order.addProperty("saleGold", goods.get("saleGold").getAsInt() * num);
        order.addProperty("saleType", goods.get("saleType").getAsInt());
        order.addProperty("status", 2);
        order.addProperty("userRemark", Backend.string(body, "userRemark"));
        order.addProperty("expressInfo", "");
        orders(r).add(0, order);
        return "兑换成功";
    }

    /** Takes fish from the user's balance, or refuses when it is short. */
    private static void spend(Backend.Account a, int fish) {
        int gold = a.info.get("gold").getAsInt();
        if (gold < fish) {
            throw new Backend.Fail(BUSINESS, "小鱼干不足");
        }
        a.info.addProperty("gold", gold - fish);
    }

    private JsonObject withAuth(JsonObject entry, Map<Integer, Integer> owned) {
        JsonObject dto = entry.deepCopy();
        dto.addProperty("authType", owned.getOrDefault(entry.get("id").getAsInt(), 3));
        return dto;
    }

    private Map<Integer, Integer> owned(Map<Integer, Map<Integer, Integer>> byUser, Recorded r) {
        return byUser.computeIfAbsent(b.account(r).id(), id -> new HashMap<>());
    }

    private JsonObject find(String kind, String id) {
        for (JsonObject entry : list(b.cat.getAsJsonArray(kind))) {
            if (entry.get("id").getAsString().equals(id)) {
                return entry;
            }
        }
        throw new Backend.Fail(10008, "商品ID已失效");
    }

    /** The page pageNum (from 1) of pageSize entries. */
    private static List<JsonObject> page(Recorded r, List<JsonObject> all) {
        int num = Math.max(1, Integer.parseInt(Backend.required(query(r), "pageNum")));
        int size = Integer.parseInt(Backend.required(query(r), "pageSize"));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject query(Recorded r) {
        JsonObject q = new JsonObject();
        for (String name : r.query.keySet()) {
            q.addProperty(name, r.param(name));
        }
        return q;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
