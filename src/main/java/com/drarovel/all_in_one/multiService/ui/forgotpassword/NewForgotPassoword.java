/*
 * Runs the forgot-password screen. The user picks a country, and a sub-area code where the app
 * configuration held in SessionManager has them, and the phone input is limited to that country's
 * length rules; then a one-time password is requested. Configuration flags decide where the
 * request goes: to the backend through ApiManagerNew as email or phone, optionally encrypted with
 * DecryptUtils, or to Firebase phone authentication. The pickers set Slected_country_code and
 * Selected_area_code_postion, and these are read again when the number is composed at send time
 * and when the backend answer arrives. Backend results come back through the APIFETCHER callbacks
 * under the tag "OTP", and each successful path ends by opening OtpScreenActivity with the code
 * and the email or number being verified.
 */
package com.drarovel.all_in_one.multiService.ui.forgotpassword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Implements ApiManagerNew.APIFETCHER because initialization creates apiManagerNew with this
 * activity as its listener, so running state, results and empty results for every request posted
 * here return to the three callbacks at the end of the class.
 */
public class NewForgotPassoword extends BaseActivity implements ApiManagerNew.APIFETCHER {
    /**
     * Log tag for DrarovelLog; the TAG parameter of the APIFETCHER callbacks shadows it, which is
     * why the parse-error log in onFetchComplete writes this.TAG.
     */
    private final String TAG = "NewForgotPassword";

