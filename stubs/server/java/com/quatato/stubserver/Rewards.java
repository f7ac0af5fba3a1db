// Part of the stand-in for the app's backend: daily sign-in, reward tasks, owned head frames and medals.
package com.quatato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sign-in week, tasks and ownership of medals and head frames, per user (by user id). The week runs
 * Monday (day 1) to Sunday (day 7) around the server's date ({@link Backend#clock}, which the
 * channel's curServerTime also reports). Every reward goes to the user's "gold" in the user info
 * (UserInfoDo.gold, what GET /handbook/user/userInfo answers), the one fish balance of all areas.
 */
final class Rewards {

    private final Backend b;
    /** Dates each user signed. */
    private final Map<Integer, Set<LocalDate>> signed = new HashMap<>();
    /** Reports of each user's tasks: daily tasks (type 2) counted per date, others for good. */
    private final Map<Integer, Map<String, Integer>> reports = new HashMap<>();

    Rewards(Backend b) {
        this.b = b;
        b.on("GET /handbook/userSign/list", this::signList);
        b.on("POST /handbook/userSign", this::sign);
        b.on("GET /handbook/userTask/listAll", this::taskList);
        b.on("POST /handbook/userTask", this::report);
        b.on("GET /handbook/userHeadFrame/list", r -> owned(b.cat.getAsJsonArray("headFrames")));
        b.on("POST /handbook/userHeadFrame/equipHeadFrame", r -> equip(r, "headFrames", "headFrameId"));
        b.on("GET /handbook/userMedal/list", r -> owned(b.cat.getAsJsonArray("medals")));
        b.on("POST /handbook/userMedal/equipMedal", r -> equip(r, "medals", "medalId"));
    }

    private LocalDate today() {
        return LocalDate.now(b.clock);
    }

    private LocalDate dateOf(int day) {
        LocalDate today = today();
        return today.minusDays(today.getDayOfWeek().getValue() - 1L).plusDays(day - 1L);
    }

    /** [SignDto]: the catalogue's seven days; a past day not signed may be made up (canSignExtra 0). */
    private Object signList(Recorded r) {
        Set<LocalDate> dates = signed.getOrDefault(b.account(r).id(), new HashSet<>());
        JsonArray days = b.cat.getAsJsonArray("signDays").deepCopy();
        for (JsonElement e : days) {
            JsonObject day = e.getAsJsonObject();
            LocalDate date = dateOf(day.get("day").getAsInt());
            boolean isSigned = dates.contains(date);
            day.addProperty("isSigned", isSigned ? 1 : 0);
            day.addProperty("canSignExtra", !isSigned && date.isBefore(today()) ? 0 : 1);
        }
        return days;
    }

    /** {day, isWatchAd}: signs that day of this week once; isWatchAd 0 (an ad watched today) doubles the fish. */
    private Object sign(Recorded r) {
        Backend.Account a = user(r);
        JsonObject body = r.json();
        int day = Integer.parseInt(Backend.required(body, "day"));
        JsonObject signDay = null;
        for (JsonElement e : b.cat.getAsJsonArray("signDays")) {
            if (e.getAsJsonObject().get("day").getAsInt() == day) {
                signDay = e.getAsJsonObject();
            }
        }
        if (signDay == null) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        Set<LocalDate> dates = signed.computeIfAbsent(a.id(), id -> new HashSet<>());
        LocalDate date = dateOf(day);
        if (dates.contains(date)) {
            throw new Backend.Fail(5101, "今天已经签到过了");
        }
        if (date.isAfter(today())) {
            throw new Backend.Fail(5101, "还不可以签到");
        }
        dates.add(date);
        String watchAd = Backend.string(body, "isWatchAd");
        int gold = signDay.get("rewardGold").getAsInt() * ("0".equals(watchAd) ? 2 : 1);
        credit(a, gold);
        return null;
    }

    /** [TaskDto]: the catalogue's tasks with this user's progress; a task done is canAccepted 1. */
    private Object taskList(Recorded r) {
        int id = b.account(r).id();
        JsonArray tasks = b.cat.getAsJsonArray("tasks").deepCopy();
        for (JsonElement e : tasks) {
            JsonObject task = e.getAsJsonObject();
            int count = reports.getOrDefault(id, new HashMap<>()).getOrDefault(key(task), 0);
            task.addProperty("curTaskCnt", count);
            task.addProperty("canAccepted", count >= task.get("totalTaskCnt").getAsInt() ? 1 : 0);
        }
        return tasks;
    }

    /** {taskId, watchAd}: counts one report; the task's fish are credited once, when it is done (doubled for watchAd 0). */
    private Object report(Recorded r) {
        Backend.Account a = user(r);
        JsonObject body = r.json();
        int taskId = Integer.parseInt(Backend.required(body, "taskId"));
        JsonObject task = null;
        for (JsonElement e : b.cat.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == taskId) {
                task = e.getAsJsonObject();
            }
        }
        if (task == null) {
            throw new Backend.Fail(5101, "任务不存在");
        }
        Map<String, Integer> counts = reports.computeIfAbsent(a.id(), id -> new HashMap<>());
        int total = task.get("totalTaskCnt").getAsInt();
        int count = counts.getOrDefault(key(task), 0);
        if (count >= total) {
            throw new Backend.Fail(5101, "任务已完成");
        }
        counts.put(key(task), count + 1);
        if (count + 1 == total) {
            credit(a, task.get("gold").getAsInt() * ("0".equals(Backend.string(body, "watchAd")) ? 2 : 1));
        }
        return null;
    }

    private String key(JsonObject task) {
        String id = task.get("id").getAsString();
        return task.get("type").getAsInt() == 2 ? id + "@" + today() : id;
    }

    /** The ids this user owns: the ones registration grants (unlock type 0). */
    private static List<Long> owned(JsonArray configs) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement config : configs) {
            if (config.getAsJsonObject().get("unlockType").getAsInt() == 0) {
                ids.add(config.getAsJsonObject().get("id").getAsLong());
            }
        }
        return ids;
    }

    /** Puts an owned medal or frame into the user's info (medalId / headFrameId); one not owned is refused. */
    private Object equip(Recorded r, String configs, String field) {
        Backend.Account a = user(r);
        long id = Long.parseLong(Backend.required(r.json(), field));
        if (!owned(b.cat.getAsJsonArray(configs)).contains(id)) {
            throw new Backend.Fail(5101, "还没有获得额");
        }
        a.info.addProperty(field, id);
        return null;
    }

    private static void credit(Backend.Account a, int gold) {
        a.info.addProperty("gold", a.info.get("gold").getAsInt() + gold);
    }

    private Backend.Account user(Recorded r) {
        Backend.Account a = b.account(r);
        if (a.id() == 0) {
            throw new Backend.Fail(401, "请先登录");
        }
        return a;
    }
}
