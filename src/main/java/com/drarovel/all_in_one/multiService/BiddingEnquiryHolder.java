/*
 * Shows a banner card that asks the user to check bidding status, opening the bidding orders
 * screen on tap. The banner has a vertical gradient from the session's primary color to a lighter
 * tint. The static lighter method computes that tint, so other code can call it without an
 * instance.
 */
package com.drarovel.all_in_one.multiService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.bidding_ui.AllOrdersBiddingModuleActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.bidding_query)
public class BiddingEnquiryHolder {
    Context context;
    String cell_title;
    @View(R.id.root_layout)
    LinearLayout root_layout;
    @View(R.id.textView)
    TextView textView;
    SessionManager sessionManager;
    public BiddingEnquiryHolder(Context context, String cell_title) {
        this.context = context;
        this.cell_title = cell_title;
        sessionManager=new SessionManager(context);
    }

    @Resolve
    public void onSetView(){
        GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(sessionManager.getPrimaryColor()),Color.parseColor(lighter(sessionManager.getPrimaryColor(), 0.6f)) });
        gd.setCornerRadius(20f);

        textView.setText(R.string.Check_Your_Bidding_Status_Through_App);
        // The primary color must parse with Color.parseColor, or building the gradient throws. The
        // lighter end of the gradient uses a factor of 0.6.
        root_layout.setBackground(AppUtils.getGradientColor(sessionManager.getPrimaryColor(),lighter(sessionManager.getPrimaryColor(), 0.6f)));
    }
    @Click(R.id.main_card)
    public void onClick(){
        context.startActivity(new Intent(context, AllOrdersBiddingModuleActivity.class));
    }

    // Blends the color toward white by the given factor, keeping its alpha
    public static String lighter(String color, float factor) {
        // Each channel becomes c*(1-factor)+255*factor, cut to an int. Example with factor 0.6: a
        // channel of 0 gives 0.6*255 = 153, and 255 stays 255. Factor 0 keeps the color unchanged
        // and factor 1 gives white.
        int baseColor =  Color.parseColor(""+color);
        int red = (int) ((Color.red(baseColor) * (1 - factor) / 255 + factor) * 255);
        int green = (int) ((Color.green(baseColor) * (1 - factor) / 255 + factor) * 255);
        int blue = (int) ((Color.blue(baseColor) * (1 - factor) / 255 + factor) * 255);
        // Integer.toHexString drops leading zeros, so an alpha below 0x10 gives fewer than eight
        // hex digits. An opaque input always gives "#FF" followed by six digits, which parseColor
        // accepts.
        return "#" + Integer.toHexString(Color.argb(Color.alpha(baseColor), red, green, blue));
    }
}
