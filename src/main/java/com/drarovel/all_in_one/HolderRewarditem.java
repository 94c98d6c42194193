/*
 * Renders one reward gift row in a list from an item model plus the user's trip and reward totals,
 * and opens a detail screen when the row is tapped. The list library inflates the layout, fills
 * the view-annotated fields, then calls the resolve method to populate them, while the click
 * method packs the item and totals into intent extras.
 */
package com.drarovel.all_in_one;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.item_reward_list)
public class HolderRewarditem {

    @View(R.id.image)
    ImageView image ;

    @View(R.id.reward_name)
    TextView reward_name ;

    @View(R.id.comment)
    TextView comment ;

    @View(R.id.amount)
    TextView amount ;

    @View(R.id.reward_point)
    TextView reward_point ;

    @View(R.id.rides)
    TextView rides ;

    SessionManager sessionManager ;

    Context context ;
    ModelRewardGiftNew.DataItem dataItem ;
    /**
     * Both totals are kept only to be forwarded as the user_ride and user_reward extras on click.
     */
    String TOTAL_TRIPS , TOTAL_REWARD ;

    public HolderRewarditem(Context context, ModelRewardGiftNew.DataItem dataItems, String total_trips, String total_reward, SessionManager sessionManager) {
        this.context = context;
        this.dataItem = dataItems ;
        this.sessionManager = sessionManager ;
        this.TOTAL_REWARD = total_reward  ;
        this.TOTAL_TRIPS = total_trips ;
    }

    @Resolve
    private void SetDataAccordingly() {
        // Prefixing with "" turns a null value into the text "null" rather than throwing, so an
        // item with no image makes Glide load the string "null"; the same holds for every field
        // below.
        Glide.with(context).load(""+dataItem.getImage()).into(image);
        reward_name.setText(""+dataItem.getName());
        comment.setText(""+dataItem.getComment());
        // The currency comes from the stored user details map; example: currency "USD" and amount
        // 5 give "USD 5 Need to pay extra".
        amount.setText(""+sessionManager.getUserDetails().get("currency")+" "+dataItem.getAmount()+" Need to pay extra") ;
          reward_point.setText("Reward point required : "+dataItem.getRewardPoints()+" Pts");
          rides.setText("Total rides required : "+dataItem.getRides()+" rides");
    }
    @Click(R.id.linearLayout)
    private void onClick() {
        // Every extra is sent as a String, so the receiving screen must parse numbers itself;
        // "reward" carries the points required and "rides" the ride count.
        context.startActivity(new Intent(context, RewardListContentList.class)

                .putExtra("id" , ""+dataItem.getId())
                .putExtra("name" , ""+dataItem.getName())
                .putExtra("reward" , ""+dataItem.getRewardPoints())
                .putExtra("amount" , ""+dataItem.getAmount())
                .putExtra("rides" , ""+dataItem.getRides())
                .putExtra("image" , ""+dataItem.getImage())
                .putExtra("user_reward" ,""+TOTAL_REWARD)
                .putExtra("user_ride" ,""+TOTAL_TRIPS)
                .putExtra("comment" ,""+dataItem.getComment())
        ) ;
    }
}
