// Part of the backend stand-in (see BackendServer): the home jobs. The home configuration served
// through the "resource" key (room types and their tags, the home list's tags, banners, room-name
// suggestions, the random doors); the room list and room search (voice_search, over the rooms of
// RoomHandlers: most users in first, then the newest), recommended rooms and hot search words (the
// words searched most), user search (user_search, over the users' profiles), the rooms a user
// followed (voice_follow_list) or entered (voice_view_history: each successful voice_join is
// recorded), editing one's own room with the create panel (voice_add when the caller has a room),
// friends' rooms (friend_room_list: the caller's friends who are in a room now) and
// quick match (voice_recommend_match: a random open room with the door's tag, answered through the
// IM stand-in with the system message the app waits for: 20001 matched, 20002 no room), and the
// daily and weekly rankings of who gave (wealth) and who got (charm) the most in gifts, read from
// the receivers' bills (goods_revenue_goods_history of GoodsHandlers); and when each user's app last
// said it is online (user_online_keep).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class HomeHandlers {
    /** The system messages of a match (BaseSystemMessage: MATCH_ROOM_SUCCESS, MATCH_ROOM_TIME_OUT). */
    static final int MATCHED = 20001, NO_MATCH = 20002;
    static final String SYSTEM_OBJECT_NAME = "YT:SYSTEM";
    /** How many rooms the search page recommends, and how many hot words it shows. */
    static final int RECOMMENDED_ROOMS = 6, HOT_WORDS = 10;
    /** A room is new for a day after it was made. */
    static final long NEW_ROOM_MS = 24 * 3600 * 1000L;

    private final BackendServer backend;
    /** The home configuration by resource type: the operator's settings. */
    private final Map<String, JsonArray> config = new LinkedHashMap<>();
    /** userId -> the rooms entered, the latest last. */
    private final Map<Integer, LinkedHashSet<Integer>> history = new HashMap<>();
    /** Search word -> how often it was searched. */
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    /** userId -> when the user's app last said it is online (user_online_keep). */
    private final Map<Integer, Long> lastOnline = new HashMap<>();

    private HomeHandlers(BackendServer backend) {
        this.backend = backend;
        config.put("voice_type", array(
                roomType(4, "交友", 1, tag("1", "聊天", "#00B51C", 1), tag("2", "唱歌", "#FF6A3D", 2)),
                roomType(3, "电台", 2, tag("3", "情感", "#7B61FF", 1), tag("4", "故事", "#2DA7FF", 2)),
                roomType(2, "1V1", 3)));
        config.put("voice_classify", array(
                homeTag("1", "聊天", 1), homeTag("2", "唱歌", 2), homeTag("3", "情感", 3), homeTag("4", "故事", 4)));
        config.put("banner", array(banner("1", "banner/new_rooms.png", "https://www.example.com/new_rooms", 1),
                banner("2", "banner/daily_sign.png", "to://sign", 2)));
        config.put("voice_name", array(roomName("今晚聊点什么", 0), roomName("深夜故事会", 4),
                roomName("一起来唱歌", 2), roomName("树洞听你说", 3), roomName("随便聊聊", 1)));
        config.put("voice_random", array(door("随机交友", "遇见聊得来的人", "door/chat.png", "1"),
                door("一起唱歌", "找个人听你唱", "door/sing.png", "2")));
    }

    static void register(BackendServer backend) {
        HomeHandlers home = new HomeHandlers(backend);
        Map<String, BackendServer.Handler> h = backend.handlers;
        BackendServer.Handler resource = h.get("resource");
        h.put("resource", (p, u) -> home.resource(resource.handle(p, u), p));
        BackendServer.Handler add = h.get("voice_add");
        h.put("voice_add", (p, u) -> home.addOrEdit(add, p, u));
        BackendServer.Handler join = h.get("voice_join");
        h.put("voice_join", (p, u) -> home.recordVisit(join.handle(p, u), u, p.get("room_id")));
        h.put("voice_search", (p, u) -> home.search(u, p.getOrDefault("content", ""), p.getOrDefault("tags", ""),
                RoomHandlers.intOf(p, "index"), RoomHandlers.intOf(p, "length")));
        h.put("voice_recommend_search", (p, u) -> ok(home.recommended(u)));
        h.put("voice_recommend_search_keyword", (p, u) -> ok(home.hotWords()));
        h.put("user_search", (p, u) -> home.searchUsers(u, p));
        h.put("voice_follow_list", (p, u) -> ok(home.followed(u)));
        h.put("voice_view_history", (p, u) -> ok(home.visited(u)));
        h.put("friend_room_list", (p, u) -> home.friendRooms(u));
        h.put("voice_recommend_match", (p, u) -> home.match(u, p.getOrDefault("tags", ""), p.get("action_id")));
        h.put("voice_recommend_match_out", (p, u) -> ok(null));
        h.put("user_online_keep", (p, u) -> ok(home.lastOnline.put(u.userId, System.currentTimeMillis())));
        h.put("rank_day_rank_send_list", (p, u) -> ok(home.rank(false, true)));
        h.put("rank_week_rank_send_list", (p, u) -> ok(home.rank(true, true)));
        h.put("rank_day_rank_revenue_list", (p, u) -> ok(home.rank(false, false)));
        h.put("rank_week_rank_revenue_list", (p, u) -> ok(home.rank(true, false)));
        h.put("user_relation_worth", (p, u) -> ok(home.dealings(u, RoomHandlers.intOf(p, "sort_type"),
                RoomHandlers.intOf(p, "index"), RoomHandlers.intOf(p, "length"))));
        h.put("rank_week_goods_list", (p, u) -> ok(home.weekGoods(u)));
    }

    private static BackendServer.Reply ok(Object data) {
        return new BackendServer.Reply(0, data);
    }

    private RoomHandlers rooms() {
        return RoomHandlers.of(backend);
    }

    // ---- configuration ----

    /** Adds the asked home types to the resource answer: {type: {version, data}}. */
    private BackendServer.Reply resource(BackendServer.Reply base, Map<String, String> params) {
        if (base.code != 0 || !(base.data instanceof JsonObject)) {
            return base;
        }
        for (Map.Entry<String, JsonArray> entry : config.entrySet()) {
            if (params.containsKey(entry.getKey())) {
                ((JsonObject) base.data).add(entry.getKey(), BackendServer.resource(entry.getValue()));
            }
        }
        return base;
    }

    private static JsonArray array(JsonObject... items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonObject roomType(int roomType, String name, int index, JsonObject... tags) {
        JsonObject json = new JsonObject();
        json.addProperty("roomType", roomType);
        json.addProperty("name", name);
        json.addProperty("index", index);
        json.add("tagInfoBeans", array(tags));
        return json;
    }

    private static JsonObject tag(String id, String name, String color, int index) {
        JsonObject json = new JsonObject();
        json.addProperty("roomTagId", id);
        json.addProperty("name", name);
        json.addProperty("color", color);
        json.addProperty("index", index);
        return json;
    }

    private static JsonObject homeTag(String id, String name, int index) {
        JsonObject json = new JsonObject();
        json.addProperty("tagId", id);
        json.addProperty("tagName", name);
        json.addProperty("tagIndex", index);
        return json;
    }

    private JsonObject banner(String id, String pic, String targetUrl, int index) {
        backend.picture(pic);
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("index", index);
        json.addProperty("pic", pic);
        json.addProperty("state", 1);
        json.addProperty("targetUrl", targetUrl);
        return json;
    }

    /** A suggested room name for rooms with the tag (0: any tag). */
    private static JsonObject roomName(String name, int tagId) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        JsonArray tagIds = new JsonArray();
        tagIds.add(tagId);
        json.add("tagIds", tagIds);
        return json;
    }

    private JsonObject door(String name, String desc, String pic, String tag) {
        backend.picture(pic);
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("desc", desc);
        json.addProperty("pic", pic);
        json.addProperty("tag", tag);
        return json;
    }

    // ---- rooms ----

    private static boolean hasTag(RoomHandlers.Room room, String tag) {
        return Arrays.asList(room.tags.split(",")).contains(tag);
    }

    /** The rooms, most users in first, then the newest. */
    private List<RoomHandlers.Room> ranked() {
        List<RoomHandlers.Room> list = rooms().rooms();
        list.sort(Comparator.comparingInt((RoomHandlers.Room room) -> room.online.size()).reversed()
                .thenComparing(Comparator.comparingInt((RoomHandlers.Room room) -> room.roomId).reversed()));
        return list;
    }

    /** A room as the app's room lists read it (CylaRaInfo, RoomShowInfoBean). */
    private JsonObject listed(RoomHandlers.Room room, BackendServer.User viewer) {
        JsonObject json = rooms().roomInfo(room, viewer.userId);
        json.addProperty("newRoom", System.currentTimeMillis() - room.createTime < NEW_ROOM_MS);
        return json;
    }

    /** By content (in the name, or the room number) or by tag ("" and "0": every room); a page of them. */
    private BackendServer.Reply search(BackendServer.User caller, String content, String tags, int index, int length) {
        content = content.trim();
        if (!content.isEmpty()) {
            searches.merge(content, 1, Integer::sum);
        }
        List<JsonObject> found = new ArrayList<>();
        for (RoomHandlers.Room room : ranked()) {
            boolean match = content.isEmpty()
                    ? tags.isEmpty() || tags.equals("0") || hasTag(room, tags)
                    : room.roomName.contains(content) || String.valueOf(room.roomId).equals(content);
            if (match) {
                found.add(listed(room, caller));
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("total", found.size());
        JsonArray list = new JsonArray();
        for (JsonObject room : found.subList(Math.min(index, found.size()), Math.min(index + length, found.size()))) {
            list.add(room);
        }
        page.add("list", list);
        return ok(page);
    }

    private List<JsonObject> recommended(BackendServer.User caller) {
        List<JsonObject> list = new ArrayList<>();
        for (RoomHandlers.Room room : ranked()) {
            if (list.size() < RECOMMENDED_ROOMS) {
                list.add(listed(room, caller));
            }
        }
        return list;
    }

    /** The words searched most (rooms and users), the most searched first. */
    private List<String> hotWords() {
        List<String> words = new ArrayList<>(searches.keySet());
        words.sort(Comparator.comparingInt((String word) -> searches.get(word)).reversed());
        return new ArrayList<>(words.subList(0, Math.min(HOT_WORDS, words.size())));
    }

    private JsonObject followed(BackendServer.User caller) {
        JsonArray list = new JsonArray();
        for (RoomHandlers.Room room : rooms().rooms()) {
            if (room.followers.contains(caller.userId)) {
                list.add(listed(room, caller));
            }
        }
        JsonObject data = new JsonObject();
        data.add("follow", list);
        data.addProperty("time", 0);
        return data;
    }

    /**
     * The create panel makes the caller's room, or edits it when there is one (name, layout, tags:
     * what the panel shows of it, prefilled); either way it answers the room.
     */
    private BackendServer.Reply addOrEdit(BackendServer.Handler add, Map<String, String> params, BackendServer.User caller) {
        for (RoomHandlers.Room room : rooms().rooms()) {
            if (room.ownerId == caller.userId) {
                JsonObject attr = JsonParser.parseString(params.get("room_attr")).getAsJsonObject();
                String name = attr.has("1") ? attr.get("1").getAsString().trim() : room.roomName;
                int type = attr.has("2") ? Integer.parseInt(attr.get("2").getAsString()) : room.roomType;
                if (name.isEmpty() || type < 1 || type > 5) {
                    return BackendServer.error(400, "room name or layout missing");
                }
                room.roomName = name;
                if (type != room.roomType) {
                    // Another layout: its seats, empty.
                    room.roomType = type;
                    room.seats.clear();
                    for (int index : RoomHandlers.seatIndexes(type)) {
                        room.seats.put(index, new RoomHandlers.Seat(index));
                    }
                }
                room.tags = params.getOrDefault("tags", "");
                return ok(rooms().roomInfo(room, caller.userId));
            }
        }
        return add.handle(params, caller);
    }

    private BackendServer.Reply recordVisit(BackendServer.Reply joined, BackendServer.User caller, String roomId) {
        if (joined.code == 0) {
            LinkedHashSet<Integer> visits = history.computeIfAbsent(caller.userId, id -> new LinkedHashSet<>());
            visits.remove(Integer.valueOf(roomId));
            visits.add(Integer.valueOf(roomId));
        }
        return joined;
    }

    /** The rooms entered, the latest first; rooms since closed are left out. */
    private List<JsonObject> visited(BackendServer.User caller) {
        List<Integer> ids = new ArrayList<>(history.getOrDefault(caller.userId, new LinkedHashSet<>()));
        List<JsonObject> list = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            RoomHandlers.Room room = rooms().room(ids.get(i));
            if (room != null) {
                list.add(listed(room, caller));
            }
        }
        return list;
    }

    /** The room a user is in now, or null. */
    private RoomHandlers.Room roomOf(int userId) {
        for (RoomHandlers.Room room : rooms().rooms()) {
            if (room.online.contains(userId)) {
                return room;
            }
        }
        return null;
    }

    /** The caller's friends (friend_all_list) who are in a room, with that room. */
    private BackendServer.Reply friendRooms(BackendServer.User caller) {
        BackendServer.Reply friends = backend.handlers.get("friend_all_list").handle(new HashMap<>(), caller);
        if (friends.code != 0) {
            return friends;
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.gson.toJsonTree(friends.data).getAsJsonObject().getAsJsonArray("friendList")) {
            JsonObject friend = element.getAsJsonObject();
            int userId = friend.get("userId").getAsInt();
            RoomHandlers.Room room = roomOf(userId);
            if (room != null) {
                friend.addProperty("roomId", room.roomId);
                friend.addProperty("roomType", room.roomType);
                friend.addProperty("roomName", room.roomName);
                friend.add("roomPic", rooms().roomInfo(room, caller.userId).get("roomPic"));
                friend.addProperty("onlineNum", room.online.size());
                friend.addProperty("passwordState", room.password.isEmpty() ? 2 : 1);
                friend.addProperty("online", true);
                friend.addProperty("master", room.ownerId == userId);
                friend.addProperty("upMicro", room.seatOf(userId) != null);
                list.add(friend);
            }
        }
        return ok(list);
    }

    // ---- users ----

    private static int age(long birthday) {
        LocalDate born = Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }

    /**
     * Users by content (in the nick name, or the user id), sex (0: any), city ("": any) and age
     * (a user without a birthday is of no age and passes); a page of their profiles.
     */
    private BackendServer.Reply searchUsers(BackendServer.User caller, Map<String, String> params) {
        String content = params.getOrDefault("content", "").trim();
        int sex = RoomHandlers.intOf(params, "sex");
        String city = params.getOrDefault("city", "");
        int minAge = RoomHandlers.intOf(params, "min_age");
        int maxAge = params.containsKey("max_age") ? RoomHandlers.intOf(params, "max_age") : Integer.MAX_VALUE;
        if (!content.isEmpty()) {
            searches.merge(content, 1, Integer::sum);
        }
        StringBuilder ids = new StringBuilder();
        for (int userId : backend.users.keySet()) {
            ids.append(userId).append(',');
        }
        Map<String, String> query = new HashMap<>();
        query.put("user_ids", ids.toString());
        BackendServer.Reply details = backend.handlers.get("cache_user_detail_list").handle(query, caller);
        if (details.code != 0) {
            return details;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : backend.gson.toJsonTree(details.data).getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            BackendServer.User account = backend.users.get(user.get("userId").getAsInt());
            boolean match = content.isEmpty()
                    || (account.nickName != null && account.nickName.contains(content))
                    || String.valueOf(account.userId).equals(content);
            match &= sex == 0 || account.sex == sex;
            match &= city.isEmpty() || (user.has("city") && city.equals(user.get("city").getAsString()));
            match &= account.birthday == 0 || (age(account.birthday) >= minAge && age(account.birthday) <= maxAge);
            if (match) {
                // What others may see of the account.
                user.remove("token");
                user.remove("mobile");
                user.addProperty("inRoom", roomOf(account.userId) != null);
                found.add(user);
            }
        }
        int index = RoomHandlers.intOf(params, "index");
        int length = RoomHandlers.intOf(params, "length");
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("total", found.size());
        JsonArray list = new JsonArray();
        for (JsonObject user : found.subList(Math.min(index, found.size()), Math.min(index + length, found.size()))) {
            list.add(user);
        }
        page.add("list", list);
        return ok(page);
    }

    // ---- rankings ----

    /**
     * Every gift given, as its receiver's bills (goods_revenue_goods_history) show it:
     * {sender, receiver, worth in diamonds, when}.
     */
    private List<long[]> gifts() {
        List<long[]> gifts = new ArrayList<>();
        BackendServer.Handler bills = backend.handlers.get("goods_revenue_goods_history");
        Map<String, String> all = new HashMap<>();
        all.put("index", "0");
        all.put("length", "0");
        for (BackendServer.User receiver : backend.users.values()) {
            BackendServer.Reply page = bills.handle(all, receiver);
            for (JsonElement element : backend.gson.toJsonTree(page.data).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject bill = element.getAsJsonObject();
                long worth = 0;
                for (JsonElement revenue : bill.getAsJsonArray("revenueGoods")) {
                    worth += revenue.getAsJsonObject().get("goodsNum").getAsLong();
                }
                gifts.add(new long[]{bill.get("toUserId").getAsLong(), receiver.userId, worth, bill.get("createTime").getAsLong()});
            }
        }
        return gifts;
    }

    /** Who gave (wealth) or got (charm) the most in [from, to), the most first. */
    private List<JsonObject> ranking(List<long[]> gifts, boolean senders, long from, long to) {
        Map<Integer, Long> scores = new LinkedHashMap<>();
        for (long[] gift : gifts) {
            if (gift[3] >= from && gift[3] < to) {
                scores.merge((int) (senders ? gift[0] : gift[1]), gift[2], Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(scores.entrySet());
        entries.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : entries) {
            BackendServer.User user = backend.users.get(entry.getKey());
            RoomHandlers.Room room = roomOf(user.userId);
            JsonObject target = new JsonObject();
            target.addProperty("targetId", user.userId);
            target.addProperty("name", user.nickName);
            target.addProperty("pic", user.headPic);
            target.addProperty("roomId", room == null ? 0 : room.roomId);
            target.addProperty("score", entry.getValue());
            target.addProperty("totalScore", entry.getValue());
            target.add("levelInfoList", UserHandlers.levelsJson(backend, user.userId));
            list.add(target);
        }
        return list;
    }

    /**
     * This day's or week's (from Monday) ranking of senders or receivers, with the first of the
     * day or week before on top.
     */
    private JsonObject rank(boolean weekly, boolean senders) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate start = weekly ? LocalDate.now(zone).with(DayOfWeek.MONDAY) : LocalDate.now(zone);
        LocalDate before = weekly ? start.minusWeeks(1) : start.minusDays(1);
        long from = start.atStartOfDay(zone).toInstant().toEpochMilli();
        long previous = before.atStartOfDay(zone).toInstant().toEpochMilli();
        List<long[]> gifts = gifts();
        List<JsonObject> last = ranking(gifts, senders, previous, from);
        JsonObject data = new JsonObject();
        data.add("rankTargetInfoBean", last.isEmpty() ? null : last.get(0));
        JsonArray list = new JsonArray();
        for (JsonObject target : ranking(gifts, senders, from, Long.MAX_VALUE)) {
            list.add(target);
        }
        data.add("rankTargetInfoBeanList", list);
        return data;
    }

    /**
     * The caller's dealings (BillDealingsBean): each user the caller gave gifts to or got gifts
     * from, with the worth given (costWorth) and got (revenueWorth), the most given (sort_type 2)
     * or got (4) first.
     */
    private JsonObject dealings(BackendServer.User caller, int sortType, int index, int length) {
        Map<Integer, long[]> byUser = new LinkedHashMap<>();
        for (long[] gift : gifts()) {
            boolean gave = gift[0] == caller.userId;
            if (gave || gift[1] == caller.userId) {
                long[] dealt = byUser.computeIfAbsent((int) (gave ? gift[1] : gift[0]), id -> new long[]{0, 0, gift[3], gift[3]});
                dealt[gave ? 0 : 1] += gift[2];
                dealt[2] = Math.min(dealt[2], gift[3]);
                dealt[3] = Math.max(dealt[3], gift[3]);
            }
        }
        List<Map.Entry<Integer, long[]>> entries = new ArrayList<>(byUser.entrySet());
        entries.sort(Comparator.comparingLong((Map.Entry<Integer, long[]> e) -> e.getValue()[sortType == 2 ? 0 : 1]).reversed());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, long[]> entry : entries.subList(Math.min(index, entries.size()), Math.min(index + length, entries.size()))) {
            BackendServer.User other = backend.users.get(entry.getKey());
            JsonObject toUser = new JsonObject();
            toUser.addProperty("userId", other.userId);
            toUser.addProperty("nickName", other.nickName);
            toUser.addProperty("headPic", other.headPic);
            toUser.addProperty("sex", other.sex);
            JsonObject item = new JsonObject();
            item.addProperty("userId", caller.userId);
            item.add("toUser", toUser);
            item.addProperty("costWorth", entry.getValue()[0]);
            item.addProperty("revenueWorth", entry.getValue()[1]);
            item.addProperty("createTime", entry.getValue()[2]);
            item.addProperty("updateTime", entry.getValue()[3]);
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("length", length);
        page.addProperty("total", entries.size());
        page.add("list", list);
        return page;
    }

    /** The gifts the caller got this week (from Monday), by goods id, as its revenue bills show them. */
    private List<Integer> weekGoods(BackendServer.User caller) {
        ZoneId zone = ZoneId.systemDefault();
        long from = LocalDate.now(zone).with(DayOfWeek.MONDAY).atStartOfDay(zone).toInstant().toEpochMilli();
        Map<String, String> all = new HashMap<>();
        all.put("index", "0");
        all.put("length", "0");
        BackendServer.Reply page = backend.handlers.get("goods_revenue_goods_history").handle(all, caller);
        List<Integer> goodsIds = new ArrayList<>();
        for (JsonElement element : backend.gson.toJsonTree(page.data).getAsJsonObject().getAsJsonArray("list")) {
            JsonObject bill = element.getAsJsonObject();
            int goodsId = bill.getAsJsonObject("goods").get("goodsId").getAsInt();
            if (bill.get("createTime").getAsLong() >= from && !goodsIds.contains(goodsId)) {
                goodsIds.add(goodsId);
            }
        }
        return goodsIds;
    }

    // ---- quick match ----

    /**
     * Picks at random one of the rooms with the tag that the caller may simply walk into (not its
     * own, no password, not full) and tells the caller's IM client which; or that there is none.
     */
    private BackendServer.Reply match(BackendServer.User caller, String tag, String actionId) {
        List<RoomHandlers.Room> open = new ArrayList<>();
        for (RoomHandlers.Room room : rooms().rooms()) {
            if (hasTag(room, tag) && room.ownerId != caller.userId && room.password.isEmpty()
                    && room.online.size() < room.capacity) {
                open.add(room);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("actionId", actionId);
        if (open.isEmpty()) {
            push(caller, NO_MATCH, body);
        } else {
            RoomHandlers.Room room = open.get(backend.random.nextInt(open.size()));
            body.addProperty("roomId", room.roomId);
            body.addProperty("roomType", room.roomType);
            push(caller, MATCHED, body);
        }
        return ok(null);
    }

    /** A system message to the user, when its IM client is the one connected here. */
    private void push(BackendServer.User user, int command, JsonObject body) {
        if (String.valueOf(user.userId).equals(RongIMClient.getInstance().getCurrentUserId())) {
            body.addProperty("commandId", command);
            body.addProperty("uuid", UUID.randomUUID().toString());
            RongIMClient.deliver(Conversation.ConversationType.SYSTEM, "0", "0", SYSTEM_OBJECT_NAME,
                    body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
