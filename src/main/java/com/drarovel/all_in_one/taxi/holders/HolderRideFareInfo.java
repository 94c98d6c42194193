/*
 * Fills a ride fare summary card from a server-sent HolderRideInfoBean, whose fields carry text
 * together with hex colours, "BOLD" styles and visibility flags for each label. setData first
 * applies colours, styles and visibility, then adds one stop row per extra drop location, sets the
 * texts and image, and builds the receipt, one item_receipt row per static value through getView.
 * Each receipt row goes through the same four steps in turn: data, visibility, style and colour.
 * The tip button opens TipActivity for a result on the passed activity, so the result comes back
 * to that activity under TIP_CODE.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.TipActivity;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import de.hdodenhof.circleimageview.CircleImageView;

@Layout(R.layout.holder_ride_info_layout)
public class HolderRideFareInfo {
    @View(R.id.circular_image)
    CircleImageView circularImage;
    @View(R.id.image_name)
    TextView circularText;
    @View(R.id.price_text)
    TextView valueText;
    @View(R.id.left_text)
    TextView leftText;
    @View(R.id.right_text)
    TextView rightText;
    @View(R.id.receipt_layout)
    LinearLayout receiptLayout;
    @View(R.id.pick_location)
    TextView pickLocation;

    @View(R.id.drop_location_txt)
    TextView dropLocationTxt;

    @View(R.id.btnAddTip)
    Button btnAddTip;

    @View(R.id.textPaymentMode)
    TextView textPaymentMode;


    @View(R.id.text_service_name)
    TextView text_service_name;

    @View(R.id.placeHolderStops)
    PlaceHolderView placeHolderStops;





    private Context context;
    private LayoutInflater mInflater;
    private ModelFare.DataBean.HolderRideInfoBean mData;
    SessionManager sessionManager;
    ModelFare.DataBean.HolderDriverFavouriteBean.DriverDataBeanX data;
    ModelFare.DataBean.RideTipBean ride_tip;
    private final String TAG = "HolderRideFareInfo";
    /**
     * The request code for the tip screen; the hosting activity's onActivityResult has to check
     * for this value, 184, to pick up the tip result.
     */
    private static final int TIP_CODE = 184;
    Activity  activity;
    /**
     * The activity is kept only to start the tip screen for a result. The context supplies the
     * session, Glide and the inflater that getView uses.
     */
    public HolderRideFareInfo(Activity activity, Context context, ModelFare.DataBean.HolderDriverFavouriteBean.DriverDataBeanX data, ModelFare.DataBean.RideTipBean ride_tip,  ModelFare.DataBean.HolderRideInfoBean mData) {
        this.mData = mData;
        this.activity = activity;
        this.ride_tip =ride_tip;
        this.data = data;
        this.context = context;
        sessionManager = new SessionManager(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Resolve
    private void setData(){
        // If setColor, setStyle or setVisibility throws, for example on a malformed colour, the
        // rest of this block is skipped, including the stops, image and texts. The receipt block
        // below has its own try and still runs.
        try {
            setColor();
            setStyle();
            setVisibility();
            try {


                // Clearing first keeps a re-bind from stacking a second copy of the stops. The
                // inner try means a null or failing stop list affects only the stops.
                placeHolderStops.removeAllViews();
                if (mData.getMultiple_drop_location().size() > 0) {

                    for (int i = 0; i < mData.getMultiple_drop_location().size(); i++) {
                        placeHolderStops.addView(new HolderDropLocation(mData.getMultiple_drop_location().get(i).getAddress(), context));


                    }

                }
            }catch (Exception e){

            }

            // Appending "" turns a null value into the text "null" instead of throwing, so every
            // label below always gets a string.
            Glide.with(context).load(mData.getCircular_image() + "").into(circularImage);
            text_service_name.setText(mData.getCircular_text_one()+"");
            circularText.setText(mData.getCircular_text() + "");
            valueText.setText(mData.getValue_text() + "");
            leftText.setText(mData.getLeft_text() + "");
            rightText.setText(mData.getRight_text() + "");
            pickLocation.setText(mData.getPick_locaion() + "");
            dropLocationTxt.setText(mData.getDrop_location() + "");
            // The payment mode label is always set to an empty string.
            textPaymentMode.setText(""+"");
        }catch (Exception e){
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
        try{
            // Cleared before refilling for the same reason as the stops; the rows are added in
            // list order.
            receiptLayout.removeAllViews();
            for(int i =0;i<mData.getStatic_values().size();i++){
                receiptLayout.addView(getView(mData.getStatic_values().get(i)));
            }
        }catch (Exception e){
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
        // Attached outside both try blocks, so the button gets a listener even when the blocks
        // above fail. The driver and tip values are read when the button is clicked, not when the
        // item is bound.
        btnAddTip.setOnClickListener(v -> {

            Intent intent = new Intent(context, TipActivity.class);
            intent.putExtra("DRIVER_IMAGE",data.getImage()+"");
            intent.putExtra("DRIVER_NAME",data.getText()+"");
            // The rating extra is always sent as "0".
            intent.putExtra("driver_rating","0");
            intent.putExtra("payment_method_id",ride_tip.getData().getPayment_method_id()+"");
            intent.putExtra("BOOKING_ID",data.getBooking_id()+"");
            activity.startActivityForResult(intent,TIP_CODE);

        });


    }
    /**
     * The colour fields come without the leading '#', so "333333" becomes "#333333".
     * Color.parseColor throws IllegalArgumentException on a bad value, and this method passes that
     * up to setData.
     */
    private void setColor() throws Exception{

        circularText.setTextColor(Color.parseColor("#"+mData.getCircular_text_color()));
        valueText.setTextColor(Color.parseColor("#"+mData.getValue_text_color()));
        leftText.setTextColor(Color.parseColor("#"+mData.getLeft_text_color()));
        rightText.setTextColor(Color.parseColor("#"+mData.getRight_text_color()));
    }
    /**
     * Font sizes follow each label's role: service name large; value xx_large and bold; payment
     * mode and circular text medium; left and right texts m_small; both locations small. Errors in
     * that part are swallowed. The typeface checks that follow are not guarded, so a null style
     * string throws up to setData.
     */
    private void setStyle() throws Exception{
        try {
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){

                AppUtils.setTextViewStyle(text_service_name, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.large), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(textPaymentMode, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(circularText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(valueText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.xx_large), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(leftText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(rightText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(pickLocation, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(dropLocationTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);

            }



        }catch (Exception e){}

        // Only the exact, case-sensitive "BOLD" gives bold text; any other value, "bold" included,
        // gives normal text.
        if(mData.getCircular_text_style().equals("BOLD")){
            circularText.setTypeface(null, Typeface.BOLD);
        }
        else {
            circularText.setTypeface(null, Typeface.NORMAL);
        }
        if(mData.getValue_text_style().equals("BOLD")){
            valueText.setTypeface(null, Typeface.BOLD);
        }
        else {
            valueText.setTypeface(null, Typeface.NORMAL);
        }
        if(mData.getLeft_text_style().equals("BOLD")){
            leftText.setTypeface(null, Typeface.BOLD);
        }
        else {
            leftText.setTypeface(null, Typeface.NORMAL);
        }
        if(mData.getRight_text_style().equals("BOLD")){
            rightText.setTypeface(null, Typeface.BOLD);
        }
        else {
            rightText.setTypeface(null, Typeface.NORMAL);
        }
    }
    /**
     * Each visibility flag maps to VISIBLE or GONE; GONE also frees the label's space in the
     * layout.
     */
    private void setVisibility() throws Exception{

        // The tip button stays hidden whatever the tip visibility flag says
        if(ride_tip.isVisibility()){
            btnAddTip.setVisibility(android.view.View.GONE);
        }else{
            btnAddTip.setVisibility(android.view.View.GONE);
        }


        if(mData.isCircular_image_visibility()){
            circularImage.setVisibility(android.view.View.VISIBLE);
        }
        else {
            circularImage.setVisibility(android.view.View.GONE);
        }
        if(mData.isCircular_text_visibility()){
            circularText.setVisibility(android.view.View.VISIBLE);
        }
        else {
            circularText.setVisibility(android.view.View.GONE);
        }
        if(mData.isValue_text_visibility()){
            valueText.setVisibility(android.view.View.VISIBLE);
        }
        else {
            valueText.setVisibility(android.view.View.GONE);
        }
        if(mData.isLeft_text_visibility()){
            leftText.setVisibility(android.view.View.VISIBLE);
        }
        else {
            leftText.setVisibility(android.view.View.GONE);
        }
        if(mData.isRight_text_visibility()){
            rightText.setVisibility(android.view.View.VISIBLE);
        }
        else {
            rightText.setVisibility(android.view.View.GONE);
        }
        if(mData.isPick_location_visibility()){
            pickLocation.setVisibility(android.view.View.VISIBLE);
        }
        else {
            pickLocation.setVisibility(android.view.View.GONE);
        }
        if(mData.isDrop_location_visibility()){
            dropLocationTxt.setVisibility(android.view.View.VISIBLE);
        }
        else {
            dropLocationTxt.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Inflates with a null parent, so attachToRoot has no effect and the new row is returned
     * unattached for receiptLayout.addView. If any step throws, the later steps are skipped and
     * the partly filled row is still returned and added.
     */
    private android.view.View getView(ModelFare.DataBean.HolderRideInfoBean.StaticValuesBean data){
        android.view.View view = mInflater.inflate(R.layout.item_receipt, null, true);
        TextView highlightedText = (TextView) view.findViewById(R.id.highlighted_text);
        TextView highlightedSmallText = (TextView) view.findViewById(R.id.highlighted_small_text);
        TextView valueText = (TextView) view.findViewById(R.id.value_text);
        try{
            setViewData(data, highlightedText, highlightedSmallText, valueText);
            setViewVisibility(data, highlightedText, highlightedSmallText, valueText);
            setViewStyle(data, highlightedText, highlightedSmallText, valueText);
            setViewColor(data, highlightedText, highlightedSmallText, valueText);
        }catch (Exception e){
            DrarovelLog.logE(TAG, e.getMessage() + "");
        }
        return view;
    }
    /**
     * As with the card labels, only the exact "BOLD" gives bold text.
     */
    private void setViewStyle(ModelFare.DataBean.HolderRideInfoBean.StaticValuesBean data, TextView highlightedText, TextView highlightedSmallText, TextView valueText){
        if(data.getHighlighted_style().equals("BOLD")){
            highlightedText.setTypeface(null, Typeface.BOLD);
        }
        else {
            highlightedText.setTypeface(null, Typeface.NORMAL);
        }
        if(data.getSmall_text_style().equals("BOLD")){
            highlightedSmallText.setTypeface(null, Typeface.BOLD);
        }
        else {
            highlightedSmallText.setTypeface(null, Typeface.NORMAL);
        }
        if(data.getValue_text_style().equals("BOLD")){
            valueText.setTypeface(null, Typeface.BOLD);
        }
        else {
            valueText.setTypeface(null, Typeface.NORMAL);
        }
    }
    private void setViewVisibility(ModelFare.DataBean.HolderRideInfoBean.StaticValuesBean data, TextView highlightedText, TextView highlightedSmallText, TextView valueText){
        if(data.isHighlighted_visibility()){
            highlightedText.setVisibility(android.view.View.VISIBLE);
        }
        else {
            highlightedText.setVisibility(android.view.View.GONE);
        }
        if(data.isSmall_text_visibility()){
            highlightedSmallText.setVisibility(android.view.View.VISIBLE);
        }
        else {
            highlightedSmallText.setVisibility(android.view.View.GONE);
        }
        if(data.isValue_textvisibility()){
            valueText.setVisibility(android.view.View.VISIBLE);
        }
        else {
            valueText.setVisibility(android.view.View.GONE);
        }
    }
    private void setViewColor(ModelFare.DataBean.HolderRideInfoBean.StaticValuesBean data, TextView highlightedText, TextView highlightedSmallText, TextView valueText){
        // A '#' is put in front of each colour, as in setColor; a value that cannot be parsed
        // throws up to getView, which logs it.
        highlightedText.setTextColor(Color.parseColor("#"+data.getHighlighted_text_color()));
        highlightedSmallText.setTextColor(Color.parseColor("#"+data.getSmall_text_color()));
        valueText.setTextColor(Color.parseColor("#"+data.getValue_text_color()));
    }
    private void setViewData(ModelFare.DataBean.HolderRideInfoBean.StaticValuesBean data, TextView highlightedText, TextView highlightedSmallText,  TextView valueText){
        highlightedText.setText(data.getHighlighted_text()+"");
        highlightedSmallText.setText(data.getSmall_text()+"");
        valueText.setText(data.getValue_text()+"");
    }

}
