/*
 * Shows one sub-menu entry from the app configuration's navigation drawer as a row and turns a tap
 * on it into navigation. The placer library fills txt_tile through onsetView; onClick then routes
 * by the entry's type to AboutActivity, to the location switch in onNavigationMenuClick, or to a
 * web view. The logout and account-delete choices send a POST through ApiManagerNew with this
 * object as the callback, and onFetchComplete, keyed by the same tag constants, clears the session
 * and restarts the app in a fresh task. Every branch shares the one Context, SessionManager and
 * ApiManagerNew built in the constructor.
 */
package com.drarovel.all_in_one.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.PreviewLoginActivity;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.model.ModelResultCheck;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.QR_Payment_activity;
import com.drarovel.all_in_one.taxi.WebViewRedirectUrl;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity;
import com.drarovel.all_in_one.taxi.activities.EditProfileActivity;
import com.drarovel.all_in_one.taxi.activities.FavouriteDriverActivity;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.TripHistoryActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

@Layout(R.layout.holder_sub_menu)
public class HolderSubMenu implements ApiManagerNew.APIFETCHER {

    /**
     * Injected by the library after construction, so it is only usable from onsetView onward, not
     * in the constructor.
     */
    @com.sam.placer.annotations.View(R.id.txt_tile)
    TextView txt_tile;
    /**
     * The drawer entry for this row: its type picks the branch in onClick, and its value is read
     * as a page value, an app location key or a URL depending on that type.
     */
    ModelAppConfiguration.DataBean.DynamicNavigationDrawerBean.SubMenusBean subMenusBean;
    Context context;
    String SELECTED_AREA_ID = "";
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    /**
     * Each row builds its own SessionManager and ApiManagerNew; passing this as the fetcher makes
     * API results for this row arrive in onFetchComplete below.
     */
    public HolderSubMenu(Context context, ModelAppConfiguration.DataBean.DynamicNavigationDrawerBean.SubMenusBean subMenusBean) {
        this.context = context;
        this.subMenusBean = subMenusBean;
        sessionManager = new SessionManager(context);
        apiManagerNew = new ApiManagerNew(this, context);
    }

    @Resolve
    public void onsetView() {
        // String concatenation turns a null name into the text "null" instead of throwing.
        txt_tile.setText("" +  subMenusBean.name);
    }

    @Click(R.id.rootClick)
    public void onClick() {
        // The type is compared case-insensitively, so "cms_page" matches too; a null type throws
        // here, so every entry needs one.
        if (this.subMenusBean.type.equalsIgnoreCase("CMS_PAGE")) {
            // The value and name are passed as strings, with "" + turning null into "null".
            this.context.startActivity(new Intent(context, AboutActivity.class).putExtra("Value",""+this.subMenusBean.value).putExtra("name",""+this.subMenusBean.getName()));
        } else if (this.subMenusBean.type.equalsIgnoreCase("APP_LOCATION")) {
            // The value must match a case label in onNavigationMenuClick exactly, case included;
            // for example "wallet-activity" opens WalletActivity.
            onNavigationMenuClick(""+this.subMenusBean.value);
        } else {
            // Any other type, including unknown ones, treats the value as a URL for the web view.
            this.context.startActivity(new Intent(context, WebViewRedirectUrl.class).putExtra("url", "" + this.subMenusBean.value));
        }
    }

