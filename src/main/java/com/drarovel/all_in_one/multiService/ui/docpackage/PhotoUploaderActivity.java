/*
 * Lets the user pick one image, copies it into the app cache and sends it as a multipart post with
 * the document id, expiry date and number. Tapping the image starts the picker. onActivityResult
 * writes the file and sets imagePath, and the submit handler checks imagePath before building the
 * request. ApiManagerNew reports back through the three APIFETCHER callbacks: a success closes the
 * screen and a zero result shows the server message.
 */
package com.drarovel.all_in_one.multiService.ui.docpackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Uploads the photo of one required document (extras DOCUMENT_ID, EXPIRY_DATE and
 * DOCUMENT_NUMBER_FIELD, "1" when a document number is asked for) to user/userDocSave, then
 * returns to the document list, which fetches the new status on resume.
 */
public class PhotoUploaderActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int KEY_PICK_IMAGE = 102;

    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private ImageView document_image;
    private EditText edt_document_number, edt_expiry_date;
    /**
     * Stays empty until a copy succeeds, and submit refuses to post while it is empty.
     */
    private String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_uploader);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        document_image = findViewById(R.id.document_image);
        edt_document_number = findViewById(R.id.edt_document_number);
        edt_expiry_date = findViewById(R.id.edt_expiry_date);
        // The field is shown only for the exact extra "1". When it is hidden, its text, normally
        // empty, is still sent as document_number.
        edt_document_number.setVisibility("1".equals(getIntent().getStringExtra("DOCUMENT_NUMBER_FIELD")) ? View.VISIBLE : View.GONE);
        String expiry = getIntent().getStringExtra("EXPIRY_DATE");
        // A missing extra or the literal text "null" leaves the field empty.
        if (expiry != null && !expiry.equals("null")) edt_expiry_date.setText(expiry);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        document_image.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), KEY_PICK_IMAGE));
        findViewById(R.id.submit).setOnClickListener(v -> {
            if (imagePath.equals("")) {
                Toast.makeText(this, R.string.upload_documennt, Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // With no DOCUMENT_ID extra, the concatenation sends the text "null".
            params.put("document_id", "" + getIntent().getStringExtra("DOCUMENT_ID"));
            params.put("expire_date", edt_expiry_date.getText().toString());
            params.put("document_number", edt_document_number.getText().toString());
            HashMap<String, File> files = new HashMap<>();
            files.put("document", new File(imagePath));
            apiManagerNew._post_image("UPLOAD_DOCUMENT", "https://backend.example/multi-service-v3/public/api/user/userDocSave", params, files, sessionManager);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // There is one cache file per document id, so picking again overwrites it. The upload
            // takes a File, which is why the content Uri is copied into one.
            File file = new File(getCacheDir(), "document_" + getIntent().getStringExtra("DOCUMENT_ID") + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // Set only after the whole copy succeeds, so a failed pick keeps the previous
                // image path.
                imagePath = file.getAbsolutePath();
                document_image.setImageURI(Uri.fromFile(file));
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object result, String methodName) {
        // Any success closes the screen. The tag is not checked because only UPLOAD_DOCUMENT is
        // posted here.
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
