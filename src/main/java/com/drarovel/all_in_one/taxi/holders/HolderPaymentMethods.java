/*
 * Shows one payment option as a row inside a selection dialog. The row has an icon and a name, and
 * a heading is kept only on the first row. A tap passes the row's position to the
 * PaymentSelectionListener and then closes the dialog. The caller must therefore map that position
 * back onto its own payment list in the same order the rows were added.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_textview)
public class HolderPaymentMethods {

    @View(R.id.image)
    ImageView image;

    @View(R.id.text)
    TextView text;

    @View(R.id.heading)
    TextView heading;

    @Position
    int mPosition;

    private Context context;
    private ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean mData;
    private final String TAG = "HolderPaymentMethods";
    private Dialog dialog;

    private PaymentSelectionListener paymentSelectionListener;

    /**
     * The listener gets only the position, not the payment bean, so it relies on the same row
     * order the dialog was filled with.
     */
    public interface PaymentSelectionListener{
        void onPaymentSelectedPosition(int position);
    }

    public HolderPaymentMethods(Context context, ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean data, Dialog dialog, PaymentSelectionListener paymentSelectionListener) {
        this.mData = data;
        this.context=context;
        this.dialog = dialog;
        this.paymentSelectionListener = paymentSelectionListener;
    }

    @Resolve
    private void setData()
    {

        try{

            // The code only hides the heading, so it stays as the layout defines only at position
            // 0. With three options, for example, the heading shows above row 0 and is gone for
            // rows 1 and 2.
            if(mPosition!=0){
                heading.setVisibility(android.view.View.GONE);
            }
            Glide.with(context).load(""+mData.getIcon()).into(image);
            text.setText(""+mData.getName());
        }
        catch (Exception e)
        {
            // A failure here is logged and the row keeps whatever the layout showed by default.
            DrarovelLog.logE(TAG,"Exception caught while setting data "+e.getMessage());
        }

    }
    @Click(R.id.root)
    private void onitemClick (){
        // The listener runs before the dialog closes, so its handling happens while the dialog is
        // still showing.
        paymentSelectionListener.onPaymentSelectedPosition(mPosition);
        dialog.dismiss();
    }

}
