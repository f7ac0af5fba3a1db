// Part of the stand-in for the app's backend: messages, private chat, relations and the leaderboard.
package com.quatato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The social side of the stand-in, all from stored state: messages by type with read marks, chat
 * messages kept per pair of users, relations asked for by a message (type 6) and accepted by its
 * receiver, and the leaderboard counting the likes of the last 7 / 30 days. Users, follows, likes
 * and handbooks are read from Square (and its Handbooks).
 */
final class Messages {

    private static final long DAY = 24L * 3600 * 1000;
    private static final int CHAT = 7;
    private static final int RELATION = 6;
    private static final String[] RELATION_NAMES = {"", "闺蜜", "哥们", "恋人", "良师", "宠徒"};

    private final Backend b;
    private final Square square;
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> relations = new ArrayList<>();
    private final Set<Integer> welcomed = new HashSet<>();
    private int nextId = 1;

    Messages(Backend b, Square square) {
        this.b = b;
        this.square = square;
        // message centre (MessagePresenter, MessageListPresenter) and the home's red dot
        b.on("GET /handbook/userMsg/getNewMsg", r -> counts(b.account(r)));
        b.on("GET /handbook/userMsg/getUnreadCountByType", r -> counts(b.account(r)));
        b.on("GET /handbook/userMsg/reciveList", this::receiveList);
        b.on("POST /handbook/userMsg/oneKeyRead", this::oneKeyRead);
        // private chat (PrivateChatPresenter)
        b.on("GET /handbook/userMsg/getChatUsers", this::chatUsers);
        b.on("GET /handbook/userMsg/getChatMsgs", this::chatMessages);
        b.on("GET /handbook/userMsg/getHasNewChatMsg", this::hasNewChat);
        b.on("POST /handbook/userMsg", this::send);
        // relations (RelationManager, RelationInfo, the relation tab's accept / refuse)
        b.on("GET /handbook/hbUserRelation/getRelationConf", r -> b.cat.get("relationConf"));
        b.on("GET /handbook/hbUserRelation/queryCanApply", this::canApply);
        b.on("POST /handbook/hbUserRelation/addRelationMsg", this::askRelation);
        b.on("GET /handbook/hbUserRelation/applyRelation", this::answerRelation);
        b.on("GET /handbook/hbUserRelation/list", this::relationList);
        b.on("GET /handbook/hbUserRelation/remove", this::removeRelation);
        // leaderboard (RankListPresenter, RankPresenter)
        b.on("GET /handbook/textRank/list", r -> page(r, rank(days(r), 0)));
        b.on("GET /handbook/textRank/getSelfRank", this::selfRank);
        b.on("GET /handbook/textRank/getRewardUser", this::rewardUsers);
    }

    // ---- messages ----

    /** The user's messages; the catalogue's system messages reach every user once. */
    private List<JsonObject> inbox(Backend.Account a) {
        if (a.id() > 0 && welcomed.add(a.id())) {
            for (JsonElement sys : b.cat.getAsJsonArray("systemMessages")) {
                JsonObject m = message(4, 0, a.id(), sys.getAsJsonObject().get("content").getAsString());
                m.addProperty("title", sys.getAsJsonObject().get("title").getAsString());
                m.addProperty("extra", sys.getAsJsonObject().get("extra").getAsString());
            }
        }
        return messages.stream().filter(m -> m.get("toUserId").getAsInt() == a.id()).collect(Collectors.toList());
    }

    /** MessageCountDo: unread messages to the user by type; unreadMsgCount is all of them. */
    private Object counts(Backend.Account a) {
        Map<String, Integer> byName = new LinkedHashMap<>();
        String[] names = {"", "Fav", "Follow", "Like", "SysMsg", "Comment", "RelationMsg", "ChatMsg"};
        for (int type = 1; type < names.length; type++) {
            byName.put("unread" + names[type] + "Count", 0);
        }
        int all = 0;
        for (JsonObject m : inbox(a)) {
            if (m.get("status").getAsInt() == 0) {
                byName.merge("unread" + names[m.get("type").getAsInt()] + "Count", 1, Integer::sum);
                all++;
            }
        }
        JsonObject counts = new JsonObject();
        byName.forEach(counts::addProperty);
        counts.addProperty("unreadMsgCount", all);
        return counts;
    }

