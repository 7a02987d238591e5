// Stand-in for the app's backend, which can't be had: the data (in memory, seeded from stubs/server/seed.json)
// and one handler per endpoint, keyed by the last path segment. Request and response field names are the ones
// the app's request classes write and its result/DTO classes read; where the two differ the handlers translate.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Api {
    static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();
    /** Map lists (users, stores, posts, parties, barrages) reach this far from the point asked about. */
    static final double RADIUS_KM = 10;

    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();
    private final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    private final Map<String, Object> seed;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(), lastSms = new HashMap<>();
    private final Map<String, H> routes = new HashMap<>();
    private final Random random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    private long seq = 1000, lastStamp;

    interface H { Object run(Q q); }

    /** A raw HTTP answer. */
    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** The envelope every caller except login parses: {code, message, result}. */
    static final class Env {
        final int code; final String message; final Object result;
        Env(int code, String message, Object result) { this.code = code; this.message = message; this.result = result; }
    }

    /** A request: query and body fields in one map (numbers as Long/Double, nested objects as maps). */
    static final class Q {
        final String method, path;
        final Map<String, Object> p;
        String fileName;
        byte[] file;
        Q(String method, String path, Map<String, Object> p) { this.method = method; this.path = path; this.p = p; }
        String s(String k) { return Api.s(p.get(k)); }
        long n(String k) { return Api.n(p.get(k)); }
        boolean b(String k) { return Api.b(p.get(k)); }
        Map<String, Object> m(String k) { return Api.mp(p.get(k)); }
        List<Object> l(String k) { return Api.ls(p.get(k)); }
    }

    Api(Path seedFile) throws IOException {
        seed = gson.fromJson(Files.readString(seedFile), MAP);
        for (var e : seed.entrySet()) {
            if (e.getValue() instanceof List && ((List<?>) e.getValue()).stream().allMatch(x -> x instanceof Map)) {
                db.put(e.getKey(), maps(e.getValue()));
            }
        }
        random.nextBytes(jwtKey);
        routes();
    }

    String smsCode(String phone) {
        synchronized (this) { return lastSms.get(phone); }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply dispatch(String method, String path, Map<String, Object> query, String type, byte[] body) {
        Q q = new Q(method, path, query);
        readBody(q, type == null ? "" : type, body);
        if (method.equals("GET")) {
            byte[] f = files.get(path);
            if (f == null && ls(seed.get("images")).contains(path)) files.put(path, f = placeholder(path));
            if (f != null) return new Reply(200, contentType(path), f);
            // a store's QR code: <its URL containing ticketID>&userID=<scanner>
            if (q.p.containsKey("ticketID") && q.p.containsKey("userID")) return json(200, ok(claim(q.s("userID"), q.s("ticketID"))));
        }
        String seg = path.substring(path.lastIndexOf('/') + 1);
        H h = routes.get(seg);
        if (h == null) return json(404, new Env(404, "no such endpoint: " + seg, null));
        Object r = h.run(q);
        if (r instanceof Reply) return (Reply) r;
        return json(200, r instanceof Env ? r : ok(r));
    }

    private void readBody(Q q, String type, byte[] body) {
        if (body.length == 0) return;
        if (type.toLowerCase().startsWith("multipart/")) {
            multipart(q, type, body);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            BackendServer.parseForm(text, q.p);
        } else if (text.startsWith("{")) {
            Map<String, Object> o = gson.fromJson(text, MAP);
            q.p.putAll(o);
        }
    }

    /** multipart/form-data: the file part ("request") into q.file, text parts into the fields. */
    private static void multipart(Q q, String type, byte[] body) {
        String boundary = "--" + type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                q.fileName = headers.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1");
                q.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                q.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private Reply json(int status, Object o) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Env ok(Object result) { return new Env(200, "success", result); }

    private static Env fail(String message) { return new Env(400, message, null); }

    private static String contentType(String path) {
        String t = URLConnection.guessContentTypeFromName(path);
        return t != null ? t : "application/octet-stream";
    }

    /** A plain image for a picture path the seed data names (avatars, banners, tab icons). */
    private static byte[] placeholder(String path) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        var out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, path.endsWith(".png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- JSON helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> mp(Object o) { return o instanceof Map ? (Map<String, Object>) o : null; }

    @SuppressWarnings("unchecked")
    static List<Object> ls(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) { return new ArrayList<>((List<Map<String, Object>>) o); }

    static String s(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    static long n(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : (long) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0 : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(Object o) { return o instanceof Boolean ? (Boolean) o : "true".equals(s(o)) || n(o) == 1; }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    static String str(Map<String, Object> m, String k) { return m == null ? null : s(m.get(k)); }

    static long num(Map<String, Object> m, String k) { return m == null ? 0 : n(m.get(k)); }

    /** A copy without the server's own keys (those starting with "_"). */
    static Map<String, Object> pub(Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>();
        r.forEach((k, v) -> { if (!k.startsWith("_")) o.put(k, v); });
        return o;
    }

    static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : keys) if (r.get(k) != null) o.put(k, r.get(k));
        return o;
    }

    // ---------------------------------------------------------------- store

    private List<Map<String, Object>> c(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    private Stream<Map<String, Object>> all(String name) { return c(name).stream(); }

    private Map<String, Object> find(String col, String key, String value) {
        return value == null ? null : all(col).filter(x -> value.equals(s(x.get(key)))).findFirst().orElse(null);
    }

    private Map<String, Object> add(String col, Map<String, Object> r) {
        long t = stamp();
        r.putIfAbsent("pubTime", time(t));
        r.put("_t", t);
        c(col).add(r);
        return r;
    }

    private String id(String prefix) { return prefix + (++seq); }

    private static final Comparator<Map<String, Object>> NEWEST = Comparator.comparingLong(x -> -num(x, "_t"));
    private static final Comparator<Map<String, Object>> OLDEST = Comparator.comparingLong(x -> num(x, "_t"));

    /** skip/count from the request (the app's page size, 10, when no count is sent), each item through dto. */
    private static List<Object> page(Stream<Map<String, Object>> items, Q q, Function<Map<String, Object>, Object> dto) {
        return items.skip(Math.max(0, q.n("skip"))).limit(q.n("count") > 0 ? q.n("count") : 10).map(dto).collect(Collectors.toList());
    }

    /** {totalCount, dataList} */
    private static Map<String, Object> paged(List<Map<String, Object>> items, Q q, Function<Map<String, Object>, Object> dto) {
        return m("totalCount", items.size(), "dataList", page(items.stream(), q, dto));
    }

    // ---------------------------------------------------------------- time and place

    private synchronized long stamp() { return lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1); }

    /** Local wall time with the "+08:00" that the app's TimeUtil.StringToDate strips before parsing. */
    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(t)) + "+08:00"; }

    /** Reads the app's time texts (yyyy-MM-ddTHH:mm:ss+0800, yyyy-MM-dd HH:mm[:ss], optional .SSS); -1 if none. */
    static long parseTime(String s) {
        if (s == null) return -1;
        String t = s.replace('T', ' ');
        for (String f : new String[] {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            if (t.length() < f.length() || (f.endsWith("SSS") && (t.length() < 23 || t.charAt(19) != '.'))) continue;
            try {
                return new SimpleDateFormat(f).parse(t.substring(0, f.length())).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    /** {latitude, longitude} of a LatlngDto, or of a LocationDto's locatAdress/coordinates; null if 0,0 or absent. */
    static double[] at(Map<String, Object> o) {
        if (o == null) return null;
        if (o.get("locatAdress") != null) return at(mp(o.get("locatAdress")));
        if (o.get("coordinates") != null) return at(mp(o.get("coordinates")));
        double lat = d(o.get("latitude")), lng = d(o.get("longitude"));
        return lat == 0 && lng == 0 ? null : new double[] {lat, lng};
    }

    static double km(double[] a, double[] b) {
        if (a == null || b == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static Predicate<Map<String, Object>> near(double[] p, Function<Map<String, Object>, double[]> where) {
        return x -> km(p, where.apply(x)) <= RADIUS_KM;
    }

    private static Comparator<Map<String, Object>> closest(double[] p, Function<Map<String, Object>, double[]> where) {
        return Comparator.comparingDouble(x -> km(p, where.apply(x)));
    }

    /** Ray casting over [{latitude, longitude}, ...]. */
    static boolean inside(double[] p, List<Object> ring) {
        if (p == null) return false;
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] a = at(mp(ring.get(i))), b = at(mp(ring.get(j)));
            if (a == null || b == null) continue;
            if ((a[1] > p[1]) != (b[1] > p[1]) && p[0] < (b[0] - a[0]) * (p[1] - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    /** The app's LocationDto from a request location ({coordinates{longitude, latitude}} becomes locatAdress). */
    private static Map<String, Object> location(Map<String, Object> l) {
        Map<String, Object> o = l == null ? m("type", 0) : new LinkedHashMap<>(l);
        Map<String, Object> c = mp(o.remove("coordinates"));
        if (o.get("locatAdress") == null) {
            o.put("locatAdress", m("latitude", c == null ? 0.0 : d(c.get("latitude")), "longitude", c == null ? 0.0 : d(c.get("longitude"))));
        }
        return o;
    }

    // ---------------------------------------------------------------- users and relations

    private Map<String, Object> user(String id) { return find("users", "userID", id); }

    private Map<String, Object> newUser(String phone) {
        String id = id("u");
        long t = stamp();
        return add("users", m("userID", id, "mobilePhone", phone, "status", 1, "roleID", 0,
                "inviteCode", String.valueOf(100000 + random.nextInt(900000)), "yunXinID", "yx" + id,
                "yunXinToken", hex(16), "_seen", t));
    }

    /** Never written from a request: IDs and credentials the server issued, and the fields it derives. */
    private static final Set<String> KEPT = Set.of("userID", "yunXinID", "yunXinToken", "inviteCode", "setType", "relationType",
            "focusCount", "fansCount", "friendCount", "commonFriendCount", "momentContent", "momentStatus", "offlineMintues");

    /** Writes the fields sent (nulls and empty IM credentials aside) into the stored user. */
    private void merge(Map<String, Object> u, Map<String, Object> fields) {
        fields.forEach((k, v) -> {
            if (v != null && !KEPT.contains(k) && !k.startsWith("_")) u.put(k, v);
        });
        if (fields.get("nickName") != null && fields.get("userName") == null) u.put("userName", fields.get("nickName"));
        if (u.get("userName") == null && u.get("realName") != null) u.put("userName", u.get("realName"));
    }

    /** SchoolDto of a user: the seed school by its ID, overlaid with what the user sent. Never null. */
    private Map<String, Object> school(Map<String, Object> u) {
        Map<String, Object> given = mp(u.get("school"));
        String sid = given != null ? str(given, "schoolID") : str(u, "schoolID");
        Map<String, Object> out = schoolDto(find("schools", "schoolID", sid));
        if (given != null) given.forEach((k, v) -> { if (v != null) out.put(k, v); });
        return out;
    }

    private static Map<String, Object> schoolDto(Map<String, Object> s) {
        return s == null ? new LinkedHashMap<>() : pick(s, "schoolID", "parentID", "fullName", "shortName", "areaName", "schoolImgUrl");
    }

    private String schoolID(String userID) { return str(school(orEmpty(user(userID))), "schoolID"); }

    private static Map<String, Object> orEmpty(Map<String, Object> m) { return m == null ? new LinkedHashMap<>() : m; }

    private boolean rel(String kind, String a, String b) {
        return a != null && b != null && all("relations").anyMatch(r -> kind.equals(r.get("kind")) && a.equals(r.get("userID")) && b.equals(r.get("personID")));
    }

    private void unrel(String kind, String a, String b) {
        c("relations").removeIf(r -> kind.equals(r.get("kind")) && Objects.equals(a, r.get("userID")) && Objects.equals(b, r.get("personID")));
    }

    /** The other ends of a user's relations of one kind, outgoing (whom id follows/blocks) or incoming. */
    private List<String> ends(String kind, String id, boolean outgoing) {
        return all("relations").filter(r -> kind.equals(r.get("kind")) && Objects.equals(id, r.get(outgoing ? "userID" : "personID")))
                .map(r -> str(r, outgoing ? "personID" : "userID")).collect(Collectors.toList());
    }

    private List<String> following(String id) { return ends("follow", id, true); }

    private List<String> fans(String id) { return ends("follow", id, false); }

    private List<String> friends(String id) {
        List<String> f = following(id);
        f.retainAll(fans(id));
        return f;
    }

    private boolean blocked(String a, String b) { return rel("block", a, b) || rel("block", b, a); }

    /** UserDto.relationType of target t as seen by viewer v: 0 none, 1 v follows, 2 follows v, 3 both, 4 v blocked t, 5 t blocked v. */
    private int relation(String v, String t) {
        if (v == null || t == null || v.equals(t)) return 0;
        if (rel("block", v, t)) return 4;
        if (rel("block", t, v)) return 5;
        boolean f1 = rel("follow", v, t), f2 = rel("follow", t, v);
        return f1 && f2 ? 3 : f1 ? 1 : f2 ? 2 : 0;
    }

    private void follow(String a, String b) {
        if (a == null || b == null || a.equals(b) || rel("follow", a, b)) return;
        add("relations", m("kind", "follow", "userID", a, "personID", b));
        notice(b, 2, 1, a, null, null, null);
    }

    private Map<String, Object> userDto(Map<String, Object> u, String viewer) {
        if (u == null) return null;
        Map<String, Object> o = pub(u);
        String id = str(u, "userID");
        if (!id.equals(viewer)) {
            for (String k : new String[] {"yunXinToken", "diplomaCode", "mobilePhone", "receiveAddress", "receiveName", "receivePhone"}) o.remove(k);
        }
        o.put("school", school(u));
        o.put("relationType", relation(viewer, id));
        o.put("focusCount", following(id).size());
        o.put("fansCount", fans(id).size());
        o.put("friendCount", friends(id).size());
        Map<String, Object> mo = all("moments").filter(x -> id.equals(x.get("userID"))).max(OLDEST).orElse(null);
        if (mo != null) {
            o.put("momentContent", mo.get("content"));
            o.put("momentStatus", mo.get("status"));
        }
        o.put("offlineMintues", b(u.get("_online")) ? 0 : (System.currentTimeMillis() - num(u, "_seen")) / 60000.0);
        if (viewer != null && !viewer.equals(id)) {
            List<String> common = friends(viewer);
            common.retainAll(friends(id));
            o.put("commonFriendCount", common.size());
        }
        return o;
    }

    private Map<String, Object> userDto(String id, String viewer) { return userDto(user(id), viewer); }

    /** RelativeUserDto */
    private Map<String, Object> relUser(String id, String viewer) {
        Map<String, Object> u = user(id);
        if (u == null) return m("userID", id);
        Map<String, Object> o = pick(u, "userID", "userName", "nickName", "headImgUrl", "gender", "enrollmentYear", "yunXinID");
        o.put("school", school(u));
        o.put("relationType", relation(viewer, id));
        return o;
    }

    private List<Object> users(Stream<String> ids, Q q, String viewer) {
        return page(ids.distinct().map(this::user).filter(Objects::nonNull), q, u -> userDto(u, viewer));
    }

    private static boolean matches(String text, String keywords) {
        return empty(keywords) || (text != null && text.toLowerCase().contains(keywords.trim().toLowerCase()));
    }

    // ---------------------------------------------------------------- notices

    /** A message record for user `to` (messageType 1 system, 2 interaction, 3 party). */
    private void notice(String to, int messageType, int behaviorType, String from, String newsID, String objectID, String pushContent) {
        if (to == null || to.equals(from)) return;
        Map<String, Object> r = add("notices", m("id", id("msg"), "userID", to, "messageType", messageType, "behaviorType", behaviorType,
                "fromUserID", from, "newsID", newsID, "objectID", objectID, "pushContent", pushContent, "callBackStatus", 0));
        // and the IM custom notification the app counts its red dots from (keys as its Notification class reads them)
        if (str(user(to), "yunXinID") != null) {
            im("notify", str(user(from), "yunXinID"), str(user(to), "yunXinID"), gson.toJson(m("NewsID", newsID,
                    "FromUserID", from, "ToUserID", to, "MessageType", messageType, "PubTime", r.get("pubTime"), "ObjectID", objectID,
                    "BehaviorType", behaviorType, "PushContent", pushContent)));
        }
    }

    /**
     * A call on the in-process IM service (com.netease.nimlib.local.ImStore: "notify" from, to, content; "join" team,
     * account). It lives in the app's class loader, apart from this server, and offers itself in the system properties;
     * without it (the server run alone) there is no IM service to tell.
     */
    @SuppressWarnings("unchecked")
    private static void im(String op, String... args) {
        Object store = System.getProperties().get("im.store");
        if (store instanceof BiConsumer) ((BiConsumer<String, String[]>) store).accept(op, args);
    }

    /** One notice per {userID: behaviorType} entry of a like or comment request. */
    private void notices(Q q, String newsID, String objectID) {
        Map<String, Object> bt = q.m("behaviorType");
        if (bt != null) bt.forEach((to, type) -> notice(to, 2, (int) n(type), q.s("userID"), newsID, objectID, null));
    }

    private Map<String, Object> noticeDto(Map<String, Object> r) {
        Map<String, Object> o = pick(r, "id", "messageType", "behaviorType", "pushContent", "pubTime", "callBackStatus");
        String to = str(r, "userID"), obj = str(r, "objectID");
        if (r.get("fromUserID") != null) o.put("fromUser", relUser(str(r, "fromUserID"), to));
        o.put("newsInfo", postOrImpression(str(r, "newsID"), to));
        Map<String, Object> comment = find("comments", "commentID", obj), party = find("parties", "gameID", obj);
        if (comment != null) o.put("objectInfo", commentDto(comment, to, false));
        if (party != null) o.put("objectInfo", gameDto(party, to));
        return o;
    }

    private Map<String, Object> postOrImpression(String id, String viewer) {
        Map<String, Object> n = find("news", "newsID", id), i = find("impressions", "impressionID", id);
        if (n != null) return newsDto(n, viewer);
        return i == null ? null : m("newsID", id, "contents", i.get("content"), "imageList", new ArrayList<>());
    }

    // ---------------------------------------------------------------- posts, comments, likes

    private boolean visible(Map<String, Object> n, String viewer) {
        String a = str(n, "createUserID");
        if (viewer != null && !viewer.equals(a) && blocked(viewer, a)) return false;
        long level = num(n, "privateLevel");
        // the app's levels: 2 friends only, 3 strangers only (not the author's friends)
        if (level == 2) return Objects.equals(a, viewer) || friends(a).contains(viewer);
        if (level == 3) return Objects.equals(a, viewer) || !friends(a).contains(viewer);
        return true;
    }

    private static boolean inTopic(Map<String, Object> n, String topicID) {
        return ls(n.get("topicList")).stream().anyMatch(x -> Objects.equals(topicID, str(mp(x), "topicID")));
    }

    private Stream<Map<String, Object>> posts(int newsType, String viewer) {
        return all("news").filter(n -> num(n, "newsType") == newsType && visible(n, viewer)).sorted(NEWEST);
    }

    private boolean liked(String user, String objectID) {
        return user != null && all("likes").anyMatch(l -> user.equals(l.get("userID")) && Objects.equals(objectID, l.get("objectID")));
    }

    private long likes(String objectID) { return all("likes").filter(l -> Objects.equals(objectID, l.get("objectID"))).count(); }

    private long commentsOn(String objectID) { return all("comments").filter(x -> Objects.equals(objectID, x.get("objectID"))).count(); }

    private Map<String, Object> newsDto(Map<String, Object> n, String viewer) {
        Map<String, Object> o = pub(n);
        String id = str(n, "newsID");
        Map<String, Object> author = seen(n, userDto(str(n, "createUserID"), viewer), viewer);
        o.put("userInfo", author);
        o.put("createUser", author);
        o.put("likeCount", likes(id));
        o.put("commentCount", commentsOn(id));
        o.put("isLike", liked(viewer, id));
        return o;
    }

    private Map<String, Object> newsList(Stream<Map<String, Object>> items, Q q, String viewer) {
        return paged(items.collect(Collectors.toList()), q, n -> newsDto(n, viewer));
    }

    /** CommentDto: userInfo = author, personInfo = the user answered; replies under commentList. */
    private Map<String, Object> commentDto(Map<String, Object> c, String viewer, boolean withReplies) {
        Map<String, Object> o = pick(c, "commentID", "objectID", "parentID", "commentType", "content", "pubTime");
        String id = str(c, "commentID");
        Map<String, Object> author = userDto(str(c, "userID"), viewer), person = userDto(str(c, "personID"), viewer);
        Map<String, Object> post = find("news", "newsID", str(c, "objectID"));
        if (author != null && post != null && num(post, "newsType") == 2) {
            // secrets: 1 the poster, 2 anonymous (its real name can be asked for), else revealed
            String a = str(c, "userID");
            author.put("publishType", a.equals(post.get("createUserID")) ? 1 : revealed(a, viewer, str(post, "newsID")) ? 3 : 2);
        }
        o.put("userInfo", seen(post, author, viewer));
        o.put("personInfo", seen(post, person, viewer));
        o.put("likeCount", likes(id));
        o.put("isLike", liked(viewer, id));
        if (withReplies) {
            List<Map<String, Object>> replies = all("comments").filter(x -> id.equals(x.get("parentID"))).sorted(OLDEST).collect(Collectors.toList());
            o.put("commentList", m("totalCount", replies.size(),
                    "dataList", replies.stream().limit(3).map(x -> commentDto(x, viewer, false)).collect(Collectors.toList())));
        }
        return o;
    }

    /**
     * A user of a post as the viewer sees them: anonymous on a secret (but to themselves and to whom they revealed
     * themselves) and as the author of an anonymous confession (privateLevel 4; but to themselves).
     */
    private Map<String, Object> seen(Map<String, Object> post, Map<String, Object> u, String viewer) {
        if (u == null || Objects.equals(str(u, "userID"), viewer)) return u;
        String id = str(u, "userID");
        boolean hidden = num(post, "newsType") == 2 ? !revealed(id, viewer, str(post, "newsID"))
                : num(post, "newsType") == 3 && num(post, "privateLevel") == 4 && id.equals(post.get("createUserID"));
        return hidden ? anonymous(u) : u;
    }

    /** An anonymous user: an anonymous name and no avatar (the app's default); the rest, the ID a real-name request sends, kept. */
    private static Map<String, Object> anonymous(Map<String, Object> u) {
        for (String k : new String[] {"userName", "nickName", "realName"}) u.put(k, "匿名用户");
        u.put("headImgUrl", "");
        return u;
    }

    private boolean revealed(String author, String viewer, String newsID) {
        return all("notices").anyMatch(r -> num(r, "behaviorType") == 31 && Objects.equals(author, r.get("fromUserID"))
                && Objects.equals(viewer, r.get("userID")) && Objects.equals(newsID, r.get("newsID")));
    }

    /** GetCommentList / GetHotCommentList: replies of a comment, or the top-level comments of a post or impression. */
    private Map<String, Object> comments(Q q, boolean hot) {
        String obj = q.s("objectID"), viewer = q.s("userID");
        boolean ofComment = find("comments", "commentID", obj) != null;
        Stream<Map<String, Object>> st = all("comments").filter(x -> ofComment ? Objects.equals(obj, x.get("parentID"))
                : Objects.equals(obj, x.get("objectID")) && num(x, "commentType") == 1);
        st = ofComment ? st.sorted(OLDEST) : st.sorted(NEWEST);
        if (hot) st = st.filter(x -> likes(str(x, "commentID")) > 0).sorted(Comparator.comparingLong(x -> -likes(str(x, "commentID"))));
        boolean replies = !ofComment && q.b("isNeedReply");
        return paged(st.collect(Collectors.toList()), q, x -> commentDto(x, viewer, replies));
    }

    // ---------------------------------------------------------------- impressions, questions, places, parties, tickets

    private Map<String, Object> impressDto(Map<String, Object> i, String viewer) {
        Map<String, Object> o = pub(i);
        String id = str(i, "impressionID");
        o.put("userInfo", userDto(str(i, "userID"), viewer));
        o.put("createUserInfo", userDto(str(i, "createUser"), viewer));
        o.put("likeCount", likes(id));
        o.put("commentCount", commentsOn(id));
        o.put("isLike", liked(viewer, id) ? 1 : 0);
        return o;
    }

    /** QADto; a question carries its first-level answers in answerList. */
    private Map<String, Object> qaDto(Map<String, Object> x, String viewer) {
        Map<String, Object> o = pub(x);
        Map<String, Object> from = userDto(str(x, "fromUserID"), viewer);
        // an anonymous question's asker, to others
        o.put("fromUserInfo", from != null && b(x.get("isAnonymous")) && !Objects.equals(viewer, x.get("fromUserID")) ? anonymous(from) : from);
        if (x.get("toUserID") != null) o.put("toUserInfo", userDto(str(x, "toUserID"), viewer));
        if (num(x, "type") == 1) {
            o.put("isFocus", collected(viewer, str(x, "id")));
            List<Map<String, Object>> answers = answers(str(x, "id"));
            o.put("answerList", m("totalCount", answers.size(), "dataList", answers.stream().map(a -> qaDto(a, viewer)).collect(Collectors.toList())));
        }
        return o;
    }

    private List<Map<String, Object>> answers(String questionID) {
        return all("qa").filter(a -> num(a, "type") == 3 && num(a, "status") != 2 && Objects.equals(questionID, a.get("questionID"))
                && empty(str(a, "parentID"))).sorted(OLDEST).collect(Collectors.toList());
    }

    /** SetQABlackList: questioner q may not ask answerer a. */
    private boolean qaBlocked(String q, String a) {
        return all("qaBlacks").anyMatch(x -> Objects.equals(q, x.get("userID")) && Objects.equals(a, x.get("personID")));
    }

    /** SetCollection: the questions a user follows. */
    private boolean collected(String user, String objectID) {
        return user != null && all("collections").anyMatch(x -> user.equals(x.get("userID")) && Objects.equals(objectID, x.get("objectID")));
    }

    private Stream<Map<String, Object>> questions(Predicate<Map<String, Object>> p) {
        return all("qa").filter(x -> num(x, "type") == 1 && num(x, "status") != 2).filter(p).sorted(NEWEST);
    }

    /**
     * SetQuestion / SetAnswer: updates the record with that id when the same user wrote it or it was put to that user
     * (closing a question sends the addressee as fromUserID), keeping who wrote it and to whom; else adds one.
     */
    private Map<String, Object> setQa(Q q) {
        Map<String, Object> x = find("qa", "id", q.s("id"));
        if (x != null && (Objects.equals(str(x, "fromUserID"), q.s("fromUserID")) || Objects.equals(str(x, "toUserID"), q.s("fromUserID")))) {
            q.p.forEach((k, v) -> { if (v != null && !Set.of("id", "pubTime", "fromUserID", "toUserID").contains(k)) x.put(k, v); });
            return x;
        }
        Map<String, Object> r = new LinkedHashMap<>(q.p);
        String id = id("qa");
        r.put("id", id);
        r.remove("pubTime");
        Map<String, Object> parent = find("qa", "id", q.s("parentID"));
        if (num(r, "type") == 1) {
            r.put("questionID", id);
            r.put("qaid", id);
        } else if (empty(str(r, "questionID")) && parent != null) {
            r.put("questionID", parent.get("questionID"));
        }
        if (empty(str(r, "qaid"))) r.put("qaid", r.get("questionID"));
        return add("qa", r);
    }

    private Map<String, Object> placeDto(Map<String, Object> p) {
        Map<String, Object> o = pub(p);
        if (p.get("createUserID") != null) o.put("createUser", relUser(str(p, "createUserID"), null));
        o.put("hasTicket", all("tickets").anyMatch(t -> Objects.equals(p.get("placeID"), t.get("storeID"))));
        return o;
    }

    private Map<String, Object> place(String id) { return find("places", "placeID", id); }

    private boolean canSee(Map<String, Object> place, String viewer) {
        long v = num(place, "visibleType");
        return v <= 1 || Objects.equals(viewer, place.get("createUserID")) || (v == 3 && ls(place.get("visibleList")).contains(viewer));
    }

    /** A party's map position: location (the creator's fix) or, when that was not sent, the venue. */
    private static Map<String, Object> partyPlace(Map<String, Object> g) {
        return at(mp(g.get("location"))) != null ? mp(g.get("location")) : mp(g.get("gameLocation"));
    }

    private Map<String, Object> member(String partyID, String userID) {
        return all("partyMembers").filter(x -> Objects.equals(partyID, x.get("partyID")) && Objects.equals(userID, x.get("userID"))).findFirst().orElse(null);
    }

    /** GameDto; relationStatus: the viewer's standing (0 none, 1 applied, 2 member). */
    private Map<String, Object> gameDto(Map<String, Object> g, String viewer) {
        Map<String, Object> o = pub(g);
        String id = str(g, "gameID");
        Map<String, Object> where = partyPlace(g);
        if (where != null) o.put("location", where);
        o.put("leaderInfo", relUser(str(g, "userID"), viewer));
        List<Object> members = all("partyMembers").filter(x -> id.equals(x.get("partyID")) && num(x, "status") == 2)
                .sorted(OLDEST).map(x -> relUser(str(x, "userID"), viewer)).collect(Collectors.toList());
        o.put("userList", m("totalCount", members.size(), "dataList", members));
        Map<String, Object> me = member(id, viewer);
        o.put("relationStatus", me == null ? 0 : num(me, "status"));
        return o;
    }

    private Map<String, Object> ticketDto(Map<String, Object> t) {
        return pick(t, "ticketID", "title", "description", "type", "discount", "amountLimit", "status", "startTime", "endTime");
    }

    private Map<String, Object> userTicketDto(Map<String, Object> ut) {
        Map<String, Object> o = pub(ut);
        Map<String, Object> t = find("tickets", "ticketID", str(ut, "ticketID"));
        o.put("ticket", t == null ? null : ticketDto(t));
        if (t != null) o.put("place", place(str(t, "storeID")) == null ? null : placeDto(place(str(t, "storeID"))));
        if (num(ut, "status") == 1 && parseTime(str(ut, "endTime")) > 0 && parseTime(str(ut, "endTime")) < System.currentTimeMillis()) o.put("status", 3);
        // UseCardActivity reads the state (1 unused, 2 used, else expired) off the inner ticket
        if (t != null) mp(o.get("ticket")).put("status", o.get("status"));
        return o;
    }

    private static boolean sameDay(long a, long b) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return f.format(new Date(a)).equals(f.format(new Date(b)));
    }

    /** StoreTicketDto, with the counts so far and userTicketStatus for the user (-1 not open, -2 none left, 0 can claim, 1 claimed, 2 used). */
    private Map<String, Object> storeTicketDto(Map<String, Object> t, String userID) {
        Map<String, Object> o = pub(t);
        String id = str(t, "ticketID");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> claimed = all("userTickets").filter(x -> id.equals(x.get("ticketID"))).collect(Collectors.toList());
        long today = claimed.stream().filter(x -> sameDay(num(x, "_t"), now)).count();
        o.put("gainCount", claimed.size());
        o.put("todayCount", num(t, "dayCount") > 0 ? today : 0); // the app shows the daily limit when this is not 0
        Map<String, Object> mine = claimed.stream().filter(x -> Objects.equals(userID, x.get("userID"))).max(OLDEST).orElse(null);
        int status;
        if (mine != null) status = (int) num(mine, "status");
        else if (parseTime(str(t, "startTime")) > now || (parseTime(str(t, "endTime")) > 0 && parseTime(str(t, "endTime")) < now)) status = -1;
        else if ((num(t, "totalCount") > 0 && claimed.size() >= num(t, "totalCount")) || (num(t, "dayCount") > 0 && today >= num(t, "dayCount"))) status = -2;
        else status = 0;
        o.put("userTicketStatus", status);
        return o;
    }

    /** AddUserTicket and the scanned store code: one unused ticket per user. */
    private boolean claim(String userID, String ticketID) {
        Map<String, Object> t = find("tickets", "ticketID", ticketID);
        if (t == null || user(userID) == null || num(storeTicketDto(t, userID), "userTicketStatus") != 0) return false;
        long now = stamp();
        String end = num(t, "validDays") > 0 ? time(now + num(t, "validDays") * 86400000L) : str(t, "endTime");
        add("userTickets", m("userTicketID", id("ut"), "ticketID", ticketID, "userID", userID, "status", 1,
                "gainTime", time(now), "startTime", time(now), "endTime", end));
        if (num(t, "type") == 5) {
            Map<String, Object> u = user(userID);
            // a push's text and picture, as the system message list reads them
            notice(userID, 1, 140, null, null, ticketID, gson.toJson(m("Content",
                    "你领取了「" + t.get("title") + "」，将寄往：" + orElse(str(u, "receiveAddress"), "（请先填写收货地址）"),
                    "Image", str(place(str(t, "storeID")), "placeImgUrl"))));
        }
        return true;
    }

    private static String orElse(String a, String b) { return empty(a) ? b : a; }

    // ---------------------------------------------------------------- login

    private String jwt(String sub) {
        long iat = System.currentTimeMillis() / 1000;
        String h = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String p = b64(gson.toJson(m("sub", sub, "scope", "userinfo_api", "iat", iat, "exp", iat + 86400)).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return h + "." + p + "." + b64(mac.doFinal((h + "." + p).getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    private String upload(Q q, String dir) {
        if (q.file == null) return null;
        String name = q.fileName == null ? "" : q.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/" + dir + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + id("f") + ext;
        files.put(path, q.file);
        return path;
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String segment, H h) { routes.put(segment, h); }

    private void routes() {
        // --- login and account
        on("GETAPPMESSAGECODE", q -> {
            String phone = q.s("phone");
            if (empty(phone)) return json(200, m("Code", 2, "Message", "phone missing"));
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(phone, code);
            lastSms.put(phone, code);
            System.out.println("[server] SMS code for " + phone + ": " + code);
            return json(200, m("Code", 1, "Message", "sent"));
        });
        on("token", q -> {
            Map<String, Object> u;
            if ("password".equals(q.s("grant_type"))) {
                u = find("users", "_account", q.s("username"));
                if (u == null || !Objects.equals(q.s("password"), u.get("_password"))) {
                    return json(400, m("error", "invalid_grant", "error_description", "wrong account or password"));
                }
            } else {
                String phone = q.s("phoneNumber"), code = q.s("smsCode");
                if (!"sms_code".equals(q.s("grant_type")) || code == null || !code.equals(sms.get(phone))) {
                    return json(400, m("error", "invalid_grant", "error_description", "wrong SMS code"));
                }
                sms.remove(phone);
                u = all("users").filter(x -> phone.equals(x.get("mobilePhone"))).findFirst().orElseGet(() -> newUser(phone));
            }
            return json(200, m("access_token", jwt(str(u, "userID")), "expires_in", 86400, "token_type", "Bearer", "scope", "userinfo_api"));
        });
        on("GetUserInfo", q -> userDto(q.s("userID"), q.s("personID")));
        on("GetUserInfoByYXID", q -> userDto(find("users", "yunXinID", q.s("yunXinID")), null));
        on("GetUserID", q -> str(find("users", "yunXinID", q.s("yunXinID")), "userID"));
        on("GetYunXinToken", q -> {
            Map<String, Object> u = user(q.s("userID"));
            return u == null ? fail("no such user") : pick(u, "yunXinID", "yunXinToken");
        });
        on("SetUserInfo", q -> {
            Map<String, Object> u = user(q.s("userID"));
            if (u == null) return fail("no such user");
            merge(u, q.p);
            return userDto(u, str(u, "userID"));
        });
        on("SetUser", q -> {
            Map<String, Object> u = user(q.s("userID"));
            if (u == null) return fail("no such user");
            long type = q.n("setType");
            merge(u, q.p);
            if (type == 9) u.put("status", 5);
            if (type == 13 || type == 14) {
                u.put("_online", type == 13);
                u.put("_seen", System.currentTimeMillis());
                if (type == 14) u.put("lastLogOutTime", time(System.currentTimeMillis()));
            }
            return userDto(u, str(u, "userID"));
        });
        on("CheckDiploma", q -> ls(seed.get("diplomaCodes")).contains(q.s("validaCode")) ? ok(true) : new Env(200, "验证码无效", false));
        // the system property backend.version (read at each request) announces another version than the seed's
        on("GetVersion", q -> {
            Map<String, Object> v = new LinkedHashMap<>(mp(seed.get("version")));
            if (System.getProperty("backend.version") != null) v.put("version", System.getProperty("backend.version"));
            return v;
        });
        on("GetBannerList", q -> page(all("banners").filter(x -> Objects.equals(q.s("group"), x.get("group")) && num(x, "status") == 1)
                .sorted(Comparator.comparingLong(x -> num(x, "sort"))), q, Api::pub));
        on("GetAllSchoolList", q -> {
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            all("schools").forEach(s -> groups.computeIfAbsent(str(s, "parentID"), k -> new ArrayList<>()).add(s));
            return groups.values().stream().map(g -> {
                Map<String, Object> o = schoolDto(g.get(0));
                o.put("schoolID", g.get(0).get("parentID"));
                o.remove("areaName");
                o.put("schoolList", g.stream().map(Api::schoolDto).collect(Collectors.toList()));
                return o;
            }).collect(Collectors.toList());
        });
        on("GetDepartmentList", q -> {
            Map<String, Object> school = find("schools", "schoolID", q.s("schoolID"));
            Object list = orEmpty(mp(seed.get("departments"))).get(school != null ? str(school, "parentID") : q.s("schoolID"));
            return list == null ? new ArrayList<>() : list;
        });
        on("GetUserInfoByCode", q -> {
            Map<String, Object> u = find("users", "inviteCode", q.s("inviteCode"));
            if (u == null) return null;
            Map<String, Object> o = pick(u, "userID", "userName", "headImgUrl", "yunXinID", "gender");
            o.put("schoolID", schoolID(str(u, "userID")));
            return o;
        });
        on("GetGradeFriendList", q -> {
            String me = q.s("userID"), sid = q.s("schoolID"), dept = q.s("department");
            return page(all("users").filter(u -> !Objects.equals(me, u.get("userID")) && num(u, "status") == 3
                    && Objects.equals(sid, schoolID(str(u, "userID"))) && num(u, "enrollmentYear") == q.n("enrollmentYear"))
                    .sorted(Comparator.comparing(u -> Objects.equals(dept, u.get("department")) ? 0 : 1)), q, u -> userDto(u, me));
        });

        // --- map
        on("GetDictionaryList", q -> all("dictionary").filter(x -> num(x, "type") == q.n("type"))
                .sorted(Comparator.comparingLong(x -> num(x, "sort"))).map(Api::pub).collect(Collectors.toList()));
        on("GetUserArea", q -> {
            double[] p = at(q.m("coordinates"));
            Map<String, Object> own = find("schools", "schoolID", q.s("schoolID"));
            Map<String, Object> here = all("schools").filter(s -> inside(p, ls(s.get("outline")))).findFirst()
                    .orElseGet(() -> all("schools").min(closest(p, s -> at(mp(s.get("coordinates"))))).orElse(own));
            String area = str(here, "areaID");
            List<Map<String, Object>> list = all("schools").filter(s -> area != null && area.equals(s.get("areaID"))).collect(Collectors.toList());
            if (own != null && !list.contains(own)) list.add(own);
            return m("areaID", area, "isWithIn", own != null && inside(p, ls(own.get("outline"))),
                    "schoolList", list.stream().map(s -> m("areaID", s.get("areaID"), "schoolID", s.get("schoolID"),
                            "coordinates", s.get("coordinates"), "location", List.of(ls(s.get("outline"))))).collect(Collectors.toList()));
        });
        on("SetUserMap", q -> {
            Map<String, Object> u = user(q.s("userID"));
            if (u == null) return fail("no such user");
            u.put("coordinates", q.m("coordinates"));
            u.put("_areaID", q.s("areaID"));
            u.put("_seen", System.currentTimeMillis());
            return true;
        });
        // HomeFragment sends isMatch true when the user closes matching (close_match) and false when they keep it
        // open (open_match), and nothing before: a user is matched unless they closed it.
        on("IsMatch", q -> {
            Map<String, Object> u = user(q.s("userID"));
            if (u != null) u.put("isMatch", q.b("isMatch"));
            return u != null;
        });
        on("GetMatchUser", q -> {
            String me = q.s("userID");
            // only users with a reported position: the match card shows how far away they are
            return all("users").filter(u -> !Objects.equals(me, u.get("userID")) && !b(u.get("isMatch")) && num(u, "status") == 3
                    && at(mp(u.get("coordinates"))) != null
                    && (empty(q.s("areaID")) || q.s("areaID").equals(u.get("_areaID")))).max(Comparator.comparingLong(u -> num(u, "_seen")))
                    .map(u -> userDto(u, me)).orElse(null);
        });
        on("SetMoment", q -> {
            if (user(q.s("userID")) == null) return fail("no such user");
            add("moments", m("userID", q.s("userID"), "content", q.s("content"), "status", q.n("status")));
            return true;
        });
        on("GetMapUserList", q -> mapUsers(q));
        on("GetMapPlaceList", q -> mapStores(q));
        on("GetMapPartyList", q -> {
            double[] p = at(q.m("coordinates"));
            String viewer = q.s("currentUserID");
            return paged(all("parties").filter(g -> num(g, "status") != 2).filter(near(p, g -> at(partyPlace(g))))
                    .sorted(NEWEST).collect(Collectors.toList()), q, g -> gameDto(g, viewer));
        });
        on("GetMapHomeList", q -> {
            double[] p = at(q.m("coordinates"));
            String viewer = orElse(q.s("UserID"), q.s("userID"));
            Q whole = new Q(q.method, q.path, new LinkedHashMap<>(q.p));
            whole.p.remove("skip");
            whole.p.put("count", 1000);
            whole.p.put("placeType", 1);
            return m("userList", mapUsers(whole), "storeList", mapStores(whole),
                    "newsList", newsList(posts(1, viewer).filter(near(p, n -> at(mp(n.get("location"))))), whole, viewer),
                    "partyList", paged(all("parties").filter(g -> num(g, "status") != 2).filter(near(p, g -> at(partyPlace(g))))
                            .sorted(NEWEST).collect(Collectors.toList()), whole, g -> gameDto(g, viewer)),
                    "gameBossList", all("gameBosses").map(Api::pub).collect(Collectors.toList()));
        });
        on("SetBarrage", q -> {
            Map<String, Object> u = user(q.s("userID"));
            if (u == null) return fail("no such user");
            Map<String, Object> r = add("barrages", m("barrageID", id("dm"), "userID", q.s("userID"), "content", q.s("content"),
                    "status", q.n("status"), "location", q.m("location")));
            return barrageDto(r);
        });
        on("GetBarrageList", q -> {
            // the cursor (sent back as pubTime on the next poll) is the newest time handed out, to the millisecond
            double[] p = at(q.m("location"));
            long since = parseTime(q.s("pubTime"));
            List<Map<String, Object>> found = all("barrages").filter(x -> num(x, "_t") > since && num(x, "status") != 2)
                    .filter(near(p, x -> at(mp(x.get("location"))))).sorted(OLDEST).collect(Collectors.toList());
            long cursor = found.isEmpty() ? Math.max(since, 0) : num(found.get(found.size() - 1), "_t");
            if (cursor == 0) cursor = System.currentTimeMillis();
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
            found.forEach(x -> groups.computeIfAbsent(hm.format(new Date(num(x, "_t"))), k -> new ArrayList<>()).add(barrageDto(x)));
            List<Object> result = groups.entrySet().stream().map(e -> m("pubTime", e.getKey(), "barrageList", e.getValue())).collect(Collectors.toList());
            return new Env(200, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date(cursor)) + "+08:00", result);
        });
        on("GetSearchList", q -> {
            String me = q.s("userID"), kw = q.s("keywords");
            double[] p = at(q.m("coordinates"));
            return m("userList", page(all("users").filter(u -> num(u, "status") == 3 && !blocked(me, str(u, "userID"))
                            && (matches(str(u, "userName"), kw) || matches(str(u, "nickName"), kw))), q, u -> userDto(u, me)),
                    "placeList", page(all("places").filter(x -> canSee(x, me) && (matches(str(x, "placeName"), kw) || matches(str(x, "address"), kw)))
                            .sorted(closest(p, x -> at(mp(x.get("coordinates"))))), q, this::placeDto));
        });
        on("GetCustomPlaceList", q -> {
            String me = q.s("userID");
            double[] p = at(q.m("coordinates"));
            return all("places").filter(x -> num(x, "placeType") == 3 && canSee(x, me)
                            && (Objects.equals(me, x.get("createUserID")) || km(p, at(mp(x.get("coordinates")))) <= RADIUS_KM))
                    .filter(x -> matches(str(x, "placeName"), q.s("keywords")) || matches(str(x, "address"), q.s("keywords")))
                    .sorted(NEWEST).map(this::placeDto).collect(Collectors.toList());
        });
        on("SetCustomPlace", q -> {
            Map<String, Object> x = place(q.s("placeID"));
            if (x != null && Objects.equals(x.get("createUserID"), q.s("createUserID"))) {
                q.p.forEach((k, v) -> { if (v != null && !k.equals("placeID")) x.put(k, v); });
                return placeDto(x);
            }
            Map<String, Object> r = new LinkedHashMap<>(q.p);
            r.put("placeID", id("p"));
            return placeDto(add("places", r));
        });
        on("GetPlaceDetail", q -> place(q.s("placeID")) == null ? fail("no such place") : placeDto(place(q.s("placeID"))));
        on("GetPictureList", q -> {
            Map<String, Object> l = orEmpty(q.m("location"));
            String pid = str(l, "placeID"), describe = str(l, "describe");
            double[] p = at(l);
            String viewer = q.s("userID");
            return newsList(posts(1, viewer).filter(n -> !ls(n.get("imageList")).isEmpty()).filter(n -> {
                Map<String, Object> nl = mp(n.get("location"));
                return !empty(pid) ? pid.equals(str(nl, "placeID")) : !empty(describe) ? describe.equals(str(nl, "describe")) : km(p, at(nl)) < 0.2;
            }), q, viewer);
        });

        // --- stores and tickets
        on("GetStoreDetail", q -> {
            Map<String, Object> x = place(q.s("placeID"));
            if (x == null) return fail("no such store");
            long now = System.currentTimeMillis();
            List<Long> visits = all("behaviors").filter(b -> Objects.equals(q.s("placeID"), b.get("objectID")) && num(b, "behaviorType") == 200)
                    .map(b -> num(b, "_t")).collect(Collectors.toList());
            Function<Integer, Long> within = days -> visits.stream().filter(t -> now - t < days * 86400000L).count();
            return m("storeInfo", placeDto(x), "todayCount", visits.stream().filter(t -> sameDay(t, now)).count(),
                    "totalCount", visits.size(), "day7Count", within.apply(7), "day30Count", within.apply(30));
        });
        on("SetUserBehavior", q -> {
            add("behaviors", new LinkedHashMap<>(q.p));
            return true;
        });
        on("GetTicketList", q -> page(all("tickets").filter(t -> Objects.equals(q.s("storeID"), t.get("storeID"))
                && (q.n("status") == 0 || num(t, "status") == q.n("status"))), q, t -> storeTicketDto(t, q.s("myUserID"))));
        on("AddUserTicket", q -> claim(q.s("userID"), q.s("ticketID")));
        on("GetUserTicketList", q -> page(all("userTickets").filter(x -> Objects.equals(q.s("objectID"), x.get("userID")))
                .sorted(NEWEST), q, this::userTicketDto));
        on("GetUserTicket", q -> {
            Map<String, Object> ut = find("userTickets", "userTicketID", q.s("userTicketID"));
            return ut == null ? fail("no such ticket") : userTicketDto(ut);
        });
        on("SetUserTicket", q -> {
            Map<String, Object> ut = find("userTickets", "userTicketID", q.s("userTicketID"));
            if (ut == null || num(userTicketDto(ut), "status") != 1) return false;
            ut.put("status", 2);
            ut.put("useTime", time(System.currentTimeMillis()));
            return true;
        });

        // --- posts, secrets, confessions
        on("AddNews", q -> {
            String me = q.s("createUserID");
            if (user(me) == null) return fail("no such user");
            Map<String, Object> r = new LinkedHashMap<>(q.p);
            r.remove("userInfo");
            r.remove("pubTime");
            r.put("newsID", id("n"));
            r.put("schoolID", q.s("schoolIDList"));
            r.put("location", location(q.m("location")));
            r.putIfAbsent("imageList", new ArrayList<>());
            r.putIfAbsent("topicList", new ArrayList<>());
            r.putIfAbsent("mentionUserList", new ArrayList<>());
            r.put("shareCount", 0);
            add("news", r);
            ls(r.get("mentionUserList")).forEach(x -> notice(str(mp(x), "userID"), 2, 170, me, str(r, "newsID"), null, null));
            return null;
        });
        on("DeleteNews", q -> {
            c("news").removeIf(n -> Objects.equals(q.s("newsID"), n.get("newsID")));
            return null;
        });
        on("GetNewsDetail", q -> {
            Map<String, Object> n = find("news", "newsID", q.s("newsID"));
            return n == null || !visible(n, q.s("userID")) ? fail("this post is gone") : newsDto(n, q.s("userID"));
        });
        on("GetNewsList", q -> {
            String me = q.s("userID"), sid = q.s("schoolID"), describe = q.s("describe");
            double[] p = at(q.m("coordinates"));
            List<String> followed = following(me);
            Predicate<Map<String, Object>> f;
            switch ((int) q.n("type")) {
                case 3: f = n -> Objects.equals(sid, n.get("schoolID")); break;
                case 4: f = n -> followed.contains(str(n, "createUserID")); break;
                case 5: f = n -> (!empty(describe) && describe.equals(str(mp(n.get("location")), "describe"))) || km(p, at(mp(n.get("location")))) < 0.2; break;
                case 6: f = near(p, n -> at(mp(n.get("location")))); break;
                default: f = n -> true;
            }
            return newsList(posts(1, me).filter(f), q, me);
        });
        on("GetUserNewsList", q -> newsList(posts(1, q.s("currentUserID"))
                .filter(n -> Objects.equals(q.s("userID"), n.get("createUserID"))), q, q.s("currentUserID")));
        on("GetSecretList", q -> {
            String me = q.s("userID"), sid = q.s("schoolID");
            return newsList(posts(2, me).filter(n -> q.n("type") == 2 ? Objects.equals(me, n.get("createUserID"))
                    : empty(sid) || sid.equals(n.get("schoolID"))), q, me);
        });
        on("GetWallList", q -> {
            String me = q.s("userID"), sid = q.s("schoolID");
            // privateLevel, when sent: only confessions of that kind (1 signed, 4 anonymous)
            return newsList(posts(3, me).filter(n -> (q.n("type") != 2 || Objects.equals(me, n.get("createUserID")))
                    && (empty(sid) || sid.equals(n.get("schoolID"))) && (q.n("privateLevel") == 0 || num(n, "privateLevel") == q.n("privateLevel"))), q, me);
        });
        on("GetTopNewsList", q -> all("topNews")
                .filter(t -> num(t, "topType") == q.n("topType") && Objects.equals(orElse(q.s("objectID"), ""), orElse(str(t, "objectID"), "")))
                .map(t -> find("news", "newsID", str(t, "newsID"))).filter(n -> n != null && visible(n, q.s("userID")))
                .map(n -> newsDto(n, q.s("userID"))).collect(Collectors.toList()));
        on("GetTopicList", q -> {
            String sid = q.s("schoolID");
            Map<String, Object> sort = orEmpty(q.m("sort"));
            // hotValue: the topic's posts; the app names the sort key, always with false: {"HotValue": false} hottest
            // first, {"CreateTime": false} newest first
            Function<Map<String, Object>, Long> hot = t -> all("news").filter(n -> inTopic(n, str(t, "topicID"))).count();
            Comparator<Map<String, Object>> order = sort.containsKey("HotValue") ? Comparator.comparingLong(t -> -hot.apply(t)) : NEWEST;
            return page(all("topics").filter(t -> (empty(sid) || sid.equals(t.get("schoolID"))) && matches(str(t, "name"), q.s("keywords")))
                    .sorted(order), q, t -> {
                        Map<String, Object> o = pub(t);
                        o.put("hotValue", hot.apply(t));
                        return o;
                    });
        });
        on("GetTopicNewsList", q -> newsList(posts((int) q.n("newsType"), q.s("userID")).filter(n -> inTopic(n, q.s("topicID"))), q, q.s("userID")));
        on("ShareStatistic", q -> {
            Map<String, Object> n = find("news", "newsID", q.s("newsID"));
            if (n != null) n.put("shareCount", num(n, "shareCount") + 1);
            return null;
        });
        on("SetLike", q -> {
            String me = q.s("userID"), obj = q.s("objectID");
            if (q.n("likeType") == 2) {
                c("likes").removeIf(l -> Objects.equals(me, l.get("userID")) && Objects.equals(obj, l.get("objectID")));
            } else if (!liked(me, obj)) {
                add("likes", m("userID", me, "objectID", obj, "parentID", q.s("parentID")));
                notices(q, orElse(q.s("parentID"), obj), obj);
            }
            return null;
        });
        on("GetLikeList", q -> paged(all("likes").filter(l -> Objects.equals(q.s("objectID"), l.get("objectID"))).sorted(NEWEST)
                .collect(Collectors.toList()), q, l -> m("pubTime", l.get("pubTime"), "userInfo", userDto(str(l, "userID"), null))));
        on("AddComment", q -> {
            if (user(q.s("userID")) == null) return fail("no such user");
            Map<String, Object> r = pick(q.p, "objectID", "parentID", "userID", "personID", "commentType", "content", "newsType");
            r.put("commentID", id("c"));
            add("comments", r);
            notices(q, q.s("objectID"), str(r, "commentID"));
            return commentDto(r, q.s("userID"), true);
        });
        on("GetCommentList", q -> comments(q, false));
        on("GetHotCommentList", q -> comments(q, true));
        on("RequestHonest", q -> {
            notice(q.s("personID"), 2, 30, q.s("userID"), q.s("newsID"), null, null);
            return null;
        });
        on("SetHonest", q -> {
            all("notices").filter(r -> num(r, "behaviorType") == 30 && Objects.equals(q.s("newsID"), r.get("newsID"))
                    && Objects.equals(q.s("userID"), r.get("userID")) && Objects.equals(q.s("personID"), r.get("fromUserID")))
                    .forEach(r -> r.put("callBackStatus", 1));
            notice(q.s("personID"), 2, 31, q.s("userID"), q.s("newsID"), null, null);
            return null;
        });
        on("SetClaim", q -> {
            Map<String, Object> n = find("news", "newsID", q.s("newsID"));
            all("notices").filter(r -> num(r, "behaviorType") == 160 && Objects.equals(q.s("newsID"), r.get("newsID")))
                    .forEach(r -> r.put("callBackStatus", 1));
            notice(q.s("userID"), 2, 161, str(n, "createUserID"), q.s("newsID"), null, null);
            return null;
        });
        on("AddTipOff", q -> {
            add("reports", new LinkedHashMap<>(q.p));
            return null;
        });

        // --- people
        on("SetUserRelation", q -> {
            String me = q.s("userID"), other = q.s("personID");
            if (user(me) == null || user(other) == null) return fail("no such user");
            switch ((int) q.n("operatType")) {
                case 1: follow(me, other); break;
                case 2: unrel("follow", me, other); break;
                case 3:
                    if (!rel("block", me, other)) add("relations", m("kind", "block", "userID", me, "personID", other));
                    unrel("follow", me, other);
                    unrel("follow", other, me);
                    break;
                case 4: unrel("block", me, other); break;
                default: return fail("unknown operatType");
            }
            return null;
        });
        on("SetMultipleUserRelation", q -> {
            String me = q.s("currentUserID");
            if (user(me) == null) return fail("no such user");
            q.l("userIds").forEach(x -> follow(me, s(x)));
            return true;
        });
        on("GetUserRelationList", q -> {
            String id = q.s("userID");
            List<String> ids = q.n("relationType") == 1 ? friends(id) : q.n("relationType") == 3 ? fans(id)
                    : q.n("relationType") == 4 ? ends("block", id, true) : following(id);
            return users(ids.stream(), q, orElse(q.s("myUserID"), id));
        });
        on("GetMutualFriendList", q -> {
            List<String> common = friends(q.s("userID"));
            common.retainAll(friends(q.s("personID")));
            return m("totalCount", common.size(), "dataList", users(common.stream(), q, q.s("personID")));
        });
        on("GetSchoolFriendList", q -> {
            String me = q.s("userID"), sid = q.s("schoolID"), kw = q.s("keywords");
            return page(all("users").filter(u -> !Objects.equals(me, u.get("userID")) && num(u, "status") == 3
                    && Objects.equals(sid, schoolID(str(u, "userID"))) && !blocked(me, str(u, "userID"))
                    && (matches(str(u, "userName"), kw) || matches(str(u, "nickName"), kw))).sorted(NEWEST), q, u -> userDto(u, me));
        });
        on("GetPhoneFriendList", q -> {
            List<Object> phones = q.l("phoneNumList");
            String me = q.s("userID");
            return page(all("users").filter(u -> !Objects.equals(me, u.get("userID")) && phones.contains(str(u, "mobilePhone"))), q, u -> userDto(u, me));
        });
        on("GetUserInfoList", q -> {
            List<Object> ids = q.l("userIdList");
            return all("users").filter(u -> ids.contains(str(u, "userID")) || ids.contains(str(u, "yunXinID")))
                    .map(u -> userDto(u, null)).collect(Collectors.toList());
        });
        on("SetVisitor", q -> {
            String host = q.s("userID"), guest = q.s("visitorID");
            if (host == null || guest == null || host.equals(guest)) return null;
            c("visitors").removeIf(v -> host.equals(v.get("userID")) && guest.equals(v.get("visitorID")));
            add("visitors", m("userID", host, "visitorID", guest));
            return null;
        });
        on("GetVisitorList", q -> paged(all("visitors").filter(v -> Objects.equals(q.s("userID"), v.get("userID"))).sorted(NEWEST)
                .collect(Collectors.toList()), q, v -> m("visitorInfo", userDto(str(v, "visitorID"), q.s("userID")), "createTime", v.get("pubTime"))));
        on("GetMessageRecordList", q -> paged(all("notices").filter(r -> Objects.equals(q.s("userID"), r.get("userID"))
                && num(r, "messageType") == q.n("messageType")).sorted(NEWEST).collect(Collectors.toList()), q, this::noticeDto));
        on("SetMessageRecord", q -> {
            Map<String, Object> r = find("notices", "id", q.s("recordID"));
            if (r != null) r.put("callBackStatus", q.n("callBackStatus"));
            return r != null;
        });

        // --- impressions
        on("SetImpression", q -> {
            Map<String, Object> i = find("impressions", "impressionID", q.s("impressionID"));
            if (i != null) {
                i.put("isHidden", q.b("isHidden"));
                if (!empty(q.s("content"))) i.put("content", q.s("content"));
                return true;
            }
            if (!empty(q.s("impressionID"))) return fail("no such impression");
            if (user(q.s("userID")) == null || user(q.s("createUser")) == null) return fail("no such user");
            Map<String, Object> r = add("impressions", m("impressionID", id("im"), "userID", q.s("userID"), "createUser", q.s("createUser"),
                    "schoolID", orElse(q.s("schoolID"), schoolID(q.s("userID"))), "content", q.s("content"), "isHidden", q.b("isHidden")));
            notice(q.s("userID"), 2, 60, q.s("createUser"), str(r, "impressionID"), null, null);
            return true;
        });
        on("GetImpression", q -> {
            Map<String, Object> i = find("impressions", "impressionID", q.s("impressionID"));
            return i == null ? fail("no such impression") : impressDto(i, q.s("myUserID"));
        });
        on("GetUserImpressionList", q -> {
            String subject = q.s("userID"), me = q.s("myUserID");
            return paged(all("impressions").filter(i -> subject != null && subject.equals(i.get("userID")) && (subject.equals(me) || !b(i.get("isHidden"))))
                    .sorted(NEWEST).collect(Collectors.toList()), q, i -> impressDto(i, me));
        });
        on("GetSchoolImpressionList", q -> page(all("impressions").filter(i -> !b(i.get("isHidden"))
                && (empty(q.s("schoolID")) || q.s("schoolID").equals(i.get("schoolID")))).sorted(NEWEST), q, i -> impressDto(i, q.s("myUserID"))));

        // --- questions and answers
        on("SetQuestion", q -> {
            String to = q.s("toUserID"), from = q.s("fromUserID");
            if (q.n("type") == 1 && empty(q.s("id")) && !empty(to) && qaBlocked(from, to)) {
                return new Env(403, "you can't ask this user", false);
            }
            setQa(q);
            return true;
        });
        on("SetAnswer", q -> qaDto(setQa(q), q.s("fromUserID")));
        on("GetQuestion", q -> {
            // the oldest one: binding copies the question under the same code
            Map<String, Object> x = questions(r -> Objects.equals(q.s("bindCode"), r.get("bindCode"))).reduce((a, b) -> b).orElse(null);
            return x == null ? fail("no question with this code") : qaDto(x, null);
        });
        on("GetQADetail", q -> {
            Map<String, Object> x = find("qa", "id", q.s("questionID"));
            if (x == null) return fail("no such question");
            // its answers by page, only those from the asked school when one is sent
            Map<String, Object> o = qaDto(x, q.s("userID"));
            String sid = q.s("schoolID");
            o.put("answerList", paged(answers(str(x, "id")).stream().filter(a -> empty(sid) || sid.equals(a.get("schoolID")))
                    .collect(Collectors.toList()), q, a -> qaDto(a, q.s("userID"))));
            return o;
        });
        on("GetQASquareList", q -> {
            String sid = q.s("schoolID");
            // public questions, and those put to a user with "sync to the square" (isSync) on
            Stream<Map<String, Object>> st = questions(x -> (empty(str(x, "toUserID")) || b(x.get("isSync"))) && (empty(sid) || sid.equals(x.get("schoolID"))));
            if (q.n("order") == 2) st = st.sorted(Comparator.comparingInt(x -> -answers(str(x, "id")).size())); // 1 by time, 2 by answers
            return paged(st.collect(Collectors.toList()), q, x -> qaDto(x, q.s("userID")));
        });
        on("GetQAList", q -> {
            String u = q.s("userID");
            Predicate<Map<String, Object>> f;
            switch ((int) q.n("type")) {
                case 1: f = x -> Objects.equals(u, x.get("fromUserID")); break;
                case 2: f = x -> Objects.equals(u, x.get("toUserID")); break;
                case 3: f = x -> collected(u, str(x, "id")); break;
                default: f = x -> Objects.equals(u, x.get("toUserID")) && answers(str(x, "id")).stream().anyMatch(a -> Objects.equals(u, a.get("fromUserID")));
            }
            return paged(questions(f).collect(Collectors.toList()), q, x -> qaDto(x, orElse(q.s("currentUserID"), u)));
        });
        on("GetAnswerDetail", q -> {
            String root = q.s("answerID");
            return paged(all("qa").filter(x -> num(x, "status") != 2 && (Objects.equals(root, x.get("id")) || Objects.equals(root, x.get("parentID"))))
                    .sorted(OLDEST).collect(Collectors.toList()), q, x -> qaDto(x, q.s("userID")));
        });
        on("GetInstantQAList", q -> {
            // what waits for the user: questions put to them, not closed nor answered by them, and answers to
            // their questions not yet looked at (handleStatus 3 = done)
            String u = q.s("userID");
            List<Map<String, Object>> open = all("qa").filter(x -> num(x, "status") != 2 && num(x, "handleStatus") != 3
                    && Objects.equals(u, x.get("toUserID")) && (num(x, "type") == 1 ? answers(str(x, "id")).stream().noneMatch(a -> u.equals(a.get("fromUserID")))
                    : num(x, "type") == 3 && empty(str(x, "parentID")))).sorted(NEWEST).collect(Collectors.toList());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : open) {
                if (num(x, "type") == 1) rows.add(m("question", qaDto(x, u)));
                else if (find("qa", "id", str(x, "questionID")) != null) rows.add(m("question", qaDto(find("qa", "id", str(x, "questionID")), u), "answer", qaDto(x, u)));
            }
            return m("totalCount", rows.size(), "dataList", rows);
        });
        on("SetCollection", q -> {
            c("collections").removeIf(x -> Objects.equals(q.s("userID"), x.get("userID")) && Objects.equals(q.s("objectID"), x.get("objectID")));
            if (q.n("operatType") == 1) add("collections", m("userID", q.s("userID"), "objectID", q.s("objectID"), "type", q.n("type")));
            return null;
        });
        on("ExistBlackList", q -> qaBlocked(q.s("qUserID"), q.s("aUserID")));
        on("SetQABlackList", q -> {
            c("qaBlacks").removeIf(x -> Objects.equals(q.s("userID"), x.get("userID")) && Objects.equals(q.s("personID"), x.get("personID")));
            if (q.n("type") == 1) add("qaBlacks", m("userID", q.s("userID"), "personID", q.s("personID")));
            return null;
        });

        // --- parties
        on("GetPartyTypeList", q -> seed.get("partyTypes"));
        on("SetParty", q -> {
            Map<String, Object> g = find("parties", "gameID", q.s("gameID"));
            Map<String, Object> fields = new LinkedHashMap<>(q.p);
            for (String k : new String[] {"gameID", "groupID", "leaderInfo", "userList", "relationStatus"}) fields.remove(k);
            if (g == null) {
                if (user(q.s("userID")) == null) return fail("no such user");
                g = add("parties", m("gameID", id("g"), "groupID", String.valueOf(++seq)));
                g.putAll(fields);
                add("partyMembers", m("partyID", g.get("gameID"), "userID", q.s("userID"), "roleID", 1, "status", 2));
                // the party's IM team, its leader first
                im("join", str(g, "groupID"), str(user(q.s("userID")), "yunXinID"));
            } else {
                g.putAll(fields);
            }
            return new Env(200, str(g, "groupID"), true);
        });
        on("GetParty", q -> {
            Map<String, Object> g = find("parties", "gameID", q.s("objectID"));
            return g == null ? fail("no such party") : gameDto(g, q.s("userID"));
        });
        on("SetPartyRelation", q -> {
            Map<String, Object> g = find("parties", "gameID", q.s("partyID"));
            String who = q.s("userID");
            if (g == null || user(who) == null) return false;
            Map<String, Object> me = member(q.s("partyID"), who);
            if (me == null) me = add("partyMembers", m("partyID", q.s("partyID"), "userID", who));
            me.put("roleID", q.n("roleID"));
            me.put("status", q.n("status"));
            if (q.n("status") == 1) notice(str(g, "userID"), 3, 50, who, null, str(g, "gameID"), str(g, "title"));
            if (q.n("status") == 2 && str(user(who), "yunXinID") != null) im("join", str(g, "groupID"), str(user(who), "yunXinID"));
            return true;
        });
        on("GetPartyList", q -> {
            String tag = q.s("tag"), range = q.s("countRange");
            long days = new long[] {0, 3, 7, 14, 30}[(int) Math.max(0, Math.min(4, q.n("dateType")))];
            Map<String, Object> types = orEmpty(mp(seed.get("partyTypes")));
            String tagValue = ls(types.get("tagList")).stream().map(Api::mp).filter(t -> Objects.equals(tag, str(t, "key")))
                    .map(t -> str(t, "value")).findFirst().orElse(tag);
            long now = System.currentTimeMillis();
            double[] p = at(q.m("location"));
            return paged(all("parties").filter(g -> num(g, "status") != 2)
                    .filter(g -> empty(tag) || tag.equals(g.get("tag")) || Objects.equals(tagValue, g.get("tag")))
                    .filter(g -> empty(range) || range.equals(s(g.get("count"))))
                    .filter(g -> days == 0 || (parseTime(str(g, "gameTime")) >= now - 86400000L && parseTime(str(g, "gameTime")) <= now + days * 86400000L))
                    .sorted(NEWEST.thenComparing(closest(p, g -> at(partyPlace(g))))).collect(Collectors.toList()), q, g -> gameDto(g, q.s("userID")));
        });

        // --- the fishing game
        on("GetGameSeaKing", q -> all("userGames").filter(x -> Objects.equals(q.s("userID"), x.get("userID")) && num(x, "gameType") == q.n("gameType"))
                .findFirst().map(Api::pub).orElse(null));
        on("AddGameSeaKing", q -> {
            if (user(q.s("userID")) == null) return fail("no such user");
            if (all("userGames").noneMatch(x -> Objects.equals(q.s("userID"), x.get("userID")) && num(x, "gameType") == q.n("gameType"))) {
                String t = time(System.currentTimeMillis());
                add("userGames", m("id", id("game"), "userID", q.s("userID"), "gameType", q.n("gameType"), "ableCount", n(seed.get("fishingCount")),
                        "usedCount", 0, "targetGender", q.n("targetGender"), "createTime", t, "updateTime", t));
            }
            return true;
        });
        on("SetGameSeaKing", q -> {
            Map<String, Object> x = find("userGames", "id", q.s("userGameID"));
            if (x == null) return false;
            x.put("targetGender", q.n("targetGender"));
            x.put("updateTime", time(System.currentTimeMillis()));
            if (!q.b("isBatch")) return true;
            // a batch send: message = when its cool-down started (FishListActivity counts from it)
            x.put("batchTime", time(System.currentTimeMillis()));
            return new Env(200, str(x, "batchTime"), true);
        });
        on("GetMatchFishList", q -> {
            String me = q.s("userID");
            Map<String, Object> game = all("userGames").filter(x -> Objects.equals(me, x.get("userID"))).findFirst().orElse(null);
            if (game == null || num(game, "ableCount") <= 0) return new ArrayList<>();
            long gender = q.n("targetGender") != 0 ? q.n("targetGender") : num(game, "targetGender");
            Set<String> caught = all("fishes").filter(f -> me.equals(f.get("userID"))).map(f -> str(f, "fishID")).collect(Collectors.toSet());
            // up to five not caught before, the most recently active first
            List<Map<String, Object>> fish = all("users").filter(u -> !me.equals(u.get("userID")) && num(u, "status") == 3 && !caught.contains(str(u, "userID"))
                    && (gender == 0 || num(u, "gender") == gender) && (empty(q.s("areaID")) || q.s("areaID").equals(u.get("_areaID")))
                    && !blocked(me, str(u, "userID"))).sorted(Comparator.comparingLong(u -> -num(u, "_seen"))).limit(5).collect(Collectors.toList());
            fish.forEach(u -> add("fishes", m("userID", me, "fishID", u.get("userID"))));
            game.put("ableCount", num(game, "ableCount") - 1);
            game.put("usedCount", num(game, "usedCount") + 1);
            return fish.stream().map(u -> str(u, "yunXinID")).collect(Collectors.toList());
        });
        on("GetFishList", q -> all("fishes").filter(f -> Objects.equals(q.s("userID"), f.get("userID")))
                .map(f -> m("userID", f.get("fishID"), "yunXinID", str(user(str(f, "fishID")), "yunXinID"))).collect(Collectors.toList()));

        // --- files and web-page data
        on("UploadPicture", q -> {
            String path = upload(q, "Upload/Picture");
            return path == null ? fail("no file part \"request\"") : List.of(path);
        });
        on("UploadVideo", q -> {
            String path = upload(q, "Upload/Video");
            return path == null ? fail("no file part \"request\"") : path;
        });
        on("GetEvent", q -> {
            Map<String, Object> e = find("events", "eventID", q.s("eventID"));
            if (e == null) return fail("no such event");
            Map<String, Object> o = pub(e);
            o.remove("skin");
            return o;
        });
        on("GetEventSkin", q -> {
            Map<String, Object> e = find("events", "eventID", q.s("eventID"));
            return e == null ? fail("no such event") : e.get("skin");
        });
    }

    private Map<String, Object> barrageDto(Map<String, Object> r) {
        Map<String, Object> o = pub(r);
        Map<String, Object> u = user(str(r, "userID"));
        o.put("userInfo", u == null ? null : pick(u, "userID", "userName", "headImgUrl", "gender"));
        return o;
    }

    /** Users with a reported position near the point asked about (GetMapUserList and GetMapHomeList). */
    private Object mapUsers(Q q) {
        double[] p = at(q.m("coordinates"));
        String viewer = orElse(q.s("currentUserID"), q.s("UserID"));
        return page(all("users").filter(u -> num(u, "status") == 3 && at(mp(u.get("coordinates"))) != null && !blocked(viewer, str(u, "userID"))
                && (q.n("gender") == 0 || num(u, "gender") == q.n("gender"))).filter(near(p, u -> at(mp(u.get("coordinates")))))
                .sorted(closest(p, u -> at(mp(u.get("coordinates"))))), q, u -> userDto(u, viewer));
    }

    /** Places of the asked placeType (1: stores) near the point. */
    private Object mapStores(Q q) {
        double[] p = at(q.m("coordinates"));
        return page(all("places").filter(x -> num(x, "placeType") == q.n("placeType")).filter(near(p, x -> at(mp(x.get("coordinates")))))
                .sorted(closest(p, x -> at(mp(x.get("coordinates"))))), q, this::placeDto);
    }
}
