/*
 * Renders the navigation drawer header from one dynamic drawer entry, loading the entry's image as
 * the logo and showing its name as the title. Tapping the edit icon starts EditProfileActivity
 * from the stored context.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.taxi.activities.EditProfileActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.menu_header_holder)
public class HolderMenuHeader {

    Context context;
    ModelAppConfiguration.DataBean.DynamicNavigationDrawerBean dynamicNavigationDrawerBean;

    @View(R.id.app_logo)
    ImageView app_logo;

    @View(R.id.header_title)
    TextView header_title;
    @View(R.id.edit_icon)
    ImageView edit_icon;

    public HolderMenuHeader(Context context, ModelAppConfiguration.DataBean.DynamicNavigationDrawerBean dynamicNavigationDrawerBean) {
        this.context = context;
        this.dynamicNavigationDrawerBean = dynamicNavigationDrawerBean;
    }

    @Resolve
    public void onSetView() {
       // Appending to an empty string means a null image is loaded as the text "null" rather than
       // as null.
       Glide.with(context).load(dynamicNavigationDrawerBean.image+"").into(app_logo);
       header_title.setText(dynamicNavigationDrawerBean.name+"");

    }

    @Click(R.id.edit_icon)
    public void onClick() {
        // The intent has no FLAG_ACTIVITY_NEW_TASK, and starting an activity from a non-activity
        // context without that flag fails. The context passed in should therefore be an activity.
        context.startActivity(new Intent(context, EditProfileActivity.class));
    }
}
