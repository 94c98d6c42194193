/*
 * Shows one reward entry: the points earned, the points used, and the expiry date tagged and
 * coloured by status. Status "1" or "2" shows as active in green, "3" as fully used in gray, and
 * "4" as expired in red.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.reward_list_item)
public class HolderRewardListItem {
    Context context  ;
    ModelRewardList.DataBean dataBean  ;
    @View(R.id.reward_point)  TextView reward_point  ;
    @View(R.id.used_reward_points)  TextView used_reward_points ;
    @View(R.id.expiry_date_status) TextView expiry_date_status ;
    @View(R.id.root) LinearLayout root ;

    public HolderRewardListItem(Context context, ModelRewardList.DataBean dataBean) {
        this.context =context ;
        this.dataBean=dataBean;
    }

    @Resolve
    void setDataOnViewAccordingly(){
        reward_point.setText(""+dataBean.getReward_points());
        used_reward_points.setText(""+dataBean.used_reward_point);
        // Status codes are compared as strings, ignoring case. Any other value leaves the expiry
        // text and colour unchanged, and a null status throws here. Example: status "3" gives the
        // expire date followed by the Fully_Used string in parentheses, coloured gray.
        if (dataBean.status.equalsIgnoreCase("1") || dataBean.status.equalsIgnoreCase("2") )
        {
            expiry_date_status.setText(dataBean.expire_date+" ("+context.getString(R.string.Active)+" )");
            expiry_date_status.setTextColor(ContextCompat.getColor(context, R.color.icons_8_muted_green_1));
        } else if (dataBean.status.equalsIgnoreCase("3"))
        {
            expiry_date_status.setText(dataBean.expire_date+" ("+context.getString(R.string.Fully_Used)+" )");
            expiry_date_status.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }else if (dataBean.status.equalsIgnoreCase("4"))
        {
            expiry_date_status.setText(dataBean.expire_date+" ("+context.getString(R.string.Expired)+" )");
            expiry_date_status.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
    }
}
