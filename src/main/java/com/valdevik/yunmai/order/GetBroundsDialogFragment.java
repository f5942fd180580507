/*
 * Builds the first bonus dialog from the fragment_get_brounds_dialog layout with the DialogStyle
 * theme. Its get button goes to GetBroundsConfirmListener, which swaps this dialog for the bonus
 * form, and its close icon goes to GetBroundsCloseListener.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valdevik.webapp.R;

public class GetBroundsDialogFragment extends android.support.v4.app.DialogFragment {
    Button getButton;
    ImageView closeView;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        // The layout is inflated with no parent because the Dialog takes it through
        // setContentView, not a container view.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View dialogContentView = layoutInflater.inflate(
                R.layout.fragment_get_brounds_dialog, null, false);
        getButton=(Button)dialogContentView.findViewById(R.id.btn_get) ;
        closeView=(ImageView)dialogContentView.findViewById(R.id.iv_close)  ;
        getButton.setOnClickListener(new GetBroundsConfirmListener(this));
        closeView.setOnClickListener(new GetBroundsCloseListener(this));
        dialog.setContentView(dialogContentView);
        return dialog;

    }
}
