/*
 * Stand-in for the socket.io chat server, which can't be had here, on netty-socketio on a free
 * loopback port. A client goes online with {"uid","token"} (a token the API stand-in issued) and
 * is answered "success" or "fail"; "sendMsg" stores the message, hands it to its receiver as
 * "message" when online (or on the receiver's "getMsg") and answers the sender "receive" with the
 * message id and the server's time; "readMsg" marks it read; "offLine" and a disconnect end the
 * session.
 */
package stubs;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two maps and a list carry the state the listeners share: sessions links a socket session to the
 * uid it logged in as, and online links that uid to its client, so sendMsg and getMsg act only
 * after a successful onLine, and sendMsg also refuses a fromUserId other than that uid. Every
 * access to the message list takes its lock. deliver marks each stored message delivered the first
 * time it is handed over, so a receiver gets it once, and isRead gives false for an unknown id.
 */
public class ChatServer {

    private final SocketIOServer server;
    private final int port;
    private final Map<UUID, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, SocketIOClient> online = new ConcurrentHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();

    public static ChatServer start(ApiServer api) throws IOException {
        return new ChatServer(api);
    }

    private ChatServer(final ApiServer api) throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("onLine", String.class, (client, data, ack) -> {
            JsonObject login = JsonParser.parseString(data).getAsJsonObject();
            String uid = login.get("uid").getAsString();
            if (uid.equals(api.uidForToken(login.get("token").getAsString()))) {
                sessions.put(client.getSessionId(), uid);
                online.put(uid, client);
                client.sendEvent("onLine", "success");
            } else {
                client.sendEvent("onLine", "fail");
            }
        });
        server.addEventListener("sendMsg", String.class, (client, data, ack) -> {
            JsonObject message = JsonParser.parseString(data).getAsJsonObject();
            String uid = sessions.get(client.getSessionId());
            if (uid == null || !uid.equals(message.get("fromUserId").getAsString())) {
                client.sendEvent("offLine", "not online");
                return;
            }
            message.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            message.addProperty("read", false);
            synchronized (messages) {
                messages.add(message);
            }
            deliver(message.get("toid").getAsString());
            JsonObject receipt = new JsonObject();
            receipt.add("id", message.get("id"));
            receipt.add("time", message.get("time"));
            client.sendEvent("receive", receipt.toString());
        });
        server.addEventListener("getMsg", String.class, (client, uid, ack) -> {
            if (uid.equals(sessions.get(client.getSessionId()))) {
                deliver(uid);
            }
        });
        server.addEventListener("readMsg", String.class, (client, data, ack) -> {
            JsonObject read = JsonParser.parseString(data).getAsJsonObject();
            synchronized (messages) {
                for (JsonObject message : messages) {
                    if (message.get("id").getAsString().equals(read.get("id").getAsString())
                            && message.get("toid").getAsString().equals(read.get("uid").getAsString())) {
                        message.addProperty("read", true);
                    }
                }
            }
        });
        server.addEventListener("offLine", String.class, (client, data, ack) -> endSession(client));
        server.addDisconnectListener(this::endSession);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        server.stop();
    }

    /** Whether the receiver has read the message. */
    public boolean isRead(String id) {
        synchronized (messages) {
            for (JsonObject message : messages) {
                if (message.get("id").getAsString().equals(id)) {
                    return message.get("read").getAsBoolean();
                }
            }
        }
        return false;
    }

    /** Hands the user, when online, every message not yet handed to them. */
    private void deliver(String uid) {
        SocketIOClient client = online.get(uid);
        if (client == null) {
            return;
        }
        synchronized (messages) {
            for (JsonObject message : messages) {
                if (message.get("toid").getAsString().equals(uid) && !message.has("delivered")) {
                    message.addProperty("delivered", true);
                    JsonObject copy = message.deepCopy();
                    copy.remove("read");
                    copy.remove("delivered");
                    client.sendEvent("message", copy.toString());
                }
            }
        }
    }

    private void endSession(SocketIOClient client) {
        String uid = sessions.remove(client.getSessionId());
        if (uid != null) {
            online.remove(uid, client);
        }
    }
}
