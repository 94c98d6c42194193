/*
 * Shows one intro page with a background color, an image loaded by Glide and a line of text. Page
 * 0 uses the first layout and every other page uses the second. Values travel from newInstance
 * through the argument Bundle into fields in onCreate; onCreateView then inflates the view and
 * onViewCreated fills it. A tap counter on the image opens a dialog of three base URL labels, and
 * a choice only logs its label.
 */
package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.content.DialogInterface;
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

import com.drarovel.all_in_one.R;
import com.bumptech.glide.Glide;

public class IntroFragment2 extends Fragment {
    private static final String BACKGROUND_COLOR = "backgroundColor";
    private static final String PAGE ="page" ;
    private static final String IMAGE ="image" ;
    private static final String TEXT ="text" ;
    private int mBackgroundColor, mPage;
    String image,text;
    /**
     * Counts image taps. Once at 5 it holds, and each tap after that reopens the dialog until an
     * item is chosen.
     */
    int  FLAG=0;

    /**
     * Fragments are re-instantiated through this no-argument constructor, so page data must come
     * from the arguments Bundle.
     */
    public IntroFragment2(){

    }
    public static IntroFragment2 newInstance(int backgroundColor, int page,String image,String text) {
        IntroFragment2 frag = new IntroFragment2();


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

        // Color and page must be present or creation fails. Image and text fall back to null when
        // absent.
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

        int layout = R.layout.intro_fragment_layout_1;

        // Page 0 uses layout 1, and any other index, including a third page, uses layout 2.
        switch (mPage) {

            case 0:
                layout = R.layout.intro_fragment_layout_1;
                break;
            default:
                layout = R.layout.into_fragment_layout_2;
                break;
        }
        View v = getActivity().getLayoutInflater().inflate(layout,
                container, false);

        v.setTag(mPage);

        return v;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both layouts need views with ids intro_background, computer and description, because
        // these lookups are used without a null check.
        View background = view.findViewById(R.id.intro_background);
        background.setBackgroundColor(mBackgroundColor);
        ImageView imageView = (ImageView) view.findViewById(R.id.computer);
        TextView description = (TextView) view.findViewById(R.id.description);
        Glide.with(this).load(image).into(imageView);
        // A null text is shown as the word null, since string concatenation does not throw on it.
        description.setText(""+text);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked count: FLAG goes from 0 to 5 over five taps, and only the sixth tap calls
                // showBaseUrl.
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
            arrayAdapter.add("Production Url");
            // Cancel dismisses without touching FLAG, so one more tap reopens the dialog.
            builderSingle.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Indexes 0 and 1 log the first two labels and anything else logs the third.
                    // Every branch resets FLAG to 0.
                    if (which==0){
                        Log.d("##" ,"Live Url");
                        FLAG=0;
                    } else if (which==1){
                        Log.d("##" ,"Test Url");
                        FLAG=0;
                    } else {
                        Log.d("##" ,"Production Url");
                        FLAG=0;
                    }

                    dialog.dismiss();

                }
            });
            builderSingle.show();
        }catch (Exception e){

        }

    }
}
