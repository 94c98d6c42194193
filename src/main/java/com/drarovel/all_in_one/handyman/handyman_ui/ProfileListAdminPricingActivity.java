/*
 * Lists the service providers for one segment and lets the user pick one or ask for automatic
 * assignment. The user then chooses a day within the next seven and a time slot in a bottom sheet,
 * picks an address, and goes on to checkout. The list is built in two stages: a favourites request
 * comes first, then pages of all providers are appended as the user scrolls to the bottom, with
 * paging flags shared between the scroll listener and the response handlers. Choosing a provider
 * fetches its weekly slots and fills the date strip and grid. The chosen day and slot live in
 * fields and in a Selection that travels to and from the map and profile screens. When FLAG is
 * "1", a provider choice is returned to the caller under result code 111 instead.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.adapters.GridViewTimeSlotAdapter;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetSortProviders;
import com.drarovel.all_in_one.handyman.viewholders.AllTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.AutomaticAssignPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.CommonTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.DateItemPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.NoProviderAvailableHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProfileListItemAdminPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProgressBarHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class ProfileListAdminPricingActivity extends BaseActivity implements AllTextHolder.OnNearByLoutClickListner, ProfileListItemAdminPlaceHolder.OnSelectButtonClickListner, ProfileListItemAdminPlaceHolder.OnProfileItemClickListner, DateItemPlaceHolder.OnDateTimeSelectedListner, BottomSheetSortProviders.OnRadioClickListner, AutomaticAssignPlaceHolder.OnAutoSelectedListner {
    /**
     * Vertical list of provider rows; its first resolver is expected to be the auto-assign row
     * added by callFavoriteProviderApi, which callAllProviderApi reads back by index 0.
     */
    PlaceHolderView placeholder_profilelist;

    TextView open_map_btn;

    LinearLayout bottomsheet_rlout;

    PlaceHolderView placeholder_dayslots;

    GridView gridview_timeslot;

    AppCompatImageView btn_close_sheet;

    Button btn_book_slot;

    AppCompatImageButton back_arrow;

    LinearLayout progress_date_lout;

    LinearLayout progress_timeslot_lout;

    TextView no_slot_textview;

    TextView service_agents;

    SpinKitView spin_kit;

    RelativeLayout top_layout;

    SessionManager sessionManager;

    BottomSheetDialogFragment bottomSheetSortingFragment;

    /**
     * Slot data for a whole week returned by the time-slot call; it is indexed by day of week
     * minus one, so index 0 holds the entry for Calendar.SUNDAY.
     */
    List<ModelTimeSlots.DataBean.TimeSlotsBean> modelTimeSlots;

    /**
     * Slots of the currently marked day, shared by the grid adapter and the grid click listener.
     */
    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;

    String sortby_text;
    /**
     * Set when the user starts a drag and cleared when a page request fires, so one drag triggers
     * at most one page request.
     */
    boolean isScrolling = false;

    int currentItems, totalItems, scrolledOutItems;

    boolean isProgressShowing = false;
    /**
     * Next page to request from the all-providers call. It starts at 1; after a full page of
     * favourites it is set to 0, which the scroll listener reads as "fetch page 1 without the All
     * header".
     */
    int pageno = 1;
    /**
     * Cleared once a response reports its current page equal to its total pages, which stops
     * further scroll loads until a sort or favourite change resets it.
     */
    boolean loadmore = true;
    /**
     * Gate for the scroll listener: true only after a list response has been shown, and cleared
     * while a scroll-triggered request is in flight.
     */
    boolean loadnow = false;
    ProfileListRequestBody profileListRequestBody;
    int date_poisition = -1;
    /**
     * Holds the list requests started from onCreate, callSortingApi, the favourites reload and the
     * retry dialog; onDestroy disposes it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
    Single<ModelProfileList> modelProfileListSingle;
    Double lat;
    Double lng;
    String segment_id;
    String slug;
    TimeSlotReqeustBody timeSlotReqeustBody;
    Single<ModelTimeSlots> modelTimeSlotsSingle;
    ArrayList<Integer> day_numbers = new ArrayList<>();
    int provider_id;
    BottomSheetBehavior bottomSheetBehavior;
    GridViewTimeSlotAdapter gridViewTimeSlotAdapter;
    String slot_data = "";
    /**
     * -1 means no slot is chosen, and the book button refuses to go on in that state; date_id
     * below holds the slot-list id of the marked day, not a day of month.
     */
    int time_id = -1;
    int date_id = 0;
    String provider_name = "";
    String provider_image_url = "";
    /**
     * Last all-providers response; it is null until the first one arrives, and the scroll listener
     * requests later pages only when it is set.
     */
    ModelProfileList modelProfileListData;
    ModelProfileList modelProfileListFavoriteData;

    /**
     * Day of month, as text, of the day marked in the date strip; it is compared with today's day
     * of month before a slot is accepted.
     */
    String marked_date = "";

    /**
     * Static, so its value outlives this activity instance; it is written as dd-MM-yyyy just
     * before the address screen opens and then passed to checkout.
     */
    static String selected_date = "";
    String send_date;
    String provider_lat = "";
    String provider_lng = "";

    String slot_id;

    String assign = "";

    SelectedAddress selectedAddress;


    JSONArray jsonArray;


    /**
     * Chosen day id, slot id, day of month, slot text and slot id string; passed to and from the
     * map and profile screens, and restored when the same provider's slots load.
     */
    Selection selection;

    /**
     * "1" makes the screen act as a picker that returns the chosen provider id to its caller; any
     * other value leads to the slot sheet and checkout.
     */
    String FLAG = "0";


    String timeSlotid;



    /**
     * Provider booked last time, kept static across instances of this screen; 0 means none.
     * Booking a different provider asks for confirmation, and slot restoration compares against
     * this value.
     */
    public static int selected_provider_id;

    /**
     * Request code for the address screen; the profile screen is opened with 100.
     */
    final int REQUEST_CODE_ADDRESS_ACTIVITY = 112;

    /**
     * Day of month of the chosen day; checkProviderIdAndOpenCheckout turns it back into a full
     * date.
     */
    int date_data = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_list_admin_pricing);

        // Must run after setContentView and before any view field is touched, since the fields
        // stay null until then.
        ButterKnife.bind(this);

        selection = new Selection();

        sortby_text = getResources().getString(R.string.nearby);

        sessionManager = new SessionManager(ProfileListAdminPricingActivity.this);

        // Missing coordinates default to 0.0.
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lng = getIntent().getDoubleExtra("lng", 0.0);
        segment_id = getIntent().getStringExtra("segment_id");
        slug = getIntent().getStringExtra("slug");
        service_agents.setText(getIntent().getStringExtra("service_agent"));

        // Keeps the default "0" when the caller passes no flag, so FLAG is never null afterwards.
        if (getIntent().getStringExtra("FLAG") != null) {
            FLAG = getIntent().getStringExtra("FLAG");
        }

        timeSlotid = getIntent().getStringExtra("timeSlotId");


        // The chosen services arrive as JSON text; if the text is absent or unparsable the array
        // stays null, and the string built from it below is then "null".
        try {
            jsonArray = new JSONArray(getIntent().getStringExtra("selected_services"));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // BottomSheetBehavior.from needs the sheet to be a direct child of a CoordinatorLayout, or
        // it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomsheet_rlout);

        LinearLayoutManager layoutManagerDateTime = new LinearLayoutManager(ProfileListAdminPricingActivity.this);
        layoutManagerDateTime.setOrientation(LinearLayoutManager.HORIZONTAL);
        placeholder_dayslots.setLayoutManager(layoutManagerDateTime);


        Log.d("JSONARRAY:",""+jsonArray);
        // segment_id must be numeric text, or parseInt throws here and the screen fails to start.
        // The four flags after the constant 1 are nearby, popularity, price high and price low, in
        // the same order as callSortingApi, so the first list is sorted by nearby.
        profileListRequestBody = new ProfileListRequestBody(Integer.parseInt(segment_id),
                lat,
                lng,
                1, 1, 0, 0, 0, ""+jsonArray,timeSlotid);

        LinearLayoutManager layoutManager = new LinearLayoutManager(ProfileListAdminPricingActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        placeholder_profilelist.setLayoutManager(layoutManager);

        // for selected time

        if (getIntent().getSerializableExtra("selection") != null) {
            // A Selection carried in from the caller restores a previously chosen day and slot;
            // otherwise every field is marked empty with -1 ids.
            selection = (Selection) getIntent().getSerializableExtra("selection");
        }
        else {
            selection.setdata(-1,-1,-1,"","");
        }


//////// colors set
        spin_kit.setColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        // The session colour must be a string that Color.parseColor accepts, such as "#RRGGBB", or
        // these calls throw.
        top_layout.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        btn_book_slot.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));

        //open map


        open_map_btn.setOnClickListener(v -> startActivity(new Intent(ProfileListAdminPricingActivity.this, ProvidersMapActivity.class)
                .putExtra("lat", lat)
                .putExtra("lng", lng)
                .putExtra("segment_id", segment_id)
                .putExtra("segment_price_id",getIntent().getExtras().getInt("segment_price_id"))
                .putExtra("minimum_amount",getIntent().getStringExtra("minimum_amount"))
                .putExtra("bill_description",getIntent().getStringExtra("bill_description"))
                .putExtra("slug", slug)
                .putExtra("FLAG", "" + FLAG)
                .putExtra("selection", selection)
                .putExtra("service_agent",getIntent().getStringExtra("service_agent"))
                .putExtra("selected_services",""+jsonArray)
                .putExtra("KEY_PRICING_TAG",getIntent().getStringExtra("KEY_PRICING_TAG"))));


        // Closing only collapses the sheet; the chosen day and slot fields are kept.
        btn_close_sheet.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        // A slot must be picked first. If another provider was booked earlier, the user confirms
        // the change, and declining hides the sheet without touching the earlier booking.
        btn_book_slot.setOnClickListener(v -> {

            if (time_id == -1) {
                Toast.makeText(ProfileListAdminPricingActivity.this, "" + getResources().getString(R.string.please_select_time), Toast.LENGTH_SHORT).show();
            }
            else {

                // selected_provider_id 0 means nothing is booked yet, so the first booking skips
                // the dialog. Example: provider 7 was booked earlier; now choosing provider 9
                // shows the dialog, while choosing 7 again goes straight through.
                if (selected_provider_id != provider_id && selected_provider_id != 0) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(ProfileListAdminPricingActivity.this);
                    alert.setMessage(getResources().getString(R.string.want_change_provider));
                    alert.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            checkProviderIdAndOpenCheckout();

                        }
                    }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    }).show();
                }
                else {
                    checkProviderIdAndOpenCheckout();
                }

            }

        });

        // Result code 111 with provider_id -1 tells the caller that no provider was chosen;
        // onBackPressed sends the same result.
        back_arrow.setOnClickListener(v -> {

            Intent intent = new Intent();
            intent.putExtra("provider_id",-1);
            setResult(111,intent);
            finish();
        });


        //load data of upper two part
        compositeDisposable.add(callFavoriteProviderApi());
        // The favourites request is started just before this; the listener then pulls further
        // pages of all providers as the user drags to the end of the list.
        placeholder_profilelist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Child count plus first visible position equals the item count only when the last
                // item is on screen. Example: 5 visible rows starting at position 15 of 20 items
                // gives 5 + 15 = 20.
                currentItems = layoutManager.getChildCount();
                totalItems = layoutManager.getItemCount();
                scrolledOutItems = layoutManager.findFirstVisibleItemPosition();

                // dy > 0 restricts loading to downward scrolls.
                if (dy > 0) {

                    if (isProgressShowing == false) {
                        if (loadnow == true) {
                            if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                                if (loadmore == true) {
                                    isScrolling = false;
                                    loadnow = false;
                                    // pageno 0 is set after a full page of favourites, so the
                                    // first load here fetches page 1 as "scrolledtop", which adds
                                    // rows without a progress bar or All header.
                                    if (pageno == 0) {
                                        pageno = pageno + 1;
                                        callAllProviderApi("scrolledtop");
                                    } else {
                                        // Later pages are fetched only while the last
                                        // all-providers response still has pages left; pageno is
                                        // raised before the call and lowered again by its error
                                        // handler.
                                        if (modelProfileListData != null && pageno <= modelProfileListData.getTotal_pages()) {
                                            pageno = pageno + 1;
                                            callAllProviderApi("scrolled");
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        });


    }


    /**
     * Commits the current provider, day and slot, turns the chosen day of month into full dates,
     * and opens the address screen; onActivityResult goes on to checkout once an address comes
     * back.
     */
    void checkProviderIdAndOpenCheckout(){

        // Updates the static booked provider, so later choices on this screen are compared against
        // it.
        selected_provider_id = provider_id;

        selection.setdata(date_id, time_id, date_data, slot_data, slot_id);
        // Also handed to ServiceListFragment through its static field, so both refer to the same
        // object.
        com.drarovel.all_in_one.handyman.fragements.ServiceListFragment.selection = selection;

        Log.e("#####date",""+selection.date);


        placeholder_profilelist.refresh();
        Calendar calendar = Calendar.getInstance();



        // The slot strip covers today and the next six days, so a day of month smaller than
        // today's must fall in next month. Example: today is the 28th; day 2 advances the month by
        // one, giving the 2nd of next month, while day 30 stays in this month. The lenient
        // Calendar rolls a month past December into January of the next year.
        if (selection.date >= calendar.get(Calendar.DAY_OF_MONTH)) {

            calendar.set(Calendar.DAY_OF_MONTH, selection.date);
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));

        }

        else {

            calendar.set(Calendar.DAY_OF_MONTH, selection.date);
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH)+1);
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        }

        // send_date goes to checkout in yyyy-MM-dd form and selected_date in dd-MM-yyyy; both
        // formatters use the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        send_date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        selected_date = sdf.format(calendar.getTime());

        // The address comes back in onActivityResult under REQUEST_CODE_ADDRESS_ACTIVITY.
        Intent intent = new Intent(ProfileListAdminPricingActivity.this, SearchLocationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS_ACTIVITY);
    }

    /**
     * Rebuilds the provider list from scratch: it clears the list, puts the auto-assign row at
     * position 0 with a progress row after it, then requests favourites. The response leads to a
     * no-provider row, to favourites followed by the first page of all providers, or to one full
     * page whose end arms paging. Callers add the returned Disposable to compositeDisposable.
     */
    Disposable callFavoriteProviderApi() {


        // Add two place holder

        runOnUiThread(() -> {
            // On the main thread runOnUiThread runs at once, so the list is cleared and the
            // auto-assign row added before the progress row below.
            try {
                placeholder_profilelist.removeAllViews();
                placeholder_profilelist.getAdapter().notifyDataSetChanged();
                placeholder_profilelist.addView(new AutomaticAssignPlaceHolder(ProfileListAdminPricingActivity.this, this));
            } catch (Exception e) {
                Log.e("####@@@",""+e);
                e.printStackTrace();
            }
        });

        // Uses the current request body, so sort flags set by callSortingApi apply here.
        modelProfileListSingle = handyManApiService.getFavoriteProviders(
                sessionManager.getAccessToken(),
                profileListRequestBody,
                sessionManager.getLanguage()

        );

        // add progress bar
        placeholder_profilelist.addView(new ProgressBarHolder(ProfileListAdminPricingActivity.this));

        // The progress row stays the last item until a response arrives; each branch below removes
        // the last item to drop it.
        return modelProfileListSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelProfileList>() {
            @Override
            public void onSuccess(ModelProfileList data) {

                // An empty favourites response ends the load with a no-provider row, and no
                // all-providers request follows.
                if (data == null || data.getData().size() <= 0) {
                    // empty data ok
                    placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                    placeholder_profilelist.addView(new NoProviderAvailableHolder());
                }

                else {

                    Log.e("####","pppp");

                    try {
                        modelProfileListFavoriteData = data;
                    } catch (Exception e) {
                        Log.e("####",""+e);
                        e.printStackTrace();
                    }

                    // remove progress bar

                    placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount()-1);

                    if (data != null && data.getData().size() > 0) {

                        // A page shorter than the limit means there are no further favourites
                        // pages. Only rows marked favourite are added, and at the last index the
                        // first page of all providers is requested. The Favourites header appears
                        // only when the first row is a favourite.
                        if (data.getData().size() < data.getLimit()) {

                            if (data != null && data.getData().size() > 0) {


                                // fewer items than the page limit: load all providers right after the favourites
                                for (int i = 0; i < data.getData().size(); i++) {

                                    // is_favourite must be non-null on every row, since
                                    // equalsIgnoreCase is called on it.
                                    if (data.getData().get(i).is_favourite.equalsIgnoreCase("1")) {
                                        if (i == 0) {
                                            placeholder_profilelist.addView(new CommonTextHolder(ProfileListAdminPricingActivity.this, getResources().getString(R.string.favourites)));
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                        }
                                        else {
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                        }
                                    }


                                    // Sits inside the loop, so the request fires once, after the
                                    // final row is handled.
                                    if (i == data.getData().size() - 1) {
                                        callAllProviderApi("notscrolled");
                                    }

                                }
                            }
                        }

                        else {
                            // A full page: every row is added, favourite or not, and paging is
                            // armed with pageno 0, so the next scroll to the end fetches page 1 of
                            // all providers.
                            for (int i = 0; i < data.getData().size(); i++) {

                                if (data.getData().get(i).is_favourite.equalsIgnoreCase("1")) {
                                    if (i == 0) {
                                        placeholder_profilelist.addView(new CommonTextHolder(ProfileListAdminPricingActivity.this, getResources().getString(R.string.favourites)));
                                        placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                    }
                                    else {
                                        placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                    }
                                }
                                else {
                                    placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                }

                                // Set on every pass; only the values after the last pass matter.
                                loadnow = true;
                                pageno = 0;

                            }

                        }
                    }
                    else {
                        callAllProviderApi("notscrolled");
                    }


                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("###",""+e.getMessage());
                // remove progress bar
                placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                // Only a host lookup failure offers a retry; other errors just leave the list
                // without its progress row.
                if (e.getClass().equals(UnknownHostException.class)) {
                    showInternetDialog("callFavoriteProviderApi", 0);
                }
            }
        });

    }

    /**
     * Requests page pageno of all providers and appends its rows. isfrom is "notscrolled" for the
     * load that follows the favourites, which adds the All header with the sort label. It is
     * "scrolledtop" for page 1 reached by scrolling, and "scrolled" for later pages, which show
     * and then remove a progress row.
     */
    Disposable callAllProviderApi(String isfrom) {

        modelProfileListSingle = handyManApiService.getAllProviders(
                pageno,
                sessionManager.getAccessToken(),
                profileListRequestBody,
                sessionManager.getLanguage()

        );

        if (isfrom.equals("scrolled")) {
            // add progress bar
            placeholder_profilelist.addView(new ProgressBarHolder(ProfileListAdminPricingActivity.this));
        }


        return modelProfileListSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelProfileList>() {
            @Override
            public void onSuccess(ModelProfileList data) {

                Log.d("entered","yes");

                // Page 1 with no rows means no provider can serve this request.
                if (data.getCurrent_page() == 1 && data.getData().size() < 1) {

                    // no providers at all: disable auto assign
                    AutomaticAssignPlaceHolder automaticAssignPlaceHolder = (AutomaticAssignPlaceHolder) placeholder_profilelist.getAllViewResolvers().get(0);
                    // Relies on the row at index 0 being the AutomaticAssignPlaceHolder put there
                    // by callFavoriteProviderApi; the cast fails otherwise.
                    automaticAssignPlaceHolder.btn_auto_assign.setEnabled(false);
                    placeholder_profilelist.addView(new NoProviderAvailableHolder());


                }
                else {
                    // Kept for the scroll listener, which compares pageno against its total pages.
                    modelProfileListData = data;

                    loadnow = true;

                    if (isfrom.equals("scrolled")) {
                        // remove progress bar
                        placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                    }


                    // Only the "notscrolled" load puts the All header before its first row; both
                    // scroll modes append plain rows.
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (i == 0) {
                            if (isfrom.equals("scrolledtop")) {
                                placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                            }
                            else if (isfrom.equals("scrolled")) {
                                placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                            }
                            else {
                                placeholder_profilelist.addView(new AllTextHolder(ProfileListAdminPricingActivity.this, ProfileListAdminPricingActivity.this, sortby_text));
                                placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                            }



                        }
                        else {
                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, data.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));

                        }
                    }

                    // Reaching the last page stops the scroll listener from requesting more.
                    // Example: total 3 and current 3 set loadmore to false.
                    if (data.getTotal_pages() == data.getCurrent_page()) {
                        loadmore = false;
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // For scroll loads the page number is undone and the gate reopened, so the same
                // page is requested on the next scroll; the initial load keeps pageno as it is.
                if (isfrom.equals("scrolled")) {
                    // remove progress bar
                    placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                }
                if (!isfrom.equals("notscrolled")) {
                    pageno = pageno - 1;
                    loadnow = true;
                }
            }
        });

    }

    @Override
    public void OnNearByCLick() {

        // Opens the sort sheet; its choice returns through onApplySortingClicked and its close
        // button through onCrossSheetClicked.
        bottomSheetSortingFragment = BottomSheetSortProviders.newInstance(5);
        bottomSheetSortingFragment.show(getSupportFragmentManager(), "sometag");
    }

    @Override
    public void onSelectButtonClicked(int provider_id) {// 0 provider id is for auto assignTag

        // With FLAG "1" the id is handed back to the caller under result code 111. Any other value
        // reaches the else branch below, which opens the slot sheet and fetches slots.
        if (FLAG != null)
            if (FLAG.equalsIgnoreCase("1")) {

                Intent intent = new Intent();
                intent.putExtra("provider_id", provider_id);
                setResult(111, intent);
                finish();
            }

        else {

                // assign travels to checkout and tells automatic assignment apart from a chosen
                // provider.
                if (provider_id == 0) {
                    assign = "auto_assign";
                }
                else {
                    assign = "perticular";
                }


                // Shows the sheet with spinners in place of the date strip and grid until slots
                // arrive; old date rows are removed so they do not pile up.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            progress_date_lout.setVisibility(View.VISIBLE);
            placeholder_dayslots.setVisibility(View.GONE);
            progress_timeslot_lout.setVisibility(View.VISIBLE);
            gridview_timeslot.setVisibility(View.GONE);
            no_slot_textview.setVisibility(View.GONE);

            placeholder_dayslots.removeAllViews();


            // An empty provider id with flag 1 asks the server to choose a provider; a real id
            // with flag 0 asks for that provider's slots.
            timeSlotReqeustBody = new TimeSlotReqeustBody("user", segment_id, provider_id != 0 ? "" + provider_id : "", (provider_id != 0 ? 0 : 1),
                    lat,
                    lng);


            // Each call replaces the previous Single; its response fills the provider details, the
            // seven-day strip and the grid.
            modelTimeSlotsSingle = handyManApiService.getTimeSlots(sessionManager.getAccessToken(), timeSlotReqeustBody, sessionManager.getLanguage());
            modelTimeSlotsSingle.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new DisposableSingleObserver<ModelTimeSlots>() {
                        @Override
                        public void onSuccess(ModelTimeSlots modelTimeSlots) {

                            try {

                                // get whole list
                                ProfileListAdminPricingActivity.this.modelTimeSlots = modelTimeSlots.getData().getTime_slots();


                                // Driver details give the provider shown at checkout; for
                                // automatic assignment this is the provider the server chose.
                                provider_name = modelTimeSlots.getData().getDriver_details().getFirst_name() + " " + modelTimeSlots.getData().getDriver_details().getLast_name();

                                provider_image_url = modelTimeSlots.getData().getDriver_details().getProfile_image();

                                provider_lat = modelTimeSlots.getData().getDriver_details().getLatitude();
                                provider_lng = modelTimeSlots.getData().getDriver_details().getLongitude();

                                // provider_id now holds the driver id from the response, which
                                // booking compares with selected_provider_id and checkout
                                // receives.
                                ProfileListAdminPricingActivity.this.provider_id = modelTimeSlots.getData().getDriver_details().getDriver_id();


                                // Starts from today and steps forward one day on each of the seven
                                // passes.
                                Calendar calendar = Calendar.getInstance();

                                // set data
                                for (int i = 0; i < 7; i++) {
                                    // get the day number
                                    int date_num = calendar.get(Calendar.DAY_OF_WEEK);
                                    // get the date
                                    String date = "" + calendar.get(Calendar.DAY_OF_MONTH);


                                    // Only the first pass decides the marked day: either the
                                    // restored selection or today.
                                    if (i == 0) {

                                        // The saved day and slot are restored only for the
                                        // provider booked last time and only when their day is one
                                        // of these seven; otherwise today becomes the marked day
                                        // and no slot is picked.
                                        if (selected_provider_id == ProfileListAdminPricingActivity.this.provider_id && ManProfileActivity.hasDateId(modelTimeSlots.getData().getTime_slots(), selection.date_id)) {
                                            date_id = selection.date_id;
                                            time_id = selection.time_id;
                                            date_data = selection.date;
                                            slot_data = selection.timeslot;

                                            slot_id = selection.slot_id;

                                        }
                                        else {
                                            // Today's entry is found by weekday. Example: a
                                            // Wednesday has DAY_OF_WEEK 4, so list index 3
                                            // supplies the default date_id, and time_id -1 leaves
                                            // no slot chosen.
                                            date_id = modelTimeSlots.getData().getTime_slots().get(date_num - 1).getId();
                                            time_id=-1;
                                            date_data = Integer.parseInt(date);
                                        }
                                    }



                                    // The day whose slot-list id matches date_id becomes the
                                    // marked day and supplies the grid's slots; if none matches,
                                    // serviceTimeSlotBeans keeps its earlier value.
                                    if (modelTimeSlots.getData().getTime_slots().get(date_num - 1).getId() == date_id) {
                                        // set marked date
                                        marked_date = date;
                                        serviceTimeSlotBeans = modelTimeSlots.getData().getTime_slots().get(date_num - 1).getService_time_slot();
                                    }

                                    // Each row receives the marked id, so it can draw itself as
                                    // selected or not.
                                    placeholder_dayslots.addView(new DateItemPlaceHolder(ProfileListAdminPricingActivity.this, date, "", modelTimeSlots.getData().getTime_slots().get(date_num - 1), ProfileListAdminPricingActivity.this, date_num, date_id));

                                    // Adding to DAY_OF_WEEK moves to the next calendar day and
                                    // rolls into the next month. Example: from the 30th of a
                                    // 30-day month the next pass is the 1st.
                                    calendar.add(Calendar.DAY_OF_WEEK, 1);
                                }
                                progress_date_lout.setVisibility(View.GONE);
                                placeholder_dayslots.setVisibility(View.VISIBLE);

                                // The adapter receives time_id, so a restored slot is shown as
                                // selected.
                                gridViewTimeSlotAdapter = new GridViewTimeSlotAdapter(ProfileListAdminPricingActivity.this, serviceTimeSlotBeans, time_id);
                                gridview_timeslot.setAdapter(gridViewTimeSlotAdapter);
                                setgridviewVisibilty(serviceTimeSlotBeans);

                                // get time by position
                                gridview_timeslot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                                        // Within a seven-day window a day of month occurs only
                                        // once, so a match with today's day of month means today
                                        // is marked and past slots must be refused.
                                        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == Integer.parseInt(marked_date)) {

                                            Date c = new Date();

                                            // Both times are parsed with the same HH:mm pattern,
                                            // so they fall on the same base day and after compares
                                            // only hour and minute. Example: at 14:05 a slot from
                                            // 13:30 is refused, while a slot from 15:00 is
                                            // accepted.
                                            Date current_time = parseDate(c.getHours() + ":" + c.getMinutes());
                                            Date selected_time = parseDate(serviceTimeSlotBeans.get(position).getFrom_time());

                                            Log.e("###", "" + current_time.getHours() + current_time.getMinutes() + "   " + selected_time.getHours() + selected_time.getMinutes());

                                            if (current_time.after(selected_time)) {
                                                Toast.makeText(ProfileListAdminPricingActivity.this, getResources().getString(R.string.please_book_future_slots), Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Stores the slot id as a number and as text, along
                                                // with the display text, then redraws the grid with
                                                // the new selection.
                                                time_id = serviceTimeSlotBeans.get(position).getId();
                                                slot_data = serviceTimeSlotBeans.get(position).getSlot_time_text();
                                                slot_id = serviceTimeSlotBeans.get(position).getId() + "";
                                                gridViewTimeSlotAdapter.setSelectedPos(time_id);
                                                gridViewTimeSlotAdapter.notifyDataSetChanged();
                                                gridview_timeslot.invalidate();

                                            }
                                        } else {
                                            time_id = serviceTimeSlotBeans.get(position).getId();
                                            slot_data = serviceTimeSlotBeans.get(position).getSlot_time_text();
                                            slot_id = serviceTimeSlotBeans.get(position).getId() + "";
                                            gridViewTimeSlotAdapter.setSelectedPos(time_id);
                                            gridViewTimeSlotAdapter.notifyDataSetChanged();
                                            gridview_timeslot.invalidate();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // Any failure while filling the sheet, such as a weekday missing
                                // from the list, hides the sheet instead of leaving the spinners
                                // on screen.
                                Log.e("###", "" + e);
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Offline errors offer a retry for the same provider id; other errors
                            // leave the sheet as it is.
                            if (t.getClass().equals(UnknownHostException.class)) {

                                showInternetDialog("onSelectButtonClicked", provider_id);
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            }
                        }
                    });
        }
    }

    /**
     * Hides the slot spinner and shows either the grid or the no-slot message; the list passed in
     * must not be null.
     */
    void setgridviewVisibilty(List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans) {
        if (serviceTimeSlotBeans.size() == 0) {
            no_slot_textview.setVisibility(View.VISIBLE);
            progress_timeslot_lout.setVisibility(View.GONE);
            gridview_timeslot.setVisibility(View.GONE);
        } else {
            no_slot_textview.setVisibility(View.GONE);
            progress_timeslot_lout.setVisibility(View.GONE);
            gridview_timeslot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the list requests held in compositeDisposable, so their callbacks do not touch
        // views after the activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onProfieItemCick(int provider_id, int isfavourite, String provider_lat, String provider_lng) {

        // Opens the profile screen with request code 100 and passes the current Selection, so a
        // slot chosen there can come back.
        startActivityForResult(new Intent(ProfileListAdminPricingActivity.this, ManProfileActivity.class)
                .putExtra("segment_id", segment_id)
                .putExtra("slug", slug)
                .putExtra("provider_id", provider_id)
                .putExtra("selection", selection)
                .putExtra("provider_lat", provider_lat)
                .putExtra("provider_lng", provider_lng)
                .putExtra("minimum_amount",getIntent().getStringExtra("minimum_amount"))
                .putExtra("bill_description",getIntent().getStringExtra("bill_description"))
                .putExtra("segment_price_id",getIntent().getExtras().getInt("segment_price_id"))
                .putExtra("KEY_PRICING_TAG",getIntent().getStringExtra("KEY_PRICING_TAG"))
                .putExtra("lat", lat)
                .putExtra("lng", lng)
                .putExtra("FLAG", ""+FLAG), 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        bottomSheetBehavior.getState();
        // Returns without data are ignored, so cancelling the address screen leaves the booking
        // where it was.
        if (data != null) {

            if (requestCode == 100) {

                // The profile screen returns the Selection it holds, which replaces this screen's
                // copy.
                selection = (Selection) data.getSerializableExtra("selection");
                placeholder_profilelist.refresh();

                // A favourite change there alters the list order, so paging is reset and the list
                // is rebuilt from the favourites request.
                if (data.getBooleanExtra("favorite", false)) {
                    pageno = 1;
                    loadmore = true;
                    loadnow = false;
                    isScrolling = false;
                    isProgressShowing = false;
                    compositeDisposable.add(callFavoriteProviderApi());

                }



            }

            else if (requestCode == REQUEST_CODE_ADDRESS_ACTIVITY) {

                selectedAddress = (SelectedAddress) data.getSerializableExtra("address");

                // Gathers the chosen provider, the slot, the dates set in
                // checkProviderIdAndOpenCheckout, the address and the pricing extras received at
                // start into the checkout screen.
                Intent intent = new Intent(ProfileListAdminPricingActivity.this, CheckoutHandyManActivity.class)
                        .putExtra("lat", lat)
                        .putExtra("lng", lng)
                        .putExtra("segment_id", segment_id)
                        .putExtra("slug", slug)
                        .putExtra("provider_image_url", provider_image_url)
                        .putExtra("provider_name", provider_name)
                        .putExtra("minimum_amount",getIntent().getStringExtra("minimum_amount"))
                        .putExtra("bill_description",getIntent().getStringExtra("bill_description"))
                        .putExtra("segment_price_id",getIntent().getExtras().getInt("segment_price_id"))
                        .putExtra("selected_date", selected_date)
                        .putExtra("selected_time", slot_data)
                        .putExtra("provider_id", "" + provider_id)
                        .putExtra("provider_lat", provider_lat)
                        .putExtra("provider_lng", provider_lng)
                        .putExtra("slot_id", slot_id)
                        .putExtra("service_agent",getIntent().getStringExtra("service_agent"))
                        .putExtra("address", selectedAddress)
                        .putExtra("send_date", send_date)
                        .putExtra("assign", assign);
                startActivity(intent);
            }

        }

    }


    @Override
    public void onDateSelected(int item_id, int position, int date_num, ModelTimeSlots.DataBean.TimeSlotsBean item, String date, String marked_text) {

        // selected_date holds the day title for now; checkProviderIdAndOpenCheckout overwrites it
        // with a formatted date before checkout.
        marked_date = date;
        selected_date = item.getDay_title();

        // if same date selected, nothing special
        if (date_id != item_id) {
            // A new day clears the slot choice, since slot ids belong to one day.
            date_id = item_id;
            date_data = Integer.parseInt(date);
            time_id = -1;


            // Every date row is told the new id, so only one row stays marked.
            for (int i = 0; i < placeholder_dayslots.getAllViewResolvers().size(); i++) {
                DateItemPlaceHolder dateItemPlaceHolder = (DateItemPlaceHolder) placeholder_dayslots.getViewResolverAtPosition(i);
                dateItemPlaceHolder.setdate(item_id);
            }
            placeholder_dayslots.refresh();


            // date_num is the weekday number of the tapped row, the same index used when the strip
            // was built.
            serviceTimeSlotBeans = modelTimeSlots.get(date_num - 1).getService_time_slot();
            setgridviewVisibilty(serviceTimeSlotBeans);

            // The adapter is refreshed only when the new day has slots; with none, the grid is
            // already hidden.
            if (serviceTimeSlotBeans.size() != 0) {

                gridViewTimeSlotAdapter.setSelectedData(serviceTimeSlotBeans, time_id);
                gridViewTimeSlotAdapter.notifyDataSetChanged();
                gridview_timeslot.invalidate();
            }
        }
    }

    @Override
    public void onBackPressed() {


        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) { // if bottom sheet is in expanded state then collapsed it
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else { // if not then finish the activity
            // Same result as the back arrow.
            Intent intent = new Intent();
            intent.putExtra("provider_id", -1);
            setResult(111, intent);
            finish();
        }

    }


    @Override
    public void onCrossSheetClicked() {
        // bottomSheetSortingFragment is set in OnNearByCLick, which must run before this.
        bottomSheetSortingFragment.dismiss();
    }

    @Override
    public void onApplySortingClicked(int position) {


        // A new sort restarts the list from page 1, and paging stays disarmed until the first
        // response.
        pageno = 1;
        loadmore = true;
        loadnow = false;
        isScrolling = false;
        isProgressShowing = false;


        // Each position sets one of four flags, and sortby_text becomes the label of the All
        // header. A position outside 0 to 3 resets paging but sends no request.
        switch (position) {
            case 0:
                sortby_text = "Near by";
                callSortingApi(1, 0, 0, 0);

                break;
            case 1:
                sortby_text = "Popularity";
                callSortingApi(0, 1, 0, 0);

                break;
            case 2:
                sortby_text = "Price : High to Low";
                callSortingApi(0, 0, 1, 0);

                break;
            case 3:
                sortby_text = "Price : Low to High";
                callSortingApi(0, 0, 0, 1);

                break;
        }
    }

    /**
     * Rebuilds the request body with the given flags, keeping segment, location, services and time
     * slot. It then reloads the favourites, which go on to request all providers.
     */
    void callSortingApi(int nearby, int popularity, int high, int low) {

            profileListRequestBody = new ProfileListRequestBody(Integer.parseInt(segment_id),
                    lat,
                    lng,
                    1,
                    nearby,
                    popularity,
                    high,
                    low,
                    ""+jsonArray,timeSlotid);


        // Dismisses the sort sheet before the reload.
        bottomSheetSortingFragment.dismiss();
        compositeDisposable.add(callFavoriteProviderApi());
    }

    /**
     * The sort is applied only through onApplySortingClicked.
     */
    @Override
    public void onRadioButtonClicked(int position) {

    }

    @Override
    public void onAOnAutoAssignClicked() {

        // Automatic assignment takes the same path as a provider with id 0.
        onSelectButtonClicked(0);

    }


    /**
     * Non-cancelable dialog for host lookup failures: retry reruns the call named by apiname with
     * provider_id, and cancel closes this screen. Only the two names below rerun anything; any
     * other name just dismisses the dialog.
     */
    private void showInternetDialog(String apiname, int provider_id) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ProfileListAdminPricingActivity.this);
        builder1.setMessage(R.string.it_seems_you_are_out_of_internet_connection)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (apiname.equals("callFavoriteProviderApi")) {
                            compositeDisposable.add(callFavoriteProviderApi());
                        } else if (apiname.equals("onSelectButtonClicked")) {
                            onSelectButtonClicked(provider_id);
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder1.setCancelable(false);
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Parses HH:mm text into a Date on the formatter's base day; text that cannot be parsed is
     * logged and yields Date(0).
     */
    private java.util.Date parseDate(String date) {

        Log.e("##", date);


        final String inputFormat = "HH:mm";

        SimpleDateFormat format = new SimpleDateFormat(inputFormat);

        try {
            return format.parse(date);
        } catch (ParseException e) {
            Log.e("##", e.getMessage());

            return new java.util.Date(0);
        }
    }

}
