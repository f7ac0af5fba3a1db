package com.quatato.handbookImpl.app;

import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 请求处理: every OkHttp client of the app passes its requests through here before they are
 * sent. The request is rebuilt with the login token (SharedPreferences key "token_key") in the
 * "token" header; with no one logged in the header is left out. When the system property
 * "handbook.server" names a server (e.g. "http://localhost:8080/"), every request goes to that
 * server instead of the host its caller names.
 */
public class RequestHandler {

    /**
     * 请求头: 登录凭证
     */
    private static final String HEADER_TOKEN = "token";

    private static final RequestHandler INSTANCE = new RequestHandler();

    private RequestHandler() {
    }

    public static RequestHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds chain.request() with the token header set (replacing one already there).
     */
    public Request request(Interceptor.Chain chain) {
        // The request is redirected first, so the token goes to whichever host it is finally sent
        // to.
        Request original = server(chain.request());
        String token = SPUtils.getInstance().getString("token_key");
        // With a missing or empty token the header is left out rather than sent empty.
        if (StringUtils.isEmpty(token)) {
            return original;
        }
        return original.newBuilder()
                .header(HEADER_TOKEN, token)
                .build();
    }

    /**
     * The one place that reads the server setting: the request moved to that server's scheme,
     * host and port, or unchanged when the setting is absent.
     */
    public static Request server(Request request) {
        // The default "" does not parse, so an absent or malformed setting leaves the request
        // alone. The property is read on every call, so a change applies from the next request.
        HttpUrl server = HttpUrl.parse(System.getProperty("handbook.server", ""));
        if (server == null) {
            return request;
        }
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
    }

    /**
     * The same for a URL the app builds for a client that does not pass through here (file
     * downloads, image loading, the OSS endpoint); a string that is no http(s) URL is left as it is.
     */
    public static String url(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // A string that is no http(s) URL gives null here and is returned unchanged.
        return parsed == null ? url : server(new Request.Builder().url(parsed).build()).url().toString();
    }
}
