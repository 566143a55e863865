/*
 * Stand-in for the shop's HTTP API, which can't be had here: a small server on a free loopback
 * port that answers the form posts of RetrofitService ("index.php?controller=...&action=...") as
 * {"code":200,"msg":"...","data":...}, or with an error code and the message the app shows. Its
 * state lives in memory, seeded from stubs/api-data.json. getCode's SMS code goes to its log. A GET
 * is answered with a file from stubs/files (the start image and the app's package).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    public static final int PAGE_SIZE = 10;
    /** The secret HttpUtils signs getCode with. */
    private static final String SIGN_SECRET = "SIGN_SECRET_PLACEHOLDER";
    private static final long TOKEN_SECONDS = 7 * 24 * 3600;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 9000;

    /** Starts on a free loopback port with the seed data of stubs/api-data.json. */
    public static ApiServer start() throws IOException {
        return new ApiServer(Paths.get("stubs", "api-data.json"));
    }

    private final Path files = Paths.get("stubs", "files");

    public ApiServer(Path seed) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The uid the token was issued to, or null. */
    public synchronized String uidForToken(String token) {
        return tokens.get(token);
    }

    /** What the server logged, oldest first: the SMS codes among it. */
    public List<String> log() {
        return log;
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[api] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            Path file = files.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(files) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        String action = form.get("action");
        try (InputStream in = exchange.getRequestBody()) {
            form.putAll(parse(new String(readAll(in), StandardCharsets.UTF_8)));
        }
        JsonObject reply = new JsonObject();
        synchronized (this) {
            try {
                reply.add("data", new Gson().toJsonTree(call(action, form)));
                reply.addProperty("code", 200);
                reply.addProperty("msg", "ok");
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("msg", e.getMessage());
                reply.add("data", JsonNull.INSTANCE);
            }
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object call(String action, Map<String, String> form) {
        if (form.containsKey("token")) {
            String uid = tokens.get(form.get("token"));
            if (uid == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            if (form.containsKey("user_id") && !form.get("user_id").isEmpty() && !uid.equals(form.get("user_id"))) {
                throw new ApiError(403, "无权操作");
            }
            form.put("login_uid", uid);
        }
        switch (String.valueOf(action)) {
            case "getCode": return getCode(form);
            case "userToken": return userToken(form);
            case "getUserInfo": return profile(form.get("uid"));
            case "updateLoginPassword": return updateLoginPassword(form);
            case "getSellerBalance": return data.getAsJsonObject("balances").get(form.get("user_id"));
            case "version": return version();
            case "getStartImg": return absolute(data.getAsJsonObject("startImg"), "img");
            case "setUserInfo": return setUserInfo(form);
            case "bindJpushid": return bindJpushid(form);
            case "getCategoryList": return data.get("categories");
            case "getExpList": return data.get("couriers");
            case "getViewLog": return data.getAsJsonObject("viewLogs").get(form.get("user_id"));
            case "sellerVideoList": return sellerVideoList(form);
            case "videoDel": case "childvideoDel": return videoDel(form);
            case "addVideo": return saveVideo(form, 0);
            case "addSyntheticalVideo": return saveVideo(form, 1);
            case "addChildVideo": return saveVideo(form, 2);
            case "addGoods": return addGoods(form);
            case "getVideoGoodsInfo": return where(list("goods"), "video_id", form.get("video_id"));
            case "delGoods": return delGoods(form);
            case "getVoiceList": return data.get("music");
            case "getHelpVideoList": return page(objects(list("helpVideos")), form.get("page"));
            case "getAddress": return where(list("regions"), "parent_id", form.get("parent_id"));
            case "getSellerOrderList": return page(sellerOrders(form.get("login_uid"), Integer.parseInt(form.get("type"))), form.get("page"));
            case "getShopOrderCounts": return orderCounts(form.get("login_uid"));
            case "sellerDelOrder": return sellerDelOrder(form);
            case "getOrderDetail": return orderDetail(form);
            case "getMyComment": return myComment(form);
            case "goodsCommentDel": return goodsCommentDel(form);
            case "order_delivery": return orderDelivery(form);
            case "refunds_detail": return refund(sellerOrBuyerOrder(form)).deepCopy();
            case "refundsAct": return refundsAct(form);
            case "refunds_freight": return refundsFreight(form);
            case "doRefunds": return doRefunds(form);
            case "extractCash": return extractCash(form);
            case "getWithdrawList": return withdrawList(form.get("user_id"));
            default: throw new ApiError(404, "未知的请求：" + action);
        }
    }

    // ---- login and profile

    private Object getCode(Map<String, String> form) {
        String mobile = required(form, "mobile", "请输入手机号码");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new ApiError(400, "手机号码格式不正确");
        }
        String signed = "mobile=" + mobile + "&rand=" + form.get("rand") + "time=" + form.get("time") + SIGN_SECRET;
        if (!md5(signed).equals(form.get("sign"))) {
            throw new ApiError(400, "签名错误");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        log("SMS code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    private Object userToken(Map<String, String> form) {
        String mobile = required(form, "account", "请输入手机号码");
        String code = required(form, "code", "请输入验证码");
        if (!code.equals(smsCodes.get(mobile))) {
            throw new ApiError(400, "验证码错误");
        }
        JsonObject user = find(list("users"), "mobile", mobile);
        if (user == null) {
            throw new ApiError(400, "账号不存在");
        }
        if ("1".equals(form.get("is_seller")) && !user.get("seller").getAsBoolean()) {
            throw new ApiError(400, "该账号不是卖家");
        }
        smsCodes.remove(mobile);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, string(user, "uid"));
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"uid", "userName", "userAvatar", "address"}) {
            bean.add(key, user.get(key));
        }
        bean.addProperty("token", token);
        bean.addProperty("expire", TOKEN_SECONDS);
        return bean;
    }

    /** The profile, with the balance the account holds now. */
    private Object profile(String uid) {
        JsonObject profile = user(uid).getAsJsonObject("profile");
        JsonObject balance = data.getAsJsonObject("balances").getAsJsonObject(uid);
        if (balance != null) {
            profile.add("balance", balance.get("balance"));
        }
        return profile;
    }

    private Object updateLoginPassword(Map<String, String> form) {
        JsonObject user = user(form.get("login_uid"));
        if (!string(user, "mobile").equals(form.get("mobile"))) {
            throw new ApiError(400, "手机号与账号不符");
        }
        if (!string(user, "password").equals(form.getOrDefault("oldPwd", ""))) {
            throw new ApiError(400, "原密码错误");
        }
        String password = form.getOrDefault("newPwd", "");
        if (password.length() < 6) {
            throw new ApiError(400, "新密码至少6位");
        }
        user.addProperty("password", password);
        return "修改成功";
    }

    /** The newest version; its package is served by this server at the url it gives. */
    private Object version() {
        return absolute(data.getAsJsonObject("version"), "url");
    }

    /** A copy whose path under key is made an address of this server. */
    private JsonObject absolute(JsonObject object, String key) {
        JsonObject copy = object.deepCopy();
        copy.addProperty(key, url() + string(copy, key).replaceFirst("^/", ""));
        return copy;
    }

    private Object setUserInfo(Map<String, String> form) {
        JsonObject profile = user(form.get("login_uid")).getAsJsonObject("profile");
        String nickname = required(form, "nickname", "昵称不能为空");
        profile.addProperty("nickname", nickname);
        for (String key : new String[]{"logo", "sex", "address", "mobile", "email", "info", "notice"}) {
            if (form.containsKey(key)) {
                profile.addProperty(key, form.get(key));
            }
        }
        for (String key : new String[]{"province", "city", "area"}) {
            String id = form.get(key);
            if (id != null && !id.isEmpty()) {
                JsonObject region = find(list("regions"), "area_id", id);
                if (region == null) {
                    throw new ApiError(400, "地区不存在：" + id);
                }
                profile.addProperty(key, id);
                profile.add(key + "Str", region.get("area_name"));
            }
        }
        return "保存成功";
    }

    private Object bindJpushid(Map<String, String> form) {
        user(form.get("login_uid")).addProperty("jpush_id", required(form, "jpush_id", "推送 id 不能为空"));
        return "绑定成功";
    }

    // ---- videos and goods

    private Object sellerVideoList(Map<String, String> form) {
        int type = Integer.parseInt(form.get("type"));
        String keyWord = form.getOrDefault("key_word", "");
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject video : where(list("videos"), "user_id", form.get("user_id"))) {
            boolean match = type == 2 ? keyWord.equals(string(video, "parent_id")) : string(video, "title").contains(keyWord);
            if (video.get("type").getAsInt() == type && match) {
                videos.add(video);
            }
        }
        Collections.reverse(videos);
        return page(videos, form.get("page"));
    }

    private Object videoDel(Map<String, String> form) {
        JsonObject video = ownVideo(form.get("video_id"), form.get("login_uid"));
        list("videos").remove(video);
        for (JsonObject child : where(list("videos"), "parent_id", string(video, "id"))) {
            list("videos").remove(child);
        }
        return "success";
    }

    private Object saveVideo(Map<String, String> form, int type) {
        String uid = form.get("login_uid");
        String title = required(form, "title", "请输入标题");
        String img = required(form, "img", "请上传主图");
        String url = required(form, "url", "请上传视频");
        if (type == 0 && find(list("categories"), "id", form.get("types")) == null) {
            throw new ApiError(400, "请选择分类");
        }
        if (type == 2) {
            ownVideo(form.get("parent_id"), uid);
        }
        String id = form.getOrDefault("video_id", "");
        JsonObject video;
        if (id.isEmpty()) {
            video = new JsonObject();
            video.addProperty("id", String.valueOf(nextId++));
            video.addProperty("user_id", uid);
            video.addProperty("type", type);
            video.addProperty("parent_id", type == 2 ? form.get("parent_id") : "");
            video.addProperty("create_time", now());
            video.addProperty("visit", "0");
            video.addProperty("favorite", "0");
            video.addProperty("comments", "0");
            list("videos").add(video);
        } else {
            video = ownVideo(id, uid);
        }
        video.addProperty("title", title);
        video.addProperty("img", img);
        video.addProperty("url", url);
        video.addProperty("first_img", form.getOrDefault("first_img", ""));
        video.addProperty("location", form.getOrDefault("location", ""));
        video.addProperty("types", form.getOrDefault("types", ""));
        video.addProperty("statu", "0");
        video.addProperty("reasion", "");
        return id.isEmpty() ? "发布成功" : "修改成功";
    }

    private Object addGoods(Map<String, String> form) {
        String uid = form.get("login_uid");
        ownVideo(form.get("video_id"), uid);
        String name = required(form, "name", "请输入商品名称");
        String price = required(form, "sell_price", "请输入价格");
        try {
            if (new BigDecimal(price).signum() <= 0) {
                throw new ApiError(400, "价格必须大于 0");
            }
        } catch (NumberFormatException e) {
            throw new ApiError(400, "价格格式不正确");
        }
        String id = form.getOrDefault("goods_id", "");
        JsonObject good;
        if (id.isEmpty()) {
            good = new JsonObject();
            good.addProperty("id", String.valueOf(nextId++));
            good.addProperty("user_id", uid);
            good.addProperty("create_time", now());
            list("goods").add(good);
        } else {
            good = find(where(list("goods"), "user_id", uid), "id", id);
            if (good == null) {
                throw new ApiError(400, "商品不存在");
            }
        }
        good.addProperty("name", name);
        good.addProperty("sell_price", price);
        for (String key : new String[]{"video_id", "unit", "img", "content", "status", "weight", "weight_price"}) {
            good.addProperty(key, form.getOrDefault(key, ""));
        }
        good.addProperty("type", 3); // waits for review
        return id.isEmpty() ? "添加成功" : "修改成功";
    }

    private Object delGoods(Map<String, String> form) {
        JsonObject good = find(where(list("goods"), "user_id", form.get("login_uid")), "id", form.get("goodsId"));
        if (good == null) {
            throw new ApiError(400, "商品不存在");
        }
        list("goods").remove(good);
        return "success";
    }

    private JsonObject ownVideo(String id, String uid) {
        JsonObject video = find(where(list("videos"), "user_id", uid), "id", id);
        if (video == null) {
            throw new ApiError(400, "视频不存在");
        }
        return video;
    }

    // ---- orders and refunds

    /** The seller's orders of a tab, newest first: 0 all, 1 to pay, 2 to send, 3 to receive, 4 done, 5 after-sale. */
    private List<JsonObject> sellerOrders(String uid, int tab) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : where(list("orders"), "seller_id", uid)) {
            String status = string(order, "status");
            boolean sent = "1".equals(string(order, "is_send"));
            boolean match;
            switch (tab) {
                case 0: match = true; break;
                case 1: match = status.equals("1"); break;
                case 2: match = status.equals("2") && !sent; break;
                case 3: match = status.equals("2") && sent; break;
                case 4: match = status.equals("5"); break;
                case 5: match = status.equals("6") || status.equals("7") || status.equals("12"); break;
                default: throw new ApiError(400, "未知的订单状态：" + tab);
            }
            if (match) {
                orders.add(order);
            }
        }
        Collections.reverse(orders);
        return orders;
    }

    private Object orderCounts(String uid) {
        JsonObject counts = new JsonObject();
        counts.addProperty("waitforpay", String.valueOf(sellerOrders(uid, 1).size()));
        counts.addProperty("waitforsend", String.valueOf(sellerOrders(uid, 2).size()));
        counts.addProperty("waitforfinish", String.valueOf(sellerOrders(uid, 3).size()));
        int refunds = 0;
        for (JsonObject order : where(list("orders"), "seller_id", uid)) {
            refunds += "12".equals(string(order, "status")) ? 1 : 0;
        }
        counts.addProperty("waitforrefund", String.valueOf(refunds));
        return counts;
    }

    private Object sellerDelOrder(Map<String, String> form) {
        JsonObject order = sellerOrder(form);
        if (!Arrays.asList("3", "4", "6").contains(string(order, "status"))) {
            throw new ApiError(400, "该订单不能删除");
        }
        list("orders").remove(order);
        return "success";
    }

    private Object orderDetail(Map<String, String> form) {
        JsonObject order = sellerOrBuyerOrder(form);
        JsonObject detail = order.deepCopy();
        detail.remove("refund");
        detail.remove("comment");
        return detail;
    }

    private Object myComment(Map<String, String> form) {
        JsonElement comment = sellerOrBuyerOrder(form).get("comment");
        if (!comment.isJsonObject()) {
            throw new ApiError(400, "暂无评价");
        }
        return comment;
    }

    private Object goodsCommentDel(Map<String, String> form) {
        for (JsonObject order : objects(list("orders"))) {
            JsonElement comment = order.get("comment");
            if (comment.isJsonObject() && string(comment.getAsJsonObject(), "id").equals(form.get("comment_id"))) {
                if (!string(comment.getAsJsonObject(), "user_id").equals(form.get("login_uid"))) {
                    throw new ApiError(403, "只能删除自己的评价");
                }
                order.add("comment", JsonNull.INSTANCE);
                order.addProperty("comment_status", "0");
                return "删除成功";
            }
        }
        throw new ApiError(400, "评价不存在");
    }

    private Object orderDelivery(Map<String, String> form) {
        JsonObject order = sellerOrder(form);
        if (!"2".equals(string(order, "status")) || "1".equals(string(order, "is_send"))) {
            throw new ApiError(400, "订单不是待发货状态");
        }
        order.add("freight", freight(form));
        order.addProperty("is_send", "1");
        order.addProperty("distribution_status", "1");
        order.addProperty("send_time", now());
        return "发货成功";
    }

    private Object refundsAct(Map<String, String> form) {
        JsonObject order = sellerOrder(form);
        JsonObject refund = refund(order);
        if (!"0".equals(string(refund, "pay_status"))) {
            throw new ApiError(400, "退款已处理");
        }
        String action = form.get("action");
        String reason = form.getOrDefault("reason", "");
        if ("1".equals(action) && reason.isEmpty()) {
            throw new ApiError(400, "拒绝退款必须填写处理意见");
        }
        String status;
        switch (String.valueOf(action)) {
            case "1": status = "7"; break;  // refused
            case "2": status = "6"; break;  // refunded, no return
            case "3": status = "12"; break; // refund once the goods come back
            default: throw new ApiError(400, "未知的处理方式：" + action);
        }
        refund.addProperty("pay_status", action);
        refund.addProperty("dispose_idea", reason);
        refund.addProperty("dispose_time", now());
        order.addProperty("status", status);
        return "处理成功";
    }

    private Object refundsFreight(Map<String, String> form) {
        JsonObject order = buyerOrder(form);
        JsonObject refund = refund(order);
        if (!"3".equals(string(refund, "pay_status"))) {
            throw new ApiError(400, "商家没有要求退货");
        }
        JsonObject freight = freight(form);
        refund.add("user_freight_name", freight.get("freight_name"));
        refund.add("user_delivery_code", freight.get("delivery_code"));
        refund.addProperty("pay_status", "4");
        return "退货已发出";
    }

    private Object doRefunds(Map<String, String> form) {
        JsonObject order = buyerOrder(form);
        String status = string(order, "status");
        if (!"2".equals(status) && !"5".equals(status)) {
            throw new ApiError(400, "该订单不能申请退款");
        }
        String reason = required(form, "reason", "请填写退款原因");
        JsonObject refund = new JsonObject();
        refund.addProperty("id", String.valueOf(nextId++));
        refund.add("order_no", order.get("order_no"));
        refund.addProperty("time", now());
        refund.add("amount", order.get("order_amount"));
        refund.addProperty("content", reason);
        refund.add("img_list", JsonParser.parseString(form.getOrDefault("imgs", "[]")));
        refund.addProperty("pay_status", "0");
        for (String key : new String[]{"dispose_time", "dispose_idea", "user_freight_name", "user_delivery_code"}) {
            refund.addProperty(key, "");
        }
        order.add("refund", refund);
        order.addProperty("status", "12");
        return "申请已提交";
    }

    private JsonObject freight(Map<String, String> form) {
        JsonObject courier = find(list("couriers"), "id", form.get("express"));
        if (courier == null) {
            throw new ApiError(400, "请选择快递公司");
        }
        String code = required(form, "express_code", "请输入快递单号");
        JsonObject freight = new JsonObject();
        freight.add("freight_name", courier.get("freight_name"));
        freight.addProperty("delivery_code", code);
        freight.addProperty("check_url", string(courier, "check_url") + code);
        return freight;
    }

    private JsonObject refund(JsonObject order) {
        if (!order.get("refund").isJsonObject()) {
            throw new ApiError(400, "该订单没有退款");
        }
        return order.getAsJsonObject("refund");
    }

    private JsonObject sellerOrder(Map<String, String> form) {
        return order(form.get("order_id"), "seller_id", form.get("login_uid"));
    }

    private JsonObject buyerOrder(Map<String, String> form) {
        return order(form.get("order_id"), "buyer_id", form.get("login_uid"));
    }

    /** The order of the logged-in user, as its seller or its buyer. */
    private JsonObject sellerOrBuyerOrder(Map<String, String> form) {
        JsonObject order = find(list("orders"), "id", form.get("order_id"));
        String uid = form.get("login_uid");
        if (order == null || !(uid.equals(string(order, "seller_id")) || uid.equals(string(order, "buyer_id")))) {
            throw new ApiError(400, "订单不存在");
        }
        return order;
    }

    private JsonObject order(String id, String role, String uid) {
        JsonObject order = find(where(list("orders"), role, uid), "id", id);
        if (order == null) {
            throw new ApiError(400, "订单不存在");
        }
        return order;
    }

    // ---- cash

    private Object extractCash(Map<String, String> form) {
        String uid = form.get("login_uid");
        String mobile = string(user(uid), "mobile");
        String code = required(form, "code", "请输入验证码");
        if (!code.equals(smsCodes.get(mobile))) {
            throw new ApiError(400, "验证码错误");
        }
        BigDecimal money = new BigDecimal(form.get("money"));
        JsonObject balance = data.getAsJsonObject("balances").getAsJsonObject(uid);
        BigDecimal cash = new BigDecimal(string(balance, "cash"));
        if (money.signum() <= 0) {
            throw new ApiError(400, "提现金额必须大于 0");
        }
        if (money.compareTo(cash) > 0) {
            throw new ApiError(400, "可提现余额不足");
        }
        smsCodes.remove(mobile);
        balance.addProperty("cash", cash.subtract(money).setScale(2).toPlainString());
        balance.addProperty("balance", new BigDecimal(string(balance, "balance")).subtract(money).setScale(2).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(nextId++));
        record.addProperty("user_id", uid);
        record.addProperty("money", money.setScale(2).toPlainString());
        record.addProperty("status", "0");
        record.addProperty("create_time", now());
        list("withdrawals").add(record);
        return "提现申请已提交";
    }

    private Object withdrawList(String uid) {
        List<JsonObject> records = where(list("withdrawals"), "user_id", uid);
        Collections.reverse(records);
        return records;
    }

    // ---- helpers

    private JsonObject user(String uid) {
        JsonObject user = find(list("users"), "uid", uid);
        if (user == null) {
            throw new ApiError(400, "用户不存在");
        }
        return user;
    }

    private JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    private static List<JsonObject> where(JsonArray array, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject object : objects(array)) {
            if (string(object, key).equals(value)) {
                found.add(object);
            }
        }
        return found;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        return find(where(array, key, value), key, value);
    }

    private static JsonObject find(List<JsonObject> objects, String key, String value) {
        for (JsonObject object : objects) {
            if (string(object, key).equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** Page 1 is the first PAGE_SIZE items; a page past the end is empty. */
    private static List<JsonObject> page(List<JsonObject> all, String page) {
        int from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
        if (from < 0) {
            throw new ApiError(400, "页码从 1 开始");
        }
        return all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()));
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String required(Map<String, String> form, String key, String message) {
        String value = form.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, message);
        }
        return value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
