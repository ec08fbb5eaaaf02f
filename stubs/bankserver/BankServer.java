// Stand-in for the bank's servers (OAuth sign-in, AFX, OrbFX, CUFX and digital ID APIs) that the app's Retrofit services call; serves 127.0.0.1 from bank-data.json.
// It also answers the location SDK's registration (v1/registration, by the app's API key).
package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Answers each endpoint of OauthService, TokenService, WebCookieService, AfxService,
 * NortariaAfxService, OrbfxApiService, CufxApiService, CufxService and DigitalIdService (plus the
 * web sign-in pages and the OrbfxService paths listed in {@link #route}), with the JSON shapes of
 * the app's model classes. State (tokens, memos, payments, deposits, preferences, requests) lives
 * in memory on top of the data file; every request is handled under one lock.
 */
public final class BankServer {
    static final String DATA_FILE = "stubs/bankserver/bank-data.json";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private long nextId = 9000;

    /** An issued code or token: whose it is, for which client, until when (epoch seconds). */
    private record Grant(String username, String clientId, String scope, long expires) {}

    /** An HTTP failure with the JSON body to send. */
    private static final class Failure extends RuntimeException {
        final int status;
        final JsonElement body;

        Failure(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** One request, read fully. */
    private static final class Req {
        String method;
        String path;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonElement json = JsonNull.INSTANCE;
        HttpExchange ex;
        String base;
        JsonObject user;

        String q(String key) {
            return query.get(key);
        }

        JsonObject body() {
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    private BankServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "bank-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Loads the data file from {@link #DATA_FILE}. */
    public static BankServer start(int port) throws IOException {
        return start(port, null);
    }

    public static BankServer start(int port, Path dataFile) throws IOException {
        return new BankServer(port, loadData(dataFile));
    }

    /** Reads the given file, else the data file beside this source (from the project root), else the class path. */
    static JsonObject loadData(Path dataFile) throws IOException {
        Path file = dataFile != null ? dataFile : Paths.get(DATA_FILE);
        if (Files.isRegularFile(file)) {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        }
        try (InputStream in = BankServer.class.getResourceAsStream("bank-data.json")) {
            if (in == null) {
                throw new IOException("bank data not found: " + file.toAbsolutePath());
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's custom environment takes, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Usage: BankServer [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BankServer server = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Bank server listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            Object result;
            try {
                synchronized (this) {
                    result = route(r);
                }
            } catch (Failure f) {
                send(ex, f.status, "application/json", f.body.toString());
                return;
            } catch (RuntimeException e) {
                send(ex, 400, "application/json", cufxError(400, "BadRequest", String.valueOf(e)).toString());
                return;
            }
            if (result instanceof byte[] png) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                ex.getResponseBody().write(png);
            } else if (result instanceof String html) {
                send(ex, 200, "text/html; charset=utf-8", html);
            } else if (result == null) {
                ex.sendResponseHeaders(204, -1);
            } else {
                send(ex, 200, "application/json", GSON.toJson((JsonElement) result));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase(Locale.US);
        String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null) {
            r.method = override.toUpperCase(Locale.US);
        }
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
        r.seg = r.path.replaceFirst("^/", "").split("/");
        for (int i = 0; i < r.seg.length; i++) {
            r.seg[i] = decode(r.seg[i]);
        }
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) {
            parsePairs(body, r.form);
        } else if (!body.isBlank()) {
            r.json = JsonParser.parseString(body);
        }
        return r;
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private boolean is(Req r, String method, String pattern) {
        if (!r.method.equals(method)) {
            return false;
        }
        String[] p = pattern.split("/");
        if (p.length != r.seg.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (!p[i].equals("*") && !p[i].equalsIgnoreCase(r.seg[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Path table. OrbfxService (not in the first commit) gets: GET orbfx/api/Transaction/{account}
     * (pageSize, lastTransactionId, search, checks, withdrawals), GET orbfx/api/settings, POST
     * orbfx/api/UrbanAirship, GET orbfx/api/RemoteDeposit/{id}/Images (imageType), GET
     * orbfx/api/GenericSso (iid, endpoint).
     */
    private Object route(Req r) throws IOException {
        if (data.has("maintenance") && data.get("maintenance").getAsBoolean()) {
            r.ex.getResponseHeaders().set("x-site-status", "maintenance");
            throw new Failure(307, obj("message", "maintenance"));
        }
        // Public: token, app settings and the web sign-in pages
        if (is(r, "POST", "afx/v1/token")) return token(r);
        if (is(r, "GET", "afx/v1/app")) return appSettings(r);
        if (is(r, "POST", "v1/registration")) return locationRegistration(r);
        if (r.seg[r.seg.length - 1].equalsIgnoreCase("authorize")) return authorize(r);
        if (r.seg[r.seg.length - 1].equalsIgnoreCase("login")) return login(r);
        if (r.seg[r.seg.length - 1].equalsIgnoreCase("logout")) return logout(r);
        if (r.method.equals("GET") && !List.of("afx", "orbfx", "cufx", "oauth").contains(r.seg[0].toLowerCase(Locale.US))) return webPage(r);

        r.user = bearerUser(r);
        if (is(r, "POST", "oauth/userinfo")) return userInfo(r);
        // AFX
        if (is(r, "GET", "afx/v1/vertifirdc")) return vertifi(r);
        if (is(r, "GET", "afx/v1/paymentcalendar")) return paymentCalendar(r);
        if (is(r, "GET", "afx/v1/providersettings/billpay")) return data.getAsJsonObject("billPay").get("providerSettings");
        if (is(r, "GET", "afx/v1/remotedeposit")) return afxDeposits(r);
        if (is(r, "POST", "afx/v1/remotedeposit")) return afxCreateDeposit(r);
        if (is(r, "POST", "afx/v1/findareainstances")) return findContent(r);
        if (is(r, "POST", "afx/v1/saveinstanceinteraction")) return saveInteraction(r);
        if (is(r, "POST", "afx/v1/digitalid/devices/*/enroll")) return enroll(r, true);
        if (is(r, "POST", "afx/v1/digitalid/devices/*/unenroll")) return enroll(r, false);
        if (is(r, "GET", "afx/v1/digitalid/devices")) return obj("devices", digitalId(r.user).get("devices"));
        if (is(r, "GET", "afx/v1/digitalid/verificationrequests")) return verificationRequests(r);
        if (is(r, "GET", "afx/v1/digitalid/verificationrequests/*")) return verificationRequest(r.user, r.seg[4]);
        if (is(r, "POST", "afx/v1/digitalid/verificationrequests/*/accept")) return answerRequest(r, "Approved");
        if (is(r, "POST", "afx/v1/digitalid/verificationrequests/*/deny")) return answerRequest(r, "Denied");
        // OrbFX
        if (is(r, "GET", "orbfx/api/navigation")) return navigation(r);
        if (is(r, "GET", "orbfx/api/account/*/details")) return accountDetails(r, account(r.user, r.seg[3]));
        if (is(r, "GET", "orbfx/api/widgetsettings/myaccountsv2")) return data.get("accountSettings");
        if (is(r, "GET", "orbfx/api/widgetsettings/settings")) return data.get("widgetSettings");
        if (is(r, "GET", "orbfx/api/widgetsettings/remotedeposit")) return data.get("remoteDepositSettings");
        if (is(r, "GET", "orbfx/api/transaction/*/details/*")) return transactionDetails(r);
        if (is(r, "POST", "orbfx/api/transaction/*/memo/*")) return saveMemo(r);
        if (is(r, "GET", "orbfx/api/transaction/*")) return transactions(r);
        if (is(r, "GET", "orbfx/api/checkimage/*")) return checkImage(r, r.seg[3], r.q("accountIdentifier"), !"back".equalsIgnoreCase(r.q("side")));
        if (is(r, "GET", "orbfx/api/settings")) return data.get("bank");
        if (is(r, "POST", "orbfx/api/urbanairship")) return registerChannel(r);
        if (is(r, "GET", "orbfx/api/remotedeposit/*/images")) return depositImages(r);
        // The body is the SSO link itself as a JSON string; CardNavSSOAppFragment strips the quotes. Its
        // session id is signed for the user, the endpoint and the installation id.
        if (is(r, "GET", "orbfx/api/genericsso")) return new JsonPrimitive(r.base + "/mobile/sso/" + r.q("endpoint") + "?iid=" + r.q("iid")
                + "&sessionId=" + hex(hmac(data.get("signingKey").getAsString(), str(r.user, "userIdentifier") + r.q("endpoint") + r.q("iid"))));
        // CUFX: reads come as POST with X-HTTP-Method-Override: GET
        if (is(r, "GET", "cufx/api/account")) return cufxAccounts(r);
        if (is(r, "GET", "cufx/api/artifact")) return artifacts(r);
        if (is(r, "GET", "cufx/api/document")) return documents(r);
        if (is(r, "POST", "cufx/api/document")) return acceptDocuments(r);
        if (is(r, "GET", "cufx/api/hold")) return holds(r);
        if (is(r, "GET", "cufx/api/permission")) return permissions(r);
        if (is(r, "GET", "cufx/api/preference")) return preferences(r, false);
        if (is(r, "PUT", "cufx/api/preference")) return preferences(r, true);
        if (is(r, "GET", "cufx/api/remotedeposit")) return cufxDeposits(r);
        if (is(r, "POST", "cufx/api/remotedeposit")) return cufxCreateDeposit(r);
        if (is(r, "GET", "cufx/api/billpayee")) return payees(r);
        if (is(r, "GET", "cufx/api/billpaymentrecurring")) return recurring(r);
        if (is(r, "GET", "cufx/api/billpaymentoccurrence")) return occurrences(r);
        if (is(r, "POST", "cufx/api/billpaymentoccurrence")) return postPayment(r);
        if (is(r, "GET", "cufx/api/party")) return arr(party(r.user));
        if (is(r, "GET", "cufx/api/bill")) return bills(r);
        if (is(r, "GET", "cufx/api/activity")) return activities(r);
        if (is(r, "GET", "cufx/api/securemessage")) return secureMessages(r);
        throw new Failure(404, cufxError(404, "NotFound", r.method + " " + r.path));
    }

    // ---------------------------------------------------------------- sign-in

    private JsonObject client(String id, String secret) {
        for (JsonElement c : data.getAsJsonArray("clients")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("clientId").getAsString().equals(id) && (secret == null || o.get("clientSecret").getAsString().equals(secret))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject user(String username) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(String.valueOf(username))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject oauthError(String error, String description) {
        return obj("error", error, "error_description", description);
    }

    /** OAuth token endpoint: authorization_code, refresh_token and password grants, JSON or form body. */
    private JsonObject token(Req r) {
        Map<String, String> p = new HashMap<>(r.form);
        r.body().entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        String clientId = p.get("client_id");
        if (client(clientId, p.get("client_secret")) == null) {
            throw new Failure(401, oauthError("unauthorized_client", "Unknown client or wrong secret"));
        }
        String grantType = String.valueOf(p.get("grant_type"));
        String username;
        String scope = p.get("scope");
        switch (grantType) {
            case "authorization_code" -> {
                Grant code = codes.remove(String.valueOf(p.get("code")));
                if (code == null || code.expires() < now() || !code.clientId().equals(clientId)) {
                    throw new Failure(400, oauthError("invalid_grant", "The authorization code is invalid or expired"));
                }
                username = code.username();
            }
            case "refresh_token" -> {
                Grant old = refreshTokens.get(String.valueOf(p.get("refresh_token")));
                if (old == null || !old.clientId().equals(clientId)) {
                    throw new Failure(400, oauthError("invalid_grant", "The refresh token is invalid"));
                }
                refreshTokens.remove(p.get("refresh_token"));
                username = old.username();
            }
            case "password" -> {
                JsonObject u = user(p.get("username"));
                if (u == null || !u.get("password").getAsString().equals(p.get("password"))) {
                    throw new Failure(400, oauthError("invalid_grant", "Unknown user or wrong password"));
                }
                username = u.get("username").getAsString();
            }
            default -> throw new Failure(400, oauthError("invalid_grant", "Unsupported grant type " + grantType));
        }
        return issueTokens(user(username), clientId, scope == null || scope.isEmpty() ? "openid" : scope);
    }

    private JsonObject issueTokens(JsonObject u, String clientId, String scope) {
        int lifetime = data.get("tokenLifetimeSeconds").getAsInt();
        String username = u.get("username").getAsString();
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, new Grant(username, clientId, scope, now() + lifetime));
        refreshTokens.put(refresh, new Grant(username, clientId, scope, Long.MAX_VALUE));
        JsonObject claims = obj("sub", username, "ConsumerId", str(u, "userIdentifier"), "name", str(u, "name"),
                "aud", clientId, "iat", now(), "exp", now() + lifetime);
        return obj("access_token", access, "token_type", "Bearer", "expires_in", lifetime,
                "refresh_token", refresh, "id_token", jwt(claims), "scope", scope);
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + enc.encodeToString(hmac(data.get("signingKey").getAsString(), head + "." + body));
    }

    private static byte[] hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject bearerUser(Req r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        Grant g = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? accessTokens.get(auth.substring(7).trim()) : null;
        if (g == null || g.expires() < now()) {
            throw new Failure(401, oauthError("invalid_token", "Missing, unknown or expired access token"));
        }
        return user(g.username());
    }

    private String sessionUser(Req r) {
        String cookies = String.valueOf(r.ex.getRequestHeaders().getFirst("Cookie"));
        for (String c : cookies.split(";\\s*")) {
            if (c.startsWith("bank_session=")) {
                return sessions.get(c.substring(13));
            }
        }
        return null;
    }

    private void startSession(Req r, String username) {
        String id = newToken();
        sessions.put(id, username);
        r.ex.getResponseHeaders().add("Set-Cookie", "bank_session=" + id + "; Path=/; HttpOnly");
    }

    /** Authorize page: the grant JSON (code, state) for the signed-in web session, else the sign-in form. */
    private Object authorize(Req r) {
        String clientId = r.q("client_id");
        if (client(clientId, null) == null) {
            throw new Failure(400, oauthError("unauthorized_client", "Unknown client " + clientId));
        }
        String username = sessionUser(r);
        if (username == null) {
            String state = r.q("state") == null ? "" : "&state=" + r.q("state");
            r.ex.getResponseHeaders().set("Location", r.path.substring(0, r.path.lastIndexOf('/', r.path.lastIndexOf('/') - 1)) + "/Login?client_id=" + clientId + state);
            throw new Failure(302, new JsonObject());
        }
        String code = newToken();
        codes.put(code, new Grant(username, clientId, "openid", now() + 300));
        return obj("code", code, "state", r.q("state"));
    }

    private Object login(Req r) {
        String clientId = r.form.getOrDefault("client_id", r.q("client_id"));
        if (!r.method.equals("POST")) {
            return loginPage(r.path, clientId, r.q("state"), null);
        }
        JsonObject u = user(r.form.get("username"));
        if (u == null || !u.get("password").getAsString().equals(r.form.get("password"))) {
            return loginPage(r.path, clientId, r.form.get("state"), "Unknown user or wrong password");
        }
        startSession(r, u.get("username").getAsString());
        String prefix = r.path.substring(0, Math.max(0, r.path.lastIndexOf('/')));
        String state = r.form.get("state");
        r.ex.getResponseHeaders().set("Location", prefix + "/oauth/authorize?client_id=" + clientId + (state == null || state.isEmpty() ? "" : "&state=" + state));
        throw new Failure(302, new JsonObject());
    }

    private static String loginPage(String action, String clientId, String state, String error) {
        return "<html><body><h1>Sign in</h1>" + (error == null ? "" : "<p id=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"client_id\" value=\"" + (clientId == null ? "" : clientId) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + (state == null ? "" : state) + "\">"
                + "<input name=\"username\" placeholder=\"Username\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    /** Ends the web session and revokes the session user's tokens. */
    private Object logout(Req r) {
        String username = sessionUser(r);
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        Grant bearer = auth == null ? null : accessTokens.get(auth.replaceFirst("(?i)^bearer\\s+", ""));
        String who = username != null ? username : bearer != null ? bearer.username() : null;
        if (who != null) {
            Predicate<Map.Entry<String, ?>> mine = e -> who.equals(e.getValue() instanceof Grant g ? g.username() : e.getValue());
            accessTokens.entrySet().removeIf(mine::test);
            refreshTokens.entrySet().removeIf(mine::test);
            sessions.entrySet().removeIf(mine::test);
        }
        r.ex.getResponseHeaders().add("Set-Cookie", "bank_session=; Path=/; Max-Age=0");
        return "<html><body><p>You are signed out.</p></body></html>";
    }

    /** A plain page for the web routes (widgets, links): its title from the navigation, the session user's accounts. */
    private String webPage(Req r) {
        String title = r.seg[r.seg.length - 1];
        for (String list : List.of("favoriteWidgets", "otherWidgets", "links")) {
            for (JsonElement w : data.getAsJsonObject("navigation").getAsJsonArray(list)) {
                title = r.path.equalsIgnoreCase(str(w.getAsJsonObject(), "url")) ? str(w.getAsJsonObject(), "displayName") : title;
            }
        }
        StringBuilder page = new StringBuilder("<html><body><h1>" + title + "</h1>");
        JsonObject u = user(sessionUser(r));
        if (u != null) {
            page.append("<p>Signed in as ").append(str(u, "name")).append("</p><ul>");
            u.getAsJsonArray("accounts").forEach(a -> page.append("<li>").append(str(a.getAsJsonObject(), "description")).append(" ")
                    .append(money(available(a.getAsJsonObject()))).append("</li>"));
            page.append("</ul>");
        }
        return page.append("</body></html>").toString();
    }

    /** User info for the token's user; the "mobileweb" scope also signs the web views in with a cookie. */
    private JsonObject userInfo(Req r) {
        String scope = r.form.getOrDefault("scope", "openid");
        if (scope.contains("mobileweb")) {
            startSession(r, r.user.get("username").getAsString());
        }
        return obj("sub", str(r.user, "username"), "name", str(r.user, "name"), "email", str(r.user, "email"),
                "user_advertisingidentifier", str(r.user, "advertisingId"), "nickname", str(r.user, "nickname"));
    }

    // ---------------------------------------------------------------- AFX

    private JsonObject appSettings(Req r) {
        JsonObject message = r.body().getAsJsonObject("appMessage");
        JsonArray ids = message.getAsJsonObject("appFilter").getAsJsonObject("appIdList").getAsJsonArray("appId");
        JsonArray apps = new JsonArray();
        JsonObject known = data.getAsJsonObject("apps");
        for (JsonElement id : ids) {
            if (known.has(id.getAsString())) {
                JsonArray params = new JsonArray();
                known.getAsJsonObject(id.getAsString()).entrySet()
                        .forEach(e -> params.add(obj("parameterName", e.getKey(), "currentValue", e.getValue().getAsString())));
                apps.add(obj("appId", id.getAsString(), "appParameterList", obj("appParameter", params)));
            }
        }
        return obj("appMessage", obj("messageContext", message.get("messageContext"), "appList", obj("app", apps)));
    }

    /** The location SDK registers the app by its API key ("ApiKey key"): the settings kept for that key. */
    private JsonObject locationRegistration(Req r) {
        String key = String.valueOf(r.ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^ApiKey ", "");
        JsonObject app = data.getAsJsonObject("locationApps").getAsJsonObject(key);
        if (app == null) {
            throw new Failure(401, obj("message", "unknown API key"));
        }
        return app;
    }

    private JsonArray vertifi(Req r) {
        JsonObject v = data.getAsJsonObject("vertifi");
        JsonArray out = new JsonArray();
        long ts = now();
        for (JsonObject a : rdcAccounts(r.user)) {
            String session = newToken();
            String account = str(a, "micrAccountNumber");
            String mac = hex(hmac(v.get("secret").getAsString(), v.get("requestor").getAsString() + session + ts + str(r.user, "userIdentifier") + account));
            out.add(obj("AccountIdentifier", str(a, "accountId"), "Routing", str(a, "routingNumber"), "Requestor", v.get("requestor").getAsString(),
                    "Session", session, "Member", str(r.user, "userIdentifier"), "Timestamp", ts, "Account", account,
                    "AccountType", "Savings".equals(str(a, "type")) ? "SAV" : "DDA", "AccountTitle", str(a, "description"),
                    "MAC", mac, "UserName", str(r.user, "name"), "UserEmail", str(r.user, "email"), "Profile", v.get("profile").getAsString()));
        }
        return out;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Business days from the start to the end date; each send-on day delivers after the payee's minimum days. */
    private JsonObject paymentCalendar(Req r) {
        JsonObject payee = find(r.user.getAsJsonArray("payees"), "billPayeeId", r.q("payeeId"));
        if (payee == null) {
            throw new Failure(404, cufxError(404, "NotFound", "Unknown payee " + r.q("payeeId")));
        }
        JsonObject billPay = data.getAsJsonObject("billPay");
        LocalDate start = LocalDate.parse(r.q("startDate"), MDY);
        LocalDate end = LocalDate.parse(r.q("endDate"), MDY);
        LocalDate today = LocalDate.now();
        if (start.isBefore(today)) {
            start = today;
        }
        int minDays = payee.get("minimumDaysToPay").getAsInt();
        int methodId = payee.get("isElectronic").getAsBoolean() ? 1 : 2;
        JsonArray calendar = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            if (isBusinessDay(d)) {
                calendar.add(obj("sendOn", date(d), "deliverBy", date(addBusinessDays(d, minDays)), "paymentMethodId", methodId));
            }
        }
        JsonArray methods = new JsonArray();
        for (JsonElement m : billPay.getAsJsonArray("paymentMethods")) {
            if (m.getAsJsonObject().get("id").getAsInt() == methodId) {
                methods.add(m);
            }
        }
        return obj("calendarExpiration", DATE_TIME.format(LocalDateTime.now().plusDays(1)), "paymentMethods", methods,
                "paymentModel", billPay.get("paymentModel"), "calendar", calendar);
    }

    private boolean isBusinessDay(LocalDate d) {
        for (JsonElement h : data.getAsJsonObject("billPay").getAsJsonArray("holidays")) {
            if (h.getAsString().equals(d.toString())) {
                return false;
            }
        }
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    private LocalDate addBusinessDays(LocalDate d, int days) {
        while (days > 0) {
            d = d.plusDays(1);
            if (isBusinessDay(d)) {
                days--;
            }
        }
        return d;
    }

    private static String date(LocalDate d) {
        return DATE_TIME.format(d.atStartOfDay());
    }

    private JsonObject findContent(Req r) {
        JsonObject body = r.body();
        String path = str(body, "path");
        JsonArray areas = new JsonArray();
        JsonArray seen = state(r.user, "contentDone");
        for (JsonElement p : body.getAsJsonArray("areaContentParameters")) {
            String area = str(p.getAsJsonObject(), "areaName");
            int max = p.getAsJsonObject().get("maxResults").getAsInt();
            JsonArray payloads = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("content")) {
                JsonObject item = c.getAsJsonObject();
                if (payloads.size() < max && area.equals(str(item, "area")) && path.equalsIgnoreCase(str(item, "path"))
                        && !seen.contains(item.get("instanceId"))) {
                    payloads.add(obj("contentUid", str(item, "contentUid"), "instanceId", str(item, "instanceId"),
                            "mimeType", "application/json", "value", item.get("value").toString()));
                }
            }
            areas.add(obj("area", area, "payloads", payloads));
        }
        return obj("areaPayloads", areas);
    }

    /** Records the interaction; a dismissed or answered instance is not offered again. */
    private JsonObject saveInteraction(Req r) {
        JsonObject body = r.body();
        JsonObject item = find(data.getAsJsonArray("content"), "instanceId", str(body, "instanceId"));
        if (item == null) {
            throw new Failure(404, cufxError(404, "NotFound", "Unknown content instance"));
        }
        state(r.user, "contentInteractions").add(body);
        String interaction = String.valueOf(str(body, "interaction"));
        // The app sends the interaction (and destination) as the JSON of its content models
        interaction = interaction.startsWith("{") ? String.valueOf(str(JsonParser.parseString(interaction).getAsJsonObject(), "kind")) : interaction;
        if (List.of("dismiss", "decline", "accept", "clickThrough").contains(interaction)) {
            state(r.user, "contentDone").add(item.get("instanceId"));
        }
        String destination = str(body, "destination");
        destination = destination != null && destination.startsWith("{") ? str(JsonParser.parseString(destination).getAsJsonObject(), "uri") : destination;
        String url = destination == null || destination.isEmpty() || !List.of("accept", "clickThrough").contains(interaction) ? null
                : destination.startsWith("/") ? r.base + destination : destination;
        return obj("destinationUrl", url);
    }

    // ---------------------------------------------------------------- digital ID

    private JsonObject digitalId(JsonObject user) {
        return user.getAsJsonObject("digitalId");
    }

    private JsonObject enroll(Req r, boolean enroll) {
        String channelId = r.seg[4];
        JsonArray devices = digitalId(r.user).getAsJsonArray("devices");
        JsonObject device = find(devices, "id", channelId);
        String stamp = LocalDateTime.now().atOffset(ZoneOffset.UTC).toString();
        if (device == null) {
            if (!enroll) {
                return obj("enrollmentStatus", "UnEnrolled");
            }
            String agent = String.valueOf(r.ex.getRequestHeaders().getFirst("User-Agent"));
            device = obj("id", channelId, "name", agent.contains("TABLETAPP") ? "Android tablet" : "Android phone", "contactCreateDate", stamp);
            devices.add(device);
        }
        device.addProperty("enrollmentStatus", enroll ? "Enrolled" : "UnEnrolled");
        device.addProperty("enrollmentDate", stamp);
        return obj("enrollmentStatus", device.get("enrollmentStatus"));
    }

    private boolean enrolled(JsonObject user, String deviceId) {
        JsonObject device = find(digitalId(user).getAsJsonArray("devices"), "id", deviceId);
        return device != null && "Enrolled".equals(str(device, "enrollmentStatus"));
    }

    /** Newest first, for an enrolled device only; pageNumber counts from 0. */
    private JsonArray verificationRequests(Req r) {
        String deviceId = r.q("deviceId");
        List<JsonObject> list = new ArrayList<>();
        if (enrolled(r.user, deviceId)) {
            for (JsonElement e : digitalId(r.user).getAsJsonArray("requests")) {
                JsonObject q = e.getAsJsonObject();
                String created = str(q, "createDate");
                if (inRange(created, r.q("startDate"), r.q("endDate"))) {
                    list.add(withDevice(q, deviceId));
                }
            }
        }
        list.sort(Comparator.comparing((JsonObject q) -> str(q, "createDate")).reversed());
        int size = r.q("size") == null ? list.size() : Integer.parseInt(r.q("size"));
        int page = r.q("pageNumber") == null ? 0 : Integer.parseInt(r.q("pageNumber"));
        JsonArray out = new JsonArray();
        list.stream().skip((long) page * size).limit(size).forEach(out::add);
        return out;
    }

    private static JsonObject withDevice(JsonObject request, String deviceId) {
        JsonObject copy = request.deepCopy();
        if (!copy.has("deviceId") || copy.get("deviceId").isJsonNull()) {
            copy.addProperty("deviceId", deviceId);
        }
        return copy;
    }

    /** Dates in queries come as Date.toString() (Retrofit's default); ISO dates work as well. */
    private static boolean inRange(String iso, String start, String end) {
        LocalDate day = LocalDate.parse(iso.substring(0, 10));
        LocalDate s = queryDate(start);
        LocalDate e = queryDate(end);
        return (s == null || !day.isBefore(s)) && (e == null || !day.isAfter(e));
    }

    private static LocalDate queryDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (Character.isDigit(text.charAt(0))) {
            return LocalDate.parse(text.substring(0, 10));
        }
        String[] p = text.split(" ");
        return LocalDate.parse(p[5] + "-" + p[1] + "-" + p[2], DateTimeFormatter.ofPattern("yyyy-MMM-dd", Locale.US));
    }

    private JsonObject verificationRequest(JsonObject user, String id) {
        JsonObject q = find(digitalId(user).getAsJsonArray("requests"), "id", id);
        if (q == null) {
            throw new Failure(404, cufxError(404, "NotFound", "Unknown verification request " + id));
        }
        return q;
    }

    /** Only a request still "Sent" can be answered (an expired one gets 410), and only from an enrolled device. */
    private JsonObject answerRequest(Req r, String status) {
        JsonObject q = verificationRequest(r.user, r.seg[4]);
        String deviceId = r.q("deviceId");
        if (!enrolled(r.user, deviceId)) {
            throw new Failure(403, cufxError(403, "DeviceNotEnrolled", "Device " + deviceId + " is not enrolled"));
        }
        if ("Expired".equals(str(q, "status"))) {
            throw new Failure(410, obj("status", q.get("status")));
        }
        if (!"Sent".equals(str(q, "status"))) {
            throw new Failure(409, obj("status", q.get("status")));
        }
        q.addProperty("status", status);
        q.addProperty("deviceId", deviceId);
        return obj("status", status);
    }

    // ---------------------------------------------------------------- accounts and transactions (OrbFX)

    private JsonObject account(JsonObject user, String accountId) {
        JsonObject a = find(user.getAsJsonArray("accounts"), "accountId", accountId);
        if (a == null) {
            throw new Failure(404, cufxError(404, "NotFound", "Unknown account " + accountId));
        }
        return a;
    }

    private JsonObject navigation(Req r) {
        JsonObject nav = data.getAsJsonObject("navigation").deepCopy();
        boolean rdc = !rdcAccounts(r.user).isEmpty();
        for (String list : List.of("favoriteWidgets", "otherWidgets", "links")) {
            JsonArray kept = new JsonArray();
            for (JsonElement w : nav.getAsJsonArray(list)) {
                JsonObject item = w.getAsJsonObject();
                JsonArray platforms = item.has("platforms") ? item.remove("platforms").getAsJsonArray() : null;
                boolean forPlatform = platforms == null || platforms.contains(new JsonPrimitive(String.valueOf(r.q("platform"))));
                boolean allowed = rdc || !List.of("RemoteDeposit", "RDCV2").contains(str(item, "name"));
                if (forPlatform && allowed) {
                    kept.add(item);
                }
            }
            nav.add(list, kept);
        }
        JsonObject u = r.user;
        nav.add("user", obj("name", str(u, "name"), "firstName", str(u, "firstName"), "lastName", str(u, "lastName"),
                "username", str(u, "username"), "userIdentifier", str(u, "userIdentifier"), "relationshipCode", str(u, "relationshipCode"),
                "profileImageUrl", null, "lastLoggedIn", str(u, "lastLoggedIn"), "defaultWidget", str(u, "defaultWidget")));
        nav.addProperty("bankName", str(data.getAsJsonObject("bank"), "bankName"));
        return nav;
    }

    private static String masked(JsonObject a) {
        String n = str(a, "micrAccountNumber");
        return "*" + n.substring(n.length() - 4);
    }

    private JsonObject accountDetails(Req r, JsonObject a) {
        JsonArray fields = arr(field("AccountType", "Account type", str(a, "type")),
                field("CurrentBalance", "Current balance", money(a.get("balance").getAsBigDecimal())),
                field("AvailableBalance", "Available balance", money(available(a))),
                field("RoutingNumber", "Routing number", str(a, "routingNumber")),
                field("OpenDate", "Opened", str(a, "openDate")));
        JsonObject actions = new JsonObject();
        if (List.of("Loan", "CreditCard", "Mortgage", "LineOfCredit").contains(str(a, "type"))) {
            actions.addProperty("makePayment", "/mobile/sso/MakePayment?accountId=" + str(a, "accountId"));
        }
        return obj("detailsLabel", "Details", "transactionsLabel", "Transactions", "transactionDisplayType", "Standard",
                "externalTransactionsMessage", null, "maskedAccountNumber", masked(a), "fullAccountNumber", str(a, "micrAccountNumber"),
                "ssoUrl", null, "useSectionHeaders", true, "canCalculatePayoff", "Loan".equals(str(a, "type")),
                "hideAccountNumberFromDetails", false, "detailSections", arr(obj("name", "Balances", "fieldList", fields)),
                "detailFields", fields, "accountActions", actions);
    }

    private static JsonObject field(String name, String displayName, String value) {
        return obj("name", name, "displayName", displayName, "value", value);
    }

    private static String money(BigDecimal value) {
        return String.format(Locale.US, "$%,.2f", value);
    }

    /** Balance less pending debits. */
    private static BigDecimal available(JsonObject a) {
        BigDecimal v = a.get("balance").getAsBigDecimal();
        for (JsonElement e : a.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("pending").getAsBoolean() && t.get("isDebit").getAsBoolean()) {
                v = v.subtract(t.get("amount").getAsBigDecimal());
            }
        }
        return v;
    }

    private JsonObject transaction(JsonObject a, String id) {
        for (JsonElement e : a.getAsJsonArray("transactions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, cufxError(404, "NotFound", "Unknown transaction " + id));
    }

    private JsonObject transactionDetails(Req r) {
        JsonObject a = account(r.user, r.seg[3]);
        JsonObject t = transaction(a, r.seg[5]);
        JsonArray fields = arr(field("Description", "Description", str(t, "description")),
                field("Date", "Date", t.get("pending").getAsBoolean() ? "Pending" : str(t, "date")),
                field("Amount", "Amount", (t.get("isDebit").getAsBoolean() ? "-" : "") + money(t.get("amount").getAsBigDecimal())),
                field("TransactionMemo", "Memo", str(t, "memo")));
        if (t.has("checkNumber") && !t.get("checkNumber").isJsonNull()) {
            fields.add(field("CheckNumber", "Check number", str(t, "checkNumber")));
        }
        JsonObject images = null;
        if (t.get("hasCheckImage").getAsBoolean()) {
            String url = r.base + "/orbfx/api/CheckImage/" + str(t, "id") + "?accountIdentifier=" + str(a, "accountId");
            images = obj("isSSO", false, "label", "Check " + str(t, "checkNumber"), "frontUrl", url, "backUrl", url.replace("?", "?side=back&"), "ssoUrl", null);
        }
        return obj("detailFields", fields, "checkImageDetails", images,
                "mobileDisputeLink", r.base + "/mobile/Dispute?accountId=" + str(a, "accountId") + "&transactionId=" + str(t, "id"));
    }

    private Object saveMemo(Req r) {
        JsonObject t = transaction(account(r.user, r.seg[3]), r.seg[5]);
        String memo = str(r.body(), "memo");
        if (memo == null || memo.length() > data.get("memoMaxLength").getAsInt()) {
            throw new Failure(400, cufxError(400, "InvalidMemo", "A memo is required and must be short"));
        }
        t.addProperty("memo", memo);
        return null;
    }

    private static JsonObject orbTransaction(JsonObject t, BigDecimal balance) {
        return obj("id", t.get("id").getAsLong(), "description", str(t, "description"),
                "displayDate", t.get("pending").getAsBoolean() ? "" : str(t, "date"), "amount", t.get("amount").getAsBigDecimal(),
                "balance", balance, "checkNumber", t.get("checkNumber"), "isDebit", t.get("isDebit"), "hasCheckImage", t.get("hasCheckImage"),
                "isRemoteDeposit", t.has("isRemoteDeposit") && t.get("isRemoteDeposit").getAsBoolean(), "categories", t.get("categories"),
                "displayRunningBalance", !t.get("pending").getAsBoolean());
    }

    private static List<JsonObject> newestFirst(JsonObject a) {
        List<JsonObject> list = new ArrayList<>();
        a.getAsJsonArray("transactions").forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject t) -> str(t, "date")).thenComparing(t -> t.get("id").getAsLong()).reversed());
        return list;
    }

    /** OrbTransactionResponse: pending on the first page only, posted paged after lastTransactionId, with running balances. */
    private JsonObject transactions(Req r) {
        JsonObject a = account(r.user, r.seg[3]);
        int pageSize = r.q("pageSize") == null ? 25 : Integer.parseInt(r.q("pageSize"));
        String last = r.q("lastTransactionId");
        String search = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.US);
        boolean checks = "true".equalsIgnoreCase(r.q("checks"));
        String withdrawals = r.q("withdrawals");
        Predicate<JsonObject> match = t -> (search.isEmpty() || (str(t, "description") + " " + str(t, "memo") + " " + str(t, "amount")).toLowerCase(Locale.US).contains(search))
                && (!checks || !t.get("checkNumber").isJsonNull())
                && (withdrawals == null || t.get("isDebit").getAsBoolean() == Boolean.parseBoolean(withdrawals));
        JsonArray pending = new JsonArray();
        JsonArray posted = new JsonArray();
        BigDecimal balance = a.get("balance").getAsBigDecimal();
        boolean started = last == null;
        boolean more = false;
        for (JsonObject t : newestFirst(a)) {
            boolean isPending = t.get("pending").getAsBoolean();
            if (isPending) {
                if (last == null && match.test(t)) {
                    pending.add(orbTransaction(t, null));
                }
                continue;
            }
            if (started && match.test(t)) {
                if (posted.size() == pageSize) {
                    more = true;
                    break;
                }
                posted.add(orbTransaction(t, balance));
            }
            if (!started && str(t, "id").equals(last)) {
                started = true;
            }
            BigDecimal amount = t.get("amount").getAsBigDecimal();
            balance = t.get("isDebit").getAsBoolean() ? balance.add(amount) : balance.subtract(amount);
        }
        return obj("pendingTransactions", pending, "postedTransactions", posted, "hasMorePostedTransactions", more, "isFirstPage", last == null);
    }

    /** A drawn check image (PNG) for a transaction that has one. */
    private byte[] checkImage(Req r, String transactionId, String accountId, boolean front) throws IOException {
        JsonObject t = transaction(account(r.user, accountId), transactionId);
        if (!t.get("hasCheckImage").getAsBoolean()) {
            throw new Failure(404, cufxError(404, "NotFound", "No check image"));
        }
        BufferedImage img = new BufferedImage(240, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(front ? new Color(0xE8F0E0) : new Color(0xE0E0E8));
        g.fillRect(0, 0, 240, 100);
        g.setColor(Color.BLACK);
        g.drawString(front ? "Check " + str(t, "checkNumber") : "Endorsed " + str(r.user, "name"), 10, 30);
        g.drawString(money(t.get("amount").getAsBigDecimal()), 10, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private JsonObject registerChannel(Req r) {
        JsonObject body = r.body();
        JsonArray channels = state(r.user, "pushChannels");
        JsonObject known = find(channels, "channelIdentifier", str(body, "channelIdentifier"));
        if (known == null) {
            known = body.deepCopy();
            known.addProperty("id", nextId++);
            channels.add(known);
        }
        known.add("deviceName", body.get("deviceName"));
        known.add("platform", body.get("platform"));
        return known;
    }

    private JsonObject depositImages(Req r) {
        JsonObject d = find(state(r.user, "deposits"), "remoteDepositId", r.seg[3]);
        if (d == null) {
            throw new Failure(404, cufxError(404, "NotFound", "Unknown deposit " + r.seg[3]));
        }
        String type = String.valueOf(r.q("imageType"));
        boolean front = !type.equalsIgnoreCase("back");
        boolean back = !type.equalsIgnoreCase("front");
        return obj("frontBytes", front ? str(d, "front") : null, "frontContentType", "image/jpeg", "frontUrl", null,
                "backBytes", back ? str(d, "back") : null, "backContentType", "image/jpeg", "backUrl", null);
    }

    // ---------------------------------------------------------------- CUFX

    private static JsonObject cufxError(int code, String subCode, String message) {
        return obj("code", code, "type", "Error", "subCode", subCode, "message", message);
    }

    /** The message object whatever its wrapper: the body itself, or the one "...Message" field in it. */
    private static JsonObject message(Req r) {
        JsonObject b = r.body();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getKey().endsWith("Message") && e.getValue().isJsonObject()) {
                return e.getValue().getAsJsonObject();
            }
        }
        return b;
    }

    /** A filter field as a list of strings, whether sent as an array or as {"x": [..]}. */
    private static List<String> strings(JsonObject filter, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = filter == null ? null : filter.get(key);
        if (e != null && e.isJsonObject() && e.getAsJsonObject().size() == 1) {
            e = e.getAsJsonObject().entrySet().iterator().next().getValue();
        }
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else if (e != null && e.isJsonPrimitive()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static JsonObject filter(JsonObject message, String key) {
        return message.has(key) && message.get(key).isJsonObject() ? message.getAsJsonObject(key) : new JsonObject();
    }

    private static boolean anyOf(List<String> wanted, String value) {
        return wanted.isEmpty() || wanted.stream().anyMatch(w -> w.equalsIgnoreCase(value));
    }

    private static JsonObject cufxMoney(BigDecimal value) {
        return obj("value", value, "currencyCode", "USD");
    }

    private static JsonArray valuePairs(JsonObject map) {
        JsonArray out = new JsonArray();
        if (map != null) {
            map.entrySet().forEach(e -> out.add(obj("name", e.getKey(), "value", e.getValue().getAsString())));
        }
        return out;
    }

    private JsonArray cufxAccounts(Req r) {
        JsonObject f = filter(message(r), "accountFilter");
        List<String> ids = strings(f, "accountIdList");
        List<String> types = strings(f, "accountTypeList");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.user.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (anyOf(ids, str(a, "accountId")) && anyOf(types, str(a, "type"))) {
                JsonArray custom = valuePairs(a.getAsJsonObject("customData"));
                custom.add(obj("name", "MaskedAccountNumber", "value", masked(a)));
                custom.add(obj("name", "LedgerBalance", "value", a.get("balance").getAsBigDecimal().toPlainString()));
                custom.add(obj("name", "AllowRDC", "value", String.valueOf(rdcAccounts(r.user).contains(a))));
                out.add(obj("accountId", str(a, "accountId"), "description", str(a, "description"), "type", str(a, "type"),
                        "subType", str(a, "subType"), "openDate", str(a, "openDate") + "T00:00:00", "accountNickName", str(a, "nickname") != null ? str(a, "nickname") : str(a, "description"),
                        "micrAccountNumber", masked(a), "routingNumber", str(a, "routingNumber"),
                        "actualBalance", cufxMoney(a.get("balance").getAsBigDecimal()), "availableBalance", cufxMoney(available(a)),
                        "externalAccountFlag", false, "transferFrom", a.get("transferFrom"), "transferTo", a.get("transferTo"),
                        "partyIdList", arr(new JsonPrimitive(str(r.user, "partyId"))), "relationshipId", str(r.user, "relationshipCode"),
                        "customData", custom));
            }
        }
        return out;
    }

    private JsonArray artifacts(Req r) throws IOException {
        JsonObject f = filter(message(r), "artifactFilter");
        JsonElement idList = f.get("artifactIdList");
        if (idList != null && idList.isJsonObject()) {
            idList = idList.getAsJsonObject().get("artifactId");
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : idList == null ? new JsonArray() : idList.getAsJsonArray()) {
            JsonElement pairs = id.getAsJsonObject().get("artifactIdKeyValueList");
            if (pairs != null && pairs.isJsonObject()) {
                pairs = pairs.getAsJsonObject().get("valuePair");
            }
            for (JsonElement p : pairs == null ? new JsonArray() : pairs.getAsJsonArray()) {
                artifactsFor(r, str(p.getAsJsonObject(), "name"), str(p.getAsJsonObject(), "value"), out);
            }
        }
        return out;
    }

    private void artifactsFor(Req r, String name, String value, JsonArray out) throws IOException {
        Base64.Encoder b64 = Base64.getEncoder();
        if ("checkImage".equalsIgnoreCase(name)) {
            Map<String, String> q = new HashMap<>();
            parsePairs(value, q);
            JsonObject t = transaction(account(r.user, q.get("accountIdentifier")), q.get("transactionId"));
            if (t.get("hasCheckImage").getAsBoolean()) {
                for (boolean front : new boolean[] {true, false}) {
                    out.add(obj("artifactName", "CheckImage", "artifactType", "image/png", "artifactDescription", front ? "Front" : "Back",
                            "artifact", b64.encodeToString(checkImage(r, q.get("transactionId"), q.get("accountIdentifier"), front))));
                }
            }
        } else if ("Disclosure".equalsIgnoreCase(name)) {
            JsonObject doc = find(r.user.getAsJsonArray("documents"), "documentId", value);
            if (doc != null) {
                out.add(obj("artifactId", obj("artifactUniqueId", value), "artifactName", str(doc, "documentTitle"), "artifactType", "text/html",
                        "artifact", b64.encodeToString(str(doc, "html").getBytes(StandardCharsets.UTF_8))));
            }
        } else {
            for (JsonElement e : data.getAsJsonArray("artifacts")) {
                JsonObject a = e.getAsJsonObject();
                if (String.valueOf(name).equalsIgnoreCase(str(a, "name")) && String.valueOf(value).equalsIgnoreCase(str(a, "value"))) {
                    out.add(obj("artifactName", str(a, "name"), "artifactType", "text/html",
                            "artifact", b64.encodeToString(str(a, "html").getBytes(StandardCharsets.UTF_8))));
                }
            }
        }
    }

    private static JsonObject documentJson(JsonObject d) {
        return obj("documentId", str(d, "documentId"), "documentTitle", str(d, "documentTitle"), "documentType", "DISCLOSURE",
                "documentStatus", str(d, "documentStatus"), "documentVersion", "1", "effectiveDateTime", str(d, "effectiveDateTime"));
    }

    private JsonArray documents(Req r) {
        JsonObject f = filter(message(r), "documentFilter");
        List<String> types = strings(f, "documentTypeList");
        List<String> statuses = strings(f, "documentStatusList");
        List<String> ids = strings(f, "documentIdList");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.user.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (anyOf(types, "Disclosure") && anyOf(statuses, str(d, "documentStatus")) && anyOf(ids, str(d, "documentId"))) {
                out.add(documentJson(d));
            }
        }
        return out;
    }

    /** Creating a document is how the app records that a disclosure was accepted: it becomes "Returned". */
    private JsonArray acceptDocuments(Req r) {
        JsonElement list = message(r).get("documentList");
        if (list != null && list.isJsonObject()) {
            list = list.getAsJsonObject().get("document");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject d = find(r.user.getAsJsonArray("documents"), "documentId", str(e.getAsJsonObject(), "documentId"));
            if (d == null) {
                throw new Failure(404, cufxError(404, "NotFound", "Unknown document"));
            }
            d.addProperty("documentStatus", "Returned");
            out.add(documentJson(d));
        }
        return out;
    }

    private JsonArray holds(Req r) {
        JsonObject f = filter(message(r), "holdFilter");
        List<String> ids = strings(f, "accountIdList");
        String from = str(f, "holdEffectiveStartDateTime");
        String to = str(f, "holdEffectiveEndDateTime");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.user.getAsJsonArray("holds")) {
            JsonObject h = e.getAsJsonObject();
            String day = str(h, "effectiveDate");
            if (anyOf(ids, str(h, "accountId")) && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                out.add(h);
            }
        }
        return out;
    }

    private List<JsonObject> rdcAccounts(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : user.getAsJsonArray("permissions")) {
            if ("RemoteDeposit".equals(str(p.getAsJsonObject(), "action"))) {
                p.getAsJsonObject().getAsJsonArray("accountIds").forEach(id -> out.add(account(user, id.getAsString())));
            }
        }
        return out;
    }

    /** One permission per action and account; a user with none gets the 499 "no permission" error. */
    private JsonArray permissions(Req r) {
        JsonArray granted = r.user.getAsJsonArray("permissions");
        if (granted.isEmpty()) {
            throw new Failure(403, cufxError(499, "NO_PERMISSION", "The user has no permissions"));
        }
        JsonObject f = filter(message(r), "permissionFilter");
        List<String> actions = strings(f, "actionList");
        List<String> accounts = strings(f.has("resources") ? f.getAsJsonObject("resources") : null, "accountIdList");
        String fiUserId = str(r.user, "fiUserId");
        JsonArray out = new JsonArray();
        for (JsonElement e : granted) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement id : p.getAsJsonArray("accountIds")) {
                if (anyOf(actions, str(p, "action")) && anyOf(accounts, id.getAsString())) {
                    JsonObject dailyMax = obj("maxAmount", cufxMoney(p.get("dailyLimit").getAsBigDecimal()));
                    out.add(obj("actor", obj("fiUserId", fiUserId), "action", str(p, "action"),
                            "resource", obj("fiUserId", fiUserId, "accountId", id.getAsString()), "maxLimits", obj("dailyMax", dailyMax)));
                }
            }
        }
        return out;
    }

    /** Read with a filter, or (update) store each preference, matched by id or by widget and type. */
    private JsonArray preferences(Req r, boolean update) {
        JsonObject m = message(r);
        JsonArray stored = r.user.getAsJsonArray("preferences");
        if (update) {
            JsonArray changed = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("preferenceList")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject old = null;
                for (JsonElement s : stored) {
                    JsonObject o = s.getAsJsonObject();
                    boolean sameId = str(p, "preferenceId") != null && str(p, "preferenceId").equals(str(o, "preferenceId"));
                    boolean sameKind = str(p, "preferenceId") == null && String.valueOf(str(p, "widgetName")).equals(str(o, "widgetName"))
                            && String.valueOf(str(p, "preferenceType")).equals(str(o, "preferenceType"));
                    old = sameId || sameKind ? o : old;
                }
                if (old == null) {
                    old = obj("preferenceId", "PREF-" + nextId++, "widgetName", p.get("widgetName"), "preferenceType", p.get("preferenceType"));
                    stored.add(old);
                }
                old.add("value", p.get("value"));
                old.add("customData", p.get("customData"));
                changed.add(old);
            }
            return changed;
        }
        JsonObject f = filter(m, "preferenceFilter");
        JsonArray out = new JsonArray();
        for (JsonElement e : stored) {
            JsonObject p = e.getAsJsonObject();
            if (anyOf(strings(f, "preferenceIdList"), str(p, "preferenceId")) && anyOf(strings(f, "widgetNameList"), str(p, "widgetName"))
                    && anyOf(strings(f, "preferenceTypeList"), str(p, "preferenceType"))) {
                out.add(p);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- remote deposit

    private JsonObject requiredDisclosure(JsonObject user) {
        return requiredDisclosure(user, "RemoteDeposit");
    }

    /** The user's disclosure that the job (RemoteDeposit, BillPay) needs and that is not yet accepted. */
    private JsonObject requiredDisclosure(JsonObject user, String job) {
        for (JsonElement e : user.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (job.equals(str(d, "requiredFor")) && !"Returned".equals(str(d, "documentStatus"))) {
                return d;
            }
        }
        return null;
    }

    private void checkDisclosure(JsonObject user) {
        if (requiredDisclosure(user) != null) {
            throw new Failure(400, cufxError(436, "DisclosureNotAccepted", "The remote deposit disclosure has not been accepted"));
        }
    }

    /**
     * Validates and stores a deposit: missing images, an account without the permission, or more
     * than today's remaining limit are refused with the status the app knows; an accepted deposit
     * shows up as a pending credit in the account's history. Returns the stored deposit.
     */
    private JsonObject deposit(JsonObject user, String accountId, BigDecimal amount, String front, String back, String resubmitId) {
        JsonObject permission = null;
        for (JsonElement p : user.getAsJsonArray("permissions")) {
            if ("RemoteDeposit".equals(str(p.getAsJsonObject(), "action"))
                    && p.getAsJsonObject().getAsJsonArray("accountIds").contains(new JsonPrimitive(String.valueOf(accountId)))) {
                permission = p.getAsJsonObject();
            }
        }
        JsonArray deposits = state(user, "deposits");
        JsonObject d = resubmitId == null ? null : find(deposits, "remoteDepositId", resubmitId);
        if (d == null) {
            d = obj("remoteDepositId", String.valueOf(nextId++));
            deposits.add(d);
        }
        String today = LocalDate.now().toString();
        BigDecimal depositedToday = BigDecimal.ZERO;
        for (JsonElement e : deposits) {
            JsonObject o = e.getAsJsonObject();
            if (o != d && "PendingReview".equals(str(o, "status")) && str(o, "submittedDateTime").startsWith(today)) {
                depositedToday = depositedToday.add(o.get("amount").getAsBigDecimal());
            }
        }
        List<String> issues = new ArrayList<>();
        String status;
        if (permission == null) {
            status = "DeclinedEligibility";
        } else if (front == null || front.isBlank() || back == null || back.isBlank()) {
            status = "DeclinedImageValidationIssue";
            if (front == null || front.isBlank()) issues.add("Front");
            if (back == null || back.isBlank()) issues.add("Back");
        } else if (amount.signum() <= 0 || depositedToday.add(amount).compareTo(permission.get("dailyLimit").getAsBigDecimal()) > 0) {
            status = "ExceedsDepositLimit";
        } else {
            status = "PendingReview";
        }
        d.addProperty("accountId", accountId);
        d.addProperty("amount", amount);
        d.addProperty("status", status);
        d.addProperty("front", front);
        d.addProperty("back", back);
        d.add("issues", GSON.toJsonTree(issues));
        d.addProperty("submittedDateTime", DATE_TIME.format(LocalDateTime.now()));
        if ("PendingReview".equals(status)) {
            d.addProperty("vendorReferenceId", "V" + nextId++);
            account(user, accountId).getAsJsonArray("transactions").add(obj("id", nextId++, "date", DATE_TIME.format(LocalDateTime.now()),
                    "description", "Mobile deposit " + str(d, "vendorReferenceId"), "amount", amount, "isDebit", false, "pending", true,
                    "checkNumber", null, "hasCheckImage", false, "isRemoteDeposit", true, "categories", arr(new JsonPrimitive("Deposit")), "memo", ""));
        }
        return d;
    }

    private static JsonObject afxDeposit(JsonObject d, boolean withImages) {
        JsonArray images = new JsonArray();
        for (String side : List.of("Front", "Back")) {
            JsonArray validation = new JsonArray();
            if (d.getAsJsonArray("issues").contains(new JsonPrimitive(side))) {
                validation.add(obj("isConfirmable", false, "isFixable", true, "issue", "Missing", "message", side + " image is missing"));
            }
            String bytes = withImages ? str(d, side.toLowerCase(Locale.US)) : "";
            images.add(obj("artifact", obj("artifact", bytes == null ? "" : bytes), "colorSpace", "Full", "side", side, "validation", validation));
        }
        return obj("accountId", str(d, "accountId"), "amount", obj("currencyCode", "USD", "value", d.get("amount")), "imageList", images,
                "remoteDepositId", str(d, "remoteDepositId"), "vendorReferenceId", str(d, "vendorReferenceId"), "status", str(d, "status"),
                "submittedDateTime", str(d, "submittedDateTime"));
    }

    private static JsonObject afxResponse(JsonObject context, JsonArray deposits) {
        JsonObject ctx = context == null ? new JsonObject() : context.deepCopy();
        return obj("remoteDepositMessage", obj("messageContext", ctx, "remoteDepositList", obj("remoteDeposit", deposits)));
    }

    private JsonObject afxDeposits(Req r) {
        checkDisclosure(r.user);
        // A read filtered by deposit ids (the history's check images) answers those deposits with their images
        JsonObject filter = message(r).getAsJsonObject("remoteDepositFilter");
        JsonArray out = new JsonArray();
        state(r.user, "deposits").forEach(d -> {
            if (filter == null || filter.getAsJsonObject("remoteDepositIdList").getAsJsonArray("remoteDepositId").contains(d.getAsJsonObject().get("remoteDepositId"))) {
                out.add(afxDeposit(d.getAsJsonObject(), filter != null));
            }
        });
        return afxResponse(message(r).getAsJsonObject("messageContext"), out);
    }

    private JsonObject afxCreateDeposit(Req r) {
        checkDisclosure(r.user);
        JsonObject m = message(r);
        JsonObject in = m.getAsJsonObject("remoteDepositList").getAsJsonArray("remoteDeposit").get(0).getAsJsonObject();
        Map<String, String> images = new HashMap<>();
        for (JsonElement i : in.getAsJsonArray("imageList")) {
            JsonObject img = i.getAsJsonObject();
            images.put(str(img, "side"), str(img.getAsJsonObject("artifact"), "artifact"));
        }
        BigDecimal amount = in.getAsJsonObject("amount").get("value").getAsBigDecimal();
        JsonObject d = deposit(r.user, str(in, "accountId"), amount, images.get("Front"), images.get("Back"), str(in, "remoteDepositId"));
        return afxResponse(m.getAsJsonObject("messageContext"), arr(afxDeposit(d, true)));
    }

    private static JsonObject cufxDeposit(JsonObject d) {
        return obj("remoteDepositId", str(d, "remoteDepositId"), "vendorReferenceId", str(d, "vendorReferenceId"), "accountId", str(d, "accountId"),
                "amount", cufxMoney(d.get("amount").getAsBigDecimal()), "status", str(d, "status"),
                "imageValidationIssueList", d.getAsJsonArray("issues").isEmpty() ? null : obj("imageValidationIssue", arr(new JsonPrimitive("IMAGE_FORMAT"))),
                "customData", arr(obj("name", "ScannedDate", "value", str(d, "submittedDateTime"))));
    }

    private JsonArray cufxDeposits(Req r) {
        checkDisclosure(r.user);
        List<String> ids = strings(filter(message(r), "remoteDepositFilter"), "accountIdList");
        JsonArray out = new JsonArray();
        for (JsonElement e : state(r.user, "deposits")) {
            if (anyOf(ids, str(e.getAsJsonObject(), "accountId"))) {
                out.add(cufxDeposit(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private JsonArray cufxCreateDeposit(Req r) {
        checkDisclosure(r.user);
        JsonElement list = message(r).get("remoteDepositList");
        if (list.isJsonObject()) {
            list = list.getAsJsonObject().get("remoteDeposit");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String front = in.has("frontImage") ? str(in.getAsJsonObject("frontImage"), "artifact") : null;
            String back = in.has("backImage") ? str(in.getAsJsonObject("backImage"), "artifact") : null;
            out.add(cufxDeposit(deposit(r.user, str(in, "accountId"), in.getAsJsonObject("amount").get("value").getAsBigDecimal(), front, back, null)));
        }
        return out;
    }

    // ---------------------------------------------------------------- bill pay

    private JsonArray payees(Req r) {
        if (requiredDisclosure(r.user, "BillPay") != null) {
            throw new Failure(400, cufxError(436, "DisclosureNotAccepted", "The bill pay disclosure has not been accepted"));
        }
        JsonObject f = filter(message(r), "billPayeeFilter");
        List<String> statuses = strings(f, "payeeStatusList");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.user.getAsJsonArray("payees")) {
            JsonObject p = e.getAsJsonObject();
            boolean electronicOk = !f.has("isElectronic") || f.get("isElectronic").getAsBoolean() == p.get("isElectronic").getAsBoolean();
            if (electronicOk && anyOf(statuses, str(p, "payeeStatus"))) {
                JsonObject copy = p.deepCopy();
                copy.addProperty("partyId", str(r.user, "partyId"));
                copy.addProperty("payeeStatusSpecified", true);
                out.add(copy);
            }
        }
        return out;
    }

    private static Predicate<JsonObject> paymentFilter(JsonObject f) {
        return p -> anyOf(strings(f, "billPayeeIdList"), str(p, "billPayeeId")) && anyOf(strings(f, "occurrenceIdList"), str(p, "occurrenceId"))
                && anyOf(strings(f, "recurringIdList"), str(p, "recurringId")) && anyOf(strings(f, "occurrenceStatusList"), str(p, "occurrenceStatus"))
                && anyOf(strings(f, "accountIDList"), p.has("occurrenceFromAccountId") ? str(p, "occurrenceFromAccountId") : str(p, "recurringFromAccountId"));
    }

    private static JsonArray select(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        items.forEach(e -> {
            if (keep.test(e.getAsJsonObject())) out.add(e);
        });
        return out;
    }

    private JsonArray recurring(Req r) {
        return select(r.user.getAsJsonArray("recurringPayments"), paymentFilter(filter(message(r), "billPaymentFilter")));
    }

    private JsonArray occurrences(Req r) {
        return select(state(r.user, "payments"), paymentFilter(filter(message(r), "billPaymentFilter")));
    }

    private JsonArray bills(Req r) {
        JsonObject f = filter(message(r), "billPaymentFilter");
        return select(r.user.getAsJsonArray("bills"), b -> anyOf(strings(f, "billIdList"), str(b, "billId"))
                && anyOf(strings(f, "accountIdList"), str(b, "accountId")) && anyOf(strings(f, "billFromPayeeIdList"), str(b, "billFromPayeeId")));
    }

    private JsonObject party(JsonObject user) {
        return obj("id", str(user, "partyId"), "type", "Individual", "typeSpecified", true, "contactList", user.get("contacts"),
                "fiUserIdList", arr(new JsonPrimitive(str(user, "fiUserId"))), "householdId", null, "customData", new JsonArray());
    }

    private static Failure stepUp(JsonObject user, String message) {
        String contactId = str(user.getAsJsonArray("contacts").get(0).getAsJsonObject(), "contactId");
        return new Failure(400, obj("code", "411", "type", "320", "subCode", contactId, "message", message));
    }

    /**
     * Schedules a payment to an active payee from the user's account, within its available
     * balance. From the step-up threshold on, it asks for the code first (411/320, "SMSCode") and
     * refuses a wrong one. The payment debits the account as a pending transaction.
     */
    private JsonArray postPayment(Req r) {
        JsonObject m = message(r);
        JsonArray list = null;
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            list = e.getValue().isJsonArray() && !e.getKey().equals("messageContext") ? e.getValue().getAsJsonArray() : list;
        }
        JsonObject in = list.get(0).getAsJsonObject();
        JsonObject payee = find(r.user.getAsJsonArray("payees"), "billPayeeId", str(in, "billPayeeId"));
        if (payee == null || !"Active".equals(str(payee, "payeeStatus"))) {
            throw new Failure(400, obj("code", "404", "type", "Payee", "subCode", "", "message", "PAYEE_NOT_FOUND"));
        }
        // A payment that names no account is paid from the payee's default account
        String fromId = str(in, "occurrenceFromAccountId");
        JsonObject from = account(r.user, fromId == null || fromId.isEmpty() ? str(payee, "defaultPaymentFromAccountId") : fromId);
        BigDecimal amount = in.getAsJsonObject("occurrenceAmount").get("value").getAsBigDecimal();
        if (amount.signum() <= 0 || amount.compareTo(available(from)) > 0 || !from.get("transferFrom").getAsBoolean()) {
            throw new Failure(400, obj("code", "400", "type", "Payment", "subCode", "", "message", "INSUFFICIENT_FUNDS"));
        }
        if (amount.compareTo(data.getAsJsonObject("billPay").get("stepUpThreshold").getAsBigDecimal()) >= 0) {
            String token = null;
            JsonObject ctx = m.getAsJsonObject("messageContext");
            JsonElement custom = ctx == null ? null : ctx.get("customData");
            if (custom != null && custom.isJsonObject()) {
                custom = custom.getAsJsonObject().get("valuePair");
            }
            for (JsonElement p : custom == null || custom.isJsonNull() ? new JsonArray() : custom.getAsJsonArray()) {
                token = "stepUpToken".equals(str(p.getAsJsonObject(), "name")) ? str(p.getAsJsonObject(), "value") : token;
            }
            if (token == null) {
                throw stepUp(r.user, "SMSCode");
            }
            if (!token.equals(str(r.user, "stepUpCode"))) {
                throw stepUp(r.user, "STEP_UP_INVALID_TOKEN");
            }
        }
        String now = DATE_TIME.format(LocalDateTime.now());
        String sendOn = in.has("occurrenceStartDate") && !in.get("occurrenceStartDate").isJsonNull() ? str(in, "occurrenceStartDate") : now;
        long id = nextId++;
        JsonObject occurrence = obj("billPayeeId", str(payee, "billPayeeId"), "billId", in.get("billId"), "occurrenceId", "OCC-" + id,
                "occurrenceAmount", cufxMoney(amount), "occurrenceFromAccountId", str(from, "accountId"), "occurrenceStatus", "Scheduled",
                "occurrenceStatusSpecified", true, "occurrenceMemo", in.get("occurrenceMemo"), "expectedDebitDateTime", sendOn,
                "createdDateTime", now, "occurrenceConfirmationCode", "C" + id, "fundsWithdrawalType", "WhenRequested");
        state(r.user, "payments").add(occurrence);
        from.getAsJsonArray("transactions").add(obj("id", id, "date", now, "description", "Bill payment to " + str(payee, "payeeName"),
                "amount", amount, "isDebit", true, "pending", true, "checkNumber", null, "hasCheckImage", false,
                "categories", arr(new JsonPrimitive("Bill Payment")), "memo", in.has("occurrenceMemo") && !in.get("occurrenceMemo").isJsonNull() ? str(in, "occurrenceMemo") : ""));
        return arr(occurrence);
    }

    // ---------------------------------------------------------------- alerts and messages

    private JsonArray activities(Req r) {
        JsonObject f = filter(message(r), "activityFilter");
        List<String> types = strings(f, "activityTypeList");
        List<String> statuses = strings(f, "activityStatusList");
        return select(r.user.getAsJsonArray("activities"), a -> anyOf(types, str(a, "activityType")) && anyOf(statuses, str(a, "activityStatus")));
    }

    private JsonArray secureMessages(Req r) {
        JsonObject f = filter(message(r), "secureMessageFilter");
        List<String> types = strings(f, "secureMessageTypeList");
        List<String> subjects = strings(f, "subjectLineContainsList");
        return select(data.getAsJsonArray("secureMessages"), s -> anyOf(types, str(s, "type"))
                && (subjects.isEmpty() || subjects.stream().anyMatch(w -> String.valueOf(str(s, "subjectLine")).contains(w))));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Per-user state that the app posts (deposits, payments, ...), created on first use. */
    private static JsonArray state(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement j ? j : v == null ? JsonNull.INSTANCE
                    : v instanceof Boolean b ? new JsonPrimitive(b) : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) {
            a.add(i);
        }
        return a;
    }
}
