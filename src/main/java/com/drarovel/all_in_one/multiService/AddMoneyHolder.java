/*
 * Renders a wallet top-up card from the first entry of a cell list, and opens the wallet screen
 * when the card is tapped. The constructor stores the list and builds a SessionManager. The
 * placeholder library then calls onSetView to bind the image, title, button text and colors, and
 * calls onClick on each tap.
 */
package com.drarovel.all_in_one.multiService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

@Layout(R.layout.add_money_holder)
public class AddMoneyHolder {
    Context context;
    /**
     * Only index 0 is read, so the list must hold at least one entry before the view is resolved.
     */
    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    SessionManager sessionManager;
    @View(R.id.header_title)
    TextView header_title;

    @View(R.id.one)
    ImageView one;

    @View(R.id.button_text)
    TextView button_text;

    @View(R.id.add_money)
    CardView add_money;


    @View(R.id.viewTop)
    android.view.View viewTop;

    @View(R.id.viewBottom)
    android.view.View viewBottom;

    public AddMoneyHolder(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents) {
        this.context = context;
        this.cell_contents = cell_contents;
        sessionManager=new SessionManager(context);
    }

    /**
     * Color.parseColor needs a string it accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException. The card takes the first cell's button color, while both strips
     * take the session's primary color.
     */
    @Resolve
    public void onSetView(){
        Glide.with(context).load(""+cell_contents.get(0).getImage()).into(one);
        header_title.setText(""+cell_contents.get(0).getTitle());
        button_text.setText(""+cell_contents.get(0).getBtntext());
        add_money.setCardBackgroundColor(Color.parseColor(""+cell_contents.get(0).getBtncolor()));
        viewTop.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        viewBottom.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));

    }

    @Click(R.id.add_money)
    public void onClick(){
        context.startActivity(new Intent(context, WalletActivity.class));
    }
}
