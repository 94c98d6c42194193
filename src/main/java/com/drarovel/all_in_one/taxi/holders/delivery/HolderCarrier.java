/*
 * Shows one carrier choice in a list and records which one the user picked. A tap on the row
 * stores this row's position in the SessionManager, tells the listener which carrier was chosen,
 * restyles the row and refreshes the whole list. setBackground_car styles the row by comparing the
 * stored position with this row's position, so the selection lives in the session and not in the
 * holder. A tap or long press on the info icon opens a dialog with a ViewPager and a row of dots,
 * and the page listener and the next and previous buttons all share the click_postion field to
 * know which page is shown.
 */
package com.drarovel.all_in_one.taxi.holders.delivery;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCarrier;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_carriers)
public class HolderCarrier {

    /**
     * Filled in by the list library with this row's index, and used as the key for the stored
     * selection.
     */
    @Position
    int position;
    @View(R.id.tv_carrier)
    TextView tv_carrier;
    @View(R.id.ll_carrier_custome)
    LinearLayout ll_carrier_custome;
    @View(R.id.iv_car_carriers)
    ImageView iv_car_carriers;
    @View(R.id.iv_info_car)
    ImageView iv_info_car;

    Context context;

    HolderCarrierListeners holderCarsListeners ;

    ModelResponseCarrier.DataBean carrierBean;

    SessionManager sessionManager;

    PlaceHolderView ph_carrier;
    FragmentManager supportFragmentManager;



    public HolderCarrier(Context context, ModelResponseCarrier.DataBean carrierBean,
                         HolderCarrierListeners holderCarsListeners,
                         PlaceHolderView ph_carrier, FragmentManager supportFragmentManager) {
        this.context=context;
        this.holderCarsListeners=holderCarsListeners;
        this.carrierBean=carrierBean;
        sessionManager=new SessionManager(context);
        this.ph_carrier=ph_carrier;
        this.supportFragmentManager=supportFragmentManager;
    }

    /**
     * Runs each time the row is bound: it sets the name, applies the selected or unselected style,
     * and attaches the long press handler.
     */
    @Resolve
    private void onResolve() {
        tv_carrier.setText(carrierBean.getName());

        setBackground_car();

        iv_info_car.setOnLongClickListener(new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(android.view.View v) {
                  try {

                      showDailogCarInfo();
                  }
                  catch (Exception e){
                      Log.i("****",""+e.getMessage());
                  }
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // still get the event.
                return false;
            }
        });


    }


    /////  Event Click
    @Click(R.id.ll_carrier_custome)
    private void selected() {


        // The position is stored before the listener is told, so that setBackground_car and the
        // refresh after it already see this row as the selected one.
        sessionManager.setCarriers(position);
        holderCarsListeners.selectedCarrier(carrierBean);
        setBackground_car();
        ph_carrier.refresh();

    }

    /**
     * A plain tap on the info icon opens the same dialog as a long press; any exception while
     * building it is logged instead of thrown.
     */
    @Click(R.id.iv_info_car)
    private void selectedInfo() {

        try {

            showDailogCarInfo();
        }
        catch (Exception e){
            Log.i("****",""+e.getMessage());
        }


    }




    /////////  Dailog Call out




    ViewPager viewPager;

    public PagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] layouts;
    /**
     * Builds a new dialog on each call and reassigns the shared dotsLayout, viewPager, layouts and
     * adapter fields to it. setCancelable(false) means the back key does not close it, so the
     * cancel button is the way out.
     */
    private void showDailogCarInfo() {

        final Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_for_carinfo);
        dialog.setCancelable(false);


        dotsLayout = dialog.findViewById(R.id.layoutDots);
        viewPager=dialog.findViewById(R.id.view_pager_delivery);


        // Four pages that use the same layout; the page count, the dot count and the bound checks
        // all come from this length. It must be assigned before addBottomDots(0) below, which
        // sizes the dots from it.
        layouts = new int[]{
                R.layout.car_descreption,
                R.layout.car_descreption,
                R.layout.car_descreption,
                R.layout.car_descreption ,};


        // adding bottom dots
        addBottomDots(0);

        dialog.findViewById(R.id.cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                dialog.dismiss();

            }
        });




        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);

        //  viewpager change listener
        ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps click_postion in step with swipes, so the buttons move on from the page
                // the user swiped to.
                addBottomDots(position);

                click_postion=position;

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        };

        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);


        dialog.findViewById(R.id.btn_next_car).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                // With four layouts, next moves through indexes 1, 2 and 3; pressing it on index 3
                // only shows the toast.
                if (click_postion < layouts.length - 1) {

                    // move to next screen

                    click_postion=click_postion + 1;

                    Log.i("** ddd", "" + click_postion);
                    addBottomDots(click_postion);
                    // Changing the item also fires onPageSelected, which redraws the dots and
                    // stores the same position again.
                    viewPager.setCurrentItem(click_postion);


                }
                else
                {
                    Toast.makeText(context, "No more details", Toast.LENGTH_SHORT).show();

                }

            }
        });



        dialog.findViewById(R.id.btn_previous_car).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {


                // Previous stops at index 0; pressing it there shows the same toast as next does
                // at the end.
                if (click_postion > 0) {


                    click_postion=click_postion - 1;
                    addBottomDots(click_postion);
                    viewPager.setCurrentItem(click_postion);

                }
                else
                {
                    Toast.makeText(context, "No more details", Toast.LENGTH_SHORT).show();

                }

            }
        });





        dialog.show();
    }


    /**
     * Shared by the page listener and both buttons. It is an instance field, so it keeps its value
     * between dialogs opened from the same row.
     */
    int click_postion=0;

    /**
     * Throws away the old dots and builds one bullet per layout. All of them take the inactive
     * color at currentPage, and then the dot at currentPage takes the active color at the same
     * index. On page 2, every dot gets colorsInactive[2] and dot 2 gets colorsActive[2], so both
     * color arrays need at least layouts.length entries.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        int[] colorsActive = context.getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = context.getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(context);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setGravity(4);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }


    private void setBackground_car() {

        // The session holds the selected position as a string, so this row's position is turned
        // into text for the comparison; position 3 matches a stored "3".
        if (sessionManager.getCarriers().equals(""+position)){

            Glide.with(context).load(carrierBean.getVehicleTypeImage()).into(iv_car_carriers);
            tv_carrier.setTextColor(context.getResources().getColor(R.color.yellow_placeholder));
            // Both branches hide the info icon and load the same vehicle image; only the name
            // color tells the selected row apart.
            iv_info_car.setVisibility(android.view.View.GONE);

        }
        else{

            iv_info_car.setVisibility(android.view.View.GONE);
            Glide.with(context).load(carrierBean.getVehicleTypeImage()).into(iv_car_carriers);
            tv_carrier.setTextColor(context.getResources().getColor(R.color.mdtp_light_gray));

        }


    }




    //  viewpager adapter
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        /**
         * Inflates the layout for this page, attaches it to the pager and returns the view itself
         * as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            android.view.View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object obj) {
            // Identity check that works because instantiateItem returns the view as its own key.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view returned by instantiateItem, so it is cast back and detached
            // from the pager.
            android.view.View view = (android.view.View) object;
            container.removeView(view);
        }
    }









    /**
     * Told which carrier was chosen after its position has been stored in the session.
     */
    public interface HolderCarrierListeners {

        void selectedCarrier(ModelResponseCarrier.DataBean carrierBean);
    }

}
