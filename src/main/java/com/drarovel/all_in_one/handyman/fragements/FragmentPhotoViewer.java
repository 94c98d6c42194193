/*
 * One page of the photo viewer. `newInstance` stores the image URL in the fragment's arguments.
 * `onCreateView` inflates the page and has Glide load that URL into the photo view.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;

/**
 * One page of the photo viewer: shows the image at the URL it was created with.
 */
public class FragmentPhotoViewer extends Fragment {

    /**
     * Key under which the URL is kept in the arguments Bundle.
     */
    private static final String ARG_URL = "url";

    /**
     * Putting the URL in the arguments rather than a field means it survives when the system
     * re-creates the fragment.
     */
    public static Fragment newInstance(String url) {
        FragmentPhotoViewer fragment = new FragmentPhotoViewer();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_viewer, container, false);
        ImageView photo = view.findViewById(R.id.photo);
        // `Glide.with(this)` ties the load to this fragment's lifecycle, so it stops when the
        // fragment goes.
        Glide.with(this).load(getArguments().getString(ARG_URL)).into(photo);
        return view;
    }
}
