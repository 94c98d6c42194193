/*
 * Lets a user build a handyman bidding order. It loads a week of time slots for the segment, then
 * lets the user pick a day, a time slot, a payment method, a location, up to four work photos, a
 * description and optionally a quoted price, and finally posts the order. Time slots arrive
 * through an RxJava call whose list is indexed by weekday. Day and slot taps come back through
 * DateItemPlaceHolder and TimeSlotsPlaceHolder and update the shared fields slot_id, selected_date
 * and date_id. Photos from the camera or gallery are saved or copied into app storage, compressed
 * off the main thread and routed to a slot by FLAG. Payment, address and provider screens report
 * back through onActivityResult, and the ApiManagerNew callbacks show the outcome of the post.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.help.ExpandListener;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.handyman.Models.ModelBiddingRequest;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.adapters.GridViewTimeSlotAdapter;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceDetailsConfirmBooking;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotsHandyManRequestBody;
import com.drarovel.all_in_one.handyman.bidding_ui.interfaces.FirstImageInterface;
import com.drarovel.all_in_one.handyman.bidding_ui.interfaces.FourthImageInterface;
import com.drarovel.all_in_one.handyman.bidding_ui.interfaces.SecondImageInterface;
import com.drarovel.all_in_one.handyman.bidding_ui.interfaces.ThirdImageInterface;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.PaymentModeActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.Selection;
import com.drarovel.all_in_one.handyman.viewholders.DateItemPlaceHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.common.util.IOUtils;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import id.zelory.compressor.Compressor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener for the submit, location and image views, as the ApiManagerNew
 * fetcher for the create-order post, and as the listener for the day strip. All of these write
 * into the same fields, so the order of user actions decides what validateField finds.
 */
