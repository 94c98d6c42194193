/*
 * Shows the user's required documents and the verification status of each. Every resume posts a
 * DOCUMENT request; the reply comes back through onFetchComplete, which parses it into
 * modelUserDocument and rebuilds placeholder with one HolderDocumentItem per entry. Tapping an
 * entry whose status is 0 or 3 opens PhotoUploaderActivity for that document. submit shows a toast
 * while any entry still has status 0; otherwise it shows a dialog whose OK button finishes the
 * activity. ButterKnife.bind in onCreate sets back, placeholder and progressIndicator.
 */
package com.drarovel.all_in_one.multiService.ui.docpackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelUserDocument;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

public class DocumentActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Last parsed document list; it stays null until the first DOCUMENT reply, and submit does
     * nothing while it is null.
     */
    ModelUserDocument modelUserDocument;
    ApiManagerNew apiManager;
    SessionManager sessionManager;
    RelativeLayout back;
    PlaceHolderView placeholder;
    ProgressDialog progressDialog;
    AVLoadingIndicatorView progressIndicator;
    private static final String TAG="DOCUMENT_ACTIVITY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        // Must run before the progressIndicator calls below, which read fields that bind assigns.
        ButterKnife.bind(this);
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // The session's primary color string must be in a form Color.parseColor accepts, such as
        // "#RRGGBB", or onCreate throws.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Posted from onResume rather than onCreate, so the list is fetched again whenever the
            // activity returns to the foreground, for example after PhotoUploaderActivity closes.
            apiManager._post("DOCUMENT", "https://services.example/multi-service-v3/public/api/user/userDocList", null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared click handler for back and submit, wired by the view binder.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                if (modelUserDocument != null) {
                    // Stops at the first entry still at status "0". For example, statuses
                    // "2","1","0" toast on the third entry and return, while "1","2" fall through
                    // to the dialog. An empty list also goes straight to the dialog.
                    for (int i = 0; i < modelUserDocument.getData().size(); i++) {
                        if (modelUserDocument.getData().get(i).getDocument_verification_status().equalsIgnoreCase("0")) {
                            Toast.makeText(this, "" + getResources().getString(R.string.upload_documennt), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.Alert);
                    builder.setMessage(R.string.Document_uploaded_successfully_please_login_again);
                    // Not cancelable, so the only way out is OK, which finishes the activity.
                    builder.setCancelable(false);

                    builder.setPositiveButton(
                            R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onFetchComplete(Object data, String flag) {
        try{
        switch (flag) {
            case "DOCUMENT":
                // "" + data turns the payload into a string before Gson parses it. A parse failure
                // or a null field later on lands in the outer catch and is only logged.
                modelUserDocument = SingletonGson.getInstance().fromJson("" + data, ModelUserDocument.class);
                if (modelUserDocument.getResult().equalsIgnoreCase("1")){

                    // Clearing sits in its own try, so a failure while clearing still lets the
                    // loop below rebuild the list.
                    try{
                        placeholder.refresh();
                        placeholder.getAdapter().notifyDataSetChanged();
                        placeholder.removeAllViews();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Adds one row per entry in reply order; a reply whose result is not "1" still
                    // replaces modelUserDocument but leaves the old rows on screen.
                    for (int i = 0; i < modelUserDocument.getData().size(); i++) {
                        placeholder.addView(new HolderDocumentItem(modelUserDocument.getData().get(i)));
                    }
                }

                break;
        }
    }catch (Exception e){
        DrarovelLog.logE(TAG,"Exception caught onfetchcomplete "+e.getMessage());
    }}

    /**
     * A no-result reply is ignored here: no message is shown and the list stays as it was.
     */
    @Override
    public void onFetchResultZero(String message, String flag) {
    }

    /**
     * Running-state changes are ignored, so this class never shows or hides progressIndicator.
     */
    @Override
    public void onAPIRunningState(int state, String flag) {
    }

    @Layout(R.layout.item_document_list)
    private class HolderDocumentItem {

        @com.sam.placer.annotations.View(R.id.document_name_txt)
        private TextView document_name_txt;

        @com.sam.placer.annotations.View(R.id.document_status_txt)
        private TextView document_status_txt;

        @Position
        private int mPosition;

        ModelUserDocument.DataBean dataBean;

        public HolderDocumentItem(ModelUserDocument.DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Resolve
        private void onResolved() {
            try {
                document_name_txt.setText("" + dataBean.getDocumentname());
                // The status string is parsed as an int. A non-numeric value throws here and is
                // caught, so the name is set but the status text keeps its layout default.
                setViewAccordingToStatus(Integer.parseInt("" + dataBean.getDocument_verification_status()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Click(R.id.root_item_driver)
        private void OnRootElementClick() {
            // Only status "0" or "3" opens the uploader; taps on statuses "1" and "2" do nothing.
            if (dataBean.getDocument_verification_status().equalsIgnoreCase("0") ||
                    dataBean.getDocument_verification_status().equalsIgnoreCase("3")) {
                Intent intent = new Intent(DocumentActivity.this, PhotoUploaderActivity.class);
                // The extras are built with "" +, so a null getter result is passed as the string
                // "null".
                intent.putExtra("DOCUMENT_ID", "" + dataBean.getId());
                intent.putExtra("EXPIRY_DATE", "" + dataBean.getExpire_date());
                intent.putExtra("DOCUMENT_NUMBER_FIELD", ""+dataBean.getDocument_number_required());
                startActivity(intent);
            }
        }

        /**
         * Maps 0 to upload, 1 to pending, 2 to verified and 3 to rejected; any other number leaves
         * the text unchanged.
         */
        public void setViewAccordingToStatus(int status) {
            switch (status) {
                case 0:
                    document_status_txt.setText(R.string.upload_document);
                    break;

                case 3:
                    document_status_txt.setText(R.string.rejected);
                    break;

                case 1:
                    document_status_txt.setText(R.string.verification_pending);
                    break;

                case 2:
                    document_status_txt.setText(R.string.verified);
                    break;
            }

        }
    }
}
