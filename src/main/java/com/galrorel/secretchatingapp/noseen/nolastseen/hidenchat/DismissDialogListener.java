/*
 * Stateless, shared dialog button listener that closes the dialog whichever button is pressed; the
 * private constructor leaves INSTANCE as the only object.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    private DismissDialogListener() {
    }
}
