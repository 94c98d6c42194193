/*
 * Shows a passenger details form with name, phone, email, date of birth and a title spinner,
 * themed with the colors stored in SessionManager. onCreate inflates the layout, binds the views,
 * creates the session and API helpers and then runs init, which reads the "Position" extra and
 * wires the back button, spinner and submit button. Submit only checks that five text fields are
 * filled in; then it returns RESULT_OK to the caller with no data attached and closes. The API
 * callback methods are present to satisfy ApiManagerNew, but this screen makes no request.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.os.Bundle;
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
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.hbb20.CountryCodePicker;

import java.util.Calendar;
import java.util.Random;

public class EnterSavePassengerDetails extends BaseActivity implements ApiManagerNew.APIFETCHER {
    RelativeLayout toolbar;
    ImageView onBackClick;
    Button submitBtn;
    EditText firstNameEdt;
    EditText lastNameEdt;
    EditText phoneNumberEdt;
    EditText emailEdt;
    Spinner titleText;
    EditText dobEdt;
    CountryCodePicker country_code_picker;
    TextView country_code_dialog;

    /**
     * selectedDate holds the current time when the activity is created, and nothing shown here
     * changes it.
     */
    private Calendar selectedDate = Calendar.getInstance();
    /**
     * Holds the text of the chosen title; it stays empty until the spinner reports a selection.
     */
    private String selectedOption = "";
    /**
     * Set from the "Position" intent extra in init, with 0 when the extra is missing.
     */
    int position = 0;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_enter_save_passenger_details);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout. It must also come before init, which uses those fields at once.
        ButterKnife.bind(this);

        // sessionManager must exist before init, because setTheme reads the primary color from it.
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        init();



    }

    public void init()
    {
        setTheme();
        position = getIntent().getIntExtra("Position", 0);
        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The spinner entries come from the title_array resource. When an adapter is set, the
        // spinner usually reports its first item as selected, which fills selectedOption without a
        // user tap.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.title_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        titleText.setAdapter(adapter);
        titleText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int positionS, long id) {
                selectedOption = parent.getItemAtPosition(positionS).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All five EditTexts must be non-empty. A field that holds only spaces still
                // passes, and the spinner and country code picker are not checked.
                if (!firstNameEdt.getText().toString().equals("") &&!lastNameEdt.getText().toString().equals("") &&!dobEdt.getText().toString().equals("")
                        && !phoneNumberEdt.getText().toString().equals("") && !emailEdt.getText().toString().equals("")){

                    // The result carries only the code, so the caller learns that the form was
                    // completed but receives none of the entered values through this result.
                    setResult(RESULT_OK);
                    finish();
                }
                else{
                    Toast.makeText(EnterSavePassengerDetails.this, "Please enter all details", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * This runs from init after binding, since it sets backgrounds on submitBtn and toolbar; all
     * three colors come from the same stored primary color.
     */
    private void setTheme() {
        submitBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        changeStatusbarColour(sessionManager.getPrimaryColor());
        toolbar.setBackground(AppUtils.getBottomRoundBackground(sessionManager.getPrimaryColor()));
    }

    @Override
    public void onAPIRunningState(int taskCode, String taskInfo) {

    }

    @Override
    public void onFetchComplete(Object serverResponse, String taskInfo) {

    }

    @Override
    public void onFetchResultZero(String methodName, String errorMessage) {

    }


    /**
     * The result falls between min and max, with both ends included. For min 3 and max 5,
     * nextInt(3) gives 0 to 2, and adding 3 gives 3 to 5. max must be at least min: when max
     * equals min the call returns min, and when max is smaller the bound is not positive and
     * nextInt throws.
     */
    public int generate_random(int min,int max){
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }
}
