/*
 * Shows a provider's service types as a list: each row gets the service name and, unless handyman
 * bidding is switched on in the session, a price line. The price line is the user's currency
 * followed by the service amount. Rows are built fresh from the list for each position.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter {

    List<ModelProfileList.DataBean.ServiceTypeBean> serviceTypeBeanlist ;
    Context context;
    SessionManager sessionManager;
    public ServiceListAdapter(Context context, List<ModelProfileList.DataBean.ServiceTypeBean> serviceTypeBeanlist, String s) {
        this.context = context;
        this.serviceTypeBeanlist  = serviceTypeBeanlist;
        sessionManager = new SessionManager(context);
    }

    @Override
    public int getCount() {
        return serviceTypeBeanlist.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceTypeBeanlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater  inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated for every position, so a price view hidden for bidding never
        // leaks into another row and no visibility reset is needed.
        View view = inflater.inflate(R.layout.show_service_list_item, null,false);
        TextView serviceText = view.findViewById(R.id.service_text);
        TextView priceText = view.findViewById(R.id.price_text);
        serviceText.setText(serviceTypeBeanlist.get(position).getName()+"");
        // prices are hidden when the handyman service works with bidding
        if(sessionManager.getHandymanBidding())
        {
            // GONE rather than INVISIBLE, so the row collapses and takes no space for the price.
            priceText.setVisibility(View.GONE);
        }
        else {
            // Reads the "currency" entry of the session's user details and joins it to the amount
            // with a space; for example currency "USD" and amount 25 show "USD 25".
            priceText.setText(sessionManager.getUserDetails().get("currency") + " " + serviceTypeBeanlist.get(position).getAmount());
        }

        return view;
    }
}
