// Part of the stand-in for the app's backend: the square, search, handbook detail and other people.
package com.quatato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The public side: the catalogue's other users ("squareUsers"; "socialUsers", who log in by SMS),
 * the handbooks on the square (square 1) of everyone's kept by Handbooks (the catalogue's
 * "squareHandbooks" and "socialTexts" seeded there), likes (the leaderboard counts them by time),
 * favourites, comments (top level and replies), reports, follows, profile visits and the dark room
 * ("darkRoom", plus bans added by officials). Likes, favourites and follows leave a message for
 * their receiver (Messages). The app's self flags are inverted: selfLike, selfFav, selfFollow and
 * isWatch are 0 when the user did it, 1 when not.
 */
final class Square {

    private static final long DAY = 24L * 3600 * 1000;

    private final Backend b;
    final Handbooks handbooks;
    /** Set by Backend: the messages a like, favourite or follow leaves. */
    Messages messages;
    /** The catalogue's users without a phone, by id (the others are Backend's accounts). */
    private final Map<Integer, Backend.Account> seeded = new HashMap<>();
    /** Likes and favourites {textId, userId, time}, oldest first; the catalogue's likes have userId 0. */
    final List<JsonObject> likes = new ArrayList<>();
    private final List<JsonObject> favs = new ArrayList<>();
    /** every comment; a reply has parentCommentId > 0 */
    private final List<JsonObject> comments = new ArrayList<>();
    /** user id -> ids of the users they follow, in the order followed */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** profile owner id -> visits {id, visitorId, visitTime}, newest last */
    private final Map<Integer, List<JsonObject>> visits = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> bans = new ArrayList<>();
    private int nextId = 100;

    Square(Backend b, Handbooks handbooks) {
        this.b = b;
        this.handbooks = handbooks;
        seed();
        for (JsonElement ban : b.cat.getAsJsonArray("darkRoom")) {
            bans.add(ban.getAsJsonObject());
        }
        // the square (StarDetailsPresenter) and search (FindPresenter)
        b.on("GET /handbook/square/getSquare", this::square);
        b.on("GET /handbook/square/getMySubStarHandbook", r -> new Backend.Page(squareOf(r, followed(b.account(r).id())), r));
        b.on("POST /handbook/square/search", this::searchHandbook);
        b.on("POST /handbook/user/search", this::searchUser);
        // handbook detail (HandbookDetailPresenter)
        b.on("GET /handbook/userText/getTextInfo", this::textInfo);
        b.on("POST /handbook/userLike", r -> mark(r, likes, 3, "赞了你的手帐"));
        b.on("GET /handbook/userLike/remove", r -> unmark(r, likes));
        b.on("POST /handbook/userFav", r -> mark(r, favs, 1, "收藏了你的手帐"));
        b.on("GET /handbook/userFav/remove", r -> unmark(r, favs));
        b.on("POST /handbook/comment", this::comment);
        b.on("GET /handbook/comment/getToplist", this::topComments);
        b.on("GET /handbook/comment/getSecondlist", this::replies);
        b.on("GET /handbook/comment/deleteTextComment", this::deleteComment);
        b.on("GET /handbook/userFollow/atList", this::atList);
        b.on("POST /handbook/userReport", this::report);
        // other people (OtherInfo, Follow, Fans, Visitor, OtherHandbook presenters)
        b.on("GET /handbook/user/otherUserInfo", this::otherUserInfo);
        b.on("GET /handbook/user/otherUserExtInfo", r -> extInfo(intParam(r, "userId")));
        b.on("GET /handbook/userText/getUserPublicText", this::publicTexts);
        b.on("POST /handbook/userFollow", this::follow);
        b.on("GET /handbook/userFollow/remove", this::unfollow);
        b.on("GET /handbook/userFollow/watchList", r -> new Backend.Page(people(r, followed(listOwner(r))), r));
        b.on("GET /handbook/userFollow/list", r -> new Backend.Page(people(r, fans(listOwner(r))), r));
        b.on("GET /handbook/user/userVisitorInfo", r -> new Backend.Page(visitors(intParam(r, "userId"), false), r));
        b.on("GET /handbook/user/userVisitorTodayInfo", this::todayVisitors);
        // my profile's counts and lists (CatPresenter, CatDetailsPresenter)
        b.on("GET /handbook/user/userExtInfo", r -> extInfo(b.account(r).id()));
        b.on("GET /handbook/userLike/list", r -> new Backend.Page(marked(b.account(r).id(), likes), r));
        b.on("GET /handbook/userFav/list", r -> new Backend.Page(marked(b.account(r).id(), favs), r));
        // the dark room (DarkRoomListPresenter) and bans by officials (HandbookDetailPresenter.addBlack)
        b.on("GET /handbook/black/list", this::darkRoom);
        b.on("POST /handbook/black/add", this::ban);
    }

