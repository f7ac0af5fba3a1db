// Part of the stand-in for the app's backend: the user's handbook folders, the handbook lock, handbooks by folder and the home scene templates.
package com.quatato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Folders (HandbookFolderDo, covers from the catalogue's "folderModels"), the 4-digit book password
 * (set through Accounts' updateInfo, reset with the SMS code sent to the user's phone), handbooks kept
 * per user and folder (HandbookDo: listed, added, edited or moved by their folderId, deleted) and the
 * scene templates of the catalogue's "sceneTemplates" with what each user has obtained. State is kept
 * per user id; the fish balance is the user's info "gold".
 */
final class Handbooks {

    private final Backend b;
    private final Map<Integer, List<JsonObject>> folders = new HashMap<>();
    private final Map<Integer, List<JsonObject>> texts = new HashMap<>();
    private final Map<Integer, Set<Integer>> ownedScenes = new HashMap<>();
    private int nextFolderId = 1;
    private int nextTextId = 1;

    Handbooks(Backend b) {
        this.b = b;
        // folders (HandbookPresenter, HandbookFolderPresenter, the editor's save popup)
        b.on("GET /handbook/userFolder/getUserFolder", this::userFolders);
        b.on("GET /handbook/userFolder/list", r -> b.cat.get("folderModels"));
        b.on("POST /handbook/userFolder", this::addFolder);
        b.on("POST /handbook/userFolder/edit", this::editFolder);
        b.on("GET /handbook/userFolder/remove", this::removeFolders);
        // the handbook lock: set with updateInfo {bookPwd} (Accounts), reset by SMS code
        b.on("POST /handbook/user/resetBookPwd", this::resetBookPwd);
        // handbooks (HandbookFolderInfoPresenter, the editor's save)
        b.on("GET /handbook/userText/getUserText", this::userTexts);
        b.on("POST /handbook/userText", this::addText);
        b.on("POST /handbook/userText/edit", this::editText);
        b.on("GET /handbook/userText/deleteUserText", this::deleteTexts);
        // home scenes (SceneChangePresenter)
        b.on("GET /handbook/sceneItem/listSceneTemplate", this::sceneTemplates);
        b.on("GET /handbook/userSceneItem/buySceneItem", this::buySceneItem);
    }

    private List<JsonObject> folders(Recorded r) {
        return folders.computeIfAbsent(b.account(r).id(), k -> new ArrayList<>());
    }

    private List<JsonObject> texts(Recorded r) {
        return texts(b.account(r).id());
    }

    /** The user's handbooks (the square shows those with square 1; the catalogue's users' are seeded here). */
    List<JsonObject> texts(int userId) {
        return texts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** The handbook of an id, whoever's, or null. */
    JsonObject text(int id) {
        return all().stream().filter(t -> t.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** Every user's handbooks. */
    List<JsonObject> all() {
        List<JsonObject> all = new ArrayList<>();
        texts.values().forEach(all::addAll);
        return all;
    }

    /** The user's folders, each with the number of handbooks in it. */
    private Object userFolders(Recorded r) {
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject folder : folders(r)) {
            JsonObject copy = folder.deepCopy();
            int id = folder.get("id").getAsInt();
            copy.addProperty("num", texts(r).stream().filter(t -> t.get("folderId").getAsInt() == id).count());
            answer.add(copy);
        }
        return answer;
    }

    private Object addFolder(Recorded r) {
        JsonObject body = r.json();
        JsonObject folder = new JsonObject();
        folder.addProperty("id", nextFolderId++);
        folder.addProperty("folderName", Backend.required(body, "folderName"));
        folder.addProperty("folderCoverUrl", Backend.required(body, "folderCoverUrl"));
        folder.addProperty("folderType", body.has("folderType") ? body.get("folderType").getAsInt() : 1);
        folder.addProperty("num", 0);
        folder.addProperty("createTime", now());
        folder.addProperty("updateTime", now());
        folders(r).add(folder);
        return folder;
    }

    private Object editFolder(Recorded r) {
        JsonObject body = r.json();
        JsonObject folder = find(folders(r), Integer.parseInt(Backend.required(body, "id")), "相册不属于您", 10003);
        folder.addProperty("folderName", Backend.required(body, "folderName"));
        folder.addProperty("folderCoverUrl", Backend.required(body, "folderCoverUrl"));
        if (body.has("folderType")) {
            folder.addProperty("folderType", body.get("folderType").getAsInt());
        }
        folder.addProperty("updateTime", now());
        return null;
    }

    /** Removes the folders and the handbooks in them. */
    private Object removeFolders(Recorded r) {
        for (String id : ids(r)) {
            JsonObject folder = find(folders(r), Integer.parseInt(id), "相册不属于您", 10003);
            folders(r).remove(folder);
            texts(r).removeIf(t -> t.get("folderId").getAsInt() == folder.get("id").getAsInt());
        }
        return null;
    }

    /** ChangePasswordParam {bookPwd, verifyCode}: the code last sent to the user's phone. */
    private Object resetBookPwd(Recorded r) {
        JsonObject body = r.json();
        JsonObject info = b.account(r).info;
        String pwd = Backend.required(body, "bookPwd");
        String phone = Backend.string(info, "phone");
        String code = Backend.required(body, "verifyCode");
        if (phone == null || !code.equals(b.smsCodes.get(phone))) {
            throw new Backend.Fail(10015, "验证码错误");
        }
        b.smsCodes.remove(phone);
        info.addProperty("bookPwd", pwd);
        return null;
    }

    /** draft 1: saved handbooks (of one folder when folderId is sent), draft 0: drafts; newest first, paged. */
    private Object userTexts(Recorded r) {
        int draft = Integer.parseInt(r.param("draft"));
        String folderId = r.param("folderId");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject text : texts(r)) {
            if (text.get("draft").getAsInt() == draft
                    && (folderId == null || text.get("folderId").getAsString().equals(folderId))) {
                matching.add(0, text);
            }
        }
        int size = Integer.parseInt(r.param("pageSize"));
        int from = Math.min(matching.size(), (Integer.parseInt(r.param("pageNum")) - 1) * size);
        return new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + size)));
    }

    /** HandbookParam: stored as a HandbookDo; answers TaskRewardDto with the new id and the user's count. */
    private Object addText(Recorded r) {
        JsonObject text = new JsonObject();
        text.addProperty("id", nextTextId++);
        text.addProperty("userId", b.account(r).id());
        text.addProperty("likeNum", 0);
        text.addProperty("favNum", 0);
        text.addProperty("recommend", 0);
        text.addProperty("createTime", now());
        text.addProperty("status", 0);
        set(text, r.json(), r);
        texts(r).add(text);
        JsonObject reward = new JsonObject();
        reward.addProperty("gold", 0);
        reward.add("rewardItems", new com.google.gson.JsonArray());
        reward.addProperty("textId", text.get("id").getAsInt());
        reward.addProperty("textNum", texts(r).size());
        return reward;
    }

    /** Changes a handbook; a new folderId moves it to that folder (0: none); isSquare 0 publishes a saved one to the square. */
    private Object editText(Recorded r) {
        JsonObject body = r.json();
        set(find(texts(r), Integer.parseInt(Backend.required(body, "id")), "你请求的资源不存在", 404), body, r);
        return null;
    }

    private void set(JsonObject text, JsonObject param, Recorded r) {
        text.addProperty("title", Backend.string(param, "title"));
        text.addProperty("contentUrl", Backend.required(param, "contentUrl"));
        text.addProperty("textCoverUrl", Backend.string(param, "textCoverUrl"));
        int folderId = Integer.parseInt(Backend.required(param, "folderId"));
        text.addProperty("folderId", folderId == 0 ? 0 : find(folders(r), folderId, "相册不属于您", 10003).get("id").getAsInt());
        text.addProperty("draft", param.has("draft") ? param.get("draft").getAsInt() : 1);
        boolean square = param.has("isSquare") && param.get("isSquare").getAsInt() == 0;
        text.addProperty("square", square && text.get("draft").getAsInt() == 1 ? 1 : 0);
        text.addProperty("useFree", param.has("useFree") ? param.get("useFree").getAsInt() : 0);
        text.addProperty("original", param.has("original") ? param.get("original").getAsInt() : 0);
        text.addProperty("fromUser", Backend.string(param, "fromUser"));
        text.addProperty("publishTime", now());
    }

    private Object deleteTexts(Recorded r) {
        for (String id : ids(r)) {
            texts(r).remove(find(texts(r), Integer.parseInt(id), "你请求的资源不存在", 404));
        }
        return null;
    }

    /** The catalogue's templates; a locked one (authType 3) the user obtained answers authType 1. */
    private Object sceneTemplates(Recorded r) {
        Set<Integer> owned = ownedScenes.getOrDefault(b.account(r).id(), new HashSet<>());
        List<JsonObject> answer = new ArrayList<>();
        for (JsonElement template : b.cat.getAsJsonArray("sceneTemplates")) {
            JsonObject copy = template.getAsJsonObject().deepCopy();
            if (owned.contains(copy.get("id").getAsInt())) {
                copy.addProperty("authType", 1);
            }
            answer.add(copy);
        }
        return answer;
    }

    /** saleType 4: after a rewarded ad; 5: for the template's saleGold fish, refused when the user has fewer. */
    private Object buySceneItem(Recorded r) {
        int itemId = Integer.parseInt(r.param("itemId"));
        int saleType = Integer.parseInt(r.param("saleType"));
        JsonObject template = null;
        for (JsonElement t : b.cat.getAsJsonArray("sceneTemplates")) {
            if (t.getAsJsonObject().get("id").getAsInt() == itemId) {
                template = t.getAsJsonObject();
            }
        }
        if (template == null) {
            throw new Backend.Fail(10008, "商品ID已失效");
        }
        JsonObject info = b.account(r).info;
        if (saleType == 5) {
            int gold = info.get("gold").getAsInt();
            int price = template.get("saleGold").getAsInt();
            if (gold < price) {
                throw new Backend.Fail(5101, "鱼干不足");
            }
            info.addProperty("gold", gold - price);
        } else if (saleType != 4) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        ownedScenes.computeIfAbsent(b.account(r).id(), k -> new HashSet<>()).add(itemId);
        return null;
    }

    private static List<String> ids(Recorded r) {
        List<String> ids = r.query.get("ids");
        if (ids == null || ids.isEmpty()) {
            throw new Backend.Fail(5001, "请求参数校验异常");
        }
        return ids;
    }

    private static JsonObject find(List<JsonObject> list, int id, String msg, int code) {
        for (JsonObject item : list) {
            if (item.get("id").getAsInt() == id) {
                return item;
            }
        }
        throw new Backend.Fail(code, msg);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
