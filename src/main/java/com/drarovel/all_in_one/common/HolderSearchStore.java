/*
 * Draws the search bar cell of the home list, painting its background from an optional colour
 * string. Tapping the bar opens the search screen for a result. The coordinates given to the
 * constructor are forwarded unchanged as extras.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.SearchService.SearchScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_search_store)
public class HolderSearchStore {

    Context context;
    String color , cell_title ;
    SessionManager sessionManager;
    @View(R.id.llSearch)
    CardView llSearch;
    @View(R.id.mainLayout)
    ConstraintLayout mainLayout ;
    /**
     * Request code that comes back to the hosting activity with the search screen's result.
     */
    private final int SEARCH_SERVICE = 112 ;
    Double lat , lng  ;


    public  HolderSearchStore(Context context , String color , String title , Double lat, Double lng ) {
        this.context = context ;
        this.color = color ;
        this.cell_title = title ;
        this.lat = lat ;
        this.lng = lng ;

    }

    @Resolve
    public  void onSetView(){
        sessionManager= new SessionManager(context);
        try {
            // A null or empty colour keeps the layout's own background. Color.parseColor takes
            // forms such as "#RRGGBB". An unparseable value throws, which is caught and logged,
            // and the background stays unchanged.
            if (color != null && !color.equals(""))  mainLayout.setBackgroundColor(Color.parseColor(""+color));
        }catch (Exception e){ Log.e("Exception" , ""+e);}
    }

    @Click(R.id.llSearch)
    public void onSearchClick(){
        // startActivityForResult needs an Activity, so the search only opens when the context is a
        // MultiHomeScreenActivity, and any other context makes the tap do nothing. lat and lng go
        // in as Double extras and may be null.
        if (context instanceof  MultiHomeScreenActivity) ((MultiHomeScreenActivity)context).startActivityForResult(new Intent(context , SearchScreenActivity.class)
                .putExtra("lat" , lat).putExtra("lng" , lng ),SEARCH_SERVICE);
    }
}
