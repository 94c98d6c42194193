/*
 * Reformats the digits in an EditText after each edit so thousands are grouped with dots, for
 * example 1234567 shown as 1.234.567, by parsing the text as a whole number, formatting it with
 * commas and swapping the commas for dots.
 */
package com.drarovel.all_in_one;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberTextWatcher implements TextWatcher {

    private DecimalFormat decimalFormat;
    private EditText editText;

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
        // US symbols fix the grouping sign to a comma so the later replace can turn it into a dot
        // whatever the device locale; no fraction ever shows since a long is formatted.
        decimalFormat = new DecimalFormat("#,##0.###", DecimalFormatSymbols.getInstance(Locale.US));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is removed before setText and re-added on both exit paths, since setText
        // would otherwise call this method again without end.
        editText.removeTextChangedListener(this);
        long len  = 0;
        String string = s.toString();
        if (string.isEmpty()) {
            editText.addTextChangedListener(this);
            return;
        }
        // drop the dots used as grouping separators before parsing
        if (string.contains(".")) {
            // Example: typing 5 after "1.234" gives "1.2345", which becomes 12345, formats as
            // "12,345" and shows as "12.345"; Long.parseLong accepts only digits here, so nothing
            // else may remain once the dots are gone.
            String beforedecimal = string.replace(".", "");
            len = Long.parseLong(beforedecimal);
        } else {
            len = Long.parseLong(string);
        }
        String formated =  decimalFormat.format(len);
        String replc = formated.replace(",", ".");
        editText.setText(replc);
        // setText puts the cursor at the start, so it is moved back to the end for further typing.
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(this);
    }
}
