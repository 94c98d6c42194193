/*
 * Builds one drop location's card in a delivery checkout list. The card shows the drop address, a
 * checkable row per product with a quantity field, two product photo slots, and the receiver's
 * name, phone and notes. The constructor registers the card with the hosting DeliveryProductsSteps
 * activity, so picked images come back through onSet and onSetSecond. onResolved fills the views
 * and reports whether every drop is complete, while product rows write quantities into the shared
 * selectorbucket map keyed by row position. Continue switches from the product section to the
 * receiver section, and Save checks the map, the receiver fields and the phone length before
 * handing everything to onHolderSave.
 */
package com.drarovel.all_in_one.delivery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.help.ExpandListener;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds to holder_location_layout. The interfaces let ApiManagerNew and the host activity call
 * back into this card, though the API callbacks at the end do nothing.
 */
@Layout(R.layout.holder_location_layout)
public class HolderLocationLayout implements ApiManagerNew.APIFETCHER, ExpandListener,
        DeliveryProductsSteps.NewClassInterface,
        DeliveryProductsSteps.NewClassInterfaceSecond
{

    /**
     * Every callback to the activity first checks that this is a DeliveryProductsSteps; with any
     * other Activity, clicks, saves and readiness reports have no effect.
     */
    Activity context;
    /**
     * Not read here except to pass it unchanged to onHolderSave.
     */
    int checkOutId;
    /**
     * Index of this card in its PlaceHolderView, injected by the library; it is sent with image
     * clicks and saves so the activity can tell which drop is meant.
     */
    @Position
    int position;

    @View(R.id.placeHolderProducts)
    PlaceHolderView placeHolderProducts;

    @View(R.id.btnSave)
    Button btnSave;

    @View(R.id.continue_btn)
    Button continue_btn;

    @View(R.id.iv_first_iamge)
    ImageView iv_first_iamge;

    @View(R.id.iv_second_image)
    ImageView iv_second_image;


    @View(R.id.et_receiver_name)
    TextView et_receiver_name;

    @View(R.id.et_receiver_phone)
    EditText et_receiver_phone;

    @View(R.id.et_additional_notes)
    EditText et_additional_notes;

    @View(R.id.iv_tick)
    ImageView iv_tick;

    @View(R.id.tv_product_image)
    TextView tv_product_image;

    @View(R.id.downarrow)
    ImageView downarrow;


    /**
     * Filled only by onSet and onSetSecond. Server images loaded in onResolved leave these empty,
     * so such a card still reports hasImage false on save unless new images are picked.
     */
    String image1 = "";
    String image2 = "";

    @View(R.id.llImageSecond)
    LinearLayout llImageSecond;

    @View(R.id.llImageFirst)
    LinearLayout llImageFirst;


    @View(R.id.ll_show_image_second)
    LinearLayout ll_show_image_second;

    @View(R.id.ll_show_image_first)
    LinearLayout ll_show_image_first;

    @View(R.id.tv_drop_point)
    TextView tv_drop_point;

    String image = "";
    /**
     * Recomputed in onResolved from all drops, not just this one.
     */
    boolean readyToNextScreen = false;
    @View(R.id.arrow)
    ImageView arrow;
    @View(R.id.expandableView)
    LinearLayout expandableView;

    @View(R.id.country_code)
    TextView country_code;


    /**
     * The drop this card edits; data is the whole delivery, with the shared product list and every
     * drop.
     */
    ModelDeliveryDetails.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean;
    ModelDeliveryDetails.DataBean data;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    String countryCode;




    @View(R.id.recieversLayout)
    LinearLayout recieversLayout;

    @View(R.id.detailsLayout)
    LinearLayout detailsLayout;


    /**
     * Static, so these limits are shared by every card and by the static isValidPhoneNumber.
     * Picking a country on any card changes them for all cards; until then the range is 6 to 10.
     */
    private static int MAX_PHONE_LENGTH = 10;
    private static int MIN_PHONE_LENGTH = 6;

    // product position -> entered quantity
    private HashMap<String, String> selectorbucket = new HashMap<>();

    /**
     * Only stores its inputs and creates helpers; views are not bound yet, so all view work waits
     * for onResolved.
     */
    public HolderLocationLayout(Activity context, int checkOutId,String countryCode,
                                ModelDeliveryDetails.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean,
                                ModelDeliveryDetails.DataBean data) {
        this.context = context;
        this.checkOutId = checkOutId;
        this.deliveryDropDetailsBean = deliveryDropDetailsBean;
        this.countryCode=countryCode;
        this.data = data;
        sessionManager = new SessionManager(context);
        apiManagerNew = new ApiManagerNew(this, context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));
        // Starts with an empty map before new product rows write into it.
        selectorbucket.clear();

        // Registers this card as the receiver for the first picked image, and the next block does
        // the same for the second image.
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).setClassListener(this);
        }

        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).setClassListenerSecondImage(this);
        }

    }





    @Resolve
    public void onResolved() {
        // A failure while reading the language is swallowed, leaving the phone field's default
        // gravity.
        try {
            if (sessionManager.getLanguage().equals("ar")) {
                et_receiver_phone.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        } catch (Exception ignored) {

        }

        tv_drop_point.setText(deliveryDropDetailsBean.getDrop_location() + "");

        // Clearing the rows and the map first keeps a rebind from duplicating product rows or
        // keeping quantities from the old rows.
        placeHolderProducts.removeAllViews();
        selectorbucket.clear();
        for (int i = 0; i < data.getProduct_list().size(); i++) {
            placeHolderProducts.addView(new HolderProducts(selectorbucket,
                    data.getProduct_list().get(i).getProduct_name(),
                    data.getProduct_list().get(i).getWeight_unit()));
        }

        // Auto-expands only when the delivery has a single drop and that drop is still unfilled;
        // with several drops, every card starts collapsed until tapped.
        if (data.getDelivery_drop_details().size() == 1) {
            if (position == 0) {
                if (deliveryDropDetailsBean.isDetails_fill_status() == false) {
                    expandableView.setVisibility(android.view.View.VISIBLE);
                } else {
                    expandableView.setVisibility(android.view.View.GONE);
                }
            }
        }

        continue_btn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor() + ""));

        // Server images are shown only when image one is neither empty nor this fixed URL. In that
        // case both upload slots are hidden and both URLs are loaded, including image two,
        // whatever it holds.
        if (!deliveryDropDetailsBean.getProduct_image_one().equals("") && !deliveryDropDetailsBean.getProduct_image_one().equals("https://assets.example/static-images/no-image.png?X-Amz-Content-Sha256=UNSIGNED-PAYLOAD&X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_AWS_ACCESS_KEY_ID%2F20201128%2Fap-south-1%2Fs3%2Faws4_request&X-Amz-Date=20201128T091842Z&X-Amz-SignedHeaders=host&X-Amz-Expires=36000&X-Amz-Signature=YOUR_SIGNATURE")) {
            llImageFirst.setVisibility(android.view.View.GONE);
            ll_show_image_first.setVisibility(android.view.View.VISIBLE);

            llImageSecond.setVisibility(android.view.View.GONE);
            ll_show_image_second.setVisibility(android.view.View.VISIBLE);
            Glide.with(context).load(deliveryDropDetailsBean.getProduct_image_one()).into(iv_first_iamge);
            Glide.with(context).load(deliveryDropDetailsBean.getProduct_image_two()).into(iv_second_image);
        } else {
            llImageFirst.setVisibility(android.view.View.VISIBLE);
            ll_show_image_first.setVisibility(android.view.View.GONE);

            llImageSecond.setVisibility(android.view.View.VISIBLE);
            ll_show_image_second.setVisibility(android.view.View.GONE);
        }

        btnSave.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor() + ""));

        // The flag stays true only when every drop in the list has its details filled.
        readyToNextScreen = data.getDelivery_drop_details().size() > 0;
        // Example: drops filled as [true, false, true] set the flag to true at index 0, then false
        // at index 1, and the loop breaks there, so the result is false. An empty list stays false
        // from the line above.
        for(int i=0;i<data.getDelivery_drop_details().size();i++)
        {
            if(data.getDelivery_drop_details().get(i).isDetails_fill_status())
            {
                readyToNextScreen=true;
            }else
            {
                readyToNextScreen=false;
                break;
            }
        }

        // The activity gets the readiness of the whole delivery each time any card binds.
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderReadyForNextScreen(readyToNextScreen);
        }

        // Saved receiver values are restored only when a name exists; phone and notes come along
        // with it even if they are empty.
        if (!deliveryDropDetailsBean.getReceiver_name().equals("")) {
            et_receiver_name.setText(deliveryDropDetailsBean.getReceiver_name());
            et_receiver_phone.setText(deliveryDropDetailsBean.getReceiver_phone());
            et_additional_notes.setText(deliveryDropDetailsBean.getAdditional_notes());
        }

        country_code.setText(countryCode);
        // A filled drop shows the tick and hides both arrows, and onCLick also refuses to expand
        // it, so a completed card stays closed.
        if (deliveryDropDetailsBean.isDetails_fill_status() == true) {
            arrow.setVisibility(android.view.View.GONE);
            downarrow.setVisibility(android.view.View.GONE);
            iv_tick.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick_vector));
            expandableView.setVisibility(android.view.View.GONE);

        } else {
            arrow.setVisibility(android.view.View.VISIBLE);
            downarrow.setVisibility(android.view.View.GONE);
            iv_tick.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_check_circle_greyk_24dp));
        }

        // The list is built from the app config countries in their stored order, so the tapped row
        // index `which` is also that country's index in getCountries().
        country_code.setOnClickListener(v -> {
            AlertDialog.Builder builderSingle = null;
            if (sessionManager.getLanguage().equalsIgnoreCase("ar")) {
                builderSingle = new AlertDialog.Builder(context, R.style.AlertDialogCustom444);
            } else {
                builderSingle = new AlertDialog.Builder(context, R.style.AlertDialogCustom4441);
            }
            builderSingle.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builderSingle.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });
            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                setCountryCodeWithValidation(which);
                dialog.dismiss();
            });
            builderSingle.show();
        });


    }

    /**
     * Shows the chosen phone code and clears the typed number, so a number entered under the
     * previous country's limits is not carried over. It then replaces the phone field's input
     * filters with AppUtils.filter plus a length cap equal to the country's maximum.
     */
    private void setCountryCodeWithValidation(int i) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            country_code.setText(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + "");
            et_receiver_phone.setText("");
        }
        // Limits come from config values turned to text and parsed, so a non-numeric value throws
        // NumberFormatException here.
        MAX_PHONE_LENGTH = Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(i).getMaxNumPhone() + "");
        MIN_PHONE_LENGTH = Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(i).getMinNumPhone() + "");
        Log.e("max_len - min_len", MAX_PHONE_LENGTH + " - " + MIN_PHONE_LENGTH);
        et_receiver_phone.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
    }

    /**
     * Example with the defaults 6 and 10: "12345" fails on length, "12345678901" fails on length,
     * and "12345678" passes only if Patterns.PHONE also matches it. Null is rejected before any
     * length check.
     */
    public static final boolean isValidPhoneNumber(CharSequence phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() < MIN_PHONE_LENGTH || phoneNumber.length() > MAX_PHONE_LENGTH) {
            return false;
        } else {
            return Patterns.PHONE.matcher(phoneNumber).matches();
        }
    }




    /**
     * Both the image itself and its empty-slot layout (see onClickFirstNewImage) send the same
     * request to the activity with this card's position.
     */
    @Click(R.id.iv_first_iamge)
    public void onClickFirstImage() {

        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickFirstImage(position);
        }
    }

    /**
     * The map size counts checked rows, not filled ones, so one checked row with an empty quantity
     * is enough to pass here; Save checks the quantities.
     */
    @Click(R.id.continue_btn)
    public void onClickContinueBtn() {
        if (selectorbucket.size()==0)
        {
            Toast.makeText(context,"Please select no of products",Toast.LENGTH_SHORT).show();
        }else
        {
            // Tells the activity the card has moved past the product step by passing 1 to
            // onValueForBackPress, then swaps the visible section.
            if (context instanceof DeliveryProductsSteps) {
                ((DeliveryProductsSteps) context).onValueForBackPress(1);
            }

            recieversLayout.setVisibility(android.view.View.VISIBLE);
            detailsLayout.setVisibility(android.view.View.GONE);
        }

    }




    @Click(R.id.iv_second_image)
    public void onClickSecondImage() {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickSecondImage(position);
        }
    }

    @Click(R.id.llImageFirst)
    public void onClickFirstNewImage() {

        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickFirstImage(position);
        }
    }

    @Click(R.id.llImageSecond)
    public void onClickSecondNewImage() {

        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickSecondImage(position);
        }
    }

    /**
     * Checks run in this order: at least one product with a quantity, then name and phone both
     * present, then phone length and pattern. Only when all pass does the activity get the data,
     * along with hasImage; image presence is never a condition here.
     */
    @Click(R.id.btnSave)
    public void onClickSave() {

        JSONArray jsonArray = new JSONArray();


        for (int i = 0; i < data.getProduct_list().size(); i++) {

            // Keys are row positions as strings, so index i matches product i in data's product
            // list.
            if (selectorbucket.containsKey(i + "")) {
                try {

                    // Example: map {"0":"3","2":""} over three products yields [{"id":"<id of
                    // 0>","quantity":"3"}] and one toast for row 2. Loading continues after the
                    // toast, so the other products still count.
                    if(!selectorbucket.get(i+"").equals(""))
                    {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", data.getProduct_list().get(i).getId() + "");
                        jsonObject.put("quantity", selectorbucket.get(i + "") + "");
                        jsonArray.put(jsonObject);
                    }
                    else
                    {
                        Toast.makeText(context,"Please put correct quantity",Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        boolean hasImage = true;

        if (image1.equals("") && image2.equals("")) {
            hasImage = false;
        } else {
            hasImage = true;
        }


        // A list that stays empty, for example when every checked row has an empty quantity, stops
        // here with a toast.
        if (jsonArray.length() == 0) {
            Toast.makeText(context, "Please put at least one product detail", Toast.LENGTH_SHORT).show();

        } else {
            if (et_receiver_name.getText().toString().equals("") || et_receiver_phone.getText().toString().equals("")) {
                Toast.makeText(context, R.string.receiver_details_are_must, Toast.LENGTH_SHORT).show();

            } else {

                if (!isValidPhoneNumber(et_receiver_phone.getText().toString())) {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.valid_phone), Toast.LENGTH_SHORT).show();
                } else {
                    // The phone is sent as the code text joined to the trimmed number with no
                    // separator, e.g. "965" and "12345678" give "96512345678". The name is
                    // trimmed, but the notes are not.
                    if (context instanceof DeliveryProductsSteps) {
                        ((DeliveryProductsSteps) context).onHolderSave(hasImage, position, image1, image2,
                                checkOutId,
                                deliveryDropDetailsBean.getId(),
                                jsonArray.toString() + "",
                                et_receiver_name.getText().toString().trim() + "",
                                country_code.getText().toString() + et_receiver_phone.getText().toString().trim(),
                                et_additional_notes.getText().toString() + "");
                    }
                }


            }
        }


    }




    /**
     * Tapping the location header expands only an unfilled drop and swaps the right arrow for the
     * down arrow, which is the collapse control.
     */
    @Click(R.id.locationLayout)
    public void onCLick() {
        if (deliveryDropDetailsBean.isDetails_fill_status() == false) {
            expandableView.setVisibility(android.view.View.VISIBLE);
            downarrow.setVisibility(android.view.View.VISIBLE);
            arrow.setVisibility(android.view.View.GONE);
        }
    }


    /**
     * Collapses the details with no check of fill status, undoing onCLick.
     */
    @Click(R.id.downarrow)
    public void downArrow() {
        expandableView.setVisibility(android.view.View.GONE);
        arrow.setVisibility(android.view.View.VISIBLE);
        downarrow.setVisibility(android.view.View.GONE);
    }

    /**
     * ExpandListener callbacks only swap the arrow drawable; the collapse callback also hides the
     * details.
     */
    @Override
    public void onExpandComplete() {
        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_keyboard_arrow_down_black_24dp));
    }

    @Override
    public void onCollapseComplete() {
        expandableView.setVisibility(android.view.View.GONE);
        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
    }




    /**
     * An inner class rather than a static one, so each row can write to the enclosing card's
     * selectorbucket. Every row of one card shares that map.
     */
    @Layout(R.layout.raw_product)
    class HolderProducts {
        @View(R.id.tv_product_name)
        TextView tvProductName;

        @View(R.id.et_product)
        EditText etProduct;

        @View(R.id.tv_unit_product)
        TextView tvProductUnit;

        @View(R.id.cb_select)
        CheckBox cbSelect;

        /**
         * Row index injected by the library and used as the map key; it matches the product index
         * because rows are added in product_list order.
         */
        @Position
        int pos;

        String productName;
        String weightUnit;


        public HolderProducts(HashMap<String, String> selectorbucket, String productName, String weightUnit) {

            this.productName = productName;
            this.weightUnit = weightUnit;
        }

        @Resolve
        void setData() {
            tvProductName.setText(productName);
            tvProductUnit.setText(weightUnit);


            // Checking a row enables its field and stores the current text, which may be empty.
            // Unchecking removes the key and clears the field, so an unchecked row never reaches
            // the saved JSON.
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etProduct.setEnabled(isChecked);
                    if (isChecked) {

                        selectorbucket.put(pos + "", etProduct.getText().toString() + "");
                    } else {
                        selectorbucket.remove(pos + "");
                        etProduct.setText("");
                    }
                }
            });

            etProduct.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Empty text is not written, so deleting a quantity leaves the last non-empty
                    // value in the map. Typing into an unchecked row also adds its key, since the
                    // write does not check the checkbox.
                    try {
                        if (!etProduct.getText().toString().equals("")) {

                            selectorbucket.put(pos + "", etProduct.getText().toString() + "");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        }
    }

    /**
     * Called by the activity with the chosen first image. The string is kept for saving and the
     * bitmap is shown in place of the upload slot.
     */
    @Override
    public void onSet(String image1, Bitmap bitmap) {
        Log.e("Image",bitmap+"");
        this.image1 = image1;
        llImageFirst.setVisibility(android.view.View.GONE);
        ll_show_image_first.setVisibility(android.view.View.VISIBLE);
        Glide.with(context).load(bitmap).into(iv_first_iamge);
    }

    /**
     * Same as onSet but for the second slot; image2 feeds hasImage and onHolderSave.
     */
    @Override
    public void onSetSecond(String image2, Bitmap bitmap) {
        this.image2 = image2;
        Log.e("SecondImage",bitmap+"");
        llImageSecond.setVisibility(android.view.View.GONE);
        ll_show_image_second.setVisibility(android.view.View.VISIBLE);
        Glide.with(context).load(bitmap).into(iv_second_image);
    }




    /**
     * Left empty, so nothing on this card reacts to API state, results or empty responses.
     */
    @Override
    public void onAPIRunningState(int whichAPIIsRunning, String msg) {

    }

    @Override
    public void onFetchComplete(Object data, String ApiName) {

    }

    @Override
    public void onFetchResultZero(String msg, String ApiName) {

    }


}
