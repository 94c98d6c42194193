/*
 * Binds one service row of a list and turns taps on its add button, plus/minus controls and check
 * boxes into inserts and removals in the DataBaseStore passed in, reporting the store-wide total
 * back through OnCountChangeListner. The two constructors take the row's service either directly
 * or by index into a DataBean, and read price type, hourly amount and currency from different
 * sources. onResolve chooses which controls show from pricing_tag, activity_tag and the static
 * ServiceListFragment.price_type, and the click handlers then change count and the same controls.
 * In provider mode, adding a service from another provider than the stored ones first asks whether
 * to replace the whole basket.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.fragements.ServiceListFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.CheckoutHandyManActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.SingleImageViewerActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.io.Serializable;

@Layout(R.layout.layout_service_list_item_placeholder)
public class ServicelistItemPlaceHolder {

    @View(R.id.item_count_text)
    TextView item_count_text;

    @View(R.id.cardViewImage)
    CardView cardViewImage;

    @View(R.id.service_image)
    ImageView service_image;

    /**
     * Row index, used to read ServiceListActivity.bool_list and passed to every listener call.
     */
    @Position
    int position;

    @View(R.id.parent_item)
    RelativeLayout parent_item;

    @View(R.id.checkbox_service)
    AppCompatCheckBox checkbox_service;

    @View(R.id.checkbox_add_service)
    AppCompatRadioButton checkbox_add_service;

    @View(R.id.checkbox_select_service)
    AppCompatCheckBox checkbox_select_service;

    @View(R.id.subheading_text)
    TextView subheading_text;

    @View(R.id.subheading_currency)
    TextView subheading_currency;

    @View(R.id.subheading_amount)
    TextView subheading_amount;

    @View(R.id.add_bluebtn)
    Button add_bluebtn;

    @View(R.id.add_remove_item_layout)
    LinearLayout add_remove_item_layout;


    /**
     * How many of this service the store holds, as returned by setDataInServiceTable and
     * removeInServiceTable; seeded by the constructor and used by onResolve to pick between the
     * add button and the plus/minus layout.
     */
    int count = 0;
    OnCountChangeListner onCountChangeListner;
    ModelServiceList.DataBean.ArrServicesBean data;
    Context context;
    String pricing_tag;
    DataBaseStore dataBaseStore;
    String activity_tag;
    Double hourly_amount;
    String currency;
    String price_type;
    /**
     * Switches addData into the provider check and shows checkbox_service.
     */
    boolean showcheckbox;
    SessionManager sessionManager;
    /**
     * Mirrors checkbox_add_service so onaddService can flip it itself; onResolve sets it true when
     * count is above zero.
     */
    Boolean checked = false;

    public ServicelistItemPlaceHolder(FragmentActivity activity,
                                      OnCountChangeListner onCountChangeListner,
                                      String pricing_tag,
                                      ModelServiceList.DataBean.ArrServicesBean data,
                                      int count,
                                      DataBaseStore dataBaseStore,
                                      String activity_tag, boolean serviceDetailsNew) {
        this.context = activity;
        this.pricing_tag = pricing_tag;
        this.onCountChangeListner = onCountChangeListner;
        this.count = count;
        this.data = data;
        this.dataBaseStore = dataBaseStore;
        this.activity_tag = activity_tag;
        // Hourly charge, currency and price type come from the service item itself here, while the
        // other constructor reads them from the enclosing DataBean.
        this.hourly_amount = data.getHourly_charges();
        this.currency = data.getCurrency();
        this.price_type = data.getPrice_type();
        // Case-insensitive here, while onResolve matches the same tag with case-sensitive equals.
        showcheckbox = pricing_tag.equalsIgnoreCase("PRICING_PROVIDER_TAG");
        sessionManager = new SessionManager(context);
    }

    public ServicelistItemPlaceHolder(FragmentActivity activity,
                                      OnCountChangeListner onCountChangeListner,
                                      String pricing_tag,
                                      ModelServiceList.DataBean bean,
                                      int serviceIndex,
                                      int count,
                                      DataBaseStore dataBaseStore,
                                      String activity_tag) {
        this.context = activity;
        this.pricing_tag = pricing_tag;
        this.onCountChangeListner = onCountChangeListner;
        this.count = count;
        // serviceIndex must be a valid index into bean's service list, or get throws
        // IndexOutOfBoundsException.
        this.data = bean.getArr_services().get(serviceIndex);
        this.dataBaseStore = dataBaseStore;
        this.activity_tag = activity_tag;
        this.hourly_amount = bean.getHourly_amount();
        this.currency = bean.getCurrency();
        this.price_type = bean.getPrice_type_text();
        showcheckbox = pricing_tag.equalsIgnoreCase("PRICING_PROVIDER_TAG");
        sessionManager = new SessionManager(context);
    }

    @Click(R.id.add_bluebtn)
    public void add_bluebtnClicked() {
        // The flag tells addData whether the static ServiceListFragment.price_type is "FIXED";
        // these handlers call equalsIgnoreCase on it directly, so it must be set before any click,
        // while onResolve allows it to be null.
        addData(ServiceListFragment.price_type.equalsIgnoreCase("FIXED"));

    }

    @Click(R.id.checkbox_add_service)
    public void onaddService() {
        // Flips from the checked field rather than the button's own state, because a radio button
        // does not uncheck itself when tapped again; each click therefore alternates add and
        // remove.
        if (checked) {
            checkbox_add_service.setChecked(false);
            checked = false;
        } else {
            checkbox_add_service.setChecked(true);
            checked = true;
        }
        if (checkbox_add_service.isChecked()) {
            addData(ServiceListFragment.price_type.equalsIgnoreCase("FIXED"));

        } else {
            // removeInServiceTable takes the current count and returns the new one; at zero the
            // select checkbox and the toggle field are cleared.
            count = dataBaseStore.removeInServiceTable(data.getId(), count);
            if (count == 0) {
                checkbox_select_service.setChecked(false);
                checked = false;
            }
        }
        // Like the other handlers, this reports the table-wide total.
        onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), data.getId(), position);

    }

    @Click(R.id.checkbox_select_service)
    public void onCheckedSelectChanged() {

        // Reads the state the checkbox already switched to on this click.
        if (checkbox_select_service.isChecked()) {
            addData(ServiceListFragment.price_type.equalsIgnoreCase("FIXED"));

        } else {
            count = dataBaseStore.removeInServiceTable(data.getId(), count);
            // Only the remove path updates the count text and notifies here; the add path leaves
            // both to addData.
            item_count_text.setText("" + count);
            if (count == 0)
                checkbox_select_service.setChecked(false);
            onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), data.getId(), position);
        }


    }

    /**
     * pricetype true means fixed pricing, so the add button is swapped for the plus/minus layout
     * showing the count; with false only the store and the listener change. Every path that
     * inserts also notifies the listener.
     */
    public void addData(boolean pricetype) {

        if (showcheckbox == false) {
            count = dataBaseStore.setDataInServiceTable(data, price_type, hourly_amount, currency);
            if (pricetype) {
                item_count_text.setText("" + count);
                add_bluebtn.setVisibility(android.view.View.GONE);
                add_remove_item_layout.setVisibility(android.view.View.VISIBLE);
            }
            onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), data.getId(), position);

        } else {
            // A non-empty store whose first row has another provider id means the basket belongs
            // to a different provider. Example: stored rows from provider 5, this row from
            // provider 7, so the dialog opens and nothing is stored until OK.
            if (dataBaseStore.getDataValue().size() > 0 && dataBaseStore.getDataValue().get(0).getProvider_id() != data.getProvider_id()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getResources().getString(R.string.want_change_provider))
                        .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Clears every stored service so the basket holds only this
                                // provider's rows; the count returned next comes from the emptied
                                // table.
                                dataBaseStore.deleteAllDataOfService();
                                count = dataBaseStore.setDataInServiceTable(data, price_type, hourly_amount, currency);
                                if (pricetype) {
                                    item_count_text.setText("" + count);
                                    add_bluebtn.setVisibility(android.view.View.GONE);
                                    add_remove_item_layout.setVisibility(android.view.View.VISIBLE);
                                }
                                // Called here whether or not the price is fixed, as in the
                                // non-provider branch above.
                                onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), data.getId(), position);

                            }
                        })
                        .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // User cancelled the dialog

                                dialog.dismiss();
                            }
                        });
                // show returns at once; the store and count change later, only inside the OK
                // callback.
                builder.show();

            } else {
                // Empty store or the same provider: add without asking.
                count = dataBaseStore.setDataInServiceTable(data, price_type, hourly_amount, currency);
                if (pricetype) {
                    item_count_text.setText("" + count);
                    add_bluebtn.setVisibility(android.view.View.GONE);
                    add_remove_item_layout.setVisibility(android.view.View.VISIBLE);
                }
                onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), data.getId(), position);

            }
        }


    }

    /**
     * Plus control: inserts again and shows the count the store returns, with no provider check
     * and no layout swap.
     */
    @Click(R.id.add)
    public void addBtnClicked() {
        count = dataBaseStore.setDataInServiceTable(data, price_type, hourly_amount, currency);
        item_count_text.setText("" + count);
        onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), data.getId(), position);
    }

    @Click(R.id.checkbox_service)
    public void onCheckedChanged() {

        onCountChangeListner.OnServiceCheckChange(checkbox_service.isChecked(), position);
    }

    @Click(R.id.parent_item)
    public void onParentItemClick() {

        // The new state is taken from the activity's static bool_list at this position, not from
        // the checkbox, and handed to the listener.
        checkbox_service.setChecked(!ServiceListActivity.bool_list.get(position));
        onCountChangeListner.OnServiceCheckChange(checkbox_service.isChecked(), position);
    }

    @Click(R.id.cardViewImage)
    public void onServicesView() {
        // The icon goes as a string extra under "IMAGE"; a null icon becomes the text "null"
        // through concatenation.
        context.startActivity(new Intent(context, SingleImageViewerActivity.class).putExtra
                ("IMAGE", "" + data.getService_icon()));

    }


    @Click(R.id.remove)
    public void removeBtnClicked() {
        // At zero the row falls back from the plus/minus layout to the add button.
        count = dataBaseStore.removeInServiceTable(data.getId(), count);
        item_count_text.setText("" + count);
        if (count == 0) {
            add_remove_item_layout.setVisibility(android.view.View.GONE);
            add_bluebtn.setVisibility(android.view.View.VISIBLE);

        }
        onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(), data.getId(), position);
    }

    /**
     * Runs when the row is bound; the amount visibility set first can be overridden by the later
     * branches that hide subheading_amount, so their order matters.
     */
    @Resolve
    public void onResolve() {
        subheading_text.setText(data.getName());

        // BIDDING_ONLY hides the price; the getter chain needs the app config loaded into the
        // session.
        if (sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equalsIgnoreCase("BIDDING_ONLY"))
            subheading_amount.setVisibility(android.view.View.GONE);
        else
            subheading_amount.setVisibility(android.view.View.VISIBLE);

        if (count > 0) {
            checkbox_add_service.setChecked(true);
            checked = true;
        }

        try {
            // A non-empty amount string wins; a null one throws into the catch, which falls back
            // to the numeric amount, shown blank at 0.0. Example: amount 25.0, currency "$", empty
            // string gives "$ 25.0".
            if (data.getAmount_string().equalsIgnoreCase(""))
                subheading_amount.setText(data.getAmount() == 0.0 ? "" : currency + " " + data.getAmount());
            else
                subheading_amount.setText(currency + " " + data.getAmount_string());
        } catch (Exception exception) {
            subheading_amount.setText(data.getAmount() == 0.0 ? "" : currency + " " + data.getAmount());
        }
        checkbox_service.setVisibility(showcheckbox ? android.view.View.VISIBLE : android.view.View.GONE);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        add_bluebtn.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        // Admin pricing: the whole row is not clickable.
        if (pricing_tag.equals("PRICING_AdMIN_TAG")) {
            parent_item.setEnabled(false);

            // Only the service list and checkout screens show ordering controls; any other screen
            // hides them in the else branch.
            if (activity_tag.equals("" + ServiceListActivity.class.getName()) || activity_tag.equals("" + CheckoutHandyManActivity.class.getName())) {
                // A null price type leaves the controls as the layout defines them.
                if (ServiceListFragment.price_type == null) {

                } else {
                    if (ServiceListFragment.price_type.equalsIgnoreCase("FIXED")) {

                        // Fixed price: showhidetype hides the select checkbox, then count picks
                        // the add button at zero or the plus/minus layout with the count.
                        showhidetype(true);
                        if (count == 0) {
                            add_bluebtn.setVisibility(android.view.View.VISIBLE);
                            add_remove_item_layout.setVisibility(android.view.View.GONE);
                        } else {
                            add_bluebtn.setVisibility(android.view.View.GONE);
                            add_remove_item_layout.setVisibility(android.view.View.VISIBLE);
                            item_count_text.setText("" + count);
                        }
                    } else {

                        // Other price types: the select checkbox is ticked exactly when count is
                        // above zero.
                        showhidetype(false);
                        if (count == 0) {
                            checkbox_select_service.setChecked(false);
                        } else {
                            checkbox_select_service.setChecked(true);
                        }
                    }
                }
            } else {
                add_bluebtn.setVisibility(android.view.View.GONE);
                add_remove_item_layout.setVisibility(android.view.View.GONE);
                subheading_currency.setVisibility(android.view.View.GONE);
                subheading_amount.setVisibility(android.view.View.GONE);
                checkbox_select_service.setVisibility(android.view.View.GONE);

            }
        }


        if (pricing_tag.equals("PRICING_PROVIDER_TAG")) {

            // Provider pricing on the profile or checkout screen.
            if (activity_tag.equals("" + ManProfileActivity.class.getName()) || activity_tag.equals("" + CheckoutHandyManActivity.class.getName())) {
                checkbox_service.setVisibility(android.view.View.GONE);
                // Another provider's services are already stored, so this row shows an unselected
                // state: the add button for fixed price, an unchecked box otherwise.
                if (dataBaseStore.getDataValue().size() > 0 && dataBaseStore.getDataValue().get(0).getProvider_id() != data.getProvider_id()) {

                    if (ServiceListFragment.price_type == null) {

                    } else {
                        if (ServiceListFragment.price_type.equalsIgnoreCase("FIXED")) {
                            showhidetype(true);
                            add_remove_item_layout.setVisibility(android.view.View.GONE);
                        } else {

                            showhidetype(false);
                            checkbox_select_service.setChecked(false);
                        }
                    }
                } else {
                    if (ServiceListFragment.price_type == null) {

                    } else {
                        if (ServiceListFragment.price_type.equalsIgnoreCase("FIXED")) {
                            showhidetype(true);
                            if (count == 0) {
                                add_bluebtn.setVisibility(android.view.View.VISIBLE);
                                add_remove_item_layout.setVisibility(android.view.View.GONE);


                            } else {
                                add_remove_item_layout.setVisibility(android.view.View.VISIBLE);
                                add_bluebtn.setVisibility(android.view.View.GONE);
                                item_count_text.setText("" + count);
                            }
                        } else {
                            showhidetype(false);
                            // Cleared, then set from count just below.
                            checkbox_select_service.setChecked(false);
                            if (count == 0) {
                                checkbox_select_service.setChecked(false);
                            } else {

                                checkbox_select_service.setChecked(true);
                            }
                        }
                    }
                }
            } else {

                // Any other screen turns the row into a plain selection list where
                // checkbox_service follows bool_list at this position.
                add_bluebtn.setVisibility(android.view.View.GONE);

                checkbox_select_service.setVisibility(android.view.View.GONE);

                add_remove_item_layout.setVisibility(android.view.View.GONE);
                subheading_currency.setVisibility(android.view.View.GONE);
                subheading_amount.setVisibility(android.view.View.GONE);
                checkbox_service.setChecked(ServiceListActivity.bool_list.get(position));
            }

        }


        // The icon is loaded on every screen but the profile; a null or empty icon leaves
        // cardViewImage as the layout sets it.
        if (!activity_tag.equals("" + ManProfileActivity.class.getName())) {
            if (data.getService_icon() != null) {
                if (data.getService_icon().equals("")) {

                } else {
                    cardViewImage.setVisibility(android.view.View.VISIBLE);
                    Glide.with(context).load(data.getService_icon()).into(service_image);
                }

            }

        }

    }

    /**
     * true shows add_bluebtn and hides the select checkbox, false does the reverse;
     * add_remove_item_layout is left to the caller.
     */
    void showhidetype(boolean type) {
        if (type) {
            add_bluebtn.setVisibility(android.view.View.VISIBLE);
            checkbox_select_service.setVisibility(android.view.View.GONE);
        } else {
            checkbox_select_service.setVisibility(android.view.View.VISIBLE);
            add_bluebtn.setVisibility(android.view.View.GONE);
        }
    }


    /**
     * onCountChanged always gets the store-wide total from getToatServiceCount, not this row's
     * count, plus the service id and row position; OnServiceCheckChange gets checkbox_service's
     * new state.
     */
    public interface OnCountChangeListner extends Serializable {
        void onCountChanged(int totalCount, int serviceId, int position);
        void OnServiceCheckChange(boolean ischecked, int position);

    }


}
