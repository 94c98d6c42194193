/*
 * Returns a TextWatcher that, after each edit, keeps only the field's digits and lays them into
 * the mask, copying the mask's literal characters between them.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats the digits typed into a field by a mask, '#' standing for one digit
 * (e.g. "###.###.###-##").
 */
public class Mask {

    public static TextWatcher insert(final String mask, final EditText editText) {
        return new TextWatcher() {
            private boolean updating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again; the flag makes that nested call return
                // at once instead of recursing.
                if (updating) return;
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder out = new StringBuilder();
                int d = 0;
                // Stops when the digits run out, so no literal trails: with ###.###.###-##, 12345
                // becomes 123.45 and 123 stays 123; digits beyond the last # are dropped.
                for (int i = 0; i < mask.length() && d < digits.length(); i++) {
                    out.append(mask.charAt(i) == '#' ? digits.charAt(d++) : mask.charAt(i));
                }
                updating = true;
                editText.setText(out.toString());
                editText.setSelection(out.length());
                updating = false;
            }
        };
    }
}
