// Part of the backend stand-in (see BackendServer): the goods jobs. Each user's balances (100 gold
// coins, 101 diamonds, 106 fragments, 107 points), the catalog of goods and gifts with their prices
// (served to the app through the "resource" key), recharge orders, gifts sent and received (the gift
// wall; a gift sent in a private chat, user_gift, is pushed to the receiver's chat as chat command 2),
// the backpack, the shop, withdrawals and the signing of their account, the bills, the egg
// machine and the daily check-in (a reward a day of the week, a missed day made up for coins, boxes
// for three, five and seven days), the goods' pictures (/goods_pics/; each prize drawn or won, and each shop item,
// carries its goods' picture) and the gifts' animation files (/goods_files/; like the levels' files, /level_files/, served
// as the releases' files are: a HEAD answered with the length, a Range with that part).
// Every answer is computed from the request and this state: coins spent are gone, a gift received is on the
// receiver's wall, an order that was never paid credits nothing (no payment platform can confirm a
// payment here).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class GoodsHandlers {
    static final int GOLD = 100, DIAMOND = 101, FRAGMENT = 106, INTEGRAL = 107;
    /** Goods types of the catalog: gifts, headgear, entry cars (doors), chat bubbles. */
    static final int GIFT = 2, HEADGEAR = 3, DOOR = 4, BUBBLE = 6;
    /** Contract gifts (goods type 112): sending one offers the contract of its kind (the global contract_type). */
    static final int CONTRACT = 112;
    static final Map<Integer, Integer> CONTRACT_GIFTS = new TreeMap<>(Map.of(1, 1121, 2, 1122, 3, 1123));
    /** Gold coins per yuan (the app's vest shows the same ratio). */
    static final int GOLD_PER_YUAN = 10;
    /** Diamonds per gold coin when exchanging, and diamonds per yuan when withdrawing. */
    static final int DIAMONDS_PER_GOLD = 2, DIAMONDS_PER_YUAN = 20, MIN_WITHDRAW = 1000;
    /** The least gifts a drawing (hand-painted gift) holds, and the gifts that may be drawn. */
    static final int HAND_PAINTED_MIN = 10;
    static final List<Integer> HAND_PAINTED = Arrays.asList(203);
    /** The egg machine and the room's wheel: coins for one draw, for ten and for a hundred. */
    static final int DRAW_ONE = 20, DRAW_TEN = 180, DRAW_HUNDRED = 1600, EGG_MACHINE = 2, LUCK_BOX = 1;
    /**
     * Codes the app acts on: 60003 not enough (coins, diamonds, fragments), 60017 pay type not
     * offered for the tier, 60033 wrong verify code at a withdrawal.
     */
    static final int NOT_ENOUGH = 60003, PAY_TYPE_REFUSED = 60017, WRONG_CODE = 60033, BAD_REQUEST = 400;
    /**
     * The check-in's refusals: already checked in today, a day that is not today, too few days
     * for a box, a box already opened.
     */
    static final int SIGNED = 180001, SIGN_NOT_TODAY = 180010, TOO_FEW_DAYS = 180030, BOX_EMPTY = 180040;
    /** Coins to make up a missed day of the week. */
    static final int REPAIR_PRICE = 20;
    /** Real-name details that do not match (the withdrawal account's signing). */
    static final int INFO_MISMATCH = 60026;
    /** Bill kinds (foreignType of the balance history): diamonds exchanged, withdrawal, egg draw. */
    static final String BILL_EXCHANGE = "5", BILL_WITHDRAW = "6", BILL_DRAW = "110";
    static final String CATALOG_VERSION = "1";
    /** The points shop (goods_shop_by_type, shop_type 5): gifts for points, a point for two coins of worth. */
    static final int POINTS_SHOP = 5;
    /**
     * The level table: the score each level needs, for wealth (type 1, coins of worth sent) and
     * charm (type 2, coins of worth received); levels 1 to 9 share level 1's pictures.
     */
    static final int[] LEVEL_SCORES = {100, 500, 1000, 2000, 5000};
    static final String[] LEVEL_KINDS = {"wealth", "charm"};

    private static final Map<BackendServer, GoodsHandlers> STATES = new HashMap<>();

    /**
     * One goods of the catalog: worth is its price in gold coins, fragments what decomposing one
     * gives back; a decoration is either sold in the shop (for four times its fragments) or only
     * won from the egg machine, which can also give any gift but a contract gift.
     */
    static class Goods {
        final int goodsId, goodsType, worth, grade, fragments;
        final String name;
        final boolean inShop;
        /** The file its effect plays (a gift of grade 2 or more has one), or "". */
        String animation = "";

        Goods(int goodsId, int goodsType, String name, int worth, int grade, int fragments, boolean inShop) {
            this.goodsId = goodsId;
            this.goodsType = goodsType;
            this.name = name;
            this.worth = worth;
            this.grade = grade;
            this.fragments = fragments;
            this.inShop = inShop;
        }

        int shopId() {
            return 1000 + goodsId;
        }

        int shopPrice() {
            return fragments * 4;
        }

        int pointsShopId() {
            return 2000 + goodsId;
        }

        int pointsPrice() {
            return Math.max(1, worth / 2);
        }

        /** Whether the draws (the egg machine, the room's wheel) can give it. */
        boolean drawn() {
            return !inShop && goodsType != CONTRACT;
        }

        /** Its picture (icon and static resource), served as the operator's other pictures are. */
        String picture() {
            return picture(goodsId);
        }

        /** The picture of goods by id (coins and diamonds, not in the catalog, too). */
        static String picture(int goodsId) {
            return "goods_pics/" + goodsId + ".png";
        }
    }

    /** A recharge order: what it costs (fen) and what it would credit once paid. */
    static class Order {
        final String orderNo;
        final int userId, platformType, money, coins;
        boolean closed;

        Order(String orderNo, int userId, int platformType, int money, int coins) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.platformType = platformType;
            this.money = money;
            this.coins = coins;
        }
    }

    /** A goods in a user's backpack; state 1 is worn, 2 taken off. */
    static class UserGoods {
        final int userGoodsId, userId, goodsId, goodsType;
        int goodsNum, state;

        UserGoods(int userGoodsId, int userId, int goodsId, int goodsType) {
            this.userGoodsId = userGoodsId;
            this.userId = userId;
            this.goodsId = goodsId;
            this.goodsType = goodsType;
        }
    }

    /** Gifts of one kind a user received: how many, from whom first, and who sent most. */
    static class WallEntry {
        /** The sender the wall's cell shows: 0 the first, 1 the one who sent most. */
        int num, lockLevel, shown;
        long createTime;
        int firstSender;
        final Map<Integer, Integer> bySender = new HashMap<>();
    }

    /** A withdrawal account a user signed; state 2 approved, 3 under review. */
    static class Account {
        final String accountId, name, account;
        final int userId;
        int state;

        Account(String accountId, int userId, String name, String account) {
            this.accountId = accountId;
            this.userId = userId;
            this.name = name;
            this.account = account;
        }
    }

    private final BackendServer backend;
    private final Map<Integer, Goods> catalog = new LinkedHashMap<>();
    /** Recharge tiers: id, coins, bonus coins, price (fen), pay types offered ("2" WeChat, "3" Alipay). */
    private final List<JsonObject> tiers = new ArrayList<>();
    /** userId -> goods type -> amount. */
    private final Map<Integer, Map<Integer, Integer>> balances = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** userId -> goodsId -> the gifts received (the gift wall). */
    private final Map<Integer, Map<Integer, WallEntry>> walls = new HashMap<>();
    /** The backpacks: every user's owned goods. */
    private final List<UserGoods> packages = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    /** userId -> withdrawal records, as the app's DiamondWithdrawListBean. */
    private final Map<Integer, List<JsonObject>> withdrawals = new HashMap<>();
    /** userId -> bill kind ("balance", "send", "revenue") -> records, newest first. */
    private final Map<Integer, Map<String, List<JsonObject>>> bills = new HashMap<>();
    /** send_times_id -> how many times that gift was sent in a row (a combo). */
    private final Map<Long, Integer> combos = new HashMap<>();
    /** userId -> free egg machine draws. */
    private final Map<Integer, Integer> freeDraws = new HashMap<>();
    /** luck type (1 the invitation box, 2 the egg machine) -> prizes so far, newest first (the marquees). */
    private final Map<Integer, List<JsonObject>> drawHistory = new HashMap<>();
    /** userId -> luck type -> what the user won, newest first, as the app's LuckGoodsInfoBean. */
    private final Map<Integer, Map<Integer, List<JsonObject>>> wins = new HashMap<>();
    /** userId -> unopened invitation boxes. */
    private final Map<Integer, Integer> boxes = new HashMap<>();
    /** userId -> what the user's boxes gave, as the app's LuckInfoBean. */
    private final Map<Integer, List<JsonObject>> boxPrizes = new HashMap<>();
    private int nextId = 1;
    /** The daily check-in's reward for each day of the week (Monday day 1): {goodsId, count}. */
    private static final int[][] SIGN_REWARDS = {{201, 1}, {201, 2}, {201, 3}, {201, 4}, {201, 5}, {201, 6}, {204, 1}};
    /** userId -> the days the user checked in. */
    private final Map<Integer, Set<LocalDate>> signed = new HashMap<>();
    /** The check-in's today, when the operator's console set one (null: the clock's). */
    private LocalDate today;
    /** The boxes for days checked in this week: {days, goodsId, count}. */
    private static final int[][] SIGN_BOXES = {{3, 201, 10}, {5, 204, 2}, {7, 202, 1}};
    /** userId -> the boxes opened, as "<Monday of the week>/<days>". */
    private final Map<Integer, Set<String>> boxesOpened = new HashMap<>();
    /** userId -> level type (1 wealth, 2 charm) -> score. */
    private final Map<Integer, Map<Integer, Integer>> levelScores = new HashMap<>();

    private GoodsHandlers(BackendServer backend) {
        this.backend = backend;
        goods(new Goods(201, GIFT, "玫瑰", 10, 0, 0, false));
        goods(new Goods(202, GIFT, "跑车", 520, 2, 0, false));
        catalog.get(202).animation = "/goods_files/202.svga";
        goods(new Goods(204, GIFT, "钻戒", 100, 1, 0, false));
        goods(new Goods(203, GIFT, "涂鸦爱心", 2, 0, 0, false));
        CONTRACT_GIFTS.forEach((kind, id) -> goods(new Goods(id, CONTRACT, UserHandlers.CONTRACT_KINDS.get(kind) + "契约", 520, 1, 0, false)));
        goods(new Goods(301, HEADGEAR, "皇冠", 300, 1, 20, true));
        goods(new Goods(302, HEADGEAR, "猫耳", 100, 0, 10, false));
        goods(new Goods(401, DOOR, "座驾", 800, 2, 50, true));
        goods(new Goods(601, BUBBLE, "气泡", 100, 0, 10, true));
        tier("1", 60, 0, 600, "2,3");
        tier("2", 300, 30, 3000, "2,3");
        tier("3", 3000, 300, 30000, "3");
    }

    private void goods(Goods goods) {
        catalog.put(goods.goodsId, goods);
        backend.picture(goods.picture());
    }

    private void tier(String id, int balance, int reward, int price, String platformTypes) {
        JsonObject tier = new JsonObject();
        tier.addProperty("id", id);
        tier.addProperty("balance", balance);
        tier.addProperty("balanceType", GOLD);
        tier.addProperty("rewardBalance", reward);
        tier.addProperty("currentPrice", price);
        tier.addProperty("originalPrice", price);
        tier.addProperty("platformType", platformTypes);
        tier.addProperty("index", tiers.size());
        tier.addProperty("rechargeType", 1);
        tier.addProperty("state", 1);
        tiers.add(tier);
    }

    static void register(BackendServer backend) {
        GoodsHandlers g = new GoodsHandlers(backend);
        synchronized (STATES) {
            STATES.put(backend, g);
        }
        Map<String, BackendServer.Handler> h = backend.handlers;
        // The static resources: the catalog types are added to what the resource key answers.
        BackendServer.Handler resource = h.get("resource");
        h.put("resource", (p, u) -> g.resource(resource.handle(p, u), p));
        h.put("goods_balance", (p, u) -> ok(g.balanceList(u.userId, GOLD, DIAMOND, FRAGMENT, INTEGRAL)));
        h.put("recharge_create", (p, u) -> g.createOrder(u, p));
        h.put("recharge_create_custom", (p, u) -> g.createOrder(u, p));
        h.put("recharge_finish", (p, u) -> g.finishOrder(u, p.get("order_no")));
        // A gift from a profile (goods_send) or a private chat (user_gift): bought with coins
        // (goods_send_type 1) or taken from the backpack (2).
        h.put("goods_send", (p, u) -> g.sendGift(u, p));
        h.put("user_gift", (p, u) -> g.chatGift(u, p));
        // Gifts in a room: to one user (voice_gift), to several (voice_gifts), drawn (hand_painted_gifts).
        h.put("voice_gift", (p, u) -> g.roomGift(u, p, p.get("user_id")));
        h.put("voice_gifts", (p, u) -> g.roomGift(u, p, p.get("user_ids")));
        h.put("hand_painted_gifts", (p, u) -> g.handPainted(u, p));
        h.put("goods_revenue_goods", (p, u) -> ok(g.giftWall(u.userId)));
        h.put("red_goods", (p, u) -> ok(g.redGoods()));
        h.put("goods_modify_revenueGoods_state", (p, u) -> g.showSender(u, intOf(p, "goods_id"), intOf(p, "type")));
        h.put("goods_unlock", (p, u) -> g.unlock(u, intOf(p, "goods_id"), intOf(p, "lock_level")));
        h.put("goods_balance_conversion", (p, u) -> g.exchangeDiamonds(u, intOf(p, "balance"), intOf(p, "goods_type")));
        h.put("recharge_user_sign", (p, u) -> g.signAccount(u, p));
        h.put("recharge_list_user_sign", (p, u) -> ok(g.accounts(u.userId)));
        h.put("recharge_list_extract_info", (p, u) -> ok(page(g.withdrawals.getOrDefault(u.userId, new ArrayList<>()), intOf(p, "index"), intOf(p, "length"))));
        h.put("goods_change_cash", (p, u) -> g.withdraw(u, p));
        h.put("recharge_revoke_extract", (p, u) -> g.revokeWithdrawal(u, p.get("extract_no")));
        h.put("goods_balance_history", (p, u) -> ok(g.billPage(u.userId, "balance", p)));
        h.put("goods_send_goods_history", (p, u) -> ok(g.billPage(u.userId, "send", p)));
        h.put("goods_revenue_goods_history", (p, u) -> ok(g.billPage(u.userId, "revenue", p)));
        h.put("goods_shop", (p, u) -> ok(g.shop(intOf(p, "goods_type"))));
        h.put("goods_shop_by_type", (p, u) -> ok(intOf(p, "shop_type") == POINTS_SHOP ? g.pointsShop()
                : g.shop(intOf(p, "shop_type")).get(p.get("shop_type"))));
        h.put("luck_balance_goods", (p, u) -> ok(g.prizes(intOf(p, "goods_type"))));
        h.put("goods_exchange", (p, u) -> g.buy(u, u, intOf(p, "goods_shop_id"), intOf(p, "goods_exchange_num")));
        h.put("goods_give", (p, u) -> g.buy(u, backend.users.get(intOf(p, "goods_receive_user_id")), intOf(p, "goods_shop_id"), intOf(p, "goods_exchange_num")));
        h.put("goods_types", (p, u) -> ok(g.backpack(u.userId, p.get("goods_types"), "1".equals(p.get("decomposed")), "true".equals(p.get("send")))));
        h.put("goods_state", (p, u) -> g.wear(u, intOf(p, "user_goods_id"), intOf(p, "goods_state")));
        h.put("goods_decompose", (p, u) -> g.decompose(u, p.get("user_goods_id"), intOf(p, "goods_exchange_num")));
        h.put("goods_decomposes", (p, u) -> g.decompose(u, p.get("user_goods_ids"), 0));
        h.put("luck_times", (p, u) -> ok(g.luckTimes(u.userId)));
        h.put("luck_history", (p, u) -> ok(g.history(intOf(p, "luck_type"))));
        // The invitation boxes: what they gave so far and how many are left (luck), open one (luck_draw).
        h.put("luck", (p, u) -> ok(g.luckBox(u.userId, g.boxPrizes.getOrDefault(u.userId, new ArrayList<>()))));
        h.put("luck_draw", (p, u) -> g.openBox(u));
        // What the user won (the invitation boxes unless luck_type says otherwise), a page at a time.
        h.put("luck_user_history", (p, u) -> ok(page(g.wins.getOrDefault(u.userId, new HashMap<>()).getOrDefault(
                p.containsKey("luck_type") ? intOf(p, "luck_type") : LUCK_BOX, new ArrayList<>()), intOf(p, "index"), intOf(p, "length"))));
        h.put("getDailySignList", (p, u) -> ok(g.signWeek(u.userId)));
        h.put("doDailySign", (p, u) -> g.sign(u, intOf(p, "days")));
        h.put("reDoDailySign", (p, u) -> g.repairSign(u, intOf(p, "days")));
        h.put("doCumulSign", (p, u) -> g.openSignBox(u, intOf(p, "days")));
        // The gifts' animation files (the catalog's goodsResourceAnimation).
        backend.server.createContext("/goods_files/", g::animationFile);
        backend.server.createContext("/level_files/", GoodsHandlers::levelFile);
        h.put("luck_balance_draw", (p, u) -> g.draw(u, intOf(p, "times"), intOf(p, "num")));
    }

    /** The goods state of a running backend stand-in. */
    public static GoodsHandlers of(BackendServer backend) {
        synchronized (STATES) {
            return STATES.get(backend);
        }
    }

    // ---------------------------------------------------------------- the operator's console

    /** Credits a user, as the operator's console does (how coins get in when no payment can be made). */
    public void grant(int userId, int goodsType, int amount) {
        synchronized (backend) {
            add(userId, goodsType, amount);
        }
    }

    /** Puts goods into a user's backpack, as a reward does. */
    public void give(int userId, int goodsId, int num) {
        synchronized (backend) {
            addToPackage(userId, catalog.get(goodsId), num);
        }
    }

    /** Sets the check-in's today (null: the clock's again). */
    public void setToday(LocalDate day) {
        synchronized (backend) {
            today = day;
        }
    }

    private LocalDate today() {
        return today != null ? today : LocalDate.now();
    }

    /** Unopened invitation boxes, as inviting a friend who signs up earns them. */
    public void giveBoxes(int userId, int num) {
        synchronized (backend) {
            boxes.merge(userId, num, Integer::sum);
        }
    }

    /** A withdrawal account the user signed with a real-name check the operator approved. */
    public void approveAccount(int userId, String name, String account) {
        synchronized (backend) {
            Account signed = new Account("A" + nextId++, userId, name, account);
            signed.state = 2;
            accounts.add(signed);
        }
    }

    public int balance(int userId, int goodsType) {
        synchronized (backend) {
            return wallet(userId).getOrDefault(goodsType, 0);
        }
    }

    /** How many of this goods the user's backpack holds. */
    public int owned(int userId, int goodsId) {
        synchronized (backend) {
            UserGoods item = packageItem(userId, goodsId);
            return item == null ? 0 : item.goodsNum;
        }
    }

    /** The catalog's gifts that hand out a room red packet (RedGoodsVersionInfoBean): the catalog has none. */
    private JsonObject redGoods() {
        JsonObject red = new JsonObject();
        red.addProperty("version", CATALOG_VERSION);
        red.add("redGoodsInfoBeanList", new JsonArray());
        return red;
    }

    /** A goods of the catalog, or null. */
    Goods catalogItem(int goodsId) {
        return catalog.get(goodsId);
    }

    /** Whether the user wears this goods. */
    public boolean wears(int userId, int goodsId) {
        synchronized (backend) {
            UserGoods item = packageItem(userId, goodsId);
            return item != null && item.state == 1;
        }
    }

    /** How many of this gift the user has received. */
    public int received(int userId, int goodsId) {
        synchronized (backend) {
            WallEntry entry = walls.getOrDefault(userId, new HashMap<>()).get(goodsId);
            return entry == null ? 0 : entry.num;
        }
    }

    /** The user's recharge orders, open or closed. */
    public List<String> orders(int userId) {
        synchronized (backend) {
            List<String> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.userId == userId) {
                    list.add(order.orderNo + (order.closed ? " closed" : " open") + " " + order.money + " fen");
                }
            }
            return list;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static BackendServer.Reply ok(Object data) {
        return new BackendServer.Reply(0, data);
    }

    private static int intOf(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private Map<Integer, Integer> wallet(int userId) {
        return balances.computeIfAbsent(userId, id -> new TreeMap<>());
    }

    private void add(int userId, int goodsType, int amount) {
        wallet(userId).merge(goodsType, amount, Integer::sum);
    }

    /** Balances as the app's GoodsNumInfoBean list. */
    private List<JsonObject> balanceList(int userId, int... types) {
        List<JsonObject> list = new ArrayList<>();
        for (int type : types) {
            list.add(goodsNum(type, type, wallet(userId).getOrDefault(type, 0)));
        }
        return list;
    }

    private static JsonObject goodsNum(int goodsId, int goodsType, int num) {
        JsonObject entry = new JsonObject();
        entry.addProperty("goodsId", goodsId);
        entry.addProperty("goodsType", goodsType);
        entry.addProperty("goodsNum", num);
        return entry;
    }

    /** A user as the app's UserInfo reads it. */
    private JsonObject userInfo(int userId) {
        BackendServer.User user = backend.users.get(userId);
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("nickName", user == null ? "" : user.nickName);
        info.addProperty("headPic", user == null || user.headPic == null ? "" : user.headPic);
        info.addProperty("sex", user == null ? 0 : user.sex);
        info.addProperty("surfing", userId);
        info.addProperty("birthday", user == null ? 0 : user.birthday);
        return info;
    }

    /** A page as the app's PageBean reads it; index is the first row. */
    private static JsonObject page(List<JsonObject> rows, int index, int length) {
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("total", rows.size());
        page.addProperty("length", length);
        JsonArray list = new JsonArray();
        for (int i = Math.max(index, 0); i < rows.size() && (length <= 0 || i < index + length); i++) {
            list.add(rows.get(i));
        }
        page.add("list", list);
        return page;
    }

    private void bill(int userId, String kind, JsonObject record) {
        record.addProperty("userId", userId);
        record.addProperty("createTime", System.currentTimeMillis());
        bills.computeIfAbsent(userId, id -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>()).add(0, record);
    }

    private JsonObject billPage(int userId, String kind, Map<String, String> params) {
        return page(bills.getOrDefault(userId, new HashMap<>()).getOrDefault(kind, new ArrayList<>()),
                intOf(params, "index"), intOf(params, "length"));
    }

    private UserGoods packageItem(int userId, int goodsId) {
        for (UserGoods item : packages) {
            if (item.userId == userId && item.goodsId == goodsId && item.goodsNum > 0) {
                return item;
            }
        }
        return null;
    }

    private UserGoods addToPackage(int userId, Goods goods, int num) {
        UserGoods item = packageItem(userId, goods.goodsId);
        if (item == null) {
            item = new UserGoods(nextId++, userId, goods.goodsId, goods.goodsType);
            packages.add(item);
        }
        item.goodsNum += num;
        return item;
    }

    // ---------------------------------------------------------------- static resources

    /** Adds the catalog types the request asks for ("?goods=<version>", "?gift=..." ...). */
    private BackendServer.Reply resource(BackendServer.Reply base, Map<String, String> params) {
        if (base.code != 0 || !(base.data instanceof JsonObject)) {
            return base;
        }
        JsonObject data = (JsonObject) base.data;
        if (params.containsKey("goods")) {
            JsonArray list = new JsonArray();
            for (Goods goods : catalog.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", goods.goodsId);
                item.addProperty("goodsType", goods.goodsType);
                item.addProperty("goodsName", goods.name);
                item.addProperty("goodsWorth", goods.worth);
                item.addProperty("goodsGrade", goods.grade);
                item.addProperty("goodsNoticeType", goods.grade);
                item.addProperty("goodsState", 1);
                item.addProperty("handPaintedStatus", HAND_PAINTED.contains(goods.goodsId) ? 1 : 0);
                item.addProperty("goodsResourceAnimation", goods.animation);
                item.addProperty("goodsIoc", goods.picture());
                item.addProperty("goodsResource", goods.picture());
                list.add(item);
            }
            data.add("goods", item(list));
        }
        if (params.containsKey("gift")) {
            // One tab of gifts, each sold for its worth in gold coins.
            JsonArray gifts = new JsonArray();
            for (Goods goods : catalog.values()) {
                if (goods.goodsType == GIFT || goods.goodsType == CONTRACT) {
                    JsonObject gift = new JsonObject();
                    gift.addProperty("goodsSendId", goods.goodsId);
                    gift.addProperty("goodsId", goods.goodsId);
                    gift.addProperty("goodsSendTypeId", 1);
                    gift.addProperty("consumeGoodsType", GOLD);
                    gift.addProperty("consumeGoodsId", GOLD);
                    gift.addProperty("consumeGoodsNum", goods.worth);
                    gifts.add(gift);
                }
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("goodsSendTypeId", 1);
            tab.addProperty("goodsSendTypeName", "礼物");
            tab.addProperty("sortNum", 1);
            tab.add("goods", gifts);
            JsonArray tabs = new JsonArray();
            tabs.add(tab);
            data.add("gift", item(tabs));
        }
        if (params.containsKey("level")) {
            JsonObject table = new JsonObject();
            for (int type = 1; type <= LEVEL_KINDS.length; type++) {
                JsonArray levels = new JsonArray();
                for (int level = 1; level <= LEVEL_SCORES.length; level++) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("level", level);
                    entry.addProperty("levelType", type);
                    entry.addProperty("levelName", LEVEL_KINDS[type - 1] + " " + level);
                    entry.addProperty("levelScore", LEVEL_SCORES[level - 1]);
                    entry.addProperty("levelResource", level == 1 ? "/level_files/" + LEVEL_KINDS[type - 1] + "_1.zip" : "");
                    levels.add(entry);
                }
                table.add(String.valueOf(type), levels);
            }
            data.add("level", item(table));
        }
        if (params.containsKey("recharge_android")) {
            JsonArray list = new JsonArray();
            tiers.forEach(list::add);
            data.add("recharge_android", item(list));
        }
        if (params.containsKey("goods_wall")) {
            // Every gift has a place on the wall: base, notify and high gifts by their grade.
            JsonObject sections = new JsonObject();
            for (String section : new String[]{"0", "1", "2"}) {
                sections.add(section, new JsonArray());
            }
            for (Goods goods : catalog.values()) {
                if (goods.goodsType == GIFT) {
                    JsonObject place = new JsonObject();
                    place.addProperty("goodsId", goods.goodsId);
                    place.addProperty("showStatus", 1);
                    place.addProperty("order", goods.goodsId);
                    sections.getAsJsonArray(String.valueOf(Math.min(goods.grade, 2))).add(place);
                }
            }
            data.add("goods_wall", item(sections));
        }
        if (params.containsKey("goods_lock")) {
            // A gift's story has levels, each unlocked once that many of the gift were received.
            JsonArray levels = new JsonArray();
            for (Goods goods : catalog.values()) {
                if (goods.goodsType == GIFT) {
                    for (int level = 1; level <= 2; level++) {
                        JsonObject lock = new JsonObject();
                        lock.addProperty("goodsId", goods.goodsId);
                        lock.addProperty("lockLevel", level);
                        lock.addProperty("lockNum", lockNum(level));
                        lock.addProperty("lockDesc", goods.name + " " + level);
                        levels.add(lock);
                    }
                }
            }
            data.add("goods_lock", item(levels));
        }
        if (params.containsKey("goods_cast_list")) {
            // Ten roses may go as one ring of the same worth, bought (1) or from the backpack (2).
            JsonObject cast = new JsonObject();
            for (String source : new String[]{"1", "2"}) {
                JsonObject rule = new JsonObject();
                rule.addProperty("sendId", 201);
                rule.addProperty("sendNum", catalog.get(204).worth / catalog.get(201).worth);
                rule.addProperty("goodsId", 204);
                rule.addProperty("goodsType", GIFT);
                rule.addProperty("goodsSendId", 204);
                JsonArray rules = new JsonArray();
                rules.add(rule);
                cast.add(source, rules);
            }
            data.add("goods_cast_list", item(cast));
        }
        if (params.containsKey("global")) {
            // The exchange rates (per yuan: coins and diamonds) and the least diamonds withdrawn,
            // added to whatever else the global settings hold.
            if (!data.has("global")) {
                data.add("global", item(new JsonObject()));
            }
            JsonObject global = data.getAsJsonObject("global").getAsJsonObject("data");
            global.addProperty("conversion_goods_type", String.valueOf(DIAMOND));
            global.addProperty("conversion_proportion", "{\"100\":" + GOLD_PER_YUAN + ",\"101\":" + DIAMONDS_PER_YUAN + "}");
            global.addProperty("extract_goods_type", "{\"101\":" + MIN_WITHDRAW + "}");
            global.addProperty("hand_painted_min_num", String.valueOf(HAND_PAINTED_MIN));
            global.addProperty("contract_type", new Gson().toJson(CONTRACT_GIFTS));
            global.addProperty("friend_integral_level", UserHandlers.INTEGRAL_LEVELS);
        }
        return base;
    }

    private static int lockNum(int level) {
        return level == 1 ? 1 : 10;
    }

    private static JsonObject item(JsonElement data) {
        JsonObject item = new JsonObject();
        item.addProperty("version", CATALOG_VERSION);
        item.add("data", data);
        return item;
    }

    // ---------------------------------------------------------------- recharge

    /** recharge_create names a tier (recharge_no); recharge_create_custom an amount in fen (money). */
    private BackendServer.Reply createOrder(BackendServer.User user, Map<String, String> params) {
        int platformType = intOf(params, "platform_type");
        int money, coins;
        if (params.containsKey("recharge_no")) {
            JsonObject tier = null;
            for (JsonObject t : tiers) {
                if (t.get("id").getAsString().equals(params.get("recharge_no"))) {
                    tier = t;
                }
            }
            if (tier == null) {
                return BackendServer.error(BAD_REQUEST, "no recharge tier " + params.get("recharge_no"));
            }
            if (!tier.get("platformType").getAsString().contains(String.valueOf(platformType))) {
                return BackendServer.error(PAY_TYPE_REFUSED, "tier not offered for pay type " + platformType);
            }
            money = tier.get("currentPrice").getAsInt();
            coins = tier.get("balance").getAsInt() + tier.get("rewardBalance").getAsInt();
        } else {
            money = intOf(params, "money");
            if (money < 100 || money % 100 != 0) {
                return BackendServer.error(BAD_REQUEST, "money must be whole yuan: " + money);
            }
            coins = money / 100 * GOLD_PER_YUAN;
        }
        Order order = new Order(String.format("R%08d", nextId++), user.userId, platformType, money, coins);
        orders.put(order.orderNo, order);
        // What the pay SDKs take: Alipay the order string (body), WeChat the prepay fields.
        JsonObject bean = new JsonObject();
        bean.addProperty("out_trade_no", order.orderNo);
        bean.addProperty("body", "out_trade_no=" + order.orderNo + "&total_amount=" + money / 100.0 + "&subject=" + coins + " coins");
        bean.addProperty("appid", "wx-app");
        bean.addProperty("partnerid", "partner");
        // The prepay id and the sign are made up here; the sign is only the hex hashCode of the
        // fields so far. WeChat Pay issues a real prepay id from its unified order call, and its
        // sign is an MD5 or HMAC-SHA256 over the fields with the merchant key. Likewise, the
        // Alipay body above has no app_id or sign. So neither pay SDK can complete a payment with
        // these, which is why finishOrder credits nothing.
        bean.addProperty("prepayid", "prepay-" + order.orderNo);
        bean.addProperty("noncestr", Integer.toHexString(backend.random.nextInt()));
        bean.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        bean.addProperty("package", "Sign=WXPay");
        bean.addProperty("sign", Integer.toHexString(bean.toString().hashCode()));
        return ok(bean);
    }

    /** The app reports the order's end; no pay platform confirmed it, so it closes with nothing credited. */
    private BackendServer.Reply finishOrder(BackendServer.User user, String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.userId != user.userId) {
            return BackendServer.error(BAD_REQUEST, "no such order " + orderNo);
        }
        order.closed = true;
        return ok(null);
    }

    // ---------------------------------------------------------------- gifts and the gift wall

    /**
     * user_id receives gift_num of gift_id. Bought gifts cost their worth in coins each; the
     * receiver earns the same worth in diamonds and the gift is on the receiver's wall. Answers
     * what is left of what was spent.
     */
    private BackendServer.Reply sendGift(BackendServer.User sender, Map<String, String> params) {
        Goods gift = catalog.get(intOf(params, "gift_id"));
        int num = intOf(params, "gift_num");
        BackendServer.User receiver = backend.users.get(intOf(params, "user_id"));
        if (gift == null || (gift.goodsType != GIFT && gift.goodsType != CONTRACT) || num < 1 || receiver == null) {
            return BackendServer.error(BAD_REQUEST, "bad gift " + params);
        }
        boolean fromPackage = "2".equals(params.get("goods_send_type"));
        JsonObject left = fromPackage ? takeFromPackage(sender, gift, num) : pay(sender, gift.worth * num);
        if (left == null) {
            return BackendServer.error(NOT_ENOUGH, "not enough to send " + num + " of " + gift.name);
        }
        receive(sender.userId, receiver.userId, gift, num, fromPackage ? goodsNum(gift.goodsId, gift.goodsType, num)
                : goodsNum(GOLD, GOLD, gift.worth * num), false);
        if (gift.goodsType == CONTRACT) {
            propose(sender.userId, receiver.userId, gift);
        }
        announce(params, sender.userId, receiver.userId, gift, num);
        return ok(left);
    }

    /**
     * A gift sent in a private chat reaches the receiver's chat as the sender's app shows it (chat
     * command 2, GoodsMessage): the sender, its message_extern, goodsId and goodsNum.
     */
    private BackendServer.Reply chatGift(BackendServer.User sender, Map<String, String> params) {
        BackendServer.Reply reply = sendGift(sender, params);
        if (reply.code == 0) {
            JsonObject gift = new JsonObject();
            gift.addProperty("commandId", 2);
            gift.addProperty("userId", sender.userId);
            gift.addProperty("message_extern", params.get("message_extern"));
            gift.addProperty("uuid", UUID.randomUUID().toString());
            gift.addProperty("goodsId", intOf(params, "gift_id"));
            gift.addProperty("goodsNum", intOf(params, "gift_num"));
            ChatHandlers.pushChat(intOf(params, "user_id"), sender.userId, gift);
        }
        return reply;
    }

    /**
     * gift_num of gift_id to each of the receivers in a room, paid in coins (goods_send_type 1) or
     * from the backpack (2); the room's ranking counts what was spent. A gift sent again with the
     * send_times_id it got continues that combo. Answers the combo and what is left.
     */
    private BackendServer.Reply roomGift(BackendServer.User sender, Map<String, String> params, String userIds) {
        RoomHandlers rooms = RoomHandlers.of(backend);
        int roomId = intOf(params, "room_id");
        Goods gift = catalog.get(intOf(params, "gift_id"));
        int num = intOf(params, "gift_num");
        List<Integer> receivers = new ArrayList<>();
        for (String id : userIds == null ? new String[0] : userIds.split(",")) {
            if (!id.trim().isEmpty() && backend.users.containsKey(Integer.valueOf(id.trim()))) {
                receivers.add(Integer.valueOf(id.trim()));
            }
        }
        if (rooms == null || rooms.room(roomId) == null || gift == null || (gift.goodsType != GIFT && gift.goodsType != CONTRACT) || num < 1 || receivers.isEmpty()) {
            return BackendServer.error(BAD_REQUEST, "bad room gift " + params);
        }
        int total = num * receivers.size();
        JsonObject left = "2".equals(params.get("goods_send_type")) ? takeFromPackage(sender, gift, total) : pay(sender, gift.worth * total);
        if (left == null) {
            return BackendServer.error(NOT_ENOUGH, "not enough to send " + total + " of " + gift.name);
        }
        for (int receiver : receivers) {
            receive(sender.userId, receiver, gift, num, goodsNum(left.get("goodsId").getAsInt(), left.get("goodsType").getAsInt(),
                    left.get("goodsType").getAsInt() == GOLD ? gift.worth * num : num), false);
            announce(params, sender.userId, receiver, gift, num);
        }
        rooms.spend(roomId, sender.userId, (long) gift.worth * total);
        long sendTimesId = Long.parseLong(params.getOrDefault("send_times_id", "0"));
        if (!combos.containsKey(sendTimesId)) {
            sendTimesId = nextId++;
        }
        int times = combos.merge(sendTimesId, 1, Integer::sum);
        // Everyone in the room sees the gift (command 4): the sender, then the receivers, in message_extern.
        JsonObject shown = new JsonObject();
        shown.addProperty("userId", sender.userId);
        shown.addProperty("goodsId", gift.goodsId);
        shown.addProperty("goodsType", gift.goodsType);
        shown.addProperty("goodsNum", num);
        shown.addProperty("sendTimes", times);
        shown.addProperty("sendTimesId", times == 1 ? 0 : sendTimesId);
        shown.addProperty("index", intOf(params, "index"));
        if (gift.goodsType == CONTRACT) {
            shown.addProperty("drawKey", propose(sender.userId, receivers.get(0), gift));
        }
        JsonArray users = new JsonArray();
        users.add(userInfo(sender.userId));
        for (int receiver : receivers) {
            users.add(userInfo(receiver));
        }
        shown.addProperty("message_extern", users.toString());
        rooms.push(rooms.room(roomId), 4, sender.userId, shown);
        JsonObject reply = new JsonObject();
        reply.addProperty("sendTimesId", sendTimesId);
        reply.addProperty("sendTimes", times);
        reply.add("goodsNumInfo", left);
        return ok(reply);
    }

    /**
     * A drawing of gifts sent in a room to user_ids: hand_painted_info lists each gift drawn, how
     * many times and whether from the backpack (isPack). At least HAND_PAINTED_MIN gifts in all.
     */
    private BackendServer.Reply handPainted(BackendServer.User sender, Map<String, String> params) {
        RoomHandlers rooms = RoomHandlers.of(backend);
        int roomId = intOf(params, "room_id");
        List<Integer> receivers = new ArrayList<>();
        for (String id : params.getOrDefault("user_ids", "").split(",")) {
            if (!id.trim().isEmpty() && backend.users.containsKey(Integer.valueOf(id.trim()))) {
                receivers.add(Integer.valueOf(id.trim()));
            }
        }
        JsonArray drawing = JsonParser.parseString(params.getOrDefault("hand_painted_info", "[]")).getAsJsonArray();
        int cost = 0, drawn = 0;
        for (JsonElement e : drawing) {
            JsonObject item = e.getAsJsonObject();
            Goods gift = catalog.get(item.get("giftId").getAsInt());
            if (gift == null || !HAND_PAINTED.contains(gift.goodsId)) {
                return BackendServer.error(BAD_REQUEST, "not a gift to draw: " + item);
            }
            drawn += item.get("giftNum").getAsInt();
            if (item.get("isPack").getAsInt() != 1) {
                cost += gift.worth * item.get("giftNum").getAsInt() * receivers.size();
            } else if (owned(sender.userId, gift.goodsId) < item.get("giftNum").getAsInt() * receivers.size()) {
                return BackendServer.error(NOT_ENOUGH, "not that many " + gift.name + " in the backpack");
            }
        }
        if (rooms == null || rooms.room(roomId) == null || receivers.isEmpty() || drawn < HAND_PAINTED_MIN) {
            return BackendServer.error(BAD_REQUEST, "bad drawing " + params);
        }
        if (balance(sender.userId, GOLD) < cost) {
            return BackendServer.error(NOT_ENOUGH, "not enough coins");
        }
        add(sender.userId, GOLD, -cost);
        for (JsonElement e : drawing) {
            JsonObject item = e.getAsJsonObject();
            Goods gift = catalog.get(item.get("giftId").getAsInt());
            int num = item.get("giftNum").getAsInt();
            boolean fromPackage = item.get("isPack").getAsInt() == 1;
            if (fromPackage) {
                packageItem(sender.userId, gift.goodsId).goodsNum -= num * receivers.size();
            }
            for (int receiver : receivers) {
                receive(sender.userId, receiver, gift, num, fromPackage ? goodsNum(gift.goodsId, GIFT, num) : goodsNum(GOLD, GOLD, gift.worth * num), true);
            }
        }
        rooms.spend(roomId, sender.userId, cost);
        JsonObject reply = new JsonObject();
        reply.addProperty("sendTimesId", nextId++);
        reply.addProperty("sendTimes", 1);
        reply.add("goodsNumInfo", goodsNum(GOLD, GOLD, balance(sender.userId, GOLD)));
        return ok(reply);
    }

    /** A contract gift offers its kind of contract to the receiver: answers the offer's draw key. */
    private String propose(int from, int to, Goods gift) {
        for (Map.Entry<Integer, Integer> kind : CONTRACT_GIFTS.entrySet()) {
            if (kind.getValue() == gift.goodsId) {
                return UserHandlers.propose(backend, from, to, kind.getKey());
            }
        }
        return null;
    }

    /** A gift of a notify grade (goodsNoticeType 1 or 2) sent with the notice box checked is announced to everyone. */
    private void announce(Map<String, String> params, int senderId, int receiverId, Goods gift, int num) {
        if (gift.grade > 0 && "1".equals(params.get("global_notice_state"))) {
            ChatHandlers.of(backend).announceGift(senderId, receiverId, gift.goodsId, gift.goodsType, gift.name, num, gift.worth * num, false);
        }
    }

    /** Adds to a user's level score; a level reached is told to everyone (system command 70001, LevelChangeMessage). */
    private void levelUp(int userId, int levelType, int score) {
        Map<Integer, Integer> scores = levelScores.computeIfAbsent(userId, id -> new HashMap<>());
        int before = level(scores.getOrDefault(levelType, 0));
        int after = level(scores.merge(levelType, score, Integer::sum));
        if (after > before) {
            JsonObject message = new JsonObject();
            message.addProperty("commandId", 70001);
            message.addProperty("uuid", UUID.randomUUID().toString());
            message.addProperty("levelType", levelType);
            message.addProperty("level", after);
            message.add("user", userInfo(userId));
            try {
                RongIMClient.deliver(Conversation.ConversationType.SYSTEM, "0", "0", ChatHandlers.SYSTEM_OBJECT_NAME,
                        message.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // No app has registered the system messages yet: there is nobody to tell.
            }
        }
    }

    int levelScore(int userId, int levelType) {
        return levelScores.getOrDefault(userId, new HashMap<>()).getOrDefault(levelType, 0);
    }

    /** The level a score reaches in the level table. */
    static int level(int score) {
        int level = 0;
        while (level < LEVEL_SCORES.length && score >= LEVEL_SCORES[level]) {
            level++;
        }
        return level;
    }

    /** A level's pictures (/level_files/<kind>_<level>.zip): the icon as a plain placeholder picture, charm's pink. */
    private static void levelFile(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".zip", "");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("grade_" + name.replace("_", "_icon_") + ".png"));
            out.write(name.startsWith("charm") ? BackendServer.placeholder(0xD6457A)
                    : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/mipmap/ic_diamonds.png")));
        }
        SettingsHandlers.send(exchange, 200, "application/zip", zip.toByteArray());
    }

    /** Spends coins; answers what is left, or null when there are too few. */
    private JsonObject pay(BackendServer.User user, int cost) {
        if (balance(user.userId, GOLD) < cost) {
            return null;
        }
        add(user.userId, GOLD, -cost);
        return goodsNum(GOLD, GOLD, balance(user.userId, GOLD));
    }

    /** Takes goods from the backpack; answers how many are left, or null when there are too few. */
    private JsonObject takeFromPackage(BackendServer.User user, Goods goods, int num) {
        UserGoods item = packageItem(user.userId, goods.goodsId);
        if (item == null || item.goodsNum < num) {
            return null;
        }
        item.goodsNum -= num;
        return goodsNum(goods.goodsId, goods.goodsType, item.goodsNum);
    }

    /** The receiver's side of a gift: diamonds, the wall, and both users' bills. */
    private void receive(int senderId, int receiverId, Goods gift, int num, JsonObject spent, boolean handPainted) {
        int revenue = gift.worth * num;
        add(receiverId, DIAMOND, revenue);
        levelUp(senderId, 1, revenue);
        levelUp(receiverId, 2, revenue);
        UserHandlers.raiseIntegral(backend, senderId, receiverId, revenue);
        WallEntry entry = walls.computeIfAbsent(receiverId, id -> new HashMap<>()).computeIfAbsent(gift.goodsId, id -> new WallEntry());
        if (entry.num == 0) {
            entry.firstSender = senderId;
            entry.createTime = System.currentTimeMillis();
        }
        entry.num += num;
        entry.bySender.merge(senderId, num, Integer::sum);
        JsonObject extend = new JsonObject();
        extend.addProperty("isHandPainted", handPainted ? 1 : 0);
        JsonObject sent = new JsonObject();
        sent.add("goods", goodsNum(gift.goodsId, gift.goodsType, num));
        sent.add("consumeGoods", spent);
        sent.addProperty("toUserId", receiverId);
        sent.add("toUser", userInfo(receiverId));
        sent.addProperty("extend", extend.toString());
        bill(senderId, "send", sent);
        JsonObject got = new JsonObject();
        got.add("goods", goodsNum(gift.goodsId, gift.goodsType, num));
        got.addProperty("toUserId", senderId);
        got.add("toUser", userInfo(senderId));
        JsonArray revenueGoods = new JsonArray();
        revenueGoods.add(goodsNum(DIAMOND, DIAMOND, revenue));
        got.add("revenueGoods", revenueGoods);
        got.addProperty("extend", extend.toString());
        bill(receiverId, "revenue", got);
    }

    /** The caller's wall as the app's GiftWallBean list. */
    private List<JsonObject> giftWall(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, WallEntry> e : walls.getOrDefault(userId, new HashMap<>()).entrySet()) {
            Goods gift = catalog.get(e.getKey());
            WallEntry entry = e.getValue();
            int topSender = entry.firstSender;
            for (Map.Entry<Integer, Integer> sender : entry.bySender.entrySet()) {
                if (sender.getValue() > entry.bySender.get(topSender)) {
                    topSender = sender.getKey();
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("goodsId", gift.goodsId);
            bean.addProperty("goodsType", String.valueOf(gift.goodsType));
            bean.addProperty("goodsName", gift.name);
            bean.addProperty("goodsNum", entry.num);
            bean.addProperty("createTime", entry.createTime);
            bean.addProperty("lockLevel", entry.lockLevel);
            bean.add("user", userInfo(entry.firstSender));
            bean.addProperty("firstSendState", entry.shown == 0 ? 1 : 0);
            bean.add("maxSendUserInfo", userInfo(topSender));
            bean.addProperty("maxSendNum", entry.bySender.get(topSender));
            bean.addProperty("maxSendState", entry.shown);
            list.add(bean);
        }
        return list;
    }

    /** The wall's owner picks which sender its cell shows (modify_type 0: the show state). */
    private BackendServer.Reply showSender(BackendServer.User user, int goodsId, int shown) {
        WallEntry entry = walls.getOrDefault(user.userId, new HashMap<>()).get(goodsId);
        if (entry == null) {
            return BackendServer.error(BAD_REQUEST, "no " + goodsId + " on the wall");
        }
        entry.shown = shown;
        return ok(null);
    }

    /** A level of a gift's story opens once enough of the gift were received, one level at a time. */
    private BackendServer.Reply unlock(BackendServer.User user, int goodsId, int level) {
        WallEntry entry = walls.getOrDefault(user.userId, new HashMap<>()).get(goodsId);
        if (entry == null || level != entry.lockLevel + 1 || level > 2) {
            return BackendServer.error(BAD_REQUEST, "level " + level + " of " + goodsId + " cannot be unlocked");
        }
        if (entry.num < lockNum(level)) {
            return BackendServer.error(NOT_ENOUGH, "received " + entry.num + " of " + lockNum(level));
        }
        entry.lockLevel = level;
        return ok(null);
    }

    // ---------------------------------------------------------------- diamonds: exchange and withdraw

    /** Diamonds for coins, in groups of ten. */
    private BackendServer.Reply exchangeDiamonds(BackendServer.User user, int diamonds, int goodsType) {
        if (goodsType != DIAMOND || diamonds < 10 || diamonds % 10 != 0) {
            return BackendServer.error(BAD_REQUEST, "exchange " + diamonds + " of type " + goodsType);
        }
        if (balance(user.userId, DIAMOND) < diamonds) {
            return BackendServer.error(NOT_ENOUGH, "not enough diamonds");
        }
        int gold = diamonds / DIAMONDS_PER_GOLD;
        add(user.userId, DIAMOND, -diamonds);
        add(user.userId, GOLD, gold);
        JsonObject record = new JsonObject();
        record.addProperty("foreignType", BILL_EXCHANGE);
        record.addProperty("goodsType", GOLD);
        record.addProperty("goodsNum", gold);
        JsonArray used = new JsonArray();
        used.add(goodsNum(DIAMOND, DIAMOND, diamonds));
        record.addProperty("extend", used.toString());
        bill(user.userId, "balance", record);
        return ok(balanceList(user.userId, DIAMOND, GOLD));
    }

    /**
     * Signs the user's withdrawal account with the real-name details (both sides of the ID card
     * uploaded, its validity, an 11-digit phone); a signed account is replaced. Approved at once,
     * as the stand-in has no reviewers. An ID number that cannot be one is refused (60026).
     */
    private BackendServer.Reply signAccount(BackendServer.User user, Map<String, String> params) {
        for (String field : new String[]{"name", "account", "info_page", "emblem_page", "expiry_start", "expiry_end"}) {
            if (params.getOrDefault(field, "").trim().isEmpty()) {
                return BackendServer.error(BAD_REQUEST, "no " + field);
            }
        }
        if (!params.getOrDefault("phone", "").matches("\\d{11}")) {
            return BackendServer.error(BAD_REQUEST, "not a phone number: " + params.get("phone"));
        }
        if (!params.getOrDefault("id_number", "").matches("\\d{17}[\\dXx]")) {
            return BackendServer.error(INFO_MISMATCH, "not an ID number: " + params.get("id_number"));
        }
        accounts.removeIf(account -> account.userId == user.userId);
        approveAccount(user.userId, params.get("name"), params.get("account"));
        return ok(null);
    }

    private List<JsonObject> accounts(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Account account : accounts) {
            if (account.userId == userId) {
                JsonObject bean = new JsonObject();
                bean.addProperty("accountId", account.accountId);
                bean.addProperty("name", account.name);
                bean.addProperty("account", account.account);
                bean.addProperty("accountType", "2");
                bean.addProperty("state", account.state);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * balance diamonds are paid out to the signed account_id, confirmed with the SMS code sent to
     * the user's phone. The record waits for the payout (state 1) until revoked.
     */
    private BackendServer.Reply withdraw(BackendServer.User user, Map<String, String> params) {
        int diamonds = intOf(params, "balance");
        Account account = null;
        for (Account a : accounts) {
            if (a.userId == user.userId && a.accountId.equals(params.get("account_id"))) {
                account = a;
            }
        }
        if (account == null || account.state != 2) {
            return BackendServer.error(BAD_REQUEST, "no approved account " + params.get("account_id"));
        }
        String code = backend.smsCode(user.mobile);
        if (code == null || !code.equals(params.get("sms_code"))) {
            return BackendServer.error(WRONG_CODE, "wrong verify code");
        }
        if (intOf(params, "goods_type") != DIAMOND || diamonds < MIN_WITHDRAW || diamonds % DIAMONDS_PER_YUAN != 0) {
            return BackendServer.error(BAD_REQUEST, "withdraw " + diamonds);
        }
        if (balance(user.userId, DIAMOND) < diamonds) {
            return BackendServer.error(NOT_ENOUGH, "not enough diamonds");
        }
        add(user.userId, DIAMOND, -diamonds);
        int money = diamonds / DIAMONDS_PER_YUAN;
        String extractNo = "W" + nextId;
        JsonObject record = new JsonObject();
        record.addProperty("userExtractId", nextId++);
        record.addProperty("extractNo", extractNo);
        record.addProperty("accountType", "2");
        record.addProperty("money", money);
        record.addProperty("extractGoodsType", String.valueOf(DIAMOND));
        record.addProperty("extractState", "1");
        record.addProperty("createTime", System.currentTimeMillis());
        withdrawals.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(0, record);
        JsonObject bill = new JsonObject();
        bill.addProperty("foreignType", BILL_WITHDRAW);
        bill.addProperty("goodsNum", money);
        bill.addProperty("extractState", 1);
        JsonArray used = new JsonArray();
        used.add(goodsNum(DIAMOND, DIAMOND, diamonds));
        bill.addProperty("extend", used.toString());
        bill(user.userId, "balance", bill);
        return ok(balanceList(user.userId, DIAMOND));
    }

    /** A waiting withdrawal is called back: the diamonds return. */
    private BackendServer.Reply revokeWithdrawal(BackendServer.User user, String extractNo) {
        for (JsonObject record : withdrawals.getOrDefault(user.userId, new ArrayList<>())) {
            if (record.get("extractNo").getAsString().equals(extractNo) && "1".equals(record.get("extractState").getAsString())) {
                record.addProperty("extractState", "5");
                add(user.userId, DIAMOND, record.get("money").getAsInt() * DIAMONDS_PER_YUAN);
                return ok(null);
            }
        }
        return BackendServer.error(BAD_REQUEST, "no waiting withdrawal " + extractNo);
    }

    // ---------------------------------------------------------------- shop and backpack

    private JsonObject shopItem(Goods goods) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsShopId", goods.shopId());
        item.addProperty("goodsId", goods.goodsId);
        item.addProperty("goodsType", goods.goodsType);
        item.addProperty("goodsName", goods.name);
        item.addProperty("goodsPic", goods.picture());
        item.addProperty("goodsGif", goods.picture());
        item.addProperty("goodsGrade", goods.grade);
        item.addProperty("consumeGoodsType", FRAGMENT);
        item.addProperty("consumeGoodsId", FRAGMENT);
        item.addProperty("consumeGoodsNum", goods.shopPrice());
        item.addProperty("goodsUpState", 1);
        return item;
    }

    /** The decorations of a type sold for fragments, keyed by the type as the app reads them. */
    private Map<String, List<JsonObject>> shop(int goodsType) {
        List<JsonObject> list = new ArrayList<>();
        for (Goods goods : catalog.values()) {
            if (goods.goodsType == goodsType && goods.inShop) {
                list.add(shopItem(goods));
            }
        }
        Map<String, List<JsonObject>> map = new HashMap<>();
        map.put(String.valueOf(goodsType), list);
        return map;
    }

    /** The gifts sold for points. */
    private List<JsonObject> pointsShop() {
        List<JsonObject> list = new ArrayList<>();
        for (Goods goods : catalog.values()) {
            if (goods.goodsType == GIFT) {
                JsonObject item = shopItem(goods);
                item.addProperty("goodsShopId", goods.pointsShopId());
                item.addProperty("consumeGoodsType", INTEGRAL);
                item.addProperty("consumeGoodsId", INTEGRAL);
                item.addProperty("consumeGoodsNum", goods.pointsPrice());
                list.add(item);
            }
        }
        return list;
    }

    /** What the egg machine can give of a type (shown with a "get it there" button), as the app's PrizeInfoBean reads it. */
    private Map<String, List<JsonObject>> prizes(int goodsType) {
        List<JsonObject> list = new ArrayList<>();
        for (Goods goods : catalog.values()) {
            if (goods.goodsType == goodsType && !goods.inShop) {
                JsonObject item = shopItem(goods);
                item.addProperty("consumeGoodsNum", 0);
                item.addProperty("name", goods.name);
                item.addProperty("pic", goods.picture());
                list.add(item);
            }
        }
        Map<String, List<JsonObject>> map = new HashMap<>();
        map.put(String.valueOf(goodsType), list);
        return map;
    }

    /**
     * A shop goods bought for oneself (goods_exchange) or a friend (goods_give): a decoration for
     * fragments, or a gift of the points shop for points.
     */
    private BackendServer.Reply buy(BackendServer.User buyer, BackendServer.User owner, int shopId, int num) {
        Goods goods = null;
        int currency = 0, price = 0;
        for (Goods g : catalog.values()) {
            if (g.inShop && g.shopId() == shopId) {
                goods = g;
                currency = FRAGMENT;
                price = g.shopPrice();
            } else if (g.goodsType == GIFT && g.pointsShopId() == shopId) {
                goods = g;
                currency = INTEGRAL;
                price = g.pointsPrice();
            }
        }
        if (goods == null || owner == null || num < 1) {
            return BackendServer.error(BAD_REQUEST, "no shop goods " + shopId + " for " + owner);
        }
        if (balance(buyer.userId, currency) < price * num) {
            return BackendServer.error(NOT_ENOUGH, "not enough of " + currency);
        }
        add(buyer.userId, currency, -price * num);
        addToPackage(owner.userId, goods, num);
        return ok(balanceList(buyer.userId, currency));
    }

    /**
     * The backpack by type ("3,4,6,7"), each type a list as the app's PackageInfoBean reads it;
     * decomposed keeps what can be decomposed, send what can be given as a gift.
     */
    private Map<String, List<JsonObject>> backpack(int userId, String types, boolean decomposable, boolean sendable) {
        Map<String, List<JsonObject>> map = new LinkedHashMap<>();
        for (String type : types.split(",")) {
            List<JsonObject> list = new ArrayList<>();
            for (UserGoods item : packages) {
                Goods goods = catalog.get(item.goodsId);
                if (item.userId != userId || item.goodsNum <= 0 || !type.trim().equals(String.valueOf(item.goodsType))
                        || (decomposable && goods.fragments == 0) || (sendable && goods.goodsType != GIFT)) {
                    continue;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("userGoodsId", item.userGoodsId);
                bean.addProperty("goodsId", goods.goodsId);
                bean.addProperty("goodsType", goods.goodsType);
                bean.addProperty("goodsName", goods.name);
                bean.addProperty("goodsNum", item.goodsNum);
                bean.addProperty("goodsState", item.state);
                bean.addProperty("goodsGrade", goods.grade);
                bean.addProperty("goodsWorth", goods.worth);
                bean.addProperty("decomposed", goods.fragments > 0 ? 1 : 0);
                bean.addProperty("fragmentsNum", goods.fragments);
                bean.addProperty("goodsIoc", goods.picture());
                list.add(bean);
            }
            map.put(type.trim(), list);
        }
        return map;
    }

    /** Wears (1) or takes off (2) a decoration; wearing one takes off the others of its type. */
    private BackendServer.Reply wear(BackendServer.User user, int userGoodsId, int state) {
        UserGoods target = null;
        for (UserGoods item : packages) {
            if (item.userGoodsId == userGoodsId && item.userId == user.userId && item.goodsNum > 0) {
                target = item;
            }
        }
        if (target == null || target.goodsType == GIFT || (state != 1 && state != 2)) {
            return BackendServer.error(BAD_REQUEST, "cannot set " + userGoodsId + " to " + state);
        }
        if (state == 1) {
            for (UserGoods item : packages) {
                if (item.userId == user.userId && item.goodsType == target.goodsType && item.state == 1) {
                    item.state = 2;
                }
            }
        }
        target.state = state;
        return ok(null);
    }

    /**
     * Decomposes backpack goods into fragments: num of one (user_goods_id), or all of each of
     * several (user_goods_ids, num 0).
     */
    private BackendServer.Reply decompose(BackendServer.User user, String userGoodsIds, int num) {
        List<UserGoods> chosen = new ArrayList<>();
        for (String id : userGoodsIds.split(",")) {
            UserGoods found = null;
            for (UserGoods item : packages) {
                if (!id.trim().isEmpty() && item.userGoodsId == Integer.parseInt(id.trim()) && item.userId == user.userId) {
                    found = item;
                }
            }
            if (found == null || catalog.get(found.goodsId).fragments == 0 || found.goodsNum < Math.max(num, 1)) {
                return BackendServer.error(BAD_REQUEST, "cannot decompose " + id);
            }
            chosen.add(found);
        }
        for (UserGoods item : chosen) {
            int count = num > 0 ? num : item.goodsNum;
            item.goodsNum -= count;
            add(user.userId, FRAGMENT, catalog.get(item.goodsId).fragments * count);
        }
        return ok(balanceList(user.userId, FRAGMENT));
    }

    // ---------------------------------------------------------------- the egg machine

    private JsonObject luckTimes(int userId) {
        JsonObject bean = new JsonObject();
        bean.addProperty("luckTimes", freeDraws.getOrDefault(userId, 0));
        JsonArray prices = new JsonArray();
        for (int[] price : new int[][]{{1, DRAW_ONE}, {10, DRAW_TEN}, {100, DRAW_HUNDRED}}) {
            JsonObject info = new JsonObject();
            info.addProperty("luckTimes", price[0]);
            info.addProperty("goodsType", GOLD);
            info.addProperty("goodsId", GOLD);
            info.addProperty("goodsNum", price[1]);
            prices.add(info);
        }
        bean.add("luckTimesInfoBeans", prices);
        return bean;
    }

    /** times draws (1, 10 or 100), num of them free (none or all), else paid in coins; each gives a random goods. */
    private BackendServer.Reply draw(BackendServer.User user, int rolls, int free) {
        if ((rolls != 1 && rolls != 10 && rolls != 100) || (free != 0 && free != rolls)) {
            return BackendServer.error(BAD_REQUEST, "draw " + rolls + " with " + free + " free");
        }
        if (free > 0) {
            if (freeDraws.getOrDefault(user.userId, 0) < free) {
                return BackendServer.error(BAD_REQUEST, "not that many free draws");
            }
            freeDraws.merge(user.userId, -free, Integer::sum);
        } else {
            int cost = rolls == 1 ? DRAW_ONE : rolls == 10 ? DRAW_TEN : DRAW_HUNDRED;
            if (balance(user.userId, GOLD) < cost) {
                return BackendServer.error(NOT_ENOUGH, "not enough coins");
            }
            add(user.userId, GOLD, -cost);
            JsonObject record = new JsonObject();
            record.addProperty("foreignType", BILL_DRAW);
            record.addProperty("goodsType", GOLD);
            record.addProperty("goodsNum", cost);
            record.addProperty("extend", "{\"times\":" + rolls + "}");
            bill(user.userId, "balance", record);
        }
        List<Goods> pool = new ArrayList<>();
        for (Goods goods : catalog.values()) {
            if (goods.drawn()) {
                pool.add(goods);
            }
        }
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < rolls; i++) {
            won.merge(pool.get(backend.random.nextInt(pool.size())).goodsId, 1, Integer::sum);
        }
        JsonArray luckList = new JsonArray();
        for (Map.Entry<Integer, Integer> prize : won.entrySet()) {
            Goods goods = catalog.get(prize.getKey());
            addToPackage(user.userId, goods, prize.getValue());
            JsonObject bean = new JsonObject();
            bean.addProperty("goodsId", goods.goodsId);
            bean.addProperty("goodsType", goods.goodsType);
            bean.addProperty("goodsGrade", goods.grade);
            bean.addProperty("name", goods.name);
            bean.addProperty("pic", goods.picture());
            bean.addProperty("num", prize.getValue());
            bean.addProperty("createTime", System.currentTimeMillis());
            luckList.add(bean);
            won(EGG_MACHINE, user.userId, goods.goodsId, goods.name, prize.getValue());
        }
        JsonObject result = new JsonObject();
        result.addProperty("luckTimes", freeDraws.getOrDefault(user.userId, 0));
        result.add("luckList", luckList);
        JsonArray left = new JsonArray();
        balanceList(user.userId, GOLD).forEach(left::add);
        result.add("goodsNumInfoBeanList", left);
        return ok(result);
    }

    private void won(int luckType, int userId, int goodsId, String name, int num) {
        JsonObject win = new JsonObject();
        win.addProperty("goodsId", goodsId);
        win.addProperty("name", name);
        win.addProperty("pic", Goods.picture(goodsId));
        win.addProperty("num", num);
        win.addProperty("createTime", System.currentTimeMillis());
        wins.computeIfAbsent(userId, id -> new HashMap<>()).computeIfAbsent(luckType, t -> new ArrayList<>()).add(0, win);
        JsonObject history = new JsonObject();
        history.add("user", userInfo(userId));
        history.addProperty("name", name);
        history.addProperty("num", num);
        drawHistory.computeIfAbsent(luckType, t -> new ArrayList<>()).add(0, history);
    }

    private List<JsonObject> history(int luckType) {
        List<JsonObject> list = drawHistory.getOrDefault(luckType, new ArrayList<>());
        return new ArrayList<>(list.subList(0, Math.min(20, list.size())));
    }

    // ---------------------------------------------------------------- the invitation boxes

    private JsonObject luckBox(int userId, List<JsonObject> prizes) {
        JsonObject bean = new JsonObject();
        bean.addProperty("luckTimes", boxes.getOrDefault(userId, 0));
        JsonArray list = new JsonArray();
        prizes.forEach(list::add);
        bean.add("luckList", list);
        return bean;
    }

    /** Opens a box: by chance 10 coins, 20 diamonds or a rose. Answers this box's prize. */
    private BackendServer.Reply openBox(BackendServer.User user) {
        if (boxes.getOrDefault(user.userId, 0) < 1) {
            return BackendServer.error(BAD_REQUEST, "no box to open");
        }
        boxes.merge(user.userId, -1, Integer::sum);
        JsonObject prize = new JsonObject();
        switch (backend.random.nextInt(3)) {
            case 0:
                add(user.userId, GOLD, 10);
                prize = luckInfo(GOLD, GOLD, "金币", 10);
                break;
            case 1:
                add(user.userId, DIAMOND, 20);
                prize = luckInfo(DIAMOND, DIAMOND, "钻石", 20);
                break;
            default:
                Goods rose = catalog.get(201);
                addToPackage(user.userId, rose, 1);
                prize = luckInfo(rose.goodsId, rose.goodsType, rose.name, 1);
                break;
        }
        boxPrizes.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(prize);
        won(LUCK_BOX, user.userId, prize.get("goodsId").getAsInt(), prize.get("name").getAsString(), prize.get("num").getAsInt());
        List<JsonObject> opened = new ArrayList<>();
        opened.add(prize);
        return ok(luckBox(user.userId, opened));
    }

    /** This week's check-in: each day's reward, signed (1), missed (2) or not yet (0), today marked. */
    private JsonObject signWeek(int userId) {
        LocalDate today = today();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        Set<LocalDate> days = signed.getOrDefault(userId, new HashSet<>());
        JsonArray week = new JsonArray();
        int total = 0;
        for (int day = 1; day <= 7; day++) {
            LocalDate date = monday.plusDays(day - 1);
            Goods goods = catalog.get(SIGN_REWARDS[day - 1][0]);
            JsonObject item = new JsonObject();
            item.addProperty("goodsDays", day);
            item.addProperty("goodsType", goods.goodsType);
            item.addProperty("goodsName", goods.name);
            item.addProperty("goodsIoc", goods.picture());
            item.addProperty("goodsCount", SIGN_REWARDS[day - 1][1]);
            item.addProperty("isSign", days.contains(date) ? 1 : date.isBefore(today) ? 2 : 0);
            item.addProperty("goldCoin", REPAIR_PRICE);
            item.addProperty("checkHighlight", date.equals(today) ? 1 : 0);
            week.add(item);
            total += days.contains(date) ? 1 : 0;
        }
        JsonObject info = new JsonObject();
        info.add("sign", week);
        // Each box: opened (1), to open (0) or still too few days (2), with what it holds.
        JsonArray boxes = new JsonArray();
        for (int[] box : SIGN_BOXES) {
            JsonObject bean = new JsonObject();
            bean.addProperty("signDays", box[0]);
            bean.addProperty("treasureBoxStatus", boxesOpened.getOrDefault(userId, new HashSet<>()).contains(monday + "/" + box[0]) ? 1
                    : total >= box[0] ? 0 : 2);
            JsonArray goods = new JsonArray();
            goods.add(signGoods(catalog.get(box[1]), box[2]));
            bean.add("goods", goods);
            boxes.add(bean);
        }
        info.add("box", boxes);
        info.addProperty("signTotal", total);
        return info;
    }

    private static JsonObject signGoods(Goods goods, int num) {
        JsonObject reward = new JsonObject();
        reward.addProperty("goodsType", goods.goodsType);
        reward.addProperty("goodsName", goods.name);
        reward.addProperty("goodsPic", goods.picture());
        reward.addProperty("userGoodsNum", num);
        return reward;
    }

    /**
     * Makes up a missed day of this week (before today, not signed) for REPAIR_PRICE coins; its
     * reward goes to the backpack. Answers the reward and the coins left.
     */
    private BackendServer.Reply repairSign(BackendServer.User user, int day) {
        LocalDate today = today();
        LocalDate date = today.with(DayOfWeek.MONDAY).plusDays(day - 1);
        Set<LocalDate> days = signed.computeIfAbsent(user.userId, id -> new HashSet<>());
        if (day < 1 || day > 7 || !date.isBefore(today)) {
            return BackendServer.error(SIGN_NOT_TODAY, "day " + day + " is not a missed day");
        }
        if (days.contains(date)) {
            return BackendServer.error(SIGNED, "day " + day + " already checked in");
        }
        if (balance(user.userId, GOLD) < REPAIR_PRICE) {
            return BackendServer.error(NOT_ENOUGH, "not enough coins to make up day " + day);
        }
        add(user.userId, GOLD, -REPAIR_PRICE);
        days.add(date);
        Goods goods = catalog.get(SIGN_REWARDS[day - 1][0]);
        addToPackage(user.userId, goods, SIGN_REWARDS[day - 1][1]);
        JsonArray rewards = new JsonArray();
        rewards.add(signGoods(goods, SIGN_REWARDS[day - 1][1]));
        JsonObject result = new JsonObject();
        result.add("signGoods", rewards);
        JsonArray left = new JsonArray();
        balanceList(user.userId, GOLD).forEach(left::add);
        result.add("balance", left);
        return ok(result);
    }

    /** Opens this week's box for the given days once that many days are checked in; its goods go to the backpack. */
    private BackendServer.Reply openSignBox(BackendServer.User user, int days) {
        LocalDate monday = today().with(DayOfWeek.MONDAY);
        for (int[] box : SIGN_BOXES) {
            if (box[0] != days) {
                continue;
            }
            if (signWeek(user.userId).get("signTotal").getAsInt() < days) {
                return BackendServer.error(TOO_FEW_DAYS, "fewer than " + days + " days checked in");
            }
            if (!boxesOpened.computeIfAbsent(user.userId, id -> new HashSet<>()).add(monday + "/" + days)) {
                return BackendServer.error(BOX_EMPTY, "box " + days + " already opened");
            }
            addToPackage(user.userId, catalog.get(box[1]), box[2]);
            JsonArray rewards = new JsonArray();
            rewards.add(signGoods(catalog.get(box[1]), box[2]));
            return ok(rewards);
        }
        return BackendServer.error(BAD_REQUEST, "no box for " + days + " days");
    }

    /** Serves an animation file: the project's placeholder SVGA (a valid file that draws nothing). */
    private void animationFile(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        SettingsHandlers.send(exchange, 200, "application/octet-stream",
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/room/music_play.svga")));
    }

    /** Checks in for a day of this week, which must be today and not yet signed; its reward goes to the backpack. */
    private BackendServer.Reply sign(BackendServer.User user, int day) {
        LocalDate today = today();
        if (day < 1 || day > 7 || !today.with(DayOfWeek.MONDAY).plusDays(day - 1).equals(today)) {
            return BackendServer.error(SIGN_NOT_TODAY, "day " + day + " is not today");
        }
        if (!signed.computeIfAbsent(user.userId, id -> new HashSet<>()).add(today)) {
            return BackendServer.error(SIGNED, "already checked in today");
        }
        Goods goods = catalog.get(SIGN_REWARDS[day - 1][0]);
        addToPackage(user.userId, goods, SIGN_REWARDS[day - 1][1]);
        JsonArray rewards = new JsonArray();
        rewards.add(signGoods(goods, SIGN_REWARDS[day - 1][1]));
        return ok(rewards);
    }

    /** A box's prize, with its picture (coins and diamonds get one as the catalog's goods do). */
    private JsonObject luckInfo(int goodsId, int goodsType, String name, int num) {
        JsonObject info = new JsonObject();
        info.addProperty("goodsId", goodsId);
        info.addProperty("goodsType", goodsType);
        info.addProperty("name", name);
        info.addProperty("num", num);
        info.addProperty("pic", Goods.picture(goodsId));
        backend.picture(Goods.picture(goodsId));
        return info;
    }
}
