/*
 * Shows the ride's SOS contacts as a plain list built in code and opens the dialer for the tapped
 * contact.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ride's SOS contacts, passed joined with "__" in SOS_NAMES and SOS_NUMBERS; a tap dials the
 * contact's number.
 */
public class SosActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = ("" + getIntent().getStringExtra("SOS_NAMES")).split("__");
        final String[] numbers = ("" + getIntent().getStringExtra("SOS_NUMBERS")).split("__");
        List<String> rows = new ArrayList<>();
        final List<String> rowNumbers = new ArrayList<>();
        // Names and numbers are paired by position, and the loop stops at the end of the shorter
        // array.
        for (int i = 0; i < names.length && i < numbers.length; i++) {
            // Empty names are skipped, and rowNumbers is filled in step with rows so that a list
            // position always maps to its number.
            if (!names[i].isEmpty()) {
                rows.add(names[i] + "  " + numbers[i]);
                rowNumbers.add(numbers[i]);
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // ACTION_DIAL only fills in the dialer; the user still has to start the call.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rowNumbers.get(position)))));
        setContentView(listView);
    }
}
