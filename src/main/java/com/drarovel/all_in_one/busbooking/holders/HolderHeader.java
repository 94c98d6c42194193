/*
 * Renders a section heading with a main title and an optional link text. An empty link text hides
 * the link. A tap on the link opens the bus booking history only when flag is 1 and the host
 * context is a BusBookingMainActivity.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.BusBookingMainActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_main_screen_headings)
public class HolderHeader {
    SessionManager sessionManager;
    Context context;
    @View(R.id.mainHeaderText)
    TextView mainHeaderText;
    @View(R.id.viewHeaderText)
    TextView viewHeaderText;
    String mainText, viewText;
    int flag, segment_id, service_type_id;


    public HolderHeader(Context context, String mainText, String viewText,int flag,int segment_id,int service_type_id) {
        this.context = context;
        this.viewText = viewText;
        this.mainText = mainText;
        this.flag = flag;
        this.segment_id = segment_id;
        this.service_type_id = service_type_id;
    }

   @Resolve
   public void setData(){
        sessionManager = new SessionManager(context);
        // The "" concatenation shows a null title as the text "null" instead of throwing.
        mainHeaderText.setText(mainText+"");
        viewHeaderText.setText(viewText+"");
        // viewText must not be null here, because equals is called on it directly.
        if(viewText.equals("")){
            viewHeaderText.setVisibility(android.view.View.GONE);
        }
   }

   @Click(R.id.viewHeaderText)
   public void onTextClick(){
        // Headers built with flag 0, such as Offers, ignore taps.
        if(flag==1) {
            // The instanceof check makes the tap do nothing when the header sits in any other
            // host.
            if(context instanceof BusBookingMainActivity) {
                ((BusBookingMainActivity)context).callBusHistoryScreen();
            }
        }
   }
}
