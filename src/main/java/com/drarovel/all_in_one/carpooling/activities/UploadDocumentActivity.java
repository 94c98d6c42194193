/*
 * Fetches the required documents on open and builds one inflated row per document, each with its
 * own number field, expiry field and upload button. A successful upload calls loadDocuments again,
 * so the statuses shown always come fresh from the server.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.utils.API_S;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The documents the carpooling driver must hand in ("for", "segment_id"): each with its state
 * (user/get-document-list) and sent with its number and expiry date (user/add-document).
 */
public class UploadDocumentActivity extends BaseActivity implements ApiManager.APIFETCHER {

    LinearLayout documentList;
    ApiManager apiManager;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_upload_document);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this, this);
        documentList = findViewById(R.id.document_list);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        loadDocuments();
    }

    /**
     * Reads both extras at every call, so each reload sends the same segment and "for" value.
     */
    private void loadDocuments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", "" + getIntent().getStringExtra("segment_id"));
        params.put("for", "" + getIntent().getStringExtra("for"));
        apiManager._post(API_S.Tags.DOCUMENT_LIST, API_S.Endpoints.DOCUMENT_LIST, params, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The add answer itself is not shown; the refreshed list carries the new status.
        if (methodName.equals(API_S.Tags.ADD_DOCUMENT)) {
            loadDocuments();
            return;
        }
        // Clearing first keeps a reload from adding a second set of rows.
        documentList.removeAllViews();
        for (JsonElement element : JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject document = element.getAsJsonObject();
            // Inflated with the list as parent for its layout params but not attached; addView
            // below attaches it.
            View row = getLayoutInflater().inflate(R.layout.item_carpool_document, documentList, false);
            ((TextView) row.findViewById(R.id.tv_document_name)).setText(document.get("documentname").getAsString());
            ((TextView) row.findViewById(R.id.tv_document_status)).setText(document.get("document_status").getAsString());
            // This row's listener captures these two fields, so each button sends only the input
            // typed in its own row.
            EditText number = row.findViewById(R.id.edt_document_number);
            EditText expiry = row.findViewById(R.id.edt_expire_date);
            row.findViewById(R.id.btn_upload).setOnClickListener(v -> {
                // Only the number is required; an empty expiry date is posted as an empty string.
                if (number.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, getString(R.string.required_field_missing), Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("segment_id", "" + getIntent().getStringExtra("segment_id"));
                // The id comes from the list entry, which ties the upload to the row it was typed
                // in.
                params.put("document_id", document.get("id").getAsString());
                params.put("document_number", number.getText().toString().trim());
                params.put("expire_date", expiry.getText().toString().trim());
                apiManager._post(API_S.Tags.ADD_DOCUMENT, API_S.Endpoints.ADD_DOCUMENT, params, sessionManager);
            });
            documentList.addView(row);
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // A failure of either request only shows the message, and the rows stay as they were.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
