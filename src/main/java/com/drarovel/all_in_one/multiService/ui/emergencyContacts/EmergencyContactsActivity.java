/*
 * Lists the user's emergency contacts and lets them be added and deleted. initialization sets up
 * the views, a shared ProgressDialog, ApiManagerNew and SessionManager, colors the status bar and
 * the fab from the session's primary color, and requests EMERGENCY_CONTACT_LIST. onFetchComplete
 * dispatches on the request flag: a list reply rebuilds placeHolder with one ContactView per
 * entry, decrypting number and name when the app config enables it, and delete and add replies
 * trigger a reload. The fab opens AddEmergencyContactFieldActivity, and a successful result from
 * it also reloads. Each ContactView holds the API manager and session so its delete button can
 * post the deletion itself.
 */
package com.drarovel.all_in_one.multiService.ui.emergencyContacts;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddEmergencyContact;
import com.drarovel.all_in_one.multiService.model.ModelDeleteEmergencyContact;
import com.drarovel.all_in_one.multiService.model.ModelEmergencyContactList;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.AddEmergencyContactFieldActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

public class EmergencyContactsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    ProgressDialog progressDialog;
    LinearLayout llBack;
    FloatingActionButton fab;
    ApiManagerNew apiManager;
    PlaceHolderView placeHolder;
    SessionManager sessionManager;
    /**
     * Request code sent with the READ_CONTACTS permission request in showContact.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contacts);
        initialization();
    }

    private void initialization() {
        ButterKnife.bind(this);
        llBack = findViewById(R.id.llBack);
        fab = findViewById(R.id.fab);
        placeHolder = findViewById(R.id.placeHolder);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // Both color uses depend on the stored primary color being a string that Color.parseColor
        // accepts.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor())));
        llBack.setOnClickListener(v -> finish());
        // Request code 100 here is for the activity result; the permission request's 100 arrives
        // through a different callback, so the two do not collide.
        fab.setOnClickListener(view -> startActivityForResult(new Intent(this, AddEmergencyContactFieldActivity.class), 100));
        // The fab is hidden when the app config turns emergency contacts off, but the list below
        // is still loaded.
        fab.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isEmergency_contact() ? View.VISIBLE : View.GONE);
        setViewContactList();
    }

    /**
     * On API 23+ with READ_CONTACTS not yet granted, this only asks for the permission and opens
     * no picker, so the call has to be made again after the grant. Otherwise it opens the contacts
     * picker with request code 1.
     */
    void showContact() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS},
                        PERMISSIONS_REQUEST_READ_CONTACTS);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
            }
        } else //permission is automatically granted on sdk<23 upon installation
        {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 1);
        }
    }



    /**
     * Shows the dialog before posting; it is closed later by onFetchComplete, onFetchResultZero or
     * onAPIRunningState.
     */
    private void setViewContactList() {
        try {
            progressDialog.show();
            apiManager._post("EMERGENCY_CONTACT_LIST", "https://services.example/multi-service-v3/public/api/user/sos", null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for RESULT_OK with the extra "success" equal to "success"; requestCode is
        // not checked, so any result that meets both conditions triggers the reload.
        if (resultCode == RESULT_OK) {
            if (data.getStringExtra("success").equals("success")) {
                try {
                    progressDialog.show();
                    apiManager._post("EMERGENCY_CONTACT_LIST", "https://services.example/multi-service-v3/public/api/user/sos", null, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFetchComplete(Object data, String flag) {
        // The flag is the first argument given to _post, which routes each reply to its case.
        switch (flag) {
            case "EMERGENCY_CONTACT_LIST":
                ModelEmergencyContactList model = SingletonGson.getInstance().fromJson("" + data, ModelEmergencyContactList.class);
                progressDialog.dismiss();
                // When result is "1" the rows are rebuilt; any other result only toasts the server
                // message and keeps the old rows.
                if (model.getResult().equals("1")) {
                    placeHolder.removeAllViews();
                    for (int i = 0; i < model.getData().size(); i++) {
                        try {
                            // The config is checked for each entry. The key and IV come from the
                            // session and are rebuilt for every decrypt call.
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                                // ContactView takes the number first and the name sixth, both
                                // decrypted here with the same key and IV.
                                placeHolder.addView(new ContactView(DecryptUtils.decrypt("" + model.getData().get(i).getNumber(),
                                        DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), apiManager, sessionManager, model.getData().get(i).getId(), this,
                                        DecryptUtils.decrypt("" + model.getData().get(i).getName(),
                                                DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), model.getData().get(i).getUser_id(), progressDialog));
                            } else {
                                placeHolder.addView(new ContactView(model.getData().get(i).getNumber(), apiManager, sessionManager, model.getData().get(i).getId(), this, model.getData().get(i).getName(), model.getData().get(i).getUser_id(), progressDialog));

                            }
                        } catch (Exception e) {
                            // Any exception in the branch above, including a failed decrypt or a
                            // null config, falls back to adding the entry with the number and name
                            // as received, so the row still appears.
                            placeHolder.addView(new ContactView(model.getData().get(i).getNumber(), apiManager, sessionManager, model.getData().get(i).getId(), this, model.getData().get(i).getName(), model.getData().get(i).getUser_id(), progressDialog));

                        }
                    }
                    // Notified once after the loop, not once per row.
                    placeHolder.getViewAdapter().notifyDataSetChanged();
                } else
                    Toast.makeText(this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                break;


            case "DELETE_EMERGENCY_CONTACT":
                ModelDeleteEmergencyContact model1 = SingletonGson.getInstance().fromJson("" + data, ModelDeleteEmergencyContact.class);
                progressDialog.dismiss();
                if (model1.getResult().equals("1")) {
                    Toast.makeText(this, "" + model1.getMessage(), Toast.LENGTH_SHORT).show();
                    // Clears the rows and fetches the list again; the new rows appear when the
                    // EMERGENCY_CONTACT_LIST reply arrives, with no explicit dialog show before
                    // it.
                    placeHolder.refresh();
                    placeHolder.getAdapter().notifyDataSetChanged();
                    try {
                        apiManager._post("EMERGENCY_CONTACT_LIST", "https://services.example/multi-service-v3/public/api/user/sos", null, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case "ADD_EMERGENCY_CONTACT":
                ModelAddEmergencyContact model2 = SingletonGson.getInstance().fromJson("" + data, ModelAddEmergencyContact.class);
                progressDialog.dismiss();
                if (model2.getResult().equals("1")) {
                    Toast.makeText(this, "" + model2.getMessage(), Toast.LENGTH_SHORT).show();
                    // setViewContactList shows the dialog again and reloads the list.
                    setViewContactList();
                }
                break;


        }
    }


    @Override
    public void onFetchResultZero(String message, String flag) {
        try {
            // The dialog is hidden rather than dismissed, then the server message is toasted; any
            // exception is swallowed.
            progressDialog.hide();
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAPIRunningState(int state, String flag) {
        try {
            // State 0 shows the dialog; any other state dismisses it only if it is showing, so
            // calling show first, as setViewContactList does, is harmless.
            if (state == 0)
                progressDialog.show();
            else if (progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Layout(R.layout.new_contact_item)
    class ContactView {
        @com.sam.placer.annotations.View(R.id.phone_contact)
        TextView phone_contact;

        @com.sam.placer.annotations.View(R.id.contact_name)
        TextView contact_name_txt;

        @com.sam.placer.annotations.View(R.id.delete_contact)
        ImageView delete_contact;

        String phone;
        ApiManagerNew apiManager;
        SessionManager sessionManager;
        int id;
        Context context;
        String contact_name;
        /**
         * Kept as Object; onResolve only checks that it is not null and not equal to an empty
         * String.
         */
        Object user_id;

        public ContactView(String phone, ApiManagerNew apiManager, SessionManager sessionManager, int id, Context context, String contact_name, Object user_id, ProgressDialog progressDialog) {
            this.phone = phone;
            this.apiManager = apiManager;
            this.sessionManager = sessionManager;
            this.id = id;
            this.context = context;
            this.contact_name = contact_name;
            this.user_id = user_id;
            this.progressDialog = progressDialog;
        }

        /**
         * Declared after the constructor but still assigned there; field order in the class has no
         * effect.
         */
        ProgressDialog progressDialog;

        @Click(R.id.delete_contact)
        public void delete() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.do_you_really_want_to_deleete_the_contact);
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The int id is sent as a decimal string; for example, 42 becomes "42".
                    hashMap.put("id", String.valueOf(id));
                    apiManager._post("DELETE_EMERGENCY_CONTACT", "https://services.example/multi-service-v3/public/api/user/sos/distory", hashMap, sessionManager);
                }
            });
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            builder.show();

        }

        @Resolve
        public void onResolve() {
            phone_contact.setText("" + phone);
            contact_name_txt.setText("" + contact_name);
            // A row whose user_id is null or an empty String gets no delete button, so it cannot
            // be removed from this screen.
            if (user_id != null && !user_id.equals("")) {
                delete_contact.setVisibility(android.view.View.VISIBLE);
            } else {
                delete_contact.setVisibility(android.view.View.GONE);
            }


        }


    }
}
