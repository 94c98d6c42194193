/*
 * Displays one favourite product row with its image, title, weight unit and price, and forwards
 * taps to FavListActivity. setView fills the views after the placeholder library has bound them,
 * and onClick hands the product id and the row id to the activity's onRedirect.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.fav_list_layout)
public class HolderFavList {

    Context context;
    ModelProductDataProductScreen.DataBean dataBean;
    SessionManager sessionManager;

    @View(R.id.txtName)
    TextView txtName;

    @View(R.id.txtAmount)
    TextView txtAmount;

    @View(R.id.txtQuantity)
    TextView txtQuantity;

    @View(R.id.img)
    ImageView img;

    public HolderFavList(Context context, ModelProductDataProductScreen.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        sessionManager=new SessionManager(context);
    }

    @Resolve
    public void setView() {
        // An image value of exactly the empty string hides the image view. Any other value is
        // loaded with Glide.
        if(dataBean.getImage().equals(""))
        {
            img.setVisibility(android.view.View.GONE);
        }else{
            img.setVisibility(android.view.View.VISIBLE);
            Glide.with(img.getContext()).load(dataBean.getImage()).into(img);
        }
        txtName.setText(dataBean.getTitle()+"");
        txtQuantity.setText(dataBean.getWeight_unit()+"");

        // For this preview pin the price is shown with thousands separators and two decimals
        if(sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
            // For example, a price of "1234.5" becomes "1,234.50", with separators following the
            // default locale. Double.parseDouble throws NumberFormatException for text that is not
            // a number.
            String price1=String.format("%,.2f", Double.parseDouble(dataBean.price));
            txtAmount.setText(dataBean.getCurrency()+price1);
        }
        else {
            // For any other pin, the price text is shown exactly as received, directly after the
            // currency.
            txtAmount.setText(dataBean.getCurrency() + ""+ dataBean.price);

        }

    }

    @Click(R.id.linear)
    public void onClick() {
        // Taps do nothing unless the row was built with a FavListActivity as its context.
        if (context instanceof FavListActivity) {
            ((FavListActivity) context).onRedirect(dataBean.getProduct_id()+"",dataBean.id+"");
        }
    }
}
