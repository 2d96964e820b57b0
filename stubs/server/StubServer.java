// Stand-in for the app's backend server, which can't be had. It serves the same paths and JSON
// envelope ({"code":..,"msg":..,"data":..}) on 127.0.0.1, reads its plain data from
// /server/data.json and keeps each user's state (phone, VIP flag, orders, likes) in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A small HTTP server with the backend's endpoints. Every request is a POST of the app's JSON
 * params; users are keyed by the body's "userId" and made on first sight. A body with "sign" is
 * checked with the app's signing rule. The test hooks (setVip, setConfig, like, clearLikes, clearOrders) and read-outs
 * (user, orders, refunds, feedbacks, events) are plain methods.
 */
public class StubServer {
    private static final String SECRET = "qmxx_wallpaper_2023";
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Data data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> config;
    private final List<Map<String, String>> refunds = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextOrderNo = 1;

    /** The data file's shape. */
    static class Data {
        List<Category> categories;
        List<Wallpaper> wallpapers;
        List<Order> orders;
        List<Reason> reasons;
        List<Plan> vipTypes;
        List<Contact> contacts;
        Map<String, Integer> config;
        List<String> likedIds;
    }

    static class Category {
        String cId;
        String name;
    }

    static class Wallpaper {
        String id;
        String name;
        String img;
        String url;
        int type;
        String cId;
    }

    static class Order {
        String orderNo;
        String amount;
        int status;
        int refundFlag;

        Order copy() {
            Order order = new Order();
            order.orderNo = orderNo;
            order.amount = amount;
            order.status = status;
            order.refundFlag = refundFlag;
            return order;
        }
    }

    static class Reason {
        String text;
        String value;
    }

    static class Plan {
        String id;
        String name;
        String price;
        int payType;
    }

    static class Contact {
        int type;
        String val;
    }

    /** One user's state. */
    static class User {
        String id;
        String mobile = "";
        int isVip = 1;
        int isBandPhone = 1;
        final List<Order> orders = new ArrayList<>();
        final List<String> likes = new ArrayList<>();
    }

    /** A failed request: the code and message of the answer. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) {
                throw new IOException("/server/data.json is not on the class path");
            }
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        config = new LinkedHashMap<>(data.config);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- test and start hooks ----

    /** Sets the user's VIP flag (2 member, 1 not); makes the user if new. */
    public synchronized void setVip(String userId, int isVip) {
        userFor(userId).isVip = isVip;
    }

    /** Sets one value of the "config" answer. */
    public synchronized void setConfig(String key, int value) {
        config.put(key, value);
    }

    /** Removes all of the user's orders; makes the user if new. */
    public synchronized void clearOrders(String userId) {
        userFor(userId).orders.clear();
    }

    /** Adds the wallpaper to the front of the user's likes; makes the user if new. */
    public synchronized void like(String userId, String wallpaperId) {
        if (wallpaper(wallpaperId) == null) {
            throw new IllegalArgumentException("no wallpaper " + wallpaperId);
        }
        User user = userFor(userId);
        user.likes.remove(wallpaperId);
        user.likes.add(0, wallpaperId);
    }

    /** Removes all of the user's likes; makes the user if new. */
    public synchronized void clearLikes(String userId) {
        userFor(userId).likes.clear();
    }

