/*
 * Shows the chat with one store and sends new messages to it, using a single ApiManagerNew for
 * both requests. onCreate reads the business segment id from the intent, wires the send button and
 * starts the first load. Every reply arrives in onFetchComplete, which tells the two requests
 * apart by tag. A send reply clears the input and reloads the whole chat. A chat reply replaces
 * the message list with one text row per message.
 */
package com.drarovel.all_in_one.grocery.ui.chat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The chat between the user and a store (opened from a store chat push with "business_segment_id"):
 * shows the messages (user/chat/store_and_user) and sends new ones
 * (user/chat/send_message_to_store).
 */
public class GrocerChatActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    LinearLayout messageList;
    EditText editMessage;
    Button btnSend;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Read once in onCreate and sent with both requests; the "" + in each request turns a missing
     * extra into the text "null" rather than a null map value.
     */
    String businessSegmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocer_chat);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        businessSegmentId = getIntent().getStringExtra("business_segment_id");
        messageList = findViewById(R.id.message_list);
        editMessage = findViewById(R.id.edit_message);
        btnSend = findViewById(R.id.btn_send);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        btnSend.setOnClickListener(v -> {
            // Blank or whitespace-only input sends nothing, and the text that is sent is the
            // trimmed text.
            if (editMessage.getText().toString().trim().isEmpty()) {
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            data.put("business_segment_id", "" + businessSegmentId);
            data.put("message", editMessage.getText().toString().trim());
            // The input is not cleared here but only once the server answers in onFetchComplete,
            // so a failed send leaves the typed text in place for another try.
            apiManagerNew._post(API_S.Tags.SEND_MESSAGE_TO_STORE, API_S.Endpoints.SEND_MESSAGE_TO_STORE, data, sessionManager);
        });
        loadChat();
    }

    private void loadChat() {
        HashMap<String, String> data = new HashMap<>();
        data.put("business_segment_id", "" + businessSegmentId);
        apiManagerNew._post(API_S.Tags.VIEW_CHAT_STORE, API_S.Endpoints.VIEW_CHAT_STORE, data, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // A send reply is not parsed. The chat is fetched again so that the list is rebuilt from
        // the server.
        if (methodName.equals(API_S.Tags.SEND_MESSAGE_TO_STORE)) {
            editMessage.setText("");
            loadChat();
            return;
        }
        // Any tag other than the send tag is read as a chat reply, and the old rows are removed
        // first so that a reload does not duplicate them. The reply must be a JSON object with a
        // "data" array of objects holding "sender" and "message" strings; for example,
        // {"sender":"Store","message":"Hi"} becomes the row "Store: Hi".
        messageList.removeAllViews();
        JsonArray messages = JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("data");
        for (JsonElement element : messages) {
            JsonObject message = element.getAsJsonObject();
            TextView row = new TextView(this);
            row.setText(message.get("sender").getAsString() + ": " + message.get("message").getAsString());
            messageList.addView(row);
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // A chat load that returns nothing stays silent and leaves the list as it is, while a
        // failed send shows the server's message as a toast.
        if (!methodName.equals(API_S.Tags.VIEW_CHAT_STORE)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
