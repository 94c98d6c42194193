/*
 * Hosts the delivery screen: a bottom navigation bar whose selections swap fragments into the
 * container view, plus a dispatcher that turns string keys into screen launches, dialogs and API
 * calls. onCreate inflates the layout, binds mBottomNav and then runs init, which builds the
 * session and API helpers, drops the wallet tab, wires the listener and shows a first fragment.
 * Each selection goes through selectFragmentAgain, which recolours the bar and hands the chosen
 * fragment to replaceFragment. The API callbacks this class registers for have empty bodies, so
 * responses cause no action here.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.WalletFragment;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity;
import com.drarovel.all_in_one.taxi.activities.EditProfileActivity;
import com.drarovel.all_in_one.taxi.activities.FavouriteDriverActivity;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;
import com.drarovel.all_in_one.taxi.activities.TripHistoryActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NewDeliveryDesignMainActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    BottomNavigationView mBottomNav;
    private Fragment frag;
    /**
     * Bundle key under which a menu item id is read back when a saved bundle is passed to
     * onBottomNavigationMethod.
     */
    private static final String SELECTED_ITEM = "arg_selected_item";
    /**
     * Set only on the restore path, from the saved bundle, defaulting to 0 when the key is absent.
     */
    private int mSelectedItem;
    private String SELECTED_SERVICE_ID = "";
    private String SELECTED_AREA_ID = "";
    /**
     * Kept as a field but reassigned on every fragment replacement, so it only ever holds the
     * latest transaction.
     */
    FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    SessionManager sessionManager;
    Bundle bundle;
    ApiManagerNew apiManagerNew;
    String TAG = "NewDeliveryDesignMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_delivery_main);
        // Binding must come before init, because init and every later step read mBottomNav, which
        // stays null until this call.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        sessionManager = new SessionManager(NewDeliveryDesignMainActivity.this);
        // The activity passes itself as the callback, so LOGOUT and ACCOUNT_DELETE results arrive
        // in the empty onFetch methods below.
        apiManagerNew = new ApiManagerNew(NewDeliveryDesignMainActivity.this, this);
        fragmentManager = getSupportFragmentManager();

        // REMOVEING THE ITEM HERE
        mBottomNav.getMenu().removeItem(R.id.menu_wallet);

        // Passes the bundle field, not the savedInstanceState given to onCreate; when that field
        // is null the first menu item is selected.
        onBottomNavigationMethod(bundle);
        changeStatusbarColour(sessionManager.getSecondaryColor());
        // Both colours come from the session, so the status bar and the bar background follow the
        // stored theme rather than layout values.
        mBottomNav.setBackground(AppUtils.getTopRoundBackground(sessionManager.getColorLighter()));
    }


    private void onBottomNavigationMethod(Bundle savedInstanceState) {
        // Shift mode is turned off before any item is selected so the first fragment is shown with
        // the final bar layout.
        MultiHomeScreenActivity.BottomNavigationViewHelper.disableShiftMode(mBottomNav);
        // Returning true tells the view to mark the tapped item as checked, which is what drives
        // the checked colour state below.
        mBottomNav.setOnNavigationItemSelectedListener(item -> {
            selectFragmentAgain(item);
            return true;
        });

        MenuItem selectedItem;
        if (savedInstanceState != null) {
            mSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0);
            selectedItem = mBottomNav.getMenu().findItem(mSelectedItem);
        } else {
            // Index 0 is the first item left after the wallet item was removed in init.
            selectedItem = mBottomNav.getMenu().getItem(0);
        }
        // Setting a listener does not fire it, so the first fragment is loaded by calling the
        // selection method directly.
        selectFragmentAgain(selectedItem);

    }

    public void selectFragmentAgain(MenuItem item) {
        // The minus sign means not checked; ColorStateList uses the first matching row, so
        // unchecked items get the fixed colour and the checked item gets the primary colour.
        int[][] color_states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };

        int[] colors = new int[]{

                Color.parseColor("#7e7e7e"),
                Color.parseColor(sessionManager.getPrimaryColor())
        };
        ColorStateList csl = new ColorStateList(color_states, colors);


        try {
            // There is no default case, so an unknown id leaves frag as it was; on the first call
            // frag is still null, frag.getClass then throws in replaceFragment, and the outer
            // catch logs it.
            switch (item.getItemId()) {
                case R.id.menu_home: {
                    try {
                        frag = new DeliveryHomeScreenFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;


                case R.id.menu_wallet: {
                    try {
                        frag = new WalletFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case R.id.menu_order: {
                    try {
                        frag = new TripHistoryDeliveryFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case R.id.menu_profile: {

                    try {
                        frag = new DeliverySettingsFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            }
            // Text and icons share one state list, so label and icon of the checked item always
            // change colour together.
            mBottomNav.setItemTextColor(csl);
            mBottomNav.setItemIconTintList(csl);


            replaceFragment(frag);


        } catch (Exception e) {
            Log.e("Â£gdfg", e.getMessage());
        }

    }


    /**
     * Uses the fragment's class name as the back stack name, e.g. selecting menu_order looks for
     * an entry named after TripHistoryDeliveryFragment and pops back to it if present; only when
     * nothing is popped is a new transaction committed, and that transaction is not added to the
     * back stack.
     */
    private void replaceFragment(Fragment frag) {
        final String backStateName = frag.getClass().getName();
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) { //fragment not in back stack, create it.
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, frag);
            transaction.commit();
        }
    }


    /**
     * Routes a string key to an action; keys not listed in the switch do nothing, and every
     * launched screen opens on top of this activity without finishing it.
     */
    public void onNavigationMenuClick(String type) {
        switch (type) {

            case "price-card":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, PriceCardActivity.class).putExtra(SELECTED_AREA_ID, "").putExtra("segment", "2"));
                break;



            case "help_center":
                // Help center, privacy policy, refund policy and about us all open AboutActivity
                // and differ only in the from extra they pass.
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, AboutActivity.class).putExtra("from", "9"));
                break;

            case "trip-history":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, TripHistoryActivity.class).putExtra("selctedModule", "22"));
                break;
            case "profile":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, EditProfileActivity.class));
                break;
            case "wallet-activity":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, WalletActivity.class));
                break;

            case "favourite-driver":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, FavouriteDriverActivity.class));
                break;

            case "promotion-views":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, NotificationActivity.class));
                break;


            case "terms-and-condition":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, TermsAndConditionActivity.class).putExtra("from", "1"));
                break;
            case "customer-support":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, CustomerSupportActivity.class));
                break;
            case "privacy-policy":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, AboutActivity.class).putExtra("from", "2"));
                break;
            case "refund-policy":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, AboutActivity.class).putExtra("from", "5"));
                break;
            case "refer-and-earn":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, ReferAndEarnActivity.class));
                break;


            case "contact-us":

                try {
                    // Builds a mailto address from the support mail in the app config; the empty
                    // string prefix turns a null mail into the text null, and any exception from
                    // the config chain or the launch is swallowed.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "" + sessionManager.getAppConfig().getData().getCustomer_support().getMail(), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.report_issue));
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(intent, "" + getResources().getString(R.string.send_email)));
                    intent.setType("text/plain");
                } catch (Exception e) {

                }
                break;


            case "about-us":

                // The app version is copied from the intent that launched this activity; if that
                // extra is absent the concatenation sends the text null.
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, AboutActivity.class).putExtra("from", "1").putExtra("app_version", "" + getIntent().getStringExtra("app_version")));
                break;


            case "card-list":
                startActivity(new Intent(NewDeliveryDesignMainActivity.this, CardListActivity.class));
                break;


            case "logout":
                // Not cancelable, so the user has to pick OK or Cancel; Cancel only closes the
                // dialog.
                AlertDialog.Builder alert3 = new AlertDialog.Builder(NewDeliveryDesignMainActivity.this);
                alert3.setCancelable(false);
                alert3.setTitle(R.string.logout_small);
                alert3.setMessage(R.string.are_you_sure_to_log_out)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    // The request body is null and the session is passed along for
                                    // the call; a thrown exception is only logged, and nothing
                                    // here reacts to the response.
                                    apiManagerNew._post("LOGOUT", "https://api.example/multi-service-v3/public/api/user/logout", null, sessionManager);
                                } catch (Exception e) {
                                    DrarovelLog.logE(TAG + "", "Exception caught while calling API " + e.getMessage());
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                final AlertDialog alert = alert3.create();
                alert.show();
                // getButton returns the dialog's buttons only after show, so the recolouring has
                // to follow alert.show.
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;


            case "language":

                try {
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(NewDeliveryDesignMainActivity.this);
                    builderSingle.setTitle(R.string.select_language);
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewDeliveryDesignMainActivity.this, android.R.layout.select_dialog_singlechoice);
                    // The adapter is filled in the same order as the config's language list, so
                    // the tapped position maps back to the same entry when reading its locale.
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getLanguages().size(); i++) {
                        arrayAdapter.add("" + sessionManager.getAppConfig().getData().getLanguages().get(i).getName());
                    }
                    builderSingle.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                        // Stores the locale of the tapped row, e.g. position 1 reads
                        // getLanguages().get(1).getLocale().
                        sessionManager.setLanguage("" + sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale());
                        // Finishes this screen and the shared home activity, then starts
                        // SplashActivity so the app comes back up with the new language.
                        finish();
                        MultiHomeScreenActivity.activity.finish();
                        startActivity(new Intent(NewDeliveryDesignMainActivity.this, SplashActivity.class));
                        dialog.dismiss();
                    });
                    AlertDialog dialog = builderSingle.create();
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                } catch (Exception e) {

                }
                break;

            case "account-delete":


                // Same confirm pattern as logout, with a non-cancelable dialog, but titles and
                // messages are resolved through getResources and a failure is shown to the user as
                // a toast.
                AlertDialog.Builder alert4 = new AlertDialog.Builder(NewDeliveryDesignMainActivity.this);
                alert4.setCancelable(false);
                alert4.setTitle(getResources().getString(R.string.account_delete));
                alert4.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_account))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    apiManagerNew._post("ACCOUNT_DELETE", "https://api.example/multi-service-v3/public/api/user/account-delete", null, sessionManager);
                                } catch (Exception e) {
                                    // The empty string prefix keeps the toast from failing when
                                    // the exception has no message.
                                    Toast.makeText(NewDeliveryDesignMainActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                final AlertDialog alert2 = alert4.create();
                alert2.show();

                alert2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alert2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;
        }
    }

    /**
     * Empty on purpose of this class's flow: both API calls made above are fire and forget, and no
     * result, zero result or running state is handled here.
     */
    @Override
    public void onFetchComplete(Object responseBody, String apiType) {

    }

    @Override
    public void onFetchResultZero(String Result, String apiType) {

    }

    @Override
    public void onAPIRunningState(int APIPROCESS, String apiType) {

    }
}
