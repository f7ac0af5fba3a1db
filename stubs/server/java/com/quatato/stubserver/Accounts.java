// Part of the stand-in for the app's backend: the account endpoints (third-party login, log out, unregister, bind phone, update info).
package com.quatato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Account endpoints of the stand-in (LoginPopup.thirdLogin, AccountManagerPresenter, ChangeUserInfoPresenter,
 * CatPresenter). These need a live session: an unknown token answers 401, and an account whose phone
 * stands in the catalogue's "bans" answers 10017 with the ban ({reason, createTime, unlockTime}).
 */
final class Accounts {

    private final Backend b;
    /** Users who signed in with WeChat or QQ, by platform open id. */
    private final Map<String, Backend.Account> byOpenId = new HashMap<>();

    Accounts(Backend b) {
        this.b = b;
        b.on("POST /handbook/user/thirdLogin", this::thirdLogin);
        b.on("POST /handbook/user/logout", this::logout);
        b.on("POST /handbook/user/unRegisterAccount", this::unregister);
        b.on("POST /handbook/user/bindPhone", this::bindPhone);
        b.on("POST /handbook/user/updateInfo", this::updateInfo);
    }

    /** The signed-in user of a request, else 401; a banned one gets 10017. */
    private Backend.Account user(Recorded r) {
        Backend.Account a = r.token == null ? null : b.byToken.get(r.token);
        if (a == null) {
            throw new Backend.Fail(401, "登录已失效,请重新登录");
        }
        JsonElement ban = b.cat.getAsJsonObject("bans").get(a.info.get("phone").getAsString());
        if (ban != null) {
            throw new Backend.Fail(10017, "账号已被冻结", ban);
        }
        return a;
    }

    /** Signs in with the platform's open id; a new one registers a user without a phone. */
    private Object thirdLogin(Recorded r) {
        JsonObject body = r.json();
        String openId = Backend.required(body, "thirdOpenId");
        Backend.Account a = byOpenId.computeIfAbsent(openId, id -> {
            Backend.Account fresh = b.register("");
            String name = Backend.string(body, "nick_name");
            if (name != null) {
                fresh.info.addProperty("nickName", name);
            }
            fresh.info.addProperty("avatar", Backend.required(body, "avatar"));
            fresh.info.addProperty("registerType", body.get("registerType").getAsInt());
            return fresh;
        });
        String token = UUID.randomUUID().toString();
        b.byToken.put(token, a);
        return Backend.login(a, token);
    }

    /** Ends this session: the token is no longer accepted. */
    private Object logout(Recorded r) {
        user(r);
        b.byToken.remove(r.token);
        return null;
    }

    /** Removes the account: every session ends, and its phone or open id registers anew next time. */
    private Object unregister(Recorded r) {
        Backend.Account a = user(r);
        b.byToken.values().removeIf(a::equals);
        b.byPhone.values().removeIf(a::equals);
        byOpenId.values().removeIf(a::equals);
        return null;
    }

    /** Binds the phone the last code was sent to; a phone of another account is refused. */
    private Object bindPhone(Recorded r) {
        Backend.Account a = user(r);
        JsonObject body = r.json();
        String phone = Backend.required(body, "phone");
        String code = Backend.string(body, "verifyCode");
        if (code == null || !code.equals(b.smsCodes.get(phone))) {
            throw new Backend.Fail(10015, "验证码错误");
        }
        Backend.Account owner = b.byPhone.get(phone);
        if (owner != null && owner != a) {
            throw new Backend.Fail(5101, "该手机号已绑定其他账号");
        }
        b.smsCodes.remove(phone);
        b.byPhone.put(phone, a);
        a.info.addProperty("phone", phone);
        return null;
    }

    /** A partial update: strings sent replace the user's; ids of 0 (never set) leave them as they are. */
    private Object updateInfo(Recorded r) {
        Backend.Account a = user(r);
        JsonObject body = r.json();
        for (String name : new String[] {"avatar", "bookPwd", "clientInfo", "nickName", "userSign"}) {
            String value = Backend.string(body, name);
            if (value != null) {
                a.info.addProperty(name, value);
            }
        }
        for (String name : new String[] {"headFrameId", "medalId"}) {
            if (body.has(name) && body.get(name).getAsLong() != 0) {
                a.info.addProperty(name, body.get(name).getAsLong());
            }
        }
        return null;
    }
}
