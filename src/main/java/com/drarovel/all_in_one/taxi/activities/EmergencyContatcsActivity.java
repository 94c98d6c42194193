/*
 * Lists, adds and deletes the user's SOS contacts over one ApiManagerNew and one shared progress
 * dialog. onCreate fetches the list, and every answer returns to onFetchComplete keyed by its
 * flag. A list answer rebuilds the rows. A delete answer, started from a row, shows the server's
 * message and fetches again. Returning RESULT_OK from the add screen under request code 100 also
 * triggers a new fetch.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelDeleteEmergencyContact;
import com.drarovel.all_in_one.multiService.model.ModelEmergencyContactList;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

/**
 * The user's emergency (SOS) contacts: lists them (one ContactView row each, which deletes its
 * contact through this screen's ApiManagerNew), and adds one through AddEmergencyContactFieldActivity.
 */
public class EmergencyContatcsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    ApiManagerNew apiManager;
    SessionManager sessionManager;
    /**
     * Created once here and passed to each ContactView, so the rows' delete requests can share it.
     */
    ProgressDialog progressDialog;
    PlaceHolderView placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contacts);
        placeHolder = findViewById(R.id.placeHolder);
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        // Request code 100 is matched in onActivityResult to reload after an add.
        findViewById(R.id.fab).setOnClickListener(v -> startActivityForResult(new Intent(this, AddEmergencyContactFieldActivity.class), 100));
        callList();
    }

    private void callList() {
        try {
            // The list request sends no parameters, so null is passed.
            apiManager._post(Apis.Tags.EMERGENCY_CONTACT_LIST, Apis.EndPoints.EMERGENCY_CONTACT_LIST, null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the add screen, leaves the list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            callList();
        }
    }

    @Override
    public void onAPIRunningState(int state, String flag) {
        // State 0 shows the dialog; any other state hides it, and only if it is showing.
        if (state == 0) progressDialog.show();
        else if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onFetchComplete(Object data, String flag) {
        if (flag.equals(Apis.Tags.EMERGENCY_CONTACT_LIST)) {
            ModelEmergencyContactList model = SingletonGson.getInstance().fromJson("" + data, ModelEmergencyContactList.class);
            // Clears the old rows first, so a reload replaces the list rather than appending to
            // it.
            placeHolder.removeAllViews();
            for (ModelEmergencyContactList.DataBean contact : model.getData()) {
                // Each row gets this screen's apiManager, so its delete answer comes back here
                // under the DELETE_EMERGENCY_CONTACT flag.
                placeHolder.addView(new ContactView(contact.getNumber(), apiManager, sessionManager, contact.getId(), this, contact.getName(), contact.getUser_id(), progressDialog));
            }
        } else if (flag.equals(Apis.Tags.DELETE_EMERGENCY_CONTACT)) {
            ModelDeleteEmergencyContact model = SingletonGson.getInstance().fromJson("" + data, ModelDeleteEmergencyContact.class);
            Toast.makeText(this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
            // Re-fetching after a delete makes the rows match the server again.
            callList();
        }
    }

    @Override
    public void onFetchResultZero(String message, String flag) {
        // Only an empty list answer clears the rows; the message is shown for every flag.
        if (flag.equals(Apis.Tags.EMERGENCY_CONTACT_LIST)) placeHolder.removeAllViews();
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
