/*
 * Keeps the user's list of children and hands one back to the caller. onCreate fetches the list,
 * and the add button posts a new child once its name and age are filled in. Each answer comes back
 * to onFetchComplete, keyed by its tag. After an add or a delete the list is fetched again, so the
 * rows always come from the server. Picking a row calls getData, which ends the screen with the
 * child's id.
 */
package com.drarovel.all_in_one.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * The user's family members (children) who ride with them: lists, adds and deletes them. Picking
 * one returns its id to the checkout as extra "child_id".
 */
public class ChildListActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private final String TAG = "ChildListActivity";

    PlaceHolderView placeHolderView;
    EditText nameEdit;
    EditText phoneEdit;
    EditText ageEdit;
    TextView noDataText;
    View root;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_list);
        root = findViewById(R.id.root);
        placeHolderView = findViewById(R.id.placeholder);
        nameEdit = findViewById(R.id.name);
        phoneEdit = findViewById(R.id.phone);
        ageEdit = findViewById(R.id.age);
        noDataText = findViewById(R.id.no_data_text);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        // Only name and age are required; an empty phone field is still sent, as an empty string.
        findViewById(R.id.add_child).setOnClickListener(v -> {
            if (nameEdit.getText().toString().equals("") || ageEdit.getText().toString().equals("")) {
                Snackbar.make(root, R.string.please_enter_name_and_age, Snackbar.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            data.put("name", nameEdit.getText().toString());
            data.put("phoneNumber", phoneEdit.getText().toString());
            data.put("age", ageEdit.getText().toString());
            // The fields are cleared only when the ADD_CHILD answer arrives, so a failed add keeps
            // what the user typed.
            apiManagerNew._post(API_S.Tags.ADD_CHILD, API_S.Endpoints.ADD_CHILD, data, sessionManager);
        });
        // Loads the list when the screen opens; the add and delete answers call this again later.
        getChildList();
    }

    private void getChildList() {
        // The list request sends no parameters.
        apiManagerNew._post(API_S.Tags.CHILD_DETAIL, API_S.Endpoints.CHILD_DETAIL, new HashMap<String, String>(), sessionManager);
    }

    /**
     * Called by a row's delete button.
     */
    public void deleteDriver(String childId) {
        // Called with a row's child id, which is posted to DELETE_CHILD; the rows change only
        // after the answer triggers a new fetch.
        HashMap<String, String> data = new HashMap<>();
        data.put("id", "" + childId);
        apiManagerNew._post(API_S.Tags.DELETE_CHILD, API_S.Endpoints.DELETE_CHILD, data, sessionManager);
    }

    /**
     * Called when a row is picked.
     */
    public void getData(String childId) {
        setResult(RESULT_OK, new Intent().putExtra("child_id", childId));
        finish();
    }

    @Override
    public void onAPIRunningState(int state, String priority) {
    }

    @Override
    public void onFetchComplete(Object script, String priority) {
        try {
            // The tag picks the answer's type: CHILD_DETAIL carries the list, while ADD_CHILD and
            // DELETE_CHILD answers are not parsed and only lead to a new fetch.
            switch (priority) {
                case API_S.Tags.CHILD_DETAIL:
                    Model_Child_List model = SingletonGson.getInstance().fromJson("" + script, Model_Child_List.class);
                    // Clears the old rows first, so each fetch replaces the list rather than
                    // appending to it.
                    placeHolderView.removeAllViews();
                    for (Model_Child_List.DataBean child : model.getData()) {
                        placeHolderView.addView(new Holder_Child_List(this, child, sessionManager, root, placeHolderView, "", this));
                    }
                    noDataText.setVisibility(model.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    break;
                case API_S.Tags.ADD_CHILD:
                    nameEdit.setText("");
                    phoneEdit.setText("");
                    ageEdit.setText("");
                    // Re-fetches instead of adding a row locally, so the new child shows with the
                    // id the server gave it.
                    getChildList();
                    break;
                case API_S.Tags.DELETE_CHILD:
                    getChildList();
                    break;
            }
        } catch (Exception e) {
            // Failures are only logged, and the screen keeps showing the rows it had.
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String priority) {
        // Rows are cleared only when the list fetch comes back empty; a failed add or delete
        // leaves the list as it is.
        if (API_S.Tags.CHILD_DETAIL.equals(priority)) {
            placeHolderView.removeAllViews();
            noDataText.setVisibility(View.VISIBLE);
        }
        // The message is shown for every tag, including a failed add or delete.
        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();
    }
}