public class GenerateRequestActivity extends BaseActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER,
        ExpandListener, DateItemPlaceHolder.OnDateTimeSelectedListner {

    /**
     * Request code for the camera permission; EasyPermissions hands it back through
     * onRequestPermissionsResult.
     */
    private static final int RC_CAMERA_PERM = 123;
    private static final int GALLERY_PICKER = 124;
    /**
     * Gallery request codes, one per photo slot (125 to 128 for slots 1 to 4); onActivityResult
     * maps each back to its slot by setting FLAG.
     */
    private static final int GALLERY_PICKER1 = 125;
    private static final int GALLERY_PICKER2 = 126;
    private static final int GALLERY_PICKER3 = 127;
    private static final int GALLERY_PICKER4 = 128;
    /**
     * Camera request code used by the camera option of every slot; the slot travels in FLAG rather
     * than in the code.
     */
    private static final int PRODUCT_IMAGE_1 = 109;
    /**
     * Codes 101, 110 and 120 each have an onActivityResult branch that forces its own slot into
     * FLAG before compressing.
     */
    private static final int PRODUCT_IMAGE_2 = 101;
    private static final int PRODUCT_IMAGE_3 = 110;
    private static final int PRODUCT_IMAGE_4 = 120;
    /**
     * Request code for SearchLocationActivity; the result carries a SelectedAddress under the key
     * address.
     */
    final int REQUEST_CODE_ADDRESS_ACTIVITY = 200;
    /**
     * Holds the time-slot subscriptions from the first load and from every retry.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in callCreaterequestAPI when any photo path is non-empty; it chooses the multipart
     * upload over the plain post.
     */
    boolean uploadImage = false;

    ArrayList<Integer> day_numbers = new ArrayList<>();
    /**
     * Chosen day as yyyy-MM-dd, sent as booking_date; set by the slot load and by onDateSelected.
     */
    String selected_date = "";

    String segment_id = "";
    /**
     * Chosen time slot id as text; empty means no slot is chosen, which validateField rejects. It
     * starts from the intent but is cleared once a day with slots has loaded.
     */
    String slot_id = "";

    @Bind(R.id.quotationEDT)
    EditText quotationEDT;
    @Bind(R.id.descriptionEDT)
    EditText descriptionEDT;
    @Bind(R.id.submitbtn)
    Button submitbtn;

    ////////////// Images//////////////////
    @Bind(R.id.llImageFirst)
    LinearLayout llImageFirst;
    @Bind(R.id.no_slot_textview)
    TextView no_slot_textview;
    @Bind(R.id.llImageSecond)
    LinearLayout llImageSecond;
    @Bind(R.id.iv_first_iamge)
    ImageView iv_first_iamge;
    @Bind(R.id.iv_second_image)
    ImageView iv_second_image;
    @Bind(R.id.iv_third_image)
    ImageView iv_third_image;
    @Bind(R.id.iv_Fourth_image)
    ImageView iv_Fourth_image;
    @Bind(R.id.ll_show_image_first)
    LinearLayout ll_show_image_first;
    @Bind(R.id.ll_show_image_second)
    LinearLayout ll_show_image_second;
    @Bind(R.id.ll_show_image_Fourth)
    LinearLayout ll_show_image_Fourth;
    @Bind(R.id.ll_show_image_third)
    LinearLayout ll_show_image_third;
    @Bind(R.id.llImageThird)
    LinearLayout llImageThird;
    @Bind(R.id.llImageFourth)
    LinearLayout llImageFourth;

    /**
     * Photo slot (1 to 4) that the next compressed image is written to. It is read when
     * compression finishes, not when it starts.
     */
    int FLAG = 0;
    /**
     * Payment method returned by PaymentModeActivity; 0 means none and blocks submission.
     */
    int payment_method_id = 0;

    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    ProgressDialog progressDialog;
    @Bind(R.id.toolbar)
    ConstraintLayout toolbar;
    @Bind(R.id.placeholder_dayslots)
    PlaceHolderView placeholder_dayslots;
    @Bind(R.id.gridview_timeslot)
    PlaceHolderView gridview_timeslot;
    /**
     * Card chosen along with the payment method. The result intent can set it to null, which
     * callCreaterequestAPI sends as an empty value.
     */
    String card_id = "";
    @Bind(R.id.selectlocation)
    Button selectlocation;
    @Bind(R.id.img)
    ImageView back;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.payment_option_button)
    Button payment_option_button;
    /**
     * Per-weekday time slot entries from the API. Index 0 is Sunday, because entries are looked up
     * with Calendar.DAY_OF_WEEK minus one.
     */
    List<ModelTimeSlots.DataBean.TimeSlotsBean> modelTimeSlots;
    /**
     * Slots of the currently chosen day. Each TimeSlotsPlaceHolder receives this list, and
     * setgridviewVisibilty uses it for its empty check.
     */
    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
    SelectedAddress selectedAddress;
    /**
     * Captured once in onCreate, so checkCurrentTime compares slot start times against this fixed
     * moment rather than the live clock.
     */
    String currentDateString, currentTimeString;
    int current_movers;
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
    Single<ModelTimeSlots> modelTimeSlotsSingle;
    boolean readyForNextScreen = false;

    String slot_data = "";
    /**
     * File paths of the compressed photos for slots 1 to 4. A slot whose path is empty is neither
     * uploaded nor counted.
     */
    String imagePro1 = "", imagePro2 = "", imagePro3 = "", imagePro4 = "", image = "";
    SessionManager sessionManager;
    FirstImageInterface firstImageInterface;
    SecondImageInterface secondImageInterface;
    ThirdImageInterface thirdImageInterface;
    FourthImageInterface fourthImageInterface;
    Double lat;
    Activity activity;
    Double lng;
    ArrayList<FirstImageInterface> firstImageInterfaceArrayList = new ArrayList<>();
    ArrayList<SecondImageInterface> secondImagefaceSecondArrayList = new ArrayList<>();
    ArrayList<ThirdImageInterface> thirdImageInterfaceThirdArrayList = new ArrayList<>();
    ArrayList<FourthImageInterface> fourthImageInterfaceFourthArrayList = new ArrayList<>();
    /**
     * Day of month of the chosen day, as text. TimeSlotsPlaceHolder compares it with today's day
     * of month to decide whether past slots must be refused.
     */
    String marked_date = "";
    /**
     * Compared with currentDateString by checkCurrentTime; when the two are equal, the chosen day
     * is today and slots that have already started are filtered out.
     */
    String todayDate;
    ModelBiddingRequest modelBiddingRequest;
    /**
     * One string per stored service line, built in onCreate and sent as the list's toString; for
     * example, two entries a and b become [a, b].
     */
    List<String> serviceDetailsList = new ArrayList<>();
    /**
     * date_id is the id of the chosen weekday entry and decides whether onDateSelected rebuilds
     * the grid; time_id of -1 means no time is chosen.
     */
    int firstPosition, secondPosition, thirdPostion, fourthPosition, time_id = -1, date_id = 0, date_data;
    Selection selection;
    int provider_id = 0;
    int service_price_card_id = 0;
    DataBaseStore dataBaseStore;
    /**
     * message holds the reason from the last failed validateField, which onClick shows as a toast.
     */
    String min_bill_amunt = "", image1 = "", image2 = "", image3 = "", image4 = "", message = "";
    private Bitmap thumbnail;
    File file;
    String slug;
    GridViewTimeSlotAdapter gridViewTimeSlotAdapter;
    private ContentValues values;
    private Uri imageUri;
    TimeSlotsHandyManRequestBody timeSlotReqeustBody;
    ApiManagerNew apiManagerNew;
    String countryCode = "";


    /**
     * Binds the views, themes them with the primary color, reads the booking context from the
     * intent, loads the stored services and starts the time-slot request. ButterKnife.bind must
     * run after setContentView and before any bound field is touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_request);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        // When user bidding is off in the app config, the price field and its label are hidden.
        // validateField then skips the price check, because it tests the field's visibility.
        if (!sessionManager.getAppConfig().getData().getHandyman_bidding().isUser_bid_enable()) {
            quotationEDT.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
        }

        activity = this;
        // The session's primary color is parsed with Color.parseColor, so it must be a valid color
        // string such as #RRGGBB or onCreate throws.
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        submitbtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor() + ""));
        selectlocation.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor() + ""));
        selectlocation.setTextColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        payment_option_button.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor() + ""));
        payment_option_button.setTextColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));

        // The current time is stored as kk:mm:ss (hours 1 to 24) and the date as yyyy-MM-dd. Both
        // use English digits so that checkCurrentTime and the day loop can parse and compare them.
        Date date = Calendar.getInstance().getTime();
        Log.d("CUrrentTime", date + "");
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm:ss", java.util.Locale.ENGLISH);
        currentTimeString = sdf.format(date);
        sdf = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        currentDateString = sdf.format(date);

        // Adding an empty string turns a missing extra into the text null rather than a null
        // reference.
        min_bill_amunt = getIntent().getStringExtra("minimum_amount") + "";
        segment_id = getIntent().getStringExtra("segment_id");
        // Read as an int from the extras bundle and later sent as segment_price_card_id.
        service_price_card_id = getIntent().getExtras().getInt("segment_price_id");
        slug = getIntent().getStringExtra("slug");
        slot_id = getIntent().getStringExtra("slot_id");
        // The starting address may be null; validateField then blocks submission until a location
        // is picked.
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("address");

        // Services chosen earlier are read from the local store for this slug, and each row
        // becomes one string for the service_details parameter.
        dataBaseStore = new DataBaseStore(this, slug);
        serviceDetailsList.clear();
        for (int i = 0; i < dataBaseStore.getNumberOfServices(); i++) {
            ServiceDetailsConfirmBooking serviceDetails = new ServiceDetailsConfirmBooking(dataBaseStore.getDataValue().get(i).getId(),
                    dataBaseStore.getDataValue().get(i).getCount(), dataBaseStore.getDataValue().get(i).getAmount(),
                    dataBaseStore.getDataValue().get(i).getSegment_price_card_detail_id() + "");
            serviceDetailsList.add(serviceDetails.toString());
        }

        // Coordinates default to 0.0 when absent. They feed the time-slot request and the payment
        // and provider screens, while the order itself uses the selected address.
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lng = getIntent().getDoubleExtra("lng", 0.0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Both lists scroll horizontally: the days in one strip and the slots of the chosen day in
        // the other.
        placeholder_dayslots.setLayoutManager(linearLayoutManager);
        gridview_timeslot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        toolbar.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        // The loader is shown before the slot request starts and is hidden by its callbacks.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.smoothToShow();

        // Starts the slot load; the returned Disposable is kept so this subscription can be
        // released together with the others.
        disposables.add(callTimeSlotApi());

        Log.d("JSONARRAY", getIntent().getStringExtra("selected_services"));

        ///////////////////////////////////////// image set UP ///////////////////////////////////////////
        submitbtn.setOnClickListener(this);
        // The empty-slot layout and the preview layout of each slot open the same chooser, so a
        // filled slot can be replaced.
        llImageFirst.setOnClickListener(this);
        llImageFourth.setOnClickListener(this);
        llImageSecond.setOnClickListener(this);
        llImageThird.setOnClickListener(this);
        ll_show_image_Fourth.setOnClickListener(this);
        ll_show_image_first.setOnClickListener(this);
        ll_show_image_third.setOnClickListener(this);
        ll_show_image_second.setOnClickListener(this);
        selectlocation.setOnClickListener(this);
        // Opens payment selection with request code 888; the chosen method and card come back in
        // onActivityResult.
        payment_option_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(GenerateRequestActivity.this, PaymentModeActivity.class)
                                .putExtra("segment_id", segment_id).putExtra("slug", slug).putExtra("payment_type", "")
                                .putExtra("outstation_id", "").putExtra("advance_payment", sessionManager.getAppConfig().getData()
                                        .getGeneral_config().isAdvance_payment_of_min_bill())
                                .putExtra("latitude", "" + lat).putExtra("longitude", "" + lng)
                                .putExtra("TOP_UP_AMOUNT", ""),
                        888);
            }
        });
        // The toolbar's back image closes the screen without posting anything.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shows the success dialog after an order is created. Closing it opens the orders screen with
     * the new order id and status, then finishes this screen. It reads modelBiddingRequest, so it
     * must only run after onFetchComplete has parsed the response.
     */
    void submitDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // The back key cancels the dialog without leaving this screen; only rl_close navigates on.
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.submit_dialog);
        TextView text1 = dialog.findViewById(R.id.text1);
        TextView text = dialog.findViewById(R.id.text);
        RelativeLayout rl_close = dialog.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                startActivity(new Intent(GenerateRequestActivity.this, AllOrdersBiddingModuleActivity.class)
                        .putExtra("Bidding_order_id", "" + modelBiddingRequest.getData().getOrder_id())
                        .putExtra("bidding_order_status", "" + modelBiddingRequest.getData().getOrder_status()));
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Each branch compares view identity, so one listener serves every registered view. Submit
     * validates first, then either goes through provider selection or posts directly.
     */
    @Override
    public void onClick(View view) {
        if (view == selectlocation) {
            startActivityForResult(new Intent(GenerateRequestActivity.this, SearchLocationActivity.class), REQUEST_CODE_ADDRESS_ACTIVITY);
        }
        if (view == submitbtn) {
            if (validateField()) {
                // With manual bidding, the user picks a provider first; the result for request
                // code 111 calls callCreaterequestAPI with that provider id.
                if (sessionManager.getAppConfig().getData().getHandyman_bidding().isHandyman_manual_bidding()) {
                    startActivityForResult(new Intent(GenerateRequestActivity.this, ProfileListAdminPricingActivity.class)
                            .putExtra("lat", lat).putExtra("lng", lng).putExtra("segment_id", segment_id)
                            .putExtra("slug", slug).putExtra("timeSlotId", slot_id)
                            .putExtra("segment_price_id", service_price_card_id)
                            .putExtra("minimum_amount", getIntent().getStringExtra("minimum_amount"))
                            .putExtra("bill_description", getIntent().getStringExtra("bill_description"))
                            .putExtra("selection", selection)
                            .putExtra("selected_services", getIntent().getStringExtra("selected_services"))
                            .putExtra("KEY_PRICING_TAG", getIntent().getStringExtra("KEY_PRICING_TAG"))
                            .putExtra("service_agent", getIntent().getStringExtra("service_agent"))
                            .putExtra("FLAG", "1"), 111);
                }else {
                    // Provider 0 makes callCreaterequestAPI send provider_id as an empty value.
                    callCreaterequestAPI(0);
                }
            } else {
                // message was set by whichever check in validateField failed.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
        if (view == llImageFirst) {
            onHolderClickFirstImage(1);
        }
        if (view == ll_show_image_first) {
            onHolderClickFirstImage(1);
        }
        if (view == llImageSecond) {
            onHolderClickSecondImage(2);
        }
        if (view == ll_show_image_second) {
            onHolderClickSecondImage(2);
        }
        if (view == llImageThird) {
            onHolderClickThirdImage(3);
        }
        if (view == ll_show_image_third) {
            onHolderClickThirdImage(3);
        }
        if (view == llImageFourth) {
            onHolderClickFourthImage(4);
        }
        if (view == ll_show_image_Fourth) {
            onHolderClickFourthImage(4);
        }
    }

    /**
     * Checks in a fixed order and reports only the first failure in message: time slot, payment
     * method, location, then the quoted price when its field is visible. For example, with a slot
     * chosen but payment_method_id still 0, it returns false with the payment message even if the
     * location is also missing.
     */
    public boolean validateField() {
        // Sets the process default locale to the session language before the strings are read.
        Locale.setDefault(new Locale("" + sessionManager.getLanguage()));

        if (slot_id.equals("")) {
            message = getResources().getString(R.string.please_select_required_time_slot) + "";
            return false;
        } else if (payment_method_id == 0) {
            message = getResources().getString(R.string.please_choose_payment_method) + "";
            return false;
        } else if (selectlocation.getText() == null ||
                selectlocation.getText().toString().equalsIgnoreCase("Select your location") || selectedAddress == null) {
            // The location counts as missing while the button still shows the default English
            // label or no address object exists.
            message = getResources().getString(R.string.please_select_your_location_string) + "";
            return false;
        } else if (quotationEDT.getVisibility() == View.VISIBLE) {
            // An empty price blocks submission only when the price field is shown.
            if (quotationEDT.getText().toString().equals("") || quotationEDT.getText().toString() == null) {
                message = getResources().getString(R.string.please_quote_your_price) + "";
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Offers camera or gallery for photo slot 1. The slot is saved in the session first, so that
     * if the camera permission has to be requested, onRequestPermissionsResult knows which slot to
     * reopen the camera for.
     */
    public void onHolderClickFirstImage(int pos) {
        this.firstPosition = pos;

        sessionManager.setFlag(1);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle((CharSequence) getString(R.string.upload_photo_1));
        final ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    try {
                        // FLAG must be set before the camera starts, because the capture result
                        // arrives on the shared code PRODUCT_IMAGE_1 and is routed to a slot by
                        // FLAG.
                        FLAG = 1;
                        cameraTask(PRODUCT_IMAGE_1);
                    } catch (Exception e) {

                    }
                } else if (which == 1) {
                    // From Android 10 the picker queries MediaStore images directly, while older
                    // versions use a generic content chooser. Both results arrive under
                    // GALLERY_PICKER1 and are copied into app storage in the same way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, GALLERY_PICKER1);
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
        builder.show();
    }

    /**
     * Same chooser for slot 3: FLAG becomes 3, the camera uses the shared code and the gallery
     * uses GALLERY_PICKER3.
     */
    public void onHolderClickThirdImage(int pos) {

        sessionManager.setFlag(3);
        this.thirdPostion = pos;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle((CharSequence) getString(R.string.upload_photo_1));
        final ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    try {
                        FLAG = 3;
                        cameraTask(PRODUCT_IMAGE_1);
                    } catch (Exception e) {

                    }
                } else if (which == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, GALLERY_PICKER3);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, GALLERY_PICKER3);
                    }
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same chooser for slot 2: FLAG becomes 2, the camera uses the shared code and the gallery
     * uses GALLERY_PICKER2.
     */
    public void onHolderClickSecondImage(int pos) {
        sessionManager.setFlag(2);
        this.secondPosition = pos;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle((CharSequence) getString(R.string.upload_photo_1));
        final ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    try {
                        FLAG = 2;
                        cameraTask(PRODUCT_IMAGE_1);
                    } catch (Exception e) {

                    }
                } else if (which == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, GALLERY_PICKER2);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, GALLERY_PICKER2);
                    }
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same chooser for slot 4: FLAG becomes 4, the camera uses the shared code and the gallery
     * uses GALLERY_PICKER4.
     */
    public void onHolderClickFourthImage(int pos) {
        this.fourthPosition = pos;
        sessionManager.setFlag(4);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle((CharSequence) getString(R.string.upload_photo_1));
        final ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    try {
                        FLAG = 4;
                        cameraTask(PRODUCT_IMAGE_1);
                    } catch (Exception e) {

                    }
                } else if (which == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, GALLERY_PICKER4);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, GALLERY_PICKER4);
                    }
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shown when the slot request fails with an unknown host. It cannot be dismissed by the back
     * key, so the user must either retry, which reloads the slots and tracks the new subscription,
     * or cancel, which closes the screen.
     */
    private void showInternetDialog(String message, int location) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(R.string.it_seems_you_are_out_of_internet_connection);
        builder1.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                disposables.add(callTimeSlotApi());
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false);
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Relaunches the camera for the slot remembered in the session, then resets that value to
        // 0 so a later permission result does not reopen it. A denied camera permission only
        // resets it.
        try {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) sessionManager.setFlag(0);
            if (sessionManager.getFlag() == 1) {
                sessionManager.setFlag(0);
                FLAG = 1;
                cameraTask(PRODUCT_IMAGE_1);
            } else if (sessionManager.getFlag() == 2) {
                sessionManager.setFlag(0);
                FLAG = 2;
                cameraTask(PRODUCT_IMAGE_1);
            } else if (sessionManager.getFlag() == 3) {
                sessionManager.setFlag(0);
                FLAG = 3;
                cameraTask(PRODUCT_IMAGE_1);
            } else if (sessionManager.getFlag() == 4) {
                sessionManager.setFlag(0);
                FLAG = 4;
                cameraTask(PRODUCT_IMAGE_1);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows the loader while ApiManagerNew runs a request; the fetch callbacks hide it again.
     */
    @Override
    public void onAPIRunningState(int apiId, String msg) {
        progressIndicator.smoothToShow();

    }

    /**
     * Success callback for the create-order post. It parses the response, hides the loader,
     * removes the stored services for the session's data id from the local store, and shows the
     * success dialog.
     */
    @Override
    public void onFetchComplete(Object object, String msg) {
        // Adding an empty string turns the response object into its string form before Gson parses
        // it.
        modelBiddingRequest = SingletonGson.getInstance().fromJson(object + "", ModelBiddingRequest.class);
        progressIndicator.smoothToHide();
        Log.d("CountSection", getIntent().getIntExtra("dataID", 0) + "" + getIntent().getIntExtra("count", 0));
        dataBaseStore.deleteInServiceTable(sessionManager.getDataId());
        submitDialog();
    }


    /**
     * Failure callback; the first argument becomes the toast text.
     */
    @Override
    public void onFetchResultZero(String object, String msg) {
        progressIndicator.smoothToHide();
        Toast.makeText(this, object, Toast.LENGTH_LONG).show();

    }

    /**
     * When CAMERA is granted, starts an image capture with tag as the request code; a device
     * without a camera app does nothing. Otherwise it requests the permission with RC_CAMERA_PERM,
     * and the answer returns through onRequestPermissionsResult. Every caller passes
     * PRODUCT_IMAGE_1 and sets FLAG first.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask(int tag) throws Exception {

        // Check for permissions
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {

            try {
                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                try {
                    startActivityForResult(intent, tag);
                } catch (ActivityNotFoundException e) {
                    // no Camera handler present on this device
                }
            } catch (Exception e) {

            }

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * Builds the form for a new bidding order and posts it through apiManagerNew under the id
     * CREATE_BIDDING; the answer returns to onFetchComplete or onFetchResultZero. It checks
     * payment and address again itself, and shows a toast instead of posting when either is
     * missing.
     */
    public void callCreaterequestAPI(int selectedProviderId) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, File> files = new HashMap<>();
        ArrayList<String> images = new ArrayList<>();

        if (!imagePro1.trim().equals("")) {
            images.add(imagePro1);
        }
        if (!imagePro2.trim().equals("")) {
            images.add(imagePro2);
        }
        if (!imagePro3.trim().equals("")) {
            images.add(imagePro3);
        }
        if (!imagePro4.trim().equals("")) {
            images.add(imagePro4);
        }

        List<String> formatCreateRequest = new ArrayList<>();
        formatCreateRequest.add(selected_date);
        if (payment_method_id != 0) {
            try {
                if (selectlocation.getText() != null &&
                        !selectlocation.getText().toString().equalsIgnoreCase("Select your location")
                        && selectedAddress != null) {

                    params.put("payment_method_id", payment_method_id + "");
                    params.put("segment_id", segment_id);
                    params.put("service_time_slot_detail_id", slot_id + "");
                    params.put("minimum_booking_amount", min_bill_amunt + "");
                    params.put("segment_price_card_id", service_price_card_id + "");
                    // Coordinates and drop location come from the selected address, not from the
                    // lat and lng extras used for the slot request.
                    params.put("latitude", selectedAddress.latitude + "");
                    params.put("longitude", selectedAddress.longitude + "");
                    params.put("drop_location", selectedAddress.address + "");
                    params.put("booking_date", selected_date);
                    // For example, provider 0 from a direct submit sends an empty provider_id,
                    // while provider 57 from the provider list sends 57.
                    if (selectedProviderId == 0 ) {
                        params.put("provider_id", "");
                    } else {
                        params.put("provider_id", selectedProviderId + "");
                    }
                    // The payment result can leave card_id null, which is sent as empty; otherwise
                    // the id is sent as given.
                    if (card_id == null) {
                        params.put("card_id", "");
                    } else {
                        params.put("card_id", card_id + "");
                    }

                    // List toString produces the bracketed, comma-separated form of the stored
                    // service strings.
                    params.put("service_details", serviceDetailsList.toString());
                    // Sent whether or not the price field is visible.
                    params.put("user_offer_price", quotationEDT.getText().toString());
                    params.put("description", descriptionEDT.getText().toString() + "");

                    // Each non-empty slot adds its file under its own part name, from
                    // work_image_one to work_image_four.
                    if (!imagePro1.equals("")) {
                        uploadImage = true;
                        files.put("work_image_one", new File(imagePro1));
                    }
                    if (!imagePro2.equals("")) {
                        uploadImage = true;
                        files.put("work_image_two", new File(imagePro2));
                    }
                    if (!imagePro3.equals("")) {
                        files.put("work_image_three", new File(imagePro3));
                        uploadImage = true;
                    }
                    if (!imagePro4.equals("")) {
                        files.put("work_image_four", new File(imagePro4));
                        uploadImage = true;
                    }

                    // Any photo switches to the multipart call; otherwise the same fields go out
                    // as a plain post. An error here is rethrown unchecked, caught by the outer
                    // catch and reported with the add-address toast.
                    if (uploadImage) {
                        try {
                            apiManagerNew._post_image("CREATE_BIDDING",
                                    "https://services.example/multi-service-v3/public/api/user/handyman/bidding/create-order",
                                    params, files, sessionManager);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    } else {
                        try {
                            apiManagerNew._post("CREATE_BIDDING",
                                    "https://services.example/multi-service-v3/public/api/user/handyman/bidding/create-order",
                                    params, sessionManager);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    }

                } else {
                    Toast.makeText(this, getResources().getString(R.string.please_add_your_address), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.please_add_your_address), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.please_choose_payment_method), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches each sub-screen result by request code. The cases write the shared fields that
     * validateField and callCreaterequestAPI read later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CODE_ADDRESS_ACTIVITY:
                // A cancelled location search returns no data and keeps the previous address.
                if (data != null) {
                    selectedAddress = (SelectedAddress) data.getSerializableExtra("address");
                    Log.d("Address", selectedAddress + "");
                    // The button text changes only for a non-empty address, but selectedAddress is
                    // replaced either way.
                    if (!selectedAddress.address.equals("") && !selectedAddress.address.equals(null)) {
                        selectlocation.setText(selectedAddress.address + "");
                    }

                }

                break;
            // Payment result. A null data intent, as on cancel, throws inside the try before any
            // field is written, so the earlier choice stays in place.
            case 888:
                try {
                    String pay_type = data.getStringExtra("");
                    payment_option_button.setText(pay_type);

                    // A missing id reads as 0, which keeps validation failing.
                    payment_method_id = data.getIntExtra("payment_method_id", 0);

                    card_id = data.getStringExtra("card_id");
                } catch (Exception e) {

                }
                break;
            case 100:
                try {
                    data.getParcelableArrayListExtra("ImagePickerImages");
                } catch (Exception e) {

                }
                break;
            case GALLERY_PICKER1:
                // Gallery result for slot 1: the picked content is copied into app storage and
                // compressed with FLAG set to 1. If the copy fails, file stays null and the
                // resulting exception is swallowed, so the slot is unchanged.
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(1);
                    FLAG = 1;
                    try {
                        file = null;
                        file = fileAccessForAndroidQ(data.getData());
                        comppressImageFile(file.toURI());
                    } catch (Exception e) {

                    }

                }

                break;

            // Same as the slot 1 gallery case, for slot 2.
            case GALLERY_PICKER2:
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(2);
                    FLAG = 2;
                    try {
                        file = null;
                        file = fileAccessForAndroidQ(data.getData());
                        comppressImageFile(file.toURI());
                    } catch (Exception e) {

                    }
                }
                break;

            // Same as the slot 1 gallery case, for slot 3.
            case GALLERY_PICKER3:
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(3);
                    FLAG = 3;
                    try {
                        file = null;
                        file = fileAccessForAndroidQ(data.getData());
                        comppressImageFile(file.toURI());
                    } catch (Exception e) {

                    }
                }
                break;
            // Same as the slot 1 gallery case, for slot 4.
            case GALLERY_PICKER4:
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(4);
                    FLAG = 4;
                    try {
                        file = null;
                        file = fileAccessForAndroidQ(data.getData());
                        comppressImageFile(file.toURI());
                    } catch (Exception e) {

                    }
                }
                break;
            // Every camera capture arrives here. The thumbnail from the "data" extra is written to
            // a file named for the slot in FLAG, and the slot is taken from FLAG. The session flag
            // set here is not read by the compressor.
            case PRODUCT_IMAGE_1:
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(1);
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    Log.d("Bitmap:", thumbnail + "");

                    File file = savebitmap(thumbnail, "docs" + FLAG);
                    Uri uri = data.getData();

                    Log.d("file:", file + "");
                    comppressImageFile(file.toURI());
                }
                break;
            // Sets FLAG itself, so the compressed image lands in slot 2 whatever FLAG held before;
            // the bitmap is written to docs.jpg.
            case PRODUCT_IMAGE_2:
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(2);
                    FLAG = 2;
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    File file = savebitmap(thumbnail, "docs");
                    Uri uri = data.getData();
                    comppressImageFile(file.toURI());
                }
                break;
            // Same pattern as the code 101 case, for slot 3; the code 120 case below does the same
            // for slot 4.
            case PRODUCT_IMAGE_3:
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(3);
                    FLAG = 3;
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    File file = savebitmap(thumbnail, "docs");
                    Uri uri = data.getData();
                    comppressImageFile(file.toURI());
                }
                break;
            case PRODUCT_IMAGE_4:
                if (resultCode == RESULT_OK) {
                    sessionManager.setFlag(4);
                    FLAG = 4;
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    File file = savebitmap(thumbnail, "docs");
                    Uri uri = data.getData();
                    comppressImageFile(file.toURI());
                }
                break;
            case 111:
                // A cancelled provider screen can return null data, which is treated as no
                // choice. Provider -1 means none was chosen, so no order is sent.
                int providerId = data != null ? data.getIntExtra("provider_id", 0) : -1;
                if (providerId != -1) {
                    callCreaterequestAPI(providerId);
                }
                break;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the app files directory, always as
     * "<name>.jpg". Camera captures use one file per slot, so a new capture overwrites only
     * that slot's previous one. The file is returned even if writing failed.
     */
    public File savebitmap(Bitmap bmp, String name) {

        File path = getApplicationContext().getFilesDir();
        File f = new File(path, name + ".jpg");
        try {
            OutputStream outStream = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return f;
    }


    /**
     * Compresses the file on an I/O thread and handles the result on the main thread, where the
     * value FLAG holds at that moment decides which slot gets the path and the preview. For
     * example, FLAG 3 stores the compressed path in imagePro3, hides llImageThird and shows
     * ll_show_image_third with the decoded bitmap. A decode failure after the path is stored only
     * prints a stack trace, and a compression error leaves the slot as it was.
     */
    private void comppressImageFile(URI uri) {
        // Uses the RxJava 1 schedulers this library works with, unlike the RxJava 2 schedulers in
        // callTimeSlotApi.
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        try {

                            Log.d("URI", String.valueOf(uri));

                            if (FLAG == 1) {
                                imagePro1 = file.getPath();
                                Log.d("URI", "" + file.getPath());
                                try {
                                    llImageFirst.setVisibility(View.GONE);
                                    ll_show_image_first.setVisibility(View.VISIBLE);
                                    iv_first_iamge.setImageBitmap(AppUtils.handleSamplingAndRotationBitmap(GenerateRequestActivity.this, file.getPath()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (FLAG == 2) {
                                imagePro2 = file.getPath();
                                try {
                                    llImageSecond.setVisibility(View.GONE);
                                    ll_show_image_second.setVisibility(View.VISIBLE);
                                    iv_second_image.setImageBitmap(AppUtils.handleSamplingAndRotationBitmap(GenerateRequestActivity.this, file.getPath()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (FLAG == 3) {
                                imagePro3 = file.getPath();
                                try {
                                    llImageThird.setVisibility(View.GONE);
                                    ll_show_image_third.setVisibility(View.VISIBLE);
                                    iv_third_image.setImageBitmap(AppUtils.handleSamplingAndRotationBitmap(GenerateRequestActivity.this, file.getPath()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else if (FLAG == 4) {
                                imagePro4 = file.getPath();
                                try {
                                    llImageFourth.setVisibility(View.GONE);
                                    ll_show_image_Fourth.setVisibility(View.VISIBLE);
                                    iv_Fourth_image.setImageBitmap(AppUtils.handleSamplingAndRotationBitmap(GenerateRequestActivity.this, file.getPath()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });


    }

    /**
     * Returns the DATA column of the first row for the URI. A null cursor, no rows or no DATA
     * column each make it throw.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Copies the picked content into the app files directory under its display name and returns
     * that file. On any failure it shows the exception message as a toast and returns the file it
     * had reached, which is null if the failure came before the target was chosen.
     */
    public File fileAccessForAndroidQ(Uri path) {

        File outputFile = null;
        try {
            ContentResolver resolver = getContentResolver();
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(path, "r", null);
            FileInputStream in = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            Cursor returnCursor = getContentResolver().query(path, null, null, null, null);
            /*
             * Get the column indexes of the data in the Cursor,
             *     * move to the first row in the Cursor, get the data,
             *     * and display it.
             * */
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            // Only the last path segment of the display name is kept, so a/b/photo.jpg becomes
            // photo.jpg.
            String name = new File(returnCursor.getString(nameIndex)).getName();
            File target = new File(getFilesDir(), name);
            // The canonical path must stay inside the files directory. A name of .. resolves to
            // the parent directory and is refused with IllegalArgumentException.
            if (!target.getCanonicalPath().startsWith(getFilesDir().getCanonicalPath() + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
            outputFile = target;
            OutputStream out = new FileOutputStream(outputFile);
            // A picked file with the same name as an earlier one overwrites it.
            IOUtils.copyStream(in, out);
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return outputFile;
    }


    @Override
    public void onCollapseComplete() {

    }

    @Override
    public void onExpandComplete() {

    }

    /**
     * Reloads the week of time slots. It clears both strips, posts the segment and coordinates
     * with the access token and language, then on the main thread rebuilds seven day items
     * starting today plus the slot grid for today. Each retry comes back through this method, so
     * the caller must add the returned Disposable to disposables.
     */
    Disposable callTimeSlotApi() {
        progressIndicator.smoothToShow();
        placeholder_dayslots.setVisibility(View.GONE);
        gridview_timeslot.setVisibility(View.GONE);
        placeholder_dayslots.removeAllViews();
        gridview_timeslot.removeAllViews();

        timeSlotReqeustBody = new TimeSlotsHandyManRequestBody(segment_id, lat, lng);
        provider_id = provider_id;
        modelTimeSlotsSingle = handyManApiService.getTimeSlotsHandyman(sessionManager.getAccessToken(), timeSlotReqeustBody,
                sessionManager.getLanguage());
        return modelTimeSlotsSingle.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelTimeSlots>() {
                    @Override
                    public void onSuccess(ModelTimeSlots modelTimeSlots) {
                        // A result other than 1 shows the server message; a null or empty slot
                        // list leaves both strips hidden.
                        if (modelTimeSlots.getResult().equals("1")) {
                            if (modelTimeSlots.getData().getTime_slots() != null) {
                                GenerateRequestActivity.this.modelTimeSlots = modelTimeSlots.getData().getTime_slots();

                                if (modelTimeSlots.getData().getTime_slots().size() != 0) {
                                    Calendar calendar = Calendar.getInstance();

                                    // Walks seven days from today, taking each day's entry at
                                    // DAY_OF_WEEK minus one; a Wednesday (4), for example, reads
                                    // index 3. The list must therefore cover every weekday
                                    // reached.
                                    for (int i = 0; i < 7; i++) {

                                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                                        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
                                        String mnth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                                        String year = calendar.get(Calendar.YEAR) + "";
                                        Log.d("Monthyear", mnth + year + day);
                                        java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                        String dateString1 = sdf1.format(calendar.getTime());

                                        // Records today's date in todayDate so that
                                        // checkCurrentTime filters out slots that have already
                                        // started today.
                                        if (currentDateString.equals(dateString1)) {
                                            todayDate = dateString1;
                                        }
                                        // Day 0 is today. Its entry id becomes date_id, which
                                        // every DateItemPlaceHolder receives to mark the chosen
                                        // day.
                                        if (i == 0) {
                                            date_id = modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1).getId();
                                            time_id = -1;
                                            date_data = Integer.parseInt(day);
                                        }
                                        // A day whose entry matches date_id becomes the selected
                                        // day, setting the booking date and the slots to show;
                                        // with distinct ids, this is only today.
                                        if (modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1).getId() == date_id) {
                                            marked_date = day;
                                            selected_date = dateString1;
                                            serviceTimeSlotBeans = modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1)
                                                    .getService_time_slot();
                                        }
                                        // Each day item gets its day of month, its date, its
                                        // weekday entry, this activity as listener, its weekday
                                        // number and the current date_id.
                                        placeholder_dayslots.addView(new DateItemPlaceHolder(GenerateRequestActivity.this, day,
                                                dateString1, modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1),
                                                GenerateRequestActivity.this, dayOfWeek, date_id));
                                        // Advances one day; after seven steps the calendar is back
                                        // on today's weekday.
                                        calendar.add(Calendar.DATE, 1);
                                    }

                                    progressIndicator.smoothToHide();
                                    placeholder_dayslots.setVisibility(View.VISIBLE);
                                    gridview_timeslot.setVisibility(View.VISIBLE);
                                    setgridviewVisibilty(serviceTimeSlotBeans, false);
                                    // Because of that wrap, dayNumber is today's weekday and the
                                    // grid shows today's slots.
                                    int dayNumber = calendar.get(Calendar.DAY_OF_WEEK);

                                    for (int i = 0; i < modelTimeSlots.getData().getTime_slots().get(dayNumber - 1)
                                            .getService_time_slot().size(); i++) {
                                        // A slot that passes checkCurrentTime gets a grid item;
                                        // when the last slot fails, setgridviewVisibilty switches
                                        // to the empty-state text.
                                        if (checkCurrentTime(modelTimeSlots.getData().getTime_slots().get(dayNumber - 1).getService_time_slot().get(i))) {

                                            // Every item receives the first slot id of the first
                                            // weekday entry as its initial selected position.
                                            gridview_timeslot.addView(new TimeSlotsPlaceHolder(GenerateRequestActivity.this,
                                                    serviceTimeSlotBeans, modelTimeSlots.getData().getTime_slots().get(dayNumber - 1)
                                                    .getService_time_slot().get(i),
                                                    GenerateRequestActivity.this.modelTimeSlots.get(0).getService_time_slot().get(0).getId()));
                                        } else if (i ==
                                                modelTimeSlots.getData().getTime_slots().get(dayNumber - 1).getService_time_slot().size() - 1) {
                                            setgridviewVisibilty(serviceTimeSlotBeans, true);
                                        }
                                    }

                                    if (modelTimeSlots.getData().getTime_slots().get(dayNumber - 1)
                                            .getService_time_slot().size() != 0) {
                                        // Clears any slot id that came from the intent, so the
                                        // user must pick one from the fresh grid.
                                        slot_id = "";
                                    } else {
                                        // An empty slot list for today shows this toast alongside
                                        // the empty-state text set by setgridviewVisibilty.
                                        Toast.makeText(GenerateRequestActivity.this, getResources().getString(R.string.service_time_slots_not_added), Toast.LENGTH_LONG).show();

                                    }

                                }

                            }
                        } else {
                            progressIndicator.smoothToHide();
                            Toast.makeText(GenerateRequestActivity.this, "" + modelTimeSlots.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressIndicator.smoothToHide();

                        // Only an unknown host is treated as being offline and gets the blocking
                        // retry dialog. Any other error shows its message with a retry button and
                        // a plain cancel that keeps the screen open.
                        if (e.getClass().equals(UnknownHostException.class)) {
                            showInternetDialog("callTimeSlotApi", 0);
                        } else {
                            new AlertDialog.Builder(GenerateRequestActivity.this).setMessage("" + e.getMessage())
                                    .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            disposables.add(callTimeSlotApi());
                                        }
                                    }).setNegativeButton(R.string.cancel, null).show();
                        }

                    }
                });
    }


    /**
     * A status of true forces the empty state. With status false, the empty check reads the
     * serviceTimeSlotBeans field, which is the list every caller passes. Every path hides the
     * loader.
     */
    void setgridviewVisibilty(List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> timeSlotlist, Boolean status) {
        if (status) {
            no_slot_textview.setVisibility(View.VISIBLE);
            gridview_timeslot.setVisibility(View.GONE);
            progressIndicator.smoothToHide();
        } else {
            if (serviceTimeSlotBeans.size() == 0) {
                no_slot_textview.setVisibility(View.VISIBLE);
                gridview_timeslot.setVisibility(View.GONE);
                progressIndicator.smoothToHide();
            } else {
                no_slot_textview.setVisibility(View.GONE);
                progressIndicator.smoothToHide();
                gridview_timeslot.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Returns false only for a slot that has already started on the chosen day when that day is
     * today, that is, when currentDateString equals todayDate and the current time is later than
     * from_time. For example, at 14:30:00 a 10:00:00 slot is rejected and a 16:00:00 slot is kept;
     * on any other chosen day both are kept. A from_time not in kk:mm:ss form throws.
     */
    public Boolean checkCurrentTime(ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean timeSlot) {
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm:ss", java.util.Locale.ENGLISH);

        try {
            Date time1 = sdf.parse((currentTimeString));
            Date time2 = sdf.parse(timeSlot.getFrom_time());

            if (currentDateString.equals(todayDate)) {
                if (time1.getTime() > time2.getTime()) {
                    return false;
                }
            }

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        return true;
    }

    /**
     * Called by a day item when it is tapped. It always clears the chosen slot and records the
     * day. When the day differs from date_id, it also re-marks every day item, picks that day's
     * slots, and rebuilds the grid from the slots that pass checkCurrentTime. Setting todayDate to
     * the chosen date makes checkCurrentTime filter past slots only when that date is today.
     */
    @Override
    public void onDateSelected(int populateId, int totalDayCount, int populateCount, ModelTimeSlots.DataBean.TimeSlotsBean data,
                               String marked_date, String date) {
        this.marked_date = marked_date;
        selected_date = date;
        slot_id = "";
        todayDate = date;
        if (date_id != populateId) {
            date_id = populateId;
            date_data = Integer.parseInt(marked_date);
            time_id = -1;

            // Every day item is told the new id and the strip is refreshed so that the items
            // redraw against it.
            for (int i = 0; i < placeholder_dayslots.getAllViewResolvers().size(); i++) {
                DateItemPlaceHolder dateItemPlaceHolder = (DateItemPlaceHolder) placeholder_dayslots.getViewResolverAtPosition(i);
                dateItemPlaceHolder.setdate(populateId);
            }
            placeholder_dayslots.refresh();

            // populateCount is treated as one-based when indexing the weekday list.
            serviceTimeSlotBeans = modelTimeSlots.get(populateCount - 1).getService_time_slot();
            setgridviewVisibilty(serviceTimeSlotBeans, false);
            gridview_timeslot.removeAllViews();
            // The grid is filled from the entry whose id equals date_id.
            for (int i = 0; i < modelTimeSlots.size(); i++) {
                if (modelTimeSlots.get(i).getId() == date_id) {
                    for (int j = 0; j < modelTimeSlots.get(i).getService_time_slot().size(); j++) {
                        if (checkCurrentTime(modelTimeSlots.get(i).getService_time_slot().get(j))) {
                            gridview_timeslot.addView(new TimeSlotsPlaceHolder(GenerateRequestActivity.this, serviceTimeSlotBeans,
                                    modelTimeSlots.get(i).getService_time_slot().get(j),
                                    GenerateRequestActivity.this.modelTimeSlots.get(i).getService_time_slot().get(0).getId()));
                        } else if (j == modelTimeSlots.get(i).getService_time_slot().size() - 1) {
                            setgridviewVisibilty(serviceTimeSlotBeans, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the leading HH:mm of a time string in the default locale. Trailing text such as
     * seconds is ignored, so 14:30:00 reads as 14:30. Input that cannot be parsed becomes new
     * Date(0).
     */
    private Date parseDate(String date) {
        final SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
        try {
            return inputFormat.parse(date);
        } catch (java.text.ParseException e) {
            return new Date(0);
        }
    }


    /**
     * Callback shape for a chosen time slot, carrying its id, counts, day data and marked date.
     */
    public interface onTimeSelectedListner {
        void onTimeSelected(int id, int total, int populateCount, ModelTimeSlots.DataBean.TimeSlotsBean data, String marked_date);
    }

    /**
     * One time slot chip in the slot grid, inflated by PlaceHolderView. A tap stores the slot as
     * the activity's choice and records the chip's position in Loader.SelectedItem; onResolve then
     * paints that position as selected.
     */
    @Layout(R.layout.latout_time_slots)
    public class TimeSlotsPlaceHolder {

        Context context;
        List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
        ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean serviceTimeSlotBeanList;
        @com.sam.placer.annotations.View(R.id.timeslot_text)
        private TextView timeslot_text;
        @Position
        int position;
        /**
         * Starts as the id passed to the constructor and becomes the slot id when the chip is
         * tapped; onResolve does not read it.
         */
        int selected_pos;
        SessionManager sessionManager;
        ModelTimeSlots.DataBean.TimeSlotsBean data;

        /**
         * The slot_id parameter is the initial selected position for this chip and shadows the
         * activity field of the same name.
         */
        public TimeSlotsPlaceHolder(Context context, List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans,
                                    ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean timesSlotsBeans, int slot_id) {
            this.context = context;
            this.serviceTimeSlotBeans = serviceTimeSlotBeans;
            this.selected_pos = slot_id;
            this.serviceTimeSlotBeanList = timesSlotsBeans;
            sessionManager = new SessionManager(context);

        }

        /**
         * If the chosen day's day of month equals today's, a slot whose start is already past the
         * current hour and minute is refused with a toast; otherwise the slot id and label are
         * stored in the activity. For example, at 11:20 on that day a 10:00 slot is refused and a
         * 12:00 slot is accepted. On other days any slot is accepted.
         */
        @Click(R.id.timeslot_text)
        private void onClick() {

            Calendar c = Calendar.getInstance();
            int mConMonth = c.get(Calendar.DATE);

            if (mConMonth == Integer.parseInt(marked_date)) {
                Date startTime = parseDate(new Date().getHours() + ":" + new Date().getMinutes());

                if (startTime.after(parseDate(serviceTimeSlotBeanList.getFrom_time()))) {
                    Toast.makeText(GenerateRequestActivity.this, getResources().getString(R.string.please_book_future_slots), Toast.LENGTH_SHORT).show();
                } else {
                    selected_pos = serviceTimeSlotBeanList.getId();
                    slot_data = serviceTimeSlotBeanList.getSlot_time_text();
                    slot_id = serviceTimeSlotBeanList.getId() + "";

                }

            } else {
                selected_pos = serviceTimeSlotBeanList.getId();
                slot_data = serviceTimeSlotBeanList.getSlot_time_text();
                slot_id = serviceTimeSlotBeanList.getId() + "";

            }
            // Records the tapped position for onResolve and redraws the grid.
            Loader.SelectedItem = position;
            gridview_timeslot.refresh();

        }

        /**
         * Runs each time PlaceHolderView binds this chip, including after refresh.
         */
        @Resolve
        public void onResolve() {
            timeslot_text.setText(serviceTimeSlotBeanList.getSlot_time_text() + "");

            // The match is consumed by resetting the value to -1, so the highlight applies only in
            // the resolve pass that drew it.
            if (position == Loader.SelectedItem) {
                timeslot_text.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
                timeslot_text.setTextColor(context.getResources().getColor(R.color.white));
                Loader.SelectedItem = -1;
            } else {
                timeslot_text.setBackground(context.getResources().getDrawable(R.drawable.time_slots_and_date_bg));
                timeslot_text.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        public void setSelectedData(List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> data, int selected_pos) {
            Log.d("SelectedDate", "true");
            this.serviceTimeSlotBeans = data;
            this.selected_pos = selected_pos;
        }

        public void setSelectedPos(int pos) {
            this.selected_pos = pos;
        }

    }

    /**
     * Shared by all chips: the grid position to draw as selected, with -1 for none. Because it is
     * static, it outlives the activity.
     */
    public static class Loader {
        public static int SelectedItem = -1;
    }

}
