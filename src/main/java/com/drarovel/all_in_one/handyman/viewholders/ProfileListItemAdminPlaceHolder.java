/*
 * Renders one provider card in an admin pricing list and forwards taps on it. The constructor
 * casts the select-button listener to a Context, builds the display name and keeps the DataBean.
 * The resolve step styles the select button by comparing provider_id with the static
 * ProfileListAdminPricingActivity.selected_provider_id. It then fills the name, distance, time
 * range, rating and image, and tints the info icon with the session primary colour. A card tap
 * reports id, position and coordinates, the select button reports the id, and the info icon opens
 * a services dialog. Because selection lives in a shared static field, a change shows only after
 * rows resolve again.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.adapters.ServiceListAdapter;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_profile_list_item_admin_holder)
public class ProfileListItemAdminPlaceHolder {

    Context context;

    @View(R.id.parent_item)
    RelativeLayout parent_item;

    @View(R.id.provider_image)
    AppCompatImageView provider_image;

    @View(R.id.star_image)
    AppCompatImageView star_image;

    @View(R.id.provider_name_text)
    TextView provider_name_textview;

    @View(R.id.rating_text)
    TextView rating_textview;
    @View(R.id.distance_text)

    TextView distance_text_view;

    @View(R.id.time_range_text)
    TextView timerange_textview;

    @View(R.id.info_icon)
    AppCompatImageView info_icon;

    @View(R.id.btn_select)
    AppCompatTextView btn_select;


    OnProfileItemClickListner clickListner;
    OnSelectButtonClickListner onSelectButtonClickListner;
    String providername;
    String segment_id;

    ModelProfileList.DataBean dataBean;
    /**
     * Cached from dataBean.getId(); compared with the shared selected id and sent to both
     * listeners.
     */
    int provider_id;

    /**
     * Set to this row's index; only the card click passes it on.
     */
    @Position
    int position;

    SessionManager sessionManager;

    public ProfileListItemAdminPlaceHolder(OnSelectButtonClickListner onSelectButtonClickListner,
                                           ModelProfileList.DataBean dataBean, String segment_id,
                                           OnProfileItemClickListner clickListner) {
        // The select-button listener is the hosting activity
        this.context = (Context) onSelectButtonClickListner;
        // First and last name joined by one space; used only when the business name is empty.
        this.providername = dataBean.getFirst_name() +" "+ dataBean.getLast_name();
        this.segment_id = segment_id;
        this.provider_id = dataBean.getId();
        this.dataBean = dataBean;
        this.onSelectButtonClickListner = onSelectButtonClickListner;
        this.clickListner = clickListner;
        // Relies on the Context cast above, so the select listener passed in must be a Context or
        // the cast throws ClassCastException.
        sessionManager = new SessionManager(context);
    }

    @Resolve
    public void onResolve() {
        Log.e("####", String.valueOf(provider_id));
        // A filled background marks the selected provider and an outline marks the rest, both in
        // the session primary colour converted to a string.
        if (ProfileListAdminPricingActivity.selected_provider_id
                == provider_id){
            btn_select.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        } else{
            btn_select.setBackground(AppUtils.getRoundCornerOutline(""+sessionManager.getPrimaryColor()));
        }

        // Color.parseColor needs a colour string such as a hex value starting with #; an
        // unparsable primary colour throws IllegalArgumentException.
        info_icon.setColorFilter(Color.parseColor(""+sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_IN);
        // The same comparison drives the label and its colour: the selected row gets white text on
        // the filled background, and every other row gets black text on the outline.
        btn_select.setText((ProfileListAdminPricingActivity.selected_provider_id
                == provider_id) ? "Selected" : context.getResources().getString(R.string.select));
        btn_select.setTextColor((ProfileListAdminPricingActivity.selected_provider_id
                == provider_id) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));

        // The business name wins when present; only an empty one falls back to the person's name.
        if(dataBean.getBusiness_name().equals("")) {
            provider_name_textview.setText(providername);
        } else {
            provider_name_textview.setText(""+dataBean.getBusiness_name());
        }
        distance_text_view.setText(dataBean.getDistance());
        timerange_textview.setText(dataBean.getTime_range());
        // INVISIBLE, not GONE, so the rating slot keeps its space and the layout does not shift.
        // The else branch restores visibility for views hidden before.
        if( dataBean.getRating().equals("")) {
            rating_textview.setVisibility(android.view.View.INVISIBLE);
            star_image.setVisibility(android.view.View.INVISIBLE);
        } else {
            rating_textview.setVisibility(android.view.View.VISIBLE);
            star_image.setVisibility(android.view.View.VISIBLE);
            rating_textview.setText(dataBean.getRating());
        }
        Glide.with(context)
                .load(dataBean.getImage())
                .into(provider_image);

    }

    @Click(R.id.parent_item)
    public void OnParentItemClick() {
        // Coordinates are sent as strings by appending an empty string, whatever their type in
        // DataBean.
        clickListner.onProfieItemCick(provider_id, position,
                dataBean.getCurrent_latitude() + "", dataBean.getCurrent_longitude() + "");
    }

    @Click(R.id.btn_select)
    private void OnSelectClick() {
         // Only reports the id; this button's style changes only when resolve runs again with a
         // new selected_provider_id.
         onSelectButtonClickListner.onSelectButtonClicked(provider_id);
    }

    @Click(R.id.info_icon)
    public void onInfoClick(){
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog supplies its own container through
        // setView.
        android.view.View view = inflater.inflate(R.layout.provider_services_dialog, null, false);
        ListView servicesList = (ListView) view.findViewById(R.id.services_listview);
        AppCompatImageView closeicon = (AppCompatImageView) view.findViewById(R.id.close_list);
        TextView providername = (TextView) view.findViewById(R.id.provider_name);
        // The dialog title always uses the first and last name, even when the card shows a
        // business name.
        providername.setText(dataBean.getFirst_name() +" "+ dataBean.getLast_name());
        ServiceListAdapter serviceListAdapter = new ServiceListAdapter(context, dataBean.getService_type(),dataBean.getCurrency());
        servicesList.setAdapter(serviceListAdapter);
        dialog_builder.setView(view);
        // show() builds and displays the dialog in one step and returns it, which the close icon
        // needs in order to dismiss it.
        final AlertDialog dialog = dialog_builder.show();
        closeicon.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * dropLat and dropLng carry the provider's current coordinates as text, and profile_position
     * is the tapped row's index.
     */
    public interface OnProfileItemClickListner {
        void onProfieItemCick(int provider_id, int profile_position,
                              String dropLat, String dropLng);
    }

    /**
     * Receives only the provider id of the tapped select button.
     */
    public interface OnSelectButtonClickListner {
        void onSelectButtonClicked(int provider_id);
    }
}
