/*
 * Fills one row of an API log list from an ApiLogTable record, using the holder_api_log layout
 * through the placer annotations. The record and a callback arrive in the constructor.
 * setdataonBiew copies the name, time, body, response and URL into the bound views, and a tap on
 * root_layout reports the record back through OnApilog.
 */
package com.drarovel.all_in_one.database;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.Calendar;
import java.util.Locale;

@Layout(R.layout.holder_api_log)
public class HolderApiLogTable
{
    ApiLogTable mData;
    OnApilog onApilog;




    @View(R.id.apiname) TextView apiname;
    @View(R.id.date) TextView date;
    @View(R.id.postinf_params) TextView postinf_params;
    @View(R.id.response) TextView response;
    @View(R.id.url) TextView url;

    public HolderApiLogTable(ApiLogTable mData,OnApilog onApilog)
    {
        this.mData=mData;
        this.onApilog=onApilog;



    }

    @Resolve
    void setdataonBiew(){
        apiname.setText(""+mData.getApiname());


        // A timestamp that is not a number throws inside getString and is swallowed here, so the
        // date view keeps whatever text it had.
        try {
            date.setText("" + getString(mData.getTmestamp(), "E hh:mm: a"));
        }catch (Exception e){

        }



        postinf_params.setText("BODY: "+mData.getPostingparams());
        response.setText("RESPONSE: "+mData.getResponse());
        url.setText(""+mData.getUrl());

    }

    @Click(R.id.root_layout) void onRootClick()
    {
        onApilog.OnLogClick(mData);
    }


    public interface OnApilog{
        void OnLogClick(ApiLogTable data);
    }




    /**
     * Reads timestamp as whole seconds since the epoch, so "1000" becomes 1,000,000 ms before the
     * pattern is applied; a null value turns into the text "null" and throws
     * NumberFormatException, as any non-numeric text does.
     */
    public static String getString (String timestamp , String format) throws Exception{

        long seconds = Long.parseLong(""+timestamp);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(seconds * 1000L);
        return DateFormat.format(""+format, cal).toString();

    }





}
