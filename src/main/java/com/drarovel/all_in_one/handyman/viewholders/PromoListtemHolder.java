/*
 * Shows one promo code with its description and a radio button, and keeps one choice across rows
 * through the static selected_radio_position. A tap on the row or on the radio stores this row's
 * position there and reports the code. Resolve checks the radio only on the row whose position
 * matches, and reports that code again. Other rows are unchecked only when they are resolved
 * again, so the list must be refreshed after a tap for the choice to look exclusive.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_promo_list_item_holder)
public class PromoListtemHolder {

    Context context;
    OnSelectPromoRadioListner onSelectPromoRadioListner;

    @View(R.id.parent_item)
    LinearLayout parent_item;

    @View(R.id.promo_code_text)
    TextView promo_code_text;

    @View(R.id.description_text)
    TextView description_textview;

    @View(R.id.radio_select_promo)
    RadioButton radio_select_promo;

    @Position
    int position;

    String promocode, promocode_description;
    /**
     * -1 means no promo is chosen, since no position is negative. Because it is static, it is
     * shared by every row and keeps its value when the list is rebuilt.
     */
    public static int selected_radio_position = -1;

    public PromoListtemHolder(Context context, String promocode, String promocode_description,
                              OnSelectPromoRadioListner onSelectPromoRadioListner) {
        this.context = context;
        this.promocode = promocode;
        this.promocode_description = promocode_description;
        this.onSelectPromoRadioListner = onSelectPromoRadioListner;
    }

    @Resolve
    private void OnResolve() {
        promo_code_text.setText(promocode);
        description_textview.setText(promocode_description);
        if (selected_radio_position == position) {
            radio_select_promo.setChecked(true);
            // Reads back the promocode just set, so each resolve of the chosen row reports it to
            // the listener again.
            onSelectPromoRadioListner.onSelectedRadio(promo_code_text.getText().toString());
        } else {
            radio_select_promo.setChecked(false);
        }
    }

    @Click(R.id.parent_item)
    private void onItemClcik() {
        // The row tap and the radio tap do the same thing, so either one selects this row.
        selected_radio_position = position;
        onSelectPromoRadioListner.onSelectedRadio(promo_code_text.getText().toString());
    }

    @Click(R.id.radio_select_promo)
    private void onRadioSelected() {
        selected_radio_position = position;
        onSelectPromoRadioListner.onSelectedRadio(promo_code_text.getText().toString());
    }

    public interface OnSelectPromoRadioListner {
        void onSelectedRadio(String promo_code);
    }
}
