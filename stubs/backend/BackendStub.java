/*
 * Stand-in for the app's backend (ApiGateway's base URL, https://app-api.qrseal.example/ntyyap/agmbrv),
 * which can't be had here. It serves over HTTPS the two endpoints that the app calls:
 *   POST .../protocol/config/getConfig.json  the protocol links of protocols.json (beside this file)
 *                                             whose appSource and channel match the request's headers;
 *   POST .../feedback/add.json               keeps each feedback with content, one JSON line per entry.
 * The test JVM resolves the host name to this machine (hosts, beside this file) and trusts the
 * certificate that the build makes for it (pom.xml, target/backend-tls.p12).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub implements AutoCloseable {
    public static final String BASE = "/ntyyap/agmbrv";
    public static final Path PROTOCOLS = Path.of("stubs/backend/protocols.json");
    public static final Path KEY_STORE = Path.of("target/backend-tls.p12");
    private static final char[] PASSWORD = "backend".toCharArray();

    private final Gson gson = new Gson();
    private final HttpsServer server;
    private final Path protocols;
    private final Path feedbackLog;

    public BackendStub(int port, Path protocols, Path feedbackLog) throws Exception {
        this.protocols = protocols;
        this.feedbackLog = feedbackLog;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext(BASE + "/protocol/config/getConfig.json", ex -> serve(ex, this::config));
        server.createContext(BASE + "/feedback/add.json", ex -> serve(ex, this::feedback));
        server.start();
    }

    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE.toFile())) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private interface Endpoint {
        Map<String, Object> answer(HttpExchange exchange, String body) throws IOException;
    }

    private void serve(HttpExchange exchange, Endpoint endpoint) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> envelope;
            try {
                envelope = endpoint.answer(exchange, body);
            } catch (JsonParseException e) {
                envelope = envelope(400, "malformed JSON", null);
            }
            byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        if (data != null) envelope.put("data", data);
        return envelope;
    }

    private Map<String, Object> config(HttpExchange exchange, String body) throws IOException {
        String appSource = exchange.getRequestHeaders().getFirst("appSource");
        String channel = exchange.getRequestHeaders().getFirst("channel");
        JsonArray matching = new JsonArray();
        for (JsonElement item : gson.fromJson(Files.readString(protocols), JsonArray.class)) {
            JsonObject p = item.getAsJsonObject();
            if (p.get("appSource").getAsString().equals(appSource) && p.get("channel").getAsString().equals(channel)) {
                matching.add(p);
            }
        }
        return envelope(0, "ok", matching);
    }

    private Map<String, Object> feedback(HttpExchange exchange, String body) {
        JsonObject payload = gson.fromJson(body, JsonObject.class);
        JsonElement content = payload == null ? null : payload.get("content");
        if (content == null || !content.isJsonPrimitive() || content.getAsString().isBlank()) {
            return envelope(400, "content is required", null);
        }
        try {
            Files.writeString(feedbackLog, gson.toJson(payload) + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            return envelope(500, "feedback not stored: " + e.getMessage(), null);
        }
        return envelope(0, "ok", null);
    }

    /** The entries kept so far, oldest first. */
    public List<JsonObject> feedback() throws IOException {
        if (!Files.exists(feedbackLog)) return List.of();
        return Files.readAllLines(feedbackLog).stream()
            .map(line -> gson.fromJson(line, JsonObject.class))
            .collect(Collectors.toList());
    }

    /** Stops, letting requests under way finish for up to a second. */
    @Override
    public void close() {
        server.stop(1);
    }

    /** Serves on port 443 (the URL's) beside a run of the app, until stopped. */
    public static void main(String[] args) throws Exception {
        Path log = Path.of(args.length > 0 ? args[0] : "target/backend-feedback.jsonl");
        new BackendStub(443, PROTOCOLS, log);
        System.out.println("backend stand-in on https://app-api.qrseal.example" + BASE + "/, feedback in " + log);
    }
}