    /** Messages of one type to the user, newest first; a follow message says whether I follow back (isWatch 0). */
    private Object receiveList(Recorded r) {
        Backend.Account a = b.account(r);
        int type = number(r, "type");
        List<JsonObject> list = newestFirst(inbox(a).stream().filter(m -> m.get("type").getAsInt() == type));
        for (JsonObject m : list) {
            m.addProperty("isWatch", square.followed(a.id()).contains(m.get("fromUserId").getAsInt()) ? 0 : 1);
        }
        return page(r, list);
    }

    /** Marks every message of the type read; the app decodes the answer as Void, so there is no data. */
    private Object oneKeyRead(Recorded r) {
        int type = Integer.parseInt(Backend.required(r.json(), "msgType"));
        inbox(b.account(r)).stream().filter(m -> m.get("type").getAsInt() == type).forEach(m -> m.addProperty("status", 1));
        return null;
    }

    JsonObject message(int type, int from, int to, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("type", type);
        m.addProperty("title", "");
        m.addProperty("content", content);
        m.addProperty("extra", "");
        m.addProperty("createTime", time(System.currentTimeMillis()));
        m.addProperty("fromUserId", from);
        JsonObject sender = info(from);
        m.addProperty("fromUserNickName", sender == null ? "喵喵手帐" : sender.get("nickName").getAsString());
        m.addProperty("fromUserAvatar", sender == null ? "" : sender.get("avatar").getAsString());
        m.addProperty("headFrameId", sender == null ? 0 : sender.get("headFrameId").getAsLong());
        m.addProperty("vipType", sender == null ? 0 : sender.get("vipType").getAsInt());
        m.addProperty("toUserId", to);
        m.addProperty("status", 0);
        m.addProperty("isWatch", 1);
        m.addProperty("textCoverUrl", "");
        messages.add(m);
        return m;
    }

    // ---- chat ----

    private boolean between(JsonObject m, int one, int other) {
        int from = m.get("fromUserId").getAsInt();
        int to = m.get("toUserId").getAsInt();
        return m.get("type").getAsInt() == CHAT && (from == one && to == other || from == other && to == one);
    }

