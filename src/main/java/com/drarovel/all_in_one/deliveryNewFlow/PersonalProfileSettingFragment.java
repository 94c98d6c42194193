/*
 * Shows the signed-in user's profile picture, name and phone number from values stored in the
 * session, and opens the profile editing screen when the menu button is tapped. onCreateView
 * inflates the layout, binds the views through ButterKnife, reads the session and sets the click
 * listener, so every value is read again whenever the view is recreated.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.EditProfileActivity;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalProfileSettingFragment extends Fragment {
    CircleImageView ivProfilePic;
    TextView tvName;
    TextView tvPhoneNumber;
    LinearLayout profile_menu_btn;
    SessionManager sessionManager;

    public PersonalProfileSettingFragment() {
    }

    public static PersonalProfileSettingFragment newInstance(String param1, String param2) {
        // Creates the fragment with an empty argument bundle.
        PersonalProfileSettingFragment fragment = new PersonalProfileSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_profile_setting, container, false);
        // Binding has to precede the session reads, since the image, text and button fields are
        // null until this call.
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getContext());
        // The image is loaded only when the stored value is not the literal text null.
        if (!sessionManager.getUserDetails().get("user_image").equals("null")) {
            Glide.with(PersonalProfileSettingFragment.this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivProfilePic);
        }
        // The empty string prefix turns a missing phone number into the text null instead of
        // failing.
        tvPhoneNumber.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        // First and last name are joined with one space, e.g. Ana and Ruiz give Ana Ruiz.
        tvName.setText(sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));
        profile_menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), EditProfileActivity.class));
            }
        });
        return view;
    }
}