    /** The catalogue's users (those with a phone log in by SMS) and their handbooks, on the square unless said otherwise. */
    private void seed() {
        for (String key : new String[] {"squareUsers", "socialUsers"}) {
            for (JsonElement user : b.cat.getAsJsonArray(key)) {
                Backend.Account a = new Backend.Account(user.getAsJsonObject().deepCopy());
                if (a.info.get("phone").getAsString().isEmpty()) {
                    seeded.put(a.id(), a);
                } else {
                    b.byPhone.put(a.info.get("phone").getAsString(), a);
                }
            }
        }
        long now = System.currentTimeMillis();
        for (String key : new String[] {"squareHandbooks", "socialTexts"}) {
            for (JsonElement e : b.cat.getAsJsonArray(key)) {
                JsonObject text = e.getAsJsonObject().deepCopy();
                for (String name : new String[] {"folderId", "likeNum", "favNum", "recommend", "useFree"}) {
                    text.addProperty(name, text.has(name) ? text.get(name).getAsInt() : 0);
                }
                text.addProperty("square", text.has("square") ? text.get("square").getAsInt() : 1);
                text.addProperty("draft", 1);
                JsonElement got = text.remove("likes");
                for (JsonElement like : got == null ? new JsonArray() : got.getAsJsonArray()) {
                    for (int i = 0; i < like.getAsJsonObject().get("count").getAsInt(); i++) {
                        likes.add(record(text.get("id").getAsInt(), 0, now - like.getAsJsonObject().get("daysAgo").getAsLong() * DAY));
                    }
                }
                handbooks.texts(userId(text)).add(text);
            }
        }
    }

    // --- the square and search ---

