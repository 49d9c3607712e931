/*
 * Stand-in for the app's backend server, not the real service: a small in-memory HTTP server on
 * 127.0.0.1 that answers every call of app.network.ApiService from its own state and from
 * data.json beside it, and also takes the OSS uploads. Tests start it in-process with
 * StubServer.start(0); the README's start command runs main(), which serves until stopped.
 * Every answer is {"code", "data", "errorMessage"}; code "200" is success, "400" a refused call.
 * Users are told apart by the "token" header, and a caller without a known token is the guest
 * user of its "did" header. Orders stay unpaid until a test calls markPaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import javax.imageio.ImageIO;

public final class StubServer {
    static final String SUCCESS = "200";
    static final String REFUSED = "400";
    static final String BUCKET = "stub-bucket";
    private static final long DAY = 86_400_000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int sequence;

    /** An account; start and end bound the VIP time, agreement is the signed auto-renewal order. */
    private static final class User {
        int id;
        String token, phone;
        long start, end;
        boolean permanent;
        Order agreement;
        final Map<String, Integer> counter = new TreeMap<>();
    }

    private static final class Order {
        String orderNo, thirdOrderNo, payDate;
        User user;
        JsonObject product, payWay;
        boolean paid;
    }

    /** A call that the server refuses with code 400 and a message. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message, null, false, false);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) {
                throw new IOException("stubserver/data.json is not on the classpath");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in backend serving at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** The base URL of the API, ending with '/'. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this phone by user/code, as the SMS would bring it to the user. */
    public synchronized String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    /** What common/feedback has stored, oldest first. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The operator's switch of one attribute of the app config, such as "login". */
    public synchronized void setAttribute(String name, boolean value) {
        data.getAsJsonObject("appConfig").getAsJsonObject("attribute").addProperty(name, value);
    }

    /** The payment provider's confirmation: the only way an order becomes paid and its user VIP. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
        long now = System.currentTimeMillis();
        order.paid = true;
        order.payDate = format(now);
        order.thirdOrderNo = "T" + orderNo;
        User user = order.user;
        if (!isVip(user, now)) {
            user.start = now;
        }
        if (order.product.has("permanent") && order.product.get("permanent").getAsBoolean()) {
            user.permanent = true;
        } else {
            user.end = Math.max(now, user.end) + order.product.get("days").getAsLong() * DAY;
        }
        if (order.product.get("isSubscribe").getAsBoolean()) {
            user.agreement = order;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("PUT".equals(method)) {
                byte[] bytes = exchange.getRequestBody().readAllBytes();
                // Any PUT is stored under its path, with the bucket name put in front when it is
                // missing. No signature or Authorization header is checked, unlike OSS, which
                // refuses a PutObject whose signature does not verify.
                objects.put(path.startsWith("/" + BUCKET + "/") ? path : "/" + BUCKET + path, bytes);
                String md5 = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
                exchange.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", newToken());
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            if ("GET".equals(method) && (path.startsWith("/" + BUCKET + "/") || path.startsWith("/img/"))) {
                byte[] bytes = path.startsWith("/img/") ? Images.png(Images.placeholder(path)) : objects.get(path);
                send(exchange, bytes == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                        bytes == null ? new byte[0] : bytes);
                return;
            }
            if ("GET".equals(method) && path.startsWith("/material/") && path.endsWith(".zip")) {
                // an effect material: a zip holding the material's config
                java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("config.json"));
                    zip.write(("{\"name\":\"" + path.substring(10, path.length() - 4) + "\"}").getBytes(StandardCharsets.UTF_8));
                }
                send(exchange, 200, "application/zip", zipped.toByteArray());
                return;
            }
            if ("GET".equals(method) && path.startsWith("/download/app-")) {
                byte[] bytes = new byte[data.getAsJsonObject("upgrade").get("size").getAsInt()];
                new Random(path.hashCode()).nextBytes(bytes);
                if (path.endsWith("-streamed.apk")) { // sent in chunks, without a content length
                    exchange.sendResponseHeaders(200, 0);
                    exchange.getResponseBody().write(bytes);
                    return;
                }
                send(exchange, 200, "application/octet-stream", bytes);
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Object result;
            try {
                result = call(method + " " + path.substring(1), query, body, exchange.getRequestHeaders());
            } catch (Refused refused) {
                sendJson(exchange, 200, REFUSED, null, refused.getMessage());
                return;
            }
            if (result == NOT_FOUND) {
                sendJson(exchange, 404, "404", null, "no such path: " + path);
            } else {
                sendJson(exchange, 200, SUCCESS, result, "");
            }
        } catch (Exception e) {
            sendJson(exchange, 500, "500", null, String.valueOf(e));
        }
    }

    private static final Object NOT_FOUND = new Object();

    private Object call(String route, Map<String, String> query, JsonObject body, Headers headers) {
        return switch (route) {
            case "GET config/version" -> Map.of("version", data.getAsJsonObject(
                    "camera".equals(query.get("from")) ? "cameraConfig" : "commonConfig").get("version"));
            case "GET config/commonConfig" -> data.get("commonConfig");
            case "GET config/cameraConfig" -> data.get("cameraConfig");
            case "GET v2/config/operate" -> data.get("operate");
            case "GET config/loadAppConfig" -> {
                Map<String, String> config = new TreeMap<>();
                data.getAsJsonObject("appConfig").entrySet().forEach(e -> config.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : GSON.toJson(e.getValue())));
                yield config;
            }
            case "GET common/appUpgradeInfo" -> {
                JsonObject info = data.getAsJsonObject("upgrade").deepCopy();
                info.addProperty("isEnabled", newer(info.get("version").getAsString(), query.getOrDefault("appVersion", "")));
                yield info;
            }
            case "POST user/code" -> {
                String phone = phone(body);
                String code = String.format("%06d", random.nextInt(1_000_000));
                pendingCodes.put(phone, code);
                sentCodes.put(phone, code);
                yield null;
            }
            case "POST login/login" -> login(body, headers);
            case "POST login/halt" -> {
                User user = byToken.get(String.valueOf(headers.getFirst("token")));
                if (user != null && user.phone != null) {
                    byToken.remove(user.token);
                    user.token = null;
                }
                yield userJson(guest(headers));
            }
            case "GET user/getUserInfo" -> userJson(caller(headers));
            case "POST user/cancelAccount" -> {
                User user = caller(headers);
                byToken.values().remove(user);
                byPhone.values().remove(user);
                byDevice.values().remove(user);
                orders.values().removeIf(o -> o.user == user);
                yield null;
            }
            case "POST common/feedback" -> {
                require(!string(body, "content").isBlank() || "apply_refund".equals(string(body, "tag")), "请填写反馈内容");
                User user = caller(headers);
                feedback.add(Map.of("user", String.valueOf(user.id), "contact", string(body, "contact"),
                        "content", string(body, "content"), "tag", string(body, "tag")));
                yield null;
            }
            case "POST counter/counter" -> {
                String key = string(body, "key").isEmpty() ? string(body, "code") : string(body, "key");
                require(!key.isEmpty(), "缺少计数项");
                yield caller(headers).counter.merge(key, 1, Integer::sum);
            }
            case "GET template/listMakeTemplate" -> makeTemplates(query.getOrDefault("templateId", ""), query.getOrDefault("templateCategoryId", ""));
            case "GET template/pageTemplate" -> {
                JsonElement all = data.getAsJsonObject("pageTemplates").get(query.getOrDefault("categoryId", ""));
                List<JsonElement> list = new ArrayList<>();
                if (all != null) {
                    all.getAsJsonArray().forEach(list::add);
                }
                int page = Math.max(1, number(query.get("page"), 1));
                int size = Math.max(1, number(query.get("pageSize"), 10));
                int from = Math.min(list.size(), (page - 1) * size);
                yield map("page", String.valueOf(page), "pageSize", String.valueOf(size), "totalSize",
                        String.valueOf(list.size()), "data", list.subList(from, Math.min(list.size(), from + size)));
            }
            case "GET oss/getSign" -> {
                User user = caller(headers);
                yield map("accessKeyId", "STS.stub" + user.id, "accessKeySecret", newToken(), "bucket", BUCKET,
                        "domain", base + BUCKET + "/", "expiration",
                        Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString(),
                        "path", "upload/" + user.id + "/", "securityToken", newToken());
            }
            case "POST camera/takePhoto" -> takePhoto(string(body, "imageUrl"), string(body, "code"));
            case "GET product/list" -> {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement p : data.getAsJsonArray("products")) {
                    boolean trial = p.getAsJsonObject().get("productName").getAsString().contains("试用");
                    if (!(trial && "true".equals(query.get("closeTrial")))) {
                        list.add(product(p.getAsJsonObject()));
                    }
                }
                yield Map.of("deviceAttribution", data.get("deviceAttribution"), "list", list);
            }
            case "GET flyer/getFlyerProduct" -> {
                JsonObject flyer = data.getAsJsonObject("flyerProduct");
                JsonObject product = product(find("products", "productId", flyer.get("productId").getAsString()));
                product.add("btnDesc", flyer.get("btnDesc"));
                product.add("deviceAttribution", data.get("deviceAttribution"));
                yield product;
            }
            case "POST order/placeOrder" -> placeOrder(body, caller(headers));
            case "GET order/listOrder" -> {
                User user = caller(headers);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (o.user == user && o.paid) {
                        list.add(0, map("orderNo", o.orderNo, "thirdOrderNo", o.thirdOrderNo, "productName",
                                o.product.get("productName"), "payWayName", o.payWay.get("name"), "payDate", o.payDate,
                                "isRefund", false));
                    }
                }
                yield list;
            }
            case "GET user/getUserScribedInfo" -> {
                User user = caller(headers);
                if (user.agreement == null) {
                    yield null;
                }
                yield map("productName", user.agreement.product.get("productName"), "nextExecuteDay",
                        format(user.end).substring(0, 10), "deductionAmount", user.agreement.product.get("sellPrice"),
                        "payWayName", user.agreement.payWay.get("name"));
            }
            case "POST user/userAgreementUnsign" -> {
                User user = caller(headers);
                boolean signed = user.agreement != null;
                user.agreement = null;
                yield map("isSuccess", signed, "message", signed ? "已取消自动续费" : "没有可取消的自动续费",
                        "subMessage", signed ? "会员权益保留至" + format(user.end).substring(0, 10) : "");
            }
            default -> NOT_FOUND;
        };
    }

    private Object login(JsonObject body, Headers headers) {
        String phone = phone(body);
        String code = string(body, "code");
        require(!code.isEmpty() && code.equals(pendingCodes.get(phone)), "验证码错误");
        pendingCodes.remove(phone);
        User user = byPhone.get(phone);
        if (user == null) {
            // a first login keeps what the caller did as a guest on this device, purchases included
            User current = caller(headers);
            user = current.phone == null ? current : newUser();
            byDevice.values().remove(user);
            user.phone = phone;
            byPhone.put(phone, user);
        }
        byToken.remove(user.token);
        user.token = newToken();
        byToken.put(user.token, user);
        return userJson(user);
    }

    private Object placeOrder(JsonObject body, User user) {
        JsonObject product = body.has("product") && body.get("product").isJsonObject()
                ? find("products", "productId", string(body.getAsJsonObject("product"), "productId")) : null;
        JsonObject payWay = find("payWays", "id", string(body, "payWayId"));
        require(product != null, "商品不存在");
        require(payWay != null, "支付方式不存在");
        Order order = new Order();
        order.orderNo = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++sequence);
        order.user = user;
        order.product = product;
        order.payWay = payWay;
        orders.put(order.orderNo, order);
        String payWayCode = payWay.get("payWay").getAsString();
        String price = product.get("sellPrice").getAsString();
        String payData;
        if ("wepay".equals(payWayCode)) {
            Map<String, Object> req = map("appid", "stub", "partnerid", "stub", "prepayid", "wx" + order.orderNo,
                    "package", "Sign=WXPay", "noncestr", newToken().substring(0, 8), "timestamp",
                    String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is only the map's hash code in hex, and the Alipay string below
            // carries no sign field at all. WeChat Pay and Alipay check a signature made with the
            // merchant's key, and here an order becomes paid only through markPaid.
            req.put("sign", Integer.toHexString(req.hashCode()).toUpperCase());
            payData = GSON.toJson(req);
        } else {
            payData = "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + order.orderNo + "&total_amount=" + price
                    + "&subject=" + URLEncoder.encode(product.get("productName").getAsString(), StandardCharsets.UTF_8);
        }
        return map("orderNo", order.orderNo, "payData",
                map("needPay", true, "payWayCode", payWayCode, "payWayId", payWay.get("id"), "payData", payData));
    }

    private Object takePhoto(String imageUrl, String code) {
        JsonElement op = data.getAsJsonObject("effects").get(code);
        require(op != null, "不支持的功能: " + code);
        BufferedImage source = null;
        if (imageUrl.startsWith(base)) {
            String path = "/" + imageUrl.substring(base.length()).replaceAll("[?#].*", "");
            try {
                byte[] bytes = objects.get(path);
                source = path.startsWith("/img/") ? Images.placeholder(path)
                        : bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IOException e) {
                source = null;
            }
        }
        require(source != null, "图片不存在或无法识别");
        // a picture of one colour throughout has no figure in it, so a code that needs a face finds none
        if (data.getAsJsonArray("needFace").contains(new JsonPrimitive(code)) && Images.plain(source)) {
            return map("imageUrl", "", "errorCode", "NotFoundFace");
        }
        String key = "/" + BUCKET + "/result/" + (++sequence) + "-" + code + ".png";
        objects.put(key, Images.png(Images.apply(op.getAsString(), source)));
        return map("imageUrl", base + key.substring(1), "errorCode", "");
    }

    private List<JsonObject> makeTemplates(String templateId, String categoryId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("templateCategories")) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            if (!categoryId.isEmpty() && !categoryId.equals(category.get("templateCategoryId").getAsString())) {
                continue;
            }
            // the asked-for template leads its list, so the app takes it as the default
            List<JsonElement> templates = new ArrayList<>();
            category.getAsJsonArray("templateList").forEach(templates::add);
            templates.sort(Comparator.comparing(t -> !t.getAsJsonObject().get("id").getAsString().equals(templateId)));
            category.add("templateList", GSON.toJsonTree(templates));
            result.add(category);
        }
        // and its category leads the categories
        result.sort(Comparator.comparing(c -> !c.getAsJsonArray("templateList").get(0).getAsJsonObject().get("id").getAsString().equals(templateId)));
        return result;
    }

    /** The entry of a list in data.json whose field has this value, or null. */
    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new Refused(message);
        }
    }

    /** A product as the app reads it, with the pay ways that can buy it. */
    private JsonObject product(JsonObject source) {
        JsonObject product = source.deepCopy();
        JsonElement ways = data.getAsJsonArray("payWays").deepCopy();
        ways.getAsJsonArray().forEach(w -> w.getAsJsonObject().add("productId", source.get("productId")));
        product.add("payWayList", ways);
        return product;
    }

    private User caller(Headers headers) {
        User user = byToken.get(String.valueOf(headers.getFirst("token")));
        return user != null ? user : guest(headers);
    }

    private User guest(Headers headers) {
        return byDevice.computeIfAbsent(String.valueOf(headers.getFirst("did")), d -> newUser());
    }

    private User newUser() {
        User user = new User();
        user.id = ++sequence;
        user.token = newToken();
        byToken.put(user.token, user);
        return user;
    }

    private static boolean isVip(User user, long now) {
        return user.permanent || user.end > now;
    }

    private Map<String, Object> userJson(User user) {
        long now = System.currentTimeMillis();
        return map("deviceLayeredType", data.getAsJsonObject("commonConfig").get("deviceLayeredType"),
                "currentTimeMillis", String.valueOf(now),
                "startDateTime", user.start == 0 ? null : format(user.start),
                "endDateTime", user.end == 0 ? null : format(user.end),
                "isExpired", !isVip(user, now), "isPermanent", user.permanent, "isAttribution", false,
                "showRefundBtn", orders.values().stream().anyMatch(o -> o.user == user && o.paid),
                "leftFreeImageSegTimes", Math.max(0,
                        data.get("freeImageSegTimes").getAsInt() - user.counter.getOrDefault("image_seg", 0)),
                "isSubscribed", user.agreement != null, "showVip", data.get("showVip"),
                "compareActivationVersion", false, "counter", new TreeMap<>(user.counter),
                "userGroup", Map.of("group1", user.id % 2), "token", user.token, "phone", user.phone);
    }

    /** An ordered JSON object from key, value pairs; values may be null. */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String phone(JsonObject body) {
        String phone = string(body, "phone");
        require(phone.matches("1\\d{10}"), "手机号格式不正确");
        return phone;
    }

    /** True when version a is later than b, comparing dot-separated numbers. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i], 0) : 0;
            int q = i < y.length ? number(y[i], 0) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String format(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, String code, Object data, String message)
            throws IOException {
        send(exchange, status, "application/json; charset=utf-8",
                GSON.toJson(map("code", code, "data", data, "errorMessage", message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
    }
}
