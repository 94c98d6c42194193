package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

/**
 * The payer's typing into a dialog's input that has no id (e.g. the IllicoCash OTP prompt), for the
 * start command: {@code call com.drarovel.all_in_one.common.paymentGateways.DialogInput.type 123456}.
 */
public final class DialogInput {

    private DialogInput() {
    }

    public static String type(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog shown, the search is skipped and the caller gets the message below.
        EditText e = d == null ? null : editText(d.getWindow().getDecorView());
        if (e == null) return "no input in the shown dialog";
        e.setText(text);
        return "typed " + text;
    }

    /**
     * Depth-first search in child order. With two inputs in a dialog, only the first one found
     * gets the text.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
