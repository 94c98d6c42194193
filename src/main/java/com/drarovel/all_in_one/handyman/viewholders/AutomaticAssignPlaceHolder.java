/*
 * A PlaceHolderView row with one auto-assign button. Its tap is forwarded to the listener given at
 * construction. onResolve, called by PlaceHolderView once the views are injected, gives the button
 * a rounded background in the session's primary colour.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_automatic_assign_holder)
public class AutomaticAssignPlaceHolder {
    Context context;
    public @View(R.id.btn_auto_assign) AppCompatButton btn_auto_assign;
    OnAutoSelectedListner onAutoSelectedListner;
    SessionManager sessionManager;
    public AutomaticAssignPlaceHolder(Context context, OnAutoSelectedListner onAutoSelectedListner) {
        this.context = context;
        this.onAutoSelectedListner=onAutoSelectedListner;
        // The SessionManager is created here so that onResolve can read the primary colour.
        sessionManager = new SessionManager(context);
    }

    @Click(R.id.btn_auto_assign)
    public void clickAutoAssign() {
        // The listener must not be null, because it is called without a check.
        onAutoSelectedListner.onAOnAutoAssignClicked();
    }

    @Resolve
    public void onResolve(){
        // AppUtils builds the rounded background from the colour string, and "" + makes a null
        // colour read "null".
        btn_auto_assign.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
    }

    public interface OnAutoSelectedListner {
        void onAOnAutoAssignClicked();
    }

}
