/*
 * Stand-in for the app's backend server at XbqSdk.serverUrl: system config, accounts, products,
 * orders, member info and feedback (CommonApi), countries, scenic spots and live videos (MapVrApi, under
 * xly/webcloud/), and for Baidu's overseas place search that BaiduWorldSearch calls (its URL is in
 * the config). Content comes from backend-data.json beside this class; accounts and orders live in
 * memory. An order stays unpaid unless a test calls markPaid. Each image that the data names (a spot's
 * poster, a country's flag, a video's thumbnail) is a placeholder of its kind, a file beside this class.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.ResponseException;

public class BackendServer {
    private static final String MAPVR = "/xly/webcloud/mapvr/";
    /** where the images are, as mapvr_image_url_prefix gives it */
    private static final String IMAGES = "/xlystatic/mapvr/";
    private static final int SPOT_PAGE_SIZE = 20;
    private static final long DAY_MS = 24L * 3600 * 1000;

    private final JsonObject data;
    /** user name → password */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** token → user name */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** order number → order */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final AtomicLong orderSeq = new AtomicLong(1000);
    /** the feedback texts received, oldest first */
    private final List<String> feedbacks = new CopyOnWriteArrayList<>();
    /** image path → the placeholder file of its kind */
    private final Map<String, String> images = new HashMap<>();

    private final NanoHTTPD http;

    public BackendServer(int port) {
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return BackendServer.this.serve(session);
            }
        };
        try (InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement s : data.getAsJsonArray("scenicSpots")) images.put(IMAGES + str(s.getAsJsonObject(), "poster"), "poster.jpg");
        for (JsonElement c : data.getAsJsonArray("countries")) images.put(str(c.getAsJsonObject(), "picimage").replace("{base}", "/"), "flag.png");
        for (JsonElement v : data.getAsJsonArray("videos")) images.put(str(v.getAsJsonObject(), "thumbUrl").replace("{base}", "/"), "thumb.jpg");
    }

    /** Starts on 127.0.0.1:port (0: a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stand-in backend at " + server.baseUrl() + " (XbqSdk.serverUrl); Ctrl-C ends it");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getListeningPort() + "/";
    }

    public void stop() {
        http.stop();
    }

    /** For tests only: the payment of this order has arrived. */
    public void markPaid(String orderNo) {
        JsonObject order = orders.get(orderNo);
        order.addProperty("payStatus", "PAID");
        order.addProperty("paidAt", System.currentTimeMillis());
    }

    /** The feedback texts received so far. */
    public List<String> feedbacks() {
        return feedbacks;
    }

    private Response serve(IHTTPSession session) {
        String path = session.getUri();
        try {
            if (path.equals("/baidu/place_abroad/suggestion")) {
                return json(worldSearch(session.getParms().get("query")));
            }
            if (images.containsKey(path)) {
                String file = images.get(path);
                byte[] bytes = BackendServer.class.getResourceAsStream(file).readAllBytes();
                return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, file.endsWith(".png") ? "image/png" : "image/jpeg",
                        new ByteArrayInputStream(bytes), bytes.length);
            }
            Map<String, String> files = new HashMap<>();
            session.parseBody(files);
            String body = files.get("postData");
            JsonObject in = body == null ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String user = tokens.get(String.valueOf(session.getHeaders().get("token")));
            JsonElement out = route(path, in, user);
            if (out == null) {
                return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "no such path: " + path);
            }
            return json(out);
        } catch (IOException | ResponseException e) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, e.getMessage());
        }
    }

    private JsonElement route(String path, JsonObject in, String user) {
        switch (path) {
            case "/api/sysconfig":
                return ok(based(data.getAsJsonObject("config")));
            case "/api/user/register": {
                String name = str(in, "userName").trim();
                String password = str(in, "password");
                if (name.isEmpty() || password.isEmpty()) return fail(1, "用户名和密码不能为空");
                if (passwords.putIfAbsent(name, password) != null) return fail(1, "用户名已存在");
                return ok(null);
            }
            case "/api/user/login": {
                String name = str(in, "userName").trim();
                if (!str(in, "password").equals(passwords.get(name))) return fail(1, "用户名或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(token, name);
                return ok(member(name, token));
            }
            case "/api/user/delete": {
                if (user == null) return fail(900, "登录已过期，请重新登录");
                if (!str(in, "password").equals(passwords.get(user))) return fail(1, "密码错误");
                // The account goes with its orders and tokens: a new account under the name starts unpaid.
                passwords.remove(user);
                tokens.values().removeIf(user::equals);
                orders.values().removeIf(order -> user.equals(str(order, "user")));
                return ok(null);
            }
            case "/api/user/wxlogin": {
                // No WeChat here to trade the auth code for the user's openid: the code stands for
                // the WeChat user, logged in under the name wx_<code>.
                String code = str(in, "code");
                if (code.isEmpty()) return fail(1, "微信授权失败");
                String token = UUID.randomUUID().toString();
                tokens.put(token, "wx_" + code);
                return ok(member("wx_" + code, token));
            }
            case "/api/member/info":
                if (user == null) return fail(900, "登录已过期，请重新登录");
                return ok(member(user, token(user)));
            case "/api/product/list": {
                String feature = str(in, "feature");
                return ok(filter(data.getAsJsonArray("products"), p -> {
                    for (JsonElement f : p.getAsJsonArray("productFeatures")) {
                        if (str(f.getAsJsonObject(), "feature").equals(feature)) return true;
                    }
                    return false;
                }));
            }
            case "/api/order/confirm": {
                if (user == null) return fail(900, "请先登录");
                String sku = str(in, "productSku");
                if (product(sku) == null) return fail(1, "商品不存在");
                String orderNo = "NO" + orderSeq.incrementAndGet();
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", orderNo);
                order.addProperty("user", user);
                order.addProperty("sku", sku);
                order.addProperty("payStatus", "NOTPAY");
                orders.put(orderNo, order);
                JsonObject vo = new JsonObject();
                vo.addProperty("orderNo", orderNo);
                if ("WXPAY_APP".equals(str(in, "payType"))) {
                    // WeChat Pay's app request: the prepay fields as JSON, signed over their values
                    JsonObject wx = new JsonObject();
                    JsonElement appId = data.getAsJsonObject("config").get("WX_APPID");
                    wx.addProperty("appid", appId == null ? "" : appId.getAsString());
                    wx.addProperty("partnerid", "stand-in");
                    wx.addProperty("prepayid", "wx" + orderNo);
                    wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                    wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.addProperty("package", "Sign=WXPay");
                    // In this stub the sign is Java's String hashCode of the JSON, written in
                    // upper-case hex. WeChat Pay expects app payment requests to be signed with
                    // the merchant's key, so WeChat would not accept this one.
                    wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase(Locale.ROOT));
                    vo.addProperty("payInfo", wx.toString());
                } else {
                    vo.addProperty("payInfo", "out_trade_no=" + orderNo + "&sku=" + sku + "&pay_type=" + str(in, "payType"));
                }
                return ok(vo);
            }
            case "/api/order/status": {
                JsonObject order = orders.get(str(in, "orderNo"));
                if (order == null) return fail(1, "订单不存在");
                JsonObject vo = new JsonObject();
                vo.addProperty("orderNo", str(order, "orderNo"));
                vo.addProperty("payStatus", str(order, "payStatus"));
                return ok(vo);
            }
            case "/api/feedback": {
                String content = str(in, "content").trim();
                if (content.isEmpty()) return fail(1, "反馈内容不能为空");
                feedbacks.add(content);
                return ok(null);
            }
            case MAPVR + "countries":
                return ok(based(data.getAsJsonArray("countries")));
            case MAPVR + "scenicspots":
                return ok(page(filter(data.getAsJsonArray("scenicSpots"), s -> spotMatches(s, in)),
                        in.get("page").getAsInt(), SPOT_PAGE_SIZE));
            case MAPVR + "videos": {
                String keyword = str(in, "keyword");
                String category = str(in, "category");
                JsonArray found = filter(data.getAsJsonArray("videos"), v ->
                        contains(str(v, "title"), keyword) && (category.isEmpty() || category.equals(str(v, "category"))));
                return ok(based(page(found, in.get("page").getAsInt(), in.get("pageSize").getAsInt())));
            }
            default:
                return null;
        }
    }

    /** The data with {base} made this server's address. */
    private JsonElement based(JsonElement json) {
        return JsonParser.parseString(json.toString().replace("{base}", baseUrl()));
    }

    private boolean spotMatches(JsonObject s, JsonObject in) {
        String keyword = str(in, "keyword");
        boolean text = contains(str(s, "name"), keyword) || contains(str(s, "title"), keyword)
                || contains(str(s, "description"), keyword) || contains(str(s, "tags"), keyword);
        return text
                && (str(in, "source").isEmpty() || str(in, "source").equals(str(s, "source")))
                && (in.get("countryId").getAsLong() == 0 || in.get("countryId").getAsLong() == s.get("countryId").getAsLong())
                && (in.get("provinceId").getAsLong() == 0 || in.get("provinceId").getAsLong() == s.get("provinceId").getAsLong())
                && (!in.get("international").getAsBoolean() || s.get("international").getAsBoolean())
                && (!in.has("userUpload") || in.get("userUpload").getAsBoolean() == s.get("userUpload").getAsBoolean())
                && (!in.has("openType") || str(in, "openType").equals(str(s, "openType")));
    }

    /** The Baidu overseas suggestion reply: places whose name or address holds the query. */
    private JsonObject worldSearch(String query) {
        String q = query == null ? "" : query;
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("message", "ok");
        reply.add("result", filter(data.getAsJsonArray("worldPois"),
                p -> !q.isEmpty() && (contains(str(p, "name"), q) || contains(str(p, "address"), q))));
        return reply;
    }

    /** The user with the features that the user's paid orders give. */
    private JsonObject member(String user, String token) {
        JsonArray features = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (!user.equals(str(order, "user")) || !"PAID".equals(str(order, "payStatus"))) continue;
            for (JsonElement e : product(str(order, "sku")).getAsJsonArray("productFeatures")) {
                JsonObject pf = e.getAsJsonObject();
                JsonObject feature = new JsonObject();
                feature.addProperty("feature", str(pf, "feature"));
                if (pf.get("isLimitExpireTime").getAsBoolean()) {
                    long unit = Map.of("DAY", 1L, "MONTH", 30L, "YEAR", 365L).get(str(pf, "expireUnit")) * DAY_MS;
                    feature.addProperty("expireTime", order.get("paidAt").getAsLong() + pf.get("expireLength").getAsLong() * unit);
                }
                features.add(feature);
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("userName", user);
        vo.addProperty("token", token);
        vo.add("features", features);
        return vo;
    }

    private String token(String user) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(user)) return e.getKey();
        }
        return "";
    }

    private JsonObject product(String sku) {
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (str(p.getAsJsonObject(), "sku").equals(sku)) return p.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    /** Page number `page` (from 0) of `size` items, with the count of all. */
    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) content.add(all.get(i));
        JsonObject paged = new JsonObject();
        paged.add("content", content);
        paged.addProperty("totalElements", all.size());
        return paged;
    }

    private static boolean contains(String text, String keyword) {
        return keyword.isEmpty() || text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = fail(0, "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private Response json(JsonElement body) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", new Gson().toJson(body));
    }
}