    /** id, mobile, isVip, isBandPhone and likes of the user; null if the server has not seen it. */
    public synchronized Map<String, Object> user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            return null;
        }
        Map<String, Object> map = userInfo(user);
        map.put("likes", new ArrayList<>(user.likes));
        return map;
    }

    /** The user's orders (orderNo, amount, status, refundFlag); empty if the user is unknown. */
    public synchronized List<Map<String, Object>> orders(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        User user = users.get(userId);
        if (user != null) {
            for (Order order : user.orders) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("orderNo", order.orderNo);
                map.put("amount", order.amount);
                map.put("status", order.status);
                map.put("refundFlag", order.refundFlag);
                list.add(map);
            }
        }
        return list;
    }

    /** Refund requests: userId, orderNo, userName, mobile, refundReason, remark. */
    public synchronized List<Map<String, String>> refunds() {
        return new ArrayList<>(refunds);
    }

    /** Feedback: userId, content, contact. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Reported events: the request's fields as text (userId, event, param1, param2, cost, ...). */
    public synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            JsonObject body = parse(readBody(exchange));
            if (body.has("sign") && !sign(body).equals(text(body, "sign"))) {
                throw new Refusal(401, "签名错误");
            }
            Object[] answer = answer(path, body);
            reply.addProperty("code", 200);
            reply.addProperty("msg", (String) answer[0]);
            reply.add("data", GSON.toJsonTree(answer[1]));
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("msg", refusal.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The message and data of a successful answer. */
    private Object[] answer(String path, JsonObject body) throws Refusal {
        switch (path) {
            case "user/info":
                return ok("success", userInfo(userFor(body)));
            case "user/bindPhone":
                return bindPhone(userFor(body), body);
            case "category/list": {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("cateList", data.categories);
                return ok("success", result);
            }
            case "wallpaper/list":
                return ok("success", page(wallpapers(body), body));
            case "like/list": {
                List<Wallpaper> liked = new ArrayList<>();
                for (String id : userFor(body).likes) {
                    if (wallpaper(id) != null) {
                        liked.add(wallpaper(id));
                    }
                }
                return ok("success", page(liked, body));
            }
            case "order/list": {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("data", userFor(body).orders);
                result.put("reasonList", data.reasons);
                return ok("success", result);
            }
            case "order/refund":
                return refund(userFor(body), body);
            case "vip/types":
                return ok("success", data.vipTypes);
            case "order/create":
                return createOrder(userFor(body), body);
            case "app/cs":
                return ok("success", data.contacts);
            case "config":
                return ok("success", config);
            case "feedback/submit":
                userFor(body);
                return feedback(body);
            case "event/report": {
                Map<String, String> event = new LinkedHashMap<>();
                for (String key : body.keySet()) {
                    event.put(key, text(body, key));
                }
                events.add(event);
                return ok("success", null);
            }
            default:
                throw new Refusal(404, "not found: " + path);
        }
    }

    private Object[] bindPhone(User user, JsonObject body) throws Refusal {
        String mobile = text(body, "mobile");
        String reMobile = text(body, "re_mobile");
        if (mobile == null || !mobile.equals(reMobile)) {
            throw new Refusal(400, "两次输入的手机号不一致");
        }
        if (!mobile.matches("\\d{11}")) {
            throw new Refusal(400, "请输入11位手机号");
        }
        user.mobile = mobile;
        user.isBandPhone = 2;
        return ok("绑定成功", null);
    }

    private Object[] refund(User user, JsonObject body) throws Refusal {
        String orderNo = text(body, "orderNo");
        Order order = null;
        for (Order o : user.orders) {
            if (o.orderNo.equals(orderNo)) {
                order = o;
            }
        }
        if (order == null) {
            throw new Refusal(400, "订单不存在");
        }
        if (order.status != 1 || order.refundFlag != 2) {
            throw new Refusal(400, "该订单不可申请退款");
        }
        Map<String, String> request = new LinkedHashMap<>();
        request.put("userId", text(body, "userId"));
        for (String key : new String[]{"orderNo", "userName", "mobile", "refundReason", "remark"}) {
            request.put(key, text(body, key));
        }
        refunds.add(request);
        order.refundFlag = 1;
        return ok("提交成功", null);
    }

    private Object[] createOrder(User user, JsonObject body) throws Refusal {
        String planId = text(body, "vipTypeId");
        Plan plan = null;
        for (Plan p : data.vipTypes) {
            if (p.id.equals(planId)) {
                plan = p;
            }
        }
        if (plan == null) {
            throw new Refusal(400, "套餐不存在");
        }
        Order order = new Order();
        order.orderNo = String.format("QMS%06d", nextOrderNo++);
        order.amount = plan.price;
        order.status = 0;
        order.refundFlag = 0;
        user.orders.add(0, order);
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("orderNo", order.orderNo);
        pay.put("orderInfo", "out_trade_no=" + order.orderNo + "&total_amount=" + plan.price
                + "&subject=" + plan.name + "&pay_type=" + plan.payType);
        List<Map<String, String>> result = new ArrayList<>();
        result.add(pay);
        return ok("success", result);
    }

    private Object[] feedback(JsonObject body) throws Refusal {
        String content = text(body, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal(400, "请输入反馈内容");
        }
        Map<String, String> feedback = new LinkedHashMap<>();
        feedback.put("userId", text(body, "userId"));
        feedback.put("content", content);
        feedback.put("contact", text(body, "contact"));
        feedbacks.add(feedback);
        return ok("反馈成功", null);
    }

    // ---- helpers ----

    private static Object[] ok(String msg, Object data) {
        return new Object[]{msg, data};
    }

    private List<Wallpaper> wallpapers(JsonObject body) {
        String type = text(body, "type");
        String cId = text(body, "cId");
        List<Wallpaper> list = new ArrayList<>();
        for (Wallpaper w : data.wallpapers) {
            if ((type == null || type.equals(String.valueOf(w.type)))
                    && (cId == null || cId.isEmpty() || cId.equals(w.cId))) {
                list.add(w);
            }
        }
        return list;
    }

    /** {"list": [...]} holding page pageNo (from 1) of pageSize items (default 1 and 20). */
    private static Map<String, Object> page(List<Wallpaper> all, JsonObject body) throws Refusal {
        int pageNo = number(body, "pageNo", 1);
        int pageSize = number(body, "pageSize", 20);
        if (pageNo < 1 || pageSize < 1) {
            throw new Refusal(400, "分页参数错误");
        }
        long from = (long) (pageNo - 1) * pageSize;
        int start = (int) Math.min(from, all.size());
        int end = (int) Math.min(from + pageSize, all.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(all.subList(start, end)));
        return result;
    }

    private Wallpaper wallpaper(String id) {
        for (Wallpaper w : data.wallpapers) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        return null;
    }

    private User userFor(JsonObject body) throws Refusal {
        String userId = text(body, "userId");
        if (userId == null || userId.isEmpty()) {
            throw new Refusal(400, "缺少userId");
        }
        return userFor(userId);
    }

    /** The user of the id; a new one (not a member, no phone, the data file's orders and likes). */
    private User userFor(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextUserId++);
            for (Order order : data.orders) {
                user.orders.add(order.copy());
            }
            user.likes.addAll(data.likedIds);
            users.put(userId, user);
        }
        return user;
    }

    private static Map<String, Object> userInfo(User user) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", user.id);
        map.put("mobile", user.mobile);
        map.put("isVip", user.isVip);
        map.put("isBandPhone", user.isBandPhone);
        return map;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static JsonObject parse(String text) throws Refusal {
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "请求格式错误");
        }
    }

    /** The field as text (numbers as written); null when missing or null. */
    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int number(JsonObject body, String key, int defValue) throws Refusal {
        String value = text(body, key);
        try {
            return value == null || value.isEmpty() ? defValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数错误: " + key);
        }
    }

    /** The app's signing rule (utils.SignUtils): sorted k=v of non-empty fields but "sign", the secret, MD5. */
    private static String sign(JsonObject body) {
        Map<String, String> sorted = new TreeMap<>();
        for (String key : body.keySet()) {
            String value = text(body, key);
            if (!"sign".equals(key) && value != null && !value.isEmpty()) {
                sorted.put(key, value);
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append("&key=").append(SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
