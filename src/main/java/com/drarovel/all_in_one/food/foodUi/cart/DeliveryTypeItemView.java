/*
 * Models the cart row where the user opts into contactless delivery: a list item whose holder
 * tints its buttons with the app's primary color and reacts to a switch. Turning the switch on
 * shows yesText, stores delivery mode 1 in the session and opens a dialog. Turning it off shows
 * notext and stores mode 2, the same value the cart view model stores when contactless delivery is
 * unavailable.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class DeliveryTypeItemView extends ListItemViewModel<String>{

    /**
     * The cart view model passes the receipt currency as content; the row uses the
     * holder_for_delivery_type layout.
     */
    public DeliveryTypeItemView(String content) {
        super(content, R.layout.holder_for_delivery_type);
    }

    /**
     * Both equality checks return true for any other item, whatever its type or content.
     */
    @Override
    public boolean equalsById(ListItemViewModel other) {
        return true;
    }

    @Override
    public boolean equalsByContent(ListItemViewModel other) {
        return true;
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }


    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>>
    {
        // Bound by DeliveryTypeItemView$ItemViewHolder$$ViewBinder
        RadioButton contactLessBtn;
        RadioButton inHandBtn;
        RadioGroup radioGrp;
        Switch switch1;
        TextView notext;
        TextView yesText;

        /**
         * Created anew from the row's context on each bind, so the listener below writes through
         * the session manager of the latest bind.
         */
        SessionManager sessionManager;

        /**
         * Only the click listener is handed to the parent; this constructor does not keep the view
         * argument.
         */
        ItemViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<String> listItemViewModel, int position) {
            super.bindModel(listItemViewModel, position);
            sessionManager = new SessionManager(contactLessBtn.getContext());
            // getPrimaryColor must return a string Color.parseColor accepts, such as "#RRGGBB";
            // otherwise binding throws IllegalArgumentException.
            contactLessBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
            inHandBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));

            // Each rebind replaces any earlier listener on the switch; the body reads
            // switch1.isChecked(), which matches the isChecked argument.
            switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    if (switch1.isChecked()){
                        yesText.setVisibility(View.VISIBLE);
                        notext.setVisibility(View.GONE);
                        // Mode 1 is stored only on this path, when the user switches contactless
                        // delivery on.
                        sessionManager.setDeliveryMode(1);
                        showDialog(switch1.getContext(),sessionManager.getPrimaryColor());
                    }else {
                        yesText.setVisibility(View.GONE);
                        notext.setVisibility(View.VISIBLE);
                        sessionManager.setDeliveryMode(2);
                    }
                }
            });

        }

    }

    /**
     * Shows a centered, title-less translucent dialog; the proceed and dismiss buttons both just
     * close it, so it changes no state. The proceed button and the image are tinted with
     * colorCode, which must parse as a color.
     */
    private static void showDialog(final Context context, String colorCode) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.show_contact_less_delivery_dialog);
        ImageView imgImage = dialog.findViewById(R.id.img);
        Button done = dialog.findViewById(R.id.proceed);
        Button dismiss = dialog.findViewById(R.id.dismiss);

        done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        imgImage.setImageTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }
}
