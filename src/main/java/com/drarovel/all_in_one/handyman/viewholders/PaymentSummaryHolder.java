/*
 * Shows one line of a payment summary: a heading, an amount and an optional message beneath them.
 * The three-argument constructor leaves message empty. The resolve step hides the message view
 * whenever the message is empty, so the row shrinks to just the heading and the amount.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_handyman_payment_summary)
public class PaymentSummaryHolder {

    @View(R.id.subheading_text)
    TextView subheading_textview;

    @View(R.id.txt_message)
    TextView txt_message;

    @View(R.id.subheading_amount)
    TextView subheading_amountview;

    Context context;
    String subheading_text, subheading_amount;
    /**
     * Empty means no message; resolve calls equals on it, so it must not be null.
     */
    String message ="";

    public PaymentSummaryHolder(Context context, String subheading_text, String subheading_amount) {
        this.context = context;
        this.subheading_text = subheading_text;
        this.subheading_amount = subheading_amount;
    }

    public PaymentSummaryHolder(Context context, String subheading_text, String subheading_amount, String message) {
        this.context = context;
        this.subheading_text = subheading_text;
        this.subheading_amount = subheading_amount;
        this.message=message;
    }

    @Resolve
    private void onResolve() {
        subheading_textview.setText(subheading_text);
        subheading_amountview.setText(subheading_amount);
        txt_message.setText(message);
        // GONE rather than INVISIBLE, so an empty message takes no space. Both branches set
        // visibility explicitly, so the result never depends on the view's earlier state.
        if (message.equals(""))
        {
            txt_message.setVisibility(android.view.View.GONE);
        }
        else {
            txt_message.setVisibility(android.view.View.VISIBLE);
        }

    }
}
