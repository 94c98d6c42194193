/*
 * Shows one drop-off address in a row, applying the configured small font when font config is on
 * and then setting the address text.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.item_drop_off)
public class HolderDropLocation {

    Context context;

    @View(R.id.drop_off)
    TextView drop_off;
    String address;
    SessionManager sessionManager;


    public HolderDropLocation(String address, Context context) {
        this.address = address;
        this.context = context;
        // Each row builds its own SessionManager from the context to read the theme config.
        sessionManager = new SessionManager(context);
    }

    @Resolve
    private void onResolved(){
        // Errors from font styling are swallowed so the address is still set.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(drop_off , Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM" , sessionManager.getAppConfig().getData().getTheme_cofig().font_family , context);
            }
        }catch ( Exception e){

        }

        // A null address shows as the text null.
        drop_off.setText(""+address);
    }


}
