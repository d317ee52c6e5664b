/*
 * Backend stand-in: a small working replacement for the product's backend (BAS), for tests and the
 * start command. It serves on 127.0.0.1 every call of BasApiData, MainApi and AuthApi, the login
 * addresses the version check lists, images (img/...), media as DASH manifests (media/<id>.mpd)
 * with segments of random bytes, and a DRM licence address (its reply stands in for a Widevine
 * licence), from its data file backend-data.json (read relative to the project directory;
 * programme times are minutes from the moment of loading). It checks passwords, SMS codes,
 * vouchers and the ISP address, issues and refreshes expiring tokens, enforces the device limit,
 * pages lists and search, and answers errors as {"code","message"} ({"message"} for the voucher
 * and SMS logins). Alone: java ... BackendStandIn [port [data file]].
 */
package com.selsatia.golive.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendStandIn {
    public static final String DATA_FILE = "stubs/backend/backend-data.json";
    private static final Gson GSON = new Gson();
    private static final Set<String> WORDS = Set.of("api", "features", "fcm", "topics", "account", "password",
            "search", "series", "categories", "seasons", "episodes", "vod", "epg", "grid", "channels", "nonentitled",
            "programs", "devices", "playbackinfo", "thumbs", "preview");

    private record Token(JsonObject account, long expires) { }

    private record Prog(String id, int index, JsonObject channel, long start, long end) {
        String title() {
            return channel.getAsJsonArray("titles").get(index).getAsString();
        }
    }

    private static class Reply extends RuntimeException {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final String dataFile;
    private HttpServer server;
    private String base;
    private JsonObject data;
    private final List<Prog> progs = new ArrayList<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, String> otpTransactions = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private final Map<String, Reply> failures = new HashMap<>();
    /** "device id content id" pairs that playback info was issued for. */
    private final Set<String> licensed = new HashSet<>();

    public BackendStandIn() {
        this(DATA_FILE);
    }

    public BackendStandIn(String dataFile) {
        this.dataFile = dataFile;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(args.length > 1 ? args[1] : DATA_FILE);
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.getBaseUrl());
    }

    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        return this;
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Reloads the data file (programme times from now) and drops tokens, codes, counts and failures. */
    public synchronized void reset() {
        try (Reader in = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        refreshTokens.clear();
        otpTransactions.clear();
        hits.clear();
        failures.clear();
        licensed.clear();
        progs.clear();
        long now = System.currentTimeMillis() / 60000 * 60000;
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("titles")) continue;
            long start = now + c.get("from").getAsLong() * 60000, slot = c.get("slot").getAsLong() * 60000;
            for (int i = 0; i < c.getAsJsonArray("titles").size(); i++) {
                progs.add(new Prog(str(c, "id") + "-p" + (i + 1), i, c, start, start + slot));
                start += slot;
            }
        }
    }

    /** The loaded data, for a test to change (e.g. an account's "isp" list or "versions"). */
    public synchronized JsonObject data() {
        return data;
    }

    /** A token pair for the account, as the oauth/token reply: {"access_token","refresh_token",…}. */
    public synchronized JsonObject issueToken(String username) {
        return issue(find(data.getAsJsonArray("accounts"), "username", username));
    }

    public synchronized void expireAccessTokens() {
        tokens.replaceAll((k, t) -> new Token(t.account(), 0));
    }

    /** How many requests reached the path (no leading slash, no query), e.g. "oauth/token". */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** Until reset, the path answers the status with {"code":code}. */
    public synchronized void fail(String path, int status, String code) {
        failures.put(path, new Reply(status, err(code, "Failure set by a test")));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        hits.merge(path, 1, Integer::sum);
        int status = 200;
        Object out;
        try {
            if (failures.containsKey(path)) throw failures.get(path);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if (!body.startsWith("{")) p.putAll(params(body));
            JsonObject json = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            out = route(ex, ex.getRequestMethod(), path, path.split("/"), p, json);
        } catch (Reply r) {
            status = r.status;
            out = r.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = err("SYSTEM_ERROR", String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : out == null ? null : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[]
                ? (path.startsWith("img/") ? "image/png" : "application/octet-stream") : "application/json; charset=utf-8");
        if (bytes == null) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    private Object route(HttpExchange ex, String method, String path, String[] s, Map<String, String> p, JsonObject json) throws IOException {
        switch (method + " " + path) {
            case "POST oauth/token":
                if ("refresh_token".equals(p.get("grant_type"))) {
                    JsonObject account = refreshTokens.remove(p.get("refresh_token"));
                    if (account == null) throw new Reply(401, err("NOT_AUTHENTICATED", "Unknown refresh token"));
                    return issue(account);
                }
                JsonObject user = find(data.getAsJsonArray("accounts"), "username", p.get("username"));
                if (user == null || !str(user, "password").equals(p.get("password"))) {
                    throw new Reply(401, err("NOT_AUTHENTICATED", "Wrong user name or password"));
                }
                return issue(user);
            case "GET login/isp":
                String address = ex.getRemoteAddress().getAddress().getHostAddress();
                return issue(login(a -> has(a, "isp", address), 401, "Your network gives no access"));
            case "POST login/voucher":
                return issue(login(a -> has(a, "vouchers", p.get("voucherId")), 400, "Unknown voucher"));
            case "POST login/otp/generate":
                login(a -> p.get("msisdn").equals(str(a, "msisdn")), 400, "Unknown phone number");
                String tx = UUID.randomUUID().toString();
                otpTransactions.put(tx, p.get("msisdn"));
                return obj("transactionId", tx);
            case "POST login/otp/validate":
                JsonObject holder = login(a -> p.get("msisdn").equals(str(a, "msisdn")) && p.get("otp").equals(str(a, "otp"))
                        && p.get("msisdn").equals(otpTransactions.get(p.get("transactionId"))), 400, "Wrong code");
                otpTransactions.remove(p.get("transactionId"));
                return issue(holder);
            case "POST api/version":
                JsonArray logins = data.getAsJsonArray("allowedLogins").deepCopy();
                for (JsonElement e : logins) {
                    for (String k : new String[]{"address", "validationAddress", "generationAddress"}) {
                        if (e.getAsJsonObject().has(k)) e.getAsJsonObject().addProperty(k, base + str(e, k));
                    }
                }
                JsonElement status = data.getAsJsonObject("versions").get(str(json, "version"));
                return obj("status", status == null ? "UPDATE_REQUIRED" : status, "appStoreUrl", data.get("appStoreUrl"),
                        "allowedLogins", logins);
        }
        if (s[0].equals("img")) return png(path);
        if (path.equals("drm/license") && !licensed.contains(ex.getRequestHeaders().getFirst("X-Device-Id") + " " + p.get("contentId"))) {
            throw new Reply(403, err("ACCESS_DENIED", "No playback info for this device and content"));
        }
        if (s[0].equals("media") && path.endsWith(".mpd")) return mpd(path.substring(6, path.length() - 4));
        // Licence requests get the same 32768 seeded random bytes as media paths, identical for
        // every request whatever its body, unlike a Widevine licence server, whose licence answers
        // the challenge it is sent.
        if (s[0].equals("media") || path.equals("drm/license")) return media(path);
        if (!s[0].equals("api")) throw notFound();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Token token = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (token == null || token.expires() < System.currentTimeMillis()) {
            throw new Reply(401, err("NOT_AUTHENTICATED", "Access token missing, unknown or expired"));
        }
        JsonObject account = token.account();
        JsonArray devices = account.getAsJsonArray("devices");
        String shape = Arrays.stream(s).map(x -> WORDS.contains(x) ? x : "*").collect(Collectors.joining("/"));
        switch (method + " " + shape) {
            case "GET api/features":
                return obj("list", data.get("features"));
            case "GET api/fcm/topics":
                return data.get("fcmTopics");
            case "PUT api/account/password":
                if (!str(account, "password").equals(p.get("oldPassword"))) {
                    throw new Reply(400, err("WRONG_PASSWORD", "The old password is wrong"));
                }
                account.addProperty("password", p.get("newPassword"));
                return null;
            case "GET api/devices":
                return devices(account);
            case "POST api/devices":
                if (find(devices, "id", str(json, "id")) == null) {
                    if (devices.size() >= account.get("deviceLimit").getAsInt()) {
                        throw new Reply(400, err("DEVICE_LIMIT_EXCEEDED", "The account has its most devices"));
                    }
                    devices.add(json);
                }
                return devices(account);
            case "DELETE api/devices/*":
                JsonObject device = find(devices, "id", s[2]);
                if (device == null) throw notFound();
                int removals = account.get("removals").getAsInt();
                if (removals <= 0) throw new Reply(400, err("DEVICE_REMOVAL_EXCEEDED", "No more device removals"));
                account.addProperty("removals", removals - 1);
                devices.remove(device);
                return null;
            case "POST api/devices/playbackinfo":
                String id = str(json, json.has("programId") ? "programId" : "contentId");
                long days = "OFFLINE".equals(str(json, "licenseType")) ? 30 : 1;
                licensed.add(str(json.get("deviceInfo"), "id") + " " + id);
                return obj("playback", obj("url", dash(id), "type", "DASH"),
                        "drm", obj("licenseServerUrl", base + "drm/license",
                                "licenseRequestParams", obj("headers", obj("X-Device-Id", str(json.get("deviceInfo"), "id")),
                                        "queryParams", obj("contentId", id)),
                                "licenseExpiration", System.currentTimeMillis() + days * 86400000L),
                        "metadata", new JsonObject());
            case "GET api/devices/channels":
            case "GET api/devices/channels/nonentitled":
                boolean entitled = s.length == 3;
                JsonArray channels = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("channels")) {
                    JsonObject c = e.getAsJsonObject();
                    if (entitled != (c.has("entitled") && !c.get("entitled").getAsBoolean())) {
                        channels.add(entitled ? channel(c) : obj("id", c.get("id"), "name", c.get("name"), "logoImageUrl", logo(c)));
                    }
                }
                return entitled ? obj("channels", channels) : channels;
            case "POST api/epg/grid":
                long from = time(json, "startTime", Long.MIN_VALUE), to = time(json, "endTime", Long.MAX_VALUE);
                JsonArray grid = new JsonArray();
                for (JsonElement c : json.getAsJsonArray("channelIds")) {
                    JsonArray ps = new JsonArray();
                    for (Prog g : progs) {
                        if (str(g.channel(), "id").equals(c.getAsString()) && g.end() > from && g.start() < to) {
                            ps.add(obj("id", g.id(), "title", g.title(), "start", date(g.start()), "expiration", date(expiry(g))));
                        }
                    }
                    grid.add(obj("id", c, "programs", ps));
                }
                return obj("epgGridCacheTimeMins", data.get("epgGridCacheTimeMins"), "channels", grid);
            case "GET api/epg/channels/*/programs/*":
                for (Prog g : progs) {
                    if (g.id().equals(s[5]) && str(g.channel(), "id").equals(s[3])) return progItem(g);
                }
                throw notFound();
            case "POST api/search":
                String q = str(json, "search").toLowerCase(Locale.ROOT), type = str(json, "type");
                List<JsonObject> found = new ArrayList<>();
                for (Prog g : progs) {
                    if (type.matches("|EPG") && g.title().toLowerCase(Locale.ROOT).contains(q)) found.add(progItem(g));
                }
                for (String key : new String[]{"VOD", "SERIES"}) {
                    for (JsonElement e : data.getAsJsonArray(key.equals("VOD") ? "movies" : "series")) {
                        JsonObject t = e.getAsJsonObject();
                        if ((type.isEmpty() || type.equals(key)) && str(t, "title").toLowerCase(Locale.ROOT).contains(q)) {
                            found.add(obj("id", t.get("id"), "type", key, "title", t.get("title"), "description", describe(t),
                                    "thumbUrl", cover(t), "dash", key.equals("VOD") ? dash(str(t, "id")) : null));
                        }
                    }
                }
                return obj("totalHits", found.size(),
                        "results", page(found, json.get("pageNum").getAsInt(), json.get("itemsPerPage").getAsInt()));
            case "GET api/vod/categories":
                return categories("vodCategories", "vods", p);
            case "GET api/series/categories":
                return categories("seriesCategories", "items", p);
            case "GET api/vod/categories/*":
                return category(lookup("vodCategories", s[3]), "vods", num(p, "page"), num(p, "size"));
            case "GET api/series/categories/*":
                return category(lookup("seriesCategories", s[3]), "items", num(p, "page"), num(p, "size"));
            case "GET api/vod/*":
                JsonObject movie = lookup("movies", s[2]).deepCopy();
                JsonArray trailers = new JsonArray(), names = new JsonArray();
                for (int i = 1; i <= movie.get("trailers").getAsInt(); i++) trailers.add(video(s[2] + "-t" + i));
                for (JsonElement c : data.getAsJsonArray("vodCategories")) {
                    if (has(c.getAsJsonObject(), "items", s[2])) names.add(c.getAsJsonObject().get("name"));
                }
                movie.add("trailers", trailers);
                movie.add("categories", names);
                movie.add("covers", covers(movie));
                movie.add("movie", video(s[2]));
                movie.addProperty("contegoId", "cg-" + s[2]);
                movie.addProperty("description", describe(movie));
                movie.addProperty("offlineState", -1);
                return movie;
            case "GET api/series/*":
                JsonObject series = lookup("series", s[2]);
                JsonArray seasons = new JsonArray();
                int n = 0;
                for (JsonElement count : series.getAsJsonArray("seasons")) {
                    n++;
                    JsonObject season = obj("seasonNumber", String.valueOf(n), "totalEpisodes", count, "title", "Season " + n,
                            "description", "Season " + n + " of " + describe(series),
                            "releaseDate", String.valueOf(series.get("year").getAsInt() + n - 1), "country", series.get("country"),
                            "cast", series.get("cast"), "director", series.get("director"), "writer", series.get("writer"),
                            "covers", covers(series));
                    // A season's own fields, if the series gives them (e.g. "season1": {"writer": ""}).
                    if (series.has("season" + n)) series.getAsJsonObject("season" + n).entrySet().forEach(f -> season.add(f.getKey(), f.getValue()));
                    seasons.add(season);
                }
                return obj("id", series.get("id"), "title", series.get("title"), "rating", series.get("rating"),
                        "genres", series.get("genres"), "seasons", seasons);
            case "GET api/series/*/seasons/*/episodes":
                JsonObject show = lookup("series", s[2]);
                JsonArray counts = show.getAsJsonArray("seasons");
                int season = Integer.parseInt(s[4]);
                if (season < 1 || season > counts.size()) throw notFound();
                List<JsonObject> episodes = new ArrayList<>();
                for (int i = 1; i <= counts.get(season - 1).getAsInt(); i++) {
                    String eid = s[2] + "-s" + season + "e" + i;
                    episodes.add(obj("id", eid, "title", "Episode " + i, "episodeNumber", i,
                            "runtime", show.get("runtime"), "description", "Episode " + i + " of season " + season + ".",
                            "movie", video(eid)));
                }
                return obj("episodes", page(episodes, num(p, "page"), num(p, "size")));
            case "GET api/thumbs/*":
                int count = num(p, "count");
                long start = Long.parseLong(p.get("start")), end = Long.parseLong(p.get("end"));
                JsonArray thumbs = new JsonArray();
                for (int i = 0; i < count; i++) {
                    long t = start + (count > 1 ? (end - start) * i / (count - 1) : 0);
                    thumbs.add(obj("time", t, "url", base + "img/thumb-" + s[2] + "-" + t + ".png"));
                }
                return thumbs;
            case "GET api/thumbs/*/preview":
                return obj("time", System.currentTimeMillis(), "url", base + "img/preview-" + s[2] + ".png");
            default:
                throw notFound();
        }
    }

    private JsonObject issue(JsonObject account) {
        if (account.has("locked") && account.get("locked").getAsBoolean()) {
            throw new Reply(423, err("ACCOUNT_LOCKED", "The account is locked"));
        }
        long seconds = data.get("tokenSeconds").getAsLong();
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(access, new Token(account, System.currentTimeMillis() + seconds * 1000));
        refreshTokens.put(refresh, account);
        return obj("access_token", access, "refresh_token", refresh, "expires_in", seconds, "token_type", "bearer");
    }

    private JsonObject login(Predicate<JsonObject> test, int status, String message) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        throw new Reply(status, obj("code", status == 401 ? "NOT_AUTHENTICATED" : null, "message", message));
    }

    private JsonObject devices(JsonObject account) {
        return obj("deviceList", account.get("devices"), "deviceLimit", account.get("deviceLimit"));
    }

    private JsonObject channel(JsonObject c) {
        JsonArray ps = new JsonArray();
        for (Prog g : progs) {
            if (g.channel() == c) ps.add(obj("id", g.id(), "title", g.title(), "start", date(g.start()), "end", date(g.end())));
        }
        return obj("id", c.get("id"), "name", c.get("name"), "logoImageUrl", logo(c), "liveMode", c.get("liveMode"),
                "startoverBehavior", c.get("startoverBehavior"), "programs", ps);
    }

    private String logo(JsonObject c) {
        return base + "img/logo-" + str(c, "id") + ".png";
    }

    /** The end of the catch-up window, or the end for channels without catch-up. */
    private long expiry(Prog g) {
        return g.end() + (g.channel().has("catchup") ? g.channel().get("catchup").getAsLong() * 60000 : 0);
    }

    private JsonObject progItem(Prog g) {
        JsonObject c = g.channel();
        return obj("id", g.id(), "type", "EPG", "title", g.title(), "description", g.title() + " on " + str(c, "name") + ".",
                "channelId", c.get("id"), "channelName", c.get("name"), "logo", logo(c), "start", date(g.start()),
                "stop", date(g.end()), "expiryTime", date(expiry(g)),
                "availabilityTime", date(g.end() + data.get("catchupDelayMinutes").getAsLong() * 60000),
                "thumbUrl", base + "img/" + g.id() + ".png", "dash", dash(g.id()), "cdn", base + "media/cdn/" + g.id());
    }

    private JsonArray categories(String key, String itemsKey, Map<String, String> p) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (!"true".equals(p.get("hide")) || e.getAsJsonObject().getAsJsonArray("items").size() > 0) shown.add(e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : page(shown, num(p, "page"), num(p, "size"))) out.add(category(c, itemsKey, 0, num(p, "size")));
        return out;
    }

    private JsonObject lookup(String key, String id) {
        JsonObject o = find(data.getAsJsonArray(key), "id", id);
        if (o == null) throw notFound();
        return o;
    }

    private JsonObject category(JsonObject c, String itemsKey, int page, int size) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : c.getAsJsonArray("items")) {
            JsonObject t = lookup(itemsKey.equals("vods") ? "movies" : "series", id.getAsString());
            items.add(obj("id", t.get("id"), "title", t.get("title"), "covers", covers(t)));
        }
        return obj("id", c.get("id"), "name", c.get("name"), "count", items.size(), itemsKey, page(items, page, size));
    }

    private String describe(JsonObject t) {
        return str(t, "title") + " (" + (t.has("releaseDate") ? str(t, "releaseDate") : str(t, "year")) + "): "
                + String.join(", ", GSON.fromJson(t.get("genres"), String[].class)).toLowerCase(Locale.ROOT) + ".";
    }

    private String cover(JsonObject t) {
        return base + "img/cover-" + str(t, "id") + ".png";
    }

    private JsonArray covers(JsonObject t) {
        JsonArray a = new JsonArray();
        a.add(obj("id", str(t, "id") + "-cover", "uri", cover(t), "resolution", obj("width", 240, "height", 360)));
        return a;
    }

    private JsonObject video(String id) {
        JsonArray outputs = new JsonArray(), language = new JsonArray();
        outputs.add(obj("type", "DASH", "url", dash(id)));
        language.add("en");
        return obj("id", id, "outputs", outputs, "language", language, "subtitle", new JsonArray());
    }

    /** A small solid PNG whose colour follows from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16; i++) image.setRGB(i % 4, i / 4, path.hashCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The address of the item's DASH manifest. */
    private String dash(String id) {
        return base + "media/" + id + ".mpd";
    }

    /** A static DASH manifest of the item: three video representations of different bitrates, three one-hour segments each. */
    private static byte[] mpd(String id) {
        StringBuilder mpd = new StringBuilder("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT3H\""
                + " minBufferTime=\"PT2S\"><Period><AdaptationSet mimeType=\"video/mp4\" codecs=\"avc1.640028\"><SegmentTemplate timescale=\"1\""
                + " duration=\"3600\" initialization=\"" + id + "/$RepresentationID$/init.mp4\" media=\"" + id + "/$RepresentationID$/$Number$.m4s\"/>");
        String[] names = {"low", "mid", "high"};
        int[] bitrates = {500000, 1500000, 4000000};
        for (int i = 0; i < names.length; i++) {
            mpd.append("<Representation id=\"").append(names[i]).append("\" bandwidth=\"").append(bitrates[i]).append("\"/>");
        }
        return mpd.append("</AdaptationSet></Period></MPD>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] media(String path) {
        byte[] bytes = new byte[32768];
        new Random(path.hashCode()).nextBytes(bytes);
        return bytes;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), page * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e, key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(JsonObject o, String key, String value) {
        return o.has(key) && o.getAsJsonArray(key).contains(new JsonPrimitive(value == null ? "" : value));
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private static Reply notFound() {
        return new Reply(404, err("RESOURCE_NOT_FOUND", "Not found"));
    }

    private static JsonObject err(String code, String message) {
        return obj("code", code, "message", message);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> p = new HashMap<>();
        if (s == null || s.isEmpty()) return p;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return p;
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String date(long ms) {
        return format().format(ms);
    }

    private static long time(JsonObject json, String key, long otherwise) {
        try {
            return json.has(key) && !json.get(key).isJsonNull() ? format().parse(str(json, key)).getTime() : otherwise;
        } catch (ParseException e) {
            throw new Reply(400, err("INVALID_INPUT", "Bad date " + json.get(key)));
        }
    }
}