    /** One row per user I chat with: their latest message to me or mine to them (ChatMessageDo names the other user "from"). */
    private Object chatUsers(Recorded r) {
        int me = b.account(r).id();
        Map<Integer, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : newestFirst(messages.stream().filter(m -> m.get("type").getAsInt() == CHAT))) {
            int from = m.get("fromUserId").getAsInt();
            int to = m.get("toUserId").getAsInt();
            int other = from == me ? to : to == me ? from : -1;
            if (other > 0 && !last.containsKey(other)) {
                JsonObject row = m.deepCopy();
                JsonObject user = info(other);
                row.addProperty("fromUserId", other);
                row.addProperty("fromUserNickName", user.get("nickName").getAsString());
                row.addProperty("fromUserAvatar", user.get("avatar").getAsString());
                row.addProperty("headFrameId", user.get("headFrameId").getAsLong());
                row.addProperty("vipType", user.get("vipType").getAsInt());
                last.put(other, row);
            }
        }
        return page(r, new ArrayList<>(last.values()));
    }

    /** The conversation with toUserId, newest first; what they sent me is read from now on. */
    private Object chatMessages(Recorded r) {
        int me = b.account(r).id();
        int other = number(r, "toUserId");
        List<JsonObject> list = newestFirst(messages.stream().filter(m -> between(m, me, other)));
        list.stream().filter(m -> m.get("toUserId").getAsInt() == me).forEach(m -> m.addProperty("status", 1));
        return page(r, list);
    }

    private Object hasNewChat(Recorded r) {
        int me = b.account(r).id();
        int other = number(r, "toUserId");
        return messages.stream().anyMatch(m -> between(m, me, other) && m.get("toUserId").getAsInt() == me
                && m.get("status").getAsInt() == 0);
    }

    /** Stores a chat message (type 7) from the sender to toUserId and answers it as the app shows it. */
    private Object send(Recorded r) {
        JsonObject body = r.json();
        String content = Backend.required(body, "content");
        int to = Integer.parseInt(Backend.required(body, "toUserId"));
        if (info(to) == null || Integer.parseInt(Backend.required(body, "type")) != CHAT) {
            throw new Backend.Fail(404, "你请求的资源不存在");
        }
        return message(CHAT, b.account(r).id(), to, content);
    }

    // ---- relations ----

    /** Users I follow who follow me back. */
    private Object canApply(Recorded r) {
        int me = b.account(r).id();
        List<JsonObject> users = new ArrayList<>();
        for (int other : square.followed(me)) {
            if (square.followed(other).contains(me)) {
                users.add(findResult(me, info(other)));
            }
        }
        return page(r, users);
    }

    /** A relation request: a message of type 6 to the other user, its extra the RelationApplyMsg (applyStatus 1 pending). */
    private Object askRelation(Recorded r) {
        JsonObject body = r.json();
        Backend.Account a = b.account(r);
        int to = Integer.parseInt(Backend.required(body, "toUserId"));
        JsonObject apply = com.google.gson.JsonParser.parseString(Backend.required(body, "extra")).getAsJsonObject();
        int type = apply.get("relationType").getAsInt();
        if (info(to) == null || type < 1 || type >= RELATION_NAMES.length) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        JsonObject m = message(RELATION, a.id(), to, a.info.get("nickName").getAsString() + "想和你成为" + RELATION_NAMES[type]);
        m.addProperty("title", m.get("content").getAsString());
        apply.addProperty("msgId", m.get("id").getAsInt());
        apply.addProperty("applyStatus", 1);
        m.addProperty("extra", apply.toString());
        return null;
    }

    /** The receiver agrees (0, the relation is made: applyStatus 3) or refuses (1: applyStatus 2). */
    private Object answerRelation(Recorded r) {
        int me = b.account(r).id();
        int msgId = number(r, "msgId");
        JsonObject m = messages.stream().filter(x -> x.get("id").getAsInt() == msgId && x.get("type").getAsInt() == RELATION
                && x.get("toUserId").getAsInt() == me).findFirst().orElseThrow(() -> new Backend.Fail(404, "你请求的资源不存在"));
        JsonObject apply = com.google.gson.JsonParser.parseString(m.get("extra").getAsString()).getAsJsonObject();
        if (apply.get("applyStatus").getAsInt() != 1) {
            throw new Backend.Fail(5101, "该申请已处理");
        }
        boolean agree = number(r, "agreeOrReject") == 0;
        apply.addProperty("applyStatus", agree ? 3 : 2);
        m.addProperty("extra", apply.toString());
        m.addProperty("status", 1);
        if (agree) {
            JsonObject rel = new JsonObject();
            rel.addProperty("id", nextId++);
            rel.addProperty("from", m.get("fromUserId").getAsInt());
            rel.addProperty("to", me);
            rel.addProperty("relationType", apply.get("relationType").getAsInt());
            rel.addProperty("since", System.currentTimeMillis());
            rel.addProperty("relationValue", 0);
            relations.add(rel);
        }
        return null;
    }

    /** RelationDo of each relation of fromUserId, the other side as "toUser"; level from the catalogue's levelValues. */
    private Object relationList(Recorded r) {
        int user = number(r, "fromUserId");
        JsonObject conf = b.cat.getAsJsonObject("relationConf");
        JsonArray values = conf.getAsJsonArray("levelValues");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rel : relations) {
            int other = rel.get("from").getAsInt() == user ? rel.get("to").getAsInt()
                    : rel.get("to").getAsInt() == user ? rel.get("from").getAsInt() : -1;
            if (other < 0) {
                continue;
            }
            JsonObject o = info(other);
            int value = rel.get("relationValue").getAsInt();
            int level = 0;
            while (level < values.size() && values.get(level).getAsInt() <= value) {
                level++;
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("id", rel.get("id").getAsInt());
            dto.addProperty("relationType", rel.get("relationType").getAsInt());
            dto.addProperty("relationLevel", level);
            dto.addProperty("relationValue", value);
            dto.addProperty("nextLevelValue", level < values.size() ? values.get(level).getAsInt() - value : 0);
            dto.addProperty("relationDay", (System.currentTimeMillis() - rel.get("since").getAsLong()) / DAY + 1);
            dto.add("levels", conf.get("levels"));
            dto.addProperty("toUserId", other);
            dto.addProperty("toUserNickName", o.get("nickName").getAsString());
            dto.addProperty("toUserAvatar", o.get("avatar").getAsString());
            dto.addProperty("toUserVipType", o.get("vipType").getAsInt());
            dto.addProperty("backup", "");
            list.add(dto);
        }
        return list;
    }

    /** Either side may dissolve a relation. */
    private Object removeRelation(Recorded r) {
        int me = b.account(r).id();
        int id = number(r, "id");
        if (!relations.removeIf(rel -> rel.get("id").getAsInt() == id
                && (rel.get("from").getAsInt() == me || rel.get("to").getAsInt() == me))) {
            throw new Backend.Fail(404, "你请求的资源不存在");
        }
        return null;
    }

    // ---- leaderboard ----

    /** rankType 1 = the last 7 days, 2 = the last 30 days. */
    private static int days(Recorded r) {
        return "2".equals(r.param("rankType")) ? 30 : 7;
    }

    /** RankItemDo of the authors whose handbooks got likes in the period ending `before` periods ago, most liked first. */
    private List<JsonObject> rank(int days, int before) {
        long end = System.currentTimeMillis() - before * days * DAY;
        long start = end - days * DAY;
        Map<Integer, Integer> byAuthor = new HashMap<>();
        for (JsonObject like : square.likes) {
            long time = like.get("time").getAsLong();
            JsonObject text = square.handbooks.text(like.get("textId").getAsInt());
            if (text != null && time > start && time <= end) {
                byAuthor.merge(text.get("userId").getAsInt(), 1, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> order = new ArrayList<>(byAuthor.entrySet());
        order.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : order) {
            JsonObject user = info(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("id", items.size() + 1);
            item.addProperty("userId", e.getKey());
            item.addProperty("nickId", user.get("nickId").getAsString());
            item.addProperty("nickName", user.get("nickName").getAsString());
            item.addProperty("avatar", user.get("avatar").getAsString());
            item.addProperty("city", user.get("city").getAsString());
            item.addProperty("vipType", user.get("vipType").getAsInt());
            item.addProperty("headFrameId", user.get("headFrameId").getAsLong());
            item.addProperty("rankIndex", items.size() + 1);
            item.addProperty("rankNum", e.getValue());
            item.addProperty("rankType", days == 7 ? 1 : 2);
            item.addProperty("isWatch", 1);
            items.add(item);
        }
        return items;
    }

    private Object selfRank(Recorded r) {
        int me = b.account(r).id();
        JsonObject self = new JsonObject();
        self.addProperty("rankIndex", 0);
        self.addProperty("count", 0);
        for (JsonObject item : rank(days(r), 0)) {
            if (item.get("userId").getAsInt() == me) {
                self.addProperty("rankIndex", item.get("rankIndex").getAsInt());
                self.addProperty("count", item.get("rankNum").getAsInt());
            }
        }
        return self;
    }

    /** The rewarded users: the top three of the period before this one. */
    private Object rewardUsers(Recorded r) {
        List<JsonObject> previous = rank(days(r), 1);
        JsonObject dto = new JsonObject();
        dto.add("rewardList", StubServer.GSON.toJsonTree(previous.subList(0, Math.min(3, previous.size()))));
        return dto;
    }

    // ---- helpers ----

    /** The stored user info of an id, or null. */
    private JsonObject info(int id) {
        Backend.Account a = square.find(id);
        return a == null ? null : a.info;
    }

    private static JsonObject findResult(int me, JsonObject user) {
        JsonObject row = user.deepCopy();
        row.remove("phone");
        row.addProperty("isWatch", 0);
        return row;
    }

    /** Newest (highest id or latest time) first. */
    private static List<JsonObject> newestFirst(java.util.stream.Stream<JsonObject> items) {
        return items.sorted(Comparator.comparingLong((JsonObject m) -> m.has("time") ? m.get("time").getAsLong() : 0)
                .thenComparingInt(m -> m.get("id").getAsInt()).reversed()).collect(Collectors.toList());
    }

    /** The page pageNum (1-based) of pageSize items; without them, all. */
    private static List<JsonObject> page(Recorded r, List<JsonObject> all) {
        String num = r.param("pageNum");
        String size = r.param("pageSize");
        if (num == null || size == null) {
            return all;
        }
        int from = Math.min(all.size(), (Integer.parseInt(num) - 1) * Integer.parseInt(size));
        return all.subList(from, Math.min(all.size(), from + Integer.parseInt(size)));
    }

    private static int number(Recorded r, String name) {
        String value = r.param(name);
        if (value == null || value.isEmpty()) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        return Integer.parseInt(value);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
