/*
 * Stand-in for Google's Firebase servers that the real Remote Config client calls, which can't be
 * had here: Firebase Installations (POST /v1/projects/<project id>/installations on
 * firebaseinstallations.googleapis.com) and Remote Config fetch (POST
 * /v1/projects/<project number>/namespaces/firebase:fetch on firebaseremoteconfig.googleapis.com).
 * The client reaches it through JVM settings only: https.proxyHost=127.0.0.1 and
 * https.proxyPort=proxyPort() send its HTTPS through the CONNECT tunnel here, which admits only those
 * two host names (others get 403), ends TLS with a self-signed certificate for both names (made by
 * makeStores with keytool at test time; the client trusts it through trustStore()), and hands the
 * requests to a plain local HTTP server. The project, the API key and the parameter values come from
 * a JSON data file (stubs/firebase-data.json); "${backend}" in them becomes the URL given to start.
 * Every intro alert is sent disabled except those of the type setIntroAlert chose (null: none).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class FirebaseServer {
    public static final Set<String> HOSTS = Set.of("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com");
    public static final char[] STORE_PASSWORD = "stub-store".toCharArray();

    private final JsonObject project;
    private final String parameters;
    private final SSLContext tls;
    private final HttpServer http;
    private final ServerSocket proxy;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    /** Auth token → installation id, for the tokens this server issued. */
    private final Map<String, String> authTokens = new ConcurrentHashMap<>();
    private volatile String introAlert;

    private FirebaseServer(JsonObject data, String backendUrl, SSLContext tls) throws IOException {
        project = data.getAsJsonObject("project");
        parameters = data.getAsJsonObject("parameters").toString().replace("${backend}", backendUrl);
        this.tls = tls;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/v1/projects/", this::serve);
        proxy = new ServerSocket(0, 50, loopback);
    }

    /**
     * Reads the data file and starts the tunnel and the server behind it. keyStore is the PKCS12 store
     * from makeStores; backendUrl replaces "${backend}" in the parameter values.
     */
    public static FirebaseServer start(Path dataFile, Path keyStore, String backendUrl) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        FirebaseServer server = new FirebaseServer(data, backendUrl, serverContext(keyStore));
        server.http.start();
        daemon(server::acceptLoop);
        return server;
    }

    /** Port of the CONNECT tunnel (the value of https.proxyPort). */
    public int proxyPort() {
        return proxy.getLocalPort();
    }

    /** NOTICE, EMERGENCY, FORCE_UPDATE or SOFT_UPDATE: the intro alert type sent enabled; null: none. */
    public void setIntroAlert(String type) {
        introAlert = type;
    }

    /** Stops answering: the tunnel then refuses connections, as an unreachable server would. */
    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        http.stop(0);
    }

    /**
     * Makes, once, dir/server.p12 (an RSA key with a self-signed certificate naming both hosts, by the
     * JDK's keytool) and dir/trust.p12 (that certificate alone). Returns {key store, trust store}.
     */
    public static Path[] makeStores(Path dir) throws Exception {
        Path keys = dir.resolve("server.p12"), trust = dir.resolve("trust.p12");
        if (!Files.exists(trust)) {
            Files.createDirectories(dir);
            Files.deleteIfExists(keys);
            String pass = new String(STORE_PASSWORD);
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "googleapis", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=firebaseremoteconfig.googleapis.com",
                "-ext", "SAN=dns:" + String.join(",dns:", HOSTS),
                "-storetype", "PKCS12", "-keystore", keys.toString(), "-storepass", pass, "-keypass", pass)
                .redirectErrorStream(true).start();
            String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + out);
            KeyStore ks = load(keys), ts = KeyStore.getInstance("PKCS12");
            ts.load(null, null);
            ts.setCertificateEntry("googleapis", ks.getCertificate("googleapis"));
            Path tmp = Files.createTempFile(dir, "trust", ".p12");
            try (OutputStream o = Files.newOutputStream(tmp)) {
                ts.store(o, STORE_PASSWORD);
            }
            Files.move(tmp, trust, java.nio.file.StandardCopyOption.ATOMIC_MOVE);
        }
        return new Path[]{keys, trust};
    }

    public static KeyStore load(Path store) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            ks.load(in, STORE_PASSWORD);
        }
        return ks;
    }

    /**
     * TLS of the tunnel. Under Robolectric the JDK's own TLS fails as a server once Conscrypt is the
     * first security provider, so the context comes from Conscrypt when it is installed.
     */
    private static SSLContext serverContext(Path keyStore) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(load(keyStore), STORE_PASSWORD);
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---- the two endpoints

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 404;
        JsonObject answer = null;
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
            } else if (!project.get("apiKey").getAsString().equals(ex.getRequestHeaders().getFirst("x-goog-api-key"))) {
                status = 403;
            } else if (path.equals("/v1/projects/" + project.get("id").getAsString() + "/installations")) {
                JsonObject sent = body(ex);
                if (!sent.has("fid") || !project.get("appId").equals(sent.get("appId"))) {
                    status = 400;
                } else {
                    answer = install(sent.get("fid").getAsString());
                    status = 200;
                }
            } else if (path.equals("/v1/projects/" + project.get("number").getAsString() + "/namespaces/firebase:fetch")) {
                JsonObject sent = body(ex);
                String fid = authTokens.get(String.valueOf(ex.getRequestHeaders().getFirst("X-Goog-Firebase-Installations-Auth")));
                if (fid == null) {
                    status = 401;
                } else if (!sent.has("appInstanceId") || !fid.equals(sent.get("appInstanceId").getAsString())) {
                    status = 403;
                } else {
                    answer = fetch();
                    status = 200;
                }
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        if (answer == null) {
            answer = new JsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            answer.add("error", error);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject install(String fid) {
        String token = UUID.randomUUID().toString();
        authTokens.put(token, fid);
        JsonObject auth = new JsonObject();
        auth.addProperty("token", token);
        auth.addProperty("expiresIn", "604800s");
        JsonObject answer = new JsonObject();
        answer.addProperty("name", "projects/" + project.get("id").getAsString() + "/installations/" + fid);
        answer.addProperty("fid", fid);
        answer.addProperty("refreshToken", UUID.randomUUID().toString());
        answer.add("authToken", auth);
        return answer;
    }

    /** Every parameter as a string value; objects and arrays as their JSON text. */
    private JsonObject fetch() {
        JsonObject values = JsonParser.parseString(parameters).getAsJsonObject();
        if (values.has("introAlerts")) {
            for (Map.Entry<String, JsonElement> version : values.getAsJsonObject("introAlerts").entrySet()) {
                for (JsonElement alert : (JsonArray) version.getValue()) {
                    JsonObject a = alert.getAsJsonObject();
                    a.addProperty("enable", a.get("type").getAsString().equals(introAlert));
                }
            }
        }
        JsonObject entries = new JsonObject();
        values.entrySet().forEach(e -> entries.addProperty(e.getKey(),
            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        JsonObject answer = new JsonObject();
        answer.add("entries", entries);
        answer.addProperty("state", "UPDATE");
        answer.addProperty("templateVersion", "1");
        return answer;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- the CONNECT tunnel

    private void acceptLoop() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                open.add(client);
                daemon(() -> tunnel(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            String[] request = line(in).split(" ");
            while (!line(in).isEmpty()) {
                // headers of the CONNECT request: nothing in them matters here
            }
            String host = request.length == 3 && request[0].equals("CONNECT") && request[1].endsWith(":443")
                ? request[1].substring(0, request[1].length() - 4) : null;
            OutputStream out = client.getOutputStream();
            if (host == null || !HOSTS.contains(host)) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, host, 443, true);
            secure.setUseClientMode(false);
            try (secure; Socket plain = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                open.add(plain);
                daemon(() -> pump(secure, plain));
                pump(plain, secure);
            } finally {
                open.remove(client);
            }
        } catch (IOException ended) {
            // the client or the server closed the connection
        }
    }

    /** Copies from one socket to the other until the first ends, then closes both. */
    private void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ended) {
            // closed
        } finally {
            for (Socket s : new Socket[]{from, to}) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
                open.remove(s);
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "firebase-stub");
        t.setDaemon(true);
        t.start();
    }
}
