/*
 * Displays one image under a header tinted with the session's primary colour. The image's source
 * arrives in the "IMAGE" intent extra and is loaded by Glide. The back control simply finishes the
 * activity.
 */
package com.drarovel.all_in_one.taxi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

public class SingleImageViewerActivity extends BaseActivity {

    ImageView image;
    LinearLayout bck ;
    LinearLayout Top_linear_layout;
    SessionManager sessionManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_image_viewer);

        sessionManager=new SessionManager(this) ;

        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        image = (ImageView) findViewById(R.id.image);

        bck = (LinearLayout) findViewById(R.id.bck);
        Top_linear_layout = (LinearLayout) findViewById(R.id.Top_linear_layout);
        // Without an "IMAGE" extra, the concatenation hands Glide the text "null" rather than a
        // null reference.
        Glide.with(this).load(""+getIntent().getStringExtra("IMAGE")).into(image);
        // The header uses the same primary colour as the status bar; parseColor throws if the
        // session value is not a colour string.
        Top_linear_layout.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only finishes the activity; nothing is returned to the caller.
                finish();
            }
        });

    }
}
