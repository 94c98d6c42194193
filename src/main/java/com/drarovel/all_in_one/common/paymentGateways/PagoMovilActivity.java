/*
 * Screen where a user reports a mobile bank transfer for a wallet top-up. On start it reads the
 * amount and payment option from the launching Intent, posts a bank-list request and shows today's
 * date. The response fills the bank spinner and the converted amount, and the selected bank's code
 * is kept in bank_id. The user enters a reference and a phone number, which enable the button.
 * Pressing it posts the payment, and the reply opens a dialog that returns a SUCCESS or FAILED
 * status to the caller. Both requests go through ApiManagerNew, which reports back through the
 * APIFETCHER callbacks using the request tag.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class PagoMovilActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    TextView amountTV;
    Spinner bankSpinner;
    ImageView backIcon;
    TextView dateEdt;
    EditText referenceEdt;
    EditText phoneEdt;
    Button paymentBtn;

    RelativeLayout progressLoader;
    AVLoadingIndicatorView progressIndicator;

    /**
     * Only bank_id starts as ""; amount, date and payment_option_id start as null. bank_id stays
     * "" until the spinner reports a selection.
     */
    String amount, date, payment_option_id, bank_id = "";
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    ImageView copyNumber;
    ImageView copyRif;

    TextView rifNumber;
    TextView phoneNumberTv;


    /**
     * Seeded with the current time in onCreate. Each date picked in the dialog is written back
     * here, so reopening the picker starts from the last choice.
     */
    private Calendar calendar;
    /**
     * Shared by the reference and phone fields, so each edit to either one re-evaluates whether
     * the payment button is enabled.
     */
    private TextWatcher inputTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Enables the button only when reference and phone both have text and a bank code has been
     * stored. This runs only from text edits, so choosing a bank updates bank_id without
     * re-checking the button.
     */
    private void checkFieldsForEmptyValues() {
        String reference = referenceEdt.getText().toString();
        String phone = phoneEdt.getText().toString();

        if (reference.isEmpty() || phone.isEmpty() || (dateEdt.equals(null)) || bank_id.equals("")) {
            paymentBtn.setEnabled(false);

        } else {
            paymentBtn.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_movil);

        // Binding has to follow setContentView and come before any view field is used below,
        // because the fields stay null until the generated binder fills them.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(PagoMovilActivity.this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // Both extras are passed unchanged as request parameters. If an extra is absent, the
        // string concatenation in the request methods sends "null" as text.
        amount = getIntent().getStringExtra("TOP_UP_AMOUNT");
        payment_option_id = getIntent().getStringExtra("PAYMENT_OPTION_ID");

        // The button starts disabled and stays that way until the text watcher sees both fields
        // filled.
        paymentBtn.setEnabled(false);

        //App loading API
        callBankListAPI();
        // Pre-fills today's date in dd/MM/yyyy form, so a user who never opens the picker still
        // sends a date.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String formattedDate = df.format(c.getTime());
        dateEdt.setText(formattedDate);

        paymentBtn.setEnabled(false);
        referenceEdt.addTextChangedListener(inputTextWatcher);
        phoneEdt.addTextChangedListener(inputTextWatcher);
        calendar = Calendar.getInstance();


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        copyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = phoneNumberTv.getText().toString();
                // Strips every space before copying, so a displayed "12 34 56" goes to the
                // clipboard as "123456".
                String space_removed = text.replace(" ", "");
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", space_removed);
                clipboard.setPrimaryClip(clip);
            }
        });
        copyRif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the RIF without its "J-" prefix
                String text = rifNumber.getText().toString();
                // Removes each occurrence of "J-", not just the first one.
                String space_removed = text.replace("J-", "");
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", space_removed);
                clipboard.setPrimaryClip(clip);
            }
        });

        // The picker opens on the stored calendar date. Its month is zero-based, so picking March
        // gives monthOfYear 2, which Calendar.MONTH accepts as is.
        dateEdt.setOnClickListener(v -> {
            int mYear = calendar.get(Calendar.YEAR); // current year
            int mMonth = calendar.get(Calendar.MONTH); // current month
            int mDay = calendar.get(Calendar.DAY_OF_MONTH); // current day
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    PagoMovilActivity.this, (view, year, monthOfYear, dayOfMonth) -> {

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the digits ASCII in the dd/MM/yyyy text that is later sent as
                // the Date parameter.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                String formattedJoinDate = sdf.format(calendar.getTime());
                dateEdt.setText(formattedJoinDate);
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText().toString() returns a String object, and calling equals(null) on an
                // object returns false, so this check passes whenever the button can be clicked.
                if (!dateEdt.getText().toString().equals(null) && !phoneEdt.getText().toString().equals(null)
                        && !referenceEdt.getText().toString().equals(null)) {
                    paymentBtn.setEnabled(true);
                    callMakePaymentAPI();
                } else {
                    paymentBtn.setEnabled(false);
                    Toast.makeText(PagoMovilActivity.this, "Please enter required information", Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    /**
     * Builds the form from the current field values and posts it under the ONLINE_PAYMENT_WALLET
     * tag. The result arrives in onFetchComplete, where that tag is matched.
     */
    public void callMakePaymentAPI() {
        String phone = phoneEdt.getText().toString();

        // The number is sent without its leading zero
        if (phoneEdt.getText().toString().startsWith("0")) {
            // Drops exactly one leading zero: "0412" becomes "412", while "00412" becomes "0412".
            phone = phone.substring(1);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("Date", "" + dateEdt.getText().toString());
        params.put("amount", "" + amount);
        // This screen always sends payment method 4. The other identifiers come from the Intent or
        // from the bank list.
        params.put("payment_method_id", "4");
        params.put("Reference", referenceEdt.getText().toString());
        params.put("payment_option_id", "" + payment_option_id);
        params.put("calling_from", "USER");
        params.put("Phone", phone);
        params.put("Bank", bank_id);
        try {
            // Exceptions thrown while starting the request are only printed, and the screen stays
            // as it is with no message to the user.
            apiManagerNew._post("ONLINE_PAYMENT_WALLET",
                    "https://backend.example/multi-service-v3/public/api/user/online/make-payment", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts under the BANK_LIST_PAGO_MOVIL tag. The reply provides both the bank names and the
     * converted amount that is shown on screen.
     */
    public void callBankListAPI() {
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_option_id", payment_option_id);
        params.put("amount", "" + amount);
        // Reads the user's currency from the stored session details and sends it so the server can
        // convert the amount.
        params.put("currency", "" + sessionManager.getUserDetails().get("currency"));
        try {
            apiManagerNew._post("BANK_LIST_PAGO_MOVIL",
                    "https://backend.example/multi-service-v3/public/api/user/Binance/bank-list", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader for every state value; only onFetchComplete and onFetchResultZero hide it
     * again.
     */
    @Override
    public void onAPIRunningState(int state, String tag) {
        progressLoader.setVisibility(View.VISIBLE);

    }

    /**
     * The tags are tested with separate if statements, and each reply carries a single tag, so
     * only one branch runs for each response.
     */
    @Override
    public void onFetchComplete(Object response, String tag) {
        progressLoader.setVisibility(View.GONE);
        if (tag.equals("BANK_LIST_PAGO_MOVIL")) {
            ModelBankList modelBankList = SingletonGson.getInstance().fromJson("" + response, ModelBankList.class);
            amountTV.setText(modelBankList.getCurrency() + " " + modelBankList.getCurrency_converted());
            ArrayList<String> bannkNamesList = new ArrayList<String>();
            // Names are added in the same order as getData(), so spinner position N matches data
            // entry N; the selection listener depends on this to look up the code.
            for (int i = 0; i < modelBankList.getData().size(); i++) {
                bannkNamesList.add("" + modelBankList.getData().get(i).getNombreBanco());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(PagoMovilActivity.this, android.R.layout.simple_spinner_item, bannkNamesList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bankSpinner.setAdapter(adapter);

            bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    // Saves the bank code, not the displayed name, and that code is what the
                    // payment request sends as Bank.
                    bank_id = modelBankList.getData().get(pos).getCodBanco();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        if (tag.equals("ONLINE_PAYMENT_WALLET")) {
            ModelOnlinePayment modelOnlinePayment = SingletonGson.getInstance().fromJson("" + response, ModelOnlinePayment.class);
            // A payment_status of 1 counts as success; any other value, including a missing field
            // read as 0, leads to the retry dialog. Both cases show the server's request_status
            // text.
            if (modelOnlinePayment.getData().getPayment_status() == 1) {
                showAlertDialog(modelOnlinePayment.getData().getRequest_status(), "Okay", "SUCCESS");
            } else {
                showAlertDialog(modelOnlinePayment.getData().getRequest_status(), "Try Again", "FAILED");
            }

        }
        // Shows the server message and closes the screen without setting a result.
        if (tag.equals("ADD_MONEY_IN_WALLET")) {
            ModelAddMoney addMoney = SingletonGson.getInstance().fromJson("" + response, ModelAddMoney.class);
            Toast.makeText(PagoMovilActivity.this, "" + addMoney.getMessage(), Toast.LENGTH_SHORT).show();
            finish();

        }

    }

    /**
     * Used when the server answers with a zero result. It hides the loader and shows the server's
     * message, and leaves the form as it is so the user can try again.
     */
    @Override
    public void onFetchResultZero(String message, String tag) {
        progressLoader.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Gson reads the bank-list reply into this class. The field names must match the JSON keys,
     * including currency_converted and the bank entries' codBanco and nombreBanco keys.
     */
    public class ModelBankList {

        private String currency;
        private String currency_converted;
        private int result;
        private String message;
        private ArrayList<DataBean> data;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrency_converted() {
            return currency_converted;
        }

        public void setCurrency_converted(String currency_converted) {
            this.currency_converted = currency_converted;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(ArrayList<DataBean> data) {
            this.data = data;
        }

        /**
         * One bank: codBanco is sent as the request's Bank value, and nombreBanco is the text
         * shown in the spinner.
         */
        public class DataBean {

            private String codBanco;
            private String nombreBanco;

            public String getCodBanco() {
                return codBanco;
            }

            public void setCodBanco(String codBanco) {
                this.codBanco = codBanco;
            }

            public String getNombreBanco() {
                return nombreBanco;
            }

            public void setNombreBanco(String nombreBanco) {
                this.nombreBanco = nombreBanco;
            }
        }
    }

    /**
     * Gson reads the payment reply into this class. Only data.request_status and
     * data.payment_status are read by this screen.
     */
    public class ModelOnlinePayment {

        private String message;
        private String result;
        private String version;
        private DataBean data;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * request_status is the text shown in the dialog, and payment_status decides between the
         * success and failure dialogs.
         */
        public class DataBean {

            private String request_status;
            private int payment_status;
            private int transaction_status;

            public String getRequest_status() {
                return request_status;
            }

            public void setRequest_status(String request_status) {
                this.request_status = request_status;
            }

            public int getPayment_status() {
                return payment_status;
            }

            public void setPayment_status(int payment_status) {
                this.payment_status = payment_status;
            }

            public int getTransaction_status() {
                return transaction_status;
            }

            public void setTransaction_status(int transaction_status) {
                this.transaction_status = transaction_status;
            }
        }
    }

    /**
     * The dialog's single button ends the screen. The status string is returned to the caller as
     * the STATUS extra.
     */
    private void showAlertDialog(String message, String successOrTryAgain, final String status) {

        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(PagoMovilActivity.this);
        builder1.setMessage(message + "");
        builder1.setPositiveButton(
                successOrTryAgain + "",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("STATUS", ""+status);
                        // Both outcomes report RESULT_OK, so the caller has to read STATUS to tell
                        // SUCCESS from FAILED.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }


}
