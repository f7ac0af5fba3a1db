// Part of the stand-in for the app's backend: messages, private chat, relations, the leaderboard and my profile's lists.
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
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The social side of the stand-in, all from stored state: the catalogue's other users (who log in
 * by SMS like anyone), follows, handbooks with their likes and favourites (the leaderboard counts
 * the likes of the last 7 / 30 days), messages by type with read marks, chat messages kept per
 * pair of users, and relations asked for by a message (type 6) and accepted by its receiver.
 */
final class Messages {

    private static final long DAY = 24L * 3600 * 1000;
    private static final int CHAT = 7;
    private static final int RELATION = 6;
    private static final String[] RELATION_NAMES = {"", "闺蜜", "哥们", "恋人", "良师", "宠徒"};

    private final Backend b;
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final List<JsonObject> texts = new ArrayList<>();
    /** Likes {textId, userId, time}; favourites the same. */
    private final List<JsonObject> likes = new ArrayList<>();
    private final List<JsonObject> favs = new ArrayList<>();
    private final List<JsonObject> relations = new ArrayList<>();
    private final Set<Integer> welcomed = new HashSet<>();
    private int nextId = 1;

    Messages(Backend b) {
        this.b = b;
        seed();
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
        // follows, likes, favourites and my handbooks as the profile (CatPresenter, CatDetailsPresenter) lists them
        b.on("POST /handbook/userFollow", this::follow);
        b.on("GET /handbook/userFollow/remove", r -> {
            ids(r).forEach(following(b.account(r).id())::remove);
            return null;
        });
        b.on("GET /handbook/user/userExtInfo", this::extInfo);
        b.on("POST /handbook/userLike", r -> mark(r, likes, 3, "赞了你的手帐"));
        b.on("GET /handbook/userLike/list", r -> page(r, userTexts(b.account(r).id(), likes)));
        b.on("POST /handbook/userFav", r -> mark(r, favs, 1, "收藏了你的手帐"));
        b.on("GET /handbook/userFav/list", r -> page(r, userTexts(b.account(r).id(), favs)));
        b.on("POST /handbook/userText", this::addText);
        b.on("GET /handbook/userText/getUserText", this::myTexts);
        b.on("GET /handbook/userText/deleteUserText", r -> {
            int me = b.account(r).id();
            List<Integer> ids = ids(r);
            texts.removeIf(t -> t.get("userId").getAsInt() == me && ids.contains(t.get("id").getAsInt()));
            return null;
        });
        b.on("GET /handbook/square/getSquare", this::square);
    }