    /**
     * Maps an app location key to a screen or dialog; the switch has no default, so an unmatched
     * key does nothing, and onClick never passes null because it prefixes "".
     */
    public void onNavigationMenuClick(String value) {
        switch (value) {
            case "profile":
                context.startActivity(new Intent(context, EditProfileActivity.class));
                break;
            case "wallet-activity":
                context.startActivity(new Intent(context, WalletActivity.class));
                break;
            case "card-list":
                context.startActivity(new Intent(context, CardListActivity.class));
                break;
            case "reward-points":
                context.startActivity(new Intent(context, RewardHistoryActivity.class));
                break;
            case "refer-and-earn":
                context.startActivity(new Intent(context, ReferAndEarnActivity.class));
                break;
            case "qr-code":
                context.startActivity(new Intent(context, QR_Payment_activity.class).putExtra("status", "1"));
                break;
            case "customer-support":
                context.startActivity(new Intent(context, CustomerSupportActivity.class));
                break;
            case "privacy-policy":
                // Privacy, refund, about and help center all open AboutActivity and differ only in
                // the "from" code each case passes.
                context.startActivity(new Intent(context, AboutActivity.class).putExtra("from", "2"));
                break;
            case "refund-policy":
                context.startActivity(new Intent(context, AboutActivity.class).putExtra("from", "5"));
                break;
            case "about-us":
                context.startActivity(new Intent(context, AboutActivity.class).putExtra("from", "1"));
                break;
            case "terms-and-condition":
                context.startActivity(new Intent(context, TermsAndConditionActivity.class).putExtra("from", "1"));
                break;
            case "help_center":
                context.startActivity(new Intent(context, AboutActivity.class).putExtra("from", "9"));
                break;
            case "promotion-views":
                context.startActivity(new Intent(context, NotificationActivity.class));
                break;
            case "contact-us":
                try {
                    // The mailto address comes from the cached app config; any exception from
                    // reading it or launching the chooser is swallowed, so the tap then does
                    // nothing.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "" + sessionManager.getAppConfig().getData().getCustomer_support().getMail(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getResources().getString(R.string.report_issue));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    context.startActivity(Intent.createChooser(emailIntent, "" + context.getResources().getString(R.string.send_email)));
                    emailIntent.setType("text/plain");
                } catch (Exception e) {
                }
                break;
            case "trip-history":
                // Both extras are passed as strings: module "22" and segment "2".
                context.startActivity(new Intent(context, TripHistoryActivity.class).putExtra("selctedModule", "22").putExtra("SEGMENT", "2"));
                break;
            case "rate-us":
                // The running app's package name is used as the store listing id.
                final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the store app's market: scheme first; if no activity handles it,
                    // ActivityNotFoundException falls back to the store's web page for the same
                    // id.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case "logout":
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                // Not cancelable, so back or outside taps cannot dismiss it; the user must choose
                // OK or Cancel.
                builder1.setCancelable(false);
                builder1.setTitle(R.string.logout_small);
                builder1.setMessage(R.string.are_you_sure_to_log_out)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Sends the logout POST with no body under the LOGOUT tag; the
                                    // session is cleared only when onFetchComplete receives that
                                    // tag, so a failed request leaves the user signed in, and
                                    // synchronous exceptions are ignored.
                                    apiManagerNew._post(LOGOUT, "https://api.service.example/multi-service-v3/public/api/user/logout", null, sessionManager);
                                } catch (Exception e) {
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            // Empty handler: the dialog's default behaviour closes it with no
                            // other effect.
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert11 = builder1.create();
                // show must come first because getButton returns the buttons only once the dialog
                // is shown; Color.parseColor throws IllegalArgumentException if the stored primary
                // colour is not a valid colour string.
                alert11.show();
                alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;

            case "account-delete":
                AlertDialog.Builder build = new AlertDialog.Builder(context);
                build.setCancelable(false);
                build.setTitle(context.getResources().getString(R.string.account_delete));
                build.setMessage(context.getResources().getString(R.string.are_you_sure_you_want_to_delete_account))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Same flow as logout under the ACCOUNT_DELETE tag, but a
                                    // synchronous failure shows its message as a toast.
                                    apiManagerNew._post(ACCOUNT_DELETE, "https://api.service.example/multi-service-v3/public/api/user/account-delete", null, sessionManager);
                                } catch (Exception e) {
                                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog create = build.create();
                create.show();
                create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                create.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;
            case "favourite-driver":
                context.startActivity(new Intent(context, FavouriteDriverActivity.class));
                break;

            case "favourite":
                context.startActivity(new Intent(context, FavListActivity.class));
                break;

            case "price-card":
                // Opens the price card screen with segment "2".
                context.startActivity(new Intent(context, PriceCardActivity.class)
                        .putExtra("" + SELECTED_AREA_ID, "")
                        .putExtra("segment", "2"));
                break;

            case "language":
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    //show dialog title name
                    builder.setTitle(R.string.select_language);
                    // Rows are added in config order, so the index which handed to the click
                    // handler points back at the same language entry.
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                            android.R.layout.select_dialog_singlechoice);

                    //add values in arraylist  to set dialog titles
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getLanguages().size(); i++) {
                        arrayAdapter.add("" + sessionManager.getAppConfig().getData().getLanguages().get(i).getName());
                    }

                    //action when press cancel button
                    builder.setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //close dialog
                            dialogInterface.dismiss();
                        }
                    });

                    //set arrayListAdapter to alertDialog
                    builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saves the chosen locale, then restarts from the splash screen so the
                            // app loads again with it.
                            sessionManager.setLanguage("" + sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale());
                            context.startActivity(new Intent(context, MultiServiceSplashScreen.class));
                            dialog.dismiss();
                        }
                    });

                    //Show dialog
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                } catch (Exception e) {
                }

                break;
        }
    }

    /**
     * These tags link each _post call to its branch in onFetchComplete; being final and set from
     * literals makes them constants, which switch case labels require.
     */
    final String ACCOUNT_DELETE = "ACCOUNT_DELETE", LOGOUT = "LOGOUT";

    @Override
    public void onAPIRunningState(int id, String tag) {

    }

    @Override
    public void onFetchResultZero(String tag, String message) {

    }

    @Override
    public void onFetchComplete(Object object, String tag) {
        try {
            switch (tag) {
                case ACCOUNT_DELETE:
                    // Parses the response's string form into ModelResultCheck and shows its
                    // message to the user.
                    ModelResultCheck modelResultCheck = SingletonGson.getInstance().fromJson("" + object, ModelResultCheck.class);
                    Toast.makeText(context, "" + modelResultCheck.message, Toast.LENGTH_SHORT).show();
                    // The user is marked logged out and the token cleared before the restart, so
                    // the new task starts signed out.
                    sessionManager.makUserLoggedIn(false);
                    sessionManager.cleartAccessToken("");
                    // NEW_TASK with CLEAR_TASK drops the whole back stack, so back cannot return
                    // to signed-in screens; NEW_TASK also allows starting from a non-Activity
                    // context.
                    context.startActivity(new Intent(context, MultiServiceSplashScreen.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                case LOGOUT:
                    // Logout clears the session and token, then opens PreviewLoginActivity as the
                    // root of a fresh task.
                    sessionManager.logoutUser();
                    sessionManager.cleartAccessToken("");
                    context.startActivity(new Intent(context, PreviewLoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
            }

        } catch (Exception e) {
        }
    }
}
