// Part of the stand-in for the app's backend: one request as the server received it.
package com.quatato.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

/**
 * A request the stand-in received: method, decoded path, query parameters (a repeated parameter
 * such as ids=1&amp;ids=2 keeps every value), the body as text and the "token" header.
 */
public final class Recorded {

    public final String method;
    public final String path;
    public final Map<String, List<String>> query;
    public final String body;
    public final String token;

    Recorded(String method, String path, Map<String, List<String>> query, String body, String token) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.token = token;
    }

    /** First value of a query parameter, or null when it was not sent. */
    public String param(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The body parsed as a JSON object; an empty body gives an empty object. */
    public JsonObject json() {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
