/*
 * Binds one coupon row with a promo code, its description and a radio button, and reports the
 * user's pick to a listener. A click on either the row or the radio stores the row's position in a
 * static field shared by every instance, then sends the displayed code to the listener. On
 * binding, the radio is checked only for the row whose position matches that field.
 */
package com.drarovel.all_in_one.deliveryNewFlow.holders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.item_coupons)
public class CouponHolder {

    Context context;
    String promocode;
    String promocode_description;
    /**
     * -1 means no row is picked. Because the field is static, the choice outlives any one list and
     * applies to all coupon lists in the process.
     */
    public static int selected_radio_position=-1;
    OnSelectPromoRadioListner onSelectPromoRadioListner;

    @View(R.id.promo_code_text)
    TextView promo_code_text;

    @View(R.id.description_text)
    TextView description_textview;

    @Position
    int position;


    @View(R.id.radio_select_promo)
    RadioButton radio_select_promo;

    @View(R.id.parent_item)
    LinearLayout parent_item;




    public CouponHolder(Context context, String promocode, String promocode_description, OnSelectPromoRadioListner onSelectPromoRadioListner) {

        this.context = context;

        this.promocode=promocode;
        this.promocode_description=promocode_description;
        this.onSelectPromoRadioListner=onSelectPromoRadioListner;





    }


    @Click(R.id.parent_item)
    private void onItemClcik() {
        // This holder does not uncheck other rows itself; they show the new choice only when their
        // resolve runs again.
        selected_radio_position=position;
        onSelectPromoRadioListner.onSelectedRadio(promo_code_text.getText().toString());
    }

    @Click(R.id.radio_select_promo)
    private void onRadioSelected() {
        selected_radio_position=position;
        onSelectPromoRadioListner.onSelectedRadio(promo_code_text.getText().toString());
    }



    @Resolve
    private void OnResolve() {




        promo_code_text.setText(promocode);
        description_textview.setText(promocode_description);
        radio_select_promo.setChecked(selected_radio_position==position);




    }




    public interface OnSelectPromoRadioListner{
        void onSelectedRadio(String promocode);
    }


}
