/*
 * Shows one recommended service card with its image, name and description. A tap records the
 * chosen service in the session and asks the home fragment to switch content.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.recommanded_services)
public class HolderRecmandedServices {
    Context context;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    @View(R.id.llshdhd1)
    LinearLayout llshdhd1;
    @View(R.id.user_icon)
    ImageView user_icon;
    @View(R.id.title)
    TextView title;
    @View(R.id.description)
    TextView description;
    SessionManager sessionManager;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    public HolderRecmandedServices(Context context, ModelMultService.DataBean.CellContentsBean  cellContents, MultiHomeFragment.OnFrgamentChange  onFrgamentChange)
    {this.context=context
    ;this.cellContentsBean=cellContents;
    this.onFrgamentChange=onFrgamentChange;}
    @Resolve
    public void onSetView(){
        // The manager is created here and not in the constructor. click() uses this field, so it
        // stays null until the view has been bound.
        sessionManager= new SessionManager(context);
        // Glide loads the image asynchronously into the icon, using the stored context.
        Glide.with(context).load(cellContentsBean.getImage()).into(user_icon);
        title.setText(""+cellContentsBean.getService_name());
        description.setText(""+cellContentsBean.getDescription());
    }

    @Click(R.id.llshdhd1)
    public void click(){
        // The title and segment id are saved before the fragment callback runs, so whatever the
        // listener shows can already read them from the session.
        sessionManager.setServiceName(""+cellContentsBean.getTitle());
        sessionManager.setServiceSegmentId(""+cellContentsBean.getSegment_id());
        // Passes the title first, then the bean, empty strings, zero and true. What these
        // arguments mean is decided by the OnFrgamentChange implementation.
        onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle() , cellContentsBean , "" , 0 , true ,  "" );
    }

}
