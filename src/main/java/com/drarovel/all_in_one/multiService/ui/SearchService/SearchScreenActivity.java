/*
 * Shows a searchable list of service groups on an activity that fetches its data from a segments
 * endpoint. onCreate binds the views, requests the segments for the latitude and longitude passed
 * in the launch intent, and listens to the text field. The response arrives in onFetchComplete,
 * which keeps the parsed model in multService and shows every item of three named sections. Typing
 * three or more characters clears the rows and schedules SearchList one second later through a
 * shared Handler, and each new keystroke cancels the pending run. Clearing the field fetches the
 * full list from the server again.
 */
package com.drarovel.all_in_one.multiService.ui.SearchService;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.HolderTopSerachList;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchScreenActivity extends BaseActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER ,SearchView.OnQueryTextListener {

    // Views below are bound by SearchScreenActivity$$ViewBinder
    LinearLayout ivBack;
    /**
     * Hidden when the segments request reports zero results.
     */
    ListView list;
    /**
     * Holds one HolderTopSerachList row per shown item; it is both filled from the fetch and
     * refilled by SearchList.
     */
    PlaceHolderView TopPlaceHolder;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    ListViewAdapter adapter;
    List<ModelMultService.DataBean.CellContentsBean> sortData = new ArrayList();
    SearchView editsearch;
    /**
     * Last parsed segments response. SearchList reads it, so a search that runs before the first
     * fetch throws, and that exception is swallowed by the runnable.
     */
    ModelMultService multService;
    EditText edit_text;
    ImageView back_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_screen);
        // Must follow setContentView, because the generated binder looks the views up in that
        // layout; the listeners set below use the bound fields.
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(SearchScreenActivity.this);
        progressDialog = new ProgressDialog(SearchScreenActivity.this);
        ivBack.setOnClickListener(this);
        editsearch = (SearchView) findViewById(R.id.search_segment);
        editsearch.setOnQueryTextListener(this);
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        try {
            // The first fetch fills the placeholder with the full list before the user types.
            callActiveAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        edit_text.requestFocus();

        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("###b", s + "");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("###", s + "");
                // Cancels any pending search on each change, so only the run scheduled by the last
                // edit survives.
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths of one or two characters change nothing on screen; only three or more
                // start a search, and only an empty field reloads.
                if (s.length() >= 3) {
                    // Cleared before scheduling, because SearchList only appends rows.
                    TopPlaceHolder.removeAllViews();
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                } else {
                    if (s.length() == 0) {
                        try {
                            // An empty field requests the list from the server again instead of
                            // rebuilding it from multService.
                            callActiveAPI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Hands the chosen title and item back to the calling activity as a RESULT_OK result and
     * closes this screen; the extras go onto the same Intent object that was passed to setResult.
     */
    public void onFullList(String title, ModelMultService.DataBean.CellContentsBean arrBean) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("title", title);
        intent.putExtra("data", arrBean);
        finish();
    }

    /**
     * Created during construction on the main thread, so the posted search runs on the UI thread
     * and may touch the views.
     */
    Handler handler = new Handler();
    long last_text_edit = 0;
    long delay = 1000; // 1 seconds after user stops typing

    private Runnable input_finish_checker = new Runnable() {
        @Override
        public void run() {
            // After the full delay this holds: an edit at t=10000 posts the run for about t=11000,
            // which exceeds 10000+1000-500=10500.
            if (System.currentTimeMillis() > last_text_edit + delay - 500) {
                try {
                    // The query is lowercased to match the lowercased names in SearchList. Any
                    // failure, such as no data fetched yet, is dropped.
                    SearchList("" + edit_text.getText().toString().toLowerCase());
                } catch (Exception e) {
                }
            }
        }
    };


    /**
     * Appends a row for each item, in the three service sections, that has a service whose
     * lowercased locale_service_name contains newtext; newtext is expected to be lowercase
     * already.
     */
    public void SearchList(String newtext) {
        for (int i = 0; i < multService.getData().size(); i++) {
            // Only sections with one of these three exact titles are searched; every other section
            // is skipped.
            if (multService.getData().get(i).getCell_title().equals("ALL SERVICES") ||
                    multService.getData().get(i).getCell_title().equals("ZAAOU_ALL_SERVICES") ||
                    multService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")) {
                for (int j = 0; j < multService.getData().get(i).getCell_contents().size(); j++) {
                    // Both branches apply the same service-name test, so whether the item name
                    // matches does not change the outcome.
                    if (multService.getData().get(i).getCell_contents().get(j).getName().toLowerCase().contains("" + newtext)) {
                        for (int k = 0; k < multService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                            if (multService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name().toLowerCase().contains("" + newtext)) {
                                TopPlaceHolder.addView(new HolderTopSerachList(this,
                                        multService.getData().get(i).getCell_contents().get(j)));
                                // Stops at the first matching service, so an item is added at most
                                // once per search.
                                break;
                            }
                        }
                    } else {
                        for (int k = 0; k < multService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                            if (multService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name().toLowerCase().contains("" + newtext)) {
                                TopPlaceHolder.addView(new HolderTopSerachList(this,
                                        multService.getData().get(i).getCell_contents().get(j)));
                                break;
                            }
                        }
                    }


                }
            }
        }
    }

    private void callActiveAPI() throws Exception {
        Log.e("***Multi4", "Multi4");
        HashMap<String, String> map = new HashMap<>();
        // Bundle.getDouble gives 0.0 for a missing key; absent extras make getExtras() null, and
        // the resulting exception reaches the caller.
        map.put("latitude", "" + getIntent().getExtras().getDouble("lat"));
        map.put("longitude", "" + getIntent().getExtras().getDouble("lng"));
        String url = "https://backend.example/multi-service-v3/public/api/user/segments";
        // The tag comes back in the fetch callbacks and selects the handling in onFetchResultZero.
        apiManagerNew._postMatrix("MULTI_SERVICE_API", url, map, sessionManager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }

    }

    @Override
    public void onAPIRunningState(int process_id, String info) {
        try {
            // State 0 shows the progress dialog, and any other value hides it.
            if (process_id == 0) {
                progressDialog.show();

            } else {
                progressDialog.hide();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object data, String tag) {
        try {
            // A parse failure is swallowed before the clear, so the rows already shown stay on
            // screen.
            multService = SingletonGson.getInstance().fromJson("" + data, ModelMultService.class);
            // Cleared before adding, so a repeated fetch, as after emptying the field, does not
            // duplicate rows.
            TopPlaceHolder.removeAllViews();
            for (int i = 0; i < multService.getData().size(); i++) {
                if (multService.getData().get(i).getCell_title().equals("ALL SERVICES") ||
                        multService.getData().get(i).getCell_title().equals("ZAAOU_ALL_SERVICES") ||
                        multService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")) {
                    for (int j = 0; j < multService.getData().get(i).getCell_contents().size(); j++) {
                        TopPlaceHolder.addView(new HolderTopSerachList(this,
                                multService.getData().get(i).getCell_contents().get(j)));
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        if (tag.equals("MULTI_SERVICE_API")) {
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            // Both branches call filter with the same text; any exception from it is ignored.
            if (newText != null && !newText.equals("null") && !newText.equals("")) {
                adapter.filter(newText);
            } else {
                adapter.filter(newText);
            }
        } catch (Exception ex) {
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
