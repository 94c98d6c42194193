/*
 * Renders the intercity and intracity toggle on the bus booking home screen from the service type
 * cell's entries. Resolve sets each side's title and image from the entry of its type. When there
 * is only one entry, it hides the side that has none. The selected side gets the primary colour
 * and the other the secondary colour. Each side remembers the index of its entry, so a tap can
 * write that entry's id and type into SessionManager, set the intercity flag and ask the host to
 * rebuild the home screen.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.fragment.BusBookingMainFragment;
import com.drarovel.all_in_one.busbooking.models.ModelBusBookingHomeScreen;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

@Layout(R.layout.holder_intracity_intercity)
public class  HolderInterIntraCity {

    Context context;
    @View(R.id.IntracityBusImage)
    ImageView IntracityBusImage;
    @View(R.id.intercityBusImage)
    ImageView intercityBusImage;
    @View(R.id.intercityBusText)
    TextView intercityBusText;
    @View(R.id.intracityBusText)
    TextView intracityBusText;
    @View(R.id.baseLayout)
    RelativeLayout baseLayout;
    @View(R.id.intercityLayout)
    LinearLayout intercityLayout;
    @View(R.id.intracityLayout)
    LinearLayout intracityLayout;
    SessionManager sessionManager;
    List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean> cellContentsBeans;
    int serviceTypeId;
    /**
     * Taken from the host context in setData rather than passed in.
     */
    OnRefreshData onRefreshData;
    BusBookingMainFragment.OnFrgamentChange onFrgamentChange;
    /**
     * Both default to 0, so if a type is absent from the entries, tapping that side uses entry 0.
     */
    int interCityPosition = 0, intraCityPosition =0;

    public HolderInterIntraCity(Context context, List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean> cellContentsBeans, int serviceTypeId, BusBookingMainFragment.OnFrgamentChange onFrgamentChange)
    {
        this.context = context;
        this.cellContentsBeans = cellContentsBeans;
        this.serviceTypeId = serviceTypeId;
        this.onFrgamentChange = onFrgamentChange;
    }

    @Resolve
    public void setData(){
        sessionManager = new SessionManager(context);
        // Throws ClassCastException unless the host context implements OnRefreshData.
        onRefreshData = (OnRefreshData)context;
        // With one entry, exactly INTERCITY hides the intracity side, and any other type hides the
        // intercity side.
        if(cellContentsBeans.size()==1){
            if(cellContentsBeans.get(0).getType().equals("INTERCITY")){
                intercityBusText.setText(""+cellContentsBeans.get(0).getTitle());
                interCityPosition=0;
                intracityLayout.setVisibility(android.view.View.GONE);
            }else{
                intracityBusText.setText(""+cellContentsBeans.get(0).getTitle());
                intraCityPosition=0;
                intercityLayout.setVisibility(android.view.View.GONE);
            }
        }
        // Any type other than exactly INTERCITY is treated as intracity, and where two entries
        // share a type the later one wins; for [INTRACITY, INTERCITY] this leaves
        // intraCityPosition 0 and interCityPosition 1.
        for (int i=0; i<cellContentsBeans.size(); i++){
            if(cellContentsBeans.get(i).getType().equals("INTERCITY")){
                intercityBusText.setText(""+cellContentsBeans.get(i).getTitle());
                interCityPosition=i;
            // The catch covers only exceptions thrown while the Glide load is set up, and then the
            // bundled drawable is loaded instead.
            if(cellContentsBeans.get(i).getImage() != null && !cellContentsBeans.get(i).getImage().equals("") ){
                try {
                    Glide.with(context).load(cellContentsBeans.get(i).getImage()).into(intercityBusImage);
                } catch (Exception e) {
                    e.printStackTrace();
                    Glide.with(context).load(R.drawable.intercity_bus).into(intercityBusImage);
                }
            }else{
                // With no image, the intercity side passes the null or empty value to Glide, while
                // the intracity side below loads its bundled drawable.
                Glide.with(context).load(cellContentsBeans.get(i).getImage()).into(intercityBusImage);
            }

            }else {
                intracityBusText.setText(""+cellContentsBeans.get(i).getTitle());
                intraCityPosition=i;
                if(cellContentsBeans.get(i).getImage() != null && !cellContentsBeans.get(i).getImage().equals("") ){
                    try {
                        Glide.with(context).load(cellContentsBeans.get(i).getImage()).into(IntracityBusImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Glide.with(context).load(R.drawable.intracity_bus).into(IntracityBusImage);
                    }
                }else{
                    Glide.with(context).load(R.drawable.intracity_bus).into(IntracityBusImage);
                }
            }

            // The check here needs exactly INTRACITY; if no entry has is_selected set, neither
            // side gets a background from this loop.
            if(cellContentsBeans.get(i).getType().equals("INTERCITY") && cellContentsBeans.get(i).is_selected ){
                intercityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
                intracityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));

            }else
            if(cellContentsBeans.get(i).getType().equals("INTRACITY") && cellContentsBeans.get(i).is_selected ){
                intracityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
                intercityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
            }
        }
        // The frame behind both sides always uses the secondary colour.
        baseLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
    }

    /**
     * Implemented by the host; the argument is true when the intercity side was chosen.
     */
    public interface OnRefreshData{
        void refreshHomeScreen(Boolean isIntercity);
    }

    @Click(R.id.intracityLayout)
    public void onIntracityClick(){
        // The tapped side is recoloured at once, before the host rebuilds the screen.
        intracityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
        intercityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
        // BusBookingHomeScreenHolder compares the stored type with INTERCITY on its next build to
        // pick the search holder.
        sessionManager.setServiceTypeIdBusBooking(cellContentsBeans.get(intraCityPosition).getId());
        sessionManager.setServiceTypeBusBooking(""+cellContentsBeans.get(intraCityPosition).getType());
        sessionManager.setIsIntercity(false);
        // Reads back the flag just stored, so the host receives false here.
        onRefreshData.refreshHomeScreen(sessionManager.isIntercity());
    }

    @Click(R.id.intercityLayout)
    public void onInterCityClick(){
        intercityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
        intracityLayout.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
        // The stored id is read back as the service type id, for example in the extras of the
        // booking details screen.
        sessionManager.setServiceTypeIdBusBooking(cellContentsBeans.get(interCityPosition).getId());
        sessionManager.setServiceTypeBusBooking(""+cellContentsBeans.get(interCityPosition).getType());
        sessionManager.setIsIntercity(true);
        // Reads back the flag just stored, so the host receives true here.
        onRefreshData.refreshHomeScreen(sessionManager.isIntercity());
    }
}
