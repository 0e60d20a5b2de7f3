// Stand-in for the app's backend (the maker's HTTP server, not available): a small HTTP server on
// 127.0.0.1 at a free port, with its state in memory. It serves the nav map (GET /nav, each nav key
// pointing at http://127.0.0.1:<port>/<key>) and the endpoints of the start path, each answer in
// the BaseBean envelope {code (0 = OK), timestamp, dataInfo} and computed from the request (form
// fields or query, plus the common params; _token names the caller) and the server's state. A nav
// key without a handler answers code 404, so a job not served yet fails visibly. The operator's
// pictures are squares of one colour made at start, by kind: room backgrounds, the splash ad and
// banners teal, icons and goods orange. Started by the start command and by tests, never by the app.
package backend;

import com.google.gson.Gson;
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
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {
    /** Every nav key the app's code looks up. */
    static final List<String> NAV_KEYS = Arrays.asList((
            "2006qqLoginApp 2101partner activity_share advert_android advert_device app_share "
            + "appraisal_file_upload bindingUser cache_user_detail2 cache_user_detail_list cache_user_voice2 "
            + "cache_voice_user_info2 checkSign doCumulSign doDailySign doSign friend_agree friend_all_list "
            + "friend_apply friend_apply_clean friend_apply_clean_all friend_apply_count friend_apply_list "
            + "friend_apply_num friend_apply_to_list friend_applys friend_delete_clean friend_delete_clean_all "
            + "friend_integral_state friend_like_agree friend_like_apply friend_like_refuse friend_list_inroom "
            + "friend_num friend_remarks friend_room_first friend_room_list friend_sub friend_sub_list friend_subs "
            + "friend_time friend_title friend_titles getDailySignList goods_balance goods_balance_conversion "
            + "goods_balance_history goods_bullion_history goods_change_cash goods_decompose goods_decomposes "
            + "goods_draw goods_exchange goods_give goods_modify_revenueGoods_state goods_revenue_goods "
            + "goods_revenue_goods_history goods_send goods_send_goods_history goods_shop goods_shop_by_type "
            + "goods_state goods_types goods_unlock goods_update_state goods_user_first_recharge_record goods_wall "
            + "hand_painted_gifts home_find_cp invitation_commission_list level level_all level_type_1 level_type_2 "
            + "list_message login_logout login_mobile_bind_code login_third login_time luck luck_balance_draw "
            + "luck_balance_goods luck_desc luck_draw luck_goods luck_history luck_room_draw luck_room_rank "
            + "luck_times luck_user_history luck_user_history_group luck_user_rank mx_get_invitation_room_info "
            + "mx_matching_room mx_room_owners_invitation nobility picture_fileUpload rank_day_rank_revenue_list "
            + "rank_day_rank_send_list rank_rank_state rank_room_send rank_room_send_clean rank_user_balance "
            + "rank_week_goods_list rank_week_rank_revenue_list rank_week_rank_send_list reDoDailySign "
            + "recharge_create recharge_create_custom recharge_finish recharge_list_extract_info "
            + "recharge_list_user_sign recharge_mobile recharge_revoke_extract recharge_user_sign red_goods "
            + "red_open red_room_list red_time red_user_list report resource revoke_clean_microphone_name "
            + "revoke_clean_microphone_pic revoke_disable_microphone revoke_prohibit_room revoke_prohibit_user "
            + "revoke_reset_nick_name revoke_reset_room_name revoke_reset_user_back revoke_reset_user_back_wall "
            + "revoke_reset_user_head revoke_reset_voice_back revoke_room_warning_message "
            + "revoke_update_room_credit_level revoke_update_user_credit_level send_mobile_code share_invitation "
            + "signInfo task_group_list_user_info task_list_task_reward_info task_receive_goods "
            + "task_receive_time_reward task_red_dot_tips task_time_config task_update_user_time task_user_init "
            + "task_user_task_info task_user_time_info user_bind_mobile2 user_bind_mobile_code user_black_add user_black_list user_black_remove "
            + "user_cancel_account user_cancel_message user_cancel_need_time user_chat_token user_check_code "
            + "user_check_old_mobile_code user_click user_contract_un_receive user_gift user_index_ab "
            + "user_init_attr user_list user_list_update user_login_mode user_matching_percentage user_message "
            + "user_online_keep user_pic_del user_pic_modify_location user_pic_update user_pic_upload "
            + "user_relation_contract user_relation_contract_level user_relation_contract_position "
            + "user_relation_contract_receive user_relation_contract_remove user_relation_lick_top "
            + "user_relation_revenue_worth_top user_relation_sort user_relation_unlock_position "
            + "user_relation_user_reward_data user_relation_worth user_reset user_rollback_message user_search "
            + "user_select user_self user_self_list user_skip_attr user_update_attr user_update_background "
            + "vlog_add vlog_comment_add vlog_comment_list vlog_comment_remove vlog_hidden vlog_info vlog_list "
            + "vlog_message_comment_history_list vlog_message_comment_list vlog_message_num "
            + "vlog_message_praise_history_list vlog_message_praise_list vlog_praise_add vlog_praise_cancel "
            + "vlog_praise_list vlog_remove vlog_show vlog_top vlog_top_cancel vlog_upload voice_add "
            + "voice_admin_add voice_admin_sub voice_admin_update voice_background_choice voice_consume_rank "
            + "voice_follow voice_follow_list voice_gift voice_gifts voice_info2 voice_invitation voice_join "
            + "voice_keep voice_kick voice_message voice_message_ban voice_message_unban "
            + "voice_microphone_clean_fire voice_microphone_clean_gift voice_microphone_display_status "
            + "voice_microphone_down voice_microphone_invite voice_microphone_invite_refuse voice_microphone_kick "
            + "voice_microphone_list2 voice_microphone_lock voice_microphone_name voice_microphone_pic "
            + "voice_microphone_time_end voice_microphone_time_start voice_microphone_unlock "
            + "voice_microphone_up_with_gift voice_microphone_voice_ban voice_microphone_voice_unban voice_music "
            + "voice_music_stop voice_out voice_paly_list voice_random_button voice_random_invitation "
            + "voice_random_invitation_result voice_recommend_chat voice_recommend_invitation "
            + "voice_recommend_match voice_recommend_match_out voice_recommend_search "
            + "voice_recommend_search_keyword voice_recommend_welcome voice_search voice_select_talk_list "
            + "voice_self_room voice_system_admin_list2 voice_talk_apply voice_talk_select voice_unfollow "
            + "voice_unkick voice_update_background voice_user2 voice_user_admin_list2 voice_user_ban_list2 "
            + "voice_user_black_list4 voice_user_list2 voice_view_history week_star week_star_full").split(" "));

    /** Codes the app acts on: 98 login expired, 10022 wrong verify code, 20002 profile incomplete. */
    static final int LOGIN_EXPIRED = 98, WRONG_CODE = 10022, PROFILE_INCOMPLETE = 20002, NOT_SERVED = 404;
    static final String NAV_VERSION = "1";
    /** Keys answered without a logged-in caller; every other handler needs a valid _token. */
    static final List<String> OPEN_KEYS = Arrays.asList("advert_device", "advert_android", "resource",
            "login_mobile_bind_code", "send_mobile_code", "login_third", "report", "red_goods");

    /** A user as the app's login.bean.User reads it. */
    public static class User {
        public int userId;
        public String mobile;
        public String nickName;
        public int sex;
        public String headPic;
        /** My page's background (user_update_background), once approved. */
        public String background;
        public long birthday;
        public String token;
        public boolean newUser;
        public long createTime;
        transient boolean profileDone;
    }

    /** What a handler answers: the envelope's code and dataInfo. */
    static class Reply {
        final int code;
        final Object data;

        Reply(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }

    interface Handler {
        Reply handle(Map<String, String> params, User caller);
    }

    final Gson gson = new Gson();
    final Random random = new Random();
    final HttpServer server;
    final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Checks every request passes before its handler; a non-null reply refuses it (e.g. a ban). */
    final List<Handler> guards = new ArrayList<>();
    private final List<Map<String, String>> deviceReports = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final java.util.Set<String> pictures = new java.util.HashSet<>();
    private int nextUserId = 100001;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        handlers.put("advert_device", (p, u) -> reportDevice(p));
        handlers.put("advert_android", (p, u) -> reportDevice(p));
        handlers.put("resource", (p, u) -> new Reply(0, new JsonObject()));
        handlers.put("login_mobile_bind_code", (p, u) -> issueCode(p.get("mobile")));
        handlers.put("send_mobile_code", (p, u) -> issueCode(p.get("mobile")));
        handlers.put("login_third", (p, u) -> loginThird(p));
        handlers.put("user_self", (p, u) -> u.profileDone ? new Reply(0, u) : new Reply(PROFILE_INCOMPLETE, u));
        handlers.put("user_skip_attr", (p, u) -> completeProfile(u));
        handlers.put("user_init_attr", (p, u) -> initAttr(u, p.get("user_attr")));
        handlers.put("user_select", (p, u) -> selectUser(u, p.get("user_id")));
        handlers.put("user_chat_token", (p, u) -> new Reply(0, "token:" + u.userId));
        picture("app_logo.png");
        ChatHandlers.register(this);
        GoodsHandlers.register(this);
        UserHandlers.register(this);
        RoomHandlers.register(this);
        HomeHandlers.register(this);
        SettingsHandlers.register(this);
    }

    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        return backend;
    }

    /** The colours of the operator's placeholder pictures: room backgrounds, the splash ad and banners; icons, gifts and goods. */
    static final int BACKDROP = 0x2A7F8F, ICON = 0xFF8C1A;

    /**
     * Serves a picture of the operator's at its path under the host: a square of one colour by its kind
     * (BACKDROP, ICON), so an icon shows on a room's background.
     */
    synchronized void picture(String path) {
        if (pictures.add(path)) {
            byte[] png = placeholder(path.matches("(background|splash|banner)/.*") ? BACKDROP : ICON);
            server.createContext("/" + path, exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            });
        }
    }

    /** The project's plain placeholder PNG. */
    static byte[] placeholder() {
        try {
            return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/mipmap/ic_launcher.png"));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A 24 px square PNG of one colour (0xRRGGBB), as the project's placeholders are. */
    static byte[] placeholder(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[24 * 24];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 24, 24, pixels, 0, 24);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    public void stop() {
        server.stop(0);
    }

    private final Handler outOfService = (p, u) -> error(503, "out of service");

    /** While down, every call past the nav map is refused, as by a server out of service. */
    public synchronized void setDown(boolean down) {
        guards.remove(outOfService);
        if (down) {
            guards.add(outOfService);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The URL the app's host setting points at: it answers the nav map. */
    public String hostUrl() {
        return baseUrl() + "/nav";
    }

    /** The code last sent by SMS to this number, as the phone would show it; null when none. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The paths called so far, in order ("nav" for the nav map, else the nav key). */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** An error carries no dataInfo (the callers' types would not parse text); the log says why. */
    /** A static resource as the app stores it: its data under a version that changes with the data. */
    static JsonObject resource(JsonElement data) {
        JsonObject item = new JsonObject();
        item.addProperty("version", String.valueOf(data.toString().hashCode()));
        item.add("data", data);
        return item;
    }

    static Reply error(int code, String why) {
        System.out.println("[backend] error " + code + ": " + why);
        return new Reply(code, null);
    }

    private Reply reportDevice(Map<String, String> params) {
        deviceReports.add(params);
        return new Reply(0, null);
    }

    /** Four digits: the code screen has four boxes. */
    private Reply issueCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": your code is " + code);
        return new Reply(0, null);
    }

    /** Type 7 is phone and code; the other sign-in services are not available here. */
    private Reply loginThird(Map<String, String> params) {
        if (!"7".equals(params.get("register_type"))) {
            return error(NOT_SERVED, "register_type " + params.get("register_type") + " not served");
        }
        JsonObject data = JsonParser.parseString(params.get("third_data")).getAsJsonObject();
        String mobile = data.get("mobile").getAsString();
        String code = data.get("code").getAsString();
        if (!code.equals(smsCodes.get(mobile))) {
            return error(WRONG_CODE, "wrong code");
        }
        smsCodes.remove(mobile);
        User user = userByMobile(mobile);
        if (user == null) {
            user = new User();
            user.userId = nextUserId++;
            user.mobile = mobile;
            user.newUser = true;
            user.createTime = System.currentTimeMillis();
            users.put(user.userId, user);
        } else {
            user.newUser = false;
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user.userId);
        JsonObject token = new JsonObject();
        token.addProperty("token", user.token);
        return new Reply(0, token);
    }

    /** Skipping the attributes gives the profile its defaults. */
    private Reply completeProfile(User user) {
        if (user.nickName == null) {
            user.nickName = "用户" + user.userId;
        }
        if (!user.profileDone) {
            RoomHandlers.of(this).newcomer(user);
        }
        user.profileDone = true;
        return new Reply(0, user);
    }

    /** user_attr is JSON of the filled fields: 1 nick name, 2 sex, 3 picture, 4 birthday. */
    private Reply initAttr(User user, String attr) {
        JsonObject attrs = JsonParser.parseString(attr).getAsJsonObject();
        if (attrs.has("1")) {
            user.nickName = attrs.get("1").getAsString();
        }
        if (attrs.has("2")) {
            user.sex = attrs.get("2").getAsInt();
        }
        if (attrs.has("3")) {
            user.headPic = attrs.get("3").getAsString();
        }
        if (attrs.has("4")) {
            String birthday = attrs.get("4").getAsString();
            user.birthday = birthday.matches("\\d+") ? Long.parseLong(birthday)
                    : LocalDate.parse(birthday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        user.newUser = false;
        return completeProfile(user);
    }

    /** The caller picks one of the accounts of its number; its token then stands for that account. */
    private Reply selectUser(User caller, String userId) {
        User chosen = users.get(Integer.valueOf(userId));
        if (chosen == null || !chosen.mobile.equals(caller.mobile)) {
            return error(NOT_SERVED, "no such account for this number");
        }
        tokens.put(caller.token, chosen.userId);
        chosen.token = caller.token;
        return new Reply(0, chosen);
    }

    private synchronized Reply answer(String key, Map<String, String> params) {
        if (key.equals("nav")) {
            Map<String, String> navs = new LinkedHashMap<>();
            for (String navKey : NAV_KEYS) {
                navs.put(navKey, baseUrl() + "/" + navKey);
            }
            JsonObject host = new JsonObject();
            host.addProperty("ip", "127.0.0.1");
            host.addProperty("version", NAV_VERSION);
            host.add("navs", gson.toJsonTree(navs));
            return new Reply(0, host);
        }
        Handler handler = handlers.get(key);
        if (handler == null) {
            return error(NOT_SERVED, "not served: " + key);
        }
        Integer userId = tokens.get(params.getOrDefault("_token", ""));
        if (userId == null && !OPEN_KEYS.contains(key)) {
            return error(LOGIN_EXPIRED, "login expired");
        }
        for (Handler guard : guards) {
            Reply refused = guard.handle(params, userId == null ? null : users.get(userId));
            if (refused != null) {
                return refused;
            }
        }
        return handler.handle(params, userId == null ? null : users.get(userId));
    }

    void serve(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        byte[] body;
        int status = 200;
        if (key.equals("nav") || NAV_KEYS.contains(key)) {
            Reply reply;
            synchronized (this) {
                calls.add(key);
            }
            try {
                reply = answer(key, params);
            } catch (RuntimeException e) {
                reply = error(400, "bad request: " + e);
            }
            body = envelope(reply);
            System.out.println("[backend] " + exchange.getRequestMethod() + " /" + key + " -> " + reply.code);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A reply in the app's BaseBean envelope: code, timestamp, dataInfo. */
    byte[] envelope(Reply reply) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("timestamp", System.currentTimeMillis());
        envelope.add("dataInfo", gson.toJsonTree(reply.data));
        return envelope.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        if (form.startsWith("--")) { // multipart/form-data: each part's field name and its text
            String boundary = form.substring(0, form.indexOf("\r\n"));
            for (String part : form.split(java.util.regex.Pattern.quote(boundary))) {
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                int text = part.indexOf("\r\n\r\n");
                if (name.find() && text >= 0) {
                    into.put(name.group(1), part.substring(text + 4, part.length() - 2));
                }
            }
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the stand-in alone: prints the host URL to set in the app and serves until stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println("[backend] host URL: " + start().hostUrl());
    }
}
