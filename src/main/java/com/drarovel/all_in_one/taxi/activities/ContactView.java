/*
 * Defines one row of an emergency contact list, declared through placer annotations: a layout,
 * three bound views and a click handler on the delete icon. The constructor stores the contact's
 * phone, name and id, plus the shared API manager, session, context and progress dialog. onResolve
 * styles the text, shows the name and phone, and shows the delete icon only when a user id is
 * present. Tapping delete asks for confirmation, then shows the progress dialog and posts the
 * contact id to a deletion endpoint. The API manager's listener receives the outcome.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

@Layout(R.layout.emergncy_contact_view)
class ContactView {

    @View(R.id.contact_name)
    TextView contact_name_txt;

    @View(R.id.phone_contact)
    TextView phone_contact;

    @View(R.id.delete_contact)
    ImageView delete_contact;

    String phone;
    ApiManagerNew apiManager;
    SessionManager sessionManager;
    int id;
    Context context;
    String contact_name;
    ProgressDialog progressDialog;
    Object user_id;

    /**
     * The progress dialog and API manager come from the caller and are shared by every row, so one
     * listener handles deletes from any row.
     */
    public ContactView(String phone, ApiManagerNew apiManager, SessionManager sessionManager, int id, Context context, String name, Object user_id, ProgressDialog progressDialog) {
        this.phone = phone;
        this.apiManager = apiManager;
        this.sessionManager = sessionManager;
        this.id = id;
        this.context = context;
        this.contact_name = name;
        this.user_id = user_id;
        this.progressDialog = progressDialog;
    }

    /**
     * A confirmation dialog guards the deletion. Only the positive button sends a request, and a
     * negative answer just dismisses the dialog.
     */
    @Click (R.id.delete_contact)
    public void delete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.do_you_really_want_to_deleete_the_contact);
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The server identifies the contact by its numeric id, sent as a string
                        // under the key id.
                        HashMap<String,String> map = new HashMap<>();
                        map.put("id",String.valueOf(id));
                        try {
                            // The dialog is shown before the request goes out, and nothing in this
                            // class hides it, so dismissing it is left to whatever handles the
                            // response. Any exception from the post is printed, and the dialog may
                            // then stay on screen.
                            progressDialog.show();
                            // The first argument tags the request. Listeners receive it as the
                            // apiCode and use it to tell this response apart from others.
                            apiManager._post("DELETE_EMERGENCY_CONTACT", "https://api.example/multi-service-v3/public/api/user/sos/distory" ,map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        builder.setNegativeButton(android.R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Resolve
    public void onResolve() {

        // Any failure while reading the theme config or parsing a font size, such as a missing
        // config or a non-numeric size, is swallowed, and the texts keep their layout style.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                AppUtils.setTextViewStyle(contact_name_txt,
                        Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),
                        "MEDIUM",
                        sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                        context);
                AppUtils.setTextViewStyle(phone_contact,
                        Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),
                        "MEDIUM",
                        sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                        context);
            }
        } catch (Exception e) { }

        // Prefixing with an empty string means a null phone or name is shown as the word null
        // rather than throwing.
        phone_contact.setText("" + phone);
        contact_name_txt.setText("" + contact_name);

        // user_id is an Object, so equals("") matches only a String that is empty. For example, an
        // Integer 5 shows the icon, while null or "" hides it with GONE, which also frees its
        // space.
        if (user_id != null && !user_id.equals("")) {
            delete_contact.setVisibility(android.view.View.VISIBLE);
        } else {
            delete_contact.setVisibility(android.view.View.GONE);
        }

    }
}
