/*
 * A placer list row: the library fills common_text from the layout and then calls onResolve, which
 * shows the stored text.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * A heading row holding one line of text.
 */
@Layout(R.layout.layout_common_text_holder)
public class CommonTextHolder {
    @View(R.id.common_text)
    TextView common_text;
    Context context;
    String text;

    public CommonTextHolder(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Resolve
    public void onResolve() {
        // Concatenating with an empty string shows a null text as the word null instead of
        // failing.
        common_text.setText("" + text);
    }
}
