/*
 * Checks the room's message list and the topic feature against the test backend. Other users post
 * messages, topic selections and proposals over HTTP while the app sits in the room. The tests
 * then wait for the list, the topic card or the shared LantaRenManager room info to reflect them,
 * and read the backend room record to check what the app itself sent. readsAndSendsMessages also
 * types a message through the soft-keyboard flow and ends with a contract announcement. The two
 * topic tests differ in who owns the room, and so in who proposes and who selects.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.StaticResourceManager;
import app.manager.LantaRenManager;

import org.greenrobot.eventbus.EventBus;

import app.shared.ContextHeight;
import backend.BackendServer;
import backend.GoodsHandlers;
import backend.RoomHandlers;
import start.AppDriver;

/**
 * Chatting in the room: what others write shows in the message list, and so does what one sends;
 * in a room that shows topics, one proposes a topic and the owner shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    private RoomApp room;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
    }

    @After
    public void tearDown() {
        room.close();
    }

    /** A line of the message list shows the text and who wrote it. */
    private boolean shown(String text, String sender) {
        // Text and sender must be on the same line, so the same words from another sender do not
        // count.
        return room.messageList().stream().anyMatch(line -> line.contains(text) && line.contains(sender));
    }

    @Test
    public void readsAndSendsMessages() throws Exception {
        BackendServer.User owner = room.register("Olga");
        int roomId = room.createRoom(owner, "Olga's room", 4);
        BackendServer.User bob = room.register("Bob");
        room.call("voice_join", bob.token, "room_id", String.valueOf(roomId), "room_type", "4");
        room.roses(bob, owner, 54);
        room.roses(owner, bob, 10); // Bob: wealth 2, charm 1
        room.home();
        room.enter(roomId);

        JsonObject sender = new JsonObject();
        sender.addProperty("userId", bob.userId);
        sender.addProperty("nickName", bob.nickName);
        // The extern carries Bob's id, nickname and the level list the backend returns for him,
        // sent as the message's sender data.
        sender.addProperty("passLevelList", room.call("level_all", bob.token, "user_id", String.valueOf(bob.userId)).toString());
        room.call("voice_message", bob.token, "room_id", String.valueOf(roomId), "room_type", "4", "user_id", "0",
                "message_type", "1", "content", "Hello from Bob", "message_extern", sender.toString());
        room.app.until("Bob's message in the list", () -> shown("Hello from Bob", "Bob"));
        // Bob's row badges are expected to read wealth 2 and charm 1, from the roses given above.
        assertEquals("2/1", room.levels(AppDriver.find(room.app.view(R.id.recycler_view_message), "Bob"), R.id.tv_nick_name));

        // "Message" is the prompt text in the input area; near climbs from it to the tv_message
        // view that is tapped.
        AppDriver.tap(room.near("Message", R.id.tv_message));
        // The phone's soft keyboard opens; the window's visible frame shrinks, which the screen reports so.
        room.app.run(100);
        EventBus.getDefault().post(new ContextHeight(room.app.activity(), 800));
        room.app.type(R.id.et_msg, "Hi Bob");
        room.app.click(R.id.iv_send);
        room.app.until("my message in the list", () -> shown("Hi Bob", "Me"));
        RoomHandlers.Room state = room.rooms.room(roomId);
        // Two messages, Bob's first and then mine, so index 1 is the one just sent.
        assertEquals(2, state.messages.size());
        assertEquals(room.me.userId, state.messages.get(1).userId);
        assertEquals("Hi Bob", state.messages.get(1).content);

        GoodsHandlers.of(room.backend).grant(room.me.userId, 100, 520);
        room.call("goods_send", room.me.token, "user_id", String.valueOf(bob.userId), "gift_id", "1121", "gift_num", "1", "goods_send_type", "1");
        // Bob lists his unreceived contracts and takes the first entry's drawKey, which the
        // receive call needs.
        String drawKey = room.call("user_contract_un_receive", bob.token).getAsJsonArray().get(0).getAsJsonObject().get("drawKey").getAsString();
        room.call("user_relation_contract_receive", bob.token, "user_id", String.valueOf(room.me.userId), "draw_key", drawKey,
                "state", "2", "message_extern", "{\"n\":\"Bob\",\"tn\":\"Me\"}");
        // Only the opening of the announcement is checked; what follows the colon is not.
        room.app.until("the contract told", () -> room.messageList().stream().anyMatch(line -> line.startsWith("Announcement: Bob and Me made a contract: ")));
    }

    @Test
    public void proposesATopic() throws Exception {
        BackendServer.User owner = room.register("Olga");
        int roomId = room.createRoom(owner, "Olga's room", 4);
        String id = String.valueOf(roomId);
        JsonObject olga = new JsonObject();
        olga.addProperty("userId", owner.userId);
        room.call("voice_admin_update", owner.token, "room_id", id, "room_attr", "{\"62\":\"true\"}");
        room.call("voice_talk_select", owner.token, "room_id", id, "room_type", "4", "talk_id", "3", "message_extern", olga.toString());
        room.home();
        // Waits for the topic items before entering, since the topic is chosen from them below.
        room.app.until("the topics loaded", () -> StaticResourceManager.getInstance().getTopicItems().size() > 0);
        room.enter(roomId);

        room.app.click(R.id.iv_func);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.text_func_topic));
        room.clickText("今天过得怎么样");
        RoomHandlers.Room state = room.rooms.room(roomId);
        // The clicked topic is recorded under talk id 1, the same id the owner then selects.
        room.app.until("my topic proposed", () -> state.proposedTalks.containsKey(1));
        room.app.until("the proposal told", () -> "Topic proposed".equals(room.app.toast()));

        room.call("voice_talk_select", owner.token, "room_id", id, "room_type", "4", "talk_id", "1", "message_extern", olga.toString());
        // Both the shared room info and the card must switch from talk 3 to talk 1.
        room.app.until("the topic shown", () -> "今天过得怎么样".equals(LantaRenManager.getInstance().getRoomInfo().getTalkName()));
        assertEquals(1, LantaRenManager.getInstance().getRoomInfo().getTalkId());
        room.app.until("the topic on the card", () -> room.drawn(R.id.tv_topic)
                && "今天过得怎么样".contentEquals(room.app.<TextView>view(R.id.tv_topic).getText()));
    }

    /** The owner turns topics on from the menu's Topics item, then takes a member's proposal with the card's next button. */
    @Test
    public void ownerRunsTopics() throws Exception {
        int roomId = room.createRoom(room.me, "My room", 4);
        String id = String.valueOf(roomId);
        BackendServer.User bob = room.register("Bob");
        room.home();
        room.app.until("the topics loaded", () -> StaticResourceManager.getInstance().getTopicItems().size() > 0);
        room.enter(roomId);
        room.call("voice_join", bob.token, "room_id", id, "room_type", "4");
        room.app.until("Bob's arrival in the messages", () -> shown(RuntimeEnvironment.getApplication().getString(R.string.text_come), "Bob"));

        room.app.click(R.id.iv_func);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.text_func_topic));
        room.clickText("最近在听什么歌");
        room.app.until("my topic on the card", () -> room.drawn(R.id.tv_topic)
                && "最近在听什么歌".contentEquals(room.app.<TextView>view(R.id.tv_topic).getText()));

        room.tap(room.app.view(R.id.view_topic_panel)); // a tap above the panel's box closes it
        JsonObject extern = new JsonObject();
        extern.addProperty("userId", bob.userId);
        room.call("voice_talk_apply", bob.token, "room_id", id, "room_type", "4", "talk_id", "1", "message_extern", extern.toString());
        // The card's title count reaching 2 shows that Bob's proposal arrived.
        room.app.until("Bob's proposal on the card", () -> "Topics (2)".contentEquals(room.app.<TextView>view(R.id.tv_title).getText()));
        // Taking the proposal must change both the card and the backend's talkName to its topic.
        room.app.click(R.id.ll_topic_next);
        room.app.until("Bob's topic on the card", () -> "今天过得怎么样".contentEquals(room.app.<TextView>view(R.id.tv_topic).getText()));
        assertEquals("今天过得怎么样", room.rooms.room(roomId).talkName);
    }
}
