/*
 * Shows the carpooling profile screen, which links to the driver document upload and hosts the
 * personal settings as a child fragment.
 */
package com.drarovel.all_in_one.carpooling.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.activities.UploadDocumentActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;

/**
 * The carpooling profile tab: the personal settings (PersonalSettingFragment: edit profile, change
 * car) and the vehicle documents.
 */
public class ProfileFragment extends BaseFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_carpool_profile, container, false);
        // The upload screen always gets the fixed values for=driver and segment_id 179.
        v.findViewById(R.id.tv_documents).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), UploadDocumentActivity.class).putExtra("for", "driver").putExtra("segment_id", "179")));
        // Uses the child fragment manager with replace, so each onCreateView puts one fresh
        // PersonalSettingFragment in the container instead of stacking another.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.personal_setting_container, PersonalSettingFragment.newInstance()).commit();
        return v;
    }
}
