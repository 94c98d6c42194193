/*
 * Shows one intro page: a background color, an image loaded by Glide and a line of text, in a
 * layout chosen by the page index. Values pass from newInstance through the argument Bundle into
 * fields in onCreate; onCreateView then inflates the layout and onViewCreated fills it. Taps on
 * the image are counted in FLAG, and past five taps a dialog lists three base URL labels. A choice
 * there only logs its label and resets the count.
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

public class IntroFragment extends Fragment {
    private static final String BACKGROUND_COLOR = "backgroundColor";
    private static final String PAGE ="page" ;
    private static final String IMAGE ="image" ;
    private static final String TEXT ="text" ;
    private int mBackgroundColor, mPage;
    String image,text;
    /**
     * Tap counter. It climbs to 5 and then holds, so each later tap reopens the dialog until a
     * choice resets it.
     */
    int FLAG=0;

/**
 * The framework recreates fragments with this no-argument constructor, which is why page data
 * travels in the arguments.
 */
public IntroFragment(){

}
    public static IntroFragment newInstance(int backgroundColor, int page,String image,String text) {
        IntroFragment frag = new IntroFragment();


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

        // Color and page are required and fail fast. Image and text are read unchecked and are
        // null when absent.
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

        // Pages 0 and 1 get their own layouts; any higher index uses layout 3.
        switch (mPage) {
            case 0:
                layout = R.layout.intro_fragment_layout_1;
                break;
            case 1:
                layout = R.layout.into_fragment_layout_2;
                break;
            default:
                layout = R.layout.intro_fragment_layout_3;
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

        // All three layouts need views with ids intro_background, computer and description,
        // because these lookups are used without a null check.
        View background = view.findViewById(R.id.intro_background);
        background.setBackgroundColor(mBackgroundColor);
        ImageView imageView = (ImageView) view.findViewById(R.id.computer);
        TextView description = (TextView) view.findViewById(R.id.description);
        Glide.with(this).load(image).into(imageView);
        // Concatenation shows a null text as the word null rather than throwing.
        description.setText(""+text);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked count: taps one to five raise FLAG from 0 to 5, and the sixth tap opens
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
            arrayAdapter.add("Production Url");
            // Cancel only dismisses and leaves FLAG at 5, so the next image tap reopens the dialog
            // at once.
            builderSingle.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any choice sets FLAG back to 0, so six more taps are needed before the
                    // dialog shows again.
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
