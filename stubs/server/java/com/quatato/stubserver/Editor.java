// Part of the stand-in for the app's backend: the reward of the editor's first saved handbook.
package com.quatato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The editor's side of the stand-in: the "创作一篇手帐" task (catalogue {@code tasks}, action 1) rewards a
 * user's first saved handbook; the reward is claimed through {@code userTask} (Rewards).
 */
final class Editor {
    private static final int WRITE_HANDBOOK = 1;
    private final Backend b;
    /** Task ids a user has earned. */
    private final Map<Integer, Set<Integer>> earned = new HashMap<>();

    Editor(Backend b) {
        this.b = b;
        Backend.Handler addText = b.route("POST", "/handbook/userText");
        b.on("POST /handbook/userText", r -> reward(r, (JsonObject) addText.handle(r)));
    }

    /** A finished handbook earns the writing task once. */
    private Object reward(Recorded r, JsonObject reward) {
        JsonObject task = task(WRITE_HANDBOOK);
        int user = b.account(r).id();
        boolean finished = !r.json().has("draft") || r.json().get("draft").getAsInt() == 1;
        if (user != 0 && finished && done(earned, user).add(task.get("id").getAsInt())) {
            reward.addProperty("gold", task.get("gold").getAsInt());
            reward.addProperty("taskId", task.get("id").getAsInt());
        }
        return reward;
    }

    private JsonObject task(int action) {
        for (JsonElement t : b.cat.getAsJsonArray("tasks")) {
            if (t.getAsJsonObject().get("action").getAsInt() == action) {
                return t.getAsJsonObject();
            }
        }
        throw new Backend.Fail(10009, "任务不存在");
    }

    private static Set<Integer> done(Map<Integer, Set<Integer>> map, int user) {
        return map.computeIfAbsent(user, k -> new HashSet<>());
    }
}
