/*
 * Stand-in for the app's REST server (the backend behind db.ApiService), which is not to be had.
 * A JDK HttpServer on 127.0.0.1 that serves exactly ApiService's calls from its own in-memory state:
 * users, sign-in, profiles, posts with their episodes and categories, follows, reports, blocks and
 * uploads. A token is a user's id (what the app stores on sign-in) or the guest token.
 * Start: RestServer.main([port [data.json]]) or new RestServer(json).start(port); data: stubs/data.json.
 */
package com.eldetor.reelsshows.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class RestServer {

    static final int PAGE = 10;

    final String guestToken;
    final JsonArray categories, genres, languages;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final List<JsonObject> posts = new ArrayList<>();
    final List<String[]> follows = new ArrayList<>();   // {source, dest}: source follows dest
    final List<String[]> blocks = new ArrayList<>();    // {user, blocked}
    final List<String[]> reports = new ArrayList<>();   // {by, what ("post:id" / "user:id"), reason}
    final Map<String, byte[]> uploads = new HashMap<>();
    int nextId = 1;
    HttpServer http;

    /** data: {guest_token, categories[], genres[], languages[], users[], posts[], follows[[source, dest]]}. */
    public RestServer(String data) {
        JsonObject d = JsonParser.parseString(data).getAsJsonObject();
        guestToken = d.get("guest_token").getAsString();
        categories = d.getAsJsonArray("categories");
        genres = d.getAsJsonArray("genres");
        languages = d.getAsJsonArray("languages");
        for (JsonElement u : d.getAsJsonArray("users")) users.put(str(u.getAsJsonObject(), "id"), u.getAsJsonObject());
        for (JsonElement p : d.getAsJsonArray("posts")) posts.add(p.getAsJsonObject());
        for (JsonElement f : d.getAsJsonArray("follows")) {
            follows.add(new String[]{f.getAsJsonArray().get(0).getAsString(), f.getAsJsonArray().get(1).getAsString()});
        }
        for (String id : users.keySet()) nextId = Math.max(nextId, Integer.parseInt(id) + 1);
        for (JsonObject p : posts) nextId = Math.max(nextId, Integer.parseInt(str(p, "post_id")) + 1);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String file = args.length > 1 ? args[1] : "stubs/data.json";
        new RestServer(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).start(port);
        System.out.println("REST stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Listens on 127.0.0.1:port (0 = a free port); returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Fail f) {
                send(ex, f.code, error(f.getMessage()));
            } catch (RuntimeException e) {
                send(ex, 500, error(String.valueOf(e)));
            }
        });
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    // ---- request dispatch

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        Map<String, Part> parts = new HashMap<>();
        if (ex.getRequestMethod().equals("POST")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parts = multipart(body, type.substring(type.indexOf("boundary=") + 9));
            else q.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.startsWith("uploads/") && uploads.containsKey(path)) {
            ex.sendResponseHeaders(200, uploads.get(path).length);
            try (OutputStream os = ex.getResponseBody()) { os.write(uploads.get(path)); }
            return;
        }
        JsonObject out;
        switch (path) {
            case "home": out = list("result", visible(q.get("user_id"), p -> true), page(q)); break;
            case "posts": out = list("result", visible(viewer(q.get("token")), p -> true), page(q)); break;
            case "slider": out = list("result", visible(q.get("user_id"), filters(q)), 1); break;
            case "search": out = search(q); break;
            case "episodes": out = episodes(q); break;
            case "categories": out = categories(q); break;
            case "followers": out = follows(q, true); break;
            case "following": out = follows(q, false); break;
            case "user_posts": out = userPosts(q); break;
            case "profile": out = profile(q); break;
            case "login": out = login(q); break;
            case "update_profile": out = updateProfile(q, parts, ex); break;
            case "follow": out = follow(q, true); break;
            case "unfollow": out = follow(q, false); break;
            case "remove_follower": out = removeFollower(q); break;
            case "block_user": out = block(q); break;
            case "report_user": out = reportUser(q); break;
            case "report_post": out = reportPost(q); break;
            case "delete_post": out = deletePost(q); break;
            case "delete_account": out = deleteAccount(q); break;
            case "logout": out = logout(q); break;
            case "upload_post": out = uploadPost(q, parts, ex); break;
            default: throw new Fail(404, "no such call: " + path);
        }
        send(ex, 200, out);
    }

    // ---- reads

    /** Text search; an empty text (the search screen's clear) matches every post. */
    JsonObject search(Map<String, String> q) {
        String viewer = viewer(q.get("token")), text = q.getOrDefault("q", "").toLowerCase();
        Predicate<JsonObject> match = p -> (str(p, "title") + " " + str(p, "caption") + " " + str(p, "category"))
                .toLowerCase().contains(text);
        return list("result", visible(viewer, match.and(filters(q))), page(q));
    }

    JsonObject episodes(Map<String, String> q) {
        JsonObject o = ok();
        o.add("data", post(need(q, "post_id")).get("episodes"));
        return o;
    }

    JsonObject categories(Map<String, String> q) {
        viewer(q.get("token"));
        JsonObject o = ok();
        o.add("category", categories);
        o.add("genre", genres);
        o.add("language", languages);
        return o;
    }

    JsonObject follows(Map<String, String> q, boolean followers) {
        viewer(q.get("token"));
        String id = user(need(q, "user_id")).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (String[] f : follows) {
            String other = followers ? f[0] : f[1];
            if ((followers ? f[1] : f[0]).equals(id)) {
                JsonObject u = users.get(other), r = new JsonObject();
                String side = followers ? "source" : "dest";
                r.addProperty(side + "_id", other);
                r.addProperty(side + "_name", name(u));
                r.addProperty("profile", str(u, "profile"));
                rows.add(r);
            }
        }
        return list("result", rows, page(q));
    }

    JsonObject userPosts(Map<String, String> q) {
        String id = owner(q);
        return list("post_data", visible(null, p -> str(p, "user_id").equals(id)), page(q));
    }

    JsonObject profile(Map<String, String> q) {
        String viewer = viewer(q.get("token"));
        JsonObject u = user(owner(q)).deepCopy();
        String id = str(u, "id");
        int followers = 0, following = 0;
        for (String[] f : follows) {
            if (f[1].equals(id)) followers++;
            if (f[0].equals(id)) following++;
        }
        List<JsonObject> own = visible(null, p -> str(p, "user_id").equals(id));
        u.addProperty("post_count", own.size());
        u.addProperty("follower_count", followers);
        u.addProperty("following_count", following);
        u.addProperty("isfollowing", has(follows, viewer, id) ? "1" : "0");
        u.addProperty("isfollower", has(follows, id, viewer) ? "1" : "0");
        JsonObject o = ok();
        o.add("userData", u);
        JsonArray thumbs = new JsonArray();
        for (JsonObject p : own) {
            JsonObject t = new JsonObject();
            t.addProperty("title", str(p, "title"));
            t.addProperty("thumbnail", str(p, "thumbnail"));
            thumbs.add(t);
        }
        o.add("post_data", thumbs);
        return o;
    }

    // ---- writes

    JsonObject login(Map<String, String> q) {
        String email = need(q, "email");
        JsonObject u = null;
        for (JsonObject x : users.values()) if (email.equalsIgnoreCase(str(x, "email"))) u = x;
        String message = "Login successfully";
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", String.valueOf(nextId++));
            u.addProperty("email", email);
            for (String k : new String[]{"fname", "lname", "gender", "profile"}) u.addProperty(k, q.getOrDefault(k, ""));
            users.put(str(u, "id"), u);
            message = "Registered successfully";
        }
        u.addProperty("fcm_id", q.getOrDefault("fcm_id", ""));
        return result(message, u);
    }

    JsonObject updateProfile(Map<String, String> q, Map<String, Part> parts, HttpExchange ex) {
        JsonObject u = user(signedIn(q.get("token")));
        for (String k : new String[]{"fname", "lname", "gender"}) if (parts.containsKey(k)) u.addProperty(k, parts.get(k).text());
        if (parts.containsKey("profile")) u.addProperty("profile", store(parts.get("profile"), ex));
        return result("Profile updated", u);
    }

    JsonObject follow(Map<String, String> q, boolean follow) {
        String me = user(need(q, "user_id")).get("id").getAsString(), dest = user(need(q, "dest_id")).get("id").getAsString();
        if (me.equals(dest)) throw new Fail(400, "cannot follow yourself");
        boolean had = has(follows, me, dest);
        if (follow && !had) follows.add(new String[]{me, dest});
        if (!follow) follows.removeIf(f -> f[0].equals(me) && f[1].equals(dest));
        return follow || had ? ok(follow ? "Followed" : "Unfollowed") : done(0, "Not following");
    }

    JsonObject removeFollower(Map<String, String> q) {
        String me = need(q, "user_id"), source = need(q, "source_id");
        return follows.removeIf(f -> f[0].equals(source) && f[1].equals(me)) ? ok("Follower removed") : done(0, "Not a follower");
    }

    JsonObject block(Map<String, String> q) {
        String me = user(need(q, "user_id")).get("id").getAsString(), other = user(need(q, "dest_id")).get("id").getAsString();
        if (!has(blocks, me, other)) blocks.add(new String[]{me, other});
        follows.removeIf(f -> f[0].equals(me) && f[1].equals(other) || f[0].equals(other) && f[1].equals(me));
        return ok("User blocked");
    }

    JsonObject reportUser(Map<String, String> q) {
        String by = viewer(q.get("token"));
        reports.add(new String[]{by, "user:" + user(need(q, "dest_id")).get("id").getAsString(), need(q, "reason")});
        return ok("Reported successfully");
    }

    JsonObject reportPost(Map<String, String> q) {
        String by = need(q, "user");
        reports.add(new String[]{by, "post:" + str(post(need(q, "post_id")), "post_id"), need(q, "reason")});
        return ok("Reported successfully");
    }

    JsonObject deletePost(Map<String, String> q) {
        JsonObject p = post(need(q, "post_id"));
        if (!str(p, "user_id").equals(need(q, "user_id"))) return done(0, "Only the uploader can delete this post");
        posts.remove(p);
        return ok("Post deleted");
    }

    JsonObject deleteAccount(Map<String, String> q) {
        String id = user(need(q, "user_id")).get("id").getAsString();
        users.remove(id);
        posts.removeIf(p -> str(p, "user_id").equals(id));
        follows.removeIf(f -> f[0].equals(id) || f[1].equals(id));
        blocks.removeIf(b -> b[0].equals(id) || b[1].equals(id));
        return ok("Account deleted");
    }

    JsonObject logout(Map<String, String> q) {
        if (!need(q, "user_id").equals(signedIn(q.get("token")))) throw new Fail(401, "token of another user");
        return ok("Logged out");
    }

    JsonObject uploadPost(Map<String, String> q, Map<String, Part> parts, HttpExchange ex) {
        String me = signedIn(q.get("token"));
        if (!parts.containsKey("title") || parts.get("title").text().isEmpty()) throw new Fail(400, "title is required");
        JsonObject p = new JsonObject();
        p.addProperty("post_id", String.valueOf(nextId++));
        p.addProperty("user_id", me);
        p.addProperty("title", decode(parts.get("title").text()));
        p.addProperty("caption", parts.containsKey("caption") ? decode(parts.get("caption").text()) : "");
        p.addProperty("category", q.getOrDefault("category", ""));
        p.addProperty("link", q.getOrDefault("link", ""));
        p.addProperty("ismovie", "0");
        p.addProperty("views", "0");
        p.addProperty("likes", "0");
        Part thumb = parts.get("thumbnail");
        p.addProperty("thumbnail", thumb != null && thumb.data.length > 0 ? store(thumb, ex) : "");
        JsonArray episodes = new JsonArray();
        if (parts.containsKey("episodes")) {
            for (JsonElement e : JsonParser.parseString(parts.get("episodes").text()).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject(), ep = new JsonObject();
                ep.addProperty("id", p.get("post_id").getAsString() + "-" + str(in, "epNo"));
                ep.addProperty("title", "Episode " + str(in, "epNo"));
                ep.addProperty("link", str(in, "epLink"));
                episodes.add(ep);
            }
        }
        p.add("episodes", episodes);
        posts.add(0, p);
        return ok("Post uploaded");
    }

    // ---- state helpers

    /** The viewer's id for a user token, "" for the guest token; anything else is refused. */
    String viewer(String token) {
        if (token != null && token.equals(guestToken)) return "";
        if (token == null || !users.containsKey(token)) throw new Fail(401, "invalid token");
        return token;
    }

    String signedIn(String token) {
        String id = viewer(token);
        if (id.isEmpty()) throw new Fail(401, "sign in first");
        return id;
    }

    /** The user_id asked for, else the token's own user. */
    String owner(Map<String, String> q) {
        String viewer = viewer(q.get("token")), id = q.get("user_id");
        return user(id == null || id.isEmpty() ? viewer : id).get("id").getAsString();
    }

    JsonObject user(String id) {
        JsonObject u = users.get(id);
        if (u == null) throw new Fail(404, "no such user: " + id);
        return u;
    }

    JsonObject post(String id) {
        for (JsonObject p : posts) if (str(p, "post_id").equals(id)) return p;
        throw new Fail(404, "no such post: " + id);
    }

    /** Posts that match, newest first, minus those of users whom viewer blocked; with the uploader's name and picture. */
    List<JsonObject> visible(String viewer, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            if (!match.test(p) || viewer != null && has(blocks, viewer, str(p, "user_id"))) continue;
            JsonObject o = p.deepCopy();
            JsonObject u = users.get(str(p, "user_id"));
            o.addProperty("user_name", name(u));
            o.addProperty("user_profile", str(u, "profile"));
            out.add(o);
        }
        return out;
    }

    static Predicate<JsonObject> filters(Map<String, String> q) {
        Predicate<JsonObject> all = p -> true;
        for (String k : new String[]{"category", "genre", "language"}) {
            String want = q.getOrDefault(k, "");
            if (!want.isEmpty()) all = all.and(p -> ("," + str(p, k).toLowerCase() + ",").replace(" ", "").contains("," + want.toLowerCase() + ","));
        }
        return all;
    }

    static boolean has(List<String[]> pairs, String a, String b) {
        for (String[] x : pairs) if (x[0].equals(a) && x[1].equals(b)) return true;
        return false;
    }

    static int page(Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        if (page < 1) throw new Fail(400, "page starts at 1");
        return page;
    }

    /** One page of rows; status 0 when the page is empty. */
    static JsonObject list(String key, List<JsonObject> rows, int page) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) a.add(rows.get(i));
        JsonObject o = done(a.size() > 0 ? 1 : 0, a.size() > 0 ? "ok" : "No more data");
        o.add(key, a);
        return o;
    }

    String store(Part part, HttpExchange ex) {
        String key = "uploads/" + (nextId++) + "-" + part.filename;
        uploads.put(key, part.data);
        return "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort() + "/" + key;
    }

    static String name(JsonObject u) {
        return u == null ? "" : (str(u, "fname") + " " + str(u, "lname")).trim();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new Fail(400, key + " is required");
        return v;
    }

    static JsonObject done(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok() { return done(1, "ok"); }

    static JsonObject ok(String message) { return done(1, message); }

    static JsonObject error(String message) { return done(0, message); }

    static JsonObject result(String message, JsonObject user) {
        JsonObject o = ok(message);
        o.add("result", user);
        return o;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- HTTP helpers

    static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] b = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return m;
    }

    static final class Part {
        String filename = "";
        byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, Part> multipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : s.split("--" + boundary)) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            String name = attr(headers, "name");
            if (name == null) continue;
            Part p = new Part();
            String filename = attr(headers, "filename");
            if (filename != null) p.filename = filename;
            String data = chunk.substring(head + 4, chunk.length() - 2);
            p.data = data.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name, p);
        }
        return parts;
    }

    static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
