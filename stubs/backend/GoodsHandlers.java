// Part of the backend stand-in (see BackendServer): the goods jobs. Each user's balances (100 gold
// coins, 101 diamonds, 106 fragments, 107 points), the catalog of goods and gifts with their prices
// (served to the app through the "resource" key), recharge orders, gifts sent and received, the
// backpack, the bills and the egg machine. Every answer is computed from the request and this state:
// coins spent are gone, a gift received is on the receiver's wall, an order that was never paid
// credits nothing (no payment platform can confirm a payment here).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodsHandlers {
    static final int GOLD = 100, DIAMOND = 101, FRAGMENT = 106, INTEGRAL = 107;
    /** Goods types of the catalog: gifts, headgear, entry cars (doors), chat bubbles. */
    static final int GIFT = 2, HEADGEAR = 3, DOOR = 4, BUBBLE = 6;
    /** Gold coins per yuan (the app's vest shows the same ratio). */
    static final int GOLD_PER_YUAN = 10;
    /** Codes the app acts on: 60003 not enough coins, 60017 pay type not offered for the tier. */
    static final int NOT_ENOUGH = 60003, PAY_TYPE_REFUSED = 60017, BAD_REQUEST = 400;
    static final String CATALOG_VERSION = "1";

    private static final Map<BackendServer, GoodsHandlers> STATES = new HashMap<>();

    /** One goods of the catalog; worth is its price in gold coins. */
    static class Goods {
        final int goodsId, goodsType, worth;
        final String name;

        Goods(int goodsId, int goodsType, String name, int worth) {
            this.goodsId = goodsId;
            this.goodsType = goodsType;
            this.name = name;
            this.worth = worth;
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

    /** A goods in a user's backpack; state 1 is worn. */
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

    private final BackendServer backend;
    private final Map<Integer, Goods> catalog = new LinkedHashMap<>();
    /** Recharge tiers: id, coins, bonus coins, price (fen), pay types offered ("2" WeChat, "3" Alipay). */
    private final List<JsonObject> tiers = new ArrayList<>();
    /** userId -> goods type -> amount. */
    private final Map<Integer, Map<Integer, Integer>> balances = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrder = 1;
    /** userId -> goodsId -> count of gifts received (the gift wall). */
    private final Map<Integer, Map<Integer, Integer>> received = new HashMap<>();
    /** The backpacks: every user's owned goods. */
    private final List<UserGoods> packages = new ArrayList<>();
    private int nextUserGoods = 1;

    private GoodsHandlers(BackendServer backend) {
        this.backend = backend;
        goods(new Goods(201, GIFT, "玫瑰", 10));
        goods(new Goods(202, GIFT, "跑车", 520));
        goods(new Goods(203, GIFT, "涂鸦爱心", 2));
        goods(new Goods(301, HEADGEAR, "皇冠", 300));
        goods(new Goods(401, DOOR, "座驾", 800));
        goods(new Goods(601, BUBBLE, "气泡", 100));
        tier("1", 60, 0, 600, "2,3");
        tier("2", 300, 30, 3000, "2,3");
        tier("3", 3000, 300, 30000, "3");
    }

    private void goods(Goods goods) {
        catalog.put(goods.goodsId, goods);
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
        GoodsHandlers goods = new GoodsHandlers(backend);
        synchronized (STATES) {
            STATES.put(backend, goods);
        }
        Map<String, BackendServer.Handler> h = backend.handlers;
        // The static resources: the catalog types are added to what the resource key answers.
        BackendServer.Handler resource = h.get("resource");
        h.put("resource", (p, u) -> goods.resource(resource.handle(p, u), p));
        h.put("goods_balance", (p, u) -> ok(goods.balanceList(u.userId)));
        h.put("recharge_create", (p, u) -> goods.createOrder(u, p));
        h.put("recharge_create_custom", (p, u) -> goods.createOrder(u, p));
        h.put("recharge_finish", (p, u) -> goods.finishOrder(u, p.get("order_no")));
        // A gift from a profile (goods_send) or a private chat (user_gift): bought with coins
        // (goods_send_type 1) or taken from the backpack (2).
        h.put("goods_send", (p, u) -> goods.sendGift(u, p));
        h.put("user_gift", (p, u) -> goods.sendGift(u, p));
    }

    /** The goods state of a running backend stand-in. */
    public static GoodsHandlers of(BackendServer backend) {
        synchronized (STATES) {
            return STATES.get(backend);
        }
    }

    /** Credits a user, as the operator's console does (how coins get in when no payment can be made). */
    public void grant(int userId, int goodsType, int amount) {
        synchronized (backend) {
            add(userId, goodsType, amount);
        }
    }

    public int balance(int userId, int goodsType) {
        synchronized (backend) {
            return wallet(userId).getOrDefault(goodsType, 0);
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

    /** How many of this gift the user has received. */
    public int received(int userId, int goodsId) {
        synchronized (backend) {
            return received.getOrDefault(userId, new HashMap<>()).getOrDefault(goodsId, 0);
        }
    }

    /** Puts goods into a user's backpack, as a reward or a purchase does. */
    public void give(int userId, int goodsId, int num) {
        synchronized (backend) {
            addToPackage(userId, catalog.get(goodsId), num);
        }
    }

    /** How many of this goods the user's backpack holds. */
    public int owned(int userId, int goodsId) {
        synchronized (backend) {
            UserGoods item = packageItem(userId, goodsId);
            return item == null ? 0 : item.goodsNum;
        }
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
            item = new UserGoods(nextUserGoods++, userId, goods.goodsId, goods.goodsType);
            packages.add(item);
        }
        item.goodsNum += num;
        return item;
    }

    private static BackendServer.Reply ok(Object data) {
        return new BackendServer.Reply(0, data);
    }

    private Map<Integer, Integer> wallet(int userId) {
        return balances.computeIfAbsent(userId, id -> new TreeMap<>());
    }

    private void add(int userId, int goodsType, int amount) {
        wallet(userId).merge(goodsType, amount, Integer::sum);
    }

    /** The balances as the app's GoodsNumInfoBean list: one entry per type, none missing. */
    private List<JsonObject> balanceList(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (int type : new int[]{GOLD, DIAMOND, FRAGMENT, INTEGRAL}) {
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
                item.addProperty("goodsState", 1);
                item.addProperty("handPaintedStatus", goods.name.startsWith("涂鸦") ? 1 : 0);
                list.add(item);
            }
            data.add("goods", item(list));
        }
        if (params.containsKey("gift")) {
            // One tab of gifts, each sold for its worth in gold coins.
            JsonArray gifts = new JsonArray();
            for (Goods goods : catalog.values()) {
                if (goods.goodsType == GIFT) {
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
        if (params.containsKey("recharge_android")) {
            JsonArray list = new JsonArray();
            tiers.forEach(list::add);
            data.add("recharge_android", item(list));
        }
        return base;
    }

    private static JsonObject item(JsonArray data) {
        JsonObject item = new JsonObject();
        item.addProperty("version", CATALOG_VERSION);
        item.add("data", data);
        return item;
    }

    // ---------------------------------------------------------------- recharge

    /** recharge_create names a tier (recharge_no); recharge_create_custom an amount in fen (money). */
    private BackendServer.Reply createOrder(BackendServer.User user, Map<String, String> params) {
        int platformType = Integer.parseInt(params.get("platform_type"));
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
            money = Integer.parseInt(params.get("money"));
            if (money < 100 || money % 100 != 0) {
                return BackendServer.error(BAD_REQUEST, "money must be whole yuan: " + money);
            }
            coins = money / 100 * GOLD_PER_YUAN;
        }
        Order order = new Order(String.format("R%08d", nextOrder++), user.userId, platformType, money, coins);
        orders.put(order.orderNo, order);
        // What the pay SDKs take: Alipay the order string (body), WeChat the prepay fields.
        JsonObject bean = new JsonObject();
        bean.addProperty("out_trade_no", order.orderNo);
        bean.addProperty("body", "out_trade_no=" + order.orderNo + "&total_amount=" + money / 100.0 + "&subject=" + coins + " coins");
        bean.addProperty("appid", "wx-app");
        bean.addProperty("partnerid", "partner");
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

    // ---------------------------------------------------------------- gifts

    /**
     * user_id receives gift_num of gift_id. Bought gifts cost their worth in coins each; the
     * receiver earns the same worth in diamonds and the gift is on the receiver's wall. Answers
     * what is left of what was spent.
     */
    private BackendServer.Reply sendGift(BackendServer.User sender, Map<String, String> params) {
        Goods gift = catalog.get(Integer.parseInt(params.get("gift_id")));
        int num = Integer.parseInt(params.get("gift_num"));
        BackendServer.User receiver = backend.users.get(Integer.valueOf(params.get("user_id")));
        if (gift == null || gift.goodsType != GIFT || num < 1 || receiver == null) {
            return BackendServer.error(BAD_REQUEST, "bad gift " + params);
        }
        JsonObject left;
        if ("2".equals(params.get("goods_send_type"))) {
            UserGoods item = packageItem(sender.userId, gift.goodsId);
            if (item == null || item.goodsNum < num) {
                return BackendServer.error(NOT_ENOUGH, "not that many in the backpack");
            }
            item.goodsNum -= num;
            left = goodsNum(gift.goodsId, gift.goodsType, item.goodsNum);
        } else {
            int cost = gift.worth * num;
            if (balance(sender.userId, GOLD) < cost) {
                return BackendServer.error(NOT_ENOUGH, "not enough coins");
            }
            add(sender.userId, GOLD, -cost);
            left = goodsNum(GOLD, GOLD, wallet(sender.userId).get(GOLD));
        }
        add(receiver.userId, DIAMOND, gift.worth * num);
        received.computeIfAbsent(receiver.userId, id -> new TreeMap<>()).merge(gift.goodsId, num, Integer::sum);
        return ok(left);
    }
}
