/*
 * Shows one intro page in a single fixed layout, with a background color, an image loaded by Glide
 * and a line of text passed through the argument Bundle. onCreate copies the arguments into
 * fields, onCreateView inflates the layout, and onViewCreated fills it and creates the
 * SessionManager. Six taps on the image open a dialog of three server choices. A choice writes
 * that base URL to the SessionManager, overwrites both stored merchant keys and starts the login
 * preview screen.
 */
package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.PreviewLoginActivity;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

public class  IntroFragment3 extends Fragment {
    private static final String BACKGROUND_COLOR = "backgroundColor";
    private static final String PAGE ="page" ;
    private static final String IMAGE ="image" ;
    private static final String TEXT ="text" ;
    private int mBackgroundColor, mPage;
    String image,text;
    /**
     * Counts image taps. At 5 it holds, and each further tap reopens the dialog until a choice
     * resets it.
     */
    int FLAG=0;
    SessionManager sessionManager;
    /**
     * The framework re-instantiates fragments through this no-argument constructor, so page data
     * lives in the arguments Bundle.
     */
    public IntroFragment3(){

    }
    public static IntroFragment3 newInstance(int backgroundColor, int page,String image,String text) {
        IntroFragment3 frag = new IntroFragment3();


        Bundle b = new Bundle();
        b.putInt(BACKGROUND_COLOR, backgroundColor);
        b.putInt(PAGE, page);
        b.putString(IMAGE, image);
        b.putString(TEXT, text);
        frag.setArguments(b);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Color and page are mandatory and fail fast. Image and text become null when absent.
        if (!getArguments().containsKey(BACKGROUND_COLOR)) {
            throw new RuntimeException("Fragment must contain a \"" + BACKGROUND_COLOR + "\" argument!");
        }
        mBackgroundColor = getArguments().getInt(BACKGROUND_COLOR);

        if (!getArguments().containsKey(PAGE)) {
            throw new RuntimeException("Fragment must contain a \"" + PAGE + "\" argument!");
        }
        mPage = getArguments().getInt(PAGE);

        image=getArguments().getString(IMAGE);
        text=getArguments().getString(TEXT);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every page gets the same layout whatever its index; the index is still stored as the
        // root view's tag.
        int layout = R.layout.into_fragment_layout_2;
        View v = getActivity().getLayoutInflater().inflate(layout,
                container, false);

        v.setTag(mPage);

        return v;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the click listener is set, so it exists by the time a tap can open the
        // dialog.
        sessionManager=new SessionManager(getContext());
        // The layout needs views with ids intro_background, computer and description, as these
        // lookups are used without a null check.
        View background = view.findViewById(R.id.intro_background);
        background.setBackgroundColor(mBackgroundColor);
        ImageView imageView = (ImageView) view.findViewById(R.id.computer);
        TextView description = (TextView) view.findViewById(R.id.description);
        Glide.with(this).load(image).into(imageView);
        description.setText(""+text);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked count: taps one to five take FLAG from 0 to 5, and the sixth tap opens
                // the dialog.
                if (FLAG==5){
                    showBaseUrl();
                } else {
                    FLAG++;
                }
            }
        });
    }


    public void showBaseUrl() {
        try{
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
            builderSingle.setTitle("Select Base URL");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_singlechoice);
            arrayAdapter.add("Live Url");
            arrayAdapter.add("Test Url");
            arrayAdapter.add("Dev Url");
            // Cancel only dismisses. FLAG stays at 5 and nothing is written to the session.
            builderSingle.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Indexes 0 and 1 select the first two base URLs, and any other index falls
                    // through to the third.
                    if (which==0){
                        Log.d("##" ,"Live Url");
                        sessionManager.setBaseUrl("https://live.example/multi-service-v3/public/");

                        FLAG=0;
                    } else if (which==1){
                        Log.d("##" ,"Test Url");
                        sessionManager.setBaseUrl("https://test.example/multi-service-v3-production/public/");
                        FLAG=0;
                    } else {
                        Log.d("##" ,"Dev Url");
                        sessionManager.setBaseUrl("https://dev.example/msv3-dev/public/");
                        FLAG=0;
                    }
                    // These writes run for every choice, so switching the base URL also overwrites
                    // both merchant keys.
                    sessionManager.setMerchantSecretKey("");
                    sessionManager.setMerchantPublicKey("");

                    // The login preview starts before this dialog is dismissed, with FLAG already
                    // back at 0.
                    startActivity(new Intent(getContext(), PreviewLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    dialog.dismiss();

                }
            });
            builderSingle.show();
        }catch (Exception e){

        }

    }
}
