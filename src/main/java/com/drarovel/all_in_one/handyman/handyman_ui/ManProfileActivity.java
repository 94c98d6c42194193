/*
 * Shows one service provider's profile and lets the user pick a day and a time slot and book it.
 * onCreate reads the intent extras, themes the views and requests the profile; callApiAndSetData
 * then fills the header, the favourite icon and the tab pager. The proceed button opens a bottom
 * sheet through callTimeSlotApi, which builds seven day chips and a slot grid. Taps on a chip come
 * back through onDateSelected, and taps on the grid set time_id and slot_id. Booking copies the
 * choice into selection, shares it through static fields of other screens, and opens
 * SearchLocationActivity. onActivityResult then forwards everything to CheckoutHandyManActivity.
 * Each request's Disposable is collected in disposables and disposed in onDestroy.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.handyman.HandyManTags;
import com.drarovel.all_in_one.handyman.Models.ModelFavoriteDriver;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.adapters.GridViewTimeSlotAdapter;
import com.drarovel.all_in_one.handyman.adapters.ViewPagerHandymanAdapter;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProviderProfileRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.RequestFavoriteDriverBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.DateItemPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Listens for count changes from service rows, for date chip taps and for clicks on the favourite
 * and back buttons.
 */
public class ManProfileActivity extends BaseActivity implements ServicelistItemPlaceHolder.OnCountChangeListner, View.OnClickListener, DateItemPlaceHolder.OnDateTimeSelectedListner, Serializable {
    /**
     * Mirrors the heart icon. It is set from the profile response and flipped on click before the
     * favourite request answers.
     */
    boolean isFavoriteSelected = false;
    ArrayList<String> datelist = new ArrayList<>();
    TextView provider_name_textview;
    AppCompatImageView provider_image;
    TextView rating_number;
    AppCompatImageView star_image;
    TextView reviews_number;
    TextView jobs_number;
    TextView join_date;
    RelativeLayout profile_content_rlout;
    SpinKitView favorite_loader;
    AVLoadingIndicatorView progressIndicator;
    RelativeLayout btn_proceed;
    LinearLayout bottomsheet_rlout;
    AppCompatImageView btn_close_sheet;
    TextView total_count_text;
    PlaceHolderView placeholder_dayslots;
    GridView gridview_timeslot;
    Button btn_book_slot;
    LinearLayout progress_date_lout;
    LinearLayout progress_timeslot_lout;
    TextView no_slot_textview;
    ShimmerFrameLayout shimmer_layout;
    TextView hourly_amount;
    TextView minimum_amount;
    TextView provider_Number;
    TextView provider_Email;
    TextView provider_Addres;
    TextView provider_website;
    LinearLayout llout_hourlyAmount;
    LinearLayout llout_minimunAmount;
    SpinKitView spin_kit;
    RelativeLayout top_layout;
    CardView man_image_card;
    ImageView coverImage;
    LinearLayout noImageBackground;


    TabLayout tableLayout;
    ViewPager viewPager;
    AppCompatImageView favorite_btn;
    AppCompatImageButton back_arrow;
    BottomSheetBehavior bottomSheetBehavior;
    GridViewTimeSlotAdapter gridViewTimeSlotAdapter;
    Single<ModelTimeSlots> modelTimeSlotsSingle;
    SessionManager sessionManager;
    Calendar calendardate = Calendar.getInstance();
    Calendar calendarday = Calendar.getInstance();
    ArrayList<String> daylist = new ArrayList<>();
    ArrayList<Integer> day_numbers = new ArrayList<>();
    String segment_id = "";
    /**
     * -1 means no slot is chosen. The book button refuses to continue while it holds -1.
     */
    int time_id = -1;
    String marked_date = "";
    /**
     * The server's id for a day record, not a day of the month; chips and the restored selection
     * are matched against it.
     */
    int date_id = 0;
    /**
     * Day of the month of the chosen day, for example 14, parsed from the chip label.
     */
    int date_data;
    /**
     * 0 when no provider was passed. The slot request then sends an empty id and sets its
     * without-provider value to 1.
     */
    int provider_id = 0;
    /**
     * Text form of the chosen slot's id, sent to checkout through selection.
     */
    String slot_id = " ";
    String slot_data = "";
    /**
     * Static, so all instances share it. onCreate appends 15 entries: all true under admin
     * pricing, all false otherwise.
     */
    public static ArrayList<Boolean> bool_list = new ArrayList<>();
    /**
     * Static; onBackPressed resets it to 0.
     */
    public static int total_count;
    RequestFavoriteDriverBody requestFavoriteDriverBody;
    private Animation animationshow, animationhide;
    String slug;
    Double lat, lng;
    DataBaseStore dataBaseStore;

    /**
     * "1" keeps the proceed button hidden in every visibility check in this class.
     */
    String FLAG = "";

    ProviderProfileRequestBody requestBody;

    String providerName;
    String provider_name = "";
    String provider_image_url = "";
    String selected_date = "";
    String pricing_tag = "";
    List<ModelTimeSlots.DataBean.TimeSlotsBean> modelTimeSlots;
    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
    boolean isFavoriteValueChanged = false;

