/*
 * Shows the user's favourite grocery products as a list and opens a product's detail screen when a
 * row is tapped. onCreate binds the views, prepares a non-cancelable progress dialog, creates the
 * session and API helpers, and then posts the favourites request. The API helper reports back
 * through the APIFETCHER callbacks. onFetchComplete parses the reply into
 * ModelProductDataProductScreen and adds one HolderFavList row per item, while onFetchResultZero
 * only hides the dialog. Tapped rows call back into onRedirect, which forwards the product and
 * session identifiers to GroceryProductScreen.
 */
package com.drarovel.all_in_one.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;

public class FavListActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Filled by the view binder from R.id.placeholder_fav, so it is null until ButterKnife.bind
     * runs in onCreate.
     */
    PlaceHolderView placeholder_fav;

    ImageView img_back;

    LinearLayout linear;

    ProgressDialog progressDialog;

    private SessionManager sessionManager;

    private ApiManagerNew apiManagerNew;

    /**
     * Holds the last parsed favourites reply and is replaced on each successful fetch.
     */
    ModelProductDataProductScreen modelProductData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        // Must come after setContentView, because the binder looks the views up in the content
        // layout just set.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up until a fetch callback dismisses it;
        // onFetchComplete and onFetchResultZero do that here.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        sessionManager=new SessionManager(this);

        // The activity serves both as the receiver of the fetch callbacks and as the context for
        // the helper.
        apiManagerNew=new ApiManagerNew(this,this);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // fetchFavlist shows the dialog before posting, so the dialog must already exist at this
        // point, which the steps above ensure.
        fetchFavlist();
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        // The stored primary colour is appended to an empty string and parsed as a colour.
        // Color.parseColor throws IllegalArgumentException for text that is not a colour such as
        // #RRGGBB.
        linear.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()+""));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onFetchComplete(Object result, String message) {
        progressDialog.dismiss();
        // The result object is turned into text and parsed with the shared Gson instance. The
        // message tag is not checked, since this screen posts only FAV_LIST.
        modelProductData = SingletonGson.getInstance().fromJson(result+"",ModelProductDataProductScreen.class);
        // Rows are appended without clearing the list, so each further successful fetch adds rows
        // after the existing ones.
        for (int i=0;i<modelProductData.getData().size();i++)
        {
            placeholder_fav.addView(new HolderFavList(FavListActivity.this,modelProductData.getData().get(i)));
        }
    }

    @Override
    public void onFetchResultZero(String result, String message) {
        progressDialog.dismiss();
    }

    @Override
    public void onAPIRunningState(int state, String message) {

    }

    public void fetchFavlist ()
    {
        // Shown before posting, so the screen is blocked while the request runs.
        progressDialog.show();
        try{
            HashMap<String, String> map = new HashMap<>();
            // The segment id from the session, sent as text, is the only parameter of the request.
            map.put("segment_id", sessionManager.getSegmentId()+"");
            apiManagerNew._post("FAV_LIST", "https://backend.example/multi-service-v3/public/api/user/grocery/favourite-products", map, sessionManager);
        }
         catch (Exception e ) {
            // A failure while building or posting the request is reported as a short toast showing
            // the exception message.
            Toast.makeText(FavListActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by HolderFavList when a row is tapped, with the product id and the row's own id. It
     * adds the segment, business segment and slug from the session, and category_id also receives
     * the business segment id.
     */
    public void onRedirect(String productId, String id) {
        startActivity(new Intent(FavListActivity.this, GroceryProductScreen.class).putExtra("segment_id", sessionManager.getSegmentId()+"")
                .putExtra("product_id", productId+"")
                .putExtra("bussiness_segment_id", sessionManager.getBussinessSegmentId()+"")
                .putExtra("slug", sessionManager.getSlugNew()+"")
                .putExtra("category_id", sessionManager.getBussinessSegmentId()+"")
                .putExtra("id", id+""));
    }
}
