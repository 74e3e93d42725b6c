/*
 * StubServer: a replacement for the vendor's HTTP services, written for this project. The vendor's
 * servers can't be had, so this small server answers the app's requests from the data files in
 * stubs/data. It is reached as the JVM's HTTP(S) proxy (http.proxyHost/Port, https.proxyHost/Port):
 * every request arrives at one port, whatever host the app named, and is routed by path and by its
 * "action" or "view" parameter. A plain socket front on that port passes plain requests to a JDK
 * HttpServer on an internal port and answers CONNECT (the one https upload) with a local TLS
 * listener whose self-signed certificate the JVM is made to trust.
 *
 * Checks stay in force: SoftInstall always refuses, Login accepts only the users in users.json,
 * every purchase answers unpaid unless test code adds one (addNewsPurchase, addQuotePurchase,
 * addPsAccess, addOrder).
 *
 * Tests: StubServer.start(port) (idempotent), then reset() to reload the data and drop stored state.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StubServer implements StubControl {

    private static final Path DATA = Paths.get("stubs", "data");
    private static final Path TLS_DIR = Paths.get("target", "stub-tls");
    private static final String STORE_PASS = "changeit";
    /** Host named in the URLs this server hands out; any host reaches it through the proxy setting. */
    private static final String FILE_BASE = "http://dc.vendor.example/v1.5/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A formula's data "{DTID,DTIDSub,indicator}"; a sub-data ID is "<sub code>,<series ID>" itself. */
    private static final Pattern GROUP = Pattern.compile("\\{([^{},]+),([^{}]*),([^{},]*)\\}");
    private static final Pattern DAY = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    private static StubServer instance;

    private final int port;
    /** Set when the server runs in another class loader: the controls go to it. */
    private ObjectName shared;
    private HttpServer http;
    private SSLContext tls;

    // data files
    private JsonObject system;
    private JsonArray users;
    private JsonObject news;
    private JsonObject hangqing;
    private JsonObject series;
    private JsonObject pushi;
    private JsonObject pages;
    private JsonObject userdata;

    // stored state
    private final Map<String, String> guids = new HashMap<>();       // GUID -> UserName
    private final Map<String, Account> accounts = new HashMap<>();   // UserName -> state
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Note> notes = new LinkedHashMap<>();   // record id -> clip
    private int nextId;
    private int dbDownloads;
    private int brokenDbDownloads;
    private int brokenUploads;

    private static final class Account {
        final List<JsonObject> searches = new ArrayList<>();
        final List<JsonObject> formulas = new ArrayList<>();
        JsonObject colors = new JsonObject();
        int canRecord;
        final Set<String> newsBought = new HashSet<>();
        final Set<String> quotesBought = new HashSet<>();
        boolean psAccess;
        final List<JsonObject> orders = new ArrayList<>();
        String pinzhong = "0";
    }

    private static final class Note {
        final String user;
        final String type;
        final String name;
        final byte[] bytes;

        Note(String user, String type, String name, byte[] bytes) {
            this.user = user;
            this.type = type;
            this.name = name;
            this.bytes = bytes;
        }
    }

    private StubServer(int port) {
        this.port = port;
    }

    /** Starts the server on the port once per JVM and returns it; later calls return the same one. */
    public static synchronized StubServer start(int port) throws IOException {
        if (instance != null) {
            return instance;
        }
        StubServer s = new StubServer(port);
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        ObjectName name;
        try {
            name = new ObjectName("stubserver:type=StubServer,port=" + port);
        } catch (MalformedObjectNameException e) {
            throw new IOException(e);
        }
        if (mbs.isRegistered(name)) {
            s.shared = name;
            instance = s;
            return s;
        }
        s.reset();
        s.tls = s.makeTls();
        ServerSocket front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(daemon()));
        // started from a daemon thread, so that its dispatcher thread is a daemon too and never
        // keeps the JVM alive
        Thread starter = new Thread(s.http::start, "stub-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        Thread t = new Thread(() -> s.acceptLoop(front), "stub-front");
        t.setDaemon(true);
        t.start();
        try {
            mbs.registerMBean(new StandardMBean(s, StubControl.class), name);
        } catch (JMException e) {
            throw new IOException(e);
        }
        instance = s;
        return s;
    }

    public static void main(String[] args) throws Exception {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(p);
        System.out.println("stub server on 127.0.0.1:" + p);
        Thread.currentThread().join();
    }

    public int port() {
        return port;
    }

    // ------------------------------------------------------------------ test-only controls

    /** Reloads the data files and drops everything stored since (sign-ins, saves, comments, purchases). */
    public synchronized void reset() throws IOException {
        if (shared != null) {
            remote("reset");
            return;
        }
        system = readObject("system.json");
        users = new JsonParser().parse(read("users.json")).getAsJsonArray();
        news = readObject("news.json");
        hangqing = readObject("hangqing.json");
        series = readObject("series.json");
        pushi = readObject("pushi.json");
        pages = readObject("pages.json");
        userdata = readObject("userdata.json");
        guids.clear();
        accounts.clear();
        comments.clear();
        notes.clear();
        nextId = 1000;
        dbDownloads = 0;
        brokenDbDownloads = 0;
        brokenUploads = 0;
        for (JsonElement c : news.getAsJsonArray("comments")) {
            comments.add(c.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : userdata.entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            Account a = account(e.getKey());
            for (JsonElement x : d.getAsJsonArray("searches")) {
                a.searches.add(x.getAsJsonObject().deepCopy());
            }
            for (JsonElement x : d.getAsJsonArray("formulas")) {
                a.formulas.add(x.getAsJsonObject().deepCopy());
            }
            a.colors = d.getAsJsonObject("colors").deepCopy();
            a.canRecord = d.get("canRecord").getAsInt();
            for (JsonElement x : d.getAsJsonArray("notes")) {
                JsonObject n = x.getAsJsonObject();
                String file = n.get("file").getAsString();
                notes.put(String.valueOf(nextId++), new Note(e.getKey(), n.get("Type").getAsString(), file,
                        Files.readAllBytes(DATA.resolve("files").resolve(file))));
            }
        }
    }

    /** Signs a listed user in without the Login request and returns the GUID. */
    public synchronized String signIn(String userName) {
        if (shared != null) {
            return (String) remote("signIn", userName);
        }
        if (findUser(userName) == null) {
            throw new IllegalArgumentException("no such user in users.json: " + userName);
        }
        String guid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        guids.put(guid, userName);
        return guid;
    }

    public synchronized void addNewsPurchase(String userName, String newsid) {
        if (shared != null) {
            remote("addNewsPurchase", userName, newsid);
            return;
        }
        account(userName).newsBought.add(newsid);
    }

    public synchronized void addQuotePurchase(String userName, String newsid) {
        if (shared != null) {
            remote("addQuotePurchase", userName, newsid);
            return;
        }
        account(userName).quotesBought.add(newsid);
    }

    public synchronized void addPsAccess(String userName) {
        if (shared != null) {
            remote("addPsAccess", userName);
            return;
        }
        account(userName).psAccess = true;
    }

    /** Adds a series order to Login's orderlist and sets its pinzhong ("allpz", a bit mask, or "0"). */
    public synchronized void addOrder(String userName, String scode, String level, String pinzhong) {
        if (shared != null) {
            remote("addOrder", userName, scode, level, pinzhong);
            return;
        }
        Account a = account(userName);
        JsonObject o = new JsonObject();
        o.addProperty("ID", String.valueOf(nextId++));
        o.addProperty("Mid", findUser(userName).get("Mid").getAsString());
        o.addProperty("DataType", "1");
        o.addProperty("scode", scode);
        o.addProperty("level", level);
        o.addProperty("BuyType", "1");
        o.addProperty("Syear", "");
        o.addProperty("Eyear", "");
        a.orders.add(o);
        a.pinzhong = pinzhong;
    }

    /** Publishes a menu database: SystemVersionGet names this version and the zip (named yun_android.zip) is served. */
    public synchronized void publishDbVersion(String version, String zipPath) {
        if (shared != null) {
            remote("publishDbVersion", version, zipPath);
            return;
        }
        system.addProperty("DbVersion", version);
        system.addProperty("DbZipAsset", zipPath);
    }

    /** Cuts the next download of the menu database zip short, so its MD5 doesn't match. */
    public synchronized void breakNextDbDownload() {
        if (shared != null) {
            remote("breakNextDbDownload");
            return;
        }
        brokenDbDownloads++;
    }

    /** Stores the next uploaded voice note but breaks the connection before its answer is whole. */
    public synchronized void breakNextUpload() {
        if (shared != null) {
            remote("breakNextUpload");
            return;
        }
        brokenUploads++;
    }

    /** How often the menu database zip was downloaded since the reset. */
    public synchronized int dbDownloads() {
        if (shared != null) {
            return (Integer) remote("dbDownloads");
        }
        return dbDownloads;
    }

    /** Publishes an app version: CheckLastVersion names it as the latest. */
    public synchronized void publishAppVersion(String version) {
        if (shared != null) {
            remote("publishAppVersion", version);
            return;
        }
        system.addProperty("AppVersion", version);
    }

    private Object remote(String operation, String... args) {
        String[] signature = new String[args.length];
        java.util.Arrays.fill(signature, String.class.getName());
        try {
            return ManagementFactory.getPlatformMBeanServer().invoke(shared, operation, args, signature);
        } catch (JMException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ socket front

    private void acceptLoop(ServerSocket front) {
        while (true) {
            try {
                Socket s = front.accept();
                Thread t = new Thread(() -> serveSocket(s), "stub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveSocket(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null) {
                s.close();
                return;
            }
            if (line.startsWith("CONNECT ")) {
                String h;
                do {
                    h = readLine(in);
                } while (h != null && !h.isEmpty());
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, null, s.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                relay(ssl.getInputStream(), ssl.getOutputStream(), new byte[0], ssl);
            } else {
                relay(in, s.getOutputStream(), (line + "\r\n").getBytes(StandardCharsets.ISO_8859_1), s);
            }
        } catch (IOException e) {
            closeQuietly(s);
        }
    }

    /** Passes the client's bytes to the internal HttpServer and its answers back. */
    private void relay(InputStream clientIn, OutputStream clientOut, byte[] first, Socket client) throws IOException {
        Socket back = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
        OutputStream backOut = back.getOutputStream();
        backOut.write(first);
        Thread up = new Thread(() -> {
            try {
                copy(clientIn, backOut);
                back.shutdownOutput();
            } catch (IOException e) {
                closeQuietly(back);
            }
        }, "stub-relay");
        up.setDaemon(true);
        up.start();
        try {
            copy(back.getInputStream(), clientOut);
        } finally {
            closeQuietly(back);
            closeQuietly(client);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                String s = new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
                return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
            }
            b.write(c);
        }
        return b.size() == 0 ? null : new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /**
     * Makes (once, into target/stub-tls) a self-signed certificate for api.example with the JDK's
     * keytool, points the JVM's trust store at a store holding it, and returns the server context.
     */
    private SSLContext makeTls() throws IOException {
        Files.createDirectories(TLS_DIR);
        Path ks = TLS_DIR.resolve("server.p12");
        Path ts = TLS_DIR.resolve("trust.p12");
        Path cer = TLS_DIR.resolve("server.cer");
        if (!Files.exists(ks) || !Files.exists(ts)) {
            Files.deleteIfExists(ks);
            Files.deleteIfExists(ts);
            Files.deleteIfExists(cer);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.example", "-ext", "SAN=dns:api.example,dns:localhost,ip:127.0.0.1",
                    "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASS, "-keypass", STORE_PASS);
            keytool("-exportcert", "-alias", "stub", "-keystore", ks.toString(), "-storepass", STORE_PASS,
                    "-file", cer.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cer.toString(), "-keystore", ts.toString(),
                    "-storetype", "PKCS12", "-storepass", STORE_PASS);
        }
        System.setProperty("javax.net.ssl.trustStore", ts.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try (InputStream in = Files.newInputStream(ks)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, STORE_PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            // loads the JDK's TLS classes now: once a Robolectric sandbox has put Conscrypt first
            // among the JVM's providers, their set-up fails (Conscrypt has no binary EC curves)
            ctx.createSSLEngine();
            return ctx;
        } catch (Exception e) {
            throw new IOException("TLS set-up failed", e);
        }
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        for (String a : args) {
            cmd.add(a);
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        try {
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(out, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        };
    }

    // ------------------------------------------------------------------ HTTP side

    /** A parsed request: query and form fields, and uploaded files of a multipart body. */
    private static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int num(String k, int dflt) {
            try {
                return Integer.parseInt(get(k).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        /** Announces one byte more than the body, so the connection ends before the answer is whole. */
        boolean cut;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req q = parse(ex);
            synchronized (this) {
                r = route(q);
            }
        } catch (Exception e) {
            r = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length + (r.cut ? 1 : 0));
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req(ex.getRequestURI().getPath());
        parseForm(ex.getRequestURI().getRawQuery(), q.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || body.length == 0) {
            return q;
        }
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), q.p);
        } else if (ct.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (m.find()) {
                parseMultipart(body, m.group(1), q);
            }
        }
        return q;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(urlDecode(k), urlDecode(v));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    q.files.put(name.group(1), data);
                    q.fileNames.put(name.group(1), file.group(1));
                } else {
                    q.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Reply route(Req q) throws IOException {
        String path = q.path;
        String action = q.get("action");
        String view = q.get("view");
        if (path.endsWith("/system.php")) {
            return "ErrorSubmit".equals(view) ? errorSubmitPage(q) : systemAction(q, action);
        }
        if (path.endsWith("/dcsystem.php")) {
            return dcsystemAction(q, action);
        }
        if (path.endsWith("/dcsearch.php")) {
            return "CommonSearch".equals(action) ? chartPage(q) : dcsearchAction(q, action);
        }
        if (path.endsWith("/v1.4/index.php")) {
            return gzjIndex(q, action);
        }
        if (path.endsWith("/v1.4/news.php")) {
            return gzjNews(q, action);
        }
        if (path.endsWith("/web/ps.php")) {
            return psView(q, view);
        }
        if (path.endsWith("/web/dcwebviewentry.php")) {
            return webEntryPage(q);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (last.equals("yun_android.zip")) {
            Path zip = Paths.get(system.get("DbZipAsset").getAsString());
            if (!Files.exists(zip)) {
                return notFound();
            }
            dbDownloads++;
            byte[] bytes = Files.readAllBytes(zip);
            if (brokenDbDownloads > 0) {
                brokenDbDownloads--;
                bytes = java.util.Arrays.copyOf(bytes, bytes.length / 2);
            }
            return new Reply(200, "application/zip", bytes);
        }
        if (path.contains("/records/")) {
            Note n = notes.get(last);
            return n == null ? notFound() : new Reply(200, "audio/wav", n.bytes);
        }
        Path f = DATA.resolve("files").resolve(last);
        if (!last.isEmpty() && Files.isRegularFile(f)) {
            return new Reply(200, contentType(last), Files.readAllBytes(f));
        }
        if (path.endsWith(".html")) {
            JsonObject c = pages.getAsJsonObject("copyright");
            return html(c.get("title").getAsString(), "<p>" + esc(c.get("body").getAsString()) + "</p>");
        }
        return notFound();
    }

    // ------------------------------------------------------------------ system.php

    private Reply systemAction(Req q, String action) throws IOException {
        JsonObject o = new JsonObject();
        switch (action) {
            case "SoftInstall":
                o.addProperty("Success", 0);
                o.addProperty("Message", enc(system.get("SoftInstallMessage").getAsString()));
                return json(o);
            case "Login":
                return login(q);
            case "SystemVersionGet": {
                String zipPath = system.get("DbZipAsset").getAsString();
                Path zip = Paths.get(zipPath);
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                o.addProperty("VersionLast", system.get("DbVersion").getAsString());
                o.addProperty("IsNeedUpdateDB", system.get("IsNeedUpdateDB").getAsString());
                o.addProperty("AndroidSystemVersionUrl", FILE_BASE + "files/" + zip.getFileName());
                o.addProperty("AndroidSystemVersionUrlMd5", Files.exists(zip) ? md5(zip) : "");
                return json(o);
            }
            case "CheckLastVersion": {
                String url = FILE_BASE + "files/" + system.get("UpdateFile").getAsString();
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                o.addProperty("VersionLast", system.get("AppVersion").getAsString());
                o.addProperty("VersionUrl", url);
                o.addProperty("VersionDate", system.get("AppVersionDate").getAsString());
                o.addProperty("SystemVersionLast", system.get("AppVersion").getAsString());
                o.addProperty("SystemVersionUrl", url);
                return json(o);
            }
            case "LoginOut": {
                String guid = q.get("GUID");
                boolean known = guids.remove(guid) != null;
                o.addProperty("Success", known ? 1 : 0);
                o.addProperty("Message", enc(known ? "已退出登录" : "未登录或登录已失效"));
                return json(o);
            }
            default:
                return unknown(action, true);
        }
    }

    private Reply login(Req q) {
        JsonObject o = new JsonObject();
        JsonObject u = findUser(q.get("UserName"));
        if (u == null) {
            o.addProperty("Success", 0);
            o.addProperty("ErrorType", "1002");
            o.addProperty("Message", enc("用户不存在"));
            return json(o);
        }
        if (!u.get("PassWord").getAsString().equals(q.get("PassWord"))) {
            o.addProperty("Success", 0);
            o.addProperty("ErrorType", "1001");
            o.addProperty("Message", enc("密码错误"));
            return json(o);
        }
        String name = u.get("UserName").getAsString();
        String guid = signIn(name);
        Account a = account(name);
        JsonObject r = new JsonObject();
        for (String k : new String[] {"MobileNumber", "UserName", "Mid", "Uid", "IsUpdate", "SQLitePass", "UserLevel",
                "ExpiredDate", "SmsExpiredDate", "AdminName", "AdminPhone", "AdminMobile"}) {
            r.addProperty(k, u.get(k).getAsString());
        }
        r.addProperty("TrueName", enc(u.get("TrueName").getAsString()));
        r.addProperty("ComName", enc(u.get("ComName").getAsString()));
        r.addProperty("pinzhong", a.pinzhong);
        JsonArray orders = new JsonArray();
        for (JsonObject x : a.orders) {
            orders.add(x);
        }
        r.add("orderlist", orders);
        o.addProperty("Success", 1);
        o.addProperty("ErrorType", "");
        o.addProperty("Message", enc("登录成功"));
        o.addProperty("GUID", guid);
        o.add("Result", r);
        return json(o);
    }

    private Reply errorSubmitPage(Req q) {
        JsonObject c = pages.getAsJsonObject("errorSubmit");
        String body = "<p>" + esc(c.get("body").getAsString()) + "</p>"
                + "<form method=\"post\" enctype=\"multipart/form-data\"><textarea name=\"content\"></textarea><br>"
                + "<input type=\"file\" name=\"image\" accept=\"image/*\"><br>"
                + "<input type=\"hidden\" name=\"GUID\" value=\"" + esc(q.get("GUID")) + "\">"
                + "<input type=\"submit\" value=\"提交\"></form>"
                + (q.p.containsKey("content") ? "<p>已收到：" + esc(q.get("content")) + "</p>" : "");
        return html(c.get("title").getAsString(), body);
    }

    // ------------------------------------------------------------------ dcsystem.php

    private Reply dcsystemAction(Req q, String action) {
        String user = guids.get(q.get("GUID"));
        if (user == null) {
            return refuse("未登录或登录已失效", true);
        }
        Account a = account(user);
        JsonObject o = new JsonObject();
        switch (action) {
            case "SearchListSave": {
                JsonObject s = new JsonObject();
                for (Map.Entry<String, String> e : q.p.entrySet()) {
                    String k = e.getKey();
                    if (!k.equals("action") && !k.equals("GUID") && !k.equals("SignCS") && !k.equals("mc_type")) {
                        s.addProperty(k, k.startsWith("LineTitle") ? decodeLenient(e.getValue(), false) : e.getValue());
                    }
                }
                JsonObject old = find(a.searches, "ID", q.get("ID"));
                String id = old != null ? q.get("ID") : String.valueOf(nextId++);
                s.addProperty("ID", id);
                if (q.get("SDID").isEmpty()) {
                    s.addProperty("SDID", id);
                }
                if (old != null) {
                    a.searches.set(a.searches.indexOf(old), s);
                } else {
                    a.searches.add(s);
                }
                o.addProperty("Success", 1);
                o.addProperty("ErrorType", "");
                o.addProperty("Message", enc(old != null ? "已更新" : "保存成功"));
                return json(o);
            }
            case "SearchListGet": {
                JsonArray list = new JsonArray();
                for (JsonObject s : a.searches) {
                    JsonObject x = s.deepCopy();
                    x.addProperty("dtname", enc(str(s, "dtname")));
                    for (int i = 1; i <= 4; i++) {
                        x.addProperty("LineTitle" + i, enc(str(s, "LineTitle" + i)));
                    }
                    list.add(x);
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                o.add("mydatas", list);
                return json(o);
            }
            case "DelSearchList": {
                JsonObject s = find(a.searches, "ID", q.get("ID"));
                if (s == null) {
                    return refuse("没有该条数据", true);
                }
                a.searches.remove(s);
                o.addProperty("Success", 1);
                o.addProperty("Message", enc("删除成功"));
                return json(o);
            }
            case "getRecordInfo": {
                JsonArray urls = new JsonArray();
                for (Map.Entry<String, Note> e : notes.entrySet()) {
                    if (e.getValue().user.equals(user) && e.getValue().type.equals(q.get("Type"))) {
                        JsonObject u = new JsonObject();
                        u.addProperty("URL", FILE_BASE + "records/" + e.getKey());
                        u.addProperty("id", e.getKey());
                        urls.add(u);
                    }
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                o.addProperty("canRecord", a.canRecord);
                o.add("playURLs", urls);
                return json(o);
            }
            case "uploadRecord": {
                if ("2".equals(q.get("operator"))) {
                    Note n = notes.get(q.get("recordid"));
                    if (n == null || !n.user.equals(user)) {
                        return refuse("没有该条录音", true);
                    }
                    notes.remove(q.get("recordid"));
                    o.addProperty("Success", 1);
                    o.addProperty("Message", enc("删除成功"));
                    return json(o);
                }
                byte[] clip = q.files.get("recorder");
                if (a.canRecord != 1) {
                    return refuse("没有录音权限", true);
                }
                if (clip == null || clip.length == 0) {
                    return refuse("没有收到录音文件", true);
                }
                String id = String.valueOf(nextId++);
                notes.put(id, new Note(user, q.get("Type"), q.fileNames.get("recorder"), clip));
                o.addProperty("Success", 1);
                o.addProperty("Message", enc("上传成功"));
                Reply r = json(o);
                if (brokenUploads > 0) {
                    brokenUploads--;
                    r.cut = true;
                }
                return r;
            }
            default:
                return unknown(action, true);
        }
    }

    // ------------------------------------------------------------------ dcsearch.php

    private Reply dcsearchAction(Req q, String action) {
        String user = guids.get(q.get("GUID"));
        if (user == null) {
            return refuse("未登录或登录已失效", true);
        }
        Account a = account(user);
        JsonObject o = new JsonObject();
        switch (action) {
            case "GetLineTitle": {
                JsonArray out = new JsonArray();
                for (JsonElement e : new JsonParser().parse(q.get("DTIDDTIDSubs")).getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    String gid = str(in, "GongshiID");
                    String title;
                    JsonObject f = gid.isEmpty() || gid.equals("0") ? null : find(a.formulas, "ID", gid);
                    if (f != null) {
                        title = str(f, "Name");
                    } else {
                        title = seriesTitle(str(in, "DTID"), str(in, "DTIDSub"), str(in, "DataType"));
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("DTID", str(in, "DTID"));
                    r.addProperty("DTIDSub", str(in, "DTIDSub"));
                    r.addProperty("LineTitle", enc(title));
                    r.addProperty("GongshiID", gid);
                    r.addProperty("DataType", str(in, "DataType"));
                    out.add(r);
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                o.add("Results", out);
                return json(o);
            }
            case "AddCustomColor":
                for (int i = 1; i <= 4; i++) {
                    a.colors.addProperty("CustomColor" + i, q.get("CustomColor" + i));
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc("颜色已保存"));
                return json(o);
            case "GetCustomColor": {
                String[] colors = lineColors(a);
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                for (int i = 1; i <= 4; i++) {
                    o.addProperty("CustomColor" + i, colors[i - 1]);
                }
                return json(o);
            }
            case "FormulaAdd": {
                String gs = decodeLenient(q.get("Gongshi"), true);
                if (!GROUP.matcher(gs).find()) {
                    return refuse("公式中没有数据", true);
                }
                JsonObject f = new JsonObject();
                String id = String.valueOf(nextId++);
                f.addProperty("ID", id);
                f.addProperty("Name", decodeLenient(q.get("Name"), true));
                f.addProperty("Unit", decodeLenient(q.get("Unit"), true));
                f.addProperty("Gongshi", gs);
                a.formulas.add(f);
                o.addProperty("Success", 1);
                o.addProperty("Message", enc("公式已保存"));
                o.addProperty("GongshiID", id);
                return json(o);
            }
            case "FormulaEdit": {
                JsonObject f = find(a.formulas, "ID", q.get("GongshiID"));
                if (f == null) {
                    return refuse("没有该公式", true);
                }
                f.addProperty("Name", decodeLenient(q.get("Name"), true));
                f.addProperty("Unit", decodeLenient(q.get("Unit"), true));
                if (!q.get("Gongshi").isEmpty()) {
                    f.addProperty("Gongshi", decodeLenient(q.get("Gongshi"), true));
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc("公式已修改"));
                return json(o);
            }
            case "FormulaDel": {
                JsonObject f = find(a.formulas, "ID", q.get("ID"));
                if (f == null) {
                    return refuse("没有该公式", true);
                }
                a.formulas.remove(f);
                o.addProperty("Success", 1);
                o.addProperty("Message", enc("公式已删除"));
                return json(o);
            }
            case "FormulaGet": {
                JsonArray out = new JsonArray();
                for (JsonObject f : a.formulas) {
                    out.add(formulaJson(f));
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                o.add("Results", out);
                return json(o);
            }
            case "FormulaUnitGet": {
                Set<String> units = new java.util.LinkedHashSet<>();
                Matcher m = GROUP.matcher(decodeLenient(q.get("Gongshi"), true));
                while (m.find()) {
                    JsonObject s = findSeries(m.group(1), m.group(2));
                    units.add(s == null ? "" : str(s, "unit"));
                }
                if (units.isEmpty()) {
                    return refuse("公式中没有数据", true);
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(units.size() == 1 ? "" : "公式中数据的单位不一致"));
                o.addProperty("Unit", enc(units.size() == 1 ? units.iterator().next() : ""));
                return json(o);
            }
            default:
                return unknown(action, true);
        }
    }

    private JsonObject formulaJson(JsonObject f) {
        String gs = str(f, "Gongshi");
        JsonArray details = new JsonArray();
        StringBuffer show = new StringBuffer();
        Matcher m = GROUP.matcher(gs);
        String dtymd = "";
        int n = 0;
        while (m.find()) {
            n++;
            m.appendReplacement(show, Matcher.quoteReplacement("{数据_" + n + "}"));
            JsonObject s = findSeries(m.group(1), m.group(2));
            if (s != null && dtymd.isEmpty()) {
                dtymd = str(s, "dtymd");
            }
            JsonObject d = new JsonObject();
            d.addProperty("zhibiao", enc(zhibiao(m.group(3), s)));
            d.addProperty("datatype", m.group(3));
            d.addProperty("dtname", enc(s == null ? "" : str(s, "name")));
            d.addProperty("dyname", enc(s == null ? "" : str(s, "unit")));
            d.addProperty("sname", enc(s == null ? "" : str(s, "sub")));
            d.addProperty("sid", m.group(2));
            d.addProperty("did", m.group(1));
            details.add(d);
        }
        m.appendTail(show);
        JsonObject r = new JsonObject();
        r.addProperty("ID", str(f, "ID"));
        r.addProperty("Name", enc(str(f, "Name")));
        r.addProperty("Gongshi", gs);
        r.addProperty("ShowGS", enc(show.toString()));
        r.addProperty("Unit", enc(str(f, "Unit")));
        r.addProperty("dtymd", dtymd);
        r.add("Details", details);
        return r;
    }

    /** The name of an indicator (DataType) of a series; a series that compares with a year earlier names "2" so. */
    private String zhibiao(String type, JsonObject s) {
        JsonObject f = s == null ? new JsonObject() : frequency(s);
        if (type.equals("2") && f.has("preName")) {
            return str(f, "preName");
        }
        JsonObject z = series.getAsJsonObject("zhibiao");
        return z.has(type) ? z.get(type).getAsString() : "";
    }

    private String seriesTitle(String dtid, String sub, String dataType) {
        JsonObject s = findSeries(dtid, sub);
        String base = s == null ? "数据" + dtid : str(s, "name");
        String z = zhibiao(dataType, s);
        return dataType.isEmpty() || dataType.equals("1") || z.isEmpty() ? base : base + "(" + z + ")";
    }

    /** The series with this sub-data (its full ID "<sub code>,<series ID>" or the sub code alone), else the series' first. */
    private JsonObject findSeries(String dtid, String sub) {
        JsonObject any = null;
        String code = sub.split(",", -1)[0];
        for (JsonElement e : series.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "DTID").equals(dtid)) {
                if (str(s, "DTIDSub").split(",", -1)[0].equals(code)) {
                    return s;
                }
                any = any == null ? s : any;
            }
        }
        return any;
    }

    private JsonObject frequency(JsonObject s) {
        return series.getAsJsonObject("frequencies").getAsJsonObject(str(s, "dtymd"));
    }

    /** The dates of a series' values, oldest first: its frequency's last date and the steps before it. */
    private List<LocalDate> dates(JsonObject s) {
        JsonObject f = frequency(s);
        LocalDate[] out = new LocalDate[s.getAsJsonArray("values").size()];
        LocalDate d = LocalDate.parse(str(f, "last"));
        for (int i = out.length - 1; i >= 0; i--) {
            out[i] = d;
            switch (str(f, "step")) {
                case "workday":
                    do {
                        d = d.minusDays(1);
                    } while (d.getDayOfWeek().getValue() > 5);
                    break;
                case "week":
                    d = d.minusWeeks(1);
                    break;
                default: // month, quarter
                    d = d.minusMonths(str(f, "step").equals("month") ? 1 : 3).with(TemporalAdjusters.lastDayOfMonth());
            }
        }
        return java.util.Arrays.asList(out);
    }

    /**
     * A series' figures by date for an indicator (DataType): 2 the earlier value it compares with
     * (the previous point, or its frequency's "pre" points back), 3 the change from the previous
     * point, 4 that change in percent, 12 / 13 the high / low, any other the value.
     */
    private Map<LocalDate, String> figures(JsonObject s, String type) {
        JsonArray v = s.getAsJsonArray("values");
        JsonArray own = s.getAsJsonArray(type.equals("12") ? "high" : "low"); // the high / low, where the series has them
        int back = type.equals("2") && frequency(s).has("pre") ? frequency(s).get("pre").getAsInt() : 1;
        Map<LocalDate, String> out = new LinkedHashMap<>();
        List<LocalDate> dates = dates(s);
        for (int i = 0; i < v.size(); i++) {
            BigDecimal now = v.get(i).getAsBigDecimal();
            BigDecimal prev = i >= back ? v.get(i - back).getAsBigDecimal() : null;
            String f;
            switch (type) {
                case "2":
                    f = prev == null ? "" : prev.toPlainString();
                    break;
                case "3":
                    f = prev == null ? "" : now.subtract(prev).toPlainString();
                    break;
                case "4":
                    f = prev == null || prev.signum() == 0 ? ""
                            : now.subtract(prev).multiply(BigDecimal.valueOf(100)).divide(prev, 2, RoundingMode.HALF_UP).toPlainString();
                    break;
                case "12":
                case "13":
                    f = own == null ? "" : own.get(i).getAsBigDecimal().toPlainString();
                    break;
                default:
                    f = now.toPlainString();
            }
            out.put(dates.get(i), f);
        }
        return out;
    }

    /** The four line colours of the user's account, the data's default for any the user has not stored. */
    private String[] lineColors(Account a) {
        String[] out = new String[4];
        for (int i = 1; i <= 4; i++) {
            String c = a == null ? "" : str(a.colors, "CustomColor" + i);
            out[i - 1] = c.isEmpty() ? str(series.getAsJsonObject("lineColors"), "CustomColor" + i) : c;
        }
        return out;
    }

    /**
     * The chart / table page the data views open (action=CommonSearch): the table of the series'
     * figures (ShowDetails=1), or the chart as an image with a control that hands it to the app's
     * "jsobj" interface (saveimg).
     */
    private Reply chartPage(Req q) throws IOException {
        List<Map<LocalDate, String>> picked = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        StringBuilder list = new StringBuilder("<ul>");
        for (int i = 1; i <= 4; i++) {
            String dtid = q.get("DTID" + i);
            if (dtid.isEmpty() || dtid.equals("0")) {
                continue;
            }
            String sub = q.get("DTID" + i + "Sub");
            String title = q.get("LineTitle" + i).isEmpty()
                    ? seriesTitle(dtid, sub, q.get("Data" + i + "Type"))
                    : decodeLenient(q.get("LineTitle" + i), false);
            JsonObject s = findSeries(dtid, sub);
            picked.add(s == null ? new HashMap<>() : figures(s, q.get("Data" + i + "Type")));
            titles.add(title);
            list.append("<li>").append(esc(title)).append(" — DTID ").append(esc(dtid)).append('/').append(esc(sub))
                    .append(", 图形 ").append(esc(q.get("Data" + i + "Image")))
                    .append(s == null ? "" : ", 单位 " + esc(str(s, "unit"))).append("</li>");
        }
        list.append("</ul>");
        LocalDate from = day(q.get("DateStart"));
        LocalDate to = day(q.get("DateEnd"));
        java.util.TreeSet<LocalDate> dates = new java.util.TreeSet<>();
        for (Map<LocalDate, String> f : picked) {
            for (LocalDate d : f.keySet()) {
                if (inRange(d, from, to)) {
                    dates.add(d);
                }
            }
        }
        StringBuilder b = new StringBuilder();
        b.append("<p>日期：").append(esc(q.get("DateStart"))).append(" 至 ").append(esc(q.get("DateEnd")))
                .append("；图表类型：").append(esc(q.get("ImageType"))).append("；ChartsType ")
                .append(esc(q.get("ChartsType"))).append("</p>").append(list);
        if ("1".equals(q.get("ShowDetails"))) {
            int max = q.num("DetailRecords", q.num("TableRecords", 10));
            b.append("<table border=\"1\"><tr><th>日期</th>");
            for (String t : titles) {
                b.append("<th>").append(esc(t)).append("</th>");
            }
            b.append("</tr>");
            int rows = 0;
            for (LocalDate d : dates.descendingSet()) {
                if (rows++ >= max) {
                    break;
                }
                b.append("<tr><td>").append(d).append("</td>");
                for (Map<LocalDate, String> f : picked) {
                    b.append("<td>").append(esc(f.getOrDefault(d, ""))).append("</td>");
                }
                b.append("</tr>");
            }
            b.append("</table>");
        } else {
            String user = guids.get(q.get("GUID"));
            byte[] png = chartImage(picked, new ArrayList<>(dates), lineColors(user == null ? null : account(user)));
            b.append("<p><img id=\"chart\" alt=\"图表\" src=\"data:image/png;base64,")
                    .append(Base64.getEncoder().encodeToString(png)).append("\"></p>")
                    .append("<p><button type=\"button\" onclick=\"jsobj.saveimg(document.getElementById('chart').src)\">保存图片</button></p>");
        }
        return html(decodeLenient(q.get("ImageTitle"), false), b.toString());
    }

    /** Draws the lines of the figures over the dates (oldest first) in the line colours, as a PNG. */
    private static byte[] chartImage(List<Map<LocalDate, String>> lines, List<LocalDate> dates, String[] colors) throws IOException {
        int w = 640;
        int h = 320;
        int pad = 20;
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (Map<LocalDate, String> f : lines) {
            for (LocalDate d : dates) {
                if (!f.getOrDefault(d, "").isEmpty()) {
                    min = Math.min(min, Double.parseDouble(f.get(d)));
                    max = Math.max(max, Double.parseDouble(f.get(d)));
                }
            }
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.GRAY);
        g.drawLine(pad, h - pad, w - pad, h - pad);
        g.drawLine(pad, pad, pad, h - pad);
        g.setStroke(new BasicStroke(2));
        for (int k = 0; k < lines.size(); k++) {
            g.setColor(Color.decode(colors[k % colors.length]));
            int lastX = -1;
            int lastY = -1;
            for (int j = 0; j < dates.size(); j++) {
                String f = lines.get(k).getOrDefault(dates.get(j), "");
                if (f.isEmpty()) {
                    continue;
                }
                int x = pad + (dates.size() == 1 ? 0 : j * (w - 2 * pad) / (dates.size() - 1));
                int y = h - pad - (int) (max == min ? 0.5 * (h - 2 * pad) : (Double.parseDouble(f) - min) / (max - min) * (h - 2 * pad));
                if (lastX >= 0) {
                    g.drawLine(lastX, lastY, x, y);
                }
                g.fillOval(x - 3, y - 3, 6, 6);
                lastX = x;
                lastY = y;
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private Reply webEntryPage(Req q) {
        JsonObject w = pages.getAsJsonObject("webEntry");
        String satt = q.get("action");
        String title = w.has(satt) ? w.get(satt).getAsString() : w.get("default").getAsString();
        String user = guids.get(q.get("GUID"));
        int clips = 0;
        for (Note n : notes.values()) {
            if (n.user.equals(user) && n.type.equals(q.get("Type"))) {
                clips++;
            }
        }
        return html(title, "<p>栏目：" + esc(q.get("Type")) + "</p><p>页面：" + esc(satt) + "</p>"
                + (user == null ? "<p>未登录</p>" : "<p>语音备注：" + clips + " 条</p>"));
    }

    // ------------------------------------------------------------------ v1.4 (GZJ): messages raw

    private Reply gzjIndex(Req q, String action) {
        JsonObject o = new JsonObject();
        String user = guids.get(q.get("GUID"));
        switch (action) {
            case "GetHotViewList": {
                Set<String> ch = new HashSet<>();
                for (JsonElement e : new JsonParser().parse(q.get("ChannelIds")).getAsJsonArray()) {
                    ch.add(e.getAsString());
                }
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : news.getAsJsonArray("news")) {
                    if (ch.contains(str(e.getAsJsonObject(), "Channelid"))) {
                        hits.add(e.getAsJsonObject());
                    }
                }
                hits.sort(Comparator.comparingInt((JsonObject n) -> n.get("views").getAsInt()).reversed());
                return json(newsPage(hits, q));
            }
            case "GetNewsList": {
                JsonArray filters = new JsonParser().parse(q.get("ChannelColumnVarietyIds")).getAsJsonArray();
                String title = q.get("Title");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : news.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    boolean match = false;
                    for (JsonElement fe : filters) {
                        JsonObject f = fe.getAsJsonObject();
                        // an entry without a Columnid is padding the app sends on some tabs: it matches nothing
                        match |= str(f, "Channelid").equals(str(n, "Channelid"))
                                && f.has("Columnid") && str(f, "Columnid").equals(str(n, "Columnid"));
                    }
                    if (match && str(n, "ntitle").contains(title)) {
                        hits.add(n);
                    }
                }
                hits.sort(Comparator.comparing((JsonObject n) -> str(n, "ndate")).reversed());
                return json(newsPage(hits, q));
            }
            case "IsNewsHasPurchased": {
                Account a = user == null ? null : account(user);
                boolean quote = "2".equals(q.get("Type"));
                boolean bought = a != null && (quote ? a.quotesBought : a.newsBought).contains(q.get("id"));
                o.addProperty("Success", 1);
                o.addProperty("Purchased", bought ? 1 : 0);
                o.addProperty("Message", bought ? "" : (quote ? "该行情需要订阅后查看" : "该资讯需要购买后阅读"));
                return json(o);
            }
            case "GetPingJiaNewsHangQingList":
            case "PingJiaNewsHangQing": {
                String msg = "";
                if (action.equals("PingJiaNewsHangQing")) {
                    if (user == null) {
                        msg = "请先登录后再评价";
                    } else if (q.get("Remark").trim().isEmpty()) {
                        msg = "请输入评价内容";
                    } else {
                        JsonObject c = new JsonObject();
                        c.addProperty("newsid", q.get("newsid"));
                        c.addProperty("newstype", q.get("newstype"));
                        c.addProperty("UserName", user);
                        c.addProperty("PingJiaDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                        c.addProperty("Score", q.get("Score"));
                        c.addProperty("Remark", q.get("Remark"));
                        comments.add(c);
                        msg = "评价成功";
                    }
                }
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject c : comments) {
                    if (str(c, "newsid").equals(q.get("newsid"))) {
                        hits.add(c);
                    }
                }
                hits.sort(Comparator.comparing((JsonObject c) -> str(c, "PingJiaDate")).reversed());
                JsonArray list = new JsonArray();
                for (JsonObject c : page(hits, q)) {
                    JsonObject x = new JsonObject();
                    x.addProperty("PingJiaDate", str(c, "PingJiaDate"));
                    x.addProperty("Score", parseFloat(str(c, "Score")));
                    x.addProperty("Remark", esc(str(c, "Remark")));
                    x.addProperty("UserName", str(c, "UserName"));
                    list.add(x);
                }
                o.addProperty("Success", msg.isEmpty() || msg.equals("评价成功") ? 1 : 0);
                o.addProperty("Message", msg);
                o.addProperty("TotalPage", totalPages(hits.size(), q));
                o.add("pingJiaList", list);
                return json(o);
            }
            case "GetNewsOrMrhqHtml": {
                JsonObject n = find(news.getAsJsonArray("news"), "newsid", q.get("id"));
                if (n == null) {
                    return html("资讯", "<p>没有该资讯</p>");
                }
                boolean bought = user != null && account(user).newsBought.contains(str(n, "newsid"));
                return html(str(n, "ntitle"), "<p>" + esc(str(n, "ndate")) + "</p>"
                        + (bought ? "<p>" + esc(str(n, "body")) + "</p>" : "<p>该资讯需要购买后阅读</p>"));
            }
            case "GetPinZhongs": {
                JsonArray out = new JsonArray();
                for (JsonElement e : hangqing.getAsJsonArray("pinzhongs")) {
                    JsonObject p = e.getAsJsonObject();
                    if (str(p, "ChannelId").equals(q.get("ChannelId"))) {
                        JsonObject x = new JsonObject();
                        x.addProperty("Id", str(p, "Id"));
                        x.addProperty("Name", str(p, "Name"));
                        out.add(x);
                    }
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", "");
                o.add("PinZhongs", out);
                return json(o);
            }
            case "GetCitys": {
                JsonArray out = new JsonArray();
                for (JsonElement e : hangqing.getAsJsonArray("areas")) {
                    JsonObject p = e.getAsJsonObject();
                    if (str(p, "ChannelId").equals(q.get("ChannelId"))) {
                        JsonObject x = new JsonObject();
                        x.addProperty("name", str(p, "name"));
                        x.addProperty("type", p.get("type").getAsInt());
                        x.addProperty("isimport", str(p, "isimport"));
                        out.add(x);
                    }
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", "");
                o.add("AreaInfos", out);
                return json(o);
            }
            case "GetCitys2":
            case "GetSubCitys": {
                JsonArray names = new JsonArray();
                JsonArray imports = new JsonArray();
                for (JsonElement e : hangqing.getAsJsonArray("cities")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean match = str(c, "ChannelId").equals(q.get("ChannelId"))
                            && c.getAsJsonArray("PinZhongIds").contains(new com.google.gson.JsonPrimitive(q.get("PinZhongId")))
                            && (action.equals("GetCitys2") || str(c, "area").equals(q.get("AreaName")));
                    if (match) {
                        names.add(str(c, "name"));
                        imports.add(str(c, "isimport"));
                    }
                }
                JsonObject ci = new JsonObject();
                ci.add("name", names);
                ci.add("isimport", imports);
                o.addProperty("Success", 1);
                o.addProperty("Message", "");
                o.add("CityInfos", ci);
                return json(o);
            }
            case "GetHangQingList": {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : hangqing.getAsJsonArray("quotes")) {
                    JsonObject n = e.getAsJsonObject();
                    if (str(n, "ChannelId").equals(q.get("ChannelId")) && str(n, "PinZhongid").equals(q.get("PinZhongid"))
                            && (q.get("cityname").isEmpty() || str(n, "cityname").equals(q.get("cityname")))
                            && (q.get("isimport").isEmpty() || str(n, "isimport").equals(q.get("isimport")))) {
                        hits.add(n);
                    }
                }
                hits.sort(Comparator.comparing((JsonObject n) -> str(n, "ndate")).reversed());
                JsonArray list = new JsonArray();
                for (JsonObject n : page(hits, q)) {
                    JsonObject x = new JsonObject();
                    for (String k : new String[] {"newsid", "ndate", "cityname", "ntitle", "PinZhongid"}) {
                        x.addProperty(k, str(n, k));
                    }
                    list.add(x);
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", hits.isEmpty() ? "暂无行情" : "");
                o.addProperty("TotalPage", totalPages(hits.size(), q));
                o.add("InfoList", list);
                return json(o);
            }
            case "GetHangQingDetail": {
                JsonObject n = null;
                for (JsonElement e : hangqing.getAsJsonArray("quotes")) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "ntitle").equals(q.get("Title")) && str(c, "PinZhongid").equals(q.get("PinZhongid"))
                            && str(c, "ndate").startsWith(q.get("Date"))) {
                        n = c;
                    }
                }
                if (n == null) {
                    o.addProperty("Success", 0);
                    o.addProperty("Message", "没有该行情");
                    return json(o);
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", "");
                o.addProperty("Title", str(n, "ntitle"));
                o.addProperty("Date", str(n, "ndate"));
                o.addProperty("City", str(n, "cityname"));
                o.addProperty("ChannelId", str(n, "ChannelId"));
                o.addProperty("GuiGeTitle", str(n, "GuiGeTitle"));
                o.addProperty("TelNo", str(n, "TelNo"));
                o.addProperty("newsid", str(n, "newsid"));
                o.addProperty("isimport", str(n, "isimport"));
                o.addProperty("PinZhongid", str(n, "PinZhongid"));
                o.add("HangQingInfos", n.getAsJsonArray("rows").deepCopy());
                return json(o);
            }
            default:
                return unknown(action, false);
        }
    }

    private Reply gzjNews(Req q, String action) {
        if (action.equals("GetDcPushMessageList")) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : news.getAsJsonArray("push")) {
                all.add(e.getAsJsonObject());
            }
            all.sort(Comparator.comparing((JsonObject n) -> str(n, "ndate")).reversed());
            return json(newsPage(all, q));
        }
        if (action.equals("GetDcPushMessageHtml")) {
            JsonObject n = find(news.getAsJsonArray("push"), "newsid", q.get("id"));
            return n == null ? html("推送消息", "<p>没有该消息</p>")
                    : html(str(n, "ntitle"), "<p>" + esc(str(n, "ndate")) + "</p><p>" + esc(str(n, "body")) + "</p>");
        }
        return unknown(action, false);
    }

    private JsonObject newsPage(List<JsonObject> hits, Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject n : page(hits, q)) {
            JsonObject x = new JsonObject();
            for (String k : new String[] {"newsid", "ndate", "ntitle", "type"}) {
                x.addProperty(k, str(n, k));
            }
            list.add(x);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Success", 1);
        o.addProperty("Message", hits.isEmpty() ? "暂无资讯" : "");
        o.addProperty("TotalPage", totalPages(hits.size(), q));
        o.add("newses", list);
        return o;
    }

    // ------------------------------------------------------------------ web/ps.php (PuShi)

    private Reply psView(Req q, String view) {
        JsonObject o = new JsonObject();
        String user = guids.get(q.get("GUID"));
        boolean access = user != null && account(user).psAccess;
        switch (view) {
            case "CanUsePs":
                o.addProperty("Success", 1);
                o.addProperty("Status", access ? 1 : 0);
                o.addProperty("Message", enc(access ? "" : "您尚未开通PS资讯与数据，请联系客服开通。"));
                return json(o);
            case "GetPsNumType": {
                JsonArray out = new JsonArray();
                for (JsonElement e : pushi.getAsJsonArray("types")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("MDC", str(e.getAsJsonObject(), "MDC"));
                    x.addProperty("Name", enc(str(e.getAsJsonObject(), "Name")));
                    out.add(x);
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc(""));
                o.add("Lists", out);
                return json(o);
            }
            case "GetPsRealtimeNewsList": {
                LocalDate from = day(q.get("StartCon"));
                LocalDate to = day(q.get("EndCon"));
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : pushi.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (inRange(day(str(n, "Date")), from, to) && str(n, "CSource").contains(q.get("FromCon"))
                            && str(n, "HeadLine").contains(q.get("Condition"))) {
                        hits.add(n);
                    }
                }
                hits.sort(Comparator.comparing((JsonObject n) -> str(n, "SendDt")).reversed());
                JsonArray list = new JsonArray();
                for (JsonObject n : page(hits, q)) {
                    JsonObject x = new JsonObject();
                    for (String k : new String[] {"Id", "Date", "SendDt", "CSource", "PageNumber", "Type", "UrlLink"}) {
                        x.addProperty(k, str(n, k));
                    }
                    x.addProperty("HeadLine", enc(str(n, "HeadLine")));
                    list.add(x);
                }
                o.addProperty("Success", 1);
                o.addProperty("Message", enc("共找到" + hits.size() + "条资讯"));
                o.addProperty("TotalPage", totalPages(hits.size(), q));
                o.add("News", list);
                return json(o);
            }
            case "GetPsRealtimeNumsList":
                return psNums(q, access);
            case "GetPsRealtimeNewsDetail": {
                JsonObject n = find(pushi.getAsJsonArray("news"), "Id", q.get("newsid"));
                if (n == null) {
                    return html("PS资讯", "<p>没有该资讯</p>");
                }
                return html(str(n, "HeadLine"), "<p>" + esc(str(n, "SendDt")) + " " + esc(str(n, "CSource")) + "</p>"
                        + (access ? "<p>" + esc(str(n, "Body")) + "</p>" : "<p>您尚未开通PS资讯</p>"));
            }
            case "SymbolECharts": {
                String sym = q.get("Symbol");
                StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>日期</th><th>C</th><th>H</th><th>L</th></tr>");
                String name = sym;
                for (JsonElement e : pushi.getAsJsonArray("nums")) {
                    JsonObject n = e.getAsJsonObject();
                    if (str(n, "Symbol").equals(sym)) {
                        name = str(n, "ChnDesc") + " (" + sym + ")";
                        b.append("<tr><td>").append(esc(str(n, "DateTime"))).append("</td><td>").append(esc(str(n, "C")))
                                .append("</td><td>").append(esc(str(n, "H"))).append("</td><td>").append(esc(str(n, "L")))
                                .append("</td></tr>");
                    }
                }
                b.append("</table>");
                return html(name, access ? b.toString() : "<p>您尚未开通PS数据</p>");
            }
            default:
                return unknown(view, true);
        }
    }

    /** Figures only for a user with PS access; others get empty lists. */
    private Reply psNums(Req q, boolean access) {
        String mdc = q.get("MDC");
        int type = q.num("Type", 1);
        String symbol = q.get("SymbolCon").trim().toLowerCase();
        String fields = "";
        for (JsonElement e : pushi.getAsJsonArray("types")) {
            if (str(e.getAsJsonObject(), "MDC").equals(mdc)) {
                fields = str(e.getAsJsonObject(), "IncludeFields");
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : pushi.getAsJsonArray("nums")) {
            JsonObject n = e.getAsJsonObject();
            boolean match = access && str(n, "MDC").equals(mdc) && (type == -1
                    ? !symbol.isEmpty() && str(n, "Symbol").toLowerCase().contains(symbol)
                    : n.get("Period").getAsInt() == type);
            if (match) {
                hits.add(n);
            }
        }
        hits.sort(Comparator.comparing((JsonObject n) -> str(n, "DateTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : page(hits, q)) {
            JsonObject x = new JsonObject();
            for (String k : new String[] {"Symbol", "DateTime", "A", "B", "C", "E", "H", "L", "O", "T", "U", "W",
                    "EndDesc", "FreqAlain"}) {
                x.addProperty(k, str(n, k));
            }
            for (String k : new String[] {"ChnDesc", "CurrCN", "UOMCN"}) {
                x.addProperty(k, enc(str(n, k)));
            }
            list.add(x);
        }
        String[] keys = {"DailyNums", "WeeklyNums", "MonthlyNums", "QRNums"};
        int slot = type >= 1 && type <= 4 ? type - 1 : 0;
        JsonObject o = new JsonObject();
        o.addProperty("Success", 1);
        o.addProperty("Message", enc(hits.isEmpty() ? "没有找到数据" : "共" + hits.size() + "条数据"));
        o.addProperty("IncludeFields", fields);
        o.addProperty("TotalPage", totalPages(hits.size(), q));
        for (int i = 0; i < keys.length; i++) {
            o.add(keys[i], i == slot ? list : new JsonArray());
        }
        return json(o);
    }

    // ------------------------------------------------------------------ helpers

    private Account account(String userName) {
        return accounts.computeIfAbsent(userName, k -> new Account());
    }

    private JsonObject findUser(String name) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "UserName").equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(Iterable<?> list, String key, String value) {
        for (Object x : list) {
            JsonObject o = x instanceof JsonObject ? (JsonObject) x : ((JsonElement) x).getAsJsonObject();
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static <T> List<T> page(List<T> all, Req q) {
        int records = Math.max(1, q.num("Records", 30));
        int page = Math.max(1, q.num("Page", 1));
        int from = Math.min(all.size(), (page - 1) * records);
        return all.subList(from, Math.min(all.size(), from + records));
    }

    private static int totalPages(int n, Req q) {
        int records = Math.max(1, q.num("Records", 30));
        return Math.max(1, (n + records - 1) / records);
    }

    private static float parseFloat(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** A date as the app sends it, y-M-d (month and day of one or two digits), or null when there is none. */
    private static LocalDate day(String s) {
        Matcher m = DAY.matcher(s);
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
    }

    /** Whether the date lies between the bounds; a missing bound is open. */
    private static boolean inRange(LocalDate d, LocalDate from, LocalDate to) {
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** The codec SystemUtil.decode2String reverses: standard Base64 of the UTF-8 bytes. */
    private static String enc(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Decodes text the app encoded (standard Base64, or URL-safe Base64 when urlSafe); a '+' that a
     * raw query turned into a space is put back. Text that is not such an encoding is kept as it is.
     */
    private static String decodeLenient(String s, boolean urlSafe) {
        String t = s.trim().replace(' ', '+');
        if (t.isEmpty()) {
            return s;
        }
        try {
            byte[] raw = urlSafe ? Base64.getUrlDecoder().decode(t.replace('+', '-').replace('/', '_'))
                    : Base64.getDecoder().decode(t);
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(raw)).toString();
        } catch (IllegalArgumentException | CharacterCodingException e) {
            return s;
        }
    }

    private static String md5(Path f) throws IOException {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String contentType(String name) {
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        if (name.endsWith(".wav")) {
            return "audio/wav";
        }
        return "application/octet-stream";
    }

    private static Reply json(JsonObject o) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Reply refuse(String message, boolean encoded) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", 0);
        o.addProperty("ErrorType", "");
        o.addProperty("Message", encoded ? enc(message) : message);
        return json(o);
    }

    private static Reply unknown(String action, boolean encoded) {
        return refuse("不支持的请求：" + action, encoded);
    }

    private static JsonObject readObject(String name) throws IOException {
        return new JsonParser().parse(read(name)).getAsJsonObject();
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
    }
}