    /**
     * Holds every request subscription started here, so onDestroy can stop them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    TimeSlotReqeustBody timeSlotReqeustBody;
    ApiClientHandyMan apiClient;
    HandyManApiService apiService;
    /**
     * Carries the chosen date and time between this screen, the caller and checkout. It is taken
     * from the intent, or created empty when the intent has none.
     */
    Selection selection;

    /**
     * The API service is built when the activity object is created, before onCreate, so every
     * request method can use it.
     */
    public ManProfileActivity() {
        this.apiClient = ApiClientHandyMan.getInstance();
        this.apiService = this.apiClient.retrofit.create(HandyManApiService.class);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_man_profile);
        // Binding must follow setContentView, because every binder lookup is required and would
        // fail on an empty window.
        ButterKnife.bind(this);
        initAnimation();
        this.sessionManager = new SessionManager(this);
        this.tableLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager_tablayout);
        this.favorite_btn = (AppCompatImageView) findViewById(R.id.favorite_btn);
        this.back_arrow = (AppCompatImageButton) findViewById(R.id.back_arrow);
        // The shimmer stands in for the profile until callApiAndSetData succeeds and hides it.
        this.shimmer_layout.startShimmer();
        this.segment_id = getIntent().getStringExtra("segment_id");
        this.provider_id = getIntent().getIntExtra("provider_id", 0);
        this.slug = getIntent().getStringExtra("slug");
        this.pricing_tag = getIntent().getStringExtra("KEY_PRICING_TAG");
        // Prefixing "" turns a missing extra into the text "null", so the equalsIgnoreCase calls
        // below never meet a null FLAG.
        this.FLAG = "" + getIntent().getStringExtra("FLAG");
        this.dataBaseStore = new DataBaseStore(this, this.slug);
        // The stored service count is read from the local store opened for this slug.
        this.total_count_text.setText("" + this.dataBaseStore.getToatServiceCount());
        // Proceed-button rule used throughout this class: FLAG "1" hides it; otherwise it shows
        // only when the bidding module type is HANDYMAN_ONLY.
        try {
            if (this.FLAG.equalsIgnoreCase("1")) {
                this.btn_proceed.setVisibility(View.GONE);
            } else if (this.sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equals("HANDYMAN_ONLY")) {
                this.btn_proceed.setVisibility(View.VISIBLE);
            } else {
                this.btn_proceed.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (this.sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equals("HANDYMAN_ONLY")) {
                this.btn_proceed.setVisibility(View.VISIBLE);
            } else {
                this.btn_proceed.setVisibility(View.GONE);
            }
        }
        try {
            if (getIntent().getSerializableExtra("selection") != null) {
                this.selection = (Selection) getIntent().getSerializableExtra("selection");
            } else {
                this.selection = new Selection();
            }
        } catch (Exception e2) {
        }
        // A missing coordinate becomes 0.0. Both values go to the slot request and on to checkout.
        this.lat = Double.valueOf(getIntent().getDoubleExtra("lat", 0.0d));
        this.lng = Double.valueOf(getIntent().getDoubleExtra("lng", 0.0d));
        // The sheet holding the day chips and slot grid; its state is switched between expanded,
        // collapsed and hidden below.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomsheet_rlout);
        this.requestBody = new ProviderProfileRequestBody(this.segment_id, this.provider_id + "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The day chips scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.placeholder_dayslots.setLayoutManager(linearLayoutManager);
        // The loader, status bar, buttons and spinner all take the session's primary colour.
        // Color.parseColor throws if that text is not a colour.
        this.progressIndicator.setIndicator(this.sessionManager.getLoadingBar());
        this.progressIndicator.setIndicatorColor(Color.parseColor(this.sessionManager.getPrimaryColor()));
        this.progressIndicator.smoothToShow();
        changeStatusbarColour("" + this.sessionManager.getPrimaryColor());
        this.btn_book_slot.setBackground(AppUtils.getRoundCornerBackground("" + this.sessionManager.getPrimaryColor()));
        this.btn_proceed.setBackground(AppUtils.getRoundCornerBackground("" + this.sessionManager.getPrimaryColor()));
        this.total_count_text.setBackground(AppUtils.getRoundCornerBackgroundwithstrock("" + this.sessionManager.getPrimaryColor()));
        this.top_layout.setBackgroundColor(Color.parseColor("" + this.sessionManager.getPrimaryColor()));
        this.spin_kit.setColor(Color.parseColor("" + this.sessionManager.getPrimaryColor()));
        // Under provider pricing the minimum amount is always shown, and the hourly amount only
        // when price_type is "Hourly". Proceed then shows only when the stored cart's first item
        // belongs to this provider. For example, a cart holding items from provider 7 hides it on
        // provider 9's page.
        try {
            if (this.pricing_tag.equals("PRICING_PROVIDER_TAG")) {
                if (getIntent().getExtras().getString("price_type").equals("Hourly")) {
                    this.llout_hourlyAmount.setVisibility(View.VISIBLE);
                    this.hourly_amount.setText(getIntent().getExtras().getString("hourly_amount"));
                }
                this.llout_minimunAmount.setVisibility(View.VISIBLE);
                this.minimum_amount.setText(getIntent().getExtras().getString("minimum_amount"));
                // The size test comes first, so get(0) is never reached on an empty store.
                if (this.dataBaseStore.getDataValue().size() <= 0 || this.dataBaseStore.getDataValue().get(0).getProvider_id() != this.provider_id) {
                    Log.d("provider_id_check", "hiding button");
                    this.btn_proceed.setVisibility(View.GONE);
                } else {
                    Log.d("provider_id_check", "showing button");
                    try {
                        if (this.FLAG.equalsIgnoreCase("1")) {
                            this.btn_proceed.setVisibility(View.GONE);
                        } else if (this.sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equals("HANDYMAN_ONLY")) {
                            this.btn_proceed.setVisibility(View.VISIBLE);
                        } else {
                            this.btn_proceed.setVisibility(View.GONE);
                        }
                    } catch (Exception e3) {
                        if (this.sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equals("HANDYMAN_ONLY")) {
                            this.btn_proceed.setVisibility(View.VISIBLE);
                        } else {
                            this.btn_proceed.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // PRICING_TAG_VALUE is a static read from HandyManTags, not this screen's pricing_tag
            // extra.
            if (HandyManTags.PRICING_TAG_VALUE.equals("PRICING_AdMIN_TAG")) {
                this.total_count_text.setText("" + this.dataBaseStore.getToatServiceCount());
                for (int i = 0; i < 15; i++) {
                    bool_list.add(true);
                }
            } else {
                for (int i2 = 0; i2 < 15; i2++) {
                    bool_list.add(false);
                }
            }
        } catch (Exception e4) {
        }
        setLisnters();
        this.btn_close_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManProfileActivity.this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // Booking needs a slot. It goes straight on when no provider was booked before (0) or the
        // same one was. A different earlier provider first needs the user to confirm the change.
        this.btn_book_slot.setOnClickListener(new View.OnClickListener() {

            // Declining the change dismisses the dialog and hides the sheet fully, not just
            // collapsing it.
            class DismissAndHideSheetListener implements DialogInterface.OnClickListener {
                DismissAndHideSheetListener() {
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    ManProfileActivity.this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            @Override
            public void onClick(View view) {
                if (ManProfileActivity.this.time_id == -1) {
                    Toast.makeText(ManProfileActivity.this, "" + ManProfileActivity.this.getResources().getString(R.string.please_select_time), Toast.LENGTH_SHORT).show();
                } else if (ProfileListAdminPricingActivity.selected_provider_id == ManProfileActivity.this.provider_id || ProfileListAdminPricingActivity.selected_provider_id == 0) {
                    ManProfileActivity.this.checkProviderIdAndOpenCheckout();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ManProfileActivity.this);
                    builder.setMessage(ManProfileActivity.this.getResources().getString(R.string.want_change_provider));
                    builder.setPositiveButton(ManProfileActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ManProfileActivity.this.checkProviderIdAndOpenCheckout();
                        }
                    }).setNegativeButton(ManProfileActivity.this.getResources().getString(R.string.no), new DismissAndHideSheetListener());
                    builder.show();
                }
            }
        });
        // Proceed opens the slot sheet and fetches slots; the subscription is kept so it stops
        // with the activity.
        this.btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManProfileActivity.this.disposables.add(ManProfileActivity.this.callTimeSlotApi());
            }
        });
        // The profile request starts only after all listeners are set. Its success re-applies the
        // proceed-button rule with the cart count.
        this.disposables.add(callApiAndSetData());
        // Outside HANDYMAN_ONLY this hides proceed whatever the checks above decided.
        if (!this.sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equals("HANDYMAN_ONLY")) {
            this.btn_proceed.setVisibility(View.GONE);
        }
    }

    void setLisnters() {
        this.favorite_btn.setOnClickListener(this);
        this.back_arrow.setOnClickListener(this);
    }

    /**
     * Decides from the serviceTimeSlotBeans field; both callers pass that same list. An empty list
     * shows the no-slot text, and either way the slot loader is hidden.
     */
    void setgridviewVisibilty(List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> list) {
        if (this.serviceTimeSlotBeans.size() == 0) {
            this.no_slot_textview.setVisibility(View.VISIBLE);
            this.progress_timeslot_lout.setVisibility(View.GONE);
            this.gridview_timeslot.setVisibility(View.GONE);
            return;
        }
        this.no_slot_textview.setVisibility(View.GONE);
        this.progress_timeslot_lout.setVisibility(View.GONE);
        this.gridview_timeslot.setVisibility(View.VISIBLE);
    }

    /**
     * Expands the sheet, shows the date and slot loaders in place of the chips and grid, and
     * requests slots for this provider or for none.
     */
    Disposable callTimeSlotApi() {
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        this.progress_date_lout.setVisibility(View.VISIBLE);
        this.placeholder_dayslots.setVisibility(View.GONE);
        this.progress_timeslot_lout.setVisibility(View.VISIBLE);
        this.gridview_timeslot.setVisibility(View.GONE);
        this.no_slot_textview.setVisibility(View.GONE);
        // Success adds seven chips each time, so old chips are cleared first to keep a repeat call
        // from doubling them.
        this.placeholder_dayslots.removeAllViews();
        String segment = this.segment_id;
        String providerIdText;
        if (this.provider_id == 0) {
            providerIdText = "";
        } else {
            providerIdText = this.provider_id + "";
        }
        // 1 when no provider is chosen yet
        int withoutProvider = 0;
        if (this.provider_id == 0) {
            withoutProvider = 1;
        }
        // For example provider 12 sends "12" with 0; provider 0 sends "" with 1.
        this.timeSlotReqeustBody = new TimeSlotReqeustBody("user", segment, providerIdText, withoutProvider, this.lat, this.lng);
        this.modelTimeSlotsSingle = this.apiService.getTimeSlots(this.sessionManager.getAccessToken(), this.timeSlotReqeustBody, this.sessionManager.getLanguage());
        return this.modelTimeSlotsSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelTimeSlots>() {

            @Override
            public void onSuccess(ModelTimeSlots modelTimeSlots) {
                // Kept so onDateSelected can switch days without another request.
                ManProfileActivity.this.modelTimeSlots = modelTimeSlots.getData().getTime_slots();
                // An empty list builds nothing, so the date loader stays visible and the chips
                // stay hidden.
                if (modelTimeSlots.getData().getTime_slots().size() != 0) {
                    // Starts at today and is advanced one day per pass; add on DAY_OF_WEEK moves
                    // the date by a day, crossing month ends as needed.
                    Calendar instance = Calendar.getInstance();

                    // one entry for each of the next seven days, indexed by day of week
                    for (int i = 0; i < 7; i++) {


                        // Calendar.DAY_OF_WEEK runs from 1 to 7. For example, a Tuesday gives 3,
                        // which reads index 2.
                        int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
                        // Kept as text because it becomes the chip label, and is parsed back to a
                        // number when a day is chosen.
                        String dayOfMonth = instance.get(Calendar.DAY_OF_MONTH) + "";
                        if (i == 0) {
                            // On the first day only, the earlier selection is restored when it was
                            // made with this same provider and its day is one of these seven.
                            // Otherwise today becomes the default and no time is chosen.
                            if (ProfileListAdminPricingActivity.selected_provider_id == ManProfileActivity.this.provider_id && hasDateId(modelTimeSlots.getData().getTime_slots(), ManProfileActivity.this.selection.date_id)) {
                                ManProfileActivity.this.date_id = ManProfileActivity.this.selection.date_id;
                                ManProfileActivity.this.time_id = ManProfileActivity.this.selection.time_id;
                                ManProfileActivity.this.date_data = ManProfileActivity.this.selection.date;
                                ManProfileActivity.this.slot_data = ManProfileActivity.this.selection.timeslot;
                                ManProfileActivity.this.slot_id = ManProfileActivity.this.selection.slot_id;
                            } else {
                                // The list is read by dayOfWeek - 1, so it needs at least seven
                                // entries with Sunday first; a Sunday reads index 0.
                                ManProfileActivity.this.date_id = modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1).getId();
                                ManProfileActivity.this.time_id = -1;
                                ManProfileActivity.this.date_data = Integer.parseInt(dayOfMonth);
                            }
                        }
                        // Marks the chip whose record matches date_id. For example, a restored
                        // selection for Thursday's record makes that Thursday's day number
                        // marked_date and loads its slots into the grid.
                        if (modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1).getId() == ManProfileActivity.this.date_id) {
                            ManProfileActivity.this.marked_date = dayOfMonth;
                            ManProfileActivity.this.serviceTimeSlotBeans = modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1).getService_time_slot();
                        }
                        // Each chip gets this activity as its listener and the current date_id, so
                        // only the matching chip is drawn as selected.
                        ManProfileActivity.this.placeholder_dayslots.addView(new DateItemPlaceHolder(ManProfileActivity.this, dayOfMonth, "", modelTimeSlots.getData().getTime_slots().get(dayOfWeek - 1), ManProfileActivity.this, dayOfWeek, ManProfileActivity.this.date_id));
                        instance.add(Calendar.DAY_OF_WEEK, 1);
                    }


                    ManProfileActivity.this.progress_date_lout.setVisibility(View.GONE);
                    ManProfileActivity.this.placeholder_dayslots.setVisibility(View.VISIBLE);
                    // Passing time_id lets a restored slot show as selected; -1 marks none.
                    ManProfileActivity.this.gridViewTimeSlotAdapter = new GridViewTimeSlotAdapter(ManProfileActivity.this, ManProfileActivity.this.serviceTimeSlotBeans, ManProfileActivity.this.time_id);
                    ManProfileActivity.this.gridview_timeslot.setAdapter(ManProfileActivity.this.gridViewTimeSlotAdapter);
                    ManProfileActivity.this.setgridviewVisibilty(ManProfileActivity.this.serviceTimeSlotBeans);
                    ManProfileActivity.this.gridview_timeslot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                            // Only today's chip is limited: a slot starting before the current
                            // time is refused. For example, at 14:30 a slot from 10:00 is
                            // rejected, while any slot on a later day is accepted.
                            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == Integer.parseInt(ManProfileActivity.this.marked_date)) {
                                // Both sides are parsed as HH:mm on the same base day, so the
                                // comparison is between times of day only.
                                if (ManProfileActivity.this.parseDate(new Date().getHours() + ":" + new Date().getMinutes()).after(ManProfileActivity.this.parseDate(ManProfileActivity.this.serviceTimeSlotBeans.get(i).getFrom_time()))) {
                                    Toast.makeText(ManProfileActivity.this, ManProfileActivity.this.getResources().getString(R.string.please_book_future_slots), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The slot is recorded by id, and the adapter is re-marked by id
                                // rather than by grid position.
                                ManProfileActivity.this.time_id = ManProfileActivity.this.serviceTimeSlotBeans.get(i).getId();
                                ManProfileActivity.this.slot_data = ManProfileActivity.this.serviceTimeSlotBeans.get(i).getSlot_time_text();
                                ManProfileActivity.this.slot_id = ManProfileActivity.this.serviceTimeSlotBeans.get(i).getId() + "";
                                ManProfileActivity.this.gridViewTimeSlotAdapter.setSelectedPos(ManProfileActivity.this.time_id);
                                ManProfileActivity.this.gridViewTimeSlotAdapter.notifyDataSetChanged();
                                ManProfileActivity.this.gridview_timeslot.invalidate();
                                return;
                            }
                            // Later days accept any slot without the time check.
                            ManProfileActivity.this.time_id = ManProfileActivity.this.serviceTimeSlotBeans.get(i).getId();
                            ManProfileActivity.this.slot_data = ManProfileActivity.this.serviceTimeSlotBeans.get(i).getSlot_time_text();
                            ManProfileActivity.this.slot_id = ManProfileActivity.this.serviceTimeSlotBeans.get(i).getId() + "";
                            ManProfileActivity.this.gridViewTimeSlotAdapter.setSelectedPos(ManProfileActivity.this.time_id);
                            ManProfileActivity.this.gridViewTimeSlotAdapter.notifyDataSetChanged();
                            ManProfileActivity.this.gridview_timeslot.invalidate();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable th) {
                // Only an unknown host opens the retry dialog. Other errors leave the sheet
                // showing its loaders.
                if (th.getClass().equals(UnknownHostException.class)) {
                    ManProfileActivity.this.showInternetDialog("callTimeSlotApi", 0);
                }
            }
        });
    }

    /**
     * Records this provider in the shared static, copies the chosen day and slot into selection
     * and shares it with ServiceListFragment. It then turns the day of month into a full date and
     * opens the address picker.
     */
    void checkProviderIdAndOpenCheckout() {
        ProfileListAdminPricingActivity.selected_provider_id = this.provider_id;
        this.selection.setdata(this.date_id, this.time_id, this.date_data, this.slot_data, this.slot_id);
        com.drarovel.all_in_one.handyman.fragements.ServiceListFragment.selection = this.selection;
        Calendar instance = Calendar.getInstance();
        // a day earlier than today belongs to next month
        if (this.selection.date >= instance.get(Calendar.DAY_OF_MONTH)) {
            // The day is set before the month changes. For example, on the 28th a choice of 2
            // becomes the 2nd of next month. A lenient Calendar rolls month 12 into January of the
            // next year.
            instance.set(Calendar.DAY_OF_MONTH, this.selection.date);
            instance.set(Calendar.MONTH, instance.get(Calendar.MONTH));
            instance.set(Calendar.YEAR, instance.get(Calendar.YEAR));
        } else {
            instance.set(Calendar.DAY_OF_MONTH, this.selection.date);
            instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) + 1);
            instance.set(Calendar.YEAR, instance.get(Calendar.YEAR));
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The same date in two layouts: yyyy-MM-dd goes to checkout as send_date, and dd-MM-yyyy
        // as selected_date.
        this.send_date = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
        this.selected_date = simpleDateFormat.format(instance.getTime());
        // The answer comes back to onActivityResult under request code 100.
        startActivityForResult(new Intent(this, SearchLocationActivity.class), this.REQUEST_CODE_ADDRESS_ACTIVITY);
    }

    /**
     * Fetches the profile. A result of "1" fills the screen; any other result only shows the
     * server's message.
     */
    Disposable callApiAndSetData() {
        return this.apiService.getProviderProfile(this.sessionManager.getAccessToken(), this.requestBody, this.sessionManager.getLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelProviderProfile>() {

            @Override
            public void accept(ModelProviderProfile modelProviderProfile) {
                if (modelProviderProfile.getResult().equals("1")) {
                    ManProfileActivity.this.shimmer_layout.startShimmer();
                    ManProfileActivity.this.shimmer_layout.setVisibility(View.GONE);
                    ManProfileActivity.this.profile_content_rlout.setVisibility(View.VISIBLE);
                    // The null test runs first, so equals is never called on a null cover image.
                    if (modelProviderProfile.getData().getCover_image() == null || modelProviderProfile.getData().getCover_image().equals("") || modelProviderProfile.getData().getCover_image().isEmpty()) {
                        ManProfileActivity.this.noImageBackground.setVisibility(View.VISIBLE);
                    } else {
                        ManProfileActivity.this.noImageBackground.setVisibility(View.GONE);
                        Glide.with(ManProfileActivity.this).load(modelProviderProfile.getData().getCover_image()).into(ManProfileActivity.this.coverImage);
                    }
                    // Joined with two spaces; this form goes to checkout as provider_name, while
                    // the on-screen name below uses one space.
                    ManProfileActivity.this.provider_name = modelProviderProfile.getData().getFirst_name() + "  " + modelProviderProfile.getData().getLast_name();
                    ManProfileActivity.this.provider_image_url = modelProviderProfile.getData().getProfile_image();
                    try {
                        // Same cart-ownership rule as onCreate. setProceedButton also applies the
                        // count, so an empty cart hides proceed.
                        if (ManProfileActivity.this.pricing_tag.equals("PRICING_PROVIDER_TAG")) {
                            if (ManProfileActivity.this.dataBaseStore.getDataValue().size() <= 0 || ManProfileActivity.this.dataBaseStore.getDataValue().get(0).getProvider_id() != ManProfileActivity.this.provider_id) {
                                Log.d("provider_id_check", "hiding button");
                                ManProfileActivity.this.btn_proceed.setVisibility(View.GONE);
                            } else {
                                Log.d("provider_id_check", "showing button");
                                ManProfileActivity.this.setProceedButton(ManProfileActivity.this.dataBaseStore.getToatServiceCount());
                            }
                        } else {
                            ManProfileActivity.this.setProceedButton(ManProfileActivity.this.dataBaseStore.getToatServiceCount());
                        }
                    } catch (Exception e) {
                    }
                    Glide.with(ManProfileActivity.this).load(modelProviderProfile.getData().getProfile_image()).into(ManProfileActivity.this.provider_image);
                    // A business name, when present, replaces the person's name on screen.
                    if (modelProviderProfile.getData().getBusiness_name().equals("")) {
                        ManProfileActivity.this.provider_name_textview.setText(modelProviderProfile.getData().getFirst_name() + " " + modelProviderProfile.getData().getLast_name());
                    } else {
                        ManProfileActivity.this.provider_name_textview.setText(modelProviderProfile.getData().getBusiness_name());
                    }
                    ManProfileActivity.this.provider_Number.setText(modelProviderProfile.getData().getPhone());
                    ManProfileActivity.this.provider_Email.setText(modelProviderProfile.getData().getEmail());
                    ManProfileActivity.this.provider_Addres.setText(modelProviderProfile.getData().getAddress());
                    try {
                        // The try keeps a failure on the website field from stopping the rest of
                        // the fill.
                        ManProfileActivity.this.provider_website.setText("" + modelProviderProfile.getData().getWebsite_link());
                        Log.d("dsdds", modelProviderProfile.getData().getWebsite_link());
                    } catch (Exception e2) {
                    }
                    ManProfileActivity.this.rating_number.setText("" + modelProviderProfile.getData().getRatings());
                    // A zero rating shows the no-rating star; any other value shows the regular
                    // small star.
                    ManProfileActivity.this.star_image.setImageDrawable((modelProviderProfile.getData().getRatings() == 0.0f || modelProviderProfile.getData().getRatings() == 0.0d) ? ManProfileActivity.this.getResources().getDrawable(R.drawable.no_rating_star) : ManProfileActivity.this.getResources().getDrawable(R.drawable.ic_star_small));
                    // For example, 5 reviews shows "5" followed by the reviews text; 0 shows the
                    // no-reviews text instead.
                    ManProfileActivity.this.reviews_number.setText(modelProviderProfile.getData().getTotal_reviews() == 0 ? ManProfileActivity.this.getResources().getString(R.string.no_reviews) : modelProviderProfile.getData().getTotal_reviews() + " " + ManProfileActivity.this.getResources().getString(R.string.reviews));
                    ManProfileActivity.this.jobs_number.setText("" + modelProviderProfile.getData().getCompleted_jobs());
                    ManProfileActivity.this.join_date.setText(modelProviderProfile.getData().getCreated_at());
                    // Any non-empty is_favourite value counts as favourite.
                    if (!modelProviderProfile.getData().getIs_favourite().equals("")) {
                        ManProfileActivity.this.favorite_btn.setImageDrawable(ManProfileActivity.this.getResources().getDrawable(R.drawable.favorite_filled));
                        ManProfileActivity.this.isFavoriteSelected = true;
                    } else {
                        ManProfileActivity.this.favorite_btn.setImageDrawable(ManProfileActivity.this.getResources().getDrawable(R.drawable.favorite_outline));
                        ManProfileActivity.this.isFavoriteSelected = false;
                    }
                    // Keeps up to three pages on each side of the current tab alive, so switching
                    // tabs does not rebuild them.
                    ManProfileActivity.this.viewPager.setOffscreenPageLimit(3);
                    ManProfileActivity.this.viewPager.setAdapter(new ViewPagerHandymanAdapter(ManProfileActivity.this.getSupportFragmentManager(), ManProfileActivity.this, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, ManProfileActivity.this, modelProviderProfile.getData(), ManProfileActivity.this.pricing_tag, ManProfileActivity.this.segment_id, ManProfileActivity.this.slug, ManProfileActivity.this.getIntent().getExtras().getString("price_type")));
                    ManProfileActivity.this.tableLayout.setupWithViewPager(ManProfileActivity.this.viewPager);
                    return;
                }
                Toast.makeText(ManProfileActivity.this, "" + modelProviderProfile.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable th) {
                Toast.makeText(ManProfileActivity.this, "" + th.getMessage(), Toast.LENGTH_SHORT).show();
                if (th.getClass().equals(UnknownHostException.class)) {
                    ManProfileActivity.this.showInternetDialog("callApiAndSetData", 0);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_arrow) {
            if (this.isFavoriteValueChanged) {
                Intent intent = new Intent();
                intent.putExtra("favorite", this.isFavoriteValueChanged);
                intent.putExtra("selection", this.selection);
                setResult(100, intent);
                finish();
                return;
            }
            Intent intent2 = new Intent();
            intent2.putExtra("selection", this.selection);
            setResult(100, intent2);
            finish();
        } else if (id == R.id.favorite_btn) {
            // The icon is hidden behind the loader and the flag flipped at once. Action 2 removes
            // the favourite and action 1 adds it; the request body is stored in a field so a retry
            // resends it.
            if (this.isFavoriteSelected) {
                setFavoriteVisible(false);
                this.requestFavoriteDriverBody = new RequestFavoriteDriverBody(this.segment_id, this.provider_id + "", 2);
                this.disposables.add(callFavortieDriverApi(2));
                this.isFavoriteSelected = false;
                return;
            }
            setFavoriteVisible(false);
            this.requestFavoriteDriverBody = new RequestFavoriteDriverBody(this.segment_id, this.provider_id + "", 1);
            this.isFavoriteSelected = true;
            this.disposables.add(callFavortieDriverApi(1));
        }
    }

    /**
     * action decides which icon to show on success. The stored requestFavoriteDriverBody is sent,
     * so a retry through showInternetDialog repeats the same change.
     */
    Disposable callFavortieDriverApi(final int action) {
        return this.apiService.setFavoriteDriverApi(this.sessionManager.getAccessToken(), this.requestFavoriteDriverBody, this.sessionManager.getLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelFavoriteDriver>() {

            @Override
            public void onSuccess(ModelFavoriteDriver modelFavoriteDriver) {
                // Any success marks the favourite as changed, which back and the back arrow then
                // report to the caller.
                ManProfileActivity.this.isFavoriteValueChanged = true;
                if (action == 1) {
                    ManProfileActivity.this.favorite_btn.setImageDrawable(ManProfileActivity.this.getResources().getDrawable(R.drawable.favorite_filled));
                    ManProfileActivity.this.setFavoriteVisible(true);
                    return;
                }
                ManProfileActivity.this.favorite_btn.setImageDrawable(ManProfileActivity.this.getResources().getDrawable(R.drawable.favorite_outline));
                ManProfileActivity.this.setFavoriteVisible(true);
            }

            @Override
            public void onError(Throwable th) {
                if (th.getClass().equals(UnknownHostException.class)) {
                    ManProfileActivity.this.showInternetDialog("callFavortieDriverApi", action);
                }
            }
        });
    }

    /**
     * The button and its loader are shown in turn: true shows the button and hides the loader,
     * false does the opposite.
     */
    void setFavoriteVisible(boolean visible) {
        // Starts as GONE and switches to VISIBLE only when the button is hidden, so exactly one of
        // the two shows.
        int loaderVisibility = View.GONE;
        this.favorite_btn.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            loaderVisibility = View.VISIBLE;
        }
        this.favorite_loader.setVisibility(loaderVisibility);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet and stays on screen. Otherwise it returns the
        // same result as the back arrow.
        total_count = 0;
        if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (this.isFavoriteValueChanged) {
            Intent intent = new Intent();
            intent.putExtra("favorite", this.isFavoriteValueChanged);
            intent.putExtra("selection", this.selection);
            setResult(100, intent);
            finish();
        } else {
            Intent intent2 = new Intent();
            intent2.putExtra("selection", this.selection);
            setResult(100, intent2);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every request started here, so no callback touches views after the activity is
        // gone.
        this.disposables.dispose();
    }

    SelectedAddress selectedAddress;
    final int REQUEST_CODE_CHECKOUT_ACTIVITY = 112;
    /**
     * The address picker's request code, the one checked in onActivityResult.
     */
    final int REQUEST_CODE_ADDRESS_ACTIVITY = 100;
    /**
     * Set in checkProviderIdAndOpenCheckout just before the address picker opens.
     */
    String send_date;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == this.REQUEST_CODE_ADDRESS_ACTIVITY) {
                this.selectedAddress = (SelectedAddress) data.getSerializableExtra("address");
                // Mixes this screen's fields, the selection and extras passed through from the
                // caller. segment_price_id is read with getInt, which gives 0 when it is absent.
                startActivity(new Intent(this, CheckoutHandyManActivity.class).putExtra("lat", this.lat).putExtra("lng", this.lng).putExtra("segment_id", this.segment_id).putExtra("slug", this.slug).putExtra("minimum_amount", getIntent().getStringExtra("minimum_amount")).putExtra("bill_description", getIntent().getStringExtra("bill_description")).putExtra("segment_price_id", getIntent().getExtras().getInt("segment_price_id")).putExtra("provider_image_url", this.provider_image_url).putExtra("provider_name", this.provider_name).putExtra("selected_date", this.selected_date).putExtra("selected_time", this.selection.timeslot).putExtra("service_agent", getIntent().getStringExtra("service_agent")).putExtra("provider_lat", getIntent().getStringExtra("provider_lat")).putExtra("provider_lng", getIntent().getStringExtra("provider_lng")).putExtra("provider_id", this.provider_id + "").putExtra("slot_id", this.selection.slot_id).putExtra("address", this.selectedAddress).putExtra("send_date", this.send_date));
            }
        }
    }

    /**
     * Service check changes are not used on this screen.
     */
    @Override
    public void OnServiceCheckChange(boolean isChecked, int position) {
    }

    @Override
    public void onDateSelected(int selectedDateId, int position, int dayOfWeek, ModelTimeSlots.DataBean.TimeSlotsBean timeSlotsBean, String markedDate, String fullDate) {
        this.marked_date = markedDate;
        this.selected_date = timeSlotsBean.getDay_title();
        if (this.date_id != selectedDateId) {
            this.date_id = selectedDateId;
            this.date_data = Integer.parseInt(markedDate);
            this.time_id = -1;
            // Every chip is told the new id, so only the tapped one is drawn as selected after
            // refresh.
            for (int i4 = 0; i4 < this.placeholder_dayslots.getAllViewResolvers().size(); i4++) {
                ((DateItemPlaceHolder) this.placeholder_dayslots.getViewResolverAtPosition(i4)).setdate(selectedDateId);
            }
            this.placeholder_dayslots.refresh();
            // Reads the stored list by dayOfWeek - 1, the same mapping used when the chips were
            // built.
            List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> service_time_slot = this.modelTimeSlots.get(dayOfWeek - 1).getService_time_slot();
            this.serviceTimeSlotBeans = service_time_slot;
            setgridviewVisibilty(service_time_slot);
            // The adapter is updated only when the day has slots; an empty day shows the no-slot
            // text instead.
            if (this.serviceTimeSlotBeans.size() != 0) {
                this.gridViewTimeSlotAdapter.setSelectedData(this.serviceTimeSlotBeans, this.time_id);
                this.gridViewTimeSlotAdapter.notifyDataSetChanged();
                this.gridview_timeslot.invalidate();
            }
        }
    }

    @Override
    public void onCountChanged(int totalCount, int serviceId, int position) {
        // The total from the service rows decides the badge and the proceed button.
        setProceedButton(totalCount);
    }

    /**
     * Writes the count to the badge. Below 1, proceed hides with the hide animation. Otherwise the
     * show animation plays only if the button is not already shown, and then the FLAG and module
     * rule decides. For example, 0 hides it, and 3 with FLAG "1" plays the animation but stays
     * hidden.
     */
    void setProceedButton(int count) {
        this.total_count_text.setText(count + "");
        if (count < 1) {
            this.btn_proceed.startAnimation(this.animationhide);
            this.btn_proceed.setVisibility(View.GONE);
            return;
        }
        if (!this.btn_proceed.isShown()) {
            this.btn_proceed.startAnimation(this.animationshow);
        }
        try {
            if (this.FLAG.equalsIgnoreCase("1")) {
                this.btn_proceed.setVisibility(View.GONE);
            } else if (this.sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equals("HANDYMAN_ONLY")) {
                this.btn_proceed.setVisibility(View.VISIBLE);
            } else {
                this.btn_proceed.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (this.sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equals("HANDYMAN_ONLY")) {
                this.btn_proceed.setVisibility(View.VISIBLE);
            } else {
                this.btn_proceed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run before setProceedButton can be called; onCreate calls it first.
     */
    private void initAnimation() {
        this.animationshow = AnimationUtils.loadAnimation(this, R.anim.show_btn_animation);
        this.animationhide = AnimationUtils.loadAnimation(this, R.anim.hide_btn_animation);
    }

    /**
     * Retry reruns the named request and keeps its subscription. Any name other than the favourite
     * or profile call reruns the slot request. Cancel closes the screen, and the dialog cannot be
     * dismissed any other way.
     */
    private void showInternetDialog(final String apiname, final int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (apiname.equals("callFavortieDriverApi")) {
                    ManProfileActivity.this.disposables.add(ManProfileActivity.this.callFavortieDriverApi(action));
                } else if (apiname.equals("callApiAndSetData")) {
                    ManProfileActivity.this.disposables.add(ManProfileActivity.this.callApiAndSetData());
                } else {
                    ManProfileActivity.this.disposables.add(ManProfileActivity.this.callTimeSlotApi());
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ManProfileActivity.this.finish();
            }
        }).setCancelable(false);
        builder.create().show();
    }

    /**
     * Parses hour and minute only, so all results share one base day. Unpadded text such as 9:5
     * still parses, as 09:05. Text that fails to parse gives Date(0), the epoch.
     */
    private Date parseDate(String time) {
        try {
            return new SimpleDateFormat("HH:mm").parse(time);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * Checks only the first seven entries, so the list needs at least seven. Returns true when any
     * of them carries dateId.
     */
    static boolean hasDateId(List<ModelTimeSlots.DataBean.TimeSlotsBean> days, int dateId) {
        for (int k = 0; k < 7; k++) {
            if (days.get(k).getId() == dateId) {
                return true;
            }
        }
        return false;
    }
}