    /** Tab 5 the recommended, 1 the newest, 2 the most liked, 3 the user's own; handbooks on the square only. */
    private Object square(Recorded r) {
        int tab = intParam(r, "tab");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject text : byNewest()) {
            if (text.get("square").getAsInt() != 1 || tab == 5 && text.get("recommend").getAsInt() != 1
                    || tab == 3 && userId(text) != b.account(r).id()) {
                continue;
            }
            list.add(text);
        }
        if (tab == 2) {
            list.sort(Comparator.comparingInt((JsonObject t) -> likeNum(t)).reversed());
        }
        return new Backend.Page(squareItems(r, list), r);
    }

    private List<JsonObject> byNewest() {
        List<JsonObject> list = handbooks.all();
        list.sort(Comparator.comparing((JsonObject t) -> t.get("publishTime").getAsString()).reversed());
        return list;
    }

    private List<JsonObject> squareOf(Recorded r, Set<Integer> authors) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject text : byNewest()) {
            if (text.get("square").getAsInt() == 1 && authors.contains(userId(text))) {
                list.add(text);
            }
        }
        return squareItems(r, list);
    }

    private Object searchHandbook(Recorded r) {
        String value = Backend.required(r.json(), "searchValue");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject text : byNewest()) {
            if (text.get("square").getAsInt() == 1 && text.get("title").getAsString().contains(value)) {
                list.add(text);
            }
        }
        return page(r.json(), squareItems(r, list));
    }

    /** searchType 1 by ID (nickId), 2 by nickname (part of it). */
    private Object searchUser(Recorded r) {
        JsonObject body = r.json();
        String value = Backend.required(body, "searchValue");
        int type = body.get("searchType").getAsInt();
        List<Integer> found = new ArrayList<>();
        for (Backend.Account a : users()) {
            String nickId = Backend.string(a.info, "nickId");
            String nickName = Backend.string(a.info, "nickName");
            if (type == 1 ? value.equals(nickId) : nickName != null && nickName.contains(value)) {
                found.add(a.id());
            }
        }
        return page(body, people(r, found));
    }

    /** The body's pageNum/pageSize applied (search posts them in the body). */
    private static Object page(JsonObject body, List<JsonObject> all) {
        int num = body.has("pageNum") ? Math.max(1, body.get("pageNum").getAsInt()) : 1;
        int size = body.has("pageSize") ? Math.max(1, body.get("pageSize").getAsInt()) : 20;
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** SquareHBDo of each handbook, with the asking user's like and favourite flags. */
    private List<JsonObject> squareItems(Recorded r, List<JsonObject> texts) {
        int me = b.account(r).id();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject text : texts) {
            JsonObject author = user(userId(text)).info;
            JsonObject item = new JsonObject();
            for (String name : new String[] {"id", "title", "textCoverUrl", "contentUrl", "publishTime", "recommend", "userId"}) {
                item.add(name, text.get(name));
            }
            item.addProperty("userFree", text.get("useFree").getAsInt());
            item.addProperty("nickName", Backend.string(author, "nickName"));
            item.addProperty("avatar", Backend.string(author, "avatar"));
            item.addProperty("likeNum", likeNum(text));
            item.addProperty("favNum", favNum(text));
            item.addProperty("selfLike", did(likes, text, me));
            item.addProperty("selfFav", did(favs, text, me));
            items.add(item);
        }
        return items;
    }

    // --- handbook detail: info, likes, favourites, comments, reports ---

    private Object textInfo(Recorded r) {
        JsonObject text = handbook(intParam(r, "textId"));
        int me = b.account(r).id();
        JsonObject author = user(userId(text)).info;
        JsonObject info = text.deepCopy();
        info.addProperty("likeNum", likeNum(text));
        info.addProperty("favNum", favNum(text));
        info.addProperty("selfLike", did(likes, text, me));
        info.addProperty("selfFav", did(favs, text, me));
        info.addProperty("selfFollow", followed(me).contains(userId(text)) ? 0 : 1);
        info.addProperty("draft", 0);
        info.addProperty("status", 0);
        info.addProperty("createTime", text.get("publishTime").getAsString());
        for (String name : new String[] {"nickId", "nickName", "avatar", "headFrameId", "userSign", "vipType", "officialType", "city"}) {
            info.add(name, author.get(name));
        }
        return info;
    }

    /**
     * A like (message type 3) or a favourite (type 1), once per user; the author gets a message.
     * A like answers a TaskRewardDto (no reward kept here).
     */
    private Object mark(Recorded r, List<JsonObject> marks, int type, String what) {
        JsonObject text = handbook(r.json().get("textId").getAsInt());
        int me = loggedIn(r);
        int id = text.get("id").getAsInt();
        if (did(marks, text, me) == 1) {
            marks.add(record(id, me, System.currentTimeMillis()));
            JsonObject m = messages.message(type, me, userId(text), what);
            m.addProperty("extra", String.valueOf(id));
            m.addProperty("textCoverUrl", text.get("textCoverUrl").getAsString());
        }
        if (type != 3) {
            return null;
        }
        JsonObject reward = new JsonObject();
        reward.addProperty("gold", 0);
        reward.add("rewardItems", new JsonArray());
        reward.addProperty("taskId", 0);
        reward.addProperty("textId", id);
        reward.addProperty("textNum", 0);
        return reward;
    }

    private Object unmark(Recorded r, List<JsonObject> marks) {
        int me = loggedIn(r);
        for (String id : ids(r)) {
            marks.removeIf(m -> m.get("textId").getAsInt() == Integer.parseInt(id) && m.get("userId").getAsInt() == me);
        }
        return null;
    }

    /** UserHandbookDo of the handbooks the user liked (or favourited), the latest first. */
    private List<JsonObject> marked(int user, List<JsonObject> marks) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject mark : marks) {
            JsonObject text = handbooks.text(mark.get("textId").getAsInt());
            if (mark.get("userId").getAsInt() == user && text != null) {
                JsonObject row = text.deepCopy();
                row.addProperty("recordTime", format(new Date(mark.get("time").getAsLong())));
                row.addProperty("time", mark.get("time").getAsLong());
                list.add(0, row);
            }
        }
        return list;
    }

    /** A top-level comment, or a reply (parentCommentId) to one; answers SendCommentDto {id, reward}. */
    private Object comment(Recorded r) {
        JsonObject body = r.json();
        String content = Backend.required(body, "content");
        JsonObject text = handbook(body.get("textId").getAsInt());
        Backend.Account me = user(loggedIn(r));
        int parent = body.has("parentCommentId") ? body.get("parentCommentId").getAsInt() : 0;
        if (parent > 0 && comment(parent) == null) {
            throw new Backend.Fail(500, "评论不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("textId", text.get("id").getAsInt());
        c.addProperty("parentCommentId", parent);
        c.addProperty("content", content);
        c.addProperty("authorId", me.id());
        c.addProperty("createTime", now());
        c.addProperty("status", 0);
        if (parent > 0) {
            int to = body.has("replayToUserId") ? body.get("replayToUserId").getAsInt() : 0;
            c.addProperty("replayToUserId", to);
            c.addProperty("atUserId", Backend.string(body, "atUserId"));
        }
        comments.add(c);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", c.get("id").getAsInt());
        JsonObject reward = new JsonObject();
        reward.addProperty("gold", 0);
        reward.add("rewardItems", new JsonArray());
        dto.add("reward", reward);
        return dto;
    }

    /** CommentDo of the handbook's top-level comments, newest first, each with its first reply (the rest come from getSecondlist). */
    private Object topComments(Recorded r) {
        int textId = intParam(r, "textId");
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (c.get("textId").getAsInt() == textId && c.get("parentCommentId").getAsInt() == 0) {
                JsonObject item = authored(c);
                List<JsonObject> replies = replies(c.get("id").getAsInt());
                JsonArray first = new JsonArray();
                for (JsonObject reply : replies.subList(0, Math.min(1, replies.size()))) {
                    first.add(reply);
                }
                item.add("secondComment", first);
                item.addProperty("secondCommentNum", replies.size());
                list.add(item);
            }
        }
        return new Backend.Page(list, r);
    }

    private Object replies(Recorded r) {
        return new Backend.Page(replies(intParam(r, "parentCommentId")), r);
    }

    /**
     * CommentSecondDo of a comment's replies, oldest first; a reply to another reply (not to the
     * comment's author) names whom it answers.
     */
    private List<JsonObject> replies(int parent) {
        JsonObject top = comment(parent);
        int topAuthor = top == null ? 0 : top.get("authorId").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("parentCommentId").getAsInt() == parent) {
                JsonObject item = authored(c);
                int to = c.get("replayToUserId").getAsInt();
                item.addProperty("replayToUserId", to);
                item.addProperty("replayToNickName", to > 0 && to != topAuthor ? Backend.string(user(to).info, "nickName") : "");
                item.add("atUserId", c.get("atUserId"));
                list.add(item);
            }
        }
        return list;
    }

    private JsonObject authored(JsonObject c) {
        JsonObject author = user(c.get("authorId").getAsInt()).info;
        JsonObject item = new JsonObject();
        for (String name : new String[] {"id", "textId", "content", "authorId", "createTime", "status"}) {
            item.add(name, c.get(name));
        }
        item.addProperty("authorNickName", Backend.string(author, "nickName"));
        item.addProperty("authorAvatar", Backend.string(author, "avatar"));
        item.add("headFrameId", author.get("headFrameId"));
        item.add("vipType", author.get("vipType"));
        item.add("officialType", author.get("officialType"));
        item.add("fromCity", author.get("city"));
        return item;
    }

    /** The author of a comment (or of the handbook) deletes it; a top-level comment takes its replies with it. */
    private Object deleteComment(Recorded r) {
        JsonObject c = comment(intParam(r, "id"));
        int me = loggedIn(r);
        if (c == null) {
            throw new Backend.Fail(500, "评论不存在");
        }
        if (c.get("authorId").getAsInt() != me && userId(handbook(c.get("textId").getAsInt())) != me) {
            throw new Backend.Fail(500, "无权删除该评论");
        }
        int id = c.get("id").getAsInt();
        comments.removeIf(o -> o.get("id").getAsInt() == id || o.get("parentCommentId").getAsInt() == id);
        return null;
    }

    private JsonObject comment(int id) {
        for (JsonObject c : comments) {
            if (c.get("id").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    /** Users the asking user may @: those they follow, by nickname. */
    private Object atList(Recorded r) {
        String value = r.param("searchValue") == null ? "" : r.param("searchValue");
        List<Integer> found = new ArrayList<>();
        for (int id : followed(b.account(r).id())) {
            String nickName = Backend.string(user(id).info, "nickName");
            if (nickName != null && nickName.contains(value)) {
                found.add(id);
            }
        }
        return new Backend.Page(people(r, found), r);
    }

    private Object report(Recorded r) {
        JsonObject body = r.json();
        String content = Backend.required(body, "reportContent");
        JsonObject text = handbook(body.get("reportTextId").getAsInt());
        JsonObject report = new JsonObject();
        report.addProperty("id", nextId++);
        report.addProperty("reportTextId", text.get("id").getAsInt());
        report.addProperty("reportContent", content);
        report.addProperty("userId", loggedIn(r));
        report.addProperty("createTime", now());
        reports.add(report);
        return null;
    }

    // --- other people: profiles, follows, fans, visitors ---

    /** FindResultDo of the user; a logged-in user looking at someone else's profile is their visitor. */
    private Object otherUserInfo(Recorded r) {
        Backend.Account a = user(intParam(r, "userId"));
        int me = b.account(r).id();
        if (r.token != null && b.byToken.containsKey(r.token) && me != a.id()) {
            JsonObject visit = new JsonObject();
            visit.addProperty("id", nextId++);
            visit.addProperty("visitorId", me);
            visit.addProperty("visitTime", now());
            visits.computeIfAbsent(a.id(), k -> new ArrayList<>()).add(visit);
        }
        return people(r, List.of(a.id())).get(0);
    }

    /** UserExtInfo {beFollowNum, followNum, likeNum, textNum}: likes are those their handbooks got. */
    private Object extInfo(int userId) {
        int liked = 0;
        for (JsonObject text : handbooks.texts(userId)) {
            liked += likeNum(text);
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("beFollowNum", fans(userId).size());
        ext.addProperty("followNum", followed(userId).size());
        ext.addProperty("likeNum", liked);
        ext.addProperty("textNum", handbooks.texts(userId).size());
        return ext;
    }

    /** queryType 1 the user's public handbooks, 2 those of them on the square. */
    private Object publicTexts(Recorded r) {
        int userId = intParam(r, "otherUserId");
        boolean square = intParam(r, "queryType") == 2;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject text : byNewest()) {
            if (userId(text) == userId && (!square || text.get("square").getAsInt() == 1)) {
                list.add(text);
            }
        }
        return new Backend.Page(squareItems(r, list), r);
    }

    private Object follow(Recorded r) {
        int me = loggedIn(r);
        int other = user(r.json().get("userId").getAsInt()).id();
        if (other == me) {
            throw new Backend.Fail(500, "不能关注自己");
        }
        if (followed(me).add(other)) {
            messages.message(2, me, other, "关注了你");
        }
        return null;
    }

    private Object unfollow(Recorded r) {
        int me = loggedIn(r);
        for (String id : ids(r)) {
            followed(me).remove(Integer.parseInt(id));
        }
        return null;
    }

    /** The list's owner: the userId sent, else (none sent) the asking user. */
    private int listOwner(Recorded r) {
        String userId = r.param("userId");
        return userId == null ? b.account(r).id() : Integer.parseInt(userId);
    }

    Set<Integer> followed(int userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    List<Integer> fans(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> f : follows.entrySet()) {
            if (f.getValue().contains(userId)) {
                fans.add(f.getKey());
            }
        }
        return fans;
    }

    /** FindResultDo of each user, isWatch as the asking user sees it. */
    private List<JsonObject> people(Recorded r, java.util.Collection<Integer> ids) {
        Set<Integer> mine = followed(b.account(r).id());
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            JsonObject info = user(id).info;
            JsonObject item = new JsonObject();
            for (String name : new String[] {"id", "avatar", "city", "gold", "nickName", "nickId", "status", "userSign",
                    "vipType", "officialType", "headFrameId", "medalId"}) {
                item.add(name, info.get(name));
            }
            item.addProperty("isWatch", mine.contains(id) ? 0 : 1);
            list.add(item);
        }
        return list;
    }

    /** VisitorDo of the profile's visits, newest first; today's only when asked. */
    private List<JsonObject> visitors(int owner, boolean today) {
        String day = now().substring(0, 10);
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> all = visits.getOrDefault(owner, new ArrayList<>());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject visit = all.get(i);
            if (today && !visit.get("visitTime").getAsString().startsWith(day)) {
                continue;
            }
            JsonObject visitor = user(visit.get("visitorId").getAsInt()).info;
            JsonObject item = visit.deepCopy();
            item.addProperty("vistorNickName", Backend.string(visitor, "nickName"));
            item.addProperty("vistorAvatar", Backend.string(visitor, "avatar"));
            item.add("vistorVipType", visitor.get("vipType"));
            item.add("city", visitor.get("city"));
            item.add("officialType", visitor.get("officialType"));
            list.add(item);
        }
        return list;
    }

    private Object todayVisitors(Recorded r) {
        List<JsonObject> today = visitors(intParam(r, "userId"), true);
        JsonObject dto = new JsonObject();
        dto.addProperty("todayVistorNum", today.size());
        JsonArray first = new JsonArray();
        for (JsonObject visitor : today.subList(0, Math.min(5, today.size()))) {
            first.add(visitor);
        }
        dto.add("visitors", first);
        return dto;
    }

    // --- the dark room ---

    /** DarkRoomDto of the bans of one kind (queryType = lockType: 1 handbooks, 2 comments), newest first. */
    private Object darkRoom(Recorded r) {
        int type = intParam(r, "queryType");
        List<JsonObject> list = new ArrayList<>();
        for (int i = bans.size() - 1; i >= 0; i--) {
            JsonObject ban = bans.get(i);
            if (ban.get("lockType").getAsInt() == type) {
                JsonObject user = user(ban.get("userId").getAsInt()).info;
                JsonObject item = new JsonObject();
                item.add("id", ban.get("id"));
                item.add("userId", ban.get("userId"));
                item.add("reason", ban.get("reason"));
                item.add("unlockTime", ban.get("unlockTime"));
                item.addProperty("nickName", Backend.string(user, "nickName"));
                item.addProperty("userAvatar", Backend.string(user, "avatar"));
                item.add("vipType", user.get("vipType"));
                item.add("headFrameId", user.get("headFrameId"));
                list.add(item);
            }
        }
        return new Backend.Page(list, r);
    }

    /** An official bans a user for unlockLength days: {lockType, userId, unlockLength, reasonTextId, reason}. */
    private Object ban(Recorded r) {
        Backend.Account me = user(loggedIn(r));
        int official = me.info.get("officialType").getAsInt();
        if (official != 1 && official != 3) {
            throw new Backend.Fail(500, "无权操作");
        }
        JsonObject body = r.json();
        JsonObject ban = new JsonObject();
        ban.addProperty("id", nextId++);
        ban.addProperty("lockType", body.get("lockType").getAsInt());
        ban.addProperty("userId", user(body.get("userId").getAsInt()).id());
        ban.addProperty("reason", Backend.string(body, "reason"));
        long days = body.has("unlockLength") ? body.get("unlockLength").getAsLong() : 1;
        ban.addProperty("unlockTime", format(new Date(System.currentTimeMillis() + days * 24 * 3600 * 1000)));
        bans.add(ban);
        return null;
    }

    // --- lookups ---

    private List<Backend.Account> users() {
        List<Backend.Account> all = new ArrayList<>(seeded.values());
        all.addAll(b.byPhone.values());
        return all;
    }

    /** A catalogue user or a registered one, or null. */
    Backend.Account find(int id) {
        for (Backend.Account a : users()) {
            if (a.id() == id) {
                return a;
            }
        }
        return null;
    }

    private Backend.Account user(int id) {
        Backend.Account a = find(id);
        if (a == null) {
            throw new Backend.Fail(500, "用户不存在");
        }
        return a;
    }

    private JsonObject handbook(int id) {
        JsonObject text = handbooks.text(id);
        if (text == null) {
            throw new Backend.Fail(500, "手帐不存在");
        }
        return text;
    }

    /** The id of the logged-in user of the request; a guest may not like, comment, follow or report. */
    private int loggedIn(Recorded r) {
        if (r.token == null || !b.byToken.containsKey(r.token)) {
            throw new Backend.Fail(401, "请先登录");
        }
        return b.account(r).id();
    }

    private int likeNum(JsonObject text) {
        return text.get("likeNum").getAsInt() + count(likes, text);
    }

    private int favNum(JsonObject text) {
        return text.get("favNum").getAsInt() + count(favs, text);
    }

    private static int count(List<JsonObject> marks, JsonObject text) {
        return (int) marks.stream().filter(m -> m.get("textId").getAsInt() == text.get("id").getAsInt()).count();
    }

    /** 0 when the user is among the handbook's likers (or favouriters), else 1. */
    private static int did(List<JsonObject> marks, JsonObject text, int userId) {
        return marks.stream().anyMatch(m -> m.get("textId").getAsInt() == text.get("id").getAsInt()
                && m.get("userId").getAsInt() == userId) ? 0 : 1;
    }

    private static JsonObject record(int textId, int userId, long time) {
        JsonObject mark = new JsonObject();
        mark.addProperty("textId", textId);
        mark.addProperty("userId", userId);
        mark.addProperty("time", time);
        return mark;
    }

    private static int userId(JsonObject text) {
        return text.get("userId").getAsInt();
    }

    private static List<String> ids(Recorded r) {
        List<String> ids = r.query.get("ids");
        if (ids == null || ids.isEmpty()) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        return ids;
    }

    private static int intParam(Recorded r, String name) {
        String value = r.param(name);
        if (value == null || value.isEmpty()) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        return Integer.parseInt(value);
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
