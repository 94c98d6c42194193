/*
 * Shows one booked order. The Intent carries the order JSON under "SCRIPT" and plain extras for
 * address, date, time, amount, currency, message and service name. onCreate binds the views,
 * parses the JSON into ModelSpecificOrderDetail and adds one HolderServicesList row for each
 * service type. It then fills the text views from the extras. The Intent must have extras, or
 * getExtras() returns null.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.HolderServicesList;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificOrderDetail;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

public class ViewDetailsActivity extends BaseActivity {
    @Bind(R.id.service_details)
    TextView service_details;
    @Bind(R.id.address_text)
    TextView address_text;
    @Bind(R.id.segment_name)
    TextView segment_name;
    @Bind(R.id.service_name_list)
    PlaceHolderView service_name_list;
    @Bind(R.id.s_name)
    TextView service_name;
    @Bind(R.id.back_arrow)
    AppCompatImageButton back_arrow;
    @Bind(R.id.booking_cost)
    TextView booking_amount_textview;
    SessionManager sessionManager;
    String SCRIPT = "";
    ModelSpecificOrderDetail modelSpecificOrderDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_details);
        // ButterKnife.bind must follow setContentView, because the @Bind ids are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // The back arrow only finishes the activity and returns to whatever started it.
        back_arrow.setOnClickListener(v -> {
            finish();
        });
        SCRIPT = getIntent().getExtras().getString("SCRIPT");
        modelSpecificOrderDetail = SingletonGson.getInstance().fromJson("" + SCRIPT, ModelSpecificOrderDetail.class);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        for (int i = 0; i < modelSpecificOrderDetail.getData().getService_type().size(); i++) {
            service_name_list.addView(new HolderServicesList(modelSpecificOrderDetail.getData().getService_type().get(i)));
        }
        // For address "A", date "D" and time "T" this shows "A at D, T". A missing extra shows as
        // "null".
        address_text.setText(""+getIntent().getStringExtra("address")+" at "+getIntent().getStringExtra("date")+", "+getIntent().getStringExtra("time"));
        // With an amount, for example currency "EUR" and amount "40", the text is "EUR 40".
        // Without an amount, the message extra is shown instead.
        if (getIntent().getStringExtra("amount")!=null){
            booking_amount_textview.setText(""+getIntent().getStringExtra("currency")+" "+getIntent().getStringExtra("amount"));
        }else {
            booking_amount_textview.setText(getIntent().getStringExtra("message"));
        }


        // The title and the segment label both show the service_name extra.
        service_name.setText(""+getIntent().getStringExtra("service_name"));
        segment_name.setText(""+getIntent().getStringExtra("service_name"));

    }
}
