/*
 * Dialog button listener that dismisses whichever dialog it is attached to, for any button, and
 * keeps a reference to the home fragment.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MultiHomeFragment fragment;

    DismissDialogListener(MultiHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
