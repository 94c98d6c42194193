/*
 * Binds one child profile into a PlaceHolderView row showing name, phone and age. Two taps are
 * routed back to the hosting ChildListActivity: the delete area asks it to delete the child by id,
 * and the row itself asks it to load that child's data. The holder also registers itself as its
 * ApiManagerNew's callback. It toggles a progress bar by request state, removes its row on a
 * completed fetch, and shows a Snackbar on the root view when the result is empty.
 */
package com.drarovel.all_in_one.taxi;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.child_list_item)
public class Holder_Child_List implements ApiManagerNew.APIFETCHER {

    private final String TAG = "HolderFavouriteDriver";

    @View(R.id.name)
    TextView name;

    @View(R.id.phone)
    TextView phone ;

    @View(R.id.age)
    TextView age ;

    @View(R.id.radio_button)
    RadioButton radio_button ;

    @View(R.id.ll_item)
    LinearLayout ll_item ;


    @View(R.id.ll_delete)
    LinearLayout ll_delete ;

    private Context context ;
    private Model_Child_List.DataBean mData;
    private SessionManager sessionManager;
    android.view.View root_view;
    private PlaceHolderView placeHolderView;
    ProgressBar progressBar;
    private ApiManagerNew apiManagerNew;
    String checkout_id;
    Activity activity;
    @Position
    int pos;
    /**
     * Holds the id of the last tapped child; both click handlers overwrite it just before passing
     * it on.
     */
    String child_id;
    public Holder_Child_List(Context context, Model_Child_List.DataBean mData, SessionManager sessionManager,android.view.View root_view,PlaceHolderView placeHolderView,String id,Activity activity) {
        this.context = context;
        this.mData = mData;
        this.sessionManager = sessionManager;
        this.root_view=root_view;
        this.placeHolderView=placeHolderView;
        apiManagerNew=new ApiManagerNew(this,context);
        this.checkout_id=id;
        this.activity=activity;
    }

    @Resolve
    private void setData() {

        try {
            // Null fields show as the text "null" instead of throwing. Any exception in this block
            // is logged, and the fields after the failing one stay unset.
            name.setText(""+mData.getName());
            phone.setText(""+mData.getPhoneNumber());
            age.setText(""+mData.getAge());

        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }


    @Override
    public void onAPIRunningState(int state, String priority) {
    // State 0 shows the bar; any other state hides it.
    if (state==0){
        progressBar.setVisibility(android.view.View.VISIBLE);
    }else {
        progressBar.setVisibility(android.view.View.GONE);
    }
    }

    @Override
    public void onFetchComplete(Object output, String priority) {
        // A completed fetch removes this row from the list.
        placeHolderView.removeView(this);
    }

    @Override
    public void onFetchResultZero(String message, String priority) {
        // An empty result is reported on the root view passed in by the creator.
        Snackbar.make(root_view, ""+message, Snackbar.LENGTH_SHORT).show();

    }



    @Click(R.id.ll_delete)
    public void onClick() {
        // Deletion is left to the activity, which receives the child id as a string through its
        // deleteDriver method. Hosts other than ChildListActivity ignore the tap.
        child_id =""+mData.getId();
        if (activity instanceof ChildListActivity){
            ((ChildListActivity)activity).deleteDriver(child_id);
        }

    }

    @Click(R.id.ll_item)
    public void onItemClick() {
        // A row tap passes the same id to getData, so what selecting a child does is decided by
        // the host activity.
        child_id =""+mData.getId();
        if (activity instanceof ChildListActivity){
            ((ChildListActivity)activity).getData(child_id);
        }

    }


}
