/*
 * Shows price cards for a chosen area: on start it requests the area list, takes the first area,
 * then requests that area's price card and shows it as a horizontal strip of service tabs above a
 * ViewPager of rate-card pages. Both requests go through ApiManagerNew with a tag, and each reply
 * arrives in onFetchComplete, which switches on that tag. The fields modelArea, modelPriceCard,
 * AREA_ID, SELECTED_POSITION and pos carry state between the callbacks, the area dialog, the tab
 * holders and the pager adapter. Choosing an area fetches a new price card, while tapping a tab
 * only rebuilds the pager.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.TestMo;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.Fragments.RateCardFragment;
import com.drarovel.all_in_one.taxi.models.ModelArea;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class PriceCardActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    private String TAG = PriceCardActivity.class.getSimpleName();
    String segment;
    /**
     * Parsed reply of the area request; it stays null until the first "AREA" response has been
     * handled.
     */
    private ModelArea modelArea;
    /**
     * Parsed price card; data holds one entry per service tab, and each entry holds the vehicle
     * types that become pager pages.
     */
    private TestMo modelPriceCard;
    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;
    @Bind(R.id.pager)
    ViewPager pager;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.root)
    LinearLayout root;
    private ProgressDialog progressDialog;
    /**
     * One request-body map shared by every price card request; callRateCardAPI clears it before
     * filling it.
     */
    private HashMap<String, String> data = new HashMap<>();
    /**
     * Id of the area sent with the next price card request, kept as a string because it goes
     * straight into the request map.
     */
    private String AREA_ID = "";
    ApiManagerNew apiManagerNew;
    @Bind(R.id.area_text)
    TextView areaText;
    @Bind(R.id.area_btn)
    LinearLayout areaBtn;
    /**
     * Index into modelPriceCard data of the highlighted service tab, also read by the pager
     * adapter once pos is non-zero.
     */
    int SELECTED_POSITION = 0;
    SessionManager sessionManager;
    @Bind(R.id.header_title)
    TextView header_title;
    @Bind(R.id.select_city_text)
    TextView select_city_text;
    /**
     * 0 makes the adapter show the first service's vehicles, and 1 makes it use SELECTED_POSITION.
     * A tab click sets it to 1 and choosing an area resets it to 0.
     */
    int pos;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    /**
     * Read from the intent. When it is missing or "1" the general price card is requested; any
     * other value requests the delivery price card.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_card);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // Loading-bar style and colour come from the session; parseColor throws if the stored
        // colour string is not a valid colour.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        apiManagerNew = new ApiManagerNew(this ,this);
        // The service tabs scroll horizontally, one holder per service.
        placeholder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        type = getIntent().getStringExtra("type");
        segment = getIntent().getStringExtra("segment");
        // Starts the request chain. The area reply in onFetchComplete then sets AREA_ID and fires
        // the price card request, so the activity needs no area chosen up front.
        callAreaListAPI();
        areaBtn.setOnClickListener(v -> {
            try {
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
                builderSingle.setTitle(R.string.select_area);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
                // If the area reply has not arrived yet, modelArea is null and this throws. The
                // catch below turns that into a Snackbar instead of a crash.
                for (int i = 0; i < modelArea.getData().size(); i++) {
                    arrayAdapter.add("" + modelArea.getData().get(i).getAreaName());
                }
                builderSingle.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the dialog row index, and it lines up with modelArea data
                        // because the adapter was filled in that same order.
                        AREA_ID = "" + modelArea.getData().get(which).getId();
                        areaText.setText(" : " + modelArea.getData().get(which).getAreaName());
                        Log.d("price " , "setting pos when click city :"+pos);
                        // A new area starts again at the first service tab, so both selection
                        // fields go back to 0 before the new price card is requested.
                        pos = 0;
                        SELECTED_POSITION = 0;
                        callRateCardAPI();
                    }
                });
                builderSingle.show();
            } catch (Exception e) {
                Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Custom fonts are applied only when the app config's font flag is set.
        if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
            TextStyling();
        }

    }


    /**
     * Applies the configured medium font size and family to the three header texts.
     * Float.parseFloat throws NumberFormatException if the configured size is not numeric.
     */
    public void TextStyling(){
        AppUtils.setTextViewStyle(header_title,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM","" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(select_city_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM","" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(areaText,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM","" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);

    }

    /**
     *  Api Calling
     */

    private void callAreaListAPI() {
        try {
            // The "AREA" tag is what onFetchComplete matches to parse this reply as ModelArea; no
            // request body is sent.
            apiManagerNew._post("AREA", "https://api.service.example/multi-service-v3/public/api/user/areas", null,sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    private void callRateCardAPI() {
        // The segment is read from the intent again on every call rather than reusing the field.
        segment = getIntent().getStringExtra("segment");
        try {

            // The two branches that go to the general price card endpoint build the same body.
            // Example: type "2" gives the same area and segment_id body but goes to the delivery
            // endpoint, and its reply is still tagged "RATE_CARD".
            if (type == null) {
                data.clear();
                data.put("area", "" + AREA_ID);
                data.put("segment_id", segment);
                apiManagerNew._post("RATE_CARD", "https://api.service.example/multi-service-v3/public/api/user/pricecard", data,sessionManager);
            } else {
                if (type.equals("1")) {
                    data.clear();
                    data.put("area", "" + AREA_ID);
                    data.put("segment_id", segment);
                    apiManagerNew._post("RATE_CARD", "https://api.service.example/multi-service-v3/public/api/user/pricecard", data,sessionManager);
                } else {
                    data.clear();
                    data.put("area", "" + AREA_ID);
                    data.put("segment_id", segment);
                    apiManagerNew._post("RATE_CARD", "https://api.service.example/multi-service-v3/public/api/user/pricecard-delivery", data,sessionManager);

                }
            }
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling api " + e.getMessage());

        }
    }


    /**
     * ApiManagerNew reports request progress here: code 0 shows the spinner, and any other code
     * hides it if it is on screen.
     */
    @Override
    public void onAPIRunningState(int code, String tag) {
        if (code == 0) {
            progressIndicator.smoothToShow();
        } else {
            if (progressIndicator.isShown()) {
                progressIndicator.smoothToHide();
            }
        }
    }

    /**
     * Routes each reply by the tag given to _post. Any parse or index failure, such as an empty
     * area or service list, is caught and shown as a Snackbar and logged.
     */
    @Override
    public void onFetchComplete(Object result, String tag) {
        try{
            switch (tag) {
                case "AREA":
                    modelArea = SingletonGson.getInstance().fromJson("" + result, ModelArea.class);
                    // The first area is taken as the default, and its name is shown after the
                    // colon in the header.
                    AREA_ID = String.valueOf(modelArea.getData().get(0).getId());
                    areaText.setText(" : "+modelArea.getData().get(0).getAreaName());
                    for (int i=0;i<modelArea.getData().size();i++)
                    {
                        AREA_ID = ""+modelArea.getData().get(0).getId();
                        callRateCardAPI();
                    }

                    break;


                case "RATE_CARD":
                    modelPriceCard = SingletonGson.getInstance().fromJson("" + result, TestMo.class);
                    // The tab strip is rebuilt from scratch, adding one HolderServices for each
                    // service in the new price card.
                    placeholder.removeAllViews();
                    for (int i = 0; i < modelPriceCard.getData().size(); i++) {
                        placeholder.addView(new HolderServices());
                    }
                    placeholder.getViewAdapter().notifyDataSetChanged();
                    // The pager is rebuilt after the tabs so its pages match the newly parsed
                    // price card.
                    setAdapterForPagers();
                    break;
            }
        }catch (Exception e){
            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while parsing " + e.getMessage());
        }


    }

    /**
     * A new Adapter is set on every call, so the pager recreates its pages from the current
     * modelPriceCard, pos and SELECTED_POSITION. The 65 px side padding with clipToPadding off
     * lets neighbouring pages show at the edges, 20 px apart.
     */
    public void setAdapterForPagers() throws Exception {

        pager.setAdapter(new Adapter(getSupportFragmentManager()));
        pager.setClipToPadding(false);
        pager.setPadding(65, 20, 65, 20);
        pager.setPageMargin(20);

    }
    /**
     * Server replies with no usable result are shown as their raw message in a Snackbar.
     */
    @Override
    public void onFetchResultZero(String result, String tag) {
        Snackbar.make(root, "" + result, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Builds one RateCardFragment per vehicle type of a single service. With pos 0 the service is
     * always index 0; otherwise it is SELECTED_POSITION.
     */
    public class Adapter extends FragmentStatePagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public RateCardFragment getItem(int position) {
            if(pos ==0) {
                return new RateCardFragment(modelPriceCard.getData().get(0).getVehicle_type().get(position));
            }
            else {
                return new RateCardFragment(modelPriceCard.getData().get(SELECTED_POSITION).getVehicle_type().get(position));
            }
        }

        @Override
        public int getCount() {
            if(pos == 0) {
                Log.d("price","when pos == 0  we get :"+pos);
                return modelPriceCard.getData().get(0).getVehicle_type().size();
            }
            else {
                Log.d("price","when pos == 1 we get :"+pos);
                return modelPriceCard.getData().get(SELECTED_POSITION).getVehicle_type().size();
            }
        }

        /**
         * Pages have no titles.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * One tab in the horizontal service strip. mPosition is its index into modelPriceCard data,
     * filled in by the placeholder view.
     */
    @Layout(R.layout.holder_services)
    class HolderServices {
        @com.sam.placer.annotations.View(R.id.service_name)
        TextView serviceName;

        @Position
        int mPosition;

        /**
         * Runs when the tab is bound or refreshed. It sets the service name with padding spaces
         * and highlights the tab only when its index equals SELECTED_POSITION.
         */
        @Resolve
        private void setData() {

            // Tabs use the smaller configured font size, under the same config flag as the header.
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(serviceName,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"MEDIUM","" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family,PriceCardActivity.this);
            }

            serviceName.setText(" " + modelPriceCard.getData().get(mPosition).getServiceName() + " ");
            if (SELECTED_POSITION == mPosition) {
                serviceName.setTypeface(null, Typeface.BOLD);
                serviceName.setBackgroundResource(R.color.colorPrimary);
            } else {
                serviceName.setTypeface(null, Typeface.NORMAL);
                serviceName.setBackgroundResource(R.color.icons_8_muted_grey);
            }
        }
        @Click(R.id.service_name)
        private void performClick() {
            SELECTED_POSITION = mPosition;
            pos = 1;
            Log.d("price " , "setting pos in onclick : "+pos);
            placeholder.refresh();
            Log.d("pppp", "selected different area ");
            try {setAdapterForPagers();}catch (Exception e){
                Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
            }
        }

    }
}
