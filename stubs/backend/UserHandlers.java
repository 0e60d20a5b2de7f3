// Part of the backend stand-in (see BackendServer): users' profiles and the relations between
// users. A profile edit (user_update_attr, by the app's numeric attribute codes) or a photo-wall
// picture (user_pic_upload, kept and served by SettingsHandlers' upload; slot 1 the head picture) is stored at once (the stand-in has no reviewers, so what waits for
// review at the maker's is approved here) and is what user_self, cache_user_detail2 and every list
// that shows the user answer afterwards. Friend applications (friend_apply) wait at their
// receiver, who is told by a system message (10001), until accepted (friend_agree: both become
// friends), refused (friend_apply_clean) or cleared (friend_apply_clean_all); a friendship ended
// (friend_sub) leaves each an ex of the other (friend_sub_list, until friend_delete_clean); a friend
// invited to be a close friend (friend_like_apply) agrees (friend_like_agree) or refuses
// (friend_like_refuse), and friend_sub with delete_type 1 ends only the close friendship (each
// change told to the other by system message 10001); and
// titles and remarks a user gives a friend and praises of a user's page (user_click, one a day)
// are kept per user, as are the dynamics users post (vlog_add; vlog_list pages a user's, newest
// first; vlog_info shows one; approved at once like profile edits) and the comments on each
// (vlog_comment_add, a reply when comment_id names one; vlog_comment_list pages them newest first)
// until their author or the dynamic's owner removes one with its replies (vlog_comment_remove),
// and who likes a dynamic or one of its comments (vlog_praise_add / vlog_praise_cancel; comment_id
// empty for the dynamic itself; vlog_praise_list pages a dynamic's likers newest first); the
// comments and likes others gave a user's dynamics and comments are its notices, counted until read
// on the notices page (vlog_message_num, vlog_message_*_list).
// An accepted application tells the one who applied by chat command 10003; a profile edit is
// answered by the review result (system command 600) as the reviewers' would be. A contract
// offered with a contract gift (propose(...)) waits at its receiver (user_contract_un_receive)
// until received or refused (user_relation_contract_receive, state 2 or 4); it then stands for both
// (user_relation_contract, in each one's page, in the order each gave them with user_relation_sort)
// until one removes it (user_relation_contract_remove); a locked slot opens for its price in gold
// (user_relation_unlock_position);
// user_relation_contract_level answers the contract kinds and their levels. A user's page carries
// the gifts the user received (userRevenueGoodsList, as goods_revenue_goods answers that user).
// Two friends' intimacy (friendIntegral) grows on both sides as the app raises it (raiseIntegral:
// a private message 1, a gift its worth times its count); friend_time answers the friends active
// since a time.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class UserHandlers {
    /** Friend states as the app reads them: 1 applied (waiting), 2 friends. */
    static final int APPLIED = 1, FRIENDS = 2;
    /** Close friends (state 4); the friendState a notice (10001) carries: 3 a close-friend invitation,
     *  4 look the sender up again, 5 the sender ended the friendship. */
    static final int INVITED = 3, CLOSE_FRIENDS = 4, REMOVED = 5;
    /** The system command that tells a user of an application to them (FriendApplyMessage). */
    static final int APPLY_NOTICE = 10001;
    /** The app's code for an application that is no longer there ("expired"). */
    static final int APPLY_EXPIRED = 30004;
    /** No applications left today. */
    static final int APPLY_LIMIT = 30015;
    /** The app's code for a second praise of a user on one day. */
    static final int DAILY_PRAISE_LIMIT = 130006;
    /** The titles offered to pick from (the catalogue friend_titles answers), its version, and
     *  the longest title a user may give (the app's limit too). */
    static final List<String> TITLES = List.of("挚友", "知己", "闺蜜", "兄弟", "守护", "搭档");
    static final int TITLES_VERSION = 1, TITLE_MAX_LENGTH = 6;
    /** Applications a user may send in a day (the app's own starting count of matches left). */
    static final int DAILY_APPLY_LIMIT = 100;
    /** The app's codes for a dynamic and for a comment that are no longer there. */
    static final int VLOG_GONE = 200002, COMMENT_GONE = 200003;
    /** Contract slots a user has: three groups of three. */
    static final int CONTRACT_SLOTS = 9;
    /** Codes the contract slots' unlock acts on: already open, not enough gold. */
    static final int SLOT_OPEN = 130008, SLOT_NOT_ENOUGH = 130012;
    /** The chat command that tells the one who applied that the application was accepted. */
    static final int FRIEND_ADDED = 10003;
    /** The newcomer gift that command carries for the one who applied to claim (goodsId, count), and the app's code of a gift no longer there. */
    static final int[] NEWCOMER_GIFT = {201, 1};
    static final int GIFT_EXPIRED = 60011;
    /** The system command that tells the app its backpack changed (it reloads it). */
    static final int BAG_CHANGED = 30004;
    /** The system command of a review result: type 1 nick name, 2 signature, 3 room name, 4 room notice; state 1 passed. */
    static final int REVIEW_RESULT = 600;
    /** How long after its answer a picture's review result comes (ms; within the 500 ms a test's close lets run). */
    static final long PIC_REVIEW_MS = 300;
    /** The contract kinds (contractType: name) and the score each level needs. */
    static final Map<Integer, String> CONTRACT_KINDS = Map.of(1, "CP", 2, "知己", 3, "闺蜜");
    static final int[] CONTRACT_LEVEL_SCORES = {100, 500, 2000};
    /** user_relation_contract_receive's states: received, refused; how long an offer waits. */
    static final String CONTRACT_RECEIVE = "2", CONTRACT_REFUSE = "4";
    static final long CONTRACT_OFFER_MS = 24L * 60 * 60 * 1000;
    /** The system message telling both users that a contract was made. */
    static final int CONTRACT_MADE = 50001;
    /** The intimacy levels of two friends (the global friend_integral_level, lowest first). */
    static final String INTEGRAL_LEVELS = "20,50,100,520,1314";

    /** What a profile holds beyond BackendServer.User's fields. */
    static class Profile {
        String userDesc = "";
        String city = "";
        String height = "";
        String weight = "";
        String bloodType = "";
        String labels = "";
        String labelsILike = "";
        String joinRoomTips = "";
        int clickNum;
        long loginTime;
        /** The photo wall: each slot's picture path, by slot (user_pic_index). */
        final Map<Integer, String> pics = new TreeMap<>();
    }

    /** One user's view of another: a friend, with the title and remark given. */
    static class Relation {
        int friendState;
        long createTime;
        long friendTime;
        String friendTitle = "";
        String remarks = "";
        int friendIntegral;
        /** The highest intimacy level crossed that this side has not yet seen (friend_integral_state), else 0. */
        int friendIntegralPlay;
    }

    /** A friendship that ended: when it began and ended, and who ended it. */
    static class Ex {
        long friendTime;
        long breakTime;
        int deleteUserId;
    }

    /** An application waiting at its receiver. */
    static class Apply {
        int from;
        int applyType;
        String message;
        long time;
    }

    /** A dynamic (vlog) a user posted: its text (the app's content JSON) and picture paths. */
    static class Vlog {
        String vlogId;
        int userId;
        String content;
        String pics;
        String tipUsers;
        /** 1 everyone sees it, 2 only its author (vlog_hidden / vlog_show); pinned by vlog_top. */
        int showState = 1;
        boolean top;
        long createTime;
        /** Its comments and replies, oldest first, and how many were ever made (for their ids). */
        final List<Comment> comments = new ArrayList<>();
        int commentsMade;
        /** Who likes it, by comment id ("": the dynamic itself): user -> when, in order of liking. */
        final Map<String, Map<Integer, Long>> praises = new HashMap<>();
    }

    /** A comment on a dynamic; a reply names the comment it answers (replyTo), else "". */
    static class Comment {
        String id;
        int userId;
        String content;
        String replyTo;
        long createTime;
    }

    /** A comment on or a like of a user's dynamic or comment, as CommentMsgBean / ThumbsUpMsgBean read it. */
    static class Notice {
        String vlogUserId, vlogId, commentId, userId, comment, userComment, pic;
        int type = 1;
        long createTime;
    }

    /** A contract offered with a gift, waiting at its receiver. */
    static class Offer {
        String drawKey;
        int from;
        int contractType;
        long createTime;
    }

    /** A contract between two users. */
    static class Contract {
        int id;
        int[] users;
        int contractType;
        int contractLevel = 1;
        int contractScore;
        long createTime;
    }

    private static final Map<BackendServer, UserHandlers> STATES = new HashMap<>();

    private final BackendServer backend;
    private final Map<Integer, Profile> profiles = new HashMap<>();
    /** offers.get(receiver): the contract offers waiting there, oldest first. */
    private final Map<Integer, List<Offer>> offers = new HashMap<>();
    /** Every contract standing, oldest first, and how many were ever made (for ids and draw keys). */
    private final List<Contract> contractList = new ArrayList<>();
    /** The order each user put their contracts in (user_relation_sort), by contract id. */
    private final Map<Integer, List<Integer>> contractOrder = new HashMap<>();
    /** The locked contract slots each user has had unlocked (user_relation_unlock_position), by position id. */
    private final Map<Integer, Set<Integer>> unlockedSlots = new HashMap<>();
    private int contractsMade;
    /** Newcomer gifts not yet claimed, by draw key: {claimer, goodsId, count}; how many were ever given. */
    private final Map<String, int[]> newcomerGifts = new HashMap<>();
    private int newcomerGiftsMade;
    /** Every dynamic posted, oldest first. */
    private final List<Vlog> vlogs = new ArrayList<>();
    private int vlogsMade;
    /** Until when each user read the comment ([0]) and like ([1]) notices of the notices page. */
    private final Map<Integer, long[]> noticesRead = new HashMap<>();
    /** relations.get(a).get(b): how a stands to b. */
    private final Map<Integer, Map<Integer, Relation>> relations = new HashMap<>();
    /** applies.get(receiver): the applications waiting there, by sender. */
    private final Map<Integer, Map<Integer, Apply>> applies = new HashMap<>();
    /** exes.get(a): a's former friends (the "ex wall"), by user. */
    private final Map<Integer, Map<Integer, Ex>> exes = new HashMap<>();
    /** invites.get(invitee): who invited the invitee to be close friends and waits for the answer. */
    private final Map<Integer, Set<Integer>> invites = new HashMap<>();
    /** "user@date": applications the user sent that day. */
    private final Map<String, Integer> appliesSent = new HashMap<>();
    /** "viewer>user@date" of each praise given. */
    private final Set<String> praises = new HashSet<>();

    private UserHandlers(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        UserHandlers users = new UserHandlers(backend);
        synchronized (STATES) {
            STATES.put(backend, users);
        }
        BackendServer.Handler self = backend.handlers.get("user_self");
        backend.handlers.put("user_self", (p, u) -> {
            BackendServer.Reply reply = self.handle(p, u);
            return new BackendServer.Reply(reply.code, users.userJson(u));
        });
        backend.handlers.put("user_update_attr", (p, u) -> users.updateAttr(u, p.get("user_attr")));
        backend.handlers.put("cache_user_detail2", (p, u) -> users.detail(u, p.get("user_id")));
        backend.handlers.put("cache_user_detail_list", (p, u) -> users.details(u, p.get("user_ids")));
        backend.handlers.put("level_all", (p, u) -> users.levels(p.get("user_id")));
        backend.handlers.put("user_click", (p, u) -> users.click(u, p.get("user_id")));
        backend.handlers.put("user_pic_upload", (p, u) -> users.uploadPic(u, p.get("user_pic_index"), p.get("user_pic")));

        backend.handlers.put("friend_apply", (p, u) -> users.apply(u, p.get("user_id"),
                Integer.parseInt(p.getOrDefault("apply_type", "0")), p.get("message")));
        backend.handlers.put("friend_applys", (p, u) -> users.applyAll(u, p.get("user_ids")));
        backend.handlers.put("friend_apply_list", (p, u) -> users.applyList(u));
        backend.handlers.put("friend_apply_num", (p, u) -> users.applyNum(u));
        backend.handlers.put("friend_apply_count", (p, u) -> new BackendServer.Reply(0, users.appliesTo(u.userId).size()));
        backend.handlers.put("friend_agree", (p, u) -> users.agree(u, p.get("user_id")));
        backend.handlers.put("goods_draw", (p, u) -> users.claimGift(u, p.get("draw_key")));
        backend.handlers.put("friend_apply_clean", (p, u) -> users.refuse(u, p.get("user_id")));
        backend.handlers.put("friend_apply_clean_all", (p, u) -> users.refuseAll(u));
        backend.handlers.put("friend_all_list", (p, u) -> users.friendList(u));
        backend.handlers.put("friend_delete_clean", (p, u) -> users.forgetEx(u, p.get("user_id")));
        backend.handlers.put("friend_delete_clean_all", (p, u) -> users.forgetAllExes(u));
        backend.handlers.put("friend_title", (p, u) -> users.setTitle(u, p.get("user_id"), p.get("title")));
        backend.handlers.put("friend_titles", (p, u) -> users.titles());
        backend.handlers.put("friend_remarks", (p, u) -> users.setRemarks(u, p.get("user_id"), p.get("remarks")));
        backend.handlers.put("friend_sub", (p, u) -> "1".equals(p.get("delete_type"))
                ? users.closeFriendship(u, p.get("user_id"), false) : users.breakUp(u, p.get("user_id")));
        backend.handlers.put("friend_like_apply", (p, u) -> users.closeFriendship(u, p.get("user_id"), true));
        backend.handlers.put("friend_like_agree", (p, u) -> users.answerInvite(u, p.get("user_id"), true));
        backend.handlers.put("friend_like_refuse", (p, u) -> users.answerInvite(u, p.get("user_id"), false));
        backend.handlers.put("friend_sub_list", (p, u) -> users.exList(u));
        backend.handlers.put("friend_time", (p, u) -> users.activeTimes(u, Long.parseLong(p.getOrDefault("time", "0"))));
        backend.handlers.put("friend_integral_state", (p, u) -> {
            Relation relation = users.relation(u.userId, Integer.parseInt(p.get("user_id")));
            if (relation == null || relation.friendState < FRIENDS) {
                return BackendServer.error(404, "not a friend: " + p.get("user_id"));
            }
            relation.friendIntegralPlay = 0;
            return new BackendServer.Reply(0, null);
        });

        backend.handlers.put("home_find_cp", (p, u) -> users.findCp(u, Integer.parseInt(p.getOrDefault("sex", "0"))));

        backend.handlers.put("user_relation_contract_position", (p, u) -> users.contractSlots(p.get("user_id")));
        backend.handlers.put("user_relation_contract", (p, u) -> users.contracts(p.get("user_id")));
        backend.handlers.put("user_contract_un_receive", (p, u) -> users.offerList(u));
        backend.handlers.put("user_relation_contract_receive", (p, u) -> users.receiveContract(u, p.get("user_id"), p.get("draw_key"), p.get("state"), p.get("message_extern")));
        backend.handlers.put("user_relation_contract_remove", (p, u) -> users.removeContract(u, p.get("user_id")));
        backend.handlers.put("user_relation_contract_level", (p, u) -> users.contractLevels());
        backend.handlers.put("vlog_add", (p, u) -> users.addVlog(u, p));
        backend.handlers.put("vlog_list", (p, u) -> users.vlogList(u, p.get("vlog_user_id"), p.get("time"), p.get("length")));
        backend.handlers.put("vlog_info", (p, u) -> users.vlogInfo(u, p.get("vlog_user_id"), p.get("vlog_id")));
        backend.handlers.put("vlog_comment_add", (p, u) -> users.addComment(u, p));
        backend.handlers.put("vlog_comment_list", (p, u) -> users.commentList(p.get("vlog_user_id"), p.get("vlog_id"), p.get("time"), p.get("length")));
        backend.handlers.put("vlog_comment_remove", (p, u) -> users.removeComment(u, p.get("vlog_user_id"), p.get("vlog_id"), p.get("comment_id")));
        backend.handlers.put("vlog_praise_add", (p, u) -> users.praise(u, p, true));
        backend.handlers.put("vlog_praise_cancel", (p, u) -> users.praise(u, p, false));
        backend.handlers.put("vlog_remove", (p, u) -> users.ownVlog(u, p.get("vlog_id"), users.vlogs::remove));
        backend.handlers.put("vlog_hidden", (p, u) -> users.ownVlog(u, p.get("vlog_id"), vlog -> vlog.showState = 2));
        backend.handlers.put("vlog_show", (p, u) -> users.ownVlog(u, p.get("vlog_id"), vlog -> vlog.showState = 1));
        backend.handlers.put("vlog_top", (p, u) -> users.ownVlog(u, p.get("vlog_id"), vlog -> vlog.top = true));
        backend.handlers.put("vlog_top_cancel", (p, u) -> users.ownVlog(u, p.get("vlog_id"), vlog -> vlog.top = false));
        backend.handlers.put("vlog_message_num", (p, u) -> users.vlogNotices(u));
        backend.handlers.put("vlog_message_comment_list", (p, u) -> users.vlogMessages(u, false, null, null));
        backend.handlers.put("vlog_message_praise_list", (p, u) -> users.vlogMessages(u, true, null, null));
        backend.handlers.put("vlog_message_comment_history_list", (p, u) -> users.vlogMessages(u, false, p.get("time"), p.get("length")));
        backend.handlers.put("vlog_message_praise_history_list", (p, u) -> users.vlogMessages(u, true, p.get("time"), p.get("length")));
        backend.handlers.put("login_time", (p, u) -> new BackendServer.Reply(0, users.profile(u.userId).loginTime = System.currentTimeMillis()));
        backend.handlers.put("user_pic_modify_location", (p, u) -> users.compactPics(u));
        backend.handlers.put("user_relation_sort", (p, u) -> {
            List<Integer> order = new ArrayList<>();
            for (String id : p.get("user_contract_ids").split(",")) {
                if (!id.isEmpty()) {
                    order.add(Integer.valueOf(id));
                }
            }
            users.contractOrder.put(u.userId, order);
            return new BackendServer.Reply(0, null);
        });
        backend.handlers.put("user_relation_unlock_position", (p, u) -> users.unlockSlot(u, Integer.parseInt(p.get("position_id")),
                p.get("toUserId").equals("0") ? u.userId : Integer.parseInt(p.get("toUserId"))));
        backend.handlers.put("user_relation_lick_top", (p, u) -> users.praisers(p.get("user_id"), Integer.parseInt(p.get("index")), Integer.parseInt(p.get("length"))));
        backend.handlers.put("user_pic_del", (p, u) -> users.profile(u.userId).pics.remove(Integer.valueOf(p.get("user_pic_index"))) == null
                ? BackendServer.error(404, "no picture " + p.get("user_pic_index")) : new BackendServer.Reply(0, null));
        // No one invited the user as a partner (bindingUser), so there is no partner gift.
        backend.handlers.put("user_relation_user_reward_data", (p, u) -> new BackendServer.Reply(0, null));
        backend.handlers.put("vlog_praise_list", (p, u) -> users.praiseList(p.get("vlog_user_id"), p.get("vlog_id"), p.get("time"), p.get("length")));

    }

    Profile profile(int userId) {
        return profiles.computeIfAbsent(userId, id -> new Profile());
    }

    private Relation relation(int from, int to) {
        return relations.computeIfAbsent(from, id -> new LinkedHashMap<>()).get(to);
    }

    private Map<Integer, Apply> appliesTo(int userId) {
        return applies.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    private BackendServer.User user(String userId) {
        return userId == null ? null : backend.users.get(Integer.valueOf(userId.trim()));
    }

    /** A user as the app's User / UserInfo / UserSimpleInfoBean read one (same field names). */
    JsonObject userJson(BackendServer.User user) {
        JsonObject json = backend.gson.toJsonTree(user).getAsJsonObject();
        Profile profile = profile(user.userId);
        json.addProperty("surfing", user.userId);
        json.addProperty("userDesc", profile.userDesc);
        json.addProperty("city", profile.city);
        json.addProperty("height", profile.height);
        json.addProperty("weight", profile.weight);
        json.addProperty("bloodType", profile.bloodType);
        json.addProperty("labels", profile.labels);
        json.addProperty("labelsILike", profile.labelsILike);
        json.addProperty("currentIntoVoiceTips", profile.joinRoomTips);
        json.addProperty("clickNum", profile.clickNum);
        json.addProperty("lastActiveTime", lastActive(user));
        JsonArray pics = new JsonArray();
        for (Map.Entry<Integer, String> pic : profile.pics.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("index", pic.getKey());
            item.addProperty("picUrl", pic.getValue());
            item.addProperty("userId", user.userId);
            item.addProperty("verifyState", 2);
            pics.add(item);
        }
        json.add("picList", pics);
        return json;
    }

    /** When the user was last active: signed up or the app's login_time. */
    private long lastActive(BackendServer.User user) {
        return Math.max(user.createTime, profile(user.userId).loginTime);
    }

    /** The caller's friends active since the time (FriendActiveTimeBean: now, and userTime by friend). */
    private BackendServer.Reply activeTimes(BackendServer.User user, long since) {
        JsonObject userTime = new JsonObject();
        for (int id : friendsOf(user.userId)) {
            long active = lastActive(backend.users.get(id));
            if (active >= since) {
                userTime.addProperty(String.valueOf(id), active);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("time", System.currentTimeMillis());
        data.add("userTime", userTime);
        return new BackendServer.Reply(0, data);
    }

    /**
     * A picture for a slot of the photo wall (user_pic_index; slot 1 is the head picture): the path of the upload kept
     * (user_pic), approved at once and told by the review result (system message 301, state 3) once the app has the answer,
     * which marks the picture pending; answers it.
     */
    private BackendServer.Reply uploadPic(BackendServer.User user, String index, String picture) {
        if (index == null || picture == null || picture.isEmpty()) {
            return BackendServer.error(400, "no picture");
        }
        profile(user.userId).pics.put(Integer.valueOf(index), picture);
        if (index.equals("1")) {
            user.headPic = picture;
        }
        JsonObject result = new JsonObject();
        result.addProperty("userId", user.userId);
        result.addProperty("picUrl", picture);
        result.addProperty("validateState", 3);
        result.addProperty("messageExtern", "{\"index\":" + index + "}");
        CompletableFuture.delayedExecutor(PIC_REVIEW_MS, TimeUnit.MILLISECONDS).execute(() -> ChatHandlers.pushSystem(user.userId, 301, result));
        return new BackendServer.Reply(0, picture);
    }

    /** The photo wall's extra pictures (slot 2 on) move up to fill the empty slots, in order. */
    private BackendServer.Reply compactPics(BackendServer.User user) {
        Map<Integer, String> pics = profile(user.userId).pics;
        List<String> extra = new ArrayList<>();
        pics.entrySet().removeIf(pic -> pic.getKey() >= 2 && extra.add(pic.getValue()));
        for (int i = 0; i < extra.size(); i++) {
            pics.put(2 + i, extra.get(i));
        }
        return new BackendServer.Reply(0, null);
    }

    /** user_attr: JSON of the changed fields by the app's codes (see ProfileEditPresenter). */
    private BackendServer.Reply updateAttr(BackendServer.User user, String attr) {
        JsonObject attrs = JsonParser.parseString(attr).getAsJsonObject();
        Profile profile = profile(user.userId);
        for (Map.Entry<String, JsonElement> entry : attrs.entrySet()) {
            String value = entry.getValue().getAsString();
            switch (entry.getKey()) {
                case "1": user.nickName = value; break;
                case "2": user.sex = Integer.parseInt(value); break;
                case "4":
                    user.birthday = value.matches("\\d+") ? Long.parseLong(value)
                            : LocalDate.parse(value, DateTimeFormatter.ofPattern(value.contains("/") ? "d/M/yyyy" : "yyyy-MM-dd"))
                            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    break;
                case "99": user.mobile = value; break;
                case "100": profile.userDesc = value; break;
                case "101": profile.city = value; break;
                case "224": profile.joinRoomTips = value; break;
                case "228": profile.height = value; break;
                case "229": profile.weight = value; break;
                case "235": profile.bloodType = value; break;
                case "236": profile.labels = value; break;
                case "237": profile.labelsILike = value; break;
                default: return BackendServer.error(400, "unknown attribute " + entry.getKey());
            }
        }
        for (String[] reviewed : new String[][]{{"1", "1"}, {"100", "2"}}) {
            if (attrs.has(reviewed[0])) {
                reviewResult(user.userId, Integer.parseInt(reviewed[1]), attrs.get(reviewed[0]).getAsString());
            }
        }
        return new BackendServer.Reply(0, null);
    }

    /** Tells the user that a reviewed text (type: 1 nick name, 2 signature, 3 room name, 4 room notice) passed. */
    static void reviewResult(int userId, int type, String contents) {
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.addProperty("state", 1);
        result.addProperty("refresh", true);
        result.addProperty("contents", contents);
        result.addProperty("handleTime", System.currentTimeMillis());
        ChatHandlers.pushSystem(userId, REVIEW_RESULT, result);
    }

    /** A user's page as the viewer sees it: the profile plus how the viewer stands to the user. */
    private JsonObject detailJson(BackendServer.User viewer, BackendServer.User user) {
        JsonObject json = userJson(user);
        Relation mine = relation(viewer.userId, user.userId);
        Relation theirs = relation(user.userId, viewer.userId);
        json.addProperty("friendState", mine == null ? 0 : mine.friendState);
        json.addProperty("toFriendState", theirs == null ? 0 : theirs.friendState);
        json.addProperty("relation", mine != null && mine.friendState == FRIENDS);
        json.addProperty("friendIntegral", mine == null ? 0 : mine.friendIntegral);
        Ex ex = exes.getOrDefault(viewer.userId, Map.of()).get(user.userId);
        json.addProperty("deleteUserId", ex == null ? 0 : ex.deleteUserId);
        json.add("levelList", levelsJson(backend, user.userId));
        json.add("contractInfoBeans", (JsonArray) contracts(String.valueOf(user.userId)).data);
        BackendServer.Handler giftWall = backend.handlers.get("goods_revenue_goods");
        if (giftWall != null) {
            json.add("userRevenueGoodsList", backend.gson.toJsonTree(giftWall.handle(new HashMap<>(), user).data));
        }
        return json;
    }

    private BackendServer.Reply detail(BackendServer.User viewer, String userId) {
        BackendServer.User user = user(userId);
        if (user == null) {
            return BackendServer.error(404, "no user " + userId);
        }
        return new BackendServer.Reply(0, detailJson(viewer, user));
    }

    private BackendServer.Reply details(BackendServer.User viewer, String userIds) {
        JsonArray list = new JsonArray();
        for (String id : userIds.split(",")) {
            BackendServer.User user = id.isEmpty() ? null : user(id);
            if (user != null) {
                list.add(detailJson(viewer, user));
            }
        }
        return new BackendServer.Reply(0, list);
    }

    /** Level types 1 (wealth), 2 (charm), 3 (noble), with the scores gifts earned (GoodsHandlers); no noble scores here. */
    static JsonArray levelsJson(BackendServer backend, int userId) {
        JsonArray levels = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            int score = GoodsHandlers.of(backend).levelScore(userId, type);
            JsonObject level = new JsonObject();
            level.addProperty("userId", userId);
            level.addProperty("levelType", type);
            level.addProperty("level", GoodsHandlers.level(score));
            level.addProperty("levelScore", score);
            levels.add(level);
        }
        return levels;
    }

    /** Posts a dynamic (vlog_id empty) or edits one of one's own; it needs a text or a picture. */
    private BackendServer.Reply addVlog(BackendServer.User author, Map<String, String> params) {
        String content = params.getOrDefault("content", "");
        String pics = params.getOrDefault("pics", "");
        if ((content.isEmpty() || content.equals("[]")) && pics.isEmpty()) {
            return BackendServer.error(400, "an empty dynamic");
        }
        Vlog vlog = null;
        for (Vlog posted : vlogs) {
            if (posted.vlogId.equals(params.get("vlog_id")) && posted.userId == author.userId) {
                vlog = posted;
            }
        }
        if (vlog == null) {
            if (!params.getOrDefault("vlog_id", "").isEmpty()) {
                return BackendServer.error(404, "no dynamic " + params.get("vlog_id") + " of this user");
            }
            vlog = new Vlog();
            vlog.vlogId = String.valueOf(++vlogsMade);
            vlog.userId = author.userId;
            vlog.createTime = Math.max(System.currentTimeMillis(), vlogs.isEmpty() ? 0 : vlogs.get(vlogs.size() - 1).createTime + 1);
            vlogs.add(vlog);
        }
        vlog.content = content;
        vlog.pics = pics;
        vlog.tipUsers = params.getOrDefault("tip_users", "");
        return new BackendServer.Reply(0, null);
    }

    /** A user's dynamics, newest first, those older than time (0: from the newest), length at most. */
    private BackendServer.Reply vlogList(BackendServer.User viewer, String userId, String time, String length) {
        BackendServer.User author = user(userId);
        if (author == null) {
            return BackendServer.error(404, "no user " + userId);
        }
        long before = time == null || time.isEmpty() || time.equals("0") ? Long.MAX_VALUE : Long.parseLong(time);
        int max = length == null || length.isEmpty() ? 10 : Integer.parseInt(length);
        JsonArray list = new JsonArray();
        long last = 0;
        for (int i = vlogs.size() - 1; i >= 0 && list.size() < max; i--) {
            Vlog vlog = vlogs.get(i);
            if (vlog.userId == author.userId && vlog.createTime < before && (vlog.showState == 1 || viewer != null && viewer.userId == author.userId)) {
                list.add(vlogJson(vlog, viewer));
                last = vlog.createTime;
            }
        }
        JsonObject wrap = new JsonObject();
        wrap.add("list", list);
        wrap.addProperty("time", last);
        JsonObject userMap = new JsonObject();
        userMap.add(String.valueOf(author.userId), activeUser(author));
        wrap.add("userMap", userMap);
        return new BackendServer.Reply(0, wrap);
    }

    /** A dynamic as the app's ActiveBean reads one, to the viewer (whether they like it). */
    private JsonObject vlogJson(Vlog vlog, BackendServer.User viewer) {
        JsonObject active = new JsonObject();
        active.addProperty("vlogId", vlog.vlogId);
        active.addProperty("userId", String.valueOf(vlog.userId));
        active.addProperty("content", vlog.content);
        JsonArray pics = new JsonArray();
        for (String pic : vlog.pics.split(",")) {
            if (!pic.isEmpty()) {
                pics.add(pic);
            }
        }
        active.add("pics", pics);
        JsonArray tipUserIds = new JsonArray();
        for (String id : vlog.tipUsers.split(",")) {
            if (id.matches("\\d+")) {
                tipUserIds.add(Integer.parseInt(id));
            }
        }
        active.add("tipUserIds", tipUserIds);
        active.addProperty("createTime", vlog.createTime);
        // Posted dynamics are approved at once (state 4), as profile edits are here.
        active.addProperty("verifyState", 4);
        active.addProperty("showState", vlog.showState);
        active.addProperty("top", vlog.top);
        active.addProperty("commentNum", vlog.comments.size());
        Map<Integer, Long> likers = vlog.praises.getOrDefault("", new HashMap<>());
        active.addProperty("praiseNum", likers.size());
        active.addProperty("praise", viewer != null && likers.containsKey(viewer.userId));
        return active;
    }

    /** A user as the app's ActiveUserBean reads one (the author of a dynamic or a comment). */
    private JsonObject activeUser(BackendServer.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", String.valueOf(user.userId));
        info.addProperty("nickName", user.nickName);
        info.addProperty("headPic", user.headPic);
        info.addProperty("sex", user.sex);
        return info;
    }

    /** The dynamic vlog_user_id posted under vlog_id, or null. */
    private Vlog vlog(String userId, String vlogId) {
        for (Vlog vlog : vlogs) {
            if (vlog.vlogId.equals(vlogId) && String.valueOf(vlog.userId).equals(userId)) {
                return vlog;
            }
        }
        return null;
    }

    /** Acts on one of the caller's own dynamics. */
    private BackendServer.Reply ownVlog(BackendServer.User author, String vlogId, java.util.function.Consumer<Vlog> action) {
        Vlog vlog = vlog(String.valueOf(author.userId), vlogId);
        if (vlog == null) {
            return BackendServer.error(VLOG_GONE, "no dynamic " + vlogId + " of this user");
        }
        action.accept(vlog);
        return new BackendServer.Reply(0, null);
    }

    /** One dynamic with its author (vlog_info). */
    private BackendServer.Reply vlogInfo(BackendServer.User viewer, String userId, String vlogId) {
        Vlog vlog = vlog(userId, vlogId);
        if (vlog == null) {
            return BackendServer.error(VLOG_GONE, "no dynamic " + vlogId + " of user " + userId);
        }
        JsonObject active = vlogJson(vlog, viewer);
        JsonObject info = activeUser(backend.users.get(vlog.userId));
        active.add("info", info);
        JsonObject userMap = new JsonObject();
        userMap.add(String.valueOf(vlog.userId), info);
        active.add("userMap", userMap);
        return new BackendServer.Reply(0, active);
    }

    /** A comment on a dynamic (comment_id empty) or a reply to one of its comments; answers its id. */
    private BackendServer.Reply addComment(BackendServer.User author, Map<String, String> params) {
        Vlog vlog = vlog(params.get("vlog_user_id"), params.get("vlog_id"));
        if (vlog == null) {
            return BackendServer.error(VLOG_GONE, "no dynamic " + params.get("vlog_id"));
        }
        String content = params.getOrDefault("content", "");
        if (content.isEmpty() || content.equals("[]")) {
            return BackendServer.error(400, "an empty comment");
        }
        String replyTo = params.getOrDefault("comment_id", "");
        if (!replyTo.isEmpty() && comment(vlog, replyTo) == null) {
            return BackendServer.error(COMMENT_GONE, "no comment " + replyTo);
        }
        Comment comment = new Comment();
        comment.id = vlog.vlogId + "-" + (++vlog.commentsMade);
        comment.userId = author.userId;
        comment.content = content;
        comment.replyTo = replyTo;
        comment.createTime = Math.max(System.currentTimeMillis(), vlog.comments.isEmpty() ? 0 : vlog.comments.get(vlog.comments.size() - 1).createTime + 1);
        vlog.comments.add(comment);
        return new BackendServer.Reply(0, comment.id);
    }

    private Comment comment(Vlog vlog, String commentId) {
        for (Comment comment : vlog.comments) {
            if (comment.id.equals(commentId)) {
                return comment;
            }
        }
        return null;
    }

    /** The user likes (or no longer likes) a dynamic, or one of its comments when comment_id names one. */
    private BackendServer.Reply praise(BackendServer.User user, Map<String, String> params, boolean like) {
        Vlog vlog = vlog(params.get("vlog_user_id"), params.get("vlog_id"));
        if (vlog == null) {
            return BackendServer.error(VLOG_GONE, "no dynamic " + params.get("vlog_id"));
        }
        String commentId = params.getOrDefault("comment_id", "");
        if (!commentId.isEmpty() && comment(vlog, commentId) == null) {
            return BackendServer.error(COMMENT_GONE, "no comment " + commentId);
        }
        Map<Integer, Long> likers = vlog.praises.computeIfAbsent(commentId, id -> new LinkedHashMap<>());
        if (like) {
            likers.putIfAbsent(user.userId, System.currentTimeMillis());
        } else {
            likers.remove(user.userId);
        }
        return new BackendServer.Reply(0, null);
    }

    /** The caller's dynamics notices (MsgBean): others' comments on its dynamics or replies to its comments, and others' likes of either. */
    private BackendServer.Reply vlogNotices(BackendServer.User user) {
        long[] read = noticesRead.computeIfAbsent(user.userId, id -> new long[2]);
        JsonObject count = new JsonObject();
        count.addProperty("commentNum", notices(user, false, read[0], Long.MAX_VALUE).size());
        count.addProperty("praiseNum", notices(user, true, read[1], Long.MAX_VALUE).size());
        return new BackendServer.Reply(0, count);
    }

    /** Comments on (or likes of) the user's dynamics and comments by others, after one time and before another, newest first. */
    private List<Notice> notices(BackendServer.User user, boolean likes, long after, long before) {
        List<Notice> list = new ArrayList<>();
        for (Vlog vlog : vlogs) {
            String pic = vlog.pics.split(",")[0];
            if (!likes) {
                for (Comment comment : vlog.comments) {
                    Comment parent = comment.replyTo.isEmpty() ? null : comment(vlog, comment.replyTo);
                    if (comment.userId != user.userId && (parent == null ? vlog.userId : parent.userId) == user.userId) {
                        list.add(notice(vlog, comment.id, comment.userId, parent == null ? vlog.content : parent.content,
                                parent == null ? pic : "", comment.createTime));
                        list.get(list.size() - 1).userComment = comment.content;
                    }
                }
                continue;
            }
            for (Map.Entry<String, Map<Integer, Long>> liked : vlog.praises.entrySet()) {
                Comment comment = liked.getKey().isEmpty() ? null : comment(vlog, liked.getKey());
                if ((liked.getKey().isEmpty() ? vlog.userId : comment == null ? 0 : comment.userId) == user.userId) {
                    for (Map.Entry<Integer, Long> liker : liked.getValue().entrySet()) {
                        if (liker.getKey() != user.userId) {
                            list.add(notice(vlog, liked.getKey(), liker.getKey(), comment == null ? vlog.content : comment.content,
                                    comment == null ? pic : "", liker.getValue()));
                        }
                    }
                }
            }
        }
        list.removeIf(notice -> notice.createTime <= after || notice.createTime >= before);
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    private Notice notice(Vlog vlog, String commentId, int userId, String comment, String pic, long createTime) {
        Notice notice = new Notice();
        notice.vlogUserId = String.valueOf(vlog.userId);
        notice.vlogId = vlog.vlogId;
        notice.commentId = commentId;
        notice.userId = String.valueOf(userId);
        notice.comment = comment;
        notice.pic = pic;
        notice.createTime = createTime;
        return notice;
    }

    /**
     * The notices page: without a time the unread notices, which are read from then on; with one, a page of
     * those before it (0: from the newest). time is the oldest listed, where the next page starts.
     */
    private BackendServer.Reply vlogMessages(BackendServer.User user, boolean likes, String time, String length) {
        long[] read = noticesRead.computeIfAbsent(user.userId, id -> new long[2]);
        long before = time == null || time.equals("0") ? Long.MAX_VALUE : Long.parseLong(time);
        List<Notice> list = notices(user, likes, time == null ? read[likes ? 1 : 0] : 0, before);
        if (time == null && !list.isEmpty()) {
            read[likes ? 1 : 0] = list.get(0).createTime;
        }
        list = list.subList(0, Math.min(list.size(), length == null ? list.size() : Integer.parseInt(length)));
        JsonObject userMap = new JsonObject();
        for (Notice notice : list) {
            userMap.add(notice.userId, activeUser(user(notice.userId)));
        }
        JsonObject wrap = new JsonObject();
        wrap.add("list", backend.gson.toJsonTree(list));
        wrap.addProperty("time", list.isEmpty() ? 0 : list.get(list.size() - 1).createTime);
        wrap.add("userMap", userMap);
        return new BackendServer.Reply(0, wrap);
    }

    /** Who likes a dynamic, newest first, those who liked before time (0: from the newest), length at most. */
    private BackendServer.Reply praiseList(String vlogUserId, String vlogId, String time, String length) {
        Vlog vlog = vlog(vlogUserId, vlogId);
        if (vlog == null) {
            return BackendServer.error(VLOG_GONE, "no dynamic " + vlogId);
        }
        long before = time == null || time.isEmpty() || time.equals("0") ? Long.MAX_VALUE : Long.parseLong(time);
        int max = length == null || length.isEmpty() ? 10 : Integer.parseInt(length);
        List<Map.Entry<Integer, Long>> likers = new ArrayList<>(vlog.praises.getOrDefault("", new HashMap<>()).entrySet());
        JsonArray list = new JsonArray();
        JsonObject userMap = new JsonObject();
        long last = 0;
        for (int i = likers.size() - 1; i >= 0 && list.size() < max; i--) {
            Map.Entry<Integer, Long> liker = likers.get(i);
            if (liker.getValue() < before) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", String.valueOf(liker.getKey()));
                item.addProperty("createTime", liker.getValue());
                list.add(item);
                userMap.add(String.valueOf(liker.getKey()), activeUser(backend.users.get(liker.getKey())));
                last = liker.getValue();
            }
        }
        JsonObject wrap = new JsonObject();
        wrap.add("list", list);
        wrap.add("userMap", userMap);
        wrap.addProperty("time", last);
        return new BackendServer.Reply(0, wrap);
    }

    /**
     * Takes a comment away, with the replies to it; its author or the dynamic's owner may.
     */
    private BackendServer.Reply removeComment(BackendServer.User user, String vlogUserId, String vlogId, String commentId) {
        Vlog vlog = vlog(vlogUserId, vlogId);
        if (vlog == null) {
            return BackendServer.error(VLOG_GONE, "no dynamic " + vlogId);
        }
        Comment comment = comment(vlog, commentId);
        if (comment == null) {
            return BackendServer.error(COMMENT_GONE, "no comment " + commentId);
        }
        if (comment.userId != user.userId && vlog.userId != user.userId) {
            return BackendServer.error(403, "not your comment");
        }
        vlog.comments.removeIf(c -> c == comment || c.replyTo.equals(commentId));
        return new BackendServer.Reply(0, null);
    }

    /**
     * A dynamic's comments, newest first, those older than time (0: from the newest), length at
     * most; each with its replies, oldest first, and the users who wrote them in userMap.
     */
    private BackendServer.Reply commentList(String vlogUserId, String vlogId, String time, String length) {
        Vlog vlog = vlog(vlogUserId, vlogId);
        if (vlog == null) {
            return BackendServer.error(VLOG_GONE, "no dynamic " + vlogId);
        }
        long before = time == null || time.isEmpty() || time.equals("0") ? Long.MAX_VALUE : Long.parseLong(time);
        int max = length == null || length.isEmpty() ? 10 : Integer.parseInt(length);
        JsonArray list = new JsonArray();
        JsonObject userMap = new JsonObject();
        long last = 0;
        for (int i = vlog.comments.size() - 1; i >= 0 && list.size() < max; i--) {
            Comment comment = vlog.comments.get(i);
            if (comment.replyTo.isEmpty() && comment.createTime < before) {
                JsonObject item = commentJson(vlog, comment, userMap);
                JsonArray replies = new JsonArray();
                for (Comment reply : vlog.comments) {
                    if (reply.replyTo.equals(comment.id)) {
                        replies.add(commentJson(vlog, reply, userMap));
                    }
                }
                item.add("commentInfoList", replies);
                list.add(item);
                last = comment.createTime;
            }
        }
        JsonObject wrap = new JsonObject();
        wrap.add("list", list);
        wrap.add("userMap", userMap);
        wrap.addProperty("time", last);
        return new BackendServer.Reply(0, wrap);
    }

    /** A comment as the app's CommentBean reads one; its author goes into userMap. */
    private JsonObject commentJson(Vlog vlog, Comment comment, JsonObject userMap) {
        JsonObject item = new JsonObject();
        item.addProperty("id", comment.id);
        item.addProperty("vlogId", vlog.vlogId);
        item.addProperty("userId", String.valueOf(comment.userId));
        item.addProperty("comment", comment.content);
        item.addProperty("createTime", comment.createTime);
        userMap.add(String.valueOf(comment.userId), activeUser(backend.users.get(comment.userId)));
        return item;
    }

    private BackendServer.Reply levels(String userId) {
        BackendServer.User user = user(userId);
        return user == null ? BackendServer.error(404, "no user " + userId) : new BackendServer.Reply(0, levelsJson(backend, user.userId));
    }

    /** A praise (the heart on a user's page): one per user and day for each user praised. */
    private BackendServer.Reply click(BackendServer.User viewer, String userId) {
        BackendServer.User user = user(userId);
        if (user == null || user.userId == viewer.userId) {
            return BackendServer.error(404, "no user to praise: " + userId);
        }
        if (!praises.add(viewer.userId + ">" + user.userId + "@" + LocalDate.now())) {
            return BackendServer.error(DAILY_PRAISE_LIMIT, "already praised today");
        }
        profile(user.userId).clickNum++;
        return new BackendServer.Reply(0, null);
    }

    /** Who praised a user's page, most praises first (UserPraiseListBean: user, worth the praises), a page from index. */
    private BackendServer.Reply praisers(String userId, int index, int length) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (String praise : praises) {
            String[] parts = praise.split("[>@]");
            if (parts[1].equals(userId)) {
                counts.merge(Integer.valueOf(parts[0]), 1, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> praiser : ranked.subList(Math.min(index, ranked.size()), Math.min(index + length, ranked.size()))) {
            JsonObject item = new JsonObject();
            item.add("user", userJson(backend.users.get(praiser.getKey())));
            item.addProperty("worth", praiser.getValue());
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("total", ranked.size());
        page.add("list", list);
        return new BackendServer.Reply(0, page);
    }

    private BackendServer.Reply apply(BackendServer.User from, String userId, int applyType, String message) {
        BackendServer.User to = user(userId);
        if (to == null || to.userId == from.userId) {
            return BackendServer.error(404, "no user to apply to: " + userId);
        }
        Relation mine = relation(from.userId, to.userId);
        if (mine != null && mine.friendState == FRIENDS) {
            return new BackendServer.Reply(0, null);
        }
        String today = from.userId + "@" + LocalDate.now();
        if (appliesSent.getOrDefault(today, 0) >= DAILY_APPLY_LIMIT) {
            return BackendServer.error(APPLY_LIMIT, "no applications left today");
        }
        appliesSent.merge(today, 1, Integer::sum);
        Apply apply = new Apply();
        apply.from = from.userId;
        apply.applyType = applyType;
        apply.message = message == null ? "" : message;
        apply.time = System.currentTimeMillis();
        appliesTo(to.userId).put(from.userId, apply);
        Relation relation = new Relation();
        relation.friendState = APPLIED;
        relation.createTime = apply.time;
        relations.get(from.userId).put(to.userId, relation);
        JsonObject notice = new JsonObject();
        notice.addProperty("friendState", APPLIED);
        notice.addProperty("applyMessage", apply.message);
        notice.addProperty("toUserId", to.userId);
        notice.addProperty("message_extern", userJson(from).toString());
        ChatHandlers.pushSystem(to.userId, APPLY_NOTICE, notice);
        return new BackendServer.Reply(0, null);
    }

    /** Applies to each of the listed users; answers how many applications were made. */
    private BackendServer.Reply applyAll(BackendServer.User from, String userIds) {
        int count = 0;
        for (String id : userIds.split(",")) {
            if (!id.isEmpty() && apply(from, id, 5, "").code == 0) {
                count++;
            }
        }
        return new BackendServer.Reply(0, count);
    }

    /** How many applications the caller sent today, of how many a day. */
    private BackendServer.Reply applyNum(BackendServer.User user) {
        JsonObject num = new JsonObject();
        num.addProperty("applyNum", appliesSent.getOrDefault(user.userId + "@" + LocalDate.now(), 0));
        num.addProperty("totalNum", DAILY_APPLY_LIMIT);
        return new BackendServer.Reply(0, num);
    }

    /** The applications waiting at the caller, newest first, each with its sender. */
    private BackendServer.Reply applyList(BackendServer.User user) {
        JsonArray list = new JsonArray();
        List<Apply> waiting = new ArrayList<>(appliesTo(user.userId).values());
        for (int i = waiting.size() - 1; i >= 0; i--) {
            Apply apply = waiting.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("userId", apply.from);
            item.add("user", userJson(backend.users.get(apply.from)));
            item.addProperty("createTime", apply.time);
            item.addProperty("applyMessage", apply.message);
            item.addProperty("friendState", APPLIED);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("time", System.currentTimeMillis());
        data.add("friendList", list);
        return new BackendServer.Reply(0, data);
    }

    private BackendServer.Reply agree(BackendServer.User user, String userId) {
        BackendServer.User from = user(userId);
        if (from == null || appliesTo(user.userId).remove(from.userId) == null) {
            return BackendServer.error(APPLY_EXPIRED, "no application from " + userId);
        }
        long now = System.currentTimeMillis();
        for (int[] pair : new int[][]{{user.userId, from.userId}, {from.userId, user.userId}}) {
            Relation relation = new Relation();
            relation.friendState = FRIENDS;
            relation.createTime = now;
            relation.friendTime = now;
            relations.computeIfAbsent(pair[0], id -> new LinkedHashMap<>()).put(pair[1], relation);
            exes.getOrDefault(pair[0], new HashMap<>()).remove(pair[1]);
        }
        appliesTo(from.userId).remove(user.userId);
        JsonObject added = new JsonObject();
        added.addProperty("commandId", FRIEND_ADDED);
        added.addProperty("userId", user.userId);
        added.addProperty("message_extern", userJson(user).toString());
        added.addProperty("uuid", java.util.UUID.randomUUID().toString());
        GoodsHandlers.Goods gift = GoodsHandlers.of(backend).catalogItem(NEWCOMER_GIFT[0]);
        String drawKey = "newcomer-" + (++newcomerGiftsMade);
        newcomerGifts.put(drawKey, new int[]{from.userId, gift.goodsId, NEWCOMER_GIFT[1]});
        added.addProperty("drawKey", drawKey);
        added.addProperty("goodsId", gift.goodsId);
        added.addProperty("goodsName", gift.name);
        added.addProperty("goodsPic", gift.picture());
        added.addProperty("goodsNum", NEWCOMER_GIFT[1]);
        added.addProperty("goodsType", gift.goodsType);
        ChatHandlers.pushChat(from.userId, user.userId, added);
        return new BackendServer.Reply(0, null);
    }

    /** The one who applied claims the newcomer gift into the backpack, once. */
    private BackendServer.Reply claimGift(BackendServer.User user, String drawKey) {
        int[] gift = newcomerGifts.get(drawKey);
        if (gift == null || gift[0] != user.userId) {
            return BackendServer.error(GIFT_EXPIRED, "no newcomer gift " + drawKey);
        }
        newcomerGifts.remove(drawKey);
        GoodsHandlers.of(backend).give(user.userId, gift[1], gift[2]);
        ChatHandlers.pushSystem(user.userId, BAG_CHANGED, new JsonObject());
        return new BackendServer.Reply(0, null);
    }

    /** Refusing drops the application; the sender may apply again. */
    private BackendServer.Reply refuse(BackendServer.User user, String userId) {
        BackendServer.User from = user(userId);
        if (from == null || appliesTo(user.userId).remove(from.userId) == null) {
            return BackendServer.error(APPLY_EXPIRED, "no application from " + userId);
        }
        relations.computeIfAbsent(from.userId, id -> new LinkedHashMap<>()).remove(user.userId);
        return new BackendServer.Reply(0, null);
    }

    private BackendServer.Reply refuseAll(BackendServer.User user) {
        for (Integer from : new ArrayList<>(appliesTo(user.userId).keySet())) {
            refuse(user, String.valueOf(from));
        }
        return new BackendServer.Reply(0, null);
    }

    private List<Integer> friendsOf(int userId) {
        List<Integer> friends = new ArrayList<>();
        relations.computeIfAbsent(userId, id -> new LinkedHashMap<>()).forEach((id, relation) -> {
            if (relation.friendState >= FRIENDS) {
                friends.add(id);
            }
        });
        return friends;
    }

    private BackendServer.Reply friendList(BackendServer.User user) {
        JsonArray list = new JsonArray();
        for (int id : friendsOf(user.userId)) {
            Relation relation = relation(user.userId, id);
            JsonObject item = new JsonObject();
            item.addProperty("userId", id);
            item.add("user", userJson(backend.users.get(id)));
            item.getAsJsonObject("user").add("levelList", levelsJson(backend, id));
            item.addProperty("createTime", relation.createTime);
            item.addProperty("friendTime", relation.friendTime);
            item.addProperty("friendState", relation.friendState);
            item.addProperty("friendTitle", relation.friendTitle);
            item.addProperty("toFriendTitle", relation(id, user.userId).friendTitle);
            item.addProperty("remarks", relation.remarks);
            item.addProperty("friendIntegral", relation.friendIntegral);
            item.addProperty("friendIntegralPlay", relation.friendIntegralPlay);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("time", System.currentTimeMillis());
        data.add("friendList", list);
        return new BackendServer.Reply(0, data);
    }

    /** Ending a friendship (friend_sub): both lose the friend and keep the other as an ex. */
    private BackendServer.Reply breakUp(BackendServer.User user, String userId) {
        BackendServer.User friend = user(userId);
        Relation relation = friend == null ? null : relation(user.userId, friend.userId);
        if (relation == null || relation.friendState < FRIENDS) {
            return BackendServer.error(404, "not a friend: " + userId);
        }
        long now = System.currentTimeMillis();
        for (int[] pair : new int[][]{{user.userId, friend.userId}, {friend.userId, user.userId}}) {
            relations.computeIfAbsent(pair[0], id -> new LinkedHashMap<>()).remove(pair[1]);
            Ex ex = new Ex();
            ex.friendTime = relation.friendTime;
            ex.breakTime = now;
            ex.deleteUserId = user.userId;
            exes.computeIfAbsent(pair[0], id -> new LinkedHashMap<>()).put(pair[1], ex);
        }
        tellFriendState(friend.userId, user, REMOVED);
        return new BackendServer.Reply(0, null);
    }

    /** The invitee agrees (friend_like_agree: both are close friends, the inviter is told) or refuses (friend_like_refuse). */
    private BackendServer.Reply answerInvite(BackendServer.User user, String userId, boolean agreed) {
        BackendServer.User inviter = user(userId);
        Relation relation = inviter == null ? null : relation(user.userId, inviter.userId);
        if (relation == null || !invites.getOrDefault(user.userId, new HashSet<>()).remove(inviter.userId)
                || relation.friendState != FRIENDS) {
            return BackendServer.error(APPLY_EXPIRED, "no invitation from " + userId);
        }
        if (agreed) {
            setFriendState(user.userId, inviter.userId, CLOSE_FRIENDS);
            tellFriendState(inviter.userId, user, CLOSE_FRIENDS);
        }
        return new BackendServer.Reply(0, null);
    }

    /**
     * A friend invited to be a close friend (friend_like_apply: the invitation waits for the answer), or a close
     * friend a friend again (friend_sub with delete_type 1); the other is told (3 invited, 4 look the sender up).
     */
    private BackendServer.Reply closeFriendship(BackendServer.User user, String userId, boolean invite) {
        BackendServer.User friend = user(userId);
        Relation relation = friend == null ? null : relation(user.userId, friend.userId);
        if (relation == null || relation.friendState != (invite ? FRIENDS : CLOSE_FRIENDS)) {
            return BackendServer.error(404, (invite ? "not a friend: " : "not a close friend: ") + userId);
        }
        if (invite) {
            invites.computeIfAbsent(friend.userId, id -> new HashSet<>()).add(user.userId);
        } else {
            setFriendState(user.userId, friend.userId, FRIENDS);
        }
        tellFriendState(friend.userId, user, invite ? INVITED : CLOSE_FRIENDS);
        return new BackendServer.Reply(0, null);
    }

    private void setFriendState(int a, int b, int state) {
        relation(a, b).friendState = state;
        relation(b, a).friendState = state;
    }

    /** Tells a user (system message 10001) of a change in how the sender stands to them. */
    private void tellFriendState(int userId, BackendServer.User from, int state) {
        JsonObject notice = new JsonObject();
        notice.addProperty("friendState", state);
        notice.addProperty("toUserId", userId);
        notice.addProperty("message_extern", userJson(from).toString());
        ChatHandlers.pushSystem(userId, APPLY_NOTICE, notice);
    }

    /** The caller's exes (UserFriendListInfoBean of UserFriendInfoBean), latest break first. */
    private BackendServer.Reply exList(BackendServer.User user) {
        List<Map.Entry<Integer, Ex>> all = new ArrayList<>(exes.getOrDefault(user.userId, Map.of()).entrySet());
        all.sort((a, b) -> Long.compare(b.getValue().breakTime, a.getValue().breakTime));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Ex> entry : all) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", entry.getKey());
            item.add("user", userJson(backend.users.get(entry.getKey())));
            item.addProperty("createTime", entry.getValue().breakTime);
            item.addProperty("friendTime", entry.getValue().friendTime);
            item.addProperty("deleteUserId", entry.getValue().deleteUserId);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("time", System.currentTimeMillis());
        data.add("friendList", list);
        return new BackendServer.Reply(0, data);
    }

    /** Takes a user off the caller's ex wall. */
    private BackendServer.Reply forgetEx(BackendServer.User user, String userId) {
        BackendServer.User ex = user(userId);
        if (ex == null || exes.getOrDefault(user.userId, new HashMap<>()).remove(ex.userId) == null) {
            return BackendServer.error(404, "not an ex: " + userId);
        }
        return new BackendServer.Reply(0, null);
    }

    private BackendServer.Reply forgetAllExes(BackendServer.User user) {
        exes.remove(user.userId);
        return new BackendServer.Reply(0, null);
    }

    /** A title the caller gives a friend: up to six characters, or "" to clear it. */
    private BackendServer.Reply setTitle(BackendServer.User user, String userId, String title) {
        BackendServer.User friend = user(userId);
        Relation relation = friend == null ? null : relation(user.userId, friend.userId);
        if (relation == null || relation.friendState < FRIENDS) {
            return BackendServer.error(404, "not a friend: " + userId);
        }
        if (title.length() > TITLE_MAX_LENGTH) {
            return BackendServer.error(400, "title too long: " + title);
        }
        relation.friendTitle = title;
        return new BackendServer.Reply(0, null);
    }

    private BackendServer.Reply titles() {
        JsonObject data = new JsonObject();
        data.add("titles", backend.gson.toJsonTree(TITLES));
        data.addProperty("version", TITLES_VERSION);
        return new BackendServer.Reply(0, data);
    }

    private BackendServer.Reply setRemarks(BackendServer.User user, String userId, String remarks) {
        BackendServer.User friend = user(userId);
        Relation relation = friend == null ? null : relation(user.userId, friend.userId);
        if (relation == null || relation.friendState < FRIENDS) {
            return BackendServer.error(404, "not a friend: " + userId);
        }
        relation.remarks = remarks;
        return new BackendServer.Reply(0, null);
    }

    /** Users to match with: not the caller, not already a friend or applied to; sex 0 is any. */
    private BackendServer.Reply findCp(BackendServer.User user, int sex) {
        JsonArray list = new JsonArray();
        for (BackendServer.User other : backend.users.values()) {
            if (other.userId == user.userId || relation(user.userId, other.userId) != null
                    || other.nickName == null || (sex != 0 && other.sex != sex)) {
                continue;
            }
            list.add(userJson(other));
        }
        return new BackendServer.Reply(0, list);
    }

    /**
     * A user's contract slots, in groups of three: the first group is open (status 1), the
     * others locked (status 0) with what unlocking one costs.
     */
    private BackendServer.Reply contractSlots(String userId) {
        BackendServer.User user = user(userId);
        if (user == null) {
            return BackendServer.error(404, "no user " + userId);
        }
        JsonArray slots = new JsonArray();
        for (int i = 0; i < CONTRACT_SLOTS; i++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("positionId", i + 1);
            slot.addProperty("sortNum", i + 1);
            slot.addProperty("status", i < 3 || unlockedSlots.getOrDefault(user.userId, new HashSet<>()).contains(i + 1) ? 1 : 0);
            slot.addProperty("positionWorth", i < 3 ? 0 : 520 * (i / 3));
            slot.addProperty("createTime", user.createTime);
            slots.add(slot);
        }
        return new BackendServer.Reply(0, slots);
    }

    /** The caller pays a locked slot's price in gold to open it for the owner (the caller, or another user as a gift). */
    private BackendServer.Reply unlockSlot(BackendServer.User payer, int positionId, int ownerId) {
        if (user(String.valueOf(ownerId)) == null || positionId <= 3 || positionId > CONTRACT_SLOTS) {
            return BackendServer.error(404, "no slot " + positionId + " of " + ownerId);
        }
        Set<Integer> unlocked = unlockedSlots.computeIfAbsent(ownerId, id -> new HashSet<>());
        if (unlocked.contains(positionId)) {
            return BackendServer.error(SLOT_OPEN, "slot " + positionId + " already open");
        }
        int price = 520 * ((positionId - 1) / 3);
        GoodsHandlers goods = GoodsHandlers.of(backend);
        if (goods.balance(payer.userId, GoodsHandlers.GOLD) < price) {
            return BackendServer.error(SLOT_NOT_ENOUGH, "not enough gold for slot " + positionId);
        }
        goods.grant(payer.userId, GoodsHandlers.GOLD, -price);
        unlocked.add(positionId);
        return new BackendServer.Reply(0, null);
    }

    /** A user's contracts (UserContractInfoBean: the other user, kind, level, score), in the user's order, else oldest first. */
    private BackendServer.Reply contracts(String userId) {
        BackendServer.User user = user(userId);
        if (user == null) {
            return BackendServer.error(404, "no user " + userId);
        }
        JsonArray list = new JsonArray();
        List<Contract> ordered = new ArrayList<>(contractList);
        List<Integer> order = contractOrder.getOrDefault(user.userId, new ArrayList<>());
        ordered.sort(java.util.Comparator.comparingInt(contract -> order.contains(contract.id) ? order.indexOf(contract.id) : Integer.MAX_VALUE));
        for (Contract contract : ordered) {
            if (contract.users[0] == user.userId || contract.users[1] == user.userId) {
                int other = contract.users[0] == user.userId ? contract.users[1] : contract.users[0];
                JsonObject item = new JsonObject();
                item.addProperty("userContractId", contract.id);
                item.addProperty("contractType", contract.contractType);
                item.addProperty("contractLevel", contract.contractLevel);
                item.addProperty("contractScore", contract.contractScore);
                item.addProperty("createTime", contract.createTime);
                item.add("user", userJson(backend.users.get(other)));
                list.add(item);
            }
        }
        return new BackendServer.Reply(0, list);
    }

    /** A user sent another a contract gift of the kind: the offer waits at the receiver; answers its draw key. */
    public static String propose(BackendServer backend, int from, int to, int contractType) {
        synchronized (backend) {
            UserHandlers users;
            synchronized (STATES) {
                users = STATES.get(backend);
            }
            Offer offer = new Offer();
            offer.drawKey = "contract-" + (++users.contractsMade);
            offer.from = from;
            offer.contractType = contractType;
            offer.createTime = System.currentTimeMillis();
            users.offers.computeIfAbsent(to, id -> new ArrayList<>()).add(offer);
            return offer.drawKey;
        }
    }

    /**
     * Two friends' intimacy grows on both sides by the app's rules (1 a private message, a gift's
     * worth times its count); a level crossed is kept for each side until seen.
     */
    static void raiseIntegral(BackendServer backend, int from, int to, int amount) {
        UserHandlers users;
        synchronized (STATES) {
            users = STATES.get(backend);
        }
        for (int[] pair : new int[][]{{from, to}, {to, from}}) {
            Relation relation = users.relation(pair[0], pair[1]);
            if (relation == null || relation.friendState < FRIENDS) {
                return;
            }
            for (String level : INTEGRAL_LEVELS.split(",")) {
                int crossed = Integer.parseInt(level);
                if (relation.friendIntegral < crossed && relation.friendIntegral + amount >= crossed) {
                    relation.friendIntegralPlay = crossed;
                }
            }
            relation.friendIntegral += amount;
        }
    }

    /** The offers waiting at the caller that have not expired (ContractWaitProcessBean). */
    private BackendServer.Reply offerList(BackendServer.User user) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (Offer offer : offers.getOrDefault(user.userId, List.of())) {
            if (offer.createTime + CONTRACT_OFFER_MS > now) {
                JsonObject item = new JsonObject();
                item.addProperty("drawKey", offer.drawKey);
                item.addProperty("userId", offer.from);
                item.addProperty("toUserId", user.userId);
                item.add("userInfoBean", userJson(backend.users.get(offer.from)));
                item.addProperty("contractType", offer.contractType);
                item.addProperty("num", 1);
                item.addProperty("createTime", offer.createTime);
                item.addProperty("expireTime", offer.createTime + CONTRACT_OFFER_MS);
                list.add(item);
            }
        }
        return new BackendServer.Reply(0, list);
    }

    /**
     * Receives (state 2) or refuses (4) the offer of the draw key from user_id; received, it makes the
     * contract and both users are told (with the names the app sent in message_extern).
     */
    private BackendServer.Reply receiveContract(BackendServer.User user, String userId, String drawKey, String state, String messageExtern) {
        List<Offer> waiting = offers.getOrDefault(user.userId, new ArrayList<>());
        Offer offer = null;
        for (Offer candidate : waiting) {
            if (candidate.drawKey.equals(drawKey) && String.valueOf(candidate.from).equals(userId)
                    && candidate.createTime + CONTRACT_OFFER_MS > System.currentTimeMillis()) {
                offer = candidate;
            }
        }
        if (offer == null || !(CONTRACT_RECEIVE.equals(state) || CONTRACT_REFUSE.equals(state))) {
            return BackendServer.error(APPLY_EXPIRED, "no contract offer " + drawKey + " from " + userId);
        }
        waiting.remove(offer);
        if (CONTRACT_RECEIVE.equals(state)) {
            Contract contract = new Contract();
            contract.id = ++contractsMade;
            contract.users = new int[]{offer.from, user.userId};
            contract.contractType = offer.contractType;
            contract.createTime = System.currentTimeMillis();
            contractList.add(contract);
            for (int to : contract.users) {
                JsonObject made = new JsonObject();
                made.addProperty("contractType", contract.contractType);
                made.addProperty("userId", user.userId);
                made.addProperty("toUserId", offer.from);
                made.addProperty("message_extern", messageExtern == null ? "{}" : messageExtern);
                ChatHandlers.pushSystem(to, CONTRACT_MADE, made);
            }
        }
        return new BackendServer.Reply(0, null);
    }

    /** Ends the caller's contract with user_id. */
    private BackendServer.Reply removeContract(BackendServer.User user, String userId) {
        for (Contract contract : contractList) {
            if ((contract.users[0] == user.userId && String.valueOf(contract.users[1]).equals(userId))
                    || (contract.users[1] == user.userId && String.valueOf(contract.users[0]).equals(userId))) {
                contractList.remove(contract);
                return new BackendServer.Reply(0, null);
            }
        }
        return BackendServer.error(404, "no contract with " + userId);
    }

    /** The contract kinds by type, each with its levels and the score each needs (ContractLevelResult). */
    private BackendServer.Reply contractLevels() {
        JsonObject levelMap = new JsonObject();
        for (Map.Entry<Integer, String> kind : new TreeMap<>(CONTRACT_KINDS).entrySet()) {
            JsonArray levels = new JsonArray();
            for (int i = 0; i < CONTRACT_LEVEL_SCORES.length; i++) {
                JsonObject level = new JsonObject();
                level.addProperty("contractLevel", i + 1);
                level.addProperty("contractLevelScore", CONTRACT_LEVEL_SCORES[i]);
                level.addProperty("contractLevelType", String.valueOf(kind.getKey()));
                level.addProperty("contractName", kind.getValue());
                levels.add(level);
            }
            levelMap.add(String.valueOf(kind.getKey()), levels);
        }
        JsonObject data = new JsonObject();
        data.add("levelMap", levelMap);
        return new BackendServer.Reply(0, data);
    }
}