    CountryCodePicker countryCodePicker;
    EditText edt_phone_login;
    Button btnContinue;
    EditText edt_email_login;
    LinearLayout llEmailLayout;
    LinearLayout llPhoneLayout;
    TextView forget_password_text;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Email or composed number handed to OtpScreenActivity as VERIFY_DATA; it is rebuilt before
     * each Firebase send, after Firebase sign-in and again when the backend answers, so it
     * reflects the picker and input at that moment.
     */
    String verifiyData = "";
    /**
     * Starts at 0 and is set to 1 when the Firebase path verifies a phone number, or 2 when it
     * stores the email text instead.
     */
    int VERIFIER_MODE = 0;
    String countryIso;
    /**
     * Static reference assigned in initialization, so it holds the most recently created instance
     * of this screen.
     */
    public static Activity activity;
    TextView country_code_dialog;
    AVLoadingIndicatorView progressIndicator;
    /**
     * Assigned in setLoginMethodViaConfig or sendVerificationCode; signInWithCredential
     * dereferences it, so one of those must have run first.
     */
    private FirebaseAuth mAuth;
    /**
     * Firebase verification id received in onCodeSent; verifyCode pairs it with an SMS code to
     * build the credential, and it is also passed to the OTP screen.
     */
    private String verificationId = "";
    /**
     * OTP handed to OtpScreenActivity: empty after onCodeSent, the SMS code after automatic
     * Firebase sign-in, or the otp from the backend response, decrypted when encryption is
     * configured.
     */
    String CODE = "";
    LinearLayout ll_area_code;
    TextView area_code_dialog;
    ApiManagerNew apiManagerNew;
    /**
     * Index into the configured countries list, not a dialing code; every composed number and
     * every sub-area lookup reads the country at this index, so it must stay inside the list.
     */
    int Slected_country_code;
    LinearLayout ll_normal_country;
    LinearLayout ll_countryCodeWithareaCode;
    TextView country_code_area_dialog;
    /**
     * Both limits start at 10 and are replaced by setCountryCodeWithValidation from the selected
     * country's configured minimum and maximum, reduced by the sub-area code length when the
     * country has sub-area codes.
     */
    private int MAX_PHONE_LENGTH = 10;
    private int MIN_PHONE_LENGTH = 10;
    /**
     * Position in the selected country's sub-area code list; every lookup uses it directly with
     * get, so it has to be a valid index for the list of the country at Slected_country_code.
     */
    int Selected_area_code_postion = 0;
    /**
     * Character count of the chosen sub-area code string, parentheses included, subtracted from
     * both phone limits.
     */
    int sub_area_code_length = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_forgot_passoword);
        ButterKnife.bind(this);
        // Setup runs only after setContentView, because initialization styles views and attaches
        // listeners to them.
        initialization();
    }

    private void initialization() {
        // Publishes this instance through the static activity field before anything else is
        // configured.
        activity = this;
        sessionManager = new SessionManager(this);
        // Re-applies the stored language through SessionManager before any text on the screen is
        // coloured or filled.
        sessionManager.setLanguage(sessionManager.getLanguage());
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException when the stored primary colour is not a
        // valid colour string, which would abort setup here; the same value also colours the
        // status bar, title and button below.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // Passing this as the second argument makes the activity the receiver of all API callbacks
        // for requests posted by callApiForSendForgotOtp.
        apiManagerNew = new ApiManagerNew(NewForgotPassoword.this, this);
        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryIso = sessionManager.getCountryCode();
        countryCodePicker.showNameCode(false);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        forget_password_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        btnContinue.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        /***********
         * On Click Implementation
         **********/
        /***********
         * Back Button
         **********/
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        /******** Country Code Dialog *********/
        country_code_dialog.setOnClickListener(view -> {
            // Plain country picker: one row per configured country, in config order, labelled
            // "phonecode name", so the clicked position is also the country's index.
            final AlertDialog.Builder dialog = new AlertDialog.Builder(NewForgotPassoword.this);
            dialog.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewForgotPassoword.this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode()
                        + " " +
                        sessionManager.getAppConfig().getData().getCountries().get(i).getName());

            }
            // Cancel only dismisses; the selection, limits and typed number stay as they were.
            dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
            dialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Recomputes the length limits for the chosen country, which also clears the
                    // phone input; the area-code row then shows that country's first sub-area
                    // code, or is hidden if the country has none.
                    setCountryCodeWithValidation(which);
                    country_code_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    Slected_country_code = which;
                    if (sessionManager.getAppConfig().getData().getCountries().get(which).getSub_area_codes().size() > 0) {
                        ll_area_code.setVisibility(View.VISIBLE);
                        area_code_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(0));

                    } else {
                        ll_area_code.setVisibility(View.GONE);
                    }
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        });
        // Combined picker used in sub-area mode "3": a country with sub-area codes adds each code
        // as its own row, and any other country adds its "phonecode name" label. Country 0 with
        // two codes and country 1 with none therefore give rows 0 and 1 for country 0 and row 2
        // for country 1, so a row position is not a country index.
        country_code_area_dialog.setOnClickListener(view -> {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(NewForgotPassoword.this);
            dialog.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewForgotPassoword.this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {

                if (sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().size() > 0) {
                    for (int j = 0; j < sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().size(); j++) {
                        arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().get(j));

                    }
                } else {
                    arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode()
                            + " " +
                            sessionManager.getAppConfig().getData().getCountries().get(i).getName());
                }


            }
            dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
            dialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The country is recovered from the label text. Every country whose phone code
                    // occurs in the chosen label is applied in turn, so the last match in config
                    // order sets Slected_country_code. Within that country, the first sub-area
                    // code contained in the label becomes Selected_area_code_postion.
                    country_code_area_dialog.setText(arrayAdapter.getItem(which));

                    for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                        if ((arrayAdapter.getItem(which)).contains("" + sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode())) {
                            setCountryCodeWithValidation(i);
                            Slected_country_code = i;
                            for (int j = 0; j < sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().size(); j++) {
                                if ((arrayAdapter.getItem(which)).contains("" + sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().get(j))) {
                                    Selected_area_code_postion = j;
                                    break;
                                }
                            }
                        }
                    }


                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        });
        /******** Area Code Dialog *********/
        area_code_dialog.setOnClickListener(view -> {
            // Area-code picker for the plain layout; it lists only the sub-area codes of the
            // country at Slected_country_code, so the clicked position maps straight onto
            // Selected_area_code_postion.
            final AlertDialog.Builder dialog = new AlertDialog.Builder(NewForgotPassoword.this);
            dialog.setTitle("Select Area Code");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewForgotPassoword.this, android.R.layout.select_dialog_singlechoice);

            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(i));

            }
            dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
            dialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Re-applies the current country's length rules as part of the selection,
                    // which clears the phone input, then shows and records the chosen sub-area
                    // code.
                    setCountryCodeWithValidation(Slected_country_code);
                    area_code_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(which));
                    Selected_area_code_postion = which;
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        });
        /********* Setting according to AppConfiguration**********/
        if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
            countryCodePicker.setVisibility(View.VISIBLE);
            country_code_dialog.setVisibility(View.GONE);
            ll_countryCodeWithareaCode.setVisibility(View.GONE);
            setCountrieCode();
        } else {
            // The mode value is compared as text, case-insensitively, against "3"; any other
            // value, including other numbers, takes the plain layout.
            if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                ll_normal_country.setVisibility(View.GONE);
                countryCodePicker.setVisibility(View.GONE);
                country_code_dialog.setVisibility(View.GONE);
                country_code_area_dialog.setVisibility(View.VISIBLE);
                ll_countryCodeWithareaCode.setVisibility(View.VISIBLE);
                // Slected_country_code and Selected_area_code_postion keep their initial 0 here,
                // matching country 0 and its first sub-area code shown in the label.
                setCountryCodeWithValidation(0);
                if (sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().size() > 0) {
                    // The label starts at country 0's first sub-area code if it has any, otherwise
                    // at its phone code.
                    country_code_area_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().get(0));
                } else {
                    country_code_area_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());

                }
            } else {
                country_code_area_dialog.setVisibility(View.GONE);
                ll_normal_country.setVisibility(View.VISIBLE);
                countryCodePicker.setVisibility(View.GONE);
                country_code_dialog.setVisibility(View.VISIBLE);
                country_code_area_dialog.setVisibility(View.GONE);
                // Applies country 0's limits before the label and index are set, so the phone
                // filter is in place before the user types.
                setCountryCodeWithValidation(0);
                country_code_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
                Slected_country_code = 0;

                // The area-code row is made visible only when country 0 has sub-area codes, and it
                // then shows the first one, matching position 0.
                if (sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().size() > 0) {
                    Selected_area_code_postion = 0;
                    ll_area_code.setVisibility(View.VISIBLE);
                    area_code_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().get(Selected_area_code_postion));
                }
            }


        }
    }

    /*************
     * Country Code Implementation
     *********/
    private void setCountrieCode() {
        // Passes the configured ISO codes to the picker as one comma-separated string; codes A and
        // B give "A,B," with a trailing comma. Each pass also sets countryIso to the first
        // country's code, so with a non-empty list the picker starts at country 0 whatever
        // SessionManager returned in initialization.
        String COUNTRIS = "";
        // countyCodes is captured by the listener below; only its length is used there, fixed when
        // this method runs.
        final String[] countyCodes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            countryIso = sessionManager.getAppConfig().getData().getCountries().get(0).getCountry_code();
            String coutry_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            COUNTRIS += coutry_code + ",";
            countyCodes[i] = coutry_code;
        }
        countryCodePicker.setCustomMasterCountries(COUNTRIS);
        countryCodePicker.setCountryForNameCode(countryIso + "");
        // Maps a picker change back to a list index by comparing ISO codes case-insensitively.
        // When several entries match, the last one sets Slected_country_code and the limits.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                for (int i = 0; i < countyCodes.length; i++) {
                    if (countryCodePicker.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                        Slected_country_code = i;
                    }
                }
            }
        });
        // Applies the starting country's limits and index by looking up countryIso; if no
        // configured code matches, both stay as they were.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                setCountryCodeWithValidation(i);
                Slected_country_code = i;
            }
        }
    }

    /**
     * Derives the phone limits from the country at list index code. When that country has sub-area
     * codes, the length of the code at Selected_area_code_postion is subtracted, because that code
     * is placed before the typed digits. With max 10, min 8 and area code "(11)" (4 characters),
     * MAX_PHONE_LENGTH becomes 6 and MIN_PHONE_LENGTH 4. With no configured countries nothing
     * changes; an index past the list or non-numeric limits throw.
     */
    private void setCountryCodeWithValidation(int code) {

        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {

            if (sessionManager.getAppConfig().getData().getCountries().get(code).getSub_area_codes().size() > 0) {
                sub_area_code_length = sessionManager.getAppConfig().getData().getCountries().get(code).getSub_area_codes().get(Selected_area_code_postion).length();
                // The "" + concatenation turns whatever the getter returns into text before
                // parsing, so a missing or non-numeric value reaches parseInt as text and throws
                // NumberFormatException.
                MIN_PHONE_LENGTH = (Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(code).getMinNumPhone())) - sub_area_code_length;
                MAX_PHONE_LENGTH = (Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(code).getMaxNumPhone())) - sub_area_code_length;
                Log.e("max_len-min_len sub area code", MAX_PHONE_LENGTH + " - " + MIN_PHONE_LENGTH);
            } else {
                MIN_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(code).getMinNumPhone());
                MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(code).getMaxNumPhone());
            }
            // The input is cleared before the new cap is set: an InputFilter only checks new
            // edits, so text typed for the previous country could otherwise stay longer than the
            // new maximum.
            edt_phone_login.setText("");
            // The length filter caps typing at MAX_PHONE_LENGTH; the minimum is enforced only when
            // continuing, in callApiForSendForgotOtp.
            edt_phone_login.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
            // Re-evaluates the email or phone layout after every country change, so these
            // visibility rules always follow a country selection.
            setLoginMethodViaConfig();
            // When the stored preview pin equals this fixed value, the phone row's layout
            // direction is forced left-to-right; otherwise it keeps its existing direction.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("67531184")) {
                llPhoneLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

    }

    /************* Login With Email Or Phone ***************/
    protected void setLoginMethodViaConfig() {
        // The email row is shown only when email OTP is on and Firebase OTP is off. With Firebase
        // on, the phone row is shown and mAuth is obtained, because the Firebase path always
        // verifies a phone number.
        if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()) {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                mAuth = FirebaseAuth.getInstance();
                llEmailLayout.setVisibility(View.GONE);
                llPhoneLayout.setVisibility(View.VISIBLE);
            } else {
                llEmailLayout.setVisibility(View.VISIBLE);
                llPhoneLayout.setVisibility(View.GONE);
            }
        } else {
            llEmailLayout.setVisibility(View.GONE);
            llPhoneLayout.setVisibility(View.VISIBLE);
        }
    }

    /***********WithoutZero**************************/
    public static String trimLeadingZeros(String cardNo) {
        // Returns the text from the first non-'0' character onward: "00123" gives "123" and "1020"
        // stays "1020". An empty string, or one made only of zeros, returns the empty string.
        for (int index = 0; index < cardNo.length(); index++) {
            if (cardNo.charAt(index) != '0') {
                return cardNo.substring(index);
            }
        }
        return "";
    }

    public void onClickContinue() {
        // Continue action; all validation, number composition and the choice between backend and
        // Firebase happen inside callApiForSendForgotOtp.
        callApiForSendForgotOtp();
    }

    /**** Firebase Phone Number Implementation********/
    private void sendVerificationCode(String number) {
        // Verifies exactly the string the caller composed. Callers prefix the phone code or the
        // cleaned sub-area code because Firebase expects a full international number. The
        // indicator shown here is hidden by whichever mCallBack method fires, within the 60-second
        // timeout.
        Log.d("Number", number);
        progressIndicator.smoothToShow();
        mAuth = FirebaseAuth.getInstance();
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(number)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallBack)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private void verifyCode(String code) {
        progressIndicator.smoothToShow();
        // Builds the credential from the verification id stored in onCodeSent and the given SMS
        // code, then signs in with it.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // On success the SMS code becomes CODE, and VERIFY_DATA is rebuilt from the current picker
        // state and input using the same three composition rules as the send path.
        // OtpScreenActivity then opens with AUTOFILL false. On failure the task's exception
        // message is shown as a toast.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        progressIndicator.smoothToHide();
                        CODE = credential.getSmsCode();
                        if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                            if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + edt_phone_login.getText().toString();
                            } else {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString();

                            }
                        } else {
                            verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString();
                        }


                        startActivity(new Intent(NewForgotPassoword.this, OtpScreenActivity.class)
                                .putExtra("CODE", CODE)
                                .putExtra("AUTOFILL", false)
                                .putExtra("VERIFIER_TYPE", "2")
                                .putExtra("VERIFY_DATA", verifiyData));
                    } else {
                        progressIndicator.smoothToHide();
                        Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_LONG).show();

                    }
                });
    }

    /**
     * Field initializers run when the activity object is constructed, before onCreate, so
     * mCallBack is already set when sendVerificationCode passes it to the options builder.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    super.onCodeSent(s, forceResendingToken);
                    progressIndicator.smoothToHide();
                    // Stores the verification id and opens the OTP screen with an empty CODE and
                    // that id; verifiyData was set by callApiForSendForgotOtp before
                    // sendVerificationCode was called.
                    verificationId = s;
                    CODE = "";
                    startActivity(new Intent(NewForgotPassoword.this, OtpScreenActivity.class)
                            .putExtra("CODE", CODE)
                            .putExtra("AUTOFILL", false)
                            .putExtra("VERIFY_DATA", verifiyData)
                            .putExtra("verificationId", verificationId)
                            .putExtra("VERIFIER_TYPE", "2"));
                }

                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    progressIndicator.smoothToHide();
                    // Fires when Firebase completes verification without the user typing the code;
                    // the code is then signed in through verifyCode. If the credential carries no
                    // SMS code, nothing further happens here.
                    String code = phoneAuthCredential.getSmsCode();
                    if (code != null) {
                        verifyCode(code);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    progressIndicator.smoothToHide();
                    // Any verification failure, such as a malformed number, ends with the progress
                    // hidden and Firebase's message shown as a toast; the user stays on this
                    // screen.
                    Toast.makeText(NewForgotPassoword.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            };

    /******Function Call For ApiOtp Verifications****************/
    private void callApiForSendForgotOtp() {
        // One three-way choice, written once for encrypted and once for plain configuration. Email
        // OTP without Firebase posts the email; Firebase OTP sends the phone number through
        // sendVerificationCode; anything else posts the phone number. An exception escaping this
        // try, including one thrown during encryption, reruns the same choice in the catch below
        // with user_name sent in plain text.
        try {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp() && !sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                    // An empty email stops here with a toast; the text is not otherwise checked
                    // before being encrypted and posted.
                    if (edt_email_login.getText().toString().equals("")) {
                        Toast.makeText(NewForgotPassoword.this, R.string.enter_email, Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "2");
                        hashMap.put("for", "EMAIL");
                        // user_name is encrypted with a key and IV derived from the secret and IV
                        // values stored in SessionManager; onFetchComplete decrypts the returned
                        // otp with the same pair.
                        hashMap.put("user_name", "" + DecryptUtils.encrypt("" + edt_email_login.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));

                        try {
                            // The "OTP" tag comes back as the TAG argument of onFetchComplete,
                            // which is how the response is routed there.
                            apiManagerNew._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                        }
                    }
                } else if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                    try {
                        // Sets VERIFY_DATA. In sub-area mode "3" the area code loses its
                        // parentheses and is followed by the input, so "(212)" and "5550100" give
                        // "2125550100". Other modes with area codes join phone code, raw area code
                        // and input; countries without area codes join phone code and input. With
                        // phone OTP off, the email text is stored instead.
                        if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                            VERIFIER_MODE = 1;
                            if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                                if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                                    verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + edt_phone_login.getText().toString();
                                } else {
                                    verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString();
                                }
                            } else {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString();
                            }


                        } else {
                            verifiyData = edt_email_login.getText().toString();
                            VERIFIER_MODE = 2;
                        }
                    } catch (Exception e) {

                    }
                    Log.e("***Firebase sent number", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString());
                    // The number sent to Firebase follows the same three rules from the phone
                    // input, whichever value VERIFY_DATA holds; no minimum-length check is applied
                    // on this path.
                    if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                        if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                            sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + "" + edt_phone_login.getText().toString());
                        } else {
                            sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + ""
                                    + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString());
                        }
                    } else {
                        sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString());
                    }


                } else {
                    // Only the minimum is checked here; the maximum was already enforced while
                    // typing by the length filter.
                    if (edt_phone_login.getText().toString().length() < MIN_PHONE_LENGTH) {
                        Toast.makeText(NewForgotPassoword.this, R.string.valid_phone, Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "2");
                        hashMap.put("for", "PHONE");
                        String phone = "";
                        try {
                            // When the configuration asks for it, leading zeros are dropped before
                            // composing, so "0712" becomes "712"; if reading that flag throws, the
                            // raw input is used.
                            if (sessionManager.getAppConfig().getData().getAccept_mobile_number_without_zero()) {
                                String withoutZeroNo = edt_phone_login.getText().toString();
                                phone = trimLeadingZeros(withoutZeroNo);
                            } else {
                                phone = edt_phone_login.getText().toString();
                            }
                        } catch (Exception e) {
                            phone = edt_phone_login.getText().toString();
                        }
                        // user_name follows the same three composition rules as VERIFY_DATA but
                        // uses the trimmed number, and the result is then encrypted.
                        if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                            if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                                hashMap.put("user_name", "" + DecryptUtils.encrypt(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + phone, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            } else {
                                hashMap.put("user_name", "" + DecryptUtils.encrypt("" + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + "" + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + phone, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            }

                        } else {
                            hashMap.put("user_name", "" + DecryptUtils.encrypt(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + phone, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                        }

                        try {
                            apiManagerNew._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                        }
                    }
                }
            } else {
                // Same choice as the encrypted branch above, with every user_name posted as plain
                // text.
                if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp() && !sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                    if (edt_email_login.getText().toString().equals("")) {
                        Toast.makeText(NewForgotPassoword.this, R.string.enter_email, Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "2");
                        hashMap.put("for", "EMAIL");
                        // The email is posted exactly as typed once it is non-empty.
                        hashMap.put("user_name",  edt_email_login.getText().toString());

                        try {
                            apiManagerNew._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                        }
                    }
                } else if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                    try {
                        if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                            VERIFIER_MODE = 1;
                            if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                                if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                                    verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + edt_phone_login.getText().toString();
                                } else {
                                    verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString();
                                }
                            } else {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString();
                            }


                        } else {
                            verifiyData = edt_email_login.getText().toString();
                            VERIFIER_MODE = 2;
                        }
                    } catch (Exception e) {

                    }
                    Log.e("***Firebase sent number", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString());
                    if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                        if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                            sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + "" + edt_phone_login.getText().toString());
                        } else {
                            sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + ""
                                    + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString());
                        }
                    } else {
                        sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString());
                    }


                } else {
                    // Same minimum-length gate as in the encrypted branch; the toast is the only
                    // feedback and nothing is posted.
                    if (edt_phone_login.getText().toString().length() < MIN_PHONE_LENGTH) {
                        Toast.makeText(NewForgotPassoword.this, R.string.valid_phone, Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "2");
                        hashMap.put("for", "PHONE");
                        String phone = "";
                        try {
                            if (sessionManager.getAppConfig().getData().getAccept_mobile_number_without_zero()) {
                                String withoutZeroNo = edt_phone_login.getText().toString();
                                phone = trimLeadingZeros(withoutZeroNo);
                            } else {
                                phone = edt_phone_login.getText().toString();
                            }
                        } catch (Exception e) {
                            phone = edt_phone_login.getText().toString();
                        }
                        if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                            if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                                // Plain user_name composed like VERIFY_DATA, with the area code's
                                // parentheses removed in mode "3"; unlike VERIFY_DATA, it uses the
                                // trimmed number.
                                hashMap.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + phone);
                            } else {
                                hashMap.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + phone);
                            }

                        } else {
                            hashMap.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + phone);
                        }

                        try {
                            apiManagerNew._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Fall back to sending the request without encryption
            if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp() && !sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                // The fallback reruns the whole choice rather than only the step that failed, so
                // the empty-email and minimum-length checks apply again, and every user_name below
                // is posted unencrypted.
                if (edt_email_login.getText().toString().equals("")) {
                    Toast.makeText(NewForgotPassoword.this, R.string.enter_email, Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", "2");
                    hashMap.put("for", "EMAIL");
                    hashMap.put("user_name", edt_email_login.getText().toString());

                    try {
                        apiManagerNew._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                    } catch (Exception e1) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                }
            } else if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                // Sets VERIFIER_MODE and VERIFY_DATA exactly as in the try above; a failure while
                // doing so is ignored and the Firebase send below still runs.
                try {
                    if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                        VERIFIER_MODE = 1;
                        if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                            if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + edt_phone_login.getText().toString();
                            } else {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString();
                            }
                        } else {
                            verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString();
                        }
                    } else {
                        verifiyData = edt_email_login.getText().toString();
                        VERIFIER_MODE = 2;
                    }
                } catch (Exception e1) {

                }
                Log.e("***Firebase sent number", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString());
                if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                    if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                        // Firebase receives the same composed number as in the main path; only the
                        // backend requests differ in the fallback, by skipping encryption.
                        sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + edt_phone_login.getText().toString());
                    } else {
                        sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode()
                                + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString());
                    }
                } else {
                    sendVerificationCode(sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString());
                }
            } else {
                if (edt_phone_login.getText().toString().length() < MIN_PHONE_LENGTH) {
                    Toast.makeText(NewForgotPassoword.this, R.string.valid_phone, Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", "2");
                    hashMap.put("for", "PHONE");
                    String phone = "";
                    try {
                        // Leading-zero handling repeats the main path: trimmed when configured,
                        // raw input if the flag lookup throws.
                        if (sessionManager.getAppConfig().getData().getAccept_mobile_number_without_zero()) {
                            String withoutZeroNo = edt_phone_login.getText().toString();
                            phone = trimLeadingZeros(withoutZeroNo);
                        } else {
                            phone = edt_phone_login.getText().toString();
                        }
                    } catch (Exception e1) {
                        phone = edt_phone_login.getText().toString();
                    }
                    if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {
                        if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                            hashMap.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + phone);
                        } else {
                            hashMap.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + phone);
                        }
                    } else {
                        hashMap.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + phone);
                    }

                    try {
                        apiManagerNew._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                    } catch (Exception e1) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                }
            }
        }

    }

    /******* ApiRunningState **********/
    @Override
    public void onAPIRunningState(int RUNNING_STATE, String TAG) {
        // A state of 0 means a request has started and shows the indicator; any other value hides
        // it if it is visible. Exceptions from the indicator are ignored so a callback cannot
        // crash the screen.
        try {
            if (RUNNING_STATE == 0) {
                progressIndicator.smoothToShow();
            } else {
                if (progressIndicator.isShown()) {
                    progressIndicator.smoothToHide();

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Getting result here and performing operation according to Tag
     */
    @Override
    public void onFetchComplete(Object Result, String TAG) {
        try {
            // Only the "OTP" tag is handled; results under any other tag are dropped without
            // feedback, and any exception escaping the switch is swallowed.
            switch (TAG) {
                case "OTP":
                    try {
                        // The result is converted to text and parsed into ModelOTPVerifier; the
                        // server message is shown as a toast before the code is read, even if
                        // reading it fails later.
                        ModelOTPVerifier verifier = SingletonGson.getInstance().fromJson("" + Result, ModelOTPVerifier.class);
                        Toast.makeText(this, "" + verifier.getMessage(), Toast.LENGTH_SHORT).show();
                        try {
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                                // With encryption configured, the otp is decrypted with the same
                                // key and IV used for the request; if decryption throws, the raw
                                // otp is used instead.
                                CODE = DecryptUtils.decrypt("" + verifier.getData().getOtp(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                            } else {
                                CODE = verifier.getData().getOtp();
                            }
                        } catch (Exception e) {
                            CODE = verifier.getData().getOtp();
                        }
                        // VERIFY_DATA is rebuilt from the current picker state and the unmodified
                        // input, so leading zeros removed for the request are kept here. A country
                        // change made while the request was pending would be reflected.
                        if (sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().size() > 0) {

                            if (sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")) {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") + edt_phone_login.getText().toString();
                            } else {
                                verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getSub_area_codes().get(Selected_area_code_postion) + edt_phone_login.getText().toString();
                            }
                        } else {
                            verifiyData = sessionManager.getAppConfig().getData().getCountries().get(Slected_country_code).getPhonecode() + edt_phone_login.getText().toString();
                        }


                        // In email OTP configuration the typed email is passed as VERIFY_DATA
                        // instead of the composed number; AUTOFILL comes from the response in both
                        // cases, unlike the Firebase paths, which always pass false.
                        if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()) {
                            startActivity(new Intent(NewForgotPassoword.this, OtpScreenActivity.class)
                                    .putExtra("CODE", CODE)
                                    .putExtra("VERIFIER_TYPE", "2")
                                    .putExtra("AUTOFILL", verifier.getData().isAuto_fill())
                                    .putExtra("VERIFY_DATA", edt_email_login.getText().toString())
                            );

                        } else {

                            startActivity(new Intent(NewForgotPassoword.this, OtpScreenActivity.class)
                                    .putExtra("CODE", CODE)
                                    .putExtra("VERIFIER_TYPE", "2")
                                    .putExtra("AUTOFILL", verifier.getData().isAuto_fill())
                                    .putExtra("VERIFY_DATA", verifiyData)
                            );
                        }

                    } catch (Exception e) {
                        // A malformed response or missing data object ends here with a log entry
                        // and no navigation.
                        DrarovelLog.logE(this.TAG, "Exception caught while parsing " + e.getMessage());
                    }

            }
        } catch (Exception e) {

        }
    }

    /**** On API Result Zero *****/
    @Override
    public void onFetchResultZero(String ERROR, String TAG) {
        // The server's error text is shown as given, with "" + making a null appear as "null"; the
        // progress indicator is left to onAPIRunningState.
        Toast.makeText(this, "" + ERROR, Toast.LENGTH_SHORT).show();
    }


}
