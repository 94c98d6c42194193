/*
 * Shows one product line of a food order in the holder_for_order_items layout. The view model
 * wraps the product payload with a currency string, and createViewHolder passes that currency to a
 * new ItemViewHolder. Each bind reads the payload to tint a food-type indicator and to fill the
 * weight unit, the line total, a unit price × quantity text, the title and a joined option string.
 * Price formatting depends on the preview pin read through SessionManager, which is created again
 * on every bind.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class FoodHistoryItemView extends ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean> {

    /**
     * Prefixed to the line total; copied unchanged into every holder this model creates.
     */
    String currency;
    public FoodHistoryItemView(FoodOrderDetails.DataBean.ProductDataBean productDataBean,String currency) {
        super(productDataBean, R.layout.holder_for_order_items);
        this.currency=currency;
    }

    @Override
    public ListItemViewHolder<FoodOrderDetails.DataBean.ProductDataBean, ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener,view,currency);
    }

    /**
     * Belongs to the outer view model because ItemViewHolder is an inner class, so every holder
     * created from one model writes to this same field on each bind.
     */
    SessionManager sessionManager;
    class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean.ProductDataBean, ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean>> {

        ImageView dish_type;
        TextView txtName;
        TextView txtOption;
        TextView txtQuantity;
        TextView txtAmount;
        TextView txtWeightUnits;
        String currency;
        ItemViewHolder(OnClickListener onClickListener, View itemView,String currency) {
            super(onClickListener);
            this.currency=currency;

        }

        @Override
        public void bindModel(ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean> model, int position) {
            super.bindModel(model, position);
            // The session is built from dish_type's context, so dish_type must already point to a
            // view when bindModel runs.
            sessionManager=new SessionManager(dish_type.getContext());
            Integer foodType = model.payload().getFood_type();
            // A null type hides the indicator. Type 1 tints it foodVeg, 2 tints it foodNonVeg, and
            // any other value (for example 3) tints it foodEgg; SRC_IN keeps the drawable's shape
            // and replaces its colour.
            if (foodType!=null) {
                dish_type.setVisibility(View.VISIBLE);
                if (model.payload().getFood_type()==1){
                    dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodVeg), android.graphics.PorterDuff.Mode.SRC_IN);
                } else if ( model.payload().getFood_type()==2){
                    dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodNonVeg), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodEgg), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            } else {
                dish_type.setVisibility(View.GONE);
            }

            txtWeightUnits.setText( model.payload().getWeight_unit());
            // With the matching pin, the price string is parsed and formatted with grouping and
            // two decimals in the default locale, so "1234.5" becomes "1,234.50" and is joined
            // directly to the currency. A non-numeric or empty price makes parseDouble throw
            // NumberFormatException.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                String total=String.format("%,.2f",Double.parseDouble(model.payload().getTotal_product_price()));
                txtAmount.setText(currency+total);
            }else {
                txtAmount.setText(currency+" "+model.payload().getTotal_product_price());
            }
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                String pprice=String.format("%,.2f",Double.parseDouble(model.payload().getProduct_price()));
                // Produces text such as "12.00 × 3"; the other branch shows the raw price string,
                // as in "12 × 3".
                txtQuantity.setText(pprice+ " \u00d7 "+model.payload().getQuantity());
            }else {
                txtQuantity.setText(model.payload().getProduct_price()+ " \u00d7 "+model.payload().getQuantity());
            }
            txtName.setText(model.payload().getTitle());
            String option="";
            // A non-empty variant title starts the text and is followed by a newline; a null title
            // throws here. Example: variant "Large" with options Cheese and Olives gives
            // "Large\n,Cheese,Olives", while no variant gives "Cheese,Olives".
            if(!model.payload().getVariant_title().equals("")){
                option=model.payload().getVariant_title()+"\n";
            }
            for(int i=0;i<model.payload().getArr_option().size();i++){
                if(option.equals("")){
                    option=model.payload().getArr_option().get(i).getOption_name();

                }else{
                    option=option+","+model.payload().getArr_option().get(i).getOption_name();
                }
            }

            txtOption.setText(option);
        }
    }
}
