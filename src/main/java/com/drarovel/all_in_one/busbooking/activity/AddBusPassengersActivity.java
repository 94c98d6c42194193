/*
 * Screen for viewing saved bus passengers: it binds its views, applies the session's theme
 * colours, and wires back, clear-search, add and edit buttons. Adding opens
 * EnterSavePassengerDetails for a result with request code 101, and a successful result calls
 * createlist again. HolderAddedPassengers is a PlaceHolderView row type that carries a search
 * string and flags for showing the delete icon and for highlighting. highlightLetter builds
 * coloured text for search matches.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.github.clans.fab.FloatingActionButton;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;

import java.util.ArrayList;

public class AddBusPassengersActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    
    @Bind(R.id.onBackClick)
    ImageView onBackClick;
    
    @Bind(R.id.close)
    ImageView close;
    
    @Bind(R.id.searchEdt)
    EditText searchEdt;
    
    @Bind(R.id.passengersHolder)
    PlaceHolderView passengersHolder;
    
    @Bind(R.id.floating_menu)
    FloatingActionButton floating_menu;
    
    @Bind(R.id.editBtn)
    ImageView editBtn;
    
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Sent to EnterSavePassengerDetails as the "Position" extra; it starts at 0.
     */
    int position = 0;
    ArrayList<Integer> int_pos = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bus_passengers);
        // Binding must run after setContentView so the ids resolve, and before init, which touches
        // every bound view.
        ButterKnife.bind(this);
        init();
    }
    
    public void init(){
        sessionManager = new SessionManager(this);
        // The activity passes itself as both context and APIFETCHER listener, so the three
        // callbacks below receive this manager's results.
        apiManagerNew = new ApiManagerNew(this,this);
        // Theme colours come from the stored session, so sessionManager has to be created before
        // this call.
        setTheme(sessionManager.getPrimaryColor(),sessionManager.getSecondaryColor());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdt.setText("");
            }
        });
        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        floating_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in= new Intent(AddBusPassengersActivity.this, EnterSavePassengerDetails.class).putExtra("Position",position);
                // Request code 101 is the one onActivityResult checks, so changing it here means
                // changing it there too.
                startActivityForResult(in,101);
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit button asks for the list in edit mode; init and returning results ask
                // with false.
                createlist(true);
            }
        });
        createlist(false);
    }
    
    public void setTheme(String primary, String secondary){
        changeStatusbarColour(primary);
        toolbar.setBackground(AppUtils.getBottomRoundBackground(primary));
        floating_menu.setColorNormal(Color.parseColor(primary));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the add screen triggers createlist; a cancelled one
        // (RESULT_CANCELED) does nothing.
        if (requestCode == 101 && resultCode == RESULT_OK){
       createlist(false);
        }

    }


    public void createlist(Boolean editMode) {
    }

    @Override
    public void onAPIRunningState(int code, String requestTag) {
    
    }
    
    @Override
    public void onFetchComplete(Object response, String requestTag) {
    
    }
    
    @Override
    public void onFetchResultZero(String message, String requestTag) {
    
    }
   
   
    @Layout(R.layout.holder_added_passengers)
    public class HolderAddedPassengers{

        /**
         * Search text passed in at construction, kept alongside the spannable flag for
         * highlighting.
         */
        String searchedChar;
        @com.mindorks.placeholderview.annotations.View(R.id.nameText)
        TextView nameText;
        @com.mindorks.placeholderview.annotations.View(R.id.emailText)
        TextView emailText;
        @com.mindorks.placeholderview.annotations.View(R.id.phoneNumbertext)
        TextView phoneNumbertext;
        @com.mindorks.placeholderview.annotations.View(R.id.ageText)
        TextView ageText;
        @com.mindorks.placeholderview.annotations.View(R.id.genderLayout)
        LinearLayout genderLayout;
        @com.mindorks.placeholderview.annotations.View(R.id.femaleGender)
        RelativeLayout femaleGender;
        @com.mindorks.placeholderview.annotations.View(R.id.maleGender)
        RelativeLayout maleGender;
        @com.mindorks.placeholderview.annotations.View(R.id.deleteBtn)
        ImageView deleteBtn;

        /**
         * Filled in by PlaceHolderView with the row's adapter position.
         */
        @Position
        int pos;

        Context context;
        Boolean showDeleteIcon = false;
        Boolean spannable = false;

        public HolderAddedPassengers(Context context,Boolean showDeleteIcon, Boolean spannable,String searchedChar) {
            this.context = context;
            this.showDeleteIcon = showDeleteIcon;
            this.spannable = spannable;
            this.searchedChar = searchedChar;

        }

        /**
         * Runs when the row is bound; the delete icon is made visible only when showDeleteIcon is
         * true, and otherwise its visibility stays as the layout sets it.
         */
        @Resolve
        public void onSetData() {

            if(showDeleteIcon){
                deleteBtn.setVisibility(View.VISIBLE);
            }

        }


        @Click(R.id.deleteBtn)
        public void onDeleteClick(){


        }



    }

    
    /**
     * Colours each occurrence of the first character of matchText yellow, matching
     * case-sensitively; an empty matchText returns the text unstyled. For matchText "ab" and text
     * "banana", only 'a' is used, so indices 1, 3 and 5 each get a one-character span.
     */
    private SpannableString highlightLetter(String matchText, String  text){

        SpannableString spannable = new SpannableString(text);
        if(!matchText.isEmpty()) {
            // colour every occurrence of the first searched character
            char Char = matchText.charAt(0);
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) != Char) {
                    continue;
                } else {
                    int colour = Color.YELLOW;
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colour);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span to exactly the matched character
                    // and not to text later inserted beside it.
                    spannable.setSpan(foregroundColorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
    
    
}
