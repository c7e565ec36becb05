/*
 * Stand-in for the company's REST backend, which can't be had here: the identity provider
 * (/idp/api/auth/token) and the endpoint API (/eos-endpoint/api/...) that each company's
 * endpointUrl points at. Only the calls the app makes (api/retrofit/IdpAPI.kt, EndpointAPI.kt).
 * Listens on 127.0.0.1 on a free port; users, members and orders come from a JSON data file
 * (stubs/backend-data.json) and live in memory while it runs. Access tokens are HS256 JWTs signed
 * with the file's signingKey; their lifetime is tokenLifetimeSeconds (system property
 * stubs.tokenLifetimeSeconds, default 3600, or setTokenLifetimeSeconds), 0 or less gives tokens
 * that are already expired.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    /** Query key of the order list → where its value is in an order (dotted path). */
    private static final Map<String, String[]> SEARCH_FIELDS = Map.of(
        "Id", new String[]{"id"},
        "CurrentState", new String[]{"currentState"},
        "CreatedDate", new String[]{"createdDate"},
        "Name", new String[]{"treatment.name"},
        "OrderUpper", new String[]{"treatment.orderUpper"},
        "OrderLower", new String[]{"treatment.orderLower"},
        "PatientName", new String[]{"treatment.patientName"},
        "Type", new String[]{"orderType", "treatment.type"});

    private final HttpServer http;
    private final byte[] signingKey;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private volatile long tokenLifetimeSeconds = Long.getLong("stubs.tokenLifetimeSeconds", 3600);

    private BackendServer(JsonObject data) throws IOException {
        signingKey = data.get("signingKey").getAsString().getBytes(StandardCharsets.UTF_8);
        for (JsonElement e : data.getAsJsonArray("users")) users.put(login(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("members")) members.put(login(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("orders")) orders.add(e.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/idp/api/auth/token", ex -> serve(ex, this::token));
        http.createContext("/eos-endpoint/api/", ex -> serve(ex, this::endpoint));
    }

    /** Reads the data file and starts listening. */
    public static BackendServer start(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        BackendServer server = new BackendServer(data);
        server.http.start();
        return server;
    }

    /** Base URL, e.g. http://127.0.0.1:41234 (what a company's webUrl / endpointUrl holds). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** The member as held now (devices registered, state after activation). */
    public synchronized JsonObject member(String login) {
        return members.get(login).deepCopy();
    }

    public void stop() {
        http.stop(0);
    }

    private static String login(JsonElement e) {
        return e.getAsJsonObject().get("login").getAsString();
    }

    // ---- handlers: each returns {status, body}

    private Object[] token(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) return error(405, "method not allowed");
        Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String username = form.get("username"), password = form.get("password");
        if (isEmpty(username) || isEmpty(password)) return error(400, "username and password are required");
        JsonObject user = users.get(username);
        if (user == null || !MessageDigest.isEqual(password.getBytes(StandardCharsets.UTF_8),
                user.get("password").getAsString().getBytes(StandardCharsets.UTF_8))) {
            return error(401, "bad credentials");
        }
        JsonObject member = members.get(username);
        JsonObject claims = new JsonObject();
        claims.addProperty("user_name", username);
        claims.addProperty("name", member.get("name").getAsString());
        claims.addProperty("organization", user.get("organization").getAsString());
        claims.addProperty("lang", member.get("langKey").getAsString());
        claims.addProperty("country", member.get("country").getAsString());
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + tokenLifetimeSeconds);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", jwt(claims));
        body.addProperty("token_type", "bearer");
        body.addProperty("rid", UUID.randomUUID().toString());
        return new Object[]{200, body};
    }

    private synchronized Object[] endpoint(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/eos-endpoint/api/".length());
        String method = ex.getRequestMethod();
        JsonObject claims = claims(ex);
        if (claims == null) return error(401, "a valid access token is required");
        JsonObject caller = members.get(claims.get("user_name").getAsString());
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        if (path.startsWith("members/") && "GET".equals(method)) {
            JsonObject member = members.get(path.substring("members/".length()));
            return member == null ? error(404, "no such member") : new Object[]{200, member};
        }
        if (path.equals("activate") && "GET".equals(method)) {
            String key = query.get("key");
            if (isEmpty(key)) return error(400, "key is required");
            for (JsonObject member : members.values()) {
                if (member.has("activationKey") && key.equals(member.get("activationKey").getAsString())) {
                    member.remove("activationKey");
                    member.addProperty("currentState", "Active");
                    return new Object[]{200, member};
                }
            }
            return error(404, "no member for this activation key");
        }
        if (path.equals("register-device") && "POST".equals(method)) {
            JsonObject sent = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!sent.has("memberDevices") || !sent.get("memberDevices").isJsonArray()) return error(400, "memberDevices are required");
            JsonArray devices = caller.getAsJsonArray("memberDevices");
            for (JsonElement d : sent.getAsJsonArray("memberDevices")) {
                JsonObject device = d.getAsJsonObject().deepCopy();
                device.addProperty("memberId", caller.get("id").getAsLong());
                // One entry per push key: a device registered again replaces its old entry.
                for (int i = devices.size() - 1; i >= 0; i--) {
                    if (Objects.equals(devices.get(i).getAsJsonObject().get("pushKey"), device.get("pushKey"))) devices.remove(i);
                }
                devices.add(device);
            }
            return new Object[]{200, caller};
        }
        if (path.equals("purchase-orders") && "GET".equals(method)) return purchaseOrders(caller, query);
        return error(404, "not found");
    }

    /**
     * The caller's company's orders. A search puts one term under every key (SearchParams.search), so an
     * order is kept when any non-empty key's field contains its value (ignoring case). sort=field,dir;
     * skip/take select the page (page/size when take is absent, page counted from 0).
     */
    private Object[] purchaseOrders(JsonObject caller, Map<String, String> query) {
        long companyId = caller.get("companyId").getAsLong();
        Map<String, String> terms = new HashMap<>();
        SEARCH_FIELDS.keySet().forEach(k -> { if (!isEmpty(query.get(k))) terms.put(k, query.get(k).toLowerCase()); });
        List<JsonObject> found = orders.stream()
            .filter(o -> o.get("companyId").getAsLong() == companyId)
            .filter(o -> terms.isEmpty() || terms.entrySet().stream().anyMatch(t ->
                List.of(SEARCH_FIELDS.get(t.getKey())).stream().map(f -> text(o, f)).anyMatch(v -> v.toLowerCase().contains(t.getValue()))))
            .collect(Collectors.toList());
        String[] sort = query.getOrDefault("sort", "id,asc").split(",");
        Comparator<JsonObject> order = Comparator.comparing(o -> value(o, sort[0]),
            Comparator.nullsLast((a, b) -> a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive()
                && b.getAsJsonPrimitive().isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString())));
        found.sort(sort.length > 1 && sort[1].equalsIgnoreCase("desc") ? order.reversed() : order);
        int take = intParam(query, "take", -1), size = intParam(query, "size", 20);
        int skip = take >= 0 ? intParam(query, "skip", 0) : intParam(query, "page", 0) * size;
        int limit = take >= 0 ? take : size;
        JsonArray page = new JsonArray();
        found.stream().skip(Math.max(skip, 0)).limit(Math.max(limit, 0)).forEach(page::add);
        return new Object[]{200, page, found.size()};
    }

    // ---- tokens

    private String jwt(JsonObject claims) {
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + b64(hmac(unsigned));
    }

    /** Claims of the request's token (Authorization: Bearer, or Cookie access_token) when it is ours and alive. */
    private JsonObject claims(HttpExchange ex) {
        List<String> tokens = new ArrayList<>();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) tokens.add(auth.substring(7).trim());
        for (String cookies : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : cookies.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("access_token")) tokens.add(kv[1]);
            }
        }
        for (String token : tokens) {
            String[] parts = token.split("\\.");
            if (parts.length != 3 || !MessageDigest.isEqual(b64(hmac(parts[0] + "." + parts[1])).getBytes(StandardCharsets.US_ASCII),
                    parts[2].getBytes(StandardCharsets.US_ASCII))) continue;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 && members.containsKey(claims.get("user_name").getAsString())) {
                return claims;
            }
        }
        return null;
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- plumbing

    private interface Handler {
        Object[] handle(HttpExchange ex) throws IOException;
    }

    private static void serve(HttpExchange ex, Handler handler) throws IOException {
        Object[] result;
        try {
            result = handler.handle(ex);
        } catch (RuntimeException e) {
            result = error(400, String.valueOf(e.getMessage()));
        }
        byte[] body = GSON.toJson((JsonElement) result[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (result.length > 2) ex.getResponseHeaders().set("X-Total-Count", String.valueOf(result[2]));
        if ((int) result[0] == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        ex.sendResponseHeaders((int) result[0], body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object[] error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Object[]{status, body};
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null) return params;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static JsonElement value(JsonObject o, String path) {
        JsonElement e = o;
        for (String name : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(name);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String text(JsonObject o, String path) {
        JsonElement e = value(o, path);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intParam(Map<String, String> query, String key, int fallback) {
        String v = query.get(key);
        return isEmpty(v) ? fallback : Integer.parseInt(v);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
