/*
 * Describes one list row whose payload is a delivery-image value and whose layout holds a single
 * button; tapping the button opens a full-window dialog that loads the image with Glide. The model
 * supplies the layout and creates ItemViewHolder. The holder wires the click to the static
 * showDialog with the current payload.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

public class ViewDeliveredOrderImage extends ListItemViewModel<String> {

    String image;

    public ViewDeliveredOrderImage(String s)
    {
        super(s, R.layout.holder_for_delivery_image);


    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener clickListener, View itemView) {
        return new ItemViewHolder(clickListener,itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {

        String image;

        SessionManager sessionManager;

        @Bind(R.id.viewImage)
        Button viewImage;

        ItemViewHolder(OnClickListener clickListener, View itemView) {
            super(clickListener);
        }

        /**
         * The listener is set again on every bind and replaces the old one, so a reused holder
         * opens the payload of the row it now shows.
         */
        @Override
        public void bindModel(final ListItemViewModel listViewItemModel, int position) {
            super.bindModel(listViewItemModel, position);

            sessionManager= new SessionManager(viewImage.getContext());

            viewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                 showDialog(viewImage.getContext(),listViewItemModel.payload());

                }
            });


        }
    }



    /**
     * Any two items count as the same item, and the next method also treats them as having the
     * same content.
     */
    @Override
    public boolean equalsById(ListItemViewModel listItemViewModel) {
        return true;
    }

    @Override
    public boolean equalsByContent(ListItemViewModel listItemViewModel) {
        return true;
    }

    /**
     * Builds a centred, translucent dialog without a title that holds a close icon and an image
     * view. The payload is turned into a string before Glide loads it into the view.
     */
    static void showDialog(Context context,Object object){

        final Dialog settingsDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.getWindow().setGravity(Gravity.CENTER);

        settingsDialog.setContentView(R.layout.dialog_to_show_image);

        final ImageView cross=settingsDialog.findViewById(R.id.close);

        ImageView imageView=settingsDialog.findViewById(R.id.uploadedImage);

        Glide.with(context).load(""+object).into(imageView);

        // Tapping the close icon dismisses the dialog.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });

        settingsDialog.show();
    }
}
