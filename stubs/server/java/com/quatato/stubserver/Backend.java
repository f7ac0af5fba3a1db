// Part of the stand-in for the app's backend: the catalogue, the state kept in memory and one handler per API path.
package com.quatato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The API side of the stand-in. Paths and bodies follow the app's Retrofit interface (mvp/api/Api.java);
 * answers use the entity field names. A handler returns the envelope's data; a {@link Fail} gives an
 * error code instead. Handlers run one at a time (the server calls {@link #answer} synchronized).
 * An area with many endpoints keeps its handlers and state in a class of its own beside this one,
 * which registers them through {@link #on} from the constructor here.
 */
final class Backend {

    /** One endpoint: returns the data of the envelope, or throws {@link Fail}. */
    interface Handler {
        Object handle(Recorded request);
    }

    /** An answer with an error code (the codes of the app's ApiCode) instead of data. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        /** An error whose envelope carries data too (e.g. the ban of code 10017). */
        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One page (pageNum, pageSize of the request) of a longer list; the envelope's total is the whole list's size. */
    static final class Page {
        final List<?> items;
        final int total;

        Page(List<?> all, Recorded r) {
            int num = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
            int size = Math.max(1, Integer.parseInt(r.param("pageSize") == null ? "20" : r.param("pageSize")));
            int from = Math.min(all.size(), (num - 1) * size);
            items = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            total = all.size();
        }
    }

    /** A user and what the server keeps for them. */
    static final class Account {
        final JsonObject info;
        final List<JsonObject> scenes = new ArrayList<>();
        final List<Long> newMedals = new ArrayList<>();
        final List<Long> newFrames = new ArrayList<>();

        Account(JsonObject info) {
            this.info = info;
        }

        int id() {
            return info.get("id").getAsInt();
        }
    }

    final JsonObject cat;
    private final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Account> byToken = new HashMap<>();
    final Map<String, Account> byPhone = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** The files PUT to the file host (the OSS uploads), by key; the areas read and add to them. */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final Random random = new Random();
    private final Account guest;
    private int nextUserId = 10001;
    private int nextSceneId = 1;
    /** The server's time: the channel's curServerTime and the day of the sign-in week. */
    java.time.Clock clock = java.time.Clock.systemDefaultZone();

    Backend(String baseUrl) {
        cat = JsonParser.parseString(readCatalogue().replace("{base}", baseUrl)).getAsJsonObject();
        guest = new Account(cat.getAsJsonObject("user").deepCopy());

        // app launch (RequestAdConfig)
        on("GET /handbook/ad/list", r -> cat.get("adConfig"));
        on("POST /handbook/user/startup", r -> null);
        // home screen (MainPresenter)
        on("POST /handbook/user/verifyToken", this::verifyToken);
        on("POST /handbook/handbookChannel/getInfo", this::channel);
        on("GET /handbook/ad/listInnerAd", r -> cat.get("innerAds"));
        on("GET /handbook/userScene/getCurrentScene", r -> currentScene(account(r)));
        on("POST /handbook/userScene", this::addScene);
        on("POST /handbook/userScene/edit", this::editScene);
        on("GET /handbook/gonggao/list", r -> cat.get("notices"));
        on("POST /handbook/vipMarket/getSaleOffer", r -> cat.get("saleOffer"));
        on("GET /handbook/medalConf/list", r -> cat.get("medals"));
        on("GET /handbook/userMedal/getUnlockMedal", r -> drain(account(r).newMedals));
        on("GET /handbook/headFrameConf/list", r -> cat.get("headFrames"));
        on("GET /handbook/userHeadFrame/getUnlockHeadFrame", r -> drain(account(r).newFrames));
        on("GET /handbook/user/userInfo", r -> account(r).info);
        on("GET /handbook/words/list", r -> cat.get("words"));
        // phone login (LoginPopup)
        on("POST /handbook/user/getSmsCode", this::smsCode);
        on("POST /handbook/user/phoneLogin", this::phoneLogin);
        // uploads (UploadOSSHelper): temporary OSS credentials; the stand-in's PUT takes any
        on("GET /oss/applyOssToken", r -> ossToken());
        new Store(this);
        new Rewards(this);
        // my handbooks and folders; the public side reads them and leaves messages; user info updates
        Square square = new Square(this, new Handbooks(this));
        square.messages = new Messages(this, square);
        new Accounts(this);
        new Editor(this);
        new Pictures(this, baseUrl);
    }

    void on(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    Handler route(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** Runs a handler and wraps its result in the envelope {code, msg, total, data}. */
    synchronized JsonObject answer(Handler handler, Recorded request) {
        try {
            return envelope(200, "操作成功", handler.handle(request));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), f.data);
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        Page page = data instanceof Page ? (Page) data : null;
        JsonElement tree = data == null ? null : StubServer.GSON.toJsonTree(page != null ? page.items : data);
        e.addProperty("total", page != null ? page.total : tree != null && tree.isJsonArray() ? tree.getAsJsonArray().size() : 0);
        e.add("data", tree);
        return e;
    }

    /** The user a request belongs to: by its token header, else a guest. */
    Account account(Recorded r) {
        Account a = r.token == null ? null : byToken.get(r.token);
        return a != null ? a : guest;
    }

    private Object verifyToken(Recorded r) {
        String token = string(r.json(), "token");
        Account a = token == null ? null : byToken.get(token);
        if (a == null) {
            throw new Fail(401, "登录已失效,请重新登录");
        }
        return login(a, token);
    }

    private Object channel(Recorded r) {
        JsonObject channel = cat.getAsJsonObject("channel").deepCopy();
        String name = string(r.json(), "channelName");
        if (name != null) {
            channel.addProperty("channelName", name);
        }
        channel.getAsJsonObject("sysConfig").addProperty("curServerTime", clock.millis());
        return channel;
    }

    /** The scene in use, or the catalogue's default scene (no id yet, so the app's first save adds one). */
    private Object currentScene(Account a) {
        for (JsonObject scene : a.scenes) {
            if (scene.get("used").getAsInt() == 1) {
                return scene;
            }
        }
        JsonObject scene = new JsonObject();
        scene.addProperty("sceneUrl", cat.get("defaultScene").getAsString());
        scene.addProperty("extraInfo", "");
        scene.addProperty("used", 1);
        scene.addProperty("userId", a.id());
        return scene;
    }

    /** Adds a scene arrangement, makes it the current one and answers its new id as a number. */
    private Object addScene(Recorded r) {
        Account a = account(r);
        JsonObject scene = new JsonObject();
        scene.addProperty("id", nextSceneId++);
        scene.addProperty("sceneUrl", required(r.json(), "sceneUrl"));
        scene.addProperty("extraInfo", "");
        scene.addProperty("userId", a.id());
        a.scenes.add(scene);
        use(a, scene);
        return scene.get("id").getAsInt();
    }

    private Object editScene(Recorded r) {
        JsonObject body = r.json();
        Account a = account(r);
        required(body, "id");
        int id = body.get("id").getAsInt();
        for (JsonObject scene : a.scenes) {
            if (scene.get("id").getAsInt() == id) {
                scene.addProperty("sceneUrl", required(body, "sceneUrl"));
                use(a, scene);
                return null;
            }
        }
        throw new Fail(500, "场景不存在");
    }

    private static void use(Account a, JsonObject used) {
        for (JsonObject scene : a.scenes) {
            scene.addProperty("used", scene == used ? 1 : 0);
        }
    }

    /** Answers the ids unlocked since the last call (the app shows them in a banner) and forgets them. */
    private static Object drain(List<Long> fresh) {
        List<Long> ids = new ArrayList<>(fresh);
        fresh.clear();
        return ids;
    }

    /** STS credentials {accessKeyId, accessKeySecret, securityToken, expiration}, valid for an hour. */
    private static Object ossToken() {
        JsonObject sts = new JsonObject();
        sts.addProperty("accessKeyId", "STS.stub");
        sts.addProperty("accessKeySecret", "stub-secret");
        sts.addProperty("securityToken", UUID.randomUUID().toString());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        sts.addProperty("expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        return sts;
    }

    /** "Sends" a six-digit code: it is printed to stdout and kept for the phone's next login. */
    private Object smsCode(Recorded r) {
        String phone = required(r.json(), "phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return null;
    }

    /** Logs in with the last code sent to the phone; a phone seen for the first time registers a user. */
    private Object phoneLogin(Recorded r) {
        JsonObject body = r.json();
        String phone = required(body, "phone");
        String code = string(body, "verifyCode");
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail(10015, "验证码错误");
        }
        smsCodes.remove(phone);
        Account a = byPhone.computeIfAbsent(phone, this::register);
        String token = UUID.randomUUID().toString();
        byToken.put(token, a);
        return login(a, token);
    }

    Account register(String phone) {
        int id = nextUserId++;
        JsonObject info = cat.getAsJsonObject("user").deepCopy();
        info.addProperty("id", id);
        info.addProperty("nickId", String.valueOf(id));
        info.addProperty("nickName", "喵友" + phone.substring(Math.max(0, phone.length() - 4)));
        info.addProperty("phone", phone);
        Account a = new Account(info);
        // medals and head frames of unlock type 0 come with registration
        grant(cat.getAsJsonArray("medals"), a.newMedals);
        grant(cat.getAsJsonArray("headFrames"), a.newFrames);
        return a;
    }

    private static void grant(JsonArray configs, List<Long> fresh) {
        for (JsonElement config : configs) {
            if (config.getAsJsonObject().get("unlockType").getAsInt() == 0) {
                fresh.add(config.getAsJsonObject().get("id").getAsLong());
            }
        }
    }

    /** AppUserLoginDto {token, expires_time, user}; the token is valid for 30 days. */
    static Object login(Account a, String token) {
        JsonObject dto = new JsonObject();
        dto.addProperty("token", token);
        long expires = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        dto.addProperty("expires_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expires)));
        dto.add("user", a.info);
        return dto;
    }

    static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String required(JsonObject body, String name) {
        String value = string(body, name);
        if (value == null || value.isEmpty()) {
            throw new Fail(5001, "请求参数校验异常");
        }
        return value;
    }

    private static String readCatalogue() {
        try (InputStream in = Backend.class.getResourceAsStream("/stubserver/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/catalogue.json is not on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
