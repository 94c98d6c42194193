/*
 * Shows an account settings screen as a fragment whose layout holds a PlaceHolderView filled with
 * one navigation row per drawer entry in the stored app config. onCreateView inflates the layout,
 * binds the view fields through ButterKnife, creates a SessionManager and only then fills the
 * list. The fill step reads both nav_placeholder and sessionManager, so the two must be set up
 * before it runs.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.Holder_Navigation;
import com.sam.placer.PlaceHolderView;

public class AccountSettingsFragment extends Fragment {

  /*
   * Defining ButterKnife and references
   *
   */
    PlaceHolderView nav_placeholder;
     /*
   * Defining references
   *
   * */
    SessionManager sessionManager;
    public static AccountSettingsFragment  newInstance(String param1, String param2) {
        AccountSettingsFragment  fragment = new AccountSettingsFragment ();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AccountSettingsFragment () {
        // Required empty public
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account_settings, container, false);
        // Binding must come before setContentToNavBody, because nav_placeholder stays null until
        // ButterKnife assigns it from the inflated view.
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getContext());
        setContentToNavBody();
        return view;
    }
      /*
   *   Fetch the navigation data and working on them with
   *   customized place Holder view
   * */
    private void setContentToNavBody() {

        // updating contents using place holder view
        for (int i = 0; i < sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++) {

            // Adds one Holder_Navigation per drawer entry, passing the loop index so each row
            // reads its own entry from the shared SessionManager. The list size is read again from
            // the config on every pass, and an empty list adds no rows.
            nav_placeholder.addView(
                    new Holder_Navigation(getContext(), sessionManager, i
                            , getActivity()));
        }

    }
}
