/*
 * Shows one payment option as a label and an image, and reports it back when tapped. The
 * constructor stores the option text, image URL and id. The resolve step runs after the views are
 * bound. It creates a SessionManager, right-aligns the label when the stored language is Arabic,
 * sets the text and loads the image with Glide. A tap on the single_item view passes the same
 * three stored values to OnPaymentOptionClickListner.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_payment_mode_item_holder)
public class PaymentModeItemHolder {

    Context context;

    @View(R.id.paymode_text)
    TextView paymode_textview;

    @View(R.id.paymode_image)
    ImageView paymode_imageview;

    String payment_option, payment_image_url;
    OnPaymentOptionClickListner onPaymentOptionClickListner;
    int payment_id;
    SessionManager sessionManager;

    @Position
    int position;

    public PaymentModeItemHolder(Context context, String payment_option, String payment_image_url,
                                 int payment_id, OnPaymentOptionClickListner onPaymentOptionClickListner) {
        this.context = context;
        this.payment_option = payment_option;
        this.payment_image_url = payment_image_url;
        this.payment_id = payment_id;
        this.onPaymentOptionClickListner = onPaymentOptionClickListner;
    }

    @Resolve
    private void onResolve() {
        // Created at resolve time because the language is read right here and nowhere else in this
        // holder.
        sessionManager = new SessionManager(context);
        // Right-align the label for Arabic
        if(sessionManager.getLanguage().equalsIgnoreCase("ar"))
        {
            // CENTER combined with RIGHT keeps the label vertically centred while pushing it to
            // the right edge.
            paymode_textview.setGravity(Gravity.CENTER | Gravity.RIGHT);
        }

        paymode_textview.setText(payment_option);
        Glide.with(context)
                .load(payment_image_url)
                .into(paymode_imageview);
    }

    /**
     * Sends the values given to the constructor unchanged, not anything read back from the views.
     */
    @Click(R.id.single_item)
    public void onClick() {
        onPaymentOptionClickListner.onPaymentOptionClick(payment_option, payment_id, payment_image_url);
    }

    public interface OnPaymentOptionClickListner {
        void onPaymentOptionClick(String payOption, int payment_id, String payment_image_url);
    }
}
