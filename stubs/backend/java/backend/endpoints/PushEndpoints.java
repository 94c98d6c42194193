// Part of the backend stand-in: the chat between the user and a store (P16), whose store replies
// reach the app as pushes.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * "store_chats": user_id, business_segment_id, sender ("user" or "store"), message. The control
 * {@code store/chat-reply} (business_segment_id, user_id, message) is the store answering: it
 * stores the message and sends the CHAT_STORE_USER push.
 */
public class PushEndpoints implements Endpoints {

    @Override
    public void register(Backend b) {
        Store s = b.store();
        b.on("user/chat/store_and_user", req -> {
            String user = user(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject m : s.findAll("store_chats", "user_id", user)) {
                if (Store.text(m.get("business_segment_id")).equals(req.param("business_segment_id", ""))) out.add(m);
            }
            return out.size() == 0 ? Backend.fail("No messages yet") : Backend.ok("Messages", out);
        });
        b.on("user/chat/send_message_to_store", req -> {
            String message = req.param("message", "").trim();
            if (message.isEmpty()) return Backend.fail("Type a message");
            return Backend.ok("Message sent", s.insert("store_chats", chat(user(s, req), req.param("business_segment_id", ""), "user", message)));
        });
        b.control("store/chat-reply", req -> {
            String message = req.param("message", "").trim();
            s.insert("store_chats", chat(req.param("user_id", "1"), req.param("business_segment_id", ""), "store", message));
            JsonObject data = new JsonObject();
            data.addProperty("message", message);
            JsonObject push = new JsonObject();
            push.addProperty("notification_type", "CHAT_STORE_USER");
            push.addProperty("segment_type", "PHARMACY");
            push.addProperty("business_segment_id", req.param("business_segment_id", ""));
            push.addProperty("title", "New message");
            push.addProperty("body", message);
            push.add("segment_data", data);
            b.push(push);
            return Backend.ok("Reply sent", push);
        });
    }

    private static JsonObject chat(String user, String businessSegmentId, String sender, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", user);
        m.addProperty("business_segment_id", businessSegmentId);
        m.addProperty("sender", sender);
        m.addProperty("message", message);
        return m;
    }

    private static String user(Store s, backend.Request req) {
        JsonObject user = AccountEndpoints.currentUser(s, req);
        if (user == null) throw new Backend.Reply(401, Backend.fail("Unauthenticated"));
        return Store.text(user.get("id"));
    }
}
