// Stand-in for the app's server (the PatrolApiService endpoints the app's jobs call): a small
// local HTTP server with real state, for the tests and for running the app on this machine.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** HTTP plumbing: parses requests, routes them to {@link Handlers}, writes {code,status,message,data}. */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request: JSON body, form fields or multipart text parts in {@code body}, file parts in {@code files}. */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject body = new JsonObject();

        /** Body field, else query parameter, else "". */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.getOrDefault(key, "");
        }

        String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }
    }

    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handlers handlers;
    private final Path uploads;
    private final Path dataDir;
    private final String url;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        dataDir = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        uploads = Files.createTempDirectory("stubserver-files");
        try {
            handlers = new Handlers(this);
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 ({@code port} 0 takes any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, ending with "/", as Retrofit's baseUrl wants it. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the latest SMS code issued for this mobile (any usage), or null; a phone would receive it. */
    public String lastSmsCode(String mobile) {
        return handlers.state.lastCode(mobile, null);
    }

    /** Test hook: the latest SMS code issued for this mobile and usage ("register", "up-pwd"), or null. */
    public String lastSmsCode(String mobile, String usage) {
        return handlers.state.lastCode(mobile, usage);
    }

    /** Test hook: the server's clock (check-in windows, days, code expiry, weather hours). */
    public void setClock(Clock clock) {
        handlers.state.clock = clock;
    }

    /** Reads a seed file from the data directory; "{url}" in it becomes this server's URL. */
    JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), UTF_8).replace("{url}", url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stores an uploaded file and returns the URL it is served at. */
    String save(Upload up) {
        try {
            String name = System.nanoTime() + "_" + up.name.replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(uploads.resolve(name), up.bytes);
            return url + "files/" + name;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            if (path.equals("site/getpic")) { // the slider captcha's picture
                serveFile(ex, "captcha.png");
                return;
            }
            Req r = new Req();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            byte[] in = ex.getRequestBody().readAllBytes();
            String type = r.header("content-type");
            if (type.startsWith("multipart/")) multipart(r, in, type);
            else if (type.startsWith("application/x-www-form-urlencoded")) for (String kv : new String(in, UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.body.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            else if (in.length > 0 && type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(in, UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            JsonObject reply = handlers.handle(ex.getRequestMethod() + " " + path, r);
            send(ex, reply == null ? 404 : 200, reply == null ? Handlers.reply(404, false, "接口不存在", null) : reply);
        } catch (Exception e) {
            send(ex, 500, Handlers.reply(500, false, "服务器错误: " + e, null));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path p = uploads.resolve(name).normalize();
        if (!Files.isRegularFile(p) || !p.startsWith(uploads)) p = dataDir.resolve("files").resolve(name).normalize();
        if (name.contains("..") || !Files.isRegularFile(p)) {
            send(ex, 404, Handlers.reply(404, false, "文件不存在", null));
            return;
        }
        byte[] b = Files.readAllBytes(p);
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] b = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data: text parts go to the body, file parts to files. */
    private static void multipart(Req r, byte[] in, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(in, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            byte[] bytes = value.getBytes(ISO_8859_1);
            if (f.find()) r.files.put(n.group(1), new Upload(f.group(1), bytes));
            else r.body.addProperty(n.group(1), new String(bytes, UTF_8));
        }
    }

    /** Runs the server until killed: {@code StubServer [port]} (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
