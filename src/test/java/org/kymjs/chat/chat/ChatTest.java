package org.kymjs.chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.chart.Message;
import com.evravex.atongmu.commonlibrary.bean.chart.MessageListBean;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.IBusReceiver;
import com.evravex.atongmu.commonlibrary.event.bus.ReceiveMessageEvent;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.otto.Subscribe;
import com.evravex.atongmu.commonlibrary.utils.TimeDateUtils;
import com.google.gson.JsonObject;
import com.weltazo.shop.DeviceMedia;
import com.weltazo.shop.R;
import com.weltazo.shop.TestServers;
import com.weltazo.shop.TestServers.Result;
import com.weltazo.shop.Ui;
import com.weltazo.shop.fragment.MessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.chat.chat.service.MessageService;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import stubs.ApiServer;
import stubs.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static final String BUYER_MOBILE = "13900139000";

    /**
     * Collects messages posted on the bus. The list is copy-on-write because the test thread reads
     * it while events may be posted from another thread.
     */
    public static class Receiver implements IBusReceiver {
        final List<Message> messages = new CopyOnWriteArrayList<>();

        @Subscribe
        public void receive(ReceiveMessageEvent event) {
            messages.add(event.getMessage());
        }

        @Override
        public BaseEvent getBaseEvent() {
            return null;
        }

        @Override
        public BaseEvent getBaseEvent(String packageMark) {
            return null;
        }
    }

    private ApiServer api;
    private ChatServer chat;
    private Socket buyer;
    private final List<String> toBuyer = new CopyOnWriteArrayList<>();
    private final Receiver receiver = new Receiver();
    private ServiceController<MessageService> service;

    @Before
    public void goOnline() throws Exception {
        api = TestServers.startApi();
        // The chat server is built on the API server, which issued the tokens that the buyer and
        // seller present.
        chat = ChatServer.start(api);
        // Must be set before the service starts, since the service connects to this address.
        System.setProperty(MessageService.CHAT_URL_SETTING, chat.url());
        Result<String> sent = new Result<>();
        HttpUtils.getCode(BUYER_MOBILE, sent);
        sent.await();
        Result<UserBean> buyerLogin = new Result<>();
        // The buyer logs in the same way as a seller, with the SMS code, to get a uid and token
        // for the socket.
        HttpUtils.userToken(1, BUYER_MOBILE, TestServers.smsCode(api, BUYER_MOBILE), "0", buyerLogin);
        UserBean buyerUser = buyerLogin.await();
        TestServers.loginSeller(api);

        service = Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        // Advances the paused main looper so the service's posted connect and login steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestServers.waitUntil(() -> MessageService.isLoginChart);

        final List<String> answers = new CopyOnWriteArrayList<>();
        buyer = IO.socket(chat.url());
        buyer.on("onLine", args -> answers.add((String) args[0]));
        buyer.on("message", args -> toBuyer.add(args[0].toString()));
        buyer.connect();
        // The chat server answers "success" to this only after checking the uid and token.
        buyer.emit("onLine", "{\"uid\":\"" + buyerUser.getUid() + "\",\"token\":\"" + buyerUser.getToken() + "\"}");
        TestServers.waitUntil(() -> answers.contains("success"));
        // Registered last, so only messages from the test itself reach the receiver.
        BusManagerUtils.register(receiver);
    }

    @After
    public void goOffline() {
        Ui.closeAll();
        BusManagerUtils.unregister(receiver);
        buyer.close();
        // MessageService keeps its socket and login flags in static fields; resetting them makes
        // the next test's service log in afresh.
        MessageService.mSocket.close();
        MessageService.loginUserId = "";
        MessageService.isLoginChart = false;
        chat.stop();
        api.stop();
        Contant.userBean = null;
    }

    /**
     * Sends from buyer 2001 to seller 1001 as type 3, the type the text tests use. Returns once
     * the app has stored the message under its id.
     */
    private String buyerSends(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("type", 3);
        message.addProperty("fromUserId", "2001");
        message.addProperty("fromUserName", "小李");
        message.addProperty("fromUserAvatar", "/avatar/2001.png");
        message.addProperty("toid", "1001");
        message.addProperty("toUserName", "绿野农场");
        message.addProperty("toUserAvatar", "/logo/1001.png");
        message.addProperty("message", text);
        message.addProperty("src", "chat");
        buyer.emit("sendMsg", message.toString());
        String id = message.get("id").getAsString();
        TestServers.waitUntil(() -> !LitePal.where("uuid = ?", id).find(Message.class).isEmpty());
        return id;
    }

    @Test
    public void aBuyersMessageIsStoredPostedAndListedAsUnread() {
        AppCompatActivity host = Ui.show(new MessageFragment());
        String id = buyerSends("你好，请问有货吗");
        TestServers.waitUntil(() -> receiver.messages.size() == 1);
        assertEquals(id, receiver.messages.get(0).getUuid());
        TestServers.waitUntil(() -> chat.isRead(id));

        RecyclerView list = host.findViewById(R.id.recyclerview);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = Ui.row(list, 0);
        assertEquals("小李", ((TextView) row.findViewById(R.id.tv_toid_name)).getText().toString());
        assertEquals("你好，请问有货吗", ((TextView) row.findViewById(R.id.tv_toid_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread_num)).getText().toString());
    }

    /** The address that Glide was asked to load into the view. */
    private static Object loaded(ImageView view) {
        // Reads Glide's private "model" field by reflection. If that field is absent, the test
        // fails with an AssertionError.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Message sent(String type) {
        List<Message> sent = LitePal.where("fromUserId = ? and type = ?", "1001", type).find(Message.class);
        // Null unless exactly one such message exists and its state is 1, so a wait on it also
        // waits for that state.
        return sent.size() == 1 && sent.get(0).getState() == 1 ? sent.get(0) : null;
    }

    @Test
    public void textAndAPictureSentFromTheChatReachTheBuyerAndOlderMessagesComeOnce() throws Exception {
        TestServers.oss();
        for (int i = 1; i <= 6; i++) {
            buyerSends("第" + i + "条");
        }
        String earlier = TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss");
        // Waits for the clock's second to tick over, so the six messages are stamped earlier than
        // the second in which the chat opens.
        TestServers.waitUntil(() -> !TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss").equals(earlier));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("toUserId", "2001").putExtra("toUserName", "小李").putExtra("toUserAvatar", "/avatar/2001.png");
        ChatActivity screen = Ui.launch(ChatActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.chat_listview);
        // Only 5 of the 6 earlier messages are shown at first.
        assertEquals(5, list.getAdapter().getItemCount());
        org.kymjs.chat.chat.widget.KJChatKeyboard box = screen.findViewById(R.id.chat_msg_input_box);
        box.getEditTextBox().setText("有的，今天发货");
        Ui.click(Ui.findText(box, "发送"));

        TestServers.waitUntil(() -> toBuyer.size() == 1);
        assertTrue(toBuyer.get(0).contains("有的，今天发货"));
        TestServers.waitUntil(() -> sent("3") != null);
        buyerSends("好的");
        // 7 = the 5 shown + the seller's reply + "好的".
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        Ui.row(list, 0);
        Ui.dragDown(screen.findViewById(R.id.rl_circle_refresh));
        // Pulling down adds just the one remaining earlier message: 7 + 1 = 8.
        assertEquals(8, list.getAdapter().getItemCount());

        Ui.click(Ui.findText(box, "+"));
        Ui.click(Ui.findText(box, "相册"));
        Ui.allowAsked(screen);
        PhotoSelectContainer.add(DeviceMedia.picture("farm.png"));
        Ui.answer(screen, Activity.RESULT_OK, null);
        TestServers.waitUntil(() -> toBuyer.size() == 2 && sent("1") != null);
        String key = sent("1").getMessage();
        // Type 1 carries the uploaded picture's key, not a full address; the screen prefixes the
        // image host.
        assertTrue(key.startsWith("/cuncuntong/chart_pic/"));
        TestServers.waitUntil(() -> ("http://images.shop.example" + key).equals(loaded(Ui.row(list, 8).findViewById(R.id.iv_chat_image))));
        Ui.click(Ui.row(list, 8).findViewById(R.id.iv_chat_image));
        assertEquals(Collections.singletonList("http://images.shop.example" + key),
                shadowOf(screen).getNextStartedActivity().getStringArrayListExtra("photos"));
    }

    @Test
    public void aStoppedServiceLeavesTheChatServerForGood() throws Exception {
        // Start id 2 is sent first, and then the service is destroyed.
        service.startCommand(0, 2);
        service.destroy();
        TestServers.waitUntil(() -> !MessageService.mSocket.connected());
        // Runs 20 s of delayed tasks, and the sleep gives the socket's own threads real time, so
        // any reconnect would have shown by the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Thread.sleep(500);
        assertFalse(MessageService.mSocket.connected());
        assertFalse(MessageService.isLoginChart);
    }

    @Test
    public void leavingTheChatClearsTheUnreadCount() {
        buyerSends("在吗");
        TestServers.waitUntil(() -> !LitePal.where("targetUserId = ? and unReadNum = 1", "2001").find(MessageListBean.class).isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("toUserId", "2001").putExtra("toUserName", "小李").putExtra("toUserAvatar", "/avatar/2001.png");
        Ui.launch(ChatActivity.class, intent);
        Ui.closeAll();
        // Opening and closing the chat resets the stored unread count from 1 to 0.
        assertEquals(0, LitePal.where("targetUserId = ?", "2001").find(MessageListBean.class).get(0).getUnReadNum());
    }
}
