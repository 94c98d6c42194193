/*
 * Shows the signed-in user's account screen: the profile header, and rows for wallet, payments,
 * policies, language, logout and account deletion. onCreateView inflates and binds the layout,
 * then decides each row's visibility from the app configuration and CMS page list held by
 * SessionManager. initialization then routes row clicks to onClick and posts a USER_DETAILS
 * request. ApiManagerNew reports progress to onAPIRunningState and results to onFetchComplete by
 * tag. A USER_DETAILS reply is written into the session, decrypting fields when the configuration
 * says so. setDatView then reads the header back from the session, and onResume does the same each
 * time the screen returns. LOGOUT and ACCOUNT_DELETE replies clear the session and restart at the
 * splash screen.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.profile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.HolderTitleDynamicMenu;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.database.ApiLogActivity;
import com.drarovel.all_in_one.multiService.LiveChatActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.ui.WalletFragment;
import com.drarovel.all_in_one.multiService.ui.editProfile.EditProfileActivity;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ChangePasswordActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.EmergencyContatcsActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OneSignal;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileScreenFragment extends Fragment implements View.OnClickListener, ApiManagerNew.APIFETCHER {

    /**
     * Holds the most recent instance created by newInstance; each call overwrites it.
     */
    public static Fragment frag;
    ProgressDialog progressDialog;
    RelativeLayout rlWallet;
    RelativeLayout rlPaymentMethods;
    RelativeLayout rlEmergencyContacts;
    RelativeLayout rlInviteFriends;
    RelativeLayout rlHomeLocation;
    RelativeLayout rlWork;
    RelativeLayout rlMoreFavoriteLocations;
    RelativeLayout rlContactUs;
    RelativeLayout rlFaq;
    RelativeLayout rlAboutUs;
    RelativeLayout rlPrivacyPolicy;
    RelativeLayout rlRedundPolicy;
    RelativeLayout rlTermsOfService;
    RelativeLayout rlHelpCenter;
    RelativeLayout rlUpdatePassword;
    RelativeLayout rlLanguage;
    RelativeLayout rlLogout;
    RelativeLayout rlHaressmentPolicy;
    TextView tvTotalBookings;
    TextView tvWalletBalance;
    ImageView ivImage;
    TextView tvUserName;
    TextView tvPhoneNumber;
    TextView tvEmail;
    TextView tvWorkLocation;
    TextView tvHomeLocation;
    RelativeLayout rllivechat;
    RelativeLayout rlDeleteAccount;
    RelativeLayout rlRateUs;
    ImageView iv66;
    ImageView iv9;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    ImageView iv5;
    ImageView iv6;
    ImageView iv7;
    ImageView iv8;
    ImageView iv10;
    /**
     * URL of the drawer entry whose slug is "live-chat". It is set in onCreateView and passed to
     * LiveChatActivity. It stays null when no such entry exists.
     */
    String livechat;
    TextView buildVersion;
    LinearLayout static_menu;
    RelativeLayout top_layout;
    AVLoadingIndicatorView progressIndicator;
    PlaceHolderView Top_header_menu;

    SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    /**
     * Not assigned anywhere here, so HolderTitleDynamicMenu receives null for this argument.
     */
    SelectedAddress value;
    /**
     * Collects the country area names from the USER_DETAILS reply before they are saved with
     * setDetails.
     */
    ArrayList<String> arrayList1 = new ArrayList<>();


    /**
     * Push identifier sent as player_id. viewProfileApi fills it from either Firebase or
     * OneSignal.
     */
    String PLAYER_ID="";
    public static Fragment newInstance() {
        frag = new ProfileScreenFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_profile_screen, container, false);
        // Must run before anything below touches the bound fields, which are all null until this
        // call fills them.
        ButterKnife.bind(this, view);
        // The toolbar views are not among the bound fields, so they are looked up directly from
        // the inflated view.
        ImageView ivEdit = view.findViewById(R.id.ivEdit);
        TextView txt_toolbar = view.findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(getResources().getString(R.string.my_account));
        view.findViewById(R.id.back).setVisibility(View.GONE);
        // this is passed as the APIFETCHER, so every _post made below reports back to
        // onAPIRunningState, onFetchComplete or onFetchResultZero, carrying the tag given in the
        // call.
        apiManagerNew = new ApiManagerNew(this, getContext());
        sessionManager = new SessionManager(getContext());
        // outstandingLayout is a static view on the home activity and may be null, so it is
        // checked before it is hidden.
        if (MultiHomeScreenActivity.outstandingLayout != null) {
            if (MultiHomeScreenActivity.outstandingLayout.getVisibility() == View.VISIBLE) {
                MultiHomeScreenActivity.outstandingLayout.setVisibility(View.GONE);

            }
        }
        // The "" + prefix turns a null colour into the text "null" rather than passing null on.
        top_layout.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        // The guest prompt is shown, but the rest of the setup below still runs beneath it.
        if (sessionManager.isguestUser()) {
            showDailog();
        }
        // This only ever makes the row visible. When the flag is off, the row keeps whatever
        // visibility the layout gives it.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isEmergency_contact()){
            rlEmergencyContacts.setVisibility(View.VISIBLE);
        }
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // which would abort onCreateView here.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        if (sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_enable()){
            rlInviteFriends.setVisibility(View.VISIBLE);
        }else {
            rlInviteFriends.setVisibility(View.GONE);
        }

        if (sessionManager.getAppConfig().getData().isDynamic_navigation_drawer_enable()){
            static_menu.setVisibility(View.GONE);
            Top_header_menu.setVisibility(View.VISIBLE);
            if (Top_header_menu != null) {
                Top_header_menu.removeAllViews();
            }
            // Entries of type HEADER or CATEGORY, compared ignoring case, are skipped; every other
            // entry becomes one row. For example, types HEADER, X and Category give a single row,
            // for X.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().size(); i++) {
                if (!sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type.equalsIgnoreCase("HEADER")) {
                    if (!sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type.equalsIgnoreCase("CATEGORY")) {
                        Top_header_menu.addView(new HolderTitleDynamicMenu(getContext() , sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i) ,
                                sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type , "" , "" , "" , value , ""
                                ));
                    }
                }
            }
        }else {
            static_menu.setVisibility(View.VISIBLE);
            Top_header_menu.setVisibility(View.GONE);
        }
        // If the stored language is null, equals throws, and the empty catch leaves every arrow
        // unrotated.
        try{
            if (sessionManager.getLanguage().equals("ar"))
            {
                iv1.setRotation(180f);
                iv2.setRotation(180f);
                iv3.setRotation(180f);
                iv4.setRotation(180f);
                iv5.setRotation(180f);
                iv6.setRotation(180f);
                iv7.setRotation(180f);
                iv8.setRotation(180f);
                iv10.setRotation(180f);
                iv9.setRotation(180f);
                iv66.setRotation(180f);

            }
        }catch(Exception e){}

        if (sessionManager.getAppConfig().getData().isRate_us_user_driver()) {
            rlRateUs.setVisibility(View.VISIBLE);
        } else {
            rlRateUs.setVisibility(View.GONE);
        }
        // The CMS page check further down sets rlRedundPolicy in every branch, so that later check
        // decides this row's final visibility.
        for (ModelAppConfiguration.DataBean.NavigationDrawerBean name : sessionManager.getAppConfig().getData().getNavigation_drawer()) {
            if (name.getSlug().equals("refund-policy")) {
                rlRedundPolicy.setVisibility(View.VISIBLE);

            }

        }
        if (sessionManager.getAppConfig().getData().getGeneral_config().isWallet()) {
            rlPaymentMethods.setVisibility(View.VISIBLE);
        } else {
            rlPaymentMethods.setVisibility(View.GONE);
        }


        // This runs after the wallet check and overrides it. With the wallet enabled but zero
        // payment options, the row ends up GONE.
        if (sessionManager.getAppConfig().getData().getPaymentOption().size() == 0) {
            rlPaymentMethods.setVisibility(View.GONE);
        }


        // When several entries carry the "live-chat" slug, the last one's URL is the one kept.
        if (!(sessionManager.getAppConfig().getData().getNavigation_drawer().size()==0)){
            for (ModelAppConfiguration.DataBean.NavigationDrawerBean name : sessionManager.getAppConfig().getData().getNavigation_drawer()) {
                if (name.getSlug().equals("live-chat")) {
                    rllivechat.setVisibility(View.VISIBLE);
                    livechat=name.getUrl();
                }

            }
        }



        rlRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store app's market: link is tried first. If no app handles it, startActivity
                // throws ActivityNotFoundException and the same details page is opened over https
                // instead.
                final String appPackageName = getContext().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });

        // The confirmation is not cancelable, so the user must choose OK or cancel. OK posts
        // ACCOUNT_DELETE with no body, and the sign-out happens only when that reply reaches
        // onFetchComplete.
        rlDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                builder1.setCancelable(false);
                builder1.setTitle(getResources().getString(R.string.account_delete));
                builder1.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_account))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    apiManagerNew._post("ACCOUNT_DELETE", "https://backend.example/multi-service-v3/public/api/user/account-delete", null, sessionManager);
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // The empty handler is enough, because AlertDialog dismisses itself after any
                    // button press.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                AlertDialog alert = builder1.create();
                alert.show();
                // Buttons are tinted after show() because AlertDialog creates its buttons only
                // when it is shown.
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

            }
        });


        // A long press on the profile picture opens the API log screen. Returning false reports
        // the long click as not consumed.
        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               startActivity(new Intent(getContext(), ApiLogActivity.class));
                return false;
            }
        });


        ivEdit.setOnClickListener(v -> startActivity(new Intent(getContext(), EditProfileActivity.class)));

        rlUpdatePassword.setOnClickListener(v -> startActivity(new Intent(getContext(), ChangePasswordActivity.class)));

        // Each policy row is shown only when the session's CMS page list contains its key. When
        // reading the list throws, terms, about and privacy fall back to visible, while help,
        // refund and harassment fall back to hidden.
        try{
        if(sessionManager.getCmsPages().contains("rlTermsOfService")){
            rlTermsOfService.setVisibility(View.VISIBLE);
        }else{
            rlTermsOfService.setVisibility(View.GONE);
        }}catch(Exception e){
            rlTermsOfService.setVisibility(View.VISIBLE);

        }

        try{
            if(sessionManager.getCmsPages().contains("about_us")){
                rlAboutUs.setVisibility(View.VISIBLE);
            }else{
                rlAboutUs.setVisibility(View.GONE);
            }
        }catch(Exception e){
            rlAboutUs.setVisibility(View.VISIBLE);
        }

        try{
            if(sessionManager.getCmsPages().contains("privacy_policy")){
                rlPrivacyPolicy.setVisibility(View.VISIBLE);
            }else{
                rlPrivacyPolicy.setVisibility(View.GONE);
            }
        }catch(Exception e){
            rlPrivacyPolicy.setVisibility(View.VISIBLE);
        }

        try{
            if(sessionManager.getCmsPages().contains("help_center")){
                rlHelpCenter.setVisibility(View.VISIBLE);
            }else{
                rlHelpCenter.setVisibility(View.GONE);
            }
        }catch(Exception e){
            rlHelpCenter.setVisibility(View.GONE);
        }

        try{
            if(sessionManager.getCmsPages().contains("refund_policy")){
                rlRedundPolicy.setVisibility(View.VISIBLE);
            }else{
                rlRedundPolicy.setVisibility(View.GONE);
            }
        }catch(Exception e){
            rlRedundPolicy.setVisibility(View.GONE);
        }

        try{
            if(sessionManager.getCmsPages().contains("harassment_policy")){
                rlHaressmentPolicy.setVisibility(View.VISIBLE);
            }else{
                rlHaressmentPolicy.setVisibility(View.GONE);
            }
        }catch(Exception e){
            rlHaressmentPolicy.setVisibility(View.GONE);
        }

        try{
            if(sessionManager.getCmsPages().contains("refund_policy")){
                rlRedundPolicy.setVisibility(View.VISIBLE);
            }else{
                rlRedundPolicy.setVisibility(View.GONE);
            }
        }catch(Exception e){
            rlRedundPolicy.setVisibility(View.GONE);
        }

        try{
            if(sessionManager.getCmsPages().contains("harassment_policy")){
                rlHaressmentPolicy.setVisibility(View.VISIBLE);
            }else{
                rlHaressmentPolicy.setVisibility(View.GONE);
            }
        }catch(Exception e){
            rlHaressmentPolicy.setVisibility(View.GONE);
        }

        // Runs last, after all visibility is settled. It also starts the profile request.
        initialization();
        return view;
    }

    /**
     * Only these rows route to onClick. Rate us, delete account and update password have their own
     * listeners, and the home, work and favourite location rows get no listener here.
     */
    private void initialization() {
        rlWallet.setOnClickListener(this);
        rlPaymentMethods.setOnClickListener(this);
        rlEmergencyContacts.setOnClickListener(this);
        rlInviteFriends.setOnClickListener(this);
        rlContactUs.setOnClickListener(this);
        rlFaq.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        rlPrivacyPolicy.setOnClickListener(this);
        rlRedundPolicy.setOnClickListener(this);
        rlHaressmentPolicy.setOnClickListener(this);
        rlTermsOfService.setOnClickListener(this);
        rlLanguage.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        rllivechat.setOnClickListener(this);
        rlHelpCenter.setOnClickListener(this);
        viewProfileApi();
    }

    /**
     * Builds one label per payment option, in list order, so the index the dialog reports is the
     * same index into getPaymentOption() that the click handler reads.
     */
    public void onSelectMethodPaymentMethod() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.payment);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            // An empty translation falls back to the option's own name.
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName() + "");
            } else {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation() + "");
            }
        }

        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    // Dispatches on the option slug, ignoring case. PayGate and PAYSTACK open
                    // CardListActivity, with only PayGate adding a TOP_UP_AMOUNT extra. STRIPE and
                    // CONEKTA open NewCardListActivity in the MANAGE_CARD category. PAYPAL and any
                    // unknown slug open AddMoneyToWalletActivity.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                        startActivity(new Intent(getContext(), CardListActivity.class).putExtra("TOP_UP_AMOUNT", "XYZ"));
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("STRIPE")) {
                        // The currency comes from the user details map stored in the session by
                        // createLoginSession.
                        startActivity(new Intent(getContext(), NewCardListActivity.class).putExtra("PAYMENT_TYPE",
                                sessionManager.getAppConfig().getData().getAdd_card_option()).addCategory("MANAGE_CARD").putExtra("TOP_UP_AMOUNT", "").putExtra("PAYMENT_ID", "").putExtra("CURRENCY",
                                sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CONEKTA")) {
                        startActivity(new Intent(getContext(), NewCardListActivity.class).putExtra("PAYMENT_TYPE",
                                sessionManager.getAppConfig().getData().getAdd_card_option()).addCategory("MANAGE_CARD").putExtra("TOP_UP_AMOUNT", "").putExtra("PAYMENT_ID", "").putExtra("CURRENCY",
                                sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                        startActivity(new Intent(getContext(), CardListActivity.class));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {
                        Intent intent = new Intent(getActivity(), AddMoneyToWalletActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), AddMoneyToWalletActivity.class);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    // An exception here is only logged, and the dialog is still dismissed after
                    // the catch.
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
    }

    @Override
    public void onClick(View v) {
        // Receives clicks only from the rows registered in initialization.
        switch (v.getId()) {
            case R.id.rlWallet:
                // WalletFragment is started as an activity here.
                startActivity(new Intent(getContext(), WalletFragment.class));
                break;
            case R.id.rlPaymentMethods:
                onSelectMethodPaymentMethod();
                break;
            case R.id.rlEmergencyContacts:
                startActivity(new Intent(getContext(), EmergencyContatcsActivity.class));
                break;
            case R.id.rlInviteFriends:
                startActivity(new Intent(getContext(), ReferAndEarnActivity.class));
                break;
            case R.id.rlContactUs:
                // Opens a mail composer addressed to the configured support address, through a
                // chooser. Any failure is shown to the user as a toast of its message.
                try {
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "" + sessionManager.getAppConfig().getData().getCustomer_support().getMail(), null));
                    i.putExtra(Intent.EXTRA_SUBJECT, "" + getContext().getResources().getString(R.string.report_issue));
                    i.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(i, "" + getContext().getResources().getString(R.string.send_email)));
                    i.setType("text/plain");
                }catch (Exception e){
                    Toast.makeText(getContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlAboutUs:
                // The policy rows all open AboutActivity; the only difference between their
                // intents is the from code.
                startActivity(new Intent(getContext(), AboutActivity.class).putExtra("from", "1"));
                break;
            case R.id.rlPrivacyPolicy:
                startActivity(new Intent(getContext(), AboutActivity.class).putExtra("from", "2"));
                break;
            case R.id.rlRedundPolicy:
                startActivity(new Intent(getContext(), AboutActivity.class).putExtra("from", "3"));
                break;

            case R.id.rlHaressmentPolicy:
                startActivity(new Intent(getContext(), AboutActivity.class).putExtra("from", "7"));
                break;

            case R.id.rlTermsOfService:
                startActivity(new Intent(getContext(), TermsAndConditionActivity.class).putExtra("from", "1"));
                break;

            case R.id.rlHelpCenter:
                startActivity(new Intent(getContext(), AboutActivity.class).putExtra("from", "9"));
                break;


            // Lists the configured languages in order, so the dialog's index selects the matching
            // locale.
            case R.id.rlLanguage:

                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                    builder1.setTitle(R.string.select_language);

                    final ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.select_dialog_singlechoice);
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getLanguages().size(); i++) {
                        arrayAdapter.add(sessionManager.getAppConfig().getData().getLanguages().get(i).getName() + "");
                    }
                    builder1.setNegativeButton(getContext().getResources().getString(R.string.cancel),
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                    // Picking a language stores the new locale, finishes this activity and the
                    // home activity, and starts the splash screen again, so the whole UI is
                    // rebuilt in that language.
                    builder1.setAdapter(arrayAdapter, (dialog, which) -> {

                        sessionManager.setUpdatedStringVersion("0.0");
                        sessionManager.setLanguage("" + sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale());
                        getActivity().finish();
                        MultiHomeScreenActivity.activity.finish();
                        startActivity(new Intent(getContext(), MultiServiceSplashScreen.class));
                        dialog.dismiss();
                    });
                    AlertDialog alert1 = builder1.create();
                    alert1.show();
                    alert1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                    alert1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

                }catch (Exception e){
                    Toast.makeText(getContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;


            // Follows the same confirm-then-post pattern as account deletion. The session is
            // cleared only when the LOGOUT reply arrives.
            case R.id.rlLogout:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setCancelable(false);
                builder.setTitle(R.string.logout_small);
                builder.setMessage(R.string.are_you_sure_to_log_out)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    apiManagerNew._post("LOGOUT", "https://backend.example/multi-service-v3/public/api/user/logout", null, sessionManager);
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;
            case R.id.rllivechat:
                // livechat is set under the same condition that makes this row visible: a drawer
                // entry with the "live-chat" slug.
                startActivity(new Intent(getContext(), LiveChatActivity.class).putExtra("URL",livechat));
                break;
        }
    }

    /**
     * Chooses where the push id comes from. When the session enables Firebase notifications, the
     * Firebase token is used and also saved in the session; otherwise the OneSignal user id is
     * used. The first log line prints the previous value, which is empty on the first call.
     */
    private void viewProfileApi() {
        HashMap<String, String> hashMap = new HashMap<>();
        Log.e("**PlayerId*****", "" + PLAYER_ID);

        if (sessionManager.getFirebaseNotification()){
            sessionManager.setFirebaseId(""+FirebaseInstanceId.getInstance().getToken());
            // The "" + prefix turns a null token into the text "null", and that text is what gets
            // sent.
            PLAYER_ID=""+ FirebaseInstanceId.getInstance().getToken();
        }else{
            PLAYER_ID="" + OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();

        }

        hashMap.put("player_id", ""+PLAYER_ID);
        // These three values are fixed, unlike the device fields below, which are read from Build
        // and Settings.
        hashMap.put("apk_version", "10.2");
        hashMap.put("device","1");
        hashMap.put("operating_system",""+ Build.VERSION.SDK_INT);
        hashMap.put("manufacture",""+Build.MANUFACTURER);
        hashMap.put("model",""+Build.MODEL);
        hashMap.put("unique_no",""+ Settings.Secure.getString(getContext().getContentResolver(),Settings.Secure.ANDROID_ID));
        hashMap.put("package_name", "com.multiservice.user");

        Log.e("**PlayerId2", "" + PLAYER_ID);
        Log.e("**HashMap", "" + hashMap.toString());
        // A failure to post is only printed, so the screen shows no error and the header keeps its
        // cached session values.
        try {
            apiManagerNew._post("USER_DETAILS", "https://backend.example/multi-service-v3/public/api/user/UserDetail", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAPIRunningState(int code, String tag) {
        try{
        if (code == 0) {
            progressIndicator.smoothToShow();
        } else
         {
            progressIndicator.smoothToHide();
        }
        }catch (Exception e){}
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        try {
            switch (tag) {
                case "USER_DETAILS":
                    // The response is turned into a string before Gson parses it into
                    // ModelUserDetails.
                    ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson("" + response, ModelUserDetails.class);
                    try {
                        // A reply without country areas throws, and the empty catch skips
                        // setDetails without touching the rest of the reply.
                        for (int i = 0; i < modelUserDetails.getData().getCountry_areas().size(); i++) {
                            arrayList1.add(modelUserDetails.getData().getCountry_areas().get(i).getName());
                        }
                        sessionManager.setDetails(arrayList1);
                    } catch (Exception e) {
                    }

                    try {
                        // When encryption is configured, first and last name, email, phone, phone
                        // code and image are each decrypted with the key and IV held in the
                        // session. Password, gender, smoker flags, signup type and ISO code are
                        // passed through as they are.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration() == true) {
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(), DecryptUtils.decrypt("" + modelUserDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), modelUserDetails.getData().getPassword(),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getPhone_code(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + modelUserDetails.getData().getUser_gender(), String.valueOf(modelUserDetails.getData().getSmoker_type()), String.valueOf(modelUserDetails.getData().getAllow_other_smoker())
                                    , "" + modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());
                        } else {
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(),
                                    modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(),
                                    modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), "" + modelUserDetails.getData().getPhone_code(),
                                    "" + modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(),
                                    "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());
                        }
                    } catch (Exception e) {
                        // Any exception in the branch above, including a failed decrypt, lands
                        // here and stores the fields undecrypted.
                        sessionManager.createLoginSession("" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(),
                                modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(),
                                modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), "" + modelUserDetails.getData().getPhone_code(),
                                "" + modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(),
                                "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());
                    }

                    // The header is filled from the session rather than from the model, so it
                    // shows exactly what createLoginSession stored.
                    setDatView();
                    break;

                case "LOGOUT":
                    // Logout and deletion end the same way. The session is marked logged out and
                    // the token cleared, then the splash screen starts with NEW_TASK and
                    // CLEAR_TASK, which removes the old back stack.
                    sessionManager.makUserLoggedIn(false);
                    sessionManager.cleartAccessToken("");
                    getActivity().finish();
                    startActivity(new Intent(getContext(), MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                case "ACCOUNT_DELETE":
                    sessionManager.makUserLoggedIn(false);
                    sessionManager.cleartAccessToken("");
                    getActivity().finish();
                    startActivity(new Intent(getContext(), MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
            }
        }catch (Exception e){}
    }

    /**
     * Reads every value from the session's user details map, not from the last reply.
     */
    private void setDatView() {
        // The image is skipped when the stored value is the text "null", which is what "" + null
        // produces when the reply has no image.
        if (!sessionManager.getUserDetails().get("user_image").equals("null")) {
            Glide.with(this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivImage);
        }
        tvUserName.setText("" + sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));
        // Code and number are joined with no separator; for example, "+1" and "5550100" display as
        // "+15550100".
        tvPhoneNumber.setText("" + sessionManager.getUserDetails().get("user_phone_code") + "" + sessionManager.getUserDetails().get("user_phone_number"));
        tvEmail.setText(sessionManager.getUserDetails().get("user_email"));
    }


    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header from the session on every resume, including before the USER_DETAILS
        // reply arrives.
        setDatView();
    }


    /**
     * Full-screen guest prompt that cannot be cancelled with back. Cross only dismisses it and
     * leaves the user on the screen as a guest. Do it later finishes this activity and the home
     * activity, then restarts the splash screen. Continue clears the session and restarts the
     * splash screen with FLAG "1" on a cleared task.
     */
    private void showDailog() {
        Dialog dialog_share_ride = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog_share_ride.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window_earnings = dialog_share_ride.getWindow();

        window_earnings.setGravity(Gravity.CENTER);
        window_earnings.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog_share_ride.setTitle(null);
        dialog_share_ride.setCancelable(false);
        // A transparent window background lets only the dialog layout's own drawing show over the
        // screen.
        window_earnings.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_share_ride.setContentView(R.layout.layout_dailog);

        CardView btnContinue=dialog_share_ride.findViewById(R.id.btnContinue);
        CardView doitlater=dialog_share_ride.findViewById(R.id.doitlater);
        ImageView cross = dialog_share_ride.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_share_ride.dismiss();
            }
        });
        doitlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_share_ride.dismiss();
                getActivity().finish();
                // The home activity is reached through its static activity field, so this relies
                // on that field being set.
                MultiHomeScreenActivity.activity.finish();
                startActivity(new Intent(getContext(),MultiServiceSplashScreen.class));


            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                getActivity().finish();
                startActivity(new Intent(getContext(), MultiServiceSplashScreen.class).putExtra("FLAG","1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });




        dialog_share_ride.show();

    }
}
