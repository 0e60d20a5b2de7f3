// Part of the backend stand-in (see BackendServer): the voice rooms. Rooms (made by voice_add, one
// per owner), who is in each, its seats, admins, kicked and chat-banned users, followers, settings
// (the room_attr keys the app sends: 1 name, 2 layout, 54 password, 55 notice, 56 fireworks,
// 61 show users, 62 topic, 71 gift effects, 108 reverb, 109 voice changer), seat names, chat
// messages, what was spent in each room, the draws on its lucky wheel (each slot with its goods' picture), the song its host plays
// (voice_music) and each user's way through the operator's timed tasks (task_*: time in rooms
// earns goods, collected into the backpack of GoodsHandlers; the red dot says a reward waits), the
// operator's activity entrances (the "entrance" resource; place 4 is the room's banner), the room
// backgrounds (the operator's, the "background" resource, or a picture the owner uploads) and the
// topics (the "talk" resource; proposed by users, shown by a manager). Every answer is computed
// from the request and this state: a room created is in the room list (rooms()), a user who
// joined is in the user list, a seat taken is taken, a message sent is in the history. What the
// real server pushes to everyone in the room goes out as a "YT:ROOM" chat-room message through
// the IM stand-in (RongIMClient.deliver), which hands it to the app while the app is in that room.
// Times are milliseconds: a kick or chat ban lasts the time sent (0: for ever).
// Codes the app acts on: 40004 no own room, 40005 admins full, 40006 room full, 40010 kicked
// (dataInfo: the time left, or a time past the app's "for ever" threshold), 40011 chat banned,
// 40016 seat locked, 40017 seat taken, 40029 no free seat, 40031 password needed or wrong; and,
// chosen here, 40001 no such room, 40002 not allowed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class RoomHandlers {
    static final int NO_ROOM = 40001, NOT_ALLOWED = 40002, NO_OWN_ROOM = 40004, ADMINS_FULL = 40005, ROOM_FULL = 40006,
            KICKED = 40010, CHAT_BANNED = 40011, SEAT_LOCKED = 40016, SEAT_TAKEN = 40017, NO_FREE_SEAT = 40029,
            PASSWORD = 40031;
    static final int MAX_ADMINS = 10;
    /** The organ type of a voice room, which the app's engine is made for. */
    static final int ORGAN_VOICE = 3;
    /** Seat states as the app's MicInfo reads them. */
    static final int SEAT_CLOSED = 1, SEAT_OPEN = 2, SEAT_MUTED = 3;
    /** A kick or ban "for ever" lasts until this time. */
    static final long FOREVER = Long.MAX_VALUE;

    private static final Map<BackendServer, RoomHandlers> STATES = new HashMap<>();

    /** A room: its settings and who is doing what in it. */
    public static class Room {
        public final int roomId;
        public final int ownerId;
        public String roomName;
        /** 1 text, 2 one to one, 3 six seats, 4 ten seats, 5 fifteen seats. */
        public int roomType;
        public String password = "";
        public String notice = "";
        public String tags = "";
        /** What its host plays now (the song as the app describes it); empty when nothing plays. */
        public String music = "";
        /** The room's background (its icon path); the topic shown, its name and who proposed it. */
        public String background = "";
        public int talkId;
        public String talkName = "", talkExtern = "";
        /** Topics proposed and not yet shown: talkId -> {proposer's user JSON, when}. */
        public final Map<Integer, Object[]> proposedTalks = new LinkedHashMap<>();
        /** How many users may be in the room at once. */
        public int capacity = 200;
        public final Map<String, String> attrs = new TreeMap<>();
        public final Set<Integer> online = new LinkedHashSet<>();
        public final Set<Integer> admins = new LinkedHashSet<>();
        public final Set<Integer> followers = new LinkedHashSet<>();
        /** userId -> until when. */
        public final Map<Integer, Long> kicked = new LinkedHashMap<>();
        public final Map<Integer, Long> chatBanned = new LinkedHashMap<>();
        /** seat index -> seat; -1 is the owner's seat. */
        public final Map<Integer, Seat> seats = new TreeMap<>();
        /** Users invited to a seat and not yet answered: userId -> seat index (0: any). */
        public final Map<Integer, Integer> seatInvites = new LinkedHashMap<>();
        public final List<Message> messages = new ArrayList<>();
        /** userId -> draws made on the room's lucky wheel. */
        public final Map<Integer, Integer> draws = new LinkedHashMap<>();
        /** What was spent in this room: {userId, value, when}. */
        public final List<long[]> spent = new ArrayList<>();
        final long createTime = System.currentTimeMillis();

        Room(int roomId, int ownerId, String roomName, int roomType) {
            this.roomId = roomId;
            this.ownerId = ownerId;
            this.roomName = roomName;
            this.roomType = roomType;
            for (int index : seatIndexes(roomType)) {
                seats.put(index, new Seat(index));
            }
        }

        public boolean canManage(int userId) {
            return userId == ownerId || admins.contains(userId);
        }

        public Integer seatOf(int userId) {
            for (Seat seat : seats.values()) {
                if (seat.userId == userId) {
                    return seat.index;
                }
            }
            return null;
        }
    }

    public static class Seat {
        public final int index;
        public int userId;
        public int state = SEAT_OPEN;
        public String name;
        public long joinTime;
        /** The seat's own picture (its path), or null. */
        public String pic;
        /** 1 shown, 2 hidden by the owner (fifteen-seat rooms). */
        public int displayStatus = 1;

        Seat(int index) {
            this.index = index;
        }
    }

    /** A chat line as it was sent. */
    public static class Message {
        public final int userId;
        public final int type;
        public final String content;
        public final long time = System.currentTimeMillis();

        Message(int userId, int type, String content) {
            this.userId = userId;
            this.type = type;
            this.content = content;
        }
    }

    /** A user's way through the timed tasks: the task due, the one running since when, rewards earned. */
    static class TimedProgress {
        int next;
        String running = "";
        long since;
        final List<Integer> earned = new ArrayList<>();
    }

    private final BackendServer backend;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** The operator's timed tasks (time spent in rooms earns a gift), in order: {ruleNo, goodsId, seconds}. */
    private final List<Object[]> timedTasks = new ArrayList<>();
    private final Map<Integer, TimedProgress> timed = new HashMap<>();
    /** The draws on the rooms' wheels, newest first: {userId, roomId, times, when, prizes [{goodsId, goodsNum}], worth}. */
    private final List<Object[]> wheelDraws = new ArrayList<>();
    /** The operator's activity entrances by place (the "entrance" resource's keys, e.g. 4 the room's banner). */
    private final Map<Integer, JsonArray> entrances = new TreeMap<>();
    private int nextRoomId = 6001;
    /** The operator's room backgrounds (the "background" resource, list "2"): {id, icon}. */
    private final List<String[]> backgrounds = new ArrayList<>();
    /** The operator's splash ad (the "background" resource, list "1"): {id, picture}. */
    private final String[] splashAd = {"1", "splash/ad.png"};
    /** The operator's topics (the "talk" resource): group -> {talkId, talk}. */
    private final Map<String, List<Object[]>> talks = new LinkedHashMap<>();
    /** The operator's feature switches (the "list_switch" resource): [{key, state}], e.g. "debug_voice" 1 for the sound console's checks. */
    private final JsonArray switches = new JsonArray();

    private RoomHandlers(BackendServer backend) {
        this.backend = backend;
        backgrounds.add(new String[]{"1", "background/starry.png"});
        backgrounds.add(new String[]{"2", "background/forest.png"});
        backgrounds.add(new String[]{"3", "background/sea.png"});
        backgrounds.forEach(background -> backend.picture(background[1]));
        backend.picture(splashAd[1]);
        talks.put("聊天", new ArrayList<>());
        talks.get("聊天").add(new Object[]{1, "今天过得怎么样"});
        talks.get("聊天").add(new Object[]{2, "最近在听什么歌"});
        talks.put("游戏", new ArrayList<>());
        talks.get("游戏").add(new Object[]{3, "真心话大冒险"});
    }

    static void register(BackendServer backend) {
        RoomHandlers r = new RoomHandlers(backend);
        synchronized (STATES) {
            STATES.put(backend, r);
        }
        Map<String, BackendServer.Handler> h = backend.handlers;
        h.put("voice_add", (p, u) -> r.addRoom(u, JsonParser.parseString(p.get("room_attr")).getAsJsonObject(), p.get("tags")));
        h.put("voice_self_room", (p, u) -> r.selfRoom(u));
        h.put("voice_info2", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, r.roomInfo(room, u.userId))));
        h.put("voice_join", (p, u) -> r.inRoom(p, room -> r.join(room, u, p)));
        h.put("voice_keep", (p, u) -> r.inRoom(p, room -> r.keep(room, u, p)));
        h.put("voice_out", (p, u) -> r.inRoom(p, room -> r.leave(room, u.userId, p.get("message_extern"))));
        h.put("voice_microphone_list2", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, r.seatList(room))));
        h.put("voice_microphone_up_with_gift", (p, u) -> r.inRoom(p, room -> r.takeSeat(room, u.userId, intOf(p, "microphone_index"), p.get("message_extern"))));
        h.put("voice_microphone_down", (p, u) -> r.inRoom(p, room -> r.leaveSeat(room, u.userId, u.userId, p.get("message_extern"))));
        h.put("voice_microphone_invite", (p, u) -> r.manage(p, u, room -> r.inviteToSeat(room, u.userId, intOf(p, "user_id"), intOf(p, "microphone_index"), p.get("message_extern"))));
        h.put("voice_microphone_invite_refuse", (p, u) -> r.inRoom(p, room -> r.refuseSeat(room, u.userId, p.get("message_extern"))));
        h.put("voice_microphone_clean_fire", (p, u) -> r.manage(p, u, room -> r.cleanSeats(room, u.userId)));
        h.put("voice_microphone_clean_gift", (p, u) -> r.manage(p, u, room -> r.cleanSeats(room, u.userId)));
        h.put("voice_microphone_display_status", (p, u) -> r.manage(p, u, room -> r.displaySeats(room, p.get("display_status_str"))));
        h.put("voice_microphone_kick", (p, u) -> r.manage(p, u, room -> r.leaveSeat(room, u.userId, intOf(p, "user_id"), p.get("message_extern"))));
        h.put("voice_microphone_lock", (p, u) -> r.manage(p, u, room -> r.seatState(room, u.userId, intOf(p, "microphone_index"), SEAT_CLOSED)));
        h.put("voice_microphone_unlock", (p, u) -> r.manage(p, u, room -> r.seatState(room, u.userId, intOf(p, "microphone_index"), SEAT_OPEN)));
        h.put("voice_microphone_voice_ban", (p, u) -> r.manage(p, u, room -> r.seatState(room, u.userId, intOf(p, "microphone_index"), SEAT_MUTED)));
        h.put("voice_microphone_voice_unban", (p, u) -> r.manage(p, u, room -> r.seatState(room, u.userId, intOf(p, "microphone_index"), SEAT_OPEN)));
        h.put("voice_microphone_name", (p, u) -> r.manage(p, u, room -> r.seatName(room, u.userId, intOf(p, "microphone_index"), p.get("microphone_name"))));
        h.put("voice_message", (p, u) -> r.inRoom(p, room -> r.message(room, u.userId, intOf(p, "message_type"), p.get("content"), p.get("message_extern"))));
        h.put("voice_user_list2", (p, u) -> r.inRoom(p, room -> r.userPage(room, room.online, intOf(p, "index"), intOf(p, "size"), true)));
        h.put("voice_user2", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, r.roomUser(room, intOf(p, "user_id")))));
        h.put("voice_user_admin_list2", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, r.roomUsers(room, room.admins))));
        h.put("voice_system_admin_list2", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, new ArrayList<>())));
        h.put("voice_user_ban_list2", (p, u) -> r.inRoom(p, room -> r.userPage(room, r.current(room.chatBanned), intOf(p, "index"), intOf(p, "size"), false)));
        h.put("voice_user_black_list4", (p, u) -> r.inRoom(p, room -> r.userPage(room, r.searched(r.current(room.kicked), intOf(p, "surfing")),
                intOf(p, "index"), intOf(p, "length"), false)));
        h.put("voice_admin_add", (p, u) -> r.owned(p, u, room -> r.admin(room, u.userId, intOf(p, "user_id"), true, p.get("message_extern"))));
        h.put("voice_admin_sub", (p, u) -> r.owned(p, u, room -> r.admin(room, u.userId, intOf(p, "user_id"), false, p.get("message_extern"))));
        h.put("voice_kick", (p, u) -> r.manage(p, u, room -> r.kick(room, u.userId, intOf(p, "user_id"), Long.parseLong(p.get("time")), p.get("message_extern"))));
        h.put("voice_unkick", (p, u) -> r.manage(p, u, room -> r.unkick(room, p.get("user_ids"))));
        h.put("voice_message_ban", (p, u) -> r.manage(p, u, room -> r.banChat(room, u.userId, intOf(p, "user_id"), true, Long.parseLong(p.get("time")), p.get("message_extern"))));
        h.put("voice_message_unban", (p, u) -> r.manage(p, u, room -> r.unbanChat(room, u.userId, p.getOrDefault("user_ids", p.get("user_id")), p.get("message_extern"))));
        h.put("voice_admin_update", (p, u) -> r.manage(p, u, room -> r.update(room, u.userId, p)));
        h.put("voice_follow", (p, u) -> r.inRoom(p, room -> r.follow(room, u.userId, true, p.get("message_extern"))));
        h.put("voice_unfollow", (p, u) -> r.inRoom(p, room -> r.follow(room, u.userId, false, p.get("message_extern"))));
        h.put("voice_invitation", (p, u) -> r.inRoom(p, room -> r.invite(room, u, p.get("user_ids"))));
        h.put("voice_paly_list", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, new ArrayList<>())));
        h.put("voice_select_talk_list", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, r.proposedTalks(room))));
        h.put("voice_talk_apply", (p, u) -> r.inRoom(p, room -> r.proposeTalk(room, u.userId, intOf(p, "talk_id"), p.get("message_extern"))));
        h.put("voice_talk_select", (p, u) -> r.manage(p, u, room -> r.showTalk(room, u.userId, intOf(p, "talk_id"), p.get("message_extern"))));
        h.put("voice_background_choice", (p, u) -> r.manage(p, u, room -> r.chooseBackground(room, p.get("room_back_id"))));
        h.put("voice_random_button", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, r.randomWait(u.userId))));
        h.put("voice_random_invitation", (p, u) -> r.inRoom(p, room -> r.randomInvite(room, u)));
        h.put("voice_random_invitation_result", (p, u) -> r.inRoom(p, room -> r.answerInvite(room, u.userId)));
        h.put("mx_room_owners_invitation", (p, u) -> r.grabNewcomer(intOf(p, "user_id"), intOf(p, "room_id")));
        h.put("luck_goods", (p, u) -> new BackendServer.Reply(0, r.wheel(u)));
        h.put("luck_room_draw", (p, u) -> r.inRoom(p, room -> r.roomDraw(room, u, p)));
        // A room's red packets: none is ever sent here (no catalog gift is a red packet, see red_goods).
        h.put("red_room_list", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, new ArrayList<>())));
        h.put("luck_user_rank", (p, u) -> new BackendServer.Reply(0, r.luckRank(0)));
        h.put("luck_room_rank", (p, u) -> new BackendServer.Reply(0, r.luckRank(1)));
        h.put("luck_user_history_group", (p, u) -> new BackendServer.Reply(0, r.drawHistory(u.userId, intOf(p, "index"), intOf(p, "length"))));
        h.put("voice_music", (p, u) -> r.manage(p, u, room -> r.music(room, u.userId, p.getOrDefault("message_extern", ""))));
        h.put("voice_music_stop", (p, u) -> r.manage(p, u, room -> r.music(room, u.userId, "")));
        h.put("task_time_config", (p, u) -> new BackendServer.Reply(0, r.timedTasks()));
        h.put("task_user_time_info", (p, u) -> new BackendServer.Reply(0, r.timedProgress(u.userId)));
        h.put("task_update_user_time", (p, u) -> r.timedTask(u.userId, intOf(p, "optType"), p.get("ruleNo")));
        h.put("task_receive_time_reward", (p, u) -> r.timedReward(u.userId));
        // The user's timed tasks start at login (task_user_init); the red dot (key "1") says a reward waits.
        h.put("task_user_init", (p, u) -> new BackendServer.Reply(0, r.timedProgress(u.userId)));
        h.put("task_red_dot_tips", (p, u) -> new BackendServer.Reply(0, java.util.Collections.singletonMap("1",
                !r.timed.computeIfAbsent(u.userId, id -> new TimedProgress()).earned.isEmpty())));
        h.put("voice_consume_rank", (p, u) -> r.inRoom(p, room -> new BackendServer.Reply(0, r.rank(room, intOf(p, "rank_time")))));
        BackendServer.Handler resource = h.get("resource");
        h.put("resource", (p, u) -> r.resource(resource.handle(p, u), p));
        // The owner's own background picture (multipart, part "room_pic"), served under /room_backgrounds/.
        backend.server.createContext("/voice_update_background", r::uploadBackground);
        backend.server.createContext("/room_backgrounds/", r::servedBackground);
        // A manager's picture for a seat (multipart, part "microphone_pic"; index 0: every seat; no part: reset), under /seat_pictures/.
        backend.server.createContext("/voice_microphone_pic", r::uploadSeatPicture);
        backend.server.createContext("/seat_pictures/", r::servedSeatPicture);
    }

    /** The room state of a running backend stand-in. */
    public static RoomHandlers of(BackendServer backend) {
        synchronized (STATES) {
            return STATES.get(backend);
        }
    }

    /** Every room, oldest first (the room list reads them from here). */
    public List<Room> rooms() {
        synchronized (backend) {
            return new ArrayList<>(rooms.values());
        }
    }

    public Room room(int roomId) {
        synchronized (backend) {
            return rooms.get(roomId);
        }
    }

    /** The room as the app's RoomInfo reads it, as the given user sees it (room lists use it too). */
    public JsonObject roomInfo(Room room, int viewerId) {
        synchronized (backend) {
            BackendServer.User owner = backend.users.get(room.ownerId);
            JsonObject info = new JsonObject();
            info.addProperty("roomId", room.roomId);
            info.addProperty("roomName", room.roomName);
            info.addProperty("roomPic", owner.headPic);
            info.addProperty("userId", room.ownerId);
            info.addProperty("currentUserId", room.ownerId);
            info.addProperty("nickName", owner.nickName);
            info.addProperty("headPic", owner.headPic);
            info.addProperty("sex", owner.sex);
            info.add("currentUser", user(room.ownerId));
            info.addProperty("roomType", room.roomType);
            info.addProperty("microphoneNum", room.seats.size());
            info.addProperty("onlineNum", room.online.size());
            info.addProperty("hot", room.online.size());
            info.addProperty("online", !room.online.isEmpty());
            info.addProperty("passwordState", room.password.isEmpty() ? 2 : 1);
            if (room.canManage(viewerId)) {
                info.addProperty("roomPassword", room.password);
            }
            info.addProperty("adminCount", room.admins.size());
            info.addProperty("maxAdminNum", MAX_ADMINS);
            info.addProperty("roomFollowNum", room.followers.size());
            info.addProperty("follow", room.followers.contains(viewerId));
            info.addProperty("messageBanTime", until(room.chatBanned, viewerId));
            info.addProperty("roomPlayDesc", room.notice);
            info.addProperty("roomDesc", room.notice);
            JsonArray tagIds = new JsonArray();
            for (String tag : room.tags.split(",")) {
                if (tag.matches("\\d+")) {
                    tagIds.add(Integer.parseInt(tag));
                }
            }
            info.add("tagIds", tagIds);
            info.addProperty("showFire", "true".equals(room.attrs.getOrDefault("56", "true")));
            info.addProperty("showInUser", "true".equals(room.attrs.getOrDefault("61", "false")));
            info.addProperty("showTalk", "true".equals(room.attrs.getOrDefault("62", "false")));
            info.addProperty("showGift", "true".equals(room.attrs.getOrDefault("71", "true")));
            info.addProperty("roomReverberationStatus", Integer.parseInt(room.attrs.getOrDefault("108", "1")));
            info.addProperty("roomVoiceChangeStatus", Integer.parseInt(room.attrs.getOrDefault("109", "1")));
            info.addProperty("voiceLuckDrawSwitch", 1);
            info.addProperty("musicExtern", room.music);
            info.addProperty("roomBackground", room.background);
            info.addProperty("talkId", room.talkId);
            info.addProperty("talkName", room.talkName);
            info.addProperty("talkExtern", room.talkExtern);
            JsonArray names = new JsonArray();
            for (Seat seat : room.seats.values()) {
                if (seat.name != null || seat.pic != null) {
                    JsonObject name = new JsonObject();
                    name.addProperty("microphoneIndex", seat.index);
                    name.addProperty("microphoneName", seat.name);
                    name.addProperty("microphonePic", seat.pic);
                    names.add(name);
                }
            }
            info.add("roomMicrophoneInfoBeanList", names);
            return info;
        }
    }

    /** Records a spending in a room (a gift sent there); the room's ranking sums these. */
    public void spend(int roomId, int userId, long value) {
        synchronized (backend) {
            Room room = rooms.get(roomId);
            if (room != null) {
                room.spent.add(new long[]{userId, value, now()});
            }
        }
    }

    /** The operator adds a timed task: staying the given seconds in rooms earns one of the goods. */
    public void timedTask(String ruleNo, int goodsId, int seconds) {
        synchronized (backend) {
            timedTasks.add(new Object[]{ruleNo, goodsId, seconds});
        }
    }

    /** The operator sets a feature switch (state 1: on). */
    public void funcSwitch(String key, int state) {
        synchronized (backend) {
            JsonObject item = new JsonObject();
            item.addProperty("key", key);
            item.addProperty("state", state);
            switches.add(item);
        }
    }

    /** The operator adds an activity entrance at a place, shown from showTime to hiddenTime; a tap opens its url. */
    public void entrance(int place, String name, String url, String icon, long showTime, long hiddenTime) {
        synchronized (backend) {
            JsonObject item = new JsonObject();
            item.addProperty("showType", 0);
            item.addProperty("showTime", showTime);
            item.addProperty("hiddenTime", hiddenTime);
            item.addProperty("name", name);
            item.addProperty("url", url);
            item.addProperty("icon", icon);
            entrances.computeIfAbsent(place, k -> new JsonArray()).add(item);
            backend.picture(icon);
        }
    }

    /**
     * Adds "entrance" (when asked) to the resource answer: {version, data: {place: [entrance]}};
     * and "background" (the splash ad as list "1", the room backgrounds as list "2") and "talk" (the topic groups);
     * and "list_switch" (the feature switches), once one is set.
     */
    private BackendServer.Reply resource(BackendServer.Reply base, Map<String, String> params) {
        if (base.code == 0 && base.data instanceof JsonObject && params.containsKey("background")) {
            JsonArray list = new JsonArray();
            for (String[] background : backgrounds) {
                JsonObject item = new JsonObject();
                item.addProperty("id", background[0]);
                item.addProperty("backgroundIcon", background[1]);
                item.addProperty("sort", list.size() + 1);
                item.addProperty("backgroundType", 2);
                item.addProperty("backgroundStatus", 1);
                list.add(item);
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("id", splashAd[0]);
            ad.addProperty("backgroundIcon", splashAd[1]);
            ad.addProperty("sort", 1);
            ad.addProperty("backgroundType", 1);
            ad.addProperty("backgroundStatus", 1);
            JsonObject data = new JsonObject();
            data.add("1", new JsonArray());
            data.getAsJsonArray("1").add(ad);
            data.add("2", list);
            ((JsonObject) base.data).add("background", BackendServer.resource(data));
        }
        if (base.code == 0 && base.data instanceof JsonObject && params.containsKey("talk")) {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, List<Object[]>> group : talks.entrySet()) {
                JsonArray talkList = new JsonArray();
                for (Object[] talk : group.getValue()) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("talkId", (int) talk[0]);
                    bean.addProperty("talk", (String) talk[1]);
                    talkList.add(bean);
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("groupName", group.getKey());
                bean.addProperty("color", "#6B9EFD");
                bean.add("talkList", talkList);
                groups.add(bean);
            }
            ((JsonObject) base.data).add("talk", BackendServer.resource(groups));
        }
        if (base.code == 0 && base.data instanceof JsonObject && params.containsKey("list_switch") && switches.size() > 0) {
            ((JsonObject) base.data).add("list_switch", BackendServer.resource(switches));
        }
        if (base.code == 0 && base.data instanceof JsonObject && params.containsKey("entrance")) {
            JsonObject data = new JsonObject();
            for (Map.Entry<Integer, JsonArray> entry : entrances.entrySet()) {
                data.add(String.valueOf(entry.getKey()), entry.getValue());
            }
            ((JsonObject) base.data).add("entrance", BackendServer.resource(data));
        }
        return base;
    }

    /** roomId -> the picture its owner uploaded as its background. */
    private final Map<Integer, byte[]> uploadedBackgrounds = new HashMap<>();

    /**
     * The caller's own room takes the uploaded picture as its background; approved at once (the
     * stand-in has no reviewers).
     */
    private void uploadBackground(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        BackendServer.Reply reply;
        synchronized (backend) {
            String query = String.valueOf(exchange.getRequestURI().getRawQuery());
            java.util.regex.Matcher token = java.util.regex.Pattern.compile("(?:^|&)_token=([^&]*)").matcher(query);
            Integer userId = token.find() ? backend.tokens.get(token.group(1)) : null;
            Room own = null;
            for (Room room : rooms.values()) {
                own = userId != null && room.ownerId == userId ? room : own;
            }
            byte[] picture = contentType == null || !contentType.contains("boundary=") ? null
                    : picture(body, contentType.substring(contentType.indexOf("boundary=") + 9), "room_pic");
            if (userId == null) {
                reply = BackendServer.error(BackendServer.LOGIN_EXPIRED, "login expired");
            } else if (own == null) {
                reply = BackendServer.error(NO_OWN_ROOM, "user " + userId + " has no room");
            } else if (picture == null || picture.length == 0) {
                reply = BackendServer.error(400, "no room_pic");
            } else {
                uploadedBackgrounds.put(own.roomId, picture);
                own.background = "/room_backgrounds/" + own.roomId + ".jpg";
                reply = new BackendServer.Reply(0, own.background);
            }
        }
        answer(exchange, "voice_update_background", reply);
    }

    /** Answers an upload in the BaseBean envelope. */
    private void answer(HttpExchange exchange, String key, BackendServer.Reply reply) throws IOException {
        System.out.println("[backend] POST /" + key + " -> " + reply.code);
        send(exchange, "application/json; charset=utf-8", backend.envelope(reply));
    }

    private void servedBackground(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/room_backgrounds/".length());
        byte[] picture;
        synchronized (backend) {
            picture = name.matches("\\d+\\.jpg") ? uploadedBackgrounds.get(Integer.valueOf(name.replace(".jpg", ""))) : null;
        }
        if (picture == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        } else {
            send(exchange, "image/jpeg", picture);
        }
    }

    /** The body of the multipart part "room_pic". */
    private static byte[] picture(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4);
                return (content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private final Map<String, byte[]> seatPictures = new HashMap<>();

    private void uploadSeatPicture(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String boundary = contentType == null || !contentType.contains("boundary=") ? "" : contentType.substring(contentType.indexOf("boundary=") + 9);
        byte[] roomId = picture(body, boundary, "room_id"), index = picture(body, boundary, "microphone_index");
        BackendServer.Reply reply;
        synchronized (backend) {
            java.util.regex.Matcher token = java.util.regex.Pattern.compile("(?:^|&)_token=([^&]*)").matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
            Integer userId = token.find() ? backend.tokens.get(token.group(1)) : null;
            Room room = roomId == null ? null : rooms.get(Integer.valueOf(new String(roomId, StandardCharsets.ISO_8859_1)));
            int seatIndex = index == null ? -2 : Integer.parseInt(new String(index, StandardCharsets.ISO_8859_1));
            if (userId == null) {
                reply = BackendServer.error(BackendServer.LOGIN_EXPIRED, "login expired");
            } else if (room == null || !room.canManage(userId)) {
                reply = BackendServer.error(NOT_ALLOWED, "not owner or admin of that room");
            } else if (seatIndex != 0 && !room.seats.containsKey(seatIndex)) {
                reply = BackendServer.error(400, "no seat " + seatIndex);
            } else {
                byte[] picture = picture(body, boundary, "microphone_pic");
                JsonObject mic = new JsonObject();
                for (Seat seat : room.seats.values()) {
                    if (seatIndex == 0 || seat.index == seatIndex) {
                        String path = "seat_pictures/" + room.roomId + "_" + seat.index + ".jpg";
                        seatPictures.put(path, picture);
                        seat.pic = picture == null || picture.length == 0 ? null : "/" + path;
                        JsonObject entry = new JsonObject();
                        entry.addProperty("name", seat.name == null ? "" : seat.name);
                        entry.addProperty("pic", seat.pic == null ? "" : seat.pic);
                        mic.add(String.valueOf(seat.index), entry);
                    }
                }
                JsonObject push = body(userId, "");
                push.addProperty("roomType", room.roomType);
                push.addProperty("microphone", mic.toString());
                push(room, 22, userId, push);
                reply = new BackendServer.Reply(0, null);
            }
        }
        answer(exchange, "voice_microphone_pic", reply);
    }

    private void servedSeatPicture(HttpExchange exchange) throws IOException {
        byte[] picture;
        synchronized (backend) {
            picture = seatPictures.get(exchange.getRequestURI().getPath().substring(1));
        }
        if (picture == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        } else {
            send(exchange, "image/jpeg", picture);
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A manager picks one of the operator's backgrounds for the room. */
    private BackendServer.Reply chooseBackground(Room room, String backgroundId) {
        for (String[] background : backgrounds) {
            if (background[0].equals(backgroundId)) {
                room.background = background[1];
                return new BackendServer.Reply(0, null);
            }
        }
        return BackendServer.error(400, "no background " + backgroundId);
    }

    private String talkName(int talkId) {
        for (List<Object[]> group : talks.values()) {
            for (Object[] talk : group) {
                if ((int) talk[0] == talkId) {
                    return (String) talk[1];
                }
            }
        }
        return null;
    }

    /** The topics proposed in the room, oldest first, as the app's RoomSelectTopicBean. */
    private List<JsonObject> proposedTalks(Room room) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> talk : room.proposedTalks.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("talkId", talk.getKey());
            bean.addProperty("talkExtern", (String) talk.getValue()[0]);
            bean.addProperty("selectTime", (long) talk.getValue()[1]);
            list.add(bean);
        }
        return list;
    }

    /** A user in a room that shows topics proposes one; everyone sees it (command 14). */
    private BackendServer.Reply proposeTalk(Room room, int userId, int talkId, String messageExtern) {
        if (!room.online.contains(userId) || !"true".equals(room.attrs.get("62")) || talkName(talkId) == null) {
            return BackendServer.error(NOT_ALLOWED, "topic " + talkId + " cannot be proposed in room " + room.roomId);
        }
        room.proposedTalks.putIfAbsent(talkId, new Object[]{user(userId).toString(), now()});
        JsonObject body = body(userId, messageExtern);
        body.addProperty("id", talkId);
        push(room, 14, userId, body);
        return new BackendServer.Reply(0, null);
    }

    /** A manager shows a topic (its proposer, or the manager, is named with it); everyone sees it (command 15). */
    private BackendServer.Reply showTalk(Room room, int userId, int talkId, String messageExtern) {
        if (talkName(talkId) == null) {
            return BackendServer.error(400, "no topic " + talkId);
        }
        Object[] proposed = room.proposedTalks.remove(talkId);
        room.talkId = talkId;
        room.talkName = talkName(talkId);
        room.talkExtern = proposed == null ? user(userId).toString() : (String) proposed[0];
        JsonObject body = body(userId, messageExtern);
        body.addProperty("id", talkId);
        body.addProperty("talkName", room.talkName);
        push(room, 15, userId, body);
        return new BackendServer.Reply(0, null);
    }

    private List<JsonObject> timedTasks() {
        List<JsonObject> list = new ArrayList<>();
        for (Object[] task : timedTasks) {
            JsonObject config = new JsonObject();
            config.addProperty("ruleNo", (String) task[0]);
            config.addProperty("type", 1);
            config.addProperty("sort", list.size() + 1);
            config.addProperty("goodsId", (int) task[1]);
            config.addProperty("time", (int) task[2]);
            list.add(config);
        }
        return list;
    }

    private JsonObject timedProgress(int userId) {
        TimedProgress progress = timed.computeIfAbsent(userId, id -> new TimedProgress());
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("currentRuleNo", progress.next < timedTasks.size() ? (String) timedTasks.get(progress.next)[0] : "");
        data.addProperty("currentTaskState", progress.running.isEmpty() ? 1 : 2);
        data.addProperty("startTime", progress.since);
        data.addProperty("availableNum", progress.earned.size());
        data.addProperty("maxTaskNum", timedTasks.size() - progress.next);
        return data;
    }

    /**
     * optType 1 starts the task due; 2 ends the started task, earning its goods. The app counts the
     * task's time down (on its own clock, which under the test runner runs ahead of this one).
     */
    private BackendServer.Reply timedTask(int userId, int optType, String ruleNo) {
        TimedProgress progress = timed.computeIfAbsent(userId, id -> new TimedProgress());
        Object[] task = progress.next < timedTasks.size() ? timedTasks.get(progress.next) : null;
        if (task == null || !task[0].equals(ruleNo)) {
            return BackendServer.error(NOT_ALLOWED, "task " + ruleNo + " is not due");
        }
        if (optType == 1) {
            progress.running = ruleNo;
            progress.since = now();
        } else if (!ruleNo.equals(progress.running)) {
            return BackendServer.error(NOT_ALLOWED, "task " + ruleNo + " was not started");
        } else {
            progress.running = "";
            progress.earned.add((int) task[1]);
            progress.next++;
        }
        return new BackendServer.Reply(0, now());
    }

    /** The goods the finished timed tasks earned go into the backpack. */
    private BackendServer.Reply timedReward(int userId) {
        TimedProgress progress = timed.computeIfAbsent(userId, id -> new TimedProgress());
        if (progress.earned.isEmpty()) {
            return BackendServer.error(NOT_ALLOWED, "no timed reward to collect");
        }
        for (int goodsId : progress.earned) {
            GoodsHandlers.of(backend).give(userId, goodsId, 1);
        }
        progress.earned.clear();
        return new BackendServer.Reply(0, null);
    }

    /** Seat indexes of a layout: the owner's seat -1 and then 1.. as the app lays them out. */
    static List<Integer> seatIndexes(int roomType) {
        int count = roomType == 3 ? 6 : roomType == 2 ? 2 : roomType == 5 ? 15 : roomType == 1 ? 0 : 10;
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            indexes.add(i == 0 ? -1 : i);
        }
        return indexes;
    }

    static int intOf(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long until(Map<Integer, Long> map, int userId) {
        Long until = map.get(userId);
        return until == null || until <= now() ? 0 : until;
    }

    /** The users of a timed list whose time has not run out. */
    private Set<Integer> current(Map<Integer, Long> map) {
        Set<Integer> users = new LinkedHashSet<>();
        for (Map.Entry<Integer, Long> entry : map.entrySet()) {
            if (entry.getValue() > now()) {
                users.add(entry.getKey());
            }
        }
        return users;
    }

    /** The users whose id is the one searched for (surfing), or all when none is. */
    private Set<Integer> searched(Set<Integer> users, int userId) {
        if (userId > 0) {
            users.retainAll(Collections.singleton(userId));
        }
        return users;
    }

    private interface RoomAction {
        BackendServer.Reply apply(Room room);
    }

    private BackendServer.Reply inRoom(Map<String, String> params, RoomAction action) {
        Room room = rooms.get(intOf(params, "room_id"));
        return room == null ? BackendServer.error(NO_ROOM, "no room " + params.get("room_id")) : action.apply(room);
    }

    private BackendServer.Reply manage(Map<String, String> params, BackendServer.User caller, RoomAction action) {
        return inRoom(params, room -> room.canManage(caller.userId) ? action.apply(room)
                : BackendServer.error(NOT_ALLOWED, "not owner or admin of room " + room.roomId));
    }

    private BackendServer.Reply owned(Map<String, String> params, BackendServer.User caller, RoomAction action) {
        return inRoom(params, room -> room.ownerId == caller.userId ? action.apply(room)
                : BackendServer.error(NOT_ALLOWED, "not owner of room " + room.roomId));
    }

    /** A user as the app's UserInfo / CacheUserSimpleInfo read it. */
    JsonObject user(int userId) {
        BackendServer.User user = backend.users.get(userId);
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        if (user != null) {
            json.addProperty("surfing", user.userId);
            json.addProperty("nickName", user.nickName);
            json.addProperty("headPic", user.headPic);
            json.addProperty("sex", user.sex);
            json.addProperty("birthday", user.birthday);
            json.add("levelList", UserHandlers.levelsJson(backend, userId));
        }
        return json;
    }

    private JsonObject roomUser(Room room, int userId) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        Integer seat = room.seatOf(userId);
        json.addProperty("microphoneIndex", seat == null ? 0 : seat);
        json.add("user", user(userId));
        json.addProperty("messageBanTime", until(room.chatBanned, userId));
        return json;
    }

    private List<JsonObject> roomUsers(Room room, Set<Integer> userIds) {
        List<JsonObject> list = new ArrayList<>();
        for (int userId : userIds) {
            list.add(roomUser(room, userId));
        }
        return list;
    }

    /** A page (index from 1) of users; the online list puts the owner, then the admins first. */
    private BackendServer.Reply userPage(Room room, Set<Integer> userIds, int index, int size, boolean online) {
        List<Integer> ordered = new ArrayList<>();
        if (online && userIds.contains(room.ownerId)) {
            ordered.add(room.ownerId);
        }
        for (int userId : userIds) {
            if (online && room.admins.contains(userId) && !ordered.contains(userId)) {
                ordered.add(userId);
            }
        }
        for (int userId : userIds) {
            if (!ordered.contains(userId)) {
                ordered.add(userId);
            }
        }
        int from = Math.max(0, (Math.max(index, 1) - 1) * (size <= 0 ? 20 : size));
        int to = Math.min(ordered.size(), from + (size <= 0 ? 20 : size));
        List<JsonObject> list = new ArrayList<>();
        for (int userId : ordered.subList(Math.min(from, ordered.size()), to)) {
            list.add(roomUser(room, userId));
        }
        JsonObject page = new JsonObject();
        page.add("list", backend.gson.toJsonTree(list));
        page.addProperty("total", ordered.size());
        page.addProperty("pageNum", Math.max(index, 1));
        page.addProperty("pageSize", size);
        return new BackendServer.Reply(0, page);
    }

    /** Sends what the server pushes to everyone in the room (a "YT:ROOM" message of a command). */
    void push(Room room, int commandId, int senderId, JsonObject body) {
        body.addProperty("commandId", commandId);
        body.addProperty("roomId", room.roomId);
        body.addProperty("uuid", UUID.randomUUID().toString());
        try {
            RongIMClient.deliver(Conversation.ConversationType.CHATROOM, String.valueOf(room.roomId),
                    String.valueOf(senderId), "YT:ROOM", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            // No app has registered the room messages yet: there is nobody to deliver to.
        }
    }

    /** The request's message_extern; when it sent none, the users the message names from the state (one: its JSON; more: an array). */
    private String extern(String messageExtern, int... userIds) {
        if (messageExtern != null && !messageExtern.isEmpty()) {
            return messageExtern;
        }
        JsonArray users = new JsonArray();
        for (int userId : userIds) {
            users.add(user(userId));
        }
        return (userIds.length == 1 ? users.get(0) : users).toString();
    }

    private static JsonObject body(int userId, String messageExtern) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("message_extern", messageExtern == null ? "" : messageExtern);
        return body;
    }

    private BackendServer.Reply addRoom(BackendServer.User caller, JsonObject attr, String tags) {
        for (Room room : rooms.values()) {
            if (room.ownerId == caller.userId) {
                return BackendServer.error(NOT_ALLOWED, "user " + caller.userId + " has a room already");
            }
        }
        String name = attr.has("1") ? attr.get("1").getAsString() : "";
        int type = attr.has("2") ? Integer.parseInt(attr.get("2").getAsString()) : 4;
        if (name.trim().isEmpty() || type < 1 || type > 5) {
            return BackendServer.error(400, "room name or layout missing");
        }
        Room room = new Room(nextRoomId++, caller.userId, name.trim(), type);
        room.tags = tags == null ? "" : tags;
        rooms.put(room.roomId, room);
        return new BackendServer.Reply(0, roomInfo(room, caller.userId));
    }

    private BackendServer.Reply selfRoom(BackendServer.User caller) {
        for (Room room : rooms.values()) {
            if (room.ownerId == caller.userId) {
                return new BackendServer.Reply(0, roomInfo(room, caller.userId));
            }
        }
        return BackendServer.error(NO_OWN_ROOM, "user " + caller.userId + " has no room");
    }

    private BackendServer.Reply join(Room room, BackendServer.User caller, Map<String, String> params) {
        int userId = caller.userId;
        if (!room.canManage(userId)) {
            long kickedUntil = until(room.kicked, userId);
            if (kickedUntil > 0) {
                return new BackendServer.Reply(KICKED, (double) (kickedUntil == FOREVER ? FOREVER : kickedUntil - now()));
            }
            String password = params.getOrDefault("password", "");
            if (!room.password.isEmpty() && !room.password.equals(password)) {
                return BackendServer.error(PASSWORD, "room " + room.roomId + " needs its password");
            }
            if (!room.online.contains(userId) && room.online.size() >= room.capacity) {
                return BackendServer.error(ROOM_FULL, "room " + room.roomId + " is full");
            }
        }
        boolean first = room.online.add(userId);
        JsonObject joined = new JsonObject();
        joined.addProperty("zegoSwitch", true);
        joined.addProperty("zegoToken", "zego:" + room.roomId + ":" + userId);
        joined.addProperty("time", System.currentTimeMillis());
        joined.addProperty("firstTips", false);
        joined.addProperty("organType", ORGAN_VOICE);
        if (first) {
            JsonObject body = body(userId, extern(params.get("message_extern"), userId));
            body.addProperty("banTime", until(room.chatBanned, userId));
            push(room, 1, userId, body);
        }
        return new BackendServer.Reply(0, joined);
    }

    private BackendServer.Reply keep(Room room, BackendServer.User caller, Map<String, String> params) {
        if (!room.online.contains(caller.userId)) {
            return BackendServer.error(40015, "user " + caller.userId + " is not in room " + room.roomId);
        }
        JsonObject keep = new JsonObject();
        keep.addProperty("online", room.online.size());
        keep.addProperty("organType", ORGAN_VOICE);
        JsonObject seats = new JsonObject();
        StringBuilder display = new StringBuilder();
        for (Seat seat : room.seats.values()) {
            if (seat.userId != 0) {
                seats.addProperty(String.valueOf(seat.index), seat.userId);
            }
            display.append(seat.displayStatus);
        }
        keep.add("microphones", seats);
        Integer own = room.seatOf(caller.userId);
        keep.addProperty("microphoneState", own == null ? 0 : room.seats.get(own).state);
        keep.addProperty("displayStatusStr", display.toString());
        return new BackendServer.Reply(0, keep);
    }

    private BackendServer.Reply leave(Room room, int userId, String messageExtern) {
        Integer seat = room.seatOf(userId);
        if (seat != null) {
            room.seats.get(seat).userId = 0;
        }
        if (room.online.remove(userId)) {
            push(room, 2, userId, body(userId, messageExtern));
        }
        return new BackendServer.Reply(0, null);
    }

    private List<JsonObject> seatList(Room room) {
        List<JsonObject> list = new ArrayList<>();
        for (Seat seat : room.seats.values()) {
            JsonObject json = new JsonObject();
            json.addProperty("microphoneIndex", seat.index);
            json.addProperty("microphoneState", seat.state);
            json.addProperty("userId", seat.userId);
            if (seat.userId != 0) {
                json.add("user", user(seat.userId));
                json.addProperty("joinTime", seat.joinTime);
            }
            json.addProperty("displayStatus", seat.displayStatus);
            list.add(json);
        }
        return list;
    }

    /** Index 0 asks for any free seat; the owner's seat -1 is the owner's alone. */
    private BackendServer.Reply takeSeat(Room room, int userId, int index, String messageExtern) {
        if (!room.online.contains(userId)) {
            return BackendServer.error(NOT_ALLOWED, "user " + userId + " is not in room " + room.roomId);
        }
        Seat seat;
        if (index == 0) {
            seat = null;
            for (Seat free : room.seats.values()) {
                if (free.index != -1 && free.userId == 0 && free.state != SEAT_CLOSED) {
                    seat = free;
                    break;
                }
            }
            if (seat == null) {
                return BackendServer.error(NO_FREE_SEAT, "no free seat in room " + room.roomId);
            }
        } else {
            seat = room.seats.get(index);
            if (seat == null || (index == -1 && userId != room.ownerId)) {
                return BackendServer.error(NOT_ALLOWED, "seat " + index + " is not for user " + userId);
            }
            if (seat.userId != 0 && seat.userId != userId) {
                return BackendServer.error(SEAT_TAKEN, "seat " + index + " is taken");
            }
            if (seat.state == SEAT_CLOSED && !room.canManage(userId)) {
                return BackendServer.error(SEAT_LOCKED, "seat " + index + " is locked");
            }
        }
        Integer old = room.seatOf(userId);
        if (old != null) {
            room.seats.get(old).userId = 0;
        }
        seat.userId = userId;
        seat.joinTime = System.currentTimeMillis();
        room.seatInvites.remove(userId);
        JsonObject body = body(userId, messageExtern);
        body.addProperty("toUserId", userId);
        body.addProperty("index", seat.index);
        body.addProperty("state", 1);
        body.add("user", user(userId));
        push(room, 5, userId, body);
        Map<String, Object> taken = new LinkedHashMap<>();
        taken.put("giftNum", 0);
        taken.put("microPhoneIndex", seat.index);
        return new BackendServer.Reply(0, taken);
    }

    /** A manager resets the seats' heat and GIF counts: no gift here counts on a seat, so every seat's is 0 (command 9). */
    private BackendServer.Reply cleanSeats(Room room, int operatorId) {
        JsonObject counts = new JsonObject();
        for (Seat seat : room.seats.values()) {
            counts.addProperty(String.valueOf(seat.index), 0);
        }
        JsonObject body = body(operatorId, "");
        body.add("microphoneIndexFireMap", counts);
        body.add("microphoneIndexGiftMap", counts);
        push(room, 9, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    /** The owner shows (1) or hides (2) seats: one digit per seat, in seat order; the keep-alive reports them. */
    private BackendServer.Reply displaySeats(Room room, String states) {
        if (states == null || states.length() != room.seats.size()) {
            return BackendServer.error(400, "one display state per seat expected");
        }
        int i = 0;
        for (Seat seat : room.seats.values()) {
            seat.displayStatus = states.charAt(i++) - '0';
        }
        return new BackendServer.Reply(0, null);
    }

    /** A manager invites a user in the room to a seat (the invited user's JSON as message_extern); 40041 invited already. */
    private BackendServer.Reply inviteToSeat(Room room, int operatorId, int userId, int index, String messageExtern) {
        if (!room.online.contains(userId)) {
            return BackendServer.error(40015, "user " + userId + " is not in room " + room.roomId);
        }
        if (room.seatInvites.containsKey(userId)) {
            return BackendServer.error(40041, "user " + userId + " is invited already");
        }
        room.seatInvites.put(userId, index);
        JsonObject body = body(operatorId, messageExtern);
        body.addProperty("microphoneIndex", index);
        push(room, 16, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    /** The invited user says no (its JSON as message_extern); the managers are told. */
    private BackendServer.Reply refuseSeat(Room room, int userId, String messageExtern) {
        if (room.seatInvites.remove(userId) != null) {
            push(room, 17, userId, body(userId, messageExtern));
        }
        return new BackendServer.Reply(0, null);
    }

    /** A user leaves a seat, or (done by a manager) is taken off it. */
    private BackendServer.Reply leaveSeat(Room room, int operatorId, int userId, String messageExtern) {
        Integer index = room.seatOf(userId);
        if (index == null) {
            return new BackendServer.Reply(0, null);
        }
        room.seats.get(index).userId = 0;
        JsonObject body = body(operatorId, messageExtern);
        body.addProperty("toUserId", userId);
        body.addProperty("index", index);
        body.addProperty("state", 4);
        body.addProperty("type", operatorId == userId ? 0 : 1);
        push(room, 5, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    /** Locks, unlocks, mutes or unmutes a seat; the push carries the app's message codes. */
    private BackendServer.Reply seatState(Room room, int operatorId, int index, int state) {
        Seat seat = room.seats.get(index);
        if (seat == null) {
            return BackendServer.error(400, "no seat " + index);
        }
        int before = seat.state;
        seat.state = state;
        // Announced by the server itself (user 0): every app in the room applies it, the
        // operator's and the seat holder's too.
        JsonObject body = body(0, "");
        body.addProperty("index", index);
        // The message codes: 4 locked, 1 unlocked, 3 muted, 2 unmuted.
        body.addProperty("microphoneState", state == SEAT_CLOSED ? 4 : state == SEAT_MUTED ? 3 : before == SEAT_CLOSED ? 1 : 2);
        push(room, 8, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    private BackendServer.Reply seatName(Room room, int operatorId, int index, String name) {
        Seat seat = room.seats.get(index);
        if (seat == null) {
            return BackendServer.error(400, "no seat " + index);
        }
        seat.name = name == null || name.isEmpty() ? null : name;
        JsonObject mic = new JsonObject();
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name == null ? "" : name);
        entry.addProperty("pic", seat.pic == null ? "" : seat.pic);
        mic.add(String.valueOf(index), entry);
        JsonObject body = body(operatorId, "");
        body.addProperty("roomType", room.roomType);
        body.addProperty("microphone", mic.toString());
        push(room, 22, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    /** A game emoji (types 120-127, sent without text) gets its result here: a die's roll, 1-6. */
    private BackendServer.Reply message(Room room, int userId, int type, String content, String messageExtern) {
        if (!room.online.contains(userId)) {
            return BackendServer.error(NOT_ALLOWED, "user " + userId + " is not in room " + room.roomId);
        }
        if (until(room.chatBanned, userId) > 0) {
            return BackendServer.error(CHAT_BANNED, "user " + userId + " may not chat in room " + room.roomId);
        }
        if (type >= 120 && type <= 127 && "".equals(content)) {
            content = String.valueOf(1 + backend.random.nextInt(6));
        }
        room.messages.add(new Message(userId, type, content));
        JsonObject body = body(userId, messageExtern);
        body.addProperty("messageType", type);
        body.addProperty("message", content);
        push(room, 3, userId, body);
        return new BackendServer.Reply(0, content);
    }

    private BackendServer.Reply admin(Room room, int operatorId, int userId, boolean admin, String messageExtern) {
        if (userId == room.ownerId || !backend.users.containsKey(userId)) {
            return BackendServer.error(400, "user " + userId + " cannot be made admin");
        }
        if (admin && !room.admins.contains(userId) && room.admins.size() >= MAX_ADMINS) {
            return BackendServer.error(ADMINS_FULL, "room " + room.roomId + " has " + MAX_ADMINS + " admins");
        }
        if (admin) {
            room.admins.add(userId);
        } else {
            room.admins.remove(userId);
        }
        JsonObject body = body(operatorId, messageExtern);
        body.addProperty("toUserId", userId);
        body.addProperty("admin", admin);
        push(room, 6, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    /** Kicks a user out for the given time (0: for ever); the owner cannot be kicked. */
    private BackendServer.Reply kick(Room room, int operatorId, int userId, long time, String messageExtern) {
        if (userId == room.ownerId || (room.admins.contains(userId) && operatorId != room.ownerId)) {
            return BackendServer.error(NOT_ALLOWED, "user " + userId + " cannot be kicked by " + operatorId);
        }
        long until = time <= 0 ? FOREVER : now() + time;
        room.kicked.put(userId, until);
        Integer seat = room.seatOf(userId);
        if (seat != null) {
            room.seats.get(seat).userId = 0;
        }
        room.online.remove(userId);
        JsonObject body = body(operatorId, extern(messageExtern, operatorId, userId));
        body.addProperty("toUserId", userId);
        body.addProperty("operateType", 1);
        body.addProperty("time", until);
        push(room, 7, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    private BackendServer.Reply unkick(Room room, String userIds) {
        for (String userId : userIds.split(",")) {
            if (!userId.trim().isEmpty()) {
                room.kicked.remove(Integer.parseInt(userId.trim()));
            }
        }
        return new BackendServer.Reply(0, null);
    }

    /** Bans a user from chatting for the given time (0: for ever), or lifts the ban. */
    private BackendServer.Reply banChat(Room room, int operatorId, int userId, boolean ban, long time, String messageExtern) {
        if (userId == room.ownerId) {
            return BackendServer.error(NOT_ALLOWED, "the owner cannot be banned");
        }
        long until = !ban ? 0 : time <= 0 ? FOREVER : now() + time;
        if (until > 0) {
            room.chatBanned.put(userId, until);
        } else {
            room.chatBanned.remove(userId);
        }
        JsonObject body = body(operatorId, extern(messageExtern, operatorId, userId));
        body.addProperty("toUserId", userId);
        body.addProperty("operateType", 2);
        body.addProperty("time", until);
        push(room, 7, operatorId, body);
        return new BackendServer.Reply(0, null);
    }

    private BackendServer.Reply unbanChat(Room room, int operatorId, String userIds, String messageExtern) {
        for (String userId : userIds.split(",")) {
            banChat(room, operatorId, Integer.parseInt(userId.trim()), false, 0, messageExtern);
        }
        return new BackendServer.Reply(0, null);
    }

    /** Settings: room_attr JSON of the keys above, and tags; a new name or notice passes review at once. */
    private BackendServer.Reply update(Room room, int operatorId, Map<String, String> params) {
        if (params.containsKey("room_attr")) {
            JsonObject attr = JsonParser.parseString(params.get("room_attr")).getAsJsonObject();
            for (String key : attr.keySet()) {
                String value = attr.get(key).getAsString();
                switch (key) {
                    case "1":
                        if (value.trim().isEmpty()) {
                            return BackendServer.error(400, "empty room name");
                        }
                        room.roomName = value.trim();
                        break;
                    case "54":
                        room.password = value;
                        break;
                    case "55":
                        room.notice = value;
                        break;
                    default:
                        room.attrs.put(key, value);
                }
            }
        }
        if (params.containsKey("tags")) {
            room.tags = params.get("tags");
        }
        if (params.containsKey("room_attr")) { // the name and notice pass review at once: the result goes to who set them
            JsonObject attr = JsonParser.parseString(params.get("room_attr")).getAsJsonObject();
            if (attr.has("1")) {
                UserHandlers.reviewResult(operatorId, 3, room.roomName);
            }
            if (attr.has("55")) {
                UserHandlers.reviewResult(operatorId, 4, room.notice);
            }
        }
        return new BackendServer.Reply(0, null);
    }

    /** The host plays a song (its description goes to everyone, command 19) or stops (command 20). */
    private BackendServer.Reply music(Room room, int userId, String song) {
        room.music = song;
        push(room, song.isEmpty() ? 20 : 19, userId, body(userId, song));
        return new BackendServer.Reply(0, null);
    }

    private BackendServer.Reply follow(Room room, int userId, boolean follow, String messageExtern) {
        boolean changed = follow ? room.followers.add(userId) : room.followers.remove(userId);
        if (changed && follow) {
            push(room, 18, userId, body(userId, messageExtern));
        }
        return new BackendServer.Reply(0, null);
    }

    /** Invites users (ids joined by commas) into the room: each gets the room in its invitations. */
    private BackendServer.Reply invite(Room room, BackendServer.User caller, String userIds) {
        int count = 0;
        for (String id : userIds.split(",")) {
            if (!id.trim().isEmpty() && backend.users.containsKey(Integer.parseInt(id.trim()))) {
                invitations.computeIfAbsent(Integer.parseInt(id.trim()), k -> new ArrayList<>())
                        .add(new int[]{room.roomId, caller.userId});
                count++;
            }
        }
        return count == 0 ? BackendServer.error(400, "no one to invite") : new BackendServer.Reply(0, null);
    }

    /** A user may send a random invitation once a minute. */
    static final long RANDOM_INVITE_WAIT = 60000;
    /** userId -> when the user last sent a random invitation. */
    private final Map<Integer, Long> randomInvites = new HashMap<>();

    /** Seconds until the user may send the next random invitation. */
    private int randomWait(int userId) {
        long last = randomInvites.getOrDefault(userId, 0L);
        return (int) Math.max(0, (last + RANDOM_INVITE_WAIT - now() + 999) / 1000);
    }

    /** Invites up to three users who are in no room, picked at random. */
    private BackendServer.Reply randomInvite(Room room, BackendServer.User caller) {
        if (randomWait(caller.userId) > 0) {
            return BackendServer.error(NOT_ALLOWED, "random invitation again too soon");
        }
        List<Integer> idle = new ArrayList<>();
        for (int userId : backend.users.keySet()) {
            boolean inRoom = false;
            for (Room any : rooms.values()) {
                inRoom |= any.online.contains(userId);
            }
            if (!inRoom && userId != caller.userId) {
                idle.add(userId);
            }
        }
        java.util.Collections.shuffle(idle, backend.random);
        for (int userId : idle.subList(0, Math.min(3, idle.size()))) {
            invitations.computeIfAbsent(userId, k -> new ArrayList<>()).add(new int[]{room.roomId, caller.userId});
            JsonObject invite = new JsonObject();
            invite.add("room", roomInfo(room, userId));
            ChatHandlers.pushSystem(userId, 101, invite);
        }
        randomInvites.put(caller.userId, now());
        return new BackendServer.Reply(0, null);
    }

    /** The invited user answers (isAgree 1 yes, 0 no; a yes then joins): the room's invitations to it are answered. */
    private BackendServer.Reply answerInvite(Room room, int userId) {
        invitations.getOrDefault(userId, new ArrayList<>()).removeIf(invite -> invite[0] == room.roomId);
        return new BackendServer.Reply(0, null);
    }

    /** A new user completed the profile: each owner sitting in their own room is told (command 26, for that owner). */
    void newcomer(BackendServer.User user) {
        for (Room room : rooms.values()) {
            if (room.online.contains(room.ownerId)) {
                JsonObject body = body(user.userId, "");
                body.addProperty("nickName", user.nickName);
                body.addProperty("sex", user.sex);
                body.addProperty("invitationUserId", room.ownerId);
                push(room, 26, user.userId, body);
            }
        }
    }

    /** newcomer's userId -> the room of the owner who pulled the newcomer in first. */
    private final Map<Integer, Integer> newcomersPulled = new HashMap<>();

    /** An owner pulls a newcomer into their room: the first gets grabbingType 1 with that room, a later one 2 with the winner's. */
    private BackendServer.Reply grabNewcomer(int userId, int roomId) {
        Integer winner = newcomersPulled.putIfAbsent(userId, roomId);
        JsonObject result = new JsonObject();
        result.addProperty("grabbingType", winner == null ? 1 : 2);
        result.addProperty("roomId", winner == null ? roomId : winner);
        return new BackendServer.Reply(0, result);
    }

    /** userId -> {roomId, inviterId} of each invitation received. */
    private final Map<Integer, List<int[]>> invitations = new HashMap<>();

    /** The rooms a user was invited to, with who invited, as {roomId, inviterId}. */
    public List<int[]> invitations(int userId) {
        synchronized (backend) {
            return new ArrayList<>(invitations.getOrDefault(userId, new ArrayList<>()));
        }
    }

    /**
     * The room's lucky wheel: every goods of the catalog (as the static resources serve it) that its
     * draw can give, each on its slot (drawPosition from 1) with its picture and worth.
     */
    private JsonArray wheel(BackendServer.User caller) {
        Map<String, String> ask = new HashMap<>();
        ask.put("goods", "");
        BackendServer.Reply catalog = backend.handlers.get("resource").handle(ask, caller);
        JsonArray wheel = new JsonArray();
        if (catalog.data instanceof JsonObject && ((JsonObject) catalog.data).has("goods")) {
            for (com.google.gson.JsonElement element : ((JsonObject) catalog.data).getAsJsonObject("goods").getAsJsonArray("data")) {
                JsonObject goods = element.getAsJsonObject();
                if (!GoodsHandlers.of(backend).catalogItem(goods.get("goodsId").getAsInt()).drawn()) {
                    continue;
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("goodsId", goods.get("goodsId").getAsInt());
                slot.addProperty("name", goods.get("goodsName").getAsString());
                slot.add("pic", goods.get("goodsIoc"));
                slot.addProperty("balance", goods.get("goodsWorth").getAsInt());
                slot.addProperty("num", 1);
                slot.addProperty("drawPosition", wheel.size() + 1);
                wheel.add(slot);
            }
        }
        return wheel;
    }

    /**
     * A draw on the room's wheel (times draws, num of them free): paid and won as the goods
     * stand-in's draw does (luck_balance_draw), each prize shown on its wheel slot; counted for
     * the room.
     */
    private BackendServer.Reply roomDraw(Room room, BackendServer.User caller, Map<String, String> params) {
        BackendServer.Reply drawn = backend.handlers.get("luck_balance_draw").handle(params, caller);
        if (drawn.code != 0) {
            return drawn;
        }
        JsonObject result = backend.gson.toJsonTree(drawn.data).getAsJsonObject();
        JsonArray wheel = wheel(caller);
        for (com.google.gson.JsonElement element : result.getAsJsonArray("luckList")) {
            JsonObject prize = element.getAsJsonObject();
            for (com.google.gson.JsonElement slot : wheel) {
                if (slot.getAsJsonObject().get("goodsId").getAsInt() == prize.get("goodsId").getAsInt()) {
                    prize.add("drawPosition", slot.getAsJsonObject().get("drawPosition"));
                    prize.add("goodsWorth", slot.getAsJsonObject().get("balance"));
                }
            }
        }
        if (!result.has("luckRewardGoodsInfoBeanList")) {
            result.add("luckRewardGoodsInfoBeanList", new JsonArray());
        }
        room.draws.merge(caller.userId, intOf(params, "times"), Integer::sum);
        JsonArray prizes = new JsonArray();
        long worth = 0;
        for (com.google.gson.JsonElement element : result.getAsJsonArray("luckList")) {
            JsonObject prize = element.getAsJsonObject();
            JsonObject won = new JsonObject();
            won.add("goodsId", prize.get("goodsId"));
            won.add("goodsNum", prize.get("num"));
            prizes.add(won);
            worth += prize.has("goodsWorth") ? prize.get("goodsWorth").getAsLong() * prize.get("num").getAsInt() : 0;
        }
        wheelDraws.add(0, new Object[]{caller.userId, room.roomId, intOf(params, "times"), now(), prizes, worth});
        return new BackendServer.Reply(0, result);
    }

    /** Today's luck ranking of users (by 0) or rooms (by 1): the worth of the prizes drawn; the top one apart. */
    private JsonObject luckRank(int by) {
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (Object[] draw : wheelDraws) {
            if (Instant.ofEpochMilli((long) draw[3]).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now())) {
                sums.merge((int) draw[by], (long) draw[5], Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Long> entry : entries) {
            JsonObject json = new JsonObject();
            json.addProperty("score", entry.getValue());
            if (by == 0) {
                json.add("user", user(entry.getKey()));
            } else {
                Room room = rooms.get(entry.getKey());
                json.addProperty("roomId", room.roomId);
                json.addProperty("roomName", room.roomName);
                json.addProperty("roomPic", backend.users.get(room.ownerId).headPic);
                json.addProperty("roomType", room.roomType);
            }
            list.add(json);
        }
        JsonObject rank = new JsonObject();
        rank.add("rankInfoBeanList", list);
        if (list.size() > 0) {
            rank.add(by == 0 ? "userLuckRankInfoBean" : "roomLuckRankInfoBean", list.get(0));
        }
        return rank;
    }

    /** A page (index from 0) of the user's draws on the rooms' wheels, newest first, each with its prizes. */
    private JsonObject drawHistory(int userId, int index, int length) {
        JsonArray list = new JsonArray();
        int total = 0;
        for (Object[] draw : wheelDraws) {
            if ((int) draw[0] == userId && total++ >= index && (length <= 0 || list.size() < length)) {
                JsonObject json = new JsonObject();
                json.addProperty("times", (int) draw[2]);
                json.addProperty("createTime", (long) draw[3]);
                json.add("luckGoodsInfos", (JsonArray) draw[4]);
                list.add(json);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("total", total);
        page.addProperty("length", length);
        page.add("list", list);
        return page;
    }

    /** Who spent most in the room: today (1), this week (2), this month (3) or ever (4). */
    private List<JsonObject> rank(Room room, int rankTime) {
        LocalDate today = LocalDate.now();
        LocalDate from = rankTime == 1 ? today : rankTime == 2 ? today.with(DayOfWeek.MONDAY)
                : rankTime == 3 ? today.withDayOfMonth(1) : LocalDate.MIN;
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (long[] spending : room.spent) {
            LocalDate day = Instant.ofEpochMilli(spending[2]).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(from)) {
                sums.merge((int) spending[0], spending[1], Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : entries) {
            JsonObject json = new JsonObject();
            json.add("user", user(entry.getKey()));
            json.addProperty("rankVal", entry.getValue());
            list.add(json);
        }
        return list;
    }
}
