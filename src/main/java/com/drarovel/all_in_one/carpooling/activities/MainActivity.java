/*
 * Hosts the carpooling screens: a bottom navigation bar swaps search, rides, offer and profile
 * fragments into one container, framed by a toolbar and a side drawer. On creation and on each
 * resume it requests the main-screen data through ApiManager. onFetchComplete parses the reply
 * into mainScreen, whose flags decide whether the offer tab opens or a dialog sends the user to
 * add a car, upload documents or top up the wallet. It is also the date and time picker listener:
 * onDateSet records the date and opens a time picker, and onTimeSet formats the chosen departure
 * and hands it to the OfferFragment in the container.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.fragments.MainFragment;
import com.drarovel.all_in_one.carpooling.fragments.OfferFragment;
import com.drarovel.all_in_one.carpooling.fragments.ProfileFragment;
import com.drarovel.all_in_one.carpooling.fragments.RidesFragment;
import com.drarovel.all_in_one.carpooling.models.ModelMainScreen;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements each fragment's interaction listener, ApiManager's callback and both picker
 * listeners, so fragment, network and picker events all arrive here.
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, MainFragment.OnFragmentInteractionListener, OfferFragment.OnFragmentInteractionListener , RidesFragment.OnFragmentInteractionListener, ProfileFragment.OnFragmentInteractionListener , ApiManager.APIFETCHER, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener{


    // Views bound through MainActivity$$ViewBinder
    BottomNavigationView navigation;

    DrawerLayout drawerLayout;
    ImageView menu;
    FrameLayout fragment_container ;
    AVLoadingIndicatorView progressIndicator;
    Toolbar toolbar_main;
    RelativeLayout mainLayout;

    ProgressDialog progressDialog;
    ApiManager apiManager;

    SessionManager manager ;
    /**
     * Last parsed main-screen reply. It is null until the first MAIN_SCREEN response parses, and
     * the offer tab checks for that before reading it.
     */
    ModelMainScreen mainScreen;
    /**
     * Segment id passed to every fragment built here and to the document upload screen.
     */
    String segement_id = "";
    /**
     * Set in onTimeSet from whatever fragment currently fills the container.
     */
    OfferFragment offerFragment;
    Toolbar toolbar ;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    BottomNavigationView bottomNavigationView;
    boolean offer = false;
    String pickTimestamp="";
    String returnTimestamp="";
    String RETUENDATE="";
    String RETUENTIME="";
    /**
     * Departure date as dd-MM from onDateSet and time as zero-padded HH:mm from onTimeSet. Joined
     * by a space, they are the text given to OfferFragment.setData.
     */
    String DEPARTUREDATE="";
    String DEPARTURETIME="";
    /**
     * Picked year, 1-based month and day, saved by onDateSet so that onTimeSet can build the
     * timestamp.
     */
    int yer;
    int mnt;
    int day;
    /**
     * True when the picked date is not after the current moment. onTimeSet then rejects times
     * earlier than now.
     */
    boolean todayDate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_carpooling);
        // Fills the view fields through the generated binder. Every later use of navigation, menu,
        // progressIndicator or toolbar_main depends on this running first.
        ButterKnife.bind(this);
        apiManager =  new ApiManager(this, this);
        manager = new SessionManager(MainActivity.this);
        // Indicator style and colour come from session settings. Each colour string must be one
        // Color.parseColor accepts, such as "#FF0000", or parseColor throws.
        progressIndicator.setIndicator(manager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(manager.getPrimaryColor()));
        segement_id = "179";
        // Opens on the search fragment for this segment, matching the search item checked below so
        // the bar and the content agree.
        loadFragment(new MainFragment(segement_id));
        setupToolbar();


        navigation.setOnNavigationItemSelectedListener(this);

        navigation.getMenu().findItem(R.id.search).setChecked(true);


        // Status bar, toolbar, indicator and bar background are all recoloured from the session's
        // colours.
        changeStatusbarColour(""+manager.getSecondaryColor());
        progressIndicator.setIndicatorColor(Color.parseColor(""+manager.getPrimaryColor()));
        toolbar_main.setBackgroundColor(Color.parseColor(""+manager.getPrimaryColor()));
        navigation.setBackground(AppUtils.getTopRoundBackground(manager.getColorLighter()));

        offer = false;

        // Requests the main-screen data under the tag MAIN_SCREEN, and the reply comes back
        // through onFetchComplete. An exception here is only printed, which leaves mainScreen null
        // so the offer tab does nothing until a later request succeeds.
        try {
            apiManager._post("MAIN_SCREEN","https://carpool.example/multi-service-v3/public/api/user/carpooling/main-screen",null, manager);
        }catch (Exception e) {
            e.printStackTrace();
        }


        // The toolbar's menu icon opens the drawer from the left edge.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.LEFT);


            }
        });


       mDrawerLayout = findViewById(R.id.drawer_layout);
       mDrawerLayout.setDrawerListener(mDrawerToggle);
       // The toggle needs the toolbar created by setupToolbar, so this call must come after that
       // one.
       setupDrawerToggle();
        // The drawer background is a gradient built from the secondary and lighter session
        // colours.
        mDrawerLayout.setBackgroundDrawable(AppUtils.
                getGradientColorWithWhite(manager.getSecondaryColor(), manager.getColorLighter()));




    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a first launch sends the main-screen request
        // twice. Later resumes, for example on returning from AddCarActivity or the wallet,
        // refresh mainScreen so the offer checks see the updated flags.
        offer = false;
        try {
            apiManager._post("MAIN_SCREEN","https://carpool.example/multi-service-v3/public/api/user/carpooling/main-screen",null, manager);
        }catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Makes toolbar_main the action bar and gives it the find-a-ride title. The toolbar field is
     * reused later for tab titles and by the drawer toggle.
     */
    void setupToolbar() {
        toolbar =  findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(getResources().getString(R.string.find_a_ride));
    }

    void setupDrawerToggle(){
        // The two string ids are the accessibility descriptions for opening and closing the
        // drawer. syncState matches the toolbar's drawer indicator to the drawer's current state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.camera, R.string.alert);

        mDrawerToggle.syncState();
    }

    /**
     * Replaces the container's fragment with the given one and returns true. A null fragment
     * changes nothing and returns false, and onNavigationItemSelected passes that back so the
     * tapped item is not shown as selected.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }


    /**
     * Explains why the offer tab is blocked. The message comes from the first failing check, in
     * this order: expired document, no vehicle, no vehicle document, low balance. If none of these
     * fails, which happens when only the can-offer flag is false, it falls back to the
     * upload-vehicle text.
     */
    private void showAppmaintainanceDialog(){
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

        if (mainScreen.getData().isIs_user_vehicle_document_expired()) {
            alertbox.setMessage(mainScreen.getData().getIs_user_vehicle_document_expired_text());
        } else if (!mainScreen.getData().isIs_vehicle_uploaded()) {
            alertbox.setMessage("Please upload vehicle first");
        } else if (!mainScreen.getData().isIs_vehicle_document_upload()) {
            alertbox.setMessage("Please upload vehicle document");
        } else if (!mainScreen.getData().isIs_user_minimum_balance()) {
            alertbox.setMessage(mainScreen.getData().getIs_user_minimum_balance_text());
        } else {
            alertbox.setMessage("Please upload vehicle first");
        }

        // The dialog cannot be cancelled, so the user has to tap OK, and OK is what routes them to
        // the screen that resolves the problem.
        alertbox.setCancelable(false);
        alertbox.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The button checks in its own order: a missing vehicle opens
                        // AddCarActivity first, then a missing or expired document opens the
                        // upload screen, then low balance opens the wallet. Otherwise it only
                        // dismisses.
                        if (!mainScreen.getData().isIs_vehicle_uploaded()) {
                            startActivity(new Intent(MainActivity.this, AddCarActivity.class));
                            dialog.dismiss();
                        } else if (!mainScreen.getData().isIs_vehicle_document_upload() || mainScreen.getData().isIs_user_vehicle_document_expired()) {
                            startActivity(new Intent(MainActivity.this, UploadDocumentActivity.class).putExtra("for", "driver").putExtra("segment_id", segement_id));
                            dialog.dismiss();
                        } else if (!mainScreen.getData().isIs_user_minimum_balance()) {
                            startActivity(new Intent(MainActivity.this, WalletActivity.class));
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }

                    }
                });


        AlertDialog alert = alertbox.create();
        alert.show();

        // The buttons exist only once show() has run, so they are coloured after it.
        alert.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor(""+manager.getPrimaryColor()));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor(""+manager.getPrimaryColor()));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull  MenuItem item) {
        Fragment fragment = null;
        // Tint states for the bar: unchecked items are grey and the checked item takes the primary
        // colour. A negative attribute in a state row matches when that state is absent.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked }, // unchecked
                new int[] {  android.R.attr.state_checked },  // checked

        };


        int[] colors = new int[] {
                Color.parseColor("#7c7979"),
                Color.parseColor(""+manager.getPrimaryColor()),
        };
        switch (item.getItemId()) {
            case R.id.search:
                offer = false;
                fragment = new MainFragment(segement_id);
                toolbar.setTitle(getResources().getString(R.string.find_ride));
                break;

            case R.id.Rides:
                offer = false;
                fragment = new RidesFragment(segement_id);
                toolbar.setTitle(getResources().getString(R.string.rides));
                break;


            case R.id.offer:
                offer = true;
                // Without a parsed reply the tab does nothing: fragment stays null and the method
                // returns false.
                if (mainScreen == null) {
                    break;
                }
                // Offering a ride needs all three flags together: permission to offer, the minimum
                // balance, and documents that have not expired.
                if ( mainScreen.getData().isCan_user_offer_ride() && mainScreen.getData().isIs_user_minimum_balance() && !mainScreen.getData().isIs_user_vehicle_document_expired()) {

                    // A document that will expire soon still loads the offer fragment at once,
                    // with a warning dialog on top. The title changes only when OK is tapped.
                    if (mainScreen.getData().isIs_user_vehicle_document_going_to_expire()) {
                        fragment = new OfferFragment(segement_id);
                        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
                        alertbox.setMessage(mainScreen.getData().getIs_user_vehicle_document_going_to_expire_text());
                        alertbox.setCancelable(false);
                        alertbox.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        toolbar.setTitle(getResources().getString(R.string.offer_ride));
                                    }
                                });
                        alertbox.show();

                    } else {
                        fragment = new OfferFragment(segement_id);
                        toolbar.setTitle(getResources().getString(R.string.offer_ride));
                    }


                } else {
                    // Blocked: fragment stays null, so the current screen remains and the offer
                    // item is not selected.
                    showAppmaintainanceDialog();
                }
                break;

            case R.id.profile:
                offer = false;
                fragment = new ProfileFragment();
                toolbar.setTitle(getResources().getString(R.string.profile));
                break;
        }
        // The tint is applied again on every selection, blocked ones included.
        ColorStateList myColorStateList = new ColorStateList(states, colors);
        navigation.setItemIconTintList(myColorStateList);
        navigation.setItemTextColor(myColorStateList);
        return loadFragment(fragment);
    }

    /**
     * Tints one bottom bar item's icon with a colour string. The icon is wrapped through
     * DrawableCompat before tinting and then set back on the item.
     */
    private void setMenuItemIconColor(BottomNavigationView bottomNavView,
                                      int menuItemId, String color) {
        MenuItem menuItem = bottomNavView.getMenu().findItem(menuItemId);
        Drawable menuItemIcon = menuItem.getIcon();
        if (menuItemIcon != null) {
            if (menuItemIcon != null) {
                menuItemIcon = DrawableCompat.wrap(menuItemIcon);
                DrawableCompat.setTint(menuItemIcon, Color.parseColor(""+color));
                menuItem.setIcon(menuItemIcon);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Runs the default back handling and then finish, so back always closes this activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFetchComplete(Object data, String url) {
        progressIndicator.smoothToHide();
        if (url.equals("LOGOUT")) {
            // Logout clears the session and the token, then restarts at the splash screen with the
            // CLEAR_TASK and NEW_TASK flags so no earlier activity stays in the back stack.
            manager.logoutUser();
            manager.cleartAccessToken("");
            finish();
            Intent intent = new Intent(MainActivity.this, MultiServiceSplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {
            try {
                // Any other tag is treated as the main-screen reply. A parse failure is only
                // printed and keeps the previous mainScreen.
                mainScreen = SingletonGson.getInstance().fromJson(""+data, ModelMainScreen.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFetchResultZero(String url, String data) {
        // Only hides the loader, and mainScreen keeps its previous value.
        progressIndicator.smoothToHide();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is 0-based: March arrives as 2 and is stored as 3 in mnt.
        // calendar.set below takes the 0-based value directly.
        yer = year;
        mnt = monthOfYear + 1;
        day= dayOfMonth;

        // DEPARTUREDATE keeps only the day and month, so 5 March gives "05-03". The year travels
        // separately in yer.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM", Locale.US);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Only year, month and day are set. The hour and minutes stay at the current time, so
        // choosing today gives pickedDate at about now, and todayDate becomes true.
        calendar.set(year, monthOfYear, dayOfMonth);
        Date date = calendar.getTime();

          DEPARTUREDATE = formatter.format(date);



        Date pickedDate = calendar.getTime();
        Date currentDate = new Date();

        // Any date not after now counts as today, past dates included. Picking tomorrow puts
        // pickedDate a day ahead, so todayDate is false.
        if(currentDate.before(pickedDate)) {
            todayDate = false;
        }else {
            todayDate = true;
        }


        Calendar now = Calendar.getInstance();
        // The time picker opens at the current hour and minute, in 12-hour mode, and reports back
        // to onTimeSet.
        TimePickerDialog datePickerDialog = TimePickerDialog.newInstance((TimePickerDialog.OnTimeSetListener) this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);

        // For today, times before the current moment cannot be picked
        if (todayDate) {
            Date d = Calendar.getInstance().getTime();
            try {


                // Uses the current hour, minute and second, for example 14:07:30, so earlier times
                // cannot be chosen. An exception here simply leaves no minimum.
                Timepoint tp = new Timepoint(d.getHours(), d.getMinutes(), d.getSeconds());
                Log.e("SECONDS",""+tp);
                datePickerDialog.setMinTime(tp);
            } catch (Exception e) {
            }
        }
        datePickerDialog.setOkText(getResources().getString(R.string.ok));
        datePickerDialog.setCancelText(getResources().getString(R.string.cancel));
        datePickerDialog.setAccentColor(manager.getPrimaryColor());
        datePickerDialog.setOnCancelListener(dialog -> {
        });
        datePickerDialog.show(getSupportFragmentManager(), "Time Picker Dialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Calendar currentTime=Calendar.getInstance();

        // Today's date with the chosen hour and minute. Seconds stay at their current value, so
        // picking the present minute still passes the >= check.
        Calendar insertedDateTime=Calendar.getInstance();
        insertedDateTime.set(Calendar.HOUR_OF_DAY,hourOfDay);
        insertedDateTime.set(Calendar.MINUTE,minute);
        // The departure goes to whatever fragment is in the container, cast to OfferFragment.
        offerFragment = (OfferFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only a date counted as today is checked against the clock. At 14:30, choosing 14:00
        // shows the invalid-time toast and changes nothing.
        if (todayDate) {
            if(insertedDateTime.getTimeInMillis()>=currentTime.getTimeInMillis()){
                int hour12 = hourOfDay % 12;
                // Zero-pads to HH:mm, so hour 9 and minute 5 give "09:05".
                if (insertedDateTime.get(Calendar.HOUR_OF_DAY) < 10) {
                    DEPARTURETIME= "0"+hourOfDay;
                } else {
                    DEPARTURETIME= ""+hourOfDay;
                }
                if (minute < 10) {
                    DEPARTURETIME= DEPARTURETIME+":"+"0"+minute;
                } else {
                    DEPARTURETIME= DEPARTURETIME+":"+""+minute;
                }
                // Built from the stored year, 1-based month and day plus the chosen time. setData
                // receives text such as "05-03 09:05" together with this timestamp.
                pickTimestamp =  AppUtils.createTimestamp(mnt, day, yer, hourOfDay, minute);
                offerFragment.setData(DEPARTUREDATE+" " +DEPARTURETIME, pickTimestamp);


            }else {
                Toast.makeText(this, getResources().getString(R.string.invalid_time), Toast.LENGTH_LONG).show();
            }
        }else{

            // Later dates skip the clock check and build the same HH:mm text and timestamp.
            if (insertedDateTime.get(Calendar.HOUR_OF_DAY) < 10) {
                DEPARTURETIME= "0"+hourOfDay;
            } else {
                DEPARTURETIME= ""+hourOfDay;
            }

            if (minute < 10) {
                DEPARTURETIME= DEPARTURETIME+":"+"0"+minute;
            } else {
                DEPARTURETIME= DEPARTURETIME+":"+""+minute;
            }

            pickTimestamp =  AppUtils.createTimestamp(mnt, day, yer, hourOfDay, minute);
            offerFragment.setData(DEPARTUREDATE+" " +DEPARTURETIME, pickTimestamp);



        }
    }

    @Override
    public void onAPIRunningState(int code, String status) {

    }
}
