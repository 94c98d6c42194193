/*
 * Lists a fare estimate receipt in one LinearLayout, adding one item_receipt row per
 * EstimateReceiptBean in list order. Each row is set up like a ride receipt row: text, visibility,
 * style and colour come from the bean. It also has a description line that is shown only when the
 * bean's description is not empty.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.List;

@Layout(R.layout.holder_fare_estimate)
public class HolderShowFareEstimate {

    List<ModelCheckOut.DataBean.EstimateReceiptBean> estimate_receipt;
    @View(R.id.linearlayout)
    LinearLayout highllinearlayoutightedText;
    private Context context;
    LayoutInflater mInflater;
    private final String TAG = "HolderReceipt";

    /**
     * The receipt list is kept as given and read only when the item is bound.
     */
    public HolderShowFareEstimate(Context context, List<ModelCheckOut.DataBean.EstimateReceiptBean> estimate_receipt) {
        this.context=context;
        this.estimate_receipt=estimate_receipt;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the layout before adding, so re-binding shows the list once rather than appending to
     * it. The loop has no try, so a null list throws out of this method.
     */
    @Resolve
    private void setData(){
        highllinearlayoutightedText.removeAllViews();
        for(int i=0;i<estimate_receipt.size();i++){
            highllinearlayoutightedText.addView(getView(estimate_receipt.get(i)));
        }
    }

    private android.view.View getView(ModelCheckOut.DataBean.EstimateReceiptBean data){
        // The row is inflated without a parent so that setData can add it to the layout itself.
        android.view.View view = mInflater.inflate(R.layout.item_receipt, null, true);
        TextView highlightedText = (TextView) view.findViewById(R.id.highlighted_text);
        TextView highlightedSmallText = (TextView) view.findViewById(R.id.highlighted_small_text);
        TextView valueText = (TextView) view.findViewById(R.id.value_text);
        TextView description = (TextView) view.findViewById(R.id.description_text);
        try{
            // An empty description hides its line completely; a null description throws at
            // equalsIgnoreCase and skips all the setters below for that row, though the row is
            // still returned and added.
            if(data.getDescription_text().equalsIgnoreCase("")){
                description.setVisibility(android.view.View.GONE);
            }else{
                description.setVisibility(android.view.View.VISIBLE);
                description.setText(""+data.getDescription_text());
            }
            // Set in this order: text, visibility, style, colour. An exception at any step leaves
            // the later steps undone for that row.
            setViewData(data, highlightedText, highlightedSmallText, valueText);

            setViewVisibility(data, highlightedText, highlightedSmallText, valueText);
            setViewStyle(data, highlightedText, highlightedSmallText, valueText);
            setViewColor(data, highlightedText, highlightedSmallText, valueText);
        }catch (Exception e){
            DrarovelLog.logE(TAG, e.getMessage() + "");
        }
        return view;
    }
    private void setViewData(ModelCheckOut.DataBean.EstimateReceiptBean data, TextView highlightedText, TextView highlightedSmallText,  TextView valueText){
        highlightedText.setText(data.getHighlighted_text()+"");
        highlightedSmallText.setText(data.getSmall_text()+"");
        valueText.setText(data.getValue_text()+"");
    }
    /**
     * Case-sensitive: only "BOLD" gives a bold typeface, and a null style string throws to
     * getView's catch.
     */
    private void setViewStyle(ModelCheckOut.DataBean.EstimateReceiptBean data, TextView highlightedText, TextView highlightedSmallText, TextView valueText){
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
    private void setViewVisibility(ModelCheckOut.DataBean.EstimateReceiptBean data, TextView highlightedText, TextView highlightedSmallText, TextView valueText){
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
    /**
     * Colours arrive without '#'; "bbbbbb" becomes "#bbbbbb" before Color.parseColor.
     */
    private void setViewColor(ModelCheckOut.DataBean.EstimateReceiptBean data, TextView highlightedText, TextView highlightedSmallText, TextView valueText){
        highlightedText.setTextColor(Color.parseColor("#"+data.getHighlighted_text_color()));
        highlightedSmallText.setTextColor(Color.parseColor("#"+data.getSmall_text_color()));
        valueText.setTextColor(Color.parseColor("#"+data.getValue_text_color()));
    }


}
