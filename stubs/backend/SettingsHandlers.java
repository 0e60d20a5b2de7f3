// Part of the backend stand-in (see BackendServer): settings and account. Phone binding (a code to
// the old number checked by user_check_old_mobile_code, a code to the new number, then
// user_bind_mobile2; a number holds at most MAX_ACCOUNTS_PER_NUMBER accounts), several accounts on
// one number (a login with such a number answers user_self with 20022 and the accounts until
// user_select picks one; user_self_list lists them), notification and privacy switches (the
// setting codes of user_update_attr, answered in user_self's "setting"), the block list, deleting
// an account by SMS code (after which the number waits CANCEL_COOLDOWN before deleting again), the
// SMS check that closes teen mode, reports, picture uploads (picture_fileUpload, vlog_upload,
// user_update_background and user_pic_upload, multipart; my page's background is approved at once, told by system
// message 309, and a photo-wall picture is kept in its slot, user_pic_index, by UserHandlers; the
// pictures are served under /pictures/; a head picture given in the first profile is kept as one), the H5 documents the settings screens open, and the app
// releases the "app_android" resource announces (each release's file is served under /apk/; a HEAD
// request of a file is answered with its length).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SettingsHandlers {
    /** Codes the app acts on: a wrong SMS code, a number that holds its most accounts, several accounts. */
    static final int WRONG_CODE = 20025, BIND_LIMIT = 10023, SEVERAL_ACCOUNTS = 20022;
    static final int MAX_ACCOUNTS_PER_NUMBER = 3;
    /** How long a number waits after an account on it was deleted before another may be (ms). */
    static final long CANCEL_COOLDOWN = 24L * 60 * 60 * 1000;
    /** The switch codes of user_update_attr and the User.SettingInfo field each one sets. */
    static final Map<String, String> SETTING_CODES = Map.ofEntries(
            Map.entry("104", "userFirstJoinTips"), Map.entry("150", "disturb"), Map.entry("151", "onlineHidden"),
            Map.entry("152", "track"), Map.entry("153", "cpDisturb"), Map.entry("155", "relation"),
            Map.entry("200", "pushAddFriend"), Map.entry("201", "pushFriendMessage"), Map.entry("202", "pushSystem"),
            Map.entry("203", "pushFollow"), Map.entry("240", "customizationSwitch"));
    /** The H5 documents (opened by key, which the app resolves against the host) and their titles. */
    static final Map<String, String> PAGES = Map.of("safe_guide", "安全指南", "privacy_policy", "隐私政策",
            "user_agree", "用户协议", "child_pay_agree", "未成年人充值协议", "2006qqLoginApp", "找回专属号",
            "level", "等级排行", "level_type_1", "财富等级", "level_type_2", "魅力等级", "luck_desc", "扭蛋说明",
            "2101partner", "合伙人");

    private static final Map<BackendServer, SettingsHandlers> STATES = new HashMap<>();

    private final BackendServer backend;
    /** Per user: the old-number code it has proved, waiting for the new number's bind. */
    private final Map<Integer, String> oldNumberCodes = new HashMap<>();
    /** Tokens of a login on a number with several accounts that has not picked one yet. */
    private final Set<String> choosing = new LinkedHashSet<>();
    private final Map<Integer, JsonObject> settings = new HashMap<>();
    /** Per user: the users it blocked, in the order blocked, with the time. */
    private final Map<Integer, LinkedHashMap<Integer, Long>> blocked = new HashMap<>();
    /** Per number: when an account on it was last deleted. */
    private final Map<String, Long> cancelled = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    /** The app versions released, the latest last; the first is the installed one. */
    private final List<JsonObject> releases = new ArrayList<>();

    private SettingsHandlers(BackendServer backend) {
        this.backend = backend;
        releases.add(release(backend.baseUrl(), 10300, "1.6.0", ""));
    }

    static void register(BackendServer backend) {
        SettingsHandlers s = new SettingsHandlers(backend);
        STATES.put(backend, s);
        Map<String, BackendServer.Handler> h = backend.handlers;
        h.put("user_bind_mobile_code", (p, u) -> s.sendBindCode(u, p.get("mobile"), p.get("bind_type")));
        h.put("user_check_old_mobile_code", (p, u) -> s.checkOldNumber(u, p.get("code")));
        h.put("user_bind_mobile2", (p, u) -> s.bind(u, p.get("bind_type"), p.get("mobile"), p.get("code"), p.get("old_code")));

        BackendServer.Handler loginThird = h.get("login_third");
        h.put("login_third", (p, u) -> s.loginThird(loginThird.handle(p, u)));
        BackendServer.Handler self = h.get("user_self");
        h.put("user_self", (p, u) -> s.self(self.handle(p, u), p.get("_token"), u));
        BackendServer.Handler select = h.get("user_select");
        h.put("user_select", (p, u) -> s.select(select.handle(p, u), p.get("_token")));
        h.put("user_self_list", (p, u) -> new BackendServer.Reply(0, s.accounts(u.mobile)));
        BackendServer.Handler initAttr = h.get("user_init_attr");
        h.put("user_init_attr", (p, u) -> s.keepHeadPicture(initAttr.handle(p, u), u));
        BackendServer.Handler updateAttr = h.get("user_update_attr");
        h.put("user_update_attr", (p, u) -> s.updateAttr(updateAttr, p, u));

        h.put("user_black_list", (p, u) -> s.blackList(u, Integer.parseInt(p.getOrDefault("index", "0")),
                Integer.parseInt(p.getOrDefault("length", "20"))));
        h.put("user_black_add", (p, u) -> s.block(u, p.get("user_id")));
        h.put("user_black_remove", (p, u) -> s.unblock(u, p.get("user_ids")));
        BackendServer.Handler detail = h.get("cache_user_detail2");
        if (detail != null) {
            h.put("cache_user_detail2", (p, u) -> s.withBlocked(detail.handle(p, u), u, p.get("user_id")));
        }

        h.put("user_cancel_need_time", (p, u) -> s.cancelWait(u));
        h.put("user_cancel_message", (p, u) -> s.sendCode(u.mobile));
        h.put("user_cancel_account", (p, u) -> s.cancelAccount(u, p.get("code")));
        h.put("user_check_code", (p, u) -> s.checkCode(u, p.get("code")));

        h.put("report", (p, u) -> s.report(u, p));
        BackendServer.Handler resource = h.get("resource");
        h.put("resource", (p, u) -> s.resource(resource.handle(p, u), p));

        backend.server.createContext("/picture_fileUpload", exchange -> s.upload(exchange, "file", null));
        backend.server.createContext("/vlog_upload", exchange -> s.upload(exchange, "pic", null));
        backend.server.createContext("/user_update_background", exchange -> s.upload(exchange, "user_pic", (userId, path, part) -> s.approveBackground(userId, path)));
        BackendServer.Handler wallPicture = h.get("user_pic_upload");
        backend.server.createContext("/user_pic_upload", exchange -> s.upload(exchange, "user_pic", (userId, path, part) ->
                wallPicture.handle(Map.of("user_pic_index", part.apply("user_pic_index"), "user_pic", path), backend.users.get(userId))));
        backend.server.createContext("/pictures/", s::picture);
        backend.server.createContext("/apk/", s::apk);
        for (String page : PAGES.keySet()) {
            backend.server.createContext("/" + page, exchange -> s.page(exchange, page));
        }
    }

    /** The reports received, each the request's fields plus "from" (the reporter's id). */
    public static List<Map<String, String>> reports(BackendServer backend) {
        synchronized (backend) {
            return new ArrayList<>(STATES.get(backend).reports);
        }
    }

    /** Releases a new app version: the "app_android" resource announces it from now on. */
    public static JsonObject release(BackendServer backend, int versionCode, String versionName, String desc) {
        synchronized (backend) {
            JsonObject release = release(backend.baseUrl(), versionCode, versionName, desc);
            STATES.get(backend).releases.add(release);
            return release;
        }
    }

    private static JsonObject release(String baseUrl, int versionCode, String versionName, String desc) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", 3);
        json.addProperty("appVersionId", versionCode);
        json.addProperty("versionCode", versionCode);
        json.addProperty("versionName", versionName);
        json.addProperty("versionDesc", desc);
        json.addProperty("appUrl", baseUrl + "/apk/voicefun-" + versionName + ".apk");
        json.addProperty("fileName", "voicefun-" + versionName + ".apk");
        json.addProperty("state", 1);
        json.addProperty("versionState", 1);
        json.addProperty("createTime", System.currentTimeMillis());
        return json;
    }

    private List<BackendServer.User> usersOf(String mobile) {
        List<BackendServer.User> list = new ArrayList<>();
        for (BackendServer.User user : backend.users.values()) {
            if (mobile != null && mobile.equals(user.mobile)) {
                list.add(user);
            }
        }
        return list;
    }

    private BackendServer.Reply sendCode(String mobile) {
        return backend.handlers.get("send_mobile_code").handle(Map.of("mobile", mobile), null);
    }

    /** The code last sent to the number, compared as a number (the app sends some codes as int). */
    private boolean codeMatches(String mobile, String code) {
        String sent = backend.smsCode(mobile);
        try {
            return sent != null && code != null && Integer.parseInt(sent) == Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** bind_type 2: a code to the caller's own number; 1 (first number) and 3 (new number): to that number. */
    private BackendServer.Reply sendBindCode(BackendServer.User user, String mobile, String bindType) {
        if ("2".equals(bindType)) {
            if (!mobile.equals(user.mobile)) {
                return BackendServer.error(400, "not the caller's number");
            }
        } else if (usersOf(mobile).size() >= MAX_ACCOUNTS_PER_NUMBER) {
            return BackendServer.error(BIND_LIMIT, mobile + " holds " + MAX_ACCOUNTS_PER_NUMBER + " accounts");
        }
        return sendCode(mobile);
    }

    private BackendServer.Reply checkOldNumber(BackendServer.User user, String code) {
        if (!codeMatches(user.mobile, code)) {
            return BackendServer.error(WRONG_CODE, "wrong code for the old number");
        }
        oldNumberCodes.put(user.userId, code);
        return new BackendServer.Reply(0, true);
    }

    /** Answers an empty string: the token stays the same. */
    private BackendServer.Reply bind(BackendServer.User user, String bindType, String mobile, String code, String oldCode) {
        if ("3".equals(bindType) && (oldCode == null || !oldCode.equals(oldNumberCodes.get(user.userId)))) {
            return BackendServer.error(WRONG_CODE, "the old number was not verified");
        }
        if (!codeMatches(mobile, code)) {
            return BackendServer.error(WRONG_CODE, "wrong code for " + mobile);
        }
        if (usersOf(mobile).size() >= MAX_ACCOUNTS_PER_NUMBER) {
            return BackendServer.error(BIND_LIMIT, mobile + " holds " + MAX_ACCOUNTS_PER_NUMBER + " accounts");
        }
        oldNumberCodes.remove(user.userId);
        user.mobile = mobile;
        return new BackendServer.Reply(0, "");
    }

    /** A login on a number with several accounts must pick one before it stands for any. */
    private BackendServer.Reply loginThird(BackendServer.Reply reply) {
        if (reply.code == 0) {
            String token = ((JsonObject) reply.data).get("token").getAsString();
            if (usersOf(backend.users.get(backend.tokens.get(token)).mobile).size() > 1) {
                choosing.add(token);
            }
        }
        return reply;
    }

    private BackendServer.Reply self(BackendServer.Reply reply, String token, BackendServer.User user) {
        if (choosing.contains(token)) {
            return new BackendServer.Reply(SEVERAL_ACCOUNTS, accounts(user.mobile));
        }
        if (reply.data instanceof JsonObject) {
            ((JsonObject) reply.data).add("setting", setting(user.userId));
        }
        return reply;
    }

    private BackendServer.Reply select(BackendServer.Reply reply, String token) {
        if (reply.code == 0) {
            choosing.remove(token);
        }
        return reply;
    }

    private JsonArray accounts(String mobile) {
        JsonArray list = new JsonArray();
        for (BackendServer.User user : usersOf(mobile)) {
            list.add(backend.gson.toJsonTree(user));
        }
        return list;
    }

    private JsonObject setting(int userId) {
        return settings.computeIfAbsent(userId, id -> {
            JsonObject json = new JsonObject();
            for (String field : SETTING_CODES.values()) {
                json.addProperty(field, field.startsWith("push") || field.equals("userFirstJoinTips")
                        || field.equals("customizationSwitch"));
            }
            return json;
        });
    }

    /** Switch codes are kept here; any other attribute goes on to the profile's handler. */
    private BackendServer.Reply updateAttr(BackendServer.Handler next, Map<String, String> params, BackendServer.User user) {
        JsonObject attrs = JsonParser.parseString(params.get("user_attr")).getAsJsonObject();
        JsonObject rest = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : attrs.entrySet()) {
            String field = SETTING_CODES.get(entry.getKey());
            if (field != null) {
                setting(user.userId).addProperty(field, Boolean.parseBoolean(entry.getValue().getAsString()));
            } else {
                rest.add(entry.getKey(), entry.getValue());
            }
        }
        if (rest.size() == 0) {
            return new BackendServer.Reply(0, true);
        }
        Map<String, String> forward = new HashMap<>(params);
        forward.put("user_attr", rest.toString());
        return next.handle(forward, user);
    }

    private Map<Integer, Long> blockedBy(BackendServer.User user) {
        return blocked.computeIfAbsent(user.userId, id -> new LinkedHashMap<>());
    }

    private BackendServer.Reply blackList(BackendServer.User user, int index, int length) {
        List<Integer> ids = new ArrayList<>(blockedBy(user).keySet());
        JsonArray list = new JsonArray();
        for (int i = index; i < Math.min(ids.size(), index + length); i++) {
            BackendServer.User other = backend.users.get(ids.get(i));
            if (other == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("userId", other.userId);
            item.addProperty("nickName", other.nickName);
            item.addProperty("headPic", other.headPic);
            item.addProperty("surfing", other.userId);
            item.addProperty("sex", other.sex);
            item.addProperty("createTime", blockedBy(user).get(other.userId));
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", ids.size());
        page.addProperty("index", index);
        page.add("list", list);
        return new BackendServer.Reply(0, page);
    }

    private BackendServer.Reply block(BackendServer.User user, String userId) {
        int id = Integer.parseInt(userId);
        if (!backend.users.containsKey(id) || id == user.userId) {
            return BackendServer.error(400, "cannot block " + userId);
        }
        blockedBy(user).putIfAbsent(id, System.currentTimeMillis());
        return new BackendServer.Reply(0, true);
    }

    /** user_ids: "1,2," (each id followed by a comma). */
    private BackendServer.Reply unblock(BackendServer.User user, String userIds) {
        for (String id : userIds.split(",")) {
            if (!id.isEmpty()) {
                blockedBy(user).remove(Integer.valueOf(id));
            }
        }
        return new BackendServer.Reply(0, true);
    }

    private BackendServer.Reply withBlocked(BackendServer.Reply reply, BackendServer.User user, String userId) {
        if (reply.data instanceof JsonObject) {
            ((JsonObject) reply.data).addProperty("black", blockedBy(user).containsKey(Integer.valueOf(userId)));
        }
        return reply;
    }

    /** dataInfo {"1": ms to wait}: 0 unless an account on this number was deleted within CANCEL_COOLDOWN. */
    private BackendServer.Reply cancelWait(BackendServer.User user) {
        long since = System.currentTimeMillis() - cancelled.getOrDefault(user.mobile, 0L);
        JsonObject wait = new JsonObject();
        wait.addProperty("1", Math.max(0, CANCEL_COOLDOWN - since));
        return new BackendServer.Reply(0, wait);
    }

    private BackendServer.Reply cancelAccount(BackendServer.User user, String code) {
        if (!codeMatches(user.mobile, code)) {
            return BackendServer.error(WRONG_CODE, "wrong code");
        }
        backend.users.remove(user.userId);
        backend.tokens.values().removeIf(id -> id == user.userId);
        cancelled.put(user.mobile, System.currentTimeMillis());
        return new BackendServer.Reply(0, true);
    }

    /** Teen mode closed without its password: the code sent to the caller's number. */
    private BackendServer.Reply checkCode(BackendServer.User user, String code) {
        if (!codeMatches(user.mobile, code)) {
            return BackendServer.error(WRONG_CODE, "wrong code");
        }
        return new BackendServer.Reply(0, true);
    }

    /**
     * type 1 reports a user (user_id), 3 a room, 15 a vlog, 16 a comment: these need a logged-in
     * reporter. The other types are the app's own records (events, also before login).
     */
    private BackendServer.Reply report(BackendServer.User user, Map<String, String> params) {
        if (user == null && List.of("1", "3", "15", "16").contains(params.get("type"))) {
            return BackendServer.error(BackendServer.LOGIN_EXPIRED, "login expired");
        }
        if ("1".equals(params.get("type")) && !backend.users.containsKey(Integer.valueOf(params.get("user_id")))) {
            return BackendServer.error(400, "no user " + params.get("user_id"));
        }
        Map<String, String> report = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getKey().startsWith("_")) {
                report.put(param.getKey(), param.getValue());
            }
        }
        report.put("from", String.valueOf(user == null ? 0 : user.userId));
        reports.add(report);
        return new BackendServer.Reply(0, true);
    }

    /** Answers app_android (when asked for) with the latest release. */
    private BackendServer.Reply resource(BackendServer.Reply reply, Map<String, String> params) {
        if (reply.code == 0 && reply.data instanceof JsonObject && params.containsKey("app_android")) {
            JsonObject latest = releases.get(releases.size() - 1);
            JsonObject item = new JsonObject();
            item.addProperty("version", latest.get("versionCode").getAsString());
            item.add("data", latest);
            ((JsonObject) reply.data).add("app_android", item);
        }
        return reply;
    }

    /**
     * A multipart upload of a picture in the named part (picture_fileUpload's "file", vlog_upload's "pic",
     * user_update_background's and user_pic_upload's "user_pic"); answers the picture's path, which approved (if given)
     * takes at once, with the request's other parts.
     */
    private void upload(HttpExchange exchange, String partName, Approval approved) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        BackendServer.Reply reply;
        synchronized (backend) {
            Integer userId = backend.tokens.get(query(exchange, "_token"));
            if (userId == null) {
                reply = BackendServer.error(BackendServer.LOGIN_EXPIRED, "login expired");
            } else if (contentType == null || !contentType.contains("boundary=")) {
                reply = BackendServer.error(400, "not multipart");
            } else {
                String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
                byte[] file = part(body, boundary, partName);
                if (file == null || file.length == 0) {
                    reply = BackendServer.error(400, "no file");
                } else {
                    String path = keep(userId, file);
                    reply = new BackendServer.Reply(0, path);
                    if (approved != null) {
                        approved.accept(userId, path, name -> new String(part(body, boundary, name), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        System.out.println("[backend] POST " + exchange.getRequestURI().getPath() + " -> " + reply.code);
        send(exchange, 200, "application/json; charset=utf-8", backend.envelope(reply));
    }

    /** What an upload does at once with the picture kept: the user, the picture's path, the text of the request's other parts by name. */
    interface Approval {
        void accept(int userId, String path, java.util.function.Function<String, String> part);
    }

    /** Keeps a picture as the user's upload; answers its path. */
    private String keep(int userId, byte[] file) {
        String name = userId + "_" + (pictures.size() + 1) + ".jpg";
        pictures.put(name, file);
        return "/pictures/" + name;
    }

    /**
     * A head picture given in the first profile that is not an upload (another sign-in service's URL, which
     * cannot be fetched here) is kept as the user's upload, the placeholder picture, and served as uploads are.
     */
    private BackendServer.Reply keepHeadPicture(BackendServer.Reply reply, BackendServer.User user) {
        if (reply.code == 0 && user.headPic != null && !pictures.containsKey(user.headPic.replace("/pictures/", ""))) {
            user.headPic = keep(user.userId, BackendServer.placeholder());
        }
        return reply;
    }

    /** My page's background passes review at once: it is in the user's data and the review result (system message 309, state 3) tells the app. */
    private void approveBackground(int userId, String path) {
        backend.users.get(userId).background = path;
        JsonObject result = new JsonObject();
        result.addProperty("userId", userId);
        result.addProperty("picUrl", path);
        result.addProperty("validateState", 3);
        ChatHandlers.pushSystem(userId, 309, result);
    }

    private void picture(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (backend) {
            bytes = pictures.get(exchange.getRequestURI().getPath().substring("/pictures/".length()));
        }
        send(exchange, bytes == null ? 404 : 200, "image/jpeg", bytes == null ? new byte[0] : bytes);
    }

    /**
     * A release's file (/apk/voicefun-<versionName>.apk, named by its appUrl): a zip holding the
     * release's version, standing for the package built for it.
     */
    private void apk(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/apk/".length());
        JsonObject release = null;
        synchronized (backend) {
            for (JsonObject candidate : releases) {
                if (candidate.get("fileName").getAsString().equals(name)) {
                    release = candidate;
                }
            }
        }
        if (release == null) {
            send(exchange, 404, "application/vnd.android.package-archive", new byte[0]);
            return;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("release.json"));
            zip.write(release.toString().getBytes(StandardCharsets.UTF_8));
        }
        send(exchange, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    private void page(HttpExchange exchange, String key) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/" + key)) { // a context is a prefix: "/level" would take "/level_all"
            backend.serve(exchange);
            return;
        }
        String title = PAGES.get(key);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String query(HttpExchange exchange, String name) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params.getOrDefault(name, "");
    }

    /** The body of the named part of a multipart body. */
    private static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) { // the length a GET would send, without the body
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher bytes = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        if (status == 200 && bytes.matches() && Integer.parseInt(bytes.group(1)) < body.length) { // a part of a file
            int from = Integer.parseInt(bytes.group(1));
            int to = bytes.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(bytes.group(2)), body.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            body = java.util.Arrays.copyOfRange(body, from, to + 1);
            status = 206;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
