/*
 * Shows one extra drop address as a row of a PlaceHolderView list. A tap on the address or on the
 * cross hands this row's position to the host's callback, and the host decides what selecting or
 * removing means. The address is written into the text view when the library resolves the row.
 */
package com.drarovel.all_in_one.delivery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * An extra drop (stop) row of the delivery add-stops screen; the cross removes it, through the
 * host's callback.
 */
@Layout(R.layout.holder_drop_off_delivery)
public class HolderDropOffDelivery {

    @View(R.id.drop_off)
    TextView drop_off;
    @View(R.id.cancel_drop)
    ImageView cancel_drop;
    @Position
    int position;

    Context context;
    PlaceHolderView placeHolderView;
    String address;
    callback callback;

    /**
     * Only the first Context is kept; the last Context argument is accepted but never stored.
     */
    public HolderDropOffDelivery(Context context, PlaceHolderView placeHolderView, String address, callback callback, Context host) {
        this.context = context;
        this.placeHolderView = placeHolderView;
        this.address = address;
        this.callback = callback;
    }

    @Resolve
    private void onResolved() {
        // The "" prefix makes a null address show as the text "null" rather than passing null to
        // setText.
        drop_off.setText("" + address);
    }

    @Click(R.id.drop_off)
    private void onSelect() {
        // position is the index the library injected through @Position, so the host must map it
        // back to its own list of drops.
        callback.setPostion(position);
    }

    @Click(R.id.cancel_drop)
    private void onCancel() {
        callback.setPostionCancel(position);
    }

    public interface callback {
        void setPostion(int poistion);

        void setPostionCancel(int poistion);
    }
}
