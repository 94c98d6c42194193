/*
 * Shows the signed-in user's profile. onCreateView inflates the layout, binds the view fields,
 * fills in the name, email, phone and photo from the values SessionManager returns, and sends the
 * edit-profile row to EditProfileActivity. onViewCreated runs after that view exists and makes the
 * vehicle text open ChangeCarActivity. The vehicle text itself is never filled in here.
 */
package com.drarovel.all_in_one.carpooling.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.activities.ChangeCarActivity;
import com.drarovel.all_in_one.carpooling.activities.EditProfileActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalSettingFragment extends BaseFragment {

    // Bound by PersonalSettingFragment$$ViewBinder
    TextView tvVehicle;
    TextView tvEmail;
    TextView tvMobile;
    TextView tvName;
    LinearLayout editProfileLayout;
    CircleImageView imgProfile;

    SessionManager sessionManager;

    public static PersonalSettingFragment newInstance() {
        return new PersonalSettingFragment();
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the container to the fragment framework.
        View v = inflater.inflate(R.layout.fragment_personal_setting, container, false);
        // Must run before any bound field is used, because until then every view field is null.
        ButterKnife.bind(this, v);
        sessionManager = new SessionManager(getActivity());

        editProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditProfileActivity.class));

            }
        });

        // Any exception while reading session values or starting the image load is printed and
        // reported with a short toast. The view is still returned, so the screen shows with
        // whatever was set before the failure.
        try {
            tvEmail.setText(sessionManager.getUserDetails().get("user_email"));
            tvName.setText(sessionManager.getUserDetails().get("user_first_name"));
            tvMobile.setText(sessionManager.getUserDetails().get("user_phone_number"));
            Glide.with(this).load(sessionManager.getUserDetails().get("user_image")).into(imgProfile);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // tvVehicle is already bound here because onCreateView has returned.
        tvVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangeCarActivity.class));
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
