/*
 * Drives the delivery step where the user fills in details for each drop location before checkout.
 * On start it reads the checkout response from the intent and posts its id to fetch delivery
 * details; a successful reply rebuilds one HolderLocationLayout per drop detail in the placeholder
 * view. Holders call back into the activity to pick product photos, report readiness and save
 * their data. Saving posts the details, with image files when present, and then fetches the
 * checkout details again so the list is rebuilt. Photo picking keeps shared state across
 * asynchronous steps: FLAG and the slot positions are set when a holder asks for an image and read
 * when the compressed file is delivered.
 */
package com.drarovel.all_in_one.delivery;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.taxi.utils.MapUtils;
import com.google.android.gms.common.util.IOUtils;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DeliveryProductsSteps extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * The request codes tell onActivityResult which source a result came from: camera for product
     * image 1 or 2, or one of two gallery pickers.
     */
    private static final int PRODUCT_IMAGE_2 = 101;
    private static HashMap<String, String> selectorbucket = new HashMap<>();
    private static final int PRODUCT_IMAGE_1 = 109,GALLERY_PICKER=124,GALLERY_PICKER1=125 ;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    @Bind(R.id.place_holder_view)
    PlaceHolderView placeHolderView;
    @Bind(R.id.iv_decrease_mover)
    ImageView imgDecreaseMover;
    @Bind(R.id.iv_increase_mover)
    ImageView imgIncreaseMover;
    @Bind(R.id.tv_mover)
    TextView tvMover;
    @Bind(R.id.ll_frame)
    LinearLayout ll_frame;
    @Bind(R.id.tv_additional_cost)
    TextView tv_additional_cost;
    @Bind(R.id.ll_addtional_mover)
    LinearLayout ll_addtional_mover;
    @Bind(R.id.back_arrow)
    ImageView back_arrow;
    @Bind(R.id.btnNextScreen)
    Button btnNextScreen;
    @Bind(R.id.stage_text) TextView stage_text;
    ProgressDialog progressDialog;
    /**
     * Request code for the camera permission prompt. onRequestPermissionsResult branches on it to
     * decide between the camera and the gallery.
     */
    private static final int RC_CAMERA_PERM = 123;
    /**
     * Holds the most recent camera or gallery file, which is then passed to comppressImageFile.
     */
    File file;
    /**
     * Set only through onHolderReadyForNextScreen. onNextScreen moves on only while this is true.
     */
    boolean readyForNextScreen = false;
    private Uri imageUri;
    private Bitmap thumbnail;
    private ContentValues values;
    /**
     * Paths of the latest compressed first and second product images. comppressImageFile
     * overwrites them before handing them to listeners.
     */
    String imagePro1 = "";
    String imagePro2 = "";
    /**
     * A value of 1 makes the back arrow rebuild the holder list instead of closing the screen.
     * Holders set it through onValueForBackPress.
     */
    int BackPressValue = 0;
    String image = "";
    ModelDeliveryDetails modelDeliveryDetails;
    ModelResponseCheckOut modelResponseCheckOut;
    String countryCode = "";
    /**
     * Listeners are kept in registration order. firstPosition and secondPosition are used as
     * indexes into these lists.
     */
    ArrayList<NewClassInterface> newClassInterfaceArrayList = new ArrayList<>();
    ArrayList<NewClassInterfaceSecond> newClassInterfaceSecondArrayList = new ArrayList<>();
    /**
     * Index of the holder that last asked for its first image. It is read when the compressed file
     * arrives.
     */
    int firstPosition;
    int secondPosition;
    /**
     * Stays empty unless a non-empty "charges" extra was passed in. onNextScreen forwards it as
     * mover_charges, or "0" when it is empty.
     */
    String additionalMoversCharges = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_products_steps);
        // Binding must come before initialization, which styles the bound views and writes to
        // them.
        ButterKnife.bind(this);
        this.initialization();
        imgDecreaseMover.setOnClickListener(v -> {
            // The count is re-read from the text view on every tap, so the label is the single
            // source of the mover count.
            current_movers = Integer.parseInt(tvMover.getText().toString());
            imgIncreaseMover.setEnabled(true);
            // The zero check runs before decrementing. So "1" becomes "0" while the button stays
            // enabled, and only the next tap at "0" disables it; the count never goes below zero.
            if (tvMover.getText().toString().equals("0")) {
                imgDecreaseMover.setEnabled(false);
            } else {
                current_movers = current_movers - 1;
                tvMover.setText(current_movers + "");
            }
        });
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With value 1 the tap resets the flag and rebuilds the holders from the cached
                // delivery details, so the screen stays open; otherwise the activity finishes.
                if (BackPressValue == 1)
                {
                    BackPressValue = 0;
                    if (modelDeliveryDetails.getResult().equals("1"))
                    {
                        placeHolderView.removeAllViews();
                        // The listener lists are cleared before new holders are added. Listeners
                        // registered afterwards through setClassListener then start again at index
                        // 0.
                        newClassInterfaceArrayList.clear();
                        newClassInterfaceSecondArrayList.clear();
                        for (int i = 0; i < modelDeliveryDetails.getData().getDelivery_drop_details().size(); i++)
                        {
                            placeHolderView.addView(new HolderLocationLayout(DeliveryProductsSteps.this, modelResponseCheckOut.getData().getId(), countryCode, modelDeliveryDetails.getData().getDelivery_drop_details().get(i), modelDeliveryDetails.getData()));
                        }
                    }
                }else
                {
                    finish();
                }

            }
        });
        imgIncreaseMover.setOnClickListener(v -> {
            // Increasing re-enables the decrease button, which may have been disabled at zero;
            // there is no upper limit.
            current_movers = Integer.parseInt(tvMover.getText().toString());
            imgDecreaseMover.setEnabled(true);
            current_movers = current_movers + 1;
            tvMover.setText(current_movers + "");
        });
    }


    /**
     * Working copy of the mover count, parsed from tvMover on each tap.
     */
    int current_movers;

    /**
     * Creates the API manager with this activity as its callback target, applies the session's
     * primary colour and loading style, then starts the first CHECKOUT_DETAILS request. The
     * outcome arrives later in onAPIRunningState and onFetchComplete.
     */
    private void initialization() {
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(DeliveryProductsSteps.this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour( "" + sessionManager.getPrimaryColor());
        btnNextScreen.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        stage_text.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));

        if (getIntent() != null) {
            // The checkout response must be present in the intent, because the following lines
            // read its data without a null check.
            modelResponseCheckOut = (ModelResponseCheckOut) getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
        }
        // The label is the localized prompt, then the user's currency, then the per-mover charge
        // from the checkout data, separated by spaces.
        tv_additional_cost.setText(getResources().getString(R.string.you_can_add_some_labour) + " " + sessionManager.getUserDetails().get("currency") + " " + modelResponseCheckOut.getData().getAdditional_mover_charge());
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("checkout_id", "" + modelResponseCheckOut.getData().getId());
            // The request is tagged "CHECKOUT_DETAILS". The callbacks switch on this tag to show
            // the loader and to rebuild the holder list.
            apiManagerNew._post("CHECKOUT_DETAILS", "https://api.example/multi-service-v3/public/api/user/delivery/checkout-details", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        countryCode = sessionManager.getUserDetails().get("user_phone_code");

        if (getIntent () != null) {

           // Only a non-empty charges extra replaces the empty default.
           if (!getIntent().getStringExtra("charges").equals("")) {

               additionalMoversCharges = getIntent().getStringExtra("charges");
           }
        }
    }

    @OnClick(R.id.btnNextScreen)
    public void onNextScreen() {
        if (readyForNextScreen)
        {
            Intent intent = new Intent(DeliveryProductsSteps.this, CheckOutActivity.class);
            // The "" + prefix turns a missing VEHICLE_TYPE_ID extra into the string "null" rather
            // than a null extra.
            intent.putExtra("mover", "" + tvMover.getText().toString()).putExtra("CHECK_OUT_RESPONSE", modelResponseCheckOut).putExtra("VEHICLE_TYPE_ID", "" + getIntent().getStringExtra("VEHICLE_TYPE_ID"));
            if (!additionalMoversCharges.equals(""))
            {
                intent.putExtra("mover_charges",additionalMoversCharges);
            }else
            {
                intent.putExtra("mover_charges",  "0");
            }
            startActivity(intent);
        } else
            {
            Toast.makeText(this, "please upload delivery details for all locations", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Records which holder asked and sets FLAG to 1 before showing the dialog. The camera,
     * permission and compression results all arrive later and rely on these two fields to reach
     * the right listener.
     */
    public void onHolderClickFirstImage(int position) {
        firstPosition = position;
        FLAG = 1;
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(DeliveryProductsSteps.this);
        builderSingle.setTitle(R.string.upload_photo_1);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DeliveryProductsSteps.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Item 0 is the camera and item 1 is the gallery, matching the order in which the
                // adapter entries were added.
                if (which == 0)
                {
                    try {
                        // A failure to start the camera is swallowed, so the dialog simply closes.
                        cameraTask(PRODUCT_IMAGE_1);

                    } catch (Exception e) {

                    }

                } else if (which == 1)
                {

                    // On Android 10 and later the picker opens MediaStore images directly. Older
                    // versions use a generic content chooser filtered to images.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent,GALLERY_PICKER1);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, GALLERY_PICKER1);
                    }
                }

                dialog.dismiss();
            }
        });
        builderSingle.show();
    }

    /**
     * Holders call this to report whether all required details are in place. The last value
     * reported decides whether onNextScreen proceeds.
     */
    public void onHolderReadyForNextScreen(boolean readyForNextScreen) {
        this.readyForNextScreen = readyForNextScreen;
    }

    /**
     * Holders call this to choose whether the back arrow rebuilds the list (1) or finishes the
     * activity (any other value).
     */
    public void onValueForBackPress(int positon) {

        BackPressValue = positon;

    }

    /**
     * Same flow as onHolderClickFirstImage, but FLAG 2 sends the compressed result to the
     * second-image listener at secondPosition. The request code passed to the camera only selects
     * a case in onActivityResult; FLAG decides the slot.
     */
    public void onHolderClickSecondImage(int position) {
        FLAG = 2;
        secondPosition = position;

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(DeliveryProductsSteps.this);
        builderSingle.setTitle(R.string.upload_photo_1);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DeliveryProductsSteps.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0)
                {
                    try
                    {
                        cameraTask(PRODUCT_IMAGE_1);

                    } catch (Exception e) {

                    }

                } else if (which == 1)
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent,GALLERY_PICKER1);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, GALLERY_PICKER1);
                    }
                }

                dialog.dismiss();
            }
        });
        builderSingle.show();
    }

    // Opens the camera or gallery once the needed permission is granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the call to super lets the base activity, and any permission helper it forwards
        // to, see the result too.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // A camera-permission result retries the camera for the current slot. Any other
            // request code is treated as a storage grant and opens the gallery. A denial, or an
            // empty result array from a cancelled prompt, shows a toast.
            if (requestCode == RC_CAMERA_PERM)
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (FLAG == 1) {
                        cameraTask(PRODUCT_IMAGE_1);

                    } else if (FLAG == 2) {
                        cameraTask(PRODUCT_IMAGE_2);

                    }
                } else
                {
                    Toast.makeText(this, "Please allow required permission", Toast.LENGTH_SHORT).show();

                }
            }
            else
                {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // FLAG 1 uses GALLERY_PICKER and FLAG 2 uses GALLERY_PICKER1. onActivityResult
                    // handles both codes the same way, so the slot still comes from FLAG.
                    if (FLAG == 1)
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent,GALLERY_PICKER);
                        } else {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intent, GALLERY_PICKER);
                        }
                    } else if (FLAG == 2)
                    {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent,GALLERY_PICKER1);
                        } else {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intent, GALLERY_PICKER1);
                        }
                    }

                } else
                {
                    Toast.makeText(this, "Please allow required permission", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
        }
    }


    /**
     * Shows the current value of the image field in a toast and does nothing with the position.
     */
    public void onHolderSave(int position)
    {
        Toast.makeText(this, "" + image, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onAPIRunningState(int state, String apiUrlName) {
        // The indicator is shown for every tag before the switch. Tags not listed in the switch
        // never hide it here; onFetchComplete hides it when a reply arrives.
        progressIndicator.smoothToShow();

        switch (apiUrlName) {
            case "CHECKOUT_DETAILS":
                try {
                    if (state == 0) {
                        progressIndicator.smoothToShow();
                        ll_frame.setVisibility(View.GONE);
                    } else {
                        progressIndicator.smoothToHide();
                        ll_frame.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {

                }
                break;
            case "STORE_DETAILS":
                try {
                    if (state == 0) {
                        progressIndicator.smoothToShow();
                    } else {
                        progressIndicator.smoothToHide();
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onFetchComplete(Object response, String apiUrlName) {
        progressIndicator.smoothToHide();
        switch (apiUrlName) {
            case "CHECKOUT_DETAILS":
                // The reply is turned into a string and parsed with the shared Gson instance. The
                // parsed model is kept because the back arrow rebuilds the holders from it.
                modelDeliveryDetails = SingletonGson.getInstance().fromJson(response + "", ModelDeliveryDetails.class);
                if (modelDeliveryDetails.getResult().equals("1")) {
                    placeHolderView.removeAllViews();
                    newClassInterfaceArrayList.clear();
                    newClassInterfaceSecondArrayList.clear();
                    for (int i = 0; i < modelDeliveryDetails.getData().getDelivery_drop_details().size(); i++) {
                        placeHolderView.addView(new HolderLocationLayout(DeliveryProductsSteps.this, modelResponseCheckOut.getData().getId(), countryCode, modelDeliveryDetails.getData().getDelivery_drop_details().get(i), modelDeliveryDetails.getData()));
                    }
                }

                break;
        }
        // This check is outside the switch, so it runs regardless of the cases above.
        if (apiUrlName.equals("STORE_DETAILS")) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("checkout_id", "" + modelResponseCheckOut.getData().getId());
                apiManagerNew._post("CHECKOUT_DETAILS", "https://api.example/multi-service-v3/public/api/user/delivery/checkout-details", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFetchResultZero(String response, String apiUrlName) {

        Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holders call this to save one drop location. It reveals the next button and, when the
     * checkout enables it, the extra-mover row. It then posts the form fields under the
     * STORE_DETAILS tag, which triggers a refresh when it completes.
     */
    public void onHolderSave(boolean isProductImage, int viewFor, String image_one, String image_two, int checkout_id, int delivery_checkout_detail_id, String product_data, String receiver_name, String receiver_phone, String additional_notes) {

        try {
            btnNextScreen.setVisibility(View.VISIBLE);
            if (modelResponseCheckOut.getData().getAdditional_mover_enable()) {
                ll_addtional_mover.setVisibility(View.VISIBLE);
            } else {
                ll_addtional_mover.setVisibility(View.GONE);
            }
            HashMap<String, String> hashMap = new HashMap<>();
            // Each value is prefixed with "" so a null argument is sent as the text "null";
            // product_data is put in as given.
            hashMap.put("checkout_id", "" + checkout_id);
            hashMap.put("delivery_checkout_detail_id", "" + delivery_checkout_detail_id);
            hashMap.put("product_data", product_data);
            hashMap.put("receiver_name", "" + receiver_name);
            hashMap.put("receiver_phone", "" + receiver_phone);
            hashMap.put("additional_notes", "" + additional_notes);

            if (isProductImage)
            {
                HashMap<String, File> fileHashMap = new HashMap<>();
                // Blank paths are skipped, so a save with isProductImage set can still send zero,
                // one or two files in the multipart request.
                if (!image_one.trim().equals("")){
                    fileHashMap.put("product_image_one",new File(image_one));
                }
                if (!image_two.trim().equals("")){
                    fileHashMap.put("product_image_two",new File(image_two));
                }
                apiManagerNew._post_image("STORE_DETAILS", "https://api.example/multi-service-v3/public/api/user/delivery/checkout/store-drop-details", hashMap,fileHashMap,sessionManager);
            } else {
                apiManagerNew._post("STORE_DETAILS", "https://api.example/multi-service-v3/public/api/user/delivery/checkout/store-drop-details", hashMap, sessionManager);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // get image from interface method
    public interface NewClassInterface {
        /**
         * Receives the chosen image's path and a bitmap decoded from it, for a holder's
         * first-image slot.
         */
        void onSet(String path,Bitmap bitmap);
    }

    public interface NewClassInterfaceSecond {

        /**
         * Same as onSet, for a holder's second-image slot.
         */
        void onSetSecond(String path,Bitmap bitmap);

    }

    /**
     * Appends to the list, so a listener's index equals its registration order since the last
     * rebuild. Duplicates are kept as separate entries. The single-field copy keeps only the
     * latest listener.
     */
    public void setClassListener(NewClassInterface classListener) {
        newClassInterfaceArrayList.add(classListener);
        this.newClassInterface = classListener;
    }
    public void setClassListenerSecondImage(NewClassInterfaceSecond classListener) {
        newClassInterfaceSecondArrayList.add(classListener);
        this.newClassInterfaceSecond = classListener;
    }
    /**
     * 0 until a holder asks for an image; then 1 for the first slot and 2 for the second. Later
     * results are routed by this value.
     */
    int FLAG = 0;
    NewClassInterface newClassInterface;
    NewClassInterfaceSecond newClassInterfaceSecond;

    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask(int code) throws Exception {
        if (EasyPermissions.hasPermissions(DeliveryProductsSteps.this, android.Manifest.permission.CAMERA))
        {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // A device with no camera app raises ActivityNotFoundException, which is
                    // ignored, so the tap does nothing.
                    startActivityForResult(intent, code);
                } catch (ActivityNotFoundException e) {
                }
            } catch (Exception e) {
            }
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(DeliveryProductsSteps.this, getString(R.string.rationale_camera), RC_CAMERA_PERM, android.Manifest.permission.CAMERA);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);

        // Camera results arrive as a bitmap and are first saved to a file. Gallery results are
        // copied into app storage from their content URI. Both paths end in comppressImageFile,
        // which routes by FLAG.
        switch (requestCode) {
            case 100:

                try {
                    // Code 100 reads the extra and discards it, so this case has no effect.
                    intent.getParcelableArrayListExtra("ImagePickerImages");
                }catch (Exception e)
                {

                }
                break;
            case PRODUCT_IMAGE_2:
                // A cancelled capture returns a code other than RESULT_OK and is ignored. When it
                // is OK, intent and its "data" extra are used without null checks.
                if (resultcode == RESULT_OK) {
                    Bundle extras = intent.getExtras();
                    Bitmap photo = (Bitmap) extras.get("data");
                    file = savebitmap(photo, "docs");
                    comppressImageFile(file.toURI());
                }
                break;
            case PRODUCT_IMAGE_1:
                if (resultcode == RESULT_OK)
                {
                    Bundle extras = intent.getExtras();
                    Bitmap photo = (Bitmap) extras.get("data");
                    file = savebitmap(photo, "docs");
                    comppressImageFile(file.toURI());
                }
                break;
            case GALLERY_PICKER:
                try {
                    if (resultcode == RESULT_OK) {
                        // A null return from fileAccessForAndroidQ makes toURI throw inside this
                        // try, so a failed copy is dropped without further notice.
                        file = fileAccessForAndroidQ(intent.getData());
                        comppressImageFile(file.toURI());

                    }

                } catch (Exception e) {
                }
                break;
            case GALLERY_PICKER1:
                try {
                    if (resultcode == RESULT_OK)
                    {
                        file = fileAccessForAndroidQ(intent.getData());
                        comppressImageFile(file.toURI());

                    }

                } catch (Exception e) {
                }
        }
    }



    /********
     * Save camera bitmap
     ***************/

    public File savebitmap(Bitmap bmp, String filename) {
        File file = null;
        OutputStream outStream = null;
        file = new File(getApplicationContext().getFilesDir(), filename + ".jpg");
        try {
            outStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return file;
    }

    //Compress Image
    private void comppressImageFile(URI sourceuri) {
        // Compression runs on the IO scheduler, and the callback runs on the main thread, where it
        // updates fields and holder views.
        File file = new File(sourceuri.getPath());

        Compressor.getDefault(DeliveryProductsSteps.this)
                .compressToFileAsObservable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        try {
                            // FLAG and the position are read when the compressed file arrives, not
                            // when the picker was opened. So if they change in between, the result
                            // goes to the newer slot.
                            if (FLAG == 1)
                            {
                                imagePro1 = file.getPath();
                                try {

                                    // The listener gets the compressed path and a bitmap sampled
                                    // and rotated from that file. An index outside the list throws
                                    // and is swallowed by the outer catch.
                                    newClassInterfaceArrayList.get(firstPosition).onSet(imagePro1,AppUtils.handleSamplingAndRotationBitmap(DeliveryProductsSteps.this,imagePro1));

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            } else if (FLAG == 2)
                            {
                                imagePro2 = file.getPath();
                                try {
                                    newClassInterfaceSecondArrayList.get(secondPosition).onSetSecond(imagePro2,AppUtils.handleSamplingAndRotationBitmap(DeliveryProductsSteps.this,imagePro2));

                                } catch (IOException e) {
                                    e.printStackTrace();

                                }
                            }
                        } catch (Exception e)
                        {

                        }
                    }
                }, new Action1<Throwable>() {
                    // Compression errors are ignored, so the holder is simply not updated.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }




    /**
     * Resolves the picked image's file path, encodes it as Base64 and hands the result to the
     * second-image listener together with a decoded bitmap. It then replaces imagePro2 with the
     * path of a compressed copy.
     */
    private void imageSecondGallery(Intent data)
    {
        ImageCompressMode welcome  =  new ImageCompressMode(DeliveryProductsSteps.this);

        File file = new File(data.getData().getPath());
        imagePro2 = getRealPathFromURI(data.getData());

        String encodedImage = "";
        try {
            encodedImage = MapUtils.getBase64mage(this, imagePro2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            newClassInterfaceSecondArrayList.get(secondPosition).onSetSecond(encodedImage,AppUtils.handleSamplingAndRotationBitmap(DeliveryProductsSteps.this,imagePro2));
        } catch (IOException e) {
            e.printStackTrace();
        }

        imagePro2 = welcome.compressImage(getRealPathFromURI(data.getData()));

    }



    /**
     * Resolves the picked image's file path, gives that path and a decoded bitmap to the
     * first-image listener, then replaces imagePro1 with the path of a compressed copy. The Base64
     * result is computed but not passed on.
     */
    private void imageFirstGallery(Intent data) {

        ImageCompressMode welcome  =  new ImageCompressMode(DeliveryProductsSteps.this);
        imagePro1 = getRealPathFromURI(data.getData());

        String encodedImage = "";
        try {
            encodedImage = MapUtils.getBase64mage(this, imagePro1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            newClassInterfaceArrayList.get(firstPosition).onSet(imagePro1,AppUtils.handleSamplingAndRotationBitmap(DeliveryProductsSteps.this,imagePro1));
        } catch (IOException e) {
            e.printStackTrace();
        }

        imagePro1 = welcome.compressImage(getRealPathFromURI(data.getData()));

    }
    //**************************************************************************************
    private void imageFirst() {

        try {
            thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageCompressMode welcome  =  new ImageCompressMode(DeliveryProductsSteps.this);
        imagePro1 = getRealPathFromURI(imageUri);

        String encodedImage = "";
        try {
            encodedImage = MapUtils.getBase64mage(this, imagePro1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            newClassInterfaceArrayList.get(firstPosition).onSet(imagePro1,AppUtils.handleSamplingAndRotationBitmap(DeliveryProductsSteps.this,imagePro1));
        } catch (IOException e) {
            e.printStackTrace();
        }

        imagePro1 = welcome.compressImage(imagePro1);

    }

    /**
     * Mirror of imageFirst for the second slot. Its Base64 call is given the URI string rather
     * than the resolved path.
     */
    private void imageSecond() {

        try {
            thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageCompressMode welcome = new ImageCompressMode(DeliveryProductsSteps.this);
        imagePro2 = getRealPathFromURI(imageUri);

        String encodedImage = "";

        try {
            encodedImage = MapUtils.getBase64mage(this, imageUri + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            newClassInterfaceSecondArrayList.get(secondPosition).onSetSecond(imagePro2,AppUtils.handleSamplingAndRotationBitmap(DeliveryProductsSteps.this,imagePro2));

        } catch (IOException e) {
            e.printStackTrace();
        }
        imagePro2 = welcome.compressImage(imagePro2);

    }


    //****************************************************************************
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Copies a picked content URI into the app's files directory under the source's display name,
     * and returns the new file, or null after showing the error as a toast.
     */
    public File fileAccessForAndroidQ(Uri fileUri) {
        File file = null;
        try {
            String filename="";
            ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(fileUri, "r", null);
            InputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
            Cursor cursor = getContentResolver().query(fileUri, null, null, null, null);
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            // Taking getName() of the display name drops any directory part, so a name such as
            // "x/y.jpg" becomes "y.jpg".
            filename = new File(cursor.getString(nameIndex)).getName();
            File baseDir = this.getFilesDir().getCanonicalFile();
            file = new File(baseDir, filename);
            File parent = file.getCanonicalFile().getParentFile();
            // The canonical parent must equal the canonical files directory. A name that resolves
            // elsewhere, such as "..", is rejected before anything is written. A file with the
            // same name is overwritten.
            if (parent == null || !parent.equals(baseDir)) {
                file = null;
                throw new IOException("Invalid file name: " + filename);
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            // The stream copy is what fills the new file. The input and output streams and the
            // cursor are not closed here.
            IOUtils.copyStream(inputStream, outputStream);
        } catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return file;
    }
}
