/*
 * Builds a new ProgressDialog each time the fragment creates its dialog, including after the
 * screen is recreated.
 */
package com.dalberex.esh.viewimpl.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A progress dialog that shows the tag it was shown under as its message.
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // getTag is the tag passed to show; without one it is null.
        dialog.setMessage(getTag());
        return dialog;
    }
}