    /** The catalogue's other users (they log in by their phone) and their published handbooks with the likes they got. */
    private void seed() {
        for (JsonElement user : b.cat.getAsJsonArray("socialUsers")) {
            JsonObject info = user.getAsJsonObject().deepCopy();
            b.byPhone.put(info.get("phone").getAsString(), new Backend.Account(info));
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : b.cat.getAsJsonArray("socialTexts")) {
            JsonObject text = e.getAsJsonObject().deepCopy();
            for (JsonElement like : text.remove("likes").getAsJsonArray()) {
                for (int i = 0; i < like.getAsJsonObject().get("count").getAsInt(); i++) {
                    likes.add(record(text.get("id").getAsInt(), 0, now - like.getAsJsonObject().get("daysAgo").getAsLong() * DAY));
                }
            }
            text.addProperty("draft", 1);
            text.addProperty("isSquare", 0);
            texts.add(text);
        }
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
            m.addProperty("isWatch", following(a.id()).contains(m.get("fromUserId").getAsInt()) ? 0 : 1);
        }
        return page(r, list);
    }

    /** Marks every message of the type read; the app decodes the answer as Void, so there is no data. */
    private Object oneKeyRead(Recorded r) {
        int type = Integer.parseInt(Backend.required(r.json(), "msgType"));
        inbox(b.account(r)).stream().filter(m -> m.get("type").getAsInt() == type).forEach(m -> m.addProperty("status", 1));
        return null;
    }

    private JsonObject message(int type, int from, int to, String content) {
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
        for (int other : following(me)) {
            if (following(other).contains(me)) {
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
        for (JsonObject like : likes) {
            long time = like.get("time").getAsLong();
            JsonObject text = text(like.get("textId").getAsInt());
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

    // ---- follows, likes, favourites, my handbooks ----

    private Set<Integer> following(int user) {
        return follows.computeIfAbsent(user, k -> new HashSet<>());
    }

    /** Follows a user; they get a follow message (type 2). */
    private Object follow(Recorded r) {
        Backend.Account a = b.account(r);
        int user = Integer.parseInt(Backend.required(r.json(), "userId"));
        if (info(user) == null || user == a.id()) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        if (following(a.id()).add(user)) {
            message(2, a.id(), user, "关注了你");
        }
        return null;
    }

    private Object extInfo(Recorded r) {
        int me = b.account(r).id();
        JsonObject ext = new JsonObject();
        ext.addProperty("followNum", following(me).size());
        ext.addProperty("beFollowNum", follows.entrySet().stream().filter(e -> e.getValue().contains(me)).count());
        ext.addProperty("likeNum", likes.stream().filter(l -> {
            JsonObject text = text(l.get("textId").getAsInt());
            return text != null && text.get("userId").getAsInt() == me;
        }).count());
        ext.addProperty("textNum", texts.stream().filter(t -> t.get("userId").getAsInt() == me).count());
        return ext;
    }

    /** A like (message type 3) or a favourite (type 1) of a handbook, once per user; the author gets a message. */
    private Object mark(Recorded r, List<JsonObject> marks, int type, String what) {
        int me = b.account(r).id();
        int textId = Integer.parseInt(Backend.required(r.json(), "textId"));
        JsonObject text = text(textId);
        if (text == null) {
            throw new Backend.Fail(404, "你请求的资源不存在");
        }
        if (marks.stream().noneMatch(l -> l.get("textId").getAsInt() == textId && l.get("userId").getAsInt() == me)) {
            marks.add(record(textId, me, System.currentTimeMillis()));
            JsonObject m = message(type, me, text.get("userId").getAsInt(), what);
            m.addProperty("extra", String.valueOf(textId));
            m.addProperty("textCoverUrl", text.get("textCoverUrl").getAsString());
        }
        if (type != 3) {
            return null;
        }
        JsonObject reward = new JsonObject();
        reward.addProperty("gold", 0);
        reward.add("rewardItems", new JsonArray());
        reward.addProperty("textId", textId);
        return reward;
    }

    /** UserHandbookDo of the handbooks the user liked (or favourited), the latest first. */
    private List<JsonObject> userTexts(int user, List<JsonObject> marks) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject mark : marks) {
            JsonObject text = text(mark.get("textId").getAsInt());
            if (mark.get("userId").getAsInt() == user && text != null) {
                JsonObject row = text.deepCopy();
                row.addProperty("recordTime", time(mark.get("time").getAsLong()));
                row.addProperty("time", mark.get("time").getAsLong());
                list.add(0, row);
            }
        }
        return list;
    }

    /** A handbook the editor saves (HandbookParam): draft 0 is a draft, isSquare 0 publishes it to the square. */
    private Object addText(Recorded r) {
        JsonObject body = r.json();
        Backend.Account a = b.account(r);
        JsonObject text = new JsonObject();
        text.addProperty("id", 40000 + nextId++);
        text.addProperty("userId", a.id());
        text.addProperty("title", Backend.string(body, "title") == null ? "" : Backend.string(body, "title"));
        text.addProperty("contentUrl", Backend.required(body, "contentUrl"));
        text.addProperty("textCoverUrl", Backend.required(body, "textCoverUrl"));
        text.addProperty("folderId", body.has("folderId") ? body.get("folderId").getAsInt() : 0);
        text.addProperty("draft", body.has("draft") ? body.get("draft").getAsInt() : 0);
        text.addProperty("isSquare", body.has("isSquare") ? body.get("isSquare").getAsInt() : 1);
        text.addProperty("createTime", time(System.currentTimeMillis()));
        text.addProperty("publishTime", time(System.currentTimeMillis()));
        texts.add(text);
        JsonObject reward = new JsonObject();
        reward.addProperty("gold", 0);
        reward.add("rewardItems", new JsonArray());
        reward.addProperty("textId", text.get("id").getAsInt());
        reward.addProperty("textNum", texts.stream().filter(t -> t.get("userId").getAsInt() == a.id()).count());
        return reward;
    }

    /** HandbookDo of my handbooks with the given draft flag (and folder, when asked), the latest first. */
    private Object myTexts(Recorded r) {
        int me = b.account(r).id();
        int draft = number(r, "draft");
        String folder = r.param("folderId");
        Predicate<JsonObject> mine = t -> t.get("userId").getAsInt() == me && t.get("draft").getAsInt() == draft
                && (folder == null || t.get("folderId").getAsString().equals(folder));
        return page(r, newestFirst(texts.stream().filter(mine)));
    }

    /** SquareHBDo of the published handbooks: tab 3 (the profile's) lists mine, other tabs everyone's. */
    private Object square(Recorded r) {
        Backend.Account a = b.account(r);
        boolean mine = "3".equals(r.param("tab"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : newestFirst(texts.stream())) {
            if (t.get("draft").getAsInt() == 1 && t.get("isSquare").getAsInt() == 0
                    && (!mine || t.get("userId").getAsInt() == a.id())) {
                JsonObject row = t.deepCopy();
                JsonObject author = info(t.get("userId").getAsInt());
                int id = t.get("id").getAsInt();
                row.addProperty("nickName", author.get("nickName").getAsString());
                row.addProperty("avatar", author.get("avatar").getAsString());
                row.addProperty("likeNum", likes.stream().filter(l -> l.get("textId").getAsInt() == id).count());
                row.addProperty("favNum", favs.stream().filter(l -> l.get("textId").getAsInt() == id).count());
                row.addProperty("selfLike", likes.stream().anyMatch(l -> l.get("textId").getAsInt() == id && l.get("userId").getAsInt() == a.id()) ? 1 : 0);
                row.addProperty("selfFav", favs.stream().anyMatch(l -> l.get("textId").getAsInt() == id && l.get("userId").getAsInt() == a.id()) ? 1 : 0);
                list.add(row);
            }
        }
        return page(r, list);
    }

    // ---- helpers ----

    /** The stored user info of an id, or null. */
    private JsonObject info(int id) {
        for (Backend.Account a : b.byPhone.values()) {
            if (a.id() == id) {
                return a.info;
            }
        }
        return null;
    }

    private JsonObject text(int id) {
        return texts.stream().filter(t -> t.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private static JsonObject findResult(int me, JsonObject user) {
        JsonObject row = user.deepCopy();
        row.remove("phone");
        row.addProperty("isWatch", 0);
        return row;
    }

    private static JsonObject record(int textId, int userId, long time) {
        JsonObject mark = new JsonObject();
        mark.addProperty("textId", textId);
        mark.addProperty("userId", userId);
        mark.addProperty("time", time);
        return mark;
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

    private static List<Integer> ids(Recorded r) {
        List<String> values = r.query.get("ids");
        List<Integer> ids = new ArrayList<>();
        if (values != null) {
            values.forEach(v -> ids.add(Integer.parseInt(v)));
        }
        return ids;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
